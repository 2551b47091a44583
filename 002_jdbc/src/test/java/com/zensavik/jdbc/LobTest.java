/*
 * Tests Blob, Clob and NClob: creating them on a connection, binding them into inserts, reading
 * them from result sets, writing into them and freeing them. store() is the shared setup; it
 * inserts one row into a temp table and returns a result set already positioned on that row.
 * small() opens a connection with a tiny prefetch size and stream buffer, so that reads of 20 or
 * 30 units move past the prefetched part. BIG is used with a default connection.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;

/** Blob, Clob and NClob through the driver. */
public class LobTest {
	/** Above the default LOB prefetch size (4000). */
	private static final int BIG = 10000;

	/**
	 * Deterministic bytes where b[i] is i * 7 + 3 cast to a byte: i=0 gives 3, i=1 gives 10, i=36
	 * gives 255, which is -1, and i=37 wraps 262 to 6.
	 */
	private static byte[] bytes(int n) {
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++)
			b[i] = (byte) (i * 7 + 3);
		return b;
	}

	/**
	 * Repeats a six-character pattern that contains two non-ASCII letters, so character counts and
	 * byte counts differ and offsets are checked in characters.
	 */
	private static String text(int n) {
		StringBuilder sb = new StringBuilder(n);
		for (int i = 0; i < n; i++)
			sb.append("aZ\u00e9\u0436 9".charAt(i % 6));
		return sb.toString();
	}

	/** Prefetch 8 bytes (16 for a CLOB), stream buffer 6 bytes: reads pass from prefetched to fetched data early. */
	private static Connection small() throws Exception {
		Class.forName("com.zensavik.jdbc.ZensaVikDriver");
		Properties p = new Properties();
		p.setProperty("user", TestDb.USER);
		p.setProperty("password", TestDb.PASSWORD);
		p.setProperty("com.zensavik.jdbc.defaultLobPrefetchSize", "8");
		p.setProperty("com.zensavik.jdbc.internal.lob.streambufsize", "6");
		return DriverManager.getConnection(TestDb.DIRECT, p);
	}

	/** Stores (b, c) as row id through setBlob/setClob of created LOBs; returns the result set of that row. */
	private static ResultSet store(Connection c, byte[] b, String s) throws SQLException {
		try (Statement st = c.createStatement()) {
			// The temp table lasts for the session; each test calls store once per connection, so
			// the table holds a single row.
			st.execute("CREATE TEMP TABLE IF NOT EXISTS lob_t (id int, b bytea, c text)");
		}
		Blob blob = c.createBlob();
		blob.setBytes(1, b);
		Clob clob = c.createClob();
		clob.setString(1, s);
		try (PreparedStatement ps = c.prepareStatement("INSERT INTO lob_t VALUES (1, ?, ?)")) {
			ps.setBlob(1, blob);
			ps.setClob(2, clob);
			assertEquals(1, ps.executeUpdate());
		}
		// The created LOBs are freed after the insert; the reads below use the LOB objects
		// obtained from the result set.
		blob.free();
		clob.free();
		// Columns 3 and 4 give the server's byte and character lengths, to compare with the
		// lengths the LOB objects report.
		ResultSet rs = c.createStatement().executeQuery("SELECT b, c, octet_length(b), length(c), id FROM lob_t");
		assertTrue(rs.next());
		return rs;
	}

	@Test
	public void createdLobsAreStoredAndReadBack() throws Exception {
		byte[] b = bytes(BIG);
		String s = text(BIG);
		try (Connection c = TestDb.direct()) {
			ResultSet rs = store(c, b, s);
			// length(c) counts characters, so the text has 10000 of them even though its non-ASCII
			// letters take more than one byte each.
			assertEquals(BIG, rs.getInt(3));
			assertEquals(BIG, rs.getInt(4));
			Blob blob = rs.getBlob(1);
			Clob clob = rs.getClob(2);
			assertEquals(BIG, blob.length());
			assertArrayEquals(b, blob.getBytes(1, BIG));
			assertEquals(BIG, clob.length());
			assertEquals(s, clob.getSubString(1, BIG));
		}
	}

	@Test
	public void positionsAndLengthsAtTheBounds() throws Exception {
		byte[] b = bytes(20);
		String s = text(20);
		try (Connection c = small()) {
			ResultSet rs = store(c, b, s);
			Blob blob = rs.getBlob(1);
			Clob clob = rs.getClob(2);
			// 7..10 crosses the end of the 8 prefetched bytes
			assertArrayEquals(Arrays.copyOfRange(b, 6, 10), blob.getBytes(7, 4));
			// Position 20 is the last byte; position 21 is past the end and fails for the Blob,
			// while the Clob at 21 returns an empty string.
			assertArrayEquals(new byte[] { b[19] }, blob.getBytes(20, 1));
			try {
				blob.getBytes(21, 1);
				fail();
			} catch (SQLException e) {
				assertTrue(e.getMessage().startsWith("No bytes available"));
			}
			// Positions are 1-based, so getSubString(7, 4) equals substring(6, 10).
			assertEquals(s.substring(6, 10), clob.getSubString(7, 4));
			assertEquals(s.substring(19), clob.getSubString(20, 1));
			assertEquals("", clob.getSubString(21, 1));
			try {
				// position() on a Clob fails with S1C00.
				clob.position("Z", 1);
				fail();
			} catch (SQLException e) {
				assertEquals("S1C00", e.getSQLState());
			}
		}
	}

	/** The same value read from the prefetched copy and, after a write, from the LOB itself. */
	@Test
	public void prefetchedAndFetchedReadsAgree() throws Exception {
		byte[] b = bytes(30);
		// The text is 30 ASCII characters, so the ASCII stream's byte count equals its character
		// count.
		String s = "ascii only text, 30 chars long";
		try (Connection c = small()) {
			ResultSet rs = store(c, b, s);
			Blob blob = rs.getBlob(1);
			Clob clob = rs.getClob(2);
			// Each rewrite puts back the same first byte and character, so the content is
			// unchanged and both passes expect the original values.
			for (int pass = 0; pass < 2; pass++) {
				assertArrayEquals(b, blob.getBinaryStream().readAllBytes());
				assertEquals(s, new String(clob.getAsciiStream().readAllBytes(), "US-ASCII"));
				char[] cs = new char[40];
				Reader r = clob.getCharacterStream();
				// A 40-char buffer receives all 30 characters in one read.
				assertEquals(30, r.read(cs));
				assertEquals(s, new String(cs, 0, 30));
				// rewriting the first unit marks the prefetched copy stale
				blob.setBytes(1, b, 0, 1);
				clob.setString(1, s.substring(0, 1));
			}
		}
	}

	@Test
	public void writesTruncateAndNClob() throws Exception {
		try (Connection c = TestDb.direct()) {
			Blob blob = c.createBlob();
			assertEquals(0, blob.length());
			// Writing 2 bytes at position 3 of an empty Blob returns 2 and leaves positions 1 and
			// 2 as zero; the stream at position 1 then writes 9, giving 9, 0, 5, 6.
			assertEquals(2, blob.setBytes(3, new byte[] { 5, 6 }));
			try (OutputStream os = blob.setBinaryStream(1)) {
				os.write(9);
			}
			assertArrayEquals(new byte[] { 9, 0, 5, 6 }, blob.getBytes(1, 4));
			blob.truncate(3);
			assertEquals(3, blob.length());
			try {
				// Truncating to 4, beyond the current length of 3, fails with S1009.
				blob.truncate(4);
				fail();
			} catch (SQLException e) {
				assertEquals("S1009", e.getSQLState());
			}

			NClob nclob = c.createNClob();
			// "жж" at position 3 leaves a gap at positions 1 and 2; the writer fills position 1
			// with 'x' and the ASCII stream puts '!' at position 4, so the read shows position 2
			// as a space and asking for 10 characters returns only 4.
			nclob.setString(3, "\u0436\u0436");
			try (Writer w = nclob.setCharacterStream(1)) {
				w.write(new char[] { 'x' });
			}
			nclob.setAsciiStream(4).write('!');
			assertEquals("x \u0436!", nclob.getSubString(1, 10));
			try (Statement st = c.createStatement()) {
				st.execute("CREATE TEMP TABLE nlob_t (b bytea, c text)");
			}
			try (PreparedStatement ps = c.prepareStatement("INSERT INTO nlob_t VALUES (?, ?)")) {
				// setNull with Types.BLOB stores SQL NULL, which reads back as a null Blob with
				// wasNull true.
				ps.setNull(1, Types.BLOB);
				ps.setNClob(2, nclob);
				ps.executeUpdate();
			}
			ResultSet rs = c.createStatement().executeQuery("SELECT b, c FROM nlob_t");
			assertTrue(rs.next());
			assertNull(rs.getBlob(1));
			assertTrue(rs.wasNull());
			assertEquals("x \u0436!", rs.getNClob(2).getSubString(1, 4));
		}
	}

	@Test
	public void useAfterFreeFails() throws Exception {
		try (Connection c = TestDb.direct()) {
			Clob clob = c.createClob();
			clob.setString(1, "abc");
			// A second free() does not throw, but every later use fails with "Operation on freed
			// LOB".
			clob.free();
			clob.free();
			try {
				clob.length();
				fail();
			} catch (SQLException e) {
				assertEquals("Operation on freed LOB", e.getMessage());
			}
			try {
				clob.getSubString(1, 1);
				fail();
			} catch (SQLException e) {
				assertEquals("Operation on freed LOB", e.getMessage());
			}
		}
	}
}
