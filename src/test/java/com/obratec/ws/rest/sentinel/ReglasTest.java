/*
 * Covers edge cases the clients must handle, using ServidorPrueba and, for the unreachable case, a
 * port that is found free and then closed.
 */
package com.obratec.ws.rest.sentinel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obratec.ws.rest.sentinel.models.Request_RWSPreEvaluacion;
import com.obratec.ws.rest.sentinel.models.Request_RWS_INFSISFINAN;
import com.obratec.ws.rest.sentinel.models.Response_RWS_INFSISFINAN;

import java.net.ServerSocket;

import org.junit.Test;

/**
 * The rules the clients' jobs rest on: empty counts, a failed status, and a ruta that can't be used.
 */
public class ReglasTest {

    /**
     * Builds a PreEvaluacion client with an empty request, so the cases below depend only on the
     * ruta and on the server's answer.
     */
    private static RWSPreEvaluacion preEvaluacion(String ruta) {
        RWSPreEvaluacion loCliente = new RWSPreEvaluacion();
        loCliente.setRequest(new Request_RWSPreEvaluacion());
        loCliente.setRuta(ruta);
        return loCliente;
    }

    @Test
    public void infSisFinanConEdadYAcreedoresVaciosLeeCero() throws Exception {
        // Edad and CantAcreedores arrive as empty strings, which do not parse as numbers; the test
        // expects 0 for both and the rest of the reply read normally.
        try (ServidorPrueba loServidor = new ServidorPrueba(200, "{\"Nombre\":\"\",\"Bancarizado\":\"\",\"Edad\":\"\","
                + "\"CantAcreedores\":\"\",\"CatRiesgo\":\"SIN\",\"DeudadImpagas\":0,\"CodigoWS\":\"3\",\"Mensaje\":\"No encontrado\"}")) {
            RWS_INFSISFINAN loCliente = new RWS_INFSISFINAN();
            loCliente.setRequest(new Request_RWS_INFSISFINAN());
            loCliente.setRuta(loServidor.getRuta());
            // The result of mxProcesar is not asserted here; only what the response holds
            // afterwards matters.
            loCliente.mxProcesar();

            Response_RWS_INFSISFINAN r = loCliente.getResponse();
            assertEquals(0, r.getEdad());
            assertEquals(0, r.getCantAcreedores());
            // the fields after the empty ones still line up
            assertEquals("SIN", r.getCatRiesgo());
            assertEquals(3, r.getCodigoWS());
            assertEquals("No encontrado", r.getMensaje());
        }
    }

    @Test
    public void estadoDistintoDe200DaFalse() throws Exception {
        try (ServidorPrueba loServidor = new ServidorPrueba(500, "error")) {
            assertFalse(preEvaluacion(loServidor.getRuta()).mxProcesar());
        }
    }

    @Test
    public void rutaInutilizableDaFalse() throws Exception {
        assertFalse(preEvaluacion("no es una url").mxProcesar());

        int lnPuerto;
        // Port 0 asks the system for a free port, and the socket closes at once, so the client is
        // expected to find nothing listening there and fail to connect.
        try (ServerSocket loLibre = new ServerSocket(0)) {
            lnPuerto = loLibre.getLocalPort();
        }
        assertFalse(preEvaluacion("http://127.0.0.1:" + lnPuerto + "/ws").mxProcesar());
    }
}
