package com.zensavik.jdbc;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * Java-side binding to the ZensaVik direct-mode native library; nearly every method here is
 * native. A native method returns at most one value, so extra results come back through the arrays
 * and RetVal objects the caller passes in. Those must be allocated, and large enough, before the
 * call. The long handle parameters are wide enough to hold a native address on 64-bit platforms.
 */
class JdbcOdbcDirect extends JdbcOdbc {

    /**
     * Static, so the load happens once per class loader, not once per instance.
     */
    protected static boolean isLibLoaded = false;

    public JdbcOdbcDirect(boolean forceNativeCall) throws SQLException
    {
        super();
        Logger.logln("*JdbcOdbcDirect.constructor: ZensaVik Direct Driver 18.1.2.1.2 windows suffix 181");
        // Any construction after the first returns here and never calls loadSharedLibrary again.
        if(isLibLoaded == true)
            return;

        loadSharedLibrary(false);
        // The flag is set only after loadSharedLibrary returns. If that call throws, the next
        // construction tries the load again.
        isLibLoaded = true;
    }

    /**
     * The signatures chain the handles: a connection needs an environment handle, and a statement
     * needs a connection handle. Allocate them in that order.
     */
    protected native long allocConnect(long envHandle, byte[] errorStringBuffer);

    protected native long allocEnv(byte[] errorStringBuffer);

    protected native long allocStmt(long connHandle, byte[] errorStringBuffer);

    protected native short cancel(long statementHandle);

    protected native void bindInParameterAtExec(long statementHandle, long paramEntryByteSize, 
						int type, 
						int digits, 
						int base,
						long size, byte[] buffer, byte[] bufferIsNull,
						byte[] errorStringBuffer, long[] offset);
    protected native short bindOutParameterCursor(long statementHandle,
						  int paramType,
						  long connectionHandle);
    protected native short bindOutParameterString(long statementHandle,
						  int paramType,
						  int inputType,
						  int charMaxLength,
						  byte[] errorStringBuffer,
						  byte[] errorStringBufferLength,
						  int[] userBufferLenPtr);
    protected native short browseConnect(long connHandle, byte[] retString, byte[] errorStringBuffer);

    protected native int colAttributes(long statementHandle, int id, int retType, byte[] errorStringBuffer);

    protected native short colAttributesString(long statementHandle, int id, int retType, RetVal retString);

    /**
     * Each catalog pattern has its own null flag beside its byte[], so a null pattern is signalled
     * by the flag rather than by the array.
     */
    protected native void columns(long statementHandle, byte[] cat, boolean catNull,
				  byte[] schema, boolean schemaNull, byte[] table, boolean tableNull,
				  byte[] column, boolean columNull, byte[] errString);

    protected native void columnPrivileges(long statementHandle, byte[] cat, boolean catNull,
				  byte[] schema, boolean schemaNull, byte[] table, boolean tableNull,
				  byte[] column, boolean columNull, byte[] errString);

    protected native int describeParam(long statementHandle, int paramNumber, 
				       int readBuffer, boolean readFlag,
				       byte[] errorStringBuffer);

    protected native void disconnect(long connHandle, byte[] errorStringBuffer);

    protected native void driverConnect(long connHandle, byte[] retConnStr, byte[] errorStringBuffer);

    protected native int error(long envHandle, long connHandle,
			     long statementHandleIn, byte[] state,
			     byte[] errorString, byte[] errorStringBuffer);

    /**
     * SQL text is passed as a Java String here and in prepare. Arguments typed byte[] must already
     * be encoded before the call.
     */
    protected native short execDirect(long  statementHandle, String sqlStatement);

    protected native short execute(long statementHandle);

    /**
     * The return value is a short, so per-statement row counts come back through the long[]
     * argument.
     */
    protected native short execStatementBatch(long statementHandle, JdbcOdbcStatement statement, 
                                                              String[] sqlStrings,  long[] rowCount);

    protected native short execPreparedStatementBatch(long statementHandle, JdbcOdbcPreparedStatement preparedStatement, long batchLength, short[] paramTypes, 
                                                      int numOfDelParms, int numOfIns, short[] batchType, Object[] DelVals,
                                                      Object[] InsVals, long[] rowInfo, boolean delHasRows);

    protected native short rebindAllParams(long statementHandle, long batchId, short[] paramTypes, int paramAdj);

    protected native int fetch(long statementHandle, long deviceOperationSize, JdbcOdbcBoundCol bc[], int callbackSize);

    protected native void freeBoundColBuffers(long bcArr, int ibc);

