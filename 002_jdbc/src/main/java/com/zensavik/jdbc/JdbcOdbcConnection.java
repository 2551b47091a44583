package com.zensavik.jdbc;

import java.lang.ref.WeakReference;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.ClientInfoStatus;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLPermission;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * The connection object.
 */
public class JdbcOdbcConnection extends JdbcOdbcObject implements
        ZensaVikConnectionInternal {

    /* constants for connection object */
    private final static int CONNECTION_OPEN = 1;
    private final static int CONNECTION_CLOSING = 2;
    private final static int CONNECTION_CLOSED = 4;

    private final Object connectionStateLock = new Object();

    private Integer connectionState = CONNECTION_CLOSED;

    // Instance of warning object.
    private SQLWarning lastWarning;

    // A registry of all statements on this connection.
    private Map statements;

    // The reference manager.
    private final ReferenceManager referenceManager;

    private String myUrl, myDsn;

    // Registered client failover listeners (held as weak references).
    private ArrayList failoverListeners = new ArrayList();

    private static final HashMap hdbcConnectionMap = new HashMap();

    private Properties properties;

    private long hEnv, hDbc;

    // Is client server or direct connection
    private boolean isCSConn;

    // Cached network timeout setting in milliseconds.
    private int networkTimeout;

    private JdbcOdbc odbcApi;

    private boolean extendedTimestampEnabled;

    // Instance of type map.
    private Map typeMap;

    // timezone
    protected TimeZone tz = null;

    // offset from timezone
    protected int tzOffset = 0;

    private boolean autoCommitState;

    private static final boolean commitInvalidConnectionFlag = Boolean
            .getBoolean("com.zensavik.jdbc.unittest.commitInvalidConnectionFlag");

    // Connection is set to oracle and jdbc specific.
    private final static String JDBC_SPECIFIC_CONNECTION_PREFIX = "ConnectionCharacterSet=AL32UTF8;TT_SPCL_CONN_FLAG=8;";

    // Database character set and char set properties.
    private String databaseCharacterSet;

    private boolean zensaVikLegacyCharacterSetFlag;

    private int databaseCharacterSetSize;

    // Flag to control option to return row count of batch executions when
    // in auto-commit mode:
    // false: return row count of last execution in batch (default, consistent
    // with JDBC spec)
    // true: return row count total for batch.
    private static final boolean TT_SQL_ROWCOUNT_BATCH_TOTAL = Boolean
            .getBoolean("com.zensavik.jdbc.internal.preparedStatement.executeBatch.returnRowCountTotal");

    // Default LOB prefetch size.
    private int lobPrefetchSize;

    // References of LOB's created in this connection
    private Map<ZensaVikLobBase, BasicPhantomReference> lobs;

    // Internal property to set the stream buffer size for
    // non-streams-based operations. The default size is 128k.
    private static final String LOB_STREAMBUF_SIZE = "com.zensavik.jdbc.internal.lob.streambufsize";

    private static final int LOB_STREAMBUF_SIZE_DEFAULT = 128 * 1024;

    private int lobStreamBufSize;

    private boolean serverLittleEndianFlag;

    // Turn off the extended timestamp. Defaults to enabled.
    private static final boolean DISABLE_EXTENDED_TIMESTAMP = Boolean
            .getBoolean("com.zensavik.jdbc.internasl.disable_extended_timestamp");

    private static final boolean THROW_WARNING_ON_COMMIT_FLAG = Boolean
            .getBoolean("com.zensavik.jdbc.internal.connection.commit.throwwarning.for.sqlstate.S1000.errorcode.8170");
    
    // Flag signifying graceful transaction rollback is mandatory 
    // during detection / handling of client failover event. 
    private boolean rollbackRequiredOnFailoverFlag;

    private synchronized boolean isRollbackRequiredOnFailoverFlag() {
        return rollbackRequiredOnFailoverFlag;
    }

    // Flag signifying that a select or transactional statement
    // can not re-connect after failure/failover - set only in a client/server
    // connection.
    private boolean noReconnectOnFailverFlag;

    // Returns noReconnectOnFailverFlag
    private synchronized boolean isNoReconnectOnFailverFlag() {
        return noReconnectOnFailverFlag;
    }

    public JdbcOdbcConnection() {

        if (Logger.isTracingOn())
            Logger.logln("*JdbcOdbcConnection.constructor");

        odbcApi = null;
        tz = TimeZone.getDefault();
        tzOffset = tz.getRawOffset();

        resetConnAttrs();

        referenceManager = ReferenceManager.getInstance();
    }

    /**
     * Finalizes/closes this object.
     */
    protected void finalize() {
        if (Logger.isTracingOn())
            Logger.logln("*Connection.finalize(): " + this);
        try {
            if (!isClosed())
                close();
        } catch (Exception e) {
            // ignore
        }

    }

    /** see JDBC spec */
    public synchronized Statement createStatement() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*JdbcOdbcConnection.createStatement()");
        Statement s = null;

        validateConnectionInternal();
        clearWarningsInternal();

        s = new JdbcOdbcStatement(this);
        if (((JdbcOdbcStatement) s).getWarnings() != null) {
            setWarning(((JdbcOdbcStatement) s).getWarnings());
        }

        registerStatement((JdbcOdbcStatement) s);

        return s;
    }

    /** see JDBC spec */
    public synchronized PreparedStatement prepareStatement(String sql)
            throws SQLException {

        PreparedStatement p = null;

        if (Logger.isTracingOn())
            Logger.logln("*Connection.prepareStatement("
                    + JdbcOdbc.getPwdMaskedString(sql) + ")");
        validateArgNotNull(sql);
        validateConnectionInternal();
        clearWarningsInternal();

        p = new JdbcOdbcPreparedStatement(this, sql);
        if (((JdbcOdbcPreparedStatement) p).getWarnings() != null) {
            setWarning(((JdbcOdbcPreparedStatement) p).getWarnings());
        }

        registerStatement((JdbcOdbcStatement) p);

        return p;
    }

    /** see JDBC spec */

    public synchronized CallableStatement prepareCall(String sql)
            throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.prepareCall("
                    + JdbcOdbc.getPwdMaskedString(sql) + ")");
        CallableStatement cs;

        validateArgNotNull(sql);
        validateConnectionInternal();
        clearWarningsInternal();

        cs = new JdbcOdbcCallableStatement(this, sql);
        if (((JdbcOdbcCallableStatement) cs).getWarnings() != null) {
            setWarning(((JdbcOdbcCallableStatement) cs).getWarnings());
        }

        registerStatement((JdbcOdbcStatement) cs);

        return cs;
    }

    /** see JDBC spec */

    public synchronized String nativeSQL(String sql) throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.nativeSQL("
                    + JdbcOdbc.getPwdMaskedString(sql) + ")");
        String ret = "";

        validateArgNotNull(sql);
        validateConnectionInternal();
        clearWarningsInternal();

        // May post warning
        try {
            ret = odbcApi.SQLNativeSql(hDbc, sql);
        } catch (SQLWarning e) {
            setWarning(e);
        }
        return ret;
    }

    /** see JDBC spec */

    public synchronized void setAutoCommit(boolean autoCommit)
            throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.setAutoCommit(" + autoCommit
                    + "), force a commit");

        validateConnectionInternal();
        clearWarningsInternal();

        if (getAutoCommit() != autoCommit) {
            int i;
            if ((getAutoCommit() == true) && (autoCommit == false)) {
                // is changing from autocommitted to non autocommitted
                if (IsInActiveTransaction())
                    commit();
                i = 0;
            } else {
                i = 1;
            }

            setConnectOption(OdbcConstants.SQL_AUTOCOMMIT, i);
            this.autoCommitState = autoCommit;
        }
    }

    /** see JDBC spec */

    public synchronized boolean getAutoCommit() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.getAutoCommit()");

        validateConnectionInternal();
        clearWarningsInternal();

        // For efficiency use cached state
        return autoCommitState;
    }

    /** see JDBC spec */

    public synchronized void commit() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.commit()");

        validateConnectionInternal();
        clearWarningsInternal();

        // May post warning
        try {
            odbcApi.SQLTransact(hEnv, hDbc, OdbcConstants.SQL_COMMIT);
        }
        catch (SQLWarning e) {
            if (THROW_WARNING_ON_COMMIT_FLAG && e.getErrorCode() == 8170
                    && e.getSQLState().equals("S1000")) {
                throw e;
            } else {
                setWarning(e);
            }
        }

    }

    /** see JDBC spec */

    public synchronized void rollback() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.rollback()");
        validateConnectionInternal();
        clearWarningsInternal();

        // May post warning
        try {
            odbcApi.SQLTransact(hEnv, hDbc, OdbcConstants.SQL_ROLLBACK);
        }
        catch (SQLWarning e) {
            setWarning(e);
        }
    }

    /** see JDBC spec */
    public synchronized void close() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.close()");
        if (isClosed())

            return;
        clearWarningsInternal();

        releaseResources(false);
    }

    /** Comon code for closing or aborting a connection */
    private synchronized void releaseResources(boolean aborting)
            throws SQLException {

        // If rollback was required due to failover, only then, 
        // perform graceful termination!
        boolean isGraceful = true;
        if (isRollbackRequiredOnFailoverFlag()) {
            try {
                getConnectOption(OdbcConstants.TT_XACT_REQUIRES_FAILOVER_ROLLBACK);
            } catch (SQLException sqle) {
                if (isRollbackRequiredOnFailover(sqle)) {
                    if (Logger.isTracingOn()) {
                        Logger.logln("RollbackRequiredOnFailover: "
                                + isRollbackRequiredOnFailoverFlag()
                                + ", rolling back");
                    }
                    rollback();
                    isGraceful = false;
                }
            } 
        }
        
        if (isNoReconnectOnFailverFlag()) {
            try {
                // See if getting an attribute again throws a
                // failover exception. We want to skip the commit and drop
                // statements
                // in the finally() below
                getConnectOption(OdbcConstants.TT_NO_RECONNECT_ON_FAILOVER);
            } catch (SQLException sqle) {
                if (hasFailOverOccurred(sqle)) {
                    if (Logger.isTracingOn()) {
                        Logger
                                .logln("isNoReconnectOnFailverFlag: "
                                        + isNoReconnectOnFailverFlag()
                                        + ", skipping connection rollback/commit");
                    }
                    isGraceful = false;
                }
            } 
        }
        // Clear any stale references due to application errors.
        getReferenceManager().reap();

        try {

            // LOBs must be closed before closing all the statements as close on
            // a sql_clob
            // will free any locators and therfore the cache has to be flushed
            // out.
            freeAllLobs(false);

            // Close all open JDBC Statements
            closeAllStatements(false);

            // There should not be any active transaction at the time of
            // abandonment. In case there is no action taken at
            // the time of abandonment, rollback any active transaction.
            try {
                if (isGraceful && IsInActiveTransaction()) {
                    if (getAutoCommit()) {
                        // Is transaction is in an active state, commit.

                        try {
                            if (isDataStoreValid() || commitInvalidConnectionFlag) {
                                commit();
                            }
                        } catch (SQLException se) {
                            // It is possible that the commit failed but the
                            // connection was just closed in the same time by
                            // some other thread.
                            // So, in case the connection was closed, then
                            // don't worry about the exceptions here.
                            if (aborting) {
                                if (connectionState == CONNECTION_CLOSED) {
                                    return;
                                }
                            } // aborting.
                            else {
                                if (isClosed()) {
                                    return;
                                }
                            }
                            // We tried to commit but got an exception, and the
                            // connection is
                            // still open. We can't do much about the exception
                            // but we really
                            // should try to rollback the data anyway and free
                            // resources.
                            handleCloseFailures(se, true);
                        }
                    } else {
                        try {
                            rollback();
                        } catch (SQLException ire) {
                            if (!isConnectionBroken(ire)) {
                                throw ire;
                            }
                        }
                    }
                }

            } catch (SQLException e) {
                // If the connection was already gone, for e.g. db killed, then
                // ignore
                // any exceptions and proceed.
                handleCloseFailures(e);

            }

            // Cleanup leaked references/resources. Some of the application
            // code above could have failed or application may have
            // forgotten to close some of the resources. Call reaper to
            // cleanup refrences forgotton by application.
            int objsReaped = getReferenceManager().cleanup();
            if (objsReaped > 0) {
                setWarning(new SQLWarning("Reclaimed " + objsReaped
                        + " objects at close time", "S1000"));
            }

            if (aborting) {
                if (connectionState == CONNECTION_CLOSED) {
                    return;
                }
            } // aborting.
            else {
                if (isClosed()) {
                    return;
                }
            }

        } catch (SQLWarning w) {
            setWarning(w);
        } catch (SQLException ee) {
            handleCloseFailures(ee);
        } finally {
            // Clear the connection state to indicate that a close has been
            // issued.
            setConnectionState(CONNECTION_CLOSING);

            // Disconnect from the DataSource.
            // Free the ODBC connection object.
            // Free the environment handle.
            SQLException closeExceptions = null;
            try {
                disconnectOdbcConnection(hDbc);
            } catch (SQLException e) {
                // Ignore if the connection is already broken.
                if (!isConnectionBroken(e)) {
                    closeExceptions = e;
                }
            }

            try {
                odbcApi.SQLFreeConnect(hDbc);
            } catch (SQLException e) {
                // Ignore if the connection is already broken.
                if (!isConnectionBroken(e)) {
                    if (closeExceptions == null)
                        closeExceptions = e;
                    else
                        closeExceptions.setNextException(e);
                }

            }
            // Free up env handle
            try {
                odbcApi.SQLFreeEnv(hEnv);
            } catch (SQLException e) {
                if (closeExceptions == null)
                    closeExceptions = e;
                else
                    closeExceptions.setNextException(e);

            }

            synchronized (hdbcConnectionMap) {
                if (hdbcConnectionMap.get(new Long(hDbc)) == this) {
                    hdbcConnectionMap.remove(new Long(hDbc));
                }
            }

            // Reset the state of this object, so it can be reused if
            // necessary.
            resetConnAttrs();
            if (closeExceptions != null) {
                Logger.log(closeExceptions);
                throw closeExceptions;
            }
        }
    }

    // See if the connection is a fail-over one,
    // ROLLBACK_REQUIRED_ON_FAILOVER attr is set (non-zero) &&
    // SQL State = 08006
    // && error = 30105 , which indicates CONNECTION WAS RESTORED SUCCESSFULLY
    // BUT YOU MUST ROLLBACK AT THIS POINT.
    private boolean isRollbackRequiredOnFailover(SQLException sqle) {
        if (!isRollbackRequiredOnFailoverFlag()) {
            return false;
        }

        for (SQLException ex = sqle; ex != null; ex = ex.getNextException()) {
            String sqlState = ex.getSQLState();
            int errorCode = ex.getErrorCode();

            if (sqlState.equals("08006") && errorCode == 30105) {
                return true;
            }
        }
        return false;
    }

    // Any one of the exceptions thrown has caused the transaction boundary
    // to get changed to an autocommit transaction on a fail-over. The
    // transaction
    // does not need to be rolled back.
    private boolean hasFailOverOccurred(SQLException sqle) {
        for (SQLException ex = sqle; ex != null; ex = ex.getNextException()) {
            String sqlState = ex.getSQLState();
            int errorCode = ex.getErrorCode();

            if (sqlState.equals("S1000") && errorCode == 47137) {
                return true;
            }
        }
        return false;
    }

    private void handleCloseFailures(SQLException sqle, boolean doRollback)
            throws SQLException {
        if (isRollbackRequiredOnFailover(sqle)) {
            rollback();
        } else if (isNoReconnectOnFailverFlag() && hasFailOverOccurred(sqle)) {
            return;

        }

        else {
            if (!isConnectionBroken(sqle)) {
                if (doRollback) {
                    // We notice that we could not commit the
                    // transactions if any, and the driver is unable to
                    // figure out if the connection is still open as well,
                    // rollback this connection. Although, the connection
                    // is most likely broken at this point.
                    rollback();
                }
            }
            throw sqle;
        }

    }

    private void handleCloseFailures(SQLException sqle) throws SQLException {
        handleCloseFailures(sqle, false);
    }

    /** see JDBC spec */
    public boolean isClosed() throws SQLException {
        if (Logger.isTracingOn())
            Logger.logln("*Connection.isClosed()");

        boolean ret = true;
        synchronized (connectionStateLock) {
            ret = connectionState == CONNECTION_OPEN ? false : true;
        }
        return ret;
    }

    /** see JDBC spec */

    public synchronized DatabaseMetaData getMetaData() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.getMetaData()");

        DatabaseMetaData d = null;

        validateConnectionInternal();
        clearWarningsInternal();

        d = new JdbcOdbcDatabaseMetaData(this);

        return d;
    }

    /** see JDBC spec */

    public synchronized void setReadOnly(boolean readOnly) throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.setReadOnly(" + readOnly + ")");

        validateConnectionInternal();
        clearWarningsInternal();

        int i = 1;
        if (readOnly)
            i = 1;
        else
            i = 0;

        try {
            setConnectOption(OdbcConstants.SQL_ACCESS_MODE, i);
        } catch (SQLException e) {

            // Ignore the exception but trace it.
            Logger.logln("*Connection.setReadOnly: Exception ignored");
            Logger.log(e);
        }
    }

    /** see JDBC spec */

    public synchronized boolean isReadOnly() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.isReadOnly()");

        validateConnectionInternal();
        clearWarningsInternal();

        int i = getConnectOption(OdbcConstants.SQL_ACCESS_MODE);
        if (i == 1)
            return true;
        else
            return false;
    }

    /** see JDBC spec */

    public synchronized void setCatalog(String catalog) throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.setCatalog(" + catalog + ")");
        // Not support. Do nothing.

        validateConnectionInternal();
        clearWarningsInternal();

    }

    /** see JDBC spec */

    public synchronized String getCatalog() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.getCatalog()");
        // Not support. Return null.

        validateConnectionInternal();
        clearWarningsInternal();

        return null;
    }

    /** see JDBC spec */

    public synchronized void setTransactionIsolation(int level)
            throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.setTransactionIsolation(" + level + ")");

        validateConnectionInternal();
        clearWarningsInternal();

        int i, attr = 108;

        switch (level) {
        case Connection.TRANSACTION_NONE:
            throw new SQLException("Driver not capable", "S1C00");
        case Connection.TRANSACTION_READ_UNCOMMITTED:
            i = 1;
            break;
        case Connection.TRANSACTION_READ_COMMITTED:
            i = 2;
            break;
        case Connection.TRANSACTION_REPEATABLE_READ:
            i = 4;
            break;
        case Connection.TRANSACTION_SERIALIZABLE:
            i = 8;
            break;
        default:
            i = level; // TT specific level
            break;
        }

        setConnectOption((short) attr, i);
    }

    /** see JDBC spec */

    public synchronized int getTransactionIsolation() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.getTransactionIsolation()");
        int i, ok;

        validateConnectionInternal();
        clearWarningsInternal();

        i = getConnectOption(OdbcConstants.SQL_TXN_ISOLATION);
        switch (i) {
        case 1:
            ok = Connection.TRANSACTION_READ_UNCOMMITTED;
            break;
        case 2:
            ok = Connection.TRANSACTION_READ_COMMITTED;
            break;
        case 4:
            ok = Connection.TRANSACTION_REPEATABLE_READ;
            break;
        case 8:
            ok = Connection.TRANSACTION_SERIALIZABLE;
            break;
        default:
            ok = i; // TT specific level
            break;
        }

        return ok;
    }

    /** see JDBC spec */

    public synchronized SQLWarning getWarnings() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.getWarnings()");

        validateConnectionInternal();

        return (lastWarning);
    }

    /** see JDBC spec */

    public synchronized void clearWarnings() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.clearWarnings()");

        validateConnectionInternal();
        clearWarningsInternal();
    }

    /** see JDBC spec */
    public synchronized Statement createStatement(int resultSetType,
            int resultSetConcurrency) throws SQLException {
        List l = validateResultSetType(resultSetType, resultSetConcurrency,
                ResultSet.CLOSE_CURSORS_AT_COMMIT);
        Statement s = createStatement();
        if (l != null) {
            SQLWarning w;
            for (Iterator itr = l.iterator(); itr.hasNext();) {
                w = (SQLWarning) itr.next();
                setWarning(w);
            }
        }
        return s;
    }

    /** see JDBC spec */

    public synchronized PreparedStatement prepareStatement(String sql,
            int resultSetType, int resultSetConcurrency) throws SQLException {
        List l = validateResultSetType(resultSetType, resultSetConcurrency,
                ResultSet.CLOSE_CURSORS_AT_COMMIT);
        PreparedStatement p = prepareStatement(sql);
        if (l != null) {
            SQLWarning w;
            for (Iterator itr = l.iterator(); itr.hasNext();) {
                w = (SQLWarning) itr.next();
                setWarning(w);
            }
        }
        return p;
    }

    /** see JDBC spec */

    public synchronized CallableStatement prepareCall(String sql,
            int resultSetType, int resultSetConcurrency) throws SQLException {
        List l = validateResultSetType(resultSetType, resultSetConcurrency,
                ResultSet.CLOSE_CURSORS_AT_COMMIT);
        CallableStatement c = prepareCall(sql);
        if (l != null) {
            SQLWarning w;
            for (Iterator itr = l.iterator(); itr.hasNext();) {
                w = (SQLWarning) itr.next();
                setWarning(w);
            }
        }
        return c;
    }

    /** see JDBC spec */

    public synchronized Map getTypeMap() throws SQLException {

        validateConnectionInternal();
        clearWarningsInternal();

        if (typeMap != null) {
            return typeMap;
        }
        return new HashMap();
    }

    /** see JDBC spec */

    public synchronized void setTypeMap(Map map) throws SQLException {

        validateConnectionInternal();
        clearWarningsInternal();

        typeMap = map;
    }

    /** see JDBC spec */

    public void setHoldability(int holdability) throws SQLException {

        validateConnectionInternal();
        clearWarningsInternal();

        if (holdability != ResultSet.CLOSE_CURSORS_AT_COMMIT) {
            throw new SQLException("Driver not capable", "S1C00");
        }
    }

    /** see JDBC spec */

    public int getHoldability() throws SQLException {

        validateConnectionInternal();
        clearWarningsInternal();

        return ResultSet.CLOSE_CURSORS_AT_COMMIT;
    }

    /** see JDBC spec */

    public Savepoint setSavepoint() throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /** see JDBC spec */

    public Savepoint setSavepoint(String name) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /** see JDBC spec */

    public void rollback(Savepoint savepoint) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /** see JDBC spec */

    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /** see JDBC spec */

    public synchronized Statement createStatement(int resultSetType,
            int resultSetConcurrency, int resultSetHoldability)
            throws SQLException {
        List l = validateResultSetType(resultSetType, resultSetConcurrency,
                resultSetHoldability);
        Statement s = createStatement();
        if (l != null) {
            SQLWarning w;
            for (Iterator itr = l.iterator(); itr.hasNext();) {
                w = (SQLWarning) itr.next();
                setWarning(w);
            }
        }
        return s;
    }

    /** see JDBC spec */

    public synchronized PreparedStatement prepareStatement(String sql,
            int resultSetType, int resultSetConcurrency, int resultSetHoldability)
            throws SQLException {
        List l = validateResultSetType(resultSetType, resultSetConcurrency,
                resultSetHoldability);
        PreparedStatement p = prepareStatement(sql);
        if (l != null) {
            SQLWarning w;
            for (Iterator itr = l.iterator(); itr.hasNext();) {
                w = (SQLWarning) itr.next();
                setWarning(w);
            }
        }
        return p;
    }

    /** see JDBC spec */

    public synchronized CallableStatement prepareCall(String sql,
            int resultSetType, int resultSetConcurrency, int resultSetHoldability)
            throws SQLException {
        List l = validateResultSetType(resultSetType, resultSetConcurrency,
                resultSetHoldability);
        CallableStatement c = prepareCall(sql);
        if (l != null) {
            SQLWarning w;
            for (Iterator itr = l.iterator(); itr.hasNext();) {
                w = (SQLWarning) itr.next();
                setWarning(w);
            }
        }
        return c;
    }

    /** see JDBC spec */

    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
            throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /** see JDBC spec */

    public PreparedStatement prepareStatement(String sql, int columnIndexes[])
            throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /** see JDBC spec */

    public PreparedStatement prepareStatement(String sql, String columnNames[])
            throws SQLException {
        throw new SQLException("Driver not capable", "S1C00");
    }

    /**
     * Get Environment Handle.
     * 
     * @return Environment Handle.
     */
    public synchronized long getHENV() {
        return hEnv;
    }

    /**
     * Get Connection Handle.
     * 
     * @return Connection Handle.
     */
    public long getHDBC() {
        return hDbc;
    }

    public String getURL() {
        return myUrl;
    }

    public String getDSN() {
        return myDsn;
    }

    public JdbcOdbcConnection getRealConnection() {
        return this;
    }

    /* methods below are TT specific */

    public synchronized void validateConnection() throws SQLException {
        validateConnectionInternal();
    }

    /**
     * Set TT_ATTR_PREFETCH_CLOSE property
     * 
     * @param enable
     *            true enable, false disable
     */
    public synchronized void setTtPrefetchClose(boolean enable)
            throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.setTtPrefetchClose(" + enable + ")");

        int i = enable ? 1 : 0;

        setConnectOption(OdbcConstants.TT_PREFETCH_CLOSE, i);
    }

    /**
     * Get TT_ATTR_PREFETCH_CLOSE property
     */
    public synchronized boolean getTtPrefetchClose() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.getTtPrefetchClose()");

        int i = getConnectOption(OdbcConstants.TT_PREFETCH_CLOSE);
        if (i == 1)
            return true;
        else
            return false;
    }

    /**
     * Set TT_ATTR_PREFETCH_COUNT property
     * 
     * @param count
     *            number of rows to prefetch
     */
    public synchronized void setTtPrefetchCount(int count) throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.setTtPrefetchCount(" + count + ")");

        if (count < 0) {
            throw new SQLException("Invalid argument value", "S1009");
        }

        setConnectOption(OdbcConstants.TT_PREFETCH_COUNT, count);
    }

    /**
     * Get TT_ATTR_PREFETCH_COUNT property
     */

    public synchronized int getTtPrefetchCount() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.getTtPrefetchCount()");

        return getConnectOption(OdbcConstants.TT_PREFETCH_COUNT);
    }

    /**
     * Set TT_ATTR_GRID_LOCAL_ONLY_INSERT property
     * 
     * @param enable
     *            true enable, false disable
     */
    public synchronized void setTtGridLocalOnlyInsert(boolean enable)
            throws SQLException {
        if (Logger.isTracingOn())
            Logger.logln("*Connection.setTtGridLocalOnlyInsert(" + enable + ")");
        validateConnectionInternal();
        clearWarningsInternal();

        int i = enable ? 1 : 0;

        setConnectOption(OdbcConstants.TT_GRID_LOCALONLY_INSERT, i);
    }

    /**
     * Get TT_ATTR_GRID_LOCAL_ONLY_INSERT property.
     */
    public synchronized boolean isGridLocalOnlyInsert() throws SQLException {
        if (Logger.isTracingOn())
            Logger.logln("*Connection.isGridLocalOnlyInsert()");
        validateConnectionInternal();
        clearWarningsInternal();

        int i = getConnectOption(OdbcConstants.TT_GRID_LOCALONLY_INSERT);
        if (i == 1)
            return true;
        else
            return false;
    }

    // Set the observer on the underlying ODBC layer
    void setObserver(ObservableConnection observer) {
        odbcApi.setObserver(observer);
    }

    public boolean isCSConn() throws SQLException {
        return isCSConn;
    }

    public Properties getProperties() {
        return properties;
    }

    TimeZone getTimeZone() {
        return tz;
    }

    int getRawTZOffset() {
        return tzOffset;
    }

    /**
     * Connect to a specified DataSource with the specified parameters.
     */
    synchronized void connect(String url, Properties properties,
            int loginTimeout) throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*JdbcOdbcConnection.connect("
                    + JdbcOdbc.getPwdMaskedString(url) + ")");

        if (!isClosed())
            close();

        String user, password, oraclePassword, xaConn, connectionString;
        myUrl = url;

        isCSConn = ZensaVikDriverBase.isCSConnection(myUrl);
        if (properties != null)
            this.properties = properties;

        // initialize odbcapi handle
        if (odbcApi == null) {

            try {
                if (isCSConn) {
                    // CS
                    odbcApi = new JdbcOdbcClient(isDebug);
                } else {
                    // DR
                    odbcApi = new JdbcOdbcDirect(isDebug);
                }

            } catch (Exception e) {
                // Unable to load JNI shared library.
                Logger
                        .logln("*JdbcOdbcConnection.connect: Unable to load "
                                + "JNI shared library");
                Logger.log(e);
                throw new SQLException(e.getMessage());
            }
        }

        // Allocate environment handle.
        hEnv = odbcApi.SQLAllocEnv();

        // Allocate a connection handle.
        try {
            hDbc = odbcApi.SQLAllocConnect(hEnv);
        } catch (SQLException e) {
            odbcApi.SQLFreeEnv(hEnv);
            throw e;
        }

        // Set thie timeout
        try {
            if (loginTimeout > 0)
                setLoginTimeout(loginTimeout);
        } catch (SQLException e) {
            odbcApi.SQLFreeConnect(hDbc);
            odbcApi.SQLFreeEnv(hEnv);
            throw e;
        }

        // Connect to the DataSource. If no username or password, uses blanks.
        user = this.properties.getProperty("user", "");
        password = this.properties.getProperty("password", "");
        oraclePassword = this.properties.getProperty("oraclePassword", "");

        myDsn = ZensaVikDriverBase.getSubName(myUrl);

        // Look for DSN= or UID=
        int i = myDsn.indexOf(';');
        int j = myDsn.indexOf('=');

        // Prepend the JDBC-specific connection attributes.
        if (j >= 0 && (i < 0 || i >= j)) {
            // we look to the left of the '=', which signifies at least one
            // attr, so use the dsn name as passed by the user, which could
            // be just the list of connection attributes without the dsn name
            connectionString = JDBC_SPECIFIC_CONNECTION_PREFIX + myDsn;
        } else {
            // Only a dsn name was given, pass as DSN=ds.name.
            connectionString = JDBC_SPECIFIC_CONNECTION_PREFIX + "DSN=" + myDsn;
        }

        // append username if any.
        if (user.length() > 0) {
            connectionString += ";UID=" + user;
        }
        // append password if any
        if (password.length() > 0) {
            connectionString += ";PWD=" + password;
        }
        // append oracle db password if any
        if (oraclePassword.length() > 0) {
            connectionString += ";OraclePWD=" + oraclePassword;
        }
        xaConn = this.properties.getProperty("xaConn", "");
        // append XAConnection if any
        if (xaConn.length() > 0) {
            connectionString += ";XAConnection=" + xaConn;
        }
        try {
            // Connect using connectionString.
            odbcApi.SQLDriverConnect(hDbc, connectionString);

        } catch (SQLWarning e) {
            setWarning(e);
        } catch (SQLException e) {
            odbcApi.SQLFreeConnect(hDbc);
            // Free up env handle
            odbcApi.SQLFreeEnv(hEnv);

            throw e;
        }

        setConnectionState(CONNECTION_OPEN);
        try
        {
        // Read the current autocommit state from the driver.
        autoCommitState = getConnectOption(OdbcConstants.SQL_AUTOCOMMIT) != 0;
        if (Logger.isTracingOn())
            Logger.logln("*JdbcOdbcConnection.connect(autoCommitState: "
                    + autoCommitState + ")");

        if (isCSConn()) {
            if ((networkTimeout = getConnectOption(OdbcConstants.TT_CLIENT_SQL_TIMEOUT_MS)) < 0) {
                networkTimeout = getConnectOption(OdbcConstants.TT_CLIENT_TIMEOUT) * 1000;
            }
        } else {
            networkTimeout = 0;
        }

        rollbackRequiredOnFailoverFlag = getConnectOption(OdbcConstants.TT_ROLLBACK_REQUIRED_ON_FAILOVER) != 0 ? true
                : false;
        if (Logger.isTracingOn())
            Logger.logln("*JdbcOdbcConnection.connect(rollbackRequiredOnFailoverFlag: "
                    + rollbackRequiredOnFailoverFlag + ")");

        noReconnectOnFailverFlag = getConnectOption(OdbcConstants.TT_NO_RECONNECT_ON_FAILOVER) != 0 ? true
                : false;
        if (Logger.isTracingOn())
            Logger.logln("*JdbcOdbcConnection.connect(noReconnectOnFailverFlag: "
                    + noReconnectOnFailverFlag + ")");

        // Get database character set and String suffix conversion properties

        databaseCharacterSet = odbcApi.SQLGetInfoString(hDbc,
                OdbcConstants.TT_DATABASE_CHARACTER_SET).trim();
        if (databaseCharacterSet.equalsIgnoreCase("ZENSAVIK8")) {
            this.zensaVikLegacyCharacterSetFlag = true;
        }
        databaseCharacterSetSize = odbcApi.SQLGetInfoShort(hDbc,
                OdbcConstants.TT_DATABASE_CHARACTER_SET_SIZE);

        if (Logger.isTracingOn())
            Logger.logln("*JdbcOdbcConnection.connect(DatabaseCharacterSet=<"
                    + databaseCharacterSet + "> character set size = "
                    + databaseCharacterSetSize);

        // Setup to track all open statements and LOBs on this connection
        // using weak refrences.
        // This is used to cleanup connection state in case of non-gracious
        // termination of the network connection
        statements = Collections.synchronizedMap(new WeakHashMap());
        lobs = Collections.synchronizedMap(new WeakHashMap());

        //
        // Set TT_ATTR_GET_CONN_INFO_FLAGS to TT_TXN_STATE_SYNC in
        // SQLGetConnectionInfo(), this assures we are getting sync. data from
        // the server instead of reading from ODBC driver process local cache.
        // This will prevent reporting wrong information about transaction state
        // if a fail-over occurred in a prior transaction
        odbcApi.SQLSetConnectOption(hDbc, (short) 3050, 1);

        // attempt to set extended timpstamp mode.
        try {
            odbcApi.SQLSetConnectOption(hDbc, OdbcConstants.TT_EXTENDED_TIMESTAMPS, OdbcConstants.TT_EXTENDED_TIMESTAMPS_ENABLE);
            this.extendedTimestampEnabled = true;
        } catch (SQLException sqe) {
            // older servers does not support tt extended timestamp
            if (!sqe.getSQLState().equalsIgnoreCase("S1C00")) {
                throw sqe;
            }
        }
        extendedTimestampEnabled = DISABLE_EXTENDED_TIMESTAMP ? false
                : extendedTimestampEnabled;

        serverLittleEndianFlag = odbcApi.isServerLittleEndian(hDbc);
        if (Logger.isTracingOn()) {
            DatabaseMetaData dbmd = getMetaData();
            Logger.logln("*JdbcOdbcConnection.connect: Driver name:    "
                    + dbmd.getDriverName());
            Logger.logln("*JdbcOdbcConnection.connect: Driver version: "
                    + dbmd.getDriverVersion());
            Logger
                    .logln("*JdbcOdbcConnection.connect: Driver capable of extended timestamp : "
                            + isExtendedTimestampEnabled());
            Logger
                    .logln("*JdbcOdbcConnection.connect: isServerLittleEndian : "
                            + serverLittleEndianFlag);
            Logger.logln("THROW_WARNING_ON_COMMIT_FLAG: "
                    + THROW_WARNING_ON_COMMIT_FLAG);
        }

        // Default lob prefetch size is 4000 bytes
        String lobDefaultPrefetchStr = null;

        try {

            lobDefaultPrefetchStr = this.properties.getProperty(
                    "com.zensavik.jdbc.defaultLobPrefetchSize", "4000");
            lobPrefetchSize = Integer.parseInt(lobDefaultPrefetchStr);

            if (lobPrefetchSize < -1) {
                throw new SQLException("Invalid LOB prefetch size");
            }

            if (Logger.isTracingOn())
                Logger.logln("*JdbcOdbcConnection.connect(Lob prefetch size ="
                        + lobPrefetchSize + ")");

            // sets the TT_ATTR_LOB_PREFETCH_SIZE
            setConnectOption(OdbcConstants.TT_PREFETCH_AMOUNT,
                    lobPrefetchSize == -1 ? 0 : lobPrefetchSize, false);

        } catch (NumberFormatException e) {
            throw new SQLException("Invalid lob prefetch size "
                    + lobDefaultPrefetchStr + e.toString(), "S1009");
        }

        // LOB stream buffer size, currently the default is 128kb.
        String streamBufStr = null;
        try {
            streamBufStr = this.properties.getProperty(
                    JdbcOdbcConnection.LOB_STREAMBUF_SIZE, null);
            if (streamBufStr == null) {
                lobStreamBufSize = LOB_STREAMBUF_SIZE_DEFAULT;
            } else {
                lobStreamBufSize = Integer.parseInt(streamBufStr);
            }
            if (lobStreamBufSize <= 0) {
                throw new SQLException("Invalid LOB stream buffer size: "
                        + lobStreamBufSize);
            }

            if (Logger.isTracingOn())
                Logger.logln("*JdbcOdbcConnection.connect(Lob stream buffer size ="
                        + lobStreamBufSize + ")");

        } catch (NumberFormatException e) {
            throw new SQLException("Invalid lob stream buffer size "
                    + streamBufStr + e.toString(), "S1009");
        }
        }                
        catch (SQLException sqe) {
            if (Logger.isTracingOn())
                Logger.logln("*JdbcOdbcConnection.connect: Conditioning failed. closing connection.");
            close();
            throw sqe;
        }
    }

    /**
     * Check if current transaction is in an active transaction.
     * 
     * @return true if in an active transaction; otherwise, false.
     */
    synchronized boolean IsInActiveTransaction() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.IsInActiveTransaction()");
        int txn;
        try {
            validateConnectionInternal();
            txn = odbcApi.SQLGetInfo(hDbc, OdbcConstants.SQL_HDBC_IN_TX);
        }
        // If a warning is generated save it.
        catch (JdbcOdbcSQLWarning e) {
            txn = ((Integer) e.value).intValue();
            setWarning(e);
        }

        if (txn == 0) {
            return false;
        } else {
            if ((txn & 2) == 2)
                return false;
            else
                return true;
        }

    }

    JdbcOdbc getJdbcOdbcBridge() {
        return odbcApi;
    }

    /***************************************************************************
     * Private Methods
     **************************************************************************/

    /**
     * Resets the attributes of this connection to the closed state.
     */
    private synchronized void resetConnAttrs() {
        setConnectionState(CONNECTION_CLOSED);
        myUrl = null;
        isCSConn = false;
        hEnv = 0;
        hDbc = 0;
        lastWarning = null;
        statements = null;
        typeMap = null;
        properties = new Properties();
    }

    /**
     * Check that the connection for this object is valid and throws exception if
     * not valid.
     */
    private void validateConnectionInternal() throws SQLException {
        String sqlExcep, sqlState;

        if (isClosed()) {
            sqlExcep = "Connection not open";
            sqlState = "08003";

            Logger.logln("*Connection.validateConnectionInternal: "
                    + "Returning exception: " + sqlState + " " + sqlExcep);

            throw new SQLException(sqlExcep, sqlState);
        }
    }

    /**
     * Validate that the arguments of the creation methods for Statement,
     * PreparedStatement, and CallableStatement are not null.
     * 
     * @param arg
     *            String to be validated.
     */
    private void validateArgNotNull(String arg) throws SQLException {
        if (arg == null) {
            String sqlExcep = "Invalid argument value", sqlState = "S1009";

            Logger.logln("*Connection.validateArgNotNull: "
                    + "Returning exception: " + sqlState + " " + sqlExcep);
            throw new SQLException(sqlExcep, sqlState);
        }
    }

    /**
     * Set login timeout
     */
    private synchronized void setLoginTimeout(int loginTimeout)
            throws SQLException {

        setConnectOption(OdbcConstants.SQL_LOGIN_TIMEOUT, loginTimeout);

    }

    /** Keeps track of all open prepared stmts on this collection */
    private void registerStatement(JdbcOdbcStatement stmt) throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.registerStatement(" + stmt + ")");
        BasicPhantomReference ref = referenceManager.addReference(stmt);
        statements.put(stmt, ref);
    }

    /** Removes a prepared stmt on this collection */
    void deregisterStatement(JdbcOdbcStatement stmt) {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.deregisterStatement(" + stmt + ")");
        if (statements.containsKey(stmt)) {
            referenceManager.removeReference((BasicPhantomReference) statements
                    .get(stmt));
            statements.remove(stmt);
        }
    }

    synchronized void register(ZensaVikLobBase lob) throws SQLException {
        if (Logger.isTracingOn())
            Logger.logln("*Connection.register(" + lob + ")");
        BasicPhantomReference ref = referenceManager
                .addReference(lob);
        lobs.put(lob, ref);
    }

    synchronized void deregister(ZensaVikLobBase lob) {
        if (Logger.isTracingOn())
            Logger.logln("*Connection.deregister(" + lob + ")");
        if (lobs.containsKey(lob)) {
            referenceManager.removeReference(lobs
                    .get(lob));
            lobs.remove(lob);
        }
    }

    /** Frees all prepared stmts on this collection */
    private void closeAllStatements(boolean aborting) throws SQLException {
        if (statements == null) {
            return;
        }
        if (Logger.isTracingOn()) {
            Logger.logln("*Connection.closeAllStatements: "
                    + "PooledConnection: " + aborting + " "
                    + statements.size() + " Statement(s) to clean up");
        }
        JdbcOdbcStatement stmt = null;

        if (statements.size() == 0) {
            return;
        }

        // Copy the statements first, as closing a statement deregisters it
        // from the map.
        List l = new ArrayList(statements.size());
        synchronized (statements) {
            for (Iterator itr = statements.keySet().iterator(); itr.hasNext();) {
                Object st = itr.next();
                l.add(st);
            }
        }

        for (Iterator itr = l.iterator(); itr.hasNext();) {
            stmt = (JdbcOdbcStatement) itr.next();
            if (stmt != null) {
                if (aborting)
                    stmt.close(true, true);
                else
                    stmt.close(true, false);
            }
            stmt = null;
        }

        // By now, all statfements closed, clear the map.
        statements.clear();
        l.clear();
        l = null;
    }

    /** Common code to clearup all LOBs */
    private void freeAllLobs(boolean aborting) throws SQLException {
        if (lobs == null) {
            return;
        }
        if (Logger.isTracingOn()) {
            Logger.logln("*Connection.freeAllLobs: " + lobs.size()
                    + " Lob(s) to clean up, pooledConnection: " + aborting);
        }
        ZensaVikLobBase lob = null;

        if (lobs.size() == 0) {
            return;
        }

        List l = new ArrayList(lobs.size());
        synchronized (lobs) {
            for (Iterator itr = lobs.keySet().iterator(); itr.hasNext();) {
                ZensaVikLobBase tlob = (ZensaVikLobBase) itr.next();
                l.add(tlob);
            }
        }

        for (Iterator itr = l.iterator(); itr.hasNext();) {
            lob = (ZensaVikLobBase) itr.next();
            if (lob != null) {
                if (aborting)
                    lob.free(true);
                else
                    lob.free(false);
            }
            lob = null;
        }

        // By now, all LOBs freed, clear the map.
        lobs.clear();
        l.clear();
        l = null;
    }

    // / Get/Set Connection attributes.

    /** ODBC driver SQLGetConnectOption wrapper method */
    private int getConnectOption(short option, boolean warn) throws SQLException {
        int ret = 0;
        try {
            ret = odbcApi.SQLGetConnectOption(hDbc, option);
        }
        // If a warning is generated save it.
        catch (JdbcOdbcSQLWarning e) {
            ret = ((Integer) e.value).intValue();
            setWarning(e);
        }
        return ret;
    }

    private int getConnectOption(short option) throws SQLException {
        return getConnectOption(option, true);
    }

    /** ODBC driver SQLSetConnectOption wrapper method */
    private void setConnectOption(short option, int value, boolean warn)
            throws SQLException {

        if (warn)
            clearWarningsInternal();

        try {
            odbcApi.SQLSetConnectOption(hDbc, option, value);
        }
        // If a warning is generated save it.
        catch (SQLWarning e) {
            setWarning(e);
        }
    }

    private void setConnectOption(short option, int value) throws SQLException {
        setConnectOption(option, value, true);
    }

    private void setWarning(SQLWarning w) throws SQLException {
        if (lastWarning == null)
            lastWarning = w;
        else
            lastWarning.setNextWarning(w);
    }

    /**
     * clears the 'last warning'
     */
    public synchronized void clearWarningsInternal() {
        lastWarning = null;
    }

    /**
     * Asks the driver whether the data store connection is valid.
     */
    public synchronized boolean isDataStoreValid() throws SQLException {
        return odbcApi.isDataStoreValid(hDbc);
    }

    /**
     * Validate ResultSet Type, Concurrency, and Cursor Holdability. This
     * connection supports:
     * <ul>
     * <li>Updatability: <code>ResultSet.CONCUR_READ_ONLY</code></li>
     * <li>Type: <code>ResultSet.TYPE_FORWARD_ONLY</code></li>
     * <li>Cursor Holdability: <code>CLOSE_CURSORS_AT_COMMIT</code></li>
     * </ul>
     * 
     * 
     * @param type
     *            the ResultSet type to validate
     * @param concurrency
     *            the Updatability (concurrency) to validate
     * @param holdability
     *            the Cursor Holdability to validate
     * 
     * @return ArrayList of SQLWarning entries describing any unsupported
     *         parameters.
     */
    private List validateResultSetType(int type, int concurrency, int holdability)
            throws SQLException {
        List l = null;

        switch (type) {
        case ResultSet.TYPE_FORWARD_ONLY:
            break;
        case ResultSet.TYPE_SCROLL_INSENSITIVE:
        case ResultSet.TYPE_SCROLL_SENSITIVE:
            if (l == null) {
                l = new ArrayList();
            }
            l.add(new SQLWarning("Driver not capable of result set type " + type
                    + ", supports TYPE_FORWARD_ONLY", "S1C00"));
            break;
        default:
            throw new SQLException("Invalid argument value " + type, "S1009");
        }

        switch (concurrency) {
        case ResultSet.CONCUR_READ_ONLY:
            break;
        case ResultSet.CONCUR_UPDATABLE:
            if (l == null) {
                l = new ArrayList();
            }
            l.add(new SQLWarning(
                    "Driver not capable of result set concurrency "
                            + concurrency + ", supports CONCUR_READ_ONLY",
                    "S1C00"));
            break;
        default:
            throw new SQLException("Invalid argument value " + concurrency,
                    "S1009");
        }

        switch (holdability) {
        case ResultSet.CLOSE_CURSORS_AT_COMMIT:
            break;
        case ResultSet.HOLD_CURSORS_OVER_COMMIT:
            if (l == null) {
                l = new ArrayList();
            }
            l.add(new SQLWarning(
                    "Driver not capable of open cursors across commit "
                            + holdability
                            + ", supports CLOSE_CURSORS_AT_COMMIT only", "S1C00"));
            break;
        default:
            throw new SQLException("Invalid argument value " + holdability,
                    "S1009");
        }
        return l;
    }

    /**
     * Gets the ReferenceMaanger instance.
     * 
     * @return Reference Manager instance.
     */
    public final ReferenceManager getReferenceManager() {
        return referenceManager;
    }

    /** Sets the state of this connection object. */
    private final void setConnectionState(int state) {
        synchronized (connectionStateLock) {
            this.connectionState = state;
        }
    }

    /**
     * Drops/Closes a statement at the server-side.
     */
    final void dropOdbcStatement(long hDbcStmt) throws SQLException {
        // If connection has been already closed, don't bother about
        // dropping server-side statement.
        synchronized (connectionStateLock) {
            if (connectionState == CONNECTION_CLOSED) {
                if (Logger.isTracingOn())
                    Logger.logln("*Connection.dropOdbcStatement(): connection is closed/closing." + connectionState);
                return;
            }
        }
        try {
            /* ODBC driver SQLFreeStmt with SQL_DROP */
            odbcApi.SQLFreeStmt(hDbcStmt, OdbcConstants.SQL_DROP);
        } catch (SQLException e) {
            if (e.getSQLState().trim().equals("S1010")) {
                // In case of abortion
                handleNeedData(hDbcStmt);
            } else {
                throw e;
            }
        }
    }

    // In case of gracious connection termiantion and a statment is closed
    /*
     * when data is being sent to the server or rrtrieved from server. The
     * driver does not expose a ODBC API to cancel at statement level. We first
     * attempt to call SQLCancel at the connection level. In case, it is
     * successful, we call SQLFreeStmt. There are some cases when the driver
     * does not respond to SQLCancel during data tranfer. In such cases, we call
     * SQLFreeStmt again to take the server back to ODBC API mode.
     */
    private final void handleNeedData(long hDbcStmt) throws SQLException {
        try {
            odbcApi.SQLCancel(hDbcStmt);
        } catch (SQLWarning sqle) { // nothing to be done.
        } catch (SQLException sqle) {
            if (isDataStoreValid() && !isConnectionBroken(sqle))
                throw sqle;
        }
        odbcApi.SQLFreeStmt(hDbcStmt, OdbcConstants.SQL_DROP);
    }

    /**
     * Disconnects from the Connection.
     */
    private final synchronized void disconnectOdbcConnection(long dbc)
            throws SQLException {
        try {
            // Mark connection state closed.
            setConnectionState(CONNECTION_CLOSED);
            // Disconnect from the DataSource.
            odbcApi.SQLDisconnect(hDbc);
        } catch (SQLException e) {
            // Ignore if the connection is already broken.
            if (!isConnectionBroken(e)) {
                throw e;
            } else if (Logger.isTracingOn()) {
                Logger.logln("*Connection.disconnectOdbcConnection(): "
                        + "ignoring SQLDisconnect error, broken connection." + e);
            }
        }

        if (Logger.isTracingOn())
            Logger.logln("*Connection.disconnectOdbcConnection(): "
                    + "successful." + connectionState);
    }

    /**
     * Prepare this connection for reuse, by the pooler(if any). Cursors,
     * statements and transactions need to be closed before this connection is
     * allowed to be reused.
     */
    final synchronized void prepareForReuse() throws SQLException {
        if (Logger.isTracingOn())
            Logger.logln("*Connection.prepareForReuse()");

        // Clear any stale references due to application errors.
        getReferenceManager().reap();

        // LOBs must be closed before closing all the statements as close on
        // a sql_clob
        // will free any locators and therfore the cache has to be flushed out.
        freeAllLobs(true);

        // Close all open JDBC Statements
        closeAllStatements(true);

        // If connection is broken, ignore. so as to avoid calling rollback on a
        // broken connection. The check for broken connection is done regardless
        // of client-network interface type.
        try {
            if (!IsInActiveTransaction()) {
                return;
            }
        } catch (SQLException e) {
            if (isConnectionBroken(e)) {
                return;
            } else {
                throw e;
            }
        }

        // There should not be any active transaction at the time of
        // abandonment. In case there is no action taken at
        // the time of abandonment, rollback any active transaction.
        if (getAutoCommit()) {
            try {
                // Commit the data.
                if (isDataStoreValid()) {
                    commit();
                }
            } catch (SQLException ire) {
                if (isConnectionBroken(ire)) {
                    return;
                } else {
                    // We tried to commit but got an exception. We can't do much
                    // about this exception but we really should try to rollback
                    // the data anyway and free resources.
                    rollback();
                }
            }
        } else {
            try {
                rollback();
            } catch (SQLException ire) {
                if (!isConnectionBroken(ire)) {
                    // If connection is not broken, propagate exception.
                    throw ire;
                }
            }
        }
    }

    public String getDatabaseCharacterSet() {
        return databaseCharacterSet;
    }

    public boolean isZensaVikLegacyCharacterSet() {
        return zensaVikLegacyCharacterSetFlag;
    }

    public static boolean isTT_SQL_ROWCOUNT_BATCH_TOTAL() {
        return TT_SQL_ROWCOUNT_BATCH_TOTAL;
    }

    /**
     * Adds a new ConnectionEvent listener to a connection after it has been
     * established.
     */

    public synchronized void addConnectionEventListener(
            ClientFailoverEventListener listener) throws SQLException {
        if (isCSConn()) {

            if (listener == null) {
                setWarning(new SQLWarning(
                        "Listener object passed into addConnectionEventListener is null",
                        "01000"));
                return;
            }
            ArrayList listeners = getFailOverListeners();
            if (listeners.size() == 0) {
                byte[] result = new byte[1];
                odbcApi.setAutoClientFailoverCallback(hDbc, result);
                if (result[0] != 0) {
                    throw new SQLException("Exception in adding a listener");
                }
                synchronized (hdbcConnectionMap) {
                    JdbcOdbcConnection.hdbcConnectionMap.put(new Long(hDbc), this);
                }
            }

            WeakReference<ClientFailoverEventListener> weakListener = new WeakReference<ClientFailoverEventListener>(
                    listener);
            synchronized (listeners) {
                listeners.add(weakListener);
            }
        }
    }

    /**
     * Removes an old ConnectionEvent listener to a connection after it has been
     * established.
     */

    public synchronized void removeConnectionEventListener(
            ClientFailoverEventListener listener) throws SQLException {

        // Remove input listener from listeners array.
        ArrayList listeners;

        if (listener == null) {
            setWarning(new SQLWarning(
                    "Listener object passed into removeConnectionEventListener is null",
                    "01000"));
            return;
        }

        listeners = getFailOverListeners();

        if (isCSConn()) {
            int i = 0;

            synchronized (listeners) {
            for (i = 0; i < listeners.size(); i++) {
                ClientFailoverEventListener cfel = (ClientFailoverEventListener) ((WeakReference) listeners
                        .get(i)).get();
                if (cfel != null) {
                    if (cfel == listener) {
                        listeners.remove(i);
                        break;
                    }
                } else {
                    listeners.remove(i--);
                }
            }
            }

            if (listeners.size() == 0) {
                byte[] result = new byte[1];
                odbcApi.unsetAutoClientFailoverCallback(hDbc, result);
                if (result[0] != 0) {
                    throw new SQLException("Exception in removing a listener");
                }

                synchronized (hdbcConnectionMap) {
                    JdbcOdbcConnection.hdbcConnectionMap.remove(new Long(hDbc));
                }
            }

        }
    }

    protected synchronized ArrayList getFailOverListeners() {
        return failoverListeners;
    }

    public synchronized static void autoClientFailoverCallback(long hdbc,
            int failoverType, int failoverEvent) {
        JdbcOdbc jdbcOdbc = null;
        ObservableConnection observer = null;
        JdbcOdbcConnection jdbcConn;
        synchronized (hdbcConnectionMap) {
            jdbcConn = (JdbcOdbcConnection) hdbcConnectionMap
                    .get(new Long(hdbc));
        }

        if (jdbcConn == null) {
            return;
        } else {
            jdbcOdbc = jdbcConn.getJdbcOdbc();
            if (jdbcOdbc != null) {
                observer = jdbcOdbc.getObserver();
            }
        }

        // Drop cached statements before the failover takes place.
        if (failoverType == 0
                && failoverEvent == 1 && (observer != null)) {
            observer.clearStatementCache();
        }

        ArrayList listeners = jdbcConn.getFailOverListeners();

        if (listeners != null) {
            ArrayList current = new ArrayList();
            synchronized (listeners) {
                for (int i = 0; i < listeners.size(); i++) {
                    Object listener = ((WeakReference) listeners.get(i)).get();
                    if (listener != null) {
                        current.add(listener);
                    } else {
                        listeners.remove(i--);
                    }
                }
            }
            for (int i = 0; i < current.size(); i++) {
                ClientFailoverEventListener listener = (ClientFailoverEventListener) current
                        .get(i);
                listener.notify(new ClientFailoverEvent(jdbcConn,
                        ClientFailoverEvent.FailoverType.valueOf(failoverType),
                        ClientFailoverEvent.FailoverEvent
                                .valueOf(failoverEvent)));
            }
        }

        return;
    }

    JdbcOdbc getJdbcOdbc() {
        return odbcApi;
    }

    public boolean isExtendedTimestampEnabled() {
        return extendedTimestampEnabled;
    }

    final int getDatabaseCharacterSetSize() {
        return databaseCharacterSetSize;
    }

    /**
     * Get TT_REPLICATION_TRACK property.
     */
    public synchronized int getReplicationTrack() throws SQLException {

        return getConnectOption(OdbcConstants.TT_REPLICATION_TRACK);
    }

    /**
     * Set TT_REPLICATION_TRACK property.
     */
    public synchronized void setReplicationTrack(int track) throws SQLException {
        if (Logger.isTracingOn())
            Logger.logln("*Connection.setReplicationTrack(" + track + ")");
        setConnectOption(OdbcConstants.TT_REPLICATION_TRACK, track);
    }

    /**
     * Creates a new instance of a BLOB object. The host parameter values do not
     * need to be set and the default value is SQL NULL. But BLOB functions such
     * as, length, setBytes, getBytes, etc., cannot be used before setting a
     * valid value. Note that the BLOB returned must have a 0 length.
     * 
     * @return A new BLOB instance.
     */
    public synchronized ZensaVikBlob createBLOB() throws SQLException {
        if (Logger.isTracingOn())
            Logger.logln("*Connection.createBLOB()");
        validateConnection();
        clearWarningsInternal();
        byte[] currentResultValues = new byte[2];
        byte[] temyBlobObj = odbcApi.createTemporaryBlob(hDbc, 0,
                currentResultValues);

        if (currentResultValues[0] != 0) {
            odbcApi.standardError((short) currentResultValues[0], 0, hDbc, 0);
        }

        ZensaVikBlob ttBlob = new ZensaVikBlobImpl(this, hDbc, odbcApi,
                temyBlobObj);
        return ttBlob;
    }

    /**
     * Creates a new instance of a CLOB object. The host parameter values do not
     * need to be set and the default value is SQL NULL. But CLOB functions such
     * as, length, setString, getString, etc., cannot be used before setting a
     * valid value. Note that the CLOB returned must have a 0 length.
     * 
     * @return A new CLOB instance.
     */
    public synchronized ZensaVikClob createCLOB() throws SQLException {
        if (Logger.isTracingOn())
            Logger.logln("*Connection.createCLOB()");
        validateConnection();
        clearWarningsInternal();
        byte[] currentResultValues = new byte[2];
        byte[] temyClobObj = odbcApi.createTemporaryClob(hDbc, 0,
                currentResultValues);

        if (currentResultValues[0] != 0) {
            odbcApi.standardError((short) currentResultValues[0], 0, hDbc, 0);
        }

        ZensaVikClob ttClob = new ZensaVikClobImpl(this, hDbc, odbcApi,
                temyClobObj);
        return ttClob;
    }

    /**
     * Returns the default LOB prefetch size for this connection.
     */
    public int getLobPrefetchSize() {
        return lobPrefetchSize;
    }

    /**
     * Returns the stream buffer size limit to be used in case of extraneous
     * memory allocations.
     */
    int getLobStreamBufSize() {
        return lobStreamBufSize;
    }

    /**
     * Checks if server is running on Little-Endian platform.
     */
    boolean isServerLittleEndian() {
        return serverLittleEndianFlag;
    }

    /*********************** JDBC 4.0 *********************************/

    public Array createArrayOf(String typeName, Object[] elements)
            throws SQLException {

        throw new SQLFeatureNotSupportedException(
                "Driver does not support this function", "IM001");

    }

    public Blob createBlob() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.createBlob()");

        return (Blob) createBLOB();
    }

    public Clob createClob() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.createClob()");

        return (Clob) createCLOB();
    }

    public synchronized NClob createNClob() throws SQLException {

        if (Logger.isTracingOn())
            Logger.logln("*Connection.createNClob()");

        validateConnection();
        clearWarningsInternal();
        byte[] currentResultValues = new byte[2];

        byte[] tempNClobObj = odbcApi.createTemporaryNClob(hDbc, 0,
                currentResultValues);

        if (currentResultValues[0] != 0) {
            odbcApi.standardError((short) currentResultValues[0], 0, hDbc, 0);
        }

        NClob nclob = new ZensaVikNClobImpl(this, hDbc, odbcApi, tempNClobObj);

        return nclob;
    }

    public SQLXML createSQLXML() throws SQLException {

        throw new SQLFeatureNotSupportedException(
                "Driver does not support this function", "IM001");

    }

    public Struct createStruct(String typeName, Object[] attributes)
            throws SQLException {

        throw new SQLFeatureNotSupportedException(
                "Driver does not support this function", "IM001");

    }

    /**
     * The Properties object that is returned will not contain any client info
     * values if none were previously set
     */
    public Properties getClientInfo() throws SQLException {
        validateConnection();
        clearWarningsInternal();
        return new Properties();
    }

    public String getClientInfo(String name) throws SQLException {
        // So null will be returned, since no name field is supported
        validateConnection();
        clearWarningsInternal();
        return null;
    }

    /**
     * <p>
     * The JDBC driver may ignore the timeout parameter when returning true or
     * false.
     */
    public boolean isValid(int timeout) throws SQLException {
        clearWarningsInternal();
        if (isClosed()) {
            return false;
        }
        try {
            if (isDataStoreValid()) {
                return true;
            }
        } catch (SQLException e) {
            if (isConnectionBroken(e)) {
                return false;
            }
            throw e;
        }
        return false;
    }

    /**
     * Values in the Properties object are ignored
     */
    public void setClientInfo(Properties properties)
            throws SQLClientInfoException {

        if (Logger.isTracingOn()) {
            Logger.logln("JdbcOdbcConnection.setClientInfo(Properties)");
            properties.list(Logger.getLogWriter());
        }

        if (properties.size() == 0) {
            // Empty cli props, always success
            return;
        }

        // Non empty properties. Pretend we processed and failed each of them
        // since we don't support any names.
        Map<String, ClientInfoStatus> failures = new HashMap<String, ClientInfoStatus>();
        for (Enumeration e = properties.propertyNames(); e.hasMoreElements();) {
            failures.put((String) e.nextElement(),
                    ClientInfoStatus.REASON_UNKNOWN_PROPERTY);
        }
        // Throws the exception describing the failed names.
        setClientInfoHelper(failures);
    }

    /**
     * Values in the Properties object are ignored
     */
    public void setClientInfo(String name, String value)
            throws SQLClientInfoException {

        if (Logger.isTracingOn()) {
            Logger.logln("JdbcOdbcConnection.setClientInfo(" + name + ","
                    + value + ")");
        }
        Map<String, ClientInfoStatus> failure = new HashMap<String, ClientInfoStatus>();
        failure.put(name, ClientInfoStatus.REASON_UNKNOWN_PROPERTY);

        setClientInfoHelper(failure);

    }

    private void setClientInfoHelper(Map<String, ClientInfoStatus> failures)
            throws SQLClientInfoException {
        try {
            if (isClosed()) {
                throw new SQLClientInfoException("Connection not open",
                        "08003", failures);
            }
            clearWarningsInternal();
        } catch (SQLClientInfoException sqlEx) {
            throw sqlEx;
        } catch (SQLException sqlEx) {
            throw new SQLClientInfoException(
                    sqlEx.getLocalizedMessage(), "IM001", failures);
        }
        // TT does not currently support any client info names
        throw new SQLClientInfoException(
                "Invalid or unsupported name for clientInfo.", "IM001",
                failures);
    }

    /**
     * Returns true if this either implements the interface argument or is
     * directly or indirectly a wrapper for an object that does
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        if (iface == ZensaVikConnection.class) {
            return true;
        }
        return false;
    }

    /**
     * Returns an object that implements the given interface to allow access to
     * non-standard methods, or standard methods not exposed by the proxy If the
     * receiver implements the interface then the result is the receiver or a
     * proxy for the receiver If the receiver is a wrapper and the wrapped
     * object implements the interface then the result is the wrapped object or
     * a proxy for the wrapped object Otherwise return the the result of calling
     * unwrap recursively on the wrapped object or a proxy for that result If
     * the receiver is not a wrapper and does not implement the interface, then
     * an SQLException is thrown.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface == ZensaVikConnection.class) {
            return (T) this;
        }
        throw new SQLException(
                "Object does not wrap anything with requested interface", "");
    }

    /**
     * Releases the resources of an aborted connection.
     */
    private static class ConnectionAbortHandler implements Runnable {

        /**
         * The connection being aborted.
         */
        private final JdbcOdbcConnection connection;

        /*
         * Constructor
         */
        public ConnectionAbortHandler(JdbcOdbcConnection connection) {
            this.connection = connection;
        }

        /**
         * Closes the connection
         */
        public void run() {
            try {
                connection.releaseResources(true);
            } catch (SQLException e) {
                if (Logger.isTracingOn()) {
                    Logger
                            .logln("*JdbcOdbcConnection$ConnectionAbortHandler.run(): "
                                    + e.getMessage());
                }
            }
        }
    }

    /*
     * JDBC 4.1 implementation
     */

    /**
     * Set the Schema name on the optional JDBC 4.1 interfaces
     */
    public void setSchema(String schema) throws SQLException {
        validateConnection();
        clearWarningsInternal();
        // It's ok if the input is null;

    }

    /**
     * get the Schema name on the optional JDBC 4.1 interfaces
     */
    public String getSchema() throws SQLException {
        validateConnection();
        clearWarningsInternal();
        // TT does not support schemas
        return null;
    }

    /**
     * Aborts the connection by releasing its resources on the given executor.
     */
    public synchronized void abort(Executor executor) throws SQLException {

        checkSQLPermission("callAbort");
        clearWarningsInternal();
        /**
         * Silently return on a closed connection
         */
        if (isClosed()) {
            return;
        }

        /**
         * Throw a generic exception if the executor is null
         */
        if (executor == null) {
            throw new SQLException("Invalid argument value", "S1009");
        }
        setConnectionState(CONNECTION_CLOSING);
        executor.execute(new ConnectionAbortHandler(this));
    }

    /**
     * Get NetworkTimeout value
     */
    public synchronized int getNetworkTimeout() throws SQLException {
        validateConnectionInternal();
        clearWarningsInternal();
        return networkTimeout;
    }

    /**
     * The class responsible for handling a client network timeout
     */
    static class ClientNetworkTimeoutHandler implements Runnable {

        // Reference to the connection which is being closed on a client network
        // timeout
        private final Connection connection;
        private final Executor executor;
        // Flag to make sure that the final close occurs only once
        private boolean invoked;

        public ClientNetworkTimeoutHandler(Connection connection,
                Executor executor) {

            // Set the reference to the connection
            this.connection = connection;

            // This an executor to be passed in from the application
            this.executor = executor;
        }

        /**
         * @return the invoked
         */
        synchronized boolean getInvoked() {
            return invoked;
        }

        /**
         * @param invoked
         *            the invoked to set
         */
        synchronized void setInvoked(boolean invoked) {
            this.invoked = invoked;
        }

        /**
         * Close the connection after the client network timeout has occurred
         */
        public void run() {
            try {
                this.connection.close();

            } catch (SQLException cnfe) {
                if (Logger.isTracingOn()) {
                    Logger
                            .logln("*JdbcOdbcConnection$ClientNetworkTimeoutHandler.run(): "
                                    + cnfe.getMessage());
                }
            }
        }

        /**
         * This method will do the actual close using the method run() defined
         * above and through the usage of a class level variable 'invoked' will
         * ensure that the close happens only once
         */
        public void handleNetworkTimeout() {
            if (!this.getInvoked()) {
                this.executor.execute(this);
                this.setInvoked(true);
            }
        }
    }

    /**
     * Set NetworkTimeoutHandler
     * 
     */
    public synchronized void setNetworkTimeout(Executor executor, int milliSec)
            throws SQLException {

        checkSQLPermission("setNetworkTimeout");
        validateConnectionInternal();
        clearWarningsInternal();

        if (!isCSConn()) {
            // silently ignore setNetworkTimeout for a direct connection
            return;
        }

        if (executor == null || milliSec < 0) {

            throw new SQLException("Invalid argument value", "S1009");
        }

        // Set the connection option SQL_ATTR_TT_NETWORK_TIMEOUT_MS with the
        // value of the argument

        // cache the millisec timeout.
        this.networkTimeout = milliSec;
        setConnectOption(OdbcConstants.TT_CLIENT_SQL_TIMEOUT_MS, networkTimeout);

        ClientNetworkTimeoutHandler cnth = new ClientNetworkTimeoutHandler(
                this, executor);
        // Set the ClientNetworkTimeoutHandler on the JdbcOdbcClient
        odbcApi.setNetworkTimeoutHandler(cnth);
    }

    /**
     * Checks for security permission before doing an operation. Currently, there
     * are only Abort/setNetworkTimeout permissions.
     */
    public static void checkSQLPermission(String target)
            throws SecurityException {

        SQLPermission permission = new SQLPermission(target);
        permission.checkGuard(permission);
    }
}
