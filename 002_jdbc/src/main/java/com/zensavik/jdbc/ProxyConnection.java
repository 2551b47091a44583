/*
 * Hands callers a wrapper around a pooled physical connection. Most calls first check the proxy's
 * own open flag through validateProxyConnection and then pass the call to realConn. The
 * single-argument prepareStatement and prepareCall first look in a statement cache owned by the
 * ObservableConnection, keyed by a type prefix plus the SQL text, and hand each statement to this
 * proxy before returning it. close does not close realConn: it marks only the proxy closed,
 * readies realConn for reuse and notifies oc, so the physical connection can back a later proxy.
 * Once closed, checked methods throw SQLState 08003, while a few accessors skip the check and
 * still reach realConn.
 */
package com.zensavik.jdbc;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

public class ProxyConnection extends JdbcOdbcObject implements ZensaVikConnectionInternal
{    
    /**
     * The physical connection behind this proxy. If the constructor is given null, the proxy
     * starts closed, so checked calls throw before they reach it.
     */
    protected JdbcOdbcConnection realConn;
    /**
     * The open state of this proxy alone, separate from realConn. close, closeProxyConnNow and
     * abort clear it, and nothing here sets it back to true.
     */
    protected boolean isProxyConnOpen;
    /**
     * Holds the shared statement cache and receives the close notice. prepareStatement,
     * prepareCall, removeFromCache and close use it.
     */
    protected ObservableConnection oc;

    /**
     * The prefixes keep prepared and callable statements for the same SQL apart in the one cache;
     * "select 1" becomes "PreparedStatement:select 1" or "CallableStatement:select 1".
     */
    static final String PREPARED_STATEMENT_PREFIX = "PreparedStatement:";
    static final String CALLABLE_STATEMENT_PREFIX = "CallableStatement:";

    ProxyConnection(JdbcOdbcConnection theActualConnection, ObservableConnection oc) throws SQLException 
    {
	realConn = theActualConnection;
	// A null connection gives a proxy that is closed from the start rather than one that fails
	// later on a null realConn.
	if (realConn != null)
	    isProxyConnOpen = true;
	else
	    isProxyConnOpen = false;
	this.oc = oc;
    }

