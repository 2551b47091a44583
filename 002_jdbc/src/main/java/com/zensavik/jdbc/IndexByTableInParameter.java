/*
 * Turns an application's array value for a PL/SQL index-table input parameter into one typed Java
 * array plus null flags, then binds it through JdbcOdbc native calls. The constructor stores the
 * handles, parameter data and lengths and runs processInputData at once, so conversion and
 * validation errors surface as SQLException during construction. bindParameter must be called
 * afterwards; it only reads the fields that conversion filled. Primitive arrays are widened or
 * copied, object arrays are checked element by element against the JDBC element type, and
 * theInputDataType records which array and which native setter the bind uses.
 */
package com.zensavik.jdbc;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.TimeZone;

/******************************************************************************
 * This class is used to process input data for calls that have input parameters
 * of type PL/SQL Index Tables. The methods in this class will parse the input
 * data and do appropriate casting and validations.
 * Following is the summary of the methods in this class.
 *     - processInputData:
 *            Examines the data passed by the application to check the
 *            data type of the input data in order to determine the best way
 *            to handle the input. 
 *            Next steps would involve check for array of primitive types and
 *            array of objects
 *     - processPrimitiveArray:
 *            For primitive data types, the following steps are performed:
 *            a. check and retrieve if the input data is a primite array
 *            b. convert the primitive data into appropriate Java data types
 *               that are accepted by ODBC API. (float, double, int are 
 *               directly accepted by ODBC API and no conversion is needed for
 *               these types.
 *            c. convert the primitive data to the PL/SQL data type specified
 *               for the input parameter to the call.
 *     - processObjectArray:
 *            The objects can be a String, BigDecimal, Date, Time, Integer, etc
 *            This method needs to convert/parse the object and types and convr
 *            them into anrray of Java data types.
 *     - convert<Type>:
 *            APIs have the prefix of convert followed by the type that the 
 *            array needs to be converted into. 
 *            For example. convertToLong will convert the contents of the input 
 *            array to a new array that can be used to interface to a PL/SQL
 *            table of type long.
 *     - bindParameter:
 *            Binds the converted array to the statement parameter.
 ******************************************************************************/
class IndexByTableInParameter
{
    /**
     * Selects which converted array bindParameter passes and which setIndexByTable call it makes;
     * BLOB, CLOB and NCLOB are set during conversion but bindParameter throws for them, and
     * UNKNOWN only holds until a conversion runs.
     */
    enum InputDataType
    {
        UNKNOWN, INTEGER, LONG, FLOAT, DOUBLE, BOOLEAN, TIMESTAMP_EXTENDED,
        TIMESTAMP, STRING, BINARY, BLOB, CLOB, NCLOB
    };
    
    private final int theParameterNumber;
    /**
     * The caller's value as given; processInputData tells primitive arrays from Object[] by its
     * runtime class.
     */
    private final Object theInputData;
    /**
     * The input viewed as Object[]; set only on the object path and read by every per-index
     * converter.
     */
    private Object[] theInputObjectArray;
    private final int theMaxLen;
    /**
     * Requested element count; every path binds min(theCurrentLen, array length) elements and
     * keeps that count in theActualLen.
     */
    private final int theCurrentLen;
    /**
     * Not final because BOOLEAN and NULL element types are rewritten to INTEGER during conversion,
     * so the ODBC type and getTheSqlType reflect the int form.
     */
    private int theSqlType;
    /**
     * Per-element length handed to every native setter; convertToString fills it with the longest
     * string when the caller passed 0.
     */
    private int theElemMaxLen;
    private int theActualLen;
    /**
     * One flag per bound element, true meaning SQL NULL; on the primitive path it stays null
     * except for the NULL element type.
     */
    private boolean[] theNullValues;
    /**
     * Holds the byte[] elements themselves, as Object references, for the binary setter.
     */
    private Object[] theByteArray;
    private int[] theIntArray;
    /**
     * Used for BIGINT values and also for packed timestamp data; theInputDataType says which.
     */
    private long[] theLongArray;
    private float[] theFloatArray;
    private double[] theDoubleArray;
    private String[] theStringArray;
    /**
     * Boolean values as 0 or 1 ints, bound through the int setter.
     */
    private int[] theBooleanArray;
    private Timestamp[] theTimestampArray;
    private java.sql.Date[] theDateArray;
    private InputDataType theInputDataType;
    
    /**
     * Native handles and the zone, read only by bindParameter and getMilliSecondsSince1750.
     */
    private final JdbcOdbc theOdbcApi;
    private final long theHstmt;
    private final long theBoundParams;
    private final TimeZone theTimeZone;
    
