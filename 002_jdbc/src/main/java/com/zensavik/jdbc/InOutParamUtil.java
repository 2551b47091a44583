/*
 * Converts stored parameter values (boxed numbers, strings, byte arrays, OdbcTimestamp and
 * OdbcLobId objects) into the Java types that JDBC-style getters return. Each scalar getter first
 * classifies the value with getOutParameterObjectClass(Object) and switches on the result. Numbers
 * and strings are parsed, widened or narrowed, and temporal values go through the java.sql
 * Timestamp, Date and Time parsers. Classes that cannot be converted fail with SQLSTATE 07006, and
 * unrecognized classes fail with S1000. Array conversions classify the declared SQL type with
 * getOutParameterObjectClass(int), validate it, and convert element by element through the scalar
 * getters, leaving null elements null. The class keeps no state, and its LOB helpers report
 * truncation as a warning on the caller's statement.
 */
package com.zensavik.jdbc;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

class InOutParamUtil
{
    /**
     * Category of a stored value, produced by two classifiers: one from the runtime class of a
     * value and one from a java.sql.Types code; the getters switch on it to pick a conversion or a
     * failure.
     */
    enum OutParameterObjectClass { UNKNOWN, INTEGER, LONG, FLOAT, DOUBLE, STRING, TIMESTAMP, BINARY, BLOB, CLOB, NCLOB, LOBID };

    static OutParameterObjectClass getOutParameterObjectClass(Object obj)
    {
        // UNKNOWN is the fallback for null and for any class not tested below, for example a Short
        // or a BigDecimal. Each getter maps UNKNOWN to the S1000 internal-error exception.
        OutParameterObjectClass opoc = OutParameterObjectClass.UNKNOWN;

        if (obj instanceof Integer) {
            opoc = OutParameterObjectClass.INTEGER;
        }
        else if (obj instanceof Long) {
            opoc = OutParameterObjectClass.LONG;
        }
        else if (obj instanceof Float) {
            opoc = OutParameterObjectClass.FLOAT;
        }
        else if (obj instanceof Double) {
            opoc = OutParameterObjectClass.DOUBLE;
        }
        else if (obj instanceof OdbcTimestamp) {
            opoc = OutParameterObjectClass.TIMESTAMP;
        }
        else if (obj instanceof String) {
            opoc = OutParameterObjectClass.STRING;
        }
        else if (obj instanceof byte[]) {
            opoc = OutParameterObjectClass.BINARY;
        }
        else if (obj instanceof OdbcLobId) {
            opoc = OutParameterObjectClass.LOBID;
        }
        return opoc;
    }

    // Convert out/instream parameter to an integral type.
    static long getLong(Object stored) throws SQLException
    {
        // Strings must hold plain integer text. Integers and longs pass through, floating values
        // are range-checked and truncated, and temporal, binary and LOB values are refused with
        // 07006.
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(stored);
        switch (outParameterObjectClass) {
            case STRING:
                try {
                    // Surrounding whitespace is trimmed before parsing, so " 42 " gives 42, but
                    // "4.2" or "" raise NumberFormatException, which is rethrown as SQLSTATE
                    // 07006.
                    return Long.parseLong(((String) stored).trim());
                } catch (NumberFormatException nfe) {
                    throw new SQLException("Cannot convert to an integral type " + nfe.toString(), "07006");
                }
            case INTEGER :
                return ((Integer) stored).intValue();
            case TIMESTAMP:
            case BINARY:
            case BLOB:
            case CLOB:
            case NCLOB:
            case LOBID:
                throw new SQLException("Restricted data type attribute violation", "07006");
            case LONG :
                return ((Long) stored).longValue();
            case FLOAT :
                // A float is truncated toward zero after its range check, so 3.9f gives 3 and
                // -3.9f gives -3.
                return convertToLong((Float) stored);
            case DOUBLE :
                return convertToLong((Double) stored);
            default:
                // Reached for UNKNOWN, that is, a null value or an unrecognized class.
                throw new SQLException("JDBC Internal Error: Unknown out parameter type " + outParameterObjectClass, "S1000");
        }
    }

    static long convertToLong(Float value) throws SQLException
    {
        float fval = value.floatValue();
        // The bounds are Long.MAX_VALUE converted to float, which rounds to 2^63. Anything of
        // larger magnitude raises 22003 instead of being clamped by the cast.
        if ((fval > (float) Long.MAX_VALUE) || (fval < -(float) Long.MAX_VALUE)) {
            // outside range of Java long
            throw new SQLException("Data is outside the range of the data type to which the number is being converted", "22003");
        }
        return (long) fval;
    }

