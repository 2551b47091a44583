/*
 * Implements a JDBC prepared statement on top of a native ODBC-style API. The constructor prepares
 * the SQL and learns the parameter count. The setters convert Java values and bind them into
 * native storage reached through pBoundParams, and execute runs SQLExecute and then feeds stream
 * parameters chunk by chunk through SQLParamData and SQLPutData. The setters also record each
 * value in a JdbcOdbcBatchParams cache; once addBatch queues a row, most setters update only that
 * cache, and executeBatch sends every cached row in one native batch call. Per-parameter storage
 * grows on demand in checkAndGrowParameterStorage, and a shared container holds the pooled flag,
 * in-use flag and bound-parameter array so that close can either reset a pooled statement for
 * reuse or free it physically.
 */
package com.zensavik.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.sql.Array;
import java.sql.BatchUpdateException;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.DataTruncation;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLType;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 *  JdbcOdbcPreparedStatement implements PreparedStatement for JdbcOdbc
 *  drivers. This class is a wrapper that invokes native methods for the 
 *  actual database access. 
 */

public class JdbcOdbcPreparedStatement extends JdbcOdbcStatement implements ZensaVikPreparedStatement
{
  /** Number of parameters of the SQL statement, -1 if not yet known */
  protected int numParams;
    
  /** Current number of parameters */
  protected int currentNumParams;

  /** Current storage allocated for parameters */
  protected int currentStorageForParams;

  /** Default increment for the parameter storage */
  private static final byte INCREMENT_NUMPARAMS = 4;

  /** Granularity for growing parameter storage on demand. */
  private int deltaStorageForParams = INCREMENT_NUMPARAMS;

  /** List of parameters that are bound and their data */
  protected JdbcOdbcBoundParam boundParams[];

  /** Cache params type and length, after retrieved from native instead of retrieve every time */
  private short[] paramTypes;
  /**
   * Like paramTypes, each slot caches a described parameter type and holds 0 until it is
   * described; these values come from SQLDescribeParamType called with the extra true argument,
   * and setTime and setTimestamp use them to choose a binding.
   */
  private short[] fixedParamTypes;
  /**
   * Grown alongside the other per-parameter arrays, with every new slot set to -1.
   */
  private int[] paramLengths;

  /** 
   * to manage edge cases we maintain a setParam flag to know if the param has been set or
   * not 
   */
  private boolean[] paramSetFlags; 
 
  /** Array of error codes and messages returned from native methods. */
  private byte [] errorCode = new byte[2];

  /** Pointer to the native bound parameter storage */
  protected JpointerWrapper pBoundParams = new JpointerWrapper(0);

  /** Cache parms for batchUpdate prepareStatements */
  private JdbcOdbcBatchParams batchUpdateParams;

  /**
   * StreamType values used by the stream setters:
   *  1 AsciiStream, 2 UnicodeStream, 3 BinaryStream, 4 CharacterStream
   */
  /** Container for the mutable state: pooled flag, in-use flag and bound parameters */
  private Object [] mutableReferenceContainer = new Object[3]; 

  /* Array indexes for 
     pooledStatementFlag,
     pooledStatementInUseFlag,
     boundParameters
  */
  private final static byte pooledStatementFlagKey = 0; 
  /**
   * Slot for the in-use flag, which testAndSetInUseFlag reads and sets and prepareForReuse clears.
   */
  private final static byte pooledStatementInUseFlagKey = 1; 
  /**
   * Slot for the current boundParams array; checkAndGrowParameterStorage stores each newly
   * allocated array here, and freeParam reads parameters through this slot rather than the field.
   */
  private final static byte boundParametersKey = 2;

  /**
   * Initial in-use value that the constructor stores in the container, so a new statement starts
   * as in use until prepareForReuse sets the slot to FALSE.
   */
  private Boolean pooledStatementInUseFlag = Boolean.TRUE;

  /**
   * Cached ParameterMetaDataImpl held softly; getParameterMetaData rebuilds it when the reference
   * was never set or has been cleared.
   */
  private SoftReference parmMetaData; 

  /**
   * True once executeBatchImpl starts a batch and false after execute; getUpdateCount and
   * getLargeUpdateCount use it to decide whether to report the summed batch total.
   */
  private boolean isLastExecutionBatch;
  /**
   * Sum of the positive batch update counts, or -1 when no batch total is available.
   */
  private long lastBatchUpdateCountTotal = -1L; 
  /**
   * Weak reference to the latest result set from getReturnResultSet; execute, prepareForReuse and
   * close each close it when it is still reachable.
   */
  private WeakReference<DMLReturningResultSet> theDMLReturningResultSetRef;
  /** 
   * Smallest parameter index registered as RETURN parameter
   * via registerReturnParameter(int par...)
   */
  private int minReturnParameterIndex;

  /**
   * Used by close to remove this statement from the proxy connection's cache and by the trace
   * password check; it is null when the protected no-argument constructor is used.
   */
  private final String theSql;
  /**
   * Read from the connection at construction; when true, setTime and setTimestamp take their
   * extended binding paths instead of describing the parameter type.
   */
  protected boolean extendedTimestampEnabled;
  /**
   * Whether the byte order of the server differs from the byte order of the JVM.
   */
  private boolean swapByteOrder;

  /* From 2872 doc on DATETIME overflow
   * The number of digits in years, months, or days exceeds the specified field length, or the field value exceeds its defined range.
     For example:
     •   Number of digits in months exceeds limit
     •   Month must be between 1 and 12
     •   Day must be between 1 and 31
     •   Day must be a valid day of the month (varies according to the value of month)
  */
  private final Calendar cal = Calendar.getInstance();
  /**
   * initBatchParams passes this formatter and the calendar above to JdbcOdbcBatchParams, so batch
   * rows are converted with them.
   */
  private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * Computed only when tracing is on during construction; when true, setString traces the index
   * and type but leaves the value out.
   */
  private boolean matchesPwdPatterns;


  /**
   * Upper bound for setDate, shared by all instances: the static block sets it to the last
   * millisecond of the last day its fields describe, in the default time zone, and setDate
   * compares each non-negative date against it.
   */
  private static Calendar edgeCaseCalendar = Calendar.getInstance();
  static {
    edgeCaseCalendar.set(Calendar.YEAR, 9999);
    // Calendar months are 0-based, so 12 - 1 selects December.
    edgeCaseCalendar.set(Calendar.MONTH, 12 - 1);
    edgeCaseCalendar.set(Calendar.DAY_OF_MONTH, 31);
    edgeCaseCalendar.set(Calendar.HOUR_OF_DAY, 23);
    edgeCaseCalendar.set(Calendar.MINUTE, 59);
    edgeCaseCalendar.set(Calendar.SECOND, 59);
    edgeCaseCalendar.set(Calendar.MILLISECOND, 999);
  }
  /**
   * setDate reports this SQLState and this vendor code together when it rejects a date later than
   * edgeCaseCalendar.
   */
  static final String DATE_OVERFLOW_SQL_STATE = "22008";
  static final int DATE_OVERFLOW_ERROR_CODE = 2872;
  
  /** 
   * Constructor for subclasses that do not prepare a statement here.
   */ 
  protected JdbcOdbcPreparedStatement() {
    // Leaves numParams, storage and batch state at their defaults; no statement is prepared and
    // theSql stays null.
    super(); 
    theSql = null;
  }

  /** 
   * Creates a prepared statement from a connection.
   */
  public JdbcOdbcPreparedStatement(ZensaVikConnection connection, String theSql) throws SQLException {
    // The assert and the cast below require a JdbcOdbcConnection; the extended timestamp setting
    // is copied once here and is not read again.
    super(connection);
    assert (connection instanceof JdbcOdbcConnection);
    extendedTimestampEnabled = ((JdbcOdbcConnection)connection).isExtendedTimestampEnabled();

    this.theSql = theSql;
    // New statements start as poolable; close checks this together with the pooled flag to choose
    // between resetting the statement and closing it physically.
    this.poolable = true;
    mutableReferenceContainer[pooledStatementFlagKey] = Boolean.FALSE;
    mutableReferenceContainer[pooledStatementInUseFlagKey] = pooledStatementInUseFlag;

    // Any SQLException in this block drops the native statement handle and is rethrown, so a
    // failed prepare leaves no open handle; a SQLWarning reaching the outer catch is only
    // recorded.
    try {
      // Use SQLSetStmtOption to set SQL_ROWCOUNT_BATCH to
      //    SQL_ROWCOUNT_BATCH_INDIVIDUAL (1): Array of row counts
      // unless the connection reports batch totals.
      if (!JdbcOdbcConnection.isTT_SQL_ROWCOUNT_BATCH_TOTAL()) {
        try {
          odbcApi.SQLSetStmtOption(hStmt.getValue(),
                                   OdbcConstants.TT_SQL_ROWCOUNT_BATCH_BEHAVIOR,
                                   OdbcConstants.TT_SQL_ROWCOUNT_BATCH_ARRAY);
        } catch (SQLWarning w) {
          setWarning(w);
        }
      }

      try {
        // The SQL is prepared once here; each later execution reuses this handle and only the
        // parameter bindings change.
        odbcApi.SQLPrepare(hStmt.getValue(), theSql);
      } catch (SQLWarning w) {
        setWarning(w);
      }
  
      if (!((JdbcOdbcConnection)connection).isCSConn()){
          // Storage grows in steps of the parameter count, so the first
          // checkAndGrowParameterStorage call allocates room for every parameter at once; with 3
          // parameters, setting parameter 2 allocates 3 slots.
          numParams = odbcApi.SQLNumParams(hStmt.getValue());
          if (numParams > 0) { // avoid wasted storage
              deltaStorageForParams = numParams;
          }
          // else keep default as 4
      }
      else{
          // -1 marks the count as unknown: validateParameterNumber then accepts any index of 1 or
          // more, and execute fetches the count after the first execution.
          numParams = -1;
      }

      currentNumParams = 0;
      currentStorageForParams = 0;
      // Integer.MAX_VALUE means no RETURN parameter has been registered yet;
      // registerReturnParameter lowers it to the smallest registered index.
      minReturnParameterIndex = Integer.MAX_VALUE;

      // swapByteOrder ends up true exactly when server and JVM byte orders differ: a little-endian
      // server with a big-endian JVM gives true, and a big-endian server takes the JVM flag, which
      // is true on a little-endian JVM.
      boolean jvmLittleEndian = JdbcOdbc.LITTLE_ENDIAN_FLAG;
      boolean serverLittleEndian = ((ZensaVikConnectionInternal)getConnection()).getRealConnection()
                                      .isServerLittleEndian();
      if (serverLittleEndian) {
          swapByteOrder = (jvmLittleEndian == true) ? false : true;
      } else {
          swapByteOrder = jvmLittleEndian;
      }      
    } catch (SQLWarning w) {
      setWarning(w);
    } catch (SQLException e) {
      // The handle is dropped with SQL_DROP and then zeroed, so this object no longer refers to it
      // when the exception propagates.
      odbcApi.SQLFreeStmt(hStmt.getValue(), OdbcConstants.SQL_DROP);
      hStmt.setValue(0);
      throw e;
    }

    // Runs after the try block so that deltaStorageForParams already reflects the parameter count
    // when the batch cache is sized.
    initBatchParams();

    if (Logger.isTracingOn()) {
      // Evaluated once; the result decides whether setString puts values into the trace.
      matchesPwdPatterns = JdbcOdbc.matchPwdPatterns(this.theSql);
    }
  }

  /**
   * Stores the autoboxed value in the shared container; getPooledStatementFlag reads it back when
   * close decides between resetting the statement and closing it.
   */
  synchronized void setPooledStatementFlag(boolean value) {
    mutableReferenceContainer[pooledStatementFlagKey] =  value;
  }

  /**
   * Runs the full constructor first, then overwrites the pooled flag that the constructor set to
   * FALSE.
   */
  public JdbcOdbcPreparedStatement(ZensaVikConnection connection, String theSql, boolean isPooled) throws SQLException {
          this(connection, theSql);
          mutableReferenceContainer[pooledStatementFlagKey] =  isPooled;
  }
  
  /** 
   * Executes the given SQL statement, which returns a single ResultSet object.
   */
  @Override
  public ResultSet executeQuery() throws SQLException {
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.executeQuery()");}
    // execute closes any previous cursor and runs the statement, and the result set is then taken
    // from the state it leaves behind.
    this.execute();
    return getResultSet();
  }

  /** 
   * Not supported on a prepared statement.
   */
  @Override
  public ResultSet executeQuery(String sql) throws SQLException {
       // A prepared statement runs only its prepared SQL, so the overloads that take SQL text fail
       // with SQLState IM001.
       throw new SQLException("Driver does not support this function", "IM001");
  }
  

    /** 
   * Executes the given SQL statement, which can be an INSERT, UPDATE, or
   * DELETE statement or an SQL statement that returns nothing, such as an
   * SQL DDL statement.
   */

