package com.zensavik.jdbc;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * Every operation in this class is native. None of them works until loadSharedLibrary has run, and
 * a call before that fails with UnsatisfiedLinkError. Each override must keep the exact name and
 * parameter types of its JdbcOdbc counterpart. Renaming a method or changing its parameters also
 * breaks the link to the native library.
 */
class JdbcOdbcClient extends JdbcOdbc {

  /**
   * @exception SQLException if unable to initialize the driver.
   */
  public JdbcOdbcClient (boolean callForLoad) throws SQLException
  {
    // This is logged on every construction, including ones that return early because the library
    // is already loaded.
    Logger.logln("*JdbcOdbcClient.constructor: ZensaVik Client Driver 18.1.2.1.2 windows suffix 181");

    // only allow loading the shared library once per process
    if( isLibLoaded ) {
      // isLibLoaded is static, so the guard holds for this class within one class loader. Later
      // instances reuse the native bindings made by the first.
      return;
    }

    // Always passes true. The flag is set only after loading returns normally. If
    // loadSharedLibrary throws, the flag stays false and the next construction tries again.
    loadSharedLibrary( true );
    // now set the flag so that we don't do this multiple times per process
    isLibLoaded = true;
  }


  /**
   * Calls the ODBC SQLAllocConnect method
   */
  @Override
  protected native
  long allocConnect( long          environmentHandle,
                     byte[]            errorMsg);


  /**
   * Calls the ODBC SQLAllocEnv method
   */
  @Override
  protected native
  long allocEnv(byte[]            errorMsg);

  /**
   * Calls the ODBC SQLAllocStmt method
   */
  @Override
  protected native
  long allocStmt(long          odbcConn,
                 byte[]                  errorMsg);


  /**
   * Internal call to the ODBC SQLCancel method
   */
  @Override
  protected native
  short cancel(long          odbcStmt);



  /**
   * Binds an input parameter whose data is supplied at execution time
   */
  @Override
  protected native
  void bindInParameterAtExec(long stmtHandle,long paramHandle, int sqlType, int cType, int precision, long boundValue, byte[] boundBuf, byte[] dataLen, byte[] indicator,long[] pointers);

  @Override
  protected native
  short bindOutParameterCursor (long HandlesToRSMDC, int paramIndex, long ODBCParamIndicator);

  /**
   * oBuf, bufLen and paramIndicator are arrays. The native side can store into their elements but
   * cannot replace them or change their length, so the caller must allocate them with enough room
   * beforehand.
   */
  @Override
  protected native
  short bindOutParameterString (long HandlesToRSMDC, int paramIndex, int cType, int limit, byte[] oBuf, byte[] bufLen, int[] paramIndicator);

  /**
   * Calls the ODBC SQLBrowseConnect method
   */
  @Override
  protected native short     browseConnect( long    odbcConn,
                                                    byte[]     connStrIn,
                                                    byte[]     rawErrorStruct);


  /**
   * Calls the ODBC SQLColAttributes method
   * @param columnNumber
   * @param fieldIdentifier
   * @param statement
   */
  @Override
  protected native
  int colAttributes (long statement,
                     int  columnNumber,
                     int  fieldIdentifier,
                     byte[] buffer_cookie);

  /**
   * This is public, as are reportParameterLength and getParameterModes below. An override cannot
   * be less accessible than the JdbcOdbc method it replaces.
   */
  @Override
  public native
  String getFullDotProdVersion();

  @Override
  public native
  void reportParameterLength(long handleInternalObjectArrayContainer, long[] buf, long[] rdj, short[] paramUpdated);

  /**
   * inOutModeArray is filled in place. Its length is fixed by the caller before the call.
   */
  @Override
  public native
  void getParameterModes(long statementHandle, short[] inOutModeArray);

  /**
   * Calls the ODBC SQLColAttributesString method
   * @param columnNumber
   * @param fieldIdentifier
   * @param statement
   */
  @Override
  protected native short colAttributesString (long statement, int columnNumber, int fieldIdentifier, RetVal retValue);

