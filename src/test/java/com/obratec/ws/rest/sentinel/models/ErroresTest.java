/*
 * Calls getError directly on newly built response objects with only the code set, so no server or
 * client takes part.
 */
package com.obratec.ws.rest.sentinel.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * getError of each response class, for the codes that the clients' tests do not already return.
 */
public class ErroresTest {

    /**
     * The text getError is expected to give for a code that has no mapping in the ConsultaCredito,
     * ConsultaCreditoEmp and CalculoCreditoEmp responses.
     */
    private static final String DESCONOCIDO = "Error desconocido en evaluación";

    @Test
    public void consultaCreditoMapea35YCaeAlGenerico() {
        Response_RWSConsultaCredito r = new Response_RWSConsultaCredito();
        r.setCodError(35);
        assertTrue(r.getError().startsWith("Por el momento no atendemos"));
        r.setCodError(0);
        assertEquals(DESCONOCIDO, r.getError());
    }

    @Test
    public void consultaCreditoEmpNoMapea35() {
        Response_RWSConsultaCreditoEmp r = new Response_RWSConsultaCreditoEmp();
        r.setCodError(35);
        assertEquals(DESCONOCIDO, r.getError());
    }

    @Test
    public void calculoCreditoEmpMapeaYCaeAlGenerico() {
        Response_RWSCalculoCreditoEmp r = new Response_RWSCalculoCreditoEmp();
        r.setCodError(32);
        assertEquals("No se encontraron datos para realizar el cálculo", r.getError());
        r.setCodError(3);
        assertEquals(DESCONOCIDO, r.getError());
    }

    @Test
    public void preEvaluacionSinCodigoConservaElTextoAnterior() {
        Response_RWSPreEvaluacion r = new Response_RWSPreEvaluacion();
        r.setCodigoWS(9);
        assertEquals("El usuario está bloqueado", r.getError());
        // Unlike the other responses, a code without a message does not give DESCONOCIDO: setting
        // 0 after 9 leaves the text set for 9, so the result depends on the order of calls.
        r.setCodigoWS(0);
        assertEquals("El usuario está bloqueado", r.getError());
    }
}
