/*
 * Declares the engine calls a connector makes: the realm, which takes no Context, the engine info
 * map, and a yes-or-no check on a report type. Failures come as ConnException or its transport and
 * security subclasses.
 */
package com.ibm.tws.conn.engine;

import com.ibm.tws.conn.exception.ConnException;
import com.ibm.tws.conn.exception.ConnSecurityException;
import com.ibm.tws.conn.exception.ConnTransportException;
import com.ibm.tws.conn.util.Context;

import java.util.HashMap;

/** What a connector asks of a scheduling engine. */
public interface Engine {

    String getRealm() throws ConnException;

    HashMap getEngineInfo(Context context)
        throws ConnTransportException, ConnSecurityException, ConnException;

    boolean checkReportAuthorization(String reportType, Context context)
        throws ConnException, ConnTransportException, ConnSecurityException;
}
