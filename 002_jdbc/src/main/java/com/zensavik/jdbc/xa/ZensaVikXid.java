package com.zensavik.jdbc.xa;

import java.util.Arrays;

import javax.transaction.xa.Xid;

/**
 * This class implements <code>Xid</code> interface.
 * 
 */
public class ZensaVikXid implements Xid
{
    private int formatID;
    private int gtrid_length;
    private int bqual_length;
    /**
     * Holds the global transaction id followed immediately by the branch qualifier. gtrid_length
     * and bqual_length locate the split.
     */
    byte[] data;

									      
    public ZensaVikXid(int formatID, int gtrid_length, int bqual_length, byte[] data)
    {
	this.formatID      = formatID;
	this.gtrid_length  = gtrid_length;
	this.bqual_length  = bqual_length;

	// A null data array leaves data null. The lengths are not checked against data.length.
	if(data != null)
	{
	    this.data = new byte[data.length];
	    System.arraycopy(data, 0, this.data, 0, data.length);
	}
  	
    }
	    
    public ZensaVikXid(int formatID, byte[] gtrid, byte[] bqual)
    {
	this.formatID      = formatID;
	this.gtrid_length  = gtrid.length;
	
	this.bqual_length  = bqual.length;

	// For example, a 3-byte gtrid and a 2-byte bqual give 5 bytes of data, with the qualifier
	// starting at offset 3.
	data = new byte[gtrid_length+bqual_length];
	System.arraycopy(gtrid, 0, data, 0, gtrid_length);
	System.arraycopy(bqual, 0, data, gtrid_length, bqual_length);
	
    }
    
    /**
     * Obtain the format identifier part of the <code>Xid</code>
     **/
    public int getFormatId()
    {
	return formatID;
    }

    /**
     * Obtain the branch qualifier part of the <code>Xid</code>
     **/
    public byte[] getBranchQualifier()
    {
	// Returns a fresh copy, so callers cannot change the stored bytes.
	byte[] bqual = new byte[bqual_length];
	System.arraycopy(data, gtrid_length, bqual, 0, bqual_length);
	return bqual;
    }

    /**
     * Obtain the global transaction identifier part of the <code>Xid</code>
     **/
    public byte[] getGlobalTransactionId()
    {
	byte[] gtrid = new byte[gtrid_length];
	System.arraycopy(data, 0, gtrid, 0, gtrid_length);
	return gtrid;
    }
    
    
  /**
   *
   * Compare two Xids.
   *
   * @param xid The Xid to be compared with.
   * @return  true if the ids are equal.  false otherwise.
   */
  public boolean equals(Xid xid) {
    boolean ret;
    // Compares by value against any Xid implementation, not just ZensaVikXid.
    if (this.getFormatId() != xid.getFormatId()) {
      ret = false;
    }
    else if (!Utils.compareByteArray(this.getGlobalTransactionId(), xid.getGlobalTransactionId())) {
      ret = false;
    }
    else if (!Utils.compareByteArray(this.getBranchQualifier(), xid.getBranchQualifier())) {
      ret = false;
    }
    else {
      ret = true;
    }
    return ret;
  }

  /**
   * This methods override equals method defined in Object class.
   * Non-Xid objects are never equal to this one.
   *
   * @param o The object to be compared with.
   * @return true if the ids are equal.  false otherwise.
   *
   */

  public boolean equals(Object o) {
    if (o instanceof Xid) {
      return this.equals((Xid)o);
    }
    else {
      return false;
    }
  }

  /**
   * Overide the hashCode() method; the hash is based on the Xid data.
   */
  public int hashCode()
  {
      final int prime = 31;
      int result = 1;
      // Depends only on data. When data is null the result is 31 * 1 + 0 = 31.
      result = prime * result + ( (data == null) ? 0 : Arrays.hashCode(data) );
      return result;
  }


    public String
    toString()
    {
        StringBuffer buffer = new StringBuffer();

	buffer.append("0x");
        // For example, formatID 255 prints as "0xff-" followed by the hex of data.
        buffer.append( Integer.toHexString( formatID));
        buffer.append( '-');
        buffer.append( Utils.byteArrayToHexString( data ));
        buffer.append("; gtrid_length="+gtrid_length);
        buffer.append("; bqual_length="+bqual_length);

        return buffer.toString();
    }

   
    int getGtridLength()
    {
	return gtrid_length;
    }

     int getBqualLength()
    {
	return bqual_length;
    }

    byte [] getXidData()
    {
	// Returns the internal array itself, not a copy.
	return this.data;
    }
 
}
