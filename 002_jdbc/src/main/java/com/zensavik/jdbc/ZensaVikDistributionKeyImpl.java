/*
 * Turns a list of typed subkey values into grid element IDs by binding them to a native
 * distribution object obtained from the data source's routing API. addSubKey only records a value
 * and its JDBC type. build then makes two passes: the first converts each value and fills parallel
 * type, size and value arrays, and the second creates the distribution object and binds each value
 * by a 1-based key number. The element IDs read back mark the key as built, which getElementIDs
 * and getReplicaSetID both require.
 */
package com.zensavik.jdbc;

import java.nio.charset.Charset;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

class ZensaVikDistributionKeyImpl implements ZensaVikDistributionKey
{
  private static class SubKey
  {
    private Object theValue;
    private int theType;
  }
  private List<SubKey> theSubKeys = new ArrayList<SubKey>();
  private final ZensaVikDataSource theParent;
  private TTGridRoutingAPI theGridRoutingAPI;
  private short[] theElementIDs; 
  /**
   * Read once when the class loads, and true only when the system property is set to "true",
   * ignoring case. It decides whether CHAR and VARCHAR values are passed as Strings or as UTF-8
   * bytes.
   */
  private static final Boolean TRANSLATE_TO_ZENSAVIK8 = Boolean.getBoolean(
      "com.zensavik.jdbc.internal.translate.to.zensavik8");

  ZensaVikDistributionKeyImpl(ZensaVikDataSource theParent)
  {
    this.theParent = theParent;
  }

  /**
   * Nothing is checked here, so an unsupported type or a value of the wrong class only fails
   * later, in build.
   */
  void addSubKey(Object obj, int type)
  {
    SubKey subKey = new SubKey();
    subKey.theType = type;
    subKey.theValue = obj;
    theSubKeys.add(subKey);
  }

