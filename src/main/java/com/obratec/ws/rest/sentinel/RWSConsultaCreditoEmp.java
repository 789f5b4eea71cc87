/*
 * Sends one credit query as a JSON POST to ruta and parses the reply into a
 * Response_RWSConsultaCreditoEmp. Call setRequest, optionally setRuta, then mxProcesar, then
 * getResponse. The body carries fourteen quoted fields taken from the request. The reply is cut
 * apart line by line at colons, quotes and commas, with the same steps as RWSConsultaCredito minus
 * NroCuotasAprobadas, MontoCuota1, MontoCuota2 and CuotaEstimada. mxProcesar returns true only if
 * no URL or I/O exception was caught; number and substring errors propagate.
 */
package com.obratec.ws.rest.sentinel;

import com.obratec.ws.rest.sentinel.models.Request_RWSConsultaCreditoEmp;
import com.obratec.ws.rest.sentinel.models.Response_RWSConsultaCreditoEmp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RWSConsultaCreditoEmp {

    //<editor-fold defaultstate="collapsed" desc="VARIABLES">
    private Request_RWSConsultaCreditoEmp request;
    private Response_RWSConsultaCreditoEmp response;
    /**
     * Default endpoint, read through getRuta at the start of each mxProcesar call.
     */
    private String ruta = "https://www.sentinelconsultagratuita.com/prewsapp/rest/RWSConsultaCreditoEmp";

    //</editor-fold>
    public boolean mxProcesar() {
        // Stays false unless the whole exchange and parse complete without a caught exception.
        boolean llOk = false;

        try {
            URL url = new URL(getRuta());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Required before getOutputStream; without it that call throws ProtocolException and
            // mxProcesar returns false.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");

            // getRequest must not return null here, or the NullPointerException escapes mxProcesar
            // uncaught. Each value is quoted whatever its type, and a null value is sent as the
            // text null.
            String input = "{\"Usuario\":\"" + jsonEscape(getRequest().getUsuario()) + "\",\n"
                    + "\"Password\":\"" + jsonEscape(getRequest().getPassword()) + "\",\n"
                    + "\"Servicio\":\"" + jsonEscape(getRequest().getServicio()) + "\",\n"
                    + "\"TipoDocumento\":\"" + jsonEscape(getRequest().getTipoDocumento()) + "\",\n"
                    + "\"NroDocumento\":\"" + jsonEscape(getRequest().getNroDocumento()) + "\",\n"
                    + "\"CodigoVerificadorDNI\":\"" + jsonEscape(getRequest().getCodigoVerificadorDNI()) + "\",\n"
                    + "\"Nombres\":\"" + jsonEscape(getRequest().getNombres()) + "\",\n"
                    + "\"ApellidoPaterno\":\"" + jsonEscape(getRequest().getApellidoPaterno()) + "\",\n"
                    + "\"ApellidoMaterno\":\"" + jsonEscape(getRequest().getApellidoMaterno()) + "\",\n"
                    + "\"FechaNacimiento\":\"" + jsonEscape(getRequest().getFechaNacimiento()) + "\",\n"
                    + "\"TipoDocumentoCony\":\"" + jsonEscape(getRequest().getTipoDocumentoCony()) + "\",\n"
                    + "\"NroDocumentoCony\":\"" + jsonEscape(getRequest().getNroDocumentoCony()) + "\",\n"
                    + "\"MontoPrestamo\":\"" + jsonEscape(getRequest().getMontoPrestamo()) + "\",\n"
                    + "\"EsRecurrente\":\"" + jsonEscape(getRequest().getEsRecurrente()) + "\"\n}";

            OutputStream os = conn.getOutputStream();
            // The body goes out in UTF-8, the charset of JSON; the reader below uses the platform
            // default charset.
            os.write(input.getBytes(StandardCharsets.UTF_8));
            os.flush();
            // A non-200 status is caught below as an IOException, so mxProcesar returns false.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Failed : HTTP error code : " + conn.getResponseCode());
            }

            BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));

            String lcResultado;
            String output;

            // Each line is parsed into a new response object, so only the last line's fields
            // remain. An empty body skips the loop, leaves response unchanged and still returns
            // true.
            while ((output = br.readLine()) != null) {
                // La respuesta se lee campo por campo según su posición en el texto
                lcResultado = output;
                // Adding 2 skips the colon and the opening quote: {"A":"OK",... becomes OK",...,
                // and the first value is the text up to the next quote.
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                this.response = new Response_RWSConsultaCreditoEmp();

                // Writes each reply line, minus its first key, to standard output before parsing.
                System.out.println(lcResultado);
                this.response.setResultado(lcResultado.substring(0, (lcResultado.indexOf("\""))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                this.response.setObservacion(lcResultado.substring(0, (lcResultado.indexOf("\""))));
                // Jumps nine characters past the first comma-quote pair, which is just past the
                // colon when the next key has five characters; that value is unquoted and ends at
                // the next comma-quote pair.
                lcResultado = lcResultado.substring(lcResultado.indexOf(",\"") + 9);
                this.response.setScore(lcResultado.substring(0, (lcResultado.indexOf(",\""))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                this.response.setRango(lcResultado.substring(0, (lcResultado.indexOf("\""))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                // From here to RangoIngresos every value is quoted, so each step adds 2. The
                // quoted text is parsed as a double, and a non-number throws NumberFormatException
                // out of the method.
                this.response.setMontoAprobado(Double.parseDouble(lcResultado.substring(0, (lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                this.response.setMontoMaximo(Double.parseDouble(lcResultado.substring(0, (lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                this.response.setMontoFinanciar(Double.parseDouble(lcResultado.substring(0, (lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                this.response.setPorcentajeTEA(Double.parseDouble(lcResultado.substring(0, (lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                this.response.setPorcentajeTEM(Double.parseDouble(lcResultado.substring(0, (lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                this.response.setPorcentajeTCEA(Double.parseDouble(lcResultado.substring(0, (lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                this.response.setPorcentajeComision(Double.parseDouble(lcResultado.substring(0, (lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                this.response.setMontoInteres(Double.parseDouble(lcResultado.substring(0, (lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                this.response.setMontoComision(Double.parseDouble(lcResultado.substring(0, (lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                this.response.setMontoIGV(Double.parseDouble(lcResultado.substring(0, (lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                this.response.setMontoTotal(Double.parseDouble(lcResultado.substring(0, (lcResultado.indexOf("\"")))));
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 2);
                this.response.setRangoIngresos(lcResultado.substring(0, (lcResultado.indexOf("\""))));
                // The final value is unquoted and ends at the closing brace, so :0} gives CodError
                // 0.
                lcResultado = lcResultado.substring(lcResultado.indexOf(":") + 1);
                this.response.setCodError(Integer.parseInt(lcResultado.substring(0, (lcResultado.indexOf("}")))));

            }

            conn.disconnect();

            llOk = true;
        } catch (MalformedURLException e) {
            // Caught before IOException because it is a subclass of it; both paths print the trace
            // and return false.
            e.printStackTrace();
        } catch (IOException e) {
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

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    public Request_RWSConsultaCreditoEmp getRequest() {
        return request;
    }

    public void setRequest(Request_RWSConsultaCreditoEmp request) {
        this.request = request;
    }

    /**
     * Holds whatever the last parsed line produced; after a false return it may still be the
     * object from an earlier call.
     */
    public Response_RWSConsultaCreditoEmp getResponse() {
        return response;
    }

    public void setResponse(Response_RWSConsultaCreditoEmp response) {
        this.response = response;
    }

}
