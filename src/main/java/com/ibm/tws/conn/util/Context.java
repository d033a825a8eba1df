package com.ibm.tws.conn.util;

import java.io.Serializable;

/** The caller's context, passed on to the server with each engine call. */
public class Context implements Serializable {
}