  /**
   * Calls the ODBC SQLColumns method
   * @param statement       the statement to use
   * @param catalogName     the catalog name
   * @param catalogNameIsNull whether the catalog name was null
   * @param schemaName      the schema name
   * @param schemaNameIsNull whether the schema name was null
   * @param tableName       the table name
   * @param tableNameIsNull whether the table name was null
   * @param columnName      the column name
   * @param columnNameIsNull whether the column name was null
   * @param retCode         return code buffer
   */
  @Override
  protected native
  void columns(long   statement,
               byte[] catalogName,  boolean catalogNameIsNull,
               byte[] schemaName,   boolean schemaNameIsNull,
               byte[] tableName,    boolean tableNameIsNull,
               byte[] columnName,   boolean columnNameIsNull,
               final byte[] retCode);

  /**
   * Calls the ODBC SQLColumnPrivileges method
   */
  @Override
  protected native
  void columnPrivileges(long   statement,
                        byte[] catalogName,  boolean nullCatalog,
                        byte[] schemaName,   boolean nullSchema,
                        byte[] tableName,    boolean nullTable,
                        byte[] columnName,   boolean nullColumn,
                        final byte[] retCode);

  /**
   * Calls the ODBC SQLDescribeParam method
   */
  @Override
  protected native
  int describeParam(long     statement,
                    int            paramIndex,
                    int     paramNumber,
                    boolean        isArray,
                    byte[]        retCode);


  /**
   * Internal call to the ODBC SQLDisconnect method
   */
  @Override
  protected native void disconnect(long          odbcConn,
                                   final byte[]          retCode);

  /**
   * Internal call to the ODBC SQLDriverConnect method
   * @param odbcConn connection handle
   * @param connDescriptor connection descriptor
   * @param retCode return code buffer
   */
  @Override
  protected native
  void driverConnect(long    odbcConn,
                     byte[]     connDescriptor,
                     byte[]     retCode);

  /**
   * gets the ODBC Error message
   * and parses it into SQLSTATE, native error code and message
   */
  @Override
  protected native
  int error(long          hEnv,
            long          hDBC,
            long          hSTMT,
            byte[]            sqlState,
            byte[]            nativeError,
            byte[]            errorMsg);


  /**
   * Calls the ODBC SQLExecDirect method
   * @param stmt statement
   * @param sqlStmt SQL statement
   */
  @Override
  protected native
  short execDirect(long stmt, String sqlStmt);

  /**
   * Calls the ODBC SQLExecute method
   * @param stmt statement
   */
  @Override
  protected native
  short execute(long stmt);

  /**
   * Executes a batch of SQL statements
   * @param stmt statement
   * @param jdbcStmt the JDBC statement
   * @param sqlStmt the batched statements
   * @param updateCounts the counts array
   */
  @Override
  protected native
  short execStatementBatch (long stmt, JdbcOdbcStatement jdbcStmt,
                            String[] sqlStmt, long[] updateCounts);

  /**
   * lengths and payloads are Object[], so the compiler never checks their element types. An
   * element of the wrong runtime type only shows up inside native code.
   */
  @Override
  protected native
  short execPreparedStatementBatch (long stmt, JdbcOdbcPreparedStatement jdbcStmt,
                                    long batchsize, short[] elementtypes, int start, int no,
                                    short[] rowStatus,
                                    Object[] lengths, Object[] payloads,
                                    long[] boundCount, boolean limitBatchSize);

  @Override
  protected native
  short rebindAllParams (long stmt, long ORAHandle, short[] paramArray, int numRowsToIncrement);

  /**
   * The JdbcOdbcBoundCol objects are passed by reference, not as copies of their values. Native
   * code that reaches their fields through JNI looks them up by name, so renaming those fields can
   * break it.
   */
  @Override
  protected native
  int fetch(long stmt, long ODBCRowset, JdbcOdbcBoundCol[] bindLength, int numRows);

