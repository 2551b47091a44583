package com.zensavik.jdbc.xa;

import com.zensavik.jdbc.JdbcOdbc;
import com.zensavik.jdbc.JdbcOdbcConnection;
import com.zensavik.jdbc.Logger;
import com.zensavik.jdbc.ZensaVikDataSource;

import java.io.Serializable;
import java.sql.SQLException;

import javax.sql.XAConnection;
import javax.sql.XADataSource;

/**
 * This class implements XADataSource interface. The getXAConnection methods create a physical connection
 * and return a <code>XAConnection</code>.
 *
 */
public class ZensaVikXADataSource extends ZensaVikDataSource
    implements XADataSource, Serializable {

  /**
   * Returns a <code>XAConnection</code> to the database.
   *
   * @return  a <code>XAConnection</code> to the database.
   * @throws  SQLException if a database access error occurs.
   */
  public synchronized XAConnection getXAConnection() throws SQLException {
    Logger.logln("Calling ZensaVikXADataSource.getXAConnection()");
    Logger.logln("url is " + JdbcOdbc.getPwdMaskedString(m_url) );
    // Sets xaConn=1 in the properties shared by this data source before connecting, so the
    // physical connection is opened for XA. The property stays set for later calls.
    m_properties.setProperty("xaConn", "1");
    // Assumes the parent data source returns a JdbcOdbcConnection.
    JdbcOdbcConnection conn = (JdbcOdbcConnection)super.getConnection();
    Logger.logln("Physical connection created: hEnv=" + conn.getHENV() + ", hDbc=" + conn.getHDBC());
    ZensaVikXAResource xares = new ZensaVikXAResource(conn, conn.isCSConn());
    return new ZensaVikXAConnection(conn, xares);
  }

  /**
   * Returns a <code>XAConnection</code> to the database.
   *
   * @param   user  the database user on whose behalf the connection is being made.
   * @param   password  the user password.
   * @return  a <code>XAConnection</code> to the database.
   * @throws  SQLException if a database access error occurs.
   */

  public synchronized XAConnection getXAConnection(String user, String password) throws SQLException {
    Logger.logln("Calling ZensaVikXADataSource.getXAConnection(" + user + ", " + "****" + ")");
    // The credentials are stored on this data source and remain in effect for later calls. The
    // method is synchronized, so another thread cannot change them between setting and connecting.
    this.setUser(user);
    this.setPassword(password);
    return this.getXAConnection();
  }
}
