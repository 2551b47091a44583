/*
 * Builds an in-memory view of how the grid distributes data, using two queries on one connection.
 * Each row of SYS.V$DISTRIBUTION_CURRENT becomes an ElementData keyed by element ID, and its ID is
 * also added to the list for its replica set. The DataStore configuration value supplies the
 * database name. The constructor fills everything; after that, the lookup methods only read the
 * two maps to turn element IDs or a replica set ID into "host/port" strings, or to check that
 * several elements share one replica set.
 */
package com.zensavik.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class TTDistributionMap {
  /**
   * Read and written only through the synchronized accessors; the constructor leaves it null.
   */
  private DistributionState theState;

  synchronized String getTheDatabase() {
    return theDatabase;
  }

  /**
   * @param theDatabase the theDatabase to set
   */
  synchronized void setTheDatabase(String theDatabase) {
    this.theDatabase = theDatabase;
  }

  /**
   * One distribution row: the element's replica set, its data space, and the external address and
   * port used to reach it.
   */
  private static class ElementData {
    private short theElementID;
    private short theReplicaSet;
    private short theDataSpace;
    private String theHostExternalAddress;
    private int theServerPort;

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ElementID: ");
      sb.append(theElementID);
      sb.append(" theReplicaSet: ");
      sb.append(theReplicaSet);
      sb.append(" theDataSpace: ");
      sb.append(theDataSpace);
      sb.append(" theHostExternalAddress: ");
      sb.append(theHostExternalAddress);
      sb.append(" theServerPort:");
      sb.append(theServerPort);

      return sb.toString();
    }
  }

  synchronized int getTheKSafety() {
    return theKSafety;
  }

  synchronized DistributionState getTheState() {
    return theState;
  }

  synchronized void setTheState(DistributionState st) {
    theState = st;
  }

  private enum DistributionState {
    CREATED, INITIALIZING, IN_SERVICE, REFRESHING;
  }

  private Map<Short, ElementData> theElementData = new HashMap<Short, ElementData>();

  /**
   * Maps each replica set ID to its element IDs in query row order; a list is created the first
   * time a set ID appears.
   */
  private Map<Short, List<Short>> theReplicaSetMap = new HashMap<Short, List<Short>>();

  /**
   * Number of elements in replica set 1; callers size their element-ID arrays with it.
   */
  private int theKSafety;

  private String theDatabase;

  TTDistributionMap(Connection conn) throws SQLException {
    String sql = "select MAPPEDELEMENTID,DATASPACE,REPSET,HOSTEXTERNALADDRESS,SERVERPORT "
        + "FROM SYS.V$DISTRIBUTION_CURRENT";

    ElementData elem = null;
    Statement stmt = null;

    try {
      stmt = conn.createStatement();
      ResultSet rs = stmt.executeQuery(sql);

      while (rs.next()) {
        elem = new ElementData();
        elem.theElementID = rs.getShort(1);
        elem.theDataSpace = rs.getShort(2);
        elem.theReplicaSet = rs.getShort(3);
        elem.theHostExternalAddress = rs.getString(4);
        elem.theServerPort = rs.getInt(5);

        theElementData.put(elem.theElementID, elem);

        if (theReplicaSetMap.get(elem.theReplicaSet) == null) {
          theReplicaSetMap.put(elem.theReplicaSet, new ArrayList<Short>());
        }
        theReplicaSetMap.get(elem.theReplicaSet).add(elem.theElementID);
        Logger.logln("Replica set: " + elem.theReplicaSet + " size: "
            + theReplicaSetMap.get(elem.theReplicaSet).size());
      }

      rs.close();
      rs = stmt
          .executeQuery("select paramvalue from v$configuration where paramname='DataStore'");
      if (rs.next()) {
        // The database name is the last component of the DataStore path
        String[] st = rs.getString(1).trim()
            .split("[/\\\\]");
        // Example: a DataStore value "/data/grid/sales" splits on slash or backslash into "",
        // "data", "grid", "sales", giving "sales".
        theDatabase = st[st.length - 1];
      }
      rs.close();
      Logger.logln("*TTDistributionMap.constructor Database: " + theDatabase);
      Logger.logln("*TTDistributionMap.constructor K-Safety: "
          + theReplicaSetMap.get((short) 1));

      // Replica set 1 must be among the rows read above; with rows in sets 1, 1, 2 and 2 this
      // gives 2.
      theKSafety = theReplicaSetMap.get((short) 1).size();

    } catch (SQLException ex) {
      throw ex;
    } finally {
      // Closing the statement also closes any result set still open on it; a close failure is
      // dropped so it cannot replace the exception already being thrown.
      try {
        if (stmt != null) {
          stmt.close();
          stmt = null;
        }
      } catch (Exception ignore) {
      }
    }
  }

  String getHostPortForElement(short elementID) {

    for (Iterator<Short> it = theElementData.keySet().iterator(); it.hasNext();) {
      Short el = it.next();
      Logger.logln("+++++ theElementData: " + theElementData.get(el));
    }
    ElementData e = theElementData.get(elementID);
    return e.theHostExternalAddress + "/" + e.theServerPort;
  }

  List<String> getHostPortForElements(short[] elementsIDs) {
    List<String> res = new ArrayList<String>();
    for (short elem : elementsIDs) {
      res.add(getHostPortForElement(elem));
    }
    return res;
  }

  /**
   * rsID must be a known replica set; the strings come back in the order its elements were read.
   */
  List<String> getHostPortForReplicaSet(short rsID) {
    List<Short> elements = theReplicaSetMap.get(rsID);

    short[] e = new short[elements.size()];

    for(int i=0; i<elements.size(); i++) {
      e[i] = elements.get(i);
    }

    return getHostPortForElements(e);
  }

  /**
   * Returns the replica set shared by all given elements, or -1 for an empty array; for elements
   * in sets 2, 2 and 3, the third raises SQLException S1000 naming set 2.
   */
  short getReplicaSetID(short[] elIDs) throws SQLException {
    short ret = -1;

    for (short elID : elIDs) {
      if (ret == -1) {
        ret = theElementData.get(elID).theReplicaSet;
      } else if (ret != theElementData.get(elID).theReplicaSet) {
        throw new SQLException(
            "Not all elements belong to the same replica set: " + ret, "S1000");
      }
    }

    return ret;
  }
}
