/*
 * Binds the XA transaction calls of the ODBC-based JDBC bridge directly to native code and adds
 * only a logging constructor. Each transaction method takes a connection handle, the global
 * transaction id split into format id, gtrid and bqual lengths and one byte array, plus flags, and
 * reports failure through the error object passed in.
 */
package com.zensavik.jdbc.xa;

import com.zensavik.jdbc.Logger;

class XAJdbcOdbcDirect
        extends XAJdbcOdbc
{
    /**
     * The constructor only logs and does no native setup.
     */
    public XAJdbcOdbcDirect() {
        Logger.logln("*XAJdbcOdbcDirect.constructor");
    }

    /**
     * The void calls return nothing, so any result can only come back through err.
     */
    @Override
    native protected
    void xaStart(long hdbc, int formatID,
                 int gtridLength, int bqualLength, byte[] xidData,
                 int flags, ZensaVikXAError err);

    @Override
    native protected
    void xaEnd(long hdbc, int formatID,
               int gtridLength, int bqualLength, byte[] xidData,
               int flags, ZensaVikXAError err);

    /**
     * Unlike start and end, prepare returns an int, so its outcome comes back as a value as well
     * as through err.
     */
    @Override
    native protected
    int xaPrepare(long hdbc, int formatID,
                  int gtridLength, int bqualLength, byte[] xidData,
                  int flags, ZensaVikXAError err);

    /**
     * txstate is passed as an int, not a boolean.
     */
    @Override
    native protected
    void xaCommit(long hdbc, int formatID,
                  int gtridLength, int bqualLength, byte[] xidData,
                  int flags, int txstate, ZensaVikXAError err);

    @Override
    native protected
    void xaRollback(long hdbc, int formatID,
                    int gtridLength, int bqualLength, byte[] xidData,
                    int flags, int rbcode, ZensaVikXAError err);

    @Override
    native protected
    void xaForget(long hdbc, int formatID,
                  int gtridLength, int bqualLength, byte[] xidData,
                  int flags, ZensaVikXAError err);

    /**
     * The pending count is passed separately from the array.
     */
    @Override
    native protected
    void xaRecover(long hdbc, ZensaVikXid[] pendingXidList,
                   int numPendingXid, int flags, ZensaVikXAError err);

    @Override
    native protected
    int getPendingXidNum(long hdbc, ZensaVikXAError err);

    /**
     * Reads diagnostics into caller-supplied byte arrays rather than a ZensaVikXAError.
     */
    @Override
    native protected
    int error(long hEnv, long hDbc, long hStmt,
              byte[] sqlState, byte[] message,
              byte[] odbcFlags);
}