    IndexByTableInParameter(JdbcOdbc odbcApi, long hstmt, long boundParams, 
           TimeZone timeZone, int parameterNumber, Object inputData, int maxLen, 
           int currentLen, int sqlType, int elemMaxLen) throws SQLException
    {
        theOdbcApi = odbcApi;
        theHstmt = hstmt;
        theBoundParams = boundParams;
        theTimeZone = timeZone;
        theParameterNumber = parameterNumber;
        theInputData = inputData;
        theMaxLen = maxLen;
        theCurrentLen = currentLen;
        theSqlType = sqlType;
        theElemMaxLen = elemMaxLen;
        theInputDataType = InputDataType.UNKNOWN;
        // Conversion runs here, so a successfully constructed instance already holds theActualLen,
        // theInputDataType and the matching array.
        processInputData();
    }
    
    private boolean isPrimitiveArray()
    {
        // Checks the same eight primitive array classes that processPrimitiveArray branches on, so
        // a true result always reaches one of its branches.
        if ( (theInputData instanceof boolean[]) ||
             (theInputData instanceof byte[]) ||
             (theInputData instanceof char[]) ||
             (theInputData instanceof short[]) ||
             (theInputData instanceof int[]) ||
             (theInputData instanceof long[]) ||
             (theInputData instanceof float[]) ||
             (theInputData instanceof double[]))
        {
            return true;
        }
        return false;
    }

    private void processPrimitiveArray() throws SQLException
    {
        // Primitives cannot be null, so no null flags are built here except for the NULL element
        // type further down; each branch truncates to theActualLen.
        if (theInputData instanceof boolean[])
        {
            boolean[] inputData = (boolean[]) theInputData;
            // theActualLen is the smaller of the requested and supplied lengths: currentLen 3 with
            // 5 elements binds 3, currentLen 10 with 4 elements binds 4.
            theActualLen = theCurrentLen < inputData.length ? theCurrentLen : inputData.length;
            theIntArray = new int[theActualLen];
            for (int i = 0; i < theIntArray.length; i++)
            {
                // true becomes 1 and false 0, the same encoding the BOOLEAN checks below accept.
                theIntArray[i] = inputData[i] ? 1 : 0;
            }
            theInputDataType = InputDataType.INTEGER;
        }
        else if (theInputData instanceof byte[])
        {
            byte[] inputData = (byte[])theInputData;
            theActualLen = theCurrentLen < inputData.length ? theCurrentLen : inputData.length;
            theIntArray = new int[theActualLen];
            for (int i = 0; i < theIntArray.length; i++)
            {
                // Widening keeps the sign, so byte -1 becomes int -1.
                theIntArray[i] = inputData[i];
            }
            theInputDataType = InputDataType.INTEGER;
        }
        else if (theInputData instanceof char[])
        {
            char[] inputData = (char[])theInputData;
            theActualLen = theCurrentLen < inputData.length ? theCurrentLen : inputData.length;
            theIntArray = new int[theActualLen];
            for (int i = 0; i < theIntArray.length; i++)
            {
                // A char widens to its unsigned code, so 'A' becomes 65.
                theIntArray[i] = inputData[i];
            }
            theInputDataType = InputDataType.INTEGER;
        }
        else if (theInputData instanceof short[])
        {
            short[] inputData = (short[])theInputData;
            theActualLen = theCurrentLen < inputData.length ? theCurrentLen : inputData.length;
            theIntArray = new int[theActualLen];
            for (int i = 0; i < theIntArray.length; i++)
            {
                theIntArray[i] = inputData[i];
            }
            theInputDataType = InputDataType.INTEGER;
        }
        else if (theInputData instanceof int[])
        {
            // The native binds every element it is given, so the caller's array is cut to the
            // theActualLen elements in use. The long, float and double branches below work the
            // same way.
            theIntArray = (int[])theInputData;
            theActualLen = theCurrentLen < theIntArray.length ? theCurrentLen : theIntArray.length;
            theIntArray = java.util.Arrays.copyOf(theIntArray, theActualLen);
            theInputDataType = InputDataType.INTEGER;
        }
        else if (theInputData instanceof long[])
        {
            theLongArray = (long[])theInputData;
            theActualLen = theCurrentLen < theLongArray.length ? theCurrentLen : theLongArray.length;
            theLongArray = java.util.Arrays.copyOf(theLongArray, theActualLen);
            theInputDataType = InputDataType.LONG;
        }
        else if (theInputData instanceof float[])
        {
            theFloatArray = (float[])theInputData;
            theActualLen = theCurrentLen < theFloatArray.length ? theCurrentLen : theFloatArray.length;
            theFloatArray = java.util.Arrays.copyOf(theFloatArray, theActualLen);
            theInputDataType = InputDataType.FLOAT;
        }
        else if (theInputData instanceof double[])
        {
            theDoubleArray = (double[])theInputData;
            theActualLen = theCurrentLen < theDoubleArray.length ? theCurrentLen : theDoubleArray.length;
            theDoubleArray = java.util.Arrays.copyOf(theDoubleArray, theActualLen);
            theInputDataType = InputDataType.DOUBLE;
        }
        else
        {
            // Not reached through processInputData, because isPrimitiveArray admits only the eight
            // types handled above.
            assert(false);
        }
        // For a BOOLEAN element type each value must be exactly 0 or 1; the matching
        // convertToBoolean overload fills theBooleanArray and the SQL type becomes INTEGER so the
        // values bind as ints. Example: int[]{1, 0, 2} throws at index 2 with value 2.
        if (theSqlType == Types.BOOLEAN)
        {
            // Only these four types can occur here, since every branch above set one of them.
            switch (theInputDataType)
            {
                case INTEGER:
                    convertToBoolean(theIntArray);
                    break;
                case LONG:
                    convertToBoolean(theLongArray);
                    break;
                case FLOAT:
                    convertToBoolean(theFloatArray);
                    break;
                case DOUBLE:
                    convertToBoolean(theDoubleArray);
                    break;
            }
            theInputDataType = InputDataType.BOOLEAN;
            theSqlType = Types.INTEGER;
        }
        else if (theSqlType == Types.NULL)
        {
            /* For a NULL element type every element is bound as a NULL int
             */
            theNullValues = new boolean[theActualLen];
            theIntArray = new int[theActualLen];
            for (int i = 0; i < theNullValues.length; i++) 
            {
                // The zero ints in theIntArray are placeholders; these flags mark every slot as
                // NULL.
                theNullValues[i] = true;
            }
            theInputDataType = InputDataType.INTEGER;
            theSqlType = Types.INTEGER;
        }
        
    }
    
