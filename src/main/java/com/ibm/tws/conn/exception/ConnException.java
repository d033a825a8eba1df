package com.ibm.tws.conn.exception;

/** The base of the connector's exceptions. */
public class ConnException extends Exception {

    public ConnException(String message) {
        super(message);
    }

    public ConnException(Throwable cause) {
        super(cause);
    }
}
