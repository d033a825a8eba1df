/*
 * Client-side proxy that forwards three engine queries (realm, engine info and report
 * authorization) to a remote ZConnEngine bean created from the home found under EJBHOME. Each
 * public method wraps its remote call in a ConnClientRetryAction, whose retryAction gets the bean
 * through getClientRemote(boolean) and invokes one method on it. Two of the three run that action
 * under the proxy's Subject through WSSubject.doAs. The bean reference is cached in
 * connEngineRemote and reused until it is null or a fresh one is requested. Throwables from the
 * action go to ConnClientRetryAction.handleException.
 */
package com.ibm.tws.zconn.engine;

import com.ibm.tws.conn.engine.Engine;
import com.ibm.tws.conn.exception.ConnException;
import com.ibm.tws.conn.exception.ConnInvalidPropertiesException;
import com.ibm.tws.conn.exception.ConnRemoteException;
import com.ibm.tws.conn.exception.ConnSecurityException;
import com.ibm.tws.conn.exception.ConnTransportException;
import com.ibm.tws.conn.util.ConnClientRetryAction;
import com.ibm.tws.conn.util.ConnEjbProxy;
import com.ibm.tws.conn.util.ConnProperties;
import com.ibm.tws.conn.util.Context;
import com.ibm.tws.util.serviceability.MessageLogger;
import com.ibm.tws.util.serviceability.ServiceabilityManager;
import com.ibm.tws.util.serviceability.TraceLogger;
import com.ibm.websphere.security.auth.WSSubject;

import java.util.HashMap;

import javax.security.auth.Subject;