    void processInputData() throws SQLException
    {
        // Anything that is not one of the primitive array types is cast to Object[], so another
        // non-array value fails with ClassCastException and a null input fails with
        // NullPointerException when its length is read.
        if (isPrimitiveArray())
        {
            processPrimitiveArray();
            return;
        }
        processObjectArray();
    }
    
    private void processObjectArray() throws SQLException
    {
        theInputObjectArray = (Object[])theInputData;
        final int tempLen = theInputObjectArray.length;
        // Same truncation rule as the primitive path.
        theActualLen = theCurrentLen < tempLen ? theCurrentLen : tempLen;
        // Converters flag nulls through isNull; convertToString, processByteArray and validateData
        // set no flags and keep nulls in their arrays instead.
        theNullValues = new boolean[theActualLen];
        for (int i = 0; i < theActualLen; i++) 
        {
            theNullValues[i] = false;    
        }
        // The element type alone picks the converter: TINYINT, SMALLINT and INTEGER go to int,
        // REAL and FLOAT to float, the date-time types to convertToDate, and character types,
        // DECIMAL, NUMERIC and ROWID to their string form. Any other type code throws S1C00.
        switch (theSqlType)
        {
            case java.sql.Types.BOOLEAN :
                convertToBoolean();
                break;
            case java.sql.Types.TINYINT :
                convertToInt();
                break;
            case java.sql.Types.SMALLINT :
                convertToInt();
                break;
            case java.sql.Types.INTEGER :
                convertToInt();
                break;
            case java.sql.Types.BIGINT:
                convertToLong();
                break;
            case java.sql.Types.REAL:
                convertToFloat();
                break;
            case java.sql.Types.FLOAT:
                convertToFloat();
                break;
            case java.sql.Types.DOUBLE:
                convertToDouble();
                break;
            case java.sql.Types.TIME:
            case java.sql.Types.DATE:
            case java.sql.Types.TIMESTAMP:
                convertToDate();
                break;
            case java.sql.Types.NCHAR:
                convertToString();
                break;
            case java.sql.Types.NVARCHAR:
                convertToString();
                break;
            case java.sql.Types.LONGVARCHAR:
                // Long and LOB types are only checked against their interface here; their
                // InputDataType values make bindParameter throw later.
                validateData(java.sql.Clob.class);
                theInputDataType = InputDataType.CLOB;
                break;
            case java.sql.Types.BINARY:
                // Each element must be a byte[] or null before processByteArray copies the
                // references.
                validateData(byte[].class);
                processByteArray();
                break;
            case java.sql.Types.VARBINARY:
                validateData(byte[].class);
                processByteArray();
                break;
            case java.sql.Types.LONGVARBINARY:
                validateData(java.sql.Blob.class);
                theInputDataType = InputDataType.BLOB;
                break;
            case java.sql.Types.NULL:
                convertToNull();
                break;
            case java.sql.Types.BLOB:
                validateData(java.sql.Blob.class);
                theInputDataType = InputDataType.BLOB;
                break;
            case java.sql.Types.CLOB:
                validateData(java.sql.Clob.class);
                theInputDataType = InputDataType.CLOB;
                break;
            case java.sql.Types.NCLOB:
                validateData(java.sql.NClob.class);
                theInputDataType = InputDataType.NCLOB;
                break;
            case java.sql.Types.CHAR :
                convertToString();
                break;
            case java.sql.Types.VARCHAR :
                convertToString();
                break;
            case java.sql.Types.DECIMAL :
                convertToString();
                break;
            case java.sql.Types.NUMERIC :
                convertToString();
                break;
            case java.sql.Types.LONGNVARCHAR :
                // Elements are checked against Clob yet tagged NCLOB, so an NClob, which extends
                // Clob, also passes.
                validateData(java.sql.Clob.class);
                theInputDataType = InputDataType.NCLOB;
                break;
            case java.sql.Types.ROWID:
                convertToString();
                break;
            default:
                throw new SQLException("Invalid PL/SQL Index Table element" +
                        " type", "S1C00");
        }
    }
    
