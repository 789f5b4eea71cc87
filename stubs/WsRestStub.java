/*
 * Stand-in for the remote credit-bureau REST service, which can't be reached from here. It is not
 * the real service: it answers, on 127.0.0.1, the four paths that the clients' default rutas name,
 * computing each one-line reply from the request and a data file of people.
 *
 * Start: java stubs/WsRestStub.java PORT stubs/personas.csv
 * Data file, one person a line:
 * TipoDoc;NroDoc;Nombre;Bancarizado;Edad;CantAcreedores;CatRiesgo;DeudadImpagas;Score;Rango;RangoIngresos;MontoMaximo
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WsRestStub {

    // The stand-in's own rates, as fractions.
    private static final double TEA = 0.35;
    private static final double TCEA = 0.42;
    private static final double COMISION = 0.02;
    private static final double IGV = 0.18;
    private static final double TEM = Math.pow(1 + TEA, 1.0 / 12) - 1;

    // "Key":"value" pairs, taken leniently: a trailing comma or other keys in between are no matter.
    private static final Pattern PAR = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final String[] VACIO = {"", "", "", "", "", "", "", "0"};
    private static final Map<String, String[]> personas = new HashMap<>();

    public static void main(String[] args) throws IOException {
        for (String lcLinea : Files.readAllLines(Path.of(args[1]), StandardCharsets.UTF_8)) {
            String[] laCampos = lcLinea.split(";", -1);
            if (laCampos.length >= 12) personas.put(laCampos[0] + ";" + laCampos[1], laCampos);
        }
        HttpServer loServer = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        loServer.createContext("/wsrest/rest/RWS_INFSISFINAN", ex -> atender(ex, WsRestStub::infSisFinan));
        loServer.createContext("/wsrest/rest/RWS_PreEvaluacion", ex -> atender(ex, WsRestStub::preEvaluacion));
        loServer.createContext("/wsrest/rest/RWSConsultaCredito", ex -> atender(ex, r -> consultaCredito(r, true)));
        loServer.createContext("/prewsapp/rest/RWSConsultaCreditoEmp", ex -> atender(ex, r -> consultaCredito(r, false)));
        loServer.start();
        System.out.println("WsRestStub en http://127.0.0.1:" + args[0] + " con " + personas.size() + " personas");
    }

    private static void atender(HttpExchange ex, Function<Map<String, String>, String> servicio) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(405, -1);
            ex.close();
            return;
        }
        Map<String, String> loRequest = new HashMap<>();
        Matcher m = PAR.matcher(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) loRequest.put(m.group(1), m.group(2).replaceAll("\\\\(.)", "$1"));
        byte[] laCuerpo = servicio.apply(loRequest).getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, laCuerpo.length);
        ex.getResponseBody().write(laCuerpo);
        ex.close();
    }

    private static boolean sinCredenciales(Map<String, String> r) {
        return r.getOrDefault("Usuario", "").isEmpty() || r.getOrDefault("Password", "").isEmpty();
    }

    private static String[] persona(String tipoDoc, String nroDoc) {
        return personas.get(tipoDoc + ";" + nroDoc);
    }

    private static String texto(String clave, String valor) {
        return "\"" + clave + "\":\"" + valor + "\"";
    }

    private static String numero(double valor) {
        return String.format(Locale.ROOT, "%.2f", valor);
    }

    private static String monto(String clave, double valor) {
        return texto(clave, numero(valor));
    }

    private static double leerNumero(String valor) {
        try {
            return Double.parseDouble(valor);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static String infSisFinan(Map<String, String> r) {
        String[] p = persona(r.get("TipoDoc"), r.get("NroDoc"));
        int lnCodigo = sinCredenciales(r) ? 1 : p == null ? 3 : 0;
        String lcMensaje = lnCodigo == 1 ? "Usuario o clave invalidos" : lnCodigo == 3 ? "Documento no encontrado" : "Consulta realizada";
        String[] v = lnCodigo == 0 ? p : VACIO;
        return "{" + String.join(",", texto("Nombre", v[2]), texto("Bancarizado", v[3]), texto("Edad", v[4]),
                texto("CantAcreedores", v[5]), texto("CatRiesgo", v[6]), "\"DeudadImpagas\":" + numero(Double.parseDouble(v[7])),
                texto("CodigoWS", "" + lnCodigo), texto("Mensaje", lcMensaje)) + "}";
    }

    private static String preEvaluacion(Map<String, String> r) {
        String[] p = persona(r.get("tipDocTitular"), r.get("nroDocTitular"));
        int lnCodigo = sinCredenciales(r) ? 1 : p == null ? 3 : 0;
        String lcEstado = lnCodigo != 0 ? "" : Double.parseDouble(p[7]) > 0 ? "OBSERVADO" : "APTO";
        return "{" + texto("EstadoConsulta", lcEstado) + "," + texto("CodigoWS", "" + lnCodigo) + "}";
    }

    // RWSConsultaCredito with its instalment fields; RWSConsultaCreditoEmp without them, over 12 instalments.
    private static String consultaCredito(Map<String, String> r, boolean conCuotas) {
        String[] p = persona(r.get("TipoDocumento"), r.get("NroDocumento"));
        double lnMonto = leerNumero(r.get("MontoPrestamo"));
        int lnCuotas = conCuotas ? (int) leerNumero(r.get("NroCuotas")) : 12;
        int lnCodigo = sinCredenciales(r) ? 1 : !(lnMonto > 0) ? 31 : p == null ? 32 : lnCuotas < 1 ? 37 : 0;

        String lcResultado = "", lcObservacion = "", lcScore = "0", lcRango = "", lcRangoIngresos = "";
        double lnMaximo = 0, lnAprobado = 0, lnComision = 0, lnIGV = 0, lnFinanciar = 0, lnCuota = 0, lnTotal = 0;
        if (lnCodigo == 0) {
            lcScore = p[8];
            lcRango = p[9];
            lcRangoIngresos = p[10];
            lnMaximo = Double.parseDouble(p[11]);
            lnAprobado = Math.min(lnMonto, lnMaximo);
            boolean llDentro = lnMonto <= lnMaximo;
            lcResultado = llDentro ? "APROBADO" : "OBSERVADO";
            lcObservacion = llDentro ? "Monto dentro del maximo del cliente" : "Monto mayor al maximo del cliente, se aprueba el maximo";
            lnComision = lnAprobado * COMISION;
            lnIGV = lnComision * IGV;
            lnFinanciar = lnAprobado + lnComision + lnIGV;
            lnCuota = lnFinanciar * TEM / (1 - Math.pow(1 + TEM, -lnCuotas));
            lnTotal = lnCuota * lnCuotas;
        }

        List<String> f = new ArrayList<>(List.of(texto("Resultado", lcResultado), texto("Observacion", lcObservacion),
                "\"Score\":" + lcScore, texto("Rango", lcRango), monto("MontoAprobado", lnAprobado)));
        if (conCuotas) f.add("\"NroCuotasAprobadas\":" + (lnCodigo == 0 ? lnCuotas : 0));
        f.addAll(List.of(monto("MontoMaximo", lnMaximo), monto("MontoFinanciar", lnFinanciar), monto("PorcentajeTEA", TEA * 100),
                monto("PorcentajeTEM", TEM * 100), monto("PorcentajeTCEA", TCEA * 100), monto("PorcentajeComision", COMISION * 100)));
        if (conCuotas) f.addAll(List.of(monto("MontoCuota1", lnCuota), monto("MontoCuota2", lnCuota)));
        f.addAll(List.of(monto("MontoInteres", lnTotal - lnFinanciar), monto("MontoComision", lnComision),
                monto("MontoIGV", lnIGV), monto("MontoTotal", lnTotal)));
        if (conCuotas) f.add(monto("CuotaEstimada", lnCuota));
        f.add(texto("RangoIngresos", lcRangoIngresos));
        f.add("\"CodError\":" + lnCodigo);
        return "{" + String.join(",", f) + "}";
    }
}