public class ZConnEngineEjbImpl extends ConnEjbProxy 
                                implements Engine {

    public final static String COPYRIGHT = "Licensed Materials - Property of IBM\n" +
    "5698-WSH\n" +
    "(C)Copyright IBM Corp. 2004, 2006. All Rights Reserved.\n" + 
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    private final static String CLASS_NAME =
        ZConnEngineEjbImpl.class.getName();

    private final static TraceLogger TRACE_LOG =
         ServiceabilityManager.getServiceabilityManager().
            getTraceLogger(CLASS_NAME);

    private final static MessageLogger MSG_LOG =
        ServiceabilityManager.getServiceabilityManager().
            getMessageLogger(CLASS_NAME, ZConnEngineEjbImpl.CURRENT_CATALOG);

    /**
     * Name handed to lookupHome in both lookups made by getClientRemote().
     */
    private final static String EJBHOME =
       "ejb/com/ibm/tws/zconn/engine/ZConnEngineHome";

    /**
     * Remote bean shared by every call on this instance; null until the first request, and
     * replaced whenever getClientRemote(true) runs.
     */
    private ZConnEngine connEngineRemote = null;

    /**
     * Return the ZConnEngineEjb.
     *
     * @param longRetryCount if true a new remote reference is obtained
     *                       even if one is already cached.
     *
     * @return the ZConnEngineEjb
     * @throws ConnSecurityException
     * @throws ConnRemoteException if the remote interface cannot be created.
     * @throws ConnException
     */
    protected ZConnEngine getClientRemote(boolean longRetryCount) throws ConnSecurityException,
                                                                 ConnRemoteException,
                                                                 ConnException {
        // A true flag forces a new create even when a reference is cached, so a retry can obtain a
        // new bean instead of reusing the cached one.
        if (connEngineRemote == null || longRetryCount)
        {
            connEngineRemote = getClientRemote();
        }

        return connEngineRemote;
    }

    private ZConnEngine getClientRemote() throws ConnSecurityException,
                                                 ConnRemoteException,
                                                 ConnException {
        TRACE_LOG.entry(2,this,"getClientRemote");
        ZConnEngine engine = null;

        lookupHome(EJBHOME, ZConnEngineHome.class);

        try {
            // First attempt: create the bean on the home just looked up, passing the engine name
            // from getEngineOPCName().
            engine = ((ZConnEngineHome) getHome()).create(getEngineOPCName());
        }
        catch (Throwable t) {
            TRACE_LOG.exception(0,this,"getClientRemote",t);
            // Any failure clears the home, calls performWSLogin() and repeats the lookup, so the
            // second create runs on a newly looked-up home; only a failure of this second attempt
            // leaves the method, wrapped in ConnRemoteException.
            setHome(null);

            performWSLogin();

            lookupHome(EJBHOME, ZConnEngineHome.class);
            ZConnEngineHome home = (ZConnEngineHome) getHome();
            try {
                engine = home.create(getEngineOPCName());
            }
            /*
             * If an exception occurs throw a RemoteException and let the
             * higher levels handle it.
             */
            catch (Throwable se)
            {
                TRACE_LOG.exception(0,this,"getClientRemote",se);
                throw new ConnRemoteException(se);
            }
        }

        TRACE_LOG.exit(2,this,"getClientRemote");
        return engine;
    }

    public ZConnEngineEjbImpl(ConnProperties pm, Subject theSubject)
        throws ConnInvalidPropertiesException,  ConnSecurityException,
        ConnException {

        // Properties and Subject go only to the superclass; this class keeps no copy of either.
        super(pm, theSubject);

    }

    public String getRealm() throws ConnException {

        final String METHOD_NAME = "getRealm()";
        TRACE_LOG.entry(2,this,METHOD_NAME);
        
        // Stays null, and null is returned, if handleException returns without throwing.
        String realm = null;

            try {
                // Unlike the other two public methods, this action is run directly rather than
                // under WSSubject.doAs with the proxy's Subject.
                realm = (String) (new ConnClientRetryAction() {
                 public Object retryAction(boolean longRetryCount) throws Exception
                 {
                     return getClientRemote(longRetryCount).getRealm();
                 }
                }).run();
             } catch (Throwable e) {
                 ConnClientRetryAction.handleException(e);
             }
        
        TRACE_LOG.exit(2,this,METHOD_NAME,realm);
        return realm;
    }

    public HashMap getEngineInfo(final Context context) throws ConnTransportException, ConnSecurityException, ConnException {
        final String METHOD_NAME = "getEngineInfo()";
        TRACE_LOG.entry(2,this, METHOD_NAME, context);
        
        HashMap engineInfo = null;

       

            try {
                engineInfo =  (HashMap)
                               
                               WSSubject.doAs(this.getSubject(),new ConnClientRetryAction() {
                               public Object retryAction(boolean longRetryCount)
                                                      throws Exception {
                              
                                return getClientRemote(longRetryCount).getEngineInfo(context);
            
                                                     }});
                            
                      } catch (Throwable e) {
                          // If handleException returns normally, engineInfo is still null and null
                          // is returned.
                          ConnClientRetryAction.handleException(e);
                      }
        TRACE_LOG.exit(2,this,METHOD_NAME,engineInfo);
        return engineInfo;
    }
    

       
    public boolean checkReportAuthorization(final String reportType,
                                            final Context context) throws ConnException,
                                                                            ConnTransportException,
                                                                            ConnSecurityException {
        final String METHOD_NAME = "checkReportAuthorization()";
        TRACE_LOG.entry(2,this,METHOD_NAME, context);

        // Autoboxed default; if handleException returns without throwing, the method returns
        // false, meaning not authorized.
        Boolean auth = false;


            try {
                auth = (Boolean)
                        
                        
                        WSSubject.doAs(this.getSubject(),new ConnClientRetryAction() {
                        public Object retryAction(boolean longRetryCount)
                                               throws Exception {
                       
                    // The primitive result is boxed because retryAction must return an Object, so
                    // the later booleanValue() call gets a non-null Boolean whenever the action
                    // succeeds.
                    return new Boolean(getClientRemote(longRetryCount).checkReportAuthorization(reportType,
                                                                        context));  
                       
                                             }});
                       
               } catch (Throwable e) {
                   ConnClientRetryAction.handleException(e);

               } 
           
       
        TRACE_LOG.exit(2,this,METHOD_NAME, auth);
        return auth.booleanValue();
    }

//======================================================================
// Private constants, fields, and accessor methods
//======================================================================

    private final static String CURRENT_CATALOG = "com.ibm.tws.msg.ConnectorsMsg";

}
