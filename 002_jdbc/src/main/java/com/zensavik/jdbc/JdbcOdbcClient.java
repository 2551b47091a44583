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
  long allocConnect( long          hEnv,
                     byte[]            status);


  /**
   * Calls the ODBC SQLAllocEnv method
   */
  @Override
  protected native
  long allocEnv(byte[]            status);

  /**
   * Calls the ODBC SQLAllocStmt method
   */
  @Override
  protected native
  long allocStmt(long          hDbc,
                 byte[]                  status);


  /**
   * Internal call to the ODBC SQLCancel method
   */
  @Override
  protected native
  short cancel(long          hStmt);



  /**
   * Binds an input parameter whose data is supplied at execution time
   */
  @Override
  protected native
  void bindInParameterAtExec(long pBoundParams,long hStmt, int iparam, int cType, int sqlType, long columnSize, byte[] buffer, byte[] indicator, byte[] status,long[] pointers);

  @Override
  protected native
  short bindOutParameterCursor (long hStmt, int paramNumber, long hCursorStmt);

  /**
   * param, precision and stringLength are arrays. The native side can store into their elements but
   * cannot replace them or change their length, so the caller must allocate them with enough room
   * beforehand.
   */
  @Override
  protected native
  short bindOutParameterString (long hStmt, int paramNumber, int ctype, int sqltype, byte[] param, byte[] precision, int[] stringLength);

  /**
   * Calls the ODBC SQLBrowseConnect method
   */
  @Override
  protected native short     browseConnect( long    hDbc,
                                                    byte[]     connStrIn,
                                                    byte[]     connStrOut);


  /**
   * Calls the ODBC SQLColAttributes method
   * @param iCol
   * @param iType
   * @param hStmt
   */
  @Override
  protected native
  int colAttributes (long hStmt,
                     int  iCol,
                     int  iType,
                     byte[] status);

  /**
   * This is public, as are reportParameterLength and getParameterModes below. An override cannot
   * be less accessible than the JdbcOdbc method it replaces.
   */
  @Override
  public native
  String getFullDotProdVersion();

  @Override
  public native
  void reportParameterLength(long pBoundParams, long[] lengths, long[] precisions, short[] scales);

  /**
   * inOutModeArray is filled in place. Its length is fixed by the caller before the call.
   */
  @Override
  public native
  void getParameterModes(long statementHandle, short[] inOutModeArray);

  /**
   * Calls the ODBC SQLColAttributesString method
   * @param iCol
   * @param iType
   * @param hStmt
   */
  @Override
  protected native short colAttributesString (long hStmt, int iCol, int iType, RetVal value);

  /**
   * Calls the ODBC SQLColumns method
   * @param hStmt       the statement to use
   * @param qualifier     the catalog name
   * @param qualifierNull whether the catalog name was null
   * @param owner      the schema name
   * @param ownerNull whether the schema name was null
   * @param name       the table name
   * @param nameNull whether the table name was null
   * @param colName      the column name
   * @param colNameNull whether the column name was null
   * @param status         return code buffer
   */
  @Override
  protected native
  void columns(long   hStmt,
               byte[] qualifier,  boolean qualifierNull,
               byte[] owner,   boolean ownerNull,
               byte[] name,    boolean nameNull,
               byte[] colName,   boolean colNameNull,
               final byte[] status);

  /**
   * Calls the ODBC SQLColumnPrivileges method
   */
  @Override
  protected native
  void columnPrivileges(long   hStmt,
                        byte[] qualifier,  boolean qualifierNull,
                        byte[] owner,   boolean ownerNull,
                        byte[] name,    boolean nameNull,
                        byte[] colName,   boolean colNameNull,
                        final byte[] status);

  /**
   * Calls the ODBC SQLDescribeParam method
   */
  @Override
  protected native
  int describeParam(long     hStmt,
                    int            paramNumber,
                    int     descField,
                    boolean        legacyLOB,
                    byte[]        status);


  /**
   * Internal call to the ODBC SQLDisconnect method
   */
  @Override
  protected native void disconnect(long          hDbc,
                                   final byte[]          status);

  /**
   * Internal call to the ODBC SQLDriverConnect method
   * @param hDbc connection handle
   * @param connStrIn connection descriptor
   * @param status return code buffer
   */
  @Override
  protected native
  void driverConnect(long    hDbc,
                     byte[]     connStrIn,
                     byte[]     status);

  /**
   * gets the ODBC Error message
   * and parses it into SQLSTATE, native error code and message
   */
  @Override
  protected native
  int error(long          hEnv,
            long          hDbc,
            long          hStmt,
            byte[]            sqlState,
            byte[]            message,
            byte[]            odbcFlags);


  /**
   * Calls the ODBC SQLExecDirect method
   * @param hStmt statement
   * @param sStmt SQL statement
   */
  @Override
  protected native
  short execDirect(long hStmt, String sStmt);

  /**
   * Calls the ODBC SQLExecute method
   * @param hStmt statement
   */
  @Override
  protected native
  short execute(long hStmt);

  /**
   * Executes a batch of SQL statements
   * @param hStmt statement
   * @param jdbcStmt the JDBC statement
   * @param queries the batched statements
   * @param rowCountArray the counts array
   */
  @Override
  protected native
  short execStatementBatch (long hStmt, JdbcOdbcStatement jdbcStmt,
                            String[] queries, long[] rowCountArray);

  /**
   * batchValues and batchNulls are Object[], so the compiler never checks their element types. An
   * element of the wrong runtime type only shows up inside native code.
   */
  @Override
  protected native
  short execPreparedStatementBatch (long hStmt, JdbcOdbcPreparedStatement jdbcStmt,
                                    long pBoundParams, short[] paramTypes, int paramCount, int executeCount,
                                    short[] batchCTypes,
                                    Object[] batchValues, Object[] batchNulls,
                                    long[] updateCounts, boolean rowCountBatchTotal);

  @Override
  protected native
  short rebindAllParams (long hStmt, long pBoundParams, short[] paramTypes, int numParams);

  /**
   * The JdbcOdbcBoundCol objects are passed by reference, not as copies of their values. Native
   * code that reaches their fields through JNI looks them up by name, so renaming those fields can
   * break it.
   */
  @Override
  protected native
  int fetch(long hStmt, long pBoundBuffer, JdbcOdbcBoundCol[] cols, int numCols);

  /**
   * Calls the ODBC SQLForeignKeys method
   */
  @Override
  protected native
  void foreignKeys(long   hStmt,
                   byte[] pkCat, boolean pkCatNull,
                   byte[] pkSchema, boolean pkSchemaNull,
                   byte[] pkTable, boolean pkTableNull,
                   byte[] fkCat, boolean fkCatNull,
                   byte[] fkSchema, boolean fkSchemaNull,
                   byte[] fkTable, boolean fkTableNull,
                   final byte[] bStatus);

  /**
   * Internal call to the ODBC SQLFreeConnect method
   */
  @Override
  protected native
  void freeConnect(long           hDbc,
                   byte[]                   status);

  /**
   * Internal call to the ODBC SQLFreeEnv method
   */
  @Override
  protected native
  void freeEnv(long           hEnv,
               byte[]              status);

  /**
   * Calls the ODBC SQLFreeStmt method
   */
  @Override
  protected native
  short freeStmt(long   hStmt, int iOption);

  /**
   * Calls the ODBC SQLGetConnectOption method
   */
  @Override
  protected native
  int getConnectOption(long     hDbc,
                       short           fOption,
                       byte[]           status);


  /**
   * Native implementation of the connection-getConnectOptionString call.
   *
   * @param hDbc ODBC connection handle
   * @param fOption code to indicate requested attribute
   * @param buf gets the newly-read attribute
   * @param status contains information about any error
   */
  @Override
  protected native
  void getConnectOptionString(long    hDbc,
                              short          fOption,
                              byte[]          buf,
                              byte[]          status);

  /**
   * Calls the ODBC SQLGetCursorName method
   */
  @Override
  protected native
  void getCursorName(long          hStmt,
                     byte[]                  buf,
                     byte[]                  status);

  /**
   * Calls the ODBC SQLGetStmtOption method
   */
  @Override
  protected native
  long getStmtOption(long          hStmt,
                     short         option,
                     byte[]                  status);

  /**
   * Calls the ODBC SQLGetData method.  Gets binary data.
   */
  @Override
  protected native
  int getDataBinary( long hStmt,
                     long pBoundBuffer,
                     int          iCol,
                     int          cType,
                     byte[]            buf,
                     int       cb,
                     byte[]            status);

  /**
   * Calls the ODBC SQLGetData method to read a chunk of
   * streamed data into buf.
   */
  @Override
  protected native
  int getDataStream( long hStmt,
                     long pBoundBuffer,
                     int          iCol,
                     int          cType,
                     byte[]            buf,
                     int       cb,
                     int          objectType,
                     byte[]            status);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for double.
   */
  @Override
  protected native
  double getDataDouble( long hStmt,
                        long pBoundBuffer,
                        int          iCol,
                        byte[]            status);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for float.
   */
  @Override
  protected native
  float getDataFloat( long hStmt,
                      long pBoundBuffer,
                      int          iCol,
                      byte[]            status);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for long.
   */
  @Override
  protected native
  long getDataLong( long hStmt,
                    long pBoundBuffer,
                    int          iCol,
                    byte[]            status);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for int.
   */
  @Override
  protected native
  int getDataInteger( long hStmt,
                      long pBoundBuffer,
                      int          iCol,
                      byte[]            status);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for short.
   */
  @Override
  protected native
  short getDataShort( long hStmt,
                      long pBoundBuffer,
                      int          iCol,
                      byte[]            status);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * as characters.
   */
  @Override
  protected native
  int getDataString( long hStmt,
                     long pBoundBuffer,
                     int          iCol,
                     char[]            cbuf,
                     byte[]            status,
                     int              sqlType);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for the date structure.
   */
  @Override
  protected native
  void getDataDate( long    hStmt,
                    long   pBoundBuffer,
                    int             iCol,
                    int[]              values,
                    byte[]    status);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for the time structure.
   */
  @Override
  protected native
  void getDataTime( long    hStmt,
                    long   pBoundBuffer,
                    int             iCol,
                    int[]               values,
                    byte[]    status);  

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for the timestamp structure.
   */
  @Override
  protected native
  void getDataTimestamp( long     hStmt,
                         long     pBoundBuffer,
                         int              iCol,
                         int[]                values,
                         byte[]     status);

  /**
   * Calls the ODBC SQLGetData method.  Gets the data
   * for the timestamp structure as a raw value.
   */
  @Override
  protected native
  long getDataTimestampRaw( long hStmt,
                            long pBoundBuffer,
                            byte[]      statbuf,
                            int       iCol,
                            boolean   swapByteOrder);

  /**
   * Calls the ODBC SQLGetInfo method
   * @param hDbc connection handle
   * @param fInfoType info type to retrieve
   */
  @Override
  protected native
  int getInfo(long           hDbc, 
              short          fInfoType,
              byte[]                  status);

  /**
   * Calls the ODBC SQLGetInfo method for a 16-bit value
   * @param hDbc connection handle
   * @param fInfoType info type to retrieve
   */
  @Override
  protected native
  int getInfoShort(long           hDbc, 
                   short          fInfoType,
                   byte[]                  status);


  @Override
  protected native
  void getInfoString(long           hDbc, 
                     short          fInfoType,
                     byte[]          value,
                     byte[]                  status);

  @Override
  protected native
  void getTypeInfo(long hStmt, short fSqlType, byte[] status);

  @Override
  protected native
  void moreResults(long    hStmt, byte[]    status);

