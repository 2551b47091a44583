/*
 * Answers JDBC DatabaseMetaData questions for one connection by asking the ODBC layer through
 * odbcApi, using the native connection handle hDbc. Scalar answers go through the getInfo helpers,
 * which check the connection and then call an SQLGetInfo variant. The result is turned into a
 * boolean, a bit-mask test, a comma-separated list or an integer, or the method returns a fixed
 * value with no native call at all. Catalog methods create a statement on conn, call an ODBC
 * catalog function on its handle, and wrap that handle in a JdbcOdbcResultSet with pseudo columns
 * and column maps so that JDBC column names and positions are served. When a catalog is named, or
 * a feature has no ODBC path here, they instead run a query whose WHERE clause is never true,
 * which gives an empty result that still carries the JDBC column labels. The conn field can be
 * swapped for a ProxyConnection, which then supplies statements and is what getConnection returns,
 * while hDbc and odbcApi keep the values read at construction.
 */
package com.zensavik.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.Types;

/*
** DatabaseMetaData implementation backed by the ODBC SQLGetInfo and
** catalog functions.
*/

public class JdbcOdbcDatabaseMetaData extends JdbcOdbcObject implements DatabaseMetaData, OdbcConstants
{
  //----- Constants ------
  // Maximum logical LOB size reported by getMaxLogicalLobSize (4 MB).
  static final long MAX_LOGICAL_LOB_SIZE = 0x400000L;
  
  
  //----- Instance variables -------
  
  /** Native connection handle */
  protected long hDbc;
  
  /** The JdbcOdbc object */
  protected JdbcOdbc odbcApi;
  
  /** If in proxy connection mode, this will be the ProxyConnection wrapper. */
  protected ZensaVikConnectionInternal conn;
  
  /** Database URL */
  private final String url;

  /** Database version information */
  private String databaseVersion;
    
  
  //----- Constructors -----
  
  public JdbcOdbcDatabaseMetaData
  (
    JdbcOdbcConnection conn
  )
  {
    // The handle, URL and bridge are copied from the connection once and reused by every later
    // call. A later changeOwnerConnection replaces only conn, so the SQLGetInfo lookups keep using
    // this hDbc and odbcApi.
    this.conn = conn;
    this.hDbc = conn.getHDBC();
    this.url = conn.getURL();
    odbcApi = conn.getJdbcOdbcBridge();
  }

  //----- package level methods -----
  /**
   * Replaces the value of "conn" with a ProxyConnection.
   * @param conn
   */
  void changeOwnerConnection(ProxyConnection conn) {
    // After this call, every catalog method and every empty-result query creates its statement
    // through the proxy, and getConnection returns the proxy. The native handle used by the
    // getInfo helpers is not touched.
    this.conn = conn;
  }
  
  
  //-------------- methods from DatabaseMetaData ----------------
  
