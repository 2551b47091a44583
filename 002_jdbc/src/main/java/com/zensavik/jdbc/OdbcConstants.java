/*
 * Collects the numeric codes the driver exchanges with ODBC-style calls: return codes, SQL and C
 * type codes, handle and length markers, connection, statement, descriptor and info codes with the
 * answer values that follow them, bitmask flags, and ZensaVik attributes, error bytes and types.
 * Nothing here runs. Each field is an implicitly public static final compile-time constant of a
 * package-private interface, so classes in the package read them by name or by implementing the
 * interface. Java inlines such constants into the classes that use them, so a changed value takes
 * effect only after those classes are recompiled.
 */
package com.zensavik.jdbc;

/**
 * These are ODBC and ZensaVik codes, grouped only by comment. Numbers repeat across groups: -1 is
 * both SQL_ERROR and SQL_LONGVARCHAR, 0 is both SQL_SUCCESS and SQL_TYPE_NULL, and 101 is both
 * SQL_ACCESS_MODE and SQL_MAX_COLUMNS_IN_TABLE. A value means something only together with the
 * call or field it came from. Never compare across groups.
 */
interface OdbcConstants   {
    // Return Codes

    final static short	SQL_SUCCESS 		        = 0;
    /**
     * Under ODBC a call succeeded when its code is 0 or 1, so a success check must accept this
     * value as well as SQL_SUCCESS; 1 carries diagnostics to read but is not a failure.
     */
    final static short	SQL_SUCCESS_WITH_INFO 	        = 1;
    /**
     * Returned when a fetch or lookup finds no more rows; 100 is also SQL_MAX_COLUMNS_IN_SELECT in
     * the info group, so read it as a return code only when it came back from a call.
     */
    final static short	SQL_NO_DATA_FOUND 	        = 100;
    final static short	SQL_ERROR 		        = (-1);
    /**
     * Both negative codes end the call without a result; -2 reports that the handle passed in was
     * not valid, not that the statement itself failed.
     */
    final static short	SQL_INVALID_HANDLE 	        = (-2);
    /**
     * Reports that an asynchronous call has not finished; the caller repeats the same call until a
     * different code comes back.
     */
    final static short	SQL_STILL_EXECUTING 	        = 2;
    /**
     * Returned while execution waits for parameter data supplied at execution time; 99 is also
     * SQL_C_DEFAULT, a C type code, and SQL_MAX_COLUMNS_IN_ORDER_BY, an info code.
     */
    final static short 	SQL_NEED_DATA                   = 99;

    // Boolean Values

    final static short	SQL_TRUE 		        = 1;
    /**
     * Yes/no attributes report these as shorts 1 and 0, not as Java booleans, so compare the short
     * against them.
     */
    final static short 	SQL_FALSE 		        = 0;

    // Error messages
    final static short	SQL_MAX_MESSAGE_LENGTH 	        = 512;

    // Data types
    //  standard odbc types:
    final static short	SQL_LONGVARCHAR                 = (-1);
    /**
     * The standard negative type codes run without gaps from -1 down to -10, and the positive ones
     * below run from 1 to 12; 0 belongs to neither and is SQL_TYPE_NULL. Because -1 also equals
     * SQL_ERROR, a type read from column metadata must never be tested against return codes.
     */
    final static short  SQL_BINARY                      = (-2);
    final static short  SQL_VARBINARY                   = (-3);
    final static short  SQL_LONGVARBINARY               = (-4);
    final static short  SQL_BIGINT                      = (-5);
    final static short  SQL_TINYINT                     = (-6);
    final static short  SQL_BIT                         = (-7);
    final static short  SQL_WCHAR                       = (-8);
    final static short  SQL_WVARCHAR                    = (-9);
    final static short  SQL_WLONGVARCHAR                = (-10);

    // standard odbc types:
    final static short  SQL_CHAR                        = 1;
    /**
     * Each positive type code from 1 to 12 appears once; SQL_FLOAT (6) and SQL_REAL (7) are
     * separate codes, and the C mapping below ties SQL_C_FLOAT to 7, not 6.
     */
    final static short  SQL_NUMERIC                     = 2;
    final static short  SQL_DECIMAL                     = 3;
    final static short  SQL_INTEGER                     = 4;
    final static short  SQL_SMALLINT                    = 5;
    final static short  SQL_FLOAT                       = 6;
    final static short  SQL_REAL                        = 7;
    final static short  SQL_DOUBLE                      = 8;
    /**
     * These are the ODBC 2 date and time codes 9, 10 and 11; a type reported with the ODBC 3 codes
     * 91, 92 or 93 equals none of them.
     */
    final static short  SQL_DATE                        = 9;
    final static short  SQL_TIME                        = 10;
    final static short  SQL_TIMESTAMP                   = 11;
    final static short  SQL_VARCHAR                     = 12;

    // Oracle Types:
    final static short  SQL_REFCURSOR                   = -150;
    /**
     * The two vendor codes -150 and -101 lie below the standard range of -1 to -10 and outside the
     * ZensaVik band of -288 to -409, so they collide with neither.
     */
    final static short  SQL_ROWID                       = -101;

    // Unknown type:
    final static short  SQL_TYPE_NULL                   = 0;

    /**
     * Added to a type code to form the signed C type codes below: SQL_C_SLONG is 4 + (-20) = -16,
     * SQL_C_SSHORT is 5 + (-20) = -15 and SQL_C_STINYINT is -6 + (-20) = -26.
     */
    final static short  SQL_SIGNED_OFFSET               = -20;



