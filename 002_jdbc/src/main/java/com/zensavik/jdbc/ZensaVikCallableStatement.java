package com.zensavik.jdbc;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This Interface contains ZensaVik JDBC Extensions
 * to the standard JDBC 2.0.
 */
public interface ZensaVikCallableStatement extends CallableStatement {

	/**
	 * Returns the value of the out parameter as a returnable ResultSet.
	 * @param position
	 * @return ResultSet
	 * @exception SQLException
	 */	
	public ResultSet getCursor(int position) throws SQLException; 

	/**
	 * Returns the value of the out parameter as a returnable ResultSet.
	 * @param name
	 * @return ResultSet
	 * @exception SQLException
	 */	
	public ResultSet getCursor(String name) throws SQLException;

	/**
	 * Registers an out parameter with precision and scale.
	 * @param index
	 * @param sqlType
	 * @param precision - precision for numeric types
	 * @param scale  - scale for numeric type  
	 * @throws SQLException
	 */
	public void registerOutParameter(int index,
							  int    sqlType,  
							  int    precision,
							  int    scale) throws SQLException;
		
}
