/*
 * Exercises statement and connection controls on a live server: cancel from another thread, query
 * timeouts, row and fetch limits, and refusal of negative limits. It also checks that vendor
 * options stay with their connection, and that a connection reports itself invalid after its
 * session ends or it closes. The cancel and timeout checks use a 30-second server sleep, so a
 * quick return shows the control cut it short.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import org.junit.Test;

/** Statement and connection controls (cancel, timeouts, row limits, vendor options, validity). */
public class ControlsTest {

	/** Runs q on s while another thread cancels s until q has ended; returns q's exception. */
	static SQLException cancelled(Statement s, String q) throws Exception {
		// A one-element array lets the lambda read a flag set later. The finally block raises the
		// flag and joins the thread before returning, so no cancel reaches the statement after
		// this method ends.
		boolean[] done = { false };
		Thread t = new Thread(() -> {
			try {
				while (!done[0]) {
					// Cancels repeat every 200 ms until the query ends, so one that lands before
					// the query starts is followed by another.
					Thread.sleep(200);
					s.cancel();
				}
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		t.start();
		try {
			s.executeQuery(q);
			return null;
		} catch (SQLException e) {
			return e;
		} finally {
			done[0] = true;
			t.join();
		}
	}

	@Test
	public void cancelTimeoutMaxRowsFetchSizeAndVendorOptions() throws Exception {
		try (Connection c = TestDb.direct(); Statement s = c.createStatement()) {
			SQLException e = cancelled(s, "select pg_sleep(30)");
			assertEquals("57014", e.getSQLState());
			assertEquals(ZensaVikVendorCode.TT_ERR_SQLCANCEL, e.getErrorCode());

			s.setQueryTimeout(1);
			assertEquals(1, s.getQueryTimeout());
			long t0 = System.currentTimeMillis();
			try {
				s.executeQuery("select pg_sleep(30)");
				fail();
			} catch (SQLException t) {
				assertEquals(ZensaVikVendorCode.TT_ERR_SQLQUERYTIMEOUT, t.getErrorCode());
				assertTrue(t.getMessage(), t.getMessage().contains("statement timeout"));
			}
			// Finishing in under 10 seconds shows the 1-second timeout ended the 30-second sleep.
			assertTrue(System.currentTimeMillis() - t0 < 10000);

			// Of 10 generated rows only 3 are read, while the result set reports the fetch size of
			// 2.
			s.setMaxRows(3);
			s.setFetchSize(2);
			ResultSet rs = s.executeQuery("select g from generate_series(1, 10) g");
			assertEquals(2, rs.getFetchSize());
			int n = 0;
			while (rs.next())
				n++;
			assertEquals(3, n);
			assertEquals(3, s.getMaxRows());

			ZensaVikConnection z = (ZensaVikConnection) c;
			// The prefetch count set here becomes the fetch size of s2, created after it, which is
			// why s2 reports 5.
			z.setTtPrefetchCount(5);
			z.setTtPrefetchClose(true);
			z.setReplicationTrack(2);
			ZensaVikStatement s2 = (ZensaVikStatement) c.createStatement();
			s2.setQueryTimeThreshold(4);
			assertEquals(5, z.getTtPrefetchCount());
			assertTrue(z.getTtPrefetchClose());
			assertEquals(2, z.getReplicationTrack());
			assertEquals(4, s2.getQueryTimeThreshold());
			assertEquals(5, s2.getFetchSize());
			assertTrue(z.isDataStoreValid());
			assertTrue(c.isValid(1));
			assertEquals("select {fn ucase('a')}", c.nativeSQL("select {fn ucase('a')}"));
		}
	}

	/** Negative limits are refused before they reach the stand-in. */
	@Test
	public void negativeLimitsAreInvalidArguments() throws SQLException {
		try (Connection c = TestDb.client(); Statement s = c.createStatement()) {
			ResultSet rs = s.executeQuery("select 1");
			ZensaVikConnection z = (ZensaVikConnection) c;
			// Each call passes -1. After all six are refused, max rows and prefetch count still
			// read 0, so a refused value leaves the old one in place.
			Call[] calls = { () -> s.setMaxRows(-1), () -> s.setLargeMaxRows(-1), () -> s.setFetchSize(-1),
					() -> s.setQueryTimeout(-1), () -> rs.setFetchSize(-1), () -> z.setTtPrefetchCount(-1) };
			for (Call k : calls) {
				try {
					k.run();
					fail("no S1009");
				} catch (SQLException e) {
					assertEquals("S1009", e.getSQLState());
				}
			}
			assertEquals(0, s.getMaxRows());
			assertEquals(0, z.getTtPrefetchCount());
		}
	}

	interface Call {
		void run() throws SQLException;
	}

	/** Options belong to their connection; a statement takes the prefetch count set before it. */
	@Test
	public void vendorOptionsArePerConnectionAndPrefetchCountIsTheNewStatementsFetchSize() throws SQLException {
		try (Connection a = TestDb.client(); Connection b = TestDb.client()) {
			ZensaVikConnection za = (ZensaVikConnection) a, zb = (ZensaVikConnection) b;
			// before is created ahead of the prefetch count and keeps fetch size 0. The close flag
			// is set twice and reads back the last value. Connection b sees none of a's settings.
			Statement before = a.createStatement();
			za.setTtPrefetchCount(7);
			za.setTtPrefetchClose(true);
			za.setTtPrefetchClose(false);
			assertEquals(0, before.getFetchSize());
			assertEquals(7, a.createStatement().getFetchSize());
			assertFalse(za.getTtPrefetchClose());
			assertEquals(0, zb.getTtPrefetchCount());
			assertEquals(0, b.createStatement().getFetchSize());
		}
	}

	/** A prepared statement's timeout ends its execution; with no limit it runs again. */
	@Test
	public void preparedStatementTimeoutAndRerun() throws SQLException {
		try (Connection c = TestDb.client(); PreparedStatement p = c.prepareStatement("select pg_sleep(?)")) {
			p.setQueryTimeout(1);
			p.setInt(1, 30);
			try {
				p.executeQuery();
				fail();
			} catch (SQLException e) {
				assertEquals("57014", e.getSQLState());
				assertEquals(ZensaVikVendorCode.TT_ERR_SQLQUERYTIMEOUT, e.getErrorCode());
			}
			// Timeout 0 means no limit, and pg_sleep(0) returns one row at once, so the statement
			// runs again after its timed-out execution.
			p.setQueryTimeout(0);
			p.setInt(1, 0);
			assertTrue(p.executeQuery().next());
		}
	}

	/** Validity: false once closed, and false once a call has found the server session gone. */
	@Test
	public void isValidAfterCloseAndAfterTheServerEndedTheSession() throws SQLException {
		Connection c = TestDb.direct();
		// After the session is ended, the next call must fail with 08S01; only then must the
		// connection report itself invalid, and it must stay invalid after close.
		FailoverTest.endSession(c);
		assertEquals("08S01", FailoverTest.failingCall(c).getSQLState());
		assertFalse(c.isValid(1));
		assertFalse(((ZensaVikConnection) c).isDataStoreValid());
		c.close();
		assertFalse(c.isValid(1));
	}
}
