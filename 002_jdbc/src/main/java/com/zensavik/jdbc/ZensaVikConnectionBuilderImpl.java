/*
 * Collects a distribution key, element ID or replica set ID plus optional credentials, then turns
 * them into a client connection URL and opens it with DriverManager. build first rejects invalid
 * combinations, then reads the database name and server list from the parent data source's
 * distribution map. It adds the user and password, falling back to the data source's values, then
 * fixed client flags and one numbered entry per server, and logs the URL with the password masked.
 */
package com.zensavik.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;

/**
 * Builder for connecting to distribution scheme or replica set
 */
class ZensaVikConnectionBuilderImpl implements ZensaVikConnectionBuilder {
  private final ZensaVikDataSource theParent;
  private ZensaVikDistributionKey theDistributionKey;
  /**
   * Boxed so that null means unset; build checks these nulls to validate the combination.
   */
  private Short theElementID;
  private Short theReplicaSetID;
  // The password is kept in a char[].
  private String theUser;
  private char[] thePassword;

  public ZensaVikConnectionBuilderImpl(ZensaVikDataSource ds) {
    theParent = ds;
  }

  @Override
  public ZensaVikConnectionBuilder distributionKey(ZensaVikDistributionKey key) {
    theDistributionKey = key;
    return this;
  }

  @Override
  public ZensaVikConnectionBuilder elementID(short elementID) {
    theElementID = elementID;
    return this;
  }

  @Override
  public ZensaVikConnectionBuilder replicaSetID(short replicaSetID) {
    theReplicaSetID = replicaSetID;
    return this;
  }

  @Override
  public Connection build() throws SQLException {
    // Check for bad combinations
    if (theDistributionKey != null) {
      // A distribution key excludes both IDs, and the element and replica set IDs exclude each
      // other; one of the three must be set.
      if (theElementID != null || theReplicaSetID != null) {
        throw new SQLException("Distribution is set; you cannot set element or replica set",
            "S1000");
      }
    } else if (theElementID != null && theReplicaSetID != null) {
      throw new SQLException("You cannot set both element and replica set", "S1000");

    } else if (theElementID == null && theReplicaSetID == null) {
      throw new SQLException("You must set a distribution key, element or replica set", "S1000");
    }

    final StringBuilder sb = new StringBuilder(256);
    // The distribution map supplies both the database name and the host list for the chosen
    // target.
    final TTDistributionMap map = theParent.getGridRoutingAPI().getTheDistributionMap();

    // The prefix
    sb.append("jdbc:zensavik:client:TTC_Server_DSN=");
    sb.append(map.getTheDatabase());
    sb.append(";");

    // The user/password;
    final String user = getTheUser();
    if (user != null) {
      sb.append("uid=");
      sb.append(user);
      sb.append(";");
    }
    final char[] pwd = getThePassword();
    if (pwd != null) {
      sb.append("pwd=");
      sb.append(new String(pwd));
      sb.append(";");
    }
    // Fixed client options follow the credentials in every URL built here.
    sb.append("TTC_REDIRECT=0;TTC_Random_Selection=1;TTC_NoReconnectOnFailover=1;");
    // Now get the actual servers and ports
    List<String> servers;
    // A key maps to all its element IDs, and a single element ID is wrapped in a one-element array
    // for the same lookup.
    if (theDistributionKey != null) {
      servers = map.getHostPortForElements(theDistributionKey.getElementIDs());
    } else if (theReplicaSetID != null) {
      servers = map.getHostPortForReplicaSet(theReplicaSetID);
    } else {
      servers = map.getHostPortForElements(new short[] {theElementID});
    }
    // Now add to the string the servers to use
    int i = 1;
    // Servers are numbered from 1: with servers a and b this appends TTC_Server1=a;TTC_Server2=b;.
    for (String server : servers) {
      sb.append("TTC_Server");
      sb.append(i++);
      sb.append("=");
      sb.append(server);
      sb.append(";");

    }
    // Keep the password out of the log.
    String logString = sb.toString();
    if (pwd != null) {
      // Replaces the exact pwd=...; segment in the logged text only; the unmasked string is still
      // what goes to DriverManager.
      logString = logString.replace("pwd=" + new String(pwd) + ";", "pwd=*****;");
    }
    Logger.logln("*ZensaVikConnectionBuilderImpl.build Connection string: " + logString);
    return DriverManager.getConnection(sb.toString());
  }

  @Override
  public ZensaVikConnectionBuilder user(String user) {
    theUser = user;
    return this;
  }

  @Override
  public ZensaVikConnectionBuilder password(String password) {
    // password must not be null; its characters are stored as a char array.
    thePassword = password.toCharArray();
    return this;
  }

  String getTheUser() {
    if (theUser == null) {
      return theParent.getUser();
    }
    return theUser;
  }

  char[] getThePassword() {
    if (thePassword == null) {
      // Falls back to the data source password, or null when it has none, in which case build adds
      // no pwd entry.
      return theParent.getPassword() == null ? null : theParent.getPassword().toCharArray();
    }
    return thePassword;
  }
}