    // C to SQL Data Type Mapping
    final static short  SQL_C_BINARY                    = SQL_BINARY;
    /**
     * Both bigint names evaluate to -5 + (-20) = -25, so they are one code and either can be
     * passed. The sum is an int expression; Java lets it be assigned to a short only because it is
     * a constant that fits.
     */
    final static short  SQL_C_SBIGINT                   = (SQL_BIGINT+SQL_SIGNED_OFFSET);
    final static short  SQL_C_BIGINT                    = (SQL_BIGINT+SQL_SIGNED_OFFSET);
    final static short  SQL_C_BIT                       = SQL_BIT;
    /**
     * The bookmark code is a plain literal, not derived from a SQL type or from the offset.
     */
    final static short  SQL_C_BOOKMARK                  = (-27);
    final static short  SQL_C_CHAR                      = SQL_CHAR;
    final static short  SQL_C_DATE                      = SQL_DATE;
    /**
     * As a C type, 99 asks for the default C form of the column's SQL type instead of naming one;
     * it shares the number with SQL_NEED_DATA.
     */
    final static short  SQL_C_DEFAULT                   = 99;
    final static short  SQL_C_DOUBLE                    = SQL_DOUBLE;
    /**
     * SQL_C_FLOAT maps to SQL_REAL (7), while SQL_C_DOUBLE maps to SQL_DOUBLE (8); SQL_FLOAT (6)
     * has no C name of its own here.
     */
    final static short  SQL_C_FLOAT                     = SQL_REAL;
    final static short  SQL_C_LONG                      = SQL_INTEGER;
    final static short  SQL_C_SHORT                     = SQL_SMALLINT;
    final static short  SQL_C_SLONG                     = (SQL_C_LONG+SQL_SIGNED_OFFSET);
    final static short  SQL_C_SSHORT                    = (SQL_C_SHORT+SQL_SIGNED_OFFSET);
    final static short  SQL_C_STINYINT                  = (SQL_TINYINT+SQL_SIGNED_OFFSET);
    final static short  SQL_C_TIME                      = SQL_TIME;
    final static short  SQL_C_TIMESTAMP                 = SQL_TIMESTAMP;
    /**
     * SQL_C_TINYINT reuses SQL_TINYINT (-6) without the offset, so it is a third tinyint code
     * beside the signed -26 and the unsigned -28.
     */
    final static short  SQL_C_TINYINT                   = SQL_TINYINT;
    /**
     * The unsigned C codes are literals, not offset sums: -18, -17 and -28 sit next to, but never
     * equal, the signed forms -16, -15 and -26.
     */
    final static short  SQL_C_ULONG                     = (-18);
    final static short  SQL_C_USHORT                    = (-17);
    final static short  SQL_C_UTINYINT                  = (-28);
    final static short  SQL_C_WCHAR                     = SQL_WCHAR;


    // NULL handles
    final static int    SQL_NULL_HENV 		        = 0;
    /**
     * Handles are carried as ints, and 0 marks the absence of an environment, connection or
     * statement alike; since the three share one value, a zero handle does not tell which kind was
     * meant.
     */
    final static int    SQL_NULL_HDBC 		        = 0;
    final static int    SQL_NULL_HSTMT 		        = 0;

    /**
     * Length or indicator value that marks a NULL column or parameter in place of a byte count; -1
     * can never be a real length.
     */
    final static int    SQL_NULL_DATA                   = -1;
    /**
     * Indicator that the full remaining length is not known, so the caller must keep reading until
     * no data remains instead of sizing one buffer from it.
     */
    final static int    SQL_NO_TOTAL                    = -4;


    // SQLFreeStmt options
    final static int    SQL_CLOSE                       = 0;
    /**
     * Options for freeing a statement: CLOSE ends the open cursor but keeps the statement, DROP
     * releases the statement, UNBIND releases column bindings and RESET_PARAMS releases parameter
     * bindings.
     */
    final static int    SQL_DROP                        = 1;
    final static int    SQL_UNBIND                      = 2;
    final static int    SQL_RESET_PARAMS                = 3;


    /* Connection attributes : set */
    final static short  SQL_ACCESS_MODE 	 	    = 101;

    /* Values for known SQL_ACCESS_MODE attribute */

    final static int    SQL_MODE_READ_WRITE 		    = 0;
    /**
     * Values for SQL_ACCESS_MODE (101); they are ints while the attribute code is a short.
     */
    final static int    SQL_MODE_READ_ONLY 		    = 1;

    /**
     * As a connection attribute 102 selects autocommit; the same number is SQL_MAX_INDEX_SIZE in
     * the info group, so only the call it is passed to fixes its meaning.
     */
    final static short 	SQL_AUTOCOMMIT 			    = 102;

    final static int   	SQL_AUTOCOMMIT_OFF 		    = 0;
    /**
     * Values for SQL_AUTOCOMMIT; with ON, each statement commits by itself, and with OFF, work
     * stays open until an explicit commit or rollback.
     */
    final static int   	SQL_AUTOCOMMIT_ON 		    = 1;

    /**
     * 103 doubles as SQL_MAX_ROW_SIZE_INCLUDES_LONG among the info codes.
     */
    final static short  SQL_LOGIN_TIMEOUT                   = 103;
    /**
     * Setting this attribute takes one single-bit SQL_TXN_* level, for example
     * SQL_TXN_READ_COMMITTED (2), never an OR of several levels.
     */
    final static short  SQL_TXN_ISOLATION 		    = 108;
    final static short  SQL_CURRENT_QUALIFIER 		    = 109;
    final static short  SQL_CONNECT_OPT_DRVR_START          = 1000;


