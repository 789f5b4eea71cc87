/*
 * Checks each of the four clients end to end against a ServidorPrueba. A request is filled with a
 * few values and the client is pointed at the server's ruta. mxProcesar must then return true,
 * after which the recorded body and every parsed response field are compared. Each reply is one
 * line of JSON, and several of its values arrive in a different JSON type from the one the getter
 * returns, so these tests fix those conversions in both directions. Request fields that a test
 * leaves unset are not checked in the body.
 */
package com.obratec.ws.rest.sentinel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obratec.ws.rest.sentinel.models.Request_RWSConsultaCredito;
import com.obratec.ws.rest.sentinel.models.Request_RWSConsultaCreditoEmp;
import com.obratec.ws.rest.sentinel.models.Request_RWSPreEvaluacion;
import com.obratec.ws.rest.sentinel.models.Request_RWS_INFSISFINAN;
import com.obratec.ws.rest.sentinel.models.Response_RWSConsultaCredito;
import com.obratec.ws.rest.sentinel.models.Response_RWSConsultaCreditoEmp;
import com.obratec.ws.rest.sentinel.models.Response_RWSPreEvaluacion;
import com.obratec.ws.rest.sentinel.models.Response_RWS_INFSISFINAN;

import org.junit.Test;

/**
 * One test a client: the request it posts, and every field it reads back from a one-line reply.
 */
public class ClientesTest {

    /**
     * Tolerance for comparing parsed doubles; values such as 2.53 and 5761.55 have no exact binary
     * form, so an exact comparison could fail.
     */
    private static final double DELTA = 1e-9;

    @Test
    public void consultaCredito() throws Exception {
        // Score is a JSON number, yet getScore is expected to give the String "712". Quoted
        // amounts such as "5000.5" come back as doubles, while NroCuotasAprobadas and CodError
        // stay numeric.
        try (ServidorPrueba loServidor = new ServidorPrueba(200, "{\"Resultado\":\"APROBADO\",\"Observacion\":\"Sin observaciones\","
                + "\"Score\":712,\"Rango\":\"A\",\"MontoAprobado\":\"5000.5\",\"NroCuotasAprobadas\":12,\"MontoMaximo\":\"8000\","
                + "\"MontoFinanciar\":\"5100.25\",\"PorcentajeTEA\":\"35\",\"PorcentajeTEM\":\"2.53\",\"PorcentajeTCEA\":\"42\","
                + "\"PorcentajeComision\":\"2\",\"MontoCuota1\":\"480.1\",\"MontoCuota2\":\"480.2\",\"MontoInteres\":\"661.3\","
                + "\"MontoComision\":\"100.4\",\"MontoIGV\":\"18.07\",\"MontoTotal\":\"5761.55\",\"CuotaEstimada\":\"480.3\","
                + "\"RangoIngresos\":\"2000-3000\",\"CodError\":31}")) {
            Request_RWSConsultaCredito loRequest = new Request_RWSConsultaCredito();
            loRequest.setUsuario("usr");
            // The embedded quotes check that the client escapes strings instead of pasting them
            // into the body raw.
            loRequest.setNombres("Juan \"Pepe\"");
            loRequest.setNroDocumento("12345678");
            loRequest.setMontoPrestamo(5000.5);
            loRequest.setIngresoEstimado(2500);
            loRequest.setNroCuotas(12);
            loRequest.setUbigeo("150101");
            RWSConsultaCredito loCliente = new RWSConsultaCredito();
            loCliente.setRequest(loRequest);
            loCliente.setRuta(loServidor.getRuta());

            assertTrue(loCliente.mxProcesar());
            loServidor.assertEnviado("Usuario", "usr");
            // In Java source this expects Juan \"Pepe\" in the body, that is, each quote preceded
            // by one backslash.
            loServidor.assertEnviado("Nombres", "Juan \\\"Pepe\\\"");
            loServidor.assertEnviado("NroDocumento", "12345678");
            loServidor.assertEnviado("MontoPrestamo", "5000.5");
            // 2500 was set as a double, so the expected text is "2500.0", the form Double.toString
            // gives.
            loServidor.assertEnviado("IngresoEstimado", "2500.0");
            loServidor.assertEnviado("NroCuotas", "12");
            loServidor.assertEnviado("Ubigeo", "150101");

            Response_RWSConsultaCredito r = loCliente.getResponse();
            assertEquals("APROBADO", r.getResultado());
            assertEquals("Sin observaciones", r.getObservacion());
            assertEquals("712", r.getScore());
            assertEquals("A", r.getRango());
            assertEquals(5000.5, r.getMontoAprobado(), DELTA);
            assertEquals(12, r.getNroCuotasAprobadas());
            assertEquals(8000, r.getMontoMaximo(), DELTA);
            assertEquals(5100.25, r.getMontoFinanciar(), DELTA);
            assertEquals(35, r.getPorcentajeTEA(), DELTA);
            assertEquals(2.53, r.getPorcentajeTEM(), DELTA);
            assertEquals(42, r.getPorcentajeTCEA(), DELTA);
            assertEquals(2, r.getPorcentajeComision(), DELTA);
            assertEquals(480.1, r.getMontoCuota1(), DELTA);
            assertEquals(480.2, r.getMontoCuota2(), DELTA);
            assertEquals(661.3, r.getMontoInteres(), DELTA);
            assertEquals(100.4, r.getMontoComision(), DELTA);
            assertEquals(18.07, r.getMontoIGV(), DELTA);
            assertEquals(5761.55, r.getMontoTotal(), DELTA);
            assertEquals(480.3, r.getCuotaEstimada(), DELTA);
            assertEquals("2000-3000", r.getRangoIngresos());
            assertEquals(31, r.getCodError());
            // No reply field holds this text: getError derives it from CodError 31, so this line
            // also tests the message table of the response class.
            assertEquals("El monto ingresado no es correcto", r.getError());
        }
    }

