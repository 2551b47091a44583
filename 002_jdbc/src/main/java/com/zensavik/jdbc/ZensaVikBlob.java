/*
 * Extends the JDBC Blob interface with one boolean pass-through query.
 */
package com.zensavik.jdbc;

import java.sql.Blob;
import java.sql.SQLException;

public interface ZensaVikBlob extends Blob
{	
	// ZensaVik-specific extension of Blob
	public boolean isPassThrough() throws SQLException;

}
