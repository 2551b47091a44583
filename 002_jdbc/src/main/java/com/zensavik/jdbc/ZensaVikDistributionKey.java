package com.zensavik.jdbc;

import java.sql.SQLException;

/**
 * The result of routing a built distribution key: its grid element IDs and their replica set.
 */
public interface ZensaVikDistributionKey
{
  /**
   * Return element IDs represented by the given key
   */
  public short[] getElementIDs() throws SQLException;

  /**
   * Return replica set  ID represented by the given key
   */
  public short getReplicaSetID() throws SQLException;
}
