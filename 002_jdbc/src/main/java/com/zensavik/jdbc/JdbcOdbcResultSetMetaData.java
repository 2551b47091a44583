/*
 * Answers JDBC ResultSetMetaData queries for a JdbcOdbcResultSet over an ODBC statement handle.
 * Column name, sql type, precision, scale and nullability come from a descriptor fetched once in
 * the constructor. Other attributes are asked of the driver on each call through getColAttribute
 * and getColAttributeString, which move any warning onto the result set. Each public method first
 * translates the caller's column number through the result set (mapColumn or reverseMap). If that
 * position holds a pseudo-column, the method answers from the JdbcOdbcPseudoCol or a fixed value
 * instead of ODBC.
 */
package com.zensavik.jdbc;

import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

public class JdbcOdbcResultSetMetaData extends JdbcOdbcObject implements ResultSetMetaData {

	protected JdbcOdbc odbcApi;
	protected JdbcOdbcResultSet resultSet;
	protected long hStmt; // this is an HSTMT

	private static final int JDBC_UNDEFINED_PRECISION = 0;
	/**
	 * Scale that getScale reports for columns whose fixed type is -392 or -394.
	 */
	private static final int JDBC_UNDEFINED_SCALE = -127;

	private ResultDescriptor theResultDescriptor; // Descriptors of the non-pseudocolumn result columns


	/**
	 * Five parallel arrays taken from the RetVal payload, each indexed from zero by result column.
	 * The accessors take a 1-based JDBC column number and subtract one, so column 0 or a number
	 * past the arrays' end throws ArrayIndexOutOfBoundsException.
	 */
	private static class ResultDescriptor {

				 private final RetVal theDescriptor;
				 private final String[] theColumnName;
				 private final short[] theSqlType;
				 private final long[] thePrecision;
				 private final short[] theScale;
				 private final short[] theNullability;

	 		 		private ResultDescriptor (RetVal theDescriptor) {
	 		 			this.theDescriptor = theDescriptor;
	 		 			// The payload must be an Object[] of at least five entries in the order
	 		 			// name, type, precision, scale, nullability; any other shape fails here
	 		 			// with ClassCastException or ArrayIndexOutOfBoundsException.
	 		 			Object[] values = (Object[])theDescriptor.getObject();
	 		 			theColumnName = (String[])values[0];
	 		 			theSqlType = (short[])values[1];
	 		 			thePrecision = (long[])values[2];
	 		 			theScale = (short[])values[3];
	 		 			theNullability = (short[])values[4];
	 		 		}

	 		 		private String getColumnName (int columnIndex) throws SQLException {
	 		    		return theColumnName[columnIndex-1];
	 		    	}

	 		 		private int getColumnType (int columnIndex) {
	 		    		return theSqlType[columnIndex-1];
	 		    	}

	 		 		private int getPrecision (int columnIndex) {
	 		    		// Narrows the stored long to int, so a precision above Integer.MAX_VALUE
	 		    		// wraps to a different value.
	 		    		return (int)thePrecision[columnIndex-1];
	 		    	}

	 		 		private int getScale (int columnIndex) {
	 		    		return theScale[columnIndex-1];
	 		    	}

	 		 		private int isNullable (int columnIndex) {
	 		    		return theNullability[columnIndex-1];
	 		    	}
	 	}

	public JdbcOdbcResultSetMetaData(JdbcOdbcResultSet theResultSet, JdbcOdbc theOdbc, long hStmt)
			throws SQLException {
		this.resultSet = theResultSet;
		this.odbcApi = theOdbc;
		this.hStmt = hStmt;

		// The descriptor is fetched only once, so every later name, precision, scale and
		// nullability answer reflects the statement as it was when this object was built.
		RetVal retVal = new RetVal();
		theOdbc.getResultDescriptor(this.hStmt,retVal);
		// A nonzero error code is handed to standardError together with the statement handle
		// before the descriptor is wrapped.
		if (retVal.getErr0()!=0)
			theOdbc.standardError((short)retVal.getErr0(), 0, this.hStmt, 0);
		theResultDescriptor = new ResultDescriptor (retVal);
	}


