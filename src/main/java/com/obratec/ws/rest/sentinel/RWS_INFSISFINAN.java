/*
 * Posts a document type and number with user, password and service as JSON, and parses the reply
 * into a Response_RWS_INFSISFINAN. Set the request, optionally set ruta, call mxProcesar, then
 * read getResponse. Each reply line is cut apart at colons, quotes and commas. Empty Edad and
 * CantAcreedores become 0, and DeudadImpagas is kept as raw text. The method returns true only if
 * no URL or I/O exception was caught; number and substring errors escape it.
 */
package com.obratec.ws.rest.sentinel;

import com.obratec.ws.rest.sentinel.models.Request_RWS_INFSISFINAN;
import com.obratec.ws.rest.sentinel.models.Response_RWS_INFSISFINAN;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class RWS_INFSISFINAN {
    
    //<editor-fold defaultstate="collapsed" desc="VARIABLES">
    private Request_RWS_INFSISFINAN request;
    private Response_RWS_INFSISFINAN response;
    /**
     * Default endpoint; setRuta before mxProcesar sends the call elsewhere.
     */
    private String ruta = "https://www2.sentinelperu.com/wsrest/rest/RWS_INFSISFINAN";
    
    //</editor-fold>
     
    public boolean mxProcesar()
    {
        boolean llOk = false;
        
        try
        {
            URL url = new URL(getRuta());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            // A null request throws NullPointerException here, outside the caught types. Every
            // value is quoted, and a null getter result is sent as the text null.
            String input = 	"{\"Usuario\":\""+ jsonEscape(getRequest().getUSUARIO()) +"\",\n"+
                                         "\"Password\":\""+ jsonEscape(getRequest().getPASSWORD()) +"\",\n"+
                                         "\"Servicio\":\""+ jsonEscape(getRequest().getSERVICIO()) +"\",\n"+
                                         "\"TipoDoc\":\""+ jsonEscape(getRequest().getTipoDoc()) +"\",\n"+
                                         "\"NroDoc\":\""+ jsonEscape(getRequest().getNroDoc()) + "\"\n"+
                                         "}";

            OutputStream os = conn.getOutputStream();
            // getBytes without a charset encodes with the platform default charset.
            os.write(input.getBytes());
            os.flush();

            // A non-200 status is caught below as an IOException, so mxProcesar returns false.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            throw new IOException("Failed : HTTP error code : " + conn.getResponseCode());
            }

            BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));

            String lcResultado;
            String output;
            
            // Each line is parsed into a fresh response, so only the last line's values remain. An
            // empty body leaves response as it was and still returns true.
            while ((output = br.readLine()) != null){
                // La respuesta se lee campo por campo según su posición en el texto
                lcResultado = output;
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.setResponse(new Response_RWS_INFSISFINAN());
                this.getResponse().setNombre(lcResultado.substring(0,(lcResultado.indexOf("\""))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.getResponse().setBancarizado(lcResultado.substring(0,(lcResultado.indexOf("\""))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                // Edad ends at the next comma-quote pair with its closing quote included, so the
                // parse cuts one character less: 35","... gives 35. If the text before the
                // comma-quote pair is just the quote, or the remainder already starts with a
                // comma-quote pair, Edad is set to 0.
                if(lcResultado.substring(0,(lcResultado.indexOf(",\""))).length() == 0 || lcResultado.substring(0,(lcResultado.indexOf(",\""))).equals("\""))
                    this.response.setEdad(0);
                else
                    this.response.setEdad(Integer.parseInt(lcResultado.substring(0,(lcResultado.indexOf(",\"")-1))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                // An empty quoted value, as in "K":"", sets CantAcreedores to 0 instead of failing
                // in parseInt.
                if(lcResultado.substring(0,(lcResultado.indexOf("\""))).length() == 0)
                    this.response.setCantAcreedores(0);
                else
                    this.response.setCantAcreedores(Integer.parseInt(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setCatRiesgo(lcResultado.substring(0,(lcResultado.indexOf("\""))));
                // Adding 1 keeps everything after the colon, so DeudadImpagas is the raw text up
                // to the next comma; quotes around it, if any, stay in the stored value.
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+1);
                this.response.setDeudadImpagas(lcResultado.substring(0,(lcResultado.indexOf(","))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                // The quoted code is parsed as an int, so "0" gives 0; non-numeric text throws
                // NumberFormatException out of mxProcesar.
                this.response.setCodigoWS(Integer.parseInt(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setMensaje(lcResultado.substring(0,(lcResultado.indexOf("\""))));
            }
            conn.disconnect();
    		
            llOk = true;
    	}
        catch (MalformedURLException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        
        return llOk;
    }

    private static String jsonEscape(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
    
    //<editor-fold defaultstate="collapsed" desc="GETTERS & SETTERS">
    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    public Request_RWS_INFSISFINAN getRequest() {
        return request;
    }

    public void setRequest(Request_RWS_INFSISFINAN request) {
        this.request = request;
    }

    public Response_RWS_INFSISFINAN getResponse() {
        return response;
    }

    public void setResponse(Response_RWS_INFSISFINAN response) {
        this.response = response;
    }
    
    //</editor-fold>
    
}