    // Prefetch related attributes
    final static short  TT_PREFETCH_CLOSE     = 3000; // true: closes cursor when execution is over
    /**
     * Values for TT_PREFETCH_CLOSE (3000), given as shorts like the code itself.
     */
    final static short  TT_PREFETCH_CLOSE_OFF = 0; // false
    final static short  TT_PREFETCH_CLOSE_ON  = 1; // true
    /**
     * 3050 is also SQL_HDBC_IN_TX further down; both lie in the driver range, so the call they are
     * passed with, not the number, tells them apart.
     */
    final static short  TT_SQLGETDATA_REFETCH = 3050; // true: support re-fetching using SQLGetData
    /**
     * Paired with TT_SQLGETDATA_REFETCH: 3050 turns refetching on and 3001 sets how many rows it
     * may cover.
     */
    final static short  TT_PREFETCH_COUNT     = 3001; // allowed count for supporting a refetch via SQLGetData
    final static short  TT_GRID_LOCALONLY_INSERT = 3037;

//  Information requests
    final static short SQL_ACTIVE_CONNECTIONS       =   0;
    /**
     * Info codes for driver information requests. Constants placed right after some codes, such as
     * the SQL_OSC_* values after SQL_ODBC_SQL_CONFORMANCE, are answers that code returns, not
     * further info codes, which is why 0, 1 and 2 reappear.
     */
    final static short SQL_ACTIVE_STATEMENTS        =   1;
    final static short SQL_DRIVER_NAME              =   6;
    final static short SQL_DRIVER_VER               =   7;
    final static short SQL_ODBC_VER                 =   10;
    /**
     * 77 breaks the ascending order of this group and must not be inferred from its neighbours.
     */
    final static short SQL_DRIVER_ODBC_VER          =   77;
    final static short SQL_SEARCH_PATTERN_ESCAPE    =   14;
    final static short SQL_ODBC_SQL_CONFORMANCE     =   15;
    /**
     * Conformance answers run from minimum 0 to extended 2, so a test of result >= SQL_OSC_CORE
     * checks for at least core support.
     */
    final static short SQL_OSC_MINIMUM              =    0;
    final static short SQL_OSC_CORE                 =    1;
    final static short SQL_OSC_EXTENDED             =    2;
    final static short SQL_DATABASE_NAME            =   16;
    final static short SQL_DBMS_NAME                =   17;
    final static short SQL_DBMS_VER                 =   18;
    final static short SQL_ACCESSIBLE_TABLES        =   19;
    final static short SQL_ACCESSIBLE_PROCEDURES    =   20;
    final static short SQL_PROCEDURES               =   21;
    final static short SQL_CONCAT_NULL_BEHAVIOR     =   22;
    /**
     * Only one answer is defined for SQL_CONCAT_NULL_BEHAVIOR; 0 means concatenating with NULL
     * yields NULL.
     */
    final static short SQL_CB_NULL                  =    0;
    final static short SQL_CURSOR_COMMIT_BEHAVIOR   =   23;
    final static short SQL_CURSOR_ROLLBACK_BEHAVIOR =   24;
    /**
     * Answers shared by the cursor commit and rollback behavior codes 23 and 24: 0 deletes cursors
     * and prepared plans, 1 closes cursors, 2 keeps them open.
     */
    final static short SQL_CB_DELETE                =    0;
    final static short SQL_CB_CLOSE                 =    1;
    final static short SQL_CB_PRESERVE              =    2;
    final static short SQL_DATA_SOURCE_READ_ONLY    =   25;
    /**
     * Answered with a single SQL_TXN_* bit, unlike SQL_TXN_ISOLATION_OPTION, which returns an OR
     * of supported levels.
     */
    final static short SQL_DEFAULT_TXN_ISOLATION    =   26;
    final static short SQL_EXPRESSIONS_IN_ORDERBY   =   27;
    final static short SQL_IDENTIFIER_CASE          =   28;
    /**
     * Identifier case answers 1 to 4; SQL_QUOTED_IDENTIFIER_CASE (93) reuses these same values.
     */
    final static short SQL_IC_UPPER                 =    1;
    final static short SQL_IC_LOWER                 =    2;
    final static short SQL_IC_SENSITIVE             =    3;
    final static short SQL_IC_MIXED                 =    4;
    final static short SQL_IDENTIFIER_QUOTE_CHAR    =   29;
    final static short SQL_MAX_COLUMN_NAME_LEN      =   30;
    final static short SQL_MAX_CURSOR_NAME_LEN      =   31;
    final static short SQL_MAX_OWNER_NAME_LEN       =   32;
    final static short SQL_MAX_PROCEDURE_NAME_LEN   =   33;
    final static short SQL_MAX_QUALIFIER_NAME_LEN   =   34;
    final static short SQL_MAX_TABLE_NAME_LEN       =   35;
    final static short SQL_MULT_RESULT_SETS         =   36;
    final static short SQL_MULTIPLE_ACTIVE_TXN      =   37;
    final static short SQL_OUTER_JOINS              =   38;
    final static short SQL_OWNER_TERM               =   39;
    final static short SQL_PROCEDURE_TERM           =   40;
    final static short SQL_QUALIFIER_NAME_SEPARATOR =   41;
    final static short SQL_QUALIFIER_TERM           =   42;
    final static short SQL_TXN_CAPABLE              =   46;
    /**
     * Answers for SQL_TXN_CAPABLE (46), one value from 0 to 4, not a bitmask.
     */
    final static short SQL_TC_NONE                  =    0;
    final static short SQL_TC_DML                   =    1;
    final static short SQL_TC_ALL                   =    2;
    final static short SQL_TC_DDL_COMMIT            =    3;
    final static short SQL_TC_DDL_IGNORE            =    4;
    final static short SQL_USER_NAME                =   47;
    final static short SQL_CONVERT_FUNCTIONS        =   48;
    /**
     * SQL_CONVERT_FUNCTIONS answers with a bitmask in which only this one bit is defined.
     */
    final static int   SQL_FN_CVT_CONVERT           =    0x00000001;
    final static short SQL_NUMERIC_FUNCTIONS        =   49;
    /**
     * Each SQL_FN_NUM_* is a distinct bit from 0x1 to 0x800000, and SQL_NUMERIC_FUNCTIONS answers
     * with their OR. ABS, MOD and SQRT together give 0x1 | 0x800 | 0x4000 = 0x4801; test one with
     * (mask & SQL_FN_NUM_MOD) != 0.
     */
    final static int   SQL_FN_NUM_ABS               =    0x00000001;
    final static int   SQL_FN_NUM_ACOS              =    0x00000002;
    final static int   SQL_FN_NUM_ASIN              =    0x00000004;
    final static int   SQL_FN_NUM_ATAN              =    0x00000008;
    final static int   SQL_FN_NUM_ATAN2             =    0x00000010;
    final static int   SQL_FN_NUM_CEILING           =    0x00000020;
    final static int   SQL_FN_NUM_COS               =    0x00000040;
    final static int   SQL_FN_NUM_COT               =    0x00000080;
    final static int   SQL_FN_NUM_EXP               =    0x00000100;
    final static int   SQL_FN_NUM_FLOOR             =    0x00000200;
    final static int   SQL_FN_NUM_LOG               =    0x00000400;
    final static int   SQL_FN_NUM_MOD               =    0x00000800;
    final static int   SQL_FN_NUM_SIGN              =    0x00001000;
    final static int   SQL_FN_NUM_SIN               =    0x00002000;
    final static int   SQL_FN_NUM_SQRT              =    0x00004000;
    final static int   SQL_FN_NUM_TAN               =    0x00008000;
    final static int   SQL_FN_NUM_PI                =    0x00010000;
    final static int   SQL_FN_NUM_RAND              =    0x00020000;
    final static int   SQL_FN_NUM_DEGREES           =    0x00040000;
    final static int   SQL_FN_NUM_LOG10             =    0x00080000;
    final static int   SQL_FN_NUM_POWER             =    0x00100000;
    final static int   SQL_FN_NUM_RADIANS           =    0x00200000;
    final static int   SQL_FN_NUM_ROUND             =    0x00400000;
    final static int   SQL_FN_NUM_TRUNCATE          =    0x00800000;
    final static short SQL_STRING_FUNCTIONS         =   50;
    /**
     * String function bits are distinct from 0x1 to 0x40000 and are ORed in the answer to
     * SQL_STRING_FUNCTIONS (50) just as the numeric ones are.
     */
    final static int   SQL_FN_STR_CONCAT            =    0x00000001;
    final static int   SQL_FN_STR_INSERT            =    0x00000002;
    final static int   SQL_FN_STR_LEFT              =    0x00000004;
    final static int   SQL_FN_STR_LTRIM             =    0x00000008;
    final static int   SQL_FN_STR_LENGTH            =    0x00000010;
    final static int   SQL_FN_STR_LOCATE            =    0x00000020;
    final static int   SQL_FN_STR_LCASE             =    0x00000040;
    final static int   SQL_FN_STR_REPEAT            =    0x00000080;
    final static int   SQL_FN_STR_REPLACE           =    0x00000100;
    final static int   SQL_FN_STR_RIGHT             =    0x00000200;
    final static int   SQL_FN_STR_RTRIM             =    0x00000400;
    final static int   SQL_FN_STR_SUBSTRING         =    0x00000800;
    final static int   SQL_FN_STR_UCASE             =    0x00001000;
    final static int   SQL_FN_STR_ASCII             =    0x00002000;
    final static int   SQL_FN_STR_CHAR              =    0x00004000;
    final static int   SQL_FN_STR_DIFFERENCE        =    0x00008000;
    final static int   SQL_FN_STR_LOCATE_2          =    0x00010000;
    final static int   SQL_FN_STR_SOUNDEX           =    0x00020000;
    final static int   SQL_FN_STR_SPACE             =    0x00040000;
    final static short SQL_SYSTEM_FUNCTIONS         =   51;
    /**
     * Three system function bits, ORed in the answer to SQL_SYSTEM_FUNCTIONS (51).
     */
    final static int   SQL_FN_SYS_USERNAME          =    0x00000001;
    final static int   SQL_FN_SYS_DBNAME            =    0x00000002;
    final static int   SQL_FN_SYS_IFNULL            =    0x00000004;
    final static short SQL_TIMEDATE_FUNCTIONS       =   52;
    /**
     * Date and time function bits are distinct from 0x1 to 0x10000 and are ORed in the answer to
     * SQL_TIMEDATE_FUNCTIONS (52).
     */
    final static int   SQL_FN_TD_NOW                =    0x00000001;
    final static int   SQL_FN_TD_CURDATE            =    0x00000002;
    final static int   SQL_FN_TD_DAYOFMONTH         =    0x00000004;
    final static int   SQL_FN_TD_DAYOFWEEK          =    0x00000008;
    final static int   SQL_FN_TD_DAYOFYEAR          =    0x00000010;
    final static int   SQL_FN_TD_MONTH              =    0x00000020;
    final static int   SQL_FN_TD_QUARTER            =    0x00000040;
    final static int   SQL_FN_TD_WEEK               =    0x00000080;
    final static int   SQL_FN_TD_YEAR               =    0x00000100;
    final static int   SQL_FN_TD_CURTIME            =    0x00000200;
    final static int   SQL_FN_TD_HOUR               =    0x00000400;
    final static int   SQL_FN_TD_MINUTE             =    0x00000800;
    final static int   SQL_FN_TD_SECOND             =    0x00001000;
    final static int   SQL_FN_TD_TIMESTAMPADD       =    0x00002000;
    final static int   SQL_FN_TD_TIMESTAMPDIFF      =    0x00004000;
    final static int   SQL_FN_TD_DAYNAME            =    0x00008000;
    final static int   SQL_FN_TD_MONTHNAME          =    0x00010000;
    /**
     * Each SQL_CONVERT_<type> code from 53 to 71 asks which target types one source type converts
     * to, answered as an OR of the SQL_CVT_* bits below; for example 0x1 | 0x8 = 0x9 says CHAR and
     * INTEGER.
     */
    final static short SQL_CONVERT_BIGINT           =   53;
    final static short SQL_CONVERT_BINARY           =   54;
    final static short SQL_CONVERT_BIT              =   55;
    final static short SQL_CONVERT_CHAR             =   56;
    final static short SQL_CONVERT_DATE             =   57;
    final static short SQL_CONVERT_DECIMAL          =   58;
    final static short SQL_CONVERT_DOUBLE           =   59;
    final static short SQL_CONVERT_FLOAT            =   60;
    final static short SQL_CONVERT_INTEGER          =   61;
    final static short SQL_CONVERT_LONGVARCHAR      =   62;
    final static short SQL_CONVERT_NUMERIC          =   63;
    final static short SQL_CONVERT_REAL             =   64;
    final static short SQL_CONVERT_SMALLINT         =   65;
    final static short SQL_CONVERT_TIME             =   66;
    final static short SQL_CONVERT_TIMESTAMP        =   67;
    final static short SQL_CONVERT_TINYINT          =   68;
    final static short SQL_CONVERT_VARBINARY        =   69;
    final static short SQL_CONVERT_VARCHAR          =   70;
    final static short SQL_CONVERT_LONGVARBINARY    =   71;
    /**
     * Nineteen distinct bits from 0x1 to 0x40000, one per target type; their order does not follow
     * the SQL type codes, so map type codes to bits by name, never by arithmetic.
     */
    final static int   SQL_CVT_CHAR                 =    0x00000001;
    final static int   SQL_CVT_NUMERIC              =    0x00000002;
    final static int   SQL_CVT_DECIMAL             =    0x00000004;
    final static int   SQL_CVT_INTEGER              =    0x00000008;
    final static int   SQL_CVT_SMALLINT             =    0x00000010;
    final static int   SQL_CVT_FLOAT                =    0x00000020;
    final static int   SQL_CVT_REAL                 =    0x00000040;
    final static int   SQL_CVT_DOUBLE               =    0x00000080;
    final static int   SQL_CVT_VARCHAR              =    0x00000100;
    final static int   SQL_CVT_LONGVARCHAR          =    0x00000200;
    final static int   SQL_CVT_BINARY               =    0x00000400;
    final static int   SQL_CVT_VARBINARY            =    0x00000800;
    final static int   SQL_CVT_BIT                  =    0x00001000;
    final static int   SQL_CVT_TINYINT              =    0x00002000;
    final static int   SQL_CVT_BIGINT               =    0x00004000;
    final static int   SQL_CVT_DATE                 =    0x00008000;
    final static int   SQL_CVT_TIME                 =    0x00010000;
    final static int   SQL_CVT_TIMESTAMP            =    0x00020000;
    final static int   SQL_CVT_LONGVARBINARY        =    0x00040000;
    /**
     * Answered with an OR of supported levels: READ_COMMITTED and SERIALIZABLE together give 0x2 |
     * 0x8 = 0xA.
     */
    final static short SQL_TXN_ISOLATION_OPTION     =   72;
    final static int   SQL_TXN_READ_UNCOMMITTED     =    0x00000001;
    final static int   SQL_TXN_READ_COMMITTED       =    0x00000002;
    final static int   SQL_TXN_REPEATABLE_READ      =    0x00000004;
    final static int   SQL_TXN_SERIALIZABLE         =    0x00000008;
    /**
     * Correlation name answers 0 to 2, one value per answer.
     */
    final static short SQL_CORRELATION_NAME         =   74;
    final static short SQL_CN_NONE                  =    0;
    final static short SQL_CN_DIFFERENT             =    1;
    final static short SQL_CN_ANY                   =    2;
    /**
     * 73 lies out of order between 72 and 74 and is repeated later as SQL_INTEGRITY.
     */
    final static short SQL_ODBC_SQL_OPT_IEF         =   73;
    final static short SQL_NON_NULLABLE_COLUMNS     =   75;
    final static short SQL_NNC_NULL                 =    0;
    final static short SQL_NNC_NON_NULL             =    1;
    /**
     * Positioned statement bits 0x1 to 0x4, ORed in one answer.
     */
    final static short SQL_POSITIONED_STATEMENTS    =   80;
    final static int   SQL_PS_POSITIONED_DELETE     =    0x00000001;
    final static int   SQL_PS_POSITIONED_UPDATE     =    0x00000002;
    final static int   SQL_PS_SELECT_FOR_UPDATE     =    0x00000004;
    /**
     * FILE_QUALIFIER (2) has the same number as SQL_FILE_CATALOG in the ODBC 3 block.
     */
    final static short SQL_FILE_USAGE               =   84;
    final static short SQL_FILE_TABLE               =    1;
    final static short SQL_FILE_QUALIFIER           =    2;
    /**
     * Null collation answers are 0, 1, 2 and 4, with 3 not defined here; one value is returned,
     * not a bitmask.
     */
    final static short SQL_NULL_COLLATION           =   85;
    final static short SQL_NC_HIGH                  =    0;
    final static short SQL_NC_LOW                   =    1;
    final static short SQL_NC_START                 =    2;
    final static short SQL_NC_END                   =    4;
    /**
     * Alter table answers as a bitmask of these two bits.
     */
    final static short SQL_ALTER_TABLE              =   86;
    final static int   SQL_AT_ADD_COLUMN            =    0x00000001;
    final static int   SQL_AT_DROP_COLUMN           =    0x00000002;
    final static short SQL_COLUMN_ALIAS             =   87;
    /**
     * Group by answers 0 to 3, returned as one value.
     */
    final static short SQL_GROUP_BY                 =   88;
    final static short SQL_GB_NOT_SUPPORTED         =    0;
    final static short SQL_GB_GROUP_BY_EQUALS_SELECT=    1;
    final static short SQL_GB_GROUP_BY_CONTAINS_SELECT=  2;
    final static short SQL_GB_NO_RELATION           =    3;
    /**
     * Answered with a text list of keywords rather than a number.
     */
    final static short SQL_KEYWORDS                 =   89;
    final static short SQL_ORDER_BY_COLUMNS_IN_SELECT=   90;
    /**
     * Owner usage bits 0x1 to 0x10 carry the same values as the qualifier usage bits and the ODBC
     * 3 SQL_SU_* and SQL_CU_* bits.
     */
    final static short SQL_OWNER_USAGE              =   91;
    final static int   SQL_OU_DML_STATEMENTS        =    0x00000001;
    final static int   SQL_OU_PROCEDURE_INVOCATION  =    0x00000002;
    final static int   SQL_OU_TABLE_DEFINITION      =    0x00000004;
    final static int   SQL_OU_INDEX_DEFINITION      =    0x00000008;
    final static int   SQL_OU_PRIVILEGE_DEFINITION  =    0x00000010;
    final static short SQL_QUALIFIER_USAGE          =   92;
    final static int   SQL_QU_DML_STATEMENTS        =    0x00000001;
    final static int   SQL_QU_PROCEDURE_INVOCATION  =    0x00000002;
    final static int   SQL_QU_TABLE_DEFINITION      =    0x00000004;
    final static int   SQL_QU_INDEX_DEFINITION      =    0x00000008;
    final static int   SQL_QU_PRIVILEGE_DEFINITION  =    0x00000010;
    final static short SQL_QUOTED_IDENTIFIER_CASE   =   93;
    final static short SQL_SPECIAL_CHARACTERS       =   94;
    final static short SQL_SUBQUERIES               =   95;
    final static int   SQL_SQ_COMPARISON            =    0x00000001;
    final static int   SQL_SQ_EXISTS                =    0x00000002;
    final static int   SQL_SQ_IN                    =    0x00000004;
    final static int   SQL_SQ_QUANTIFIED            =    0x00000008;
    final static int   SQL_SQ_CORRELATED_SUBQUERIES =    0x00000010;
    /**
     * Union answers as a bitmask of these two bits.
     */
    final static short SQL_UNION                    =   96;
    final static int   SQL_U_UNION                  =    0x00000001;
    final static int   SQL_U_UNION_ALL              =    0x00000002;
    /**
     * Codes 97 to 108 ask for numeric limits, where an answer of 0 means no fixed limit; 101, 102
     * and 103 also name connection attributes.
     */
    final static short SQL_MAX_COLUMNS_IN_GROUP_BY  =   97;
    final static short SQL_MAX_COLUMNS_IN_INDEX     =   98;
    final static short SQL_MAX_COLUMNS_IN_ORDER_BY  =   99;
    final static short SQL_MAX_COLUMNS_IN_SELECT    =   100;
    final static short SQL_MAX_COLUMNS_IN_TABLE     =   101;
    final static short SQL_MAX_INDEX_SIZE           =   102;
    final static short SQL_MAX_ROW_SIZE_INCLUDES_LONG=   103;
    final static short SQL_MAX_ROW_SIZE             =   104;
    final static short SQL_MAX_STATEMENT_LEN        =   105;
    final static short SQL_MAX_TABLES_IN_SELECT     =   106;
    final static short SQL_MAX_USER_NAME_LEN        =   107;
    final static short SQL_MAX_CHAR_LITERAL_LEN     =   108;
    /**
     * Codes jump from 108 to 112; 109 to 111 are not defined as info codes here.
     */
    final static short SQL_MAX_BINARY_LITERAL_LEN   =   112;
    final static short SQL_LIKE_ESCAPE_CLAUSE       =   113;
    final static short SQL_QUALIFIER_LOCATION       =   114;
    /**
     * Answers for SQL_QUALIFIER_LOCATION (114); SQL_CL_START repeats the first and no ODBC 3 end
     * value is declared.
     */
    final static short SQL_QL_START                 =   0x0001;
    final static short SQL_QL_END                   =   0x0002;

//  Descriptor information
    final static short SQL_COLUMN_NAME               =    1;
    /**
     * Descriptor field codes 1 to 18 select one attribute of a result column; constants placed
     * between them are the answers to the field just above.
     */
    final static short SQL_COLUMN_TYPE               =    2;
    final static short SQL_COLUMN_LENGTH             =    3;
    final static short SQL_COLUMN_PRECISION          =    4;
    final static short SQL_COLUMN_SCALE              =    5;
    final static short SQL_COLUMN_DISPLAY_SIZE       =    6;
    final static short SQL_COLUMN_NULLABLE           =    7;
    /**
     * Answers for SQL_COLUMN_NULLABLE (7); 2 means the driver cannot tell.
     */
    final static short SQL_NO_NULLS                  =    0;
    final static short SQL_NULLABLE                  =    1;
    final static short SQL_NULLABLE_UNKNOWN          =    2;
    final static short SQL_COLUMN_UNSIGNED           =    8;
    final static short SQL_COLUMN_MONEY              =    9;
    final static short SQL_COLUMN_UPDATABLE          =    10;
    /**
     * Answers for SQL_COLUMN_UPDATABLE (10); 2 means updatability is unknown.
     */
    final static short SQL_ATTR_READONLY             =    0;
    final static short SQL_ATTR_WRITE                =    1;
    final static short SQL_ATTR_READWRITE_UNKNOWN    =    2;
    final static short SQL_COLUMN_AUTO_INCREMENT     =    11;
    final static short SQL_COLUMN_CASE_SENSITIVE     =    12;
    final static short SQL_COLUMN_SEARCHABLE         =    13;
    /**
     * Only two answers for SQL_COLUMN_SEARCHABLE are defined, 0 and 3; other values may still
     * arrive.
     */
    final static short SQL_UNSEARCHABLE              =    0;
    final static short SQL_SEARCHABLE                =    3;
    final static short SQL_COLUMN_TYPE_NAME          =    14;
    final static short SQL_COLUMN_TABLE_NAME         =    15;
    final static short SQL_COLUMN_OWNER_NAME         =    16;
    final static short SQL_COLUMN_QUALIFIER_NAME     =    17;
    final static short SQL_COLUMN_LABEL              =    18;