  /**
   * Calls the ODBC SQLForeignKeys method
   */
  @Override
  protected native
  void foreignKeys(long   statement,
                   byte[] primaryKeyCatalog, boolean primaryKeyCatalogIsNull,
                   byte[] primaryKeySchema, boolean primaryKeySchemaIsNull,
                   byte[] primaryKeyTable, boolean primaryKeyTableIsNull,
                   byte[] foreignKeyCatalog, boolean foreignKeyCatalogIsNull,
                   byte[] foreignKeySchema, boolean foreignKeySchemaIsNull,
                   byte[] foreignKeyTable, boolean foreignKeyTableIsNull,
                   final byte[] retCode);

  /**
   * Internal call to the ODBC SQLFreeConnect method
   */
  @Override
  protected native
  void freeConnect(long           odbcConn,
                   byte[]                   retCode);

  /**
   * Internal call to the ODBC SQLFreeEnv method
   */
  @Override
  protected native
  void freeEnv(long           odbcEnv,
               byte[]              retCode);

  /**
   * Calls the ODBC SQLFreeStmt method
   */
  @Override
  protected native
  short freeStmt(long   hSTMT, int option);

  /**
   * Calls the ODBC SQLGetConnectOption method
   */
  @Override
  protected native
  int getConnectOption(long     odbcConn,
                       short           option,
                       byte[]           value);


  /**
   * Native implementation of the connection-getConnectOptionString call.
   *
   * @param hdbc ODBC connection handle
   * @param attr code to indicate requested attribute
   * @param value gets the newly-read attribute
   * @param errMsg contains information about any error
   */
  @Override
  protected native
  void getConnectOptionString(long    hdbc,
                              short          attr,
                              byte[]          value,
                              byte[]          errMsg);

  /**
   * Calls the ODBC SQLGetCursorName method
   */
  @Override
  protected native
  void getCursorName(long          odbcStmt,
                     byte[]                  name,
                     byte[]                  errMsg);

  /**
   * Calls the ODBC SQLGetStmtOption method
   */
  @Override
  protected native
  long getStmtOption(long          stmt,
                     short         option,
                     byte[]                  retCode);

  /**
   * Calls the ODBC SQLGetData method.  Gets binary data.
   */
  @Override
  protected native
  int getDataBinary( long odbcStmt,
                     long ODBCRowset,
                     int          columnIndex,
                     int          bufferLen,
                     byte[]            dataRet,
                     int       actLen,
                     byte[]            retCode);

  /**
   * Calls the ODBC SQLGetData method to read a chunk of
   * streamed data into dataRet.
   */
  @Override
  protected native
  int getDataStream( long odbcStmt,
                     long ODBCRowset,
                     int          columnIndex,
                     int          readSize,
                     byte[]            dataRet,
                     int       actLen,
                     int          charType,
                     byte[]            retCode);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for double.
   */
  @Override
  protected native
  double getDataDouble( long odbcStmt,
                        long ODBCRowset,
                        int          columnIndex,
                        byte[]            retCode);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for float.
   */
  @Override
  protected native
  float getDataFloat( long odbcStmt,
                      long ODBCRowset,
                      int          columnIndex,
                      byte[]            retCode);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for long.
   */
  @Override
  protected native
  long getDataLong( long odbcStmt,
                    long ODBCRowset,
                    int          columnIndex,
                    byte[]            retCode);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for int.
   */
  @Override
  protected native
  int getDataInteger( long odbcStmt,
                      long ODBCRowset,
                      int          columnIndex,
                      byte[]            retCode);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for short.
   */
  @Override
  protected native
  short getDataShort( long odbcStmt,
                      long ODBCRowset,
                      int          columnIndex,
                      byte[]            retCode);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * as characters.
   */
  @Override
  protected native
  int getDataString( long odbcStmt,
                     long ODBCRowset,
                     int          columnIndex,
                     char[]            dataRet,
                     byte[]            retCode,
                     int              charType);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for the date structure.
   */
  @Override
  protected native
  void getDataDate( long    odbcStmt,
                    long   ODBCRowset,
                    int             columnIndex,
                    int[]              dateBuf,
                    byte[]    retCode);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for the time structure.
   */
  @Override
  protected native
  void getDataTime( long    odbcStmt,
                    long   ODBCRowset,
                    int             columnIndex,
                    int[]               timeBuf,
                    byte[]    retCode);  

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for the timestamp structure.
   */
  @Override
  protected native
  void getDataTimestamp( long     odbcStmt,
                         long     ODBCRowset,
                         int              columnIndex,
                         int[]                timestampBuf,
                         byte[]     retCode);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for the timestamp structure as a raw value.
   */
  @Override
  protected native
  long getDataTimestampRaw( long odbcStmt,
                            long ODBCRowset,
                            byte[]      value,
                            int       columnIndex,
                            boolean   forValueOfResult);