    /****************************************************************
     * APIs related to converting or casting to String
     ***************************************************************/
    private void convertToString() throws SQLException
    {
        // Keeps String elements, renders any other non-null object with toString and leaves nulls
        // as null; the string setter takes no flag array.
        theStringArray = new String[theActualLen];
        int maxLen = 0; 
        for (int i = 0; i < theActualLen; i++)
        { 
            if (theInputObjectArray[i] == null)
            {
                theStringArray[i] = null;
            }
            else
            {
                if (theInputObjectArray[i] instanceof String)
                {
                    theStringArray[i] = (String) theInputObjectArray[i];
                }
                else
                {
                    theStringArray[i] = convertToString(i);
                }
                // Tracks the longest rendered string, ignoring nulls: for "ab", null and
                // BigDecimal 12.345 the lengths are 2 and 6, so maxLen ends at 6.
                maxLen = theStringArray[i].length() > maxLen ? 
                        theStringArray[i].length() : maxLen;
            }
        }
        theInputDataType = InputDataType.STRING;
        // A caller-supplied element length wins; only 0 is replaced by the measured maximum, which
        // stays 0 when every element is null or empty.
        theElemMaxLen = theElemMaxLen == 0 ? maxLen : theElemMaxLen;
    }

    
    private String convertToString(int index) throws SQLException{
        
        if (theInputObjectArray[index] == null) 
        {
            return null;
        }
        
        // The text is whatever the element's class produces, so a BigDecimal may come out in
        // exponent form.
        return theInputObjectArray[index].toString();

    }
    
    /****************************************************************
     * APIs related to converting to Binary datatype
     ***************************************************************/
    private void processByteArray() throws SQLException
    {
        // Copies references only, not the byte contents; null elements stay null and no null flags
        // are set.
        theByteArray = new Object[theActualLen];
        for (int i = 0; i < theActualLen; i++)
        {
            theByteArray[i] = theInputObjectArray[i];
        }
        theInputDataType = InputDataType.BINARY;
    }
    
    
    /****************************************************************
     * APIs related to converting/casting to long
     ***************************************************************/
    private void convertToLong() throws SQLException
    {
        // Null elements keep 0 in theLongArray, with their slot marked in theNullValues.
        theLongArray = new long[theActualLen];
        theInputDataType = InputDataType.LONG;
        for (int i = 0; i < theActualLen; i++) 
        {
            if (isNull(i))
            {
                continue;
            }
            theLongArray[i] = convertToLong(i);
        }
    }
    
    private boolean isNull(int index)
    {
        // Besides answering, marks the slot in theNullValues, so the per-index converters are only
        // called with non-null elements.
        if (theInputObjectArray[index] == null)
        {
            theNullValues[index] = true;
            return true;
        }
        return false;
    }
    
    /**
     * This method extracts the type of object from the user's input and does the first level
     * of validation and if failed provides descriptive exception.
     * 
     * @param index index of a row 
     * @return long value
     * @throws SQLException exception due to unmatched data type as specified when configuring the statement 
     */
    
    private long convertToLong(int index) throws SQLException {
        if (theInputObjectArray[index] instanceof Long) {
            return ((Long)theInputObjectArray[index]);
        } else if (theInputObjectArray[index] instanceof Byte) {
            return ((Byte)theInputObjectArray[index]).longValue();
        } else if (theInputObjectArray[index] instanceof Character) {
            return ((Character)theInputObjectArray[index]).charValue();
        } else if (theInputObjectArray[index] instanceof Short) {
            return ((Short)theInputObjectArray[index]).longValue();
        } else if (theInputObjectArray[index] instanceof Integer) {
            return ((Integer)theInputObjectArray[index]).longValue();
        } else if (theInputObjectArray[index] instanceof BigInteger) {
            // Values outside the long range keep only their low 64 bits, as BigInteger.longValue
            // does.
            return ((BigInteger)theInputObjectArray[index]).longValue();
        } else if (theInputObjectArray[index] instanceof String) {
            // An unparsable or out-of-range string throws NumberFormatException rather than
            // SQLException; Double, Float and BigDecimal fall through to the invalid-data
            // exception.
            return Long.parseLong(((String)theInputObjectArray[index]));
        }  
        throw generateInvalidDataException(index);

    }    
  
    
    /****************************************************************
     * APIs related to converting/casting to null
     ***************************************************************/
    private void convertToNull() throws SQLException {
        // Every element is flagged NULL regardless of its value, and the type becomes INTEGER as
        // on the primitive path.
        for (int i = 0; i < theActualLen; i++){
            theNullValues[i] = true;
        }
        theInputDataType = InputDataType.INTEGER;
        theSqlType = Types.INTEGER;
    }
    
