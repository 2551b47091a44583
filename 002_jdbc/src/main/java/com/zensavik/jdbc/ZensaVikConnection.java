package com.zensavik.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * This Interface contains ZensaVik JDBC Extensions
 * to the standard JDBC 2.0.
 *
 * We presume that setXXXX method are inherited by the
 * the Statement when invoked on the connection
 * 
 */
public interface ZensaVikConnection extends Connection
{

    /**
     * The method <code> setTtPrefetchClose(boolean prefetchClose) </code>
     * is for control closing the cursor when it hits the end of
     * fetching rows with prefetch.  
     * @param prefetchClose
     * @exception SQLException
     */
    public void setTtPrefetchClose  (boolean prefetchClose) throws SQLException;



    /**
     * The method <code> getTtPrefetchClose() </code>
     * Retrieves the state of the RSID prefetch close option.
     * @exception SQLException
     */
    public boolean getTtPrefetchClose  () throws SQLException;



    /**
     * Sets the ZensaVik extended JDBC driver prefetch count.  
     * ZensaVik uses the prefetch count to determine how many rows to
     * return in the first hit to the database.
     * This prefetch count is inherited by all the statements created off
     * this connection.
     *
     * @param prefetchCount number of rows
     * @exception SQLException
     */
    public void setTtPrefetchCount  (int prefetchCount) throws SQLException;




    /**
     * Retrieves the state of the RSID prefetch count option.
     * @exception SQLException
     */
    public int getTtPrefetchCount () throws SQLException;

	
	
	/**	
	 * Checks if the datastore connected is valid.
	 * @return true is connected to a valid data source, else false.
	 * @exception SQLException
	 */ 
	public boolean isDataStoreValid () throws SQLException;
	
	
	
    /**
     * Register client failover callbackS with this connection
     *
     * @param listener The user class which extends from ClientFailoverEventListener.
     * @exception SQLException.
     */

    public void addConnectionEventListener (ClientFailoverEventListener listener) throws SQLException;

	
    /**
     * Remove client failover callbacks with this connection
     *
     * @param listener The user class which extends from ClientFailoverEventListener.
     * @exception SQLException.
     */

    public void removeConnectionEventListener (ClientFailoverEventListener listener) throws SQLException;

  

    /**
     * The method <code> setReplicationTrack(int replicationTrack) </code>
     * sets replication track for the connection.   
     * @param replicationTrack replication track number
     * @exception SQLException
     */
    public void setReplicationTrack(int replicationTrack) throws SQLException;
    
   

    /**
     * The method <code> getReplicationTrack () </code>
     * Gets the replication track set for the current connection.   
     * @exception SQLException
     */
    
    public int getReplicationTrack () throws SQLException;

}
