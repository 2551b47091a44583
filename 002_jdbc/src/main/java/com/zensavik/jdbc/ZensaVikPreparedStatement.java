package com.zensavik.jdbc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This interface defines the public extensions to the JDBC PreparedStatement interface offered by the ZensaVik JDBC
 * driver.
 */
public interface ZensaVikPreparedStatement extends ZensaVikStatement, PreparedStatement {

  /**
   * Passthrough setting reported for a prepared statement by getPassThroughType.
   */
  public enum PassThroughType {
    /**
     * No passthrough is in effect for this statement.
     */
    PassThroughNone,    // The passthrough is not set
    /**
     * The statement is set to pass through to Oracle rather than run locally.
     */
    PassThroughOracle   // The passthrough is set to oracle
  }

  /**
   * Registers an OUT parameter not numbered among the input (incoming) parameters.
   * The OUT parameter is returned as a ResultSet from getReturnResultSet method.
   *
   * @param position the ordinal postion of OUT parameter to register.
   * @param type     the JDBC type of the parameter.
   *
   * @throws SQLException if an error occurred registering the OUT parameter.
   */
  void registerReturnParameter (int position, int type) throws SQLException;

  /**
   * Registers an OUT parameter of a Numeric, Decimal, Set, or Change types with expected Scale.
   * The OUT parameter is returned as a ResultSet from getReturnResultSet method.
   *
   * @param position the ordinal postion of OUT parameter to register.
   * @param type     the JDBC type of the parameter.
   * @param scale    the number of digits after the decimal point.
   *
   * @throws SQLException if an error occurred registering the OUT parameter.
   */
  void registerReturnParameter (int position, int type, int scale) throws SQLException;


  /**
   * Retrieves a ResultSet which corresponds to OUT parameters
   * returned from the previous execution of this statement.
   *
   * @return the ResultSet of OUT parameters
   *
   * @throws SQLException if the execution is not prepared, or prepare() failed for this statement or
   * if the statement was not executed. Note that a null result set is a valid result. An SQLException will be
   * thrown also if there is no return parameters from previous execution of this statement with
   * positive rowcount and the value of this ResultSet can be retrieved w/o ResultSet.next().
   */
  ResultSet getReturnResultSet() throws SQLException;

  /**
   * Sets the value for each member in the Index-by Table parameter to the Oracle package variable.
   * The parameter is designated by its ordinal position.
   *
   * @param paramIndex   the first parameter is 1, the second is 2, ...
   * @param arrayBytes   the data consumed
   * @param sqlType      the SQL type of the data.
   * @param bufferSize   the size of arrayBytes.
   * @param elementSize  the length of one element if it is a string
   * @param elementCount the number of elements to be updated
   *
   * @throws SQLException if an error occurred
   */
  void setPlsqlIndexTable(int paramIndex, Object arrayBytes, int sqlType, int elementSize, int bufferSize, int elementCount)
    throws SQLException;

  /**
   * Returns the passthrough setting of this prepared statement as one of the PassThroughType
   * values. It may throw SQLException, as the other methods in this interface do.
   */
  PassThroughType getPassThroughType() throws SQLException;
}
