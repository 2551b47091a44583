/*
 * Tests Statement behaviour against the server. It covers the update counts from executeUpdate,
 * and how execute, getResultSet, getUpdateCount and getMoreResults tell a query from an update. It
 * also checks the SQLState and message of server errors, that the same statement keeps working
 * after them, and when warnings appear and clear.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import org.junit.Test;

/** Running SQL with a Statement (row counts, results, warnings, the server's errors). */
public class StatementTest {

	/**
	 * Counts follow the affected rows: 3 inserted, 2 'b' rows updated, 0 when nothing matches,
	 * then all 3 deleted. The finally drops the table even after a failed assertion.
	 */
	@Test
	public void executeUpdateReturnsTheRowCounts() throws SQLException {
		try (Connection c = TestDb.direct(); Statement s = c.createStatement()) {
			s.executeUpdate("create table t_stmt_counts (id integer, v varchar(10))");
			try {
				assertEquals(3, s.executeUpdate("insert into t_stmt_counts values (1, 'a'), (2, 'b'), (3, 'b')"));
				assertEquals(2, s.executeUpdate("update t_stmt_counts set v = 'c' where v = 'b'"));
				assertEquals(0, s.executeUpdate("update t_stmt_counts set v = 'd' where id = 99"));
				assertEquals(0, s.executeUpdate("delete from t_stmt_counts where id = 99"));
				assertEquals(3, s.executeUpdate("delete from t_stmt_counts"));
			} finally {
				s.executeUpdate("drop table t_stmt_counts");
			}
		}
	}

	@Test
	public void executeTellsAResultSetFromAnUpdateCount() throws SQLException {
		try (Connection c = TestDb.client(); Statement s = c.createStatement()) {
			assertTrue(s.execute("select g from generate_series(1, 4) g"));
			// -1 means the current result is a result set, not a count.
			assertEquals(-1, s.getUpdateCount());
			ResultSet rs = s.getResultSet();
			int n = 0;
			while (rs.next())
				n += rs.getInt(1);
			// 1+2+3+4 = 10, so every row was read.
			assertEquals(10, n);
			// false together with a count of -1 means no further results remain.
			assertFalse(s.getMoreResults());
			assertEquals(-1, s.getUpdateCount());

			// CREATE TABLE AS returns no result set, so execute gives false. The table is
			// temporary and goes with the connection.
			assertFalse(s.execute("create temporary table t_stmt_tmp as select g from generate_series(1, 5) g"));
			assertNull(s.getResultSet());
			assertFalse(s.execute("update t_stmt_tmp set g = g + 1 where g > 2"));
			// Of g = 1..5, the rows g > 2 are 3, 4 and 5, giving 3.
			assertEquals(3, s.getUpdateCount());
		}
	}

	@Test
	public void badStatementsGiveTheServersSqlStateAndTheStatementStaysUsable() throws SQLException {
		try (Connection c = TestDb.direct(); Statement s = c.createStatement()) {
			// Each entry is the SQL, the expected SQLState and a fragment of the server's message.
			String[][] cases = { { "selec 1", "42601", "syntax error" },
					{ "select * from t_stmt_nosuch", "42P01", "\"t_stmt_nosuch\" does not exist" },
					{ "select 1/0", "22012", "division by zero" } };
			for (String[] k : cases) {
				try {
					s.execute(k[0]);
					fail(k[0]);
				} catch (SQLException e) {
					assertEquals(k[0], k[1], e.getSQLState());
					assertTrue(e.getMessage(), e.getMessage().contains(k[2]));
				}
			}
			// After three failed executes the same Statement still runs a query.
			ResultSet rs = s.executeQuery("select 42");
			assertTrue(rs.next());
			assertEquals(42, rs.getInt(1));
		}
	}

	/** Server notices and warnings reach Statement.getWarnings; the next execute clears them. */
	@Test
	public void serverWarningsBecomeStatementWarnings() throws SQLException {
		try (Connection c = TestDb.direct(); Statement s = c.createStatement()) {
			// The server fills % with 7, so the message contains "stmt careful 7".
			s.execute("do $$ begin raise warning 'stmt careful %', 7; end $$");
			SQLWarning w = s.getWarnings();
			assertNotNull(w);
			assertTrue(w.getMessage(), w.getMessage().contains("stmt careful 7"));
			s.execute("select 1");
			assertNull(s.getWarnings());
		}
	}
}
