/*
 * Implements a forward-only, read-only java.sql.ResultSet over a native statement handle owned by
 * a JdbcOdbcStatement, reading each column either from the statement's bound buffer or through
 * SQLGetData-style native calls. next() fetches a row, clears the per-column caches, closes any
 * streams left open on the previous row, and sets callGetData when the fetch reports -94 so that
 * the getters skip the bound buffer. Every typed getter follows the same order: check open state
 * and cursor position, map the column through colMappings, short-circuit pseudo columns, check the
 * index range, then read bound or unbound data. After an unbound read, a getter rebinds the column
 * to the C type it fetched. Null state flows through lastColumnNull, which wasNull, getObject and
 * the stream reader rely on, and warnings are chained in lastWarning. Closing frees the cursor,
 * may close the owning statement, and unregisters the phantom reference used for post-finalization
 * cleanup.
 */
package com.zensavik.jdbc;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Map;

/**
 * This is the implementation of java.sql.ResultSet for JdbcOdbc.
 * This implementation will hold a handle to a native HSTMT that is the
 * result part of a select statement.  When this object is closed or finalized
 * the HSTMT will be closed as well.
 *
 */

public class JdbcOdbcResultSet extends JdbcOdbcObject
implements java.sql.ResultSet, PostFinalization, Cloneable {

    /**
     * Hash Map mapping column names from the result set to column numbers
     */
    private Hashtable<String, Integer> colNameToNum;

    /**
     * Filled by initializeColumnMap alongside colNameToNum and indexed by column number minus one.
     * It keeps names in their original case, while the hash table keys are upper-cased, and it has
     * room for the metadata columns plus the pseudo column range.
     */
    private String[] colNumToName;
    
    /**
     * True if the Column Mappings have been initalized.
     */
    private boolean columnMapsInitialized;

    /**
     * True if the last column read was <code>
     * null</code>
     */
    private boolean lastColumnNull = false;

    /**
     * The column # in the result set containing the SQL TYPE for the column.
     */
    private int sqlTypeColnum;

    /**
     * Set by next() when the fetched row needs SQLGetData() calls
     * instead of reading the bound buffer.
     */
    private boolean callGetData;


    /**
     * The return code from ODBC calls
     */
    private byte[] errorCode = new byte[2];
    /**
     * This is a pointer to the native bound buffer data allocated in the
     * BoundCols class for the associated statement object.
     */
    private long pBoundBuffer = 0;

    /**
     * Set to <code>
     * true</code> after the first call to next(), we need to know this
     * because the value of the cursor before this should be undefined.
     */
    private boolean firstFetch = false;
    /**
     * The current row number
     */
    private int cursorAtRowNum = 0;
    /**
     * Set to true by next() when there are no more rows.
     */
    private boolean lastFetch = false;



    /**
     * Raw time zone offset used to adjust raw timestamp values
     */
    private int tzOffset = 0;




    /**
     * Every native call in this class goes through this object. close() checks it for null before
     * freeing the cursor, so a result set built with the empty constructor can still be closed
     * without a native call.
     */
    protected JdbcOdbc odbcApi = null;

    /**
     * The native odbc statement object
     */
    protected long hStmt = 0;

    /**
     * The last warning on this result set
     */
    protected SQLWarning lastWarning = null;

    /**
     * If true, closing this result set does not close the owning statement.
     */
    protected boolean keepHSTMT = false;

    /**
     * Initialized in the constructor to to number of columns in the HSTMT
     */
    protected int numberOfCols = -1;

    /**
     * The return for the getColumnCount() method
     */
    protected int metadataColCount = -1;

    /**
     * First pseudo column
     */
    protected int firstPseudoCol = 0;

    /**
     * Last pseudo column
     */
    protected int lastPseudoCol = 0;

    /**
     * The pseudo columns
     */
    protected JdbcOdbcPseudoCol[] pseudoCols = null;

    /**
     * Result set meta data.
     */
    protected ResultSetMetaData rsmd = null;

    /**
     * The statement that produced this result set
     */
    protected JdbcOdbcStatement ownerStatement = null;

    /**
     * Used to store column mappings as set up by
     * statement.initCols().
     */
    protected int[] colMappings = null;

    /**
     * Used to store the reverse column mappings.
     */
    protected int[] reverseColMap = null;

    /**
     * Holds the closed flag and the input-stream-exists flag.
     */
    Object[] mutableReferenceContainer = new Object[2];
    
    /** 
     * A key used for the closed flag; a non-null entry means closed.
     */
    protected static final byte closedFlagKey = 0;
    
    /**
     * A key used for the inputStreamExists flag; a non-null entry means
     * an input stream exists.
     */
    private static final byte inputStreamExistsKey = 1;

    /**
     * A <code>java.lang.ref.PhantomReference</code> object that refers to
     * this result set.
     */
    private BasicPhantomReference phantomReference;
    
    /**
     * True if this object is a clone.  This value is used by the 
     * postconstruction mechanism.
     */
    private boolean cloneFlag;
    
    /**
     * The reference manager obtained from the owning statement.
     */
    private ReferenceManager referenceManager;

    
    /**
     * native little endian flag
     */
    
    private boolean littleEndianFlag;
    
    /**
     * If this boolean is set to true, the byte order of raw timestamp
     * values has to be swapped.
     */
    private boolean swapByteOrder;


    /**
     * Creates an empty result set.
     */
    protected JdbcOdbcResultSet() {
    }


    /**
     *
     * This constructor will take a reference to an ODBC HSTMT and
     * create a new JdbcOdbcResultSet for the query already prepared.
     *
     * @param myOdbcApi the JdbcOdbc object that contains native method definitions
     * @param myHandle the HSTMT handle to the data result set
     * @param keepHs if set to <code>true</code> closing this result set does
     *                not close the owning statement.
     * @param owner the statement that produced this result set
     *
     */
    public JdbcOdbcResultSet(JdbcOdbc myOdbcApi,
                             long myHandle,
                             boolean keepHs,
                             JdbcOdbcStatement owner) throws SQLException {
        // The assignment order matters: ownerStatement must be set before initCols(), because the
        // column count, the bound buffer pointer, the time zone offset and the reference manager
        // are all read from the owner in the following lines.
        odbcApi = myOdbcApi;     // save reference to API object
        hStmt = myHandle;
        keepHSTMT = keepHs;
        ownerStatement = owner;
        // initCols() runs before getColumnCount() so that numberOfCols reflects the column
        // information just set up. numberOfCols is the upper bound every getter checks column
        // indexes against.
        ownerStatement.initCols();  // get column information
        numberOfCols = ownerStatement.getColumnCount();


        // The native bound buffer pointer is copied once here. Every bound read, every SQLGetData
        // call and every rebind in this class passes this same pointer, so it has to stay valid
        // until the result set is closed.
        pBoundBuffer = owner.getCBoundColsP();

        // The raw offset is read once at construction. It is used only when a raw timestamp is
        // decoded in getTimestamp(int, Calendar) with a null calendar.
        tzOffset = ownerStatement.getRawTZOffset();


        referenceManager = ownerStatement.getReferenceManager();
        // Registration with the owner's reference manager yields the phantom reference that the
        // finalization path relies on. close() removes it again, but only when this instance is
        // not a clone.
        phantomReference = referenceManager.addReference(this);
        
        
        
        // littleEndianFlag records the native byte order. It chooses UTF-16LE or UTF-16BE in
        // getCharacterStream and decides whether unicode streams are byte-swapped.
        littleEndianFlag = JdbcOdbc.LITTLE_ENDIAN_FLAG;
        
        // Swap when the server byte order differs from the native one
        if (((ZensaVikConnectionInternal) owner.getConnection()).getRealConnection().isServerLittleEndian()) {
            // Swapping is needed exactly when the server and native byte orders differ. A
            // little-endian server on a big-endian platform gives littleEndianFlag false and
            // swapByteOrder true; a little-endian server on a little-endian platform gives false.
            // Only raw timestamp decoding uses swapByteOrder.
            swapByteOrder = !littleEndianFlag;
        } else {
            swapByteOrder = littleEndianFlag;
        }
    }


    /**
     * Get the JdbcOdbcStatement that created this result set
     * @return JdbcOdbcStatement the Statement object
     */
    public synchronized JdbcOdbcStatement getOwnerStatement() throws SQLException {
        // Checking the closed state first means a closed result set throws S1010 rather than
        // returning the null owner that close() leaves behind.
        validateResultSet();
        return ownerStatement;
    }


    /**
     * Advances the rowset cursor one row from its current position.
     */
    public synchronized boolean next() throws SQLException {
        if (Logger.isTracingOn())
            Logger.logln("*JdbcOdbcResultSet.next()");
        // After the first false return, lastFetch short-circuits every later call, so the native
        // fetch is never repeated past the end and cursorAtRowNum stops changing.
        validateResultSet();
        boolean ret_val = true;
        int i;

        if (lastFetch)
            return false;

        // Per-row state is reset before fetching. Warnings, the null flag and the -94 unbound mode
        // from the previous row must not leak into the new row's getters.
        lastWarning = null;
        lastColumnNull = false;
        callGetData = false;

        /* close any open inputStreams */
        closeInputStreams();

        /* clear out the cache of bound cols */
        JdbcOdbcStatement tmp = ownerStatement;
        // The getters trust hasCachedValue and cachedNull on each bound column. The caches are
        // cleared for every column before the fetch, because a value cached for the previous row
        // would otherwise be returned for the new one.
        for (i = 0; i < numberOfCols; i++) {
            ownerStatement.getBoundCol(i).clearCachedValue();
        }

        try {
        	tmp = ownerStatement;
            // A JdbcOdbcSQLWarning from the fetch is not fatal. It is converted and chained into
            // lastWarning, and ret_val keeps its initial true, so the row counts as fetched.
            ret_val =
                odbcApi.SQLFetch(hStmt, errorCode,
                                                         ownerStatement.getCBoundColsP(),
                                                         ownerStatement.getBoundCols(),
                                                         numberOfCols);
        } catch (JdbcOdbcSQLWarning w) {
            setWarning(JdbcOdbc.convertWarning(w));
        }

        // firstFetch separates the before-first position from a valid row. Every getter refuses to
        // read with SQLSTATE 24000 until next() has run at least once.
        if (!firstFetch) {
            firstFetch = true;
        }

        // The counter also grows on the fetch that returns false. With two rows, the calls return
        // true, true, false and leave cursorAtRowNum at 1, 2 and 3, so getRow reports 3 after the
        // end.
        cursorAtRowNum++;

        // Once the rows run out, lastFetch makes every getter fail with 24000 and every later
        // next() return false. Unless keepHSTMT is set, the result set also closes itself here,
        // which may close the owning statement as well.
        if (!ret_val) {
         //  There are no more records; next() will return false from now on.
         lastFetch = true;
         if (!keepHSTMT) {
           close();
         }
       } else if (errorCode[1] == -94) {
         callGetData = true;
       }

        return ret_val;
    }

    /**
     * Closes the ResultSet and
     * frees associated ODBC resources.
     */
    public void close() throws SQLException {
    	// Closing twice is harmless because a closed result set returns here at once. If the owner
    	// is set to close on completion, the statement is closed instead of calling close(true,
    	// true).
    	if (isClosed()) {
    		return;
    	}
    	if (ownerStatement.isCloseOnCompletion()){
    		ownerStatement.close();
    	}else{
    		close(true, true);
    	}
    }
    
    /**
     * closeStatement decides whether a statement that is not kept may be closed as well, and
     * freeStatement decides whether the native cursor is freed with SQL_CLOSE. The public close()
     * passes true for both.
     */
    public void close(boolean closeStatement, boolean freeStatement)
    throws SQLException {
        if (Logger.isTracingOn()) {
            Logger.logln("*JdbcOdbcResultSet.close()");
        }
        
        if (isClosed()) {
            return;
        }

        // If the owning statement is already closed, the method returns before any cleanup in this
        // object takes place.
        if (ownerStatement.isClosed()) {
            if (Logger.isTracingOn()) {
                Logger.logln("*JdbcOdbcResultSet.close(), statement is closed, return.");
            }
            return;
        }

        // The cleanup runs under this object's monitor, so it cannot interleave with a getter,
        // because every getter that touches the native handle is synchronized on this.
        synchronized (this) {
            lastWarning = null;

            // close any open inputStreams
            closeInputStreams();

            // The native cursor is freed only while an API object and a nonzero handle are
            // present. hStmt is zeroed at the end of close, so this step cannot run twice.
            if ((odbcApi != null) && (hStmt != 0) && freeStatement) {
                odbcApi.SQLFreeStmt(hStmt, OdbcConstants.SQL_CLOSE);
            }

            //  Close the owning statement as well unless the handle is to be kept.
            if (!keepHSTMT && closeStatement) {
                if (Logger.isTracingOn()) {
                    Logger.logln("*JdbcOdbcResultSet.close() Close temporary statement as well.");
                }
                // The owner is closed with (false, true), which differs from the flags this method
                // received. It happens only when keepHSTMT is false and the caller allowed the
                // statement to be closed.
                ownerStatement.close(false, true);
            }

            /*
             * Remove a reference from the reference manager only if this is not a
             * clone.
             */
            if (!isCloneFlag()) {
                // The registration made in the constructor is removed only by an instance whose
                // clone flag is false, so that a clone closing itself leaves that registration
                // alone.
                ownerStatement.getReferenceManager().removeReference(
                                                                     phantomReference);
            }

            // Dropping the owner makes later calls to closeInputStreams return early, because that
            // method checks ownerStatement for null. setClosed then makes validateResultSet reject
            // every further getter.
            ownerStatement = null;
            hStmt = 0;
            setClosed(true);
        }
    }
    
    /**
     * The closed state is kept in mutableReferenceContainer under that array's own lock rather
     * than this object's. This lets isClosed run without the result set's monitor, even while
     * another thread is inside a synchronized getter.
     */
    private void setClosed(boolean closed) {
    	synchronized (mutableReferenceContainer) {
    		mutableReferenceContainer[closedFlagKey] = Boolean.valueOf(closed);
        }
    }

    /**
     * A value of <code>true<code> if the last column read by a call to any
     * of the getXXX methods was the NULL value, <code>false<code> otherwise.
     */
    public boolean wasNull() throws SQLException {
        // The value reflects only the most recent getter call. Getters set it to false before
        // reading and to true on SQL NULL or on a pseudo column, so it must be read right after
        // the getter it refers to.
        return lastColumnNull;
    }

    // Getter Methods

    /**
     * Gets a column value and returns it in the form of a String.
     */
    public synchronized String getString(int columnIndex) throws SQLException {
        // The order of checks is shared by all typed getters: open state, cursor position (24000),
        // column mapping, pseudo column, then index range (S1002). The range check runs on the
        // mapped index, so a mapping that yields -1 fails with S1002.
        validateResultSet();

        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");

        /* Clear any warnings*/
        lastWarning = null;

        // Column mapping is applied before any other use of the index. Pseudo column bounds, the
        // range check and every native call all work on the mapped column number.
        if (colMappings != null) {
            columnIndex = mapColumn(columnIndex);
        }

        // if this is a pseudoCol, then return null and don't bother
        // calling the driver
        if (pseudoCols != null && (columnIndex >= firstPseudoCol)
                && (columnIndex <= lastPseudoCol)) {
            // Pseudo columns are answered without asking the driver: the result is null and
            // wasNull reports true.
            lastColumnNull = true;
            return null;
        }

        lastColumnNull = false;

        if ((columnIndex < 1) || (columnIndex > numberOfCols)) {
            throw new SQLException("Invalid column index", "S1002");
        }
        
        int col = columnIndex - 1;

        // Two index bases are mixed here: getColCType takes the 1-based column index while
        // getColType takes the 0-based col. Every getter in this class follows the same
        // convention.
        int driverc_type = ownerStatement.getColCType(columnIndex);
        int driver_type = ownerStatement.getColType(col);
        
        /* true when the value can be read from the bound buffer */
        boolean useBoundBuffer = false;
        int sqlTypeToBeFetched;

        // Long types are read in one piece as a lob. Character types are fetched as wide
        // characters, and all other types as narrow characters. useBoundBuffer is set only when
        // the column is already bound to the same C type the method wants.
        switch (driver_type) {
        case OdbcConstants.SQL_WLONGVARCHAR:
        case OdbcConstants.SQL_LONGVARBINARY:
        case OdbcConstants.SQL_LONGVARCHAR: {
            // long data is read as a lob
            RetVal val = new RetVal();
            // getLob fills val with the converted string or with error codes. A nonzero err0 is
            // passed to standardError, and err1 equal to -1 marks SQL NULL.
            odbcApi.getLob(pBoundBuffer, ownerStatement.gethDbc(), hStmt,
                           columnIndex, val, callGetData, OdbcConstants.SQL_C_WCHAR,
                           driver_type == OdbcConstants.SQL_LONGVARBINARY ? 4 : 2, null, true);
            if (val.err0 != 0)
                odbcApi.standardError((short) val.err0, 0L, 0L, hStmt);
            if (val.err1 == -1) {
                lastColumnNull = true;
                return null;
            }
            return (String) val.obj;
        }
        case OdbcConstants.SQL_WVARCHAR:
        case OdbcConstants.SQL_WCHAR:
        case OdbcConstants.SQL_CHAR:
        case OdbcConstants.SQL_VARCHAR:
        	// A CHAR column bound as SQL_C_CHAR does not count as bound for this method. It goes
        	// through SQLGetData as SQL_C_WCHAR and is then rebound to SQL_C_WCHAR.
        	if (driverc_type == OdbcConstants.SQL_C_WCHAR) {
        		useBoundBuffer = true;
        	}
        	sqlTypeToBeFetched = OdbcConstants.SQL_C_WCHAR;
            break;
        default:
        	// For non-character types such as numbers or dates, the driver's own text conversion
        	// through SQL_C_CHAR produces the string.
        	if (driverc_type == OdbcConstants.SQL_C_CHAR) {
        		useBoundBuffer = true;
        	}
        	sqlTypeToBeFetched = OdbcConstants.SQL_C_CHAR;
            break;
        }

    	JdbcOdbcBoundCol boundCol = ownerStatement.getBoundCol(col);
    	String ret_val;
    	
    	// Bound path: a cached null is answered at once. Otherwise the string is read from the
    	// native buffer, and err1 values separate an internal error, an allocation failure (S1001)
    	// and SQL NULL (-1).
    	if (!callGetData && useBoundBuffer) {
	       if (boundCol.hasCachedValue && boundCol.cachedNull) {
	            lastColumnNull = true;
	            return null;
	       }
            RetVal val = new RetVal();
            odbcApi.getString(pBoundBuffer, columnIndex, val, sqlTypeToBeFetched);
            if (val.getErr1() == OdbcConstants.JDBC_INTERNAL_ERROR)
                throw new SQLException("Jdbc Internal Error");
            if (val.getErr1() == OdbcConstants.MEMORY_ALLOCATION_ERROR)
                throw new SQLException("Memory allocation Failure", "S1001");
            if (val.getErr1() == -1) {
                lastColumnNull = true;
                return null;
            }
            ret_val = (String) val.getObject();

		} else {
			// Unbound path: the temporary buffer is sized from the column's display length, and
			// that same buflen caps both the native read and the length of the resulting string.
			int buflen = boundCol.getDisplayLength();
			char[] targetBuffer;

        // Allocate temporary buffer for data.
		if (sqlTypeToBeFetched != OdbcConstants.SQL_C_CHAR && sqlTypeToBeFetched != OdbcConstants.SQL_C_WCHAR) {
			targetBuffer = (char[]) boundCol.allocateBuffer(buflen, true, 2);
		}  else {
			targetBuffer = (char[]) boundCol.allocateBuffer(buflen, false, 2);
		}

        int actualWrittenLen = -1;
        try {
        	// The native call returns the length it wrote, or SQL_NULL_DATA. It may also report
        	// more data than fits, or SQL_NO_TOTAL, both of which are handled below.
        	actualWrittenLen = odbcApi.SQLGetDataString(hStmt,
                                                   pBoundBuffer,
                                                   targetBuffer,
                                                   errorCode,
                                                   columnIndex,
                                                   buflen,
                                                   ownerStatement.getColType(col)
                                                   );

        } catch (JdbcOdbcSQLWarning w) {
            // On a warning, usually truncation, the value carried by the warning supplies the
            // written length. The warning is converted using the column's precision from the
            // metadata, which is fetched lazily into rsmd on first need.
            String value = (String) w.value;
            int getDataLen = 0;
            if (value != null) {
                getDataLen = value.length();
                actualWrittenLen = getDataLen;
            }
            if (rsmd == null) {
                rsmd = getMetaData();
            }
            setWarning(JdbcOdbc.convertWarning(w, columnIndex, rsmd.getPrecision(columnIndex), getDataLen));
        }
        if (actualWrittenLen == OdbcConstants.SQL_NULL_DATA) {
            lastColumnNull = true;
            return null;
        }

        // The string never reads past the buffer. With buflen 10 and a reported length of 25,
        // sizeNeeded becomes 10 and only the first ten characters are returned; SQL_NO_TOTAL also
        // gives 10.
        int sizeNeeded = actualWrittenLen;
        // Limit to the buffer when the data is longer or its total is unknown.
        if (actualWrittenLen > buflen ||
                 actualWrittenLen == OdbcConstants.SQL_NO_TOTAL)
            sizeNeeded = buflen;

		// Construct the java.lang.String and return it.
		ret_val = new String(targetBuffer, 0, sizeNeeded);
		
		
		// Rebind column to buffer 
		if (!useBoundBuffer) {
			// After an unbound read the column is rebound to the type just fetched, and its cache
			// is marked invalid. The recorded C type is then updated, so later rows can take the
			// bound path when callGetData is off.
			try {
				odbcApi.SQLBindCol(hStmt, pBoundBuffer, sqlTypeToBeFetched, 
			buflen, columnIndex, errorCode);
			boundCol.hasCachedValue = false;
			} catch (JdbcOdbcSQLWarning w) {
				setWarning(w);
			}
			ownerStatement.setColCType(columnIndex, sqlTypeToBeFetched);
		}
		
        }

		// Only the column registered through setSQLTypeColumn is translated. Its text is parsed as
		// an integer ODBC type code and replaced with the JDBC code from OdbcDef.odbcTypeToJdbc.
		// sqlTypeColnum starts at 0, which matches no valid column index.
		return columnIndex == sqlTypeColnum ?
			String.valueOf(OdbcDef.odbcTypeToJdbc(Integer.parseInt(ret_val)))
			: ret_val;
    }

    /**
     * Gets a column value and returns it in the form of a String.
     */
    public String getString(String columnName) throws SQLException {
        // Name lookup goes through findColumn, which upper-cases the name, so lookups by name
        // ignore case. Every other by-name getter in the class delegates the same way.
        return getString(findColumn(columnName));
    }

    /**
     * Gets a column value and returns it in the form of a primitive type
     * boolean.
     */
    public synchronized boolean getBoolean(int columnIndex) throws SQLException {
        // Unlike the numeric getters, this method rejects binary and date/time columns outright
        // with 07006 and never reads them.
        validateResultSet();
        
        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");
        
        /* Clear any warnings*/
        lastWarning = null;
        if (colMappings != null) {
            columnIndex = mapColumn(columnIndex);
        }

        // if this is a pseudoCol, then return null and don't bother
        // calling the driver
        if (pseudoCols != null && (columnIndex >= firstPseudoCol)
                && (columnIndex <= lastPseudoCol)) {
            lastColumnNull = true;
            return false;
        }

        lastColumnNull = false;

        if ((columnIndex < 1) || (columnIndex > numberOfCols)) {
            throw new SQLException("Invalid column index", "S1002");
        }
        int col = columnIndex - 1;

        // The original SQL type chooses the conversion. Character columns are parsed as text, and
        // every other type that is allowed goes through getDouble.
        int colType = ownerStatement.getColType(col);

        switch (colType){
        case OdbcConstants.SQL_LONGVARBINARY:
        case OdbcConstants.SQL_VARBINARY:
        case OdbcConstants.SQL_BINARY:
        case OdbcConstants.SQL_DATE:
        case OdbcConstants.SQL_TIME:
        case OdbcConstants.SQL_TIMESTAMP:
            throw new SQLException("Cannot use getBoolean to retrieve this field type", "07006");

        case OdbcConstants.SQL_LONGVARCHAR:
        case OdbcConstants.SQL_CHAR:
        case OdbcConstants.SQL_VARCHAR:
        {   java.lang.String str= getString(columnIndex);
            // A SQL NULL character value yields false. getString has already set lastColumnNull,
            // so wasNull still reports the null.
            if (str == null) {
              return false;
            }
            try {
              // Any number that parses to zero is false and every other number is true: "0.0"
              // gives false and "2" gives true. Text such as "yes" throws 07006, and the new
              // exception carries the parse failure's stack trace.
              return (Double.parseDouble(str) ==0)? false: true;
            } catch (java.lang.NumberFormatException e) {
              SQLException newSqlException = new SQLException("Cannot convert <" + str + "> to a boolean ", "07006");
              newSqlException.setStackTrace(e.getStackTrace());
              throw newSqlException;
            }
        }

        default:
            // getDouble sets lastColumnNull, so wasNull is checked right after it, and a null is
            // mapped to false instead of comparing the 0 that getDouble returns.
            double val = getDouble(columnIndex);
            if(!wasNull())
                return (val == 0) ? false : true;
            else
                return false;
        }
    }

    /**
     * Gets a column value and returns it in the form of a primitive type
     * boolean.
     */
    public boolean getBoolean(String columnName) throws SQLException {
        return getBoolean(findColumn(columnName));
    }

    /**
     * Gets a column value and returns it in the form of a primitive type byte.
     */
    public synchronized byte getByte(int columnIndex) throws SQLException {
        // The value is read through getShort, so binding, mapping and null handling all come from
        // there. A null comes back as 0, which passes both range checks.
        short retVal = getShort(columnIndex);

        boolean rangeErr = false;
        // TINYINT columns accept 0..255 and every other type accepts -128..127. A TINYINT value of
        // 200 passes the check and comes back as the byte -56 after the cast.
        if (ownerStatement.getColType(columnIndex - 1) == OdbcConstants.SQL_TINYINT) {
            if ((retVal < 0) || (retVal > 255)) {
                rangeErr = true;
            }
        } else {
            if ((retVal < -128) || (retVal > 127)) {
                rangeErr = true;
            }
        }

        if (rangeErr) {
            java.lang.String error = "Numeric value out of range";
            java.lang.String SQLState = "22003";
            if (Logger.isTracingOn()) {
                Logger.logln("ERROR - " + SQLState + " " + error);
            }
            throw new SQLException(error, SQLState);
        }
        return (byte)retVal;
    }

    /**
     * Gets a column value and returns it in the form of a primitive type byte.
     */
    public byte getByte(String columnName) throws SQLException {
        return getByte(findColumn(columnName));
    }


    /**
     * Gets a column value and returns it in the form of a primitive type short.
     */
    public synchronized short getShort(int columnIndex) throws SQLException {
        // The short getter treats only SQL_C_SSHORT as bound. Any other bound C type is read
        // through SQLGetDataShort and then rebound as a 2-byte short.
        validateResultSet();

        short ret_val = 0;
        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");

        /* Clear any warnings*/
        lastWarning = null;

        if (colMappings != null) {
            columnIndex = mapColumn(columnIndex);
        }
        // if this is a pseudoCol, then return null and don't bother
        // calling the driver
        if (pseudoCols != null && (columnIndex >= firstPseudoCol)
                && (columnIndex <= lastPseudoCol)) {
            lastColumnNull = true;
            return 0;
        } else {
            lastColumnNull = false;
        }

        if ((columnIndex < 1) || (columnIndex > numberOfCols)) {
            throw new SQLException("Invalid column index", "S1002");
        }

        int col = columnIndex - 1;
        boolean goodConversion = false;
        int driver_type = ownerStatement.getColCType(columnIndex);

        JdbcOdbcBoundCol boundCol = ownerStatement.getBoundCol(col);
        // The bound path needs both a normal row (callGetData off) and a SQL_C_SSHORT binding. A
        // cached value there saves a trip into the native buffer.
        if (!callGetData && (driver_type == OdbcConstants.SQL_C_SSHORT)) {

            // The cached null is consulted only when a cached value exists, which differs from
            // getInt and getLong, where cachedNull is checked without hasCachedValue.
            if (boundCol.hasCachedValue) {
                if (boundCol.cachedNull) {
                    /* cached null, set ret_val and return*/
                    lastColumnNull = true;
                    return 0;
                }
                /* no nulls, set ret_val and return*/
                goodConversion = true;
                // Clearing errorCode by hand matters because the checks below read errorCode[1].
                // Without it, a stale code from an earlier native call could report a null or an
                // internal error for a cached value.
                errorCode[0] = 0;
                errorCode[1] = 0;
                ret_val = boundCol.cachedShort;
            }

            if (!goodConversion) {
                /* no cached value, retrieve value*/
                ret_val = odbcApi.getShort(pBoundBuffer, errorCode, columnIndex);
                // The native buffer read signals an internal failure or a SQL NULL through
                // errorCode[1]; -1 means NULL.
                if (errorCode[1] == OdbcConstants.JDBC_INTERNAL_ERROR)
                    throw new SQLException("Jdbc Internal Error");

                if (errorCode[1] == -1) {
                    lastColumnNull = true;
                    return 0;
                }
            }

        } else { /* not bound to buffer */

            // Unbound read: a warning still delivers its value as a Short inside the warning, and
            // the warning is chained using a 2-byte precision and length.
            try {
                ret_val = odbcApi.SQLGetDataShort(hStmt, pBoundBuffer, columnIndex, errorCode);
            } catch (JdbcOdbcSQLWarning w) {
                ret_val = ((java.lang.Short)w.value).shortValue();
                setWarning(JdbcOdbc.convertWarning(w, columnIndex, 2, 2));
            }
            if (errorCode[1] == -1) {
                lastColumnNull = true;
                return 0;
            }
            // Only when the column was bound to a different C type is it rebound, with a 2-byte
            // buffer, and its recorded C type updated, so that the next row reads SQL_C_SSHORT
            // from the bound buffer.
            if (driver_type != OdbcConstants.SQL_C_SSHORT) {
                try {
                    odbcApi.SQLBindCol(hStmt, pBoundBuffer,
                                       OdbcConstants.SQL_C_SSHORT, 2, columnIndex,
                                       errorCode);
                    boundCol.hasCachedValue = false;
                } catch (JdbcOdbcSQLWarning w) {
                    setWarning(w);
                }
                ownerStatement.setColCType(columnIndex,
                                           OdbcConstants.SQL_C_SSHORT);
            }

        }
        
		// For the SQL type column, the value read is treated as an ODBC type code and replaced
		// with the matching JDBC code before it is returned.
		return columnIndex == sqlTypeColnum
				? (short) OdbcDef.odbcTypeToJdbc(ret_val)
				: ret_val;
    }

    /**
     * Gets a column value and returns it in the form of a primitive type short.
     */
    public short getShort(String columnName) throws SQLException {
        return getShort(findColumn(columnName));
    }

    /**
     * Gets a column value and returns it in the form of a primitive type int.
     */
    public synchronized int getInt(int columnIndex) throws SQLException {
        // Bound columns of C type SQL_C_SSHORT or SQL_C_SLONG are read from the cache or the
        // buffer. Every other case falls through to SQLGetDataInteger and a rebind as a 4-byte
        // SQL_C_SLONG.
        validateResultSet();

        int ret_val = 0;
        boolean goodConversion = false;

        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");

        /* Clear any warnings*/
        lastWarning = null;

        if (colMappings != null) {
            columnIndex = mapColumn(columnIndex);
        }
        // if this is a pseudoCol, then return null and don't bother
        // calling the driver
        if (pseudoCols != null && (columnIndex >= firstPseudoCol)
                && (columnIndex <= lastPseudoCol)) {
            lastColumnNull = true;
            return 0;
        } else {
            lastColumnNull = false;
        }

        if ((columnIndex < 1) || (columnIndex > numberOfCols)) {
            throw new SQLException("Invalid column index", "S1002");
        }

        int col = columnIndex - 1;

        int driver_type = ownerStatement.getColCType(columnIndex);

        JdbcOdbcBoundCol boundCol = ownerStatement.getBoundCol(col);

        /*
         * check to see if we can retrieve the value bound to the statement or cached value in an optimized manner.
         * Determine if we need to get the value using SQLGetData.
         *
         */

        if (!callGetData) {
            // A null answer can come from cachedNull alone, whether or not hasCachedValue is set;
            // the switch below then picks the cached or buffered value by C type.
            boolean hasCachedValue = boundCol.hasCachedValue;
            /* check to see if the value is NULL, either cached NULL or is the
             * null indicator set by the driver.
             */
            if (boundCol.cachedNull) {
                lastColumnNull = true;
                return 0;
            }

            // A short binding widens into the int result, so a column bound earlier by getShort
            // can still be read here without a rebind. Any C type not listed leaves goodConversion
            // false.
            switch (driver_type) {
            case OdbcConstants.SQL_C_SSHORT:
                if (hasCachedValue) {
                    goodConversion = true;
                    errorCode[0] = 0;
                    errorCode[1] = 0;
                    ret_val = boundCol.cachedShort;
                } else {
                    ret_val = odbcApi.getShort(pBoundBuffer, errorCode, columnIndex);
                    goodConversion = true;
                }
                break;

            case OdbcConstants.SQL_C_SLONG:
                if (hasCachedValue) {
                    goodConversion = true;
                    errorCode[0] = 0;
                    errorCode[1] = 0;
                    ret_val = boundCol.cachedInt;
                } else {
                    ret_val = odbcApi.getInteger(pBoundBuffer , errorCode, columnIndex);
                    goodConversion = true;
                }
                break;
            }
            // The error checks apply only when a bound value was actually read. A cached value has
            // errorCode cleared just before, so it never trips them.
            if (goodConversion) {
                /* check for errors */
                if (errorCode[1] == OdbcConstants.JDBC_INTERNAL_ERROR) {
                    throw new SQLException("Jdbc Internal Error");
                }

                if (errorCode[1] == -1) {
                    lastColumnNull = true;
                    return 0;
                }
            }
        }

        // The fallback runs on an unbound row or when the bound C type did not match; a warning
        // delivers its value as an Integer.
        if (callGetData || goodConversion == false) {
            try {
                ret_val = odbcApi.SQLGetDataInteger(hStmt,
                                                        pBoundBuffer, columnIndex, errorCode);
            } catch (JdbcOdbcSQLWarning w) {
                ret_val = ((java.lang.Integer)w.value).intValue();
                setWarning(JdbcOdbc.convertWarning(w, columnIndex, 4, 4));
            }
            if (errorCode[1] == -1) {
                lastColumnNull = true;
                return 0;
            }
            // Only a type mismatch triggers the rebind. On a -94 row whose binding already
            // matches, the column stays bound to its current C type.
            if (!goodConversion) {
                try {
                    odbcApi.SQLBindCol(hStmt, pBoundBuffer
                                       , OdbcConstants.SQL_C_SLONG, 4,
                                       columnIndex, errorCode);
                    boundCol.hasCachedValue = false;
                } catch (JdbcOdbcSQLWarning w) {
                    setWarning(w);
                }

                ownerStatement.setColCType(columnIndex, OdbcConstants.SQL_C_SLONG);
            }
        }
        
		// The SQL type column is translated through OdbcDef.odbcTypeToJdbc, as in getString and
		// getShort.
		return columnIndex == sqlTypeColnum
				? OdbcDef.odbcTypeToJdbc(ret_val)
				: ret_val;
    }

    /**
     * Gets a column value and returns it in the form of a primitive type int.
     */
    public int getInt(String columnName) throws SQLException {
        return getInt(findColumn(columnName));
    }

    /**
     * Gets a column value and returns it in the form of a primitive type long.
     */
    public synchronized long getLong(int columnIndex) throws SQLException {
        // The long getter follows getInt's pattern, but with three bound C types it can read and
        // an 8-byte SQL_C_SBIGINT rebind as the fallback.
        validateResultSet();

        long ret_val = 0;
        boolean goodConversion = false;

        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");

        /* Clear any warnings*/
        lastWarning = null;

        if (colMappings != null) {
            columnIndex = mapColumn(columnIndex);
        }
        // if this is a pseudoCol, then return null and don't bother
        // calling the driver
        if (pseudoCols != null && (columnIndex >= firstPseudoCol)
                && (columnIndex <= lastPseudoCol)) {
            lastColumnNull = true;
            return 0;
        } else {
            lastColumnNull = false;
        }

        if ((columnIndex < 1) || (columnIndex > numberOfCols)) {
            throw new SQLException("Invalid column index", "S1002");
        }

        int col = columnIndex - 1;

        int driver_type = ownerStatement.getColCType(columnIndex);

        JdbcOdbcBoundCol boundCol = ownerStatement.getBoundCol(col);

        /*
         * check to see if we can retrieve the value bound to the statement or cached value in an optimized manner.
         * Determine if we need to get the value using SQLGetData.
         *
         */

        if (!callGetData) {
            boolean hasCachedValue = boundCol.hasCachedValue;
            /* check to see if the value is NULL, either cached NULL or is the
             * null indicator set by the driver.
             */
            if (boundCol.cachedNull) {
                lastColumnNull = true;
                return 0;
            }

            // Short, int and bigint bindings all widen into a long, so a column already bound by
            // getShort or getInt is read without a rebind.
            switch (driver_type) {
            case OdbcConstants.SQL_C_SBIGINT:
                if (hasCachedValue) {
                    goodConversion = true;
                    errorCode[0] = 0;
                    errorCode[1] = 0;
                    ret_val = boundCol.cachedLong;
                } else {
                    ret_val = odbcApi.getLong(pBoundBuffer, errorCode, columnIndex);
                    goodConversion = true;
                }
                break;
            case OdbcConstants.SQL_C_SSHORT:
                if (hasCachedValue) {
                    goodConversion = true;
                    errorCode[0] = 0;
                    errorCode[1] = 0;
                    ret_val = boundCol.cachedShort;
                } else {
                    ret_val = odbcApi.getShort(pBoundBuffer, errorCode, columnIndex);
                    goodConversion = true;
                }
                break;

            case OdbcConstants.SQL_C_SLONG:
                if (hasCachedValue) {
                    goodConversion = true;
                    errorCode[0] = 0;
                    errorCode[1] = 0;
                    ret_val = boundCol.cachedInt;
                } else {
                    ret_val = odbcApi.getInteger(pBoundBuffer , errorCode, columnIndex);
                    goodConversion = true;
                }
                break;
            }
            if (goodConversion) {
                /* check for errors */
                if (errorCode[1] == OdbcConstants.JDBC_INTERNAL_ERROR) {
                    throw new SQLException("Jdbc Internal Error");
                }

                if (errorCode[1] == -1) {
                    lastColumnNull = true;
                    return 0;
                }
            }
        }

        // SQLGetDataLong runs on unbound rows and on type mismatches, and a warning carries its
        // value as a Long.
        if (callGetData || goodConversion == false) {
            try {
                ret_val = odbcApi.SQLGetDataLong(hStmt, pBoundBuffer, columnIndex, errorCode);
            } catch (JdbcOdbcSQLWarning w) {
                ret_val = ((java.lang.Long)w.value).longValue();
                setWarning(JdbcOdbc.convertWarning(w, columnIndex, 8, 8));
            }
            if (errorCode[1] == -1) {
                lastColumnNull = true;
                return 0;
            }
            if (!goodConversion) {
                try {
                    odbcApi.SQLBindCol(hStmt, pBoundBuffer
                                       , OdbcConstants.SQL_C_SBIGINT, 8,
                                       columnIndex, errorCode);
                    boundCol.hasCachedValue = false;
                } catch (JdbcOdbcSQLWarning w) {
                    setWarning(w);
                }

                ownerStatement.setColCType(columnIndex, OdbcConstants.SQL_C_SBIGINT);
            }
        }
        
		// The type code is narrowed to int before translation; the result is widened back to long
		// on return.
		return columnIndex == sqlTypeColnum
				? OdbcDef.odbcTypeToJdbc((int) ret_val)
				: ret_val;
    }

    /**
     * Gets a column value and returns it in the form of a primitive type
     * long.
     */
    public long getLong(String columnName) throws SQLException {
        return getLong(findColumn(columnName));
    }

    /**
     * Gets a column value and returns it in the form of a primitive type
     * float.
     */
    public synchronized float getFloat(int columnIndex) throws SQLException {
        // Only a SQL_C_FLOAT binding is read directly. Unlike getInt, any other bound type goes
        // straight to SQLGetDataFloat and is then rebound as a 4-byte float.
        validateResultSet();

        float ret_val = 0;
        boolean goodConversion = false;

        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");

        /* Clear any warnings*/
        lastWarning = null;

        if (colMappings != null) {
            columnIndex = mapColumn(columnIndex);
        }
        // if this is a pseudoCol, then return null and don't bother
        // calling the driver
        if (pseudoCols != null && (columnIndex >= firstPseudoCol)
                && (columnIndex <= lastPseudoCol)) {
            lastColumnNull = true;
            return 0;
        } else {
            lastColumnNull = false;
        }

        if ((columnIndex < 1) || (columnIndex > numberOfCols)) {
            throw new SQLException("Invalid column index", "S1002");
        }

        int col = columnIndex - 1;

        int driver_type = ownerStatement.getColCType(columnIndex);

        JdbcOdbcBoundCol boundCol = ownerStatement.getBoundCol(col);

        // The cached null is checked only together with a cached value, as in getShort.
        if (!callGetData && driver_type == OdbcConstants.SQL_C_FLOAT) { /* doing binding */

			if (boundCol.hasCachedValue) {
				if (boundCol.cachedNull) {
					lastColumnNull = true;
					return 0;
				}
				goodConversion = true;
				errorCode[0] = 0;
				errorCode[1] = 0;
				ret_val = boundCol.cachedReal;
			}

			if (!goodConversion) {
				ret_val = odbcApi.getFloat(pBoundBuffer, errorCode, columnIndex);

				/* check for errors */
				if (errorCode[1] == OdbcConstants.JDBC_INTERNAL_ERROR) {
					throw new SQLException("Jdbc Internal Error");
				}

				if (errorCode[1] == -1) {
					lastColumnNull = true;
					return 0;
				}
			}
        } else {
            // The unbound branch also serves rows with callGetData set, even when the column is
            // already bound as SQL_C_FLOAT; no rebind happens in that case.
            try {
                ret_val = odbcApi.SQLGetDataFloat(hStmt, pBoundBuffer, columnIndex, errorCode);
            } catch (JdbcOdbcSQLWarning w) {
                ret_val = ((java.lang.Float)w.value).floatValue();
                setWarning(JdbcOdbc.convertWarning(w, columnIndex, 4, 4));
            }
            if (errorCode[1] == -1) {
                lastColumnNull = true;
                return 0;
            }
            if (driver_type != OdbcConstants.SQL_C_FLOAT) {
                try {
                    odbcApi.SQLBindCol(hStmt, pBoundBuffer
                                       , OdbcConstants.SQL_C_FLOAT, 4,
                                       columnIndex, errorCode);
                    boundCol.hasCachedValue = false;
                } catch (JdbcOdbcSQLWarning w) {
                    setWarning(w);
                }

                ownerStatement.setColCType(columnIndex, OdbcConstants.SQL_C_FLOAT);
            }
        }
        
		// The SQL type code is truncated to int before translation, so a float column registered
		// as the type column maps through its integer part.
		return columnIndex == sqlTypeColnum
				? OdbcDef.odbcTypeToJdbc((int) ret_val)
				: ret_val;
    }

    /**
     * Gets a column value and returns it in the form of a primitive type
     * float.
     */
    public float getFloat(String columnName) throws SQLException {
        return getFloat(findColumn(columnName));
    }

    /**
     * Gets a column value and returns it in the form of a primitive type
     * double.
     */
    public synchronized double getDouble(int columnIndex) throws SQLException {
        // Double values are read from a SQL_C_DOUBLE binding, or from a SQL_C_FLOAT binding when
        // the column's SQL type is REAL. Everything else goes through SQLGetDataDouble and an
        // 8-byte SQL_C_DOUBLE rebind.
        validateResultSet();

        double ret_val = 0;
        boolean goodConversion = false;

        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");

        /* Clear any warnings*/
        lastWarning = null;

        if (colMappings != null) {
            columnIndex = mapColumn(columnIndex);
        }
        // if this is a pseudoCol, then return null and don't bother
        // calling the driver
        if (pseudoCols != null && (columnIndex >= firstPseudoCol)
                && (columnIndex <= lastPseudoCol)) {
            lastColumnNull = true;
            return 0;
        } else {
            lastColumnNull = false;
        }

        if ((columnIndex < 1) || (columnIndex > numberOfCols)) {
            throw new SQLException("Invalid column index", "S1002");
        }

        int col = columnIndex - 1;

        int driver_type = ownerStatement.getColCType(columnIndex);

        JdbcOdbcBoundCol boundCol = ownerStatement.getBoundCol(col);

        /*
         * check to see if we can retrieve the value bound to the statement or cached value in an optimized manner.
         * Determine if we need to get the value using SQLGetData.
         */


         if (!callGetData) { /* doing binding */
            boolean hasCachedValue = boundCol.hasCachedValue;

            /* check to see if the value is NULL, either cached NULL or is the
             * null indicator set by the driver.
             */
            if (boundCol.cachedNull ) {
                lastColumnNull = true;
                return 0;
            }

            switch(driver_type) {
            case OdbcConstants.SQL_C_DOUBLE:
                if (hasCachedValue) {
                    goodConversion = true;
                    errorCode[0] = 0;
                    errorCode[1] = 0;
                    ret_val = boundCol.cachedDouble;
                } else {
                    ret_val = odbcApi.getDouble(pBoundBuffer, errorCode, columnIndex);
                    goodConversion = true;
                }
                break;

            case OdbcConstants.SQL_C_FLOAT:

                // A float binding is trusted only for REAL columns. For other SQL types bound as
                // float, goodConversion stays false and the value is fetched again as a double and
                // then rebound.
                if(ownerStatement.getColType(col) == OdbcConstants.SQL_REAL) {
                     if(hasCachedValue) {
                        goodConversion = true;
                        errorCode[0] = 0;
                        errorCode[1] = 0;
                        ret_val = boundCol.cachedReal;
                     } else {  // no cached value, then treat it as a float
                        ret_val = odbcApi.getFloat(pBoundBuffer, errorCode, columnIndex);
                        goodConversion = true;
                      }
                } // table type is real
                break;
            } // end of switch

            if (goodConversion) {
                /* check for errors */
                if (errorCode[1] == OdbcConstants.JDBC_INTERNAL_ERROR) {
                    throw new SQLException("Jdbc Internal Error");
                }

                if (errorCode[1] == -1) {
                    lastColumnNull = true;
                    return 0;
                }
            }
        }

        // Both the -94 row mode and a mismatched binding reach this point, and a warning delivers
        // its value as a Double.
        if (callGetData || goodConversion == false) {
            try {
                ret_val = odbcApi.SQLGetDataDouble(hStmt,
                                                  pBoundBuffer, columnIndex, errorCode);
            } catch (JdbcOdbcSQLWarning w) {
                ret_val = ((java.lang.Double)w.value).doubleValue();
                setWarning(JdbcOdbc.convertWarning(w, columnIndex, 8, 8));
            }
            if (errorCode[1] == -1) {
                lastColumnNull = true;
                return 0;
            }
            if (goodConversion == false) {
                try {
                    odbcApi.SQLBindCol(hStmt, pBoundBuffer
                                       , OdbcConstants.SQL_C_DOUBLE, 8,
                                       columnIndex, errorCode);
                    boundCol.hasCachedValue = false;
                } catch (JdbcOdbcSQLWarning w) {
                    setWarning(w);
                }

                ownerStatement.setColCType(columnIndex, OdbcConstants.SQL_C_DOUBLE);
            }
        }
        
		// Translation of the SQL type column truncates the double to int first, as the other
		// numeric getters do.
		return columnIndex == sqlTypeColnum
				? OdbcDef.odbcTypeToJdbc((int) ret_val)
				: ret_val;
    }

    /**
     * Gets a column value and returns it in the form of a primitive type
     * double.
     */
    public double getDouble(String columnName) throws SQLException {
        return getDouble(findColumn(columnName));
    }

    /**
     * Deprecated in JDBC 2.0
     *
     * <p>
     *
     * A column value is converted to a java.math.BigDecimal with the given
     * number of digits to the right of the decimal point.
     *
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws
    SQLException {
        // Rounding is HALF_EVEN, so an exact value of 2.345 with scale 2 becomes 2.34 and 2.355
        // becomes 2.36. A null from getBigDecimal is passed through before setScale is called.
        BigDecimal ret_val;
        ret_val = getBigDecimal(columnIndex);
        if (ret_val == null)
            return null;
        else
            return ret_val.setScale(scale, java.math.BigDecimal.ROUND_HALF_EVEN);
    }


    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        return getBigDecimal(findColumn(columnName), scale);
    }


    /**
     * Gets a column value and returns it in the form of a primitive type
     * byte[].
     */
    public synchronized byte[] getBytes(int columnIndex) throws SQLException {
        // The buffer length depends on the SQL type: 12 bytes for ROWID, the bound data length for
        // a variable column already bound as binary, and the column length otherwise. Long types
        // bypass the buffer and are read whole as a lob.
        validateResultSet();

        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");

        /* Clear any warnings*/
        lastWarning = null;

        if (colMappings != null) {
            columnIndex = mapColumn(columnIndex);
        }

        // if this is a pseudoCol, then return null and don't bother
        // calling the driver
        if (pseudoCols != null && (columnIndex >= firstPseudoCol)
                && (columnIndex <= lastPseudoCol)) {
            lastColumnNull = true;
            return null;
        }

        lastColumnNull = false;

        if ((columnIndex < 1) || (columnIndex > numberOfCols)) {
            throw new SQLException("Invalid column index", "S1002");
        }


        int len;
        int col = columnIndex - 1;
        byte[] ret_val = null;
        int getdata_len = 0;
        byte data[];


        int driver_type = ownerStatement.getColCType(columnIndex);
        int colType = ownerStatement.getColType(col);

        // Fix the buflen
        switch (colType) {
        // ROWID values always use a fixed 12-byte buffer, both for the read and for the rebind
        // further down.
        case OdbcConstants.SQL_ROWID:
            len = 12;
            break;
        case OdbcConstants.SQL_WLONGVARCHAR:
        case OdbcConstants.SQL_LONGVARBINARY:
        case OdbcConstants.SQL_LONGVARCHAR: {
            // long data is read as a lob
            int lobSqlType = (colType == OdbcConstants.SQL_LONGVARBINARY) ? 1 : 2;
            RetVal val = new RetVal();
            // The lob comes back as a byte array in val.obj. A nonzero err0 raises the standard
            // error, and err1 equal to -1 marks SQL NULL.
            odbcApi.getLob(pBoundBuffer, ownerStatement.gethDbc(), hStmt,
                           columnIndex, val, callGetData, OdbcConstants.SQL_C_BINARY, lobSqlType, null, false);
            if (val.err0 != 0)
                odbcApi.standardError((short) val.err0, 0L, 0L, hStmt);
            if (val.err1 == -1) {
                lastColumnNull = true;
                return null;
            }
            return (byte[]) val.obj;
        }
        case OdbcConstants.SQL_WVARCHAR:
        case OdbcConstants.SQL_VARBINARY:
        case OdbcConstants.SQL_VARCHAR:

            // For a variable column bound as binary, the stored data length sizes the array
            // exactly, and SQL_NULL_DATA there means NULL, so no trimming is needed on the bound
            // path.
            if (!callGetData && driver_type == OdbcConstants.SQL_C_BINARY) {
                len = odbcApi.getDataLength(pBoundBuffer,
                                            errorCode, columnIndex);
                if (errorCode[1] == OdbcConstants.JDBC_INTERNAL_ERROR) {
                    throw new SQLException("Jdbc Internal Error");
                }
                if (len == OdbcConstants.SQL_NULL_DATA) {
                    lastColumnNull = true;
                    return null;
                }
                break;
            }
            // Variable columns not bound as binary use the declared column length as an upper
            // bound. The array is trimmed to the length actually read after SQLGetDataBinary.
            len = ownerStatement.getColLength(col);
            break;
        case OdbcConstants.SQL_WCHAR:
        case OdbcConstants.SQL_BINARY:
        case OdbcConstants.SQL_CHAR:
            len = ownerStatement.getColLength(col);
            break;

        default:
            throw new SQLException("Cannot use getBytes to retrieve this field type", "07006");
        }


        // The array is allocated once with len. The bound path fills it completely, and the
        // unbound path may shrink it afterwards.
        data = new byte[len];

        // The bound read copies the buffer into data. errorCode[1] separates an internal error
        // from SQL NULL (-1).
        if (!callGetData && driver_type == OdbcConstants.SQL_C_BINARY) {
            odbcApi.getBytes(pBoundBuffer, data, errorCode,
                             columnIndex);
            if (errorCode[1] == OdbcConstants.JDBC_INTERNAL_ERROR) {
                throw new SQLException("Jdbc Internal Error");
            }
            if (errorCode[1] == -1) {
                lastColumnNull = true;
                return null;
            }
        } else { /* not read from the bound buffer, use SQLGetData */

            // SQLGetDataBinary returns the number of bytes it wrote. Warnings such as truncation
            // are chained unchanged, without conversion.
            try {
                // This makes a copy of the native data
                getdata_len =
                    odbcApi.SQLGetDataBinary(hStmt,
                                            pBoundBuffer,
                                            columnIndex,
                                            OdbcConstants.SQL_C_BINARY,
                                            data,
                                            len,
                                            errorCode);
            } catch (JdbcOdbcSQLWarning w) {
              setWarning(w);
            }

            if (errorCode[1] == -1) {
                lastColumnNull = true;
                return null;
            }

            // A column that was not bound as binary is rebound with the column length, or with the
            // fixed 12 for ROWID, and recorded as SQL_C_BINARY.
            if (driver_type != OdbcConstants.SQL_C_BINARY) {

                try {
                    int bindLen;
                    if (colType == OdbcConstants.SQL_ROWID) {
                        bindLen = len;
                    } else {
                        bindLen = ownerStatement.getColLength(col);
                    }

                    odbcApi.
                    SQLBindCol(hStmt, pBoundBuffer, OdbcConstants.SQL_C_BINARY, bindLen, columnIndex, errorCode);
                } catch (JdbcOdbcSQLWarning w) {
                    setWarning(w);
                }
                ownerStatement.setColCType(columnIndex, OdbcConstants.SQL_C_BINARY);
            }
            // A shorter read is copied into a right-sized array. A VARCHAR declared as 50 bytes
            // that holds 7 returns 7 bytes, not 50 with trailing zeros.
            if (getdata_len < len) {
                /* then trim down data to size obtained */
                byte[] tempdata = data;
                data = new byte[getdata_len];
                System.arraycopy(tempdata, 0, data, 0, getdata_len);
            }
        }
        ret_val = data;
        return ret_val;
    }

    public byte[] getBytes(String columnName) throws SQLException {
        return getBytes(findColumn(columnName));
    }

    /**
     * Gets a column value and returns it in the form of a Date.
     */
    public synchronized Date getDate(int columnIndex) throws SQLException {
        // Dates arrive as three ints (year, month, day) in a buffer from the bound column's
        // allocateBuffer. They are read bound or unbound, and a column not bound as SQL_C_DATE is
        // rebound with a 6-byte length.
        validateResultSet();

        java.sql.Date ret_val = null;

        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");

        /* Clear warnings*/
        lastWarning = null;

        if (colMappings != null) {
            columnIndex = mapColumn(columnIndex);
        }
        // if this is a pseudoCol, then return null and don't bother
        // calling the driver
        if (pseudoCols != null && (columnIndex >= firstPseudoCol)
                && (columnIndex <= lastPseudoCol)) {
            lastColumnNull = true;
            return null;
        } else {
            lastColumnNull = false;
        }

        if ((columnIndex < 1) || (columnIndex > numberOfCols)) {
            throw new SQLException("Invalid column index", "S1002");
        }

        int col = columnIndex - 1;
        int[] dateStructVal;
        int driver_type = ownerStatement.getColCType(columnIndex);

        // The second allocateBuffer argument is true only when the column is not bound as
        // SQL_C_DATE, the case that ends in a rebind. Both calls request 3 ints.
        if (driver_type == OdbcConstants.SQL_C_DATE) {
            dateStructVal = (int [])
                            ownerStatement.getBoundCol(col).allocateBuffer(3,
                    false, 1);
        } else {
            dateStructVal = (int [])
                            ownerStatement.getBoundCol(col).allocateBuffer(3,
                    true, 1);
        }

        // Bound reads need both a normal row and a SQL_C_DATE binding; otherwise SQLGetDataDate
        // fills the same int array.
        if (!callGetData && driver_type == OdbcConstants.SQL_C_DATE) {

            odbcApi.getDate(pBoundBuffer, errorCode,
                            columnIndex, dateStructVal);
            if (errorCode[1] == OdbcConstants.JDBC_INTERNAL_ERROR) {
                throw new SQLException("Jdbc Internal Error");
            }

            if (errorCode[1] == -1) {
                lastColumnNull = true;
                return null;
            }

        } else {
            /* CASE: not bound */
            try {
                odbcApi.SQLGetDataDate(hStmt,
                                       pBoundBuffer,
                                       dateStructVal,       // place to put date fields
                                       errorCode,
                                       columnIndex);       // column number
            } catch (JdbcOdbcSQLWarning w) {
                setWarning(JdbcOdbc.convertWarning(w, columnIndex, 6, 6));
            }
            if (errorCode[1] == -1) {
                lastColumnNull = true;
                return null;
            }

            if (driver_type != OdbcConstants.SQL_C_DATE) {
                try {
                    odbcApi.SQLBindCol(hStmt, pBoundBuffer,
                                       OdbcConstants.SQL_C_DATE, 6, columnIndex, errorCode);
                } catch (JdbcOdbcSQLWarning w) {
                    setWarning(w);
                }
                ownerStatement.setColCType(columnIndex, OdbcConstants.SQL_C_DATE);
            }

        }
        // The default-zone Calendar is cleared, so time fields are zero and the Date marks local
        // midnight of the stored day.
        Calendar c = Calendar.getInstance();

        // Initialize the date so only the date will be returned later.
        // We do this by specifying all date attributes to zero.
        c.clear();
        // A negative year stands for a BC year: year -N is made positive and the era is set to BC.
        // The value is negated in place in the array.
        if (dateStructVal[0] < 0){
            dateStructVal[0] = -dateStructVal[0]; 
            c.set(Calendar.ERA, GregorianCalendar.BC);
        }
        // The month is stored 1-based while Calendar months are 0-based, so a stored month of 3 is
        // passed as 2.
        c.set(dateStructVal[0],dateStructVal[1]-1,dateStructVal[2]);
        return new java.sql.Date(c.getTimeInMillis());

    }

    public Date getDate(String columnName) throws SQLException {
        return getDate(findColumn(columnName));
    }

    /**
     * Gets a column value and returns it in the form of a Time.
     */
    public synchronized Time getTime(int columnIndex) throws SQLException {
        // Times arrive as three ints (hour, minute, second) and are read bound or unbound like
        // dates, with a 6-byte SQL_C_TIME rebind when the binding differs.
        validateResultSet();

        java.sql.Time ret_val = null;

        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");

        /* Clear warnings*/
        lastWarning = null;

        if (colMappings != null) {
            columnIndex = mapColumn(columnIndex);
        }
        // if this is a pseudoCol, then return null and don't bother
        // calling the driver
        if (pseudoCols != null && (columnIndex >= firstPseudoCol)
                && (columnIndex <= lastPseudoCol)) {
            lastColumnNull = true;
            return null;
        } else {
            lastColumnNull = false;
        }

        if ((columnIndex < 1) || (columnIndex > numberOfCols)) {
            throw new SQLException("Invalid column index", "S1002");
        }

        int col = columnIndex - 1;

        int driver_type = ownerStatement.getColCType(columnIndex);

        int[] ret_val2;    // temp buffer to get and convert to time;
        // The second allocateBuffer argument is true only when the column is not already bound as
        // SQL_C_TIME, the case that ends in a rebind.
        if (driver_type == OdbcConstants.SQL_C_TIME) {
            ret_val2 = (int []) ownerStatement.getBoundCol(col).allocateBuffer(3,
                    false, 1);
        } else {
            ret_val2 = (int []) ownerStatement.getBoundCol(col).allocateBuffer(3,
                    true, 1);
        }



        // Bound reads need a normal row and a SQL_C_TIME binding; otherwise SQLGetDataTime fills
        // the same array.
        if (!callGetData && driver_type == OdbcConstants.SQL_C_TIME) {

            odbcApi.getTime(pBoundBuffer, errorCode, columnIndex, ret_val2);
            if (errorCode[1] == OdbcConstants.JDBC_INTERNAL_ERROR) {
                throw new SQLException("Jdbc Internal Error");
            }

            if (errorCode[1] == -1) {
                lastColumnNull = true;
                return null;
            }
        } else {
            /*CASE: NOT bound*/
            try {
                odbcApi.SQLGetDataTime(hStmt,
                                       pBoundBuffer,
                                       ret_val2,
                                       errorCode,
                                       columnIndex);
            } catch (JdbcOdbcSQLWarning w) {
                setWarning(JdbcOdbc.convertWarning(w, columnIndex, 6, 6));
            }
            if (errorCode[1] == -1) {
                lastColumnNull = true;
                return null;
            }

            if (driver_type != OdbcConstants.SQL_C_TIME) {
                try {
                    odbcApi.SQLBindCol(hStmt, pBoundBuffer,
                                       OdbcConstants.SQL_C_TIME, 6, columnIndex, errorCode);
                } catch (JdbcOdbcSQLWarning w) {
                    setWarning(w);
                }
                ownerStatement.setColCType(columnIndex, OdbcConstants.SQL_C_TIME);
            }
        }
        // Each field is written as two digits, so hour 9, minute 5 and second 7 give the text
        // 09:05:07. The layout assumes each field is between 0 and 99.
        char[] cTime = new char[8];

        // the time string will be of the form 01:02:03
        cTime[0]  = (char) ('0' +  ret_val2[0] / 10);
        cTime[1]  = (char) ('0' +  ret_val2[0] % 10);
        cTime[2]  = ':';
        cTime[3]  = (char) ('0' +  ret_val2[1] / 10);
        cTime[4]  = (char) ('0' +  ret_val2[1] % 10);
        cTime[5]  = ':';
        cTime[6]  = (char) ('0' +  ret_val2[2] / 10);
        cTime[7]  = (char) ('0' +  ret_val2[2] % 10);

        // Time.valueOf parses the hh:mm:ss text built above, which keeps only the time of day.
        return java.sql.Time.valueOf(new java.lang.String(cTime));
    }

    public Time getTime(String columnName) throws SQLException {
        return getTime(findColumn(columnName));
    }

    /**
     * Gets a column value and returns it in the form of a Timestamp.
     */

    public synchronized java.sql.Timestamp getTimestamp(int columnIndex) throws SQLException {
        // Passing a null calendar makes getTimestamp use the default zone for field values and the
        // connection's raw offset for raw values.
        return getTimestamp(columnIndex, null);
    }

    public Timestamp getTimestamp(String columnName) throws SQLException {
        return getTimestamp(findColumn(columnName));
    }


    /**
     * Gets a column value as a stream
     */
    public synchronized java.io.InputStream getAsciiStream(int columnIndex) throws SQLException {
        // Stream type 1 means ascii; the stream is built by getXXXStream with the SQL_C_CHAR C
        // type.
        return getXXXStream(1,
                            columnIndex);
    }
       
    
    /**
     * An in-memory alternative to a native stream: the whole value is read with getString and
     * encoded as US-ASCII. Characters outside ASCII are replaced by the encoder.
     */
    private java.io.InputStream getCharNcharAsAsciiStream(int columnIndex) throws SQLException {

    try {
		String dataString = getString(columnIndex);
		if (dataString == null) {
            return null;
		}
            // The charset name US-ASCII is one every Java platform supports, so the
            // UnsupportedEncodingException branch below is not expected to run.
            byte[] asciiData = dataString.getBytes("US-ASCII");
            InputStream inputStream = new ByteArrayInputStream(asciiData);
            return inputStream;
    } catch(UnsupportedEncodingException e) {
		throw new SQLException("Unsupported Encoding " +e.getMessage());
	}
    }

    public synchronized java.io.InputStream getAsciiStream(String columnName)
    throws SQLException {
        return getXXXStream(1,
                            findColumn(columnName));
    }

    public synchronized java.io.InputStream
    getUnicodeStream(int columnIndex) throws SQLException {
        // Stream type 3 reads wide characters, and on little-endian platforms the bytes of each
        // pair are swapped.
        return getXXXStream(3,
                            columnIndex);
    }

    public synchronized java.io.InputStream
    getUnicodeStream(String columnName) throws SQLException {
        return getXXXStream(3,
                            findColumn(columnName));
    }

    public synchronized java.io.InputStream
    getBinaryStream(int columnIndex) throws SQLException {
        // Stream type 2 reads the column as SQL_C_BINARY and is allowed only on binary and long
        // character types.
        return getXXXStream(2,
                            columnIndex);
    }

    public synchronized java.io.InputStream
    getBinaryStream(String columnName) throws SQLException {
        return getXXXStream(2,
                            findColumn(columnName));
    }

    /**
     * Returns a stream over a column; streamType is 1 (ascii), 2 (binary),
     * 3 (unicode) or 5 (character).
     */
    private java.io.InputStream getXXXStream(int streamType , int columnIndex)
    throws SQLException {
        // Builds a JdbcOdbcInputStream that pulls data piecewise through MyLobReader. Reads happen
        // lazily on the stream, so the column's bytes are fetched only as the caller consumes
        // them.
        validateResultSet();

        if (!firstFetch || lastFetch) {
            throw new SQLException("Invalid cursor state", "24000");
        }

        /* Clear warnings */
        lastWarning = null;

        // set when the byte order of the unicode stream is to be swapped
        boolean needReserve = false;
        if (colMappings != null) {
            columnIndex = mapColumn(columnIndex);
        }

        // if this is a pseudoCol, then return null and don't bother
        // calling the driver.
        if (pseudoCols != null && (columnIndex >= firstPseudoCol)
                && (columnIndex <= lastPseudoCol)) {
            lastColumnNull = true;
            return null;
        }

        lastColumnNull = false;

        if ((columnIndex < 1) || (columnIndex > numberOfCols)) {
            throw new SQLException("Invalid column index", "S1002");
        }


        int col = columnIndex - 1;
        int columnDataType = ownerStatement.getColType(col);
        /* check that the requested kind of stream is appropriate for the
         * type of data being streamed.
         */

        if (!isGetStreamAllowedForType(streamType , columnDataType)) {
            // A mismatch between the stream kind and the SQL type is rejected before any native
            // call, with 07006. For example, a binary stream on a VARCHAR column fails here.
            throw new SQLException(
            "getXXX method on the column type is not allowed",
            "07006");
        }

        int cType ;

        // The stream kind selects the C type: ascii reads SQL_C_CHAR, unicode and character read
        // SQL_C_WCHAR, and binary reads SQL_C_BINARY.
        switch (streamType) {

        case 1:
            cType = OdbcConstants.SQL_C_CHAR;
            break;

        case 3:
            // Only the unicode stream asks for swapping, and only on little-endian platforms, so
            // its bytes come out with the high byte first. The character stream keeps native order
            // because getCharacterStream decodes it with the native UTF-16 variant.
            if (this.littleEndianFlag) {
                needReserve = true;
            }
            cType = OdbcConstants.SQL_C_WCHAR;
            break;

        case 5:
        	cType = OdbcConstants.SQL_C_WCHAR;
			break;
        default :
            cType = OdbcConstants.SQL_C_BINARY;
            break;
        } /* switch */

        MyLobReader lobReader;
        try {
            int prefetchSize;
            // Binary columns prefetch the configured lob size, while character columns double it,
            // matching the doubled prefetch buffer in getClob.
            switch (columnDataType) {
            case OdbcConstants.SQL_BINARY:
            case OdbcConstants.SQL_VARBINARY:
            case OdbcConstants.SQL_LONGVARBINARY:
                prefetchSize = ownerStatement.getLobPrefetchSize();
                break;
            default:
                prefetchSize = 2 * ownerStatement.getLobPrefetchSize();
            }

            int bufferSize = ownerStatement.getLobStreamBufSize();
            
            // The buffer size is the larger of the prefetch size and the stream buffer size, plus
            // 2. With a binary prefetch of 4096 and a stream buffer of 8192, the reader buffer
            // holds 8194 bytes.
            bufferSize = (prefetchSize > bufferSize) ? prefetchSize : bufferSize;
            
            bufferSize += 2;
            // The extra 2 bytes give MyLobReader room to drop its charAdjust bytes from a full
            // buffer without shrinking the payload below the configured size.
            lobReader = new MyLobReader(columnIndex,
                    ownerStatement.getColType(col),
                    cType , bufferSize, needReserve);
            JdbcOdbcInputStream ret_val = new JdbcOdbcInputStream(lobReader);
            // lastColumnNull was set false above and nothing in this method changes it, so the
            // stream is registered on the bound column for closeInputStreams and returned.
            if (lastColumnNull == false) {
                setInputStream(columnIndex, ret_val);
                return ret_val;
            }
        } catch (IOException ie) {
            throw new SQLException(ie.getLocalizedMessage(), "S1000");
        }

        return null;
    }

    /**
     * The first warning reported by calls on this ResultSet is returned.
     * Subsequent ResultSet warnings will be chained to this
     * java.sql.SQLWarning.
     *
     *
     */
    public synchronized SQLWarning getWarnings() throws SQLException {
        // Warnings from all getters on the current row chain from this one value. next() and each
        // getter reset lastWarning to null before their own calls.
        validateResultSet();
        return lastWarning;
    }

    /**
     * After this call, getWarning returns null until a new warning is
     * reported for this ResultSet.
     *
     */
    public synchronized void clearWarnings() throws SQLException {
        if (Logger.isTracingOn())
            Logger.logln("*ResultSet.clearWarnings()");
        // Clearing is allowed even after close, because no open-state check is made here.
        lastWarning = null;
    }

    /**
     * Return  the  name  of the SQL cursor used by this ResultSet.
     */
    public synchronized String getCursorName() throws SQLException {
        validateResultSet();
        // The cursor name comes from the owning statement, so it stays the same for every result
        // set that statement produces.
        return ownerStatement.getMyCursorName();
    }

    /**
     * The number, types and properties of a ResultSet's columns are
     * provided by the ResultSetMetaData object returned.
     *
     *
     */
    public synchronized ResultSetMetaData getMetaData() throws SQLException {
        if (Logger.isTracingOn())
            Logger.logln("*ResultSet.getMetaData()");

        validateResultSet();
        // A new metadata object is created on each call. initializeColumnMap and getString cache
        // one in rsmd to avoid repeated creation.
        return (ResultSetMetaData)new JdbcOdbcResultSetMetaData(this, odbcApi,
                hStmt);
    }


    /**
     * Gets the value of a column in the current row as a Java object.
     *
     * <p>
     *
     * This method will return the value of the given column as a
     * Java object. The type of the Java object will be the default
     * Java Object type corresponding to the column's SQL type.
     *
     */
    public synchronized Object getObject(int columnIndex) throws SQLException {
        // The column's SQL type picks which typed getter supplies the object; types not listed in
        // the switch yield null.
        validateResultSet();

        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");

        /* Clear any warnings*/
        lastWarning = null;

        if (colMappings != null) {
            columnIndex = mapColumn(columnIndex);
        }

        // if this is a pseudoCol, then return null and don't bother
        // calling the driver
        if (pseudoCols != null && (columnIndex >= firstPseudoCol)
                && (columnIndex <= lastPseudoCol)) {
            lastColumnNull = true;
            return null;
        }

        lastColumnNull = false;

        if ((columnIndex < 1) || (columnIndex > numberOfCols)) {
            throw new SQLException("Invalid column index", "S1002");
        }

        Object objVal = null;
        int colType = ownerStatement.getColType(columnIndex - 1);
        // The index passed to the typed getters here is already mapped. Those getters map it again
        // through colMappings, which gives the same result only when the mapping is the identity.
        switch (colType) {
        case OdbcConstants.SQL_ROWID:
       	objVal= getRowId(columnIndex);
       	break;
        // The literal -16 and SQL_WLONGVARCHAR both return an NClob, through getClob with
        // wantNclob true.
        case -16:
		case OdbcConstants.SQL_WLONGVARCHAR:
			Clob nclob = getNClob(columnIndex);
			objVal = nclob;
			break;
		case OdbcConstants.SQL_WVARCHAR:
        case OdbcConstants.SQL_WCHAR:
            objVal = getString(columnIndex);
            break;
        case OdbcConstants.SQL_BIT:
            objVal = getBoolean(columnIndex);
            break;
        case OdbcConstants.SQL_TINYINT:
        case OdbcConstants.SQL_INTEGER:
        case OdbcConstants.SQL_SMALLINT:
            objVal = getInt(columnIndex);
            break;
        case OdbcConstants.SQL_BIGINT:
            objVal = getLong(columnIndex);
            break;
        case OdbcConstants.SQL_LONGVARBINARY:
            objVal = getBlob(columnIndex);
            break;
        case OdbcConstants.SQL_VARBINARY:
        case OdbcConstants.SQL_BINARY:
            objVal = getBytes(columnIndex);
            break;
        case OdbcConstants.SQL_LONGVARCHAR:
            objVal = getClob(columnIndex);
            break;
        case OdbcConstants.SQL_CHAR:
        case OdbcConstants.SQL_VARCHAR:
            objVal = getString(columnIndex);
            break;
        case OdbcConstants.SQL_NUMERIC:
        case OdbcConstants.SQL_DECIMAL:
        case OdbcConstants.SQL_DOUBLE:
            objVal = getBigDecimal(columnIndex);
            break;
        case OdbcConstants.SQL_FLOAT:
            objVal = new Double(getDouble(columnIndex));
            break;
        case OdbcConstants.SQL_REAL:
            objVal = new Float(getFloat(columnIndex));
            break;
        case OdbcConstants.SQL_DATE:
            objVal = getDate(columnIndex);
            break;
        case OdbcConstants.SQL_TIME:
            objVal = getTime(columnIndex);
            break;
        case OdbcConstants.SQL_TIMESTAMP:
            objVal = getTimestamp(columnIndex);
            break;
        }

        // Getters that return primitives give 0 or false for NULL, so the boxed result is replaced
        // by null whenever the typed getter set lastColumnNull.
        if (wasNull()) {
            objVal = null;
        }

        return objVal;
    }

    public Object getObject(String columnName) throws SQLException {
        return getObject(findColumn(columnName));
    }

    /**
     * Map a ResultSet column name to a ResultSet column index.
     */
    public int findColumn(String columnName) throws SQLException {

        // The name map is built on first use and then reused. The lookup upper-cases the given
        // name, so "name", "Name" and "NAME" find the same column.
        validateResultSet();

        if (!isColumnMapsInitialized()) {
            initializeColumnMap();
        }

        Integer colNum;
        // A missing name fails with S0022 rather than returning a sentinel index.
        colNum = colNameToNum.get(columnName.toUpperCase());
        if (colNum == null) {
            throw new SQLException("Column not found " + columnName, "S0022");
        }
        return colNum.intValue();
    }

    /**
     * Returns java.io.Reader for a character stream.
     */
    public synchronized java.io.Reader getCharacterStream(int columnIndex)
    throws SQLException {
        try {
            // Stream type 5 reads wide characters in native byte order, and a null stream means
            // SQL NULL or a pseudo column.
            InputStream in = getXXXStream(5,
                                          columnIndex);
            if (in == null) {
                return null;
            }
            InputStreamReader reader = null;

            /*
             * JDBC spec says the following:
             *
             * "The layout of the data coming from the database(or other data
             * source) is expected to be in the UCS format, with two bytes per
             * character."
             */
            if (littleEndianFlag) {
                // The charset matches the native byte order, because the type 5 stream is never
                // swapped, so the bytes decode as written by the driver.
                reader = new InputStreamReader(in, "UTF-16LE");
            } else {
                reader = new InputStreamReader(in, "UTF-16BE");
            }

            return reader;
        } catch (SQLException sqlex) {
            throw sqlex;
        } catch (Exception e) {
            SQLException sqlex = new SQLException(
            "Cannot get an input stream reader for column number "
            + columnIndex
            + ", reason: "
            + e.getLocalizedMessage());
            sqlex.setStackTrace(e.getStackTrace());
            throw sqlex;
        }

    }

    /**
     * Returns a Reader for a character stream.
     */
    public java.io.Reader getCharacterStream(String columnName) throws SQLException {
        return getCharacterStream(findColumn(columnName));
    }

    /**
     * Gets a column value and returns it in the form of a
     * java.math.BigDecimal.
     *
     */
    public synchronized java.math.BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        // Integer and float families are read through getDouble, exact decimal families through
        // the bound char buffer or getString, and character columns by parsing their text. A
        // NumberFormatException anywhere becomes SQLSTATE 22005.
        validateResultSet();

        BigDecimal ret_val = null;

        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");

        /* Clear warnings*/
        lastWarning = null;

        if (colMappings != null) {
            columnIndex = mapColumn(columnIndex);
        }
        // if this is a pseudoCol, then return null and don't bother
        // calling the driver
        if (pseudoCols != null && (columnIndex >= firstPseudoCol)
                && (columnIndex <= lastPseudoCol)) {
            lastColumnNull = true;
            return null;
        } else {
            lastColumnNull = false;
        }

        if ((columnIndex < 1) || (columnIndex > numberOfCols)) {
            throw new SQLException("Invalid column index", "S1002");
        }

        int col = columnIndex - 1;

        int driver_type = ownerStatement.getColCType(columnIndex);
        // The fixed type is compared with SQL_DECIMAL_ORA below to choose the string path.
        int fixedType = ownerStatement.getColFixedType(columnIndex);


        try {
            switch (ownerStatement.getColType(col)) {
            case OdbcConstants.SQL_BIT:
            case OdbcConstants.SQL_TINYINT:
            case OdbcConstants.SQL_INTEGER:
            case OdbcConstants.SQL_SMALLINT:
            case OdbcConstants.SQL_FLOAT:
            case OdbcConstants.SQL_REAL: {
                // Converting from a double keeps its binary value, so a REAL or FLOAT holding 0.1
                // becomes 0.1000000000000000055511151231257827021181583404541015625 rather than
                // 0.1.
                double value = getDouble(columnIndex);
                if (lastColumnNull) {
                    return null;
                }
                ret_val = new BigDecimal(value);
            }
            break;
            case OdbcConstants.SQL_BIGINT:
            case OdbcConstants.SQL_NUMERIC:
            case OdbcConstants.SQL_DECIMAL:
            case OdbcConstants.SQL_DOUBLE: {

                // These are read through getString instead of the bound buffer.
                boolean readAsString = fixedType == OdbcConstants.SQL_DECIMAL_ORA
                    || ownerStatement.getColType(col) == OdbcConstants.SQL_DOUBLE;

                // The native BigDecimal read is used only on a normal row whose column is bound as
                // SQL_C_CHAR and is not a DOUBLE or SQL_DECIMAL_ORA column. A null result there
                // means SQL NULL.
                if (!callGetData && driver_type == OdbcConstants.SQL_C_CHAR && !readAsString) {
                    if ((ret_val = odbcApi.getBigDecimal(pBoundBuffer,
                                             columnIndex)) == null) {
                            lastColumnNull = true;
                            return null;
                        }
                } else {

                    // getString handles unbound reads and rebinding. Its null return already set
                    // lastColumnNull, so returning null here keeps wasNull correct.
                    String dataString = getString(columnIndex);

                    if (dataString == null) {
                        return null;
                    }

                    ret_val = new BigDecimal(dataString);
                }
            }
            break;
            case OdbcConstants.SQL_LONGVARCHAR:
            case OdbcConstants.SQL_CHAR:
            case OdbcConstants.SQL_VARCHAR: {
                // boundAsChar is computed before getString, because getString may rebind the
                // column and change its recorded C type.
                boolean boundAsChar = !callGetData && driver_type == OdbcConstants.SQL_C_CHAR;
                String dataString = getString(columnIndex);
                if (dataString == null)
                    return null;
                // Check for scientific notation
                if (dataString.indexOf("e") != -1 || dataString.indexOf("E") != -1) {
                    // Text with an exponent goes through a double, so "1.5E3" becomes a BigDecimal
                    // equal to 1500, but with the binary rounding of Double.parseDouble.
                    ret_val = new BigDecimal(Double.parseDouble(dataString));
                } else if(!boundAsChar) {
		    try {
			// Plain text that is not bound is trimmed before parsing, so " 12.50 " gives 12.50.
			// Text that does not parse is logged and reported as 22005.
			ret_val = new BigDecimal(dataString.trim());
		    } catch (Exception e) {
		    	Logger.log(e);
			throw new SQLException("Error in assignment",
                                           "22005");
		    }
		} else {
                    // The plain-text value that is bound as char is read again from the native
                    // buffer rather than parsed from the string just fetched.
                    if ((ret_val =
                         odbcApi.getBigDecimal(pBoundBuffer,
                                               columnIndex)) == null) {
                        lastColumnNull = true;
                        return null;
                    }
                }
            }
            break;
            default : {
                throw new SQLException("Cannot use getBigDecimal to retrieve this field type",
                                       "07006");
            }
            }
        } catch (NumberFormatException nfe) {
            Logger.log(nfe);
            throw new SQLException("Error in assignment", "22005");
        }

		// For the SQL type column, the value's integer part is treated as an ODBC type code and
		// replaced with the JDBC code, rebuilt as a BigDecimal.
		if (columnIndex == sqlTypeColnum) {
			int jdbcType = OdbcDef.odbcTypeToJdbc(ret_val.intValue());
			ret_val = new BigDecimal(""+jdbcType);
		}

        return ret_val;
    }

    /**
     * Gets a column value and returns it in the form of a
     * java.math.BigDecimal.
     *
     */
        public BigDecimal getBigDecimal(String columnName) throws SQLException {
        return getBigDecimal(findColumn(columnName));
    }

    /**
     * True if next() has not been called yet and the result has columns.
     */
    public synchronized boolean isBeforeFirst() throws SQLException {
        validateResultSet();
        // An empty column list reports false, so a statement result without columns is never
        // before first.
        if (!firstFetch && numberOfCols > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True if next() has run past the last row and the result has columns.
     */
    public synchronized boolean isAfterLast() throws SQLException {
        validateResultSet();
        // After next() has returned false, this reports true when the result has columns.
        if (lastFetch && numberOfCols > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True if the cursor is on the first row.
     */
    public synchronized boolean isFirst() throws SQLException {
        validateResultSet();
        // Because the counter also rises on the final false fetch, a one-row result reports false
        // here once next() has run off the end.
        return (cursorAtRowNum == 1);
    }

    /**
     * Not supported.
     */
    public  boolean isLast() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Not supported: the result set is forward only.
     */
    public void  beforeFirst() throws SQLException {
        throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY", "S1C00");
    }

    /**
     * Not supported: the result set is forward only.
     */
    public void  afterLast() throws SQLException {
        throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY", "S1C00");
    }

    /**
     * Not supported: the result set is forward only.
     */
    public boolean  first() throws SQLException {
        throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY", "S1C00");
    }

    /**
     * Not supported: the result set is forward only.
     */
    public boolean  last() throws SQLException {
        throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY", "S1C00");
    }



    /**
     * Returns the number of calls to next() made so far.
     */
    public synchronized  int getRow() throws SQLException {
        // The value counts next() calls up to and including the first false one, and it is read
        // without checking the open state.
        return cursorAtRowNum;
    }

    /**
     * Not supported: the result set is forward only.
     */
    public boolean  absolute(int row) throws SQLException {
        throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY", "S1C00");
    }

    /**
     * Only moves of 0 or 1 rows are supported: the result set is forward only.
     */
    public boolean  relative(int rows) throws SQLException {
        // Only 0 and 1 rows are accepted. relative(0) reports whether next() has ever run, and
        // relative(1) is the same as next(); any other count throws S1C00.
        switch (rows) {
        case 0:
            return (cursorAtRowNum == 0) ? false : true;
        case 1:
            return next();
        }
        throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY", "S1C00");
    }

    /**
     * Not supported: the result set is forward only.
     */
    public boolean  previous() throws SQLException {
        throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY", "S1C00");
    }

    public void   setFetchDirection(int direction) throws SQLException {
        // FETCH_FORWARD is accepted silently because the cursor can only move forward; every other
        // direction throws.
        if( direction != ResultSet.FETCH_FORWARD) {
            throw new SQLException("Driver not capable: Result set is TYPE_FORWARD_ONLY", "S1C00");
        }
    }

    public int  getFetchDirection() throws SQLException {
        return ResultSet.FETCH_FORWARD;
    }

    public synchronized void   setFetchSize(int rows) throws SQLException {
        if (Logger.isTracingOn())
            Logger.logln("*ResultSet.setFetchSize(" + rows + ")");

        validateResultSet();

        lastWarning = null;

        if (rows < 0) {
            throw new SQLException("Invalid argument value", "S1009");
        }

        // The fetch size is applied to the native statement as its TT_PREFETCH_COUNT option.
        // Negative values are rejected with S1009 before that call.
        odbcApi.SQLSetStmtOption(hStmt,
                                 OdbcConstants.TT_PREFETCH_COUNT,
                                 rows);

    }

    public synchronized int  getFetchSize() throws SQLException {
        if (Logger.isTracingOn())
            Logger.logln("*ResultSet.getFetchSize()");

        validateResultSet();

        lastWarning = null;

        int rows = 0;
        // On a warning, the value comes from the warning as a BigDecimal and is narrowed to int.
        // The warning is also chained.
        try {
            rows = (int)odbcApi.SQLGetStmtOption(hStmt,
                                                 OdbcConstants.TT_PREFETCH_COUNT);
        } catch (JdbcOdbcSQLWarning w) {
            rows = ((BigDecimal)w.value).intValue();
            setWarning(JdbcOdbc.convertWarning(w));
        }

        return rows;
    }

    /**
     * These fixed answers match the cursor model: navigation methods other than next throw, and
     * every update method throws S1C00.
     */
    public int getType() throws SQLException {
            return ResultSet.TYPE_FORWARD_ONLY;
    }

    public int	getConcurrency() throws SQLException {
        return ResultSet.CONCUR_READ_ONLY;
    }

    public boolean  rowUpdated() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public boolean  rowInserted() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public boolean  rowDeleted() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateNull(int columnIndex) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateBoolean(int columnIndex, boolean x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateByte(int columnIndex, byte x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateShort(int columnIndex, short x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateInt(int columnIndex, int x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateLong(int columnIndex, long x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateFloat(int columnIndex, float x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateDouble(int columnIndex, double x)     throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateBigDecimal(int columnIndex, BigDecimal x)
    throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateString(int columnIndex, String x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateBytes(int columnIndex, byte[] x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateDate(int columnIndex, java.sql.Date x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateTime(int columnIndex, java.sql.Time x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateTimestamp(int columnIndex, java.sql.Timestamp x)
    throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateAsciiStream(int columnIndex, java.io.InputStream x, int length)
    throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateBinaryStream(int columnIndex, java.io.InputStream x, int length)
    throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateCharacterStream(int columnIndex, java.io.Reader x, int length)
    throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateObject(int columnIndex, Object x, int scale)
    throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateObject(int columnIndex, Object x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateNull(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateBoolean(String columnName, boolean x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateByte(String columnName, byte x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateShort(String columnName, short x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateInt(String columnName, int x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateLong(String columnName, long x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateFloat(String columnName, float x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateDouble(String columnName, double x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateBigDecimal(String columnName, BigDecimal x)
    throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateString(String columnName, String x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateBytes(String columnName, byte[] x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateDate(String columnName, java.sql.Date x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateTime(String columnName, java.sql.Time x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateTimestamp(String columnName, java.sql.Timestamp x)
    throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateAsciiStream(String columnName, java.io.InputStream x, int length)
    throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateBinaryStream(String columnName, java.io.InputStream x, int length)
    throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateCharacterStream(String columnName, java.io.Reader reader, int length)
    throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateObject(String columnName, Object x, int scale)  throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateObject(String columnName, Object x)
    throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   insertRow() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   updateRow() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   deleteRow() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   refreshRow() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   moveToInsertRow() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void   moveToCurrentRow() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Returns the statement that produced this result set.
     */
    public synchronized Statement getStatement() throws SQLException {
        // Unlike getOwnerStatement, there is no open-state check, so after close this returns the
        // null that close() stored.
        return ownerStatement;
    }


    public Object getObject(int columnIndex, Map map)
    throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public Ref getRef(int columnIndex) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Gets the value of a BLOB column.
     */
    public synchronized Blob getBlob(int theColumn) throws SQLException {
        // The column is read through the native prefetch call, which returns a lob identifier
        // along with up to the configured prefetch size of data. Both are wrapped in a
        // PrefetchedLobData for ZensaVikBlobImpl.
        validateResultSet();
        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");

        /* Clear any warnings*/
        lastWarning = null;

        ZensaVikBlobImpl blob = null;

        if (colMappings != null) {
            theColumn = mapColumn(theColumn);
        }
        // if this is a pseudoCol, then return null and don't bother
        // calling the driver
        if (pseudoCols != null && (theColumn >= firstPseudoCol)
                && (theColumn <= lastPseudoCol)) {
            lastColumnNull = true;
            return null;
        } else {
            lastColumnNull = false;
        }

        if (theColumn < 1 || theColumn > numberOfCols)
            throw new SQLException("Invalid column index", "S1002");

        int col = theColumn - 1;
        boolean validateCache = true;

        int con_sql_type = ownerStatement.getColType(col);
        JdbcOdbcBoundCol boundCol = ownerStatement.getBoundCol(col);

        // validateCache is always true here, so a cached null on a normal row ends the call before
        // any native lob read.
        if (!callGetData && validateCache) {
            boolean hasCached = boundCol.hasCachedValue;
            // check to see if the value is NULL, either cached NULL or is the
            // null indicator set by the driver.
            if (boundCol.cachedNull) {
                lastColumnNull = true;
                return null;
            }
        }

        switch (con_sql_type) {
        case OdbcConstants.SQL_LONGVARBINARY:
        {
            // A negative prefetch size gives an empty buffer, so only the lob identifier and its
            // lengths are fetched up front.
            byte[] theLobData = new byte[ownerStatement.getLobPrefetchSize() < 0
                                                ? 0 : ownerStatement.getLobPrefetchSize()];

            long[] lobInfo = new long[5];

            byte[] errRet = new byte[2];
            // lobInfo receives block size, total length, limit and data length at indices 0..3;
            // errRet[0] carries a native error code.
            byte[] lobIdFull_p = odbcApi.getPrefetchedLobData(hStmt,
                                                             ownerStatement.gethDbc(), theColumn, callGetData,
                                                             theLobData, lobInfo, errRet);

            // A nonzero error code is passed to standardError with the connection handle, which
            // surfaces the driver's error before any result is built.
            if (errRet[0] != 0)
            {
                odbcApi.standardError((short) errRet[0], 0L,
                                      ownerStatement.gethDbc(), hStmt);
            }


            // A null identifier is how the native call reports SQL NULL.
            if (lobIdFull_p == null) { // a null value was returned
                lastColumnNull = true;
                return null;
            }

            PrefetchedLobData prefetchedLob = new PrefetchedLobData(theLobData);

            // The prefetched data length is narrowed from long to int because it describes only
            // the bytes held in theLobData.
            prefetchedLob.theColumn = theColumn;
            prefetchedLob.theLobBlockSize = lobInfo[0]; // LOB BlockSize
            prefetchedLob.theLobLength = lobInfo[1]; // Length of LOB
            prefetchedLob.theLobLimit = lobInfo[2];
            prefetchedLob.theDataLength = (int)lobInfo[3];
            prefetchedLob.theLobIdFull_p = lobIdFull_p;
            blob = new ZensaVikBlobImpl(ownerStatement.getConnection(), ownerStatement.gethDbc(),
                                theColumn, odbcApi, prefetchedLob);
        }
        break;
        case OdbcConstants.SQL_VARBINARY:
        case OdbcConstants.SQL_BINARY:
            break;
        default:
            throw new SQLException("Cannot use getBlob to retrieve this field type",
                                   "07006");
        }
        return blob;
    }

    public  synchronized Clob getClob(int theColumn) throws SQLException {
       // Plain CLOBs use wantNclob false; getNClob is the only caller that passes true.
       return getClob(theColumn, false);
    }

    /**
     * Gets the value of a CLOB or NCLOB column.
     */
    private Clob getClob(int theColumn,  boolean wantNclob) throws SQLException {
        // The shared CLOB and NCLOB reader accepts only long character types. The prefetch buffer
        // is twice the configured size, and lobInfo carries a fifth entry with the SQL type.
        validateResultSet();
        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");

        /* Clear any warnings*/
        lastWarning = null;

        ZensaVikClobImpl clob = null;

        if (colMappings != null) {
            theColumn = mapColumn(theColumn);
        }
        // if this is a pseudoCol, then return null and don't bother
        // calling the driver
        if (pseudoCols != null && (theColumn >= firstPseudoCol)
                && (theColumn <= lastPseudoCol)) {
            lastColumnNull = true;
            return null;
        } else {
            lastColumnNull = false;
        }

        if (theColumn < 1 || theColumn > numberOfCols)
            throw new SQLException("Invalid column index", "S1002");

        int col = theColumn - 1;
        boolean validateCache = true;

        int con_sql_type = ownerStatement.getColType(col);
        JdbcOdbcBoundCol boundCol = ownerStatement.getBoundCol(col);

        if (!callGetData && validateCache) {
            boolean hasCached = boundCol.hasCachedValue;
            // check to see if the value is NULL, either cached NULL or is the
            // null indicator set by the driver.
            if (boundCol.cachedNull) {
                lastColumnNull = true;
                return null;
            }
        }

        switch (con_sql_type) {
        case OdbcConstants.SQL_WLONGVARCHAR:
        case OdbcConstants.SQL_LONGVARCHAR:
        {
            // Doubling the configured prefetch size gives character data room for two bytes per
            // character, matching the doubled prefetch in getXXXStream.
            byte[] theLobData = new byte[ownerStatement.getLobPrefetchSize() < 0
                                                ? 0 : ownerStatement.getLobPrefetchSize() * 2];

            long[] lobInfo = new long[5];

            byte[] errRet = new byte[2];
            byte[] lobIdFull_p = odbcApi.getPrefetchedLobData(hStmt,
                                                             ownerStatement.gethDbc(), theColumn, callGetData,
                                                             theLobData, lobInfo, errRet);

            if (errRet[0] != 0)
            {
                odbcApi.standardError((short) errRet[0], 0L,
                                      ownerStatement.gethDbc(), hStmt);
            }

            if (lobIdFull_p == null) { // a null value was returned
                lastColumnNull = true;
                return null;
            }

            PrefetchedLobData prefetchedLob = new PrefetchedLobData(theLobData);

            prefetchedLob.theColumn = theColumn;
            prefetchedLob.theLobBlockSize = lobInfo[0]; // LOB BlockSize
            prefetchedLob.theLobLength = lobInfo[1]; // Length of LOB
            prefetchedLob.theLobLimit = lobInfo[2];
            prefetchedLob.theDataLength = (int)lobInfo[3];
            // Index 4 holds the SQL type, which only the character lob reader passes on; getBlob
            // leaves that field unset.
            prefetchedLob.theSqlType = (int)lobInfo[4];
            prefetchedLob.theLobIdFull_p = lobIdFull_p;
            // getNClob casts the result to ZensaVikNClobImpl, so it must pass wantNclob as true.
            if(wantNclob) {
                // Both classes receive the same prefetched data, connection and column; wantNclob
                // only picks which class is built.
                clob = new ZensaVikNClobImpl(ownerStatement.getConnection(), ownerStatement.gethDbc(),
                                theColumn, odbcApi, prefetchedLob);
            } else {
                clob = new ZensaVikClobImpl(ownerStatement.getConnection(), ownerStatement.gethDbc(),
                                theColumn, odbcApi, prefetchedLob);

            }
        }
        break;
        default:
            throw new SQLException("Cannot use get[N]Clob to retrieve this field type",
                                   "07006");
        }

        return clob;
    }

    public Array getArray(int columnIndex) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }


    public Object getObject(String columnName, Map map)
    throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public Ref getRef(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Gets the value of a BLOB column.
     */
    public Blob getBlob(String columnName) throws SQLException {
        return getBlob(findColumn(columnName));
    }

    /**
     * Gets the value of a CLOB column.
     *
     */
    public synchronized Clob getClob(String columnName) throws SQLException {
        return getClob(findColumn(columnName));
    }

    public Array getArray(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public Date getDate(String columnName, Calendar cal) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public Time getTime(String columnName, Calendar cal) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

	public synchronized Timestamp getTimestamp(int columnIndex, Calendar cal)
			throws SQLException {
		// A column with fixed type SQL_TIMESTAMP_TT that is bound as binary is decoded from a raw
		// 64-bit microsecond value. All other columns go through the seven-field struct path.
		validateResultSet();

		java.sql.Timestamp ret_val = null;

		if (!firstFetch || lastFetch)
			throw new SQLException("Invalid cursor state", "24000");

		/* Clear warnings*/
		lastWarning = null;

		if (colMappings != null) {
			columnIndex = mapColumn(columnIndex);
		}
		// if this is a pseudoCol, then return null and don't bother
		// calling the driver
		if (pseudoCols != null && (columnIndex >= firstPseudoCol)
				&& (columnIndex <= lastPseudoCol)) {
			lastColumnNull = true;
			return null;
		} else {
			lastColumnNull = false;
		}

		if ((columnIndex < 1) || (columnIndex > numberOfCols)) {
			throw new SQLException("Invalid column index", "S1002");
		}

		int col = columnIndex - 1;

                
    	// The raw path keeps the binary binding and never rebinds, so the next row reads the raw
    	// value again.
    	int driver_type = ownerStatement.getColCType(columnIndex);
		// Raw timestamps bound as binary are decoded here.
		if ((ownerStatement.getColFixedType(columnIndex) == OdbcConstants.SQL_TIMESTAMP_TT)
				&& (driver_type == OdbcConstants.SQL_C_BINARY)) {
                        long ret_val_raw = 0;
			// The raw value is read from the buffer or through SQLGetData. swapByteOrder, set in
			// the constructor, tells the native code whether to reverse the server's byte order.
			if (!callGetData) { /* doing binding */
                                ret_val_raw = odbcApi.getTimestampRaw(
                                       pBoundBuffer, errorCode,
					columnIndex, swapByteOrder);
                        } else {
                          try {
                            ret_val_raw = odbcApi.SQLGetDataTimestampRaw(hStmt, pBoundBuffer,
                                errorCode, columnIndex, swapByteOrder);
                          } catch(JdbcOdbcSQLWarning w) {
                            setWarning(JdbcOdbc.convertWarning(w, columnIndex, 8, 8));
                          }
                        }
			if (errorCode[1] == OdbcConstants.JDBC_INTERNAL_ERROR) {
				throw new SQLException("Jdbc Internal Error");
			}
			if (errorCode[1] == -1) {
				lastColumnNull = true;
				return null;
			}
			// The raw value is split into microseconds and whole milliseconds. For example,
			// 1234567 gives fractionMicros 234567, fractionNanos 234567000, and millis (1234567 -
			// 234567) / 1000 = 1000.
			int fractionMicros = (int) (ret_val_raw % 1000000);
			int fractionNanos = fractionMicros * 1000;
			long millis = (ret_val_raw - fractionMicros);
			millis = millis / 1000; 
                        int timeZoneDiffFromUTC = tzOffset;
			// A fixed offset of 6847804800000 ms is subtracted to move the raw epoch onto the Java
			// epoch.
			long ret_value = millis - 6847804800000L;
			// Without a calendar, both the raw zone offset from the statement and a DST offset for
			// the shifted instant are subtracted; with a calendar, only that zone's total offset
			// at ret_value is subtracted.
			if (cal == null)
				ret_value = ret_value - timeZoneDiffFromUTC - ownerStatement.getDSTOffsetForDate(ret_value - timeZoneDiffFromUTC);
			else
				ret_value = ret_value - cal.getTimeZone().getOffset(ret_value);
			Timestamp resultTimestamp = new Timestamp(ret_value);

			// setNanos replaces the fraction, so the millisecond part of the Timestamp comes from
			// fractionNanos rather than from ret_value.
			resultTimestamp.setNanos(fractionNanos);
			ret_val = resultTimestamp;
		} else {
		int[] dateStructVal;
	    // The struct path uses seven ints: year, month, day, hour, minute, second and nanoseconds,
	    // in the order convertTSfieldsToTimestamp reads them.
	    if (driver_type == OdbcConstants.SQL_C_TIMESTAMP)
				dateStructVal = (int[]) ownerStatement.getBoundCol(col).allocateBuffer(7,
						false, 1);
		else
				dateStructVal = (int[]) ownerStatement.getBoundCol(col).allocateBuffer(7,
						true, 1);

		// Bound reads need a normal row and a SQL_C_TIMESTAMP binding; otherwise
		// SQLGetDataTimestamp fills the array and a warning is converted with a 16-byte size.
		if (!callGetData && driver_type == OdbcConstants.SQL_C_TIMESTAMP)
                {
			odbcApi.getTimestamp(pBoundBuffer, errorCode, columnIndex,
					dateStructVal);

			if (errorCode[1] == OdbcConstants.JDBC_INTERNAL_ERROR) {
				throw new SQLException("Jdbc Internal Error");
			}
			if (errorCode[1] == -1) {
				lastColumnNull = true;
				return null;
			}
		} else {
            //CASE: NOT bound
			try {
				odbcApi.SQLGetDataTimestamp(hStmt, pBoundBuffer, dateStructVal,
						errorCode, columnIndex);
			} catch (JdbcOdbcSQLWarning w) {
				setWarning(JdbcOdbc.convertWarning(w, columnIndex, 16, 16));
			}
			if (errorCode[1] == -1) {
				lastColumnNull = true;
				return null;
			}

		// A mismatched binding is replaced with a 16-byte SQL_C_TIMESTAMP binding, so the next row
		// can take the bound path.
		if (driver_type != OdbcConstants.SQL_C_TIMESTAMP) {
				try {
					odbcApi.SQLBindCol(hStmt, pBoundBuffer,
							OdbcConstants.SQL_C_TIMESTAMP,
							16, columnIndex,
							errorCode);
		} catch (JdbcOdbcSQLWarning w) {
			setWarning(w);
		}
			ownerStatement.setColCType(columnIndex, OdbcConstants.SQL_C_TIMESTAMP);
		}

		}
		// The calendar passed in, or the default zone when it is null, decides how the wall-clock
		// fields map to an instant.
		ret_val = convertTSfieldsToTimestamp(dateStructVal, cal);
	}
	return ret_val;
}


    /**
     * Converts the seven timestamp fields to a Timestamp. The caller's calendar is cloned, so its
     * fields and time are left untouched.
     */
    static java.sql.Timestamp convertTSfieldsToTimestamp(int[] dateStructVal, Calendar cal) throws SQLException {
        java.sql.Timestamp ret_val = null;
        Calendar c;
        if(cal == null)
          c = Calendar.getInstance();
        else
          c = (Calendar)cal.clone();

        // Initialize the date so only the date will be returned later.
        // We do this by specifying all date attributes to zero.
        c.clear();
        // As in getDate, a negative year means BC and is negated in place, so the caller's array
        // holds a positive year afterwards.
        if (dateStructVal[0] < 0){
          dateStructVal[0] = -dateStructVal[0];
          c.set(Calendar.ERA, GregorianCalendar.BC);
        }
        // The month is 0-based in Calendar, so a stored 12 becomes 11. Clearing first leaves
        // milliseconds at zero.
        c.set(dateStructVal[0],dateStructVal[1]-1,dateStructVal[2],dateStructVal[3],dateStructVal[4],dateStructVal[5]);

        long millis = c.getTimeInMillis();

        // The nanosecond field replaces the whole fraction, so a stored value of 500000000 yields
        // .5 seconds whatever the Calendar's millis were.
        ret_val = new java.sql.Timestamp(millis);
        // need to pick nanos off after
        ret_val.setNanos(dateStructVal[6]);
        return ret_val;
    }

    public Timestamp getTimestamp(String columnName, Calendar cal)
    throws SQLException {
        return getTimestamp(findColumn(columnName), cal);
    }

    public void  cancelRowUpdates() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public URL getURL(int columnIndex) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public URL getURL(String columnName) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void updateRef(int columnIndex, Ref x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void updateRef(String columnName, Ref x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void updateBlob(int columnIndex, Blob x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void updateBlob(String columnName, Blob x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void updateClob(int columnIndex, Clob x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void updateClob(String columnName, Clob x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void updateArray(int columnIndex, Array x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    public void updateArray(String columnName, Array x) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * The current row number comes from statement option 14. A warning still delivers the value,
     * as a BigDecimal, and chains the warning.
     */
    synchronized int getRowNumber() throws SQLException {
        validateResultSet();
        if (!firstFetch || lastFetch)
            throw new SQLException("Invalid cursor state", "24000");

        /* Clear warnings*/
        lastWarning = null;

        int rownum = 0;

        try {
            rownum =
                (int)odbcApi.SQLGetStmtOption(hStmt,
                                        (short) 14);
        } catch (JdbcOdbcSQLWarning w) {
            rownum = ((BigDecimal)w.value).intValue();
            setWarning(JdbcOdbc.convertWarning(w));
        }

        return rownum;
    }

    /**
     * A count set through setMetadataColCount takes precedence over the native column count, so
     * pseudo or mapped layouts can report their own width.
     */
    synchronized int getColumnCount() throws SQLException {
        validateResultSet();

        lastWarning = null;
        return (metadataColCount != -1)?
        		metadataColCount: numberOfCols;
    }

    /**
     * Sets the lastWarning, or chains the warning to it.
     *
     * @param warning The new warning
     */
    void setWarning(SQLWarning warning) {
        // The first warning is kept and later ones are appended to its chain, so getWarnings
        // returns them in the order they occurred.
        if (lastWarning == null)
            lastWarning = warning;
        else
            lastWarning.setNextWarning(warning);
    }

    /**
     * Used by JdbcOdbcResultSetMetaData
     *
     * @param column The column
     * @return columnType or 9999
     */
    int getColumnType(int column) throws SQLException {
        // An index outside 1..numberOfCols returns the sentinel 9999 instead of throwing, and
        // valid indexes are looked up 0-based on the statement.
        int result = 9999;

            if ((column > 0) && (column <= numberOfCols))
                result = ownerStatement.getColType(column - 1);

        return result;
    }

    /**
     * Used by JdbcOdbcResultSetMetaData
     *
     * @param column The column
     * @return columnLength
     */
    int getColumnLength(int column) throws SQLException {
        // An out-of-range column returns -1; valid columns report the statement's stored length
        // for the 0-based index.
        int result = -1;

        if ((column > 0) && (column <= numberOfCols))
            result = ownerStatement.getColLength(column - 1);

        return result;
    }

    /**
     * Gets the maximum length of the Java String that represents this
     * column.
     *
     * @param column The column
     * @return displaySize
     */
    int getDisplaySize(int column) {
        // Out-of-range columns get the sentinel 9999, the same one getColumnType uses.
        if ((column > 0) && (column <= numberOfCols)) {
            return ownerStatement.getDisplayLength(column - 1);
        } else {
            return 9999;
        }
    }

    /**
     * first and last are inclusive 1-based column numbers, and pseudoCol[0] belongs to column
     * first. Getters then answer null for that whole range without calling the driver.
     */
    synchronized void setPseudoCols(int first, int last,
                                            JdbcOdbcPseudoCol[] pseudoCol) {
        if (Logger.isTracingOn())
            Logger.logln("*ResultSet.setPseudoCols(first=" + first + ", last="
                         + last + ")");
        firstPseudoCol = first;
        lastPseudoCol = last;
        pseudoCols = pseudoCol;
    }

    /**
     * The array is indexed relative to the range start: with first 5 and last 7, column 6 returns
     * pseudoCol[1]. Columns outside the range, and 0 or below, return null.
     */
    synchronized JdbcOdbcPseudoCol getPseudoCol(int col)
    throws SQLException {
        validateResultSet();
        if (col > 0) {
            if ((col >= firstPseudoCol) && (col <= lastPseudoCol)) {
                return pseudoCols[col - firstPseudoCol];
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Registers the column whose values are ODBC type codes. The numeric getters and getString
     * then translate them to JDBC codes.
     */
    synchronized void setSQLTypeColumn(int col) {
        sqlTypeColnum = col;
    }

    /**
     * mappings[i] gives the real column for requested column i+1; mappingsRev does the reverse.
     * Both are used as given, with no copy made.
     */
    synchronized void setColumnMappings(int[] mappings,
                                                int[] mappingsRev) {
        colMappings = mappings;
        reverseColMap = mappingsRev;
    }

    /**
     * Maps a column number to the actual column number.
     */
    int mapColumn(int col) throws SQLException {
        // Without mappings the index passes through unchanged. With mappings {3, 1}, column 1 maps
        // to 3, column 2 to 1, and column 3 or 0 to -1, which the getters reject as S1002.
        validateResultSet();
        int colMap = col;

        if (null != colMappings) {
            if (col > 0 && col <= colMappings.length) {
                colMap = colMappings[col - 1];
            } else {
                colMap = -1;
            }
        }
        return colMap;
    }

    /**
     * The opposite of mapColumn.
     */
    int reverseMap(int col) throws SQLException {
        // Inverse of mapColumn using reverseColMap, with the same rule that an out-of-range index
        // becomes -1.
        validateResultSet();

        int colMap = col;

        if (null != reverseColMap) {
            if (col > 0 && col <= reverseColMap.length) {
                colMap = reverseColMap[col - 1];
            } else {
                colMap = -1;
            }
        }
        return colMap;
    }

    /**
     * Overrides the count getColumnCount reports; the default -1 means the native count is used.
     */
    synchronized void setMetadataColCount(int count) {
        metadataColCount = count;

    }

    /**
     * Sets the flag before storing the stream, so closeInputStreams knows at least one stream may
     * be open. col is 1-based here and converted to the 0-based bound column.
     */
    protected void setInputStream(int col, JdbcOdbcInputStream stream) {
    	synchronized(mutableReferenceContainer) {
    		mutableReferenceContainer[inputStreamExistsKey] = Boolean.TRUE; 
    	}
        ownerStatement.getBoundCol(col - 1).setInputStream(stream);
    }

    /**
     * Without a recorded stream, or after close has cleared the owner, nothing is done. Otherwise
     * every bound column's stream is closed and the flag is cleared, so the loop runs once per
     * batch of streams.
     */
    protected void closeInputStreams() {
    	synchronized(mutableReferenceContainer) {
    		if (mutableReferenceContainer[inputStreamExistsKey] == null || ownerStatement == null) {
    			return;
    		}
	        for (int i = 0; i < numberOfCols; i++) {
	            ownerStatement.getBoundCol(i).closeInputStream();
	        }
	        mutableReferenceContainer[inputStreamExistsKey] = null;
    	}
    }

    /**
     * Checks whether a stream of the given type (1 ascii, 2 binary,
     * 3 unicode, 5 character) may be read from a column of the given type.
     */
    private boolean isGetStreamAllowedForType(int streamType, int columnDataType) {
        // Ascii, unicode and character streams are allowed on character and binary columns; binary
        // streams only on binary columns and the two long character types. Any other stream kind
        // is refused.
        switch (streamType) {
        case 1:
        case 3:
        case 5:
            switch (columnDataType) {
            case OdbcConstants.SQL_WLONGVARCHAR:
            case OdbcConstants.SQL_WVARCHAR:
            case OdbcConstants.SQL_WCHAR:
            case OdbcConstants.SQL_LONGVARBINARY:
            case OdbcConstants.SQL_VARBINARY:
            case OdbcConstants.SQL_BINARY:
            case OdbcConstants.SQL_LONGVARCHAR:
            case OdbcConstants.SQL_CHAR:
            case OdbcConstants.SQL_VARCHAR:
                return true;
            default:
                return false;
            }
        case 2:
            switch (columnDataType) {
            case OdbcConstants.SQL_WLONGVARCHAR:
            case OdbcConstants.SQL_LONGVARBINARY:
            case OdbcConstants.SQL_VARBINARY:
            case OdbcConstants.SQL_BINARY:
            case OdbcConstants.SQL_LONGVARCHAR:
                return true;
            default:
                return false;
            }
        default:
            return false;
        }
    }

    /**
     * Reads column data piecewise for JdbcOdbcInputStream.
     */

    private class MyLobReader
    implements JdbcOdbcInputStream.LobReader {
        /**
         * The buffer is reused for every piece, so each DataBufferImpl returned is valid only
         * until the next getData call.
         */
        private byte[] theDataBuffer;
        private final int theColumn;
        private final int theCType;
        /**
         * Set after the first "more data" result whose state was 01004, so the standard error
         * check runs only on the first piece.
         */
        boolean thePieceWiseFlag = false;
        /**
         * Holds the native call's length result. On the last piece it is the byte count, or
         * SQL_NULL_DATA for a null column.
         */
        private long theLeftOverData; //remaining data if not all was piecewised.
        private boolean theFetchCompleteFlag = false;
        private final int theSqlType;
        private final boolean theSwapFlag;

        /**
         * The four-argument form never swaps bytes.
         */
        MyLobReader(int column, int sqlType, int cType, int bufferSize) {
           this(column, sqlType, cType, bufferSize, false);
        }
    
        /**
         * swapFlag is true only for unicode streams on little-endian platforms; bufferSize already
         * includes the 2 spare bytes added in getXXXStream.
         */
        MyLobReader(int column, int sqlType, int cType, int bufferSize, boolean swapFlag) {
          
            theColumn = column;
            theCType = cType;
            this.theDataBuffer = new byte[bufferSize];
            theSqlType = sqlType;
            theSwapFlag = swapFlag;
        }

        /**
         * Returns the next piece of column data, or null once the data is finished, the column is
         * NULL, or the native call reports 100. The native result code in ret.err0 chooses the
         * branch.
         */
        public JdbcOdbcInputStream.LobReader.DataBuffer getData()
        throws SQLException {
            RetVal ret = new RetVal();
            int err;
            int charAdjust = 1;

            // All data has already been returned.
            if (theFetchCompleteFlag == true)
                return null;

            // adjust down depending on type for charAdjust
            switch(theSqlType) {

                // Binary columns read as characters drop 4 bytes from a full buffer for wide chars
                // and 2 for narrow chars. Other columns drop 2 bytes for binary or wide reads; the
                // drop applies only to non-binary C types below.
                case OdbcConstants.SQL_LONGVARBINARY:
                case OdbcConstants.SQL_VARBINARY:
                case OdbcConstants.SQL_BINARY:
                    if (theCType == OdbcConstants.SQL_C_WCHAR) {
                        charAdjust = 4;
                    } else if (theCType == OdbcConstants.SQL_C_CHAR) {
                        charAdjust = 2;
                    }
                    break;
                default:
                    if (theCType == OdbcConstants.SQL_C_BINARY ||
                        theCType == OdbcConstants.SQL_C_WCHAR) {
                        charAdjust = 2;
                    }
            }
            // Each call copies the next portion of the column into theDataBuffer and returns the
            // remaining or final length.
            this.theLeftOverData = odbcApi.getPiecewiseData(pBoundBuffer,
                                                           hStmt, theColumn, ret,
                                                           theCType, theDataBuffer);
            err = ret.err0;

            //There is more data to be sent
            if (err == 1) {

                // On the first "more data" result the driver state is checked. 01004 is expected
                // and turns on piecewise mode, while any other state is rethrown as an error.
                if (thePieceWiseFlag == false) {
                    try {
                        odbcApi.standardError((short) err, 0L, 0L,
                                              hStmt);
                    } catch (SQLException e) {
                      if (e.getSQLState().trim().equalsIgnoreCase("01004")) {
                        thePieceWiseFlag = true;
                      } else {
                        throw e;
                      }
                    }
                }

                // A full buffer yields its length for binary reads, or the length minus charAdjust
                // otherwise. With an 8194-byte buffer and wide chars from a character column, 8192
                // bytes are returned.
                int actualSize = 0;

                if (theCType == OdbcConstants.SQL_C_BINARY) {
                    actualSize = theDataBuffer.length ;
                } else {
                    actualSize = theDataBuffer.length - charAdjust;
                }
                // Swapping runs on the bytes that will be returned, so byte pairs never split
                // across two pieces as long as actualSize stays even.
                if (theSwapFlag) {
                    swapBytes(theDataBuffer, actualSize);
                }
                return (new DataBufferImpl(this.theDataBuffer ,
                                                actualSize));
            } else {
                // Code 0 marks the final piece. Its size comes from theLeftOverData, and
                // theFetchCompleteFlag stops any further native calls.
                if (err == 0) {

                    // A NULL column ends the stream with no data and sets lastColumnNull through
                    // the synchronized setter.
                    if (theLeftOverData == OdbcConstants.SQL_NULL_DATA) {
                        setLastColumnNull(true);
                        return null;
                    }
                    theFetchCompleteFlag = true;
                    int actualSize = (int)theLeftOverData;
                    if (theSwapFlag) {
                    	swapBytes(theDataBuffer, actualSize);
                    }
                    return (new DataBufferImpl(theDataBuffer,
                            actualSize));
                } else if (err == 100) {
                    // Code 100 ends the stream without data.
                    return null;
                } else {
                    // Any other code is passed to standardError, which raises it; the null return
                    // is reached only if that call does not throw.
                    odbcApi.standardError((short)err, 0L, 0L, hStmt);
                    return null;
                }
            }
        }

        /**
         * Swaps the bytes of each pair in the first actualSize bytes.
         * 
         * @param actualSize
         * @throws SQLException
         */
        private void swapBytes(byte[] bytes, int actualSize) throws SQLException {
        	// Odd lengths are refused, because the last byte would have no partner. With length 4,
        	// bytes 12 34 56 78 become 34 12 78 56.
        	if (actualSize % 2 != 0) {
        		throw new SQLException ("Internal error: Byte stream length " + actualSize + " not even");
        	}
        	for (int i = 0; i < actualSize; i+=2) {
        		byte tmp = bytes[i];
        		bytes[i] = bytes[i+1];
        		bytes[i+1] = tmp;
        	}
		}
    }

    @Override
    public int getHoldability() throws SQLException {
        // Cursors are reported as closed at commit; the holdability is fixed and not read from the
        // statement.
        return CLOSE_CURSORS_AT_COMMIT;
    }

    @Override
    public Reader getNCharacterStream(int columnIndex) throws SQLException {
        // National character streams use the same native-order UTF-16 reader as
        // getCharacterStream.
        return getCharacterStream (columnIndex);
    }

    @Override
    public Reader getNCharacterStream(String columnLabel) throws SQLException {
        return getNCharacterStream(findColumn(columnLabel));
    }

    @Override
    public synchronized NClob getNClob(int columnIndex) throws SQLException {
        // The cast is valid because getClob with wantNclob true always builds a ZensaVikNClobImpl,
        // or returns null.
        ZensaVikNClobImpl nclob = (ZensaVikNClobImpl) getClob(columnIndex, true);
        return nclob;
    }

    @Override
    public synchronized NClob getNClob(String columnLabel) throws SQLException {
        return getNClob(findColumn(columnLabel));
    }

    @Override
    public String getNString(int columnIndex) throws SQLException {
        // National strings are read exactly like getString, which already fetches character
        // columns as wide characters.
        return getString(columnIndex);
    }

    @Override
    public String getNString(String columnLabel) throws SQLException {
        return getNString(findColumn(columnLabel));
    }

    @Override
    public RowId getRowId(int columnIndex) throws SQLException {
        // The row id is built from the column's text through getString. A NULL value returns null
        // and leaves wasNull true.
        String rowIdString = getString(columnIndex);
        if (rowIdString == null)
        {
          return null;
        }
        return new RowIdImpl(rowIdString);
    }

    @Override
    public RowId getRowId(String columnLabel) throws SQLException {
        return getRowId(findColumn(columnLabel));
    }

    @Override
    public SQLXML getSQLXML(int columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public SQLXML getSQLXML(String columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public boolean isClosed() throws SQLException {
        // Closed state is read from the shared container without this object's lock, so it can be
        // called while a getter holds the monitor.
        return isClosedInternal();
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, long length)
                                                       throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateAsciiStream(int columnIndex, InputStream x)
                                                       throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x,
                                         long length) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateAsciiStream(String columnLabel, InputStream x)
                                                       throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, long length)
                                                        throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateBinaryStream(int columnIndex, InputStream x)
                                                        throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateBinaryStream(String columnLabel, InputStream x,
                                         long length) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateBinaryStream(String columnLabel, InputStream x)
                                                        throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    
    @Override
    public void updateBlob(int columnIndex, InputStream x, long length)
            throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    
    @Override
    public void updateBlob(int columnIndex, InputStream x)
            throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    
    @Override
    public void updateBlob(String columnLabel, InputStream x, long length)
            throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    
    @Override
    public void updateBlob(String columnLabel, InputStream x)
            throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateCharacterStream(int columnIndex, Reader x, long length)
                                                        throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateCharacterStream(int columnIndex, Reader x) throws SQLException  {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateCharacterStream(String columnLabel, Reader x,
                                         long length) throws SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    
    @Override
    public void updateCharacterStream(String columnLabel, Reader x) throws SQLException  {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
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
    public void updateNCharacterStream(int columnIndex, Reader x, long length) throws
                                                           SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException  {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateNCharacterStream(String columnLabel, Reader x, long length)
            throws
                                                                       SQLException {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    
    @Override
    public void updateNCharacterStream(String columnLabel, Reader x) throws SQLException  {
        throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateNClob(int columnIndex, NClob x) throws SQLException
    {
      throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateNClob(int columnIndex, Reader x, long length) throws SQLException
    {
      throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateNClob(int columnIndex, Reader x) throws SQLException
    {
      throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateNClob(String columnLabel, NClob x) throws SQLException
    {
      throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateNClob(String columnLabel, Reader x, long length) throws SQLException
    {
      throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateNClob(String columnLabel, Reader x) throws SQLException
    {
      throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateNString(int columnIndex, String nString) throws SQLException
    {
      throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateNString(String columnLabel, String nString) throws SQLException
    {
      throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateRowId(int columnIndex, RowId x) throws SQLException
    {
      throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateRowId(String columnLabel, RowId x) throws SQLException
    {
      throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException
    {
      throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException
    {
      throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
      return false;
    }
    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException
    {
      throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
    }
    @Override
    public Object clone() throws CloneNotSupportedException {
	// The copy comes from the superclass clone. The clone flag is separate and is set through
	// setCloneFlag.
	return super.clone();
	}
    /**
     * A method used by the finalize mechanism.  It simple calls
     * <code>close()</code> on this object.
     */
    public void doPostFinalization() throws SQLException {
        if (Logger.isTracingOn()) {
            Logger.logln("*JdbcOdbcResultSet.doPostFinalization(" + this
                         + ")");
        }
        // Finalization uses the normal close path, so it may also close the owning statement if
        // that statement is marked close-on-completion.
        close();
    }
    
    /**
     * Throws if this result set is closed.
     */
    private void validateResultSet() throws SQLException {
        // Every getter and most other methods call this first, so any use after close fails with
        // S1010 instead of touching a null owner or zero handle.
        if (isClosed()) {
            throw new SQLException("Result set is closed", "S1010");
        }
    }
    
    /**
     * Initializes Column Mappings
     */
    
    private synchronized void initializeColumnMap() throws SQLException {
        // Names are stored upper-cased, as findColumn looks them up. With duplicate names, the first
        // column keeps its entry in colNameToNum.
        if (isColumnMapsInitialized()) {
            return;
        }
        
        // The table is rebuilt at most once per result set, guarded by columnMapsInitialized.
        // Metadata columns come first and pseudo columns after.
        colNameToNum = new Hashtable<String, Integer>();
        int totalCols = 0;
        
        if (rsmd == null) {
        	rsmd = getMetaData();
        }
        int metaColCnt = rsmd.getColumnCount();
        totalCols = metaColCnt;
        // The pseudo range is added only when it is valid: with 4 metadata columns and pseudo
        // columns 5..6, colNumToName gets 6 slots.
        if (firstPseudoCol > 0 && lastPseudoCol >= firstPseudoCol) {
            totalCols += (lastPseudoCol - firstPseudoCol) + 1;
        }

        colNumToName = new String[totalCols];
        // The loop stops at the smaller of the metadata count and numberOfCols, so a metadata
        // count raised through setMetadataColCount cannot index past the native columns.
        for (int i = 1; i <= Math.min(metaColCnt, numberOfCols); i++) {
            java.lang.String colName;
            colName = rsmd.getColumnName(i);
            colNameToNum.putIfAbsent(colName.toUpperCase(), i);
            colNumToName[i-1] = colName;
        }
        
        // Pseudo names are their labels as given, stored with put, so a label replaces any earlier
        // entry with the same key.
        if (firstPseudoCol > 0
                && lastPseudoCol >= firstPseudoCol) {
            for (int i = 0; i <= lastPseudoCol - firstPseudoCol;
            i++) {

                java.lang.String pseudoName
                = pseudoCols[i].getColumnLabel();
                int colNum = firstPseudoCol + i;
                // colNum is 1-based and follows the range start, so with firstPseudoCol 5 the
                // first label goes to column 5 and slot 4 of colNumToName.
                colNameToNum.put(pseudoName, colNum);
                colNumToName[colNum-1] = pseudoName;
            }
        }
        
        // The flag is set only after both maps are complete, so a failure part way leaves it false
        // and the next findColumn rebuilds the maps.
        setColumnMapsInitialized(true);
    }
    
    private synchronized boolean isColumnMapsInitialized() {
        return columnMapsInitialized;
    }
    
    private synchronized void setColumnMapsInitialized(
            boolean columnMapsInitialized) {
        this.columnMapsInitialized = columnMapsInitialized;
    }
    
    /**
     * Returns the phantom reference object associated with this result set.
     * 
     * @return the phantom reference object associated with this result set.
     */
    BasicPhantomReference getPhantomReference() {
        return phantomReference;
    }
    
    /**
     * Return the value of the clone flag.
     * 
     * @return the value of the clone flag.
     */
    boolean isCloneFlag() {
        return cloneFlag;
    }
    
    /**
     * Sets the clone flag.
     * 
     * @param cloneFlag
     *            the value of the clone flag to set.
     */
    public void setCloneFlag(boolean cloneFlag) {
        this.cloneFlag = cloneFlag;
    }
    
    /**
     * The closed flag is any non-null entry in the container's closed slot. It is read under the
     * container's lock, the same lock setClosed uses.
     */
    private boolean isClosedInternal() {
    	boolean closed;
    	synchronized (mutableReferenceContainer) {
    		closed = mutableReferenceContainer[closedFlagKey] != null;
        }
        return closed;
    }
    
    /**
     * MyLobReader calls this synchronized setter from stream reads, which may happen outside any
     * getter's lock.
     */
    private synchronized void setLastColumnNull(boolean lastColumnNull) {
        this.lastColumnNull = lastColumnNull;
    }

	@Override
	public synchronized <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		// The target class is matched by name, or by primitive class for the boxed types, and
		// routed to the typed getter. A null type fails with S1009, and parse failures become
		// 07006.
		Object objVal = null;
		try {
			if (type == null) {
				throw new SQLException("Invalid argument value null", "S1009");
			}

			// The later branches read the same column through the typed getters, so column mapping
			// is applied inside each of them.
			if (type.getName().equals("java.lang.String")) {
				objVal = (T) getString(columnIndex);
			} else if (type.getName().equals("java.math.BigDecimal")) {
				objVal = (T) getBigDecimal(columnIndex);
			} else if (type.getName().equals("java.lang.Boolean")
					|| type == boolean.class) {
				objVal = (T) Boolean.valueOf(getBoolean(columnIndex));
			} else if (type.getName().equals("java.lang.Byte")
					|| type == byte.class) {
				objVal = (T) Byte.valueOf(getByte(columnIndex));
			} else if (type.getName().equals("java.lang.Short")
					|| type == short.class) {
				objVal = (T) Short.valueOf(getShort(columnIndex));
			} else if (type.getName().equals("java.lang.Integer")
					|| type == int.class) {
				objVal = (T) Integer.valueOf(getInt(columnIndex));
			} else if (type.getName().equals("java.lang.Long")
					|| type == long.class) {
				objVal = (T) Long.valueOf(getLong(columnIndex));
			} else if (type.getName().equals("java.lang.Float")
					|| type == float.class) {
				objVal = (T) new Float(getFloat(columnIndex));
			} else if (type.getName().equals("java.lang.Double")
					|| type == double.class) {
				objVal = (T) new Double(getDouble(columnIndex));
			} else if (type.getName().equals("[B")) {
				objVal = (T) getBytes(columnIndex);
			} else if (type.getName().equals("java.sql.Date")) {
				objVal = (T) getDate(columnIndex);
			} else if (type.getName().equals("java.sql.Time")) {
				objVal = (T) getTime(columnIndex);
			} else if (type.getName().equals("java.sql.Timestamp")) {
				objVal = (T) getTimestamp(columnIndex);
			} else if (type.getName().equals("java.sql.Blob")) {
				objVal = (T) getBlob(columnIndex);
			} else if (type.getName().equals("java.sql.Clob")) {
				objVal = (T) getClob(columnIndex);
			} else if (type.getName().equals("java.sql.RowId")) {
				objVal = (T) getRowId(columnIndex);
			} else if (type.getName().equals("java.sql.NClob")) {
				objVal = (T) getNClob(columnIndex);
			} else if (type.getName().equals("java.util.Calendar")) {
				// Calendar and util.Date are built from a timestamp. For Calendar, the millisecond
				// field is recomputed from the nanos, so nanos 123456789 give 123 ms.
				Timestamp timestamp = getTimestamp(columnIndex);
				if (timestamp != null) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(timestamp.getTime());
					//Sets the fraction of second in millis that not handled in Timestamp's time part
					calendar.set(Calendar.MILLISECOND, timestamp.getNanos()/1000000);
					objVal = (T) calendar;
				}
			} else if (type.getName().equals("java.util.Date")) {
				Timestamp timestamp = getTimestamp(columnIndex);
				if (timestamp != null) {
					objVal = (T) new java.util.Date(timestamp.getTime());
				}
			} else if (type.getName().equals("java.math.BigInteger")) {
				// BigInteger is parsed from the trimmed text, so " 42 " gives 42, while "4.2"
				// throws NumberFormatException and is reported as 07006.
				String biStr = getString(columnIndex);
				if (biStr != null) {
					objVal = (T) new BigInteger(biStr.trim());
				}
			} else {
				throw new SQLException(
						"Restricted data type attribute violation", "07006");
			}
		} catch (NumberFormatException e) {
			throw new SQLException("Restricted data type attribute violation",
					"07006", e);
		}		
		// As in getObject(int), wasNull turns primitive defaults such as 0 or false back into null
		// when the column was NULL.
		return wasNull()? null:(T)objVal;
	}

	@Override
	public <T> T getObject(String columnLabel, Class<T> type)
			throws SQLException {
		return getObject(findColumn(columnLabel), type);
	}
}
