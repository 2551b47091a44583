package com.zensavik.jdbc.xa;

import com.zensavik.jdbc.JdbcOdbc;
import com.zensavik.jdbc.Logger;

import java.sql.SQLException;
import java.sql.SQLWarning;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * ZensaVik JDBC driver -- JDBC ODBC class -- XAJdbcOdbc class.
 */
abstract class XAJdbcOdbc extends JdbcOdbc {

    /**
     * Begin a transaction according to the flags.
     */
    public void SQLXAStart(long hdbc, Xid xid, int flags) throws XAException {
        // Any Xid is first converted to a ZensaVikXid, so the native call receives the format id,
        // both lengths and one combined buffer. Callers must reject a null xid first.
        ZensaVikXid tXid = toZensaVikXid(xid);

        // A new holder is used for every call, and the native code fills in both the XA code and
        // the return code.
        ZensaVikXAError err = new ZensaVikXAError();

        xaStart(hdbc, tXid.getFormatId(), tXid.getGtridLength(), tXid
                .getBqualLength(), tXid.getXidData(), flags, err);

        // For every call to SQLXA*(), both XA error code and RET code must be
        // successful to allow the XA function call to proceed.
        if (err.getXAErrCode() != XAResource.XA_OK || err.getRetCode() != 0) {
            // For a non-OK XA code this always throws. When the XA code is OK but the return code
            // is not, it throws only if standardError raises a non-warning SQLException.
            XAStandardError(err, hdbc);
        }
    }

    /**
     * Detach the enlisted transaction branch from the work control thread.
     */
    public void SQLXAEnd(long hdbc, Xid xid, int flags) throws XAException {
        ZensaVikXid tXid = toZensaVikXid(xid);

        ZensaVikXAError err = new ZensaVikXAError();

        xaEnd(hdbc, tXid.getFormatId(), tXid.getGtridLength(), tXid.getBqualLength(),
                tXid.getXidData(), flags, err);

        // For every call to SQLXA*(), both XA error code and RET code must be
        // successful to allow the XA function call to proceed.
        if (err.getXAErrCode() != XAResource.XA_OK || err.getRetCode() != 0) {
            XAStandardError(err, hdbc);
        }
    }

    /**
     * Prepare the global transaction according to the XA specification.
     */
    public int SQLXAPrepare(long hdbc, Xid xid) throws XAException {
        int xaRetCode = XAResource.XA_OK;

        ZensaVikXid tXid = toZensaVikXid(xid);

        ZensaVikXAError err = new ZensaVikXAError();

        xaRetCode = xaPrepare(hdbc, tXid.getFormatId(), tXid.getGtridLength(), tXid
                .getBqualLength(), tXid.getXidData(), 0, err);

        // For every call to SQLXA*(), both XA error code and RET code must be
        // successful to allow the XA function call to proceed.

        // XA_RDONLY is also acceptable since it's not an error from XA perspective:
        // "XA_RDONLY - the transaction branch was read-only and has been committed"
        if ((err.getXAErrCode() != XAResource.XA_OK && err.getXAErrCode() != XAException.XA_RDONLY)
                || err.getRetCode() != 0) {
            // An XA_RDONLY outcome still reaches this call when the return code is nonzero, and
            // XAStandardError then treats it as success apart from SQL errors.
            XAStandardError(err, hdbc);
        }

        // Returns the native return value, which is separate from the code stored in err.
        return xaRetCode;
    }

    /**
     * Commit the global transaction according to the XA specification.
     */
    public void SQLXACommit(long hdbc, Xid xid, int flags) throws XAException {
        ZensaVikXid tXid = toZensaVikXid(xid);

        int txstate2 = 0; // Not defined

        ZensaVikXAError err = new ZensaVikXAError();

        xaCommit(hdbc, tXid.getFormatId(), tXid.getGtridLength(), tXid
                .getBqualLength(), tXid.getXidData(), flags, txstate2, err);

        // For every call to SQLXA*(), both XA error code and RET code must be
        // successful to allow the XA function call to proceed.
        if (err.getXAErrCode() != XAResource.XA_OK || err.getRetCode() != 0) {
            XAStandardError(err, hdbc);
        }
    }

