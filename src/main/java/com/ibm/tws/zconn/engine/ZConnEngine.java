/*
 * Mirrors Engine's three calls as an RMI remote interface, adding RemoteException to each. The
 * Serializable Context travels to the server with two of them.
 */
package com.ibm.tws.zconn.engine;

import com.ibm.tws.conn.exception.ConnException;
import com.ibm.tws.conn.util.Context;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;

/** The remote interface of the ZConnEngine EJB. */
public interface ZConnEngine extends Remote {

    String getRealm() throws RemoteException, ConnException;

    HashMap getEngineInfo(Context context) throws RemoteException, ConnException;

    boolean checkReportAuthorization(String reportType, Context context)
        throws RemoteException, ConnException;
}
