/*
 * Checks client-side failover by ending a session from a second connection with
 * pg_terminate_backend and examining the next call made on the affected connection. Events records
 * the names of failover events delivered to a listener registered on ZensaVikConnection. pid,
 * endSession and failingCall are also used by GridTest. The tests cover a successful reconnect,
 * kept isolation and autocommit settings, a removed listener, and a reconnect refused because the
 * role lost LOGIN.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FailoverTest {

	/**
	 * Collects the enum name of each notified event in arrival order, so a test can compare the
	 * whole sequence with List.of.
	 */
	static class Events implements ClientFailoverEventListener {
		final List<String> seen = new ArrayList<String>();

		public void notify(ClientFailoverEvent e) {
			seen.add(e.getTheFailoverEvent().name());
		}
	}

	/**
	 * Reads the server process id of c's session; a different value after failover shows that a
	 * new session was opened.
	 */
	static int pid(Connection c) throws SQLException {
		ResultSet rs = c.createStatement().executeQuery("select pg_backend_pid()");
		assertTrue(rs.next());
		return rs.getInt(1);
	}

	/** Ends the session of c from a second connection. */
	static void endSession(Connection c) throws SQLException {
		// The pid has to be read through c before the kill, because c cannot run queries
		// afterwards; the second argument of pg_terminate_backend makes it wait up to 5000 ms for
		// the session to end.
		int pid = pid(c);
		try (Connection admin = TestDb.direct()) {
			PreparedStatement kill = admin.prepareStatement("select pg_terminate_backend(?, 5000)");
			kill.setInt(1, pid);
			kill.executeQuery();
		}
	}

	/**
	 * Returns the exception from the first call after the session ended, and throws AssertionError
	 * if that call succeeds, so a test never goes on with a null exception.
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
	public void lostServerConnectionFailsOverAndTheConnectionWorksAgain() throws SQLException {
		try (Connection c = TestDb.client()) {
			Events events = new Events();
			((ZensaVikConnection) c).addConnectionEventListener(events);
			int before = pid(c);
			endSession(c);
			SQLException e = failingCall(c);
			// The failing call reports S1000 with error code 47137; the listener saw BEGIN then
			// END, and pid(c) then runs on a new backend.
			assertEquals("S1000", e.getSQLState());
			assertEquals(47137, e.getErrorCode());
			assertEquals(List.of("BEGIN", "END"), events.seen);
			assertNotEquals(before, pid(c));
		}
	}

	@Test
	public void failoverKeepsTheConnectionOptions() throws SQLException {
		try (Connection c = TestDb.client()) {
			Events events = new Events();
			((ZensaVikConnection) c).addConnectionEventListener(events);
			// Autocommit off and serializable isolation are set before the loss, so the checks
			// below show both were applied again to the new session.
			c.setAutoCommit(false);
			c.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
			endSession(c);
			failingCall(c);
			Statement st = c.createStatement();
			ResultSet rs = st.executeQuery("show transaction_isolation");
			assertTrue(rs.next());
			assertEquals("serializable", rs.getString(1));
			st.executeUpdate("create temp table failover_t(x int)");
			// With autocommit still off, the rollback removes the temp table, so the count is 0.
			c.rollback();
			rs = st.executeQuery("select count(*) from pg_tables where tablename = 'failover_t'");
			assertTrue(rs.next());
			assertEquals(0, rs.getInt(1));
		}
	}

	@Test
	public void removedListenerGetsNoCallsAndTheLossIsReported() throws SQLException {
		try (Connection c = TestDb.client()) {
			Events events = new Events();
			((ZensaVikConnection) c).addConnectionEventListener(events);
			((ZensaVikConnection) c).removeConnectionEventListener(events);
			endSession(c);
			// With the listener removed, the call reports 08S01 instead of the S1000 seen in the
			// other tests, and the removed listener received no events.
			assertEquals("08S01", failingCall(c).getSQLState());
			assertEquals(List.of(), events.seen);
		}
	}

	@Test
	public void failedReconnectAborts() throws SQLException {
		try (Connection admin = TestDb.direct()) {
			Statement st = admin.createStatement();
			// The DO block makes role creation repeatable by ignoring duplicate_object, and the
			// ALTER that follows restores LOGIN in case an earlier run left it off.
			st.execute("DO $$ BEGIN CREATE ROLE zv_failover LOGIN PASSWORD 'zv_failover'; "
					+ "EXCEPTION WHEN duplicate_object THEN NULL; END $$");
			st.execute("ALTER ROLE zv_failover LOGIN");
			Connection c = DriverManager.getConnection(TestDb.CLIENT, "zv_failover", "zv_failover");
			try {
				Events events = new Events();
				((ZensaVikConnection) c).addConnectionEventListener(events);
				// Removing LOGIN before ending the session makes the reconnect fail, so the event
				// sequence ends in ABORT instead of END.
				st.execute("ALTER ROLE zv_failover NOLOGIN");
				endSession(c);
				SQLException e = failingCall(c);
				assertEquals(47137, e.getErrorCode());
				assertEquals(List.of("BEGIN", "ABORT"), events.seen);
			} finally {
				// LOGIN is restored even when an assertion fails; close may throw because the
				// session is already gone.
				st.execute("ALTER ROLE zv_failover LOGIN");
				try {
					c.close();
				} catch (SQLException e) {
					// the connection is gone
				}
			}
		}
	}
}
