package com.zensavik.jdbc;

import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * ZensaVik JDBC driver accepting client connection URLs.
 */
public class ZensaVikClientDriver extends ZensaVikDriver implements
		Driver {

	//
	// registers this driver with the driver manager
	//
	static {
		// Loading this class registers one driver instance. A registration failure is only logged,
		// so class loading still succeeds.
		Logger.logln("*ZensaVikClientDriver.staticInitializer");

		// register driver with the driver manager
		ZensaVikClientDriver driverImpl = new ZensaVikClientDriver();
		try {
			DriverManager.registerDriver(driverImpl,
					new ZensaVikDriverAction());
		} catch (SQLException E) {
			// register driver failed
			Logger
					.logln("*ZensaVikClientDriver.staticInitializer: unable to register with DriverManager");
			Logger.log(E);
		}
	}

	@Override
	public boolean acceptsURL(String url) throws SQLException {
		// The URL is logged with its password masked.
		Logger.logln("*ZensaVikClientDriver.acceptsURL("
				+ JdbcOdbc.getPwdMaskedString(url) + ")");
		// check for null url
		if (url == null) {
			throw new SQLException("The url cannot be null");
		} else {
			if (!getProtocol(url).equalsIgnoreCase("jdbc")
					|| !getSubProtocol(url).equalsIgnoreCase("zensavik")) {
				// unsupported scheme
				return false;
			}
			// Only jdbc:zensavik:client URLs are accepted. Direct URLs are declined for another
			// driver, and any other type raises SQLState 28000 instead of returning false.
			if (getSubProtocolType(url).equalsIgnoreCase("client")) {
				return true;
			} else if (getSubProtocolType(url).equalsIgnoreCase("direct")) {
				return false;
			} else {
				throw new SQLException("Not a valid ZensaVik Connection url("
						+ JdbcOdbc.getPwdMaskedString(url) + ")", "28000");
			}
		}
	}

}
