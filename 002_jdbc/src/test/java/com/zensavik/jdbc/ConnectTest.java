/*
 * Each connection, whatever way it is opened, must start open with autocommit on and report closed
 * after close. A failed connect must carry both the SQLSTATE and the text of the underlying error.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.SQLException;
import org.junit.Test;

/** Connect and disconnect through DriverManager (direct and client) and ZensaVikDataSource. */
public class ConnectTest {

	/**
	 * Takes the password as an argument, so one helper serves both the good and the wrong
	 * password.
	 */
	private static ZensaVikDataSource dataSource(String url, String password) {
		ZensaVikDataSource ds = new ZensaVikDataSource();
		ds.setUrl(url);
		ds.setUser(TestDb.USER);
		ds.setPassword(password);
		return ds;
	}

	@Test
	public void connectAndCloseDirectClientAndDataSource() throws SQLException {
		Connection[] all = { TestDb.direct(), TestDb.client(),
				dataSource(TestDb.DIRECT, TestDb.PASSWORD).getConnection() };
		for (Connection c : all) {
			assertFalse(c.isClosed());
			assertTrue(c.getAutoCommit());
			c.close();
			assertTrue(c.isClosed());
		}
	}

	@Test
	public void wrongPasswordAndUnknownDsnGiveTheServersError() {
		try {
			dataSource(TestDb.DIRECT, "wrong").getConnection();
			fail();
		} catch (SQLException e) {
			assertEquals("08001", e.getSQLState());
			assertTrue(e.getMessage(), e.getMessage().contains("password authentication failed"));
		}
		try {
			dataSource("jdbc:zensavik:client:DSN=nosuchdsn", TestDb.PASSWORD).getConnection();
			fail();
		} catch (SQLException e) {
			assertEquals("IM002", e.getSQLState());
			assertTrue(e.getMessage(), e.getMessage().contains("Data source name not found"));
		}
	}

	/** The vendor keys the driver adds (OraclePWD, TTC_*) are left out; TTC_Server_DSN names the DSN. */
	@Test
	public void vendorConnectionKeysAreLeftOut() throws SQLException {
		// The URL names the data source only through TTC_Server_DSN. The test passes only if
		// getConnection succeeds with these keys and with a password value holding braces and a
		// semicolon.
		ZensaVikDataSource ds = dataSource("jdbc:zensavik:client:TTC_Server_DSN=zensavik;TTC_REDIRECT=0;"
				+ "TTC_Server1=127.0.0.1/54329", TestDb.PASSWORD);
		ds.setOraclePassword("{not;used}");
		Connection c = ds.getConnection();
		assertFalse(c.isClosed());
		c.close();
	}
}
