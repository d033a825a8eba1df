package com.ibm.tws.conn.util;

import com.ibm.tws.conn.exception.ConnException;
import com.ibm.tws.conn.exception.ConnSecurityException;
import com.ibm.tws.conn.exception.ConnTransportException;

import java.rmi.RemoteException;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

/** An engine call, run once more on a new remote when the cached one throws RemoteException. */
public abstract class ConnClientRetryAction implements PrivilegedExceptionAction<Object> {

    public abstract Object retryAction(boolean longRetryCount) throws Exception;

    public Object run() throws Exception {
        try {
            return retryAction(false);
        } catch (RemoteException e) {
            return retryAction(true);
        }
    }

    /** Always throws: a ConnException as it is, any other failure wrapped by its kind. */
    public static void handleException(Throwable t) throws ConnException {
        if (t instanceof PrivilegedActionException) {
            t = t.getCause();
        }
        if (t instanceof ConnException) {
            throw (ConnException) t;
        }
        if (t instanceof RemoteException) {
            throw new ConnTransportException(t);
        }
        if (t instanceof SecurityException) {
            throw new ConnSecurityException(t);
        }
        throw new ConnException(t);
    }
}
