/*
 * Tests RowId support. A helper creates temp table w with rows 'a', 'b' and NULL on a new direct
 * connection. The tests read ctid as a RowId and feed it back through setRowId to update that row.
 * They also check a null tid, and register a ROWID return parameter on DELETE ... RETURNING ...
 * INTO through ZensaVikPreparedStatement.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import org.junit.Test;

public class RowIdTest {

	/**
	 * A temp table lasts only as long as its session, so each test gets its own w and nothing
	 * needs dropping. The caller must close the returned connection.
	 */
	private static Connection table() throws SQLException {
		Connection c = TestDb.direct();
		try (Statement st = c.createStatement()) {
			st.executeUpdate("CREATE TEMP TABLE w(name varchar(10))");
			st.executeUpdate("INSERT INTO w VALUES ('a'), ('b'), (NULL)");
		}
		return c;
	}

	@Test
	public void rowIdFindsItsRowAgain() throws SQLException {
		try (Connection c = table(); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("SELECT ctid, name FROM w WHERE name = 'b'");
				PreparedStatement ps = c.prepareStatement("UPDATE w SET name = 'c' WHERE ctid = ?")) {
			assertTrue(rs.next());
			RowId id = rs.getRowId(1);
			// Six bytes whose last holds 2; the second row of a fresh table, compare the (0,3)
			// form of the third row below.
			assertArrayEquals(new byte[] { 0, 0, 0, 0, 0, 2 }, id.getBytes());
			ps.setRowId(1, id);
			// An update count of 1 shows the RowId matched exactly one row.
			assertEquals(1, ps.executeUpdate());
			try (ResultSet again = st.executeQuery("SELECT count(*) FROM w WHERE name = 'c'")) {
				assertTrue(again.next());
				assertEquals(1, again.getInt(1));
			}
		}
	}

	@Test
	public void rowIdsOfNullsAndReturnedRows() throws SQLException {
		try (Connection c = table(); Statement st = c.createStatement();
				PreparedStatement ps = c.prepareStatement("DELETE FROM w WHERE name IS NULL RETURNING ctid INTO ?")) {
			try (ResultSet rs = st.executeQuery("SELECT NULL::tid")) {
				assertTrue(rs.next());
				assertNull(rs.getRowId(1));
			}
			// registerReturnParameter and getReturnResultSet exist only on the driver's own class,
			// hence the cast.
			ZensaVikPreparedStatement z = (ZensaVikPreparedStatement) ps;
			z.registerReturnParameter(1, Types.ROWID);
			assertEquals(1, ps.executeUpdate());
			ResultSet rs = z.getReturnResultSet();
			assertTrue(rs.next());
			RowId id = rs.getRowId(1);
			// The NULL row was the third one inserted, so its tid reads (0,3).
			assertEquals("(0,3)", id.toString());
			assertArrayEquals(new byte[] { 0, 0, 0, 0, 0, 3 }, id.getBytes());
		}
	}
}
