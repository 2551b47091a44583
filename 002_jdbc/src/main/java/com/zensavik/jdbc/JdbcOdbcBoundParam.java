package com.zensavik.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.sql.SQLException;

/**
 * Holds the bind buffers, length buffer, input stream or reader
 * and type information of a single statement parameter.
 */


public class JdbcOdbcBoundParam extends JdbcOdbcObject {

  /**
   * The length buffer is 16 bytes, and computeParamLength reads only the first 4. Until this runs,
   * paramLength is null.
   */
  public void initialize() {
    paramLength = new byte[16];
  }

  /**
   * Each call replaces the data array and detaches any stream or reader, so getInputStreamLen
   * returns 0 afterwards.
   */
  byte[] allocBindDataBuffer(int length) {
    binaryData = new byte[length];
    setInputStream (null, 0);
    setInputReader (null, 0);
    return binaryData;
  }

  public JdbcOdbcStatement getCursorStatement(){
    return cStmt;
  }

  /**
   * cStmt starts null, so allocCursorStatement must run first.
   */
  public long getODBCCursorStatementHandle() {
    return cStmt.getODBCStatementHandle();
  }

  /**
   * Only the first call creates a statement. Later calls keep it, even if they pass a different
   * connection.
   */
  public void allocCursorStatement (ZensaVikConnection con) throws SQLException {
    if (cStmt == null) {
      cStmt = (JdbcOdbcStatement) con.createStatement ();
    }
  }

  byte[] getBindDataBuffer() {
    return binaryData;
  }

  byte[] getBindLengthBuffer() {
    return paramLength;
  }

  /**
   * The stream and the reader share paramInputStreamLen, so the later set call decides the length.
   */
  public void setInputStream (java.io.InputStream in, long sz) {
    paramInputStream = in;
    paramInputStreamLen = sz;
  }

  void setInputReader (java.io.Reader in, long sz) {
    paramInputReader = in;
    paramInputStreamLen = sz;
  }

  public java.io.InputStream getInputStream() {
    return paramInputStream;
  }

  java.io.Reader getInputReader() {
    return paramInputReader;
  }

  public long getInputStreamLen() {
    return paramInputStreamLen;
  }

  public void setSqlType (int type) {
    sqlType = type;
  }

  public int getSqlType () {
    return sqlType;
  }

  public void setStreamType (int type) {
    streamType = type;
  }

  public int getStreamType () {
    return streamType;
  }

  /**
   * Sets whether or not this parameter is an OUT parameter
   *
   * @param oBool true if this is an OUT parameter
   */
  public void setOutputParameter(boolean oBool) {
    outputParameter = oBool;
  }

  /**
   * Returns whether or not this's an OUT parameter (for procedure)
   * @return true if this is an OUT parameter
   */
  public boolean isOutputParameter() {
    return outputParameter;
  }

  /**
   * Reads the parameter length as a native-order int from the
   * start of the length buffer.
   * 
   * @return the parameter length
   */
  public int computeParamLength() {
    // Reads bytes 0..3 in the platform byte order. On a little-endian machine, bytes 05 00 00 00
    // give 5.
    ByteBuffer lengthBuf = ByteBuffer.wrap(paramLength);
    lengthBuf.order (ByteOrder.nativeOrder());

    return lengthBuf.getInt();
  }

  public static final short ASCII = 1;
  public static final short UNICODE = 2;
  public static final short BINARY = 3;
  public static final short JDBC_CHARACTER = 4;
  protected boolean outputParameter;
  protected long pA1 = 0;
  protected long pA2 = 0;

  protected long pB1 = 0;
  protected long pB2 = 0;

  protected long pC1 = 0;
  protected long pC2 = 0;

  protected long pS1 = 0;
  protected long pS2 = 0;

  protected JdbcOdbcStatement cStmt = null;

  protected int sqlType;

  protected byte[] paramLength;
  protected InputStream paramInputStream;
  protected Reader paramInputReader;
  protected byte[] binaryData;
  protected long paramInputStreamLen;
  protected int scale;
  protected int streamType;

}
