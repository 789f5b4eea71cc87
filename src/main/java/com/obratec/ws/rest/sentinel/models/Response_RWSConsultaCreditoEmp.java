/*
 * Carries a company credit query's outcome: string decision, remarks, score and ranges, approved
 * and maximum amounts, rates and cost amounts as doubles, and an integer error code that is turned
 * into text when read. Unlike the individual credit query response, it has no installment count or
 * installment amounts, and its error table has no entry for code 35. Setters and getters only
 * store and return values. Only getError holds logic, and it overwrites the error field from
 * codError on every call.
 */
package com.obratec.ws.rest.sentinel.models;

public class Response_RWSConsultaCreditoEmp {

    private String resultado;
    private String observacion;
    private String score;
    private String rango;

    /**
     * The approved and maximum amounts are stored side by side, and this class does not check that
     * the approved amount stays within the maximum.
     */
    private double montoAprobado;
    private double montoMaximo;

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
     * The income range is held as free text, and no parsing or range check happens in this class.
     */
    private String rangoIngresos;

    /**
     * Defaults to 0, which getError does not list, so an untouched object reports the
     * unknown-error message.
     */
    private int codError;
    private String error;

    public String getResultado() {
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRango() {
        return rango;
    }

    public void setRango(String rango) {
        this.rango = rango;
    }

    public double getMontoAprobado() {
        return montoAprobado;
    }

    public void setMontoAprobado(double montoAprobado) {
        this.montoAprobado = montoAprobado;
    }

    public double getMontoMaximo() {
        return montoMaximo;
    }

    public void setMontoMaximo(double montoMaximo) {
        this.montoMaximo = montoMaximo;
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

    public String getRangoIngresos() {
        return rangoIngresos;
    }

    public void setRangoIngresos(String rangoIngresos) {
        this.rangoIngresos = rangoIngresos;
    }

    public int getCodError() {
        return codError;
    }

    public void setCodError(int codError) {
        this.codError = codError;
    }

    public String getError() {
        // Selects a fixed Spanish message through an if-else chain keyed on codError and stores it
        // in error before returning it. For example, 34 gives the name-or-surname mismatch text,
        // while 35, which this table omits, falls through to the unknown-error text.
        if (codError==1) error = "Usuario o clave inválidos";
        else if (codError==2) error = "Servicio inválido";
        else if (codError==3) error = "Tipo de documento inválido";
        else if (codError==7) error = "Servicio suspendido";
        else if (codError==8) error = "Usuario suspendido";
        else if (codError==12) error = "Usuario no encontrado en servicio";
        else if (codError==31) error = "El monto ingresado no es correcto";
        else if (codError==32) error = "No se encontraron datos para realizar el cálculo";
        else if (codError==33) error = "El código verificador del DNI no coincide";
        else if (codError==34) error = "El nombre o los apellidos no coinciden";
        else if (codError==36) error = "Fecha de Nacimiento es incorrecto";
        else if (codError==37) error = "No se encontró configuración para los montos solicitados";
        else error = "Error desconocido en evaluación";
        return error;
    }

    /**
     * Any text stored here is discarded on the next getError call, which recomputes the field from
     * codError.
     */
    public void setError(String error) {
        this.error = error;
    }
}