    @Test
    public void consultaCreditoEmp() throws Exception {
        // Unlike the non-Emp reply, this one has no NroCuotasAprobadas, MontoCuota1, MontoCuota2
        // or CuotaEstimada, and the test reads none of them back.
        try (ServidorPrueba loServidor = new ServidorPrueba(200, "{\"Resultado\":\"OBSERVADO\",\"Observacion\":\"Monto alto\","
                + "\"Score\":640,\"Rango\":\"B\",\"MontoAprobado\":\"9000.5\",\"MontoMaximo\":\"9500\",\"MontoFinanciar\":\"9200.25\","
                + "\"PorcentajeTEA\":\"30\",\"PorcentajeTEM\":\"2.21\",\"PorcentajeTCEA\":\"38\",\"PorcentajeComision\":\"1.5\","
                + "\"MontoInteres\":\"1500.3\",\"MontoComision\":\"135.4\",\"MontoIGV\":\"24.37\",\"MontoTotal\":\"10700.55\","
                + "\"RangoIngresos\":\"5000-8000\",\"CodError\":34}")) {
            Request_RWSConsultaCreditoEmp loRequest = new Request_RWSConsultaCreditoEmp();
            loRequest.setApellidoPaterno("O\"Neil");
            loRequest.setTipoDocumento("R");
            loRequest.setMontoPrestamo(9000.5);
            loRequest.setEsRecurrente("S");
            RWSConsultaCreditoEmp loCliente = new RWSConsultaCreditoEmp();
            loCliente.setRequest(loRequest);
            loCliente.setRuta(loServidor.getRuta());

            assertTrue(loCliente.mxProcesar());
            loServidor.assertEnviado("ApellidoPaterno", "O\\\"Neil");
            loServidor.assertEnviado("TipoDocumento", "R");
            loServidor.assertEnviado("MontoPrestamo", "9000.5");
            loServidor.assertEnviado("EsRecurrente", "S");

            Response_RWSConsultaCreditoEmp r = loCliente.getResponse();
            assertEquals("OBSERVADO", r.getResultado());
            assertEquals("Monto alto", r.getObservacion());
            assertEquals("640", r.getScore());
            assertEquals("B", r.getRango());
            assertEquals(9000.5, r.getMontoAprobado(), DELTA);
            assertEquals(9500, r.getMontoMaximo(), DELTA);
            assertEquals(9200.25, r.getMontoFinanciar(), DELTA);
            assertEquals(30, r.getPorcentajeTEA(), DELTA);
            assertEquals(2.21, r.getPorcentajeTEM(), DELTA);
            assertEquals(38, r.getPorcentajeTCEA(), DELTA);
            assertEquals(1.5, r.getPorcentajeComision(), DELTA);
            assertEquals(1500.3, r.getMontoInteres(), DELTA);
            assertEquals(135.4, r.getMontoComision(), DELTA);
            assertEquals(24.37, r.getMontoIGV(), DELTA);
            assertEquals(10700.55, r.getMontoTotal(), DELTA);
            assertEquals("5000-8000", r.getRangoIngresos());
            assertEquals(34, r.getCodError());
            // CodError 34 gives this text through getError; ErroresTest checks that 35, which the
            // non-Emp response maps, is not mapped here.
            assertEquals("El nombre o los apellidos no coinciden", r.getError());
        }
    }