    static long convertToLong(Double value) throws SQLException
    {
        double dval = value.doubleValue();
        // Same rule as the float overload, with the bound rounded to a double. For example, 1e19
        // exceeds about 9.22e18 and raises 22003.
        if ((dval > (double) Long.MAX_VALUE) || (dval < -(double) Long.MAX_VALUE)) {
            throw new SQLException("Data is outside the range of the data type to which the number is being converted", "22003");
        }
        return (long) dval;
    }

    // Convert out parameter to a floating point type.
    static double getDouble(Object stored) throws SQLException
    {
        // Every numeric class widens to double. A long above 2^53 can lose low digits:
        // 9007199254740993L becomes 9007199254740992.0.
        double value = 0.0;
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(stored);
        switch (outParameterObjectClass) {
            case STRING:
                try {                        
                    value = Double.parseDouble(((String)stored).trim());
                } catch (NumberFormatException nfe) {
                    throw new SQLException("Cannot convert to a float/double " + nfe.toString(), "07006");
                }
                break;
            case INTEGER :
                value = ((Integer) stored).intValue();
                break;
            case TIMESTAMP:
            case BINARY:
            case BLOB:
            case CLOB:
            case NCLOB:
            case LOBID:
                throw new SQLException("Restricted data type attribute violation", "07006");
            case LONG :
                value = ((Long) stored).longValue();
                break;
            case FLOAT :
                value = ((Float) stored).doubleValue();
                break;
            case DOUBLE:
                value = ((Double)stored).doubleValue();
                break;
            default:
                throw new SQLException("JDBC Internal Error: Unknown out parameter type " + outParameterObjectClass, "S1000");
        }
        return value;
    }

    static float getFloat(Object stored) throws SQLException
    {
        // Strings are parsed as float directly. Integers and longs widen to float, which keeps
        // about 7 significant digits, so 123456789 becomes 123456792.
        float value;
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(stored);
        switch (outParameterObjectClass) {
            case STRING:
                try {
                    value = Float.parseFloat(((String)stored).trim());
                } catch (NumberFormatException nfe) {
                    throw new SQLException("Cannot convert to a float " + nfe.toString(), "07006");
                }
                break;
            case TIMESTAMP:
            case BINARY:
            case BLOB:
            case CLOB:
            case NCLOB:
            case LOBID:
                throw new SQLException("Restricted data type attribute violation", "07006");
            case INTEGER :
                value = ((Integer) stored).floatValue();
                break;
            case LONG :
                value = ((Long) stored).floatValue();
                break;
            case DOUBLE :
                try {
                    // The double goes through its decimal text, so 0.1 becomes "0.1" and then the
                    // float nearest to 0.1, not a bitwise narrowing of the binary value.
                    value = Float.parseFloat(stored.toString());
                } catch (NumberFormatException nfe) {
                    throw new SQLException("Cannot convert to a float " + nfe.toString(), "07006");
                }
                break;
            case FLOAT:
                // Auto-unboxing of the stored Float.
                value = (Float) stored;
                break;
            default:
                throw new SQLException("JDBC Internal Error: Unknown out parameter type " + outParameterObjectClass, "S1000");
        }
        return value;
    }

    static BigDecimal getBigDecimal(Object stored) throws SQLException
    {
        // Strings are parsed as exact decimal text after trimming, for example " 12.50 " gives
        // 12.50 with scale 2. Integral types convert exactly.
        BigDecimal value;
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(stored);
        switch (outParameterObjectClass) {
            case STRING:
                try {
                    value = new BigDecimal(((String)stored).trim());
                } catch (NumberFormatException nfe) {
                    throw new SQLException("Cannot convert to a BigDecimal " + nfe.toString(), "07006");
                }
                break;
            case TIMESTAMP:
            case BINARY:
            case BLOB:
            case CLOB:
            case NCLOB:
            case LOBID:
                throw new SQLException("Restricted data type attribute violation", "07006");
            case INTEGER :
                value = new BigDecimal(((Integer) stored).intValue());
                break;
            case LONG :
                value = new BigDecimal(((Long) stored).longValue());
                break;
            case DOUBLE :
                // new BigDecimal(double) keeps the exact binary expansion, so 0.1 becomes
                // 0.1000000000000000055511151231257827021181583404541015625.
                value = new BigDecimal(((Double)stored).doubleValue());
                break;
            case FLOAT:
                // The float is widened to double and then rendered through Double.toString, so
                // 0.1f becomes 0.10000000149011612.
                value = BigDecimal.valueOf(((Float) stored).floatValue());
                break;
            default:
                throw new SQLException("JDBC Internal Error: Unknown out parameter type " + outParameterObjectClass, "S1000");
        }
        return value;
    }