  void build() throws SQLException
  {
    if (Logger.isTracingOn())
    {
      Logger.logln("*ZensaVikDistributionKeyImp.build Building the keys");
    }

    // Cleared first so that a build which throws leaves the key unbuilt, and the getters then
    // reject it.
    theElementIDs = null;
    theGridRoutingAPI = theParent.getGridRoutingAPI();
    // Parallel arrays indexed by subkey position; precisions and digits stay zero for every type.
    short[] cTypes = new short[theSubKeys.size()];
    short[] types = new short[theSubKeys.size()];
    long[] precisions = new long[theSubKeys.size()];
    short[] digits = new short[theSubKeys.size()];
    long[] sizes = new long[theSubKeys.size()];
    // Each switch case adds exactly one entry, so values.get(i) lines up with theSubKeys.get(i) in
    // the second pass.
    List values = new ArrayList();
    

    for (int i = 0; i < theSubKeys.size(); i++)
    {
      SubKey subKey = theSubKeys.get(i);
      types[i] = (short)OdbcDef.jdbcTypeToOdbc(subKey.theType);
      precisions[i]= 0L; 
      digits[i]= 0;
      sizes[i] = 0;

      switch(subKey.theType)
      {
        case Types.NCHAR:
        case Types.NVARCHAR:
          if (subKey.theValue == null)
          {
            values.add(subKey.theValue);
          } else
          {
            values.add(subKey.theValue);
            // The size counts two bytes per UTF-16 char unit, so "abc" gives 6.
            sizes[i] = ((String)subKey.theValue).length()*2;
          }
          cTypes[i] = OdbcConstants.SQL_C_WCHAR;
          break;
          
         case Types.SMALLINT :
          if (subKey.theValue == null)
          {
            values.add(subKey.theValue);
          } else
          {
            // Only a Byte or a Short is accepted. An Integer such as 5 throws SQLState 07006 even
            // though it would fit.
            values.add(convertToShort(subKey.theValue));
          }
          cTypes[i] = OdbcConstants.SQL_C_SSHORT;
          sizes[i] = 2;
          break;
          
        case Types.INTEGER:
          if (subKey.theValue == null)
          {
            values.add(subKey.theValue);
          } else
          {
            values.add(convertToInt(subKey.theValue));
          }
          cTypes[i] = OdbcConstants.SQL_C_SLONG;
          sizes[i] = 4;
          break;
          
        case Types.TINYINT:
          if (subKey.theValue == null)
          {
            values.add(subKey.theValue);
          } else
          {
            // Stored as a Short here and narrowed to a byte when it is bound.
            values.add(convertToShort(subKey.theValue));
          }
          cTypes[i] = OdbcConstants.SQL_C_TINYINT;
          sizes[i] = 1;
          break;
          
        case Types.BIGINT:
          if (subKey.theValue == null)
          {
            values.add(subKey.theValue);
          } else
          {
            values.add(convertToLong(subKey.theValue));
          }
          cTypes[i] = OdbcConstants.SQL_C_SBIGINT;
          sizes[i] = 8;
          break;

        case Types.CHAR:
        case Types.VARCHAR:
          if (subKey.theValue == null)
          {
            values.add(subKey.theValue);
          } else
          {
            if(TRANSLATE_TO_ZENSAVIK8){
              values.add(subKey.theValue);
              sizes[i] = ((String)subKey.theValue).length();
            } else {
              // The size is the UTF-8 byte count, not the char count, so "é" gives 2 bytes from 1
              // char.
              byte[] theBytes = ((String)subKey.theValue).getBytes(Charset.forName("UTF-8"));
              values.add(theBytes);
              sizes[i] = theBytes.length;
            }
          }
          cTypes[i] = Types.CHAR;
          break;

        case Types.DECIMAL:
        case Types.NUMERIC:
          if (subKey.theValue == null)
          {
            values.add(subKey.theValue);
          } else
          {
            // Passed as text: a BigDecimal 12.50 becomes "12.50" with size 5, and the SQL type is
            // forced to DECIMAL for both DECIMAL and NUMERIC.
            String value = subKey.theValue.toString();
            values.add(value);
            sizes[i] = value.length();
          }
          types[i] = (short)Types.DECIMAL;
          cTypes[i] = Types.CHAR;
          break;
          
        default:
          // Thrown before any distribution object exists, so there is nothing to free.
          throw new SQLFeatureNotSupportedException("Unsuppored subkey type:"+subKey.theType);
      }
    }
    
    // Zero means no object was created, which the finally block checks before freeing.
    long theDistributionObject = 0;
    try{
      // Key numbers are 1-based
      short keyNumber = 1;
      theDistributionObject = theGridRoutingAPI.createGridDistributionObject(
                                types, cTypes, precisions, digits, sizes);
      // Subkey i is bound as key number i+1. The loop update advances both counters, so keyNumber
      // stays in step even after the null branch's continue.
      for (int i = 0; i < theSubKeys.size(); ++i, ++keyNumber)
      {
        SubKey subKey = theSubKeys.get(i);
        if (values.get(i) == null)
        {
          theGridRoutingAPI.setDistributionKeyNull(theDistributionObject, keyNumber);
          continue;
        }
        switch(subKey.theType)
        {
          case Types.TINYINT:
            short s = ((Short)values.get(i));
            // A Short of 200 becomes the byte -56, because only the low eight bits are kept.
            byte b = (byte)s; // - Cast to byte is must !!
            theGridRoutingAPI.setDistributionKey(theDistributionObject, keyNumber, b);
            break;
          case Types.SMALLINT:
            theGridRoutingAPI.setDistributionKey(theDistributionObject, keyNumber, 
                (Short)values.get(i));
            break;
          case Types.INTEGER:
            theGridRoutingAPI.setDistributionKey(theDistributionObject, keyNumber, 
                (Integer)values.get(i));
            break;
          case Types.BIGINT:
            theGridRoutingAPI.setDistributionKey(theDistributionObject, keyNumber, 
                (Long)values.get(i));
            break;
          case Types.CHAR:
          case Types.VARCHAR:
            // The trailing boolean is true for CHAR, VARCHAR and DECIMAL text and false for NCHAR
            // and NVARCHAR.
            if(TRANSLATE_TO_ZENSAVIK8){
              theGridRoutingAPI.setDistributionKey(theDistributionObject, keyNumber, 
                  (String)values.get(i), true);
            } else {
              theGridRoutingAPI.setDistributionKey(theDistributionObject, keyNumber, 
                  (byte[])values.get(i));
            }
            break;
          case Types.DECIMAL:
          case Types.NUMERIC:
            theGridRoutingAPI.setDistributionKey(theDistributionObject, keyNumber, 
                (String)values.get(i), true);
            break;
          case Types.NCHAR:
          case Types.NVARCHAR:
            theGridRoutingAPI.setDistributionKey(theDistributionObject, keyNumber, 
                (String)values.get(i), false);
            break;
          default:
            throw new SQLFeatureNotSupportedException("Unsuppored subkey type:"+subKey.theType);
        }
      }
      // Reached only after every subkey is bound; this assignment is what marks the key as built.
      theElementIDs = theGridRoutingAPI.getElementIDs(theDistributionObject);
    }finally{
    // An error while freeing is dropped, so it cannot replace an exception from binding or discard
    // a built result.
    try{
      if(theDistributionObject != 0){
        theGridRoutingAPI.freeDistributionObject(theDistributionObject);
      }
    }catch(SQLException e){
    }
    }
  }

  private short convertToShort(Object obj) throws SQLException
  {
    if(obj instanceof Byte){
      return ((Byte)obj).shortValue();
    }else if(obj instanceof Short){
      return ((Short)obj).shortValue();
    }else{
      throw new SQLException("Restricted data type attribute violation", "07006");
    }
  }

  /**
   * Takes an Integer directly, otherwise a Byte or Short through convertToShort; a Long throws
   * 07006.
   */
  private int convertToInt(Object obj) throws SQLException
  {
    if(obj instanceof Integer){
      return ((Integer)obj).intValue();
    }else{
      return convertToShort(obj);
    }
  }

  /**
   * Takes a Long directly, otherwise falls back to convertToInt, so Byte, Short and Integer are
   * also accepted.
   */
  private long convertToLong(Object obj) throws SQLException
  {
    if(obj instanceof Long){
      return ((Long)obj).longValue();
    }else{
      return convertToInt(obj);
    }
  }

  public short[] getElementIDs() throws SQLException 
  {
    if ( theElementIDs == null )
    {
      throw new SQLException("Distribution key is not yet built, invalid state", "S1000");
    }
    // Returns the internal array itself, not a copy.
    return theElementIDs;
  }
  
  public short getReplicaSetID() throws SQLException 
  {
    if ( theElementIDs == null )
    {
      throw new SQLException("Distribution key is not yet built, invalid state", "S1000");
    }

    // Uses the routing API captured by the last build rather than fetching one again from the data
    // source.
    return theGridRoutingAPI.getTheDistributionMap().getReplicaSetID(theElementIDs);
  }
}
