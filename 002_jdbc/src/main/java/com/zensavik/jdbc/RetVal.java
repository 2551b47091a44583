package com.zensavik.jdbc;

/**
 * Out-parameter holder filled by the native library: err0 is the ODBC return code, err1 a length
 * or indicator (-1 for SQL NULL), obj the value read.
 */
public class RetVal
{
	int err0;
	int err1;
	Object obj;

	public RetVal() {
	}

	public int getErr0() {
		return err0;
	}

	public int getErr1() {
		return err1;
	}

	public Object getObject() {
		return obj;
	}
}
