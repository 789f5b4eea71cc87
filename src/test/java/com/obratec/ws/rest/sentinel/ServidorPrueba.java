package com.obratec.ws.rest.sentinel;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Test server on 127.0.0.1 and a free port: records the body it is posted and answers with the
 * status and body that the test chose.
 */
public class ServidorPrueba implements AutoCloseable {

    private final HttpServer server;
    private volatile String cuerpo;

    public ServidorPrueba(int estado, String respuesta) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            cuerpo = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] laRespuesta = respuesta.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(estado, laRespuesta.length);
            ex.getResponseBody().write(laRespuesta);
            ex.close();
        });
        server.start();
    }

    public String getRuta() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ws";
    }

    public String getCuerpo() {
        return cuerpo;
    }

    /** Asserts that the recorded request carried "clave":"valor". */
    public void assertEnviado(String clave, String valor) {
        String lcPar = "\"" + clave + "\":\"" + valor + "\"";
        assertTrue(lcPar + " not in " + cuerpo, cuerpo != null && cuerpo.contains(lcPar));
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
