package com.zensavik.jdbc;

import java.sql.SQLWarning;

/**
 * A warning raised by an ODBC call that returned SQL_SUCCESS_WITH_INFO. The call's result still
 * travels with it in value, set by the Java wrapper or by the native library.
 */
public class JdbcOdbcSQLWarning extends SQLWarning
{
	private static final long serialVersionUID = 1L;

	public Object value;

	public JdbcOdbcSQLWarning(String reason, String sqlState) {
		super(reason, sqlState);
	}

	public JdbcOdbcSQLWarning(String reason, String sqlState, int vendorCode) {
		super(reason, sqlState, vendorCode);
	}
}