    /****************************************************************
     * APIs related to converting/casting to int
     ***************************************************************/
    private void convertToInt() throws SQLException
    {
        // Same null handling as convertToLong; Long, BigInteger and floating values are rejected
        // rather than narrowed.
        theIntArray = new int[theActualLen];
        theInputDataType = InputDataType.INTEGER;
        for (int i = 0; i < theActualLen; i++) 
        {
            if (isNull(i))
            {
                continue;
            }
            theIntArray[i] = convertToInt(i);
        }
    }
    
    private int convertToInt(int index) throws SQLException {
        if (theInputObjectArray[index] instanceof Integer) {
            return (Integer)theInputObjectArray[index];
        } else if (theInputObjectArray[index] instanceof Byte) {
            return ((Byte)theInputObjectArray[index]).intValue();
        } else if (theInputObjectArray[index] instanceof Character) {
            return ((Character)theInputObjectArray[index]).charValue();
        } else if (theInputObjectArray[index] instanceof Short) {
            return ((Short)theInputObjectArray[index]).intValue();
        }  else if (theInputObjectArray[index] instanceof String) {
            // Integer.parseInt throws NumberFormatException for text such as "1.5" or values
            // beyond the int range.
            return Integer.parseInt(((String)theInputObjectArray[index]));
        }  else {
            throw generateInvalidDataException(index);
        }
        
    }
    

    /****************************************************************
     * APIs related to converting/casting to float
     ***************************************************************/        
    
    private float convertToFloat(int index) throws SQLException {
        if (theInputObjectArray[index] instanceof Float) {
            return (Float)theInputObjectArray[index];
        } else if (theInputObjectArray[index] instanceof String) {
            // A string that is not a number throws NumberFormatException from the Float
            // constructor.
            return new Float(((String)theInputObjectArray[index]));
        } else if (theInputObjectArray[index] instanceof BigDecimal){
            return ((BigDecimal)theInputObjectArray[index]).floatValue();
        } else if (theInputObjectArray[index] instanceof BigInteger){
            return ((BigInteger)theInputObjectArray[index]).floatValue();
        } else if ((theInputObjectArray[index] instanceof Long) ||
                   (theInputObjectArray[index] instanceof Integer) ||
                   (theInputObjectArray[index] instanceof Short) ||
                   (theInputObjectArray[index] instanceof Byte)) {
             // Whole-number boxes go through their decimal text, so a Long of 16777217 rounds to
             // the nearest float, 16777216.
             return new Float(theInputObjectArray[index].toString());
        }
        else
        {
            throw generateInvalidDataException(index);
        }
        
        
    }
    
    private void convertToFloat() throws SQLException {

        theInputDataType = InputDataType.FLOAT;
        // Nulls keep 0.0 with their flag set; every other element goes through
        // convertToFloat(int).
        theFloatArray = new float[theActualLen];
        for (int i = 0; i < theActualLen; i++) {
            if (isNull(i)) {
                continue;
            }
            theFloatArray[i] = convertToFloat(i);
        }
    }
    
    /****************************************************************
     * APIs related to converting/casting to double
     ***************************************************************/
 
    private double convertToDouble(int index) throws SQLException {
        if (theInputObjectArray[index] instanceof Double) {
            return (Double)theInputObjectArray[index];
        } else if (theInputObjectArray[index] instanceof Float) {
            // Float widens exactly to double, while the float path rejects Double outright.
            return ((Float)theInputObjectArray[index]).doubleValue();
        } else if (theInputObjectArray[index] instanceof String) {
            return new Double(((String)theInputObjectArray[index]));
        } else if (theInputObjectArray[index] instanceof BigDecimal){
            return ((BigDecimal)theInputObjectArray[index]).doubleValue();
        } else if (theInputObjectArray[index] instanceof BigInteger){
            return ((BigInteger)theInputObjectArray[index]).doubleValue();
        } else if ((theInputObjectArray[index] instanceof Long) ||
                   (theInputObjectArray[index] instanceof Integer) ||
                   (theInputObjectArray[index] instanceof Short) ||
                   (theInputObjectArray[index] instanceof Byte)) {
             // Long values above 2^53 lose low digits when parsed as a double.
             return new Double(theInputObjectArray[index].toString());
        }
        else
        {
            throw generateInvalidDataException(index);
        }
    }
        
    private void convertToDouble() throws SQLException {
        theDoubleArray = new double[theActualLen];
        theInputDataType = InputDataType.DOUBLE;
        for (int i = 0; i < theActualLen; i++) {
            if (isNull(i)) {
                continue;
            }
            theDoubleArray[i] = convertToDouble(i);
        }
    }
    