    /**
     * Statement option codes 0 to 14 reuse small numbers already taken by descriptor and info
     * codes; TT_QUERY_THRESHOLD (3032) is a driver-range option in this same group.
     */
    final static short SQL_QUERY_TIMEOUT        =    0;
    final static short TT_QUERY_THRESHOLD       =    3032;
    final static short SQL_MAX_ROWS             =    1;
    /**
     * SQL_NOSCAN takes the int values OFF 0 or ON 1.
     */
    final static short SQL_NOSCAN               =    2;
    final static int   SQL_NOSCAN_OFF           =    0;
    final static int   SQL_NOSCAN_ON            =    1;
    final static short SQL_MAX_LENGTH           =    3;
    /**
     * SQL_CONCURRENCY (7) takes one of the values 1 to 4 below it.
     */
    final static short SQL_CONCURRENCY          =    7;
    final static int   SQL_CONCUR_READ_ONLY     =    1;
    final static int   SQL_CONCUR_LOCK          =    2;
    final static int   SQL_CONCUR_ROWVER        =    3;
    final static int   SQL_CONCUR_VALUES        =    4;
    final static short SQL_GET_BOOKMARK         =    13;        /* GetStmtOption Only */
    final static short SQL_ROW_NUMBER           =    14;        /* GetStmtOption Only */

//  Options for SQLStatistics
    final static short SQL_BEST_ROWID           =    1;
    final static short SQL_ROWVER               =    2;

//  Option for SQLTables
    final static short SQL_ALL_TYPES            =    0;

//  Options for SQLTransact
    final static short SQL_COMMIT               =    0;
    /**
     * Passed to end a transaction: 0 commits and 1 rolls back.
     */
    final static short SQL_ROLLBACK             =    1;


