/*
 * Carries the credentials and one document to the RWSPreEvaluacion client; ReglasTest posts an
 * instance with every field left null, so no field is required here.
 */
package com.obratec.ws.rest.sentinel.models;

/**
 * Request of RWSPreEvaluacion, sent as tipDocTitular and nroDocTitular.
 */
public class Request_RWSPreEvaluacion {

    private String usuario;
    private String password;
    private String servicio;
    private String tipoDocumento;
    private String nroDocumento;

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getPassword() {
        return password;
    }

    /**
     * A quote in the password, as in cla"ve, is expected in the body escaped with a backslash.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getServicio() {
        return servicio;
    }

    public void setServicio(String servicio) {
        this.servicio = servicio;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public String getNroDocumento() {
        return nroDocumento;
    }

    public void setNroDocumento(String nroDocumento) {
        this.nroDocumento = nroDocumento;
    }
}
