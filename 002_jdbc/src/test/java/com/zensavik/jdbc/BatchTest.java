/*
 * Checks batched updates on Statement and PreparedStatement over temporary tables: the per-command
 * counts, how a failing command ends a batch, how each column kind and NULL is bound, and how a
 * row whose binding fails is kept out. Each test opens its own connection through table, which
 * runs the DDL first. A temporary table lives only as long as that connection, so tests never see
 * each other's rows.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import org.junit.Test;

public class BatchTest {

	/**
	 * Returns the connection still open; the caller closes it in its try-with-resources, and
	 * closing it also ends the temporary table.
	 */
	private static Connection table(String ddl) throws SQLException {
		Connection c = TestDb.direct();
		try (Statement st = c.createStatement()) {
			st.executeUpdate(ddl);
		}
		return c;
	}

	/**
	 * Expected counts are longs, so each int count is widened and compared with assertEquals(long,
	 * long). The lengths are compared first, so an extra or missing count fails before the loop
	 * can index past the expected array.
	 */
	private static void assertCounts(long[] expected, int[] counts) {
		assertEquals(expected.length, counts.length);
		for (int i = 0; i < counts.length; i++)
			assertEquals(expected[i], counts[i]);
	}

	@Test
	public void batchesReturnPerRowCounts() throws SQLException {
		try (Connection c = table("CREATE TEMP TABLE b(k serial PRIMARY KEY, v int)");
				Statement st = c.createStatement();
				PreparedStatement ps = c.prepareStatement("INSERT INTO b(v) VALUES (?)")) {
			for (int v = 1; v <= 3; v++) {
				ps.setInt(1, v);
				ps.addBatch();
			}
			assertCounts(new long[] { 1, 1, 1 }, ps.executeBatch());
			// With v at 1, 2 and 3, the update changes 2 rows (to 20 and 30), the delete none, and
			// the copy adds 3. The table ends with 6 rows summing 2 × (1 + 20 + 30) = 102.
			st.addBatch("UPDATE b SET v = v * 10 WHERE v > 1");
			st.addBatch("DELETE FROM b WHERE v IS NULL");
			st.addBatch("INSERT INTO b(v) SELECT v FROM b");
			assertCounts(new long[] { 2, 0, 3 }, st.executeBatch());
			try (ResultSet rs = st.executeQuery("SELECT sum(v), count(*) FROM b")) {
				assertTrue(rs.next());
				assertEquals(102, rs.getInt(1));
				assertEquals(6, rs.getInt(2));
			}
		}
	}

	@Test
	public void failingRowsGiveTheCountsBeforeThemAndTheServerError() throws SQLException {
		try (Connection c = table("CREATE TEMP TABLE b(k int PRIMARY KEY)");
				Statement st = c.createStatement();
				PreparedStatement ps = c.prepareStatement("INSERT INTO b VALUES (?)")) {
			// The second 1 is command 2 counting from 0 and breaks the primary key. The counts
			// hold only the two rows before it, and those rows stay in the table.
			for (int k : new int[] { 1, 2, 1, 3 }) {
				ps.setInt(1, k);
				ps.addBatch();
			}
			try {
				ps.executeBatch();
				fail();
			} catch (BatchUpdateException e) {
				assertEquals("23505", e.getSQLState());
				assertTrue(e.getMessage().startsWith("Batch command 2 failed: "));
				assertCounts(new long[] { 1, 1 }, e.getUpdateCounts());
			}
			// the single-row bindings come back: the statement runs again alone
			ps.setInt(1, 4);
			assertEquals(1, ps.executeUpdate());

			// The table now holds 1, 2 and 4. The first insert adds 11, 12 and 14 (count 3). The
			// second copies keys that already exist and fails, so the delete never runs.
			st.addBatch("INSERT INTO b SELECT k + 10 FROM b");
			st.addBatch("INSERT INTO b SELECT k FROM b");
			st.addBatch("DELETE FROM b");
			try {
				st.executeBatch();
				fail();
			} catch (BatchUpdateException e) {
				assertEquals("23505", e.getSQLState());
				assertCounts(new long[] { 3 }, e.getUpdateCounts());
			}
			// The failed batch was cleared, so this batch starts at the delete, which removes 11,
			// 12 and 14. The query, command 1, is refused because a batch command may not return
			// rows.
			st.addBatch("DELETE FROM b WHERE k > 10");
			st.addBatch("SELECT k FROM b");
			try {
				st.executeBatch();
				fail();
			} catch (BatchUpdateException e) {
				assertEquals("Batch command 1 failed: Invalid batch command.", e.getMessage());
				assertCounts(new long[] { 3 }, e.getUpdateCounts());
			}
		}
	}

	@Test
	public void batchColumnsOfEveryKindAndNullsReachTheDatabase() throws SQLException {
		try (Connection c = table("CREATE TEMP TABLE b(k int, d float8, s text, x bytea, t timestamp)");
				PreparedStatement ps = c.prepareStatement("INSERT INTO b VALUES (?,?,?,?,?)")) {
			ps.setLong(1, 1);
			ps.setDouble(2, 0.5);
			ps.setString(3, "\u00e9t\u00e9");
			ps.setBytes(4, new byte[] { 1, 2 });
			ps.setTimestamp(5, Timestamp.valueOf("2020-01-02 03:04:05.5"));
			ps.addBatch();
			// The second row sets every parameter with setNull under its column's JDBC type. ORDER
			// BY k reads it last because the server sorts NULL after other values in ascending
			// order.
			ps.setNull(1, Types.INTEGER);
			ps.setNull(2, Types.DOUBLE);
			ps.setNull(3, Types.VARCHAR);
			ps.setNull(4, Types.VARBINARY);
			ps.setNull(5, Types.TIMESTAMP);
			ps.addBatch();
			assertCounts(new long[] { 1, 1 }, ps.executeBatch());
			try (Statement st = c.createStatement();
					ResultSet rs = st.executeQuery("SELECT k, d, s, x, t FROM b ORDER BY k")) {
				assertTrue(rs.next());
				assertEquals(1, rs.getInt(1));
				assertEquals(0.5, rs.getDouble(2), 0);
				assertEquals("\u00e9t\u00e9", rs.getString(3));
				assertArrayEquals(new byte[] { 1, 2 }, rs.getBytes(4));
				assertEquals(Timestamp.valueOf("2020-01-02 03:04:05.5"), rs.getTimestamp(5));
				assertTrue(rs.next());
				for (int i = 1; i <= 5; i++)
					assertNull(rs.getObject(i));
			}
		}
	}

	@Test
	public void aRowThatFailsLeavesNoNullBehindAndTextStreamsAreReadWhole() throws SQLException {
		String head = "x".repeat(5000), tail = "y".repeat(5000);
		try (Connection c = table("CREATE TEMP TABLE b(k int, s text)");
				PreparedStatement ps = c.prepareStatement("INSERT INTO b VALUES (?,?)")) {
			ps.setInt(1, 1);
			ps.setString(2, "a");
			ps.addBatch();
			ps.setNull(1, Types.INTEGER);
			// The reader gives 2 characters where 5 were promised, so addBatch fails and the row
			// with its NULL key is never added; the setInt below replaces that NULL.
			ps.setCharacterStream(2, new StringReader("ab"), 5);
			try {
				ps.addBatch();
				fail();
			} catch (SQLException e) {
				assertTrue(e.getMessage(), e.getMessage().contains("received only 2"));
			}
			ps.setInt(1, 2);
			// Two 5000-byte streams joined into one reader must be read across the join to the
			// full 10000 characters and stored as one value.
			ps.setCharacterStream(2, new InputStreamReader(new SequenceInputStream(
					new ByteArrayInputStream(head.getBytes()), new ByteArrayInputStream(tail.getBytes()))), 10000);
			ps.addBatch();
			assertCounts(new long[] { 1, 1 }, ps.executeBatch());
			try (Statement st = c.createStatement();
					ResultSet rs = st.executeQuery("SELECT k, s FROM b ORDER BY k")) {
				assertTrue(rs.next());
				assertEquals("a", rs.getString(2));
				assertTrue(rs.next());
				assertEquals(2, rs.getInt(1));
				assertEquals(head + tail, rs.getString(2));
			}
		}
	}
}