    static java.sql.Timestamp getTimestamp(Object stored) throws SQLException
    {
        // Only strings and OdbcTimestamp values convert; every numeric, binary and LOB class gives
        // 07006.
        java.sql.Timestamp timestamp = null;
        String tsString = null;
        OdbcTimestamp ts;
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(stored);
        switch (outParameterObjectClass) {
            case STRING:
                try {
                    tsString = ((String)stored).trim();
                    // Timestamp.valueOf needs the form yyyy-[m]m-[d]d hh:mm:ss[.f...]. A date-only
                    // string fails here and is reported with the trimmed text in the message.
                    timestamp = Timestamp.valueOf(tsString);
                } catch (IllegalArgumentException iae) {
                    throw new SQLException("Cannot use getTimestamp to retrieve this content " + tsString + " " + iae.toString(), "07006");
                }
                break;
            case INTEGER:
            case LONG:
            case FLOAT:
            case DOUBLE:
            case BINARY:
            case BLOB:
            case CLOB:
            case NCLOB:
            case LOBID:
                throw new SQLException("Restricted data type attribute violation", "07006");
            case TIMESTAMP:
                ts = (OdbcTimestamp)stored;
                timestamp = ts.getTimestamp();
                break;
            default:
                throw new SQLException("JDBC Internal Error: Unknown out parameter type " + outParameterObjectClass, "S1000");
        }
        return timestamp;
    }

    static java.sql.Time getTime(Object stored) throws SQLException
    {
        // Accepts a string in hh:mm:ss form or an OdbcTimestamp value. Everything else fails as in
        // getTimestamp.
        java.sql.Time time = null;
        String timeString = null;
        java.sql.Timestamp ts;
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(stored);
        switch (outParameterObjectClass) {
            case STRING:
                try {
                    timeString = ((String)stored).trim();
                    // Time.valueOf throws IllegalArgumentException for any other layout, which the
                    // catch turns into 07006.
                    time = Time.valueOf(stored.toString().trim());
                } catch (IllegalArgumentException iae) {
                    throw new SQLException("Cannot use getTime to retrieve this content " + timeString + " " + iae.toString(), "07006");
                }
                break;
            case INTEGER:
            case LONG:
            case FLOAT:
            case DOUBLE:
            case BINARY:
            case BLOB:
            case CLOB:
            case NCLOB:
            case LOBID:
                throw new SQLException("Restricted data type attribute violation", "07006");
            case TIMESTAMP:
                ts = ((OdbcTimestamp) stored).getTimestamp();
                // The Time keeps the timestamp's full millisecond value, including its date part,
                // although Time.toString shows only the time of day.
                time = new Time(ts.getTime());
                break;
            default:
                throw new SQLException("JDBC Internal Error: Unknown out parameter type " + outParameterObjectClass, "S1000");
        }
        return time;
    }

    static java.sql.Date getDate(Object stored) throws SQLException
    {
        // Strings may hold either a bare date or a full timestamp. The inner catch falls back to
        // the timestamp parser, and if that also fails, its exception reaches the outer catch and
        // becomes 07006.
        java.sql.Date date = null;
        String dateString = null;
        java.sql.Timestamp ts;
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(stored);
        switch (outParameterObjectClass) {
            case STRING:
                try {
                    dateString = ((String)stored).trim();
                    try {
                        // Date.valueOf accepts only yyyy-[m]m-[d]d, so text with a time part moves
                        // on to the Timestamp.valueOf branch.
                        Date tDate = Date.valueOf(dateString);
                        date = new java.sql.Date(tDate.getTime());
                    } catch(IllegalArgumentException iae) {
                        Timestamp tsstamp = Timestamp.valueOf(dateString);
                        date = new java.sql.Date(tsstamp.getTime());
                    }
                } catch (IllegalArgumentException iae) {
                    throw new SQLException("Cannot use getDate to retrieve this content " + dateString + " " + iae.toString(), "07006");
                }
                break;
            case INTEGER:
            case LONG:
            case FLOAT:
            case DOUBLE:
            case BINARY:
            case BLOB:
            case CLOB:
            case NCLOB:
            case LOBID:
                throw new SQLException("Restricted data type attribute violation", "07006");
            case TIMESTAMP:
                ts = ((OdbcTimestamp) stored).getTimestamp();
                // The Date is built from the timestamp's milliseconds, so any time-of-day part
                // stays in the underlying value.
                date = new java.sql.Date(ts.getTime());
                break;
            default:
                throw new SQLException("JDBC Internal Error: Unknown out parameter type " + outParameterObjectClass, "S1000");
        }
        return date;
    }

