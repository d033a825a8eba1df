/*
 * Builds a client from the command line, taking the RMI registry URL as the first argument and the
 * engine name as the second, then prints the realm and engine info. It also prints the
 * authorization result for each further argument as a report type.
 */
import com.ibm.tws.conn.util.ConnProperties;
import com.ibm.tws.conn.util.Context;
import com.ibm.tws.zconn.engine.ZConnEngineEjbImpl;

import javax.security.auth.Subject;

/** Prints an engine's realm, its info and whether each report type is authorized. */
public class ZConnEngineExample {

    public static void main(String[] args) throws Exception {
        ConnProperties properties = new ConnProperties();
        properties.setProperty("java.naming.factory.initial",
            "com.sun.jndi.rmi.registry.RegistryContextFactory");
        properties.setProperty("java.naming.provider.url", args[0]);
        properties.setProperty(ConnProperties.ENGINE_NAME, args[1]);
        ZConnEngineEjbImpl engine = new ZConnEngineEjbImpl(properties, new Subject());
        System.out.println("realm: " + engine.getRealm());
        System.out.println("engine info: " + engine.getEngineInfo(new Context()));
        // Arguments from index 2 on are report types, so with exactly two arguments the loop
        // prints nothing.
        for (int i = 2; i < args.length; i++) {
            System.out.println(args[i] + ": " + engine.checkReportAuthorization(args[i], new Context()));
        }
    }
}
