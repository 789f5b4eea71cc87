/*
 * Carries the credentials and one document to the RWS_INFSISFINAN client through setRequest; no
 * value is checked here, and ReglasTest posts an instance with every field null.
 */
package com.obratec.ws.rest.sentinel.models;

/**
 * Request of RWS_INFSISFINAN. The credentials' members are upper-case, as its client reads them.
 */
public class Request_RWS_INFSISFINAN {

    /**
     * Despite the capitals in the member names, ClientesTest expects the keys "Usuario" and
     * "Servicio" in the body, and "TipoDoc" and "NroDoc" for the document.
     */
    private String USUARIO;
    private String PASSWORD;
    private String SERVICIO;
    private String tipoDoc;
    private String nroDoc;

    public String getUSUARIO() {
        return USUARIO;
    }

    public void setUSUARIO(String USUARIO) {
        this.USUARIO = USUARIO;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public String getSERVICIO() {
        return SERVICIO;
    }

    public void setSERVICIO(String SERVICIO) {
        this.SERVICIO = SERVICIO;
    }

    public String getTipoDoc() {
        return tipoDoc;
    }

    public void setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
    }

    public String getNroDoc() {
        return nroDoc;
    }

    public void setNroDoc(String nroDoc) {
        this.nroDoc = nroDoc;
    }
}
