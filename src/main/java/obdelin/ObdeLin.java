package obdelin;

import com.obratec.ws.rest.sentinel.RWS_INFSISFINAN;
import com.obratec.ws.rest.sentinel.models.Request_RWS_INFSISFINAN;

/**
 * Looks up one document with RWS_INFSISFINAN and prints the result. mxProcesar returns false only
 * after a caught URL or I/O error, and then this program prints nothing.
 */
public class ObdeLin {

    public static void main(String[] args) 
    {
        Request_RWS_INFSISFINAN loRequest = new Request_RWS_INFSISFINAN();
        loRequest.setTipoDoc("D");
        loRequest.setNroDoc("12345678");
        
        RWS_INFSISFINAN loWSInfSisFin = new RWS_INFSISFINAN();
        // An optional first argument points the client at another ruta, such as the stand-in in stubs/.
        if(args.length > 0)
            loWSInfSisFin.setRuta(args[0]);
        loWSInfSisFin.setRequest(loRequest);
        boolean llOk = loWSInfSisFin.mxProcesar();
        
        if(llOk == true)
        {   
            // A nonzero CodigoWS prints the service's Mensaje; zero prints the success line.
            if(loWSInfSisFin.getResponse().getCodigoWS() != 0)
            {
                System.out.println(loWSInfSisFin.getResponse().getMensaje());
            }
            else
                System.out.println("FELICITACIONES: " + loWSInfSisFin.getResponse().getCodigoWS());
        }
        
     }
}