    static boolean getBoolean(Object stored) throws SQLException
    {
        // Numbers map to true when nonzero. Strings are parsed as a double first, so "0.0" gives
        // false, "2" gives true, and "yes" or " 1" (with a space) give 07006.
        boolean value;
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(stored);
        switch (outParameterObjectClass) {
            case INTEGER :
                value = (((Integer) stored).intValue() == 0 ? false : true);
                break;
            case LONG :
                value = (((Long) stored).longValue() == 0 ? false : true);
                break;
            case FLOAT :
                value = (((Float) stored).floatValue() == 0.0 ? false : true);
                break;
            case DOUBLE:
                value = (((Double) stored).doubleValue() == 0 ? false : true);
                break;
            case STRING:
                if (stored == null) {
                    value = false;
                } else {
                    try {
                        Double dVal = Double.parseDouble((String) stored);
                        value = (dVal == 0 ? false : true);
                    } catch (NumberFormatException nfe) {
                        SQLException newExp = new SQLException("Cannot convert <" + stored + "> to a boolean ", "07006");
                        // The new exception carries the parse failure's stack trace, so the trace
                        // points at Double.parseDouble.
                        newExp.setStackTrace(nfe.getStackTrace());
                        throw newExp;
                    }
                }
                break;
            case TIMESTAMP:
            case BINARY:
            case BLOB:
            case CLOB:
            case NCLOB:
            case LOBID:
                throw new SQLException("Restricted data type attribute violation", "07006");
            default:
                throw new SQLException("JDBC Internal Error: Unknown out parameter type " + outParameterObjectClass, "S1000");
        }
        return value;
    }

    static byte[] getBinary(Object stored) throws SQLException
    {
        // Only byte[] values convert; every other known class gives 07006 and UNKNOWN gives S1000.
        byte[] value = null;
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(stored);
        switch (outParameterObjectClass) {
            case UNKNOWN:
                throw new SQLException("JDBC Internal Error: Unknown out parameter type " + outParameterObjectClass, "S1000");
            case BINARY:
                // The cast returns the stored array itself, so writes by the caller are visible
                // through the stored object.
                value = (byte[]) stored;
                break;
            case INTEGER:
            case LONG:
            case FLOAT:
            case DOUBLE:
            case STRING:
            case TIMESTAMP:
            case BLOB:
            case CLOB:
            case NCLOB:
            default:
                throw new SQLException("Restricted data type attribute violation", "07006");
        }
        return value;
    }


    static Object getOutParameterArray(Object[] stored, int sqlType, Class<?> classType) throws SQLException
    {
        // Chooses the target array type from the requested element class. Byte, Short, Integer and
        // Long, boxed or primitive, all give primitive arrays, while the other supported classes
        // give object arrays. An unsupported class gives 07006.
        try {        
            if (classType == Class.forName("java.lang.Byte") || classType == byte.class) {
                return convertToByteArray(stored, sqlType);
            } else if (classType == Class.forName("java.lang.Short") || classType == short.class) {
                return convertToShortArray(stored, sqlType);
            } else if (classType == Class.forName("java.lang.Integer") || classType == int.class) { 
                return convertToIntArray(stored, sqlType);
            } else if (classType == Class.forName("java.lang.Long") || classType == long.class) {
                return convertToLongArray(stored, sqlType);
            } else if (classType == Class.forName("java.math.BigInteger")) {
                return convertToBigIntArray(stored, sqlType);
            } else if (classType == Class.forName("java.math.BigDecimal")) {
                return convertToBigDecimalArray(stored, sqlType);
            } else if (classType == Class.forName("java.sql.Time")) {
                return convertToTimeArray(stored, sqlType);
            } else if (classType == Class.forName("java.sql.Date")) {
                return convertToDateArray(stored, sqlType);
            } else if (classType == Class.forName("java.sql.Timestamp")) {
                return convertToTimestampArray(stored, sqlType);
            } else if (classType == Class.forName("java.sql.RowId")) {
                return convertToRowIdArray(stored, sqlType);
            } else if (classType == Class.forName("java.lang.String")) {
                return convertToStringArray(stored, sqlType);
            } else {
                throw new SQLException("Restricted data type attribute violation", "07006");
            }
        } catch (ClassNotFoundException cnf) {
            // Class.forName can only fail here if a core java.lang, java.math or java.sql class is
            // missing. That failure is wrapped without an SQLSTATE.
            throw new SQLException(cnf.getLocalizedMessage());
        }
    }

