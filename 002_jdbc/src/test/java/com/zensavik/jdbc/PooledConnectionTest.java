/*
 * Tests the pooled connection that ObservableConnectionDS provides. Listeners registered on the
 * PooledConnection are told when the handed-out connection is closed or fails. The physical
 * session stays open across handles, and maxStatements sets how many closed prepared statements
 * are kept for reuse. pooled() builds a new data source on each call, and pid() identifies the
 * backend session so a test can see whether the session was kept.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;

import org.junit.Test;

public class PooledConnectionTest {

	/**
	 * Records "closed", or "error" followed by the SQLState, for each event in order.
	 */
	static class Events implements ConnectionEventListener {
		final List<String> seen = new ArrayList<String>();

		public void connectionClosed(ConnectionEvent e) {
			seen.add("closed");
		}

		public void connectionErrorOccurred(ConnectionEvent e) {
			seen.add("error " + e.getSQLException().getSQLState());
		}
	}

	/**
	 * A maxStatements of 0 keeps no statements, as the last part of the cache test shows.
	 */
	static PooledConnection pooled(int maxStatements) throws SQLException {
		ObservableConnectionDS ds = new ObservableConnectionDS();
		ds.setUrl(TestDb.DIRECT);
		ds.setUser(TestDb.USER);
		ds.setPassword(TestDb.PASSWORD);
		ds.setMaxStatements(maxStatements);
		return ds.getPooledConnection();
	}

	static int pid(Connection c) throws SQLException {
		ResultSet rs = c.createStatement().executeQuery("select pg_backend_pid()");
		assertTrue(rs.next());
		return rs.getInt(1);
	}

	@Test
	public void closingTheHandedOutConnectionNotifiesAndKeepsThePhysicalOne() throws SQLException {
		PooledConnection pc = pooled(0);
		Events kept = new Events(), removed = new Events();
		pc.addConnectionEventListener(kept);
		pc.addConnectionEventListener(removed);
		pc.removeConnectionEventListener(removed);
		Connection c = pc.getConnection();
		int pid = pid(c);
		// Closing the handle leaves the physical session open, so the next getConnection runs on
		// the same backend pid.
		c.close();
		assertTrue(c.isClosed());
		assertFalse(c.isValid(0));
		try {
			// The closed handle rejects further calls with SQLState 08003.
			c.setSavepoint();
			fail("savepoint through a closed handle");
		} catch (SQLException e) {
			assertEquals("08003", e.getSQLState());
		}
		assertEquals(List.of("closed"), kept.seen);
		assertEquals(List.of(), removed.seen);
		assertEquals(pid, pid(pc.getConnection()));
		pc.close();
	}

	@Test
	public void brokenConnectionNotifiesConnectionErrorOccurred() throws SQLException {
		PooledConnection pc = pooled(0);
		Events events = new Events();
		pc.addConnectionEventListener(events);
		Connection c = pc.getConnection();
		try (Connection admin = TestDb.direct()) {
			PreparedStatement kill = admin.prepareStatement("select pg_terminate_backend(?, 5000)");
			// pid(c) runs through the pooled handle before the kill, while the session still
			// exists.
			kill.setInt(1, pid(c));
			kill.executeQuery();
		}
		// the first call after the kill finds the link gone
		try {
			c.createStatement().executeQuery("select 1");
			fail();
		} catch (SQLException e) {
			assertEquals("08S01", e.getSQLState());
		}
		// The pool listener receives the same 08S01 error that the caller saw.
		assertEquals(List.of("error 08S01"), events.seen);
		pc.close();
	}

	@Test
	public void statementPreparedAgainComesFromTheCacheWhileThereIsRoom() throws SQLException {
		// A cache with room for one statement.
		PooledConnection pc = pooled(1);
		Connection c = pc.getConnection();
		PreparedStatement first = c.prepareStatement("select 1");
		// a cached statement is handed out again only once it was closed
		assertNotSame(first, c.prepareStatement("select 1"));
		first.close();
		// "select 1" was closed first and is kept, so "select 2", closed later, is not, as the
		// assertions below show.
		PreparedStatement other = c.prepareStatement("select 2");
		other.close();
		c.close();
		// A new handle from the same pooled connection still finds the cached statement.
		c = pc.getConnection();
		PreparedStatement again = c.prepareStatement("select 1");
		assertSame(first, again);
		assertTrue(again.executeQuery().next());
		// the cache holds one statement: the second text is prepared anew
		assertNotSame(other, c.prepareStatement("select 2"));
		pc.close();

		// A second pooled connection with maxStatements 0, whose closed statement is not handed
		// out again.
		pc = pooled(0);
		c = pc.getConnection();
		first = c.prepareStatement("select 1");
		first.close();
		assertNotSame(first, c.prepareStatement("select 1"));
		pc.close();
	}
}