    protected native void foreignKeys(long statementHandle, 
				      byte[] pkCat, boolean pkCatNull,
				      byte[] pkSchema,  boolean pkSchemaNull,
				      byte[] pkTable, boolean pkTableNull,
				      byte[] fkCat, boolean fkCatNull,
				      byte[] fkSchema,  boolean fkSchemaNull,
				      byte[] fkTable, boolean fkTableNull,
				      byte[] errString);

    /**
     * Free connections before the environment they were allocated from, the reverse of allocation
     * order, as ODBC requires.
     */
    protected native void freeConnect(long connHandle, byte[] errorStringBuffer);

    protected native void freeEnv(long envHandle, byte[] errorStringBuffer);

    protected native short freeStmt(long statementHandle, int bi);

    protected native int getConnectOption(long connHandle, short infoOption, byte[] errorStringBuffer);

    protected native void getConnectOptionString(long connHandle, short infoOption,
				      byte[] valueString, byte[] errorStringBuffer);
    protected native void getCursorName(long statementHandle, byte[] cursorName, byte[] errorStringBuffer);

    protected native long getStmtOption(long statementHandle, short infoOption, byte[] errorStringBuffer);

    protected native int getDataBinary(long statementHandle, long deviceOperationSize,
						     int recordNo, int bufPos, byte[] buf,
						     int callbackSize, byte[] errorStringBuffer);

    protected native int getDataStream(long statementHandle,
                                                     long deviceOperationSize,
                                                     int recordNo,
                                                     int bufPos, byte[] buf,
                                                     int callbackSize,
                                                     int columnIsNull,
						     byte[] errorStringBuffer);

    protected native double getDataDouble(long statementHandle, long deviceOperationSize,
						     int recordNo, byte[] errorStringBuffer);

    protected native float getDataFloat(long statementHandle, long deviceOperationSize,
						     int recordNo, byte[] errorStringBuffer);

    protected native long getDataLong(long statementHandle, long deviceOperationSize,
						     int recordNo, byte[] errorStringBuffer);

    protected native int getDataInteger(long statementHandle, long deviceOperationSize,
						     int recordNo, byte[] errorStringBuffer);

    protected native short getDataShort(long statementHandle, long deviceOperationSize,
						     int recordNo, byte[] errorStringBuffer);

    protected native int getDataString(long statementHandle, long deviceOperationSize,
						     int recordNo, char[] c, byte[] buf,
						     int callbackSize);
    /**
     * These return void, so the date or time fields come back in the int[] ts.
     */
    protected native void getDataDate(long statementHandle,  long deviceOperationSize,
				      int recordNo, int[] ts, byte[] errorStringBuffer);

    protected native void getDataTime(long statementHandle, long deviceOperationSize,
				      int recordNo, int[] ts, byte[] errorStringBuffer);

    protected native void getDataTimestamp(long statementHandle, long deviceOperationSize,
				      int recordNo, int[] ts, byte[] errorStringBuffer);

    protected native long getDataTimestampRaw(long statementHandle, long deviceOperationSize,
                                      byte[] errorStringBuffer, int recordId, boolean isBCD);

    protected native int getInfo(long connHandle, short infoOption, byte[] errorStringBuffer);

    protected native int getInfoShort(long connHandle, short infoOption, byte[] errorStringBuffer);

    protected native void getInfoString(long connHandle, short infoOption,
					byte[] valueString, byte[] errorStringBuffer);
    protected native void getTypeInfo(long statementHandle, short type, byte[] errorStringBuffer);

    protected native void moreResults(long statementHandle, byte[] errorStringBuffer);

    protected native void nativeSql(long connHandle, byte[] inString,
				    byte[] outString, byte[] errorStringBuffer);

    protected native int numParams(long statementHandle, byte[] errorStringBuffer);

    protected native int numResultCols(long statementHandle, byte[] errorStringBuffer);

    protected native int paramData(long statementHandle, byte[] errorStringBuffer);

    protected native void prepare(long statementHandle, String sqlString, byte[] errorStringBuffer);

    protected native void primaryKeys(long statementHandle, 
				      byte[] cat, boolean catNull,
				      byte[] schema,  boolean schemaNull,
				      byte[] table, boolean tableNull,
				      byte[] errString);

    protected native void procedures(long statementHandle,
				     byte[] cat, boolean catNull,
				     byte[] schema,  boolean schemaNull,
				     byte[] procName, boolean procNameNull,
				     byte[] errString);

    protected native void procedureColumns(long statementHandle,
					   byte[] cat, boolean catNull,
					   byte[] schema,  boolean schemaNull,
					   byte[] procName, boolean procNameNull,
					   byte[] columName, boolean columNull,
					   byte[] errString);

