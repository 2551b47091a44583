package com.zensavik.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Base for LOB objects. Each instance registers itself with the underlying connection when it is
 * built and deregisters on its first free(). Clones never register.
 */
public abstract class ZensaVikLobBase implements Cloneable, PostFinalization {
  protected final Connection theConnection;
  protected final long theHdbc;
  protected final JdbcOdbc theOdbcAPI;
  protected final PrefetchedLobData thePrefetchedLobData;
  protected final int theColumn; // column number, first column = 0


  // True if there is no need to free LOB on DB.
  // This can happen either because LOB is locator or it is free LOB data.
  protected Boolean[] theFreedFlag = new Boolean[1];

  // Is this a clone
  protected boolean theCloneFlag=false;

  // Sql type of a LOB: OdbcConstants.SQL_BLOB or OdbcConstants.SQL_CLOB
  protected int theSqlType;

  // A number of bytes to read at a time from a parameter streams
  protected int theLobStreamBufSize;

  int getTheSqlType() {
    return theSqlType;
  }

  protected PrefetchedLobData getThePrefetchedLobData() {
      return thePrefetchedLobData;
  }

  protected JdbcOdbc getTheOdbcAPI() {
    return theOdbcAPI;
  }

  protected Connection getTheConnection() {
    return theConnection;
  }

  protected long getTheHdbc() {
    return theHdbc;
  }

  protected int getTheColumn() {
    return theColumn;
  }
  // A flag indicating that thePrefetchedLobData has or has not been updated
  protected boolean thePrefetchDataValidFlag = true;

  /**
   * Get a flag specifying if this opearion is on a freed LOB and therefore is invalid
   * @return true if this LOB is freed
   */
  synchronized protected boolean isTheFreedFlag() {
    // Unboxes the shared Boolean. The constructor sets it to FALSE before anything else can read
    // it.
    return theFreedFlag[0];
  }

  synchronized protected void setTheFreedFlag(boolean theFreedFlag1) {
    theFreedFlag[0] = theFreedFlag1;
  }

  /**
   * Throw an exception if connection is closed or this LOB has been freed
   *
   * @throws SQLException if connection is closed or LOB is freed;
   */
  protected void validateState() throws SQLException {
    // A closed connection is checked first, so it is reported even when the LOB has also been
    // freed.
    if (theConnection.isClosed()) {
      throw new SQLException("Closed Connection");
    }
    if (isTheFreedFlag()) {
      throw new SQLException("Operation on freed LOB");
    }
  }

  boolean getThePrefetchDataValidFlag() {
    return thePrefetchDataValidFlag;
  }

  void setThePrefetchDataValidFlag(boolean thePrefetchDataValidFlag) {
    this.thePrefetchDataValidFlag = thePrefetchDataValidFlag;
  }

  protected ZensaVikLobBase(Connection conn, long hDbc, JdbcOdbc api, byte[] lobIdFull) throws SQLException {
    // Column -1 marks a LOB that is not bound to a result column. The LOB id goes into the empty
    // prefetched data created by the other constructor.
    this(conn, hDbc, -1, api, null);
    thePrefetchedLobData.theLobIdFull_p = lobIdFull;
  }

  protected ZensaVikLobBase(Connection conn,
                            long hDbc,
                            int column,
                            JdbcOdbc api,
                            PrefetchedLobData prefetchedLobData) throws SQLException {
    theConnection       = conn;
    theHdbc             = hDbc;
    theOdbcAPI          = api;
    theColumn           = column;
    if (prefetchedLobData == null) {
      // theSqlType stays 0 on this path unless a subclass sets it.
      thePrefetchedLobData = new PrefetchedLobData(new byte[0]); // Some LOB parameters may not have data at all
    }
    else {
      thePrefetchedLobData = prefetchedLobData;
      theSqlType           = prefetchedLobData.theSqlType;
    }
    // Must come before postprocess(), which registers this object while the flag is readable.
    theFreedFlag[0] = Boolean.FALSE;
    postprocess();
  }

  private void postprocess() throws SQLException {
    // Assumes the connection implements ZensaVikConnectionInternal. Any other Connection fails
    // here with ClassCastException.
    JdbcOdbcConnection realCon = ((ZensaVikConnectionInternal) theConnection).getRealConnection();
    theLobStreamBufSize = realCon.getLobStreamBufSize();
    realCon.register(this);
  }

