/*
 * Wraps one JdbcOdbcConnection as a javax.sql.PooledConnection and registers itself as that
 * connection's observer. getConnection hands out a ProxyConnection over the shared real connection
 * and closes any previous proxy first, so at most one handle is live. notifyClose and notifyError
 * pass events on to the registered ConnectionEventListeners. A key-to-statement map caches up to
 * maxStatements prepared statements through getFromCache, addToCache and removeFromCache. close
 * releases the proxy, the cache, the real connection and the listeners; after that realConn is
 * null and further closes do nothing.
 */
package com.zensavik.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

public class ObservableConnection extends JdbcOdbcObject implements
		PooledConnection {
	protected JdbcOdbcConnection realConn;
	protected ProxyConnection currProxyConn;
	protected List observers;

	/**
	 * Capacity of psCache. With the default of 0 from the one-argument constructor, addToCache
	 * always finds the cache full, so nothing is ever cached.
	 */
	private final int maxStatements;
	private Map psCache; //cache of JdbcOdbcPreparedStatement

	/**
	 * Empties the prepared statement cache.
	 */

	void clearStatementCache() {
		psCache.clear();
	}

	public ObservableConnection(JdbcOdbcConnection pooledConnection) {
        this(pooledConnection, 0);
	}


	/**
	 * Creates an ObservableConnection to wrap a real JDBC Connection object.
	 */
	public ObservableConnection(JdbcOdbcConnection pooledConnection, int maxCacheSize) {

		realConn = pooledConnection;
		currProxyConn = null;
		observers = new ArrayList();
		maxStatements = maxCacheSize;
		// A negative maxCacheSize makes HashMap throw IllegalArgumentException here.
		psCache = new HashMap(maxStatements);

		if (realConn != null)
			realConn.setObserver(this);
	}

	@Override
	protected void finalize() {
		if (Logger.isTracingOn())
			Logger.logln("*ObservableConnection.finalize(): " + this);

		// Releases the real connection on finalization if close was not called earlier; any
		// SQLException is swallowed.
		try {
			close();
		} catch (SQLException e) {
			// ignore
		}
	}

	/**
	 * Closes the current ProxyConnection and returns a new ProxyConnection.
	 */
	@Override
	public synchronized Connection getConnection() throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ObservableConnection.getConnection()");

		boolean resetAutocommit = true;
		return getConnectionInternal(resetAutocommit);
	}

	/**
	 * Internal version; if resetAutocommit is set, the returned Connection has autocommit on.
	 */

	protected Connection getConnectionInternal(boolean resetAutocommit) throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ObservableConnection.getConnectionInternal()");

		// Closing the old proxy before creating a new one keeps only one handle usable per pooled
		// connection.
		if (currProxyConn != null) {
			currProxyConn.closeProxyConnNow();
			currProxyConn = null;
		}
		currProxyConn = new ProxyConnection(realConn, this);
		try
		{
			// If switching autocommit fails, the new proxy is closed before the exception
			// propagates, so the caller never receives a half-set-up handle.
			if (resetAutocommit && !currProxyConn.getAutoCommit()) {
				currProxyConn.setAutoCommit(true);
			}
		}
		catch (SQLException e)
		{
			currProxyConn.closeProxyConnNow();
			throw e;
		}
		return currProxyConn;
	}

	/**
	 * Close all the resources associated with this object. If a ProxyConnection
	 * object is currently taken out of the connection object, then this
	 * ProxyConnection is closed.
	 */
	@Override
	public synchronized void close() throws SQLException {
		if (Logger.isTracingOn())
			Logger.logln("*ObservableConnection.close()");

		if (realConn != null) {
			if (currProxyConn != null) {
				currProxyConn.closeProxyConnNow();
				currProxyConn = null;
			}
			Iterator iter = psCache.values().iterator();
			while(iter.hasNext()) {
				// Each cached statement's pooled flag is cleared before the map is emptied, since
				// those statements are no longer reachable through the cache.
				JdbcOdbcPreparedStatement jps = (JdbcOdbcPreparedStatement) iter.next();
				jps.setPooledStatementFlag(false);
			}
			psCache.clear();

			realConn.close();
			realConn = null;

			observers.clear();

		}
	}

	/**
	 * Register to receive notification of events.
	 */
	@Override
	public synchronized void addConnectionEventListener(
			ConnectionEventListener l) {
		if (Logger.isTracingOn())
			Logger.logln("*ObservableConnection.addConnectionEventListener("+l+")");

		if (l != null) {
			observers.add(l);
		}
	}

	/**
	 * Remove a registered observer.
	 */
	@Override
	public synchronized void removeConnectionEventListener(
			ConnectionEventListener l) {
		if (Logger.isTracingOn())
			Logger.logln("*ObservableConnection.removeConnectionEventListener("+l+")");

		if (l != null) {
			observers.remove(l);
		}
	}

	/**
	 * Notify all registered observers that the connection has been closed.
	 */
	synchronized void notifyClose() {
		if (Logger.isTracingOn())
			Logger.logln("*ObservableConnection.notifyClose()");


		// Notify a copy of the listener list.
		List listenersCopy = new ArrayList(observers.size());
		// Listeners are notified from a copy, so a listener that adds or removes listeners during
		// its callback cannot disturb the iteration. Each listener receives its own
		// ConnectionEvent.
		Iterator iter = observers.listIterator();
		while (iter.hasNext()) {
			listenersCopy.add(iter.next());
		}

		Iterator i = listenersCopy.iterator();

		for (; i.hasNext();) {
			ConnectionEventListener o = (ConnectionEventListener) i.next();
			o.connectionClosed(new ConnectionEvent(this));
		}

	}

	/**
	 * This is for notifying registered listeners that an Error occurred on
	 * their connection.
	 */
	synchronized void notifyError(SQLException ev) {
		if (Logger.isTracingOn())
			Logger.logln("*ObservableConnection.notifyError("+ev+")");

		// Notify a copy of the listener list.
		List listenersCopy = new ArrayList(observers.size());
		Iterator iter = observers.listIterator();
		while (iter.hasNext()) {
			listenersCopy.add(iter.next());
		}

		Iterator i = listenersCopy.iterator();

		for (; i.hasNext();) {
			ConnectionEventListener o = (ConnectionEventListener) i.next();
			o.connectionErrorOccurred(new ConnectionEvent(this, ev));
		}
	}