    private void convertToDate() throws SQLException{
        // processedTypes[0] records that a Time, Date or Timestamp was seen and processedTypes[1]
        // that a String was; one kind alone is allowed, both throw S1C00.
        boolean[] processedTypes = new boolean[2];
        for (int i = 0; i < theActualLen; i++) 
        {
            // The check runs before each element and once more after the last one. Date-time
            // objects and Strings count as the two kinds.
            if (processedTypes[0] && processedTypes[1])
            {
                throw new SQLException("Driver not capable", "S1C00");
            }
            // isNull flags the slot here, so the later pass and convertToString find the flags
            // already set.
            if (isNull(i))
            {
                continue;
            }
            if ((theInputObjectArray[i] instanceof Time) ||
                (theInputObjectArray[i] instanceof java.sql.Date) ||
                (theInputObjectArray[i] instanceof Timestamp))
            {
                processedTypes[0] = true;
            }
            else if (theInputObjectArray[i] instanceof String)
            {
                processedTypes[1] = true;
            }
            else
            {
                // Any other class, such as a java.util.Date that is not a java.sql.Date, is
                // rejected with 07006.
                throw generateInvalidDataException(i);
            }
        }
        if (processedTypes[0] && processedTypes[1])
        {
            throw new SQLException("Driver not capable", "S1C00");
        }
        // All non-null elements are strings here, so they bind as text with the length measured by
        // convertToString.
        if (processedTypes[1])
        {
            convertToString();
            theInputDataType = InputDataType.STRING;
            return;
        }
        Timestamp[] tempTimestampArray = new Timestamp[theActualLen];
        theTimestampArray = new Timestamp[theActualLen];
        // Sized for seven slots per element, the widest layout below; the extended layout uses
        // only two.
        theLongArray = new long[theActualLen * 7];
        theInputDataType = InputDataType.TIMESTAMP;
        boolean inRange = true;
        for (int i = 0; i < theActualLen; i++)
        {
            if (isNull(i)) 
            {
                continue;
            }
            // Time and Date are rebuilt from their epoch milliseconds, so a Date keeps whatever
            // time of day its milliseconds carry.
            if (theInputObjectArray[i] instanceof Time)
            {
                Time tempTime = 
                    (Time)theInputObjectArray[i];
                tempTimestampArray[i] = new Timestamp(tempTime.getTime());
            }
            else if (theInputObjectArray[i] instanceof java.sql.Date)
            {
                java.sql.Date tempDate = 
                    (java.sql.Date)theInputObjectArray[i];
                tempTimestampArray[i] = new Timestamp(tempDate.getTime());
            }
            else
            {
                tempTimestampArray[i] = 
                    (Timestamp)theInputObjectArray[i];
            }
            // One value before the base is enough to switch the whole column to the struct layout;
            // the check stops once inRange is false.
            if (inRange && getMilliSecondsSince1750(tempTimestampArray[i]) < 0)
            {
                inRange = false;
            }
        }
        
        // counter advances only for non-null elements, so entries are packed: for [t0, null, t2]
        // t0 fills the first slots and t2 the next ones, and the tail of theLongArray stays 0.
        int counter = 0;
        if (!inRange)
        {
        /*
         * At least one value lies before the 1750 base, so every value is
         * passed as a timestamp struct of seven fields
         */
            for (int i = 0; i < theActualLen; i++)
            {
                if (tempTimestampArray[i] != null)
                {
                    // convertToTimestampStruct receives the epoch milliseconds and nanos, and each
                    // int it returns is appended in order.
                    int[] theTempTimeStampArray =
                    JdbcOdbcPreparedStatement.convertToTimestampStruct(
                        tempTimestampArray[i].getTime(),
                        tempTimestampArray[i].getNanos(), true, null);
                    for (int j : theTempTimeStampArray)
                    {
                        theLongArray[counter++] = j;
                    }
                }
            }
        }
        else
        {
        /*
         * All values lie after the 1750 base: store seconds since the base
         * followed by the nanoseconds of each value
         */
            theInputDataType = InputDataType.TIMESTAMP_EXTENDED;
            for (int i = 0; i < theActualLen; i++)
            {
                if (tempTimestampArray[i] != null)
                {
                    // Integer division drops the sub-second milliseconds, which getNanos carries
                    // in full: for a Timestamp at .5 s the pair holds the whole seconds and
                    // 500000000.
                    theLongArray[counter++] = getMilliSecondsSince1750(
                                        tempTimestampArray[i]) / 1000l;
                    theLongArray[counter++] = tempTimestampArray[i].getNanos();
                }

            }
        }
    }
    private void convertToBoolean() throws SQLException {
        // Maps each non-null element through convertToBoolean(int) into 0 or 1, then switches the
        // bind to INTEGER as the primitive path does.
        theBooleanArray = new int[theActualLen];
        for (int i = 0; i < theActualLen; i++) 
        {
            if (isNull(i))
            {
                continue;
            }              
            theBooleanArray[i] = convertToBoolean(i);
        }
        theInputDataType = InputDataType.BOOLEAN;
        theSqlType = Types.INTEGER;
    }
    
