/*
 * Runs ObdeLin.main with the test server's ruta as its only argument and captures what it prints
 * by swapping System.out. It then checks which document the program asks about, and the single
 * line it prints for a zero and a non-zero CodigoWS.
 */
package obdelin;

import static org.junit.Assert.assertEquals;

import com.obratec.ws.rest.sentinel.ServidorPrueba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The program, pointed by its argument at a test server: what it asks for and what it prints.
 */
public class ObdeLinTest {

    private static String ejecutar(ServidorPrueba servidor) {
        PrintStream loSalida = System.out;
        ByteArrayOutputStream loTexto = new ByteArrayOutputStream();
        // The PrintStream autoflushes, and the finally block restores System.out even if main
        // throws, so later tests still print to the console.
        System.setOut(new PrintStream(loTexto, true));
        try {
            ObdeLin.main(new String[] {servidor.getRuta()});
        } finally {
            System.setOut(loSalida);
        }
        return loTexto.toString().trim();
    }

    private static String respuesta(String codigoWS, String mensaje) {
        return "{\"Nombre\":\"JUAN\",\"Bancarizado\":\"SI\",\"Edad\":\"35\",\"CantAcreedores\":\"2\",\"CatRiesgo\":\"NOR\","
                + "\"DeudadImpagas\":0,\"CodigoWS\":\"" + codigoWS + "\",\"Mensaje\":\"" + mensaje + "\"}";
    }

    @Test
    public void codigoCeroFelicita() throws Exception {
        try (ServidorPrueba loServidor = new ServidorPrueba(200, respuesta("0", "Consulta realizada"))) {
            // With CodigoWS "0" the program prints a fixed greeting followed by the code, not the
            // reply's Mensaje.
            assertEquals("FELICITACIONES: 0", ejecutar(loServidor));
            loServidor.assertEnviado("TipoDoc", "D");
            loServidor.assertEnviado("NroDoc", "12345678");
        }
    }

    @Test
    public void otroCodigoMuestraElMensaje() throws Exception {
        try (ServidorPrueba loServidor = new ServidorPrueba(200, respuesta("3", "Documento no encontrado"))) {
            assertEquals("Documento no encontrado", ejecutar(loServidor));
        }
    }
}
