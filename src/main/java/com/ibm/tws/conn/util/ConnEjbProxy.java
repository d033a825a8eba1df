/*
 * Holds what an EJB client proxy needs: the connection properties, which must name an engine, the
 * Subject to act as, and a home object looked up through JNDI and then reused. lookupHome does a
 * lookup only while the home is null, so setHome(null) forces the next lookupHome to look it up
 * again.
 */
package com.ibm.tws.conn.util;

import com.ibm.tws.conn.exception.ConnInvalidPropertiesException;
import com.ibm.tws.conn.exception.ConnRemoteException;
import com.ibm.tws.conn.exception.ConnSecurityException;

import javax.naming.CompositeName;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

/** The base of EJB client proxies: the connection properties, the Subject and the cached home. */
public abstract class ConnEjbProxy {

    private final ConnProperties properties;

    private final Subject subject;

    private Object home;

    protected ConnEjbProxy(ConnProperties properties, Subject subject)
        throws ConnInvalidPropertiesException {
        // A null properties object counts as having no engine name, so both null and an empty name
        // throw ConnInvalidPropertiesException before any field is set.
        String engineName = properties == null ? null
            : properties.getProperty(ConnProperties.ENGINE_NAME);
        if (engineName == null || engineName.isEmpty()) {
            throw new ConnInvalidPropertiesException("No engine name");
        }
        this.properties = properties;
        this.subject = subject;
    }

    public Subject getSubject() {
        return subject;
    }

    public String getEngineOPCName() {
        return properties.getProperty(ConnProperties.ENGINE_NAME);
    }

    public Object getHome() {
        return home;
    }

    public void setHome(Object home) {
        this.home = home;
    }

    /** Looks the home up while none is cached; the name is one component, slashes and all. */
    protected void lookupHome(String jndiName, Class homeClass) throws ConnRemoteException {
        if (home != null) {
            return;
        }
        try {
            // The whole properties object, engine name included, is the JNDI environment. Adding
            // the name as a single CompositeName component keeps the lookup from splitting it at
            // its slashes.
            home = homeClass.cast(
                new InitialContext(properties).lookup(new CompositeName().add(jndiName)));
        } catch (NamingException e) {
            throw new ConnRemoteException(e);
        }
    }

    /** Logs the Subject in afresh through the WSLogin configuration. */
    protected void performWSLogin() throws ConnSecurityException {
        try {
            // A new LoginContext is built on each call, so every call runs a complete login
            // against the same Subject.
            new LoginContext("WSLogin", subject).login();
        } catch (LoginException e) {
            throw new ConnSecurityException(e);
        }
    }
}