  protected byte[] getLobIdFull_p() {
    return thePrefetchedLobData.theLobIdFull_p;
  }

  /**
   * Return the Length of the LOB
   @ return length, in bytes, of the LOB
   */
  public synchronized long length() throws SQLException {
    validateState();
    RetVal retVal = new RetVal();
    long ret = theOdbcAPI.getLobLength(theHdbc, thePrefetchedLobData.theLobIdFull_p,
                                      retVal);
    if (retVal.getErr0() != 0) {
      theOdbcAPI.standardError((short)retVal.getErr0(), 0, theHdbc, 0);
    }
    return ret;
  }

  /**
    * Truncates the LOB value that this Blob object designates to have a length of <i>len</i> bytes.
    */
  public synchronized void truncate(long len) throws SQLException {
    validateState();
    RetVal retVal = new RetVal();
    theOdbcAPI.truncateLob(theHdbc, thePrefetchedLobData.theLobIdFull_p, len,
                                      retVal);
    if (retVal.getErr0() != 0) {
      theOdbcAPI.standardError((short)retVal.getErr0(), 0, theHdbc, 0);
    }
  }

  /**
   * This method frees the resources held by this object.
   */
  synchronized public void free() throws SQLException {
    free(true);
  }

  synchronized void free(boolean notifyOdbc) throws SQLException {
    if(Logger.isTracingOn()) {
      Logger.logln("*ZensaVikLobBase.free(" + notifyOdbc +")");
      Logger.logln("*ZensaVikLobBase.free IsClone: " + this.theCloneFlag + " column: " + this.theColumn);
    }
    // A second free() is a no-op and makes no native call.
    if (isTheFreedFlag()) {
      return; // LOB has been freed already
    }
    // The flag is set before freeLob, so a later free() will not repeat a failed native free.
    setTheFreedFlag(true);
    if(notifyOdbc){
       boolean cloneFlag = (this.theCloneFlag)?true:false;
       int ret = theOdbcAPI.freeLob(theHdbc, thePrefetchedLobData.theLobIdFull_p, cloneFlag);
       if (ret != 0) {
         // Keeps only the low 8 bits, sign-extended: for example, a return of 255 becomes -1.
         theOdbcAPI.standardError((short)(byte)ret, 0, theHdbc, 0);
       }
     }
     JdbcOdbcConnection realCon = ((ZensaVikConnectionInternal) theConnection).getRealConnection();
     if(!isCloneFlag()){ //Cloned Lob object never been registered
       realCon.deregister(this);
     }
  }


  /**
   * Returns true if this LOB is a passthrough LOB; i.e. its value in the column in Oracle, and not locally
   * @return true if this LOB is a passthrough LOB
   */
  synchronized public boolean isPassThrough() throws SQLException {
    validateState();
    RetVal retVal = new RetVal();
    boolean isPassThrough = theOdbcAPI.isPassThroughLob(theHdbc,
                                                        thePrefetchedLobData.theLobIdFull_p,
                                                        retVal);
    if (retVal.getErr0() != 0) {
      theOdbcAPI.standardError((short)retVal.getErr0(), 0, theHdbc, 0);
    }
   return isPassThrough;
  }

  /**
   * Object.clone is shallow, so the clone shares the theFreedFlag array, the prefetched data and
   * the connection. Freeing either copy marks both as freed. Callers mark the copy with
   * setCloneFlag(true).
   */
  public Object clone() throws CloneNotSupportedException{
    return super.clone();
  }

  public synchronized void setCloneFlag(boolean flag){
    this.theCloneFlag = flag;
  }
  
  protected boolean isCloneFlag(){
    return this.theCloneFlag;
  }
  
  /**
   * Frees only while the connection is open, and always notifies ODBC through free(true).
   */
  public void doPostFinalization() throws SQLException {
    if (!theConnection.isClosed()) {
      free();
    }
  }

  //
  // Method returns a number of data bytes to use for buffering
  // buffer from the stream and get it to DataBase
  //
  public int getTheLobStreamBufSize() {
    return theLobStreamBufSize;
  }
}
