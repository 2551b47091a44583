/*
 * Presents the values a DML statement hands back through its returning parameters as a
 * forward-only, read-only JDBC result set with one virtual row. Cursor state lives in two fetch
 * flags and a row counter, and only next() moves them, so callers must call next() once before
 * reading any column. Every column read goes through getReturnObject. It checks that the set is
 * open and the cursor is on the row, asks the prepared statement for the returned value at that
 * index, and records whether it was null for wasNull(). The typed getters then convert the value
 * through InOutParamUtil, the narrow integer getters range-check against getLong, and LOB locators
 * become Blob, Clob or NClob objects tied to the statement's connection. Closing the statement is
 * noticed lazily: the next validity check closes this set as well, while the label-based,
 * scrolling and update methods are refused with SQLState S1C00.
 */
package com.zensavik.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

/**
 * Implements some methods of ResultSet for DML returning queries
 * 
 */
class DMLReturningResultSet implements ResultSet {
    // set once next() has moved the cursor onto the single row
    private boolean theFirstFetchFlag = false;

    // set once next() has moved the cursor past the single row
    private boolean theLastFetchFlag = false;

    // closed flag
    private boolean theClosedFlag;

    // current row (first row is 1)
    private int theCurrentRow;

    // remember whether last column was null or not
    private boolean theLastColumnNullFlag;
    
    // JdbcOdbc API
    private final JdbcOdbc theOdbcAPI;
    
    // Statement handle
    private final long theHstmt;

    // Statement
    private final JdbcOdbcPreparedStatement theStatement;

    /**
     * Only stores the collaborators. The counter starts at 0 and every flag starts false, so the
     * cursor begins before the row and any column read before next() fails with 24000.
     */
    public DMLReturningResultSet(JdbcOdbcPreparedStatement statement,
                                 JdbcOdbc odbcAPI,
                                 long hStmt) {
        this.theStatement = statement;
        this.theOdbcAPI = odbcAPI;
        this.theHstmt = hStmt;
    }