    /**
     * Overloads on byte[] and char[]. Java picks one by the argument's static type, and a bare
     * null literal will not compile because it matches both.
     */
    protected native void putData(long statementHandle, byte[] b,
				  int callbackSize, byte[] errorStringBuffer);
    protected native void putData(long statementHandle, char[] c,
				  int callbackSize, byte[] errorStringBuffer);
    protected native long rowCount(long statementHandle, byte[] errorStringBuffer);

    protected native void setConnectOption(long connHandle, short infoOption,
					   int valueString, byte[] errorStringBuffer);
    protected native void setConnectOptionString(long connHandle, short infoOption,
					   byte[] valueString, byte[] errorStringBuffer);

    protected native void setAutoClientFailoverCallback(long connHandle, byte[] errorStringBuffer);
    protected native void unsetAutoClientFailoverCallback(long connHandle, byte[] errorStringBuffer);
    protected native void setCursorName(long statementHandle,
					byte[] cursorName, byte[] errorStringBuffer);
    protected native void setStmtOption(long statementHandle, short infoOption,
					long valueString, byte[] errorStringBuffer);

    protected native void specialColumns(long statementHandle,
					short identiferType,
					byte[] cat, boolean catNull,
					byte[] schema,  boolean schemaNull,
					byte[] table, boolean tableNull,
					int scope,
					boolean nullable,
					byte[] errString);

    protected native void statistics(long statementHandle,
				     byte[] cat, boolean catNull,
				     byte[] schema,  boolean schemaNull,
				     byte[] table, boolean tableNull,
				     boolean isUnique,
				     boolean fastStatistics,
				     byte[] errString);

    protected native void tables(long statementHandle,
				 byte[] cat, boolean catNull,
				 byte[] schema,  boolean schemaNull,
				 byte[] table, boolean tableNull,
				 byte[] tableType, boolean tableTypeNull,
				 byte[] errString);

    protected native void tablePrivileges(long statementHandle,
					  byte[] cat, boolean catNull,
					  byte[] schema,  boolean schemaNull,
					  byte[] table, boolean tableNull,
					  byte[] errString);

    protected native short transact(long envHandle, long connHandle, short completionType);

    protected native void releaseStoredBytes(long bc, long bcMax);

    protected native void releaseStoredChars(long bc, long bcMax);

    /**
     * Column metadata is passed as parallel int[] arrays: type, digits, base and nullable.
     */
    protected native long allocAndBindAllCols(long statementHandle, long maxCols, int[] type,
					      int[] digits, int[] base, int[] nullable, byte[] errString, int binaryCap);

    protected native void justReBindAllCols(long statementHandle, long bc, int binaryCap, byte[] errString);

    protected native void getStmtTypeInfo(long statementHandle, long max, int[] type, int[] digits,
					  int[] base, byte[] errString, int binaryCap);

    protected native int bindCol(long statementHandle, long index, int type, int base, int digits,
				 byte[] errString);

    protected native int getInteger(long statementHandle, byte[] errString, int i);

    protected native void getString(long statementHandle, int i, RetVal rv, int bcMax);

    protected native int getDataLength(long bc, byte[] errString, int i);

    protected native void getBytes(long statementHandle, byte[] destBuffer, byte[] errString, int i);

    protected native float getFloat(long statementHandle, byte[] errString, int i);

    protected native double getDouble(long statementHandle, byte[] errString, int i);

    protected native long getLong(long statementHandle, byte[] errString, int i);

    protected native short getShort(long statementHandle, byte[] errString, int i);

    protected native void getDate(long statementHandle, byte[] errString, int i, int[] ts);

    protected native void getTime(long statementHandle, byte[] errString, int i, int[] ts);

    protected native void getTimestamp(long statementHandle, byte[] errString, int i, int[] ts);

    protected native long getTimestampRaw(long statementHandle, byte[] errString, int i, boolean isBCD);

    protected native BigDecimal getBigDecimal(long statementHandle, int i);

    protected native  void getStream(long ptrToBC, byte[] outData, byte[] errString, int descriptor, int numBytesToGet);

    /**
     * The only native method here that declares SQLException, so every caller must catch or
     * propagate it.
     */
    protected native  long growParamsStorage(long ptrToStatementHandle, long ptrToBC, int currentDescNum,
                                             int lengthSupplyParams) throws SQLException ;


    protected native short setInteger(long ptrToStatementHandle, long ptrToBC, int i, int currentDescNum);

    protected native short setLong(long ptrToStatementHandle, long ptrToBC, long i, int currentDescNum);

    protected native void setNull(long ptrToStatementHandle, long ptrToBC, byte[] errString, int descriptor, int paramType);

