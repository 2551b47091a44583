package com.zensavik.jdbc;

import java.sql.SQLException;

/**
 * ZensaVikDriverBase implements the same functionality for both a ZensaVikDriver
 * and a ZensaVikDataSource.
 */
public class ZensaVikDriverBase extends JdbcOdbcObject
{
  static final String NULL_URL_ERRMSG = "The url cannot be null";

  /** Checks to see if the url is a valid ZensaVik url. */
  protected boolean knownURL(String url) throws SQLException
  {
    // A null URL throws instead of returning false.
    if (null != url)
    {
      if (getProtocol(url).equalsIgnoreCase("jdbc"))
      {
        if (getSubProtocol(url).equalsIgnoreCase("zensavik"))
        {
          // getSubProtocolType defaults to "direct", so "jdbc:zensavik:dsn=x" is accepted.
          // "jdbc:zensavik:foo:x" and "jdbc:zensavik:directory:x" both throw with SQLState 28000.
          if(getSubProtocolType(url).equalsIgnoreCase("direct")
                || getSubProtocolType(url).equalsIgnoreCase("client")){
            return true;
          } else{
            throw new SQLException("Not a valid ZensaVik Connection url(" + url + ")",
                                     "28000");
          }
        }
      }
    } else
    {
      throw new SQLException(NULL_URL_ERRMSG);
    }

    return false;
  }
  
  /** Returns the protocol portion of a url */
  public static String getProtocol(String url)
  {
    // Text before the first colon: "jdbc:zensavik:x" gives "jdbc", and a string without a colon
    // gives "".
    int index = url.indexOf(':');

    return (index >= 0) ? url.substring(0, index) : "";
  }

  /** Returns the sub protocol portion of a url */
  public static String getSubProtocol(String url)
  {
    int start = url.indexOf(':');
    int end = 0;
    if (start >= 0)
    {
      end = url.indexOf(':', start + 1);
      if (end >= 0)
      {
        return url.substring(start + 1, end);
      }
    }

    // Returned when there are fewer than two colons.
    return "";
  }

  /** Returns the sub protocol type portion of a url. Type is either direct or client. */
  public static String getSubProtocolType(String url) 
  {
    // "jdbc:zensavik:client:dsn=x" gives "client". Without a third colon, as in
    // "jdbc:zensavik:dsn=x", the result is "direct".
    String type = "direct";
    int start = url.indexOf(':');
    int next = 0;
    if (start >= 0) 
    {
      next = url.indexOf(':', start + 1);
      if (next >= 0) 
      {
        int end = url.indexOf(':', next+1);
        if (end > 0) 
        {
          type = url.substring(next + 1, end);
          // A segment of six chars or fewer is returned as is: "jdbc:zensavik:dsn=a:x" gives
          // "dsn=a", which knownURL then rejects.
          if (type.length() > "direct".length()) 
          {
            // A longer segment is only a type if it starts with direct or client
            String firstPart = type.substring(0, "direct".length());
            if (!firstPart.equalsIgnoreCase("direct") && !firstPart.equalsIgnoreCase("client")) 
            {
              type = "direct";
            }
          }
        }
      }
    }      
    return type;
  }

  /** Returns the sub name portion of a url */
  public static String getSubName(String url)
  {
    String name = "";

    int start = url.indexOf(':');
    if (start >= 0)
    {
      int next = url.indexOf(':', start + 1);
      if (next >= 0)
      {
        int end = url.indexOf(':', next+1);
        if (end >= 0)
        {
          // Only the segment's length is checked here. "jdbc:zensavik:client:dsn=x" gives "dsn=x",
          // while a segment longer than six chars stays part of the name.
          String type = url.substring(next + 1, end);
          if (type.length() > "direct".length()) 
          {
            // Segment is too long to be a type, so it belongs to the name
            name = url.substring(next + 1);
          }
          else
          {
            name = url.substring(end + 1);
          }
        }
        else
        {
          name = url.substring(next + 1);
        }
      }
    }

    return name;
  }
  
  /** Returns whether url is for a client/server connection or not. */
  public static boolean isCSConnection(String url)
  {
    // Case is ignored, so "CLIENT" also counts.
    if (getSubProtocolType(url).equalsIgnoreCase("client")) 
    {
      return true;
    }
    return false;
  }
  
  public static boolean isDirectConnection(String url)
  {
    if (getSubProtocolType(url).equalsIgnoreCase("direct")) 
    {
      return true;
    }
    return false;
  }
}