/**
 * Returns nothing, so any result can only come back through the elements of sqlStrOut or status.
 */
@Override
protected native
void nativeSql(long    connectionHandle,
               byte[]     sqlStrIn,
               byte[]     sqlStrOut,
               byte[]     status);

/**
 * Calls the ODBC SQLNumParams method
 */
@Override
protected native
int numParams(long     hStmt,
              byte[]         status);

/**
 * Calls the ODBC SQLNumResultCols method
 */
@Override
protected native
int numResultCols(long     hStmt,
                  byte[]         status);

/**
 * Calls the ODBC SQLParamData method
 */
@Override
protected native int paramData(long           hStmt,
                               byte[]                   status);


/**
 * Calls the ODBC SQLPrepare method
 */
@Override
protected native
void prepare (long hStmt, String sStmt, byte[]    status);

/**
 * Calls the ODBC SQLPrimaryKeys method
 */
@Override
protected native
void primaryKeys (long hStmt,
                  byte[] qualifier,  boolean qualifierNull,
                  byte[] owner,   boolean ownerNull,
                  byte[] name,    boolean nameNull,
                  final byte[]    status);

/**
 * Calls the ODBC SQLProcedures method
 */
@Override
protected native 
void procedures(long hStmt,
                byte[] qualifier, boolean qualifierNull,
                byte[] owner, boolean ownerNull,
                byte[] name, boolean nameNull,
                byte[] status);