   protected native void setString(long  ptrToStatementHandle,
                                    long ptrToBC,
                                    String s,
                                    byte[] errString,
                                    int descriptor, int size);
    protected native short setFloat(long  ptrToStatementHandle, long ptrToBC, float s, int descriptor);

    protected native short setDouble(long  ptrToStatementHandle, long ptrToBC, double s, int descriptor);


    protected native void setBytes(long  ptrToStatementHandle, long ptrToBC, byte[] d, byte[] errString, int descriptor);

    protected native void setLob(long  ptrToStatementHandle, long ptrToBC,
				 byte[] d, byte[] errString, int descriptor, int lobAddLen);

    /**
     * Timestamps can be bound in three shapes: a long with isLongMask here, an int[] of fields in
     * setTimestamp2, or a long plus separate nanoseconds in setTimestamp3.
     */
    protected native void setTimestamp(long  ptrToStatementHandle, long ptrToBC,
				long i, byte[] errString, int descriptor, boolean isLongMask);

    protected native void  freeBoundParams(long InParams, int numOfInsertParams);

    /**
     * These members are public, but the class itself is package-private. Code outside
     * com.zensavik.jdbc cannot name this type.
     */
    public native int getDataStoreState(long connHandle, byte[] errorStringBuffer);

    public native String getFullDotProdVersion();

    protected native void initIDs();

    public native void reportParameterLength(long ptrToStatementHandle,
						long[] stringLength,
						long[] clientLength,
						short[] isCharSet);

    public native void getParameterModes(long ptrToStatementHandle, short[] paramModes);

    public native short bindOutParameter(long ptrToStatementHandle,
					    long ptrToBC, int paramType,
					    int type, int base,  int digits,
					    int direction);

    /**
     * Returns a plain Object, so callers must check its runtime type before casting.
     */
    public native Object getOutParameter(long ptrToStatementHandle, long ptrToBC, int i);

    public native Object[] getOutParameterArray(long ptrToStatementHandle, int outParamCount);

    protected native void unbindAllParams(long structAddr, long bindCount, byte[] errorStringBuffer, int binCap);

    protected native int rowCountArray(long readHandle, byte[] errorStringBuffer, int outParamCount, long[] rowCounts);

    protected native void setTimestamp2(long  ptrToStatementHandle, long ptrToBC,
                                        int[] i, byte[] errString, int descriptor);

    protected native void setTimestamp3(long  ptrToStatementHandle, long ptrToBC,
					long tstamp, long nsec, byte[] errString, int descriptor);

    protected native void getResultDescriptor(long ptrToStatementHandle, RetVal rv);

    /**
     * Values and nullMap are read by position, so nullMap must be at least as long as the values
     * used. insertCount and bufferSize are passed separately from the array lengths.
     */
    protected native void setIndexByTableInt(long  ptrToStatementHandle, long ptrToBC,
                                             int[] list, boolean[] nullMap,
                                             int insertCount,
                                             byte[] errString,
                                             int descriptor, int bufferSize);

    protected native void setIndexByTableLong(long  ptrToStatementHandle, long ptrToBC,
                                              long[] list, boolean[] nullMap,
                                              int insertCount,
                                              byte[] errString,
                                              int descriptor, int bufferSize);

    protected native void setIndexByTableFloat(long  ptrToStatementHandle, long ptrToBC,
                                               float[] list, boolean[] nullMap,
                                               int insertCount,
                                               byte[] errString,
                                               int descriptor, int bufferSize);

    protected native void setIndexByTableDouble(long  ptrToStatementHandle, long ptrToBC,
                                                double[] list, boolean[] nullMap,
                                                int insertCount,
                                                byte[] errString,
                                                int descriptor, int bufferSize);

    /**
     * The String and byte variants take no separate null map; the element arrays are reference
     * types and can hold null.
     */
    protected native void setIndexByTableString(long  ptrToStatementHandle, long ptrToBC,
                                                String[] list, int insertCount,
                                                byte[] errString,
                                                int descriptor, int bufferSize);

    protected native void setIndexByTableBytes(long  ptrToStatementHandle, long ptrToBC,
                                               Object[] list, int insertCount,
                                               byte[] errString,
                                               int descriptor, int bufferSize);

    protected native void setIndexByTableTimestamp(long  ptrToStatementHandle, long ptrToBC,
                                                   long[] list, boolean[] nullMap,
                                                   int insertCount, boolean isLongMask,
                                                   byte[] errString,
                                                   int descriptor, int bufferSize);