    /**
     * Codes from 1000 up are the driver range, the same start as SQL_CONNECT_OPT_DRVR_START. The
     * ZensaVik attributes in the 3000s lie inside it.
     */
    final static short  SQL_INFO_DRIVER_START   = 1000;
    final static short  SQL_HDBC_IN_TX          = 3050;       // current conn in/not in transaction

    /**
     * Driver error conditions are bytes from -99 to -93, all below every ODBC return code, with 0
     * for no special condition; -96 and -94 are not defined here.
     */
    final static byte     MEMORY_ALLOCATION_ERROR            = (byte) -99;
    final static byte     CHAR_CONVERSION_ERROR              = (byte) -98;
    final static byte     JDBC_INTERNAL_ERROR                = (byte) -97;
    final static byte     NO_SPECIAL_ERROR_CONDITION         = (byte) 0;

    /*
     * Error thrown to indicate that the native error message in a tt error exception
     * had to be truncated.
     */
    final static byte     TT_ERROR_MSG_TRUNCATED             = (byte) -95;

    /**
     * Ends the byte error group at -93, the highest driver error number defined.
     */
    final static byte     INVALID_BATCH_STMT_ERROR           = (byte) -93;

//  New ZensaVik data types
    final static short SQL_BIGINT_TT = -305;
    /**
     * The ZensaVik type codes lie between -409 and -288 and equal no standard code, so they need
     * their own cases wherever types are matched. Several _TT codes have an _ORA twin exactly 100
     * lower: CHAR -299/-399, DATE -291/-391, DECIMAL -297/-397, DOUBLE -292/-392, FLOAT -294/-394,
     * TIMESTAMP -289/-389, VARCHAR -288/-388, WCHAR -308/-408, WVARCHAR -309/-409.
     */
    final static short SQL_BINARY_TT = -302;
    final static short SQL_BIT_TT = -307;
    final static short SQL_CHAR_ORA = -399;
    final static short SQL_CHAR_TT = -299;
    final static short SQL_DATE_ORA = -391;
    final static short SQL_DATE_TT = -291;
    final static short SQL_DECIMAL_ORA = -397;
    final static short SQL_DECIMAL_TT = -297;
    final static short SQL_DOUBLE_ORA = -392;
    final static short SQL_DOUBLE_TT = -292;
    final static short SQL_FLOAT_ORA = -394;
    final static short SQL_FLOAT_TT = -294;
    final static short SQL_INTEGER_TT = -296;
    final static short SQL_REAL_TT = -293;
    final static short SQL_SMALLINT_TT = -295;
    final static short SQL_TIMESTAMP_ORA = -389;
    final static short SQL_TIMESTAMP_TT = -289;
    final static short SQL_TIME_TT = -290;
    final static short SQL_TINYINT_TT = -306;
    final static short SQL_VARBINARY_TT = -303;
    final static short SQL_VARCHAR_ORA = -388;
    final static short SQL_VARCHAR_TT = -288;
    final static short SQL_WCHAR_ORA = -408;
    final static short SQL_WCHAR_TT = -308;
    final static short SQL_WVARCHAR_ORA = -409;
    final static short SQL_WVARCHAR_TT = -309;


