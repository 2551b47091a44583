/*
 * Exposes a native library to the driver's Java code. The constructor loads the shared library
 * once, guarded by a static flag, and every other method is native and resolves only after that
 * load. The handles form a chain: allocEnv needs no handle, allocConnect takes the environment
 * handle, and allocStmt takes a connection handle. Later calls take those longs back together with
 * bound-column or bound-parameter pointers. Most calls report through a caller-supplied status
 * byte array or a short return code, and the matching free methods take the same handle or pointer
 * types back.
 */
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
     * Shared by every instance, so only the first successful construction loads the library. It is
     * set only after loadSharedLibrary returns, so if loading throws, the flag stays false and the
     * next constructor tries again.
     */
    protected static boolean isLibLoaded = false;

    public JdbcOdbcDirect(boolean forceNativeCall) throws SQLException
    {
        super();
        // The log line runs on every construction, because it comes before the loaded check, not
        // only on the one that loads the library.
        Logger.logln("*JdbcOdbcDirect.constructor: ZensaVik Direct Driver 18.1.2.1.2 windows suffix 181");
        // Later instances return here and reuse the library already loaded in this JVM.
        if(isLibLoaded == true)
            return;

        // Until this load succeeds, calling any native method below throws UnsatisfiedLinkError,
        // because the JVM has no implementation to link it to.
        loadSharedLibrary(false);
        isLibLoaded = true;
    }

    /**
     * Returns the new connection handle directly, so failure can only show through the status
     * bytes. Check status before using the returned long.
     */
    protected native long allocConnect(long hEnv, byte[] status);

    /**
     * Head of the handle chain: it takes no handle, and its result is what allocConnect, transact
     * and error receive as hEnv.
     */
    protected native long allocEnv(byte[] status);

    /**
     * Takes a connection handle. The returned statement handle is the hStmt that execution, fetch
     * and catalog calls expect.
     */
    protected native long allocStmt(long hDbc, byte[] status);

    /**
     * Reports through its short return value instead of a status array, like execute, execDirect
     * and freeStmt.
     */
    protected native short cancel(long hStmt);

    /**
     * Declared void, so its only outputs are what it writes into buffer, indicator, status and the
     * pointers array.
     */
    protected native void bindInParameterAtExec(long pBoundParams, long hStmt, 
						int iparam, 
						int cType, 
						int sqlType,
						long columnSize, byte[] buffer, byte[] indicator,
						byte[] status, long[] pointers);
    /**
     * Binds a parameter to a second statement handle instead of a data buffer. Both handles must
     * already be allocated.
     */
    protected native short bindOutParameterCursor(long hStmt,
						  int paramNumber,
						  long hCursorStmt);
    /**
     * The caller-allocated param, precision and stringLength arrays are the only places the bound
     * string and its length can be read back.
     */
    protected native short bindOutParameterString(long hStmt,
						  int paramNumber,
						  int ctype,
						  int sqltype,
						  byte[] param,
						  byte[] precision,
						  int[] stringLength);
    /**
     * connStrIn is passed as bytes, not a String, so the caller does the character encoding.
     */
    protected native short browseConnect(long hDbc, byte[] connStrIn, byte[] connStrOut);

    /**
     * Returns the numeric attribute as an int. Text attributes go through colAttributesString
     * instead, which writes into a RetVal.
     */
    protected native int colAttributes(long hStmt, int iCol, int iType, byte[] status);

    protected native short colAttributesString(long hStmt, int iCol, int iType, RetVal value);

    /**
     * Each byte-array pattern travels with its own boolean flag, so the caller states nullness
     * separately from the array contents. The same pairing recurs in every catalog call below.
     */
    protected native void columns(long hStmt, byte[] qualifier, boolean qualifierNull,
				  byte[] owner, boolean ownerNull, byte[] name, boolean nameNull,
				  byte[] colName, boolean colNameNull, byte[] status);

    protected native void columnPrivileges(long hStmt, byte[] qualifier, boolean qualifierNull,
				  byte[] owner, boolean ownerNull, byte[] name, boolean nameNull,
				  byte[] colName, boolean colNameNull, byte[] status);

    /**
     * legacyLOB is passed through per call, so the same parameter can be described differently
     * depending on the flag.
     */
    protected native int describeParam(long hStmt, int paramNumber, 
				       int descField, boolean legacyLOB,
				       byte[] status);

    /**
     * Takes only the connection handle. freeConnect is a separate call taking the same handle.
     */
    protected native void disconnect(long hDbc, byte[] status);

    protected native void driverConnect(long hDbc, byte[] connStrIn, byte[] status);

    /**
     * Takes all three handle levels at once, so diagnostics can be asked for at the environment,
     * connection or statement level. sqlState, message and odbcFlags must be preallocated.
     */
    protected native int error(long hEnv, long hDbc,
			     long hStmt, byte[] sqlState,
			     byte[] message, byte[] odbcFlags);

    /**
     * Takes the SQL as a Java String and returns a short code, whereas prepare also takes a String
     * but reports through a status array.
     */
    protected native short execDirect(long  hStmt, String sStmt);

    protected native short execute(long hStmt);

    /**
     * The statement object itself is passed alongside the handle. rowCountArray is the only output
     * channel for the per-query counts.
     */
    protected native short execStatementBatch(long hStmt, JdbcOdbcStatement jdbcStmt, 
                                                              String[] queries,  long[] rowCountArray);

    /**
     * paramCount and executeCount are passed apart from the array lengths, so the native side
     * sizes its reads from them. The arrays must be at least that large.
     */
    protected native short execPreparedStatementBatch(long hStmt, JdbcOdbcPreparedStatement jdbcStmt, long pBoundParams, short[] paramTypes, 
                                                      int paramCount, int executeCount, short[] batchCTypes, Object[] batchValues,
                                                      Object[] batchNulls, long[] updateCounts, boolean rowCountBatchTotal);

    /**
     * Needs the same paramTypes array and count that were used when binding, since it receives no
     * other record of the parameter types.
     */
    protected native short rebindAllParams(long hStmt, long pBoundParams, short[] paramTypes, int numParams);

    /**
     * The column count is passed separately from cols, so it must not exceed cols.length.
     */
    protected native int fetch(long hStmt, long pBoundBuffer, JdbcOdbcBoundCol cols[], int numCols);

    /**
     * A long pointer carries no length, so the column count used when binding must be supplied
     * again here.
     */
    protected native void freeBoundColBuffers(long pBoundBuffer, int numCols);

    /**
     * Six pattern arrays, one catalog, schema and table for each side of the key, each with its
     * own null flag.
     */
    protected native void foreignKeys(long hStmt, 
				      byte[] pkCat, boolean pkCatNull,
				      byte[] pkSchema,  boolean pkSchemaNull,
				      byte[] pkTable, boolean pkTableNull,
				      byte[] fkCat, boolean fkCatNull,
				      byte[] fkSchema,  boolean fkSchemaNull,
				      byte[] fkTable, boolean fkTableNull,
				      byte[] bStatus);

    protected native void freeConnect(long hDbc, byte[] status);

    protected native void freeEnv(long hEnv, byte[] status);

    /**
     * iOption chooses the kind of release. The short return is the only report of success.
     */
    protected native short freeStmt(long hStmt, int iOption);

    /**
     * Returns the option as an int, while getStmtOption returns a long and setStmtOption takes a
     * long.
     */
    protected native int getConnectOption(long hDbc, short fOption, byte[] status);

    protected native void getConnectOptionString(long hDbc, short fOption,
				      byte[] buf, byte[] status);
    protected native void getCursorName(long hStmt, byte[] buf, byte[] status);

    protected native long getStmtOption(long hStmt, short option, byte[] status);

    /**
     * cb is passed in rather than taken from buf.length. The int return is the only channel
     * besides status that reports how much was read.
     */
    protected native int getDataBinary(long hStmt, long pBoundBuffer,
						     int iCol, int cType, byte[] buf,
						     int cb, byte[] status);

    /**
     * The same shape as getDataBinary plus objectType, which selects the kind of stream the bytes
     * are read for.
     */
    protected native int getDataStream(long hStmt,
                                                     long pBoundBuffer,
                                                     int iCol,
                                                     int cType, byte[] buf,
                                                     int cb,
                                                     int objectType,
						     byte[] status);

    /**
     * Each typed getData reader returns its value directly and signals problems only through
     * status, so a returned zero is ambiguous until status is checked.
     */
    protected native double getDataDouble(long hStmt, long pBoundBuffer,
						     int iCol, byte[] status);

    protected native float getDataFloat(long hStmt, long pBoundBuffer,
						     int iCol, byte[] status);

    protected native long getDataLong(long hStmt, long pBoundBuffer,
						     int iCol, byte[] status);

    protected native int getDataInteger(long hStmt, long pBoundBuffer,
						     int iCol, byte[] status);

    protected native short getDataShort(long hStmt, long pBoundBuffer,
						     int iCol, byte[] status);

    /**
     * Writes characters into cbuf, not bytes. sqlType is passed so the reader knows the column's
     * declared type.
     */
    protected native int getDataString(long hStmt, long pBoundBuffer,
						     int iCol, char[] cbuf, byte[] status,
						     int sqlType);
    /**
     * These return void, so the date or time fields come back in the int[] values.
     */
    protected native void getDataDate(long hStmt,  long pBoundBuffer,
				      int iCol, int[] values, byte[] status);

    /**
     * Same contract as getDataDate: the fields come back in values, and status reports failure.
     */
    protected native void getDataTime(long hStmt, long pBoundBuffer,
				      int iCol, int[] values, byte[] status);

    protected native void getDataTimestamp(long hStmt, long pBoundBuffer,
				      int iCol, int[] values, byte[] status);

    /**
     * Unlike its neighbours, the status buffer comes before the column index. It returns the
     * timestamp as one long, the same shape setTimestamp takes together with swapByteOrder.
     */
    protected native long getDataTimestampRaw(long hStmt, long pBoundBuffer,
                                      byte[] statbuf, int iCol, boolean swapByteOrder);

    protected native int getInfo(long hDbc, short fInfoType, byte[] status);

    /**
     * Despite the name, it returns an int like getInfo. The two differ only in which native
     * routine handles fInfoType.
     */
    protected native int getInfoShort(long hDbc, short fInfoType, byte[] status);

    protected native void getInfoString(long hDbc, short fInfoType,
					byte[] value, byte[] status);
    protected native void getTypeInfo(long hStmt, short fSqlType, byte[] status);

    /**
     * Void with a status array, so whether another result exists must be read from status.
     */
    protected native void moreResults(long hStmt, byte[] status);

    /**
     * Both the input and the output SQL are byte arrays. sqlStrOut must be allocated large enough
     * by the caller.
     */
    protected native void nativeSql(long connectionHandle, byte[] sqlStrIn,
				    byte[] sqlStrOut, byte[] status);

    protected native int numParams(long hStmt, byte[] status);

    protected native int numResultCols(long hStmt, byte[] status);

    /**
     * Returns an int from the statement. It is used together with putData, which supplies data for
     * the statement.
     */
    protected native int paramData(long hStmt, byte[] status);

    protected native void prepare(long hStmt, String sStmt, byte[] status);

    protected native void primaryKeys(long hStmt, 
				      byte[] qualifier, boolean qualifierNull,
				      byte[] owner,  boolean ownerNull,
				      byte[] name, boolean nameNull,
				      byte[] status);

    protected native void procedures(long hStmt,
				     byte[] qualifier, boolean qualifierNull,
				     byte[] owner,  boolean ownerNull,
				     byte[] name, boolean nameNull,
				     byte[] status);

    protected native void procedureColumns(long hStmt,
					   byte[] qualifier, boolean qualifierNull,
					   byte[] owner,  boolean ownerNull,
					   byte[] name, boolean nameNull,
					   byte[] colName, boolean colNameNull,
					   byte[] status);

    /**
     * The byte and char overloads of putData differ only in buffer type. JNI tells them apart by
     * signature when linking.
     */
    protected native void putData(long hStmt, byte[] bbuf,
				  int bytesAvailable, byte[] status);
    protected native void putData(long hStmt, char[] cbuf,
				  int cb, byte[] status);
    /**
     * Returns a long count, wider than the int counts that numParams and numResultCols return.
     */
    protected native long rowCount(long hStmt, byte[] status);

    protected native void setConnectOption(long hDbc, short fOption,
					   int value, byte[] status);
    protected native void setConnectOptionString(long hDbc, short fOption,
					   byte[] sParam, byte[] status);

    /**
     * Paired with unsetAutoClientFailoverCallback, which takes the same connection handle.
     */
    protected native void setAutoClientFailoverCallback(long hDbc, byte[] status);
    protected native void unsetAutoClientFailoverCallback(long hDbc, byte[] status);
    protected native void setCursorName(long hStmt,
					byte[] nameBuf, byte[] status);
    /**
     * The value is a long so it matches the width that getStmtOption returns.
     */
    protected native void setStmtOption(long hStmt, short option,
					long value, byte[] status);

    /**
     * scope and nullable are plain values without null flags, unlike the three name patterns.
     */
    protected native void specialColumns(long hStmt,
					short type,
					byte[] qualifier, boolean qualifierNull,
					byte[] owner,  boolean ownerNull,
					byte[] name, boolean nameNull,
					int scope,
					boolean nullable,
					byte[] status);

    /**
     * unique and approx are passed as booleans, with no null flag, unlike the name patterns.
     */
    protected native void statistics(long hStmt,
				     byte[] qualifier, boolean qualifierNull,
				     byte[] owner,  boolean ownerNull,
				     byte[] name, boolean nameNull,
				     boolean unique,
				     boolean approx,
				     byte[] status);

    /**
     * A fourth pattern, type, joins the usual three, with its own null flag.
     */
    protected native void tables(long hStmt,
				 byte[] qualifier, boolean qualifierNull,
				 byte[] owner,  boolean ownerNull,
				 byte[] name, boolean nameNull,
				 byte[] type, boolean typeNull,
				 byte[] status);

    protected native void tablePrivileges(long hStmt,
					  byte[] qualifier, boolean qualifierNull,
					  byte[] owner,  boolean ownerNull,
					  byte[] name, boolean nameNull,
					  byte[] status);

    /**
     * Takes both the environment and the connection handle and reports only through its short
     * return.
     */
    protected native short transact(long hEnv, long hDbc, short completionType);

    /**
     * Takes two pointers, which must come from the same pair. releaseStoredChars has the same
     * shape for character data.
     */
    protected native void releaseStoredBytes(long ptr1, long ptr2);

    protected native void releaseStoredChars(long ptr1, long ptr2);

    /**
     * Column metadata is passed as parallel int[] arrays: sqlTypes, fixedSqlTypes, lengths and cTypes.
     */
    protected native long allocAndBindAllCols(long hDbc, long hStmt, int[] sqlTypes,
					      int[] fixedSqlTypes, int[] lengths, int[] cTypes, byte[] status, int numberOfCols);

    /**
     * Takes a cursor id rather than a statement handle, and no type arrays, so it reuses a binding
     * set up earlier.
     */
    protected native void justReBindAllCols(long hDbc, long idCursor, int numCols, byte[] status);

    /**
     * Fills the same parallel arrays that allocAndBindAllCols reads, minus cTypes. Each array must
     * hold at least numCols entries.
     */
    protected native void getStmtTypeInfo(long hDbc, long hStmt, int[] sqlTypes, int[] fixedSqlTypes,
					  int[] lengths, byte[] status, int numCols);

    /**
     * Binds one column into an existing buffer, using the same cType and column numbering as
     * allocAndBindAllCols.
     */
    protected native int bindCol(long hStmt, long pBoundBuffer, int cType, int cBytes, int col,
				 byte[] status);

    /**
     * This family takes no statement handle: the bound buffer pointer and the column index are the
     * only locators, with status as the error channel.
     */
    protected native int getInteger(long pBoundBuffer, byte[] status, int col);

    /**
     * No status array here; the string and any error come back through ret.
     */
    protected native void getString(long pBoundBuffer, int col, RetVal ret, int ctype);

    protected native int getDataLength(long pBoundBuffer, byte[] status, int col);

    protected native void getBytes(long pBoundBuffer, byte[] buf, byte[] status, int col);

    protected native float getFloat(long pBoundBuffer, byte[] status, int col);

    protected native double getDouble(long pBoundBuffer, byte[] status, int col);

    protected native long getLong(long pBoundBuffer, byte[] status, int col);

    protected native short getShort(long pBoundBuffer, byte[] status, int col);

    protected native void getDate(long pBoundBuffer, byte[] status, int col, int[] values);

    protected native void getTime(long pBoundBuffer, byte[] status, int col, int[] values);

    protected native void getTimestamp(long pBoundBuffer, byte[] status, int col, int[] values);

    protected native long getTimestampRaw(long pBoundBuffer, byte[] status, int col, boolean swapByteOrder);

    /**
     * Returns an object directly, with neither a status array nor a RetVal to report errors.
     */
    protected native BigDecimal getBigDecimal(long pBoundBuffer, int col);

    /**
     * errString is a caller-supplied buffer for error text, and numBytesToGet bounds how much goes
     * into outData.
     */
    protected native  void getStream(long ptrToBC, byte[] outData, byte[] errString, int descriptor, int numBytesToGet);

    /**
     * The only native method here declared to throw SQLException. It takes the old and new lengths
     * and returns a long of the same type as the pBoundParams it receives.
     */
    protected native  long growParamsStorage(long hStmt, long pBoundParams, int oldLength,
                                             int newLength) throws SQLException ;


    /**
     * The numeric setters return a short code, while setString, setBytes, setNull and setLob
     * return void and report through status. Check whichever channel the chosen setter uses.
     */
    protected native short setInteger(long hStmt, long pBoundParams, int value, int paramIdx);

    protected native short setLong(long hStmt, long pBoundParams, long value, int paramIdx);

    protected native void setNull(long hStmt, long pBoundParams, byte[] status, int paramIdx, int type);

   /**
    * The String is passed as is, with sqlType, so any encoding happens on the native side, unlike
    * the byte-array catalog arguments.
    */
   protected native void setString(long  hStmt,
                                    long pBoundParams,
                                    String value,
                                    byte[] status,
                                    int paramIdx, int sqlType);
    protected native short setFloat(long  hStmt, long pBoundParams, float value, int paramIdx);

    protected native short setDouble(long  hStmt, long pBoundParams, double value, int paramIdx);


    protected native void setBytes(long  hStmt, long pBoundParams, byte[] value, byte[] status, int paramIdx);

    /**
     * type distinguishes LOB kinds, because the value is raw bytes either way.
     */
    protected native void setLob(long  hStmt, long pBoundParams,
				 byte[] value, byte[] status, int paramIdx, int type);

    /**
     * Timestamps can be bound in three shapes: a long with swapByteOrder here, an int[] of fields in
     * setTimestamp2, or a long plus separate nanoseconds in setTimestamp3.
     */
    protected native void setTimestamp(long  hStmt, long pBoundParams,
				long value, byte[] status, int paramIdx, boolean swapByteOrder);

    /**
     * count must cover every slot allocated for pBoundParams, because the pointer carries no
     * length.
     */
    protected native void  freeBoundParams(long pBoundParams, int count);

    /**
     * These members are public, but the class itself is package-private. Code outside
     * com.zensavik.jdbc cannot name this type.
     */
    public native int getDataStoreState(long hDbc, byte[] status);

    /**
     * Takes no handle, so it can be called once the library is loaded and before any connection
     * exists.
     */
    public native String getFullDotProdVersion();

    /**
     * Takes no arguments and returns nothing, so it can only report failure by throwing.
     */
    protected native void initIDs();

    /**
     * Fills three parallel arrays. They must be preallocated with one entry per parameter.
     */
    public native void reportParameterLength(long pBoundParams,
						long[] lengths,
						long[] precisions,
						short[] scales);

    public native void getParameterModes(long ptrToStatementHandle, short[] paramModes);

    /**
     * plsqlTableRows sizes an array-valued output parameter. Pass it for every out bind, even
     * scalar ones.
     */
    public native short bindOutParameter(long hStmt,
					    long pBoundParams, int iparam,
					    int sqlType, int scale,  int columnSize,
					    int plsqlTableRows);

    /**
     * Returns a plain Object, so callers must cast to whatever Java type the bound sqlType
     * produced.
     */
    public native Object getOutParameter(long hDbc, long pBoundParams, int iparam);

    public native Object[] getOutParameterArray(long pBoundParams, int iparam);

    protected native void unbindAllParams(long hStmt, long pBoundParams, byte[] status, int numParams);

    /**
     * numberOfUpdates tells how many entries to fill; rowCounts must be at least that long.
     */
    protected native int rowCountArray(long hStmt, byte[] status, int numberOfUpdates, long[] rowCounts);

    /**
     * Uses nth for the parameter position where the older setters say paramIdx.
     */
    protected native void setTimestamp2(long  hStmt, long pBoundParams,
                                        int[] values, byte[] status, int nth);

    /**
     * Splits the timestamp into whole seconds and nanos, so sub-millisecond precision is not lost
     * in a single millisecond long.
     */
    protected native void setTimestamp3(long  hStmt, long pBoundParams,
					long seconds, long nanos, byte[] status, int nth);

    protected native void getResultDescriptor(long hStmt, RetVal ret);

    /**
     * Values and nulls are read by position, so nulls must be at least as long as the values
     * used. elemMaxLen is passed separately from the array lengths.
     */
    protected native void setIndexByTableInt(long  hStmt, long pBoundParams,
                                             int[] list, boolean[] nulls,
                                             int sqlType,
                                             byte[] status,
                                             int nth, int elemMaxLen);

    /**
     * Same contract as setIndexByTableInt, with long elements.
     */
    protected native void setIndexByTableLong(long  hStmt, long pBoundParams,
                                              long[] list, boolean[] nulls,
                                              int sqlType,
                                              byte[] status,
                                              int nth, int elemMaxLen);

    protected native void setIndexByTableFloat(long  hStmt, long pBoundParams,
                                               float[] list, boolean[] nulls,
                                               int sqlType,
                                               byte[] status,
                                               int nth, int elemMaxLen);

    protected native void setIndexByTableDouble(long  hStmt, long pBoundParams,
                                                double[] list, boolean[] nulls,
                                                int sqlType,
                                                byte[] status,
                                                int nth, int elemMaxLen);

    /**
     * Unlike the numeric variants, there is no boolean[] of nulls, so each element is described
     * only by its entry in list.
     */
    protected native void setIndexByTableString(long  hStmt, long pBoundParams,
                                                String[] list, int sqlType,
                                                byte[] status,
                                                int nth, int elemMaxLen);

    /**
     * Elements are Object rather than byte[], so each entry's type is left to the native side.
     */
    protected native void setIndexByTableBytes(long  hStmt, long pBoundParams,
                                               Object[] list, int sqlType,
                                               byte[] status,
                                               int nth, int elemMaxLen);

    /**
     * Timestamps arrive as longs with a nulls array. extended switches the encoding the longs are
     * read in.
     */
    protected native void setIndexByTableTimestamp(long  hStmt, long pBoundParams,
                                                   long[] list, boolean[] nulls,
                                                   int sqlType, boolean extended,
                                                   byte[] status,
                                                   int nth, int elemMaxLen);

    /**
     * Reads through the bound buffer or, with callGetData, through the statement. retAsString
     * selects text output into buffer.
     */
    protected native long getLob(long pBoundBuffer, long hDbc, long hStmt, int columnIndex,
			    RetVal ret, boolean callGetData, int cType, int ttLobType, byte[] buffer, boolean retAsString);

    /**
     * Outputs come back through lobData, lobInfo and status, besides the returned
     * array.
     */
    protected native byte[] getPrefetchedLobData(long hStmt, long hDbc, int columnIndex,
                            boolean callGetData, byte[] lobData, long[] lobInfo, byte[] status);

    /**
     * offset and length select a slice of bin, so bin may be larger than the data written. The int
     * return is the write result.
     */
    protected native int updateBlob(long hDbc, byte[] lobId, long pos, RetVal retVal,
                                    byte[] bin, int offset, int length);
    
    protected native void truncateLob(long hDbc, byte[] lobId, long len, RetVal retVal);

    /**
     * LOB operations take a connection handle plus the byte-array LOB id, not a statement handle.
     */
    protected native long getLobLength(long hDbc, byte[] lobId, RetVal retVal);

    /**
     * The three updateClob variants accept char[], ASCII bytes or a String, all with offset and
     * length into the source.
     */
    protected native int updateClob(long hDbc, byte[] lobId, long pos, RetVal retVal,
                                    char[] cbuf, int offset, int length);
    
    protected native int updateClobWithAsciiData(long hDbc, byte[] lobId, long pos,
                                                 RetVal retVal, byte[] cbuf, int offset, int length);
   
    protected native int updateClobWithString(long hDbc, byte[] lobId, long pos,
                                              RetVal retVal, String s, int offset, int length);

    /**
     * Fills the caller's buffer and returns a long. pos and length are longs, so LOBs past 2 GB
     * can be addressed.
     */
    protected native long getBlob(long hDbc, byte[] lobId, long pos, long length,
               RetVal retVal, byte[] buffer);

    /**
     * Returns character data into a byte array, so the caller must decode it.
     */
    protected native long getClob(long hDbc, byte[] lobId, long pos, long length,
               RetVal retVal, byte[] buffer);

    protected native long getClobAsAscii(long hDbc, byte[] lobId,long pos, long length,
               RetVal retVal, byte[] buffer);

    /**
     * Returns a byte array of the same type the LOB update, read and free calls take as lobId.
     */
    protected native byte[] createTemporaryBlob(long hDbc, int length, byte[] status);

    protected native byte[] createTemporaryClob(long hDbc, int length, byte[] status);

    protected native byte[] createTemporaryNClob(long hDbc, int length, byte[] status);

    /**
     * One free call serves both LOB kinds; isClone tells whether the LOB object is a clone.
     */
    protected native int freeLob(long hDbc, byte[] lobId, boolean isClone);

    /**
     * The boolean result is read together with retVal, which carries any error.
     */
    protected native boolean isPassThroughLob(long hDbc, byte[] lobId, RetVal retVal);

    protected native long getPiecewiseData(long pBoundBuffer, long hStmt, int columnIndex,
                                           RetVal ret, int cType, byte[] buffer);
    /**
     * The result is a plain boolean value a caller can pass where swapByteOrder is expected.
     */
    protected native boolean isServerLittleEndian(long hDbc);

    /**
     * Grid maps and distribution objects also use long handles, created and freed in pairs.
     */
    protected native long createGridMap(long hDbc, byte[] status);

    protected native int freeGridMap(long hDbc, long hGridMap);

    /**
     * Output comes back through gridValue and returnValue, since the method is void.
     */
    protected native void getGridDistElement0(long connHandle, int[] objectHandleArray,
                                              Object[] gridValue, RetVal returnValue);

    /**
     * Key description arrays are parallel, one entry per key column. spaceInKBytes is passed as an
     * array, like the key arrays.
     */
    protected native long createGridDistObject(long hDbc, long hGridMap, short[] keyTypes,
                                               short[] keyScales, long[] keySizes,
                                               short[] atomicKeys, long[] spaceInKBytes,
                                               byte[] status);


    protected native int freeGridDistObject(long hDbc, long hGridDist);

    /**
     * Each setter targets one key position by a short index and returns an int status code.
     */
    protected native int setGridDistTinyInt(long hDbc, long hGridDist, short index, byte value);

    protected native int setGridDistSmallInt(long hDbc, long hGridDist, short index, short value);

    protected native int setGridDistInt(long hDbc, long hGridDist, short index, int value);

    protected native int setGridDistLong(long hDbc, long hGridDist, short index, long value);

    protected native int setGridDistByteArray(long hDbc, long hGridDist, short index, byte[] value);

    /**
     * wide selects how the Java String is handed to the native side.
     */
    protected native int setGridDistString(long hDbc, long hGridDist, short index, String value,
                                           boolean wide);

    protected native int setGridDistNull(long hDbc, long hGridDist, short index);

    /**
     * Results come back in the caller's short array, with the int as status.
     */
    protected native int getGridDistElement(long hDbc, long hGridDist, short[] result);

    /**
     * Fills five parallel arrays. Each must be allocated with room for every parameter before the
     * call.
     */
    protected native int getParameterMetadata(long hStmt, short[] paramModes, short[] paramTypes, long[] precisions,
                                              short[] scales, short[] isNullable);
}
