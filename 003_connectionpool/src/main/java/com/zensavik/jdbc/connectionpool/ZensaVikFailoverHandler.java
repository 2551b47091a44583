/*
 * Forwards client failover notifications to one connection pool, turning each begin, end or abort
 * event into the matching pool call.
 */
package com.zensavik.jdbc.connectionpool;

import com.zensavik.jdbc.ClientFailoverEvent;
import com.zensavik.jdbc.ClientFailoverEventListener;

/*
 * Implements event handling due to client failover
 */
final class ZensaVikFailoverHandler implements ClientFailoverEventListener {
    private ZensaVikConnectionPool cpool = null;	// connection pool to manage failover 
    
    /**
     * The pool must be non-null by the time notify runs, as each handled case calls it directly.
     */
    ZensaVikFailoverHandler( ZensaVikConnectionPool cpool ){
    	this.cpool = cpool;
	}

    @Override
	protected void finalize() throws Throwable{
		this.cpool = null;
		super.finalize();
	}

	public void notify(ClientFailoverEvent event) {
		ClientFailoverEvent.FailoverEvent theFailoverEvent = event.getTheFailoverEvent( );
		switch( theFailoverEvent){
		case BEGIN:
	  		cpool.beginFailover();
			break;
		case END:
	  		cpool.endFailover();
			break;
		case ABORT:
	  		cpool.abortFailover();
			break;
		// Other event kinds change nothing.
		default:
			break;
		}
	}

}
