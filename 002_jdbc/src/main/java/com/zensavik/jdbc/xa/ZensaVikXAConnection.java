package com.zensavik.jdbc.xa;

import com.zensavik.jdbc.JdbcOdbcConnection;
import com.zensavik.jdbc.Logger;
import com.zensavik.jdbc.ObservableConnection;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

/**
 * ZensaVik JDBC driver -- JDBC ImDB Connection class -- ZensaVikXAConnection
 * class.
 * 
 */
public class ZensaVikXAConnection extends ObservableConnection implements
        XAConnection {
    /**
     * Internal reference to the underline ZensaVikXAResource instance
     */
    private ZensaVikXAResource xaRes;

    /**
     * Constructor.
     * 
     * @param conn
     *            Underline Connection.
     * @param xaRes
     *            Underline ZensaVikXAResource instance.
     */
    public ZensaVikXAConnection(JdbcOdbcConnection conn, ZensaVikXAResource xaRes) {
        super(conn);
        Logger.logln("New ZensaVikXAConnection(Connection, XAResource) instance...");
        // The resource is created by the caller and kept as given, so getXAResource() returns this
        // same instance on every call.
        this.xaRes = xaRes;
    }

    /**
     * @return The ZensaVikXAResource instance representing this XAConnection.
     * @exception SQLException
     *                <p>
     *                The method <code>getXAResource</code> gets the xa
     *                resource for the connection represented by this
     *                <code>XAConnection</code> object.
     *                </p>
     */
    public XAResource getXAResource() throws SQLException {
        Logger.logln("Calling ZensaVikXAConnection.getXAResource()");

        return xaRes;
    }

    /**
     * Overwrite the ObservableConnection's getConnection() method.
     * 
     * @exception SQLException
     *                See Connection.getConnection().
     */
    @Override
    public synchronized Connection getConnection() throws SQLException {
        // Reads the enlistment flag under the resource's own lock. It is true from a successful
        // start() until end(), commit() or rollback() clears it, so the boolean passed below
        // depends only on that window.
        if (xaRes.isXATransactionActive()) {
            return getConnectionInternal(false);
        }

        // Always return AutoCommit ON Connection if the underlying
        // connection is not enlisted in a XA Transaction.
        return getConnectionInternal(true);
    }

}