    /**
     * Attempt to roll backthe global transaction according to the XA specification.
     */
    public void SQLXARollback(long hdbc, Xid xid) throws XAException {
        ZensaVikXid tXid = toZensaVikXid(xid);

        int flags = 0; // Not defined
        // 0 is sent as the rollback reason code.
        int rbcode = 0; // NOT USED. Send a 0 as "XA - roll back by user request"

        ZensaVikXAError err = new ZensaVikXAError();

        xaRollback(hdbc, tXid.getFormatId(), tXid.getGtridLength(), tXid
                .getBqualLength(), tXid.getXidData(), flags, rbcode, err);

        // For every call to SQLXA*(), both XA error code and RET code must be
        // successful to allow the XA function call to proceed.
        if (err.getXAErrCode() != XAResource.XA_OK || err.getRetCode() != 0) {
            XAStandardError(err, hdbc);
        }
    }

    /**
     * Inform the ZensaVik XA server to forget about a heuristically completed xid.
     */
    public void SQLXAForget(long hdbc, Xid xid) throws XAException {
        ZensaVikXAError err = new ZensaVikXAError();

        ZensaVikXid tXid = toZensaVikXid(xid);

        xaForget(hdbc, tXid.getFormatId(), tXid.getGtridLength(), tXid
                .getBqualLength(), tXid.getXidData(), 0, err);

        // For every call to SQLXA*(), both XA error code and RET code must be
        // returned back to the caller.
        if (err.getXAErrCode() != XAResource.XA_OK || err.getRetCode() != 0) {
            XAStandardError(err, hdbc);
        }
    }

    /**
     * Inform the resource manager (ZensaVik XA Server) to get an array of Xids with
     * flag specified that are currently in prepare, heuristically committed or
     * heuristically rolled back state.
     */
    public ZensaVikXid[] SQLXARecover(long hdbc, int flag) throws XAException {
        ZensaVikXAError err = new ZensaVikXAError();

        // Try to recover
        int numPendingXid = 0;

        // Determine the size of the Xid array
        if (flag == XAResource.TMSTARTRSCAN || flag == XAResource.TMSTARTRSCAN + XAResource.TMENDRSCAN) {
            numPendingXid = getPendingXidNum(hdbc, err);
            Logger.logln("Total number of Pending Xids = " + numPendingXid);
        }

        ZensaVikXid[] pendingXidList = new ZensaVikXid[Math.max(numPendingXid, 0)];

        // Only do next SQLXARecover() when the first step was successful
        if (numPendingXid >= 0) {
            Logger.logln("Start recovering " + numPendingXid
                    + " Xids...");
            xaRecover(hdbc, pendingXidList, numPendingXid, flag, err);

            // On success, the non-negative XA code holds the number of Xids the native call filled
            // in.
            if (err.getXAErrCode() >= XAResource.XA_OK && err.getRetCode() == 0) {
                // A non-negative XA error code holds the number of recovered Xids
                if (err.getXAErrCode() >= XAResource.XA_OK
                        && err.getXAErrCode() < numPendingXid) {
                    // Returns a shorter array when fewer Xids came back than slots were allocated.
                    // For example, 5 slots with 3 filled give a new 3-element array; when all
                    // slots are filled, the original array is returned.
                    ZensaVikXid[] tmpXidList = new ZensaVikXid[err.getXAErrCode()];

                    for (int i = 0; i < err.getXAErrCode(); i++) {
                        tmpXidList[i] = new ZensaVikXid(pendingXidList[i]
                                .getFormatId(), pendingXidList[i].getGlobalTransactionId(), pendingXidList[i].getBranchQualifier());
                    }

                    return tmpXidList;
                }
            } else {
                // if retcode=-99 ERRMEMAL
                if (err.getRetCode() == -99) {
                    XAException e = new XAException("Memory Allocation Failure");
                    e.errorCode = XAException.XAER_RMERR;
                    Logger.log(e);
                    throw e;
                }
                XAStandardError(err, hdbc);
            }
        } else {
            XAStandardError(err, hdbc);
            XAException e = new XAException(XAException.XAER_RMERR);
            Logger.log(e);
            throw e;
        }

        return pendingXidList;
    }

