package com.ibm.tws.conn.exception;

/** A remote call failed on its way to or from the server. */
public class ConnTransportException extends ConnException {

    public ConnTransportException(Throwable cause) {
        super(cause);
    }
}
