/*
 * Tests transaction control by counting rows of the shared table txn_test, often from a second
 * connection that sees only committed work. freshTable prepares the table while autocommit is
 * still on, so the emptying is committed before a test turns autocommit off. A last test
 * round-trips the four isolation levels.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import org.junit.Test;

/** Transactions through setAutoCommit, commit, rollback and setTransactionIsolation. */
public class TransactionTest {

	/**
	 * The table persists across tests and runs, so it is emptied rather than recreated. The
	 * returned Statement is left open for the caller.
	 */
	private static Statement freshTable(Connection c) throws SQLException {
		Statement s = c.createStatement();
		s.executeUpdate("CREATE TABLE IF NOT EXISTS txn_test (id int)");
		s.executeUpdate("DELETE FROM txn_test");
		return s;
	}

	private static int rows(Connection c) throws SQLException {
		try (Statement s = c.createStatement(); ResultSet rs = s.executeQuery("SELECT count(*) FROM txn_test")) {
			assertTrue(rs.next());
			return rs.getInt(1);
		}
	}

	@Test
	public void commitAndRollbackAsSeenFromAnotherConnection() throws SQLException {
		// a is direct and b is client; b's counts show only what a has committed.
		try (Connection a = TestDb.direct(); Connection b = TestDb.client()) {
			Statement s = freshTable(a);
			a.setAutoCommit(false);
			s.executeUpdate("INSERT INTO txn_test VALUES (1)");
			// The insert is still pending, so b sees 0.
			assertEquals(0, rows(b));
			a.commit();
			assertEquals(1, rows(b));
			s.executeUpdate("INSERT INTO txn_test VALUES (2)");
			// Only row 2 was pending, so both connections still count 1 after the rollback.
			a.rollback();
			assertEquals(1, rows(a));
			assertEquals(1, rows(b));
		}
	}

	/** Pending work is committed by switching autocommit back on and rolled back by close. */
	@Test
	public void autoCommitOnCommitsAndCloseRollsBack() throws SQLException {
		try (Connection b = TestDb.direct()) {
			// a is outside the try-with-resources because the test closes it itself with work
			// pending.
			Connection a = TestDb.client();
			Statement s = freshTable(a);
			a.setAutoCommit(false);
			s.executeUpdate("INSERT INTO txn_test VALUES (1)");
			// Turning autocommit back on with an insert pending commits it, as b's count of 1
			// shows.
			a.setAutoCommit(true);
			assertEquals(1, rows(b));
			a.setAutoCommit(false);
			s.executeUpdate("INSERT INTO txn_test VALUES (2)");
			// Row 2 is pending at close and b still counts 1, so close discarded it.
			a.close();
			assertEquals(1, rows(b));
		}
	}

	@Test
	public void isolationLevelsRoundTrip() throws SQLException {
		try (Connection c = TestDb.direct()) {
			// Each standard level must read back exactly as it was set.
			for (int level : new int[] { Connection.TRANSACTION_READ_UNCOMMITTED, Connection.TRANSACTION_READ_COMMITTED,
					Connection.TRANSACTION_REPEATABLE_READ, Connection.TRANSACTION_SERIALIZABLE }) {
				c.setTransactionIsolation(level);
				assertEquals(level, c.getTransactionIsolation());
			}
			try {
				c.setTransactionIsolation(Connection.TRANSACTION_NONE);
				fail();
			} catch (SQLException e) {
				// TRANSACTION_NONE is refused with S1C00 rather than silently accepted.
				assertEquals("S1C00", e.getSQLState());
			}
		}
	}
}