  @Override
  public int executeUpdate() throws SQLException {
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.executeUpdate()");}
    // After a plain execute, isLastExecutionBatch is false, so getUpdateCount returns the
    // superclass count rather than a batch total.
    execute();
    return getUpdateCount();
  }

  /** 
   * Not supported on a prepared statement.
   */
  @Override
  public int executeUpdate(String sql) throws SQLException {
    throw new SQLException("Driver does not support this function", "IM001");
  }

 
  /** 
   * Executes the prepared statement, which may return a result set or an
   * update count.
   */
  @Override
  public synchronized boolean execute() throws SQLException {
    if (Logger.isTracingOn()){
        Logger.logln("*PreparedStatement.execute()");
    }
    // validateStatement runs first, so a closed statement fails before any state is changed.
    validateStatement();
    referenceManager.reap();

    // Single execution is refused while rows are queued, because setters stop binding natively
    // once a row is queued and the native bindings may not match the current values.
    if (!isBatchEmpty) {
      throw new SQLException("Batch is not empty. Batch must be executed or cleared.",
			     "S1000");
    }

    // Close the active returned result set, if needed.
    if (hasResultSet) {
      closeCursor();
      hasResultSet = false;
    }
	
	// A result set from getReturnResultSet belongs to the previous execution and is closed before
	// the statement runs again.
	if (theDMLReturningResultSetRef != null) {
	  DMLReturningResultSet theDMLReturningResultSet = theDMLReturningResultSetRef.get();
	  if (theDMLReturningResultSet != null)
	    theDMLReturningResultSet.close();
	  theDMLReturningResultSet = null;
	}

    // Clear warnings
    lastWarning = null;

    // Call out to execute the statement
    boolean rc;
    int paramNumber;
    try {
        // Cleared before executing so that the update-count getters report this execution's count
        // and not an earlier batch total.
        isLastExecutionBatch = false;
        // A true result starts the data-at-execution loop below, which supplies stream parameters
        // bound by setStream.
        rc = odbcApi.SQLExecute(hStmt.getValue());
    } catch (JdbcOdbcSQLWarning wng) {
          // wng.value is set by JDBC ODBC native code
          rc = ((Boolean)wng.value).booleanValue();
          // When the statement has result columns, the warning is converted with
          // JdbcOdbc.convertWarning before it is saved; otherwise it is saved as is. In both cases
          // execution continues with the flag carried in the warning.
          if ((getColumnCount() >0) ) {
               setWarning(JdbcOdbc.convertWarning(wng)); 
          } else {
          	   setWarning(wng);
          }
    } catch (SQLException e) {
          // With tracing on, the length, precision and scale of each parameter are logged for
          // truncation states before the exception is handled.
          if (Logger.isTracingOn()) { printParameterLengthInformation(e);}
    
          // A chain made only of SQLState 01004 entries is replaced by a DataTruncation for a
          // parameter write; any other chain is rethrown unchanged.
          if (isDataTrucationException(e)) {
              throw new DataTruncation(-1, true, false, 0 , 0);
          } else {
              throw e;  // toss the exception up the chain 
          }

    }
    
    // Supply the data for parameters bound at execution time
    while (rc == true) {
       try{
          // SQLParamData yields the 1-based number of the next parameter whose data is wanted, and
          // the warning path carries the same number in its value; the loop ends when it yields
          // -1.
          paramNumber = odbcApi.SQLParamData(hStmt.getValue());
       } catch(JdbcOdbcSQLWarning wng) {
          paramNumber = ((Integer)wng.value).intValue();
          setWarning(wng);
       }     
       
       if (paramNumber == -1){
             rc=false;
       } else {
             try {
                  // Sends that parameter's attached InputStream or Reader in chunks; a warning is
                  // only saved, so the loop continues with the next parameter.
                  putParamData(paramNumber);
             } catch(SQLWarning ex) {
                  setWarning(ex); // Just save warning
             }
       } // else
    } // while
     
    executed = true;
    moreResults = true;
    
    // hasResultSet was cleared above if it had been set, so it ends true only when this execution
    // produced result columns.
    if (getColumnCount() > 0)
         hasResultSet = true;
         
    // For a statement prepared without a count, the count is learned here after the first
    // execution, and validateParameterNumber enforces the upper bound from then on.
    if (numParams == -1) {
         numParams = odbcApi.SQLNumParams(hStmt.getValue());
    }
     
    return hasResultSet;
  } // public boolean execute

  /**
   * Returns true if every exception in the chain has the data truncation SQLState 01004.
   */
  private static boolean isDataTrucationException(SQLException theException) {
    // Walks the chain with getNextException; the first entry whose trimmed SQLState is not 01004
    // returns false, so a chain of 01004 followed by 22001 returns false.
    boolean rc = false;

    do { 
      if (!theException.getSQLState().trim().equals("01004")) { 
        return false;
      }
      rc = true;
      // Now check the next exception in the chain is of the same type.
      theException = theException.getNextException();
    } while(theException != null);

    return rc;
  }



  /** 
   * Gives a nullable parameter a null value.
   */
  @Override
  public synchronized void setNull(int parameterIndex, int sqlType) throws SQLException {
    if (Logger.isTracingOn()){
        Logger.logln("*PreparedStatement.setNull(" + parameterIndex + ", " + sqlType + ")");
    }
    validateStatement();
    // Storage is grown before the index is validated, which guarantees that paramSetFlags has a
    // slot for the index used below.
    checkAndGrowParameterStorage(parameterIndex);   
    validateParameterNumber(parameterIndex);

    int index = parameterIndex - 1;
    paramSetFlags[index] =true; 
    // The value is always recorded in the batch cache; once addBatch has queued a row, the method
    // returns here and skips the native binding until the batch is executed or cleared.
    batchUpdateParams.setNull(index);
    if (!isBatchEmpty)
        return;

    // Note that unknown jdbc types should be treated as null varchar.
    int correctedtype=0;
    // Besides OTHER and NULL, a type code of 9999 also takes the VARCHAR path; every other type is
    // translated by OdbcDef.jdbcTypeToOdbc.
    if (sqlType == Types.OTHER || sqlType == Types.NULL || sqlType == 9999)
        correctedtype = OdbcConstants.SQL_VARCHAR;
    else{
        correctedtype = OdbcDef.jdbcTypeToOdbc(sqlType);
    }

    odbcApi.setNull(hStmt.getValue(), pBoundParams.getValue(),
                    errorCode, parameterIndex, correctedtype);

    // A nonzero errorCode[0] is passed to standardError along with the statement handle;
    // errorCode[1] separately flags a driver-internal failure.
    if (errorCode[0] != 0)
      odbcApi.standardError(errorCode[0], 0, 0, hStmt.getValue());
    if (errorCode[1]==OdbcConstants.JDBC_INTERNAL_ERROR) {
      throw new SQLException("Jdbc Internal Error", "S1000");
    }
  }

  /** 
   * Sets a boolean parameter.
   */
   @Override
   public synchronized void setBoolean(int parameterIndex, boolean x) throws SQLException {
    if (Logger.isTracingOn()){
        Logger.logln("*PreparedStatement.setBoolean(" + parameterIndex + ", " + x + ")");
    }
    // true is bound as the integer 1 and false as 0 through setInt, which does the validation and
    // batch recording.
    checkAndGrowParameterStorage(parameterIndex);    

    int val=0;
    if (x)
       val=1;
    setInt(parameterIndex, val);
  } // setBoolean
  
  /** 
   * Sets a byte parameter.
   */
  @Override
  public synchronized void setByte(int parameterIndex, byte x) throws SQLException {
    if (Logger.isTracingOn()){
        Logger.logln("*PreparedStatement.setByte(" + parameterIndex + ", " + x + ")");
    }
    checkAndGrowParameterStorage(parameterIndex);

    // The parameter type is described natively only for a negative byte and is then cached in
    // paramTypes; a non-negative byte has the same value signed or unsigned, so it needs no
    // lookup.
    if (x < 0 && paramTypes[parameterIndex-1] == 0)
        paramTypes[parameterIndex-1] = (short)odbcApi.SQLDescribeParamType(hStmt.getValue(),
                                                                           parameterIndex);
    // A negative byte for a TINYINT parameter is passed as its unsigned value.
    if(paramTypes[parameterIndex-1] == OdbcConstants.SQL_TINYINT) {
      // OR with 0 sign-extends the byte to an int and the mask keeps the low 8 bits: a byte of -1
      // becomes 255 and -128 becomes 128.
      int val = 0x00 | x;
      val = val &0xff; 
      setInt(parameterIndex, val);
    } else {
      setInt(parameterIndex, x);
    }
  } // setByte
  
  /** 
   * Sets a short parameter.
   */
  @Override
  public void setShort(int parameterIndex, short x) throws SQLException {
    if (Logger.isTracingOn()){
        Logger.logln("*PreparedStatement.setShort(" + parameterIndex + ", " + x + ")");
    }
    // Widens to int, so shorts share the integer binding and the integral slot of the batch cache.
    setInt(parameterIndex, x);
  } // setShort
  
  /** 
   * Sets an int parameter.
   */
  @Override
  public synchronized void setInt(int parameterIndex, int x) throws SQLException {
    if (Logger.isTracingOn()){
        Logger.logln("*PreparedStatement.setInt(" + parameterIndex + ", " + x + ")");
    }
    validateStatement();
    checkAndGrowParameterStorage(parameterIndex);    
    validateParameterNumber(parameterIndex);

    int index = parameterIndex - 1;
    paramSetFlags[index] = true;
    batchUpdateParams.setIntegral(index, x);

    if (!isBatchEmpty)
        return;

    // setInteger returns a status instead of filling errorCode; only JDBC_INTERNAL_ERROR becomes
    // an exception here.
    int rc = odbcApi.setInteger(hStmt.getValue(),
                                pBoundParams.getValue(),
                                x, parameterIndex);
    if (rc==OdbcConstants.JDBC_INTERNAL_ERROR)
      throw new SQLException("Jdbc Internal Error", "S1000");
  } // setInt
 
  /** 
   * Sets a long parameter.
   */
  @Override
  public synchronized void setLong(int parameterIndex, long x) throws SQLException {
    if (Logger.isTracingOn()){
        Logger.logln("*PreparedStatement.setLong(" + parameterIndex + ", " + x + ")");
    }
    validateStatement();
    checkAndGrowParameterStorage(parameterIndex);
    validateParameterNumber(parameterIndex);
    
    int index = parameterIndex - 1;
    paramSetFlags[index] = true;
    batchUpdateParams.setIntegral(index, x);
    if (!isBatchEmpty)
        return;
        
    // Same status convention as setInt: only JDBC_INTERNAL_ERROR is turned into an exception.
    int rc = odbcApi.setLong(hStmt.getValue(),
                             pBoundParams.getValue(),
                             x, parameterIndex);
    if (rc==OdbcConstants.JDBC_INTERNAL_ERROR)
               throw new SQLException("Jdbc Internal Error", "S1000");

  } // setLong
  
  public void setReal(int parameterIndex, float x) throws SQLException {
	  if (Logger.isTracingOn()) {
		  Logger.logln("*PreparedStatement.setReal(" + parameterIndex + ", " + x + ")");
	  }
	  // Delegates entirely to setFloat after tracing.
	  setFloat(parameterIndex, x);
  }
  /** 
   * Sets a float parameter.
   */
  @Override
  public synchronized void setFloat(int parameterIndex, float x) throws SQLException {
    if (Logger.isTracingOn()){
        Logger.logln("*PreparedStatement.setFloat(" + parameterIndex + ", " + x + ")");
    }
    validateStatement();

    checkAndGrowParameterStorage(parameterIndex);    
    validateParameterNumber(parameterIndex);


    int index = parameterIndex - 1;
    paramSetFlags[index] = true;

    // Float and double values share the batch cache's setFloat entry, while their native bindings
    // differ: odbcApi.setFloat here and odbcApi.setDouble in setDouble.
    batchUpdateParams.setFloat(index, x);
    if (!isBatchEmpty)
        return;
    int rc = odbcApi.setFloat(hStmt.getValue(),
                              pBoundParams.getValue(),
                              x, parameterIndex);
    if (rc==OdbcConstants.JDBC_INTERNAL_ERROR)
      throw new SQLException("Jdbc Internal Error", "S1000");

  } // setFloat
  
  /** 
   * Sets a double parameter.
   */
  @Override
  public synchronized void setDouble(int parameterIndex, double x) throws SQLException {
    if (Logger.isTracingOn()){
        Logger.logln("*PreparedStatement.setFloat(" + parameterIndex + ", " + x + ")");
    }

    validateStatement();
    checkAndGrowParameterStorage(parameterIndex);    
    validateParameterNumber(parameterIndex);

    int index = parameterIndex - 1;
    paramSetFlags[index] = true;
    batchUpdateParams.setFloat(index, x);
    if (!isBatchEmpty)
        return;

    int rc = odbcApi.setDouble(hStmt.getValue(),
                               pBoundParams.getValue(),
                               x, parameterIndex);
    if (rc==OdbcConstants.JDBC_INTERNAL_ERROR)
      throw new SQLException("Jdbc Internal Error", "S1000");

  } // setDouble
  