    private void convertToBoolean(int[] value) throws SQLException {

        // Re-applies the length rule to an already truncated array, so theActualLen is unchanged;
        // any value other than 0 or 1 throws 07006 naming its index and value.
        theActualLen = theCurrentLen < value.length ? theCurrentLen : 
            value.length;
        theBooleanArray = new int[theActualLen];
        for (int i = 0; i < theBooleanArray.length; i++) 
        {
            if (value[i] ==0 || value[i] ==1)
            {
                theBooleanArray[i] = value[i];
            }
            else
            {
                throw generateInvalidDataException(i, "" + value[i]);
            }              
        }
    }
    
    private void convertToBoolean(long[] value) throws SQLException {
        theActualLen = theCurrentLen < value.length ? theCurrentLen : 
            value.length;
        theBooleanArray = new int[theActualLen];
        for (int i = 0; i < theBooleanArray.length; i++) 
        {
            if (value[i] ==0 || value[i] ==1)
            {
                // The cast to int happens only after the value is known to be 0 or 1.
                theBooleanArray[i] = (int)value[i];
            }
            else
            {
                throw generateInvalidDataException(i, "" + value[i]);
            }         
                   
        }
    }
    
    private void convertToBoolean(float[] value) throws SQLException {
        theActualLen = theCurrentLen < value.length ? theCurrentLen : 
            value.length;
        theBooleanArray = new int[theActualLen];
        for (int i = 0; i < theBooleanArray.length; i++) 
        {
            // Compares exactly, so 0.5 throws, while -0.0 equals 0.0 and casts to 0.
            if (value[i] ==0.0 || value[i] ==1.0)
            {
                theBooleanArray[i] = (int)value[i];
            }
            else
            {
                throw generateInvalidDataException(i, "" + value[i]);
            }                
        }
    }    
    
    private void convertToBoolean(double[] value) throws SQLException {
        theActualLen = theCurrentLen < value.length ? theCurrentLen : 
            value.length;
        theBooleanArray = new int[theActualLen];
        for (int i = 0; i < theBooleanArray.length; i++) 
        {
            // Same exact 0.0 or 1.0 test for doubles.
            if (value[i] ==0.0 || value[i] ==1.0)
            {
                theBooleanArray[i] = (int)value[i];
            }
            else
            {
                throw generateInvalidDataException(i, "" + value[i]);
            }                
        }
    }
    
    private int convertToBoolean(int i) throws SQLException {
        Double tempBoolean = null;
        // Booleans map directly; any other object is parsed from its text as a double and must
        // equal 0 or 1, so "1", "1.0" and Integer 1 all give 1, while "yes" throws 22005 and
        // Integer 2 throws 07006.
        if (theInputObjectArray[i] instanceof Boolean)
        {
            return ((Boolean) theInputObjectArray[i]).booleanValue() ? 1 : 0;
        }
        
        try {
            tempBoolean = Double.parseDouble(
                theInputObjectArray[i].toString());
        } catch(NumberFormatException e) {
            throw new SQLException("Error in assignment", "22005");
        }
        // tempBoolean is unboxed for these comparisons.
        if (tempBoolean == 0) {
            return 0;
        } else if (tempBoolean == 1) {
            return 1;
        } else {
            throw generateInvalidDataException(i);
        }
    }

    /****************************************************************
     * Common validation APIs
     ***************************************************************/
    private void validateData(Class<?> clazz) throws SQLException
    {
        // Accepts null and any instance of clazz or its subtypes; the first mismatching element
        // throws 07006 naming its index, such as a String in a BLOB column.
        for (int i = 0; i < theActualLen; i++)
        {
            if ((theInputObjectArray[i] != null) &&
                (!clazz.isInstance(theInputObjectArray[i])))
            {
                throw generateInvalidDataException(i);
            }
        }
    }
    
    private SQLException generateInvalidDataException(int index)
    {
        // Reads the element's class name, so it must only be called for a non-null element, and
        // every caller checks for null first. The message shows theSqlType as its numeric
        // java.sql.Types code.
        return new SQLException("Restricted data type attribute violation" +
           ", index: " + index +
           " input type: " + theInputObjectArray[index].getClass().getName() + 
           " incompatible with " + theSqlType, "07006");
    }
    
    private SQLException generateInvalidDataException(int index, String value)
    {
        // For primitive values, which have no object to name, the rejected value is passed in as
        // text.
        return new SQLException("Restricted data type attribute violation" +
                ", index: " + index +
                " input value: " + value + 
                " incompatible with " + theSqlType, "07006");
    }
    
    final int getTheMaxLen()
    {
        // Returned as stored; conversion never changes it.
        return theMaxLen;
    }
    
