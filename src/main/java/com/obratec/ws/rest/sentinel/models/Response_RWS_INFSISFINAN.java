/*
 * Holds a financial-system report on one person: descriptive strings, age and creditor count as
 * ints, a risk category, and a service code with its message. All accessors simply store and
 * return values. Unlike the other response models here, the message is a plain field that is not
 * derived from codigoWS, so the code and the message must each be set separately.
 */
package com.obratec.ws.rest.sentinel.models;

public class Response_RWS_INFSISFINAN {

    private String nombre;
    private String bancarizado;
    private int edad;
    private int cantAcreedores;
    private String catRiesgo;
    private String deudadImpagas;

    /**
     * Nothing in this class links this code to mensaje or validates it.
     */
    private int codigoWS;
    private String mensaje;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getBancarizado() {
        return bancarizado;
    }

    public void setBancarizado(String bancarizado) {
        this.bancarizado = bancarizado;
    }

    public int getEdad() {
        return edad;
    }

    public void setEdad(int edad) {
        this.edad = edad;
    }

    public int getCantAcreedores() {
        return cantAcreedores;
    }

    public void setCantAcreedores(int cantAcreedores) {
        this.cantAcreedores = cantAcreedores;
    }

    public String getCatRiesgo() {
        return catRiesgo;
    }

    public void setCatRiesgo(String catRiesgo) {
        this.catRiesgo = catRiesgo;
    }

    public String getDeudadImpagas() {
        return deudadImpagas;
    }

    public void setDeudadImpagas(String deudadImpagas) {
        this.deudadImpagas = deudadImpagas;
    }

    public int getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(int codigoWS) {
        this.codigoWS = codigoWS;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }
}