    static Object convertToStringArray(Object[] stored, int sqlType) throws SQLException
    {
         String[] value = null;
         // Only validates the SQL type. Binary and LOB types fail with 07006, and unlisted types
         // are already rejected by the mapping method with S1000. Every element is then converted
         // with toString.
         OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(sqlType);
         switch (outParameterObjectClass) {
             case STRING : break;
             case TIMESTAMP:break;
             case BLOB:
             case CLOB:
             case NCLOB:
             case BINARY: throw new SQLException("Restricted data type attribute violation", "07006");
             case UNKNOWN:
                 throw new SQLException("JDBC Internal Error: Unknown out parameter type " + outParameterObjectClass, "S1000");
         }
         // Null elements are skipped and stay null in the new array, so positions line up with the
         // input.
         value = new String[stored.length];
         for (int i=0; i<stored.length; i++) {
             if (stored[i] == null) {
                 continue;
             } else {
                 value[i] = stored[i].toString();
             }
         }
         return value;
     }

    static Object convertToByteArray(Object[] stored, int sqlType) throws SQLException
    {
        byte[] value = null;
        // Each element is first converted with getLong, which rejects fractional strings and
        // truncates floats, and is then checked against the byte range. For example, 200 raises
        // 22003 and 3.7 gives 3.
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(sqlType);
        verifyNumberType(outParameterObjectClass);
        value = new byte[stored.length];
        for (int i=0; i<stored.length; i++) {
            if (stored[i] == null) {
                continue;
            } else {
                long sv = getLong(stored[i]);
                // The null cast to Byte only selects the byte overload of checkRange; the argument
                // itself is never read.
                checkRange((Byte) null, sv);
                value[i] = (byte) sv;
            }
        }
        return value;
    }

    static Object convertToShortArray(Object[] stored, int sqlType) throws SQLException
    {
        short[] value = null;
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(sqlType);
        verifyNumberType(outParameterObjectClass);
        value = new short[stored.length];
        for (int i=0; i<stored.length; i++) {
            if (stored[i] == null) {
                continue;
            } else {
                long sv = getLong(stored[i]);
                checkRange((Short) null, sv);
                value[i] = (short) sv;
            }
        }
        return value;
    }

    static Object convertToIntArray(Object[] stored, int sqlType) throws SQLException
    {
        int[] value = null;
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(sqlType);
        verifyNumberType(outParameterObjectClass);
        value = new int[stored.length];
        for (int i=0; i<stored.length; i++) {
            if (stored[i] == null) {
                continue;
            } else {
                long sv = getLong(stored[i]);
                // The literal 1 autoboxes to Integer, which makes the int-range overload the only
                // one applicable.
                checkRange(1, sv);
                value[i] = (int) sv;
            }
        }
        return value;
    }

    static Object convertToTimeArray(Object[] stored, int sqlType) throws SQLException
    {
        // Each element is converted through getTime, so only strings and OdbcTimestamp values
        // succeed.
        java.sql.Time[] value = null;
        value = new java.sql.Time[stored.length];
        for (int i=0; i<stored.length; i++) {
            if (stored[i] == null) {
                continue;
            } else {
                value[i] = InOutParamUtil.getTime(stored[i]);
            }
        }
        return value;
    }

    static Object convertToDateArray(Object[] stored, int sqlType) throws SQLException
    {
        // Each element is converted through getDate, which accepts date or timestamp text and
        // OdbcTimestamp values.
        java.sql.Date[] value = null;
        value = new java.sql.Date[stored.length];
        for (int i=0; i<stored.length; i++) {
            if (stored[i] == null) {
                continue;
            } else {
                value[i] = InOutParamUtil.getDate(stored[i]);
            }
        }
        return value;
    }


