package com.ibm.tws.conn.exception;

/** A remote object could not be reached or created. */
public class ConnRemoteException extends ConnException {

    public ConnRemoteException(Throwable cause) {
        super(cause);
    }
}
