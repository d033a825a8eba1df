package com.ibm.tws.conn.util;

import java.util.Properties;

/** The connection properties: the JNDI environment, plus the engine name. */
public class ConnProperties extends Properties {

    public final static String ENGINE_NAME = "engineName";
}