    static Object convertToTimestampArray(Object[] stored, int sqlType) throws SQLException
    {
        // Each element is converted through getTimestamp.
        java.sql.Timestamp[] value = null;
        value = new java.sql.Timestamp[stored.length];
        for (int i=0; i<stored.length; i++) {
            if (stored[i] == null) {
                continue;
            } else {
                value[i] = InOutParamUtil.getTimestamp(stored[i]);
            }
        }
        return value;
    }

    static Object convertToLongArray(Object[] stored, int sqlType) throws SQLException
    {
        // There is no narrowing step, so the only range checks are the ones getLong applies to
        // floating values.
        long[] value = null;
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(sqlType);
        verifyNumberType(outParameterObjectClass);
        value = new long[stored.length];
        for (int i=0; i<stored.length; i++) {
            if (stored[i] == null) {
                continue;
            } else {
                value[i] = getLong(stored[i]);
            }
        }
        return value;
    }

    static Object convertToBigIntArray(Object[] stored, int sqlType) throws SQLException
    {
        BigInteger[] value = null;
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(sqlType);
        verifyNumberType(outParameterObjectClass);
        value = new BigInteger[stored.length];
        for (int i=0; i<stored.length; i++) {
            if (stored[i] == null) {
                continue;
            } else {
                // The element's text is parsed as a decimal integer, so Integer, Long and integer
                // strings convert. The resulting NumberFormatException is not wrapped in
                // SQLException.
                value[i] = new  BigInteger(stored[i].toString());
            }
        }
        return value;
    }

    static Object convertToBigDecimalArray(Object[] stored, int sqlType) throws SQLException
    {
        BigDecimal[] value = null;
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(sqlType);
        verifyNumberType(outParameterObjectClass);
        value = new BigDecimal[stored.length];
        for (int i=0; i<stored.length; i++) {
            if (stored[i] == null) {
                continue;
            } else {
                // The element's text is parsed, so a Double 0.1 becomes exactly 0.1 here, unlike
                // getBigDecimal, which keeps the binary expansion.
                value[i] = new BigDecimal(stored[i].toString());
            }
        }
        return value;
    }

    // Returns the array as is, except that string and timestamp arrays are converted according to the SQL type.
    static Object getOutParameterArray(Object[] stored, int sqlType) throws SQLException
    {
        // The array's category comes from its contents, not from sqlType; sqlType only chooses the
        // result type in the string and timestamp cases.
        Object value = null;
        OutParameterObjectClass outParameterObjectClass = OutParameterObjectClass.UNKNOWN;
        boolean nullArray = true;

        // The first non-null element decides the category for the whole array, so later elements
        // are assumed to share its class.
        for (Object obj : stored) {
            if (obj != null) {
                nullArray = false;
                outParameterObjectClass = getOutParameterObjectClass(obj);
                break;
            }
        }
        if (nullArray) {
            // An all-null array falls back to the SQL type. For example, DECIMAL maps to STRING
            // and yields a BigDecimal[] of nulls, while an unlisted type makes the mapping method
            // throw S1000.
            outParameterObjectClass = getOutParameterObjectClass(sqlType);
        }
        if (outParameterObjectClass == OutParameterObjectClass.STRING) {
            value = convertStringArray(stored, sqlType);
        } else if (outParameterObjectClass == OutParameterObjectClass.TIMESTAMP) {
            value = convertTimestampArray(stored, sqlType);
        } else if (outParameterObjectClass == OutParameterObjectClass.UNKNOWN) {
            throw new SQLException("JDBC Internal Error: Unknown out parameter type " + outParameterObjectClass, "S1000");
        } else {
            // Numeric, binary and LOB-id arrays are returned as the same Object[] instance,
            // without conversion.
            value = stored;
        }
        return value;
    }

    /*-------------------------------------------------------------------------------
      | Need to convert String[] types to BigDecimal for DECIMAL and NUMERIC
      -------------------------------------------------------------------------------*/
    private static Object convertStringArray(Object[] inOutputs, int sqlType) throws SQLException
    {
        Object[] decimals;
        // DECIMAL and NUMERIC text becomes BigDecimal, for example "12.50" gives 12.50. Any other
        // SQL type is copied into a new String[], so the result has a String[] runtime type
        // instead of Object[].
        switch (sqlType) {
            case Types.DECIMAL:
            case Types.NUMERIC:
                decimals = new BigDecimal[inOutputs.length];
                for (int i=0; i<inOutputs.length; i++) {
                    if (inOutputs[i] == null) {
                        continue;
                    } else {
                        // The elements are cast to String with no trimming, so surrounding spaces
                        // make the BigDecimal constructor throw NumberFormatException.
                        decimals[i] = new BigDecimal((String)inOutputs[i]);
                    }
                }
                break;
            default:
                decimals = new String[inOutputs.length];
                System.arraycopy(inOutputs, 0, decimals, 0, inOutputs.length);
                break;
        }
        return decimals;
    }