//------Methods to support the PreparedStatement cache
	synchronized JdbcOdbcPreparedStatement getFromCache(String key) {
		if (psCache == null)
			return null;
		JdbcOdbcPreparedStatement ps = (JdbcOdbcPreparedStatement)psCache.get(key);
		if (ps != null) {
			// A cached statement already marked in use is not handed out again; null is returned
			// instead, leaving the caller without a cached statement.
			boolean usedAlready = ps.testAndSetInUseFlag();
			if (usedAlready)
				ps = null;
		}
		if (Logger.isTracingOn() && ps != null)
			Logger.logln("*ObservableConnection.getFromCache(), returning from cache "+ key);
		return ps;
	}

	synchronized boolean addToCache(String key, JdbcOdbcPreparedStatement ps) {
		if (psCache == null)
			return false;
		if (psCache.containsKey(key)) {
			if (Logger.isTracingOn())
				Logger.logln("*ObservableConnection.addToCache(), already in cache "+ key);
			return false;
		}
		// Refuses a duplicate key, and refuses any addition once the size equals maxStatements.
		// For example, with maxStatements 5 a sixth distinct key returns false.
		if (psCache.size() == maxStatements) {
			if (Logger.isTracingOn())
				Logger.logln("*ObservableConnection.addToCache(), cache full "+ psCache.size());
			return false;
		}
		psCache.put(key, ps);
		if (Logger.isTracingOn())
			Logger.logln("*ObservableConnection.addToCache() "+key);
		return true;
	}

	synchronized PreparedStatement removeFromCache(String sql, PreparedStatement ps) {
		// The entry under sql is removed whatever it holds. ps is returned only if the removed
		// entry was that same instance; otherwise the result is null.
		if (psCache.remove(sql) == ps)
			return ps;
		else
			return null;
	}

        @Override
        public void addStatementEventListener(StatementEventListener listener) {
        }

        @Override
        public void removeStatementEventListener(StatementEventListener listener) {
        }
}