	@Override
	public int getColumnCount() throws SQLException {

		// Delegated to the result set rather than read from the descriptor arrays.
		return resultSet.getColumnCount();
	}

	@Override
	public boolean isAutoIncrement(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.isAutoIncrement(" + column + ")");

		column = resultSet.mapColumn(column);
		boolean val;
		// Pseudo-columns are never auto-increment; for real columns only an attribute value of
		// exactly 1 counts as true.
		if (resultSet.getPseudoCol(column) != null)
			val = false;
		else
			val = getColAttributeBoolean(column, 11); // SQL_DESC_AUTO_UNIQUE_VALUE
		return val;
	}

	@Override
	public boolean isCaseSensitive(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.isCaseSensitive(" + column + ")");

		column = resultSet.mapColumn(column);
		boolean val;
		if (resultSet.getPseudoCol(column) != null)
			val = false;
		else
			val = getColAttributeBoolean(column, 12); // SQL_DESC_CASE_SENSITIVE
		return val;
	}

	@Override
	public boolean isSearchable(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.isSearchable (" + column + ")");

		column = resultSet.mapColumn(column);

		boolean val;
		// Any nonzero searchable code counts as searchable, so 1, 2 or 3 all yield true and only 0
		// yields false.
		if (resultSet.getPseudoCol(column) != null)
			val = false;
		else
			val = (getColAttribute(column, 13)!=0); // SQL_DESC_SEARCHABLE
		return val;
	}

	@Override
	public boolean isCurrency(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.isCurrency(" + column + ")");

		column = resultSet.mapColumn(column);
		boolean val;
		if (resultSet.getPseudoCol(column) != null)
			val = false;
		else
			val = getColAttributeBoolean(column, 9); // SQL_DESC_FIXED_PREC_SCALE
		return val;
	}

	@Override
	public int isNullable(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.isNullable(" + column + ")");

		column = resultSet.mapColumn(column);
		int val;
		// Pseudo-columns report columnNoNulls; for real columns the descriptor's nullability code
		// is returned as it is, with no translation.
		if (resultSet.getPseudoCol(column) != null)
			val = columnNoNulls;
		else
			val = theResultDescriptor.isNullable (column);
		return val;
	}

	@Override
	public boolean isSigned(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.isSigned(" + column + ")");

		column = resultSet.mapColumn(column);
		boolean val;
		// The unsigned attribute is negated, so any reply other than 1, including 0, reports the
		// column as signed.
		if (resultSet.getPseudoCol(column) != null)
			val = false;
		else
			val = !getColAttributeBoolean(column, 8); // SQL_DESC_UNSIGNED
		return val;
	}

	@Override
	public int getColumnDisplaySize(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.getColumnDisplaySize(" + column + ")");

		column = resultSet.mapColumn(column);
		int val;

		JdbcOdbcPseudoCol c = resultSet.getPseudoCol(column);

		if (c != null)
			val = c.getColumnDisplaySize();
		else
			val = getColAttribute(column, 6); // SQL_DESC_DISPLAY_SIZE
		return val;
	}

	@Override
	public String getColumnLabel(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.getColumnLabel(" + column + ")");

		// Label, name, type and type name translate the index with reverseMap, while the other
		// attribute methods here use mapColumn.
		column = resultSet.reverseMap(column);
		String val;
		JdbcOdbcPseudoCol c = resultSet.getPseudoCol(column);

		// Asks with truncate false, unlike getColumnTypeName, which goes through the two-argument
		// overload and so passes true.
		if (c != null)
			val = c.getColumnLabel();
		else
			val = getColAttributeString(column, 18, false); // SQL_DESC_LABEL
		return val;
	}

	@Override
	public String getColumnName(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.getColumnName(" + column + ")");

		column = resultSet.reverseMap(column);
		String val;
		JdbcOdbcPseudoCol c = resultSet.getPseudoCol(column);
		// A pseudo-column's name is its label; no separate name is kept for it.
		if (c != null)
			val = c.getColumnLabel();
		else
			val = theResultDescriptor.getColumnName(column);
		return val;

	}