    /** 
   * Sets a java.math.BigDecimal value.
   */
  @Override
  public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
    if (Logger.isTracingOn()) {
        Logger.logln("*PreparedStatement.setBigDecimal(" + parameterIndex + ", " + x + ")");
    }

    // null becomes a NUMERIC null; any other value is sent as its plain digit string with DECIMAL
    // as the type, so 1E+3 is bound as 1000 rather than in exponent form.
    if (x == null) {
      setNull(parameterIndex, Types.NUMERIC);
    } else {
      setString(parameterIndex, x.toPlainString(), Types.DECIMAL);
    } // else x==null
  } // setBigDecimal
  
  /** 
   * Sets a String parameter.
   */
  @Override
  public synchronized void setString(int parameterIndex, String x) throws SQLException {
          // Public strings are bound as NVARCHAR; the private overload lets the date, time and
          // decimal setters pass their own type code.
          setString(parameterIndex, x, Types.NVARCHAR);
 }
 
  private synchronized void setString(int parameterIndex, String x, int sqlType) throws SQLException {
    if (Logger.isTracingOn()){
        // For SQL that matched a password pattern, the trace shows the index and type but not the
        // value.
        if (matchesPwdPatterns)
           Logger.logln("*PreparedStatement.setString(" 
        		   		+ parameterIndex + ", ..., sqlType " 
                        + sqlType + ")");
        else
            Logger.logln("*PreparedStatement.setString(" + parameterIndex
                         + ", " + x
            	         + ", sqlType "  + sqlType
            		     + ")");
    }

    validateStatement();
    checkAndGrowParameterStorage(parameterIndex);
    validateParameterNumber(parameterIndex);

    int index = parameterIndex - 1;
    paramSetFlags[index] = true;
    // The cache records the string even when it is null, so a queued batch row holds a null for
    // this parameter.
    batchUpdateParams.setString(index, x);

    if (!isBatchEmpty)
        return;

    // A null string is bound as a CHAR null, regardless of sqlType.
    if ( x==null) {
		odbcApi.setNull(hStmt.getValue(),
		                    pBoundParams.getValue(), errorCode, parameterIndex,
		                    OdbcConstants.SQL_CHAR);
	} else {
	    odbcApi.setString(hStmt.getValue(),
		                      pBoundParams.getValue(),
		                      x,
		                      errorCode, parameterIndex, sqlType);
	    if (errorCode[0] != 0) {
	         odbcApi.standardError(errorCode[0], 0, 0, hStmt.getValue());
	    }
	    if (errorCode[1] == OdbcConstants.CHAR_CONVERSION_ERROR) {
	        // Reset the parameterSet flag as the param has not been set any value
	        paramSetFlags[index] = false;
	    	throw new SQLException("Char conversion error");
	    }
    }

    // This check runs after both branches, so an internal error reported by either setNull or
    // setString fails the call.
    if (errorCode[1] == OdbcConstants.JDBC_INTERNAL_ERROR) {
        // Reset the parameterSet flag as the param has not been set any value
        paramSetFlags[index] = false;
        throw new SQLException("Jdbc Internal Error", "S1000");
    }
  }
 
  /**************
  ** SetBytes
  ***************/
  @Override
  public synchronized void setBytes(int parameterIndex, byte [] x) throws SQLException {
    if (Logger.isTracingOn()) {
      Logger.logln("*PreparedStatement.setBytes(" + parameterIndex + ", value[])");
    }

    validateStatement();

    checkAndGrowParameterStorage(parameterIndex);
    validateParameterNumber(parameterIndex);

    int index =  parameterIndex - 1;
    paramSetFlags[index] = true;
    batchUpdateParams.setBytes(index, x);
    if (!isBatchEmpty)
        return;

    // A null array is bound as a BINARY null and its standard error slot is checked; a non-null
    // array is bound natively and only errorCode[1] is examined afterwards.
    if ( x== null) {
       odbcApi.setNull(hStmt.getValue(),
                          pBoundParams.getValue(), errorCode,
                          parameterIndex,
                          OdbcConstants.SQL_BINARY);
      if (errorCode[0] != 0) {
           odbcApi.standardError(errorCode[0], 0, 0, hStmt.getValue());
      } 
    } else {
       odbcApi.setBytes(hStmt.getValue(), 
                              pBoundParams.getValue(),
                              x, errorCode,
                              parameterIndex);
    }

    if (errorCode[1] == OdbcConstants.JDBC_INTERNAL_ERROR) {
      throw new SQLException("Jdbc Internal Error", "S1000");
    }
  }

  /**************
  ** SetDate
  ***************/
  @Override
  public void setDate(int parameterIndex, Date x) throws SQLException{
    if (Logger.isTracingOn()){
        Logger.logln("*PreparedStatement.setDate(" + parameterIndex + ", " + x + ")");
    }
    if ( x== null) {
        setNull(parameterIndex, Types.DATE);
    } else {
        String theDateString;
        // Negative millisecond values, before the epoch, are formatted by convertToOracleDate,
        // which adds a leading minus for BC years; non-negative values later than edgeCaseCalendar
        // fail with 22008/2872, and the rest use Date.toString.
        if (x.getTime() < 0L) {
            theDateString = convertToOracleDate(x.getTime());
        } else {
        	// Doc says "This test does not examine the validity of a date" so must use Calendar compare
        	if (x.getTime() > edgeCaseCalendar.getTimeInMillis()) {
        		throw new SQLException("Datetime field overflow", DATE_OVERFLOW_SQL_STATE, DATE_OVERFLOW_ERROR_CODE);
        	}

        	theDateString = x.toString();
        }

        // The date text goes through setString with SQL_DATE as the type code, so batch caching
        // and error handling follow setString.
        setString(parameterIndex, theDateString, OdbcConstants.SQL_DATE);
    }
  }

  /**************
  **SetTime
  ***************/
  @Override
  public synchronized void setTime(int parameterIndex, Time x) throws SQLException {
    if (Logger.isTracingOn()){
        Logger.logln("*PreparedStatement.setTime(" + parameterIndex + ", " + x + ")");
    }
    if ( x == null) {
        setNull(parameterIndex, Types.TIME);
    } else {
      // In extended mode the time is always sent as its toString text; otherwise the parameter
      // type is described once and cached in fixedParamTypes.
      if (extendedTimestampEnabled) {
        setString(parameterIndex, x.toString(), OdbcConstants.SQL_TIME);
      } else {
        checkAndGrowParameterStorage(parameterIndex);    
        if(fixedParamTypes[parameterIndex-1] == 0) {
           fixedParamTypes[parameterIndex-1] = (short)odbcApi.SQLDescribeParamType(hStmt.getValue(), parameterIndex, true);
        }

        // When the described type is one of the two ORA date or timestamp types, the time's
        // milliseconds become a full Timestamp string, date part included, bound as SQL_TIMESTAMP;
        // any other type gets the plain time string.
        if (fixedParamTypes[parameterIndex-1] != OdbcConstants.SQL_TIMESTAMP_ORA
            && fixedParamTypes[parameterIndex-1] != OdbcConstants.SQL_DATE_ORA) {
          setString(parameterIndex, x.toString(), OdbcConstants.SQL_TIME);
        } else {
          setString(parameterIndex, new Timestamp(x.getTime()).toString(), OdbcConstants.SQL_TIMESTAMP);
        }
      }
    }
  }
  /**************
  **SetTimeStamp
  ***************/
  @Override
  public synchronized void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
    if (Logger.isTracingOn()){
        Logger.logln("*PreparedStatement.setTimestamp(" + parameterIndex + ", " + x + ")");
    }
    // A null calendar makes setTimestamp use only the statement's tz offset.
    setTimestamp(parameterIndex, x, null);
  }
  
  /**************
  **SetAsciiStream
  ***************/
  // The data is read from the stream at execution time, until the given
  // length or end-of-file is reached.
  @Override
  public synchronized void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
    if (Logger.isTracingOn()) { Logger.logln("*PreparedStatement.setAsciiStream(" + parameterIndex + ", InputStream x, " + length + ")");}
    // The int length widens to long; the length-less overload instead passes -1, meaning read to
    // the end of the stream.
    setAsciiStreamHelper(parameterIndex, x, length);
  }

  private void setAsciiStreamHelper(int parameterIndex, InputStream x, long length) throws SQLException {
    
    checkAndGrowParameterStorage(parameterIndex);    
    validateParameterNumber(parameterIndex);
    
    if (x == null) {
       setNull(parameterIndex, Types.VARCHAR);
    } else {
       checkAndGrowParameterStorage(parameterIndex);    
       validateParameterNumber(parameterIndex);

       int index = parameterIndex - 1;
       // setStream binds the parameter for data at execution with stream type 1; the stream is
       // then attached to the bound parameter so that putParamData can read it when SQLParamData
       // asks for this index.
       setStream(parameterIndex, length, 1); /* 1 means AsciiStream */

       // This is needed to ensure putParamData has its stream type.
       boundParams[index].setInputStream(x, length);
       boundParams[index].setStreamType(1);
       // The cache keeps the stream with its type, so a queued row refers to the same InputStream
       // object.
       batchUpdateParams.setInputStream(index, x, 1);
    }
  }

  /**************
  **SetUnicodeStream
  ***************/
  // The stream holds 2-byte characters; on little-endian platforms the
  // bytes of each character are swapped before they are sent.
  @Override
  public synchronized void setUnicodeStream(int parameterIndex, java.io.InputStream x, int length) throws SQLException {
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.setUnicodeStream(" + parameterIndex + ", InputStream x, " + length + ")");}
    checkAndGrowParameterStorage(parameterIndex);    
    validateParameterNumber(parameterIndex);
    if (x == null){
      setNull(parameterIndex, paramTypes[parameterIndex-1]);
    } else {
      int index = parameterIndex - 1;
      // Stream type 2 makes processInputStream swap each byte pair on a little-endian JVM before
      // sending.
      setStream(parameterIndex, length, 2);
      boundParams[index].setInputStream(x, length);
      boundParams[index].setStreamType(2);

      // This is needed so that putParamData() knows that the parameter is a stream.
      batchUpdateParams.setInputStream(index, x, 2);
    }
  }

  /**************
  ** SetBinaryStream
  ***************/
  // The binary stream is passed without any conversion.
  @Override
  public synchronized void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
     if (Logger.isTracingOn()){
        Logger.logln("*PreparedStatement.setBinaryStream(" + parameterIndex + ", InputStream x, " + length + ")");
    }
    setBinaryStreamHelper(parameterIndex, x, length);
  }

  private void setBinaryStreamHelper(int parameterIndex, InputStream x, long length) throws SQLException {
      // Length-only form that passes OTHER and no LOB id to the full helper.
      setBinaryStreamHelper(parameterIndex, x, length, Types.OTHER, null);
  }

  /**
   * Binds a binary stream for data at execution with stream type 3, following the same steps as
   * the ASCII helper; a null stream becomes a VARBINARY null.
   */
  private void setBinaryStreamHelper(int parameterIndex, InputStream x, long length, int sqlType, byte[] lobIdFull) throws SQLException {
    if (x == null){
      setNull(parameterIndex, Types.VARBINARY);
    } else {
      checkAndGrowParameterStorage(parameterIndex);
      validateParameterNumber(parameterIndex);

      int index = parameterIndex - 1;
      setStream(parameterIndex, length, 3);
         boundParams[index].setInputStream(x, length);
         boundParams[index].setStreamType(3);
         batchUpdateParams.setInputStream(index, x, 3);

    }
  }

  /**************
  **ClearParameters
  ***************/
  /** 
   * Clears the current parameter values immediately.
   */
  @Override
  public synchronized void clearParameters() throws SQLException {
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.clearParameters()");}
    // Resets the set flags of the first currentNumParams parameters, clears the cache's current
    // values and passes the same count to SQLUnbindAllParams.
    for (int i = 0; i < currentNumParams; i++){
      paramSetFlags[i] = false;
    }
    batchUpdateParams.clearParameters();
    odbcApi.SQLUnbindAllParams(hStmt.getValue(),
                               pBoundParams.getValue(),
                               errorCode, currentNumParams);
  }

  
  /** 
   * Sets the value of the designated parameter with the given object.
   * The JDBC type is derived from the type of the input object.
   */
  @Override
  public void setObject(int parameterIndex, Object x) throws SQLException {
      if (Logger.isTracingOn()){
          String objStr = (x == null) ? "null object" : x.toString();
          Logger.logln("*PreparedStatement.setObject(" + parameterIndex + ", " + objStr +")");
      }

      if (x == null)
        setNull(parameterIndex, Types.VARCHAR);
      else
        setObject(parameterIndex, x, getTypeFromObject(x));
  } //setObject

  /**
   * Returns jdbc type from the given object.
   *
   * @param x input object
   *
   * @return the jdbc type
   */
  private static int getTypeFromObject(Object x) {
    if (x == null) {
      return Types.NULL;
    }

    // Tests run in order and the first match wins; NClob is tested before Clob because
    // java.sql.NClob extends Clob. Classes not listed, such as Calendar, java.util.Date and
    // BigInteger, fall through to OTHER, which setObject handles separately.
    if (x instanceof String || x instanceof Character) {
      return Types.CHAR;
    } else if (x instanceof Integer) {
      return Types.INTEGER;
    } else if (x instanceof java.sql.Timestamp) {
      return Types.TIMESTAMP;
    } else if (x instanceof Long) {
      return Types.BIGINT;
    } else if (x instanceof Float) {
      return Types.FLOAT;
    } else if (x instanceof Double) {
      return Types.DOUBLE;
    } else if (x instanceof byte[]) {
      return Types.VARBINARY;
    } else if (x instanceof Byte) {
      return Types.TINYINT;
    } else if (x instanceof Short) {
      return Types.SMALLINT;
    } else if (x instanceof BigDecimal) {
      return Types.DECIMAL;
    } else if (x instanceof java.sql.Date) {
      return Types.DATE;
    } else if (x instanceof java.sql.Time) {
      return Types.TIME;
    } else if (x instanceof Boolean) {
      return Types.BIT;
    } else if (x instanceof RowId) {
        return Types.ROWID;
    } else if (x instanceof NClob) {
        return Types.NCLOB;
    } else if (x instanceof java.sql.Blob) {
        return Types.BLOB;
    } else if (x instanceof java.sql.Clob) {
        return Types.CLOB;
    }
    // Unknown type objects are mapped to OTHER
    return Types.OTHER;       

  } // getTypeFromObject

  // initialize the batch params. 
  private synchronized void initBatchParams() {
       // Creates a fresh cache sized from deltaStorageForParams and marks the batch empty, so the
       // setters bind natively again.
       batchUpdateParams =  new JdbcOdbcBatchParams(1024, deltaStorageForParams, cal, sdf);
       isBatchEmpty = true;
  }


  /**
   * Makes the Java arrays and native storage cover parameterNumbers, growing in whole steps of
   * deltaStorageForParams. With a step of 4: storage 0 and parameter 6 step to 4, then 8, so eight
   * slots are allocated and indexes 0 to 7 initialized, and growParamsStorage goes from 0 to 8. A
   * later call for parameter 9 copies those eight slots into twelve.
   */
  protected void checkAndGrowParameterStorage(int parameterNumbers) throws SQLException {

    //  Parameter numbers start from 1. They have a matching 0-based index into boundParams and paramSetFlags.
    int i, currentSize, newSize, oldStorage;
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.checkAndGrowParameterStorage(" + parameterNumbers + ")");}
    // currentNumParams records the highest index seen even when no growth is needed, which is what
    // lets setOutputParameter and isOutputParameter accept that index.
    if (parameterNumbers > currentNumParams) {
      currentNumParams = parameterNumbers;
    }
    if (currentStorageForParams >= parameterNumbers) { // arrays are 0-based, parameters are 1-based
       return;
    }

    oldStorage = currentStorageForParams;
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.checkAndGrowParameterStorage, " +
                                           "currentStorageForParams " + oldStorage + " parameterNumber " + parameterNumbers + " allocate");}
    while (currentStorageForParams < parameterNumbers) {
       currentStorageForParams += deltaStorageForParams;
    }

    // The first allocation creates every per-parameter array; later growth copies the old prefix
    // into larger arrays. Both branches put the new boundParams into mutableReferenceContainer, so
    // freeParam sees the current array.
    if (oldStorage == 0) {
      currentSize = 0;
      boundParams = new JdbcOdbcBoundParam[currentStorageForParams];
      mutableReferenceContainer[boundParametersKey] = boundParams;
      paramSetFlags = new boolean[currentStorageForParams];
      paramTypes = new short[currentStorageForParams];
      fixedParamTypes = new short[currentStorageForParams];
      paramLengths = new int[currentStorageForParams];

	  
      newSize = currentStorageForParams;

    } else {
      currentSize = oldStorage;

      JdbcOdbcBoundParam[] oldParamData = boundParams;
      boolean[] oldParamSetFlags = paramSetFlags;
      short[] oldParamTypes = paramTypes;
      short[] oldFixedParamTypes = fixedParamTypes;
      int[] oldParamLengths = paramLengths;

      boundParams = new JdbcOdbcBoundParam[currentStorageForParams];
      mutableReferenceContainer[boundParametersKey] = boundParams;
      paramSetFlags = new boolean[currentStorageForParams];
      paramTypes = new short[currentStorageForParams];
      fixedParamTypes = new short[currentStorageForParams];
      paramLengths = new int[currentStorageForParams];

      newSize = currentStorageForParams;

      System.arraycopy(oldParamData, 0, boundParams, 0, currentSize);
      System.arraycopy(oldParamSetFlags, 0, paramSetFlags, 0, currentSize);
      System.arraycopy(oldParamTypes, 0, paramTypes, 0, currentSize);
      System.arraycopy(oldFixedParamTypes, 0, fixedParamTypes, 0, currentSize);
      System.arraycopy(oldParamLengths, 0, paramLengths, 0, currentSize);

      currentSize = oldStorage;

    }

	  // Only the new slots get fresh JdbcOdbcBoundParam objects, cleared flags, type 0 meaning not
	  // yet described, and length -1; copied slots keep their state.
	  for (i = currentSize; i < newSize; i++) {
        boundParams[i] = new JdbcOdbcBoundParam();
        boundParams[i].initialize();
        paramSetFlags[i] = false;
        paramTypes[i] = 0;
        fixedParamTypes[i] = 0;
        paramLengths[i] = -1;
    }

    try {
      pBoundParams.setValue(odbcApi.growParamsStorage(hStmt.getValue(),
                                                      pBoundParams.getValue(),
                                                      currentSize, currentStorageForParams));
    } catch (SQLException e) {
        // If native growth fails, the storage count and native pointer are zeroed before
        // rethrowing, so the next call allocates from zero again, while the Java arrays keep their
        // larger size.
        currentStorageForParams = 0;
        pBoundParams.setValue(0);
        throw e;
    }
  } // checkAndGrowParameterStorage

  // WARNING -- this is indexed off the Java parameterNumber -i.e. starts with 1. Must subtract 1 for JAVA index

  private  byte[] allocBindBuf(int parameterNumber, int size) {
    return boundParams[parameterNumber - 1].allocBindDataBuffer(size);
  }

  private byte[] getLengthBuf(int parameterNumber) {
    return boundParams[parameterNumber -1].getBindLengthBuffer();
  }


  // --------- PARAMETER ----------------------------


  private void putParamData(int parameterNumber) throws SQLException, JdbcOdbcSQLWarning {
       if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.putParamData(" + parameterNumber + ")");}
       // Storage and range are checked again for the number that SQLParamData supplied before its
       // stream is read.
       checkAndGrowParameterStorage(parameterNumber);           
       validateParameterNumber(parameterNumber);
       
       int index = parameterNumber - 1;
       long theLengthOrEOF = boundParams[index].getInputStreamLen(); 
       // -1 means the stream is read until end of file
       boolean lengthKnown = (theLengthOrEOF != -1);
       boolean readAllData = false;
       int bytesRead = 0;
       boolean firstBytesRead = true;
       int streamType = boundParams[index].getStreamType();

       // Chunks are read until a known length is used up or the source ends. Example: an ASCII
       // stream set with length 3000 and holding 3000 bytes sends 2000, leaving 1000, then 1000,
       // leaving 0 and ending the loop; had the stream ended after the first chunk, the -1 with
       // 1000 still owed would raise the 'Expecting more' exception.
       while (!readAllData) {
           if (streamType == 4) { // 4 is CHARACTER_STREAM
              bytesRead = processCharacterStream(parameterNumber, firstBytesRead);
           }
           else {
              bytesRead = processInputStream(parameterNumber, firstBytesRead);
           }
           
           if (bytesRead == -1) {
               // The end of data is accepted when the length was unknown or has been fully met,
               // and is an error while a known length is still positive.
               if (lengthKnown && (theLengthOrEOF>0)) { // data input < length specified
                  throw new SQLException("Expecting more "+theLengthOrEOF+
                                         "; end of InputStream reached before satisfying length "+boundParams[index].getInputStreamLen()+
                                         " specified when InputStream was set");
               }
               break;
           } 
           else {
               // A chunk larger than what remains means the source holds more data than the
               // declared length.
               if (lengthKnown && bytesRead > theLengthOrEOF) {
                        throw new SQLException("Data that was read exceeded the stream " +
                		                       "length specified in setStream functions","");
               } 
               if (lengthKnown) {
                   theLengthOrEOF = theLengthOrEOF - bytesRead;
                   if (theLengthOrEOF == 0) {
                       readAllData = true;
                   }
               }
               // After the first chunk, the read helpers report the end of data as -1 instead of
               // sending an empty chunk.
               firstBytesRead = false;
           }
       }
  }

  // Returns -1 at the end of the stream, except on the first read where an
  // empty chunk is sent and 0 is returned.
  protected int processInputStream(int parameterIndex, boolean first) throws SQLException,JdbcOdbcSQLWarning{
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.processInputStream(" + parameterIndex + ")");}

    int index = parameterIndex - 1;
    InputStream theData = boundParams[index].getInputStream(); 
    // Reads at most 2000 bytes per call into a new buffer.
    long len = 2000;
    int theStreamType = boundParams[index].getStreamType();
    byte[]  buf = new byte[(int)len];
    try {
        len = theData.read(buf);
        // A first read that finds the stream empty still sends a zero-length chunk and returns 0,
        // so with an unknown length putParamData loops once more and stops at the -1 from the next
        // call.
        if (len == -1 ){
            if (first == false){
               return (int)len;
            }
            else { // Send an empty chunk
                len = 0;
            }
        }
    } catch (IOException e) {
        // An IOException is rethrown as a SQLException carrying only its message.
        throw new SQLException(e.getMessage());
    }

    // if the stream is unicodeStream on a little-endian machine we will have to swap
    if ( (theStreamType == 2) && (JdbcOdbc.LITTLE_ENDIAN_FLAG == true)){  
          // Swaps each byte pair of the bytes read in place, turning a, b, c, d into b, a, d, c;
          // with an odd count the last byte stays put because len/2 rounds down.
          for (int i = 0; i < len/2; i++) {
              byte tmp = buf[(i*2)+1];
              buf[(i*2)+1] = buf[(i*2)];
              buf[(i*2)] = tmp;
          }        
    }

    // SQLPutData receives the count actually read, so a short final chunk sends only its valid
    // bytes.
    odbcApi.SQLPutData(hStmt.getValue(), buf ,(int)len); 
    return (int)len;
  } 

  /**
   * Returns -1 at the end of the reader, except on the first read where an
   * empty chunk is sent and 0 is returned.
   */
  protected int processCharacterStream(int parameterIndex, boolean first) throws SQLException, JdbcOdbcSQLWarning {
      if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.processCharacterStream(" + parameterIndex + ")");}
    
      int index = parameterIndex - 1;
      Reader theData = boundParams[index].getInputReader();
      // Reads up to 1000 chars per call and sends them through the char overload of SQLPutData,
      // with no byte swapping for readers.
      char[]  cbuf = new char[1000];
      long len = 1;

      try {
          len = theData.read(cbuf);
          if (len == -1 ){
              if(first == false) {
                  return (int)len;
              } else {
                  len = 0;
              }
          }
      } catch (IOException e) {
          throw new SQLException(e.getMessage());
      }

      odbcApi.SQLPutData(hStmt.getValue(), cbuf, (int)len);
      return (int)len;
  }

  private synchronized void setStream(int parameterIndex, long length,int streamType)
         throws SQLException {
        if (Logger.isTracingOn())
            Logger.logln("*PreparedStatement.setStream(" + parameterIndex + ", " + length + ", " + streamType + ")");
        validateStatement();
            
        checkAndGrowParameterStorage(parameterIndex);
        validateParameterNumber(parameterIndex);

        int index = parameterIndex - 1;
        paramSetFlags[index] = true;

        // While a batch row is queued, only the set flag changes here; the caller still attaches
        // the stream to the bound parameter and the cache.
        if (!isBatchEmpty)
            return;

        byte[] indicator = getLengthBuf(parameterIndex);
        // Releases native allocations left by any earlier binding of this parameter before it is
        // bound again.
        freeParam(parameterIndex);
        // A 4-byte buffer is allocated for the parameter and passed to the binding together with
        // the parameter's length indicator buffer.
        byte[] buf = allocBindBuf( parameterIndex, 4);

        // Receives the native pointers allocated for the binding.
        long[] temp = new long[4];
        temp[0] = 0; temp[1] = 0; temp[2] = 0; temp[3] = 0;
        int CType, SqlType;
        long colSize;
        // Stream types 2 and 4 share one C/SQL type pair, type 3 uses a second pair, and type 1
        // and any other value use the third.
        if(streamType == 4 || streamType == 2) {
          CType = -9;
          SqlType = -8;
        } else
        if(streamType == 3) {
          CType = -4;
          SqlType = -2;
        } else
        {
          CType = 1;
          SqlType = 1;
        }
        // An unknown length of -1 is bound with column size 0; otherwise the declared length is
        // the column size.
        colSize = (length == -1)?0:length;

        // The native call writes four pointers into temp; they are stored on the bound parameter
        // as the pA and pB pairs that freeParam later releases.
        odbcApi.SQLBindInParameterAtExec(pBoundParams.getValue(), hStmt.getValue(),
                                         parameterIndex, CType, SqlType,
                                         colSize, buf, indicator, temp);

        // collect tmp pointers
        boundParams[index].pA1 = temp[0]; 
        boundParams[index].pA2 = temp[1];
        boundParams[index].pB1 = temp[2];
        boundParams[index].pB2 = temp[3];

  }

  /** 
    * Sets the parameter according to the Java type of the object.
   */
  @Override
  public void setObject(int parameterIndex, Object x, int targetSqlType, int scale)
    throws SQLException {

      if (Logger.isTracingOn()) {
         String objStr = (x == null) ? "null object" : x.toString();
         Logger.logln("*PreparedStatement.setObject(" + parameterIndex  +", " + objStr +", " +targetSqlType+", "+scale+")");
      }

      if ( x == null) {
        setNull(parameterIndex, targetSqlType); 
        return;
      } 

      // The binding follows the Java type of x; targetSqlType is only used for null.
      switch (getTypeFromObject(x)) {
      case Types.ROWID:
          setString(parameterIndex, ((RowId)x).toString());
          break;
      case Types.BIT:
          setBoolean(parameterIndex, ((Boolean)x).booleanValue());
          break;
      case Types.TINYINT:
          setByte(parameterIndex, ((Byte)x).byteValue());
          break;
      case Types.BIGINT:
          setLong(parameterIndex, ((Long)x).longValue());
          break;
      case Types.LONGVARBINARY:
      case Types.VARBINARY:
      case Types.BINARY:
          setBytes(parameterIndex, (byte[])x);
          break;
      case Types.LONGVARCHAR:
      case Types.CHAR:
      case Types.VARCHAR:
          // CHAR covers both String and Character, so a Character is converted to a one-character
          // string first.
          if (x instanceof Character) {
              setString(parameterIndex, ((Character)x).toString());
              break;
          }
          setString(parameterIndex, (String)x);
          break;
      case Types.NUMERIC:
      case Types.DECIMAL:
          // The decimal is bound as its toString text through setString.
          setString(parameterIndex, x.toString());
          break;
      case Types.INTEGER:
          setInt(parameterIndex, ((Integer)x).intValue());
          break;
      case Types.SMALLINT:
          setShort(parameterIndex, ((Short)x).shortValue());
          break;
      case Types.FLOAT:
      case Types.REAL:
          setFloat(parameterIndex, ((Float)x).floatValue());
          break;
      case Types.DOUBLE:
          setDouble(parameterIndex, ((Double)x).doubleValue());
          break;
      case Types.DATE:
          setDate(parameterIndex, (Date)x);
          break;
      case Types.TIME:
          // Time values are bound as their toString text through setString, so setTime's type
          // description does not happen on this path.
          setString(parameterIndex, ((Time)x).toString());
          break;
      case Types.TIMESTAMP:
          setTimestamp(parameterIndex, (Timestamp)x);
          break;
      case Types.OTHER:
          // OTHER checks three classes in order: a Calendar becomes a timestamp converted with
          // that calendar, a java.util.Date becomes a timestamp, and a BigInteger is bound as its
          // decimal text.
          if (x instanceof Calendar) {
              setTimestamp(parameterIndex, new Timestamp(((Calendar)x).getTimeInMillis()), (Calendar)x);
              break;
          }
          if (x instanceof java.util.Date) {
              setTimestamp(parameterIndex, new Timestamp(((java.util.Date)x).getTime()));
              break;
          }
          if (x instanceof BigInteger) {
              setString(parameterIndex, x.toString());
          }
          break;
      case Types.BLOB:
          setBlob(parameterIndex, (Blob)x);
          break;
      case Types.CLOB:
          setClob(parameterIndex, (Clob)x);
          break;
      case Types.NCLOB:
          setNClob(parameterIndex, (NClob)x);
          break;

      default :
          throw new SQLFeatureNotSupportedException(
            "Driver does not support the specified target SqlType");
      }
 }

  @Override
  public void setObject(int parameterIndex, Object x, int targetSqlType)
    throws SQLException {
     if (Logger.isTracingOn()) {
         String objStr = (x == null) ? "null object" : x.toString();
         Logger.logln("*PreparedStatement.setObject(" + parameterIndex + ", " + objStr + ", " + targetSqlType + ")");
     }

     // Non-null values are delegated with scale 0.
     if (x == null)
       setNull(parameterIndex, targetSqlType);
     else
       setObject(parameterIndex, x, targetSqlType, 0);
  }

  @Override
  synchronized void closePooledStatement() throws SQLException {
    // Clearing the pooled flag first makes close skip the reuse path and close physically.
    setPooledStatementFlag(false);
    if (Logger.isTracingOn()) {
      Logger.logln("*JdbcOdbcPreparedStatement.unconditionalClose()");
    }
    close();
  }

  @Override
  public synchronized void close() throws SQLException {
    close(true, true);
  }

  @Override
  synchronized void close(boolean closeHandle, boolean notifyConnection) throws SQLException {
    if (isClosed()) {
      return;
    }
    if (getPooledStatementFlag()) {
      // A poolable statement is only reset and stays in the cache.
      if (isPoolable()) {
        prepareForReuse();
        return;
      }
      // A pooled statement that is no longer poolable is removed from the proxy connection's
      // cache; the flag is cleared only when the cache returns this same object.
      Logger.logln("*JdbcOdbcPreparedStatement.close() Remove " + theSql + " from Cache");
      assert getConnection() instanceof ProxyConnection;
      if (getConnection() instanceof ProxyConnection) {
        PreparedStatement removed = ((ProxyConnection)getConnection()).removeFromCache(theSql, this);
        assert removed == this;
        if (removed == this) {
          Logger.logln("*JdbcOdbcPreparedStatement.close() Removed " + theSql + " from Cache");
          setPooledStatementFlag(false);
        }
      }
    }
    if (Logger.isTracingOn()) {
      Logger.logln("*JdbcOdbcPreparedStatement.close(), physical close");
    }
    // clearBatch calls clearParameters, which passes hStmt to SQLUnbindAllParams, so it runs
    // before the superclass close.
    clearBatch();
    super.close(closeHandle, notifyConnection);
    if (theDMLReturningResultSetRef != null) {
      DMLReturningResultSet theDMLReturningResultSet = theDMLReturningResultSetRef.get();
      if (theDMLReturningResultSet != null) {
        theDMLReturningResultSet.close();
      }
      theDMLReturningResultSet = null;
    }
    // The native storage is freed once and its pointer zeroed, so a repeated close skips this
    // block; freeParams then releases each parameter's own allocations.
    if (pBoundParams.getValue() != 0L && odbcApi != null) {
      odbcApi.freeBoundParams(pBoundParams.getValue(), currentStorageForParams);
      freeParams();
      pBoundParams.setValue(0L);
    }
  }

  protected void freeParams() {
       JdbcOdbcBoundParam[] localBoundParams = (JdbcOdbcBoundParam[])mutableReferenceContainer[boundParametersKey];
       // Runs from 1 through the array length inclusive because freeParam takes a 1-based index.
       for (int i = 1; i <= localBoundParams.length; i++) {
          freeParam(i);
       }
  }

  protected void freeParam(int parameterIndex ) {
    JdbcOdbcBoundParam[] localBoundParams = (JdbcOdbcBoundParam[])mutableReferenceContainer[boundParametersKey];
    // Each of the four pointer pairs is released only when its first pointer is nonzero, and that
    // pointer is zeroed afterwards, so a second freeParam on the same index releases nothing; the
    // pS pair is released as chars and the others as bytes.
    if (localBoundParams[parameterIndex - 1].pA1 != 0) {
      odbcApi.releaseStoredBytes(localBoundParams[parameterIndex - 1].pA1, localBoundParams[parameterIndex - 1].pA2);
      localBoundParams[parameterIndex - 1].pA1 = 0;
    }

    if (localBoundParams[parameterIndex - 1].pB1 != 0) {
      odbcApi.releaseStoredBytes(localBoundParams[parameterIndex - 1].pB1, localBoundParams[parameterIndex - 1].pB2);
      localBoundParams[parameterIndex - 1].pB1 = 0;
    }

    if (localBoundParams[parameterIndex - 1].pC1 != 0) {
      odbcApi.releaseStoredBytes(localBoundParams[parameterIndex - 1].pC1, localBoundParams[parameterIndex - 1].pC2);
      localBoundParams[parameterIndex - 1].pC1 = 0;
    }

    if (localBoundParams[parameterIndex - 1].pS1 != 0) {
      odbcApi.releaseStoredChars(localBoundParams[parameterIndex - 1].pS1, localBoundParams[parameterIndex - 1].pS2);
      localBoundParams[parameterIndex - 1].pS1 = 0;
    }
  }
   
  private void validateParameterNumber(int paramNumber) throws SQLException {
       // An index of 0 or less always fails with S1093; the upper bound applies only once
       // numParams is known, so with numParams 2 an index of 3 fails.
       if(paramNumber < 1 )
           throw new SQLException("Invalid parameter index", "S1093");
       if (numParams == -1)
       return;
       if(paramNumber > numParams)
            throw new SQLException("Invalid parameter index", "S1093");
  }
  
 // Add the statements to the batch

  @Override
  public synchronized void addBatch() throws SQLException {
    if (Logger.isTracingOn())  {Logger.logln("*PreparedStatement.addBatch()");}

    boolean throwBatchUpdateError = false;
    StringBuffer sbInOutParams = new StringBuffer(128);
   
    // IN OUT/OUT parameters are not allowed in a batch update statement.

    for (int parameterPosition = 1; 
    	  parameterPosition <= currentNumParams; // starting from 1
    	  parameterPosition++) {
    	
    	// Every position up to currentNumParams is checked; output parameters at 2 and 5 produce
    	// the list '2 5 ' in the message, and no row is added.
    	if (isOutputParameter(parameterPosition)) { 
    		throwBatchUpdateError = true;
    		sbInOutParams = sbInOutParams.append(parameterPosition); // starting from 1
    		sbInOutParams.append(" ");
    	}
    }	
     
    if (throwBatchUpdateError) {
        throw new BatchUpdateException(
        		  "Batch command failed: IN OUT/OUT parameters " 
        		  + sbInOutParams.toString()
                   + " not allowed",
                   "S1000", null);
    }

    // Copies the current values into a new batch row; from now on most setters update only the
    // cache until the batch is run or cleared.
    batchUpdateParams.addParamRow();
    isBatchEmpty = false;
  }
  
  @Override
  public synchronized void clearBatch() throws SQLException{
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.clearBatch()");}
    // Drops the queued rows, makes setters bind natively again and then clears the current
    // parameters, so no value survives clearBatch.
    batchUpdateParams.clear();
    isBatchEmpty = true;
    clearParameters();
  }
 
  @Override
  public synchronized int[] executeBatch() throws SQLException, BatchUpdateException {
      if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.executeBatch()");}
      // The long counts from executeBatchImpl are converted to the int array that the JDBC int
      // form returns.
      return toIntArray(executeBatchImpl());
  }

  private long[] executeBatchImpl() throws SQLException {
    // The previous total is invalidated first, so the update-count getters cannot report an older
    // batch total.
    lastBatchUpdateCountTotal = -1L; 
    validateStatement();

    // Close the returned result set, if necessary.
    if (hasResultSet) {  
       closeCursor();
       hasResultSet = false;
    }
     
    // Clear any warnings set from an earlier operation
    clearWarnings();
     
    int batchSize = batchUpdateParams.size();
    long [] updateCounts = new long[batchSize];
    // An empty batch returns an empty array without a native call; the cursor and warning cleanup
    // above still took effect.
    if (batchSize == 0) {
          return updateCounts;   
    }
    // -2 is JDBC's SUCCESS_NO_INFO; entries the native call does not fill keep that value.
    Arrays.fill(updateCounts, -2L);  
  
    // Set before the native call, so the update-count getters report this batch's total even when
    // it fails.
    isLastExecutionBatch = true;
    // Execute the batch
    short rc = odbcApi.execPreparedStatementBatch(hStmt.getValue(), 
                                                  this, 
                                                  pBoundParams.getValue(), 
                                                  paramTypes, 
                                                  currentNumParams , 
                                                  batchSize,
                                                  batchUpdateParams.getBatchCTypes(),
                                                  batchUpdateParams.getBatch(),
                                                  batchUpdateParams.getBatchPrimitiveNulls(),
                                                  updateCounts,
                                                  JdbcOdbcConnection.isTT_SQL_ROWCOUNT_BATCH_TOTAL() ) ;

    try {
        // processBatchError checks the native status and the counts; on success the total is
        // summed from the filled counts.
        processBatchError(rc ,hStmt.getValue(), updateCounts, true) ;
        processLastBatchUpdateCountTotal(updateCounts);
    } catch (BatchUpdateException bue){
        // On failure the total comes from the exception's counts, and the native bindings are
        // rebuilt from paramTypes before the exception is rethrown.
        long[] newUpdateCounts = bue.getLargeUpdateCounts();
        processLastBatchUpdateCountTotal(newUpdateCounts);
        odbcApi.rebindAllParams(hStmt.getValue(), 
                                pBoundParams.getValue(), 
                                paramTypes, 
                                currentNumParams);
        throw bue; 
    } finally {
    // Note clearBatch calls clearParameters 
        clearBatch();
    }
    return updateCounts;
  } // executeBatch

  /**
   * Example: counts 3, -2 and 5 give a total of 8; a null array resets the total to -1.
   */
  private void processLastBatchUpdateCountTotal(long[] c) {
      if ( c == null) {
          lastBatchUpdateCountTotal = -1L;
          return; 
      }
      
      // Sum of all positive update counts
      lastBatchUpdateCountTotal = 0L;
      for (int i = 0 ; i < c.length; i++) {
          if ( c[i] > 0) { // So ignore (SQL_NO_COUNT)
              lastBatchUpdateCountTotal = lastBatchUpdateCountTotal + c[i];
          }
      }
  }

    /** 
     * Returns the update count. After a batch execution without batch row count
     * totals, the sum of the batch update counts is returned.
     **/
  @Override
  public synchronized int getUpdateCount() throws SQLException {
    if (Logger.isTracingOn())  {
        Logger.logln("*PreparedStatement.getUpdateCount() "
                   + "isTT_SQL_ROWCOUNT_BATCH_TOTAL "+JdbcOdbcConnection.isTT_SQL_ROWCOUNT_BATCH_TOTAL()
                   + " isLastExecutionBatch "+isLastExecutionBatch);
    }

    // In batch-total mode, or after a non-batch execute, the superclass count is used; otherwise
    // the stored batch total is returned, narrowed to int.
    if (JdbcOdbcConnection.isTT_SQL_ROWCOUNT_BATCH_TOTAL() || isLastExecutionBatch == false) {
    	return super.getUpdateCount();
    }
    else {
    	validateStatement();
    	return (int)lastBatchUpdateCountTotal;
    }
  }

  @Override
  public synchronized void setCharacterStream(int parameterIndex, Reader reader, int length)
      throws SQLException {
    if (Logger.isTracingOn()) {
        Logger.logln("*PreparedStatement.setCharacterStream(" +  parameterIndex
                     + ", " +"InputStream x, "+ length  + ")");
    }
    setCharacterStreamHelper(parameterIndex, reader, length);
  }  

  /**
   * helper for set lob and set characterstream
   */
  private void setCharacterStreamHelper(int parameterIndex, Reader reader, long length) throws SQLException {
      setCharacterStreamHelper(parameterIndex, reader, length, Types.OTHER, null);
  }
  
  /**
   * helper for set lob and set characterstream
   */
  private void setCharacterStreamHelper(int parameterIndex, Reader reader, long length, int sqlType, byte[] lobIdFull) 
      throws SQLException 
  {
      // Storage is grown first because the null path reads paramTypes at this index.
      checkAndGrowParameterStorage(parameterIndex);
      if (reader == null) {
          setNull(parameterIndex, paramTypes[parameterIndex-1]);
      } else {
          checkAndGrowParameterStorage(parameterIndex);
          validateParameterNumber(parameterIndex);
          int index = parameterIndex - 1;
          // The stream type is set before setStream binds the parameter; putParamData reads it at
          // execution time to pick processCharacterStream.
          boundParams[index].setStreamType(4);
          /* 4 means CharacterStream */
          setStream(parameterIndex, length, 4 ) ;
          boundParams[index].setInputReader(reader, length);
          // The reader and its length go into both the bound parameter and the batch cache.
          batchUpdateParams.setInputReader(index, reader, length);
      }
  }

  @Override
  public void setRef (int Paramindex, Ref x)
    throws SQLException {
      throw new SQLException("Driver not capable",
        "S1C00");
  }

  @Override
  public synchronized void setBlob (int parameterIndex, Blob x) 
      throws SQLException {
    if (Logger.isTracingOn()) {
        Logger.logln("*PreparedStatement.setBlob(" +  parameterIndex
                      + ", "+ x + ")");
     }
     if ( x== null)
        setNull(parameterIndex, Types.BLOB);
     else {
          checkAndGrowParameterStorage(parameterIndex);           
          validateParameterNumber(parameterIndex);
          
          int index = parameterIndex - 1; 
          // Only ZensaVikBlobImpl values are accepted: their LOB id bytes and SQL type are bound
          // natively, and any other Blob class fails with S1C00. The value is cached and also
          // bound natively even while a batch row is queued.
          if(x instanceof ZensaVikBlobImpl) {
            ZensaVikBlobImpl ttBlob= (ZensaVikBlobImpl)x;
            byte[] lobIdFull = ttBlob.getLobIdFull_p();
            batchUpdateParams.setLob(index, Types.BLOB, (ZensaVikBlobImpl)x);
            odbcApi.setLob(hStmt.getValue(),pBoundParams.getValue(),
                          lobIdFull, errorCode, parameterIndex, ttBlob.getTheSqlType()/* blob*/);
          } else {
            throw new SQLException("Driver not capable","S1C00");
          }

          // Only the standard error slot of errorCode is checked after setLob.
          if (errorCode[0] != 0) {
                odbcApi.standardError(errorCode[0], 0, 0, hStmt.getValue());
          }

      }
  } 

  @Override
  public synchronized void setClob (int parameterIndex, Clob x)  
    throws SQLException {
        if ( x== null)
            setNull(parameterIndex, Types.CLOB);
        else {
           // The trace sits inside the non-null branch because it calls x.length().
           if (Logger.isTracingOn()) {
               Logger.logln("*PreparedStatement.setClob(" +  parameterIndex
                            + ", Clob x, " +x.length() + ")");
           }
           checkAndGrowParameterStorage(parameterIndex);
           validateParameterNumber(parameterIndex);

           int index = parameterIndex - 1;

           // Mirrors setBlob: only ZensaVikClobImpl values are accepted, and their LOB id is bound
           // with the CLOB's own SQL type.
           if(x instanceof ZensaVikClobImpl) {
                ZensaVikClobImpl ttClob= (ZensaVikClobImpl)x;
                int sqlType = ttClob.getTheSqlType();
                byte[] lobIdFull = ttClob.getLobIdFull_p() ;
                odbcApi.setLob(hStmt.getValue(), pBoundParams.getValue(),
                          lobIdFull , errorCode, parameterIndex, sqlType);
                batchUpdateParams.setLob(index, Types.CLOB,ttClob);
          }
          else {
              throw new SQLException("Driver not capable", "S1C00");
          }

          if (errorCode[0] != 0) {
               odbcApi.standardError(errorCode[0], 0, 0, hStmt.getValue());
          }
        }
   }

  @Override
  public void setArray (int Paramindex, Array x) 
    throws SQLException {
      throw new SQLException("Driver not capable","S1C00");
  }
   
  @Override
  public ResultSetMetaData getMetaData() throws SQLException {
      throw new SQLException("Driver not capable", "S1C00");
  }
   
  @Override
  public void setDate(int Paramindex, java.sql.Date x, 
    Calendar calendar) throws SQLException {
     throw new SQLException("Driver not capable", "S1C00");
  }

  @Override
  public void setTime(int parameterIndex, Time time, Calendar cal) throws SQLException {
    throw new SQLException("Driver not capable", "S1C00");
  }

  @Override
  public synchronized void setTimestamp(int parameterIndex, Timestamp x, Calendar calendar) throws SQLException {
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.setTimestamp(" + parameterIndex + ", " + x + ")");}
    if ( x==null) {
        setNull(parameterIndex, Types.TIMESTAMP);
    } else {
        checkAndGrowParameterStorage(parameterIndex);    
        validateParameterNumber(parameterIndex);

        int index =  parameterIndex - 1;

        validateStatement();

        paramSetFlags[index] = true; // set the flag
        // Milliseconds are floored to whole seconds because the fraction is carried by getNanos;
        // the statement's tz offset is then taken at that instant.
        long millis  = adjustMilliSecondsInTimestamp(x.getTime());
        long initialOffset = tz.getOffset(millis);
        long initialDate = 0;
        Timestamp newTimestamp = null;

        // Without a calendar, initialDate is millis plus the tz offset and x itself is cached.
        // With a calendar, its zone offset is used, and the cached Timestamp is millis plus the
        // calendar offset minus the tz offset; a calendar 3 hours ahead of UTC with tz 1 hour
        // ahead moves the cached instant 2 hours later.
        if (calendar == null) {
            initialDate = millis +  initialOffset;
            newTimestamp = x;
        } else { 
            initialDate = millis  +  calendar.getTimeZone().getOffset(millis);
            newTimestamp = new Timestamp(initialDate - initialOffset);
            // Use newTimestamp to update the JdbcOdbcBatchParam cache value.
            newTimestamp.setNanos(x.getNanos());
        }

        batchUpdateParams.setTimestamp(index, newTimestamp);
        if (!isBatchEmpty)
            return;

        initialDate = initialDate + 6847804800000L;  // milliseconds since 1753-01-01
        // Whole microseconds taken from the nanos: 123456789 ns gives 123456.
        int microSecond = x.getNanos()/1000;

        if (extendedTimestampEnabled) {
          // A non-negative shifted value is sent as whole seconds plus full nanos; a negative one
          // is sent as a broken-down year-to-nanosecond struct.
          if (initialDate >= 0) {
            odbcApi.setTimestamp3(hStmt.getValue(), pBoundParams.getValue(), initialDate / 1000, x.getNanos(), errorCode, parameterIndex);
          } else {
            int[] ts = convertToTimestampStruct(adjustMilliSecondsInTimestamp(x.getTime()), x.getNanos(), true, calendar);
            odbcApi.setTimestamp2(hStmt.getValue(), pBoundParams.getValue(), ts, errorCode, parameterIndex);
          }
        } else {
          // Outside extended mode, the type is described once and cached in fixedParamTypes, which
          // setTime also uses.
          if(fixedParamTypes[index] == 0) {
            fixedParamTypes[index] = (short)odbcApi.SQLDescribeParamType(hStmt.getValue(), parameterIndex, true);
          }
          // For the TT timestamp type a single microsecond count is sent, with swapByteOrder
          // telling the native side whether to reverse the bytes; initialDate 5000 ms and 250
          // microseconds give 5000250.
          if (fixedParamTypes[index] == OdbcConstants.SQL_TIMESTAMP_TT) {
            odbcApi.setTimestamp(hStmt.getValue(), 
                               pBoundParams.getValue(),
                               initialDate * 1000L + microSecond,
                               errorCode, parameterIndex, swapByteOrder);
          } else {
            // The struct path works from the original x milliseconds, floored to a second, with
            // the caller's calendar.
            int[] ts = convertToTimestampStruct(adjustMilliSecondsInTimestamp(x.getTime()), x.getNanos(), true, calendar);
            odbcApi.setTimestamp2(hStmt.getValue(), pBoundParams.getValue(), ts, errorCode, parameterIndex);
          }
        }
    }
  }
  
  private String convertToOracleDate(long pDate) {
    // Uses a fresh default-zone calendar; a BC era gets a leading minus because the yyyy pattern
    // prints the year of era without a sign.
    Calendar oracleCal = Calendar.getInstance();
    oracleCal.clear();
    oracleCal.setTimeInMillis(pDate);
    
    StringBuffer sb_p = new StringBuffer(128);
    if (oracleCal.get(Calendar.ERA) == GregorianCalendar.BC) {
        sb_p.append("-");
    }

    SimpleDateFormat oracleSdf = new SimpleDateFormat("yyyy-MM-dd");
    sb_p.append( oracleSdf.format(oracleCal.getTime()));
    return sb_p.toString();
  }
  
  /**
   * Returns the year, negated for BC, the 1-based month and the day of month; a supplied calendar
   * is cleared and reused, and null creates a default one.
   */
  private static int[] convertToDateStruct(
      long pTime,
      Calendar pCal)
    {
      if (pCal == null) {
          pCal = Calendar.getInstance();
      }
      pCal.clear();
      pCal.setTimeInMillis(pTime);
      
      int sign = 0;
      if (pCal.get(Calendar.ERA) == GregorianCalendar.BC) {
        sign = 1;
      }

      int[] n_p = new int[3];
      
      n_p[0] = pCal.get(Calendar.YEAR) * ((sign != 0) ? -1 : 1);
      n_p[1] = (pCal.get(Calendar.MONTH) + 1);
      n_p[2] = pCal.get(Calendar.DAY_OF_MONTH);

      return n_p;
    }

  /**
   * Builds seven ints: the signed year, month 1 to 12, day, hour, minute, second, and then pNano
   * when returnNano is true or 0 otherwise. The millisecond field is reset from pNano before the
   * fields are read, so 123456789 ns sets 123 ms.
   */
  static int[] convertToTimestampStruct(
      long pTime,
      int  pNano,
      boolean returnNano,
      Calendar pCal)
    {

        // A supplied calendar is cleared and overwritten here, so a calendar passed to
        // setTimestamp is changed by this call.
        if (pCal == null)
            pCal = Calendar.getInstance();
        pCal.clear();
        pCal.setTimeInMillis(pTime);
        pCal.set(Calendar.MILLISECOND, (pNano / 1000000));

        int sign = 0;
        if (pCal.get(Calendar.ERA) == GregorianCalendar.BC) {
            sign = 1;
        }

       
        int[] n_p = new int[7];

        n_p[0] = (pCal.get(Calendar.YEAR) * ((sign != 0) ? -1 : 1));
        n_p[1] = (pCal.get(Calendar.MONTH) + 1);
        n_p[2] = pCal.get(Calendar.DAY_OF_MONTH);
        n_p[3] = pCal.get(Calendar.HOUR_OF_DAY);
        n_p[4] = pCal.get(Calendar.MINUTE);
        n_p[5] = pCal.get(Calendar.SECOND);

        n_p[6] = (returnNano? pNano : 0);
        return n_p;
    }

  @Override
  public void setNull(int Paramindex, int sqlType, String typeName) 
    throws SQLException {
    throw new SQLException("Driver not capable", "S1C00");
  }
  
  private void printParameterLengthInformation(SQLException theEx) {
    
    String theSqlState = theEx.getSQLState();
    StringBuffer sb = new StringBuffer(256);
    
    // Per-parameter details are gathered only for 22001 and 01004; other states log just the
    // method prefix.
    if (theSqlState.trim().equals("22001")  || // String Data right truncation.
        theSqlState.trim().equals("01004")) { // data truncation
          // The arrays are sized by currentNumParams and filled by reportParameterLength, and one
          // line per parameter is appended.
          long [] length = new long[currentNumParams];        
          long [] precision = new long[currentNumParams];      
          short [] scale = new short[currentNumParams];        
          odbcApi.reportParameterLength(pBoundParams.getValue(),length,precision,scale);
          
          sb.append(theEx.getMessage());
          sb.append("\n");
          
          for (int i=0; i<length.length; i++) {
            sb.append("Parameter: "+(i+1)+" ");
            sb.append("Length = ");
            sb.append(length[i]);
            sb.append(";");
            sb.append("Precision = ");
            sb.append(precision[i]);
            sb.append(";");
            sb.append("Scale = ");
            sb.append(scale[i]);
            sb.append("\n");
         }
    }
          
    Logger.logln("*PreparedStatement.addParameterLengthInformation() " + sb.toString());
  }
  
  @Override
  public void setURL(int Paramindex, URL x) 
    throws SQLException {
      throw new SQLException("Driver not capable", "S1C00");
  }
  
  @Override
  public ParameterMetaData getParameterMetaData() throws SQLException {
    ParameterMetaDataImpl theParmMetaDataImpl = null;
    // A reference that was never set or has been cleared leads to a new ParameterMetaDataImpl on
    // the current handle, wrapped in a new soft reference.
    if ((parmMetaData == null) ||
               (theParmMetaDataImpl = (ParameterMetaDataImpl)parmMetaData.get()) == null) {
      if (theParmMetaDataImpl == null) {
        Logger.logln("*PreparedStatement.SoftReference for ParameterDataImpl cleared, recreate.");
      }
      theParmMetaDataImpl = new ParameterMetaDataImpl(hStmt.getValue(), odbcApi);
      parmMetaData = new SoftReference(theParmMetaDataImpl);
    }
    return theParmMetaDataImpl;
  }

  synchronized boolean testAndSetInUseFlag() {
      // Returns the previous in-use state and claims a free statement: a FALSE slot becomes TRUE
      // and false is returned, while a TRUE slot is left as it is and true is returned.
      if (((Boolean)mutableReferenceContainer[pooledStatementInUseFlagKey]).booleanValue() == false) {
        mutableReferenceContainer[pooledStatementInUseFlagKey] = Boolean.TRUE;
        return false;
      }
      return true;
  }



  void prepareForReuse() throws SQLException {
    if (Logger.isTracingOn()) {
      Logger.logln("*JdbcOdbcPreparedStatement.prepareForReuse()");
    }
    // Resets warnings, batch, parameters, cursor and any DML returning result set, then clears
    // executed and marks the statement free for testAndSetInUseFlag; the handle stays open.
    clearWarnings();
    clearBatch();
    clearParameters();
    closeCursor();
    if (theDMLReturningResultSetRef != null) {
      DMLReturningResultSet theDMLReturningResultSet = theDMLReturningResultSetRef.get();
      if (theDMLReturningResultSet != null) {
        theDMLReturningResultSet.close();
      }
      theDMLReturningResultSet = null;
    }
    executed = false;
    mutableReferenceContainer[pooledStatementInUseFlagKey] = Boolean.FALSE;
  }

  private synchronized boolean getPooledStatementFlag() {
    return ((Boolean)mutableReferenceContainer[pooledStatementFlagKey]).booleanValue();
  }

  @Override
  public synchronized ResultSet getReturnResultSet() throws SQLException {
    // Each call creates a new DMLReturningResultSet on the handle and weakly remembers only the
    // latest one, so only that one is closed by later execute, reuse or close.
    DMLReturningResultSet theDMLReturningResultSet = new DMLReturningResultSet(this, odbcApi,hStmt.getValue());
    theDMLReturningResultSetRef = new WeakReference<>(theDMLReturningResultSet);
    return theDMLReturningResultSet;
  }

  /**
   * This is the primary DMLPassThrough API
   */
  @Override
  public synchronized void registerReturnParameter(int parameterIndex, int sqlType, int size) throws SQLException {
    registerReturnParameter(parameterIndex, sqlType, size,false);
  }
  
  private void registerReturnParameter(int parameterIndex, int sqlType, int size, boolean isPrecomputed) throws SQLException {
    
    // Storage is grown first so that currentNumParams covers this index, because
    // setOutputParameter and setSqlType ignore indexes above it.
    checkAndGrowParameterStorage(parameterIndex);          
    setOutputParameter(parameterIndex, true);
    setSqlType(parameterIndex, sqlType);

    int columnSize = size;
    // The size is expected to be length in bytes. A size given in characters
    // for character types is doubled.
    if (!isPrecomputed){    
        // The size is doubled for character types, so a VARCHAR of 100 binds a 200-byte buffer;
        // the overload that chooses default sizes passes isPrecomputed true to skip the doubling.
        switch(sqlType) {
          case Types.NCHAR:
          case Types.NVARCHAR:
          case Types.CHAR:
          case Types.VARCHAR:
            columnSize = size * 2;
            break;
          default:
            // no calculations required
        }
    }

    odbcApi.SQLBindOutParameter(hStmt.getValue(), pBoundParams.getValue(),
                                parameterIndex,
                                OdbcDef.jdbcTypeToOdbc(sqlType), 0 ,
                                columnSize, -1 );                        // TBD: Need to handle registerOutParameter with scale
  
    // The smallest registered index becomes the base that getParameterIndex counts from.
    if ( parameterIndex < minReturnParameterIndex) {
         minReturnParameterIndex = parameterIndex;
    }
    
  }

  /**
   * Registers a RETURN parameter with a default buffer size for its type.
   */
  @Override
  public synchronized void registerReturnParameter(int parameterIndex, int sqlType) throws SQLException {
    int size = 0;
    
    // Picks a fixed buffer size for each type family, with size 0 for types not listed; the sizes
    // are passed as precomputed, so no doubling is applied.
    switch (sqlType) {
          case Types.NCHAR:
          case Types.CHAR:
          {
            size = 8300;
            break;
          }

          case Types.NVARCHAR:
          case Types.LONGVARCHAR:
          case Types.VARCHAR:
          {
            size = 4194304;
            break;
          }

          case Types.VARBINARY:
          {
            size = 4194304;
            break;
          }

          case Types.BINARY:
          {
            size = 8300;
            break;
          }

          default:
            size = 0;
            break;
    }
    
    registerReturnParameter(parameterIndex, sqlType, size,true);
    
  }

  Object getReturnParameter(int parameterIndex) throws SQLException {
    // Maps the caller's 1-based position among RETURN parameters to a statement index, and reads
    // the value only when that index is at or above the smallest registered one and is marked as
    // output.
    int pi = getParameterIndex(parameterIndex);
    if (pi >= minReturnParameterIndex && isOutputParameter(pi)) {
      return odbcApi.getOutParameter(gethDbc(), pBoundParams.getValue(),
                                     pi);
    }
    throw new SQLException("Parameter " + parameterIndex +
                           " is not a RETURN parameter");
  }
  
  protected void setOutputParameter(int parameterIndex, boolean isOutputParam){
        // Indexes outside 1 to currentNumParams are ignored without error.
        if (parameterIndex >=1 && parameterIndex<=currentNumParams)
          boundParams[parameterIndex-1].setOutputParameter(isOutputParam);  
  }
  
  protected boolean isOutputParameter(int parameterIndex){
        boolean result=false;
        // Indexes outside 1 to currentNumParams report false.
        if (parameterIndex >=1 && parameterIndex<=currentNumParams) 
           result = boundParams[parameterIndex-1].isOutputParameter();
        
        return result;  
   }

   protected void setSqlType(int parameterIndex, int SqlType){
    if (parameterIndex >=1 && parameterIndex<=currentNumParams)
      boundParams[parameterIndex-1].setSqlType(SqlType);
   }

   protected synchronized int  getSqlType(int parameterIndex) {
        // Indexes outside 1 to currentNumParams report Types.OTHER.
        int result = Types.OTHER;
        // we expect 1-based index.
        if (parameterIndex >=1 && parameterIndex<=currentNumParams) 
             result = boundParams[parameterIndex-1].getSqlType();
        return result;
   }

   protected void verifyNumberType(int parameterIndex) throws SQLException {
   // Accepts the numeric types and also CHAR, VARCHAR and LONGVARCHAR; any other registered type
   // fails with 07006.
   if (isOutputParameter(parameterIndex) == false){
        throw new SQLException("Parameter "+parameterIndex+" is not an OUTPUT parameter");
      }

    int objType = getSqlType(parameterIndex);    
    switch (objType) {
          case java.sql.Types.DECIMAL:
          case java.sql.Types.NUMERIC:
          case java.sql.Types.FLOAT:
          case java.sql.Types.REAL:
          case java.sql.Types.DOUBLE:
          case java.sql.Types.BIGINT:
          case java.sql.Types.INTEGER:
          case java.sql.Types.SMALLINT:
          case java.sql.Types.TINYINT:
          case java.sql.Types.LONGVARCHAR:
          case java.sql.Types.CHAR:
          case java.sql.Types.VARCHAR:
                return;
          default:
                throw new SQLException("Cannot access this field type as a numeric " +
                                        getSqlType(parameterIndex), "07006");
    }
  
}

  protected void verifyBinaryType(int parameterIndex) throws SQLException {
     
     // Accepts BINARY, VARBINARY, LONGVARBINARY and BLOB for output parameters; any other type
     // fails with 07006.
     if (isOutputParameter(parameterIndex) == false) {
       throw new SQLException("Parameter " + parameterIndex + " is not an OUTPUT parameter");
      }
      
      int objtype = getSqlType(parameterIndex);   
     switch (objtype) {
          case java.sql.Types.BINARY:
          case java.sql.Types.LONGVARBINARY:
          case java.sql.Types.VARBINARY:
          case java.sql.Types.BLOB:
              return;
          default:
                throw new SQLException("Cannot access this field type as a binary " +
                                        getSqlType(parameterIndex), "07006");
    }
}

  int getMinReturnParameterIndex() {
    return minReturnParameterIndex;
  }

  int getParameterIndex(int methodParameterIndex) {
    // With RETURN parameters starting at index 3, position 1 maps to 3 and position 2 maps to 4.
    return minReturnParameterIndex + methodParameterIndex - 1;
  }

  static long adjustMilliSecondsInTimestamp(long currentTimeInMillis) {
      // Floors to a whole second: 1500 gives 1000, and -1500 gives -2000, because integer division
      // truncates toward zero (-1500 / 1000 * 1000 is -1000), so one more second is subtracted.
      // Exact seconds such as -1000 come back unchanged.
      long remainder = (currentTimeInMillis / 1000) * 1000;
      if(remainder != currentTimeInMillis) {
          if(currentTimeInMillis < 0) {
              currentTimeInMillis = remainder - 1000;
          } else {
              currentTimeInMillis = remainder;
          }
      }
      return currentTimeInMillis;
  }

  @Override
  public synchronized void setPlsqlIndexTable(int parameterIndex, Object theArray, int theArraySize, 
                                              int theODBCDataType, int theODBCDataElementSize, int totalArraySize)
    throws SQLException {
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.setPlsqlIndexTable(" + parameterIndex
                                 +", arrayData,"+theODBCDataType+","+theODBCDataElementSize+","+totalArraySize+")");}

    // A null array or a size of 0 or less is rejected before any storage grows.
    if (theArray == null) {
      throw new SQLException("Array given to setPlsqlIndexTable() cannot be NULL");
    }

    if (theArraySize <= 0) {
      throw new SQLException("Array given to setPlsqlIndexTable() cannot be empty");
    }

    validateStatement();
    checkAndGrowParameterStorage(parameterIndex);
    validateParameterNumber(parameterIndex);

    int index = parameterIndex - 1;
    // The array is bound natively right away, even while batch rows are queued, and the binder
    // object is then stored in the batch cache.
    IndexByTableInParameter localIndexByTableInParameter = new IndexByTableInParameter(odbcApi, hStmt.getValue(), pBoundParams.getValue(), tz, parameterIndex, theArray, theArraySize,
                                                                                       theODBCDataType, theODBCDataElementSize, totalArraySize);
    localIndexByTableInParameter.bindParameter();
    paramSetFlags[index] = true;
    batchUpdateParams.setIndexByTable(index, localIndexByTableInParameter);
  }
  
  private void validateTableType(int theODBCType, Object[] theElementType) throws SQLException  {
  }
  
  @Override
  public ZensaVikPreparedStatement.PassThroughType getPassThroughType()  throws SQLException {
    // Option values 0 and 1 map to the two enum constants; any other value is reported as an
    // internal error.
    int t = (int)getStmtOption(OdbcConstants.TT_STMT_PASSTHROUGH_TYPE);
    switch (t) {

        case 0:
                return ZensaVikPreparedStatement.PassThroughType.PassThroughNone;
        case 1:
                return ZensaVikPreparedStatement.PassThroughType.PassThroughOracle;
        default:
            throw new SQLException("JDBC Internal Error: Unknown passthrough type " + t,
                                   "S1000");
    }
  }

  @Override
  public synchronized void setAsciiStream(int parameterIndex, InputStream x, long length) 
    throws SQLException {
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.setAsciiStream(" + parameterIndex + ", InputStream x, " + length + ")");}
    setAsciiStreamHelper(parameterIndex, x, length);
  }

  @Override
  public synchronized void setAsciiStream(int parameterIndex, InputStream x) 
    throws SQLException {

    if (Logger.isTracingOn()) {Logger.logln("*PreparedStatement.setAsciiStream(" + parameterIndex + ", InputStream x)");}
    // -1 marks the length as unknown, so putParamData reads to the end of the stream and setStream
    // binds column size 0.
    long sentinel = -1L;
    setAsciiStreamHelper(parameterIndex, x , sentinel);
  }

  @Override
  public synchronized void setBinaryStream (int parameterIndex, InputStream x, long length) throws SQLException {
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.setBinaryStream(" + parameterIndex + ", InputStream x, " + length + ")");}

    setBinaryStreamHelper(parameterIndex, x , length );
  }

  @Override
  public synchronized void setBinaryStream (int parameterIndex, InputStream x) throws SQLException {
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.setBinaryStream(" + parameterIndex + ", InputStream x, )");}

    long sentinel = -1L;
    // Same unknown-length sentinel as the ASCII overload, on the binary path.
    setBinaryStreamHelper(parameterIndex, x, sentinel);
  }

  @Override
  public synchronized void setBlob (int parameterIndex, InputStream x, long length) 
    throws SQLException {
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.setBlob(" + parameterIndex + ", InputStream x, " + length + ")");}
     
    // A Blob supplied as a stream uses the binary stream path with stream type 3.
    setBinaryStreamHelper(parameterIndex, x, length );
  }

  @Override
  public synchronized void setBlob (int parameterIndex, InputStream x) 
    throws SQLException {
    if (Logger.isTracingOn()){Logger.logln("*PreparedStatement.setBlob(" + parameterIndex + ", InputStream )");}

    long sentinel = -1L;
    setBinaryStreamHelper(parameterIndex,  x, sentinel);
  }

  @Override
  public synchronized void setCharacterStream(int parameterIndex, Reader reader, long length)
    throws SQLException {
    if (Logger.isTracingOn()) {Logger.logln("*PreparedStatement.setCharacterStream(" + parameterIndex
                                            + ", Reader x, " + "length " + length + ")");}
    // The long length goes straight to the helper, which binds stream type 4 for execution-time
    // reading.
    setCharacterStreamHelper(parameterIndex, reader , length );
  }
  
  @Override
  public synchronized void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
    if (Logger.isTracingOn()) {Logger.logln("*PreparedStatement.setCharacterStream(" + parameterIndex
                                            + ", Reader x, " + "length EOF limited)");}

    long  sentinel = -1L;
    // Same -1 sentinel: the reader is read to its end at execution time.
    setCharacterStreamHelper(parameterIndex, reader, sentinel );
  }

  @Override
  public synchronized void setClob (int parameterIndex, Reader reader, long length) 
    throws SQLException {
    if (Logger.isTracingOn()) {Logger.logln("*PreparedStatement.setClob(" + parameterIndex + ", Reader x, "
                                            + "length " + length + ")");}

    // A Clob supplied as a reader uses the character stream path with stream type 4.
    setCharacterStreamHelper(parameterIndex, reader, length);
  }
  
  @Override
  public synchronized void setClob (int parameterIndex, Reader reader) 
    throws SQLException {
    if (Logger.isTracingOn()) {Logger.logln("*PreparedStatement.setClob(" + parameterIndex + ", Reader x, "
                                            +"length EOF limited)"); }
    long sentinel = -1L;
    setCharacterStreamHelper(parameterIndex, reader, sentinel);
  }

  @Override  
  public void setNCharacterStream (int parameterIndex,Reader value, long length)        
    throws SQLException {
    if (Logger.isTracingOn()) { Logger.logln("*PreparedStatement.setNCharacterStream(" +
                                             parameterIndex + ", Reader x, " + "length " + length + ")");}
    // National character streams share the ordinary character stream binding.
    setCharacterStream(parameterIndex, value, length);
  }

  @Override  
  public void setNCharacterStream (int parameterIndex,Reader value)
    throws SQLException {
    if (Logger.isTracingOn()) {Logger.logln("*PreparedStatement.setNCharacterStream(" +
                                            parameterIndex +", Reader x, " +"length EOF limited)");}
    setCharacterStream(parameterIndex,value);
  }

  @Override
  public synchronized void  setNClob  (int parameterIndex,NClob value) throws SQLException {
    // A null NClob is bound as a CLOB null; otherwise only ZensaVikNClobImpl is accepted, as in
    // setClob, but the cache records it as NCLOB.
    if ( value== null)
      setNull(parameterIndex, Types.CLOB);
    else {
      if (Logger.isTracingOn()) {
        Logger.logln("*PreparedStatement.setNClob(" +  parameterIndex + ", NClob value, "
                     + value.length() + ")");
      }
      checkAndGrowParameterStorage(parameterIndex);
      validateParameterNumber(parameterIndex);

      int index = parameterIndex - 1;

      if(value instanceof ZensaVikNClobImpl) {
        ZensaVikNClobImpl ttNClob= (ZensaVikNClobImpl)value;
        int sqlType = ttNClob.getTheSqlType();
        byte[] lobIdFull = ttNClob.getLobIdFull_p() ;
        odbcApi.setLob(hStmt.getValue(), pBoundParams.getValue(),
                       lobIdFull , errorCode, parameterIndex, sqlType);
        batchUpdateParams.setLob(index, Types.NCLOB,ttNClob);
      }
      else {
        throw new SQLException("Driver not capable", "S1C00");
      }

      if (errorCode[0] != 0) {
        odbcApi.standardError(errorCode[0], 0, 0, hStmt.getValue());
      }
    }
  }

  @Override
  public void setNClob (int parameterIndex, Reader value, long length) 
                        throws SQLException {

    if (Logger.isTracingOn()) {Logger.logln("*PreparedStatement.setNClob(" + parameterIndex
                                            + ", Reader x, " +"length " + length+ ")");}
    // Reader-based NClob values use the Clob reader path.
    setClob(parameterIndex,value,length);
  }

  @Override    
  public void setNClob  (int parameterIndex, Reader value) 
                         throws SQLException {
    if (Logger.isTracingOn()) {Logger.logln("*PreparedStatement.setNClob(" + parameterIndex + ", Reader x)");}
    setClob(parameterIndex,value);
  }

  @Override
  public void setNString(int parameterIndex, String value) throws SQLException {
      if (Logger.isTracingOn()) { Logger.logln("*PreparedStatement.setNString(" +parameterIndex +
                                               ", " + value + ")");}
      // setString already binds as NVARCHAR, so the national form needs no separate path.
      setString(parameterIndex,value);
    }
  
  
  @Override
  public void setRowId(int parameterIndex, RowId value) throws SQLException {
    // The row id is bound as its toString text.
    setString(parameterIndex, value.toString());
  }
  
  @Override
  public void setSQLXML(int parameterIndex, SQLXML value) throws SQLException {
    throw new SQLFeatureNotSupportedException("Driver does not support this function", "IM001");
  }
  @Override
  public boolean isWrapperFor(Class<?> iface) throws SQLException {
    // Only the ZensaVikPreparedStatement interface is recognized; unwrap returns this object cast
    // to it and fails for any other class.
    if(iface == ZensaVikPreparedStatement.class) 
      return true;
    return false;
  }
  @Override
    public<T> T unwrap(Class<T> iface) throws SQLException {
      if(iface == ZensaVikPreparedStatement.class)
        return (T)(ZensaVikPreparedStatement)this;
      throw new SQLException("Object does not wrap anything with requested interface", "");
  }
  @Override
  public void addBatch(String sql) throws SQLException {
   throw new SQLException("Driver does not support this function", "IM001");
  }
  @Override
  public boolean execute(String sql) throws SQLException {
   throw new SQLException("Driver does not support this function", "IM001");
  }
  @Override
  public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
    throw new SQLException("Driver does not support this function", "IM001");
  }  

  @Override
  public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
  throw new SQLException("Driver does not support this function", "IM001");
  } 

  @Override
  public void setObject(int parameterIndex, Object x, SQLType targetSqlType) throws SQLException {
    // The SQLType's vendor type number selects the int-typed overload.
    setObject(parameterIndex, x, targetSqlType.getVendorTypeNumber().intValue());
  } 

  @Override
  public void setObject(int parameterIndex, Object x, SQLType targetSqlType, int scaleOrLength) throws SQLException {
    setObject(parameterIndex, x, targetSqlType.getVendorTypeNumber().intValue(), scaleOrLength);
  }  


  @Override
  public long executeLargeUpdate() throws SQLException {
    if (Logger.isTracingOn()) {
      Logger.logln("*PreparedStatement.executeLargeUpdate()");
    }
    // After execute, isLastExecutionBatch is false, so getLargeUpdateCount returns the superclass
    // count.
    this.execute();
    return getLargeUpdateCount();
  }
  @Override
  public long executeLargeUpdate(String sql) throws SQLException {
    throw new SQLException("Driver does not support this function", "IM001");
  }
  @Override
  public long executeLargeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
    throw new SQLException("Driver does not support this function", "IM001");
  } 


  @Override
  public synchronized long getLargeUpdateCount() throws SQLException {
    if (Logger.isTracingOn()) {
      Logger.logln("*PreparedStatement.getLargeUpdateCount() "
          + "isTT_SQL_ROWCOUNT_BATCH_TOTAL "
          + JdbcOdbcConnection.isTT_SQL_ROWCOUNT_BATCH_TOTAL()
          + " isLastExecutionBatch " + isLastExecutionBatch);
    }

    // Same choice as getUpdateCount, but the batch total is returned as a long without narrowing.
    if (JdbcOdbcConnection.isTT_SQL_ROWCOUNT_BATCH_TOTAL() || isLastExecutionBatch == false) {
      return super.getLargeUpdateCount();
    }
    validateStatement();
    return lastBatchUpdateCountTotal;
  }



  /** Executes the batch and returns the update counts as longs. */
  @Override
  public synchronized long[] executeLargeBatch() throws SQLException {
         if (Logger.isTracingOn()) {
          Logger.logln("*PreparedStatement.executeLargeBatch()");
      }    
	  // Returns the long counts as they are, without the int conversion that executeBatch applies.
	  return executeBatchImpl();
  }

  
} // JdbcOdbcPreparedStatement
