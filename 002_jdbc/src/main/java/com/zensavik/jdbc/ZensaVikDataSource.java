package com.zensavik.jdbc;

import java.io.PrintWriter;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;

import javax.sql.DataSource;

/**
 * ZensaVikDataSource represents a datasource for use in establishing JDBC connections to a
 * ZensaVik database.
 */
public class ZensaVikDataSource extends ZensaVikDriverBase implements DataSource, Serializable
{
  /**
   * Fixed so instances serialized with this value stay readable after compatible changes to the
   * class.
   */
  private static final long serialVersionUID = -3699945015807411238L;
  /*
   * These are the data members for a data source.
   */
  protected transient PrintWriter m_logWriter     = null;
  protected int                   m_loginTimeout  = 0;
  protected String                m_description   = "com.zensavik.jdbc.ZensaVikDataSource";
  protected String                m_url           = null;
  protected String                m_user          = null;
  protected String                m_password      = null;
  protected String                m_oraclePassword= null;
  protected Properties            m_properties    = new Properties();
  /**
   * Transient, like m_logWriter: after deserialization it is null and getGridRoutingAPI rebuilds
   * it on first use.
   */
  protected transient TTGridRoutingAPI m_gridRoutingAPI;

  // Datasource methods
  /**
   * Establishes a connection to the data source
   *
   * @return Connection
   */
  @Override
  public synchronized Connection getConnection() throws SQLException
  {
    if (Logger.isTracingOn())
      Logger.logln("*ZensaVikDataSource.getConnection(m_url=" + JdbcOdbc.getPwdMaskedString(m_url)
                   + ")");

    // The credentials are copied into the shared m_properties on every call. A null becomes "" so
    // that a cleared value overwrites the one from an earlier call instead of lingering.
    if (m_user != null)
      m_properties.setProperty("user", m_user);
    else
      m_properties.setProperty("user", "");
    if (m_password != null)
      m_properties.setProperty("password", m_password);
    else
      m_properties.setProperty("password", "");
    if (m_oraclePassword != null)
      m_properties.setProperty("oraclePassword", m_oraclePassword);
    else
      m_properties.setProperty("oraclePassword", "");

    // The properties above are updated even when this check fails.
    if (m_url == null)
    {
      // If a datasource has not been specified, then throw an error
      throw new SQLException("No data source specified", "IM007");
    }

    JdbcOdbcConnection conn = new JdbcOdbcConnection();
    // The returned connection belongs to the caller, who must close it.
    conn.connect(m_url, m_properties, m_loginTimeout);

    if (Logger.isTracingOn())
      Logger.logln("*ZensaVikDataSource.getConnection: Created hEnv=" + conn.getHENV() + ", hDbc="
                   + conn.getHDBC());

    return conn;
  }

  /**
   * Establishes a connection to the data source using the user id and password
   * supplied
   *
   * @return Connection
   */
  @Override
  public synchronized Connection getConnection(String user, String password) throws SQLException
  {
    // Only a fixed mask is traced in place of the password.
    if (Logger.isTracingOn())
      Logger.logln("*ZensaVikDataSource.getConnection(" + user + ", " + "****" + ")");

    // These become the stored defaults, so later getConnection() calls reuse them. Both methods
    // are synchronized on this object, and the lock is reentrant, so the credentials cannot change
    // before the nested call reads them.
    setUser(user);
    setPassword(password);

    return getConnection();
  }

  @Override
  public synchronized PrintWriter getLogWriter() throws SQLException
  {
    return m_logWriter;
  }

  @Override
  public synchronized void setLogWriter(PrintWriter out) throws SQLException
  {
    m_logWriter = out;
    // Logger is used through static calls, so this writer is not limited to this data source.
    Logger.setLogWriter(out);
  }

  @Override
  public void setLoginTimeout(int seconds) throws SQLException
  {
    // Seconds. The value is passed unchanged to connect; 0 is the initial value.
    m_loginTimeout = seconds;
  }

  @Override
  public int getLoginTimeout() throws SQLException
  {
    return m_loginTimeout;
  }

  /**
   * Sets the description of the data source. The description is purely informational.
   * 
   * @param description A description of the data source
   */
  public void setDescription(String description)
  {
    m_description = description;
  }

  /**
   * @return The description for this datasource
   */
  public String getDescription()
  {
    return m_description;
  }

  /**
   * Sets the default user
   */
  public synchronized void setUser(String user)
  {
    m_user = user;
  }

  /**
   * @return The default user
   */
  public synchronized String getUser()
  {
    return m_user;
  }

  /**
   * Sets the default password
   */
  public synchronized void setPassword(String password)
  {
    m_password = password;
  }

  /**
   * @return The default password
   */
  public synchronized String getPassword()
  {
    return m_password;
  }
  
  /**
   * Sets the Oracle password
   */
  public synchronized void setOraclePassword(String oraclePassword)
  {
    m_oraclePassword = oraclePassword;
  }

  /**
   * @return The Oracle password
   */
  public synchronized String getOraclePassword()
  {
    return m_oraclePassword;
  }

  /**
   * Sets the datasource url
   */
  public synchronized void setUrl(String url)
  {
    m_url = url;
  }

  /**
   * @return The datasource url
   */
  public synchronized String getUrl()
  {
    return m_url;
  }

  /**
   * Creates a builder for distribution keys of this data source
   */
  public ZensaVikDistributionKeyBuilder createZensaVikDistributionKeyBuilder()
      throws SQLException
  {
    // Keys built here share this data source's routing API.
    return new ZensaVikDistributionKeyBuilderImpl(this);
  }
  
  /**
   * Creates a builder for connections to this data source
   */
  public ZensaVikConnectionBuilder createZensaVikConnectionBuilder()
      throws SQLException
  {
    return new ZensaVikConnectionBuilderImpl(this);
  }

  protected synchronized TTGridRoutingAPI getGridRoutingAPI() throws SQLException
  {
    // Created once per data source and kept until replaced through setGridRoutingAPI.
    if(m_gridRoutingAPI == null){
      if (Logger.isTracingOn())
      {
        Logger.logln("*ZensaVikDataSource.getGridRoutingAPI Creating grid map for data source: " +
                          getUrl());
      }
      setGridRoutingAPI(new TTGridRoutingAPI(this));
    }
    
    return m_gridRoutingAPI;
  }

  protected synchronized void setGridRoutingAPI(TTGridRoutingAPI gridRoutingAPI)
  {
    this.m_gridRoutingAPI = gridRoutingAPI;
  }

  @Override
  public boolean isWrapperFor(Class<?> iface) throws SQLException
  {
    // Consistent with unwrap, which always throws.
    return false;
  }

  @Override
  public <T> T unwrap(Class<T> iface) throws SQLException
  {
    throw new SQLFeatureNotSupportedException("Driver does not support this function", "IM001");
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

}
