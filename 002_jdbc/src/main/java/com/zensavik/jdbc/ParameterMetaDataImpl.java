package com.zensavik.jdbc;

import java.sql.ParameterMetaData;
import java.sql.SQLException;

/**
 * Metadata is read once in the constructor; the accessors only index the cached entries.
 */
public class ParameterMetaDataImpl implements ParameterMetaData
{
    private final long myHstmt;
    private final JdbcOdbc myOdbcApi;
    private static class ParameterInfo
    {
        public int  myMode;
        public int  myType;
        public int  myPrecision;
        public int  myScale;
        public int  myNullability;
        public boolean  mySignedFlag;
        public String   myClassName;
        public String   myTypeName;
    }

    /**
     * One entry per parameter, at index param-1. A param of 0 or above the count throws
     * ArrayIndexOutOfBoundsException.
     */
    ParameterInfo[] myParameterInfo;
    int myParameterCount;

    public ParameterMetaDataImpl(long a_hstmt, JdbcOdbc a_odbcApi) throws SQLException
    {
        myHstmt = a_hstmt;
        myOdbcApi = a_odbcApi;
        // A count of zero gives empty arrays and skips the loop.
        myParameterCount = myOdbcApi.SQLNumParams(myHstmt);
        myParameterInfo =  new ParameterInfo[myParameterCount];
        // modes is one longer and read from index 1, while the other arrays are 0-based. This is
        // why j runs one ahead of i.
        short[] modes = new short[myParameterCount+1];
        short[] dataTypes = new short[myParameterCount];
        long[] precisions = new long[myParameterCount];
        short[] scales = new short[myParameterCount];
        short[] nullable = new short[myParameterCount];

        // Fills all five arrays in one call. A nonzero code is handed to standardError.
        byte rc = (byte)a_odbcApi.getParameterMetadata(a_hstmt, modes, dataTypes, precisions, scales, nullable);
        if (rc != 0)
        {
            a_odbcApi.standardError( rc, 0L, 0L, a_hstmt);
        }

        // modes are 1-based
        for (int i=0, j=1; i<myParameterCount; i++,j++)
        {
            myParameterInfo[i] = new ParameterInfo();

            myParameterInfo[i].myMode = (modes[j] == OdbcConstants.SQL_PARAM_INPUT) ? ParameterMetaData.parameterModeIn :
                                        (modes[j] == OdbcConstants.SQL_PARAM_OUTPUT) ? ParameterMetaData.parameterModeOut :
                                        (modes[j] == OdbcConstants.SQL_PARAM_INPUT_OUTPUT) ? ParameterMetaData.parameterModeInOut :
                                        ParameterMetaData.parameterModeUnknown;
            // Unmapped ODBC codes pass through as the JDBC type.
            myParameterInfo[i].myType = OdbcDef.odbcTypeToJdbc(dataTypes[i]);
            // The cast truncates precisions above Integer.MAX_VALUE.
            myParameterInfo[i].myPrecision = (int)precisions[i];
            myParameterInfo[i].myScale = scales[i];
            myParameterInfo[i].myNullability = nullable[i];
            myParameterInfo[i].mySignedFlag = OdbcDef.isOdbcTypeSigned(dataTypes[i]);
            // Names are looked up from the mapped JDBC type, so a type that getParameterType does
            // not list makes the constructor throw SQLException.
            myParameterInfo[i].myTypeName = OdbcDef.getParameterType(myParameterInfo[i].myType);
            myParameterInfo[i].myClassName = OdbcDef.getParameterClassName(myParameterInfo[i].myType);
        }
    }

    /**
    * @return the number of parameters in the PreparedStatement object.
    */
    public int getParameterCount()
    throws SQLException
    {
        return( myParameterCount );
    }

    /**
    * Provide information on the type of parameter.
    * @param param - the first parameter is 1, the second is 2, ...
    * 
    * @return parameterModeIn, parameterModeInOut, parameterModeOut or parameterModeUnknown
    */
    public int getParameterMode(int param)
    throws SQLException
    {
        // TODO: check the range of param
        return( myParameterInfo[param-1].myMode );
    }

    /**
    * Get the SQL type of a parameter.
    */
    public int getParameterType(int param)
    throws SQLException
    {
        // TODO: check the range of param
        return( myParameterInfo[param-1].myType );
    }

    /**
    * Get the Java type name of a parameter.
    */
    public String getParameterTypeName(int param)
    throws SQLException
    {
        // TODO: check the range of param
        return( myParameterInfo[param-1].myTypeName );
    }

    /**
    * Get the precision of a parameter.
    */
    public int getPrecision(int param)
    throws SQLException
    {
        // TODO: check the range of param
        return( myParameterInfo[param-1].myPrecision );
    }

    /**
    * Get the scale of a parameter.
    */
    public int getScale(int param)
    throws SQLException
    {
        // TODO: check the range of param
        return( myParameterInfo[param-1].myScale );
    }

    /**
    * Is null allowed for this parameter.
    */
    public int isNullable(int param)
    throws SQLException
    {
        // TODO: check the range of param
        return( myParameterInfo[param-1].myNullability );
    }

    /**
    * Is signed parameter.
    */
    public boolean isSigned(int param)
    throws SQLException
    {
        // TODO: check the range of param
        return( myParameterInfo[param-1].mySignedFlag );
    }

    /**
    * Get the Java class name of a parameter.
    */
    public String getParameterClassName(int param) throws SQLException
    {
        // TODO: check the range of param
        return( myParameterInfo[param-1].myClassName );
    }

    /*
     * @see java.sql.Wrapper#isWrapperFor(java.lang.Class)
     */

    public boolean isWrapperFor(Class<?> cls) throws SQLException
    {
        // Always false, consistent with unwrap always throwing.
        return  false;
    }

    /*
     * @see java.sql.Wrapper#unwrap(java.lang.Class)
     */

    public <T> T unwrap( Class<T> cls) throws SQLException
    {
        // Throws for every class, with SQLState IM001.
        throw new SQLException("Driver does not support this function", "IM001");
    }
}
