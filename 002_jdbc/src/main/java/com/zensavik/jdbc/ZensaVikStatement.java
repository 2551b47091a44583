package com.zensavik.jdbc;

import java.sql.SQLException;
import java.sql.Statement;

/**
 * This Interface contains ZensaVik JDBC Extensions
 * to the standard JDBC 2.0.
 */
public interface ZensaVikStatement extends Statement
{

	/**
	 * Set the query execution time threshold.  
	 * @param threshold The query execution time threshold in milliseconds 
	 */
	public void setQueryTimeThreshold(int threshold)
		throws SQLException;


	/**
	 * Get the query execution time threshold
	 * return the query execution time threshold in milliseconds
	 */
	public int getQueryTimeThreshold()
		throws SQLException;
	
}
