/*
 * Runs cleanup actions for PostFinalization objects tracked through BasicPhantomReferences
 * registered on a private ReferenceQueue. reap runs the actions once the garbage collector has
 * enqueued a reference; cleanup runs all remaining ones at once. The theReferences map keeps each
 * reference reachable until it is handled, since an unreachable phantom reference is never
 * enqueued. When the system property com.zensavik.jdbc.private.trackreferences is true, each
 * manager enrolls in a static weak list and stores each object's toString text for the statistics
 * reports. Counters record registrations, collections and collections found through the queue.
 */
package com.zensavik.jdbc;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReferenceManager
{
    /**
     * The garbage collector enqueues references here, and only reap drains it.
     */
    private final ReferenceQueue<PostFinalization> theQueue = new ReferenceQueue<PostFinalization>();
    /**
     * The map value is the object's toString text when tracking is on, otherwise Boolean.TRUE.
     * Iterating the map still needs the explicit synchronized blocks used below.
     */
    protected Map<BasicPhantomReference, Object> theReferences = Collections.synchronizedMap(new HashMap<BasicPhantomReference, Object>());
    
    /**
     * Holds managers weakly so that enrolling does not keep them alive. It is filled only when
     * tracking is on.
     */
    private static List<WeakReference<ReferenceManager>> theReferenceManagers = new ArrayList<WeakReference<ReferenceManager>>();
    
    /**
     * The map size from the previous statistics report, updated on each call.
     */
    protected int 	 theUncollectedReference_o;
    protected long 	 theRegisteredCount;
    protected long 	 theCollectedCount;
    protected long 	 theAbnormallyCollectedCount;
    
    protected final static boolean theTrackReferencesFlag = Boolean.getBoolean("com.zensavik.jdbc.private.trackreferences");
    
    protected WeakReference<ReferenceManager> theSelfWeakReference;
        
    protected ReferenceManager() {
	// Without tracking, a manager never appears in the static list or in any report.
	if (theTrackReferencesFlag) {	    
	    theSelfWeakReference = new WeakReference<ReferenceManager>(this);
	    synchronized(theReferenceManagers) {
		theReferenceManagers.add(theSelfWeakReference);
	    }
	}
    }
    
    public synchronized static ReferenceManager	getInstance()
    {
	// Each call creates a separate manager; none is shared.
	return new ReferenceManager();
    }
    
    public BasicPhantomReference addReference(PostFinalization obj)
    throws SQLException
    {
	return addReference(obj, true);
    }
    
    public BasicPhantomReference addReference(PostFinalization obj,
    	boolean flgReap)
    throws SQLException
    {
	// We need to remove the ones no longer used.
	if (flgReap)
	{
	    // Reaping first drops references already enqueued before a new one is added; passing false
	    // skips this.
	    reap();
	}
	BasicPhantomReference ref = new BasicPhantomReference(obj, theQueue);
	
	if (theTrackReferencesFlag)
	{
	    theReferences.put(ref, obj.toString());	
	}
	else
	{
	    theReferences.put(ref, Boolean.TRUE);
	}
	theRegisteredCount++;
	return ref;
    }
    
    public void reap()
    {
	Reference finalized = null;
	while ((finalized = theQueue.poll()) != null)
	{
	    try {
		theReferences.remove(finalized);
		// If the post-finalization throws, the reference has already left the map, but neither
		// counter below is incremented.
		handleReference((BasicPhantomReference)finalized);
		theCollectedCount++;
		// Enqueued references count both as collected and as collected through the garbage
		// collector, unlike removeReference.
		theAbnormallyCollectedCount++;
	    }
	    catch(Exception ignore) {
		ignore.printStackTrace();
	    }
	}
    }
    
    public int cleanup()
    {
	this.reap();
	int count = 0;
	synchronized(theReferences)
	{
	    BasicPhantomReference ref = null;
	    // A post-finalization may remove other references from the map, so walk a copy and skip
	    // the ones removed meanwhile.
	    for ( Map.Entry<BasicPhantomReference, Object> entry : new ArrayList<Map.Entry<BasicPhantomReference, Object>>(theReferences.entrySet()))
	    {
		// A post-finalization run earlier in this loop may have removed this entry, so it is
		// skipped.
		if (!theReferences.containsKey(entry.getKey()))
		    continue;
		try {
		    ref = entry.getKey();
		    ref.getTheClone().doPostFinalization();
		    // The count includes only post-finalizations that completed without an exception.
		    count++;
		}
		catch(Exception ignore) {
		    ignore.printStackTrace();
		}
		finally
		{
		    // The reference is cleared even when its post-finalization fails.
		    ref.clear();
		}
	    }
	}
	theReferences.clear();
	
        if (theTrackReferencesFlag) {
	    synchronized(theReferenceManagers) {
		// After cleanup the manager leaves the static list and no longer appears in reports.
		theReferenceManagers.remove(theSelfWeakReference);
	    }
	}
	
	return count;
    }
    
    void handleReference(BasicPhantomReference ref)
    throws SQLException
    {
	try {
	    ref.getTheClone().doPostFinalization();
	}
	catch(Exception ex) {
	    // The failure is rewrapped as SQLState S1000 and keeps the original stack trace.
	    SQLException sql = new SQLException(ex.getMessage(), "S1000");
	    sql.setStackTrace(ex.getStackTrace());
	    throw sql;
	}
	finally
	{
	    ref.clear();
	}
    }

    public void removeReference(BasicPhantomReference ref)
    {
	    ref.clear();
	    theReferences.remove(ref);
	    // An explicit removal counts as collected but not as collected through the garbage
	    // collector.
	    theCollectedCount++;
    }
    
    String	getCollectionStatistics()
    {
	StringBuffer buffer =
	    new StringBuffer(2048);
        
	buffer.append("Reference Manager: " + toString() + "\n");
        // Prints the stored size, then stores the current one; a first call with 5 live references
        // shows (0,5).
        buffer.append( "Uncollected references(last, current) " + "(" +
                theUncollectedReference_o + "," + (theUncollectedReference_o = theReferences.size()) + ")" 
                );
        buffer.append("\n");
        buffer.append("Registered = " + 
        	      theRegisteredCount +
        	      " Total collected " +
        	      theCollectedCount +
        	      " Collected through GC (undesirable) " +
        	      theAbnormallyCollectedCount +
        	      " "
                	);
        // The share of registered references still outstanding: 10 registered and 7 collected
        // gives 30.0. With none registered, the double division 0.0/0 yields NaN.
        buffer.append("Scheduled to be collected % " + 
        	((theRegisteredCount- theCollectedCount)*100.0)/theRegisteredCount);
        buffer.append("\n");
        
        if (! theTrackReferencesFlag)
	{
        	return buffer.toString();	
	}
        
        
	synchronized(theReferences)
	{
	    for(Map.Entry<BasicPhantomReference,Object> entry: theReferences.entrySet())
	    {
		buffer.append(entry.getValue());
		buffer.append("\n");	
	    }	
	}
	return buffer.toString();
    }
    
    public static List<String> getAllCollectionStatistics() {
	
	 ReferenceManager rm = null;
	 List<String> list = new ArrayList<String>(32);
	
	 synchronized(theReferenceManagers)
	 {
	     for(WeakReference<ReferenceManager> weakRef : theReferenceManagers)
	     {
		 // Managers already reclaimed by the garbage collector are skipped.
		 rm = weakRef.get();	 
		 if (rm == null)
		 {
		     continue;  
		 }
		 list.add(rm.getCollectionStatistics());
	     }
	     
	     return list;
	 }
	
    }
    
    public static String getCollectionStatistics(Connection conn)
        throws SQLException {
	
	if (! (conn instanceof JdbcOdbcConnection)) {
	    throw new SQLException("This connection object does not support collection statistics"); 	 
	}
	
	String rmStats = "Collection statistics unavailable";
	 ReferenceManager rm = null;
	 ReferenceManager connRM = ((JdbcOdbcConnection)conn).getReferenceManager();
	
	 if (connRM == null) 
	 {
	     // Reached when the connection has no manager; a manager not in the enrolled list, as when
	     // tracking is off, also ends in this fallback text.
	     return rmStats;
	 }
	 
	 synchronized(theReferenceManagers)
	 {
	     for(WeakReference<ReferenceManager> weakRef : theReferenceManagers)
	     {
		 rm = weakRef.get();	 
		 if (rm == null)
		 {
		     continue;  
		 }
		 
		 if (rm == connRM)
		 {
		     rmStats = rm.getCollectionStatistics();
		     break;
		 }
	     }
	 }
	 return rmStats;
    }    
}
