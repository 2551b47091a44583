package com.zensavik.jdbc;

import java.sql.RowId;
import java.sql.SQLException;

/* 
 * Class to represent rowids. A rowid held in string form is converted
 * to its binary form on demand for the getBytes method of RowId.
 */
public class RowIdImpl extends JdbcOdbcObject implements RowId {
    private String theStringForm;
    private byte [] theBinaryForm;
    protected static native byte[] convertRowIdToBinary(String rowid);
    
    /**
     * The binary form is produced from the string only on the first getBytes and is then kept.
     */
    RowIdImpl(String theRowId) throws SQLException {
	super();
	theStringForm = theRowId;
    }
    
    public RowIdImpl(byte[] theRowId) throws SQLException {
	super();
	if (theRowId != null)
	{
	    // A copy is kept so later changes to the caller's array do not alter this rowid.
	    theBinaryForm = new byte[theRowId.length];
	    System.arraycopy(theRowId, 0, theBinaryForm, 0, theRowId.length);
	}
    }

    public byte[] getBytes() {
	if (theBinaryForm == null && theStringForm != null)
	{
	    theBinaryForm = convertRowIdToBinary(theStringForm);
	}
	
	if (theBinaryForm != null)
	{
    	        // Each call returns a fresh copy. The result is null when neither form is set.
    	        byte[] destSource = new byte[theBinaryForm.length];
	        System.arraycopy(theBinaryForm, 0, destSource, 0, theBinaryForm.length);
		return destSource;
	}
	else
	{
		return null;
	}
    }
    
    public String toString()
    {
	return theStringForm;
    }
}
