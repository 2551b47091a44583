/*
 * Collects subkeys into one ZensaVikDistributionKeyImpl tied to the data source. build computes
 * the element IDs from every subkey added so far and returns that same key object each time.
 */
package com.zensavik.jdbc;

import java.sql.SQLException;

class ZensaVikDistributionKeyBuilderImpl implements ZensaVikDistributionKeyBuilder
{
  private final ZensaVikDistributionKeyImpl theDistributionKey;
  private final ZensaVikDataSource theParent;

  ZensaVikDistributionKeyBuilderImpl(ZensaVikDataSource theParent)
  {
    this.theParent = theParent;
    this.theDistributionKey = new ZensaVikDistributionKeyImpl(theParent);
  }
  /**
   * Returns this so that subkey calls can be chained.
   */
  public ZensaVikDistributionKeyBuilder subkey(Object obj, int type)
  {
     theDistributionKey.addSubKey(obj, type);
     return this;
  }

  public ZensaVikDistributionKey build() throws SQLException
  {
    theDistributionKey.build();
    return theDistributionKey;
  }
}
