/*
 * Stand-in for the application server's WSSubject: runs an action as the Subject through
 * javax.security.auth.Subject.doAs.
 */
package com.ibm.websphere.security.auth;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;

public class WSSubject {

    public static Object doAs(Subject subject, PrivilegedExceptionAction<?> action)
        throws PrivilegedActionException {
        return Subject.doAs(subject, action);
    }
}