    @Test
    public void preEvaluacion() throws Exception {
        // CodigoWS is quoted ("3") but is expected back as the int 3.
        try (ServidorPrueba loServidor = new ServidorPrueba(200, "{\"EstadoConsulta\":\"NO EXISTE\",\"CodigoWS\":\"3\"}")) {
            Request_RWSPreEvaluacion loRequest = new Request_RWSPreEvaluacion();
            loRequest.setPassword("cla\"ve");
            loRequest.setTipoDocumento("D");
            loRequest.setNroDocumento("87654321");
            RWSPreEvaluacion loCliente = new RWSPreEvaluacion();
            loCliente.setRequest(loRequest);
            loCliente.setRuta(loServidor.getRuta());

            assertTrue(loCliente.mxProcesar());
            loServidor.assertEnviado("Password", "cla\\\"ve");
            loServidor.assertEnviado("tipDocTitular", "D");
            loServidor.assertEnviado("nroDocTitular", "87654321");
            // The body must not end with a comma before its closing brace; (?s) lets .* cross line
            // breaks, so a body spread over several lines is checked too.
            assertFalse("comma before the closing brace", loServidor.getCuerpo().matches("(?s).*,\\s*}"));

            Response_RWSPreEvaluacion r = loCliente.getResponse();
            assertEquals("NO EXISTE", r.getEstadoConsulta());
            assertEquals(3, r.getCodigoWS());
            // This text comes from getError mapping CodigoWS 3, not from any field of the reply.
            assertEquals("Documento inválido(No existe)", r.getError());
        }
    }

    @Test
    public void infSisFinan() throws Exception {
        // DeudadImpagas is an unquoted number with a trailing zero, while Edad and CantAcreedores
        // are quoted, the reverse of the types their getters return.
        try (ServidorPrueba loServidor = new ServidorPrueba(200, "{\"Nombre\":\"JUAN PEREZ\",\"Bancarizado\":\"SI\",\"Edad\":\"35\","
                + "\"CantAcreedores\":\"2\",\"CatRiesgo\":\"NOR\",\"DeudadImpagas\":1500.50,\"CodigoWS\":\"0\",\"Mensaje\":\"Consulta realizada\"}")) {
            Request_RWS_INFSISFINAN loRequest = new Request_RWS_INFSISFINAN();
            loRequest.setUSUARIO("u\"1");
            loRequest.setSERVICIO("77");
            loRequest.setTipoDoc("D");
            loRequest.setNroDoc("12345678");
            RWS_INFSISFINAN loCliente = new RWS_INFSISFINAN();
            loCliente.setRequest(loRequest);
            loCliente.setRuta(loServidor.getRuta());

            assertTrue(loCliente.mxProcesar());
            // The request member is USUARIO, but the expected key is "Usuario", carrying the
            // escaped quote from u"1.
            loServidor.assertEnviado("Usuario", "u\\\"1");
            loServidor.assertEnviado("Servicio", "77");
            loServidor.assertEnviado("TipoDoc", "D");
            loServidor.assertEnviado("NroDoc", "12345678");

            Response_RWS_INFSISFINAN r = loCliente.getResponse();
            assertEquals("JUAN PEREZ", r.getNombre());
            assertEquals("SI", r.getBancarizado());
            assertEquals(35, r.getEdad());
            assertEquals(2, r.getCantAcreedores());
            assertEquals("NOR", r.getCatRiesgo());
            // Expected as the String "1500.50", so the reply's text is kept as written, trailing
            // zero included, rather than parsed into a double.
            assertEquals("1500.50", r.getDeudadImpagas());
            assertEquals(0, r.getCodigoWS());
            assertEquals("Consulta realizada", r.getMensaje());
        }
    }
}
