/*
 * Runs stored-procedure calls over ODBC, adding output parameters to the prepared statement it
 * extends. registerOutParameter stores each parameter's SQL type and scale, marks it as output,
 * and binds either an ODBC buffer or, for cursor types, a separate cursor statement handle.
 * execute runs the call and then readies those cursor statements. Getters read values back through
 * getObjectInternal, which fetches from the bound buffer or the cursor and records in
 * lastParameterNull whether the value was NULL, for wasNull to report. Batches with output
 * parameters are refused, and every parameter addressed by name throws with state S1C00.
 */
package com.zensavik.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.BatchUpdateException;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLType;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

/**
 * Parameter storage (boundParams, pBoundParams, numParams, currentNumParams) and the ODBC handles
 * are inherited from the parent, since none is declared here; this class adds only the output
 * side.
 */
public class JdbcOdbcCallableStatement
	extends JdbcOdbcPreparedStatement
	implements ZensaVikCallableStatement
{

	// Was the value for the last parameter accessed for a getter NULL?
	private boolean	lastParameterNull;

	// Internal constructor.
	protected JdbcOdbcCallableStatement()
	{
		// Only the parent's no-argument setup runs, leaving lastParameterNull at its default
		// false.
		super();
	}

	// Public constructor
	public JdbcOdbcCallableStatement(ZensaVikConnection conn,
			String proc) throws SQLException
	{
		// The call text goes to the prepared-statement parent; because the flag starts false,
		// wasNull before any getter reports false.
		super(conn,proc);
		lastParameterNull = false;
	}

	// Register an output parameter with the given return type
	public synchronized void registerOutParameter(int paramNumber, int retType)
			throws SQLException
	{
		// Scale 0 is passed on to the three-argument form, which supplies the default size.
		registerOutParameter(paramNumber, retType, 0);
	}

	// Register an output parameter with the given return type, using a
	// default size of 65536 that is not scaled for character types
	public synchronized void registerOutParameter(int paramNumber, int retType,
			int scale) throws SQLException
	{
		// Passing sizeInChars true skips the character doubling, so 65536 is bound as given; -1
		// marks a plain parameter, not an index table.
		registerOutParameter(paramNumber, retType, scale,
				65536, true, -1);
	}

	// Register an output parameter with the given return type. For character
	// types the size is doubled before binding.
	public synchronized void registerOutParameter(int paramNumber, int retType,
			int scale, int size) throws SQLException
	{
		// Here sizeInChars is false, so a VARCHAR registered with size 100 is bound with size 200.
		registerOutParameter(paramNumber, retType, scale, size, false, -1);
	}

	/**
	 * Shared by every index-based registration path; plsqlTableRows is -1 for ordinary parameters
	 * and the row count for tables coming from registerIndexTableOutParameter.
	 */
	private void registerOutParameter(int paramNumber, int retType, int scale,
			int size, boolean sizeInChars, int plsqlTableRows)
			throws SQLException
	{
		if (paramNumber < 1) {
			throw new SQLException("Invalid parameter index", "S1093");
		}
		// Storage is grown first and the index then checked against currentNumParams, so an index
		// the statement cannot hold fails with S1C00 rather than an array error.
		checkAndGrowParameterStorage(paramNumber);
		if (paramNumber > currentNumParams) {
			throw new SQLException("Driver not capable", "S1C00");
		}

		// Type -14 is registered as the cursor type -10
		if (retType == -14) {
			retType = -10;
		}
		// The normalized type is stored here, so getSqlType later returns the value that
		// getObject, getCursor and getObjectInternal switch on.
		setSqlType(paramNumber, retType);
		boundParams[paramNumber - 1].scale = scale;
		// Set the mode to output or inout
		setOutputParameter(paramNumber, true);

		// Both -10 and the standard REF_CURSOR take the cursor path.
		boolean isCursor = retType == -10
				|| retType == java.sql.Types.REF_CURSOR;

		if (isCursor) {
			// A cursor statement is allocated for this parameter, and its handle is bound in place
			// of a data buffer; execute and getCursor use it later.
			allocCursorStmtIfCursor(paramNumber);
			int otype = OdbcDef.jdbcTypeToOdbc(retType);

			odbcApi.SQLBindOutParameter(hStmt.getValue(), paramNumber, otype, 0,
					boundParams[paramNumber - 1].getODBCCursorStatementHandle());
		} else {
			// Character sizes are doubled so that ODBC gets the length in
			// bytes.
			if (!sizeInChars) {
				// Only these four character types are doubled; binary, numeric and other sizes
				// pass through unchanged.
				switch (retType) {
				case Types.NCHAR:
				case Types.NVARCHAR:
				case Types.CHAR:
				case Types.VARCHAR:
					size *= 2;
					break;
				}
			}
			// Non-cursor values go into the shared buffer pBoundParams, which getOutParameter and
			// getOutParameterArray read after execution.
			odbcApi.SQLBindOutParameter(hStmt.getValue(), pBoundParams
					.getValue(), paramNumber, OdbcDef.jdbcTypeToOdbc(retType),
					scale, size, plsqlTableRows);
		}
	}

	/**
	 * Each cursor statement is closed along with its cursor before the parent releases its own
	 * resources.
	 */
	public synchronized void close() throws SQLException
	{
		closeRefCursor(true);
		super.close();
	}

	public synchronized boolean execute() throws SQLException
	{
		// close any active cursor statements
		closeRefCursor();

		// The call itself runs in the parent; the cursor setup below happens only if it returns
		// rather than throws.
		boolean res = super.execute();

		// Prepare the cursor statements bound to output parameters
		if (boundParams != null)
		{
			for (int i = 0; i < boundParams.length; i++)
			{
				// Only entries allocated for cursor types hold a cursor statement; the rest return
				// null and are skipped.
				JdbcOdbcStatement rCursor = boundParams[i].getCursorStatement();
				if (rCursor != null)
				{
					// The cursor statement was never executed on its own, so its columns are read
					// and its flags set by hand; this lets getResultSet(true) in getCursor return
					// rows.
					rCursor.initCols();
					rCursor.setExecuted(true);
					rCursor.setHasResultSet(true);
					rCursor.setMoreResults(true);
				}

			}
		}
		// The result is the parent's, unaffected by any cursor parameters.
		return res;
	}

	// Active ref cursors are closed before any further execution.
	private void closeRefCursor() throws SQLException
	{
		// Closes only the open cursors and keeps the cursor statements allocated and bound for the
		// next execute.
		closeRefCursor(false);
	}

	private void closeRefCursor(boolean closeStatement) throws SQLException
	{
		// boundParams can be null before any parameter storage exists, and then there is nothing
		// to close.
		if (boundParams != null)
		{
			for (int i = 0; i < boundParams.length; i++)
			{
				JdbcOdbcStatement rCursor = boundParams[i].getCursorStatement();
				if (rCursor != null)
				{
					// closeCursor runs for every cursor; close passes true so the statements
					// themselves are also closed before the parent shuts down.
					rCursor.closeCursor();

					if (closeStatement)
					{
						rCursor.close();
					}
				}
			}
		}
	}

	/**
	 * Not synchronized; it returns the flag left by whichever getter ran last, so any getter call
	 * between the read and wasNull changes the answer.
	 */
	public boolean wasNull() throws SQLException
	{
		return lastParameterNull;
	}

	public synchronized String getString(int paramNumber) throws SQLException
	{
		// getObjectInternal both fetches the value and sets the null flag, so a NULL parameter
		// returns null and wasNull reports true.
		Object data = getObjectInternal(paramNumber);
		if (data == null) {
			return null;
		}

		// A LOB locator is not text: CLOB and NCLOB values are re-read through getClob or getNClob
		// and their content converted, while a BLOB locator fails with 07006.
		if (InOutParamUtil.isLob(data)) {

			OdbcLobId theLobId = InOutParamUtil.getOdbcLobId(data);

			if (theLobId.isClob()) {
				return InOutParamUtil.convertToString(getClob(paramNumber), this);
			} else if (theLobId.isNClob()) {
				return InOutParamUtil.convertToString(getNClob(paramNumber), this);
			} else {
				throw new SQLException("Restricted data type attribute violation", "07006");
			}
		} else {
			// Any other value, numbers and dates included, is returned in its toString form.
			return data.toString();
		}
	}

	public boolean getBoolean(int paramNumber) throws SQLException
	{
		Object data = getObjectInternal(paramNumber);
		if (data == null) {
			// A NULL parameter reads as false; wasNull tells it apart from a stored false.
			return false;
		}

		return InOutParamUtil.getBoolean(data);
	}

	/**
	 * Range checks stack on getInt, which stacks on getLong, so 300 passes getInt but fails here
	 * with 22003, and NULL yields 0 through the chain.
	 */
	public byte getByte(int paramNumber) throws SQLException
	{
		int value = getInt(paramNumber);
		if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE) {
			return (byte) value;
		} else {
			throw new SQLException("Numeric value out of range", "22003");
		}
	}

	/**
	 * Same pattern as getByte: 40000 exceeds Short.MAX_VALUE 32767 and is rejected with 22003.
	 */
	public short getShort(int paramNumber) throws SQLException
	{
		int value = getInt(paramNumber);
		if (value >= Short.MIN_VALUE && value <= Short.MAX_VALUE) {
			return (short) value;
		} else {
			throw new SQLException("Numeric value out of range", "22003");
		}
	}

	/**
	 * A long of 3000000000 exceeds Integer.MAX_VALUE and raises 22003 instead of wrapping to a
	 * negative int.
	 */
	public int getInt(int paramNumber) throws SQLException
	{
		long value = getLong(paramNumber);
		if ((value >= Integer.MIN_VALUE) && (value <= Integer.MAX_VALUE)) {
			return (int) value;
		} else {
			throw new SQLException("Numeric value out of range", "22003");
		}
	}

	public long getLong(int paramNumber) throws SQLException
	{
		// verifyNumberType runs before the fetch, so if it throws, lastParameterNull keeps the
		// value from the previous getter; NULL returns 0L.
		verifyNumberType(paramNumber);
		Object data = getObjectInternal(paramNumber);
		if (data == null) {
			return 0L;
		}

		return InOutParamUtil.getLong(data);
	}

	/**
	 * getFloat and getDouble follow getLong: type check, fetch, 0 for NULL, then conversion in
	 * InOutParamUtil.
	 */
	public float getFloat(int paramNumber) throws SQLException
	{
		verifyNumberType(paramNumber);
		Object data = getObjectInternal(paramNumber);
		if (data == null) {
			return 0.0F;
		}

		return InOutParamUtil.getFloat(data);
	}

	public double getDouble(int paramNumber) throws SQLException
	{
		verifyNumberType(paramNumber);
		Object data = getObjectInternal(paramNumber);
		if (data == null) {
			return 0.0;
		}

		return InOutParamUtil.getDouble(data);
	}

	public BigDecimal getBigDecimal(int paramNumber, int scale)
			throws SQLException
	{
		BigDecimal bd = getBigDecimal(paramNumber);
		if (bd == null) {
			return null;
		} else {
			// Rounds half to even: at scale 2, 2.345 becomes 2.34 and 2.355 becomes 2.36; a NULL
			// value stays null instead of being rescaled.
			return bd.setScale(scale, BigDecimal.ROUND_HALF_EVEN);
		}
	}

	public byte[] getBytes(int paramNumber) throws SQLException
	{
		// verifyBinaryType is checked before the fetch; a BLOB locator is re-read via getBlob and
		// its bytes copied out, while any other LOB kind fails with 07006.
		verifyBinaryType(paramNumber);
		Object data = getObjectInternal(paramNumber);
		if (data == null) {
			return null;
		}

		if (InOutParamUtil.isLob(data)) {

			OdbcLobId theLobId = InOutParamUtil.getOdbcLobId(data);

			if (theLobId.isBlob()) {
				return InOutParamUtil.convertToBytes(getBlob(paramNumber), this);
			} else {
				throw new SQLException("Restricted data type attribute violation", "07006");
			}
		} else {
			return InOutParamUtil.getBinary(data);
		}
	}

	/**
	 * getDate, getTime and getTimestamp return null for NULL and otherwise let InOutParamUtil
	 * convert the fetched value.
	 */
	public java.sql.Date getDate(int paramNumber) throws SQLException
	{
		Object data = getObjectInternal(paramNumber);
		if (data == null) {
			return null;
		}

		return InOutParamUtil.getDate(data);
	}

	public Time getTime(int paramNumber) throws SQLException
	{
		Object data = getObjectInternal(paramNumber);
		if (data == null) {
			return null;
		}

		return InOutParamUtil.getTime(data);
	}

	public Timestamp getTimestamp(int paramNumber) throws SQLException
	{
		Timestamp null_value = null;
		Object data = getObjectInternal(paramNumber);
		if (data == null)
			return null_value;

		return InOutParamUtil.getTimestamp(data);
	}

	/**
	 * Requires the stored type to be -10 or REF_CURSOR; it sets the null flag itself, because
	 * getObjectInternal calls it for -10 parameters as well as users calling it directly.
	 */
	public synchronized ResultSet getCursor(int paramNumber) throws SQLException
	{
		ResultSet rs = null;

		int type = getSqlType(paramNumber);

		// -10 is the cursor type
		if ((type != -10)
				&& (type != java.sql.Types.REF_CURSOR)) {
			throw new SQLException("Cannot use getCursor to retrieve this field type", "07006");
		}

		// cStmt is null when no cursor statement was allocated for this slot; the result is then
		// null and wasNull reports true.
		if (boundParams[paramNumber - 1].cStmt != null) {
			rs = boundParams[paramNumber - 1].cStmt.getResultSet(true);
		}

		if (rs == null) {
			lastParameterNull = true;
		} else {
			lastParameterNull = false;
		}

		return rs;
	}

	/**
	 * Named cursor access is unsupported, as with every String-named method in this class.
	 */
	public ResultSet getCursor(String paramName) throws SQLException
	{

		throw new SQLException("Driver not capable", "S1C00");
	}

	/**
	 * Central fetch for the scalar getters; the parameter must have been registered as output,
	 * otherwise an SQLException with no SQLState is thrown.
	 */
	private Object getObjectInternal(int paramNumber) throws SQLException
	{
		if (!isOutputParameter(paramNumber)) {
			throw new SQLException("Parameter " + paramNumber
					+ " is not an OUTPUT parameter");
		}

		Object value = null;

		// Only the stored type -10 is read through getCursor; all other stored types are read from
		// pBoundParams through the ODBC layer using the connection handle.
		if (getSqlType(paramNumber) == -10) {
			// Cursor parameters are read through their result set
			value = getCursor(paramNumber);
		} else {
			value = odbcApi.getOutParameter(gethDbc(), pBoundParams.getValue(),
					paramNumber);
		}
		// The flag is updated on each fetch, so every getter built on this method updates what
		// wasNull returns.
		if (value == null) {
			lastParameterNull = true;
		} else {
			lastParameterNull = false;
		}

		return value;
	}

	/**
	 * Chooses a typed getter from the type stored at registration, so the boxed class follows that
	 * type: TINYINT and SMALLINT come back as Integer, FLOAT and REAL as Float, LONGNVARCHAR as
	 * NClob, and NCHAR or NVARCHAR as String.
	 */
	public Object getObject(int paramNumber) throws SQLException
	{

		int type;
		type = getSqlType(paramNumber);

		switch (type) {
		case Types.LONGNVARCHAR: {
			return getNClob(paramNumber);
		}
		case Types.NCHAR:
		case Types.NVARCHAR: {
			return getNString(paramNumber);
		}
		case -10: // cursor
		case Types.REF_CURSOR: {
			return getCursor(paramNumber);
		}
		case Types.ROWID: {
			return getRowId(paramNumber);
		}
		case Types.BIT:
		case Types.BOOLEAN: {
			return Boolean.valueOf(getBoolean(paramNumber));
		}
		case Types.TINYINT:
		case Types.INTEGER:
		case Types.SMALLINT: {
			return Integer.valueOf(getInt(paramNumber));
		}
		case Types.BIGINT: {
			return Long.valueOf(getLong(paramNumber));
		}
		case Types.LONGVARBINARY:
		case Types.BLOB: {
			return getBlob(paramNumber);
		}
		case Types.VARBINARY:
		case Types.BINARY: {
			return getBytes(paramNumber);
		}
		case Types.LONGVARCHAR:
		case Types.CHAR:
		case Types.VARCHAR: {
			return getString(paramNumber);
		}
		case Types.NUMERIC:
		case Types.DECIMAL: {
			return getBigDecimal(paramNumber);
		}
		case Types.FLOAT:
		case Types.REAL: {
			return Float.valueOf(getFloat(paramNumber));
		}
		case Types.DOUBLE: {
			return Double.valueOf(getDouble(paramNumber));
		}
		case Types.DATE: {
			return getDate(paramNumber);
		}
		case Types.TIME: {
			return getTime(paramNumber);
		}
		case Types.TIMESTAMP: {
			return getTimestamp(paramNumber);
		}
		case Types.CLOB: {
			return getClob(paramNumber);
		}
		case Types.NCLOB: {
			return getNClob(paramNumber);
		}
		// Types with no branch, such as ARRAY or STRUCT, fail with S1C00.
		default: {
			throw new SQLException("Driver not capable", "S1C00");
		}
		}
	}

	/**
	 * Fetches the value only to test it for null, which also updates lastParameterNull.
	 */
	protected boolean isNull(int paramNumber) throws SQLException
	{
		return getObjectInternal(paramNumber) == null;
	}

	/**
	 * getConnection is cast to ZensaVikConnection, the type allocCursorStatement takes; a
	 * connection of another class raises ClassCastException.
	 */
	protected void allocCursorStmtIfCursor(int paramIndex) throws SQLException
	{
		boundParams[paramIndex - 1]
				.allocCursorStatement((ZensaVikConnection) getConnection());
	}

	/**
	 * NULL returns null; any other value is converted by InOutParamUtil.
	 */
	public BigDecimal getBigDecimal(int paramNumber) throws SQLException
	{
		if (!isOutputParameter(paramNumber)) {
			throw new SQLException("Parameter " + paramNumber
					+ " is not an OUTPUT parameter");
		}

		Object data = getObjectInternal(paramNumber);
		if (data == null) {
			return null;
		}

		return InOutParamUtil.getBigDecimal(data);
	}

	/**
	 * Type maps, REF and ARRAY values are unsupported and raise S1C00.
	 */
	public Object getObject(int paramNumber, java.util.Map typeMap)
			throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public java.sql.Ref getRef(int paramNumber) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	/**
	 * getBlob, getClob and getNClob all go through getLobHelper with the matching type constant.
	 */
	public java.sql.Blob getBlob(int paramNumber) throws SQLException
	{
		return (java.sql.Blob) getLobHelper(paramNumber, java.sql.Types.BLOB);
	}

	/**
	 * theColumn carries the parameter index, which goes both into the prefetch record and into the
	 * LOB constructor.
	 */
	private Object getLobHelper(int theColumn, int theType) throws SQLException
	{
		Object data = getObjectInternal(theColumn);

		if (data == null) {
			return null;
		}

		OdbcLobId theLobId = InOutParamUtil.getOdbcLobId(data);

		// The locator checks that it can be read as the requested type before any LOB object is
		// built.
		theLobId.validateConversion(theType);

		// Nothing is prefetched for output parameters: an empty byte array with every length and
		// limit at 0 leaves the LOB object with only the full locator and SQL type taken from
		// theLobId.
		byte[] prefetchedLobData = new byte[0];

		PrefetchedLobData thePrefetched =
			new PrefetchedLobData(prefetchedLobData);
		thePrefetched.theColumn = theColumn;
		thePrefetched.theLobBlockSize = 0;
		thePrefetched.theLobLength = 0;
		thePrefetched.theLobLimit = 0;
		thePrefetched.theDataLength = 0;
		thePrefetched.theLobIdFull_p = theLobId.getTheLobIdFull_p();
		thePrefetched.theSqlType = theLobId.getTheFSqlType();
		
		// The requested type, not the locator's, picks the class; a type other than the three LOB
		// constants fails with S1000.
		switch (theType) {
		case java.sql.Types.BLOB:
			return new ZensaVikBlobImpl(getConnection(), this.gethDbc(), theColumn, odbcApi, thePrefetched);
		case java.sql.Types.CLOB:
			return new ZensaVikClobImpl(getConnection(), this.gethDbc(), theColumn, odbcApi, thePrefetched);
		case java.sql.Types.NCLOB:
			return new ZensaVikNClobImpl(getConnection(), this.gethDbc(), theColumn, odbcApi, thePrefetched);
		default:
			throw new SQLException("Unexpected type: " + theType, "S1000");
		}
	}

	public Clob getClob(int paramNumber) throws SQLException
	{
		return (java.sql.Clob) getLobHelper(paramNumber, java.sql.Types.CLOB);
	}

	public Array getArray(int paramNumber) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	/**
	 * Calendar-based date and time getters are unsupported and raise S1C00 instead of ignoring the
	 * calendar.
	 */
	public java.sql.Date getDate(int paramNumber, Calendar calendar)
			throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public Time getTime(int paramNumber, Calendar calendar) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public Timestamp getTimestamp(int paramNumber, Calendar calendar)
			throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	/**
	 * Registration with a user-defined type name is not supported.
	 */
	public void registerOutParameter(int paramNumber, int sqlType,
			String typeName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	/**
	 * From here on, each method that names a parameter by String throws with state S1C00; only
	 * index-based access works.
	 */
	public void registerOutParameter(String paramName, int sqlType)
			throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void registerOutParameter(String paramName, int sqlType, int scale)
			throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void registerOutParameter(String paramName, int sqlType,
			String typeName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public java.net.URL getURL(int paramNumber) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setURL(String paramName, java.net.URL val) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setNull(String paramName, int sqlType) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setBoolean(String paramName, boolean x) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setByte(String paramName, byte x) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setShort(String paramName, short x) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setInt(String paramName, int x) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setLong(String paramName, long x) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setFloat(String paramName, float x) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setDouble(String paramName, double x) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setBigDecimal(String paramName, BigDecimal x)
			throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setString(String paramName, String x) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setBytes(String paramName, byte[] x) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setDate(String paramName, java.sql.Date x) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setTime(String paramName, Time x) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setTimestamp(String paramName, Timestamp x) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setAsciiStream(String paramName, java.io.InputStream x,
			int length) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setBinaryStream(String paramName, java.io.InputStream x,
			int length) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setObject(String paramName, Object x, int targetSqlType,
			int scale) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setObject(String paramName, Object x, int targetSqlType)
			throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setObject(String paramName, Object x) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setCharacterStream(String paramName, java.io.Reader rdr,
			int length) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setDate(String paramName, java.sql.Date x, Calendar cal)
			throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setTime(String paramName, Time x, Calendar cal)
			throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setTimestamp(String paramName, Timestamp x, Calendar cal)
			throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public void setNull(String paramName, int sqlType, String typeName)
			throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public String getString(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public boolean getBoolean(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public byte getByte(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public short getShort(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public int getInt(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public long getLong(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public float getFloat(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public double getDouble(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public byte[] getBytes(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public java.sql.Date getDate(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public Time getTime(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public Timestamp getTimestamp(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public Object getObject(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public BigDecimal getBigDecimal(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public Object getObject(String paramName, java.util.Map typeMap)
			throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public java.sql.Ref getRef(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public java.sql.Blob getBlob(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public java.sql.Clob getClob(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public java.sql.Array getArray(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public java.sql.Date getDate(String paramName, Calendar cal)
			throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public Time getTime(String paramName, Calendar cal) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public Timestamp getTimestamp(String paramName, Calendar cal)
			throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	public java.net.URL getURL(String paramName) throws SQLException
	{
		throw new SQLException("Driver not capable", "S1C00");
	}

	/**
	 * validateParams runs first, so a batch with any output parameter is rejected before the
	 * parent sends anything.
	 */
	public synchronized int[] executeBatch() throws SQLException,
			BatchUpdateException
	{
		validateParams();
		return super.executeBatch();
	}

	/**
	 * Collects output indexes in ascending order; with outputs at 2 and 4 the message lists "2 4
	 * ", and the exception carries state S1000 and no update counts.
	 */
	private void validateParams() throws BatchUpdateException
	{
		boolean anyOutput = false;
		StringBuilder params = new StringBuilder(2 * 64);
		// Runs from 1 through numParams inclusive, matching the 1-based parameter numbering.
		for (int i = 1; i <= numParams; i++) {
			if (isOutputParameter(i)) {
				anyOutput = true;
				params = params.append(i);
				params.append(" ");
			}
		}
		if (anyOutput) {
			throw new BatchUpdateException("Batch command failed: IN OUT/OUT "
					+ "parameters " + params.toString()
					+ " not allowed", "S1000", null);
		}
	}

	/**
	 * Reads an index-table output as an array whose elements are converted to elemType; the
	 * parameter must be an output, as registerIndexTableOutParameter makes it.
	 */
	public Object getPlsqlIndexTable(int idx, Class<?> elemType)
			throws SQLException
	{
		return getObjectArrayInternal(idx, elemType);
	}

	public Object getPlsqlIndexTable(int idx) throws SQLException
	{
		return getObjectArrayInternal(idx);
	}

	/**
	 * Unlike getObjectInternal, the array readers never touch lastParameterNull, so wasNull stays
	 * unchanged after them.
	 */
	private Object getObjectArrayInternal(int idx) throws SQLException
	{
		if (!isOutputParameter(idx)) {
			throw new SQLException("Parameter " + idx
					+ " is not an OUTPUT parameter");
		}

		// The raw element array comes from the bound buffer and is converted according to the SQL
		// type stored at registration.
		Object[] output = odbcApi.getOutParameterArray(pBoundParams.getValue(), idx);
		return InOutParamUtil.getOutParameterArray(output,
				getSqlType(idx));
	}

	private Object getObjectArrayInternal(int idx, Class<?> elemType)
			throws SQLException
	{
		if (!isOutputParameter(idx)) {
			throw new SQLException("Parameter " + idx
					+ " is not an OUTPUT parameter");
		}

		Object[] output = odbcApi.getOutParameterArray(pBoundParams.getValue(), idx);
		return InOutParamUtil.getOutParameterArray(output,
				getSqlType(idx), elemType);
	}

	/**
	 * Long and LOB element types cannot be table elements and cursor type -10 is refused; every
	 * other type goes through the common registration, with character sizes doubled and nrows as
	 * the table row count.
	 */
	public synchronized void registerIndexTableOutParameter(int idx, int nrows,
			int elemType, int size) throws SQLException
	{
		switch (elemType) {
		case Types.LONGNVARCHAR:
		case Types.LONGVARBINARY:
		case Types.LONGVARCHAR:
		case Types.BLOB:
		case Types.CLOB:
		case Types.NCLOB: {
			String s = "Invalid PL/SQL Index Table element type";
			throw new SQLException(s, "S1C00");
		}
		case -10: { // cursor
			throw new SQLException("Driver not capable", "S1C00");
		}
		default: {
			registerOutParameter(idx, elemType, 0, size, false, nrows);
			break;
		}
		}
	}

	/**
	 * Character and national-character stream readers are unsupported and throw
	 * SQLFeatureNotSupportedException, a subclass of SQLException, with state S1C00.
	 */
	public java.io.Reader getCharacterStream(int paramIndex) throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public java.io.Reader getCharacterStream(String paramName)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public java.io.Reader getNCharacterStream(int paramIndex)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public java.io.Reader getNCharacterStream(String paramName)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	/**
	 * Handled by getLobHelper like getClob, but with type NCLOB.
	 */
	public NClob getNClob(int paramIndex) throws SQLException
	{
		return (java.sql.NClob) getLobHelper(paramIndex, java.sql.Types.NCLOB);
	}

	public NClob getNClob(String paramName) throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	/**
	 * National strings take the getString path, which already handles NCLOB locators.
	 */
	public String getNString(int paramIndex) throws SQLException
	{
		return getString(paramIndex);
	}

	public String getNString(String paramName) throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	/**
	 * The row id is read as a string and wrapped in RowIdImpl; NULL gives null.
	 */
	public RowId getRowId(int parameterIndex) throws SQLException
	{

		String ret = getString(parameterIndex);

		if (ret == null) {
			return null;
		}

		return new RowIdImpl(ret);
	}

	public RowId getRowId(String parameterName) throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public SQLXML getSQLXML(int paramIndex) throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public SQLXML getSQLXML(String paramName) throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setAsciiStream(String paramName, InputStream paramInputStream,
			long paramLong) throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setAsciiStream(String paramName, InputStream paramInputStream)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setBinaryStream(String paramName, InputStream paramInputStream,
			long paramLong) throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setBinaryStream(String paramName, InputStream paramInputStream)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setBlob(String paramName, Blob paramBlob) throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setBlob(String paramName, InputStream paramInputStream,
			long paramLong) throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setBlob(String paramName, InputStream paramInputStream)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setCharacterStream(String paramName, Reader paramReader,
			long paramLong) throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setCharacterStream(String paramName, Reader paramReader)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setClob(String paramName, Clob paramClob) throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setClob(String paramName, Reader paramReader, long paramLong)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setClob(String paramName, Reader paramReader)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setNCharacterStream(String paramName, Reader paramReader,
			long paramLong) throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setNCharacterStream(String paramName, Reader paramReader)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setNClob(String paramName, NClob paramNClob)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setNClob(String paramName, Reader paramReader, long paramLong)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setNClob(String paramName, Reader paramReader)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setNString(String paramName, String paramString)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setRowId(String paramName, RowId paramRowId)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	public void setSQLXML(String paramName, SQLXML paramSQLXML)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
	}

	/**
	 * Only ZensaVikCallableStatement is reported as wrapped. Every other interface yields false
	 * here, and unwrap throws for it.
	 */
	public boolean isWrapperFor(Class<?> paramClass) throws SQLException
	{
		boolean retValue = false;

		if (paramClass == ZensaVikCallableStatement.class) {
			retValue = true;
		}

		return retValue;

	}

	/**
	 * The unchecked cast is sound only because the sole accepted class is this statement's own
	 * interface, and the statement itself is returned.
	 */
	@SuppressWarnings("unchecked")
	public <T> T unwrap(Class<T> paramClass) throws SQLException
	{
		T retValue;

		if (paramClass == ZensaVikCallableStatement.class) {
			retValue = (T) this;
		} else {
			throw new SQLException("Object does not wrap anything with requested interface", "");
		}

		return retValue;
	}

	
	/**
	 * Matches the requested class by name, or by identity for primitive classes, and hands off to
	 * the matching typed getter.
	 */
	public <T> T getObject(int parameterIndex, Class<T> type)
			throws SQLException
	{
		try {
			Object ret = null;

			// A null class fails with S1009 before any fetch.
			if (type == null) {
				throw new SQLException("Invalid argument value null", "S1009");
			}

			if (type.getName().equals("java.lang.String")) {
				ret = getString(parameterIndex);
			} else if (type.getName().equals("java.math.BigDecimal")) {
				ret = getBigDecimal(parameterIndex);
			} else if (type.getName().equals("java.lang.Boolean")
					|| type == boolean.class) {
				ret = Boolean.valueOf(getBoolean(parameterIndex));
			} else if (type.getName().equals("java.lang.Byte")
					|| type == byte.class) {
				ret = Byte.valueOf(getByte(parameterIndex));
			} else if (type.getName().equals("java.lang.Short")
					|| type == short.class) {
				ret = Short.valueOf(getShort(parameterIndex));
			} else if (type.getName().equals("java.lang.Integer")
					|| type == int.class) {
				ret = Integer.valueOf(getInt(parameterIndex));
			} else if (type.getName().equals("java.lang.Long")
					|| type == long.class) {
				ret = Long.valueOf(getLong(parameterIndex));
			} else if (type.getName().equals("java.lang.Float")
					|| type == float.class) {
				ret = Float.valueOf(getFloat(parameterIndex));
			} else if (type.getName().equals("java.lang.Double")
					|| type == double.class) {
				ret = Double.valueOf(getDouble(parameterIndex));
			} else if (type.getName().equals("[B")) {
				ret = getBytes(parameterIndex);
			} else if (type.getName().equals("java.sql.Date")) {
				ret = getDate(parameterIndex);
			} else if (type.getName().equals("java.sql.Time")) {
				ret = getTime(parameterIndex);
			} else if (type.getName().equals("java.sql.Timestamp")) {
				ret = getTimestamp(parameterIndex);
			} else if (type.getName().equals("java.sql.Blob")) {
				ret = getBlob(parameterIndex);
			} else if (type.getName().equals("java.sql.Clob")) {
				ret = getClob(parameterIndex);
			} else if (type.getName().equals("java.sql.RowId")) {
				ret = getRowId(parameterIndex);
			} else if (type.getName().equals("java.sql.NClob")) {
				ret = getNClob(parameterIndex);
			} else if (type.getName().equals("java.util.Calendar")) {
				// Calendar takes the timestamp's millisecond instant and then sets the millisecond
				// field from the nanos, so 123456789 nanos gives 123 ms.
				Timestamp theTime = getTimestamp(parameterIndex);

				if (theTime != null) {
					Calendar tempCalendar = Calendar.getInstance();
					tempCalendar.setTimeInMillis(theTime.getTime());
					tempCalendar.set(Calendar.MILLISECOND, theTime.getNanos()
							/ 1000000);
					ret = tempCalendar;
				}
			} else if (type.getName().equals("java.util.Date")) {
				// java.util.Date keeps only the millisecond instant of the timestamp.
				Timestamp theTime = getTimestamp(parameterIndex);

				if (theTime != null) {
					ret = new java.util.Date(theTime.getTime());
				}
			} else if (type.getName().equals("java.math.BigInteger")) {
				// BigInteger is parsed from the trimmed string form; text that is not an integer,
				// such as 12.5, raises NumberFormatException, which is turned into 07006 below.
				String v = getString(parameterIndex);
				if (v != null) {
					ret = new java.math.BigInteger(v.trim());
				}
			} else if (type.getName().equals("java.sql.ResultSet")) {
				ret = getCursor(parameterIndex);
			} else {
				throw new SQLException("Restricted data type attribute violation", "07006");
			}

			// Primitive getters return 0 or false on NULL, so the flag from the last fetch turns
			// those into null instead of a boxed zero.
			return (wasNull() ? null : (T) ret);
		} catch (NumberFormatException e) {
			// A NumberFormatException from any conversion in the try block is reported as 07006,
			// with the original as cause.
			throw new SQLException("Restricted data type attribute violation", "07006", e);
		}

	}

	
	public <T> T getObject(String parameterName, Class<T> type)
			throws SQLException
	{
		throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");

	}

	/**
	 * The SQLType's vendor type number is used as the type code, with scale 0 and the default
	 * unscaled size.
	 */
	public synchronized void registerOutParameter(int parameterIndex,
			SQLType sqlType) throws SQLException
	{
		registerOutParameter(parameterIndex, sqlType.getVendorTypeNumber()
				.intValue(), 0);
	}

	public synchronized void registerOutParameter(int parameterIndex,
			SQLType sqlType, int scale) throws SQLException
	{
		registerOutParameter(parameterIndex, sqlType.getVendorTypeNumber()
				.intValue(), scale);
	}

	/**
	 * Applies the same output-parameter check as executeBatch before the parent's batch with long
	 * update counts.
	 */
	public synchronized long[] executeLargeBatch() throws SQLException
	{
		validateParams();
		return super.executeLargeBatch();
	}
}