    final int getTheSqlType()
    {
        // Returns the type after conversion, so BOOLEAN and NULL element types report INTEGER.
        return theSqlType;
    }
    
    final int getTheElemMaxLen()
    {
        // May hold the measured string maximum rather than the caller's value.
        return theElemMaxLen;
    }
    
    final int getTheActualLen()
    {
        // The bound element count, min(theCurrentLen, input length).
        return theActualLen;
    }
    
    /****************************************************************
     * Bind handler
     ***************************************************************/
    
    void bindParameter() throws SQLException
    {
        // Passed unchanged to every setter, holding two zero bytes.
        byte[] decimalDigits = new byte[2];
        // Uses theSqlType after conversion, so a BOOLEAN column maps as INTEGER.
        int odbcSqlType = OdbcDef.jdbcTypeToOdbc(theSqlType);
        switch (theInputDataType)
        {
            case INTEGER :
                theOdbcApi.setIndexByTableInt(theHstmt, theBoundParams, 
                                 theIntArray, theNullValues, odbcSqlType, 
                                 decimalDigits, theParameterNumber, theElemMaxLen);
                break;
            case LONG :
                theOdbcApi.setIndexByTableLong(theHstmt, theBoundParams, 
                                 theLongArray, theNullValues, odbcSqlType, 
                                 decimalDigits, theParameterNumber, 
                                 theElemMaxLen);
                break;
            case FLOAT :
                theOdbcApi.setIndexByTableFloat(theHstmt, theBoundParams, 
                                 theFloatArray, theNullValues, odbcSqlType, 
                                 decimalDigits, theParameterNumber, 
                                 theElemMaxLen);
                break;
            case DOUBLE :
                theOdbcApi.setIndexByTableDouble(theHstmt, theBoundParams, 
                                 theDoubleArray, theNullValues, odbcSqlType, 
                                 decimalDigits, theParameterNumber, 
                                 theElemMaxLen);
                break;
            case BOOLEAN :
                // Booleans go through the int setter, with theBooleanArray in place of
                // theIntArray.
                theOdbcApi.setIndexByTableInt(theHstmt, theBoundParams, 
                                 theBooleanArray, theNullValues, odbcSqlType, 
                                 decimalDigits, theParameterNumber, 
                                 theElemMaxLen);
                break;
            // Both timestamp cases pass theLongArray; the boolean argument tells the setter which
            // packing convertToDate used, false for seven-field structs and true for seconds and
            // nanos pairs.
            case TIMESTAMP :
                theOdbcApi.setIndexByTableTimestamp(theHstmt, theBoundParams, 
                                 theLongArray, theNullValues, odbcSqlType, false, 
                                 decimalDigits, theParameterNumber, 
                                 theElemMaxLen);
                break;
            case TIMESTAMP_EXTENDED :
                theOdbcApi.setIndexByTableTimestamp(theHstmt, theBoundParams, 
                                 theLongArray, theNullValues, odbcSqlType, true, 
                                 decimalDigits, theParameterNumber, 
                                 theElemMaxLen);
                break;
            // Strings and byte arrays carry NULL as null references, so these setters get no flag
            // array.
            case STRING :
                theOdbcApi.setIndexByTableString(theHstmt, theBoundParams, 
                                 theStringArray, odbcSqlType, 
                                 decimalDigits, theParameterNumber, 
                                 theElemMaxLen);
                break;
            case BINARY :
                theOdbcApi.setIndexByTableBytes(theHstmt, theBoundParams, 
                                 theByteArray, odbcSqlType, decimalDigits, 
                                 theParameterNumber, theElemMaxLen);
                break;
            // Element types that passed validation as LOBs are rejected here with S1C00.
            case BLOB:
            case CLOB:
            case NCLOB:
            default:
                throw new SQLException("Invalid PL/SQL Index Table element " +
                                       "type", "S1C00");
        }
    }

    
    /**
     * Returns the milliseconds of the timestamp, shifted by the offset of the
     * time zone, counted from the 1750 base used by the driver.
     * @param tempTimestamp the timestamp to convert
     * @return milliseconds since the 1750 base
     */
    
    private long getMilliSecondsSince1750(Timestamp tempTimestamp)
    {
        long beginTimeForDateTypes = 
            JdbcOdbcPreparedStatement.adjustMilliSecondsInTimestamp(
                tempTimestamp.getTime());
                // The zone offset is looked up at the adjusted instant and added, so the count
                // follows local wall-clock time.
                beginTimeForDateTypes += 
                                theTimeZone.getOffset(beginTimeForDateTypes);
                // The constant moves the origin from the Unix epoch to the driver's base, so any
                // instant earlier than that base comes out negative, which convertToDate tests.
                beginTimeForDateTypes += 6847804800000L;
        return beginTimeForDateTypes;

    }

    private void bindTimestamp() throws SQLException
    {

    }
}