    private static Object convertTimestampArray(Object[] inOutputs, int sqlType) throws SQLException
    {
        // Typed as java.util.Date so that one variable can hold either a Timestamp[] or a
        // java.sql.Date[]. Any SQL type other than TIMESTAMP or DATE raises S1000.
        java.util.Date[] tstamps;
        switch (sqlType) {
            case Types.TIMESTAMP:
                tstamps = new java.sql.Timestamp[inOutputs.length];
                for (int i=0; i<inOutputs.length; i++) {
                    if (inOutputs[i] == null) {
                        continue;
                    }
                    tstamps[i] = InOutParamUtil.getTimestamp(inOutputs[i]);
                }
                break;
            case Types.DATE:
                tstamps = new java.sql.Date[inOutputs.length];
                for (int i=0; i<inOutputs.length; i++) {
                    if (inOutputs[i] == null) {
                        continue;
                    }
                    tstamps[i] = InOutParamUtil.getDate(inOutputs[i]);
                }
                break;
            default:
                throw new SQLException("JDBC Internal Error: Cannot convert out parameter SQL type " + sqlType + " into Timestamp", "S1000");
        }
        return tstamps;
    }

    // Get the LOB id from an out parameter object.
    static OdbcLobId getOdbcLobId(Object stored) throws SQLException
    {
        // Returns the stored value itself, cast to OdbcLobId. Nulls and unrecognized classes give
        // S1000, and all other classes give 07006.
        OdbcLobId value = null;
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(stored);
        switch (outParameterObjectClass) {
            case UNKNOWN:
                throw new SQLException("JDBC Internal Error: Unknown out parameter type " + outParameterObjectClass, "S1000");
            case LOBID:
                value = (OdbcLobId) stored;
                break;
            case INTEGER:
            case LONG:
            case FLOAT:
            case STRING:
            case TIMESTAMP:
            case BINARY:
            case BLOB:
            case CLOB:
            case NCLOB:
            default:
                throw new SQLException("Restricted data type attribute violation", "07006");
        }
        return value;
    }


    static boolean isLob(Object stored)
    {
        // True only when the value is an OdbcLobId or a subclass of it; null gives false.
        return (getOutParameterObjectClass(stored) == OutParameterObjectClass.LOBID);

    }

    static byte[] convertToBytes(Blob blob, JdbcOdbcStatement stmt) throws SQLException
    {
        // A Blob longer than Integer.MAX_VALUE bytes is read only up to that many bytes, and a
        // 01004 truncation warning is set on the statement.
        long length = blob.length();
        int len;
        if (length > Integer.MAX_VALUE) {
            len = Integer.MAX_VALUE;
            stmt.setWarning(new JdbcOdbcSQLWarning("Data truncated", "01004"));    
        } else {
            len = (int) length;
        }
        // Blob positions start at 1, so this reads from the first byte.
        return blob.getBytes(1, len);
    }

    static String convertToString(Clob lob, JdbcOdbcStatement stmt) throws SQLException
    {
        // Same cap as convertToBytes, counted in characters. getSubString also starts at position
        // 1.
        long length = lob.length();
        int len;
        if (length > Integer.MAX_VALUE) {
            len = Integer.MAX_VALUE;
            stmt.setWarning(new JdbcOdbcSQLWarning("Data truncated", "01004"));    
        } else {
            len = (int) length;
        }
        return lob.getSubString(1, len);
    }

