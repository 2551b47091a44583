/*
 * Checks prepared-statement parameter binding against a live session. The ROW table and the INSERT
 * text with 15 placeholders are shared by two tests. setRow binds one value of each type derived
 * from a row number k, and checkRow expects the same values, so a row written with k is verified
 * with the same k. Other tests send long streams and nulls bound through many different setters.
 * The last test covers a client connection where later bindings grow the parameter block.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;
import org.junit.Test;

public class PreparedStatementTest {

	/**
	 * The column order matches the placeholders in INSERT and the indexes used in setRow and
	 * checkRow, so changing one means changing all three.
	 */
	private static final String ROW = "CREATE TEMP TABLE p(i int, l bigint, s smallint, y smallint, b boolean,"
			+ " f real, d float8, n numeric(12,3), v varchar(40), w varchar(40), x bytea, dt date, tm time,"
			+ " ts timestamp, o int)";
	private static final String INSERT = "INSERT INTO p VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Runs the DDL on c and returns c, so a try-with-resources header can create the table and
	 * prepare the statement together.
	 */
	private static Connection table(Connection c, String ddl) throws SQLException {
		try (Statement st = c.createStatement()) {
			st.executeUpdate(ddl);
		}
		return c;
	}

	/**
	 * k must stay between 0 and 9 because it is appended as the last digit of the date, time and
	 * timestamp strings; for example, k=1 gives day 21, second 31 and a fraction ending in 1.
	 */
	private static void setRow(PreparedStatement ps, int k) throws SQLException {
		ps.setInt(1, 100000 + k);
		ps.setLong(2, 9000000000L + k);
		ps.setShort(3, (short) (300 + k));
		ps.setByte(4, (byte) (7 + k));
		ps.setBoolean(5, k % 2 == 0);
		ps.setFloat(6, 1.5f + k);
		ps.setDouble(7, 2.25 + k);
		// 12345.678 + k keeps scale 3, matching numeric(12,3), so BigDecimal.equals, which also
		// compares scale, holds on read.
		ps.setBigDecimal(8, new BigDecimal("12345.678").add(BigDecimal.valueOf(k)));
		ps.setString(9, "caf\u00e9 " + k);
		ps.setNString(10, "\u65e5\u672c " + k);
		ps.setBytes(11, new byte[] { 0, 1, (byte) 0xff, (byte) k });
		ps.setDate(12, Date.valueOf("2024-02-2" + k));
		ps.setTime(13, Time.valueOf("10:20:3" + k));
		ps.setTimestamp(14, Timestamp.valueOf("2024-05-06 07:08:09.12345" + k));
		ps.setObject(15, Integer.valueOf(k));
	}

	private static void checkRow(ResultSet rs, int k) throws SQLException {
		assertEquals(100000 + k, rs.getInt(1));
		assertEquals(9000000000L + k, rs.getLong(2));
		assertEquals(300 + k, rs.getShort(3));
		assertEquals(7 + k, rs.getByte(4));
		assertEquals(k % 2 == 0, rs.getBoolean(5));
		assertEquals(1.5f + k, rs.getFloat(6), 0);
		assertEquals(2.25 + k, rs.getDouble(7), 0);
		assertEquals(new BigDecimal("12345.678").add(BigDecimal.valueOf(k)), rs.getBigDecimal(8));
		assertEquals("caf\u00e9 " + k, rs.getString(9));
		assertEquals("\u65e5\u672c " + k, rs.getString(10));
		assertArrayEquals(new byte[] { 0, 1, (byte) 0xff, (byte) k }, rs.getBytes(11));
		assertEquals(Date.valueOf("2024-02-2" + k), rs.getDate(12));
		assertEquals(Time.valueOf("10:20:3" + k), rs.getTime(13));
		assertEquals(Timestamp.valueOf("2024-05-06 07:08:09.12345" + k), rs.getTimestamp(14));
		assertEquals(k, rs.getInt(15));
	}

	@Test
	public void settersReachTheDatabaseAndReExecuteWithNewValues() throws SQLException {
		try (Connection c = table(TestDb.direct(), ROW);
				PreparedStatement ps = c.prepareStatement(INSERT)) {
			// The server describes the placeholder types, and int, bigint, varchar and date map to
			// the matching Types constants.
			ParameterMetaData md = ps.getParameterMetaData();
			assertEquals(15, md.getParameterCount());
			assertEquals(Types.INTEGER, md.getParameterType(1));
			assertEquals(Types.BIGINT, md.getParameterType(2));
			assertEquals(Types.VARCHAR, md.getParameterType(9));
			assertEquals(Types.DATE, md.getParameterType(12));
			assertEquals(ParameterMetaData.parameterModeIn, md.getParameterMode(1));
			try (PreparedStatement t = c.prepareStatement("SELECT ?::text")) {
				assertEquals(Types.CLOB, t.getParameterMetaData().getParameterType(1)); // as a text column reads
				assertEquals("java.sql.Clob", t.getParameterMetaData().getParameterClassName(1));
			}
			setRow(ps, 1);
			assertEquals(1, ps.executeUpdate());
			// clearParameters drops every binding, so executing without new values fails with
			// 07002.
			ps.clearParameters();
			try {
				ps.executeUpdate();
				fail();
			} catch (SQLException e) {
				assertEquals("07002", e.getSQLState()); // nothing bound any more
			}
			setRow(ps, 2);
			assertEquals(1, ps.executeUpdate());
			// ORDER BY i returns the rows in the order they were written, since i is 100000 + k.
			try (PreparedStatement q = c.prepareStatement("SELECT * FROM p ORDER BY i");
					ResultSet rs = q.executeQuery()) {
				assertTrue(rs.next());
				checkRow(rs, 1);
				assertTrue(rs.next());
				checkRow(rs, 2);
				assertFalse(rs.next());
			}
		}
	}

	@Test
	public void longStreamsAreSentInPieces() throws SQLException {
		// 5000 bytes, 2600 characters that each take two bytes in UTF-8, and 4200 ASCII
		// characters.
		byte[] bin = new byte[5000];
		for (int i = 0; i < bin.length; i++)
			bin[i] = (byte) (i * 7);
		char[] chars = new char[2600];
		Arrays.fill(chars, '\u00e9');
		String text = new String(chars), ascii = "ascii ".repeat(700);
		try (Connection c = table(TestDb.direct(), "CREATE TEMP TABLE s(k int, b bytea, c text, a text)");
				PreparedStatement ps = c.prepareStatement("INSERT INTO s VALUES (?,?,?,?)")) {
			ps.setInt(1, 1);
			ps.setBinaryStream(2, new ByteArrayInputStream(bin), bin.length);
			ps.setCharacterStream(3, new StringReader(text), text.length());
			// With a length of -1, the ASCII stream is sent without a declared length.
			ps.setAsciiStream(4, new ByteArrayInputStream(ascii.getBytes(StandardCharsets.US_ASCII)), -1);
			assertEquals(1, ps.executeUpdate());
			try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery("SELECT b, c, a FROM s")) {
				assertTrue(rs.next());
				assertArrayEquals(bin, rs.getBytes(1));
				assertEquals(text, rs.getString(2));
				assertEquals(ascii, rs.getString(3));
			}
		}
	}

	@Test
	public void nullsOfEveryKindAndOddTypesReachTheDatabaseAsNull() throws SQLException {
		try (Connection c = table(TestDb.direct(), ROW);
				PreparedStatement ps = c.prepareStatement(INSERT)) {
			ps.setNull(1, Types.OTHER);
			ps.setNull(2, Types.BIGINT);
			ps.setNull(3, Types.JAVA_OBJECT);
			ps.setByte(4, (byte) -5); // negative: described, smallint is signed
			ps.setNull(5, Types.BOOLEAN);
			ps.setObject(6, null);
			// 9999 is not one of the Types constants, yet the value still arrives as NULL.
			ps.setNull(7, 9999);
			ps.setBigDecimal(8, null);
			ps.setString(9, null);
			ps.setNString(10, null);
			ps.setBytes(11, null);
			ps.setDate(12, null);
			ps.setTime(13, null);
			ps.setTimestamp(14, null);
			ps.setNull(15, Types.NULL);
			assertEquals(1, ps.executeUpdate());
			try (Statement st = c.createStatement();
					ResultSet rs = st.executeQuery("SELECT num_nulls(i,l,s,b,f,d,n,v,w,x,dt,tm,ts,o), y FROM p")) {
				assertTrue(rs.next());
				assertEquals(14, rs.getInt(1));
				assertEquals(-5, rs.getInt(2));
			}
		}
	}

	@Test
	public void storageGrownAfterBindingKeepsEarlierValuesAndOldDates() throws SQLException {
		// a client connection grows the parameter block 4 slots at a time: slot 5 moves slots 1-4
		try (Connection c = table(TestDb.client(), "CREATE TEMP TABLE g(a int, b text, c int, d text, e date, f timestamp)");
				PreparedStatement ps = c.prepareStatement("INSERT INTO g VALUES (?,?,?,?,?,?)")) {
			ps.setInt(1, 11);
			ps.setString(2, "two");
			ps.setInt(3, 33);
			ps.setString(4, "four");
			ps.setDate(5, new Date(-70000000000000L)); // about 250 BC
			ps.setTimestamp(6, Timestamp.valueOf("1700-03-04 05:06:07.25")); // before 1753: field by field
			assertEquals(1, ps.executeUpdate());
			try (Statement st = c.createStatement();
					ResultSet rs = st.executeQuery("SELECT a, b, c, d, extract(year FROM e) < 0, f FROM g")) {
				assertTrue(rs.next());
				assertEquals(11, rs.getInt(1));
				assertEquals("two", rs.getString(2));
				assertEquals(33, rs.getInt(3));
				assertEquals("four", rs.getString(4));
				assertTrue(rs.getBoolean(5));
				// The timestamp read back equals the one written, fraction included.
				assertEquals(Timestamp.valueOf("1700-03-04 05:06:07.25"), rs.getTimestamp(6));
			}
		}
	}
}
