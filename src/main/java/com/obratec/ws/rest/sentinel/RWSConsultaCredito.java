/*
 * Sends one credit query as a JSON POST and turns the reply into a Response_RWSConsultaCredito.
 * Callers set the request, and optionally ruta, then call mxProcesar, then read getResponse.
 * mxProcesar builds the body from the request's getters, passing each value through jsonEscape. It
 * sends the body to ruta and, on HTTP 200, reads the reply line by line, cutting out each field by
 * its position between colons, quotes and commas. It returns true only when no URL or I/O
 * exception was caught; number and substring errors are not caught and leave the method as
 * exceptions.
 */
package com.obratec.ws.rest.sentinel;

import com.obratec.ws.rest.sentinel.models.Request_RWSConsultaCredito;
import com.obratec.ws.rest.sentinel.models.Response_RWSConsultaCredito;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RWSConsultaCredito {
    
    //<editor-fold defaultstate="collapsed" desc="VARIABLES">
    private Request_RWSConsultaCredito request;
    private Response_RWSConsultaCredito response;
    /**
     * Default endpoint; mxProcesar reads it through getRuta on every call, so setRuta changes the
     * target of the next call.
     */
    private String ruta = "https://www.sentinelconsultagratuita.com/wsrest/rest/RWSConsultaCredito";
    //</editor-fold>
    
    public boolean mxProcesar()
    {
        // Becomes true only after sending, reading and parsing all finish; any caught exception
        // leaves it false.
        boolean llOk = false;
        
        try
        {
            // A ruta without a known protocol makes this throw MalformedURLException, which the
            // first catch handles.
            URL url = new URL(getRuta());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Must be set before getOutputStream, which otherwise throws ProtocolException, an
            // IOException, and the call returns false.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");

            // The request must be set first; a null request throws NullPointerException here,
            // which no catch handles. Every value goes out as a quoted JSON string whatever its
            // Java type, and a null getter result becomes the text null inside the quotes.
            String input = "{\"Usuario\":\""+jsonEscape(request.getUsuario())+"\",\n"+
                            "\"Password\":\""+jsonEscape(request.getPassword())+"\",\n"+
                            "\"Servicio\":\""+jsonEscape(request.getServicio())+"\",\n"+
                            "\"TipoDocumento\":\""+jsonEscape(request.getTipoDocumento())+"\",\n"+
                            "\"NroDocumento\":\""+jsonEscape(request.getNroDocumento())+"\",\n"+
                            "\"CodigoVerificadorDNI\":\""+jsonEscape(request.getCodigoVerificadorDNI())+"\",\n"+
                            "\"Nombres\":\""+jsonEscape(request.getNombres())+"\",\n"+
                            "\"ApellidoPaterno\":\""+jsonEscape(request.getApellidoPaterno())+"\",\n"+
                            "\"ApellidoMaterno\":\""+jsonEscape(request.getApellidoMaterno())+"\",\n"+
                            "\"FechaNacimiento\":\""+jsonEscape(request.getFechaNacimiento())+"\",\n"+
                            "\"TipoDocumentoCony\":\""+jsonEscape(request.getTipoDocumentoCony())+"\",\n"+
                            "\"NroDocumentoCony\":\""+jsonEscape(request.getNroDocumentoCony())+"\",\n"+
                            "\"MontoPrestamo\":\""+jsonEscape(request.getMontoPrestamo())+"\",\n"+
                            "\"IngresoEstimado\":\""+jsonEscape(request.getIngresoEstimado())+"\",\n"+
                            "\"NroCuotas\":\""+jsonEscape(request.getNroCuotas())+"\",\n"+
                            "\"EsRecurrente\":\""+jsonEscape(request.getEsRecurrente())+"\",\n"+
                            "\"Ubigeo\":\""+jsonEscape(request.getUbigeo())+"\"\n}";

            OutputStream os = conn.getOutputStream();
            // The body goes out in UTF-8, the charset of JSON; the InputStreamReader below uses the
            // platform default charset.
            os.write(input.getBytes(StandardCharsets.UTF_8));
            os.flush();

            // A non-200 status is caught below as an IOException, so mxProcesar returns false.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) 
            {
                throw new IOException("Failed : HTTP error code : " + conn.getResponseCode());
            }

            BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));

            String lcResultado;
            String output;
            
            // Each line is parsed as a whole reply into a fresh response object, so when the body
            // has several lines only the last one's fields remain. An empty body skips the loop
            // and leaves response as it was, yet the method still returns true.
            while ((output = br.readLine()) != null) 
            {
                // La respuesta se lee campo por campo según su posición en el texto
                lcResultado = output;
                // Adding 2 skips the colon and the value's opening quote: for a line starting
                // {"A":"OK","B":"x" the text becomes OK","B":"x", and the value runs to the next
                // quote, giving OK.
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response = new Response_RWSConsultaCredito();

                this.response.setResultado(lcResultado.substring(0,(lcResultado.indexOf("\""))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setObservacion(lcResultado.substring(0,(lcResultado.indexOf("\""))));
                // Skips nine characters from the first comma-quote pair, which lands just past the
                // colon only when the next key is five characters long, as in ,"abcde":. That
                // value is unquoted and ends at the next comma-quote pair.
                lcResultado = lcResultado.substring(lcResultado.indexOf(",\"")+9);
                this.response.setScore(lcResultado.substring(0,(lcResultado.indexOf(",\""))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setRango(lcResultado.substring(0,(lcResultado.indexOf("\""))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                // Numbers arrive between quotes and are parsed as doubles, so the text 1500.50
                // gives 1500.5. Non-numeric text throws NumberFormatException, which propagates
                // out of mxProcesar.
                this.response.setMontoAprobado(Double.parseDouble(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                // Adding 1 instead of 2 because this value is unquoted. It is read up to the next
                // comma and parsed as an int, so :12, gives 12.
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+1);
                this.response.setNroCuotasAprobadas(Integer.parseInt(lcResultado.substring(0,(lcResultado.indexOf(",")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setMontoMaximo(Double.parseDouble(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setMontoFinanciar(Double.parseDouble(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setPorcentajeTEA(Double.parseDouble(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setPorcentajeTEM(Double.parseDouble(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setPorcentajeTCEA(Double.parseDouble(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setPorcentajeComision(Double.parseDouble(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setMontoCuota1(Double.parseDouble(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setMontoCuota2(Double.parseDouble(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setMontoInteres(Double.parseDouble(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setMontoComision(Double.parseDouble(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setMontoIGV(Double.parseDouble(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setMontoTotal(Double.parseDouble(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setCuotaEstimada(Double.parseDouble(lcResultado.substring(0,(lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+2);
                this.response.setRangoIngresos(lcResultado.substring(0,(lcResultado.indexOf("\""))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":")+1);
                // The last value is unquoted and closed by the brace, so :0} gives 0. A line with
                // no } makes indexOf return -1, and substring throws
                // StringIndexOutOfBoundsException.
                this.response.setCodError(Integer.parseInt(lcResultado.substring(0,(lcResultado.indexOf("}")))));

            }

            conn.disconnect();
    		
            llOk = true;
    	}
        catch (MalformedURLException e) 
        {
            // MalformedURLException is a subclass of IOException, so it must be caught before the
            // general clause; both clauses print the trace and return false.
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
    public Request_RWSConsultaCredito getRequest() {
        return request;
    }

    public void setRequest(Request_RWSConsultaCredito request) {
        this.request = request;
    }

    /**
     * After a false return this may still hold an object left from an earlier call, so check the
     * returned flag before reading it.
     */
    public Response_RWSConsultaCredito getResponse() {
        return response;
    }

    public void setResponse(Response_RWSConsultaCredito response) {
        this.response = response;
    }

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }
    //</editor-fold>
}
