/*
 * Carries the result of a credit calculation: a score string, money amounts and percentages as
 * doubles, and an integer error code whose text is produced on demand. Each field is set and read
 * on its own through its accessors, and nothing checks that the amounts agree with each other. The
 * error text is not stored independently of the code: getError rewrites the error field from
 * codError on every call, so the code must be set before the text is read.
 */
package com.obratec.ws.rest.sentinel.models;

public class Response_RWSCalculoCreditoEmp {

    private String score;

    private double montoPrestamo;
    private double montoFinanciar;
    private double porcentajeTEA;
    private double porcentajeTEM;
    private double porcentajeTCEA;
    private double porcentajeComision;
    private double montoInteres;
    private double montoComision;
    private double montoIGV;
    private double montoTotal;

    /**
     * Defaults to 0 when never set, and getError maps 0 to the unknown-error text.
     */
    private int codError;
    /**
     * Holds whatever setError stored only until the next getError call overwrites it.
     */
    private String error;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public double getMontoFinanciar() {
        return montoFinanciar;
    }

    public void setMontoFinanciar(double montoFinanciar) {
        this.montoFinanciar = montoFinanciar;
    }

    public double getPorcentajeTEA() {
        return porcentajeTEA;
    }

    public void setPorcentajeTEA(double porcentajeTEA) {
        this.porcentajeTEA = porcentajeTEA;
    }

    public double getPorcentajeTEM() {
        return porcentajeTEM;
    }

    public void setPorcentajeTEM(double porcentajeTEM) {
        this.porcentajeTEM = porcentajeTEM;
    }

    public double getPorcentajeTCEA() {
        return porcentajeTCEA;
    }

    public void setPorcentajeTCEA(double porcentajeTCEA) {
        this.porcentajeTCEA = porcentajeTCEA;
    }

    public double getPorcentajeComision() {
        return porcentajeComision;
    }

    public void setPorcentajeComision(double porcentajeComision) {
        this.porcentajeComision = porcentajeComision;
    }

    public double getMontoInteres() {
        return montoInteres;
    }

    public void setMontoInteres(double montoInteres) {
        this.montoInteres = montoInteres;
    }

    public double getMontoComision() {
        return montoComision;
    }

    public void setMontoComision(double montoComision) {
        this.montoComision = montoComision;
    }

    public double getMontoIGV() {
        return montoIGV;
    }

    public void setMontoIGV(double montoIGV) {
        this.montoIGV = montoIGV;
    }

    public double getMontoTotal() {
        return montoTotal;
    }

    public void setMontoTotal(double montoTotal) {
        this.montoTotal = montoTotal;
    }

    public int getCodError() {
        return codError;
    }

    public void setCodError(int codError) {
        this.codError = codError;
    }

    public String getError() {
        // Maps codError to a fixed Spanish message and falls back to the unknown-error text for
        // any value not listed. For example, 31 yields the incorrect-amount message and 5 yields
        // the fallback. The chosen text is also written into the error field before it is
        // returned.
        if (codError==1) error = "Usuario o clave inválidos";
        else if (codError==2) error = "Servicio inválido";
        else if (codError==7) error = "Servicio suspendido";
        else if (codError==8) error = "Usuario suspendido";
        else if (codError==12) error = "Usuario no encontrado en servicio";
        else if (codError==31) error = "El monto ingresado no es correcto";
        else if (codError==32) error = "No se encontraron datos para realizar el cálculo";
        else error = "Error desconocido en evaluación";
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public double getMontoPrestamo() {
        return montoPrestamo;
    }

    public void setMontoPrestamo(double montoPrestamo) {
        this.montoPrestamo = montoPrestamo;
    }
}