	@Override
	public String getSchemaName(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.getSchemaName(" + column + ")");

		column = resultSet.mapColumn(column);
		// A pseudo-column has no schema of its own, so the schema of result column 1 is reported
		// in its place; getTableName and getCatalogName substitute column 1 the same way.
		if (resultSet.getPseudoCol(column) != null)
			column = 1;

		return getColAttributeString(column, 16, false); // SQL_DESC_SCHEMA_NAME
	}

	@Override
	public int getPrecision(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.getPrecision(" + column + ")");

		column = resultSet.mapColumn(column);
		int val;
		JdbcOdbcPseudoCol c = resultSet.getPseudoCol(column);

		// A pseudo-column's precision is its display size less one; for example, a display size of
		// 11 gives a precision of 10.
		if (c != null)
			val = c.getColumnDisplaySize()-1;
		else {
			// The owner statement's fixed type for the column is checked before the descriptor is
			// read; for -392 the reported precision is 0.
			if (resultSet.getOwnerStatement().getColFixedType(column) == -392)
    			// variable decimal columns have no defined precision
    			val = JDBC_UNDEFINED_PRECISION;
    		else
    			val=theResultDescriptor.getPrecision(column);
		}
		return val;
	}

	@Override
	public int getScale(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.getScale(" + column + ")");

		column = resultSet.mapColumn(column);
		int val;
		if (resultSet.getPseudoCol(column) != null)
			val=0;
		else {
			// Pseudo-columns report scale 0, and columns of either fixed type report -127 instead
			// of the descriptor's scale.
			int fixedType = resultSet.getOwnerStatement().getColFixedType(column);
    		if  (fixedType == -392 || fixedType == -394)
    			// variable and fixed decimal columns have no defined scale
    			val = JDBC_UNDEFINED_SCALE;
    		else
    			val=theResultDescriptor.getScale(column);
		}
		return val;
	}

	@Override
	public String getTableName(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.getTableName(" + column + ")");

		column = resultSet.mapColumn(column);
		if (resultSet.getPseudoCol(column) != null)
			column = 1;

		return getColAttributeString(column, 15, false); // SQL_DESC_TABLE_NAME
	}

	@Override
	public String getCatalogName(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.getCatalogName(" + column + ")");

		column = resultSet.mapColumn(column);
		if (resultSet.getPseudoCol(column) != null)
			column = 1;

		return getColAttributeString(column, 17, false); // SQL_DESC_CATALOG_NAME
	}

	@Override
	public int getColumnType(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.getColumnType(" + column + ")");

		column = resultSet.reverseMap(column);
		int val;
		JdbcOdbcPseudoCol c = resultSet.getPseudoCol(column);
		if (c != null)
			val = c.getColumnType();
		else
			val = OdbcDef.odbcTypeToJdbc(resultSet.getColumnType(column));
		return val;
	}

	@Override
	public String getColumnTypeName(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.getColumnTypeName(" + column + ")");

		column = resultSet.reverseMap(column);
		String val;
		JdbcOdbcPseudoCol c = resultSet.getPseudoCol(column);
		if (c != null)
			val = c.getColumnTypeName();
		else
			val = getColAttributeString(column, 14); // SQL_DESC_TYPE_NAME
		return val;
	}

	@Override
	public boolean isReadOnly(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.isReadOnly(" + column + ")");

		column = resultSet.mapColumn(column);
		boolean val;
		// One updatable attribute drives three methods: 0 means read-only, 1 definitely writable
		// and 2 writable. Pseudo-columns are read-only and never writable.
		if (resultSet.getPseudoCol(column) != null)
			val = true;
		else
			val = getColAttribute(column, 10) == 0; // SQL_DESC_UPDATABLE
		return val;
	}

	@Override
	public boolean isWritable(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.isWritable(" + column + ")");

		column = resultSet.mapColumn(column);
		boolean val;
		if (resultSet.getPseudoCol(column) != null)
			val = false;
		else
			val = getColAttribute(column, 10) == 2; // SQL_DESC_UPDATABLE
		return val;
	}

	@Override
	public boolean isDefinitelyWritable(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.isDefinitelyWritable(" + column + ")");

		column = resultSet.mapColumn(column);
		boolean val;
		if (resultSet.getPseudoCol(column) != null)
			val = false;
		else
			val = getColAttribute(column, 10) == 1; // SQL_DESC_UPDATABLE
		return val;
	}

