package com.zensavik.jdbc.connectionpool;

import com.zensavik.jdbc.ObservableConnectionDS;
import com.zensavik.jdbc.ZensaVikConnection;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;

/**
 * Connection pool built on the pooled connections of an ObservableConnectionDS. It opens the data
 * source's initial pool size of connections at once and never holds more than its maximum pool
 * size (0 means no maximum). A connection handed out comes back to the pool when the caller closes
 * it. Each connection carries a ZensaVikFailoverHandler: while a client failover runs the pool
 * hands out nothing, and when one is aborted the pool drops the connections it holds.
 */
public class ZensaVikConnectionPool implements ConnectionEventListener {
	private final ObservableConnectionDS ds;
	private final ZensaVikFailoverHandler failoverHandler = new ZensaVikFailoverHandler(this); // listeners are held weakly
	private final List<PooledConnection> idle = new ArrayList<PooledConnection>();
	private final List<PooledConnection> inUse = new ArrayList<PooledConnection>();
	private boolean failoverInProgress;

	public ZensaVikConnectionPool(ObservableConnectionDS ds) throws SQLException {
		this.ds = ds;
		try {
			for (int i = 0; i < ds.getInitialPoolSize() && belowMaximum(i); i++) {
				idle.add(newPooledConnection());
			}
		} catch (SQLException e) {
			close();
			throw e;
		}
	}

	/** Whether a pool holding n connections may open another. */
	private boolean belowMaximum(int n) {
		return ds.getMaxPoolSize() <= 0 || n < ds.getMaxPoolSize();
	}

	private PooledConnection newPooledConnection() throws SQLException {
		PooledConnection pc = ds.getPooledConnection();
		try {
			((ZensaVikConnection) pc.getConnection()).addConnectionEventListener(failoverHandler);
		} catch (SQLException e) {
			pc.close();
			throw e;
		}
		pc.addConnectionEventListener(this);
		return pc;
	}

	/**
	 * Hands out an idle connection, or a new one while the pool is below its maximum size.
	 */
	public synchronized Connection getConnection() throws SQLException {
		if (failoverInProgress) {
			throw new SQLException("Client failover in progress, no connection handed out");
		}
		PooledConnection pc;
		if (!idle.isEmpty()) {
			pc = idle.remove(idle.size() - 1);
		} else if (belowMaximum(inUse.size())) {
			pc = newPooledConnection();
		} else {
			throw new SQLException("Connection pool exhausted: " + inUse.size() + " connections in use");
		}
		inUse.add(pc);
		try {
			return pc.getConnection();
		} catch (SQLException e) {
			inUse.remove(pc);
			pc.close();
			throw e;
		}
	}

	/**
	 * Closes the idle connections; connections in use are closed when they come back.
	 */
	public synchronized void close() throws SQLException {
		dropIdle();
		inUse.clear();
	}

	private void dropIdle() {
		for (PooledConnection pc : idle) {
			try {
				pc.close();
			} catch (SQLException e) {
				// the connection is dropped anyway
			}
		}
		idle.clear();
	}

	/** A connection handed out was closed: it goes back to the pool, or is closed if dropped. */
	public synchronized void connectionClosed(ConnectionEvent event) {
		PooledConnection pc = (PooledConnection) event.getSource();
		if (inUse.remove(pc)) {
			idle.add(pc);
		} else {
			try {
				pc.close();
			} catch (SQLException e) {
				// the connection is dropped anyway
			}
		}
	}

	/** A connection in use broke: it is closed when the caller closes it. */
	public synchronized void connectionErrorOccurred(ConnectionEvent event) {
		inUse.remove(event.getSource());
	}

	synchronized void beginFailover() {
		failoverInProgress = true;
	}

	synchronized void endFailover() {
		failoverInProgress = false;
	}

	synchronized void abortFailover() {
		failoverInProgress = false;
		dropIdle();
		inUse.clear();
	}
}
