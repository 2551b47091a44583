/*
 * Collects prepared-statement parameters one row at a time and turns them into column-wise batch
 * arrays. Each set method grows the per-row arrays through checkAndGrowParameterStorage and
 * records a value with a row type code; addParamRow converts that row, reading streams and
 * formatting timestamps, and appends it to per-column storage whose types the first row fixes and
 * each later row must match. String, byte and all-null columns are kept as lists, while integral
 * and float columns use primitive arrays grown in steps of the capacity increment, each paired
 * with a long array of null indicators. getBatch and getBatchCTypes read the column types set by
 * the first addParamRow, so a row must be added before calling them. Row values and types stay in
 * place between rows, so an unchanged parameter is repeated in the next row.
 */
package com.zensavik.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class JdbcOdbcBatchParams {

    /**
     * Type codes for row slots and batch columns. -1 marks a row slot that has not been set, and a
     * batch column type of 0, which has no constant, marks a parameter left unset in every row.
     */
    private static final int BATCH_PARAM_TYPE_UNINITIALIZED=-1;
    private static final int BATCH_PARAM_TYPE_STRING=1;
    private static final int BATCH_PARAM_TYPE_INTEGRAL=2;
    private static final int BATCH_PARAM_TYPE_FLOAT=3;
    private static final int BATCH_PARAM_TYPE_BYTES=4;
    private static final int BATCH_PARAM_TYPE_INDEXBYTABLE=5;
    /**
     * Shares code 5 with BATCH_PARAM_TYPE_INDEXBYTABLE, so any switch case on 5 handles both.
     */
    private static final int BATCH_PARAM_TYPE_LOBID=5;
    private static final int BATCH_PARAM_TYPE_NULL=6;
    /**
     * Codes 7 to 12 appear only in m_rowJavaTypes; addParamRow maps them to a column code from 1
     * to 6 (null to 6, timestamp and text streams to string, binary stream to bytes).
     */
    private static final int BATCH_ROWONLY_PARAM_TYPE_NULL=7;
    private static final int BATCH_ROWONLY_PARAM_TYPE_TIMESTAMP=8;
    private static final int BATCH_ROWONLY_PARAM_TYPE_BINARY_STREAM=9;
    private static final int BATCH_ROWONLY_PARAM_TYPE_UNICODE_STREAM=10;
    private static final int BATCH_ROWONLY_PARAM_TYPE_ASCII_STREAM=11;
    private static final int BATCH_ROWONLY_PARAM_TYPE_CHARACTER_STREAM=12;

    /**
     * Per-slot record filled by setLob: the caller's type code, the id bytes taken from the lob
     * when it was set, and the lob itself.
     */
    private static class LobIdParams {
        int theType;
        byte[]  theLobIdFull_p;
        ZensaVikLobBase theLob;
    }

    /**
     * Values of the row being built, indexed by zero-based parameter index; only the array that
     * matches m_rowJavaTypes[i] holds a meaningful value for slot i.
     */
    private String[] m_rowStringParams;
    private long[] m_rowIntegralParams;
    private double[] m_rowFloatParams;
    private Timestamp[] m_rowTimestampParams;
    private byte[][] m_rowBytesParams;
    private InputStream[] m_rowStreamParams;
    private ReaderParam[] m_rowReaderParams;
    private LobIdParams[] m_rowLobIdParams;
    /**
     * Row type code per slot, -1 until a set method writes the slot; all row arrays share this
     * length.
     */
    private short[] m_rowJavaTypes;
    /**
     * True once the stream or reader of a slot has been consumed, so adding the same row again
     * reuses the last stored value instead of reading a drained stream.
     */
    private boolean[] m_rowStreamRead;
    /**
     * Highest one-based parameter number set so far; every loop over the row and the batch runs to
     * this count.
     */
    protected int m_currentNumParams;
    /**
     * Current length of every row array, always a multiple of steps of m_deltaStorageForParams and
     * never below m_currentNumParams.
     */
    protected int m_currentStorageForParams;
    private int m_deltaStorageForParams;
    private int m_capacityIncrement;
    /**
     * One entry per column: a synchronized List for string, bytes and null columns, a long[] or
     * double[] for integral and float columns, null for unset columns.
     */
    private Object[] m_batchParams;
    /**
     * For each numeric column a long[] parallel to its value array, holding 0 for a value and -1
     * for SQL NULL in each row.
     */
    private Object[] m_batchPrimitiveNullParams;
    /**
     * Column type per parameter, fixed from the first row by initBatchJavaTypes; a null column can
     * later be promoted to a concrete type by checkRowTypeCompatibility.
     */
    private short[] m_batchJavaTypes;
    private int m_batchSize;
    /**
     * Shared by every timestamp conversion; convertTimestampToString resets it on each call.
     */
    private final Calendar m_calendar;
    private final SimpleDateFormat m_simpleDateFormat;


    /**
     * capacityIncrement is the initial length and growth step of numeric column arrays and of the
     * stream byte buffer; deltaStorageForParams is the growth step of the row arrays.
     */
    public JdbcOdbcBatchParams(int capacityIncrement, int deltaStorageForParams,
                    Calendar calendar, SimpleDateFormat simpleDateFormat){
        m_capacityIncrement=capacityIncrement;
        m_deltaStorageForParams=deltaStorageForParams;
        m_calendar = calendar;
        m_simpleDateFormat = simpleDateFormat;
    }

    /**
     * Takes a zero-based index, raises the parameter count to cover it and grows all row arrays
     * together when the slot lies beyond them; every set method calls it first.
     */
    void checkAndGrowParameterStorage(int parameterIndex) {
        int parameterNumber = parameterIndex+1;
        if ( Logger.isTracingOn() ) {
            Logger.logln("*JdbcOdbcBatchParams.checkAndGrowParameterStorage(" + parameterNumber + ")");
        }

        // Keeps the count as a high-water mark, so setting a lower index never shrinks it.
        if (parameterNumber > m_currentNumParams) {
            m_currentNumParams = parameterNumber;
        }

        if (m_currentStorageForParams < parameterNumber) {

            int oldStorageForParams = m_currentStorageForParams;
            int newStorageForParams;

            if ( Logger.isTracingOn() ) {
                Logger.logln("*JdbcOdbcBatchParams.checkAndGrowParameterStorage, currentStorageForParams " + m_currentStorageForParams + " parameterNumber " + parameterNumber + " allocate");
            }

            // Steps the size up until it covers the parameter: with storage 8, a step of 8 and
            // parameter number 10, the loop goes 8 then 16 and stops at 16.
            for (newStorageForParams = m_currentStorageForParams;
                 newStorageForParams < parameterNumber;
                 newStorageForParams += m_deltaStorageForParams) {
            }

            m_currentStorageForParams = newStorageForParams;

            /*
              Allocate storage for new parameters, then copy old data to temp
              and then to new storage
            */
            if (oldStorageForParams == 0) {
                m_rowStringParams = new String[m_currentStorageForParams];

                m_rowIntegralParams = new long[m_currentStorageForParams];

                m_rowFloatParams = new double[m_currentStorageForParams];

                m_rowTimestampParams = new Timestamp[m_currentStorageForParams];

                m_rowBytesParams = new byte[m_currentStorageForParams][];

                m_rowStreamParams = new InputStream[m_currentStorageForParams];

                m_rowReaderParams = new ReaderParam[m_currentStorageForParams];

                m_rowJavaTypes = new short[m_currentStorageForParams];

                m_rowStreamRead = new boolean[m_currentStorageForParams];

                m_rowLobIdParams = new LobIdParams[m_currentStorageForParams];

                // Marks each slot unset; left at the default 0, an unset slot would fail the
                // unset-versus-set check in checkRowTypeCompatibility.
                for (int i=0; i<m_rowJavaTypes.length; i++) {
                    m_rowJavaTypes[i] = BATCH_PARAM_TYPE_UNINITIALIZED;
                }
            } else {
                // We are already using the default storage but
                // need to grow it. Save old one first.

                String[] old_jdbc_params = m_rowStringParams;

                long[] old_jll_params = m_rowIntegralParams;

                double[] old_jfloat_params = m_rowFloatParams;

                Timestamp[] old_jts_params = m_rowTimestampParams;

                byte[][] old_jbytes_params = m_rowBytesParams;

                InputStream[] old_jstream_params = m_rowStreamParams;

                ReaderParam[] old_jreader_params = m_rowReaderParams;

                LobIdParams[] old_lob_params = m_rowLobIdParams;

                short[] old_jdbc_types = m_rowJavaTypes;

                boolean[] old_stream_read = m_rowStreamRead;

                m_rowStringParams = new String[m_currentStorageForParams];

                m_rowIntegralParams = new long[m_currentStorageForParams];

                m_rowFloatParams = new double[m_currentStorageForParams];

                m_rowTimestampParams = new Timestamp[m_currentStorageForParams];

                m_rowBytesParams = new byte[m_currentStorageForParams][];

                m_rowStreamParams = new InputStream[m_currentStorageForParams];

                m_rowReaderParams = new ReaderParam[m_currentStorageForParams];

                m_rowLobIdParams = new LobIdParams[m_currentStorageForParams];

                m_rowJavaTypes = new short[m_currentStorageForParams];
                m_rowStreamRead = new boolean[m_currentStorageForParams];

                // Each array is copied up to the old length, so values and types already set keep
                // their slots.
                System.arraycopy(old_jdbc_params, 0, m_rowStringParams, 0, oldStorageForParams);
                System.arraycopy(old_jll_params, 0, m_rowIntegralParams, 0, oldStorageForParams);
                System.arraycopy(old_jfloat_params, 0, m_rowFloatParams, 0, oldStorageForParams);
                System.arraycopy(old_jts_params, 0, m_rowTimestampParams, 0, oldStorageForParams);
                System.arraycopy(old_jbytes_params, 0, m_rowBytesParams, 0, oldStorageForParams);
                System.arraycopy(old_jstream_params, 0, m_rowStreamParams, 0, oldStorageForParams);
                System.arraycopy(old_jreader_params, 0, m_rowReaderParams, 0, oldStorageForParams);
                System.arraycopy(old_lob_params, 0, m_rowLobIdParams, 0, oldStorageForParams);
                System.arraycopy(old_jdbc_types, 0, m_rowJavaTypes, 0, oldStorageForParams);
                System.arraycopy(old_stream_read, 0, m_rowStreamRead, 0, oldStorageForParams);

                // Only the newly added tail is marked unset; copied slots keep their types.
                for (int i=oldStorageForParams; i<m_rowJavaTypes.length; i++) {
                    m_rowJavaTypes[i] = BATCH_PARAM_TYPE_UNINITIALIZED;
                }
            }
        }
    }
        /**
         * Starts an empty batch; the column arrays are sized to the row storage at this moment,
         * which covers every parameter set so far.
         */
        public void clear() {
            m_batchParams = new Object[m_currentStorageForParams];
            m_batchPrimitiveNullParams = new Object[m_currentStorageForParams];
            m_batchJavaTypes = null;
            m_batchSize = 0;
        }

        /**
         * Resets only the type codes: stored values stay in the arrays but every slot reads as
         * unset until set again. Returns early when no parameter has ever been set.
         */
        void clearParameters() {
            if ( m_rowJavaTypes == null ) return; 
            for ( int i =0; i< m_rowJavaTypes.length; i++) {
                m_rowJavaTypes[ i ] =  BATCH_PARAM_TYPE_UNINITIALIZED;
            }
        }
        
        /**
         * Appends the current row to the batch and increments the row count only when every
         * parameter converts; the row itself is left as is for the next row.
         */
        public void addParamRow() throws SQLException {
            // An empty batch is rebuilt from scratch, so the first row of each batch decides the
            // column types.
            if (m_batchSize == 0) {
                clear();
            }

            // The first row defines the column types; every later row is checked against them and,
            // for numeric columns, may trigger array growth before its values are written at index
            // m_batchSize.
            if (m_batchJavaTypes == null) {
                initBatchJavaTypes();
            } else {
                checkRowTypeCompatibility();
                ensureCapacity();
            }

            for (int i = 0; i < m_currentNumParams; i++) {

                try {
                    // Dispatches on the row type: row-only types are converted here (timestamps to
                    // text, streams read), while list columns append and numeric columns write at
                    // index m_batchSize.
                    switch (m_rowJavaTypes[i]) {
                    case BATCH_ROWONLY_PARAM_TYPE_NULL:
                        addNullParam(i);
                        break;
                    case BATCH_ROWONLY_PARAM_TYPE_TIMESTAMP:
                        addStringParam(i, convertTimestampToString(m_rowTimestampParams[i]));
                        break;
                    case BATCH_ROWONLY_PARAM_TYPE_BINARY_STREAM:
                        addBinaryStreamParam(i, m_rowStreamParams[i]);
                        break;
                    case BATCH_ROWONLY_PARAM_TYPE_UNICODE_STREAM:
                        addUnicodeStreamParam(i, m_rowStreamParams[i]);
                        break;
                    case BATCH_ROWONLY_PARAM_TYPE_ASCII_STREAM:
                        addAsciiStreamParam(i, m_rowStreamParams[i]);
                        break;
                    case BATCH_ROWONLY_PARAM_TYPE_CHARACTER_STREAM:
                        addCharStreamParam(i, m_rowReaderParams[i]);
                        break;
                    case BATCH_PARAM_TYPE_BYTES:
                        addBytesParam(i, m_rowBytesParams[i]);
                        break;
                    case BATCH_PARAM_TYPE_FLOAT:
                        addFloatParam(i, m_rowFloatParams[i]);
                        break;
                    // Also reached by slots set through setLob, which store code 5; a row holding
                    // such a slot is rejected with SQLState S1C00.
                    case BATCH_PARAM_TYPE_INDEXBYTABLE:
                        // Indicate that driver is not capable
                        throw new SQLException("Driver not capable", "S1C00");
                    case BATCH_PARAM_TYPE_INTEGRAL:
                        addIntegralParam(i, m_rowIntegralParams[i]);
                        break;
                    case BATCH_PARAM_TYPE_STRING:
                        addStringParam(i, m_rowStringParams[i]);
                        break;
                    // Unset slots add nothing, which keeps them in step with a column type of 0.
                    default:
                        break;
                    }
                } catch (SQLException e) {
                    // Removes the entries already appended by parameters 0 to i-1; numeric columns
                    // need no undo because m_batchSize is not incremented and their slot will be
                    // overwritten.
                    rollbackAddParamRow(i-1);
                    throw e;
                }
            }
            // Incremented only after all parameters succeed, since every add method writes at
            // index m_batchSize.
            m_batchSize++;
        }

        public int size() {
            return m_batchSize;
        }

        /**
         * Returns one entry per parameter; list columns are copied into Object arrays, numeric
         * columns are returned as their backing arrays.
         */
        public Object[] getBatch() {
            Object[] batch = new Object[m_currentNumParams];
            for (int i = 0; i < m_currentNumParams; i++) {
                switch (m_batchJavaTypes[i]) {
                case BATCH_PARAM_TYPE_STRING:  // fall through
                case BATCH_PARAM_TYPE_BYTES:   // fall through
                case BATCH_PARAM_TYPE_NULL:
                    batch[i] = ((List<?>) m_batchParams[i]).toArray();
                    break;
                case BATCH_PARAM_TYPE_INTEGRAL:  // fall through
                case BATCH_PARAM_TYPE_FLOAT:
                    // The array's length is a multiple of the capacity increment and usually
                    // exceeds the row count, so callers must use size() to know how many entries
                    // hold rows.
                    batch[i] = m_batchParams[i];
                    break;
                // Unset columns (type 0) stay null in the result.
                default:
                    break;
                }
            }
            return batch;
        }

        /**
         * Returns the live indicator arrays, with null entries for non-numeric columns; it is null
         * until the first row is added.
         */
        Object[] getBatchPrimitiveNulls() {
            return m_batchPrimitiveNullParams;
        }

        /**
         * Reads m_batchJavaTypes, so at least one row must have been added.
         */
        public short [] getBatchCTypes() {
            short[] batchCTypes = new short[m_currentNumParams] ;

            // ODBC C type codes for each batch parameter
            for (int i = 0; i < m_currentNumParams; i++) {
                switch (m_batchJavaTypes[i]) {
                case BATCH_PARAM_TYPE_STRING:  // fall through
                case BATCH_PARAM_TYPE_NULL :
                    // All-null columns are sent as wide characters. Unset columns stay 0.
                    batchCTypes[i] = OdbcConstants.SQL_C_WCHAR;
                    break;
                case BATCH_PARAM_TYPE_FLOAT:
                    batchCTypes[i] = OdbcConstants.SQL_C_DOUBLE;
                    break;
                case BATCH_PARAM_TYPE_BYTES:
                    batchCTypes[i] = OdbcConstants.SQL_C_BINARY;
                    break;
                case BATCH_PARAM_TYPE_INTEGRAL:  
                    batchCTypes[i] = OdbcConstants.SQL_C_SBIGINT;
                    break;
                default:
                    break;
                }
            }
            return batchCTypes;
        }

        /**
         * A null string is stored as is and is later appended to the column list as a null entry.
         */
        public void setString(int parameterIndex, String stringVal) {
            checkAndGrowParameterStorage(parameterIndex);
            m_rowJavaTypes[parameterIndex] = BATCH_PARAM_TYPE_STRING;
            m_rowStringParams[parameterIndex] = stringVal;
        }

        public void setBoolean(int parameterIndex, String stringVal){
            // Grows storage first, then reads the slot's current type. A slot already integral or
            // float stores 1 or 0 (1.0 or 0.0) and keeps its numeric type. Anything else stores
            // the string.
            checkAndGrowParameterStorage(parameterIndex);
            // Only "0" and "false", ignoring case, count as false; null and any other text, such
            // as "no", count as true.
            boolean boolVal = !("0".equals(stringVal) || "false".equalsIgnoreCase(stringVal));
            switch (m_rowJavaTypes[parameterIndex]) {
            case BATCH_PARAM_TYPE_INTEGRAL: 
                setIntegral(parameterIndex, boolVal ? 1L : 0L);
                break;
            case BATCH_PARAM_TYPE_FLOAT: 
                setFloat(parameterIndex, boolVal ? 1.0 : 0.0);
                break;
            default:
                setString(parameterIndex, stringVal);
           }
        }

        public void setIntegral(int parameterIndex, long integralVal) {
            checkAndGrowParameterStorage(parameterIndex);
            m_rowJavaTypes[parameterIndex] = BATCH_PARAM_TYPE_INTEGRAL;
            m_rowIntegralParams[parameterIndex] = integralVal;
        }

        public void setBytes(int parameterIndex, byte[] bytes) {
            checkAndGrowParameterStorage(parameterIndex);
            m_rowJavaTypes[parameterIndex] = BATCH_PARAM_TYPE_BYTES;
            m_rowBytesParams[parameterIndex] = bytes;
        }

        /**
         * The timestamp is kept as a Timestamp here and turned into text by
         * convertTimestampToString only when the row is added.
         */
        public void setTimestamp(int parameterIndex, Timestamp timestampVal) {
            checkAndGrowParameterStorage(parameterIndex);
            m_rowJavaTypes[parameterIndex] = BATCH_ROWONLY_PARAM_TYPE_TIMESTAMP;
            m_rowTimestampParams[parameterIndex] = timestampVal;
        }

        public void setFloat(int parameterIndex, double floatVal) {
            checkAndGrowParameterStorage(parameterIndex);
            m_rowJavaTypes[parameterIndex] = BATCH_PARAM_TYPE_FLOAT;
            m_rowFloatParams[parameterIndex] = floatVal;
        }

        /**
         * Changes only the type; the slot's old value stays in its array but is ignored while the
         * type is null.
         */
        public void setNull(int parameterIndex) {
            checkAndGrowParameterStorage(parameterIndex);
            m_rowJavaTypes[parameterIndex] = BATCH_ROWONLY_PARAM_TYPE_NULL;
        }

        // sqlDataType: 1 = ASCII stream, 2 = Unicode stream, 3 = binary stream
        public void setInputStream(int parameterIndex, InputStream x, int sqlDataType)
            throws SQLException {

            // Storage grows and the parameter count rises even when the stream type is rejected
            // below; the slot's previous type then stays in place.
            checkAndGrowParameterStorage(parameterIndex);

            switch (sqlDataType) {
            case 3:
                m_rowJavaTypes[parameterIndex] = BATCH_ROWONLY_PARAM_TYPE_BINARY_STREAM;
                break;
            case 2:
                m_rowJavaTypes[parameterIndex] = BATCH_ROWONLY_PARAM_TYPE_UNICODE_STREAM;
                break;
            case 1:
                m_rowJavaTypes[parameterIndex] = BATCH_ROWONLY_PARAM_TYPE_ASCII_STREAM;
                break;
            default:
                throwBatchProcessingException("Invalid stream type.");
            }

            m_rowStreamParams[parameterIndex] = x;
            // Clearing the flag makes the next addParamRow read this new stream.
            m_rowStreamRead[parameterIndex] = false;
        }
 
        /**
         * A length of -1 makes addParamRow read the reader to its end; any other length must be
         * met exactly.
         */
        public void setInputReader(int parameterIndex, Reader reader, long length) throws SQLException {
            checkAndGrowParameterStorage(parameterIndex);

            m_rowJavaTypes[parameterIndex] = BATCH_ROWONLY_PARAM_TYPE_CHARACTER_STREAM;

            ReaderParam param = new ReaderParam();
            param. m_reader = reader;
            param. m_length = length;
            m_rowReaderParams[parameterIndex] = param;
            m_rowStreamRead[parameterIndex] = false;
        }
   
        /**
         * No value is stored; only the type code is set, and addParamRow rejects rows holding it.
         */
        public void setIndexByTable(int parameterIndex, IndexByTableInParameter parameter) {
            checkAndGrowParameterStorage(parameterIndex);
            m_rowJavaTypes[parameterIndex] = BATCH_PARAM_TYPE_INDEXBYTABLE;

        }

        /**
         * Sets code 5, the same code as setIndexByTable, so the row is refused by addParamRow; the
         * LobIdParams record is reused if the slot already has one.
         */
        void setLob(int parameterIndex, int theType, ZensaVikLobBase lob) {
            checkAndGrowParameterStorage(parameterIndex);
            m_rowJavaTypes[parameterIndex] = BATCH_PARAM_TYPE_INDEXBYTABLE;
            LobIdParams lobParm = m_rowLobIdParams[parameterIndex];
            if (lobParm == null) {
                lobParm = new LobIdParams();
                m_rowLobIdParams[parameterIndex] = lobParm;
            } 
            lobParm.theType = theType;
            // The id bytes are taken from the lob now, not when the row is added.
            lobParm.theLobIdFull_p = lob.getLobIdFull_p();
            lobParm.theLob = lob;
        }

        @SuppressWarnings("unchecked")
        private void rollbackAddParamRow(int paramIndexStart) {
            for (int i = paramIndexStart; i >= 0; i--) {
                switch (m_batchJavaTypes[i]) {
                case BATCH_PARAM_TYPE_BYTES:
                case BATCH_PARAM_TYPE_NULL:
                case BATCH_PARAM_TYPE_STRING:
                    ((List<Object>) m_batchParams[i]).remove(m_batchSize);
                    break;
                default:
                    break;
                }
            }
        }

        @SuppressWarnings("unchecked")
        private void initBatchJavaTypes() throws SQLException {
            // Sized to the current parameter count; slots left unset in the first row keep column
            // type 0.
            m_batchJavaTypes = new short[m_currentNumParams] ;
            for (int i = 0; i < m_currentNumParams; i++) m_batchJavaTypes[i] =  0 ;

            for (int i = 0; i < m_currentNumParams; i++) {
                switch (m_rowJavaTypes[i]) {
                case BATCH_ROWONLY_PARAM_TYPE_ASCII_STREAM:
                case BATCH_ROWONLY_PARAM_TYPE_CHARACTER_STREAM: // fall through
                case BATCH_ROWONLY_PARAM_TYPE_TIMESTAMP: // fall through
                case BATCH_PARAM_TYPE_STRING: // fall through
                case BATCH_ROWONLY_PARAM_TYPE_UNICODE_STREAM:
                    // All text sources share one string column, so a later row may supply, say, a
                    // timestamp where the first row had a string.
                    m_batchJavaTypes[i] = BATCH_PARAM_TYPE_STRING;
                    break;
                case BATCH_PARAM_TYPE_FLOAT:
                    m_batchJavaTypes[i] = BATCH_PARAM_TYPE_FLOAT;
                    break;
                case BATCH_PARAM_TYPE_INTEGRAL:
                    m_batchJavaTypes[i] = BATCH_PARAM_TYPE_INTEGRAL;
                    break;
                case BATCH_ROWONLY_PARAM_TYPE_BINARY_STREAM: // fall through
                case BATCH_PARAM_TYPE_BYTES:
                    m_batchJavaTypes[i] = BATCH_PARAM_TYPE_BYTES;
                    break;
                case BATCH_ROWONLY_PARAM_TYPE_NULL:
                    m_batchJavaTypes[i] = BATCH_PARAM_TYPE_NULL;
                    break;
                case BATCH_PARAM_TYPE_INDEXBYTABLE:
                    // Thrown before any storage is allocated for the batch.
                    throw new SQLException("Driver not capable", "S1C00");
                }
            }
            for (int i = 0; i < m_currentNumParams; i++) {
                switch (m_batchJavaTypes[i]) {
                case BATCH_PARAM_TYPE_NULL:
                    // fall through 
                case BATCH_PARAM_TYPE_BYTES:
                    // fall through
                case BATCH_PARAM_TYPE_STRING:
                    // Null columns get a list as well, so a later row can promote them to string
                    // or bytes without moving the nulls already stored.
                    m_batchParams[i] = Collections.synchronizedList(new ArrayList());
                    break;
                case BATCH_PARAM_TYPE_FLOAT:
                    // Numeric columns start with m_capacityIncrement slots; ensureCapacity grows
                    // them as rows are added.
                    m_batchParams[i] = new double[m_capacityIncrement];
                    m_batchPrimitiveNullParams[i] = new long[m_capacityIncrement];
                    break;
                case BATCH_PARAM_TYPE_INTEGRAL:
                    m_batchParams[i] = new long[m_capacityIncrement];
                    m_batchPrimitiveNullParams[i] = new long[m_capacityIncrement];
                    break;
                }
            }
        }

        /**
         * Checks the current row against the column types before anything is added; any mismatch
         * throws with SQLState S1000 and leaves the batch unchanged, apart from a null column
         * promoted earlier in the same loop.
         */
        private void checkRowTypeCompatibility() throws SQLException{
            for (int i = 0; i < m_currentNumParams; i++) {
                // All the rows have to be uniformly assigned parameters in a batch, or each row has
                // to be uniformly left unassigned for any parameter, at least in the current implementation.
                if (i >= m_batchJavaTypes.length) {
                    throwBatchProcessingException("Parameter " + (i + 1) +
                            " has to be set or left unset uniformly in a batch.");
                }
                // Set in every row or unset in every row: a column of type 0 needs an unset slot,
                // and a typed column needs a set one; for example column type 1 with row type -1
                // fails.
                if ((m_batchJavaTypes[i] == 0)
                    != (m_rowJavaTypes[i] == BATCH_PARAM_TYPE_UNINITIALIZED)) {
                    throwBatchProcessingException("Duplicate parameter " + (i + 1) +
                            " has to be set or left unset uniformly in a batch. " +
                            m_batchJavaTypes[i] + " " + m_rowJavaTypes[i]);
                }
                if (m_batchJavaTypes[i] == BATCH_PARAM_TYPE_NULL &&
                    m_rowJavaTypes[i] != BATCH_ROWONLY_PARAM_TYPE_NULL) {
                    // A parameter that was null so far now has a concrete type:
                    // switch the batch type and mark the existing rows as null.
                    switch (m_rowJavaTypes[i]) {
                    case BATCH_PARAM_TYPE_FLOAT:
                        m_batchJavaTypes[i] = BATCH_PARAM_TYPE_FLOAT;
                        break;
                    case BATCH_PARAM_TYPE_INTEGRAL:
                        m_batchJavaTypes[i] = BATCH_PARAM_TYPE_INTEGRAL;
                        break;
                    case BATCH_PARAM_TYPE_STRING: // fall through
                    case BATCH_ROWONLY_PARAM_TYPE_ASCII_STREAM:
                    case BATCH_ROWONLY_PARAM_TYPE_CHARACTER_STREAM: // fall through
                    case BATCH_ROWONLY_PARAM_TYPE_TIMESTAMP: // fall through
                    case BATCH_ROWONLY_PARAM_TYPE_UNICODE_STREAM:
                        m_batchJavaTypes[i] = BATCH_PARAM_TYPE_STRING;
                        break;
                    case BATCH_PARAM_TYPE_BYTES: // fall through
                    case BATCH_ROWONLY_PARAM_TYPE_BINARY_STREAM:
                        m_batchJavaTypes[i] = BATCH_PARAM_TYPE_BYTES;
                        break;
                    }
                    // Rounds the row count down to a multiple of the increment and adds one
                    // increment, matching the length ensureCapacity would have reached: 5 rows
                    // with increment 4 gives 9 - 1 = 8 slots.
                    long br_capacity = m_batchSize + m_capacityIncrement
                        - ((m_batchSize + m_capacityIncrement) % m_capacityIncrement);
                    switch (m_batchJavaTypes[i]) {
                    case BATCH_PARAM_TYPE_FLOAT:
                        m_batchParams[i] = new double[(int) br_capacity];
                        m_batchPrimitiveNullParams[i] = new long[(int) br_capacity];
                        break;
                    case BATCH_PARAM_TYPE_INTEGRAL:
                        m_batchParams[i] = new long[(int) br_capacity];
                        m_batchPrimitiveNullParams[i] = new long[(int) br_capacity];
                        break;
                    }
                    // Every earlier row of a newly numeric column was null, so each gets the -1
                    // indicator; list columns already hold null entries.
                    for (int j = 0; j < m_batchSize; j++) {
                        switch (m_batchJavaTypes[i]) {
                        case BATCH_PARAM_TYPE_INTEGRAL:
                        case BATCH_PARAM_TYPE_FLOAT:
                            ((long[])m_batchPrimitiveNullParams[i])[j] = -1;
                            break;
                        }
                    }
                }

                // A null row value passes for any column type because it has no case here;
                // addNullParam stores it in the column's own form.
                switch (m_rowJavaTypes[i]) {
                case BATCH_ROWONLY_PARAM_TYPE_ASCII_STREAM:
                case BATCH_ROWONLY_PARAM_TYPE_CHARACTER_STREAM: // fall through
                case BATCH_ROWONLY_PARAM_TYPE_TIMESTAMP: // fall through
                case BATCH_PARAM_TYPE_STRING: // fall through
                case BATCH_ROWONLY_PARAM_TYPE_UNICODE_STREAM:
                    if (m_batchJavaTypes[i] != BATCH_PARAM_TYPE_STRING) {
                        throwBatchProcessingException("A parameter set in the current row is not type compatible with the current batch.");
                    }
                    break;
                case BATCH_PARAM_TYPE_FLOAT:
                    if (m_batchJavaTypes[i] != BATCH_PARAM_TYPE_FLOAT) {
                        throwBatchProcessingException("A parameter set in the current row is not type compatible with the current batch.");
                    }
                    break;
                case BATCH_PARAM_TYPE_INTEGRAL:
                    if (m_batchJavaTypes[i] != BATCH_PARAM_TYPE_INTEGRAL) {
                        throwBatchProcessingException("A parameter set in the current row is not type compatible with the current batch.");
                    }
                    break;
                case BATCH_ROWONLY_PARAM_TYPE_BINARY_STREAM: // fall through
                case BATCH_PARAM_TYPE_BYTES:
                    if (m_batchJavaTypes[i] != BATCH_PARAM_TYPE_BYTES) {
                        throwBatchProcessingException("A parameter set in the current row is not type compatible with the current batch.");
                    }
                    break;
                }
	    }
        }

        @SuppressWarnings("unchecked")
        private void addStringParam(int parameterIndex, String stringVal) {
            ((List<String>)m_batchParams[parameterIndex]).add(stringVal);
        }

        @SuppressWarnings("unchecked")
        private void addBytesParam(int parameterIndex, byte[] bytesVal) {
            ((List<byte[]>)m_batchParams[parameterIndex]).add(bytesVal);
        }

        /**
         * The indicator 0 marks the slot as holding a value, overwriting any -1 left by an earlier
         * null.
         */
        private void addIntegralParam(int parameterIndex, long integralVal) {
            ((long[])m_batchParams[parameterIndex])[m_batchSize] = integralVal;
            ((long[])m_batchPrimitiveNullParams[parameterIndex])[m_batchSize] = 0;
        }

        private void addFloatParam(int parameterIndex, double floatVal) {
            ((double[])m_batchParams[parameterIndex])[m_batchSize] = floatVal;
            ((long[])m_batchPrimitiveNullParams[parameterIndex])[m_batchSize] = 0;
        }

        @SuppressWarnings("unchecked")
        private void addNullParam(int parameterIndex) {
            // List columns append a null entry; numeric columns leave the value slot untouched and
            // set the indicator to -1.
            switch (m_batchJavaTypes[parameterIndex]) {
            case BATCH_PARAM_TYPE_STRING: // fall through
            case BATCH_PARAM_TYPE_BYTES: // fall through
            case BATCH_PARAM_TYPE_NULL:
                ((List<Object>)m_batchParams[parameterIndex]).add(null);
                break;
            case BATCH_PARAM_TYPE_FLOAT:
            case BATCH_PARAM_TYPE_INTEGRAL:
                ((long [])m_batchPrimitiveNullParams[parameterIndex])[m_batchSize] = -1;
                break;
            }
        }

        @SuppressWarnings("unchecked")
        private void addBinaryStreamParam(int parameterIndex, InputStream x) throws SQLException {
            byte[] bytes;

            // A null stream becomes a SQL NULL for this row without touching the read flag.
            if (x== null) {
                addNullParam(parameterIndex);
                return;
            }

            // A stream already consumed for an earlier row is not read again; the last value in
            // the column list, which that row stored, is repeated.
            if (m_rowStreamRead[parameterIndex] == false) {
                bytes = getStreamBytes(x);
                m_rowStreamRead[parameterIndex] = true;
            } else {
                int byteListRowIndex = ((List<byte[]>) m_batchParams[ parameterIndex ]).size() - 1;
                bytes = ((List<byte[]>) m_batchParams[ parameterIndex ]).get(byteListRowIndex);
            }
            addBytesParam(parameterIndex, bytes);
        }

        @SuppressWarnings("unchecked")
        private void addAsciiStreamParam(int parameterIndex, InputStream x) throws SQLException {
            String str = null;

            if (x == null) {
                addNullParam(parameterIndex);
                return;
            }

            if (m_rowStreamRead[parameterIndex] == true) {
                int byteListRowIndex = ((List<String>) m_batchParams[ parameterIndex ]).size() - 1;
                addStringParam(parameterIndex, ((List<String>)m_batchParams[ parameterIndex ]).get(byteListRowIndex));
                return;
            }

            // The whole stream is read into memory and decoded as UTF-8.
            byte[] bytes = getStreamBytes(x);
            m_rowStreamRead[parameterIndex] = true;
            try {
                str = new String(bytes, "UTF-8");
                addStringParam(parameterIndex, str);
            } catch (UnsupportedEncodingException e) {
                throwBatchProcessingException(e);
            }
        }

        @SuppressWarnings("unchecked")
        private void addUnicodeStreamParam(int parameterIndex, InputStream x) throws SQLException {
            String str = null;

            if (x == null) {
                addNullParam(parameterIndex);
                return;
            }

            if (m_rowStreamRead[parameterIndex] == true) {
                int byteListRowIndex = ((List<String>) m_batchParams[parameterIndex]).size() - 1;
                addStringParam(parameterIndex, ((List<String>)m_batchParams[parameterIndex]).get(byteListRowIndex));
                return;
            }

            byte[] bytes = getStreamBytes(x);
            m_rowStreamRead[parameterIndex] = true;
            try {
                int len = bytes.length;
                // Drop a trailing odd byte so only whole UTF-16 units are decoded
                if (len%2 != 0) {
                    len--;
                }
                str = new String(bytes, 0, len, "UTF-16BE");
                addStringParam(parameterIndex, str);
            } catch (UnsupportedEncodingException e) {
                throwBatchProcessingException(e);
            }
        }

        @SuppressWarnings("unchecked")
        private void addCharStreamParam(int parameterIndex, ReaderParam param) throws SQLException {
            if (param == null) {
                addNullParam(parameterIndex);
                return;
            }

            if (m_rowStreamRead[parameterIndex] == true) {
                int byteListRowIndex = ((List<String>) m_batchParams[parameterIndex]).size() - 1;
                addStringParam(parameterIndex, ((List<String>)m_batchParams[parameterIndex]).get(byteListRowIndex));
                return;
            }

            // The reader is drained in 4096-character chunks by readCharacterStream.
            if (param.m_length == -1) {  // Read until EOF has been reached
                addStringParam(parameterIndex, readCharacterStream(param.m_reader));
                m_rowStreamRead[parameterIndex] = true;
                return;
            }

            // Reads repeat until all m_length characters arrive or the stream ends; fewer make the
            // check below raise an error. The length is cast to int.
            char[] cbuf = new char[(int)param.m_length];

            int readLength = -1;

            try {
                // A single read may return fewer characters than asked: for length 10, a first
                // read of 6 is followed by a read of up to 4 more at offset 6.
                readLength = param.m_reader.read(cbuf);
                while (readLength >= 0 && readLength < cbuf.length) {
                    int n = param.m_reader.read(cbuf, readLength, cbuf.length - readLength);
                    if (n < 0) {
                        break;
                    }
                    readLength += n;
                }
                // The flag is set before the length check, so a short stream still counts as
                // consumed.
                m_rowStreamRead[parameterIndex] = true;
            } catch (IOException e) {
                throwBatchProcessingException(e);
            }

            // With length 10 and a stream ending after 6 characters the message reports 6; an
            // empty stream reports -1 because the first read returns -1 and the loop never runs.
            if (readLength != param.m_length) {
                throwBatchProcessingException("Expected " + param.m_length + " characters; received only " + readLength);
            }

            addStringParam(parameterIndex, new String(cbuf));
        }

        /**
         * Appends chunks until read returns -1; an empty reader yields an empty string.
         */
        private String readCharacterStream(Reader reader) throws SQLException {
            char buf[] = new char[4096];
            StringBuilder str = new StringBuilder(4096);

            int len = -1;

            try {
                while ((len = reader.read(buf)) != -1) {
                    str.append(buf, 0, len);
                }
            } catch (IOException e) {
                throwBatchProcessingException(e);
            }

            return str.toString();
        }

        /**
         * Grows numeric columns one row before they fill: with increment 4, arrays of 4 grow to 8
         * when m_batchSize is 3 and to 12 when it is 7, before the row at that index is written.
         */
        private void ensureCapacity() {
            if ((m_batchSize + 1) % m_capacityIncrement != 0) {
                return;
            }
            for (int i = 0; i < m_currentNumParams; i++) {
                switch (m_batchJavaTypes[i]){
                case BATCH_PARAM_TYPE_INTEGRAL:
                    m_batchParams[i] = reallocateLongArray((long[])m_batchParams[i]);
                    m_batchPrimitiveNullParams[i] = reallocateJpointerArray((long[])m_batchPrimitiveNullParams[i]);
                    break;
                case BATCH_PARAM_TYPE_FLOAT:
                    m_batchParams[i] = reallocateDoubleArray((double[])m_batchParams[i]);
                    m_batchPrimitiveNullParams[i] = reallocateJpointerArray((long[])m_batchPrimitiveNullParams[i]);
                    break;
                default:  break;
                }
            }
        }

        /**
         * Grows an indicator array by m_capacityIncrement, keeping its contents; new slots start
         * at 0.
         */
        private long[] reallocateJpointerArray(long[] longs) {
            long longs_new[] = new long[longs.length + m_capacityIncrement];
            System.arraycopy(longs, 0, longs_new, 0, longs.length);
            return longs_new;
        }

        private long[] reallocateLongArray(long[] longs) {
            long longs_new[] = new long[longs.length + m_capacityIncrement];
            System.arraycopy(longs, 0, longs_new, 0, longs.length);
            return longs_new;
        }

        private int[] reallocateIntArray(int[] ints) {
            int ints_new[] = new int[ints.length + m_capacityIncrement];
            System.arraycopy(ints, 0, ints_new, 0, ints.length);
            return ints_new;
        }

        private byte[] reallocateByteArray(byte[] bytes) {
            byte new_bytes[] = new byte[bytes.length + m_capacityIncrement];
            System.arraycopy(bytes, 0, new_bytes, 0, bytes.length);
            return new_bytes;
        }

        private double[] reallocateDoubleArray(double[] floats) {
            double floats_new[] = new double[floats.length + m_capacityIncrement];
            System.arraycopy(floats, 0, floats_new, 0, floats.length);
            return floats_new;
        }

        /**
         * Reads one byte at a time into a buffer that starts at m_capacityIncrement and grows by
         * that step when full: with increment 4 and 10 bytes the buffer goes 4, 8, 12 and ends
         * holding 10.
         */
        private byte[] getStreamBytes (InputStream x) throws SQLException {
            byte[] new_bytes = new byte[m_capacityIncrement];

            byte[] bytes = new_bytes;
            int n = 0;
            int bval = -1;

            do {
                try {
                    bval = x.read();
                } catch (IOException e) {
                    throwBatchProcessingException(e);
                }
                if (bval != -1) {
                    bytes[n++] = (byte) bval;
                    if (n == bytes.length) {
                        bytes = reallocateByteArray(bytes);
                    }
                }
            } while (bval != -1);

            // The result is trimmed to the bytes actually read; an empty stream gives a
            // zero-length array.
            new_bytes = new byte[n];

            System.arraycopy(bytes, 0, new_bytes, 0, n);

            return new_bytes;
        }

        /**
         * Wraps the message with SQLState S1000.
         */
        private void throwBatchProcessingException(String msg) throws SQLException {
            throw new SQLException("An error occured while processing the batch: " + msg, "S1000");
        }

        /**
         * The new exception takes the cause's message and stack trace, with SQLState S1000.
         */
        private void throwBatchProcessingException(Exception e) throws SQLException {
            SQLException sqle = new SQLException("An error occured while processing the batch: " + e.getMessage(), "S1000");
            sqle.setStackTrace(e.getStackTrace());
            throw sqle;
        }

        /**
         * Reader and declared character count of one slot; -1 means read to the end.
         */
        private static class ReaderParam {
            Reader m_reader;
            long m_length;
        }
 
        // Formats a timestamp as a date string followed by nine fractional digits
        String convertTimestampToString(Timestamp x) {
            // Clearing first drops fields left from the previous call before the instant is set.
            m_calendar.clear();
            m_calendar.setTimeInMillis(x.getTime());

            StringBuffer sb = new StringBuffer(64);
      
            // Era 0 of a Gregorian calendar is BC, and the formatted date alone does not show it.
            if (m_calendar.get(Calendar.ERA) == 0) {
                sb.append("-"); // Add BC sign
            }
            sb.append(m_simpleDateFormat.format(m_calendar.getTime()));
            sb.append(".");
            // The nanoseconds are written right to left with leading zeros: 1500 becomes
            // "000001500".
            char[] nanos = new char[9];
            int x_nanos = x.getNanos();
            for (int i = nanos.length - 1; i>=0; i--) {
                nanos[i] = (char) ((x_nanos % 10) + '0');
                x_nanos /= 10;
            }
            sb.append(nanos);
            return sb.toString();
        }
    }
