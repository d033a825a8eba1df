/*
 * Wraps a java.util.logging Logger named after the traced class and maps entry, exit and exception
 * onto entering, exiting and throwing, which log at FINER. The level and caller arguments are
 * ignored, so only the Logger's own level decides what is written.
 */
package com.ibm.tws.util.serviceability;

import java.util.logging.Logger;

/** Traces a class's method entries, exits and exceptions on java.util.logging. */
public class TraceLogger {

    private final Logger logger;

    TraceLogger(String className) {
        logger = Logger.getLogger(className);
    }

    public void entry(int level, Object caller, String method) {
        logger.entering(logger.getName(), method);
    }

    public void entry(int level, Object caller, String method, Object value) {
        logger.entering(logger.getName(), method, value);
    }

    public void exit(int level, Object caller, String method) {
        logger.exiting(logger.getName(), method);
    }

    public void exit(int level, Object caller, String method, Object value) {
        logger.exiting(logger.getName(), method, value);
    }

    public void exception(int level, Object caller, String method, Throwable t) {
        logger.throwing(logger.getName(), method, t);
    }
}
