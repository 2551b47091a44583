package com.zensavik.jdbc;

import java.sql.Clob;
import java.sql.SQLException;

/**
 * Clob with one ZensaVik-only query, isPassThrough, reached by casting from java.sql.Clob.
 */
public interface ZensaVikClob extends Clob
{

   // //////////////////////////////////////////////
   // Public interface
   // ///////////////////////////////////////////////
   /*
    * Determines if this CLOB object is for pass-through or not. NB This is
    * an extension and not found in the JDBC standard
    */
   public boolean isPassThrough() throws SQLException;
}