	/**
	 * Clears the result set's warnings first, so only a warning from this call remains. When the
	 * driver call raises JdbcOdbcSQLWarning, the attribute still arrives as the warning's
	 * BigDecimal value; that value becomes the result and the converted warning is attached to the
	 * result set.
	 */
	protected int getColAttribute(int column, int ordinal) throws SQLException {
		int rc;

		resultSet.clearWarnings();
		try {
			rc = odbcApi.SQLColAttributes(hStmt, column, ordinal);
		} catch (JdbcOdbcSQLWarning w) {
			rc = ((BigDecimal) w.value).intValue();
			resultSet.setWarning(JdbcOdbc.convertWarning(w));
		}
		return rc;
	}

	protected boolean getColAttributeBoolean(int column, int ordinal)
			throws SQLException {
		int ret;

		ret = getColAttribute(column, ordinal);

		boolean result = false;
		// Only exactly 1 is true; 0, 2 or a negative reply all give false.
		if (ret == 1) // SQL_TRUE
			result = true;
		return result;
	}

	protected String getColAttributeString(int column, int ordinal)
			throws SQLException {
		return getColAttributeString(column, ordinal, true);
	}

	protected String getColAttributeString(int column, int ordinal, boolean truncate)
			throws SQLException {
		// Handles warnings the same way as getColAttribute, except that the warning's value is
		// cast to String and returned as the result.
		String ret = "";

		resultSet.clearWarnings();
		try {
			ret = odbcApi.SQLColAttributesString(hStmt, column, ordinal, truncate);
		} catch (JdbcOdbcSQLWarning w) {
			ret = (String) w.value;
			resultSet.setWarning(JdbcOdbc.convertWarning(w));
		}
		return ret;
	}

	@Override
	public String  getColumnClassName(int column) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ResultSetMetaData.getColumnClassName(" + column + ")");

		String result = null;
		// Passes the caller's unmapped column, because getColumnType applies reverseMap itself.
		// Types not listed, such as NVARCHAR, leave the result null. TINYINT and SMALLINT widen to
		// Integer, and LONGVARBINARY and LONGVARCHAR report Blob and Clob.
		switch (getColumnType(column)) {

			case Types.TIMESTAMP:     result = "java.sql.Timestamp"; break;
			case Types.VARCHAR:       result = "java.lang.String"; break;
			case Types.CHAR:          result = "java.lang.String"; break;
			case Types.DATE:          result ="java.sql.Date"; break;
			case Types.TIME:          result = "java.sql.Time"; break;
			case Types.ROWID:         result = "java.sql.RowId"; break;
			case Types.DECIMAL:       result = "java.math.BigDecimal"; break;
			case Types.NUMERIC:       result = "java.math.BigDecimal"; break;
			case Types.DOUBLE:        result = "java.lang.Double"; break;
			case Types.FLOAT:         result = "java.lang.Double"; break;
			case Types.REAL:          result = "java.lang.Float"; break;
			case Types.BINARY:        result = "[B"; break;
			case Types.VARBINARY:     result = "[B"; break;
			case Types.BIGINT:        result ="java.lang.Long";		 break;
			case Types.INTEGER:       result = "java.lang.Integer"; break;
			case Types.TINYINT:       result = "java.lang.Integer"; break;
			case Types.SMALLINT:      result ="java.lang.Integer"; break;
			case Types.BIT:           result = "java.lang.Boolean"; break;
			case Types.BLOB:          result = "java.sql.Blob";  break;
			case Types.LONGVARBINARY: result = "java.sql.Blob";  break;
			case Types.CLOB:          result = "java.sql.Clob";  break;
			case Types.LONGVARCHAR:   result = "java.sql.Clob";  break;
			case Types.NCLOB:         result = "java.sql.NClob"; break;
			case Types.LONGNVARCHAR:  result = "java.sql.NClob"; break;
		}

		return result;
	}

	 @Override
	 public boolean isWrapperFor (Class<?> iface) throws SQLException {
			// Reports no wrapped interfaces, in line with unwrap, which always throws with
			// SQLState IM001.
			return false;
		}

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new SQLException("Driver does not support this function", "IM001");
	}
}
