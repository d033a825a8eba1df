package com.ibm.tws.util.serviceability;

/** Hands out the trace and message loggers; there is one manager. */
public class ServiceabilityManager {

    private final static ServiceabilityManager MANAGER = new ServiceabilityManager();

    public static ServiceabilityManager getServiceabilityManager() {
        return MANAGER;
    }

    public TraceLogger getTraceLogger(String className) {
        return new TraceLogger(className);
    }

    public MessageLogger getMessageLogger(String className, String catalog) {
        return new MessageLogger();
    }
}
