/*
 * Integration tests that run ZensaVikConnectionPool against a live database, reached through a
 * client-failover URL or a direct URL. Sessions are ended from a separate admin connection, and
 * the tests then check how the pool reacts. They cover failover events, the initial and maximum
 * pool sizes, broken sessions and an aborted failover.
 */
package com.zensavik.jdbc.connectionpool;

import static org.junit.Assert.*;

import com.zensavik.jdbc.ClientFailoverEvent;
import com.zensavik.jdbc.ClientFailoverEventListener;
import com.zensavik.jdbc.ObservableConnectionDS;
import com.zensavik.jdbc.ZensaVikConnection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ZensaVikConnectionPoolTest {
	/**
	 * Connections on CLIENT go through client failover in these tests, while DIRECT ones report a
	 * broken session as SQLState 08S01.
	 */
	static final String CLIENT = "jdbc:zensavik:client:DSN=zensavik";
	static final String DIRECT = "jdbc:zensavik:direct:DSN=zensavik";

	static ObservableConnectionDS ds(String url, String user, String password, int initial, int max) {
		ObservableConnectionDS ds = new ObservableConnectionDS();
		ds.setUrl(url);
		ds.setUser(user);
		ds.setPassword(password);
		ds.setInitialPoolSize(initial);
		ds.setMaxPoolSize(max);
		return ds;
	}

	static Connection admin() throws Exception {
		Class.forName("com.zensavik.jdbc.ZensaVikDriver");
		return DriverManager.getConnection(DIRECT, "zensavik", "zensavik");
	}

	/**
	 * Gives the server session id, so a test can tell whether two connections share one physical
	 * session.
	 */
	static int pid(Connection c) throws SQLException {
		ResultSet rs = c.createStatement().executeQuery("select pg_backend_pid()");
		assertTrue(rs.next());
		return rs.getInt(1);
	}

	/**
	 * Ends the server session of c through the admin connection, so the next call on c fails.
	 */
	static void endSession(Connection admin, Connection c) throws SQLException {
		PreparedStatement kill = admin.prepareStatement("select pg_terminate_backend(?, 5000)");
		kill.setInt(1, pid(c));
		kill.executeQuery();
	}

	/**
	 * Returns the exception of a query that must fail, or throws AssertionError if the query
	 * succeeds.
	 */
	static SQLException failingCall(Connection c) {
		try {
			c.createStatement().executeQuery("select 1");
		} catch (SQLException e) {
			return e;
		}
		throw new AssertionError("the call did not fail");
	}

	@Test
	public void poolHandsOutNothingDuringFailoverAndTakesConnectionsBack() throws Exception {
		ZensaVikConnectionPool pool = new ZensaVikConnectionPool(ds(CLIENT, "zensavik", "zensavik", 1, 2));
		List<String> duringFailover = new ArrayList<String>();
		// Asks the pool for a connection on each failover event, and records the event name with "
		// handed out" only if one was given.
		ClientFailoverEventListener probe = (ClientFailoverEvent e) -> {
			try {
				pool.getConnection().close();
				duringFailover.add(e.getTheFailoverEvent().name() + " handed out");
			} catch (SQLException x) {
				duringFailover.add(e.getTheFailoverEvent().name());
			}
		};
		Connection c = pool.getConnection();
		((ZensaVikConnection) c).addConnectionEventListener(probe);
		try (Connection admin = admin()) {
			endSession(admin, c);
		}
		assertEquals(47137, failingCall(c).getErrorCode());
		// The pool refuses connections while failover is in progress (BEGIN) and hands them out
		// again by END.
		assertEquals(List.of("BEGIN", "END handed out"), duringFailover);
		int pid = pid(c);
		c.close();
		// Closing c puts it back idle, so the next getConnection returns the same pooled
		// connection and the same session.
		assertEquals(pid, pid(pool.getConnection()));
		pool.close();
	}

	@Test
	public void initialSizeConnectsAtOnceAndMaximumSizeLimitsConnectionsInUse() throws Exception {
		try {
			// An initial size of 1 connects in the constructor, so the wrong password fails right
			// there.
			new ZensaVikConnectionPool(ds(DIRECT, "zensavik", "wrong", 1, 0));
			fail();
		} catch (SQLException e) {
			// the initial connection was opened by the constructor
		}
		ZensaVikConnectionPool pool = new ZensaVikConnectionPool(ds(DIRECT, "zensavik", "zensavik", 0, 1));
		Connection c = pool.getConnection();
		try {
			pool.getConnection();
			fail();
		} catch (SQLException e) {
			// pool exhausted
		}
		c.close();
		// With maximum 1, this works only because closing c moved it from in use to idle.
		pool.getConnection().close();
		pool.close();
		// an initial size above the maximum opens the maximum
		pool = new ZensaVikConnectionPool(ds(DIRECT, "zensavik", "zensavik", 3, 2));
		// Initial 3 capped by maximum 2 opens two connections; a third call finds idle empty and
		// belowMaximum(2) false.
		Connection a = pool.getConnection(), b = pool.getConnection();
		try {
			pool.getConnection();
			fail();
		} catch (SQLException e) {
			// pool exhausted
		}
		a.close();
		b.close();
		pool.close();
	}

	@Test
	public void connectionWhoseSessionEndedIsNotHandedOutAgain() throws Exception {
		ZensaVikConnectionPool pool = new ZensaVikConnectionPool(ds(DIRECT, "zensavik", "zensavik", 1, 1));
		Connection c = pool.getConnection();
		try (Connection admin = admin()) {
			endSession(admin, c);
		}
		assertEquals("08S01", failingCall(c).getSQLState());
		c.close();
		// The error removed c from in use, so closing it closed it for good; this call finds idle
		// empty and 0 < 1, so it opens a fresh connection.
		c = pool.getConnection();
		assertTrue(c.createStatement().executeQuery("select 1").next());
		c.close();
		pool.close();
	}

	@Test
	public void abortedFailoverDropsTheHeldConnections() throws Exception {
		try (Connection admin = admin()) {
			Statement st = admin.createStatement();
			// Creates the role only if missing, so reruns don't fail.
			st.execute("DO $$ BEGIN CREATE ROLE zv_pool LOGIN PASSWORD 'zv_pool'; "
					+ "EXCEPTION WHEN duplicate_object THEN NULL; END $$");
			st.execute("ALTER ROLE zv_pool LOGIN");
			ZensaVikConnectionPool pool = new ZensaVikConnectionPool(ds(CLIENT, "zv_pool", "zv_pool", 2, 2));
			Connection c = pool.getConnection();
			try {
				// With login forbidden, failover can't reconnect and aborts, and the pool drops
				// its idle second connection.
				st.execute("ALTER ROLE zv_pool NOLOGIN");
				endSession(admin, c);
				assertEquals(47137, failingCall(c).getErrorCode());
				// the idle connection was dropped: the pool must connect anew, which the role forbids
				try {
					pool.getConnection();
					fail();
				} catch (SQLException e) {
					// expected
				}
			} finally {
				// Restores login in finally so later runs can connect as this role.
				st.execute("ALTER ROLE zv_pool LOGIN");
				try {
					c.close();
				} catch (SQLException e) {
					// the connection is gone
				}
				pool.close();
			}
		}
	}
}
