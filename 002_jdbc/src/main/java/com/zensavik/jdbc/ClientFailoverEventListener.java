package com.zensavik.jdbc;

/**
 * Interface for a client failover event listener.
 */

public interface ClientFailoverEventListener {

  /**
   * Called once for each failover event delivered to this listener.
   */
  public void notify(ClientFailoverEvent event);

}
