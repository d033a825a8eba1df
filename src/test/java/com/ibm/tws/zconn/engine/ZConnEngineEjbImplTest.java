/*
 * Runs ZConnEngineServer in a child JVM with realm REALM1 and report types PLAN and JOBS, then
 * drives ZConnEngineEjbImpl against it through a JNDI RMI registry context. All tests share that
 * server, and it is stopped once at the end. Each test builds its own client with connect.
 */
package com.ibm.tws.zconn.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.tws.conn.exception.ConnInvalidPropertiesException;
import com.ibm.tws.conn.exception.ConnRemoteException;
import com.ibm.tws.conn.util.ConnProperties;
import com.ibm.tws.conn.util.Context;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashMap;

import javax.security.auth.Subject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The engine calls through ZConnEngineEjbImpl, against the stand-in server in its own process. */
public class ZConnEngineEjbImplTest {

    private final static Context CONTEXT = new Context();

    private static int port;

    private static Process server;

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Only the first start picks a port; a restart reuses it so that clients built earlier
        // still point at the same registry URL.
        if (port == 0) {
            port = freePort();
        }
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), ZConnEngineServer.class.getName(),
            String.valueOf(port), "REALM1", "PLAN", "JOBS")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the child writes its first byte, which comes only after the home is bound,
        // so tests do not start before the registry is ready.
        server.getInputStream().read(); // the ready line
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static ZConnEngineEjbImpl connect(int port, String engineName) throws Exception {
        ConnProperties properties = new ConnProperties();
        properties.setProperty("java.naming.factory.initial",
            "com.sun.jndi.rmi.registry.RegistryContextFactory");
        properties.setProperty("java.naming.provider.url", "rmi://localhost:" + port);
        properties.setProperty(ConnProperties.ENGINE_NAME, engineName);
        return new ZConnEngineEjbImpl(properties, new Subject());
    }

    @Test
    public void getRealm() throws Exception {
        assertEquals("REALM1", connect(port, "ENGINE1").getRealm());
    }

    @Test
    public void getEngineInfo() throws Exception {
        HashMap info = connect(port, "ENGINE1").getEngineInfo(CONTEXT);
        assertEquals("ENGINE1", info.get("engineName"));
        assertEquals(Arrays.asList("PLAN", "JOBS"), info.get("reportTypes"));
    }

    @Test
    public void checkReportAuthorization() throws Exception {
        ZConnEngineEjbImpl engine = connect(port, "ENGINE1");
        assertTrue(engine.checkReportAuthorization("PLAN", CONTEXT));
        assertFalse(engine.checkReportAuthorization("AUDIT", CONTEXT));
    }

    @Test
    public void reconnectsAfterServerRestart() throws Exception {
        ZConnEngineEjbImpl engine = connect(port, "ENGINE1");
        engine.getRealm();
        // Kills the server and waits for it to exit. The assertion passes only if the same client
        // reaches the restarted server.
        server.destroyForcibly().waitFor();
        startServer();
        assertEquals("REALM1", engine.getRealm());
    }

    @Test(expected = ConnRemoteException.class)
    public void callWithNoServerListening() throws Exception {
        // No registry listens on a fresh free port, so the failure is expected as
        // ConnRemoteException.
        connect(freePort(), "ENGINE1").getRealm();
    }

    @Test(expected = ConnInvalidPropertiesException.class)
    public void emptyEngineNameIsRefused() throws Exception {
        // Rejected by the constructor, before any lookup.
        connect(port, "");
    }
}