/**
 * Calls the ODBC SQLProcedureColumns method
 */
@Override
protected native
void procedureColumns(long hStmt,
                      byte[] qualifier, boolean qualifierNull,
                      byte[] owner, boolean ownerNull,
                      byte[] name, boolean nameNull,
                      byte[] colName, boolean colNameNull,
                      byte[] status);

/**
 * Calls the ODBC SQLPutData method for binary data
 */
@Override
protected native
void putData(long           hStmt,
             byte[]            bbuf,
             int              bytesAvailable,
             byte[]            status);

/**
 * Calls the ODBC SQLPutData method for char data
 */
@Override
protected native
void putData(long           hStmt,
             char[]            cbuf,
             int              cb,
             byte[]            status);

/**
 * Calls the ODBC SQLRowCount method
 */
@Override
protected native
long rowCount(long hStmt, byte[] status);

/**
 * Internal call to the ODBC SQLSetConnectOption method
 */
@Override
protected native void setConnectOption(long    hDbc,
                                       short   fOption,
                                       int     value,
                                       byte[]  status);

/**
 * Internal call to the ODBC SQLSetConnectOptionString
 * method.
 *
 * @param hDbc ODBC connection handle
 * @param fOption connection attribute requested
 * @param sParam to use for configuring the connection
 * @param status contains information about any error
 */
