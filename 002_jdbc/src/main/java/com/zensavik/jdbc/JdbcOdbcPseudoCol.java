package com.zensavik.jdbc;

import java.sql.JDBCType;

/**
 * A result set column that the driver supplies itself, such as a catalog metadata column that
 * ODBC does not return under the JDBC name.
 */
public class JdbcOdbcPseudoCol
{
	private final String label;
	private final int type;
	private final int displaySize;

	/**
	 * type is an ODBC SQL type; the display size is derived from it as for a bound column.
	 */
	public JdbcOdbcPseudoCol(String label, int type, int length) {
		this(label, type, length, new JdbcOdbcBoundCol(type, type, length).getDisplayLength());
	}

	public JdbcOdbcPseudoCol(String label, int type, int length, int displaySize) {
		this.label = label;
		this.type = OdbcDef.odbcTypeToJdbc(type);
		this.displaySize = displaySize;
	}

	public String getColumnLabel() {
		return label;
	}

	public int getColumnDisplaySize() {
		return displaySize;
	}

	/** The JDBC type of the column. */
	public int getColumnType() {
		return type;
	}

	public String getColumnTypeName() {
		return JDBCType.valueOf(type).getName();
	}
}
