package com.zensavik.jdbc;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

/**
 * JdbcOdbc implementation of javax.sql.ConnectionPoolDataSource.
 */
public class ObservableConnectionDS extends ZensaVikDataSource implements
		ConnectionPoolDataSource {

	/**
	 * Xasql: Implementation dependent.
	 */
	private int myMaxStatements;

	/**
	 * Xasql: Implementation dependent.
	 */
	private int myInitialPoolSize;

	/**
	 * Xasql: Implementation dependent.
	 */
	private int myMinPoolSize;

	/**
	 * Xasql: Implementation dependent.
	 */
	private int myMaxPoolSize;

	/**
	 * Xasql: Implementation dependent.
	 */
	private int myMaxIdleTime;

	/**
	 * Xasql: Implementation dependent.
	 */
	private int myPropertyCycle;

	/**
	 * Xasql: Gets the maxStatements property, which is passed to each
	 * pooled connection created by this data source.
	 * 
	 * @return Current value of maxStatements.
	 */
	public int getMaxStatements() {
		return myMaxStatements;
	}

	/**
	 * Xasql: Sets a value for maxStatements. This value is passed to every
	 * pooled connection created from this data source object.
	 * 
	 * @param aMaxStatements
	 *            The number of statements to keep in cache.
	 */
	public void setMaxStatements(int aMaxStatements) {
		// No range check is made: zero or negative values are stored as given and passed on to
		// each new pooled connection.
		myMaxStatements = aMaxStatements;
	}

	/**
	 * Xasql: Gets the initial pool size property.
	 * 
	 * @return Number of connections to pre-create in the pool.
	 */
	public int getInitialPoolSize() {
		return myInitialPoolSize;
	}

	/**
	 * Xasql: Sets the initial pool size property.
	 * 
	 * @param aPoolSize
	 *            Number of connections to pre-create in the pool.
	 */
	public void setInitialPoolSize(int aPoolSize) {
		myInitialPoolSize = aPoolSize;
	}

	/**
	 * Xasql: Returns the minimum pool size property.
	 * 
	 * @return Minimum pool size.
	 */
	public int getMinPoolSize() {
		return myMinPoolSize;
	}

	/**
	 * Xasql: Sets the minimum pool size property.
	 * 
	 * @param minPoolSize
	 *            Minimum pool size.
	 */
	public void setMinPoolSize(int minPoolSize) {
		myMinPoolSize = minPoolSize;
	}

	/**
	 * Xasql: Returns the maximum pool size property.
	 * 
	 * @return maximum pool size for the current connection pool.
	 */
	public int getMaxPoolSize() {
		return myMaxPoolSize;
	}

	/**
	 * Xasql: Sets the maximum pool size property.
	 * 
	 * @param maxPoolSize
	 *            Maximum pool size for the current connection pool.
	 */
	public void setMaxPoolSize(int maxPoolSize) {
		myMaxPoolSize = maxPoolSize;
	}

	/**
	 * Xasql: Returns the maximum idle time property.
	 * 
	 * @return Value of maxIdleTime.
	 */
	public int getMaxIdleTime() {
		return myMaxIdleTime;
	}

	/**
	 * Xasql: Sets the maximum idle time property.
	 * 
	 * @param maxIdle
	 *            New value of maxIdleTime.
	 */
	public void setMaxIdleTime(int maxIdle) {
		myMaxIdleTime = maxIdle;
	}

	/**
	 * Xasql: Gets the property cycle.
	 * 
	 * @return Cleanup cycle time.
	 */
	public int getPropertyCycle() {
		return myPropertyCycle;
	}

	/**
	 * Xasql: Sets the property cycle.
	 * 
	 * @param cycle
	 *            New cycle duration.
	 */
	public void setPropertyCycle(int cycle) {
		myPropertyCycle = cycle;
	}

	/**
	 * Xasql: Returns a new ObservableConnection wrapping a physical
	 * connection obtained from this data source.
	 */
	public PooledConnection getPooledConnection() throws SQLException {
		if (Logger.isTracingOn()) {
			// The URL may carry a password, so it is masked before it is written to the trace.
			Logger.logln("*ObservableConnectionDS.getPooledConnection(m_url="
					+ JdbcOdbc.getPwdMaskedString(getUrl()) + ")");
		}
		ObservableConnection pc = null;
		// The cast must succeed for the handle tracing and the ObservableConnection constructor
		// below; a connection of another type throws ClassCastException here.
		JdbcOdbcConnection myC = (JdbcOdbcConnection) super.getConnection();
		if (Logger.isTracingOn()) {
			Logger.logln("*ObservableConnectionDS.getPooledConnection: "
					+ "Created hEnv=" + myC.getHENV() + ", hDbc="
					+ myC.getHDBC());
		}
		// Only maxStatements reaches the pooled connection; the pool size, idle time and cycle
		// values are just stored and returned by their getters.
		pc = new ObservableConnection(myC, myMaxStatements);
		return pc;
	}

	/**
	 * Sets the user name and password on this data source, then returns a
	 * new ObservableConnection.
	 * 
	 * @param aUser
	 *            User name.
	 * @param aPassword
	 *            User's password.
	 */
	public PooledConnection getPooledConnection(String aUser,
			String aPassword) throws SQLException {
		// The user name and password stay set on this data source, so later calls to the
		// no-argument getPooledConnection also connect with them.
		setUser(aUser);
		setPassword(aPassword);
		return getPooledConnection();
	}
	/**
	 * Always returns false.
	 * 
	 * @param iface a Class defining an interface.
	 * @return <code>false</code>.
	 * @throws SQLException never thrown here.
	 */
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
	    // This stays consistent with unwrap, which always throws.
	    return false;
	}

	/**
	 * Throws <code>SQLFeatureNotSupportedException</code>
	 * 
	 * @param iface A class defining an interface that the result must implement.
	 * @return nothing.
	 * @throws SQLException always.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
	   // IM001 is the SQLState for a function the driver does not support, so callers can test for
	   // it without parsing the message.
	   throw new SQLFeatureNotSupportedException("Driver does not support this function", "IM001");
	}
}