    public Statement createStatement() throws SQLException 
    {
	JdbcOdbcStatement theStmt = null;

	validateProxyConnection();

	// The cast expects realConn to return its own statement type, which has changeOwnerConnection.
	// Plain statements are never cached.
	theStmt = (JdbcOdbcStatement)realConn.createStatement();

	// The statement is tied to this proxy rather than to the physical connection.
	theStmt.changeOwnerConnection(this);

	return theStmt;
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException
    {
	JdbcOdbcPreparedStatement theStmt = null;
	String key = null;

	validateProxyConnection();

	key = PREPARED_STATEMENT_PREFIX + sql;
	// A cache hit returns a statement already prepared on realConn and skips preparing the SQL
	// again.
	theStmt = oc.getFromCache(key);
	if (theStmt == null) 
	{
	    theStmt = (JdbcOdbcPreparedStatement)realConn.prepareStatement(sql);

	    // Only a statement the cache accepts is flagged as pooled; if addToCache returns false,
	    // the new statement is returned unflagged.
	    if (oc.addToCache(key, theStmt))
	    {
		theStmt.setPooledStatementFlag(true);
	    }
	}

	// Ownership is reassigned on both hit and miss, so a cached statement first prepared under an
	// earlier proxy is tied to the current one.
	theStmt.changeOwnerConnection(this);

	return theStmt;
    }

    public CallableStatement prepareCall(String sql) throws SQLException
    {
	JdbcOdbcCallableStatement theStmt = null;
	String key = null;

	validateProxyConnection();

	key = CALLABLE_STATEMENT_PREFIX + sql;
	// The callable prefix keeps this lookup from matching a prepared entry for the same SQL, so
	// the cast sees only entries stored under the callable key.
	theStmt = (JdbcOdbcCallableStatement)oc.getFromCache(key);
	if (theStmt == null) 
	{
	    theStmt = (JdbcOdbcCallableStatement)realConn.prepareCall(sql);
	    
	    if (oc.addToCache(key, theStmt))
	    {
		theStmt.setPooledStatementFlag(true);
	    }
	}

	theStmt.changeOwnerConnection(this);
	
	return theStmt;
    }
    
    public String	nativeSQL(String sql)
    throws SQLException {
	validateProxyConnection();

	return realConn.nativeSQL(sql);
    }
    
    public void setAutoCommit(
			      boolean autoCommit) throws SQLException {
	validateProxyConnection();

	realConn.setAutoCommit(autoCommit);
    }  
    
    public boolean getAutoCommit() throws SQLException { 
	validateProxyConnection();

	return realConn.getAutoCommit();
    }

    public void commit() throws SQLException { 
	validateProxyConnection();

	realConn.commit();
    }

    public void rollback() throws SQLException { 
	validateProxyConnection();

	realConn.rollback();
    }
    
    /*
     * This class is used for connection pooling, so close may be
     * invoked more than once; only the first call on an open proxy
     * returns the real connection for reuse.
     */
    public void close() throws SQLException {

	// Tracing is logged even when the proxy is already closed.
	if (Logger.isTracingOn())
	{
	    Logger.logln("*ProxyConnection.close()");
	}

	// Testing the flag first makes a repeated close do nothing instead of throwing 08003.
	if (isProxyConnOpen)
	{
	    validateProxyConnection();
	    // realConn is reset for the next borrower and stays open.
	    realConn.prepareForReuse();

	    // The flag is cleared before oc is notified, so isClosed already reports true while the
	    // notice is handled.
	    isProxyConnOpen = false;

	    oc.notifyClose();
	}
    }
    
    public boolean isClosed() throws SQLException {
	// Reflects only this proxy's flag, never the state of realConn.
	return (isProxyConnOpen ? false : true);
    }
    
    public DatabaseMetaData getMetaData() throws SQLException
    {
	validateProxyConnection();

	JdbcOdbcDatabaseMetaData dbmd = null;
	dbmd = (JdbcOdbcDatabaseMetaData)realConn.getMetaData();

	// Metadata is tied to this proxy as well, like the statements.
	dbmd.changeOwnerConnection(this);

	return dbmd;
    }
    
    public void setReadOnly(boolean readOnly) throws SQLException {
	validateProxyConnection();

	realConn.setReadOnly(readOnly);
    }

    
    public boolean isReadOnly() throws SQLException { 
	validateProxyConnection();

	return realConn.isReadOnly();
    }
    
    public void setCatalog(String catalog) throws SQLException { 
	validateProxyConnection();

	realConn.setCatalog(catalog);
    }
    
    public String getCatalog() throws SQLException {
	validateProxyConnection();

	return realConn.getCatalog();
    }
    
    public void setTransactionIsolation(int level) throws SQLException { 
	validateProxyConnection();

	realConn.setTransactionIsolation(level);
    }
    
    public int getTransactionIsolation() throws SQLException { 
	validateProxyConnection();

	return realConn.getTransactionIsolation();
    }
    
    public SQLWarning getWarnings() throws SQLException { 
	validateProxyConnection();

	return realConn.getWarnings();
    }
    
    public void clearWarnings() throws SQLException { 
	validateProxyConnection();

	realConn.clearWarnings();
    }

    public Statement createStatement(int resultSetType, 
				     int resultSetConcurrency)
	throws SQLException {
	validateProxyConnection();

	// The overloads that take result-set type, concurrency, holdability or key options go straight
	// to realConn; they bypass the statement cache and are not tied to this proxy.
	return realConn.createStatement(resultSetType, resultSetConcurrency);
    }

    
    public PreparedStatement prepareStatement(String sql, int resultSetType,
					      int resultSetConcurrency)
	throws SQLException 
    {
	validateProxyConnection();

	return realConn.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    
   
    public CallableStatement prepareCall(String sql, int resultSetType,
					 int resultSetConcurrency)
	throws SQLException 
    {
	validateProxyConnection();

	return realConn.prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    
    public Map getTypeMap() throws SQLException 
    { 
	validateProxyConnection();

	return realConn.getTypeMap();
    }

    
    public void setTypeMap(Map map) throws SQLException 
    { 
	validateProxyConnection();

	realConn.setTypeMap(map);
    }

    
    public void setHoldability(int holdability) throws SQLException 
    { 
	validateProxyConnection();

	realConn.setHoldability(holdability);
    }
    
    
    public int getHoldability() throws SQLException 
    { 
	validateProxyConnection();

	return realConn.getHoldability();
    }

    
    public Savepoint setSavepoint() throws SQLException 
    {
	validateProxyConnection();

	return realConn.setSavepoint();
    }

    
    public Savepoint setSavepoint(String name) throws SQLException 
    { 
	validateProxyConnection();

	return realConn.setSavepoint(name);
    }
    
   
    public void rollback(Savepoint savepoint) throws SQLException 
    { 

	validateProxyConnection();

	realConn.rollback(savepoint);
    }

    
    public void releaseSavepoint(Savepoint savepoint) throws SQLException 
    {

	validateProxyConnection();

	realConn.releaseSavepoint(savepoint);
    }

    
    public Statement createStatement(int resultSetType, 
				     int resultSetConcurrency,
				     int resultSetHoldability)
	throws SQLException 
    { 
	validateProxyConnection();

	return realConn.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    
    public PreparedStatement prepareStatement(String sql, int resultSetType,
					      int resultSetConcurrency,
					      int resultSetHoldability)
	throws SQLException 
    {
	validateProxyConnection();

	return realConn.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    
    public CallableStatement prepareCall(String sql, int resultSetType,
					 int resultSetConcurrency,
					 int resultSetHoldability)
	throws SQLException 
    {
	validateProxyConnection();

	return realConn.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
	throws SQLException 
    { 
	validateProxyConnection();

	return realConn.prepareStatement(sql, autoGeneratedKeys);
    }

    
    public PreparedStatement prepareStatement(String sql, int columnIndexes[])
	throws SQLException 
    { 
	validateProxyConnection();

	return realConn.prepareStatement(sql, columnIndexes);
    }

    
    public PreparedStatement prepareStatement(String sql, String columnNames[])
	throws SQLException 
    { 
	validateProxyConnection();

	return realConn.prepareStatement(sql, columnNames);
    }

    public long			getHENV()
    {
	// These native-handle, URL and DSN accessors skip validateProxyConnection, so they keep
	// answering from realConn after the proxy is closed.
	return realConn.getHENV();
    }

    public long			getHDBC()
    {
	return realConn.getHDBC();
    }

    public String		getURL()
    {
	return realConn.getURL();
    }

    public String getDSN() {
	return realConn.getDSN();
    }
    
    public void			validateConnection() throws SQLException
    {
	// Checks only the proxy flag; realConn's own state is not checked here.
	validateProxyConnection();
    }

    public ReferenceManager	getReferenceManager()
    {
	return realConn.getReferenceManager();
    }

    public JdbcOdbcConnection   getRealConnection()
    {
	// Returns the physical connection without any open check.
	return realConn;
    }

    public void setTtPrefetchClose(boolean value) throws SQLException
    {
        // Setters check the proxy first, but the matching getters read realConn directly.
        validateProxyConnection();
        realConn.setTtPrefetchClose(value);
    }
    
    public boolean getTtPrefetchClose() throws SQLException
    {
        return realConn.getTtPrefetchClose();
    }
    
    public void setTtPrefetchCount(int count) throws SQLException
    {
        validateProxyConnection();
        realConn.setTtPrefetchCount(count);
    }

    public int getTtPrefetchCount() throws SQLException
    {
        return realConn.getTtPrefetchCount();
    }

    public void setTtGridLocalOnlyInsert(boolean isLocalOnlyInsert) throws SQLException
    {
        validateProxyConnection();
        realConn.setTtGridLocalOnlyInsert(isLocalOnlyInsert);
    }
    
    public boolean isGridLocalOnlyInsert() throws SQLException
    {
	// Like isDataStoreValid below, this is traced and passed to realConn without an open check.
	if (Logger.isTracingOn())
	{
	    Logger.logln("*ProxyConnection.isGridLocalOnlyInsert()");
	}
        return realConn.isGridLocalOnlyInsert();
    }

    public void closeProxyConnNow() throws SQLException
    {
	// Only clears the flag: unlike close, it neither prepares realConn for reuse nor notifies oc.
	// abort uses it just before aborting realConn.
	isProxyConnOpen = false;
    }
    
    /**
     * The shared guard for most methods. It throws SQLState 08003, the standard class for a
     * connection that does not exist.
     */
    protected void validateProxyConnection() throws SQLException 
    {
	if (Logger.isTracingOn())
	{
	    Logger.logln("*ProxyConnection.validateProxyConnection()");
	}

	if (!isProxyConnOpen)
	    throw new SQLException("Connection not open", "08003");
    }

    public boolean	isDataStoreValid() throws SQLException
    {
	if (Logger.isTracingOn())
	{
	    Logger.logln("*ProxyConnection.isDataStoreValid()");
	}
	
	return realConn.isDataStoreValid();
    }

    /* Client/Server Fail Over Support */
    public void addConnectionEventListener(ClientFailoverEventListener listener) throws SQLException
    {
        validateProxyConnection();
        realConn.addConnectionEventListener(listener);
    }

    public void removeConnectionEventListener(ClientFailoverEventListener listener) throws SQLException
    {
        validateProxyConnection();
        realConn.removeConnectionEventListener(listener);
    }
    
    PreparedStatement removeFromCache(
        String sql,
        PreparedStatement stmt)
    {
	// Rebuilds the key with the same prefix rule the two prepare methods use. The callable test
	// must come first because CallableStatement extends PreparedStatement. For example, a callable
	// for "x" gives "CallableStatement:x".
	String key = 
	    (stmt instanceof CallableStatement ? 
	     CALLABLE_STATEMENT_PREFIX : PREPARED_STATEMENT_PREFIX) + sql;
	return oc.removeFromCache(key, stmt);
    }
    
    public ZensaVikBlob createBLOB() throws SQLException{
	validateProxyConnection();
	return realConn.createBLOB();
    }

    
    public ZensaVikClob createCLOB() throws SQLException{
	validateProxyConnection();
	return realConn.createCLOB();
    }
    

    @Override
    public int getReplicationTrack() throws SQLException {
	this.validateProxyConnection();
	return this.realConn.getReplicationTrack();
    }


    @Override
    public void setReplicationTrack(int typeIndex) throws SQLException {
	this.validateProxyConnection();
	this.realConn.setReplicationTrack(typeIndex);
    }

    /*
     * JDBC 4.0 methods
     */
    
    // JDBC 4.0 createArrayOf method
    public Array createArrayOf(String typeName, Object[] elements)
    	throws SQLException 
    {
	validateProxyConnection();
	return realConn.createArrayOf(typeName, elements);
    }

    // JDBC 4.0 createBlob method
    public Blob createBlob() throws SQLException {
	// Goes through createBLOB, which does the open check, so the JDBC 4.0 name and the
	// driver-specific name behave the same.
	return this.createBLOB();
    }

    // JDBC 4.0 createClob method
    public Clob createClob() throws SQLException {
	// Goes through createCLOB for the same reason.
	return this.createCLOB();
    }

    // JDBC 4.0 createNClob method
    public NClob createNClob() throws SQLException {
	this.validateProxyConnection();
	return realConn.createNClob();
    }
    
    // JDBC 4.0 createSQLXML method
    public SQLXML createSQLXML() throws SQLException {
	validateProxyConnection();
	return realConn.createSQLXML();
    }

    // JDBC 4.0 createStruct method
    public Struct createStruct(String typeName, Object[] attributes)
    	throws SQLException 
    {
	validateProxyConnection();
	return realConn.createStruct(typeName, attributes);
    }

    // JDBC 4.0 getClientInfo method (without parameters)
    public Properties getClientInfo() throws SQLException {
	validateProxyConnection();
	return realConn.getClientInfo();
    }

    // JDBC 4.0 getClientInfo method (with one parameter)
    public String getClientInfo(String name) throws SQLException {
	validateProxyConnection();
	return realConn.getClientInfo(name);
    }

    //JDBC 4.0 isValid method
    public boolean isValid(int timeoutInSecs) throws SQLException 
    {
	// A closed proxy answers false instead of throwing, and realConn is then not asked.
	if (!isProxyConnOpen)
	    return false;
	return realConn.isValid(timeoutInSecs);
    }
    
    // JDBC 4.0 setClientInfo method (with a single Properties arg)
    public void setClientInfo(Properties props) throws SQLClientInfoException 
    {
	// This method may throw only SQLClientInfoException, so the 08003 failure is rewrapped with
	// the same message and SQLState and a null failed-property map.
	try {
	    validateProxyConnection();
	} catch (SQLException se) {
	    throw new SQLClientInfoException(se.getMessage(), se.getSQLState(), null);
	}
	realConn.setClientInfo(props);
    }

    // JDBC 4.0 setClientInfo method (with two String args)
    public void setClientInfo(String name, String value) 
    	throws SQLClientInfoException
    {
	// Same rewrapping as the Properties overload.
	try {
	    validateProxyConnection();
	} catch (SQLException se) {
	    throw new SQLClientInfoException(se.getMessage(), se.getSQLState(), null);
	}
	realConn.setClientInfo(name, value);
    }
    
    // JDBC 4.0 isWrapperFor method
    public boolean isWrapperFor(Class<?> arg) throws SQLException {
	// isWrapperFor and unwrap skip the open check, so they answer for realConn even after close.
	return realConn.isWrapperFor(arg);
    }
    
    // JDBC 4.0 unwrap method
    public <T> T unwrap(Class<T> arg) throws SQLException {
	return realConn.unwrap(arg);
    }
    
    /*
     * JDBC 4.1 methods
     */
    public synchronized void abort(Executor executor) throws SQLException {
    	final String methodName = "callAbort";
    	//Requires callAbort permission
    	JdbcOdbcConnection.checkSQLPermission(methodName);
    	// Aborting an already closed proxy returns quietly.
    	if (isClosed()) {
    	    return;
    	}
    	// If 'executor' parameter is s null, throws a SQLException 
    	if (executor == null) {
    	    throw new SQLException("Invalid argument value", "S1009");
    	}
    	//mark this proxy connection closed
    	closeProxyConnNow();
    	realConn.abort(executor);
        }

    public synchronized int getNetworkTimeout() throws SQLException {
	//Retrieves this Connection objects current network timeout
	//in milliseconds
	validateProxyConnection();
	return realConn.getNetworkTimeout();
    }

    public String getSchema() throws SQLException {
	//Retrieves the current schema name for this connection. 
	validateProxyConnection();
	return realConn.getSchema();
    }

    public synchronized void setNetworkTimeout(Executor executor, int ms) throws SQLException {
	// The order is permission check, then open check, then argument check; a timeout of 0 is
	// accepted, and only a negative value or a null executor gives S1009.
	final String methodName = "setNetworkTimeout";
	//Requires setNetworkTimeout permission
	JdbcOdbcConnection.checkSQLPermission(methodName);
	//Throws a SQLException If this method is called on a closed connection
	validateProxyConnection();
	// If 'executor' parameter is s null 
 	// or if the 'ms' parameter is less than 0, throws a SQLException 
 	if (executor == null || (ms < 0)) {
 	    throw new SQLException("Invalid argument value", "S1009");
 	}
 	//Set the network timeout on the real connection
 	realConn.setNetworkTimeout(executor, ms);
 	return;
        }

    public void setSchema(String schema) throws SQLException {
	//Sets the given schema name to access.
	validateProxyConnection();
	realConn.setSchema(schema);
    }
}
