/*
 * Fluent contract: subkey calls add typed key parts, and build produces the key.
 */
package com.zensavik.jdbc;

import java.sql.SQLException;

public interface ZensaVikDistributionKeyBuilder
{
  public ZensaVikDistributionKeyBuilder subkey(Object obj, int type);
  public ZensaVikDistributionKey build() throws SQLException;
}