    // Some private helper methods.

    /**
     * Convert javax.transaction.xa.Xid to com.zensavik.jdbc.xa.ZensaVikXid
     * 
     * @param xid
     *            a xid instance.
     * @return the converted ZensaVikXid instance.
     */
    private ZensaVikXid toZensaVikXid(Xid xid) {
        // Builds the ZensaVikXid from the getters' results, and its constructor copies them into
        // one buffer.
        return new ZensaVikXid(xid.getFormatId(), xid
                .getGlobalTransactionId(), xid.getBranchQualifier());
    }

    /**
     * Customized version of standardError() for XA errors.
     */
    protected void XAStandardError(ZensaVikXAError err, long hdbc)
            throws XAException {
        // The return code is narrowed to short, the type standardError takes here.
        short sqlErr = (short) err.getRetCode();
        int xaErr = err.getXAErrCode();

        Logger.logln("XAError happended on hdbc=" + hdbc + "; XAErrorCode="
                + xaErr + "; SQLErrCode=" + sqlErr);

        // If the XA Error code is successfully or in read-only state, just check for
        // warnings and return to allow success.
        if (xaErr == XAResource.XA_OK || xaErr == XAException.XA_RDONLY) {
            try {
                standardError(sqlErr, 0, hdbc, 0);
            } catch (SQLWarning e) {
                Logger.log(e);
            } catch (SQLException e) {
                Logger.log(e);
                XAException xe = new XAException(e.getMessage());
                xe.errorCode = XAException.XAER_RMERR;
                throw xe;
            }

            return;
        }

        // An SQL error alongside an XA error is only logged; the thrown exception carries the XA
        // code.
        if (sqlErr != 0) {
            try {
                standardError(sqlErr, 0, hdbc, 0);
            } catch (SQLException e) {
                Logger.log(e);
            }
        }

        XAException e = new XAException(getXAErrMsg(xaErr));
        e.errorCode = xaErr;

        throw e;
    }

    /**
     * Produces text for log lines. Unknown codes fall to the default branch, which includes the
     * numeric code.
     */
    static String getXAErrMsg(int errCode) {
        String errMsg = "";

        switch (errCode) {
        case XAException.XA_RBROLLBACK:
            errMsg = "errorCode=XA_RBROLLBACK, rollback was caused by unspecified reason.";
            break;

        case XAException.XA_RBCOMMFAIL:
            errMsg = "errorCode=XA_RBCOMMFAIL, rollback was caused by communication failure.";
            break;

        case XAException.XA_RBDEADLOCK:
            errMsg = "errorCode=XA_RBDEADLOCK, a deadlock was detected.";
            break;

        case XAException.XA_RBINTEGRITY:
            errMsg = "errorCode=XA_RBINTEGRITY, a condition that violates the integrity of the resource was detected.";
            break;

        case XAException.XA_RBOTHER:
            errMsg = "errorCode=XA_RBOTHER, the resource manager rolled back the transaction branch for a reason not on this list.";
            break;

        case XAException.XA_RBPROTO:
            errMsg = "errorCode=XA_RBPROTO, a protocol error occured in the resource manager.";
            break;

        case XAException.XA_RBTIMEOUT:
            errMsg = "errorCode=XA_RBTIMEOUT, a transaction branch took too long";
            break;

        case XAException.XA_RBTRANSIENT:
            errMsg = "errorCode=XA_RBTRANSIENT, may retry the transaction branch";
            break;

        case XAException.XA_NOMIGRATE:
            errMsg = "errorCode=XA_NOMIGRATE, resumption must occur where suspension occured.";
            break;

        case XAException.XA_HEURRB:
            errMsg = "errorCode=XA_HEURRB, the transaction branch has been heuristically rolled back.";
            break;

        case XAException.XA_HEURCOM:
            errMsg = "errorCode=XA_HEURCOM, the transaction branch has been heuristically committed.";
            break;

        case XAException.XA_HEURHAZ:
            errMsg = "errorCode=XA_HEURHAZ, the transaction branch may have been heuristically completed.";
            break;

        case XAException.XA_HEURMIX:
            errMsg = "errorCode=XA_HEURMIX, the transaction branch has been heuristically committed and rolled back.";
            break;

        case XAException.XA_RETRY:
            errMsg = "errorCode=XA_RETRY, routine returned with no effect and may be reissued.";
            break;

        case XAException.XA_RDONLY:
            errMsg = "errorCode=XA_RDONLY, the transaction branch has been read-only and has been committed.";
            break;

        case XAException.XAER_ASYNC:
            errMsg = "errorCode=XAER_ASYNC, there is an asynchronous operation already outstanding.";
            break;

        case XAException.XAER_RMERR:
            errMsg = "errorCode=XAER_RMERR, a resource manager error has occured in the transaction branch.";
            break;

        case XAException.XAER_NOTA:
            errMsg = "errorCode=XAER_NOTA, the XID is not valid.";
            break;

        case XAException.XAER_INVAL:
            errMsg = "errorCode=XAER_INVAL, invalid arguments were given.";
            break;

        case XAException.XAER_PROTO:
            errMsg = "errorCode=XAER_PROTO, routine was invoked in an inproper context.";
            break;

        case XAException.XAER_RMFAIL:
            errMsg = "errorCode=XAER_RMFAIL, resource manager is unavailable.";
            break;

        case XAException.XAER_DUPID:
            errMsg = "errorCode=XAER_DUPID, the XID already exists.";
            break;

        case XAException.XAER_OUTSIDE:
            errMsg = "errorCode=XAER_OUTSIDE, the resource manager is doing work outside global transaction.";
            break;

        default:
            errMsg = "errorCode=" + errCode + ", general XA exception...";
            break;
        }

        return errMsg;
    }

