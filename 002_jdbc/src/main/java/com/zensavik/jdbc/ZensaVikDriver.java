package com.zensavik.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverAction;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;

/**
 * ZensaVikDriver implements the java.sql.Driver interface. The methods provide the basic
 * functionality of the driver that includes establishing connections to ZensaVik, providing
 * information on what type of URLs are accepted and miscellaneous other methods.
 */
public class ZensaVikDriver extends ZensaVikDriverBase implements Driver
{
  /**
   * Loading the class registers an instance with DriverManager, so Class.forName is enough. A
   * registration failure is only logged and the class still loads.
   */
  static
  {
    Logger.logln("*ZensaVikDriver.staticInitializer");
    ZensaVikDriver zensaVikDriver = new ZensaVikDriver();
    // Register ourselves with the DriverManager
    try
    {
      DriverManager.registerDriver(zensaVikDriver, new ZensaVikDriverAction());
    } catch (SQLException e)
    {
      Logger.logln("*ZensaVikDriver.staticInitializer: unable to register with DriverManager");
      Logger.log(e);
    }
  }

  /**
   * Checks to see if the url is a valid ZensaVik url
   *
   * @return <code>true</code> If the url is a ZensaVik url otherwise
   *     <code>false</code>
   */
  @Override
  public boolean acceptsURL(String url) throws SQLException
  {
    // knownURL throws for a null URL and for a jdbc:zensavik URL whose type is neither direct nor
    // client, so this can throw instead of returning false.
    Logger.logln("*ZensaVikDriver.acceptsURL(" + JdbcOdbc.getPwdMaskedString(url) + ")");
    // Check whether or not this is our URL
    return knownURL(url);
  }

  /**
   * Attempts to connect to the database specified in the url with the
   * information in the Properties object for identification
   *
   * @param url The full url to the datasource
   * @param info The properties for the connection.
   *
   * @return A connection to the database
   */
  @Override
  public Connection connect(String url, Properties info) throws SQLException
  {
      // Uses DriverManager's global login timeout, which is 0 unless set.
      return connect(url, info, DriverManager.getLoginTimeout());
  }

  /**
   * @return The driver version major number
   */
  @Override
  public int getMajorVersion()
  {
    return 18;
  }

  /**
   * @return The driver version minor number
   */
  @Override
  public int getMinorVersion()
  {
    return 1;
  }

  /**
   * getPropertyInfo
   *
   * @param url The url
   * @param info The Properties information
   *
   * @return DriverPropertyInfo
   */
  @Override
  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException
  {
    Logger.logln("*ZensaVikDriver.getPropertyInfo (" + JdbcOdbc.getPwdMaskedString(url) + ")");
    // Null for a URL that is not ours. Otherwise the array is empty: no connection properties are
    // described.
    if (!acceptsURL(url))
      return null;
    else
      return new DriverPropertyInfo[0];
  }

  /**
   * The driver does not report itself as JDBC compliant
   *
   * @return <code>false</code>
   */
  @Override
  public boolean jdbcCompliant()
  {
    return false;
  }

  /**
   * Extension to Connect to the database specified in URL with the
   * information in the Property object for identification with login timeout
   * <b>extension to java.sql.Driver</b>
   *
   * @param url The full url to the datasource
   * @param info The properties for the connection.
   * @param loginTimeout Seconds to wait for a login to complete
   *
   * @return A connection to the database
   */
  public Connection connect(String url, Properties info, int loginTimeout) throws SQLException
  {
    Logger.logln("*ZensaVikDriver.connect(" + JdbcOdbc.getPwdMaskedString(url) + ")");
    // Returning null for a URL that is not ours lets DriverManager try other drivers. A malformed
    // ZensaVik URL throws instead.
    if (!acceptsURL(url))
      return null;

    JdbcOdbcConnection conn = new JdbcOdbcConnection();
    conn.connect(url, info, loginTimeout);
    return conn;
  }
  
  /**
   * Logging through java.util.logging is not supported.
   * @exception SQLFeatureNotSupportedException - always
   */
  @Override
  public java.util.logging.Logger getParentLogger()
    throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException("Driver does not support this function", "IM001");
  }

  /**
   * Class to handle the deregister call
   */
  static class ZensaVikDriverAction implements DriverAction
  {
    /**
     * Called when the driver is deregistered from the DriverManager
     */
    @Override
    public void deregister()
    {
      // Only logs; no resources are released on deregistration.
      Logger.logln("*ZensaVikDriver.deregister()");
    }
  }
}
