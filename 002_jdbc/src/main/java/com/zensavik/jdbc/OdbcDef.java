/*
 * Converts type codes between ODBC SQL types and java.sql.Types, and names the Java type and class
 * a JDBC parameter type maps to. Every method is a static switch lookup with no shared state. The
 * two mapping methods return unlisted codes unchanged, while getParameterType and
 * getParameterClassName throw SQLException for codes they don't list. ParameterMetaDataImpl chains
 * them: it converts each ODBC type with odbcTypeToJdbc and passes the result to both name lookups,
 * so an ODBC code that passes through unmapped makes its constructor throw.
 */
package com.zensavik.jdbc;

import java.sql.SQLException;
import java.sql.Types;

/**
 * Implementing OdbcConstants lets the SQL_* names below be used unqualified.
 */
public class OdbcDef implements OdbcConstants
{
    // non-standard ODBC SQL types for ZensaVik specific types
    public final static short  SQL_TYPE_UNKNOWN = 9999;

    // Error code for a conversion error that happened at fetch time
    public final static byte TT_TYPE_CONVERSION_ERROR_AT_FETCH = (byte)(-94);

    // constant strings
    public final static String ZENSAVIK_LEGACY_CHARACTERSET = "ZENSAVIK8";

    public static final int MAX_CHAR_FIELD_SIZE = 8300;
    public static final int MAX_VARCHAR_FIELD_SIZE = 4*1024*1024;
    public static final int MAX_BINARY_FIELD_SIZE = 8300;
    public static final int MAX_VARBINARY_FIELD_SIZE = 4*1024*1024;

    /**
     * jdbcTypeToOdbc matches this same value, -14, as a literal case and maps it to -150.
     */
    public final static int CURSOR_OLDVALUE = -14;

    //
    // Map an ODBC SQL type to a JDBC type.
    //
    public static int odbcTypeToJdbc(int odbcType)
    {
        // Several ODBC types collapse onto one JDBC type, for example SQL_FLOAT and SQL_DOUBLE
        // both give Types.DOUBLE, so this mapping cannot be reversed exactly by jdbcTypeToOdbc.
        switch(odbcType) {
            case SQL_REFCURSOR:
                return Types.REF_CURSOR;
            case SQL_ROWID:
                return Types.ROWID;
            // Only the long wide type maps to an N type (NCLOB). SQL_WVARCHAR and SQL_WCHAR map to
            // plain VARCHAR and CHAR, and jdbcTypeToOdbc does not list those two, so it returns
            // them unchanged.
            case SQL_WLONGVARCHAR:
                return Types.NCLOB;
            case SQL_WVARCHAR:
                return Types.VARCHAR;
            case SQL_WCHAR:
                return Types.CHAR;
            case SQL_LONGVARBINARY:
                return Types.BLOB;
            case SQL_LONGVARCHAR:
                return Types.CLOB;
            case SQL_FLOAT:
                return Types.DOUBLE;
            case SQL_DOUBLE:
                return Types.DOUBLE;
            case SQL_DATE:
                return Types.DATE;
            case SQL_TIME:
                return Types.TIME;
            case SQL_TIMESTAMP:
                return Types.TIMESTAMP;
        }
        // What should I return here?  The standard doesn't talk about UDT.
        // Return the input for now...
        return odbcType;
    }

    //
    // Map a JDBC type to an ODBC SQL type.
    //
    public static int jdbcTypeToOdbc(int jdbcType)
    {
        // Results are returned as numeric literals rather than named constants. The literal -10 is
        // both a case here (giving -150) and the result for NCLOB, so jdbcTypeToOdbc(Types.NCLOB)
        // returns -10, and passing that result back in returns -150.
        switch(jdbcType) {
            case Types.LONGNVARCHAR:
            case Types.NCLOB:
                return -10;
            case Types.NCHAR:
                return -8;
            // cursor types
            case -14:
            case -10:
            case Types.REF_CURSOR:
                return -150;
            case Types.NVARCHAR:
                return -9;
            case Types.ROWID:
                return -101;
            case Types.DATE:
                return 9;
            case Types.TIME:
                return 10;
            case Types.TIMESTAMP:
                return 11;
            case Types.BLOB:
                return -4;
            case Types.CLOB:
                return -1;
            // Unlisted codes reach the return below unchanged, for example Types.INTEGER returns
            // Types.INTEGER.
            default:
                break;
        }
        return jdbcType;
    }