  /**
   * Calls the ODBC SQLGetInfo method
   * @param odbcConn connection handle
   * @param infoType info type to retrieve
   */
  @Override
  protected native
  int getInfo(long           odbcConn, 
              short          infoType,
              byte[]                  errMsg);

  /**
   * Calls the ODBC SQLGetInfo method for a 16-bit value
   * @param odbcConn connection handle
   * @param infoType info type to retrieve
   */
  @Override
  protected native
  int getInfoShort(long           odbcConn, 
                   short          infoType,
                   byte[]                  errMsg);


  @Override
  protected native
  void getInfoString(long           odbcConn, 
                     short          infoType,
                     byte[]          value,
                     byte[]                  errMsg);

  @Override
  protected native
  void getTypeInfo(long odbcStmt, short dataType, byte[] retCode);

  @Override
  protected native
  void moreResults(long    odbcStmt, byte[]    retCode);

/**
 * Returns nothing, so any result can only come back through the elements of buf or errMsg.
 */
@Override
protected native
void nativeSql(long    odbcConn,
               byte[]     value,
               byte[]     buf,
               byte[]     errMsg);

/**
 * Calls the ODBC SQLNumParams method
 */
@Override
protected native
int numParams(long     statement,
              byte[]         retCode);

/**
 * Calls the ODBC SQLNumResultCols method
 */
@Override
protected native
int numResultCols(long     statement,
                  byte[]         retCode);

/**
 * Calls the ODBC SQLParamData method
 */
@Override
protected native int paramData(long           odbcStmt,
                               byte[]                   retCode);


/**
 * Calls the ODBC SQLPrepare method
 */
@Override
protected native
void prepare (long statement, String sql, byte[]    retCode);

/**
 * Calls the ODBC SQLPrimaryKeys method
 */
@Override
protected native
void primaryKeys (long statement,
                  byte[] catalogName,  boolean nullCatalog,
                  byte[] schemaName,   boolean nullSchema,
                  byte[] tableName,    boolean nullTable,
                  final byte[]    retCode);

/**
 * Calls the ODBC SQLProcedures method
 */
@Override
protected native 
void procedures(long statement,
                byte[] catalog, boolean isNullCatalog,
                byte[] schema, boolean isNullSchema,
                byte[] procedure, boolean isNullProcedure,
                byte[] retCode);

/**
 * Calls the ODBC SQLProcedureColumns method
 */
@Override
protected native
void procedureColumns(long statement,
                      byte[] catalog, boolean isNullCatalog,
                      byte[] schemaName, boolean isNullSchema,
                      byte[] procedure, boolean isNullProcedure,
                      byte[] column, boolean isNullColumn,
                      byte[] retCode);

/**
 * Calls the ODBC SQLPutData method for binary data
 */
@Override
protected native
void putData(long           odbcStmt,
             byte[]            dataArr,
             int              arrLength,
             byte[]            retCode);

/**
 * Calls the ODBC SQLPutData method for char data
 */
@Override
protected native
void putData(long           odbcStmt,
             char[]            dataArr,
             int              arrLength,
             byte[]            retCode);

/**
 * Calls the ODBC SQLRowCount method
 */
@Override
protected native
long rowCount(long stmt, byte[] retCode);

/**
 * Internal call to the ODBC SQLSetConnectOption method
 */
@Override
protected native void setConnectOption(long    hdbc,
                                       short   option,
                                       int     encodedValue,
                                       byte[]  errMsg);

/**
 * Internal call to the ODBC SQLSetConnectOptionString
 * method.
 *
 * @param hdbc ODBC connection handle
 * @param attribute connection attribute requested
 * @param value to use for configuring the connection
 * @param retCode contains information about any error
 */
@Override
protected native void setConnectOptionString(long     hdbc,
                                             short    attribute,
                                             byte[]    value,
                                             byte[]    retCode);

/**
 * Internal call to the C native method for setting
 * the client failover callback.
 *
 * @param hdbc ODBC connection handle.
 * @param errMsg contains information about any error
 */
@Override
protected native void setAutoClientFailoverCallback(long  hdbc, byte[] errMsg);

/**
 * Internal call to the C native method for resetting
 * the client failover callback.
 *
 * @param hdbc ODBC connection handle.
 * @param errMsg contains information about any error
 */
@Override
protected native void unsetAutoClientFailoverCallback(long  hdbc, byte[] errMsg);


/**
 * Calls the ODBC SQLSetCursorName method
 */
@Override
protected native
void setCursorName(long          odbcStmt,
                   byte[]                  name,
                   byte[]                  errMsg);

/**
 * Calls the ODBC SQLSetStmtOption method
 */
@Override
protected native
void setStmtOption(long stmt, short option, long value, byte[] retCode);

/**
 * Calls the ODBC SQLSpecialColumns method
 */
@Override
protected native
void specialColumns(long     statement,
                    short            type,
                    byte[]    catalogName, boolean nullCatalog,
                    byte[]    schemaName,  boolean nullSchema,
                    byte[]    tableName,   boolean nullTable,
                    int              scope,
                    boolean          nullable,
                    final byte[]     retCode);

/**
 * Calls the ODBC SQLStatistics method
 */
@Override
protected native
void statistics(long     statement,
                byte[]    catalogName, boolean nullCatalog,
                byte[]    schemaName,  boolean nullSchema,
                byte[]    tableName,   boolean nullTable,
                boolean          unique,
                boolean          reserved,
                final byte[] retCode);

/**
 * Internal call to the ODBC SQLTables method
 * @param statement statement handle
 */
@Override
protected native void tables(long     statement,
                             byte[]    catalogName, boolean nullCatalog,
                             byte[]    schemaName,  boolean nullSchema,
                             byte[]    tableName,   boolean nullTable,
                             byte[]    tableTypes,  boolean nullTypes,
                             final byte[] retCode);

/**
 * Calls the ODBC SQLTablePrivileges method
 * @param statement JDBC statement
 * @param catalogName catalog for the pattern
 * @param catalogNull whether the catalog pattern is null
 * @param schemaName schema for the pattern
 * @param schemaNull whether the schema pattern is null
 * @param tableName table for the pattern
 * @param tableNull whether the table pattern is null
 */
@Override
protected native
void tablePrivileges(long     statement,
                     byte[]    catalogName, boolean catalogNull,
                     byte[]    schemaName,  boolean schemaNull,
                     byte[]    tableName,   boolean tableNull,
                     final byte[] retCode);

/**
 * Internal call to the ODBC SQLTransact method
 */
@Override
protected native short transact(long          hEnv,
                                long          hDbc,
                                short         completionType);

/**
 * The byte and char variants are separate natives. Each needs its own implementation in the
 * library.
 */
@Override
protected native
void releaseStoredBytes (long position, long address);

@Override
protected native
void releaseStoredChars (long position, long address);

@Override
protected native
long allocAndBindAllCols(long RSMDC, long ODBCRowset, int[] SQLTypes, int[] precisions, int[] scales, int[] bufSizeList, byte[] retCode, int length);

@Override
protected native
void justReBindAllCols(long RSMDC, long ODBCRowset, int length, byte[] retCode);

@Override
protected native
void getStmtTypeInfo(long RSMDC, long retObj, 
                     int[] SQLTypes,
                     int[] precisions,
                     int[] scales,
                     byte[] retCode,
                     int length);

@Override
protected native
int bindCol(long RSMDC, long ODBCRowset, int oIndex, int bufSize, int intFlag, byte[] retCode);

@Override
protected native
int getInteger(long availableData, byte[] ODBCRowsetHandles, int targetColumnIndex);

@Override
protected native
void getString(long availableData, int targetColumnIndex, RetVal str, int maxSize);

@Override
protected native
int getDataLength(long availableData, byte[] ODBCRowsetHandles, int targetColumnIndex);

@Override
protected native
void getBytes(long availableData, byte[] output, byte[] ODBCRowsetHandles, int targetColumnIndex);

@Override
protected native
void freeBoundColBuffers(long availableData, int proxyIndexSize);

/**
 * Internal call to the C native method doing the getting
 * of a data item and returning it as a float.
 */
@Override
protected native
float getFloat(long odbcStmt, byte[] outputBuf, int outputBufSize);


/**
 * Internal call to the C native method doing the getting
 * of a data item and returning it as a double.
 */
@Override
protected native
double getDouble(long odbcStmt, byte[] outputBuf, int outputBufSize);

/**
 * Internal call to the native method getting
 * a data item as a Java long.
 */
@Override
protected native
long getLong(long odbcStmt, byte[] outputBuf, int outputBufSize);

/**
 * Internal call to the native method getting
 * a data item as a Java short.
 */
@Override
protected native
short getShort(long odbcStmt, byte[] outputBuf, int outputBufSize);

/**
 * Internal call to the native method getting a date
 * from a column into an int array.
 */
@Override
protected native
void getDate(long odbcStmt, byte[] outputArray, int queryIdentifier, int[] output);

/**
 * Internal call to the native method getting a time
 * from a column into an int array.
 */
@Override
protected native
void getTime(long odbcStmt, byte[] outputArray, int queryIdentifier, int[] output);

/**
 * Internal call to the C native method for getting timestamp data
 * into an int array.
 */
@Override
protected native
void getTimestamp(long RSMDC, byte[] retCode, int queryIdentifier, int[] output);

/**
 * Internal call to the C native method for getting timestamp data
 * as a raw value.
 */
@Override
protected native
long getTimestampRaw(long RSMDC, byte[] retCode, int queryIdentifier, boolean useLocalTZ);

@Override
protected native
BigDecimal getBigDecimal(long RSMDC, int targetColumnIndex);

@Override
protected native
void getStream(long availableData, byte[] events, byte[] ODBCRowsetHandles, int targetColumnIndex, int nextSize);


/**
 * This is the only native method here that declares a checked exception, so every caller must
 * handle SQLException.
 */
@Override
protected native
long growParamsStorage(long HandlesToRSMDC, long parameterRecordIndex, int batchSize,int newLength) throws SQLException;

@Override
protected native
short setInteger(long HandlesToRSMDC, long parameterRecordIndex, int input_value, int ORAInsertIndex);

@Override
protected native
short setLong(long HandlesToRSMDC, long parameterRecordIndex, long input_value, int ORAInsertIndex);

@Override
protected native
void setNull(long arrayBindStuff, long paramSetCount, byte[] dataLength, int ORAHandle, int ORAIndicatorIndex);

/**
 * The String is passed as a Java object, and the native side does its own conversion. setBytes
 * below passes raw bytes instead.
 */
@Override
protected native
void setString(long HandlesToRSMDC, long parameterRecordIndex, String str, byte[] oBuf, int bufLen, int ORAInsertIndex);

@Override
protected native
short setFloat(long HandlesToRSMDC, long parameterRecordIndex, float input_value, int ORAInsertIndex);

@Override
protected native
short setDouble(long HandlesToRSMDC, long parameterRecordIndex, double input_value, int ORAInsertIndex);

@Override
protected native
void setBytes(long HandlesToRSMDC, long parameterRecordIndex, byte[] input, byte[] ORABindHandles, int ORAInsertIndex);

@Override
protected native
void setLob(long HandlesToRSMDC, long parameterRecordIndex, byte[] input, byte[] ORABindHandles, int lobType, int ORAInsertIndex);

/**
 * The three timestamp setters take different inputs. This one takes a boolean flag, setTimestamp2
 * takes an int array, and setTimestamp3 takes seconds and nanos as longs.
 */
@Override
protected native
void setTimestamp(long arrayBindStuff, long paramSetCount, long argumentIndex, byte[] dataLength, int ORAHandle, boolean local);

@Override
protected native
void freeBoundParams(long stmt, int paramLength);

/**
 * This is public like the out-parameter methods below, so any class can call it. It still needs
 * the loaded library.
 */
@Override
public native
int getDataStoreState (long hdbc, byte[] retCode);

/**
 *  Initializes the native IDs used by the library.
 **/
@Override
protected native
void initIDs();


@Override
public native short bindOutParameter(long connectionHandle, long statementHandle, int paramIdentifier, int sqlType, int length, int ORAInsertIndex, int bufferLength);

/**
 * Returns Object, so callers must cast to whatever runtime type the native side builds. The
 * compiler cannot check that cast.
 */
@Override
public native Object getOutParameter(long connectionHandle, long statementHandle, int listIndex);

@Override
public native Object[] getOutParameterArray(long connectionHandle, int ClusterID);
 
@Override
protected native
void unbindAllParams(long stmt, long handlesToInvokeUpon, byte[] retCode, int length);

@Override
protected native
int rowCountArray(long ORARowset, byte[] retCode, int holdLength, long[] moreResults);

@Override
protected native
void setTimestamp2(long arrayBindStuff, long parameterRecordIndex, int[] timeDay, byte[] mapPayload, int ORAHandle);

@Override
protected native
void setTimestamp3(long arrayBindStuff, long parameterRecordIndex, long seconds, long nanos, byte[] mapPayload,int ORAHandle);

@Override
protected native
void getResultDescriptor(long availableData, RetVal retHolder);

/**
 * There is one native per element type, because a Java primitive array cannot be passed as another
 * array type.
 */
@Override
protected native
void setIndexByTableInt(long availableData, long sz, int[] buf, boolean[] nulls, int holdSize, byte[] ORABindHandles, int maxTotalForAlloc, int ORAInsertIndex);

@Override
protected native
void setIndexByTableLong(long availableData, long sz, long[] buf, boolean[] nulls, int holdSize, byte[] ORABindHandles, int maxTotalForAlloc, int ORAInsertIndex);

@Override
protected native
void setIndexByTableFloat(long availableData, long sz, float[] buf, boolean[] nulls, int holdSize, byte[] ORABindHandles, int maxTotalForAlloc, int ORAInsertIndex);

@Override
protected native
void setIndexByTableDouble(long availableData, long sz, double[] buf, boolean[] nulls, int holdSize, byte[] ORABindHandles, int maxTotalForAlloc, int ORAInsertIndex);

@Override
protected native  
void setIndexByTableString(long availableData, long maxTransactionSize, String[] buf, int maxElementSize, byte[] ORABindHandles, int maxTotalForAlloc, int ORAInsertIndex);

@Override
protected native
void setIndexByTableBytes(long availableData, long ODBCRowsetHandle, Object[] input, int maxNumberOfElements, byte[] ORABindHandles, int maxElementSize, int ORAInsertIndex);

@Override
protected native
void setIndexByTableTimestamp(long availableData, long initialSize, long[] timestamps, boolean[] nulls, int holdSize, boolean local, byte[] ORABindHandles, int maxTotalForAlloc, int ORAInsertIndex);

