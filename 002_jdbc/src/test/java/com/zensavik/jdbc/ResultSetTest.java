/*
 * Tests the driver's ResultSet and ResultSetMetaData against a live database. Each test opens its
 * own connection from TestDb (direct or client), runs a query and walks the rows with next(). The
 * tests check getter results, null reporting through wasNull, conversions between column types and
 * the SQLState of failed conversions. They also check that long values and streams are read
 * completely. A test that creates a table drops it in a finally block, so a failed assertion does
 * not leave the table behind for the next run.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import org.junit.Test;

/** Reading query results through ResultSet getters and ResultSetMetaData. */
public class ResultSetTest {

	/**
	 * The three rows are: one ordinary value per type; edge values (negatives, empty string, epoch
	 * date, midnight, empty bytea); and nulls in every column but id. The metadata is checked
	 * before the first next().
	 */
	@Test
	public void executeQueryReadsEveryTypeOverSeveralRows() throws SQLException {
		try (Connection c = TestDb.direct(); Statement s = c.createStatement()) {
			// id is declared not null, so isNullable can report columnNoNulls for column 1 while
			// column big reports columnNullable.
			s.executeUpdate("create table t_rs_types (id integer not null, big bigint, num numeric(10,2), "
					+ "dbl double precision, name varchar(20), d date, t time, ts timestamp, bin bytea)");
			try {
				// The bytea values use hex literals. '\\x00ff7f' holds three bytes and '\\x' holds
				// none, which is why row 2 must give an empty array rather than null.
				s.executeUpdate("insert into t_rs_types values (1, 9000000000, 1234.56, 0.1, 'héllo wörld', "
						+ "'2024-02-29', '13:14:15', '2024-02-29 13:14:15.123456', '\\x00ff7f'), "
						+ "(2, -5, -0.50, -2.5e300, '', '1970-01-01', '00:00:00', '1999-12-31 23:59:59', '\\x'), "
						+ "(3, null, null, null, null, null, null, null, null)");
				ResultSet rs = s.executeQuery("select * from t_rs_types order by id");

				ResultSetMetaData md = rs.getMetaData();
				assertEquals(9, md.getColumnCount());
				assertEquals("name", md.getColumnLabel(5));
				// Only the first eight columns are checked by type; the bytea column's reported
				// type is not asserted.
				int[] types = { Types.INTEGER, Types.BIGINT, Types.NUMERIC, Types.DOUBLE, Types.VARCHAR, Types.DATE,
						Types.TIME, Types.TIMESTAMP };
				// The column name is passed as the assertion message, so a type mismatch names the
				// column.
				for (int i = 0; i < types.length; i++)
					assertEquals(md.getColumnName(i + 1), types[i], md.getColumnType(i + 1));
				// numeric(10,2) gives precision 10 and scale 2, and varchar(20) reports its length
				// 20 as precision.
				assertEquals(10, md.getPrecision(3));
				assertEquals(2, md.getScale(3));
				assertEquals(20, md.getPrecision(5));
				assertEquals(ResultSetMetaData.columnNoNulls, md.isNullable(1));
				assertEquals(ResultSetMetaData.columnNullable, md.isNullable(2));

				assertTrue(rs.next());
				assertEquals(1, rs.getInt(1));
				assertEquals(9000000000L, rs.getLong(2));
				assertEquals(new BigDecimal("1234.56"), rs.getBigDecimal(3));
				// A delta of 0 demands the exact same double that was stored.
				assertEquals(0.1, rs.getDouble(4), 0);
				assertEquals("héllo wörld", rs.getString(5));
				assertEquals(Date.valueOf("2024-02-29"), rs.getDate(6));
				assertEquals(Time.valueOf("13:14:15"), rs.getTime(7));
				assertEquals(Timestamp.valueOf("2024-02-29 13:14:15.123456"), rs.getTimestamp(8));
				// The byte ff reads back as -1 because Java bytes are signed; 7f stays 127.
				assertArrayEquals(new byte[] { 0, -1, 127 }, rs.getBytes(9));
				// wasNull reflects only the last getter called, here the non-null bytes of column
				// 9.
				assertFalse(rs.wasNull());

				assertTrue(rs.next());
				// This array is the expected getObject mapping: Integer, Long (hence -5L),
				// BigDecimal, Double and the java.sql date and time types. BigDecimal.equals
				// compares scale, so "-0.50" must come back with scale 2, not as -0.5.
				Object[] row2 = { 2, -5L, new BigDecimal("-0.50"), -2.5e300, "", Date.valueOf("1970-01-01"),
						Time.valueOf("00:00:00"), Timestamp.valueOf("1999-12-31 23:59:59") };
				for (int i = 0; i < row2.length; i++)
					assertEquals(row2[i], rs.getObject(i + 1));
				assertFalse(rs.wasNull());
				// An empty bytea is a zero-length array, not null.
				assertEquals(0, rs.getBytes(9).length);

				assertTrue(rs.next());
				// A null read through getLong yields 0, which only wasNull tells apart from a
				// stored zero.
				assertEquals(0L, rs.getLong(2));
				assertTrue(rs.wasNull());
				// The loop starts at 2 because id, column 1, is the only non-null column of row 3.
				for (int i = 2; i <= 9; i++) {
					assertNull(rs.getObject(i));
					assertTrue(rs.wasNull());
				}
				// After three rows next() reports false.
				assertFalse(rs.next());
			} finally {
				// Runs even when an assertion above fails, so the table never outlives the test.
				s.executeUpdate("drop table t_rs_types");
			}
		}
	}

