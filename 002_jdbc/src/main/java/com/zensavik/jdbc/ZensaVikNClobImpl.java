package com.zensavik.jdbc;

import java.sql.Connection;
import java.sql.NClob;
import java.sql.SQLException;

/** The TT implementation of NClob */
public class ZensaVikNClobImpl extends ZensaVikClobImpl implements NClob {

    /**
     * Constructor for an NClob returned from a result column.
     */
    public ZensaVikNClobImpl(Connection connection_p, long hdbc_p, int column_p,
            JdbcOdbc odbc_p, PrefetchedLobData prefetchedValue_p) throws SQLException {

        super(connection_p, hdbc_p, column_p, odbc_p, prefetchedValue_p);
    }

    /**
     * Constructor for an NClob tied to a full LOB id.
     */
    public ZensaVikNClobImpl(Connection connection_p, long hdbc_p, JdbcOdbc odbc_p,
            byte[] theLobIdFull_p) throws SQLException {
        super(connection_p, hdbc_p, odbc_p, theLobIdFull_p);
        // The base constructor leaves the type at 0 on this path. The result-column constructor
        // instead takes the type from the prefetched data.
        theSqlType = OdbcConstants.SQL_WLONGVARCHAR;
    }
}
