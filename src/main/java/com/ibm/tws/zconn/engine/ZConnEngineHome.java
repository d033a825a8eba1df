package com.ibm.tws.zconn.engine;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** The home of the ZConnEngine EJB: creates a remote engine for an engine name. */
public interface ZConnEngineHome extends Remote {

    ZConnEngine create(String engineName) throws RemoteException;
}
