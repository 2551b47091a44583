/*
 * Gives tests JDBC connections through DriverManager. direct() and client() only choose the URL's
 * sub-protocol. connect() loads both driver classes before every lookup, so DriverManager can
 * match either URL form, and logs in with the test user and password.
 */
package com.zensavik.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/** Connections to the stand-in database that stubs/db.sh starts (DSN zensavik in stubs/odbc). */
public final class TestDb {
	public static final String DIRECT = "jdbc:zensavik:direct:DSN=zensavik";
	public static final String CLIENT = "jdbc:zensavik:client:DSN=zensavik";
	public static final String USER = "zensavik";
	public static final String PASSWORD = "zensavik";

	private TestDb() {
	}

	public static Connection direct() throws SQLException {
		return connect(DIRECT);
	}

	public static Connection client() throws SQLException {
		return connect(CLIENT);
	}

	public static Connection connect(String url) throws SQLException {
		try {
			// Loading the classes runs their static initialisers before getConnection. A missing
			// class surfaces as an SQLException wrapping the ClassNotFoundException.
			Class.forName("com.zensavik.jdbc.ZensaVikDriver");
			Class.forName("com.zensavik.jdbc.ZensaVikClientDriver");
		} catch (ClassNotFoundException e) {
			throw new SQLException(e);
		}
		return DriverManager.getConnection(url, USER, PASSWORD);
	}
}