@Override
protected native void setConnectOptionString(long     hDbc,
                                             short    fOption,
                                             byte[]    sParam,
                                             byte[]    status);

/**
 * Internal call to the C native method for setting
 * the client failover callback.
 *
 * @param hDbc ODBC connection handle.
 * @param status contains information about any error
 */
@Override
protected native void setAutoClientFailoverCallback(long  hDbc, byte[] status);

/**
 * Internal call to the C native method for resetting
 * the client failover callback.
 *
 * @param hDbc ODBC connection handle.
 * @param status contains information about any error
 */
@Override
protected native void unsetAutoClientFailoverCallback(long  hDbc, byte[] status);


/**
 * Calls the ODBC SQLSetCursorName method
 */
@Override
protected native
void setCursorName(long          hStmt,
                   byte[]                  nameBuf,
                   byte[]                  status);

/**
 * Calls the ODBC SQLSetStmtOption method
 */
@Override
protected native
void setStmtOption(long hStmt, short option, long value, byte[] status);

/**
 * Calls the ODBC SQLSpecialColumns method
 */
@Override
protected native
void specialColumns(long     hStmt,
                    short            type,
                    byte[]    qualifier, boolean qualifierNull,
                    byte[]    owner,  boolean ownerNull,
                    byte[]    name,   boolean nameNull,
                    int              scope,
                    boolean          nullable,
                    final byte[]     status);

/**
 * Calls the ODBC SQLStatistics method
 */
@Override
protected native
void statistics(long     hStmt,
                byte[]    qualifier, boolean qualifierNull,
                byte[]    owner,  boolean ownerNull,
                byte[]    name,   boolean nameNull,
                boolean          unique,
                boolean          approx,
                final byte[] status);

/**
 * Internal call to the ODBC SQLTables method
 * @param hStmt statement handle
 */
@Override
protected native void tables(long     hStmt,
                             byte[]    qualifier, boolean qualifierNull,
                             byte[]    owner,  boolean ownerNull,
                             byte[]    name,   boolean nameNull,
                             byte[]    type,  boolean typeNull,
                             final byte[] status);

