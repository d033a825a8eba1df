package com.ibm.tws.conn.exception;

/** A login or an authorization failed. */
public class ConnSecurityException extends ConnException {

    public ConnSecurityException(Throwable cause) {
        super(cause);
    }
}
