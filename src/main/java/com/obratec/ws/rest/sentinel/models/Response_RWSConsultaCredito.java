/*
 * Carries a credit query's outcome: descriptive strings for the decision, score and ranges,
 * numeric amounts, percentages and installment values, and an integer error code that is turned
 * into text when read. Setters store values as given and getters return them, with no validation
 * or cross-checking between amounts. The only logic is in getError, which rebuilds the message
 * from codError each time it runs, so any text passed to setError is replaced on the next read.
 * Compared with the calculation response, this one maps a wider set of codes, covering document,
 * identity, birth date, region and amount configuration checks.
 */
package com.obratec.ws.rest.sentinel.models;

public class Response_RWSConsultaCredito {

    private String resultado;
    private String observacion;
    private String score;
    private String rango;

    private double montoAprobado;
    /**
     * A whole-number count of installments, the only int among the loan figures; it defaults to 0
     * when never set.
     */
    private int nroCuotasAprobadas;
    private double montoMaximo;

    private double montoFinanciar;
    private double porcentajeTEA;
    private double porcentajeTEM;
    private double porcentajeTCEA;
    private double porcentajeComision;

    /**
     * Two separate installment amounts are kept alongside cuotaEstimada, and nothing in this class
     * derives one from another.
     */
    private double montoCuota1;
    private double montoCuota2;
    private double montoInteres;
    private double montoComision;
    private double montoIGV;
    private double montoTotal;
    private double cuotaEstimada;

    /**
     * The income range is kept as a string rather than a number, so no arithmetic is done on it
     * here.
     */
    private String rangoIngresos;

    /**
     * An unset code stays 0, which no branch of getError lists, so a fresh object reports the
     * unknown-error text rather than null.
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

    public int getNroCuotasAprobadas() {
        return nroCuotasAprobadas;
    }

    public void setNroCuotasAprobadas(int nroCuotasAprobadas) {
        this.nroCuotasAprobadas = nroCuotasAprobadas;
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

    public double getMontoCuota1() {
        return montoCuota1;
    }

    public void setMontoCuota1(double montoCuota1) {
        this.montoCuota1 = montoCuota1;
    }

    public double getMontoCuota2() {
        return montoCuota2;
    }

    public void setMontoCuota2(double montoCuota2) {
        this.montoCuota2 = montoCuota2;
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

    public double getCuotaEstimada() {
        return cuotaEstimada;
    }

    public void setCuotaEstimada(double cuotaEstimada) {
        this.cuotaEstimada = cuotaEstimada;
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
        // Walks the code through an if-else chain of fixed Spanish messages and stores the match
        // in the error field before returning it. For instance, 33 gives the DNI check-digit
        // mismatch text, 35 gives the long region notice, and a code not listed, such as 4, falls
        // through to the unknown-error text. Adding a code means adding a branch before the final
        // else.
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
        else if (codError==35) error = "Por el momento no atendemos solicitudes de créditos en su Región, debido a que estamos en versión prueba con limitado número de créditos atendidos, dentro de muy poco atenderemos solicitudes a nivel nacional ¡tenemos tus datos! y serás el primero en ser contactado para que te unas al selecto grupo de clientes VELTRIX";
        else if (codError==36) error = "Fecha de Nacimiento es incorrecto";
        else if (codError==37) error = "No se encontró configuración para los montos solicitados";
        else error = "Error desconocido en evaluación";
        return error;
    }

    /**
     * Any value stored here lasts only until getError next runs, because that method always
     * overwrites the field.
     */
    public void setError(String error) {
        this.error = error;
    }
}
