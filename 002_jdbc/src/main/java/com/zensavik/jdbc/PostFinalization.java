package com.zensavik.jdbc;

import java.sql.SQLException;

/**
 * Interface implemented by all the JDBC objects needing post finalization. Post finalization only
 * frees the odbc resources associated with one instance of JDBC statement object. If the object
 * implementing this interface is shared it should set the flag to prevent the post finalization of
 * the odbc resources tied with that object.
 * 
 */
interface PostFinalization extends Cloneable {

    /**
     * Post finalization for jdbcobjects that holds ODBC resources.
     * 
     * @exception SQLException
     */
    void doPostFinalization() throws SQLException;

    /**
     * Permit or prevent the actual post finalization of the odbc resources based on the flag.
     * 
     * @param isShared
     *            whether the object is a shared clone
     */
    void setCloneFlag(boolean isShared);

    /**
     * Create the lightweight object implemented this interface.
     * 
     * @return light weight object
     */
    Object clone() throws CloneNotSupportedException;
}
