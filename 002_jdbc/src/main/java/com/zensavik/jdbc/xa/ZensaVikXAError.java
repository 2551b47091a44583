package com.zensavik.jdbc.xa;

/**
 * Holder filled by the native XA calls: the XA code (or, after xaRecover, the number of xids
 * returned) and the ODBC return code.
 */
public class ZensaVikXAError
{
	int xaErrCode;
	int retCode;

	public ZensaVikXAError() {
	}

	public int getXAErrCode() {
		return xaErrCode;
	}

	public int getRetCode() {
		return retCode;
	}
}
