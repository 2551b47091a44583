/*
 * Checks that INSERT, UPDATE and DELETE with a RETURNING ... INTO clause fill the driver's return
 * result set. Each test casts the prepared statement to ZensaVikPreparedStatement, registers the
 * INTO placeholders as return parameters, executes, and then reads getReturnResultSet(). The tests
 * also cover re-execution with new bindings, cursor-position errors and an update that matches no
 * row.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import org.junit.Test;

public class DmlReturningTest {

	/**
	 * Opens a direct connection and creates temp table r, which exists only in that session, so
	 * each test starts with an empty table and a serial id that begins at 1.
	 */
	private static Connection table() throws SQLException {
		Connection c = TestDb.direct();
		try (Statement st = c.createStatement()) {
			st.executeUpdate("CREATE TEMP TABLE r(id serial, name varchar(20), v numeric(8,2))");
		}
		return c;
	}

	@Test
	public void insertReturningGivesTheRowsValues() throws SQLException {
		try (Connection c = table();
				PreparedStatement ps = c.prepareStatement(
						"INSERT INTO r(name, v) VALUES (?, ?) RETURNING id, name, v * 2 INTO ?, ?, ?")) {
			ZensaVikPreparedStatement z = (ZensaVikPreparedStatement) ps;
			// Placeholders 3 to 5 are INTO targets rather than inputs, so only 1 and 2 get setter
			// calls below.
			z.registerReturnParameter(3, Types.INTEGER);
			z.registerReturnParameter(4, Types.VARCHAR, 20);
			z.registerReturnParameter(5, Types.DECIMAL);
			for (int k = 1; k <= 2; k++) {
				ps.setString(1, "n" + k);
				ps.setBigDecimal(2, new BigDecimal("1.25"));
				// The serial id grows by one per execution, so pass k returns id k, and v * 2 of
				// 1.25 gives 2.50 at the column's scale of 2.
				assertEquals(1, ps.executeUpdate());
				ResultSet rs = z.getReturnResultSet();
				assertTrue(rs.next());
				assertEquals(k, rs.getInt(1));
				assertEquals("n" + k, rs.getString(2));
				assertEquals(new BigDecimal("2.50"), rs.getBigDecimal(3));
				// Each execution yields a return set holding exactly one row.
				assertFalse(rs.next());
			}
		}
	}

	@Test
	public void updateAndDeleteReturning() throws SQLException {
		try (Connection c = table()) {
			try (Statement st = c.createStatement()) {
				st.executeUpdate("INSERT INTO r(name, v) VALUES ('a', 1), ('b', NULL)");
			}
			try (PreparedStatement ps = c.prepareStatement("UPDATE r SET v = v + 1 WHERE name = ? RETURNING v INTO ?")) {
				ZensaVikPreparedStatement z = (ZensaVikPreparedStatement) ps;
				z.registerReturnParameter(2, Types.NUMERIC);
				ps.setString(1, "b");
				assertEquals(1, ps.executeUpdate());
				ResultSet rs = z.getReturnResultSet();
				try {
					// Reading before next() fails with SQLState 24000, and so does reading after
					// the last row.
					rs.getBigDecimal(1);
					fail("read before next()");
				} catch (SQLException e) {
					assertEquals("24000", e.getSQLState());
				}
				assertTrue(rs.next());
				// Row b has v NULL, and NULL + 1 stays NULL, so the returned value is null and
				// wasNull reports it.
				assertNull(rs.getBigDecimal(1));
				assertTrue(rs.wasNull());
				assertFalse(rs.next());
				try {
					rs.getBigDecimal(1);
					fail("read after the row");
				} catch (SQLException e) {
					assertEquals("24000", e.getSQLState());
				}
				ps.setString(1, "nobody");
				assertEquals(0, ps.executeUpdate());
				rs = z.getReturnResultSet();
				// No row matched, yet the return set still yields one row whose value is null.
				assertTrue(rs.next());
				assertNull(rs.getBigDecimal(1));
			}
			try (PreparedStatement ps = c.prepareStatement("DELETE FROM r WHERE name = 'a' RETURNING name INTO ?")) {
				((ZensaVikPreparedStatement) ps).registerReturnParameter(1, Types.CHAR);
				// execute() returns false for this DML statement, so the row count is read from
				// getUpdateCount.
				assertFalse(ps.execute());
				assertEquals(1, ps.getUpdateCount());
				ResultSet rs = ((ZensaVikPreparedStatement) ps).getReturnResultSet();
				assertTrue(rs.next());
				assertEquals("a", rs.getString(1));
			}
		}
	}
}