    static OutParameterObjectClass getOutParameterObjectClass(int sqlType) throws SQLException
    {
        // Maps a java.sql.Types code to the category its stored value is expected to have. It only
        // ever returns INTEGER, LONG, FLOAT, DOUBLE, STRING, TIMESTAMP, BINARY or BLOB, and
        // unlisted codes throw instead of returning UNKNOWN.
        OutParameterObjectClass outParameterObjectClass = OutParameterObjectClass.UNKNOWN;
        switch (sqlType) {
            case Types.TINYINT:
            case Types.SMALLINT:
            case Types.INTEGER:
            case Types.BOOLEAN:
                outParameterObjectClass = OutParameterObjectClass.INTEGER;
                break;
            case Types.BIGINT:
                outParameterObjectClass = OutParameterObjectClass.LONG;
                break;
            case Types.REAL:
            case Types.FLOAT:
                outParameterObjectClass = OutParameterObjectClass.FLOAT;
                break;
            case Types.DOUBLE:
                outParameterObjectClass = OutParameterObjectClass.DOUBLE;
                break;
            case Types.NVARCHAR:
            case Types.NCHAR :
            case Types.CHAR :
            case Types.VARCHAR :
            // DECIMAL, NUMERIC, TIME and ROWID values are stored as text, which is why
            // convertStringArray and convertToRowIdArray parse strings for them.
            case Types.DECIMAL :
            case Types.NUMERIC :
            case Types.TIME :
            case Types.ROWID :
                outParameterObjectClass = OutParameterObjectClass.STRING;
                break;
            case Types.TIMESTAMP :
            // DATE shares the timestamp category, and convertTimestampArray then tells the two
            // apart by sqlType.
            case Types.DATE :
                outParameterObjectClass = OutParameterObjectClass.TIMESTAMP;
                break;
            case Types.BINARY :
            case Types.VARBINARY :
                outParameterObjectClass = OutParameterObjectClass.BINARY;
                break;
            case Types.BLOB :
            case Types.LONGVARBINARY :
            case Types.LONGNVARCHAR :
            case Types.LONGVARCHAR :
            case Types.CLOB :
            case Types.NCLOB :
                // Every long or large-object type, whether binary or character, falls into the
                // single BLOB category.
                outParameterObjectClass = OutParameterObjectClass.BLOB;
                break;
            default:
                throw new SQLException("JDBC Internal Error: Unknown out parameter type " + sqlType, "S1000");
        }
        return outParameterObjectClass;
    }
    
    static void checkRange(Byte typeVar, long input) throws SQLException
    {
        // All three overloads accept inclusive bounds: for a byte, -128 and 127 pass, while -129
        // and 128 raise 22003. Only the static type of the first argument matters; its value is
        // never read.
        if (input < (long) Byte.MIN_VALUE || input > Byte.MAX_VALUE) {
            throw new SQLException("Numeric value out of range", "22003");
        }
    }
    
    static void checkRange(Short typeVar, long input) throws SQLException
    {
        if (input < (long) Short.MIN_VALUE || input > Short.MAX_VALUE) {
            throw new SQLException("Numeric value out of range", "22003");
        }
    }
    
    static void checkRange(Integer typeVar, long input) throws SQLException
    {
        if (input < (long) Integer.MIN_VALUE || input > Integer.MAX_VALUE) {
            throw new SQLException("Numeric value out of range", "22003");
        }
    }
     
    static void verifyNumberType(OutParameterObjectClass outParameterObjectClass) throws SQLException
    {
        // Accepts numeric, string and LOB-id categories. Temporal, binary and LOB categories give
        // 07006, and UNKNOWN gives S1000.
        switch (outParameterObjectClass) {
            case INTEGER :
            case LONG :
            case STRING:
            case FLOAT:
            case DOUBLE :
            case LOBID :
                break;
            case TIMESTAMP:
            case BINARY:
            case BLOB:
            case CLOB:
            case NCLOB:
                throw new SQLException("Restricted data type attribute violation", "07006");
            default:
                throw new SQLException("JDBC Internal Error: Unknown out parameter type " + outParameterObjectClass, "S1000");
        }
    }

    static Object convertToRowIdArray(Object[] stored, int sqlType) throws SQLException
    {
        RowId[] value = null;
        // Only SQL types that map to STRING are accepted (character types, DECIMAL, NUMERIC, TIME
        // and ROWID). Each non-null element's text is wrapped in a RowIdImpl, and null elements
        // stay null.
        OutParameterObjectClass outParameterObjectClass = getOutParameterObjectClass(sqlType);
        switch (outParameterObjectClass) {
            case STRING :
                value = new RowId[stored.length];
                for (int i=0; i<stored.length; i++) {
                    if (stored[i] == null) {
                        continue;
                    } else {
                        value[i] = new RowIdImpl(stored[i].toString());
                    }
                }
                break;
            default:
                throw new SQLException("Restricted data type attribute violation", "07006");
        }
        return value;
    }
}