  public boolean allProceduresAreCallable() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.allProceduresAreCallable");
    // getInfoBooleanString turns the driver's Y/N string into a boolean. Only "Y", with case
    // ignored, gives true.
    return getInfoBooleanString(SQL_ACCESSIBLE_PROCEDURES);
  }

  public boolean allTablesAreSelectable() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.allTablesAreSelectable");
    return getInfoBooleanString(SQL_ACCESSIBLE_TABLES);
  }

  public String getURL() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getURL");
    // Returns the URL cached at construction. It makes no native call and does not run
    // validateConnection, unlike the getInfo-based methods.
    return url;
  }

  public String getUserName() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getUserName");
    // The user name is the driver's SQL_USER_NAME string, returned as the driver gives it.
    return getInfoString(SQL_USER_NAME);
  }

  public boolean isReadOnly() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.isReadOnly");
    return getInfoBooleanString(SQL_DATA_SOURCE_READ_ONLY);
  }

  public boolean nullsAreSortedHigh() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.nullsAreSortedHigh");
    // SQL_NULL_COLLATION is read as a 16-bit value and compared with one constant per method. At
    // most one of the four nullsAreSorted methods is true for a given answer, and an unlisted
    // value makes all four false.
    return (getInfoShort(SQL_NULL_COLLATION) == SQL_NC_HIGH);
  }

  public boolean nullsAreSortedLow() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.nullsAreSortedLow");
    return (getInfoShort(SQL_NULL_COLLATION) == SQL_NC_LOW);
  }

  public boolean nullsAreSortedAtStart() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.nullsAreSortedAtStart");
    return (getInfoShort(SQL_NULL_COLLATION) == SQL_NC_START);
  }

  public boolean nullsAreSortedAtEnd() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.nullsAreSortedAtEnd");
    // Each of these four methods makes its own SQLGetInfo call; nothing is cached between them.
    return (getInfoShort(SQL_NULL_COLLATION) == SQL_NC_END);
  }

  public String getDatabaseProductName() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getDatabaseProductName");
    return getInfoString(SQL_DBMS_NAME);
  }

  public String getDatabaseProductVersion() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getDatabaseProductVersion");
    return getInfoString(SQL_DBMS_VER);
  }

  public String getDriverName() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getDriverName");
    // The driver's own name is wrapped after a fixed prefix. For example, a driver reporting DRV
    // gives "JDBC-ODBC Bridge (DRV)".
    return "JDBC-ODBC Bridge (" + getInfoString(SQL_DRIVER_NAME) + ")";
  }

  public String getDriverVersion() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getDriverVersion");
    // The fixed bridge version goes first and the ODBC driver's version string goes in
    // parentheses. The leading 18 and 1 match getDriverMajorVersion and getDriverMinorVersion.
    return "18.1.2.1.2 (" + getInfoString(SQL_DRIVER_VER) + ")";
  }

  public int getDriverMajorVersion() {

    // The major and minor versions are constants and need no native call or connection check.
    return 18;
  }

  public int getDriverMinorVersion() {

    return 1;
  }

  public boolean usesLocalFiles() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.usesLocalFiles");
    // SQL_FILE_USAGE yields a single value, so usesLocalFiles and usesLocalFilePerTable are true
    // for different answers and never both at once.
    return (getInfoShort(SQL_FILE_USAGE) == SQL_FILE_CATALOG);
  }

  public boolean usesLocalFilePerTable() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.usesLocalFilePerTable");
    // Only SQL_FILE_TABLE counts here; a catalog-level or no-file answer gives false.
    return (getInfoShort(SQL_FILE_USAGE) == SQL_FILE_TABLE);
  }

  public boolean supportsMixedCaseIdentifiers() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsMixedCaseIdentifiers");
    // SQL_IDENTIFIER_CASE is one value: SENSITIVE selects supportsMixedCaseIdentifiers, while
    // UPPER, LOWER and MIXED select the three stores methods. At most one of the four is true.
    return (getInfoShort(SQL_IDENTIFIER_CASE) == SQL_IC_SENSITIVE);
  }

  public boolean storesUpperCaseIdentifiers() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.storesUpperCaseIdentifiers");
    return (getInfoShort(SQL_IDENTIFIER_CASE) == SQL_IC_UPPER);
  }

  public boolean storesLowerCaseIdentifiers() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.storesLowerCaseIdentifiers");
    return (getInfoShort(SQL_IDENTIFIER_CASE) == SQL_IC_LOWER);
  }

  public boolean storesMixedCaseIdentifiers() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.storesMixedCaseIdentifiers");
    // MIXED means names are stored in mixed case but compared without case. That differs from
    // SENSITIVE, which selects supportsMixedCaseIdentifiers instead.
    return (getInfoShort(SQL_IDENTIFIER_CASE) == SQL_IC_MIXED);
  }

  public boolean supportsMixedCaseQuotedIdentifiers() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsMixedCaseQuotedIdentifiers");
    // This is the same four-way test as the unquoted methods, but on SQL_QUOTED_IDENTIFIER_CASE,
    // so quoted and unquoted identifiers can answer differently for the same driver.
    return (getInfoShort(SQL_QUOTED_IDENTIFIER_CASE) == SQL_IC_SENSITIVE);
  }

  public boolean storesUpperCaseQuotedIdentifiers() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.storesUpperCaseQuotedIdentifiers");
    return (getInfoShort(SQL_QUOTED_IDENTIFIER_CASE) == SQL_IC_UPPER);
  }

  public boolean storesLowerCaseQuotedIdentifiers() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.storesLowerCaseQuotedIdentifiers");
    return (getInfoShort(SQL_QUOTED_IDENTIFIER_CASE) == SQL_IC_LOWER);
  }

  public boolean storesMixedCaseQuotedIdentifiers() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.storesMixedCaseQuotedIdentifiers");
    // Only SQL_IC_MIXED counts; a case-sensitive answer makes supportsMixedCaseQuotedIdentifiers
    // true and this false.
    return (getInfoShort(SQL_QUOTED_IDENTIFIER_CASE) == SQL_IC_MIXED);
  }

  public String getIdentifierQuoteString() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getIdentifierQuoteString");
    // The quote string is returned as the driver reports it, without trimming.
    return getInfoString(SQL_IDENTIFIER_QUOTE_CHAR);
  }

  public String getSQLKeywords() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getSQLKeywords");
    // This is the only call in this class that uses the three-argument getInfoString, passing 8300
    // as topChar.
    return getInfoString(SQL_KEYWORDS, 8300);
  }

  public String getNumericFunctions() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getNumericFunctions");
    
    // SQL_NUMERIC_FUNCTIONS is a bit mask. Each set bit appends one function name followed by a
    // comma, in the fixed order below, whatever order the bits have.
    int f = getInfo(SQL_NUMERIC_FUNCTIONS);
    StringBuffer sb = new StringBuffer(128);
    
    if ((f & SQL_FN_NUM_ABS        ) != 0) { sb.append("ABS,"); }
    if ((f & SQL_FN_NUM_ACOS       ) != 0) { sb.append("ACOS,"); }
    if ((f & SQL_FN_NUM_ASIN       ) != 0) { sb.append("ASIN,"); }
    if ((f & SQL_FN_NUM_ATAN       ) != 0) { sb.append("ATAN,"); }
    if ((f & SQL_FN_NUM_ATAN2      ) != 0) { sb.append("ATAN2,"); }
    if ((f & SQL_FN_NUM_CEILING  ) != 0) { sb.append("CEILING,"); }
    if ((f & SQL_FN_NUM_COS        ) != 0) { sb.append("COS,"); }
    if ((f & SQL_FN_NUM_COT        ) != 0) { sb.append("COT,"); }
    if ((f & SQL_FN_NUM_DEGREES  ) != 0) { sb.append("DEGREES,"); }
    if ((f & SQL_FN_NUM_EXP        ) != 0) { sb.append("EXP,"); }
    if ((f & SQL_FN_NUM_FLOOR    ) != 0) { sb.append("FLOOR,"); }
    if ((f & SQL_FN_NUM_LOG        ) != 0) { sb.append("LOG,"); }
    if ((f & SQL_FN_NUM_LOG10      ) != 0) { sb.append("LOG10,"); }
    if ((f & SQL_FN_NUM_MOD        ) != 0) { sb.append("MOD,"); }
    if ((f & SQL_FN_NUM_PI         ) != 0) { sb.append("PI,"); }
    if ((f & SQL_FN_NUM_POWER      ) != 0) { sb.append("POWER,"); }
    if ((f & SQL_FN_NUM_RADIANS    ) != 0) { sb.append("RADIANS,"); }
    if ((f & SQL_FN_NUM_RAND       ) != 0) { sb.append("RAND,"); }
    if ((f & SQL_FN_NUM_ROUND      ) != 0) { sb.append("ROUND,"); }
    if ((f & SQL_FN_NUM_SIGN       ) != 0) { sb.append("SIGN,"); }
    if ((f & SQL_FN_NUM_SIN        ) != 0) { sb.append("SIN,"); }
    if ((f & SQL_FN_NUM_SQRT       ) != 0) { sb.append("SQRT,"); }
    if ((f & SQL_FN_NUM_TAN        ) != 0) { sb.append("TAN,"); }
    if ((f & SQL_FN_NUM_TRUNCATE ) != 0) { sb.append("TRUNCATE,"); }
    
    int ln = sb.length();
    // The trailing comma is dropped. For example, a mask with the ABS and PI bits builds "ABS,PI,"
    // and returns "ABS,PI"; a zero mask leaves the buffer empty and returns an empty string.
    return ((ln > 0) ? sb.substring(0, ln-1) : "");
  }

  public String getStringFunctions() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getStringFunctions");

    // This uses the same bit-mask-to-list scheme as getNumericFunctions, applied to
    // SQL_STRING_FUNCTIONS.
    int f = getInfo(SQL_STRING_FUNCTIONS);
    StringBuffer sb = new StringBuffer(128);
    
    if ((f & SQL_FN_STR_ASCII       ) != 0) { sb.append("ASCII,"); }
    if ((f & SQL_FN_STR_CHAR        ) != 0) { sb.append("CHAR,"); }
    if ((f & SQL_FN_STR_CONCAT      ) != 0) { sb.append("CONCAT,"); }
    // This bit is tested by its literal value rather than a named constant; when it is set,
    // DIFFERENCE is added to the list.
    if ((f & 0x8000                 ) != 0) { sb.append("DIFFERENCE,"); }
    if ((f & SQL_FN_STR_INSERT      ) != 0) { sb.append("INSERT,"); }
    if ((f & SQL_FN_STR_LCASE       ) != 0) { sb.append("LCASE,"); }
    if ((f & SQL_FN_STR_LEFT        ) != 0) { sb.append("LEFT,"); }
    if ((f & SQL_FN_STR_LENGTH      ) != 0) { sb.append("LENGTH,"); }
    if ((f & SQL_FN_STR_LOCATE      ) != 0) { sb.append("LOCATE,"); }
    // LOCATE and LOCATE_2 are separate bits, so both names can appear together in the returned
    // list.
    if ((f & SQL_FN_STR_LOCATE_2    ) != 0) { sb.append("LOCATE_2,"); }
    if ((f & SQL_FN_STR_LTRIM       ) != 0) { sb.append("LTRIM,"); }
    if ((f & SQL_FN_STR_REPEAT      ) != 0) { sb.append("REPEAT,"); }
    if ((f & SQL_FN_STR_REPLACE     ) != 0) { sb.append("REPLACE,"); }
    if ((f & SQL_FN_STR_RIGHT       ) != 0) { sb.append("RIGHT,"); }
    if ((f & SQL_FN_STR_RTRIM       ) != 0) { sb.append("RTRIM,"); }
    if ((f & SQL_FN_STR_SOUNDEX     ) != 0) { sb.append("SOUNDEX,"); }
    if ((f & SQL_FN_STR_SPACE       ) != 0) { sb.append("SPACE,"); }
    if ((f & SQL_FN_STR_SUBSTRING   ) != 0) { sb.append("SUBSTRING,"); }
    if ((f & SQL_FN_STR_UCASE       ) != 0) { sb.append("UCASE,"); }
    
    int ln = sb.length();
    // The trailing comma is removed as in getNumericFunctions; an all-clear mask returns an empty
    // string.
    return ((ln > 0) ? sb.substring(0, ln-1) : "");
  }

  public String getSystemFunctions() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getSystemFunctions");

    // Only three bits are tested, so any other system-function bits the driver sets do not appear
    // in the list.
    int f = getInfo(SQL_SYSTEM_FUNCTIONS);
    StringBuffer sb = new StringBuffer(32);
    
    // The DATABASE entry is tested with the literal 2 instead of a named constant.
    if ((f & 2                         ) != 0) { sb.append("DATABASE,"); }
    if ((f & SQL_FN_SYS_IFNULL         ) != 0) { sb.append("IFNULL,"); }
    // The user-name bit is reported under the name USER.
    if ((f & SQL_FN_SYS_USERNAME       ) != 0) { sb.append("USER,"); }
    
    int ln = sb.length();
    return ((ln > 0) ? sb.substring(0, ln-1) : "");
  }

  public String getTimeDateFunctions() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getTimeDateFunctions");

    // This is the same scheme over SQL_TIMEDATE_FUNCTIONS. For example, a mask with only the NOW
    // and YEAR bits set yields "NOW,YEAR".
    int f = getInfo(SQL_TIMEDATE_FUNCTIONS);
    StringBuffer sb = new StringBuffer(128);
    
    if ((f & SQL_FN_TD_CURDATE           ) != 0) { sb.append("CURDATE,"); }
    if ((f & SQL_FN_TD_CURTIME           ) != 0) { sb.append("CURTIME,"); }
    if ((f & SQL_FN_TD_DAYNAME       ) != 0) { sb.append("DAYNAME,"); }
    if ((f & SQL_FN_TD_DAYOFMONTH  ) != 0) { sb.append("DAYOFMONTH,"); }
    if ((f & SQL_FN_TD_DAYOFWEEK    ) != 0) { sb.append("DAYOFWEEK,"); }
    if ((f & SQL_FN_TD_DAYOFYEAR    ) != 0) { sb.append("DAYOFYEAR,"); }
    if ((f & SQL_FN_TD_HOUR              ) != 0) { sb.append("HOUR,"); }
    if ((f & SQL_FN_TD_MINUTE        ) != 0) { sb.append("MINUTE,"); }
    if ((f & SQL_FN_TD_MONTH             ) != 0) { sb.append("MONTH,"); }
    if ((f & SQL_FN_TD_MONTHNAME     ) != 0) { sb.append("MONTHNAME,"); }
    if ((f & SQL_FN_TD_NOW               ) != 0) { sb.append("NOW,"); }
    if ((f & SQL_FN_TD_QUARTER       ) != 0) { sb.append("QUARTER,"); }
    if ((f & SQL_FN_TD_SECOND         ) != 0) { sb.append("SECOND,"); }
    if ((f & SQL_FN_TD_TIMESTAMPADD  ) != 0) { sb.append("TIMESTAMPADD,"); }
    if ((f & SQL_FN_TD_TIMESTAMPDIFF ) != 0) { sb.append("TIMESTAMPDIFF,"); }
    if ((f & SQL_FN_TD_WEEK              ) != 0) { sb.append("WEEK,"); }
    if ((f & SQL_FN_TD_YEAR               ) != 0) { sb.append("YEAR,"); }
    
    int ln = sb.length();
    return ((ln > 0) ? sb.substring(0, ln-1) : "");
  }

  public String getSearchStringEscape() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getSearchStringEscape");
    // The escape string is returned unchanged; it is the text a caller puts before % or _ in the
    // pattern arguments of the catalog methods below.
    return getInfoString(SQL_SEARCH_PATTERN_ESCAPE);
  }

  public String getExtraNameCharacters() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getExtraNameCharacters");
    // The extra identifier characters come straight from SQL_SPECIAL_CHARACTERS, with no
    // filtering.
    return getInfoString(SQL_SPECIAL_CHARACTERS);
  }

  public boolean supportsAlterTableWithAddColumn() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsAlterTableWithAddColumn");
    // Adding and dropping columns are separate bits of the same SQL_ALTER_TABLE mask, so the two
    // methods are tested independently and can differ.
    return ((getInfo(SQL_ALTER_TABLE) & SQL_AT_ADD_COLUMN) > 0);
  }

  public boolean supportsAlterTableWithDropColumn() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsAlterTableWithDropColumn");
    return ((getInfo(SQL_ALTER_TABLE) & SQL_AT_DROP_COLUMN) > 0);
  }

  public boolean supportsColumnAliasing() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsColumnAliasing");
    return getInfoBooleanString(SQL_COLUMN_ALIAS);
  }

  public boolean nullPlusNonNullIsNull() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.nullPlusNullIsNull");
    // True only when concatenating NULL with a non-NULL value is reported to give NULL; any other
    // SQL_CONCAT_NULL_BEHAVIOR answer gives false.
    return (getInfoShort(SQL_CONCAT_NULL_BEHAVIOR) == SQL_CB_NULL);
  }

  public boolean supportsConvert() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsConvert");
    // Tests only the CONVERT bit of SQL_CONVERT_FUNCTIONS; it does not look at any particular pair
    // of types, unlike the two-argument overload.
    return ((getInfo(SQL_CONVERT_FUNCTIONS) & SQL_FN_CVT_CONVERT) != 0);
  }   
  
  public boolean supportsConvert(int fromType, int toType) throws java.sql.SQLException {

    // The source type chooses which SQLGetInfo item to read. Each SQL_CONVERT_x item returns a bit
    // mask of the types that x can be converted to.
    int ft = 0;
    
    Logger.logln("*DatabaseMetaData.supportsConvert (" + fromType + "," + toType + ")");
    
    // A fromType outside this list leaves ft at 0, and the answer is false.
    switch (fromType) {
      case Types.BIGINT: 
        ft = SQL_CONVERT_BIGINT; 
        break;
      case Types.BINARY:
        ft = SQL_CONVERT_BINARY;
        break;
      case Types.BIT:
        ft = SQL_CONVERT_BIT;
        break;
      case Types.CHAR:
        ft = SQL_CONVERT_CHAR;
        break;
      case Types.DATE:
        ft = SQL_CONVERT_DATE;
        break;
      case Types.DECIMAL:
        ft = SQL_CONVERT_DECIMAL;
        break;
      case Types.DOUBLE:
        ft = SQL_CONVERT_DOUBLE;
        break;
      case Types.FLOAT:
        ft = SQL_CONVERT_FLOAT;
        break;
      case Types.INTEGER:
        ft = SQL_CONVERT_INTEGER;
        break;
      case Types.LONGVARBINARY:
        ft = SQL_CONVERT_LONGVARBINARY;
        break;
      case Types.LONGVARCHAR:
        ft = SQL_CONVERT_LONGVARCHAR;
        break;
      case Types.NUMERIC:
        ft = SQL_CONVERT_NUMERIC;
        break;
      case Types.REAL:
        ft = SQL_CONVERT_REAL;
        break;
      case Types.SMALLINT:
        ft = SQL_CONVERT_SMALLINT;
        break;
      case Types.TIME:
        ft = SQL_CONVERT_TIME;
        break;
      case Types.TIMESTAMP: 
        ft = SQL_CONVERT_TIMESTAMP;
        break;
      case Types.TINYINT:
        ft = SQL_CONVERT_TINYINT;
        break;
      case Types.VARBINARY:
        ft = SQL_CONVERT_VARBINARY;
        break;
      case Types.VARCHAR:
        ft = SQL_CONVERT_VARCHAR;
        break;
    }

    // Returning here skips the SQLGetInfo round trip for source types that have no case above,
    // such as Types.CLOB.
    if (ft == 0) {
      return false;
    }

    // getInfo takes a short, so the int item code chosen above is narrowed here before the native
    // call.
    int ci = getInfo((short) ft);

    // A target type with no case below leaves tt at 0, so the final mask test gives false without
    // a separate check.
    int tt = 0;
    
    switch (toType) {
      case Types.BIGINT: 
        tt = SQL_CVT_BIGINT; 
        break;
      case Types.BINARY:
        tt = SQL_CVT_BINARY;
        break;
      case Types.BIT:
        tt = SQL_CVT_BIT;
        break;
      case Types.CHAR:
        tt = SQL_CVT_CHAR;
        break;
      case Types.DATE:
        tt = SQL_CVT_DATE;
        break;
      case Types.DECIMAL:
        tt = SQL_CVT_DECIMAL;
        break;
      case Types.DOUBLE:
        tt = SQL_CVT_DOUBLE;
        break;
      case Types.FLOAT:
        tt = SQL_CVT_FLOAT;
        break;
      case Types.INTEGER:
        tt = SQL_CVT_INTEGER;
        break;
      case Types.LONGVARBINARY:
        tt = SQL_CVT_LONGVARBINARY;
        break;
      case Types.LONGVARCHAR:
        tt = SQL_CVT_LONGVARCHAR;
        break;
      case Types.NUMERIC:
        tt = SQL_CVT_NUMERIC;
        break;
      case Types.REAL:
        tt = SQL_CVT_REAL;
        break;
      case Types.SMALLINT:
        tt = SQL_CVT_SMALLINT;
        break;
      case Types.TIME:
        tt = SQL_CVT_TIME;
        break;
      case Types.TIMESTAMP: 
        tt = SQL_CVT_TIMESTAMP;
        break;
      case Types.TINYINT:
        tt = SQL_CVT_TINYINT;
        break;
      case Types.VARBINARY:
        tt = SQL_CVT_VARBINARY;
        break;
      case Types.VARCHAR:
        tt = SQL_CVT_VARCHAR;
        break;
    }
    
    // For example, fromType INTEGER and toType VARCHAR read the SQL_CONVERT_INTEGER mask and test
    // its SQL_CVT_VARCHAR bit; the answer is true only if the driver set that bit.
    return ((ci & tt) > 0);
  }

  public boolean supportsTableCorrelationNames() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsTableCorrelationNames");
    // Both SQL_CN_DIFFERENT and SQL_CN_ANY allow correlation names, so either answer counts here.
    // Only SQL_CN_DIFFERENT counts for the stricter method that follows.
    int x = getInfoShort(SQL_CORRELATION_NAME);
    return ((x == SQL_CN_DIFFERENT) ||
    (x == SQL_CN_ANY));
  }

  public boolean supportsDifferentTableCorrelationNames() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsDifferentTableCorrelationNames");
    return (getInfoShort(SQL_CORRELATION_NAME) == SQL_CN_DIFFERENT);
  }

  public boolean supportsExpressionsInOrderBy() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsExpressionsInOrderBy");
    return getInfoBooleanString(SQL_EXPRESSIONS_IN_ORDERBY);
  }

  public boolean supportsOrderByUnrelated() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsOrderByUnrelated");
    // The result is inverted: a "Y" answer means ORDER BY columns must appear in the select list.
    // Unrelated ORDER BY columns are therefore supported only when the driver does not answer "Y".
    return !getInfoBooleanString(SQL_ORDER_BY_COLUMNS_IN_SELECT);
  }

  public boolean supportsGroupBy() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsGroupBy");
    // Any SQL_GROUP_BY answer other than NOT_SUPPORTED counts as support. The next two methods
    // each accept exactly one specific answer.
    return (getInfoShort(SQL_GROUP_BY) != SQL_GB_NOT_SUPPORTED);
  }

  public boolean supportsGroupByUnrelated() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsGroupByUnrelated");
    return (getInfoShort(SQL_GROUP_BY) == SQL_GB_NO_RELATION);
  }

  public boolean supportsGroupByBeyondSelect() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsGroupByBeyondSelect");
    // Only the GROUP_BY_CONTAINS_SELECT answer counts; a NO_RELATION answer makes
    // supportsGroupByUnrelated true and this false.
    return (getInfoShort(SQL_GROUP_BY) == SQL_GB_GROUP_BY_CONTAINS_SELECT);
  }

  public boolean supportsLikeEscapeClause() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsLikeEscapeClause");
    return getInfoBooleanString(SQL_LIKE_ESCAPE_CLAUSE);
  }

  public boolean supportsMultipleResultSets() throws java.sql.SQLException { 

    Logger.logln("*DatabaseMetaData.supportsMultipleResultSets");
    // Multiple result sets and multiple active transactions are both Y/N strings, read through
    // getInfoBooleanString.
    return getInfoBooleanString(SQL_MULT_RESULT_SETS);
  }

  public boolean supportsMultipleTransactions() throws java.sql.SQLException { 

    Logger.logln("*DatabaseMetaData.supportsMultipleTransactions");
    return getInfoBooleanString(SQL_MULTIPLE_ACTIVE_TXN);
  }

  public boolean supportsNonNullableColumns() throws java.sql.SQLException { 

    Logger.logln("*DatabaseMetaData.supportsNonNullableColumns");
    // Only SQL_NNC_NON_NULL counts; any other answer gives false.
    return (getInfoShort(SQL_NON_NULLABLE_COLUMNS) == SQL_NNC_NON_NULL);
  }

  public boolean supportsMinimumSQLGrammar() throws java.sql.SQLException { 

    Logger.logln("*DatabaseMetaData.supportsMinimumSQLGrammar");
    // ODBC grammar levels: 0 = minimum, 1 = core, 2 = extended
    int sg = getInfoShort(SQL_ODBC_SQL_CONFORMANCE);
    // Every listed level includes the minimum grammar, so 0, 1 or 2 all give true; a value outside
    // that range gives false.
    return ((sg == 0) ||
    (sg == 1) ||
    (sg == 2));
  }

  public boolean supportsCoreSQLGrammar() throws java.sql.SQLException { 

    Logger.logln("*DatabaseMetaData.supportsCoreSQLGrammar");
    // Levels 1 and 2 both contain the core grammar, so this is true at core or extended
    // conformance.
    int sg = getInfoShort(SQL_ODBC_SQL_CONFORMANCE);
    return ((sg == 1) ||
    (sg == 2));
  }

  public boolean supportsANSI92EntryLevelSQL() throws java.sql.SQLException { 
    // The three ANSI92 answers are fixed and make no native call: entry level is true,
    // intermediate and full are false.
    return true;
  }

  public boolean supportsANSI92IntermediateSQL() throws java.sql.SQLException { 
    return false;
  }

  public boolean supportsANSI92FullSQL() throws java.sql.SQLException { 
    return false;
  }

  public boolean supportsExtendedSQLGrammar() throws java.sql.SQLException { 

    Logger.logln("*DatabaseMetaData.supportsExtendedSQLGrammar");
    // Only level 2 counts as extended grammar.
    return (getInfoShort(SQL_ODBC_SQL_CONFORMANCE) == 2);
  }

  public boolean supportsIntegrityEnhancementFacility() throws java.sql.SQLException { 

    Logger.logln("*DatabaseMetaData.supportsIntegrityEnhancementFacility");
    return getInfoBooleanString(SQL_INTEGRITY);
  }

  // 38 = SQL_OUTER_JOINS
  public boolean supportsOuterJoins() throws java.sql.SQLException { 

    Logger.logln("*DatabaseMetaData.supportsOuterJoins");
    // Any answer other than N, with case ignored, counts as outer-join support. This means both
    // the full answer (F) and the partial answer (P), tested below, make it true.
    return (!(getInfoString(SQL_OUTER_JOINS).equalsIgnoreCase("N")));
  }

  public boolean supportsFullOuterJoins() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsFullOuterJoins");
    return (getInfoString(SQL_OUTER_JOINS).equalsIgnoreCase("F"));
  }

  public boolean supportsLimitedOuterJoins() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsLimitedOuterJoins");
    // Only P counts as limited, so a full-support answer of F makes this false while
    // supportsFullOuterJoins is true.
    return (getInfoString(SQL_OUTER_JOINS).equalsIgnoreCase("P"));
  }

  public String getSchemaTerm() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getSchemaTerm");
    // The schema, procedure and catalog terms are returned exactly as the driver words them.
    return getInfoString(SQL_SCHEMA_TERM);
  }

  public String getProcedureTerm() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getProcedureTerm");
    return getInfoString(SQL_PROCEDURE_TERM);
  }

  public String getCatalogTerm() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getCatalogTerm");
    return getInfoString(SQL_CATALOG_TERM);
  }

  public boolean isCatalogAtStart() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.isCatalogAtStart");
    // Only SQL_CL_START counts; a catalog placed at the end of a qualified name gives false.
    return (getInfoShort(SQL_CATALOG_LOCATION) == SQL_CL_START);
  }

  public String getCatalogSeparator() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getCatalogSeparator");
    return getInfoString(SQL_CATALOG_NAME_SEPARATOR);
  }

  public boolean supportsSchemasInDataManipulation() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsSchemasInDataManipulation");
    // Each schema-usage context is one bit of SQL_SCHEMA_USAGE. The five schema methods read the
    // same mask on each call and test different bits.
    return ((getInfo(SQL_SCHEMA_USAGE) & SQL_SU_DML_STATEMENTS) > 0);
  }

  public boolean supportsSchemasInProcedureCalls() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsSchemasInProcedureCalls");
    return ((getInfo(SQL_SCHEMA_USAGE) & SQL_SU_PROCEDURE_INVOCATION) > 0);
  }

  public boolean supportsSchemasInTableDefinitions() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsSchemasInTableDefinitions");
    return ((getInfo(SQL_SCHEMA_USAGE) & SQL_SU_TABLE_DEFINITION) > 0);
  }

  public boolean supportsSchemasInIndexDefinitions() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsSchemasInIndexDefintions");
    return ((getInfo(SQL_SCHEMA_USAGE) & SQL_SU_INDEX_DEFINITION) > 0);
  }

  public boolean supportsSchemasInPrivilegeDefinitions() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsSchemasInPrivilegeDefintions");
    return ((getInfo(SQL_SCHEMA_USAGE) & SQL_SU_PRIVILEGE_DEFINITION) > 0);
  }

  public boolean supportsCatalogsInDataManipulation() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsCatalogsInDataManipulation");
    // The catalog methods mirror the schema ones bit for bit but read SQL_CATALOG_USAGE, so a
    // source can allow schemas in a context where it forbids catalogs.
    return ((getInfo(SQL_CATALOG_USAGE) & SQL_CU_DML_STATEMENTS) > 0);
  }

  public boolean supportsCatalogsInProcedureCalls() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsCatalogsInProcedureCalls");
    return ((getInfo(SQL_CATALOG_USAGE) & SQL_CU_PROCEDURE_INVOCATION) > 0);
  }

  public boolean supportsCatalogsInTableDefinitions() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsCatalogsInTableDefinitions");
    return ((getInfo(SQL_CATALOG_USAGE) & SQL_CU_TABLE_DEFINITION) > 0);
  }

  public boolean supportsCatalogsInIndexDefinitions() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsCatalogsInIndexDefinitions");
    return ((getInfo(SQL_CATALOG_USAGE) & SQL_CU_INDEX_DEFINITION) > 0);
  }

  public boolean supportsCatalogsInPrivilegeDefinitions() throws java.sql.SQLException
  {

    Logger.logln("*DatabaseMetaData.supportsCatalogsInPrivilegeDefintions");
    return ((getInfo(SQL_CATALOG_USAGE) & SQL_CU_PRIVILEGE_DEFINITION) > 0);
  }

  public boolean supportsPositionedDelete() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsPositionedDelete");
    // Positioned DELETE, positioned UPDATE and SELECT FOR UPDATE are three bits of
    // SQL_POSITIONED_STATEMENTS, tested one per method.
    return ((getInfo(SQL_POSITIONED_STATEMENTS) & SQL_PS_POSITIONED_DELETE) > 0);
  }

  public boolean supportsPositionedUpdate() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsPositionedUpdate");
    return ((getInfo(SQL_POSITIONED_STATEMENTS) & SQL_PS_POSITIONED_UPDATE) > 0);
  }

  public boolean supportsSelectForUpdate() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsSelectForUpdate");
    return ((getInfo(SQL_POSITIONED_STATEMENTS) & SQL_PS_SELECT_FOR_UPDATE) > 0);
  }

  public boolean supportsStoredProcedures() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsStoredProcedures");
    return getInfoBooleanString(SQL_PROCEDURES);
  }

  public boolean supportsSubqueriesInComparisons() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsSubqueriesInComparisions");
    // The five subquery methods each test one bit of the SQL_SUBQUERIES mask, fetched anew on
    // every call.
    return ((getInfo(SQL_SUBQUERIES) & SQL_SQ_COMPARISON) > 0);
  }

  public boolean supportsSubqueriesInExists() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsSubqueriesInExists");
    return ((getInfo(SQL_SUBQUERIES) & SQL_SQ_EXISTS) > 0);
  }

  public boolean supportsSubqueriesInIns() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsSubqueriesInIns");
    return ((getInfo(SQL_SUBQUERIES) & SQL_SQ_IN) > 0);
  }

  public boolean supportsSubqueriesInQuantifieds() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsSubqueriesInQuantifieds");
    return ((getInfo(SQL_SUBQUERIES) & SQL_SQ_QUANTIFIED) > 0);
  }

  public boolean supportsCorrelatedSubqueries() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsCorrelatedSubqueries");
    return ((getInfo(SQL_SUBQUERIES) & SQL_SQ_CORRELATED_SUBQUERIES) > 0);
  }

  public boolean supportsUnion() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsUnion");
    // UNION and UNION ALL are separate bits, so a driver can report one without the other.
    return ((getInfo(SQL_UNION) & SQL_U_UNION) > 0);
  }

  public boolean supportsUnionAll() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsUnionAll");
    return ((getInfo(SQL_UNION) & SQL_U_UNION_ALL) > 0);
  }

  public boolean supportsOpenCursorsAcrossCommit() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsOpenCursorsAcrossCommit");
    // Cursors survive a commit only under SQL_CB_PRESERVE; a close or delete answer gives false.
    return (getInfoShort(SQL_CURSOR_COMMIT_BEHAVIOR) == SQL_CB_PRESERVE);
  }

  public boolean supportsOpenCursorsAcrossRollback() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsOpenCursorsAcrossRollback");
    // Rollback has its own item, SQL_CURSOR_ROLLBACK_BEHAVIOR, so commit and rollback can answer
    // differently.
    return (getInfoShort(SQL_CURSOR_ROLLBACK_BEHAVIOR) == SQL_CB_PRESERVE);
  }

  public boolean supportsOpenStatementsAcrossCommit() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsOpenStatementsAcrossCommit");
    int crsc = getInfoShort(SQL_CURSOR_COMMIT_BEHAVIOR);
    // Statements stay usable when cursors are preserved or only closed. Any other answer, such as
    // delete, makes this false.
    return ((crsc == SQL_CB_PRESERVE) ||
    (crsc == SQL_CB_CLOSE));
  }

  public boolean supportsOpenStatementsAcrossRollback() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsOpenStatementsAcrossRollback");
    int crsc = getInfoShort(SQL_CURSOR_ROLLBACK_BEHAVIOR);
    return ((crsc == SQL_CB_PRESERVE) ||
    (crsc == SQL_CB_CLOSE));
  }

  public int getMaxBinaryLiteralLength() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxBinaryLiteralLength");
    // Each limit uses the helper that matches the width of its ODBC info item: getInfo for 32-bit
    // items, getInfoShort for 16-bit ones.
    return getInfo(SQL_MAX_BINARY_LITERAL_LEN);
  }

  public int getMaxCharLiteralLength() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxCharLiteralLength");
    return getInfo(SQL_MAX_CHAR_LITERAL_LEN);
  }

  public int getMaxColumnNameLength() throws java.sql.SQLException { 

    Logger.logln("*DatabaseMetaData.getMaxColumnNameLength");
    // The column-name limit is a 16-bit item, read through getInfoShort and widened to int.
    return getInfoShort(SQL_MAX_COLUMN_NAME_LEN);
  }

  public int getMaxColumnsInGroupBy() throws java.sql.SQLException { 

    Logger.logln("*DatabaseMetaData.getMaxColumnsInGroupBy");
    return getInfoShort(SQL_MAX_COLUMNS_IN_GROUP_BY);
  }

  public int getMaxColumnsInIndex() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxColumnsInIndex");
    return getInfoShort(SQL_MAX_COLUMNS_IN_INDEX);
  }

  public int getMaxColumnsInOrderBy() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxColumnsInOrderBy");
    return getInfoShort(SQL_MAX_COLUMNS_IN_ORDER_BY);
  }

  public int getMaxColumnsInSelect() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxColumnsInSeleted");
    return getInfoShort(SQL_MAX_COLUMNS_IN_SELECT);
  }

  public int getMaxColumnsInTable() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxColumnsInTable");
    return getInfoShort(SQL_MAX_COLUMNS_IN_TABLE);
  }

  public int getMaxConnections() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxConnections");
    // Read from SQL_MAX_DRIVER_CONNECTIONS and passed through unchanged, including a zero answer.
    return getInfoShort(SQL_MAX_DRIVER_CONNECTIONS);
  }

  public int getMaxCursorNameLength() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxCursorNameLength");
    return getInfoShort(SQL_MAX_CURSOR_NAME_LEN);
  }

  public int getMaxIndexLength() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxIndexLength");
    // Index size is a 32-bit item, hence getInfo rather than getInfoShort.
    return getInfo(SQL_MAX_INDEX_SIZE);
  }

  public int getMaxSchemaNameLength() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxSchemaNameLength");
    return getInfoShort(SQL_MAX_SCHEMA_NAME_LEN);
  }

  public int getMaxProcedureNameLength() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxProcedureNameLength");
    return getInfoShort(SQL_MAX_PROCEDURE_NAME_LEN);
  }

  public int getMaxCatalogNameLength() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxCatalogNameLength");
    return getInfoShort(SQL_MAX_CATALOG_NAME_LEN);
  }

  public int getMaxRowSize() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxRowSize");
    return getInfo(SQL_MAX_ROW_SIZE);
  }

  public boolean doesMaxRowSizeIncludeBlobs() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.doesMaxRowSizeIncludeBlobs");
    // A "Y" answer means the row-size limit from getMaxRowSize counts long columns as well.
    return getInfoBooleanString(SQL_MAX_ROW_SIZE_INCLUDES_LONG);
  }

  public int getMaxStatementLength() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxStatementLength");
    return getInfo(SQL_MAX_STATEMENT_LEN);
  }

  public int getMaxStatements() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxStatements");
    // The statement limit is SQL_ACTIVE_STATEMENTS, the number of statements the driver allows to
    // be active at once on one connection.
    return getInfoShort(SQL_ACTIVE_STATEMENTS);
  }

  public int getMaxTableNameLength() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxTableNameLength");
    return getInfoShort(SQL_MAX_TABLE_NAME_LEN);
  }

  public int getMaxTablesInSelect() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxTablesInSelect");
    return getInfoShort(SQL_MAX_TABLES_IN_SELECT);
  }

  public int getMaxUserNameLength() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getMaxUserNameLength");
    return getInfoShort(SQL_MAX_USER_NAME_LEN);
  }

  public int getDefaultTransactionIsolation() throws java.sql.SQLException {

    // isolation starts at 0, which equals Connection.TRANSACTION_NONE, so an ODBC default the
    // switch does not recognise is reported as no isolation.
    int isolation = 0;
    
    Logger.logln("*DatabaseMetaData.getDefaultTransactionIsolation");

    // Each ODBC SQL_TXN_* value is mapped by hand to the JDBC Connection constant with the same
    // meaning, because the two sets use different numbers.
    switch (getInfo(SQL_DEFAULT_TXN_ISOLATION)) {
      case SQL_TXN_READ_UNCOMMITTED:
        isolation = Connection.TRANSACTION_READ_UNCOMMITTED;
        break;
      case SQL_TXN_READ_COMMITTED:
        isolation = Connection.TRANSACTION_READ_COMMITTED;
        break;
      case SQL_TXN_REPEATABLE_READ:
        isolation = Connection.TRANSACTION_REPEATABLE_READ;
        break;
      case SQL_TXN_SERIALIZABLE:
        isolation = Connection.TRANSACTION_SERIALIZABLE;
        break;
    }
    
    return isolation;
  }

  public boolean supportsTransactions() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsTransactions");
    // Any SQL_TXN_CAPABLE answer other than SQL_TC_NONE means the source supports transactions.
    return (getInfoShort(SQL_TXN_CAPABLE) != SQL_TC_NONE);
  }

  public boolean supportsTransactionIsolationLevel(int isolationLevel) throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsTransactionIsolationLevel (" + isolationLevel + ")");
    
    // TRANSACTION_NONE is answered from supportsTransactions rather than from the mask: it counts
    // as supported only when the source has no transactions.
    if (isolationLevel == Connection.TRANSACTION_NONE)
      return !(supportsTransactions());
    
    boolean yes = false;
    // SQL_TXN_ISOLATION_OPTION is a mask of all the levels supported, unlike
    // SQL_DEFAULT_TXN_ISOLATION above, which holds a single level.
    int ti = getInfo(SQL_TXN_ISOLATION_OPTION);
    
    switch (isolationLevel) {
      case Connection.TRANSACTION_READ_COMMITTED:
        yes = ((ti & SQL_TXN_READ_COMMITTED) > 0);
        break;
      case Connection.TRANSACTION_READ_UNCOMMITTED:
        yes = ((ti & SQL_TXN_READ_UNCOMMITTED) > 0);
        break;
      case Connection.TRANSACTION_REPEATABLE_READ: 
        yes = ((ti & SQL_TXN_REPEATABLE_READ) > 0);
        break;
      case Connection.TRANSACTION_SERIALIZABLE:    
        yes = ((ti & SQL_TXN_SERIALIZABLE) > 0);
        break;
    }
    
    // A level not listed in the switch leaves yes false, so unknown level numbers are reported as
    // unsupported.
    return yes;
  }

  public boolean supportsDataDefinitionAndDataManipulationTransactions() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsDataDefinitionAndDataManipulationTransactions");
    // The four methods from here each accept one SQL_TXN_CAPABLE value, so for a given answer at
    // most one of them is true.
    return (getInfoShort(SQL_TXN_CAPABLE) == SQL_TC_ALL);
  }

  public boolean supportsDataManipulationTransactionsOnly() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.supportsDataManipulationTransactionsOnly");
    return (getInfoShort(SQL_TXN_CAPABLE) == SQL_TC_DML);
  }

  public boolean dataDefinitionCausesTransactionCommit() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.dataDefintionCausesTransactionCommit");
    return (getInfoShort(SQL_TXN_CAPABLE) == SQL_TC_DDL_COMMIT);
  }

  public boolean dataDefinitionIgnoredInTransactions() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.dataDefintionIgnoredInTransactions");
    return (getInfoShort(SQL_TXN_CAPABLE) == SQL_TC_DDL_IGNORE);
  }

  public ResultSet getProcedures  (String catalog, String schemaPattern, String procedureNamePattern) throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getProcedures (" + catalog + "," + schemaPattern + "," + procedureNamePattern + ")");

    // The ODBC path is taken only when no catalog is named and the schema pattern matches
    // everything (null, empty or %). Any narrower call falls through to the empty result at the
    // end.
    if (((catalog == null) || (catalog.length() == 0)) &&
        ((schemaPattern == null) || (schemaPattern.length() == 0) || schemaPattern.equals("%"))) {
      // The cast relies on conn handing out JdbcOdbcStatement objects; their native handle is the
      // one the catalog function fills.
      JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
      long hstmt = stmt.getODBCStatementHandle();
      SQLWarning warning = null;
      
      try {
          odbcApi.SQLProcedures(hstmt, catalog, schemaPattern, procedureNamePattern);
      }
      catch (SQLWarning w) {
        // SQLWarning is caught before SQLException because it is a subclass, and a warning still
        // leaves a usable result, so it is kept for rs. Any other error closes the new statement
        // before rethrowing, so a failed lookup does not leave a statement open.
        warning = w;
      }
      catch (SQLException e) {
        stmt.close();
        throw e;
      }

      // The result set reads its rows from the same handle that SQLProcedures just filled, and
      // keeps stmt as its owner.
      JdbcOdbcResultSet rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);
      rs.setWarning(warning);
      
      JdbcOdbcPseudoCol[] pseudoCols = new JdbcOdbcPseudoCol[2];
      // Two pseudo columns named PROCEDURE_CAT and PROCEDURE_SCHEM copy the type, length and
      // display size of ODBC columns 1 and 2; setPseudoCols places them at result columns 9 and
      // 10.
      pseudoCols[0] = new JdbcOdbcPseudoCol("PROCEDURE_CAT",   rs.getColumnType(1), rs.getColumnLength(1), rs.getDisplaySize(1));
      pseudoCols[1] = new JdbcOdbcPseudoCol("PROCEDURE_SCHEM", rs.getColumnType(2), rs.getColumnLength(2), rs.getDisplaySize(2));
      rs.setPseudoCols(9, 10, pseudoCols);
      
      // handleColumnMap[j] holds the ODBC column that feeds result column j+1, and
      // resultSetColumnMap[j] holds the result column served for position j+1. Both start as the
      // identity.
      int[] handleColumnMap = new int[10];
      int[]  resultSetColumnMap = new int[10];
      
      for (int j=0; j<10; j++) {
        handleColumnMap[j] = j+1;
        resultSetColumnMap[j] = j+1;
      }
      // Result columns 9 and 10 read ODBC columns 1 and 2, and positions 1 and 2 are redirected to
      // columns 9 and 10. A read of position 1 therefore goes through the PROCEDURE_CAT pseudo
      // column; positions 3 to 8 stay direct.
      handleColumnMap[8] = 1;
      handleColumnMap[9] = 2;
      resultSetColumnMap[0] = 9;
      resultSetColumnMap[1] = 10;
      
      rs.setColumnMappings(handleColumnMap,resultSetColumnMap);
      // stmt is left open on success because rs keeps reading from its handle; rs is registered
      // with stmt before being returned.
      stmt.setResultSet(rs);
      return rs;
    }
    // 0 > 1 is never true, so this query returns no rows but carries the JDBC column labels
    // through its aliases. TBLNAME and NUMCOLS values never appear; only their column types do.
    return getResultSet(
                        "SELECT TBLNAME AS PROCEDURE_CAT, TBLNAME AS PROCEDURE_SCHEM, TBLNAME AS PROCEDURE_NAME, NUMCOLS AS NUM_INPUT_PARAMS, NUMCOLS AS NUM_OUTPUT_PARAMS, NUMCOLS AS NUM_RESULTS_SETS, TBLNAME AS REMARKS, NUMCOLS AS PROCEDURE_TYPE FROM SYS.TABLES WHERE 0 > 1");
  }

  public ResultSet getProcedureColumns
  (
    String catalog,
    String schemaPattern,
    String procedureNamePattern,
    String columnNamePattern
  ) throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getProcedureColumns (" +
    catalog + "," +
    schemaPattern + "," +
    procedureNamePattern + "," +
    columnNamePattern + ")");

    // This uses the same catalog and schema rule as getProcedures: ODBC is used only for no
    // catalog and a match-all schema pattern.
    if (((catalog == null) || (catalog.length() == 0)) &&
        ((schemaPattern == null) || (schemaPattern.length() == 0) || schemaPattern.equals("%"))) {
      JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
      long hstmt = stmt.getODBCStatementHandle();
      SQLWarning warning = null;
      
      try {

        odbcApi.SQLProcedureColumns(hstmt, catalog, schemaPattern, procedureNamePattern, columnNamePattern);
      }
      catch (SQLWarning w) {
        warning = w;
      }
      catch (SQLException e) {
        stmt.close();
        throw e;
      }

      JdbcOdbcResultSet rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);

      rs.setWarning(warning);
      // Column 6 is DATA_TYPE in the SQLProcedureColumns result, and it is the column passed to
      // setSQLTypeColumn.
      rs.setSQLTypeColumn(6);
      rs.setWarning(warning);
      
      JdbcOdbcPseudoCol[] pseudoCols = new JdbcOdbcPseudoCol[2];
      pseudoCols[0] = new JdbcOdbcPseudoCol("PROCEDURE_CAT",   rs.getColumnType(1), rs.getColumnLength(1), rs.getDisplaySize(1));
      pseudoCols[1] = new JdbcOdbcPseudoCol("PROCEDURE_SCHEM", rs.getColumnType(2), rs.getColumnLength(2), rs.getDisplaySize(2));

      // The two pseudo columns become result columns 14 and 15, after the first 13, and positions
      // 1 and 2 are redirected to them as in getProcedures.
      rs.setPseudoCols(14, 15, pseudoCols);
      
      int[] handleColumnMap = new int[15];
      int[] resultSetColumnMap = new int[15];
      
      for (int j=0; j<15; j++) {
        handleColumnMap[j] = j+1;
        resultSetColumnMap[j] = j+1;
      }
      
      handleColumnMap[13] = 1;
      handleColumnMap[14] = 2;
      
      resultSetColumnMap[0] = 14;
      resultSetColumnMap[1] = 15;

      rs.setColumnMappings(handleColumnMap, resultSetColumnMap);
      stmt.setResultSet(rs);
      
      return rs;
    }

    // This empty, labelled result is returned when a catalog is named or the schema pattern
    // narrows the search.
    return getResultSet(
                        "SELECT TBLNAME AS PROCEDURE_CAT, TBLNAME AS PROCEDURE_SCHEM, TBLNAME AS PROCEDURE_NAME, TBLNAME AS COLUMN_NAME, NUMCOLS AS COLUMN_TYPE, NUMCOLS AS DATA_TYPE, TBLNAME AS TYPE_NAME, LENGTH AS \"PRECISION\", LENGTH AS LENGTH, NUMCOLS AS SCALE, NUMCOLS AS RADIX, NUMCOLS AS NULLABLE, TBLNAME AS REMARKS FROM SYS.TABLES WHERE 0 > 1");
  }
  public ResultSet getTables
  (
    String catalog,
    String schemaPattern,
    String tableNamePattern,
    String[] types
  ) throws java.sql.SQLException {

    // This log line is left open; the logln after the type list is built completes it.
    Logger.log("*DatabaseMetaData.getTables (" + catalog + "," + schemaPattern + "," +
    tableNamePattern + ",");

    // types are joined into one comma list for SQLTables. For example, {"TABLE","VIEW"} gives
    // "TABLE,VIEW"; a null array keeps typeString null, and that null is passed on as is.
    String typeString = null;
    if (types != null) {

      StringBuilder sb = new StringBuilder();
      
      for (short i=0; i<types.length; i++) {
        String type = types[i];
        if (i>0) { sb.append(","); }
        sb.append(type);
      }
      typeString = sb.toString();
    }
    
    Logger.logln(typeString + ")");
    
    // Unlike getProcedures, only the catalog decides the path here, so any schema pattern is sent
    // to ODBC.
    if ((catalog == null) || (catalog.length() == 0)) {
      JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
      long hstmt = stmt.getODBCStatementHandle();
      SQLWarning warning = null;
      
      try {
        odbcApi.SQLTables(hstmt, catalog, schemaPattern, tableNamePattern, typeString);
      }
      catch (SQLWarning w) {
        warning = w;
      }
      catch (SQLException e) {
        stmt.close();
        throw e;
      }

      JdbcOdbcResultSet rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);
      
      rs.setWarning(warning);
      
      JdbcOdbcPseudoCol[] pseudoCols = new JdbcOdbcPseudoCol[2];
      pseudoCols[0] = new JdbcOdbcPseudoCol("TABLE_CAT", rs.getColumnType(1), rs.getColumnLength(1), rs.getDisplaySize(1));
      pseudoCols[1] = new JdbcOdbcPseudoCol("TABLE_SCHEM", rs.getColumnType(2), rs.getColumnLength(2), rs.getDisplaySize(2));
      // Copies of TABLE_CAT and TABLE_SCHEM become columns 6 and 7, right after the five SQLTables
      // columns, and positions 1 and 2 are redirected to them below.
      rs.setPseudoCols(6, 7, pseudoCols);
      
      int[] handleColumnMap = new int[7];
      int[] resultSetColumnMap = new int[7];
      for (int j=0; j<7; j++) {
        handleColumnMap[j] = j+1;
        resultSetColumnMap[j] = j+1;
      }
      
      handleColumnMap[5] = 1;
      handleColumnMap[6] = 2;
      resultSetColumnMap[0] = 6;
      resultSetColumnMap[1] = 7;
      
      rs.setColumnMappings(handleColumnMap,resultSetColumnMap);
      stmt.setResultSet(rs);
      return rs;
    }
    // This fallback is used whenever a catalog is named: the result has the five table labels and
    // never any rows.
    return getResultSet("SELECT TBLNAME AS TABLE_CAT, TBLNAME AS TABLE_SCHEM, TBLNAME AS TABLE_NAME, TBLNAME AS TABLE_TYPE, TBLNAME AS REMARKS FROM SYS.TABLES WHERE 0 > 1");
  }

  public ResultSet getSchemas() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getSchemas");
      // There is no catalog check here; this overload always asks ODBC, unlike getSchemas(catalog,
      // pattern) further down.
      JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
      long hstmt = stmt.getODBCStatementHandle();
      JdbcOdbcResultSet rs = null;
      SQLWarning warning = null;
      
      try {
        // An empty catalog and table with schema % is the ODBC request for the schema list; the
        // schema names come back in column 2.
        odbcApi.SQLTables(hstmt, "", "%", "", null);
      }
      catch (SQLWarning w) {
        warning = w;
      }
      catch (SQLException e) {
        stmt.close();
        throw e;
      }

      rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);
      rs.setWarning(warning);
      
      JdbcOdbcPseudoCol[] pseudoCols = new JdbcOdbcPseudoCol[1];
      // A single pseudo column, TABLE_SCHEM, is built from ODBC column 2 and placed at position 1.
      pseudoCols[0] = new JdbcOdbcPseudoCol("TABLE_SCHEM", rs.getColumnType(2), rs.getColumnLength(2), rs.getDisplaySize(2));
      rs.setPseudoCols(1, 1, pseudoCols);
      
      int[] handleColumnMap = new int[1];
      handleColumnMap[0] = 2;
      
      // Only handleColumnMap is given, with result column 1 reading ODBC column 2, and the
      // metadata column count is then set to 1 for this single column.
      rs.setColumnMappings(handleColumnMap,null);
      rs.setMetadataColCount(1);
      stmt.setResultSet(rs);
      return rs;
  }

  public ResultSet getCatalogs()
    throws java.sql.SQLException {
    Logger.logln("*DatabaseMetaData.getCatalogs");
    JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
    long hstmt = stmt.getODBCStatementHandle();
    JdbcOdbcResultSet rs = null;
    SQLWarning warning = null;
    
    try {
      // Catalog % with an empty schema and table is the ODBC request for the catalog list; the
      // names come back in column 1.
      odbcApi.SQLTables(hstmt, "%", "", "", null);
    }
    catch (SQLWarning w) {
      warning = w;
    }
    catch (SQLException e) {
      stmt.close();
      throw e;
    }

    rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);
    rs.setWarning(warning);
      
    JdbcOdbcPseudoCol[] pseudoCols = new JdbcOdbcPseudoCol[1];
    pseudoCols[0] = new JdbcOdbcPseudoCol("TABLE_CAT", rs.getColumnType(1), rs.getColumnLength(1), rs.getDisplaySize(1));
    // The TABLE_CAT pseudo column sits at position 2, one past the single visible column.
    rs.setPseudoCols(2, 2, pseudoCols);
    
    int[] handleColumnMap = new int[2];
    // The single visible column is TABLE_CAT, read from ODBC column 1 (pseudo column 2 names it).
    handleColumnMap[0] = 1;
    handleColumnMap[1] = 1;
    
    rs.setMetadataColCount(1);
    // resultSetColumnMap {2} sends position 1 to pseudo column 2, while handleColumnMap feeds both
    // result columns from ODBC column 1.
    rs.setColumnMappings(handleColumnMap, new int[] {2});
    stmt.setResultSet(rs);
    return rs;
  }

  public ResultSet getTableTypes() throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getTableTypes");
    JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
    long hstmt = stmt.getODBCStatementHandle();
    JdbcOdbcResultSet rs = null;
    SQLWarning warning = null;
    
    try {
      // Empty names with table type % is the ODBC request for the list of table types, which comes
      // back in column 4, TABLE_TYPE.
      odbcApi.SQLTables(hstmt, "", "", "", "%");
    }
    catch (SQLWarning w) {
      warning = w;
    }
    catch (SQLException e) {
      stmt.close();
      throw e;
    }

    rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);
    rs.setWarning(warning);
    
    int[] handleColumnMap = new int[1];
    // No pseudo column is added here: position 1 maps straight to ODBC column 4 through both
    // arrays, and the column count is set to 1.
    handleColumnMap[0] = 4;
    int[] resultSetColumnMap = new int[1];
    resultSetColumnMap[0] = 4;
    
    rs.setMetadataColCount(1);
    rs.setColumnMappings(handleColumnMap, resultSetColumnMap);
    stmt.setResultSet(rs);
    return rs;
  }

  public ResultSet getColumns
  (
    String catalog,
    String schemaPattern,
    String tableNamePattern,
    String columnNamePattern
  ) throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getColumns (" + catalog + "," + schemaPattern + "," +
    tableNamePattern + "," + columnNamePattern + ")");
    
    // Only a missing or empty catalog takes the ODBC path; schema, table and column patterns go to
    // SQLColumns unchanged.
    if ((catalog == null) || (catalog.length() == 0)) {
      JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
      long hstmt = stmt.getODBCStatementHandle();
      SQLWarning warning = null;
      
      try {
        odbcApi.SQLColumns(hstmt, catalog, schemaPattern, tableNamePattern, columnNamePattern);
      }
      catch (SQLWarning w) {
        warning = w;
      }
      catch (SQLException e) {
        stmt.close();
        throw e;
      }

      JdbcOdbcResultSet rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);
      rs.setWarning(warning);
      
      // DATA_TYPE is column 5 in the SQLColumns result, and it is the column given to
      // setSQLTypeColumn.
      rs.setSQLTypeColumn(5);
      
      JdbcOdbcPseudoCol[] pseudoCols = new JdbcOdbcPseudoCol[6];
      // Six pseudo columns copy ODBC columns 1, 2, 7, 8, 9 and 10 under their JDBC names,
      // occupying result columns 21 to 26.
      pseudoCols[0] = new JdbcOdbcPseudoCol("TABLE_CAT",      rs.getColumnType(1),  rs.getColumnLength(1),  rs.getDisplaySize(1));
      pseudoCols[1] = new JdbcOdbcPseudoCol("TABLE_SCHEM",    rs.getColumnType(2),  rs.getColumnLength(2),  rs.getDisplaySize(2));
      pseudoCols[2] = new JdbcOdbcPseudoCol("COLUMN_SIZE",    rs.getColumnType(7),  rs.getColumnLength(7),  rs.getDisplaySize(7));
      pseudoCols[3] = new JdbcOdbcPseudoCol("BUFFER_LENGTH",  rs.getColumnType(8),  rs.getColumnLength(8),  rs.getDisplaySize(8));
      pseudoCols[4] = new JdbcOdbcPseudoCol("DECIMAL_DIGITS", rs.getColumnType(9),  rs.getColumnLength(9),  rs.getDisplaySize(9));
      pseudoCols[5] = new JdbcOdbcPseudoCol("NUM_PREC_RADIX", rs.getColumnType(10), rs.getColumnLength(10), rs.getDisplaySize(10));

      rs.setPseudoCols(21, 26, pseudoCols); // like other metadata methods, this adds a number of extra columns at the end of the resultset
            
      int[] handleColumnMap   = new int[26];  // there are 26 columns in the new result set
      int[] resultSetColumnMap = new int[26];
      for (int j=0; j<26; j++) {
        handleColumnMap[j] = j+1;
        resultSetColumnMap[j] = j+1;
      }
      
      handleColumnMap[20] = 1; // TABLE_CAT now comes from column 1
      handleColumnMap[21] = 2; // TABLE_SCHEM now comes from column 2
      handleColumnMap[22] = 7; // COLUMN_SIZE now comes from column 7
      handleColumnMap[23] = 8;
      handleColumnMap[24] = 9;
      handleColumnMap[25] = 10;
      
      resultSetColumnMap[0]  = 21; // these new columns are added after the first 20
      resultSetColumnMap[1]  = 22;
      
      // Positions 7 to 10 are redirected to the copies at 23 to 26, the same way positions 1 and 2
      // go to 21 and 22. Every other position keeps the identity map.
      resultSetColumnMap[6]  = 23;
      resultSetColumnMap[7]  = 24;
      resultSetColumnMap[8]  = 25;
      resultSetColumnMap[9]  = 26;
      
      rs.setColumnMappings(handleColumnMap, resultSetColumnMap);
      // The metadata count is taken after the mappings are set, from whatever getColumnCount
      // reports for rs at that point.
      rs.setMetadataColCount(rs.getColumnCount());
      stmt.setResultSet(rs);
      return rs;
      
    }
    // This empty fallback carries the 18 standard getColumns labels plus INLINE and
    // LENGTH_SEMANTICS, 20 in all, matching the base width used by the ODBC path.
    return getResultSet("SELECT TBLNAME AS TABLE_CAT, TBLNAME AS TABLE_SCHEM, TBLNAME AS TABLE_NAME, TBLNAME AS COLUMN_NAME, NUMCOLS AS DATA_TYPE, TBLNAME AS TYPE_NAME, LENGTH AS COLUMN_SIZE, LENGTH AS BUFFER_LENGTH, LENGTH AS DECIMAL_DIGITS, LENGTH AS NUM_PREC_RADIX, LENGTH AS NULLABLE, TBLNAME AS REMARKS, TBLNAME AS COLUMN_DEF, LENGTH AS SQL_DATA_TYPE, LENGTH AS SQL_DATETIME_SUB, LENGTH AS CHAR_OCTET_LENGTH, LENGTH AS ORDINAL_POSITION, TBLNAME AS IS_NULLABLE, NUMCOLS as INLINE, TBLNAME as LENGTH_SEMANTICS FROM SYS.TABLES WHERE 0 > 1");
  }

  public ResultSet getColumnPrivileges
  (
    String catalog,
    String schemaPattern,
    String tableNamePattern,
    String columnNamePattern
  ) throws java.sql.SQLException {

    // Column privileges never go to ODBC: all four arguments are unused and the result is always
    // empty.
    String newSQL =
    "SELECT TBLNAME AS TABLE_CAT, TBLNAME AS TABLE_SCHEM, TBLNAME AS TABLE_NAME, TBLNAME AS COLUMN_NAME, TBLNAME AS GRANTOR, TBLNAME AS GRANTEE, TBLNAME AS PRIVILEGE, TBLNAME AS IS_GRANTABLE FROM SYS.TABLES WHERE 0 > 1";

    Logger.logln("*DatabaseMetaData.getColumnPrivileges");
    return getResultSet(newSQL);
  }

  public ResultSet getTablePrivileges
  (
    String catalog,
    String schemaPattern,
    String tableNamePattern
  ) throws java.sql.SQLException {

    // Table privileges likewise ignore every argument and return an empty, labelled result.
    String newSQL =
    "SELECT TBLNAME AS TABLE_CAT, TBLNAME AS TABLE_SCHEM, TBLNAME AS TABLE_NAME, TBLNAME AS GRANTOR, TBLNAME AS GRANTEE, TBLNAME AS PRIVILEGE, TBLNAME AS IS_GRANTABLE FROM SYS.TABLES WHERE 0 > 1";

    Logger.logln("*DatabaseMetaData.getTablePrivileges");
    return getResultSet(newSQL);
  }

  public ResultSet getBestRowIdentifier
  (
    String catalog,
    String schema,
    String table,
    int scope,
    boolean nullable
  ) throws java.sql.SQLException {
    

    Logger.logln("*DatabaseMetaData.getBestRowIdentifier (" + catalog + "," + schema + "," +
    table + "," + scope + "," + nullable + ")");
    
    if ((catalog == null) || (catalog.length() == 0)) {
      JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
      long hstmt = stmt.getODBCStatementHandle ();
      SQLWarning warning = null;
      
      try {
        // SQL_BEST_ROWID asks SQLSpecialColumns for the set of columns that best identifies a row;
        // scope and nullable pass through unchanged.
        odbcApi.SQLSpecialColumns(hstmt, SQL_BEST_ROWID, catalog, schema, table, scope, nullable);
      }
      catch (SQLWarning w) {
        warning = w;
      }
      catch (SQLException e) {
        stmt.close();
        throw e;
      }

      JdbcOdbcResultSet rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);
      rs.setWarning(warning);

      // DATA_TYPE is column 3
      rs.setSQLTypeColumn(3);      
      // Adds the COLUMN_SIZE, BUFFER_LENGTH and DECIMAL_DIGITS pseudo columns and mappings that
      // are shared with getVersionColumns.
      createAdditionalSpecialColumns(rs);

      stmt.setResultSet(rs);
      return rs;
    }
    
    // Used when a catalog is named; the eight labels match the SQLSpecialColumns layout, so
    // callers see the same column names either way.
    return getResultSet("SELECT NUMCOLS AS SCOPE, TBLNAME AS COLUMN_NAME, NUMCOLS AS DATA_TYPE, TBLNAME AS TYPE_NAME, LENGTH AS COLUMN_SIZE, LENGTH AS BUFFER_LENGTH, NUMCOLS AS DECIMAL_DIGITS, NUMCOLS AS PSEUDO_COLUMN FROM SYS.TABLES WHERE 0 > 1");
  }
  
  /**
   * Shared by getBestRowIdentifier and getVersionColumns. Each passes a result set built on an
   * SQLSpecialColumns handle and calls this before stmt.setResultSet.
   */
  protected void createAdditionalSpecialColumns(JdbcOdbcResultSet rs)   throws SQLException {
      // Appends copies of COLUMN_SIZE, BUFFER_LENGTH and DECIMAL_DIGITS as columns 9 to 11
      JdbcOdbcPseudoCol[] pseudoCols = new JdbcOdbcPseudoCol[3];
      pseudoCols[0] = new JdbcOdbcPseudoCol("COLUMN_SIZE",    rs.getColumnType(5), rs.getColumnLength(5), rs.getDisplaySize(5));
      pseudoCols[1] = new JdbcOdbcPseudoCol("BUFFER_LENGTH",  rs.getColumnType(6), rs.getColumnLength(6), rs.getDisplaySize(6));
      pseudoCols[2] = new JdbcOdbcPseudoCol("DECIMAL_DIGITS", rs.getColumnType(7), rs.getColumnLength(7), rs.getDisplaySize(7));
      
      rs.setPseudoCols(9, 11, pseudoCols);
      
      int[] handleColumnMap   = new int[11];
      int[] resultSetColumnMap = new int[11];
      for (int j=0; j<11; j++) {
        handleColumnMap[j] = j+1;
        resultSetColumnMap[j] = j+1;
      }
      
      // Result columns 9 to 11 read ODBC columns 5 to 7, and positions 5 to 7 are sent to 9 to 11.
      // For example, position 5 reads the size through the COLUMN_SIZE pseudo column, while
      // positions 1 to 4 and 8 stay direct.
      handleColumnMap[8] = 5; 
      handleColumnMap[9] = 6; 
      handleColumnMap[10] = 7; 
      
      resultSetColumnMap[4]  = 9; 
      resultSetColumnMap[5]  = 10;
      resultSetColumnMap[6]  = 11;
      
      rs.setColumnMappings(handleColumnMap, resultSetColumnMap);
  }

  public ResultSet getVersionColumns
  (
    String catalog,
    String schema,
    String table
  ) throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getVersionColumns (" + catalog + "," + schema + "," + table + ")");
    
    if ((catalog == null) || (catalog.length() == 0)) {
      JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
      long hstmt = stmt.getODBCStatementHandle ();
      SQLWarning warning = null;
      
      try {
        // SQL_ROWVER asks for the columns that are updated automatically when a row changes. Scope
        // 0 and nullable false are fixed because getVersionColumns takes neither argument.
        odbcApi.SQLSpecialColumns(hstmt, SQL_ROWVER, catalog, schema, table, 0, false);
      }
      catch (SQLWarning w) {
        warning = w;
      }
      catch (SQLException e) {
        stmt.close();
        throw e;
      }

      JdbcOdbcResultSet rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);
      rs.setWarning(warning);

      // DATA_TYPE is column 3
      rs.setSQLTypeColumn(3);      
      createAdditionalSpecialColumns(rs);

      stmt.setResultSet(rs);
      return rs;
    }
    
    return getResultSet(
                        "SELECT NUMCOLS AS SCOPE, TBLNAME AS COLUMN_NAME, NUMCOLS AS DATA_TYPE, TBLNAME AS TYPE_NAME, LENGTH AS COLUMN_SIZE, LENGTH AS BUFFER_LENGTH, NUMCOLS AS DECIMAL_DIGITS, NUMCOLS AS PSEUDO_COLUMN FROM SYS.TABLES WHERE 0 > 1");
  }

  public ResultSet getPrimaryKeys
  (
    String catalog,
    String schema,
    String table
  ) throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getPrimaryKeys (" + catalog + "," + schema + "," + table + ")");

    // ODBC is used only without a catalog; a named catalog returns the empty six-column result
    // below.
    if ((catalog == null) || (catalog.length() == 0)) {
      JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
      long hstmt = stmt.getODBCStatementHandle();
      SQLWarning warning = null;
      
      try {
        odbcApi.SQLPrimaryKeys(hstmt, catalog, schema, table);
      }
      catch (SQLWarning w) {
        warning = w;
      }
      catch (SQLException e) {
        stmt.close();
        throw e;
      }

      JdbcOdbcResultSet rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);
      rs.setWarning(warning);
      
      JdbcOdbcPseudoCol[] pseudoCols = new JdbcOdbcPseudoCol[2];
      pseudoCols[0] = new JdbcOdbcPseudoCol("TABLE_CAT",   rs.getColumnType(1), rs.getColumnLength(1), rs.getDisplaySize(1));
      pseudoCols[1] = new JdbcOdbcPseudoCol("TABLE_SCHEM", rs.getColumnType(2), rs.getColumnLength(2), rs.getDisplaySize(2));
      // The copies become columns 7 and 8, after the six SQLPrimaryKeys columns, and positions 1
      // and 2 are redirected to them.
      rs.setPseudoCols(7, 8, pseudoCols);
      
      int[] handleColumnMap    = new int[8];
      int[] resultSetColumnMap = new int[8];
      for (int j=0; j<8; j++) {
        handleColumnMap[j] = j+1;
        resultSetColumnMap[j] = j+1;
      }
      
      handleColumnMap[6] = 1;
      handleColumnMap[7] = 2;
      
      resultSetColumnMap[0] = 7;
      resultSetColumnMap[1] = 8;

      rs.setColumnMappings(handleColumnMap, resultSetColumnMap);
      stmt.setResultSet(rs);
      return rs;
    }

    return getResultSet(
                        "SELECT TBLNAME AS TABLE_CAT, TBLNAME AS TABLE_SCHEM, TBLNAME AS TABLE_NAME, TBLNAME AS COLUMN_NAME, NUMCOLS AS KEY_SEQ, TBLNAME AS PK_NAME FROM SYS.TABLES WHERE 0 > 1");
  }

  public ResultSet getImportedKeys
  (
    String catalog,
    String schema,
    String table
  ) throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getImportedKeys (" + catalog + "," + schema + "," + table + ")");
    
    if ((catalog == null) || (catalog.length() == 0)) {
      JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
      long hstmt = stmt.getODBCStatementHandle();
      SQLWarning warning = null;
      
      try {
        // Only the foreign-key side is named, so SQLForeignKeys lists the primary keys that this
        // table's foreign keys refer to.
        odbcApi.SQLForeignKeys(hstmt, null, null, null, catalog, schema, table);
      }
      catch (SQLWarning w) {
          warning = w;
      }
      catch (SQLException e) {
        stmt.close();
        throw e;
      }
      
      JdbcOdbcResultSet rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);
      rs.setWarning(warning);
      
      // Adds the four catalog and schema pseudo columns, shared with getExportedKeys and
      // getCrossReference.
      createAdditionalForeignKeyColumns(rs);
      
      stmt.setResultSet(rs);
      return rs;
    }
    return getResultSet(
                        "SELECT TBLNAME AS PKTABLE_CAT, TBLNAME AS PKTABLE_SCHEM, TBLNAME AS PKTABLE_NAME, TBLNAME AS PKCOLUMN_NAME, TBLNAME AS FKTABLE_CAT, TBLNAME AS FKTABLE_SCHEM, TBLNAME AS FKTABLE_NAME, TBLNAME AS FKCOLUMN_NAME, NUMCOLS AS KEY_SEQ, NUMCOLS AS UPDATE_RULE, NUMCOLS AS DELETE_RULE, TBLNAME AS FK_NAME, TBLNAME AS PK_NAME, NUMCOLS AS DEFERRABILITY, NUMCOLS AS \"REQUIRED\" FROM SYS.TABLES WHERE 0 > 1");
  }

  public ResultSet getExportedKeys
  (
    String catalog,
    String schema,
    String table
  ) throws java.sql.SQLException {


    Logger.logln("*DatabaseMetaData.getExportedKeys (" + catalog + "," + schema + "," + table + ")");
    
    if ((catalog == null) || (catalog.length() == 0)) {
      JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
      long hstmt = stmt.getODBCStatementHandle();
      SQLWarning warning = null;
      
      try {
        // Only the primary-key side is named, so SQLForeignKeys lists foreign keys in other tables
        // that refer to this table's primary key.
        odbcApi.SQLForeignKeys(hstmt, catalog, schema, table, null, null, null);
      }
      catch (SQLWarning w) {
        warning = w;
      }
      catch (SQLException e) {
        stmt.close();
        throw e;
      }
      JdbcOdbcResultSet rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);
      rs.setWarning(warning);
      
      createAdditionalForeignKeyColumns(rs);
      
      stmt.setResultSet(rs);
      return rs;
    }

    return getResultSet(
                        "SELECT TBLNAME AS PKTABLE_CAT, TBLNAME AS PKTABLE_SCHEM, TBLNAME AS PKTABLE_NAME, TBLNAME AS PKCOLUMN_NAME, TBLNAME AS FKTABLE_CAT, TBLNAME AS FKTABLE_SCHEM, TBLNAME AS FKTABLE_NAME, TBLNAME AS FKCOLUMN_NAME, NUMCOLS AS KEY_SEQ, NUMCOLS AS UPDATE_RULE, NUMCOLS AS DELETE_RULE, TBLNAME AS FK_NAME, TBLNAME AS PK_NAME, NUMCOLS AS DEFERRABILITY, NUMCOLS AS \"REQUIRED\" FROM SYS.TABLES WHERE 0 > 1");
  }

