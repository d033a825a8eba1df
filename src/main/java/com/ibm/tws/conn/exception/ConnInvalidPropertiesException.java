package com.ibm.tws.conn.exception;

/** The connection properties are missing or incomplete. */
public class ConnInvalidPropertiesException extends ConnException {

    public ConnInvalidPropertiesException(String message) {
        super(message);
    }
}
