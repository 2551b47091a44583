package com.zensavik.jdbc;

import java.sql.SQLException;

/**
 * Internal connection interface with driver-level accessors.
 */
public interface ZensaVikConnectionInternal extends ZensaVikConnection {
    /**
     * The ODBC environment and connection handles, as raw long values.
     */
    long getHENV();
    long getHDBC();
    
    String getURL();
    String getDSN();
    
    void validateConnection() throws SQLException;
    
    ReferenceManager getReferenceManager();
    
    /**
     * @return The real connection object.
     */
    public JdbcOdbcConnection getRealConnection() ;
}