/**
 * Called by the three foreign-key methods after they wrap an SQLForeignKeys handle and before they
 * register the result set with its statement.
 */
protected void createAdditionalForeignKeyColumns(JdbcOdbcResultSet rs)   throws SQLException {
      // Appends copies of the catalog and schema columns of both tables as columns 16 to 19
      JdbcOdbcPseudoCol[] pseudoCols = new JdbcOdbcPseudoCol[4];
      pseudoCols[0] = new JdbcOdbcPseudoCol("PKTABLE_CAT",   rs.getColumnType(1), rs.getColumnLength(1), rs.getDisplaySize(1));
      pseudoCols[1] = new JdbcOdbcPseudoCol("PKTABLE_SCHEM", rs.getColumnType(2), rs.getColumnLength(2), rs.getDisplaySize(2));
      pseudoCols[2] = new JdbcOdbcPseudoCol("FKTABLE_CAT",   rs.getColumnType(5), rs.getColumnLength(5), rs.getDisplaySize(5));
      pseudoCols[3] = new JdbcOdbcPseudoCol("FKTABLE_SCHEM", rs.getColumnType(6), rs.getColumnLength(6), rs.getDisplaySize(6));
      
      rs.setPseudoCols(16, 19, pseudoCols);
      
      int[] handleColumnMap   = new int[19];
      int[] resultSetColumnMap = new int[19];
      for (int j=0; j<19; j++) {
        handleColumnMap[j] = j+1;
        resultSetColumnMap[j] = j+1;
      }
      
      // For example, position 5 (FKTABLE_CAT) is served by result column 18, which reads ODBC
      // column 5. Positions 3, 4 and 7 onward keep the identity map.
      handleColumnMap[15] = 1; 
      handleColumnMap[16] = 2; 
      handleColumnMap[17] = 5; 
      handleColumnMap[18] = 6; 
      
      resultSetColumnMap[0]  = 16;
      resultSetColumnMap[1]  = 17;
      
      resultSetColumnMap[4]  = 18;
      resultSetColumnMap[5]  = 19;
      
      rs.setColumnMappings(handleColumnMap, resultSetColumnMap);
  }  
  public ResultSet getCrossReference
  (
    String parentCatalog,
    String parentSchema,
    String parentTable,
    String foreignCatalog,
    String foreignSchema,
    String foreignTable
  ) throws java.sql.SQLException {

  Logger.logln("*DatabaseMetaData.getCrossReference (" + parentCatalog + "," + parentSchema + "," + parentTable
      + "," + foreignCatalog + "," + foreignSchema + "," + foreignTable + ")");
  // ODBC is used only when neither catalog is named; naming either one returns the empty result
  // below.
  if (((parentCatalog == null) || (parentCatalog.length() == 0)) &&
      ((foreignCatalog == null) || (foreignCatalog.length() == 0))) {
    
    JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
    long hstmt = stmt.getODBCStatementHandle ();
    SQLWarning warning = null;
    
    try {
      // Both sides are passed, which narrows SQLForeignKeys to the keys that link this parent
      // table to this foreign table.
      odbcApi.SQLForeignKeys(hstmt, parentCatalog, parentSchema, parentTable,
                  foreignCatalog, foreignSchema, foreignTable);
    }
    catch (SQLWarning w) {
      warning = w;
    }
    catch (SQLException e) {
      stmt.close();
      throw e;
    }
    JdbcOdbcResultSet rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);
    rs.setWarning(warning);
    
    createAdditionalForeignKeyColumns(rs);

    stmt.setResultSet(rs);
    return rs;
  }
  return getResultSet(
                        "SELECT TBLNAME AS PKTABLE_CAT, TBLNAME AS PKTABLE_SCHEM, TBLNAME AS PKTABLE_NAME, TBLNAME AS PKCOLUMN_NAME, TBLNAME AS FKTABLE_CAT, TBLNAME AS FKTABLE_SCHEM, TBLNAME AS FKTABLE_NAME, TBLNAME AS FKCOLUMN_NAME, NUMCOLS AS KEY_SEQ, NUMCOLS AS UPDATE_RULE, NUMCOLS AS DELETE_RULE, TBLNAME AS FK_NAME, TBLNAME AS PK_NAME, NUMCOLS AS DEFERRABILITY, NUMCOLS AS \"REQUIRED\" FROM SYS.TABLES WHERE 0 > 1");
  }

  public ResultSet getTypeInfo()
    throws java.sql.SQLException {

    Logger.logln("*DatabaseMetaData.getTypeInfo");
    
    JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
    long hstmt = stmt.getODBCStatementHandle();
    SQLWarning warning = null;
    
    try {
      // 0 = all types
      odbcApi.SQLGetTypeInfo(hstmt, SQL_ALL_TYPES);
    }
    catch (SQLWarning w) {
      warning = w;
    }
    catch (SQLException e) {
      stmt.close();
      throw e;
    }
    JdbcOdbcResultSet rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);
    rs.setWarning(warning);
    
    JdbcOdbcPseudoCol[] pseudoCols = new JdbcOdbcPseudoCol[4];
    // The first three pseudo columns use the three-argument constructor with Types.SMALLINT and 0
    // rather than copying an ODBC column. FIXED_PREC_SCALE copies column 11.
    pseudoCols[0] = new JdbcOdbcPseudoCol("SQL_DATA_TYPE",     Types.SMALLINT, 0);
    pseudoCols[1] = new JdbcOdbcPseudoCol("SQL_DATETIME_SUB",  Types.SMALLINT, 0);
    pseudoCols[2] = new JdbcOdbcPseudoCol("NUM_PREC_RADIX",    Types.SMALLINT, 0);
    pseudoCols[3] = new JdbcOdbcPseudoCol("FIXED_PREC_SCALE",  rs.getColumnType(11), rs.getColumnLength(11), 
                                          rs.getDisplaySize(11));
    
    rs.setPseudoCols(16, 19, pseudoCols);
    // DATA_TYPE is column 2 of the SQLGetTypeInfo result, and it is the column passed to
    // setSQLTypeColumn.
    rs.setSQLTypeColumn(2);
    
    // 19 covers the base positions plus the four pseudo columns at 16 to 19. Entries 15 to 17 keep
    // their identity values, so the three SMALLINT pseudo columns are not redirected.
    int origCount = 19;
    int[] handleColumnMap   = new int[origCount];
    int[] resultSetColumnMap = new int[origCount];
    for (int j=0; j<origCount; j++) {
      handleColumnMap[j] = j+1;
      resultSetColumnMap[j] = j+1;
    }

    // FIXED_PREC_SCALE is read from column 11 and exposed as column 19
    handleColumnMap[18] = 11;
    resultSetColumnMap[10] = origCount; // 19
    
    rs.setColumnMappings(handleColumnMap, resultSetColumnMap);
    // The count passed here is three more than getColumnCount reports at this point.
    rs.setMetadataColCount(rs.getColumnCount()+3);
    stmt.setResultSet(rs);
    return rs;
  }
                public ResultSet getIndexInfo
                (
                  String catalog,
                  String schema,
                  String table,
                  boolean unique,
                  boolean approximate
                ) throws java.sql.SQLException {

                  Logger.logln("*DatabaseMetaData.getIndexInfo (" + catalog + "," + schema + "," +
                  table + unique + "," + approximate + ")");
                  
                  // ODBC is used only without a catalog; otherwise the empty fallback with 14
                  // labels, including TT_INDEX_USAGE, is returned.
                  if ((catalog == null) || (catalog.length() == 0)) {
                    JdbcOdbcStatement stmt = (JdbcOdbcStatement) conn.createStatement();
                    long hstmt = stmt.getODBCStatementHandle ();
                    SQLWarning warning = null;
                    
                    try {
                      // unique and approximate pass straight through to SQLStatistics.
                      odbcApi.SQLStatistics(hstmt, catalog, schema, table, unique, approximate);
                    }
                    catch (SQLWarning w) {
                      warning = w;
                    }
                    catch (SQLException e) {
                      stmt.close();
                      throw e;
                    }

                    JdbcOdbcResultSet rs = new JdbcOdbcResultSet(odbcApi, hstmt, false, stmt);
                    rs.setWarning(warning);
                    
                    // The base width comes from getColumnCount rather than a constant, so the six
                    // pseudo columns start one past whatever the handle returns. For example, 13
                    // columns put them at 14 to 19.
                    int origCount = rs.getColumnCount();
                    int rowsToAppend = 6; // we add 6 columns
                    int i = 0;
                    
                    JdbcOdbcPseudoCol[] pseudoCols = new JdbcOdbcPseudoCol[rowsToAppend];
                    pseudoCols[i++] = new JdbcOdbcPseudoCol("TABLE_CAT",   rs.getColumnType(1), rs.getColumnLength(1), rs.getDisplaySize(1));
                    pseudoCols[i++] = new JdbcOdbcPseudoCol("TABLE_SCHEM", rs.getColumnType(2), rs.getColumnLength(2), rs.getDisplaySize(2));
                    pseudoCols[i++] = new JdbcOdbcPseudoCol("ORDINAL_POSITION", rs.getColumnType(8), rs.getColumnLength(8), rs.getDisplaySize(8));
                    pseudoCols[i++] = new JdbcOdbcPseudoCol("ASC_OR_DESC",  rs.getColumnType(10), rs.getColumnLength(10), rs.getDisplaySize(10));
                    // The last two copies keep the ODBC names of columns 11 and 12 but are typed
                    // Types.BIGINT, and use the constructor without a display size.
                    pseudoCols[i++] = new JdbcOdbcPseudoCol(rs.getMetaData().getColumnName(11), Types.BIGINT, rs.getColumnLength(11));
                    pseudoCols[i++] = new JdbcOdbcPseudoCol(rs.getMetaData().getColumnName(12), Types.BIGINT, rs.getColumnLength(12));
                    
                    rs.setPseudoCols(origCount+1, origCount+rowsToAppend, pseudoCols);
                                  
                    int[] handleColumnMap = new int[origCount+rowsToAppend];
                    int[] resultSetColumnMap =  new int[origCount+rowsToAppend];
                    // The loop fills only the first origCount entries. The six tail entries of
                    // handleColumnMap are set below, and the tail of resultSetColumnMap keeps its
                    // default of 0.
                    for (int j=0; j< origCount ; j++) {
                      handleColumnMap[j] = j+1;
                      resultSetColumnMap[j] = j+1;
                    }
                    // Positions 1, 2, 8, 10, 11 and 12 are redirected in order to origCount+1
                    // through origCount+6, and each of those reads the matching ODBC column.
                    handleColumnMap[origCount+0] = 1;  //TABLE_CAT
                    handleColumnMap[origCount+1] = 2;  //TABLE_SCHEM
                    handleColumnMap[origCount+2] = 8;  //ORDINAL_POSITION
                    handleColumnMap[origCount+3] = 10; //ASC_OR_DESC
                    resultSetColumnMap[0] = origCount+1;
                    resultSetColumnMap[1] = origCount+2;
                    resultSetColumnMap[7] = origCount+3;
                    resultSetColumnMap[9] = origCount+4;
                    
                    handleColumnMap[origCount+4] = 11;
                    handleColumnMap[origCount+5] = 12;
                    resultSetColumnMap[10] = origCount+5;
                    resultSetColumnMap[11] = origCount+6;
                    
                    rs.setColumnMappings(handleColumnMap, resultSetColumnMap);
                    stmt.setResultSet(rs);
                    return rs;     
                  }
                  return getResultSet("SELECT TBLNAME AS TABLE_CAT, TBLNAME AS TABLE_SCHEM, TBLNAME AS TABLE_NAME, NUMCOLS AS NON_UNIQUE, TBLNAME AS INDEX_QUALIFIER, TBLNAME AS INDEX_NAME, NUMCOLS AS TYPE, NUMCOLS AS ORDINAL_POSITION, TBLNAME AS COLUMN_NAME, TBLNAME AS ASC_OR_DESC, LENGTH AS CARDINALITY, LENGTH AS \"PAGES\", TBLNAME AS FILTER_CONDITION, TBLNAME AS TT_INDEX_USAGE FROM SYS.TABLES WHERE 0 > 1");                  
                }

  protected void validateConnection() throws SQLException {

    // The check goes through conn, which may be the proxy, and runs before every native SQLGetInfo
    // call made by the helpers below.
    conn.validateConnection();
  }

  protected int getInfo(short infoType) throws SQLException {

    validateConnection();
    
    // Used for 32-bit items. Callers either test bits of the value or return it as a limit.
    return (odbcApi.SQLGetInfo(hDbc, infoType));
  }

  protected int getInfoShort(short infoType) throws SQLException {

    validateConnection();
    
    // Used for 16-bit items. The value comes back widened to int, so callers compare it with the
    // SQL_* constants directly.
    return (odbcApi.SQLGetInfoShort(hDbc, infoType));
  }

  protected boolean getInfoBooleanString(short infoType) throws SQLException {

    validateConnection();
    
    // Only "Y", with case ignored, gives true; "N" or any other string gives false.
    return ((odbcApi.SQLGetInfoString(hDbc, infoType)).equalsIgnoreCase("Y"));
  }

  protected String getInfoString(short infoType) throws SQLException {

    validateConnection();
    
    return (odbcApi.SQLGetInfoString(hDbc, infoType));
  }

  protected String getInfoString(short infoType, int topChar) throws SQLException {

    validateConnection();
    
    // topChar is passed through unchanged; getSQLKeywords is the only caller here.
    return (odbcApi.SQLGetInfoString(hDbc, infoType, topChar));
  }

  /**
   * Only forward-only result sets are supported.
   */
  public boolean supportsResultSetType
  (
    int rsType
  ) throws java.sql.SQLException {

    // Only TYPE_FORWARD_ONLY is accepted; both scrollable types give false without any native
    // call.
    if ( rsType == ResultSet.TYPE_FORWARD_ONLY )  {
      return true;
    }
    else return false;
  }

  public boolean supportsResultSetConcurrency
  (
    int rsType,
    int rsConcurrency
  ) throws java.sql.SQLException {
    
    // Both conditions must hold, so updatable concurrency is never reported, not even for
    // forward-only results.
    if ((rsType == ResultSet.TYPE_FORWARD_ONLY) &&
        (rsConcurrency == ResultSet.CONCUR_READ_ONLY)) {
      return true ;
    }
    else
    return false ;
  }

  public boolean ownUpdatesAreVisible
  (
    int rsType
  ) throws java.sql.SQLException {

    // A result set's own updates, deletes and inserts are never reported as visible, whatever type
    // is asked.
    return false;
  }

  public boolean ownDeletesAreVisible
  (
    int rsType
  ) throws java.sql.SQLException {

    return false;
  }

  public boolean ownInsertsAreVisible
  (
    int rsType
  ) throws java.sql.SQLException {

    return false;
  }

  public boolean othersUpdatesAreVisible
  (
    int rsType
  ) throws java.sql.SQLException {

    // Changes made by others are reported visible only for forward-only result sets; any other
    // type gives false.
    if (rsType == ResultSet.TYPE_FORWARD_ONLY) {
      return true;
    }
    else
    return false;
  }

  public boolean othersDeletesAreVisible
  (
    int rsType
  ) throws java.sql.SQLException {

    if (rsType == ResultSet.TYPE_FORWARD_ONLY) {
      return true;
    }
    else
    return false;
  }

  public boolean othersInsertsAreVisible
  (
    int rsType
  ) throws java.sql.SQLException {

    if (rsType == ResultSet.TYPE_FORWARD_ONLY) {
      return true;
    }
    else
    return false;
  }

  public boolean updatesAreDetected
  (
    int rsType
  ) throws java.sql.SQLException {
    
    // Updates, deletes and inserts are never reported as detected, whatever type is asked.
    return false;
  }

  public boolean deletesAreDetected
  (
    int rsType
  ) throws java.sql.SQLException {
    
    return false;
  }

  public boolean insertsAreDetected
  (
    int rsType
  ) throws java.sql.SQLException {
  
    return false;
  }

  public boolean supportsBatchUpdates() throws java.sql.SQLException {
    // A fixed answer, with no native call or connection check.
    return true;
  }

  /**
   * Get a description of the user-defined types defined in a particular schema.
   * <p>
   * <em> NOT IMPLEMENTED. </em>
   * 
   * @param catalog
   *          a catalog name; must match the catalog name as it is stored in the database; "" retrieves those without a catalog; null means
   *          that the catalog name should not be used to narrow the search
   * @param schemaPattern
   *          a schema name pattern; must match the schema name as it is stored in the database; "" retrieves those without a schema; null
   *          means that the schema name should not be used to narrow the search
   * @param typeNamePattern
   *          a type name pattern; must match the type name as it is stored in the database
   * @param types
   *          a list of user-defined types (JAVA_OBJECT, STRUCT, or DISTINCT) to include; null returns all types
   * @return ResultSet each row is a type description
   */
  public ResultSet getUDTs(String catalog, String schemaPattern,
      String typeNamePattern, int[] types) throws SQLException {

    // All four arguments are ignored; the never-true WHERE clause returns an empty result with the
    // six UDT labels.
    String sql = "SELECT TBLNAME AS TYPE_CAT, TBLNAME AS TYPE_SCHEM, TBLNAME AS TYPE_NAME, "
        + "TBLNAME AS CLASS_NAME, NUMCOLS AS DATA_TYPE, TBLNAME AS REMARKS "
        + "FROM SYS.TABLES WHERE 0 > 1 ";

    Logger.logln("*DatabaseMetaData.getUDTs");
    return getResultSet(sql);
  }

  // JDBC 3.0 methods

  /**
   * Gets the connection that produced this metadata object.
   * 
   * @return the connection that produced this metadata object
   */
  public Connection getConnection() throws SQLException {
    // Returns conn as it is now, so after changeOwnerConnection this is the ProxyConnection rather
    // than the original connection.
    return conn;
  }

  /**
   * Retrieves whether this database supports savepoints.
   * 
   * @return <code>true</code> if savepoints are supported; <code>false</code>
   *         otherwise
   */
  public boolean supportsSavepoints() throws SQLException {
    // Savepoints, named parameters, multiple open results and generated keys are all fixed at
    // false, with no native call.
    return false;
  }

  /**
   * Retrieves whether this database supports named parameters to callable
   * statements.
   * 
   * @return <code>true</code> if named parameters are supported;
   *         <code>false</code> otherwise
   */
  public boolean supportsNamedParameters() throws SQLException {
    return false;
  }

  /**
   * Retrieves whether it is possible to have multiple <code>ResultSet</code>
   * objects returned from a <code>CallableStatement</code> object
   * simultaneously.
   * 
   * @return <code>true</code> if a <code>CallableStatement</code> object can
   *         return open multiple <code>ResultSet</code> objects
   *         simultaneously; <code>false</code> otherwise
   */
  public boolean supportsMultipleOpenResults() throws SQLException {
    return false;
  }

  /**
   * Retrieves whether auto-generated keys can be retrieved after a statement
   * has been executed
   * 
   * @return <code>true</code> if auto-generated keys can be retrieved after
   *         a statement has executed; <code>false</code> otherwise
   */
  public boolean supportsGetGeneratedKeys() throws SQLException {
    return false;
  }

  /**
   * Retrieves a description of the user-defined type (UDT) hierarchies defined
   * in a particular schema in this database.
   * <p>
   * 
   * @param catalog
   *          a catalog name; "" retrieves those without a catalog; null means
   *          that the catalog name should not be used to narrow the search
   * @param schemaPattern
   *          a schema name pattern; "" retrieves those without a schema
   * @param typeNamePattern
   *          a UDT name pattern; may be a fully-qualified name
   * @return a <code>ResultSet</code> object in which a row gives information
   *         about the designated UDT The type name parameter may be a fully
   *         qualified name. When the UDT name supplied is a fully qualified
   *         name, the <code>TYPE_CAT</code> and <code>TYPE_SCHEM</code> columns
   *         are <code>null</code>.
   */
  public ResultSet getSuperTypes(String catalog, String schemaPattern,
      String typeNamePattern) throws SQLException {

    // The arguments are ignored; 0>1 never holds, so the result is empty and only its labels
    // matter.
    String sql = "SELECT TBLNAME AS TYPE_CAT, TBLNAME AS TYPE_SCHEM, TBLNAME AS TYPE_NAME, "
        + "TBLNAME AS SUPERTYPE_CAT, TBLNAME AS SUPERTYPE_SCHEM, TBLNAME AS SUPERTYPE_NAME "
        + "FROM TABLES WHERE 0>1 ";

    Logger.logln("*DatabaseMetaData.getSuperTypes");
    return getResultSet(sql);
  }

  /**
   * Retrieves a description of the table hierarchies defined in a particular
   * schema in this database.
   * <p>
   * 
   * @param catalog
   *          a catalog name; "" retrieves those without a catalog; null means
   *          that the catalog name should not be used to narrow the search
   * @param schemaPattern
   *          a schema name pattern; "" retrieves those without a schema
   * @param tableNamePattern
   *          a table name pattern; may be a fully-qualified name
   * @return ResultSet each row is a type description
   */
  public ResultSet getSuperTables(String catalog, String schemaPattern,
      String tableNamePattern) throws SQLException {

    // Super tables likewise return an empty result with four labels, whatever arguments are given.
    String sql = "SELECT TBLNAME AS TABLE_CAT, TBLNAME AS TABLE_SCHEM, TBLNAME AS TABLE_NAME, "
        + "TBLNAME AS SUPERTABLE_NAME "
        + "FROM TABLES WHERE 0>1";

    Logger.logln("*DatabaseMetaData.getSuperTables");
    return getResultSet(sql);
  }

  /**
   * Retrieves a description of the given attribute of the given type for a
   * user-defined type (UDT) that is available in the given schema and catalog.
   * <p>
   * 
   * @param catalog
   *          a catalog name; must match the catalog name as it is stored in the
   *          database; "" retrieves those without a catalog; null means that
   *          the catalog name should not be used to narrow the search
   * @param schemaPattern
   *          a schema name pattern; must match the schema name as it is stored
   *          in the database; "" retrieves those without a schema; null means
   *          that the schema name should not be used to narrow the search
   * @param typeNamePattern
   *          a type name pattern; must match the type name as it is stored in
   *          the database
   * @param attributeNamePattern
   *          an attribute name pattern; must match the attribute name as it is
   *          declared in the database
   * @return a <code>ResultSet</code> object in which each row is an attribute
   *         description
   */
  public ResultSet getAttributes(String catalog, String schemaPattern,
      String typeNamePattern, String attributeNamePattern)
      throws SQLException {

    // Attributes return 21 labelled columns and no rows; none of the four arguments are used.
    String sql = "SELECT  TBLNAME AS TYPE_CAT, TBLNAME AS TYPE_SCHEM, TBLNAME AS TYPE_NAME, "
        + "TBLNAME AS ATTR_NAME, NUMCOLS AS DATA_TYPE, TBLNAME AS ATTR_TYPE_NAME, "
        + "LENGTH AS ATTR_SIZE, LENGTH AS DECIMAL_DIGITS, LENGTH AS NUM_PREC_RADIX, "
        + "LENGTH AS NULLABLE, TBLNAME AS REMARKS, TBLNAME AS ATTR_DEF, "
        + "LENGTH AS SQL_DATA_TYPE, LENGTH AS SQL_DATETIME_SUB, LENGTH AS CHAR_OCTET_LENGTH, "
        + "LENGTH AS ORDINAL_POSITION, TBLNAME AS IS_NULLABLE, TBLNAME AS SCOPE_CATALOG, "
        + "TBLNAME AS SCOPE_SCHEMA, TBLNAME AS SCOPE_TABLE, NUMCOLS AS SOURCE_DATA_TYPE "
        + "FROM TABLES WHERE 0>1";

    Logger.logln("*DatabaseMetaData.getAttributes");

    return getResultSet(sql);
  }

  /**
   * Retrieves whether this database supports the given result set holdability.
   * 
   * @param holdability
   *          one of the following constants: <code>ResultSet.HOLD_CURSORS_OVER_COMMIT</code>
   *          or <code>ResultSet.CLOSE_CURSORS_AT_COMMIT</code>
   * @return <code>true</code> if so; <code>false</code> otherwise
   */
  public boolean supportsResultSetHoldability(int holdability)
      throws SQLException {
    // False for every holdability value passed.
    return false;
  }

  /**
   * Retrieves the default holdability of this <code>ResultSet</code> object.
   * 
   * @return the default holdability; either ResultSet.HOLD_CURSORS_OVER_COMMIT
   *         or ResultSet.CLOSE_CURSORS_AT_COMMIT
   */
  public int getResultSetHoldability() throws SQLException {
    // Fixed at CLOSE_CURSORS_AT_COMMIT, with no native call.
    return ResultSet.CLOSE_CURSORS_AT_COMMIT;
  }

  /**
   * Retrieves the major version number of the underlying database.
   * 
   * @return the underlying database's major version
   */
  public int getDatabaseMajorVersion() throws SQLException {
    int majorVersion = 0;
    // SQL_DBMS_VER is fetched only while the cache is null. The cached value is then replaced by
    // its first token, so later calls parse the trimmed form without another native call.
    if (databaseVersion == null) {
      databaseVersion = getInfoString(SQL_DBMS_VER);
    }

    //retrieve the "version" - first part of the retrieved databseVersion string
    databaseVersion = databaseVersion.split("\\s+")[0];

    //Build up a string array of all the version parts
    String[] version = databaseVersion.split("\\.");

    // For example, "11.02.0000 build 5" gives the first token "11.02.0000" and the parts
    // {"11","02","0000"}, so the major version is 11. A value with no dot, or one with leading
    // whitespace (whose first token is empty), has fewer than two parts and throws with SQLState
    // S1000.
    if (version.length < 2) {
      // Version numbers not in the database.
      throw new SQLException(
          "Cannot get database major version <" + databaseVersion + ">", "S1000");
    }
    // Integer.parseInt throws NumberFormatException, not SQLException, if the first part is not a
    // plain decimal number.
    majorVersion = Integer.parseInt(version[0]);
    return majorVersion;
  }

  /**
   * Retrieves the minor version number of the underlying database.
   * 
   * @return the underlying database's minor version
   */
  public int getDatabaseMinorVersion() throws SQLException {
    int minorVersion = 0;
    // This shares the cache with getDatabaseMajorVersion, so whichever method runs first stores
    // the trimmed token for both.
    if (databaseVersion == null) {
      databaseVersion = getInfoString(SQL_DBMS_VER);
    }

    //retrieve the "version" - first part of the retrieved databseVersion string
    databaseVersion = databaseVersion.split("\\s+")[0];

    //Build up a string array of all the version parts
    String[] version = databaseVersion.split("\\.");

    if (version.length < 2) {
      // Version numbers not in the database.
      throw new SQLException(
          "Cannot get database minor version <" + databaseVersion + ">", "S1000");
    }
    // The second dot-separated part is parsed as decimal: "02" gives 2, and a part such as "2a"
    // makes parseInt throw.
    minorVersion = Integer.parseInt(version[1]);
    return minorVersion;
  }

  /**
   * Retrieves the major JDBC version number for this driver.
   * 
   * @return the JDBC version major number - 4
   */
  public int getJDBCMajorVersion() throws SQLException {
    // The JDBC version 4.2 is fixed and makes no native call.
    return 4;
  }

  /**
   * Retrieves the minor JDBC version number for this driver.
   * 
   * @return the JDBC version minor number - 2
   */
  public int getJDBCMinorVersion() throws SQLException {
    return 2;
  }

  public int getSQLStateType() throws SQLException {
    // sqlStateSQL tells callers that SQLState values follow the SQL standard convention.
    return java.sql.DatabaseMetaData.sqlStateSQL;
  }

  public boolean locatorsUpdateCopy() throws SQLException {
    return false;
  }

  public boolean supportsStatementPooling() throws SQLException {
    return true;
  }

  /**
  * Gets the given query's results.
  *
  * @param s SQL statement to run.
  * @return The results from s.
  * @exception java.sql.SQLException if the query is not valid.
  */
  private synchronized ResultSet getResultSet(String s) throws SQLException {

    // The method is synchronized on this metadata object, so empty-result queries from different
    // threads run one at a time.
    ResultSet rs;
      // Each call creates a new statement on conn, the proxy if one is set, and runs the query on
      // it. That statement is reachable afterwards only through the returned result set.
      rs = conn.createStatement().executeQuery(s);
      // keepHSTMT is cleared while holding the result set's lock. The cast relies on conn's
      // statements returning JdbcOdbcResultSet objects.
      synchronized (rs) {
        ((JdbcOdbcResultSet) rs).keepHSTMT = false;
      }
    return rs;
  }

  /**
   * Retrieves whether a SQLException while autoCommit is true indicates
   * that all open ResultSets are closed.
   */
  public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
    return true;
  }

  /**
   * Retrieves a description of the extended Client Info properties that this database supports.
   *
   * @return rset the ResultSet from the next query
   * @throws SQLException if a database error occurs
   */
 public ResultSet getClientInfoProperties() throws SQLException
 {
   ResultSet rset = null;
   String sql;

   // Version 11 and later read SYS.USER_OBJECTS, older ones SYS.TABLES. Both use 0 = 1 and return
   // no rows, and any exception from getDatabaseMajorVersion reaches the caller.
   if ( getDatabaseMajorVersion() < 11 ) {
     sql =
       "SELECT TBLNAME AS NAME, OWNER AS MAX_LEN, " +
       "TBLNAME AS DEFAULT_VALUE, TBLNAME AS DESCRIPTION FROM SYS.TABLES WHERE 0 = 1";
   } else {
     sql =
       "SELECT OBJECT_NAME AS NAME, NAMESPACE AS MAX_LEN, " +
       "OBJECT_NAME AS DEFAULT_VALUE, OBJECT_NAME AS DESCRIPTION FROM SYS.USER_OBJECTS WHERE 0 = 1";
   }
   rset = getResultSet(sql);

   return rset;
 }

  /**
   * Retrieves a description of the given catalog's stored function parameters
   * and return type.
   * 
   * @param catalog
   *          a catalog name; must match the catalog name as it is stored in the
   *          database; "" retrieves those without a catalog; null means that
   *          the catalog name should not be used to narrow the search
   * @param schemaPattern
   *          a schema name pattern; must match the schema name as it is stored
   *          in the database; "" retrieves those without a schema; null means
   *          that the schema name should not be used to narrow the search
   * @param functionNamePattern
   *          a function name pattern; must match the function name as it is
   *          stored in the database
   * @param columnNamePattern
   *          a column name pattern; must match the column name as it is stored
   *          in the database
   * @return ResultSet each row is a column description
   */
  public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException {
      String sql;
      // The same version split as getClientInfoProperties applies. The arguments are ignored, and
      // the result is always empty with 17 labelled columns.
      if (getDatabaseMajorVersion() < 11)
      {
          sql = "SELECT TBLNAME AS FUNCTION_CAT, TBLNAME AS FUNCTION_SCHEM, " +
                  "TBLNAME AS FUNCTION_NAME, TBLNAME AS COLUMN_NAME, " +
                  "OWNER AS COLUMN_TYPE, OWNER AS DATA_TYPE, " +
                  "TBLNAME AS TYPE_NAME, OWNER AS PRECISION, " +
                  "OWNER AS LENGTH, OWNER AS SCALE, OWNER AS RADIX, " +
                  "OWNER AS NULLABLE, TBLNAME AS REMARKS, " +
                  "OWNER AS CHAR_OCTET_LENGTH, OWNER AS ORDINAL_POSITION, " +
                  "TBLNAME AS IS_NULLABLE, TBLNAME AS SPECIFIC_NAME " +
                  "FROM SYS.TABLES WHERE 0 = 1";
      } else {
          sql = "SELECT OBJECT_NAME AS FUNCTION_CAT, OBJECT_NAME AS FUNCTION_SCHEM, " +
                  "OBJECT_NAME AS FUNCTION_NAME, OBJECT_NAME AS COLUMN_NAME, " +
                  "NAMESPACE AS COLUMN_TYPE, NAMESPACE AS DATA_TYPE, " +
                  "OBJECT_NAME AS TYPE_NAME, NAMESPACE AS PRECISION, " +
                  "NAMESPACE AS LENGTH, NAMESPACE AS SCALE, NAMESPACE AS RADIX, " +
                  "NAMESPACE AS NULLABLE, OBJECT_NAME AS REMARKS, " +
                  "NAMESPACE AS CHAR_OCTET_LENGTH, NAMESPACE AS ORDINAL_POSITION, " +
                  "OBJECT_NAME AS IS_NULLABLE, OBJECT_NAME AS SPECIFIC_NAME " +
                  "FROM SYS.USER_OBJECTS WHERE 0 = 1";
      }

      return getResultSet(sql);
  }

  /**
   * Retrieves a description of the given catalog's stored functions.
   * 
   * @param catalog
   *          a catalog name; must match the catalog name as it is stored in the
   *          database; "" retrieves those without a catalog; null means that
   *          the catalog name should not be used to narrow the search
   * @param schemaPattern
   *          a schema name pattern; must match the schema name as it is stored
   *          in the database; "" retrieves those without a schema; null means
   *          that the schema name should not be used to narrow the search
   * @param functionNamePattern
   *          a function name pattern; must match the function name as it is
   *          stored in the database
   * @return ResultSet each row is a function description
   */
  public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
    String sql;
    // Six empty labelled columns, with the same version split; a version string that cannot be
    // parsed makes this throw before any query runs.
    if (getDatabaseMajorVersion() < 11)
    {
        sql = "SELECT TBLNAME AS FUNCTION_CAT, TBLNAME AS FUNCTION_SCHEM, " +
                "TBLNAME AS FUNCTION_NAME, TBLNAME AS REMARKS, " +
                "OWNER AS FUNCTION_TYPE, TBLNAME AS SPECIFIC_NAME " +
                "FROM SYS.TABLES WHERE 0 = 1";
    } else {
        sql = "SELECT OBJECT_NAME AS FUNCTION_CAT, OBJECT_NAME AS FUNCTION_SCHEM, " +
                "OBJECT_NAME AS FUNCTION_NAME, OBJECT_NAME AS REMARKS, " +
                "NAMESPACE AS FUNCTION_TYPE, OBJECT_NAME AS SPECIFIC_NAME " +
                "FROM SYS.USER_OBJECTS WHERE 0 = 1";
    }
    return getResultSet(sql);
  }

  /**
   * Retrieves the lifetime of a ROWID.
   * 
   * @return RowIdLifetime The lifetime of a row ID
   */
  public RowIdLifetime getRowIdLifetime() throws SQLException {
    // Fixed answer with no native call.
    return RowIdLifetime.ROWID_VALID_FOREVER;
  }

  /**
   * Retrieves the schema names matching the given pattern.
   * 
   * @param catalog
   *          a catalog name; must match the catalog name as it is stored in the
   *          database; "" retrieves those without a catalog; null means that
   *          the catalog name should not be used to narrow the search
   * @param schemaPattern
   *          a schema name pattern; must match the schema name as it is stored
   *          in the database; "" retrieves those without a schema; null means
   *          that the schema name should not be used to narrow the search
   * @return ResultSet each row is a schema description
   */
  public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
      // double single quotes so the pattern stays inside the SQL literal; null matches every schema
      String pattern = (schemaPattern == null) ? "%" : schemaPattern.replace("'", "''");
      String sql;
      // For example, the pattern O'B% becomes O''B%, which stays inside the quoted LIKE literal.
      // The catalog argument is not used on either branch.
      if (getDatabaseMajorVersion() < 11 )
      {
          // Before version 11, the trimmed owners of tables and of sequences are merged; UNION
          // removes duplicates, so a schema that owns both appears once.
          sql = "SELECT RTRIM(TBLOWNER) TABLE_SCHEM FROM SYS.TABLES" +
                  " WHERE RTRIM(TBLOWNER) LIKE '" + pattern + "' " +
                  "UNION SELECT RTRIM(OWNER) TABLE_SCHEM FROM SYS.SEQUENCES" +
                  " WHERE RTRIM(OWNER) LIKE '" + pattern + "'";
      }else{
          // From version 11, the DISTINCT owners of any object in SYS.ALL_OBJECTS are listed,
          // without trimming.
          sql = "SELECT DISTINCT OWNER TABLE_SCHEM FROM SYS.ALL_OBJECTS" +
                  " WHERE OWNER LIKE '" + pattern +"'";
      }
      // Unlike getSchemas(), which calls SQLTables, this overload always runs a SQL query.
      return getResultSet(sql);
  }

  /**
   * Retrieves whether a SQL call to a stored function should use call or SELECT syntax.
   * 
   * @return false
   */
  public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
      return false;
  }

  /**
   * Retrieves whether this class wraps desired class.
   *
   * @param iface
   * @return false
   * @throws SQLException if a database error occurs
   */
  public boolean isWrapperFor(Class<?> iface) throws SQLException {
      // Never reports wrapping any interface, consistent with unwrap below.
      return false;
  }

  /**
   * Retrieves the Wrapper object that implements the given interface 
   * 
   * @throws SQLFeatureNotSupportedException always
   */
  public <T> T unwrap(Class<T> arg0) throws java.sql.SQLException {
      // Thrown for every interface, with SQLState S1C00, including DatabaseMetaData itself.
      throw new SQLFeatureNotSupportedException("Driver not capable", "S1C00");
  }


  /**
   *  This method returns true if a generated key is always returned otherwise false.
   */
  public boolean generatedKeyAlwaysReturned() throws SQLException {
    return false;
  }

  /**
   * Retrieves a vendor-specific set of pseudo and hidden columns in a table that are not normally accessible.
   * <p>
   * See <em> this method is not implemented </em>.
   * <p>
   *
   * @return An empty resultset
   *
   */
  public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {

    // All four arguments are unused; the never-true WHERE clause gives an empty result with 12
    // labels.
    String sql =
        "SELECT TBLNAME AS TABLE_CAT, TBLNAME AS TABLE_SCHEM, TBLNAME AS TABLE_NAME, " +
            "TBLNAME AS COLUMN_NAME, LENGTH AS DATA_TYPE, LENGTH AS COLUMN_SIZE, " +
            "LENGTH AS DECIMAL_DIGITS, LENGTH AS NUM_PREC_RADIX, " +
            "TBLNAME AS COLUMN_USAGE, TBLNAME AS REMARKS, " +
            "LENGTH AS CHAR_OCTECT_LENGTH, TBLNAME AS IS_NULLABLE " +
            "FROM SYS.TABLES WHERE 0 > 1";

    Logger.logln("*DatabaseMetaData.getPseudoColumns");
    return getResultSet(sql);

  }

  /**
   * Retrieves the maximum number of bytes this database allows for the
   * logical size of a LOB.
   */
  public long getMaxLogicalLobSize() throws SQLException {
    // The constant 0x400000 is 4,194,304 bytes, returned with no native call.
    return MAX_LOGICAL_LOB_SIZE;
  }

  /**
   * Retrieves whether this database supports REF CURSOR.
   *
   * @return true
   */
  public boolean supportsRefCursors() throws SQLException{
    // Fixed answer; no driver capability is queried.
    return true;
  }

}