    /**
     * True only for the eight listed numeric types; every other code, including character, date,
     * binary and unknown codes, returns false.
     */
    public static boolean isOdbcTypeSigned(int odbcType)
    {
        switch(odbcType) {
            case SQL_BIGINT:
            case SQL_NUMERIC:
            case SQL_DECIMAL:
            case SQL_INTEGER:
            case SQL_SMALLINT:
            case SQL_FLOAT:
            case SQL_REAL:
            case SQL_DOUBLE:
                return true;
        }
        return false;
    }

    //
    // Map a JDBC type to the Java type of a parameter (expressed as a String).
    //
    static String getParameterType(int p) throws SQLException
    {
        // Numeric and boolean types give primitive names such as "int" here, while
        // getParameterClassName gives boxed names for the same codes.
        switch(p) {
            case Types.CHAR:
                return("String");
            case Types.VARCHAR:
                return("String");
            case Types.NCHAR:
                return("String");
            case Types.NVARCHAR:
                return("String");
            case Types.LONGVARCHAR:
                return("java.sql.Clob");
            case Types.DECIMAL:
                return("java.math.BigDecimal");
            case Types.NUMERIC:
                return("java.math.BigDecimal");
            case Types.BIT:
                return("boolean");
            case Types.BOOLEAN:
                return("boolean");
            case Types.TINYINT:
                return("byte");
            case Types.SMALLINT:
                return("short");
            case Types.INTEGER:
                return("int");
            case Types.BIGINT:
                return("long");
            case Types.REAL:
                return("float");
            case Types.FLOAT:
                return("float");
            case Types.DOUBLE:
                return("double");
            case Types.BINARY:
                return("byte[]");
            case Types.VARBINARY:
                return("byte[]");
            case Types.LONGVARBINARY:
                return("java.sql.Blob");
            case Types.DATE:
                return("java.sql.Date");
            case Types.TIME:
                return("java.sql.Time");
            case Types.TIMESTAMP:
                return("java.sql.Timestamp");
            case Types.CLOB:
                return("java.sql.Clob");
            case Types.NCLOB:
                return("java.sql.NClob");
            case Types.LONGNVARCHAR:
                return("java.sql.NClob");
            case Types.BLOB:
                return("java.sql.Blob");
            case Types.ROWID:
                return("java.sql.RowId");
            // sys_refcursor
            case -10:
                return("java.sql.ResultSet");
        }
        // Any code not listed fails, for example a UDT code that odbcTypeToJdbc passed through
        // unchanged. The message includes the numeric code.
        throw new SQLException("Unsupported Java type " + p);
    }

    /**
     * Lists the same codes as getParameterType and differs only in boxed names (Boolean, Byte,
     * Short, Integer, Long, Float, Double). A case added to one method needs a matching case in
     * the other, or ParameterMetaDataImpl throws on the second lookup.
     */
    static String getParameterClassName(int p) throws SQLException
    {
        switch(p) {
            case Types.CHAR:
                return("String");
            case Types.VARCHAR:
                return("String");
            case Types.NCHAR:
                return("String");
            case Types.NVARCHAR:
                return("String");
            case Types.LONGVARCHAR:
                return("java.sql.Clob");
            case Types.DECIMAL:
                return("java.math.BigDecimal");
            case Types.NUMERIC:
                return("java.math.BigDecimal");
            case Types.BIT:
                return("Boolean");
            case Types.BOOLEAN:
                return("Boolean");
            case Types.TINYINT:
                return("Byte");
            case Types.SMALLINT:
                return("Short");
            case Types.INTEGER:
                return("Integer");
            case Types.BIGINT:
                return("Long");
            case Types.REAL:
                return("Float");
            case Types.FLOAT:
                return("Float");
            case Types.DOUBLE:
                return("Double");
            case Types.BINARY:
                return("byte[]");
            case Types.VARBINARY:
                return("byte[]");
            case Types.LONGVARBINARY:
                return("java.sql.Blob");
            case Types.DATE:
                return("java.sql.Date");
            case Types.TIME:
                return("java.sql.Time");
            case Types.TIMESTAMP:
                return("java.sql.Timestamp");
            case Types.CLOB:
                return("java.sql.Clob");
            case Types.NCLOB:
                return("java.sql.NClob");
            case Types.LONGNVARCHAR:
                return("java.sql.NClob");
            case Types.BLOB:
                return("java.sql.Blob");
            case Types.ROWID:
                return("java.sql.RowId");
            // sys_refcursor
            case -10:
                return("java.sql.ResultSet");
        }
        // Throws for exactly the same unlisted codes as getParameterType, so the two lookups fail
        // together.
        throw new SQLException("Unsupported Java type " + p);
    }
}
