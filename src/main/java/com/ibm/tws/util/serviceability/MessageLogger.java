package com.ibm.tws.util.serviceability;

/** Logs messages from a catalog; the catalog's bundle is not shipped, so it loads nothing. */
public class MessageLogger {
}
