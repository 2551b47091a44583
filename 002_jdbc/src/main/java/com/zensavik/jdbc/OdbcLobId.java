package com.zensavik.jdbc;

import java.sql.SQLException;
import java.sql.Types;

/**
 * During a cursor advance, we will prefetch row data for a single cursor.  This will include
 * LobId and LobLength information for any LOB columns.   Some of this LOB identification
 * information will be needed to materialize the LOB entity when the java.sql.Blob or
 * java.sql.Clob instance is materialized.  To return the correct field types on the correct
 * JDBC classes, we really need to know how this LOB was originally registered - as a BLOB,
 * CLOB or widechar CLOB so we get the appropriate data returned.  Since what is returned
 * from the Cursor advance operation does not identify the column or the original datatype,
 * we need this extra identification info before we know what type to return.
 * This is basically packaging up the data which identifies to the server the location
 * (Cursor Info, ColumnNumber) as well as the field information returned from the Advance
 * (LobIdFull and Field Type).
 */
class OdbcLobId {
  /**
   * The array is kept as passed in, not copied, so later writes by the caller show through
   * getTheLobIdFull_p.
   */
  private final byte[] theLobIdFull_p;
  private final int theFSqlType;


  OdbcLobId(byte[] iLobIdFull_p, int iFSqlType_p) {
    theLobIdFull_p = iLobIdFull_p;
    theFSqlType    = iFSqlType_p;
  }


  byte[] getTheLobIdFull_p() {
    return theLobIdFull_p;
  }

  int getTheFSqlType() {
    return theFSqlType;
  }



  /**
   * Verify that the type of conversion is compatiable with the original field.
   * Basic rules are that a Blob must be in a Blob column and a (N)Clob must be
   * in a (N)Clob column..
   * The field type is an ODBC type: -4 is a Blob, -1 a Clob and -10 a wide Clob.
   */
 void validateConversion(int iSqlType_p) throws SQLException {
    // CLOB and NCLOB accept the same two field types, so a wide column can be read as a Clob and a
    // narrow one as an NClob. Any other requested type reaches the assert, which does nothing
    // unless assertions are enabled, and the call returns normally.
    if (iSqlType_p == Types.BLOB)
     {
       if (theFSqlType != OdbcConstants.SQL_LONGVARBINARY )
         throw new SQLException("Cannot access this field type as a Blob, registered as "+ theFSqlType, "07006");
     }
     else if (iSqlType_p == Types.CLOB)
     {
       if ((theFSqlType != OdbcConstants.SQL_LONGVARCHAR) && (theFSqlType != OdbcConstants.SQL_WLONGVARCHAR))
         throw  new SQLException("Cannot access this field type as a Clob, registered as "+ theFSqlType, "07006");
     }
     else if (iSqlType_p == Types.NCLOB)
     {
       if ((theFSqlType != OdbcConstants.SQL_LONGVARCHAR) && (theFSqlType != OdbcConstants.SQL_WLONGVARCHAR))
         throw  new SQLException("Cannot access this field type as a NClob, registered as "+ theFSqlType, "07006");
     }
     else {
       assert(false);
     }
  }


  boolean isBlob() {
    return theFSqlType == OdbcConstants.SQL_LONGVARBINARY;
  }



  boolean isClob() {
    return ((theFSqlType == OdbcConstants.SQL_LONGVARCHAR) || (theFSqlType == OdbcConstants.SQL_WLONGVARCHAR));
  }


  boolean isNClob() {
   // Same test as isClob: true for both -1 and -10, so it cannot tell narrow from wide.
   return isClob();
  }


}