	/** findColumn looks names up without regard to case; of two columns of one name, the first. */
	@Test
	public void findColumnIgnoresCase() throws SQLException {
		try (Connection c = TestDb.client(); Statement s = c.createStatement()) {
			// The label one appears twice, holding 1 at position 1 and 3 at position 3.
			ResultSet rs = s.executeQuery("select 1 as one, 'x' as two, 3 as one");
			assertTrue(rs.next());
			assertEquals(2, rs.findColumn("TWO"));
			assertEquals("x", rs.getString("Two"));
			// Getting 1 rather than 3 shows that the first column of the name wins.
			assertEquals(1, rs.getInt("one"));
			assertEquals(1, rs.findColumn("ONE"));
		}
	}

	/**
	 * Each getter is tried on columns of other types: numeric text parses, numbers and dates
	 * format as text, a date widens to a midnight timestamp, and timestamp-shaped text converts
	 * both to a timestamp and to a date. The bad table lists combinations that must fail.
	 */
	@Test
	public void gettersConvertBetweenColumnTypes() throws SQLException {
		try (Connection c = TestDb.direct(); Statement s = c.createStatement()) {
			ResultSet rs = s.executeQuery("select '12'::varchar, 'abc'::varchar, 12.75::numeric, 40000, "
					+ "1.0::float8 / 3, date '2024-02-29', '2024-01-02 03:04:05'::varchar, '\\x00ff'::bytea");
			assertTrue(rs.next());
			assertEquals(12, rs.getInt(1));
			assertEquals(12.0, rs.getDouble(1), 0);
			assertEquals(new BigDecimal("12"), rs.getBigDecimal(1));
			// getInt on 12.75 returns the truncated 12 without throwing and leaves warning 01S07
			// on the result set.
			assertEquals(12, rs.getInt(3));
			assertEquals("01S07", rs.getWarnings().getSQLState());
			assertEquals("12.75", rs.getString(3));
			assertEquals(40000L, rs.getLong(4));
			assertEquals("40000", rs.getString(4));
			// The text matches Java's Double.toString of 1.0/3, sixteen threes.
			assertEquals("0.3333333333333333", rs.getString(5));
			assertEquals("2024-02-29", rs.getString(6));
			assertEquals(Timestamp.valueOf("2024-02-29 00:00:00"), rs.getTimestamp(6));
			assertEquals(Timestamp.valueOf("2024-01-02 03:04:05"), rs.getTimestamp(7));
			assertEquals(Date.valueOf("2024-01-02"), rs.getDate(7));
			// bytea becomes uppercase hex with no prefix, so 00 ff gives "00FF".
			assertEquals("00FF", rs.getString(8));
			// Each entry is getter, column and expected SQLState. 'abc' is not a number (22005),
			// 40000 exceeds a short's 32767 (22003), and an int to a date, a date to a time and
			// bytes to a double give 07006.
			String[][] bad = { { "getInt", "2", "22005" }, { "getShort", "4", "22003" }, { "getDate", "4", "07006" },
					{ "getTime", "6", "07006" }, { "getDouble", "8", "07006" } };
			for (String[] b : bad) {
				try {
					// invoke wraps the getter's SQLException in InvocationTargetException, so the
					// cause carries the state. Any other reflective failure becomes an
					// AssertionError. The AssertionError from fail is neither caught type, so it
					// escapes.
					ResultSet.class.getMethod(b[0], int.class).invoke(rs, Integer.parseInt(b[1]));
					fail(b[0] + "(" + b[1] + ")");
				} catch (java.lang.reflect.InvocationTargetException e) {
					assertEquals(b[0] + "(" + b[1] + ")", b[2], ((SQLException) e.getCause()).getSQLState());
				} catch (ReflectiveOperationException e) {
					throw new AssertionError(e);
				}
			}
		}
	}