/**
 * Calls the ODBC SQLTablePrivileges method
 * @param hStmt JDBC statement
 * @param qualifier catalog for the pattern
 * @param qualifierNull whether the catalog pattern is null
 * @param owner schema for the pattern
 * @param ownerNull whether the schema pattern is null
 * @param name table for the pattern
 * @param nameNull whether the table pattern is null
 */
@Override
protected native
void tablePrivileges(long     hStmt,
                     byte[]    qualifier, boolean qualifierNull,
                     byte[]    owner,  boolean ownerNull,
                     byte[]    name,   boolean nameNull,
                     final byte[] status);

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
void releaseStoredBytes (long ptr1, long ptr2);

@Override
protected native
void releaseStoredChars (long ptr1, long ptr2);

@Override
protected native
long allocAndBindAllCols(long hDbc, long hStmt, int[] sqlTypes, int[] fixedSqlTypes, int[] lengths, int[] cTypes, byte[] status, int numberOfCols);

@Override
protected native
void justReBindAllCols(long hDbc, long idCursor, int numCols, byte[] status);

@Override
protected native
void getStmtTypeInfo(long hDbc, long hStmt, 
                     int[] sqlTypes,
                     int[] fixedSqlTypes,
                     int[] lengths,
                     byte[] status,
                     int numCols);

@Override
protected native
int bindCol(long hStmt, long pBoundBuffer, int cType, int cBytes, int col, byte[] status);

@Override
protected native
int getInteger(long pBoundBuffer, byte[] status, int col);

@Override
protected native
void getString(long pBoundBuffer, int col, RetVal ret, int ctype);

@Override
protected native
int getDataLength(long pBoundBuffer, byte[] status, int col);

@Override
protected native
void getBytes(long pBoundBuffer, byte[] buf, byte[] status, int col);

@Override
protected native
void freeBoundColBuffers(long pBoundBuffer, int numCols);

/**
 * Internal call to the C native method doing the getting
 * of a data item and returning it as a float.
 */
@Override
protected native
float getFloat(long pBoundBuffer, byte[] status, int col);


/**
 * Internal call to the C native method doing the getting
 * of a data item and returning it as a double.
 */
@Override
protected native
double getDouble(long pBoundBuffer, byte[] status, int col);

/**
 * Internal call to the native method getting
 * a data item as a Java long.
 */
@Override
protected native
long getLong(long pBoundBuffer, byte[] status, int col);

/**
 * Internal call to the native method getting
 * a data item as a Java short.
 */
@Override
protected native
short getShort(long pBoundBuffer, byte[] status, int col);

/**
 * Internal call to the native method getting a date
 * from a column into an int array.
 */
@Override
protected native
void getDate(long pBoundBuffer, byte[] status, int col, int[] values);

/**
 * Internal call to the native method getting a time
 * from a column into an int array.
 */
@Override
protected native
void getTime(long pBoundBuffer, byte[] status, int col, int[] values);

/**
 * Internal call to the C native method for getting timestamp data
 * into an int array.
 */
@Override
protected native
void getTimestamp(long pBoundBuffer, byte[] status, int col, int[] values);

/**
 * Internal call to the C native method for getting timestamp data
 * as a raw value.
 */
@Override
protected native
long getTimestampRaw(long pBoundBuffer, byte[] status, int col, boolean swapByteOrder);

@Override
protected native
BigDecimal getBigDecimal(long pBoundBuffer, int col);

@Override
protected native
void getStream(long availableData, byte[] events, byte[] ODBCRowsetHandles, int targetColumnIndex, int nextSize);


/**
 * This is the only native method here that declares a checked exception, so every caller must
 * handle SQLException.
 */
@Override
protected native
long growParamsStorage(long hStmt, long pBoundParams, int oldLength,int newLength) throws SQLException;

@Override
protected native
short setInteger(long hStmt, long pBoundParams, int value, int paramIdx);

@Override
protected native
short setLong(long hStmt, long pBoundParams, long value, int paramIdx);