    protected native long getLob(long connHandle, long stmtHandle, long structAddr, int columnIndex,
			    RetVal returnValObj, boolean trans, int batchSize, int readHandle, byte[] errString, boolean loid);

    /**
     * Binding-related outputs come back through ulValues and rawBindings, besides the returned
     * array.
     */
    protected native byte[] getPrefetchedLobData(long stmtHandle, long structAddr, int columnIndex,
                            boolean isEncrypted, byte[] errStringBuilder, long[] ulValues, byte[] rawBindings);

    protected native int updateBlob(long connAddr, byte[] errStringBuilder, long structAddr, RetVal getData,
                                    byte[] theData, int position, int length);
    
    protected native void truncateLob(long connAddr, byte[] errStringBuilder, long structAddr, RetVal returnVal);

    protected native long getLobLength(long connAddr, byte[] errStringBuilder, RetVal returnVal);

    protected native int updateClob(long connAddr, byte[] errStringBuilder, long structAddr, RetVal getData,
                                    char[] theData, int position, int length);
    
    protected native int updateClobWithAsciiData(long connAddr, byte[] errStringBuilder, long structAddr,
                                                 RetVal getData, byte[] theData, int position, int length);
   
    protected native int updateClobWithString(long connAddr, byte[] errStringBuilder, long structAddr,
                                              RetVal getData, String theString, int position, int length);

    protected native long getBlob(long connAddr, byte[] errStringBuilder, long structAddr, long length,
               RetVal returnVal, byte[] lobValue);

    protected native long getClob(long connAddr, byte[] errStringBuilder, long structAddr, long length,
               RetVal returnVal, byte[] lobValue);

    protected native long getClobAsAscii(long connAddr, byte[] errStringBuilder,long structAddr, long length,
               RetVal returnVal, byte[] lobValue);

    /**
     * Length is an int here, unlike the long lengths that getBlob and getClob take.
     */
    protected native byte[] createTemporaryBlob(long connAddr, int llength, byte[] errString);

    protected native byte[] createTemporaryClob(long connAddr, int llength, byte[] errString);

    protected native byte[] createTemporaryNClob(long connAddr, int llength, byte[] errString);

    /**
     * One free call serves both LOB kinds; isBlob selects which.
     */
    protected native int freeLob(long connAddr, byte[] errString, boolean isBlob);

    protected native boolean isPassThroughLob(long connAddr, byte[] errString, RetVal returnValue);

    protected native long getPiecewiseData(long connHandle, long structAddr, int paramType,
                                           RetVal returnValObj, int readHandle, byte[] errString);
    /**
     * Byte order is a property of the connection handle, so ask per connection and do not cache a
     * process-wide answer.
     */
    protected native boolean isServerLittleEndian(long connHandle);

    protected native long createGridMap(long connAddr, byte[] errString);

    protected native int freeGridMap(long connHandle, long structAddr);

    protected native void getGridDistElement0(long connHandle, int[] objectHandleArray,
                                              Object[] gridValue, RetVal returnValue);

    /**
     * Grid-distribution layout is passed as five parallel arrays; all are supplied together in one
     * call.
     */
    protected native long createGridDistObject(long connHandle, long structAddr, short[] gridTypeArray,
                                               short[] gridSizeArray, long[] byteOffsetArray,
                                               short[] gridModOptArray, long[] modGridSetNumArray,
                                               byte[] errString);


    protected native int freeGridDistObject(long connHandle, long structAddr);

    /**
     * Elements are addressed by a short index, so only positions 0 to 32767 are reachable.
     */
    protected native int setGridDistTinyInt(long connHandle, long structAddr, short index, byte gridValue);

    protected native int setGridDistSmallInt(long connHandle, long structAddr, short index, short gridValue);

    protected native int setGridDistInt(long connHandle, long structAddr, short index, int gridValue);

    protected native int setGridDistLong(long connHandle, long structAddr, short index, long gridValue);

    protected native int setGridDistByteArray(long connHandle, long structAddr, short index, byte[] gridValue);

    protected native int setGridDistString(long connHandle, long structAddr, short index, String gridValue,
                                           boolean isAnyNull);

    /**
     * A separate null setter is needed because the byte, short, int and long setters take
     * primitives, which cannot be null.
     */
    protected native int setGridDistNull(long connHandle, long structAddr, short index);

    protected native int getGridDistElement(long connHandle, long structAddr, short[] hitsArray);

    /**
     * Metadata comes back in parallel output arrays. Each one needs a slot for every parameter
     * being described.
     */
    protected native int getParameterMetadata(long connHandle, short[] ioKeys, short[] dbTypes, long[] digits,
                                              short[] base, short[] isNullable);
}
