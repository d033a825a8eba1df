/*
 * Stand-in for the application server that hosts the ZConnEngine EJB and the scheduling engine
 * behind it: an RMI registry that binds the EJB's home. Run: main(port realm reportType...).
 */
package com.ibm.tws.zconn.engine;

import com.ibm.tws.conn.util.Context;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ZConnEngineServer implements ZConnEngineHome {

    /** Held so that the exported home is not collected while the server runs. */
    private final static ZConnEngineServer HOME = new ZConnEngineServer();

    private static String realm;

    private static ArrayList<String> reportTypes;

    public ZConnEngine create(final String engineName) throws RemoteException {
        return (ZConnEngine) UnicastRemoteObject.exportObject(new ZConnEngine() {
            public String getRealm() {
                return realm;
            }

            public HashMap getEngineInfo(Context context) {
                HashMap<String, Object> info = new HashMap<String, Object>();
                info.put("engineName", engineName);
                info.put("reportTypes", reportTypes);
                return info;
            }

            public boolean checkReportAuthorization(String reportType, Context context) {
                return reportTypes.contains(reportType);
            }
        }, 0);
    }

    public static void main(String[] args) throws Exception {
        realm = args[1];
        reportTypes = new ArrayList<String>(Arrays.asList(args).subList(2, args.length));
        LocateRegistry.createRegistry(Integer.parseInt(args[0])).bind(
            "ejb/com/ibm/tws/zconn/engine/ZConnEngineHome",
            UnicastRemoteObject.exportObject(HOME, 0));
        System.out.println("ZConnEngineServer ready on port " + args[0]);
    }
}
