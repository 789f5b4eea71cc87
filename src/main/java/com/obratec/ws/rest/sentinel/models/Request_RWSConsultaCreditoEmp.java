/*
 * Carries one query to the RWSConsultaCreditoEmp client, filled through the setters and handed
 * over with setRequest before mxProcesar posts it. Nothing here checks or defaults a value, so
 * unset String fields stay null and montoPrestamo stays 0. ClientesTest expects the same key
 * naming as the non-Emp request, with a capital first letter, as in "ApellidoPaterno" and
 * "EsRecurrente".
 */
package com.obratec.ws.rest.sentinel.models;

/**
 * Request of RWSConsultaCreditoEmp: that of RWSConsultaCredito less IngresoEstimado, NroCuotas and Ubigeo.
 */
public class Request_RWSConsultaCreditoEmp {

    private String usuario;
    private String password;
    private String servicio;
    /**
     * Any String is accepted here; ClientesTest posts "R" and expects it unchanged under
     * "TipoDocumento".
     */
    private String tipoDocumento;
    private String nroDocumento;
    private String codigoVerificadorDNI;
    private String nombres;
    /**
     * A quote in the value, as in O"Neil, is expected to reach the body escaped with a backslash.
     */
    private String apellidoPaterno;
    private String apellidoMaterno;
    private String fechaNacimiento;
    private String tipoDocumentoCony;
    private String nroDocumentoCony;
    /**
     * A double with no range check; ClientesTest sets 9000.5 and expects it in the body as
     * "9000.5".
     */
    private double montoPrestamo;
    /**
     * Carried as text rather than a boolean; ClientesTest uses "S" and expects it to be posted as
     * is.
     */
    private String esRecurrente;

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getPassword() {
        return password;
    }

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

    public String getCodigoVerificadorDNI() {
        return codigoVerificadorDNI;
    }

    public void setCodigoVerificadorDNI(String codigoVerificadorDNI) {
        this.codigoVerificadorDNI = codigoVerificadorDNI;
    }

    public String getNombres() {
        return nombres;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }

    public String getApellidoPaterno() {
        return apellidoPaterno;
    }

    public void setApellidoPaterno(String apellidoPaterno) {
        this.apellidoPaterno = apellidoPaterno;
    }

    public String getApellidoMaterno() {
        return apellidoMaterno;
    }

    public void setApellidoMaterno(String apellidoMaterno) {
        this.apellidoMaterno = apellidoMaterno;
    }

    public String getFechaNacimiento() {
        return fechaNacimiento;
    }

    public void setFechaNacimiento(String fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
    }

    public String getTipoDocumentoCony() {
        return tipoDocumentoCony;
    }

    public void setTipoDocumentoCony(String tipoDocumentoCony) {
        this.tipoDocumentoCony = tipoDocumentoCony;
    }

    public String getNroDocumentoCony() {
        return nroDocumentoCony;
    }

    public void setNroDocumentoCony(String nroDocumentoCony) {
        this.nroDocumentoCony = nroDocumentoCony;
    }

    public double getMontoPrestamo() {
        return montoPrestamo;
    }

    public void setMontoPrestamo(double montoPrestamo) {
        this.montoPrestamo = montoPrestamo;
    }

    public String getEsRecurrente() {
        return esRecurrente;
    }

    public void setEsRecurrente(String esRecurrente) {
        this.esRecurrente = esRecurrente;
    }
}