    // Masks for TT_CONNECTION_CHARACTERISTICS
    final static short TT_CONN_FROM_SERVER     = 0x0001;

    /**
     * The five characteristic masks are distinct bits from 0x1 to 0x10, so several can be set at
     * once; test one with (value & mask) != 0, e.g. 0x9 has TT_CONN_FROM_SERVER and
     * TT_CONN_FROM_JDBC.
     */
    final static short TT_CLNT_SRVR_SAME_NODE  = 0x0002;

    final static short TT_UID_REALUID_MATCHES  = 0x0004;

    final static short TT_CONN_FROM_JDBC       = 0x0008;
    
    final static short TT_CONN_FROM_OCI       = 0x0010;

    // connection attribute codes

    final static short TT_DATABASE_CHARACTER_SET      = 3003;

    /**
     * 3003 to 3005 are consecutive connection attribute codes about the database.
     */
    final static short TT_DATABASE_TYPE_MODE          = 3004;

    /**
     * TT_STMT_PASSTHROUGH_TYPE (3031) takes the values NONE 0 or ORACLE 1 below it.
     */
    final static short TT_STMT_PASSTHROUGH_TYPE       = 3031;

    final static short TT_STMT_PASSTHROUGH_NONE    = 0;

    final static short TT_STMT_PASSTHROUGH_ORACLE  = 1;