@Override
protected native
void setNull(long hStmt, long pBoundParams, byte[] status, int paramIdx, int type);

/**
 * The String is passed as a Java object, and the native side does its own conversion. setBytes
 * below passes raw bytes instead.
 */
@Override
protected native
void setString(long hStmt, long pBoundParams, String value, byte[] status, int paramIdx, int sqlType);

@Override
protected native
short setFloat(long hStmt, long pBoundParams, float value, int paramIdx);

@Override
protected native
short setDouble(long hStmt, long pBoundParams, double value, int paramIdx);

@Override
protected native
void setBytes(long hStmt, long pBoundParams, byte[] value, byte[] status, int paramIdx);

@Override
protected native
void setLob(long hStmt, long pBoundParams, byte[] value, byte[] status, int paramIdx, int type);

/**
 * The three timestamp setters take different inputs. This one takes a boolean flag, setTimestamp2
 * takes an int array, and setTimestamp3 takes seconds and nanos as longs.
 */
@Override
protected native
void setTimestamp(long hStmt, long pBoundParams, long value, byte[] status, int paramIdx, boolean swapByteOrder);

@Override
protected native
void freeBoundParams(long pBoundParams, int count);

/**
 * This is public like the out-parameter methods below, so any class can call it. It still needs
 * the loaded library.
 */
@Override
public native
int getDataStoreState (long hDbc, byte[] status);

/**
 *  Initializes the native IDs used by the library.
 **/
@Override
protected native
void initIDs();


@Override
public native short bindOutParameter(long hStmt, long pBoundParams, int iparam, int sqlType, int scale, int columnSize, int plsqlTableRows);

/**
 * Returns Object, so callers must cast to whatever runtime type the native side builds. The
 * compiler cannot check that cast.
 */
@Override
public native Object getOutParameter(long hDbc, long pBoundParams, int iparam);

@Override
public native Object[] getOutParameterArray(long pBoundParams, int iparam);
 
@Override
protected native
void unbindAllParams(long hStmt, long pBoundParams, byte[] status, int numParams);

@Override
protected native
int rowCountArray(long hStmt, byte[] status, int numberOfUpdates, long[] rowCounts);

@Override
protected native
void setTimestamp2(long hStmt, long pBoundParams, int[] values, byte[] status, int nth);

@Override
protected native
void setTimestamp3(long hStmt, long pBoundParams, long seconds, long nanos, byte[] status,int nth);

@Override
protected native
void getResultDescriptor(long hStmt, RetVal ret);

/**
 * There is one native per element type, because a Java primitive array cannot be passed as another
 * array type.
 */
@Override
protected native
void setIndexByTableInt(long hStmt, long pBoundParams, int[] list, boolean[] nulls, int sqlType, byte[] status, int nth, int elemMaxLen);

@Override
protected native
void setIndexByTableLong(long hStmt, long pBoundParams, long[] list, boolean[] nulls, int sqlType, byte[] status, int nth, int elemMaxLen);

@Override
protected native
void setIndexByTableFloat(long hStmt, long pBoundParams, float[] list, boolean[] nulls, int sqlType, byte[] status, int nth, int elemMaxLen);

@Override
protected native
void setIndexByTableDouble(long hStmt, long pBoundParams, double[] list, boolean[] nulls, int sqlType, byte[] status, int nth, int elemMaxLen);

@Override
protected native  
void setIndexByTableString(long hStmt, long pBoundParams, String[] list, int sqlType, byte[] status, int nth, int elemMaxLen);

@Override
protected native
void setIndexByTableBytes(long hStmt, long pBoundParams, Object[] list, int sqlType, byte[] status, int nth, int elemMaxLen);

@Override
protected native
void setIndexByTableTimestamp(long hStmt, long pBoundParams, long[] list, boolean[] nulls, int sqlType, boolean extended, byte[] status, int nth, int elemMaxLen);

  @Override
  protected native
  long getLob(long pBoundBuffer, long hDbc, long hStmt, int columnIndex, RetVal ret, boolean callGetData, int cType, int ttLobType, byte[] buffer, boolean retAsString);