	/** A column rebound for one getter keeps working when a later row holds what that type can't. */
	@Test
	public void laterRowsReadThroughTheGetterThatRebound() throws SQLException {
		// Ordered by k, column v yields '7', 'x', null, '9' and column n yields null, 5, null, 6.
		try (Connection c = TestDb.direct(); Statement s = c.createStatement()) {
			ResultSet rs = s.executeQuery("select v, n from (values (1, '7', null::int), (2, 'x', 5), (3, null, null), "
					+ "(4, '9', 6)) r(k, v, n) order by k");
			assertTrue(rs.next());
			// This first read of column 1 goes through getInt and succeeds on '7'.
			assertEquals(7, rs.getInt(1));
			assertNull(rs.getString(2));
			assertTrue(rs.wasNull());
			assertTrue(rs.next());
			try {
				rs.getInt(1);
				fail();
			} catch (SQLException e) {
				// 'x' cannot become an int; the next line shows the same column on the same row
				// still reads as a string.
				assertEquals("22005", e.getSQLState());
			}
			assertEquals("x", rs.getString(1));
			assertEquals("5", rs.getString(2));
			assertFalse(rs.wasNull());
			assertTrue(rs.next());
			// A null in the int-read column gives 0 with wasNull set, not an error.
			assertEquals(0, rs.getInt(1));
			assertTrue(rs.wasNull());
			assertNull(rs.getString(2));
			assertTrue(rs.wasNull());
			assertTrue(rs.next());
			// After the failed row and the null row, '9' still reads as 9 through getInt.
			assertEquals(9, rs.getInt(1));
			assertEquals(6, rs.getInt(2));
			assertFalse(rs.wasNull());
		}
	}

	/**
	 * The values are far larger than a typical fetch buffer. 100000 copies of the three-character
	 * 'ab€' give 300000 chars, 150000 copies of '00ff' decode to 300000 bytes, and column 3 holds
	 * 5000 chars in a varchar(6000).
	 */
	@Test
	public void longValuesAreReadWhole() throws SQLException, IOException {
		try (Connection c = TestDb.client(); Statement s = c.createStatement()) {
			ResultSet rs = s.executeQuery("select repeat('ab€', 100000), decode(repeat('00ff', 150000), 'hex'), "
					+ "repeat('v', 5000)::varchar(6000)");
			assertTrue(rs.next());
			String text = rs.getString(1);
			assertEquals(300000, text.length());
			assertTrue(text.startsWith("ab€ab€"));
			byte[] bin = rs.getBytes(2);
			assertEquals(300000, bin.length);
			// The last byte, at index 299999, is ff and reads as -1.
			assertEquals(-1, bin[299999]);
			assertEquals(5000, rs.getString(3).length());

			// Column 1 was already read by getString, and here it is read again as a Reader.
			Reader r = rs.getCharacterStream(1);
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[8192];
			// read returns -1 at the end, which stops the loop; a 0 would stop it too.
			for (int n; (n = r.read(buf)) > 0;)
				sb.append(buf, 0, n);
			assertEquals(text, sb.toString());
			InputStream in = rs.getBinaryStream(2);
			// A zero-length read must return 0, not -1, and must consume nothing, as readAllBytes
			// then proves.
			assertEquals(0, in.read(new byte[4], 1, 0));
			assertArrayEquals(bin, in.readAllBytes());
		}
	}

	/**
	 * The two rows hold 1000 and 2000 bytes of 01. A stream taken from row 1 must fail once next()
	 * has moved to row 2.
	 */
	@Test
	public void aStreamEndsWithItsRow() throws SQLException, IOException {
		try (Connection c = TestDb.client(); Statement s = c.createStatement()) {
			ResultSet rs = s.executeQuery("select decode(repeat('01', n * 1000), 'hex') from generate_series(1, 2) n");
			assertTrue(rs.next());
			InputStream in = rs.getBinaryStream(1);
			// One byte is consumed, so the stream is open and mid-value when the cursor moves.
			assertEquals(1, in.read());
			assertTrue(rs.next());
			try {
				in.read();
				fail("read of the first row's stream on the second row");
			} catch (IOException e) {
				assertTrue(e.getMessage(), e.getMessage().contains("no longer valid"));
			}
		}
	}
}