    /**
     * Unsupported method - only TYPE_FORWARD_ONLY is supported
     */
    @Override
    public boolean absolute(int row) throws SQLException {
        // Refused for every argument, even absolute(1) on this one-row set; only next() and
        // relative(1) move the cursor.
        throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY",
                               "S1C00");
    }

    /**
     * Unsupported method - only TYPE_FORWARD_ONLY is supported
     */

    @Override
    public void afterLast() throws SQLException {
        throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY",
                               "S1C00");
    }

    /**
     * Unsupported method - only TYPE_FORWARD_ONLY is supported
     */

    @Override
    public void beforeFirst() throws SQLException {
        throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY",
                               "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void cancelRowUpdates() throws SQLException {
        // Uses the same forward-only message and S1C00 state as the scrolling methods, although
        // this is an update operation.
        throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY",
                               "S1C00");
    }

    /**
     * Does nothing Documented solely for JDBC API compatibility Calling this
     * method has no effect
     */
    @Override
    public void clearWarnings() throws SQLException {
    }

    /**
     * Closes this result set
     */
    @Override
    public void close() throws SQLException {
        // Only the first call does any work. Later calls, including the one validateResultSet
        // makes after the statement is closed, find the flag already set and return at once.
        if (!isTheClosedFlag()) {
            // The flag is set before the statement is touched, so any re-entrant close() on this
            // set returns at the check above instead of repeating the work.
            setTheClosedFlag(true);
            
            // close statement if it is set to close on completion
            if (theStatement != null ) {
                // A statement flagged closeOnCompletion is closed together with this set;
                // otherwise the statement is left open.
                if ( theStatement.isCloseOnCompletion( ) ) {
                    theStatement.close(  );
                }
            }
        }
    }

    /**
     * Unsupported method
     */
    @Override
    public void deleteRow() throws SQLException {
        // Row-level writes are refused like the update methods further down, matching
        // CONCUR_READ_ONLY from getConcurrency().
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public int findColumn(String columnName) throws SQLException {
        // No column names are kept, so lookup by name is refused. Callers must use the int-index
        // getters, because every String-label overload in this class is refused too.
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method - only TYPE_FORWARD_ONLY is supported
     */

    @Override
    public boolean first() throws SQLException {
        throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY",
                               "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public Array getArray(int columnIndex) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public Array getArray(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public InputStream getAsciiStream(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the value of the column as a BigDecimal object with the specified
     * number of digits to the right of the decimal point (scale)
     */
    @Override
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        // Reads and converts through the one-argument overload, so the closed check, the cursor
        // check and the null flag are all handled there.
        BigDecimal number = getBigDecimal(columnIndex);
        if (number == null) {
            return null;
        }
        // Rounds half-even: at scale 2, 2.345 becomes 2.34 and 2.355 becomes 2.36. A larger scale
        // pads with zeros, so 1.5 at scale 3 gives 1.500.
        return (number.setScale(scale, BigDecimal.ROUND_HALF_EVEN));
    }

    /**
     * Returns the value of the column as a BigDecimal object
     */
    @Override
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        // A null parameter yields null, and getReturnObject has already set the flag that
        // wasNull() reports. Any other value goes to InOutParamUtil for conversion, whatever type
        // it is stored as.
        Object val = getReturnObject(columnIndex);
        if (val == null) {
            return null;
        }
        return InOutParamUtil.getBigDecimal(val);
    }

    /**
     * Unsupported method
     */
    @Override
    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public BigDecimal getBigDecimal(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public InputStream getBinaryStream(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the value of the column as a Blob object
     */
    @Override
    public Blob getBlob(int columnIndex) throws SQLException {
        // The cast matches the object getLobHelper builds for Types.BLOB. A null column passes
        // through the cast as null.
        return (ZensaVikBlobImpl) getLobHelper(columnIndex, Types.BLOB);
    }

    /**
     * Builds a LOB object for a returned LOB locator. The column value is read through
     * getReturnObject, which applies the cursor checks, unpacked into an OdbcLobId, checked
     * against the requested JDBC type, and wrapped together with the statement's connection, its
     * ODBC connection handle and the ODBC API.
     */
    private Object getLobHelper(int columnIndex, int type) throws SQLException {
        Object theObj = getReturnObject(columnIndex);
        if (theObj == null) {
            return null;
        }
        
        // extract the information from the LobId
        final OdbcLobId odbcLobId = InOutParamUtil.getOdbcLobId(theObj);
        // The locator is checked against the requested type before any LOB object is built.
        odbcLobId.validateConversion( type );
        // The prefetched buffer is empty and every length, block size and limit is zero, so the
        // new LOB object holds only the locator and its SQL type and no data in memory.
        PrefetchedLobData lobData = new PrefetchedLobData( new byte[0] );
        lobData.theColumn = columnIndex;
        lobData.theLobBlockSize = 0; // no LOB data yet
        lobData.theLobLength = 0; // no LOB data yet
        lobData.theLobLimit = 0;
        lobData.theDataLength = 0;
        // The only values taken from the returned parameter are the full locator and its SQL type.
        // The column index is stored so the LOB stays tied to this column.
        lobData.theLobIdFull_p = odbcLobId.getTheLobIdFull_p();
        lobData.theSqlType = odbcLobId.getTheFSqlType();     
        
        switch(type) {
           case Types.CLOB:
               return new ZensaVikClobImpl(theStatement.getConnection(),
                       theStatement.gethDbc(),
                       columnIndex,
                       theOdbcAPI,
                       lobData);
           case Types.BLOB:
               return new ZensaVikBlobImpl(theStatement.getConnection(),
                       theStatement.gethDbc(),
                       columnIndex,
                       theOdbcAPI,
                       lobData);
           case Types.NCLOB:
               return new ZensaVikNClobImpl(theStatement.getConnection(),
                       theStatement.gethDbc(),
                       columnIndex,
                       theOdbcAPI,
                       lobData);
           // None of the three public LOB getters reach this branch, because they pass only CLOB,
           // BLOB or NCLOB. S1000 reports it as a general error rather than an unsupported
           // feature.
           default:
               throw new SQLException( "Unexpected type: " + type, "S1000" );
        }
    }

    /**
     * Unsupported method
     */
    @Override
    public Blob getBlob(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the value of the column as a boolean
     */
    @Override
    public boolean getBoolean(int columnIndex) throws SQLException {
        // A null column maps to false, as JDBC expects from primitive getters. Callers tell a
        // stored false from a null with wasNull().
        Object val = getReturnObject(columnIndex);
        if (val == null) {
            return false;
        }
        return InOutParamUtil.getBoolean(val);
    }

    /**
     * Unsupported method
     */
    @Override
    public boolean getBoolean(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the value of the column as a byte
     */
    @Override
    public byte getByte(int columnIndex) throws SQLException {
        // Goes through getInt and so through getLong, which applies the numeric type check and the
        // int range check before this byte check.
        int val = getInt(columnIndex);
        // 127 and -128 pass. 200 or -129 throw 22003 instead of wrapping silently in the cast
        // below, which would turn 200 into -56.
        if ((val < Byte.MIN_VALUE) || (val > Byte.MAX_VALUE)) {
            throw new SQLException("Numeric value out of range", "22003");
        }
        return (byte) val;
    }

    /**
     * Unsupported method
     */
    @Override
    public byte getByte(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the value of the column as an array of bytes
     */
    @Override
    public byte[] getBytes(int columnIndex) throws SQLException {
        // The binary type check uses the statement's parameter index for this column. It runs
        // before getReturnObject, so it comes ahead of the closed and cursor checks.
        theStatement.verifyBinaryType(theStatement.getParameterIndex(columnIndex));
        Object val = getReturnObject(columnIndex);
        if (val == null) {
            return null;
        }
        // A BLOB locator is read in full through getBlob, which reads the column a second time,
        // and is then converted to a byte array. A CLOB or NCLOB locator is refused with 07006.
        if (InOutParamUtil.isLob(val)) {
            if (InOutParamUtil.getOdbcLobId(val).isBlob()) {
                return InOutParamUtil.convertToBytes(getBlob(columnIndex), theStatement);
            }
            throw new SQLException( "Restricted data type attribute violation", "07006" );
        }
        // A value that is not a LOB is converted directly by InOutParamUtil.
        return InOutParamUtil.getBinary(val);
    }

    /**
     * Unsupported method
     */
    @Override
    public byte[] getBytes(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public Reader getCharacterStream(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the value of the column as a Clob object
     */
    @Override
    public Clob getClob(int columnIndex) throws SQLException {
        // Same path as getBlob, but the type passed to getLobHelper is CLOB, so the result is the
        // Clob implementation, or null for a null column.
        return (ZensaVikClobImpl) getLobHelper(columnIndex, Types.CLOB);
    }

    /**
     * Unsupported method
     */
    @Override
    public Clob getClob(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the current concurrency
     */
    @Override
    public int getConcurrency() throws SQLException {
        // Consistent with every update method throwing S1C00. Nothing read from this set can be
        // written back.
        return ResultSet.CONCUR_READ_ONLY;
    }

    /**
     * Unsupported method
     */
    @Override
    public String getCursorName() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method - </p>
     * 
     * Use getDate( int columnIndex ) instead
     */
    @Override
    public Date getDate(int columnIndex, Calendar calendar) throws SQLException {
        // No calendar-aware conversion exists. The Calendar overloads of getDate, getTime and
        // getTimestamp all refuse, and callers must use the plain index overloads.
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the value of the column as a Date object
     */
    @Override
    public Date getDate(int columnIndex) throws SQLException {
        // The null check runs before conversion, so InOutParamUtil.getDate only ever sees a
        // non-null value.
        Object val = getReturnObject(columnIndex);
        if (val == null) {
            return null;
        }
        return InOutParamUtil.getDate(val);
    }

    /**
     * Unsupported method - </p>
     * 
     * Use getDate( int columnIndex ) instead
     */
    @Override
    public Date getDate(String columnName, Calendar calendar) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public Date getDate(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the value of the column as a double
     */
    @Override
    public double getDouble(int columnIndex) throws SQLException {
        // Same pattern as getFloat and getLong: the numeric type check on the mapped parameter
        // comes first, then a null column maps to 0.
        theStatement.verifyNumberType(theStatement.getParameterIndex(columnIndex));
        Object val = getReturnObject(columnIndex);
        if (val == null) {
            return 0;
        }
        return InOutParamUtil.getDouble(val);
    }

    /**
     * Unsupported method
     */
    @Override
    public double getDouble(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the fetch direction
     */
    @Override
    public int getFetchDirection() throws SQLException {
        // Only forward fetching exists, and setFetchDirection accepts nothing else.
        return ResultSet.FETCH_FORWARD;
    }

    /**
     * Returns the fetch size
     */
    @Override
    public int getFetchSize() throws SQLException {
        // The set has exactly one row, so the reported fetch size is fixed at 1, and setFetchSize
        // refuses every change.
        return 1;
    }

    /**
     * Returns the value of the column as a float
     */
    @Override
    public float getFloat(int columnIndex) throws SQLException {
        theStatement.verifyNumberType(theStatement.getParameterIndex(columnIndex));
        Object val = getReturnObject(columnIndex);
        if (val == null) {
            return 0;
        }
        return InOutParamUtil.getFloat(val);
    }

    /**
     * Unsupported method
     */
    @Override
    public float getFloat(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the value of the column as an int
     */
    @Override
    public int getInt(int columnIndex) throws SQLException {
        // Narrows from getLong. 3000000000 exceeds Integer.MAX_VALUE (2147483647) and throws
        // 22003, where a bare cast would wrap it to -1294967296.
        long val = getLong(columnIndex);
        if ((val < Integer.MIN_VALUE) || (val > Integer.MAX_VALUE)) {
            throw new SQLException("Numeric value out of range", "22003");
        }
        return (int) val;
    }

    /**
     * Unsupported method
     */
    @Override
    public int getInt(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the value of the column as a long
     */
    @Override
    public long getLong(int columnIndex) throws SQLException {
        // Base of the integer getters: getInt, getShort and getByte all arrive here and inherit
        // its type check and its mapping of null to 0.
        theStatement.verifyNumberType(theStatement.getParameterIndex(columnIndex));
        Object val = getReturnObject(columnIndex);
        if (val == null) {
            return 0;
        }
        return InOutParamUtil.getLong(val);
    }

    /**
     * Unsupported method
     */
    @Override
    public long getLong(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        // No metadata object is built. Column count and types are known only to the statement that
        // produced the set.
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns an object representing the value of a column
     */
    @Override
    public Object getObject(int columnIndex) throws SQLException {
        // The getter is chosen from the SQL type registered on the statement parameter behind this
        // column, not from the runtime class of the returned value.
        int pIndex = theStatement.getParameterIndex(columnIndex);
        int sqlType = theStatement.getSqlType(pIndex);
        Object o = null;
        switch (sqlType) {
            case Types.CHAR:
            case Types.VARCHAR:
            case Types.LONGVARCHAR:
                o = getString(columnIndex);
                break;
            case Types.DECIMAL:
            case Types.NUMERIC:
                o = getBigDecimal(columnIndex);
                break;
            case Types.BIT:
            case Types.BOOLEAN:
                // For a null column, primitive getters box their default. BIT and BOOLEAN give
                // false, and the integer and floating cases give 0 rather than null, so callers
                // must check wasNull().
                o = getBoolean(columnIndex);
                break;
            // TINYINT is read with getInt, so it comes back as an Integer rather than a Byte, and
            // values outside -128..127 are not rejected.
            case Types.TINYINT:
                o = getInt(columnIndex);
                break;
            case Types.SMALLINT:
            case Types.INTEGER:
                o = getInt(columnIndex);
                break;
            case Types.BIGINT:
                o = getLong(columnIndex);
                break;
            case Types.REAL:
            case Types.FLOAT:
                o = getFloat(columnIndex);
                break;
            case Types.DOUBLE:
                o = getDouble(columnIndex);
                break;
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
                o = getBytes(columnIndex);
                break;
            case Types.DATE:
                o = getDate(columnIndex);
                break;
            case Types.TIME:
                o = getTime(columnIndex);
                break;
            case Types.TIMESTAMP:
                o = getTimestamp(columnIndex);
                break;
            // BLOB is the only LOB type mapped here. CLOB and NCLOB fall to the default branch and
            // throw S1C00, even though getClob and getNClob can read them.
            case Types.BLOB:
                o = getBlob(columnIndex);
                break;
            case Types.ROWID:
                o = getRowId(columnIndex);
                break;
            // Any SQL type not listed, such as CLOB, NCLOB, ARRAY or STRUCT, is refused.
            default:
                throw new SQLException("Driver not capable", "S1C00");
        }
        return o;
    }

    /**
     * Single entry point for column values. It checks that the set is open, then that the cursor
     * is on the row, then reads the statement's returned parameter for this column index.
     */
    private Object getReturnObject(int columnIndex) throws SQLException {
        validateResultSet();
        validateCursorState();
        Object obj = theStatement.getReturnParameter(columnIndex);
        // Each successful read overwrites the flag, so wasNull() reflects only the latest read.
        // That includes the nested reads made by getBytes, getString, getRowId and getObject.
        if (obj == null) {
            setTheLastColumnNullFlag(true);
        } else {
            setTheLastColumnNullFlag(false);
        }
        return obj;
    }

    /**
     * Unsupported method
     */
    @Override
    public Object getObject(String columnName, Map<String, Class<?>> map) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public Object getObject(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public Ref getRef(int columnIndex) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public Ref getRef(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the current row
     */
    @Override
    public int getRow() throws SQLException {
        // Returns 0 before next(), 1 on the row, and 2 or more once next() has been called past
        // it. Unlike the column getters, it does not check whether the set is closed.
        return getTheCurrentRow();
    }

    /**
     * Returns the value of a column as a short
     */
    @Override
    public short getShort(int columnIndex) throws SQLException {
        // 40000 exceeds Short.MAX_VALUE (32767) and throws 22003, while -32768 passes unchanged.
        int val = getInt(columnIndex);
        if ((val < Short.MIN_VALUE) || (val > Short.MAX_VALUE)) {
            throw new SQLException("Numeric value out of range", "22003");
        }
        return (short) val;
    }

    /**
     * Unsupported method
     */
    @Override
    public short getShort(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Return the statement that produced this Result set
     */
    @Override
    public Statement getStatement() throws SQLException {
        // Returns the prepared statement that was passed to the constructor, including after this
        // set is closed.
        return theStatement;
    }

    /**
     * Returns the value of the column as a string
     */
    @Override
    public String getString(int columnIndex) throws SQLException {
        // getReturnObject sets the null flag before the LOB test, so a later wasNull() is correct
        // even when the value turns out to be a LOB.
        Object val = getReturnObject(columnIndex);
        if (val == null ) {
            return null;
        }        
        if (InOutParamUtil.isLob(val)) {
            final OdbcLobId odbcLobId = InOutParamUtil.getOdbcLobId(val);
            // A CLOB or NCLOB locator is read in full through getClob or getNClob and converted to
            // a String by InOutParamUtil. Any other locator type, such as a BLOB, is refused with
            // 07006.
            if (odbcLobId.isClob()) {
                return InOutParamUtil.convertToString(getClob(columnIndex), theStatement);
            } else if (odbcLobId.isNClob()) {
                return InOutParamUtil.convertToString(getNClob(columnIndex), theStatement);
            } else {
                throw new SQLException( "Restricted data type attribute violation", "07006" );
            }
        }   
        
        // Values that are not LOBs use the stored object's own toString(), so the text format
        // depends on the Java type the statement holds for this parameter.
        return val.toString();
    }

    /**
     * Unsupported method
     */

    @Override
    public String getString(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method - </p>
     * 
     * Use getTime( int columnIndex ) instead
     */
    @Override
    public Time getTime(int columnIndex, Calendar calendar) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the value of the column as a Time object
     */
    @Override
    public Time getTime(int columnIndex) throws SQLException {
        // No type check on the parameter here. Conversion of whatever value is stored is left to
        // InOutParamUtil.getTime.
        Object val = getReturnObject(columnIndex);
        if (val == null) {
            return null;
        }
        return InOutParamUtil.getTime(val);
    }

    /**
     * Unsupported method
     */
    @Override
    public Time getTime(String columnName, Calendar calendar) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public Time getTime(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method - </p>
     * 
     * Use getTimestamp( int columnIndex ) instead
     */
    @Override
    public Timestamp getTimestamp(int columnIndex, Calendar calendar) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the value of the column as a Timestamp object
     */
    @Override
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        // A null column yields null. getObject(Class) also relies on this method for its Calendar
        // and java.util.Date conversions.
        Object val = getReturnObject(columnIndex);
        if (val == null) {
            return null;
        }
        return InOutParamUtil.getTimestamp(val);
    }

    /**
     * Unsupported method - </p>
     * 
     * Use getTimestamp( int columnIndex ) instead
     */
    @Override
    public Timestamp getTimestamp(String columnName, Calendar calendar) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public Timestamp getTimestamp(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the result set type
     */
    @Override
    public int getType() throws SQLException {
        // Matches the behaviour of the cursor methods: first, last, previous, absolute and
        // beforeFirst all refuse.
        return ResultSet.TYPE_FORWARD_ONLY;
    }

    /**
     * Unsupported method
     */
    @Override
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */

    @Override
    public InputStream getUnicodeStream(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public URL getURL(int columnIndex) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public URL getURL(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Gets the warnings associated with this jdbc call Documented solely for
     * JDBC API compatibility Does nothing
     */
    @Override
    public SQLWarning getWarnings() throws SQLException {
        // No warnings are ever collected, so this is null in every state, even after close.
        return null;
    }

    /**
     * Unsupported method
     */
    @Override
    public void insertRow() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Checks if the cursor is after the last row
     */
    @Override
    public boolean isAfterLast() throws SQLException {
        // True only once next() has been called a second time, when the counter is 2 or more. The
        // set is never empty, so the cursor cannot be after-last without having passed the row.
        validateResultSet();
        return getTheCurrentRow() > 1;
    }

    /**
     * Checks if the cursor is before first
     */
    @Override
    public boolean isBeforeFirst() throws SQLException {
        // True until the first next(). It stays false after the cursor moves past the row, when
        // isAfterLast() becomes true instead.
        validateResultSet();
        if (isTheFirstFetchFlag() == false) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks if the cursor is pointing to the first row
     */
    @Override
    public boolean isFirst() throws SQLException {
        // validateCursorState throws 24000 unless the cursor is on the row, and on the row the
        // counter is always 1. So this either returns true or throws; it never returns false.
        validateResultSet();
        validateCursorState();
        return (getTheCurrentRow() == 1) ? true : false;
    }

    /**
     * Checks if the cursor is pointing to the last row
     */
    @Override
    public boolean isLast() throws SQLException {
        // With a single row, that row is both first and last, so the answers and exceptions are
        // those of isFirst().
        return isFirst();
    }  

    /**
     * Unsupported method - only TYPE_FORWARD_ONLY is supported
     */
    @Override
    public boolean last() throws SQLException {
        throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY",
                               "S1C00");
    }

    /**
     * Does not allow update
     */
    @Override
    public void moveToCurrentRow() throws SQLException {
        // The set has no insert row or pending changes, so moving between them is refused like the
        // update methods.
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Does not allow update
     */
    @Override
    public void moveToInsertRow() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Advances the cursor to the next row
     */
    @Override
    public boolean next() throws SQLException {
        // The result set holds exactly one virtual row built from the statement's DML returning
        // parameters. The first call moves the row counter from 0 to 1 and returns true. Every
        // later call marks the cursor past the row, bumps the counter (2, 3, ...) and returns
        // false, and isAfterLast() relies on that count.
        if (isTheFirstFetchFlag() == false) {
            setTheFirstFetchFlag(true);
            // remember that we already fetched this one row
            // note at this point last fetch is always false
            incTheCurrentRow(1);
            return true;
        } else {
            // next() performs no closed check, so it still advances after close(). Only the reads
            // that follow fail with S1010.
            setTheLastFetchFlag(true);
            incTheCurrentRow(1);
            return false;
        }
    }

    /**
     * Unsupported method - only TYPE_FORWARD_ONLY is supported
     */
    @Override
    public boolean previous() throws SQLException {
        // Backward movement is never possible. Once past the row, its values cannot be read again
        // from this set.
        throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY",
                               "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void refreshRow() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Supports only a relative move of zero or one row forward
     */
    @Override
    public boolean relative(int rows) throws SQLException {
        switch (rows) {
            case 0:
                // just check if the cursor is in relative position to the
                // current row. return true if it is otherwise false
                validateResultSet();
                // Returns true once next() has been called at least once, even when the cursor is
                // already past the row, and false before that. It checks only that the set is
                // open.
                return (getTheCurrentRow() == 0) ? false : true;
            case 1:
                // A move of one row is exactly next(), including its false result once past the
                // row.
                return next();
            default:
                // Negative moves and moves of two or more rows are refused, even relative(2)
                // before the first next().
                throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY",
                                       "S1C00");
        }
    }

    /**
     * Unsupported method
     */
    @Override
    public boolean rowDeleted() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public boolean rowInserted() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public boolean rowUpdated() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Sets the fetch direction
     */
    @Override
    public void setFetchDirection(int direction) throws SQLException {
        // FETCH_FORWARD is accepted as a no-op. FETCH_REVERSE and FETCH_UNKNOWN throw S1C00.
        if (direction != ResultSet.FETCH_FORWARD) {
            throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY",
                                   "S1C00");
        }
    }

    /**
     * Unsupported method
     */
    @Override
    public void setFetchSize(int rows) throws SQLException {
        // Every size is refused, even 1, which getFetchSize() already reports.
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateArray(int columnIndex, Array x) throws SQLException {
        // Every update method from here on throws S1C00, matching the CONCUR_READ_ONLY reported by
        // getConcurrency(). The returned parameters can only be read.
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateArray(String columnName, Array x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateBinaryStream(String columnName, InputStream x, int length)
            throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateBlob(int columnIndex, Blob x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateBlob(String columnName, Blob x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateBoolean(String columnName, boolean x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateByte(int columnIndex, byte x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateByte(String columnName, byte x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateBytes(int columnIndex, byte[] x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateBytes(String columnName, byte[] x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateCharacterStream(String columnName, Reader reader, int length)
            throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateClob(int columnIndex, Clob x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateClob(String columnName, Clob x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateDate(int columnIndex, Date x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateDate(String columnName, Date x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateDouble(int columnIndex, double x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateDouble(String columnName, double x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateFloat(int columnIndex, float x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateFloat(String columnName, float x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateInt(int columnIndex, int x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateInt(String columnName, int x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateLong(int columnIndex, long x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateLong(String columnName, long x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateNull(int columnIndex) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateNull(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateObject(int columnIndex, Object x, int scale) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateObject(int columnIndex, Object x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateObject(String columnName, Object x, int scale) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateObject(String columnName, Object x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateRef(int columnIndex, Ref x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateRef(String columnName, Ref x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateRow() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateShort(int columnIndex, short x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateShort(String columnName, short x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateString(int columnIndex, String x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateString(String columnName, String x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateTime(int columnIndex, Time x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateTime(String columnName, Time x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateTimestamp(String columnName, Timestamp x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns true if the last column read was null
     */
    @Override
    public boolean wasNull() throws SQLException {
        // Checks only that the set is open, not the cursor. After the cursor moves past the row,
        // it still reports on the last value read while on it.
        validateResultSet();
        return isTheLastColumnNullFlag();
    }

    // Synchronized Helper Methods /////////////////////////////////////////////
    private synchronized boolean isTheClosedFlag() {
        // The closed flag, the row counter and the null flag are read and written under this
        // object's monitor by these accessors.
        return theClosedFlag;
    }

    private synchronized void setTheClosedFlag(boolean theClosedFlag) {
        this.theClosedFlag = theClosedFlag;
    }

    private synchronized int getTheCurrentRow() {
        return theCurrentRow;
    }

    private synchronized void setTheCurrentRow(int theCurrentRow) {
        this.theCurrentRow = theCurrentRow;
    }

    /**
     * Synchronizing makes the += read-modify-write a single step with respect to the other
     * synchronized accessors.
     */
    private synchronized void incTheCurrentRow(int value) {
        this.theCurrentRow += value;
    }

    private synchronized boolean isTheLastColumnNullFlag() {
        return theLastColumnNullFlag;
    }

    private synchronized void setTheLastColumnNullFlag(boolean theLastColumnNullFlag) {
        this.theLastColumnNullFlag = theLastColumnNullFlag;
    }

    // result set state methods ////////////////////////////////////////////////
    /**
     * Checks current state of the result set and throws SQLException containing
     * an apropriate error message and SQLState if the ResultSet has been
     * closed.
     */
    private void validateResultSet() throws SQLException {
        // first check if the statement was closed
        if (theStatement.isClosed()) { 
            // Closing the statement reaches this set lazily. The first check after the statement
            // is closed marks this set closed too, so the test below throws S1010.
            close();
        }
        // check for result set closed state
        if (isTheClosedFlag()) {
            // S1010 is raised for every getter that passes through here once the set or its
            // statement is closed.
            throw new SQLException("Result set is closed", "S1010");
        }
    }

    /**
     * Checks the ResultSet cursor state to determine whether it is valid to
     * make a given getXxx() call. The DMLReturningResultSet DMLReturningRows
     * has a cursor like a rowset, but the cursor is pointing to a *virtual* row
     * which is populated from DML return parameters. In order to retrieve
     * parameter value before next is called, need to check isBeforeFirst() &&
     * isAfterLast() false. Otherwise, must raise SQLState 24000
     */
    private void validateCursorState() throws SQLException {
        // Column values may only be read while next() has the cursor on the row. Before that, and
        // once a later next() has moved past it, this throws SQLState 24000.
        if (isTheFirstFetchFlag() == false || isTheLastFetchFlag() == true) {
            throw new SQLException("Invalid cursor state", "24000");
        }
    }

    /**
     * Unlike the helpers above, the fetch-flag accessors are not synchronized.
     */
    private boolean isTheFirstFetchFlag() {
        return theFirstFetchFlag;
    }

    private void setTheFirstFetchFlag(boolean theFirstFetchFlag) {
        this.theFirstFetchFlag = theFirstFetchFlag;
    }

    private boolean isTheLastFetchFlag() {
        return theLastFetchFlag;
    }

    private void setTheLastFetchFlag(boolean theLastFetchFlag) {
        this.theLastFetchFlag = theLastFetchFlag;
    }

    @Override
    public boolean isClosed() throws SQLException {
        // Reports only the local flag. A closed statement is noticed only by the next call that
        // runs validateResultSet.
        return isTheClosedFlag();
    }

    /**
     * Unsupported method
     */
    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
        // The JDBC 4 overloads from here on throw SQLFeatureNotSupportedException, a subclass of
        // SQLException, with the same S1C00 state, so a catch of SQLException sees both kinds.
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, long length)
            throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, long length)
            throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable",
                                                  "S1C00");
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable",
                                                  "S1C00");
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x, long length)
            throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable",
                                                  "S1C00");
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable",
                                                  "S1C00");
    }

    @Override
    public void updateBlob(int columnIndex, InputStream x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateBlob(int columnIndex, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateBlob(String columnLabel, InputStream x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateBlob(String columnLabel, InputStream x) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable",
                                                  "S1C00");
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable",
                                                  "S1C00");
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader x, long length)
            throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable",
                                                  "S1C00");
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable",
                                                  "S1C00");
    }

    @Override
    public void updateClob(int columnIndex, Reader x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateClob(int columnIndex, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateClob(String columnLabel, Reader x, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateClob(String columnLabel, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateNCharacterStream(int columnIndex, Reader x, long length)
            throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable",
                                                  "S1C00");
    }

    @Override
    public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable",
                                                  "S1C00");
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader, long length)
            throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable",
                                                  "S1C00");
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable",
                                                  "S1C00");
    }

    @Override
    public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateNString(int columnIndex, String nString) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateNString(String columnLabel, String nString) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateRowId(int columnIndex, RowId x) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateRowId(String columnLabel, RowId x) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        // No wrapped object exists, so this reports false for every interface, including ResultSet
        // itself.
        return false;
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        // Consistent with isWrapperFor() answering false: unwrapping is refused for every class.
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    @SuppressWarnings("unchecked")
   public <T> T getObject(int columnIndex, Class<T> type)   throws SQLException {
        // Dispatches on the requested class to a typed getter. Wrapper classes are matched by name
        // and primitive classes by their TYPE constant, so the requested type, not the column's
        // SQL type, picks the conversion.
        try {
            Object ans = null;
            // type cannot be null for this function
            if (type == null) {
                // Checked before any read, so a null type fails with S1009 without touching the
                // cursor or the null flag.
                throw new SQLException( "Invalid argument value null", "S1009" );
            }
            if (type.getName().equals( "java.lang.String" )) {
                ans = getString(columnIndex);
            } else if (type.getName().equals("java.math.BigDecimal")) {
                ans = getBigDecimal(columnIndex);
            } else if (type.getName().equals("java.lang.Boolean") || type == Boolean.TYPE) {
                ans = getBoolean(columnIndex);
            } else if (type.getName().equals("java.lang.Byte") || type == Byte.TYPE) {
                ans = getByte(columnIndex);
            } else if (type.getName().equals("java.lang.Short") || type == Short.TYPE) {
                ans = getShort(columnIndex);
            } else if (type.getName().equals( "java.lang.Integer" ) || type == Integer.TYPE) {
                ans = getInt(columnIndex);
            } else if (type.getName().equals( "java.lang.Long" ) || type == Long.TYPE) {
                ans = getLong(columnIndex);
            } else if (type.getName().equals("java.lang.Float") || type == Float.TYPE) {
                ans = getFloat(columnIndex);
            } else if (type.getName().equals("java.lang.Double") || type == Double.TYPE) {
                ans = getDouble(columnIndex);
            } else if (type.getName().equals("[B")) {
                ans = getBytes(columnIndex);
            } else if (type.getName().equals("java.sql.Date")) {
                ans = getDate(columnIndex);
            } else if (type.getName().equals("java.sql.Time")) {
                ans = getTime(columnIndex);
            } else if (type.getName().equals("java.sql.Timestamp")) {
                ans = getTimestamp(columnIndex);
            } else if (type.getName().equals("java.sql.Blob")) {
                ans = getBlob(columnIndex);
            } else if (type.getName().equals("java.sql.Clob")) {
                ans = getClob(columnIndex);
            } else if (type.getName().equals("java.sql.RowId")) {
                ans = getRowId(columnIndex);
            } else if (type.getName().equals("java.sql.NClob")) {
                ans = getNClob(columnIndex);
            } else if (type.getName().equals("java.util.Calendar")) {
                // The Calendar takes the timestamp's time in milliseconds, then its MILLISECOND
                // field is set from the nanos; for example, 123456789 nanos gives 123 ms.
                Timestamp x = getTimestamp(columnIndex);
                if (x != null) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(x.getTime());
                    cal.set(Calendar.MILLISECOND, x.getNanos() / 1000000);
                    ans = cal;
                }
            } else if (type.getName().equals("java.util.Date")) {
                // Only the millisecond time of the timestamp is carried over, so any precision
                // below a millisecond is dropped.
                Timestamp x = getTimestamp(columnIndex);
                if (x != null) {
                    ans = new java.util.Date(x.getTime());
                }
            } else if (type.getName().equals("java.math.BigInteger")) {
                // Parses the trimmed string form, so " 42 " gives 42. "12.5" throws
                // NumberFormatException, which becomes 07006 below.
                String x = getString(columnIndex);
                if (x != null) { // Otherwise return null
                    ans = new BigInteger(x.trim());
                }
            } else {
                // Any other class, such as Object or a java.time type, is refused with 07006.
                throw new SQLException( "Restricted data type attribute violation", "07006" );
            }
        
            //column was null
            boolean theLastColumnNullFlag = this.wasNull( );
            // Unlike getObject(int), a null column returns null for every supported class,
            // including primitive classes such as int.class, because wasNull() reflects the getter
            // just called.
            if ( theLastColumnNullFlag ) {
               return null;
            } else { 
               // For a primitive class, ans holds the boxed value, such as an Integer for
               // int.class, and is returned as that box.
               return (T) ans;
            }
        } catch ( NumberFormatException e ) {
            // Parse failures, such as the BigInteger case, surface as 07006 with the original
            // exception attached as the cause.
            throw new SQLException( "Restricted data type attribute violation","07006", e );
        } 

    }

    @Override
    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
       // Label lookup is refused here, as it is in every other String-label getter.
       throw new SQLException( "Driver not capable", "S1C00" );
    }

   @Override
   public int getHoldability() throws SQLException {
      // Requires an open set with the cursor on the row, so it throws 24000 before next() or after
      // the cursor has passed the row.
      this.validateResultSet();
      this.validateCursorState( );
      // Once both checks pass, the answer is fixed at CLOSE_CURSORS_AT_COMMIT and does not depend
      // on the statement's own settings.
      return ResultSet.CLOSE_CURSORS_AT_COMMIT;
   }

   /**
    * 
    * Not yet implemented
    */
   @Override
   public Reader getNCharacterStream(int columnIndex) throws SQLException {
      throw new SQLFeatureNotSupportedException( "Driver not capable", "S1C00" );
   }

   /**
    * 
    * Not yet implemented
    */
   @Override
   public Reader getNCharacterStream(String columnLabel) throws SQLException {
      throw new SQLFeatureNotSupportedException( "Driver not capable", "S1C00" );
   }

   /**
    * 
    * Returns the value of the column as an NClob object
    */
   @Override
   public NClob getNClob(int columnIndex) throws SQLException {
      // Same path as getClob and getBlob, with the NCLOB type check applied to the locator inside
      // getLobHelper.
      return (ZensaVikNClobImpl) getLobHelper(columnIndex, Types.NCLOB);
   }
 

   /**
    * 
    * Not yet implemented
    */
   @Override
   public NClob getNClob(String columnLabel) throws SQLException {
      throw new SQLFeatureNotSupportedException( "Driver not capable", "S1C00" );
   }
 

   /**
    * 
    * Returns the value of the column as a string
    */
   @Override
   public String getNString(int columnIndex) throws SQLException {
      // Same as getString, including reading a CLOB or NCLOB locator in full; no separate
      // national-character conversion is applied.
      return getString(columnIndex);
   }

   /**
    * 
    * Not yet implemented
    */
   @Override
   public String getNString(String columnLabel) throws SQLException {
      throw new SQLFeatureNotSupportedException( "Driver not capable", "S1C00" );
   }

   /**
    * 
    * Returns the value of the column as a RowId, or null if the column is null
    */
   @Override
   public RowId getRowId(int columnIndex) throws SQLException {
      // The row id is rebuilt from the column's string form. A LOB locator other than CLOB or
      // NCLOB makes getString throw 07006.
      final String idStr = getString( columnIndex );
      if ( idStr == null ) {
         return null;
      } else {
         return new RowIdImpl( idStr );
      }
   }

   /**
    * 
    * Not yet implemented
    */
   @Override
   public RowId getRowId(String columnLabel) throws SQLException {
      throw new SQLFeatureNotSupportedException( "Driver not capable", "S1C00" );
   }

   /**
    * 
    * Not yet implemented
    */
   @Override
   public SQLXML getSQLXML(int columnIndex) throws SQLException {
      // XML values are not supported by index or by label, so both getSQLXML overloads refuse.
      throw new SQLFeatureNotSupportedException( "Driver not capable", "S1C00" );
   }

   /**
    * 
    * Not yet implemented
    */
   @Override
   public SQLXML getSQLXML(String columnLabel) throws SQLException {
      throw new SQLFeatureNotSupportedException( "Driver not capable", "S1C00" );
   }
}
