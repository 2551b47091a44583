package com.zensavik.jdbc.xa;

import com.zensavik.jdbc.Logger;

/**
 * Every XA call here overrides XAJdbcOdbc with a native method, so a native library defining them
 * must be loaded before the first call, or it throws UnsatisfiedLinkError.
 */
class XAJdbcOdbcDirect
        extends XAJdbcOdbc
{
    public XAJdbcOdbcDirect() {
        Logger.logln("*XAJdbcOdbcDirect.constructor");
    }

    /**
     * The void calls return nothing, so any result can only come back through txerr.
     */
    @Override
    native protected
    void xaStart(long connhId, int formatId,
                 int gtridLen, int biquasLen, byte[] data,
                 int timeout, ZensaVikXAError txerr);

    @Override
    native protected
    void xaEnd(long connhId, int formatId,
               int gtridLen, int biquasLen, byte[] data,
               int timeout, ZensaVikXAError txerr);

    @Override
    native protected
    int xaPrepare(long connhId, int formatId,
                  int gtridLen, int biquasLen, byte[] data,
                  int timeout, ZensaVikXAError txerr);

    /**
     * onePhase is passed as an int, not a boolean.
     */
    @Override
    native protected
    void xaCommit(long connhId, int formatId,
                  int gtridLen, int biquasLen, byte[] data,
                  int timeout, int onePhase, ZensaVikXAError txerr);

    @Override
    native protected
    void xaRollback(long connhId, int formatId,
                    int gtridLen, int biquasLen, byte[] data,
                    int timeout, int expireTime, ZensaVikXAError txerr);

    @Override
    native protected
    void xaForget(long connhId, int formatId,
                  int gtridLen, int biquasLen, byte[] data,
                  int timeout, ZensaVikXAError txerr);

    @Override
    native protected
    void xaRecover(long connhId, ZensaVikXid[] xids,
                   int size, int option, ZensaVikXAError txerr);

    @Override
    native protected
    int getPendingXidNum(long connhId, ZensaVikXAError txerr);

    @Override
    native protected
    int error(long envhId, long connhId, long stmthId,
              byte[] sqlState, byte[] nativeError,
              byte[] errorText);
}
