/*
 * Holds the state of one bound result column: a cached copy of the last value read, reusable int
 * and char fetch buffers, the stream currently open on the column, and a display width worked out
 * from the SQL type. The constructor stores both type codes before it computes the width, because
 * calcDisplayLength reads them. The hasCachedValue and cachedNull flags guard the typed cached
 * fields.
 */
package com.zensavik.jdbc;

/**
 * Per-column state of a bound result set column: cached values,
 * reusable fetch buffers, an open input stream and the display length.
 */


public class JdbcOdbcBoundCol
{

  public JdbcOdbcBoundCol (int sqlType, int fixedSqlType, int displayLength) {
    this.sqlType = sqlType;
    this.fixedSqlType = fixedSqlType;
    // sqlType and fixedSqlType must already be set at this point, since calcDisplayLength switches
    // on them.
    this.displayLength =  calcDisplayLength (displayLength);
  }

  /**
   * Only the two flags are reset, so the typed cached fields keep their old values and readers
   * must check hasCachedValue first.
   */
  public void clearCachedValue() {
    hasCachedValue = false;
    cachedNull = false;
  }

  int getDisplayLength() {
    return displayLength;
  }

  void setInputStream(JdbcOdbcInputStream inputStream) {
    this.inputStream = inputStream;
  }

  void closeInputStream() {
    if (this.inputStream!=null) {
      // Invalidating the stream before dropping the reference stops anyone still holding the old
      // stream from reading through it.
      this.inputStream.invalidate();  // prevent access
      this.inputStream = null;
    }
  }
  /**
   * Reuses the current buffer when it is at least length long and forceRealloc is false, so the
   * result may be longer than requested. For example, a 100-char buffer serves a request for 50,
   * while a request for 200 replaces it. Any type other than INTEGER_ARRAY or CHAR_ARRAY,
   * including BYTE_ARRAY, returns null.
   */
  Object allocateBuffer(int length, boolean forceRealloc, int type) {
    Object result = null;
    switch( type )  { 
    case INTEGER_ARRAY: { 
      if( forceRealloc  || (intBuf == null) || (intBuf != null && intBuf.length<length) ) {
        intBuf = new int[length];
      }
      result = intBuf; 
      break;
    }
    case CHAR_ARRAY: { 
      if( forceRealloc  || (charBuf == null) || (charBuf != null && charBuf.length<length) ) {
        charBuf = new char[length];
      }
      result = charBuf; 
      break;
    }
    } // eofswitch

    return result;

  }

  /**
   * Maps the column size to a printable width by SQL type, and any type not listed keeps the size
   * unchanged. For example, DECIMAL with size 10 gives 12, and VARBINARY with size 16 gives 32.
   */
  int calcDisplayLength (int size) {
    int length = size;
    switch (sqlType) {
      case OdbcConstants.SQL_ROWID :
        {
          length = 18;
          break;
        }
      case java.sql.Types.BIT :
        {
          length = 1;
          break;
        }
      case java.sql.Types.BIGINT:
        {
          // -9223372036854775808 = sign + 19 digits
          length = 20;
          break;
        }
      case java.sql.Types.DECIMAL:
      case java.sql.Types.NUMERIC:
        {  // + 1 for minus sign
          // + 1 for decimal point
          length += 2;
          break;
        }
      case java.sql.Types.DOUBLE :
      case java.sql.Types.FLOAT  :
      case java.sql.Types.REAL   :
        {  // the column size as given
          break;
        }
      case java.sql.Types.INTEGER        :
        {
          // -2147483648 = sign + 10 digits
          length = 11;
          break;
        }
      case java.sql.Types.SMALLINT       :
        { // -32768 = sign + 5 digits
          length = 6;
          break;
        }
      case java.sql.Types.BINARY :
      case java.sql.Types.LONGVARBINARY :
      case java.sql.Types.VARBINARY :
        { // two hex digits per byte
          length = length*2;
          break;
        }
      case OdbcConstants.SQL_DATE :
        {
          length = 10;  // yyyy-mm-dd
          break;
        }
      case OdbcConstants.SQL_TIME :
        {
          length = 8;  // hh:mm:ss
          break;
        }
      case OdbcConstants.SQL_TIMESTAMP :
        { 
          // For timestamps the fixed type picks the width: 20 or 30 for the two ORA variants, and
          // 26 otherwise.
          if (fixedSqlType == OdbcConstants.SQL_DATE_ORA) {
            length = 20;
          }
          else if (fixedSqlType == OdbcConstants.SQL_TIMESTAMP_ORA) {
            length = 30;
          }
          else {
            length = 26; //yyyy-mm-dd hh:mm:ss.ffffff
          }
          break;
        }
      case java.sql.Types.TINYINT :
        {
          length = 4;  // includes sign
          break;
        }
}
return length;
}

/**
 * cachedNull and the typed values below mean something only while this is true.
 */
public boolean hasCachedValue=false;
public boolean cachedNull;
public int     cachedInt;
public short   cachedShort;
public long    cachedLong;
public double  cachedDouble;
public float   cachedReal;
public String  cachedString;

static final int BYTE_ARRAY = 0;
static final int INTEGER_ARRAY =1;
static final int CHAR_ARRAY=2;

private char[] charBuf=null;
private int[]  intBuf=null;

private int sqlType;
private int fixedSqlType;
private int displayLength;

private JdbcOdbcInputStream inputStream;


} // eof JdbcOdbcBoundCol
