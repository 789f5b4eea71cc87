/*
 * Sends a short JSON POST with user, password, service and a document type and number, and reads
 * back two fields into a Response_RWSPreEvaluacion. Set the request, optionally change ruta, call
 * mxProcesar, then read getResponse. The reply is parsed line by line by the positions of colons
 * and quotes. mxProcesar returns true only when no URL or I/O exception was caught; parse errors
 * propagate.
 */
package com.obratec.ws.rest.sentinel;

import com.obratec.ws.rest.sentinel.models.Request_RWSPreEvaluacion;
import com.obratec.ws.rest.sentinel.models.Response_RWSPreEvaluacion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class RWSPreEvaluacion {
    
    //<editor-fold defaultstate="collapsed" desc="VARIABLES">
    private Request_RWSPreEvaluacion request;
    private Response_RWSPreEvaluacion response;
    /**
     * Default endpoint, read through getRuta each time mxProcesar runs.
     */
    private String ruta = "https://www.sentinelconsultagratuita.com/wsrest/rest/RWS_PreEvaluacion";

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
            
            // The request's TipoDocumento and NroDocumento go out under the keys tipDocTitular and
            // nroDocTitular. A null request throws NullPointerException, which is not caught.
            String input = "{\"Usuario\":\""+jsonEscape(getRequest().getUsuario())+"\",\n"+
                            "\"Password\":\""+jsonEscape(getRequest().getPassword())+"\",\n"+
                            "\"Servicio\":\""+jsonEscape(getRequest().getServicio())+"\",\n"+
                            "\"tipDocTitular\":\""+jsonEscape(getRequest().getTipoDocumento())+"\",\n"+
                            "\"nroDocTitular\":\""+jsonEscape(getRequest().getNroDocumento())+"\"\n"+
                            "}";
            
            OutputStream os = conn.getOutputStream();
            // getBytes without a charset uses the platform default, so non-ASCII values are
            // encoded however the JVM is configured.
            os.write(input.getBytes());
            os.flush();

            // A non-200 status is caught below as an IOException, so mxProcesar returns false.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            throw new IOException("Failed : HTTP error code : " + conn.getResponseCode());
            }
            
            BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));

            String lcResultado;
            String output;
            
            // Each line replaces response with a new object, so only the last line counts. An
            // empty body leaves response unchanged and still returns true.
            while ((output = br.readLine()) != null) 
            {
                // La respuesta se lee campo por campo según su posición en el texto
                lcResultado = output;
                // Adding 2 skips the colon and the opening quote, so {"A":"OK","B":"0"} yields OK
                // for EstadoConsulta.
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                setResponse(new Response_RWSPreEvaluacion());
                getResponse().setEstadoConsulta(lcResultado.substring(0,(lcResultado.indexOf("\""))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                // The code arrives between quotes and is parsed as an int, so "0" gives 0.
                // Non-numeric text throws NumberFormatException out of mxProcesar.
                getResponse().setCodigoWS(Integer.parseInt(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                
            }
            
            conn.disconnect();
    		
            llOk = true;
        }
        catch (MalformedURLException e) 
        {
            e.printStackTrace();
        }
        catch (IOException e) 
        {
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

    public Request_RWSPreEvaluacion getRequest() {
        return request;
    }

    public void setRequest(Request_RWSPreEvaluacion request) {
        this.request = request;
    }

    public Response_RWSPreEvaluacion getResponse() {
        return response;
    }

    public void setResponse(Response_RWSPreEvaluacion response) {
        this.response = response;
    }
    //</editor-fold>
}
