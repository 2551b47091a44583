package com.zensavik.jdbc.xa;

import com.zensavik.jdbc.Logger;

/**
 * ZensaVik JDBC driver -- JDBC ODBC Connection class -- XAJdbcOdbcClient class.
 */

class XAJdbcOdbcClient extends XAJdbcOdbc {

    /**
     * The client/server variant. Each native method is redeclared here, so JNI binds it to
     * functions named for this class rather than for the direct variant. The SQLXA* logic and
     * error handling are inherited unchanged and call these overrides.
     */
    public XAJdbcOdbcClient() {
        Logger.logln("*XAJdbcOdbcClient.constructor");
    }

    //
    // Declare native methods that are defined in JNI functions.
    //

    /**
     * This method is used to inform the ZensaVik ODBC driver of the enlisted
     * transaction.
     */
    @Override
    protected native void xaStart(long hdbc, int formatID, int gtridLength,
            int bqualLength, byte[] xidData, int flags, ZensaVikXAError err);

    /**
     * This method is used to inform the ZensaVik ODBC driver of the detachment of
     * the enlisted transaction.
     */
    @Override
    protected native void xaEnd(long hdbc, int formatID, int gtridLength,
            int bqualLength, byte[] xidData, int flags, ZensaVikXAError err);

    /**
     * Ask the DataBase to prepare for commiting the global transaction.
     */
    @Override
    protected native int xaPrepare(long hdbc, int formatID, int gtridLength,
            int bqualLength, byte[] xidData, int flags, ZensaVikXAError err);

    /**
     * Ask the DataBase to commit the global transaction.
     */
    @Override
    protected native void xaCommit(long hdbc, int formatID, int gtridLength,
            int bqualLength, byte[] xidData, int flags, int txstate,
            ZensaVikXAError err);

    /**
     * Ask the DataBase to rollback the global transaction.
     */
    @Override
    protected native void xaRollback(long hdbc, int formatID, int gtridLength,
            int bqualLength, byte[] xidData, int flags, int rbcode,
            ZensaVikXAError err);

    /**
     * Inform the ZensaVik XA server to forget about a heuristically completed xid.
     */
    @Override
    protected native void xaForget(long hdbc, int formatID, int gtridLength,
            int bqualLength, byte[] xidData, int flags, ZensaVikXAError err);

    /**
     * Inform the resource manager (ZensaVik XA Server) to recover a list of Xids
     * that are currently in prepare, heuristically committed or heuristically
     * rolled back state.
     */
    @Override
    protected native void xaRecover(long hdbc, ZensaVikXid[] pendingXidList,
            int numPendingXid, int flags, ZensaVikXAError err);

    /**
     * Get the number of pending Xids on the database server.
     */
    @Override
    protected native int getPendingXidNum(long hdbc, ZensaVikXAError err);

    /**
     * This method is used to find out the XA Error or JDBC ODBC Error and throw the
     * appropriate errors.
     */
    @Override
    protected native int error(long hEnv, long hDbc, long hStmt,
            byte[] sqlState, byte[] message, byte[] odbcFlags);
}
