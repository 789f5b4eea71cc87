/*
 * Holds a pre-evaluation query's status string and the integer codigoWS, and turns that code into
 * a Spanish error message when getError is read.
 */
package com.obratec.ws.rest.sentinel.models;

public class Response_RWSPreEvaluacion {

    private String estadoConsulta;
    private int codigoWS;
    private String error;

    public String getEstadoConsulta() {
        return estadoConsulta;
    }

    public void setEstadoConsulta(String estadoConsulta) {
        this.estadoConsulta = estadoConsulta;
    }

    public int getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(int codigoWS) {
        this.codigoWS = codigoWS;
    }

    public String getError() {
        // Overwrites error only for the listed codes and has no fallback branch. For 0, 5, 11 or
        // any other code not listed, it returns the value last stored by setError, or null if none
        // was set.
        if (codigoWS==1) error = "Usuario o clave inválidos";
        else if (codigoWS==2) error = "Servicio inválido";
        else if (codigoWS==3) error = "Documento inválido(No existe)";
        else if (codigoWS==4) error = "No tiene autorización a ver dicho CPT";
        else if (codigoWS==6) error = "El usuario no tiene permiso de consultar nuevos documentos";
        else if (codigoWS==7) error = "El servicio está suspendido";
        else if (codigoWS==8) error = "El usuario está suspendido";
        else if (codigoWS==9) error = "El usuario está bloqueado";
        else if (codigoWS==10) error = "El servicio no tiene disponible este producto";
        else if (codigoWS==12) error = "Usuario no se encuentra en servicio";
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
