package obdelin;

import com.obratec.ws.rest.sentinel.RWS_INFSISFINAN;
import com.obratec.ws.rest.sentinel.models.Request_RWS_INFSISFINAN;

/**
 * False only after a caught URL or I/O error, and then this client prints nothing.
 */
public class ObdeLin {

    public static void main(String[] args) 
    {
        Request_RWS_INFSISFINAN loRequest03 = new Request_RWS_INFSISFINAN();
        loRequest03.setTipoDoc("D");
        loRequest03.setNroDoc("12345678");
        
        RWS_INFSISFINAN loWSInfSisFin = new RWS_INFSISFINAN();
        // An optional first argument points the client at another ruta, such as the stand-in in stubs/.
        if(args.length > 0)
            loWSInfSisFin.setRuta(args[0]);
        loWSInfSisFin.setRequest(loRequest03);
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
