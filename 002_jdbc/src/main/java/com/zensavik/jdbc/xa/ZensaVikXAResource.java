package com.zensavik.jdbc.xa;

import com.zensavik.jdbc.JdbcOdbcConnection;
import com.zensavik.jdbc.Logger;

import java.sql.SQLException;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * ZensaVik JDBC driver -- JDBC ImDB Connection class -- ZensaVikXAResource class.
 * 
 */
public class ZensaVikXAResource implements XAResource {
    private JdbcOdbcConnection conn;

    /**
     * Read once in the constructor. Every native XA call uses this handle, which binds the
     * resource to one physical connection for its lifetime.
     */
    private long hDBC;

    /**
     * Fixed at construction to either the client/server or the direct native API. No method
     * switches it afterwards.
     */
    private XAJdbcOdbc xaApi;

    /**
     * Enlisting transaction action flag
     */
    private boolean active;

    /**
     * An indication of whether the database is in autocommit or not ... used to
     * restore the connection's autocommit status at the end of a transaction.
     **/
    private boolean savedAutocommitState;

    /**
     * The length of time, in seconds, that a Resource Manager will wait for a
     * transaction branch to complete.
     */
    private int transactionTimeout = 0;

    private static final String ILLEGAL_CONTEXT = "INFO - Current transaction is in an inproper state before transaction commit";

    /**
     * Constructor.
     * 
     * @param conn
     *            Underline Connection.
     * @param csConn
     *            true to use the client/server XA API, false for direct.
     */
    public ZensaVikXAResource(JdbcOdbcConnection conn, boolean csConn) {

        Logger.logln("New ZensaVikXAResource(Connection) instance...");

        this.conn = conn;
        this.hDBC = conn.getHDBC();
        this.active = false;
        this.savedAutocommitState = false;

        if (csConn) {
            this.xaApi = new XAJdbcOdbcClient();
        } else {
            this.xaApi = new XAJdbcOdbcDirect();
        }

    }

    /**
     * Obtain the current transaction timeout value set for this XAResource instance.
     * 
     * @return the transaction timeout value in seconds.
     * @exception XAException
     *                An error has occurred.
     */
    public int getTransactionTimeout() throws XAException {
        // Always 0, because setTransactionTimeout() never writes the field.
        return this.transactionTimeout;
    }

    /**
     * Setting the transaction timeout is not supported; the call is only logged.
     * 
     * @return always false.
     * @exception XAException
     *                An error has occurred.
     */
    public boolean setTransactionTimeout(int seconds) throws XAException {
        // Not implemented in ZensaVik
        Logger.logln("*ZensaVikXAResource.setTransactionTimeout(" + seconds
                + ") -- ZensaVikXAResource does not support setTransactionTimeout");

        // Under the XAResource contract, false tells the transaction manager that the timeout was
        // not applied.
        return false;
    }