  @Override
  protected native
  long getLob(long stmt, long hDbc, long ORABindLength, int ORABindIndex, RetVal streamingCriesVector, boolean limitRows, int bufferLength, int actLen, byte[] dataRet, boolean cServerEndian);

@Override
protected native
byte[] getPrefetchedLobData(long srcStmt, long destStmt, int locatorLength, boolean localTransactionIndependence, byte[] localOhMy, long[] retCode, byte[] arrayBindStuff);

@Override
protected native
int updateBlob(long ORAHandle, byte[] transactionIsolationLevel, long isAutoCommitOff, RetVal queryTimeout, byte[] propertyList, int offset, int length);


@Override
protected native
void truncateLob(long ORAHandle, byte[] transactionIsolationLevel, long isAutoCommitOff, RetVal queryTimeout);

@Override
protected native
long getLobLength(long ORAHandle, byte[] transactionIsolationLevel, RetVal queryTimeout);

@Override
protected native
int updateClob(long ORAHandle, byte[] transactionIsolationLevel, long isAutoCommitOff, RetVal queryTimeout, char[] propertyList, int offset, int length);

@Override
protected native
int updateClobWithAsciiData(long ORAHandle, byte[] transactionIsolationLevel, long isAutoCommitOff, RetVal queryTimeout, byte[] propertyList, int offset, int length);

@Override
protected native
int updateClobWithString(long ORAHandle, byte[] transactionIsolationLevel, long isAutoCommitOff, RetVal queryTimeout, String propertyList, int offset, int length);

@Override
protected native
long getBlob(long ORAHandle, byte[] transactionIsolationLevel, long isAutoCommitOff, long queryTimeout, RetVal propertyList, byte[] columnTypes);

@Override
protected native
long getClob(long ORAHandle, byte[] transactionIsolationLevel, long isAutoCommitOff, long queryTimeout, RetVal propertyList, byte[] columnTypes);

@Override
protected native
long getClobAsAscii(long ORAHandle, byte[] transactionIsolationLevel, long isAutoCommitOff, long queryTimeout, RetVal propertyList, byte[] columnTypes);

/**
 * The locator comes back as a returned array rather than through an argument, so the native side
 * decides its length.
 */
@Override
protected native
byte[] createTemporaryBlob(long ORAHandle, int option, byte[] retCode);


@Override
protected native
byte[] createTemporaryClob(long ORAHandle, int option, byte[] retCode);

@Override
protected native
byte[] createTemporaryNClob(long ORAHandle, int option, byte[] retCode);

@Override
protected native
int freeLob(long hdbc, byte[] locator, boolean isBlob);

@Override
protected native
boolean isPassThroughLob(long hdbc, byte[] locator, RetVal retVal);

@Override
protected native
long getPiecewiseData(long ORARowsetHandle,long iterations, int columnIndex,RetVal streamingCriesVector, int requestedSize, byte[] retCode);

@Override
protected native
boolean isServerLittleEndian(long ORAHandle);

@Override
protected native
long createGridMap(long hdbc,byte[] errorMsg);

@Override
protected native
int freeGridMap(long hdbc,long hGridMap);

@Override
protected native
void getGridDistElement0(long hdbc,int[] types,Object[] objArray,RetVal retVal);

@Override
protected native
long createGridDistObject(long hdbc,long hGridMap,short[] protocolParentVector,short[] initializationStateCode,
                          long[] fractionalSecondPrecision, short[] originalProtocolHandle, long[] bufLengthArray,
                          byte[] errorMsg);

@Override
protected native
int freeGridDistObject(long hdbc, long gridDistHandle);

/**
 * Java byte is signed, so values 128..255 must be passed in their wrapped form. For example, 200
 * is passed as (byte) 200 = -56.
 */
@Override
protected native
int setGridDistTinyInt(long hdbc,long hGridDist, short index,byte value);

/**
 * index is a short here and in the other setGridDist methods, so only values up to 32767 can be
 * passed. Casting a larger int wraps it: (short) 40000 = -25536.
 */
@Override
protected native
int setGridDistSmallInt(long hdbc,long hGridDist, short index,short value);

@Override
protected native
int setGridDistInt(long hdbc,long hGridDist, short index, int value);

@Override
protected native
int setGridDistLong(long hdbc,long hGridDist, short index, long value);

@Override
protected native
int setGridDistByteArray(long hdbc,long hGridDist, short index, byte[] value);

@Override
protected native
int setGridDistString(long hdbc,long hGridDist, short index, String value, boolean noChecks);

@Override
protected native
int setGridDistNull(long hdbc,long hGridDist, short index);

/**
 * result is filled in place. Its length is fixed by the caller.
 */
@Override
protected native
int getGridDistElement(long hdbc,long hGridDist,short[] result);

@Override
protected native
int getParameterMetadata(long stmt, short[] paramStuff,short[] paramIdentifier,long[] simpleMapPayload, short[] sqlType, short[] oCPacket);



/**
 * Flag indicating whether or not the shared library has been loaded
 */
protected static boolean isLibLoaded = false;

} // eof JdbcOdbcClient