    final static short TT_DATABASE_CHARACTER_SET_SIZE = 3005;

    /**
     * 3064 takes TOTAL 0 or ARRAY 1 as its value.
     */
    final static short TT_SQL_ROWCOUNT_BATCH_BEHAVIOR = 3064;
    final static short TT_SQL_ROWCOUNT_BATCH_TOTAL    = 0;
    final static short TT_SQL_ROWCOUNT_BATCH_ARRAY    = 1;
    
     // used to notify failover to user application

    final static short TT_FO_BEGIN                   = 1;     /* failover is beginning         */

    /**
     * Failover event codes 1 to 5 are consecutive and distinct; TT_FO_SESSION is 0 and is not one
     * of them.
     */
    final static short TT_FO_END                     = 2;     /* failover has finished         */

    final static short TT_FO_ABORT                   = 3;     /* failover has aborted          */

    final static short TT_FO_REAUTH                  = 4;     /* failover needs to reauthenticate connection */

    final static short TT_FO_ERROR                   = 5;     /* failover has requested an error */

    final static short TT_FO_SESSION                 = 0;     /* application is notified during session failover */

    final static short TT_ATTR_STMT_PLSQL            = 3078;
    
    /**
     * Parameter kinds 0 to 5; OUTPUT is 4 and RESULT_COL is 3, so the numbers are not ordered by
     * direction and must be compared by name.
     */
    final static short SQL_PARAM_TYPE_UNKNOWN = 0;
    final static short SQL_PARAM_INPUT = 1;
    final static short SQL_PARAM_INPUT_OUTPUT = 2;
    final static short SQL_RESULT_COL = 3;
    final static short SQL_PARAM_OUTPUT = 4;
    final static short SQL_RETURN_VALUE = 5;
    