    /**
     * This method is called to determine if the resource manager instance
     * represented by the target object is the same as the resouce manager instance
     * represented by the parameter xares.
     * 
     * @param xares
     *            A XAResource instance.
     * @return true if it's the same RM instance; otherwise false.
     * @exception XAException
     *                An error has occurred.
     */
    public synchronized boolean isSameRM(XAResource xares) throws XAException {
        Logger.logln("*ZensaVikXAResource.isSameRM(" + xares + ")");

        //
        // Two XAResource instances are the same if their connection has the same
        // data source.
        //
        if (xares instanceof ZensaVikXAResource) {
            // Data source names are compared ignoring case, so resources on different physical
            // connections to the same name count as one resource manager.
            if (((ZensaVikXAResource) xares).getRealConn().getDSN().equalsIgnoreCase(
                    getRealConn().getDSN())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Start work on behalf of a transaction branch specified in xid. If TMJOIN is
     * specified, the start is to join an existing transaction branch. If TMJOIN is
     * not specified, the start is for a new transaction branch. A ResourceManager
     * must associate the current work context with the specified transaction
     * branch. A work context can only be associated with one transaction branch at
     * a given time. At the end of this method, the work context is in the active
     * state.
     * 
     * @param xid
     *            A global transaction identifier to be associated with the
     *            resource.
     * @param flags
     *            One of the following values: TMNOFLAGS, TMJOIN, TMRESUME.
     * @exception XAException
     *                An error has occurred.
     */
    public synchronized void start(Xid xid, int flags) throws XAException {
        traceXA("xastart", xid, flags, hDBC, Thread.currentThread().getName());

        // Make sure the specified xid is valid
        if (xid == null) {
            // A null xid is rejected before anything changes, so autocommit and the active flag
            // stay as they were.
            throw new XAException(XAException.XAER_NOTA);
        }

        try {
            // Save the connection's autocommit state so that we can restore it at
            // the new transaction's end.
            this.savedAutocommitState = conn.getAutoCommit();

            if (this.savedAutocommitState) {
                conn.setAutoCommit(false);
            }

            // Enlist the resource
            this.xaApi.SQLXAStart(this.hDBC, xid, flags);

            // Set only after the native start succeeds. If SQLXAStart throws, active stays false
            // and the autocommit state saved above is restored.
            this.active = true;
        } catch (SQLException e) {
            Logger.log(e);

            // A SQLException from toggling autocommit is reported as XAER_RMERR and keeps its
            // message.
            XAException xae = new XAException(e.getMessage());
            xae.errorCode = XAException.XAER_RMERR;

            throw xae;
        } catch (XAException e) {
            // Native XA errors are logged as readable text and rethrown unchanged, keeping their
            // errorCode.
            Logger.logln(XAJdbcOdbc.getXAErrMsg(e.errorCode));
            Logger.log(e);

            if (this.savedAutocommitState) {
                try {
                    conn.setAutoCommit(true);
                } catch (SQLException se) {
                    Logger.log(se);
                }
            }

            throw e;
        }
    }

    /**
     * End the work performed on behalf of a transaction branch.
     * 
     * @param xid
     *            A global transaction identifier to be associated with the
     *            resource.
     * @param flags
     *            One of the following values: TMFAIL, TMSUCCESS, TMSUSPEND.
     * @exception XAException
     *                An error has occurred.
     */
    public synchronized void end(Xid xid, int flags) throws XAException {
        traceXA("xaend", xid, flags, hDBC, Thread.currentThread().getName());

        // Make sure the specified xid is valid
        if (xid == null) {
            throw new XAException(XAException.XAER_NOTA);
        }

        try {
            // Disassociate the resource, change current work context back to local
            // work
            // The disassociation action is done regardless of the flag.
            this.xaApi.SQLXAEnd(this.hDBC, xid, flags);

            this.active = false;

            // Restore the autocommit state saved in start()
            if (conn.getAutoCommit() != this.savedAutocommitState) {
                conn.setAutoCommit(this.savedAutocommitState);
            }
        } catch (SQLException e) {
            Logger.log(e);

            XAException xae = new XAException(e.getMessage());
            xae.errorCode = XAException.XAER_RMERR;

            throw xae;
        } catch (XAException e) {
            Logger.logln(XAJdbcOdbc.getXAErrMsg(e.errorCode));
            Logger.log(e);

            throw e;
        }
    }

    /**
     * Prepare for the resource manager to commit the global transaction identified
     * by xid.
     * 
     * @param xid
     *            A XA transaction id.
     * @exception XAException
     *                <p>
     *                An error has occurred. Possible exception values are
     *                XA_RB*, XAER_RMERR, XAER_RMFAIL, XAER_INVAL, or XAER_PROTO.
     *                </p>
     */
    public synchronized int prepare(Xid xid) throws XAException {
        traceXA("xaprepare", xid, 0, hDBC, Thread.currentThread().getName());

        // Make sure the specified xid is valid
        if (xid == null) {
            throw new XAException(XAException.XAER_NOTA);
        }

        // Preparing without a prior end() is only logged; the native layer decides whether the
        // call is allowed.
        if (this.active) {
            Logger
                    .logln("INFO - Current transaction is in an inproper state before transaction commit");
        }

        // Prepare to commit the global transaction
        try {
            // Returns the native result. XA_RDONLY is passed through as a success value, meaning
            // the branch needs no commit.
            return this.xaApi.SQLXAPrepare(this.hDBC, xid);
        } catch (XAException e) {
            Logger.logln(XAJdbcOdbc.getXAErrMsg(e.errorCode));
            Logger.log(e);

            throw e;
        }
    }

    /**
     * Inform the resource manager to commit the global transaction specified by
     * xid.
     * 
     * @param xid
     *            A XA transaction id.
     * @param onePhase
     *            True if a one-phase protocol is used, otherwise false.
     * @exception XAException
     *                An error has occurred. Possible XAExceptions are
     *                XA_HEURHAZ, XA_HEURCOM, XA_HEURRB, XA_HEURMIX, XAER_RMERR,
     *                XAER_RMFAIL, XAER_NOTA, XAER_INVAL, or XAER_PROTO.
     * 
     */
    public synchronized void commit(Xid xid, boolean onePhase) throws XAException {
        traceXA("xacommit", xid, onePhase == true ? 1 : 0, hDBC, Thread
                .currentThread().getName());

        // Make sure the specified xid is valid
        if (xid == null) {
            throw new XAException(XAException.XAER_NOTA);
        }

        // Only a one-phase commit without a prior end() is logged.
        if (this.active && onePhase) {
            Logger
                    .logln("INFO - Current transaction is in an inproper state before transaction commit");
        }

        // Commit the global transaction
        try {
            // 0 asks for a two-phase commit of a prepared branch; TMONEPHASE commits without a
            // prepare.
            int flags = 0;

            if (onePhase) {
                flags = XAResource.TMONEPHASE;
            }

            this.xaApi.SQLXACommit(this.hDBC, xid, flags);
        } catch (XAException e) {
            Logger.logln(XAJdbcOdbc.getXAErrMsg(e.errorCode));
            Logger.log(e);

            throw e;
        }

        // Enlisted transaction must have ended it's work
        if (this.active) {
            this.active = false;
        }
    }

    /**
     * Inform the resource manager to roll back work done on behalf of a
     * transaction branch.
     * 
     * @param xid
     *            A XA transaction id.
     * @exception XAException
     *                An error has occurred. Possible values are XA_HEURHAZ,
     *                XA_HEURCOM, XA_HEURRB, XA_HEURMIX, XAER_RMERR, XAER_RMFAIL,
     *                XAER_NOTA, XAER_INVAL, XAER_PROTO.
     */
    public synchronized void rollback(Xid xid) throws XAException {
        traceXA("xarollback", xid, 0, hDBC, Thread.currentThread().getName());

        // Make sure the specified xid is valid
        if (xid == null) {
            throw new XAException(XAException.XAER_NOTA);
        }

        if (this.active) {
            Logger
                    .logln("INFO - Current transaction is in an inproper state before transaction commit");
        }

        // Rollback the global transaction
        try {
            this.xaApi.SQLXARollback(this.hDBC, xid);
        } catch (XAException e) {
            Logger.logln(XAJdbcOdbc.getXAErrMsg(e.errorCode));
            Logger.log(e);

            throw e;
        }

        // Enlisted transaction must have ended it's work
        if (this.active) {
            this.active = false;
        }
    }

    /**
     * Tell the resource manager to forget about a heuristically completed
     * transaction branch.
     * 
     * @param xid
     *            A XA transaction id.
     * @exception XAException
     *                A error has occurred. Possible exception values are XAER_RMERR
     *                XAER_RMFAIL, XAER_NOTA, XAER_INVAL, or XAER_PROTO.
     */
    public synchronized void forget(Xid xid) throws XAException {
        traceXA("xaforget", xid, 0, hDBC, Thread.currentThread().getName());

        // Make sure the specified xid is valid
        if (xid == null) {
            throw new XAException(XAException.XAER_NOTA);
        }

        // Forget the global transaction
        try {
            this.xaApi.SQLXAForget(this.hDBC, xid);
        } catch (XAException e) {
            Logger.logln(XAJdbcOdbc.getXAErrMsg(e.errorCode));
            Logger.log(e);

            throw e;
        }
    }

    /**
     * Obtain a list of prepared transaction branches from a resource manager. The
     * transaction manager calls this method during recovery to obtain the list of
     * transaction branches that are currently in prepared or heuristically
     * completed states.
     * 
     * @param flag
     *            XAResource.TMSTARTRSCAN, XAResource.TMENDRSCAN,
     *            XAResource.TMNOFLAGS
     * @return The resource manager returns zero or more XIDs for the transaction
     *         branches that are currently in a prepared or heuristically completed
     *         state. If an error occurs during the operation, the resource manager
     *         should raise the appropriate XAException.
     * @exception XAException
     *                An error has occurred.
     */
    public synchronized Xid[] recover(int flag) throws XAException {
        // The flag is passed through unchanged; only TMSTARTRSCAN scans query the pending count.
        traceXA("xarecover", null, flag, hDBC, Thread.currentThread().getName());

        try {
            return this.xaApi.SQLXARecover(this.hDBC, flag);
        } catch (XAException e) {
            Logger.logln(XAJdbcOdbc.getXAErrMsg(e.errorCode));
            Logger.log(e);

            throw e;
        }
    }

    /**
     * Return true if transaction is active.
     * 
     * @return true if transaction is active otherwise false.
     */
    synchronized boolean isXATransactionActive() {
        // Synchronized so that ZensaVikXAConnection.getConnection() sees the value last written by
        // start(), end(), commit() or rollback().
        return this.active;
    }

    /**
     * @return Internal communication to get the real physical connection.
     */
    JdbcOdbcConnection getRealConn() {
        return conn;
    }

    /**
     * Log the XA call name, the Xid, the hdbc, the flags and the thread name when
     * tracing is on.
     */
    private void traceXA(String method, Xid xid, int flags, long hdbc,
            String thName) {
        // traceXA runs before the null-xid checks, so xid may be null here. All formatting is
        // skipped when tracing is off.
        if (Logger.isTracingOn()) {
            StringBuffer sb = new StringBuffer();
            sb.append(method).append(": ");

            if (xid != null) {
                sb.append("xid = 0x");
                sb.append(Integer.toHexString(xid.getFormatId()));
                sb.append("-");
                sb.append(Utils.byteArrayToHexString(xid.getGlobalTransactionId()));
                sb.append("-");
                sb.append(Utils.byteArrayToHexString(xid.getBranchQualifier()));
            }

            sb.append(", hdbc=").append(hdbc);
            sb.append(", flag=0x");
            sb.append(Integer.toHexString(flags));

            sb.append(", <").append(thName).append(">\n");

            Logger.logln(sb.toString());
        }
    }
}