@Override
protected native
byte[] getPrefetchedLobData(long hStmt, long hDbc, int columnIndex, boolean callGetData, byte[] lobData, long[] lobInfo, byte[] status);

@Override
protected native
int updateBlob(long hDbc, byte[] lobId, long pos, RetVal retVal, byte[] bin, int offset, int length);


@Override
protected native
void truncateLob(long hDbc, byte[] lobId, long len, RetVal retVal);

@Override
protected native
long getLobLength(long hDbc, byte[] lobId, RetVal retVal);

@Override
protected native
int updateClob(long hDbc, byte[] lobId, long pos, RetVal retVal, char[] cbuf, int offset, int length);

@Override
protected native
int updateClobWithAsciiData(long hDbc, byte[] lobId, long pos, RetVal retVal, byte[] cbuf, int offset, int length);

@Override
protected native
int updateClobWithString(long hDbc, byte[] lobId, long pos, RetVal retVal, String s, int offset, int length);

@Override
protected native
long getBlob(long hDbc, byte[] lobId, long pos, long length, RetVal retVal, byte[] buffer);

@Override
protected native
long getClob(long hDbc, byte[] lobId, long pos, long length, RetVal retVal, byte[] buffer);

@Override
protected native
long getClobAsAscii(long hDbc, byte[] lobId, long pos, long length, RetVal retVal, byte[] buffer);

/**
 * The locator comes back as a returned array rather than through an argument, so the native side
 * decides its length.
 */
@Override
protected native
byte[] createTemporaryBlob(long hDbc, int length, byte[] status);


@Override
protected native
byte[] createTemporaryClob(long hDbc, int length, byte[] status);

@Override
protected native
byte[] createTemporaryNClob(long hDbc, int length, byte[] status);

@Override
protected native
int freeLob(long hDbc, byte[] lobId, boolean isClone);

@Override
protected native
boolean isPassThroughLob(long hDbc, byte[] lobId, RetVal retVal);

@Override
protected native
long getPiecewiseData(long pBoundBuffer,long hStmt, int columnIndex,RetVal ret, int cType, byte[] buffer);

@Override
protected native
boolean isServerLittleEndian(long hDbc);

@Override
protected native
long createGridMap(long hDbc,byte[] status);

@Override
protected native
int freeGridMap(long hDbc,long hGridMap);

@Override
protected native
void getGridDistElement0(long hdbc,int[] types,Object[] objArray,RetVal retVal);

@Override
protected native
long createGridDistObject(long hDbc,long hGridMap,short[] keyTypes,short[] keyScales,
                          long[] keySizes, short[] atomicKeys, long[] spaceInKBytes,
                          byte[] status);

@Override
protected native
int freeGridDistObject(long hDbc, long hGridDist);

/**
 * Java byte is signed, so values 128..255 must be passed in their wrapped form. For example, 200
 * is passed as (byte) 200 = -56.
 */
@Override
protected native
int setGridDistTinyInt(long hDbc,long hGridDist, short index,byte value);

/**
 * index is a short here and in the other setGridDist methods, so only values up to 32767 can be
 * passed. Casting a larger int wraps it: (short) 40000 = -25536.
 */
@Override
protected native
int setGridDistSmallInt(long hDbc,long hGridDist, short index,short value);

@Override
protected native
int setGridDistInt(long hDbc,long hGridDist, short index, int value);

@Override
protected native
int setGridDistLong(long hDbc,long hGridDist, short index, long value);

@Override
protected native
int setGridDistByteArray(long hDbc,long hGridDist, short index, byte[] value);

@Override
protected native
int setGridDistString(long hDbc,long hGridDist, short index, String value, boolean wide);

@Override
protected native
int setGridDistNull(long hDbc,long hGridDist, short index);

/**
 * result is filled in place. Its length is fixed by the caller.
 */
@Override
protected native
int getGridDistElement(long hDbc,long hGridDist,short[] result);

@Override
protected native
int getParameterMetadata(long hStmt, short[] paramModes,short[] paramTypes,long[] precisions, short[] scales, short[] isNullable);



/**
 * Flag indicating whether or not the shared library has been loaded
 */
protected static boolean isLibLoaded = false;

} // eof JdbcOdbcClient
