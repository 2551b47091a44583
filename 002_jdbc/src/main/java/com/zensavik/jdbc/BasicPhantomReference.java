package com.zensavik.jdbc;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.sql.SQLException;

/**
 * @exclude
 * 
 * Phantom reference that keeps a clone of its referent, so that the clone can
 * be used for cleanup once the referent itself has been finalized.
 */
public class BasicPhantomReference extends PhantomReference<PostFinalization> {
  private final PostFinalization theClone;
  private final ReferenceQueue<PostFinalization> theQueue;

  /**
   * Any failure while cloning is rethrown as an SQLException with state S1000, so construction
   * either fully succeeds or leaves nothing registered.
   */
  BasicPhantomReference(PostFinalization ref, ReferenceQueue<PostFinalization> q) throws SQLException {
    super(ref, q);
    try {
      theClone = (PostFinalization)ref.clone() ; // The referent of a phantom reference cannot be retrieved,
                                                 // so a clone is kept for later use.
      theClone.setCloneFlag(true) ;
      // The queue is kept because a reference offers no accessor for the queue it was registered
      // with.
      theQueue = q ;
    } catch (Exception e) {
      throw new SQLException(e.getMessage(), "S1000") ;
    }
  }

  public PostFinalization getTheClone() {
    return theClone;
  }

  public ReferenceQueue<PostFinalization> getTheQueue() {
    return theQueue;
  }
}