    //
    // ROWID attribute.
    //
    public final static short SQL_ROWID_CHAR_LENGTH = 18;
    /**
     * Two fixed lengths for a ROWID value, 18 and 12; these two are declared public explicitly,
     * with the same effect as the implicit public of the others.
     */
    public final static short SQL_ROWID_BINARY_LENGTH = 12;
    
    /**
     * 3086 takes the values DISABLE 0 or ENABLE 1 below it.
     */
    final static short TT_EXTENDED_TIMESTAMPS			= 3086;		// true: extended precision of timestamp columns enabled

    final static short TT_EXTENDED_TIMESTAMPS_DISABLE 		= 0;

    final static short TT_EXTENDED_TIMESTAMPS_ENABLE 		= 1;
    
    final static short TT_REPLICATION_TRACK                 = 3036;

    //required to get the prefetch amount from the connection
    final static short TT_PREFETCH_AMOUNT = 3087;

    /**
     * 3087 and 3088 are adjacent prefetch attributes, separate from the 3000 to 3001 prefetch
     * codes above.
     */
    final static short TT_PREFETCH_DATA = 3088;

    //Rollback on failover
    final static short TT_ROLLBACK_REQUIRED_ON_FAILOVER = 3092;
    /**
     * Failover rollback and reconnect attributes take the consecutive codes 3092 to 3094; 3002 for
     * the client timeout lies in the lower 3000 block.
     */
    final static short TT_XACT_REQUIRES_FAILOVER_ROLLBACK = 3093;
    final static short TT_NO_RECONNECT_ON_FAILOVER      = 3094;
    final static short TT_CLIENT_TIMEOUT      = 3002;
    // Client-side SQL timeout
    final static short TT_CLIENT_SQL_TIMEOUT_MS = 3039;

    // ODBC 3 names (sql.h / sqlext.h) of the ODBC 2 values above
    final static short SQL_CATALOG_LOCATION         =   114;
    /**
     * Each ODBC 3 name is its own literal with the same number as an ODBC 2 name: 114, 41 and 42
     * match the QUALIFIER codes, 39 OWNER_TERM, and 91 OWNER_USAGE. Since nothing refers across,
     * changing one member of a pair leaves the other unchanged.
     */
    final static short SQL_CATALOG_NAME_SEPARATOR   =   41;
    final static short SQL_CATALOG_TERM             =   42;
    final static short SQL_CATALOG_USAGE            =   92;
    final static short SQL_SCHEMA_TERM              =   39;
    final static short SQL_SCHEMA_USAGE             =   91;
    /**
     * 73 equals SQL_ODBC_SQL_OPT_IEF, 34 SQL_MAX_QUALIFIER_NAME_LEN and 32 SQL_MAX_OWNER_NAME_LEN.
     */
    final static short SQL_INTEGRITY                =   73;
    final static short SQL_MAX_CATALOG_NAME_LEN     =   34;
    final static short SQL_MAX_SCHEMA_NAME_LEN      =   32;
    /**
     * 0 equals SQL_ACTIVE_CONNECTIONS as an info code.
     */
    final static short SQL_MAX_DRIVER_CONNECTIONS   =   0;
    final static short SQL_CL_START                 =   0x0001;
    final static short SQL_FILE_CATALOG             =    2;
    /**
     * SQL_CU_* bits equal the SQL_QU_* qualifier usage bits one for one.
     */
    final static int   SQL_CU_DML_STATEMENTS        =    0x00000001;
    final static int   SQL_CU_PROCEDURE_INVOCATION  =    0x00000002;
    final static int   SQL_CU_TABLE_DEFINITION      =    0x00000004;
    final static int   SQL_CU_INDEX_DEFINITION      =    0x00000008;
    final static int   SQL_CU_PRIVILEGE_DEFINITION  =    0x00000010;
    /**
     * SQL_SU_* bits equal the SQL_OU_* owner usage bits one for one.
     */
    final static int   SQL_SU_DML_STATEMENTS        =    0x00000001;
    final static int   SQL_SU_PROCEDURE_INVOCATION  =    0x00000002;
    final static int   SQL_SU_TABLE_DEFINITION      =    0x00000004;
    final static int   SQL_SU_INDEX_DEFINITION      =    0x00000008;
    final static int   SQL_SU_PRIVILEGE_DEFINITION  =    0x00000010;
}