    //
    // Declare native methods
    //

    /**
     * This method is used to inform the ZensaVik ODBC driver of the enlisted
     * transaction.
     */
    protected native void xaStart(long hdbc, int formatID, int gtridLength,
            int bqualLength, byte[] xidData, int flags, ZensaVikXAError err);

    /**
     * This method is used to inform the ZensaVik ODBC driver of the detachment of
     * the enlisted transaction.
     */
    protected native void xaEnd(long hdbc, int formatID, int gtridLength,
            int bqualLength, byte[] xidData, int flags, ZensaVikXAError err);

    /**
     * Ask the DataBase to prepare for commiting the global transaction.
     */
    protected native int xaPrepare(long hdbc, int formatID, int gtridLength,
            int bqualLength, byte[] xidData, int flags, ZensaVikXAError err);

    /**
     * Ask the DataBase to commit the global transaction.
     */
    protected native void xaCommit(long hdbc, int formatID, int gtridLength,
            int bqualLength, byte[] xidData, int flags, int txstate,
            ZensaVikXAError err);

    /**
     * Ask the DataBase to rollback the global transaction.
     */
    protected native void xaRollback(long hdbc, int formatID, int gtridLength,
            int bqualLength, byte[] xidData, int flags, int rbcode,
            ZensaVikXAError err);

    /**
     * Inform the ZensaVik XA server to forget about a heuristically completed xid.
     */
    protected native void xaForget(long hdbc, int formatID, int gtridLength,
            int bqualLength, byte[] xidData, int flags, ZensaVikXAError err);

    /**
     * Inform the resource manager (ZensaVik XA Server) to recover a list of Xids
     * that are currently in prepare, heuristically committed or heuristically
     * rolled back state.
     */
    protected native void xaRecover(long hdbc, ZensaVikXid[] pendingXidList,
            int numPendingXid, int flags, ZensaVikXAError err);

    /**
     * Get the number of pending Xids on the database server.
     */
    protected native int getPendingXidNum(long hdbc, ZensaVikXAError err);

    /**
     * This method is used to find out the XA Error or JDBC ODBC Error and throw the
     * appropriate errors.
     */
    @Override
    protected native int error(long hEnv, long hDbc, long hStmt,
            byte[] sqlState, byte[] message, byte[] odbcFlags);
}
