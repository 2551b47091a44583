/*
 * Reads and writes a character large object through the native ODBC layer held by the base class.
 * Reads go through MyLobReader, which turns one-based character positions into byte offsets. It
 * serves bytes from the prefetched buffer while the shared valid flag is set and the buffer covers
 * the cursor, and otherwise fetches them from the server. Those bytes are wrapped in a
 * JdbcOdbcInputStream and, for character access, decoded as UTF-16 in the byte order given by
 * theLittleEndianFlag. The write paths (setString, MyWriter and MyAsciiOutputStream) send data at
 * a cursor and clear the prefetch valid flag, so later reads go to the server instead of the old
 * prefetched copy.
 */
package com.zensavik.jdbc;

import com.zensavik.jdbc.JdbcOdbcInputStream.LobReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

public class ZensaVikClobImpl extends ZensaVikLobBase implements ZensaVikClob {
  /**
   * Copied once per object from the driver's platform flag; it picks the UTF-16 charset for
   * character readers and decides which byte of each code unit convertToAscii keeps.
   */
  private final boolean theLittleEndianFlag = JdbcOdbc.LITTLE_ENDIAN_FLAG;

  public ZensaVikClobImpl(Connection conn, long fullID, int theColumn, JdbcOdbc libDriver,
      PrefetchedLobData thePrefetchedLobData) throws SQLException {

    super(conn, fullID, theColumn, libDriver, thePrefetchedLobData);
  }

  public ZensaVikClobImpl(Connection conn, long fullID, JdbcOdbc libDriver,
      byte[] buffer) throws SQLException {
    super(conn, fullID, libDriver, buffer);
    // Only this constructor sets the SQL type; the other one leaves whatever the base class
    // assigns.
    theSqlType = OdbcConstants.SQL_LONGVARCHAR;
  }

  boolean isTheLittleEndianFlag() {
    return theLittleEndianFlag;
  }

  synchronized public Reader getCharacterStream(long pos, long length)
      throws SQLException {
    try {
      validateState();
      // For a CLOB the reader works in bytes, so pos and length are doubled: pos 3 with length 5
      // reads 10 bytes starting at byte index 4.
      LobReader lr = new MyLobReader(getTheLobStreamBufSize(), pos, length, Types.CLOB);
      return getCharacterStreamHelper(new JdbcOdbcInputStream(lr));
    } catch (IOException e) {
      // Failures while setting up the stream are reported with the general SQLState S1000.
      throw new SQLException(e.getLocalizedMessage(), "S1000");
    }
  }

  /**
   * Wraps the stream in a reader that decodes UTF-16 in the platform's byte order.
   */
  private Reader getCharacterStreamHelper (JdbcOdbcInputStream is) throws IOException {
    final ZensaVikClobReader reader;
    if (theLittleEndianFlag) {
      reader = new ZensaVikClobReader(is, "UTF-16LE");
    } else {
      reader = new ZensaVikClobReader(is, "UTF-16BE");
    }
    return reader;
  }

  synchronized public InputStream getAsciiStream() throws SQLException {
    try {
      validateState();
      // ASCII mode uses width 1, position 1 and length -1, so it reads the whole value one byte
      // per character from a half-size copy of the prefetched data; the stream is returned without
      // UTF-16 decoding.
      LobReader lr = new MyLobReader(getTheLobStreamBufSize(), 1, -1, Types.CLOB, true);
      return new JdbcOdbcInputStream(lr);
    } catch (IOException e) {
      throw new SQLException(e.getLocalizedMessage(), "S1000");
    }
  }

  synchronized public Reader getCharacterStream() throws SQLException {
    try {
      validateState();
      // Same as position 1 with unlimited length, so the reader runs until the server reports no
      // more characters.
      LobReader lr = new MyLobReader(getTheLobStreamBufSize());
      return getCharacterStreamHelper(new JdbcOdbcInputStream(lr));
    } catch (IOException e) {
      throw new SQLException(e.getLocalizedMessage(), "S1000");
    }
  }

  public synchronized String getSubString(long start, int length)
      throws SQLException {
    validateState();
    final Reader reader = getCharacterStream(start, length); // This will take care of little and big endian and
    // variables.
    if (reader == null)
      return null;
    final StringBuilder sb = new StringBuilder(length);
    // Sized at half the stream buffer size in chars, because each char decodes from two bytes, so
    // one read covers about one LobReader buffer.
    final char[] buf = new char[getTheLobStreamBufSize() / 2];
    int nbWrote = 0;
    try {
      // Reads until the decoder reports end of stream; the LobReader stops after 2 * length bytes,
      // so the result holds at most length UTF-16 units.
      while ((nbWrote = reader.read(buf)) != -1) {
        sb.append(buf, 0, nbWrote);
      }
    } catch (IOException e) {
      // Unlike the stream getters, this wraps the IOException without an SQLState.
      throw new SQLException(e.getLocalizedMessage());
    }
    return sb.toString();
  }

  synchronized public long position(String searchstr, long start)
      throws SQLException {
    // Searching is not implemented, so both overloads always throw with SQLState S1C00 after
    // validateState.
    validateState();
    // NOT supported
    final String errMsg = "Driver not capable";
    throw new SQLException(errMsg, "S1C00");
  }

  synchronized public long position(Clob searchstr, long start)
      throws SQLException {
    validateState();
    // NOT supported
    final String errMsg = "Driver not capable";
    throw new SQLException(errMsg, "S1C00");
  }

  synchronized public OutputStream setAsciiStream(long pos) throws SQLException {
    validateState();
    // The cursor is checked before a stream is handed out; the stream starts writing at pos and
    // advances by the count each native call reports.
    ZensaVikLobUtils.validateCursor(pos);
    return new MyAsciiOutputStream(theColumn, pos);
  }

  synchronized public Writer setCharacterStream(long pos) throws SQLException {
    validateState();
    ZensaVikLobUtils.validateCursor(pos);
    return new MyWriter(theColumn, pos);
  }

  synchronized public int setString(long pos, String str) throws SQLException {
    return setString(pos, str, 0, str.length());
  }

  synchronized public int setString(long pos, String str, int offset, int len)
      throws SQLException {
    validateState();
    ZensaVikLobUtils.validateCursor(pos);
    // Guards the substring range: offset 2 with len 4 on a 5-character string gives 6 > 5 and
    // fails with S1009.
    if (offset + len > str.length()) {
      final String msg =
          "Invalid argument(s) in call:  'offset + len' should not be exceed string length.";
      throw new SQLException(msg, "S1009");
    }
    final RetVal retval = new RetVal();
    final int bytesWritten =
        theOdbcAPI.updateClobWithString(theHdbc, thePrefetchedLobData.theLobIdFull_p, pos,
            retval, str, offset, len);
    // The lob data held in client buffer can be invalidated.
    setThePrefetchDataValidFlag(false);
    // The flag is cleared before the error check, so the prefetched copy is marked stale even when
    // the write reports an error.
    if (retval.getErr0() != 0) {
      theOdbcAPI.standardError((short) retval.getErr0(), 0, theHdbc, 0);
    }
    // The count comes straight from the native call and is not compared with len.
    return bytesWritten;
  }

  /**
   * LobReader is used for streaming of data. It has its own buffer, separate from the
   * prefetched buffer. Data is served from the prefetched buffer while it is valid and
   * covers the cursor; otherwise it is read from the server.
   *
   */
  class MyLobReader implements LobReader {

    /**
     * Requested length in bytes, or Long.MAX_VALUE when the caller passed -1.
     */
    private long theLength;
    /**
     * Byte cursor kept as position times width; the zero-based byte index of the next unit is
     * theCursor minus theWidth.
     */
    private long theCursor;
    private final byte[] theBuffer;
    /**
     * Bytes still to deliver; getData returns null once this reaches zero.
     */
    private long theLeftOverData;
    /**
     * Bytes per character: 1 for BLOB or ASCII mode, 2 for CLOB.
     */
    private final byte theWidth;
    private final boolean theAsciiFlag;
    /**
     * Half-size snapshot of the prefetched bytes, built by convertToAscii in the constructor.
     */
    private PrefetchedLobData theAsciiPrefetchedLobData;

    public MyLobReader(int bufferSize, long cursor, long length, int sqlType, boolean asciiFlag) {

      // If the data is a clob, then every character is represented by 2 bytes
      if (sqlType == Types.BLOB) {
        theWidth = 1;
      } else {
        theWidth = (asciiFlag)? (byte) 1: (byte) 2;
      }
      // Length 10 at width 2 becomes 20 bytes; -1 means read until the server returns no data.
      theLength = (length == -1) ? Long.MAX_VALUE : length * theWidth;
      // Position 1 gives cursor 2 for a CLOB or 1 in ASCII mode, and getData turns either back
      // into byte index 0.
      theCursor = cursor * theWidth;
      theBuffer = new byte[bufferSize];
      theLeftOverData = theLength;
      theAsciiFlag = asciiFlag;
      if (theAsciiFlag) {
        convertToAscii();
      }
    }

    public MyLobReader(int bufferSize, long cursor, long length, int sqlType) {
      this(bufferSize, cursor, length, sqlType, false);
    }

    public MyLobReader(int bufferSize) {
      this(bufferSize, 1, -1, Types.CLOB);
    }
    
    /**
     * Keeps one byte of each two-byte unit, the even-indexed bytes for little endian and the odd
     * ones for big endian, so [a0,a1,b0,b1] becomes [a0,b0] or [a1,b1]. That is the low-order byte
     * of each unit, so characters above 0xFF lose their high byte.
     */
    private void convertToAscii() {
      // Recreate the buffer.
      byte [] tmpBuf = new byte [thePrefetchedLobData.theDataLength/2];
      theAsciiPrefetchedLobData = new PrefetchedLobData(tmpBuf);
      theAsciiPrefetchedLobData.theDataLength = tmpBuf.length;
      int tmpBufIdx = 0;
      if (theLittleEndianFlag) {
        for (int i = 0; i < thePrefetchedLobData.theDataLength; i += 2) {
          tmpBuf[tmpBufIdx++] = thePrefetchedLobData.theBuffer[i];
        }
      } else {

        for (int i = 1; i < thePrefetchedLobData.theDataLength; i += 2) {
          tmpBuf[tmpBufIdx++] = thePrefetchedLobData.theBuffer[i];
        }
      }
    }

    /**
     * Returns the next chunk, or null when done. With 1000 prefetched bytes, a 4096-byte buffer
     * and unlimited length from position 1, the first call copies bytes 0..999 into a new
     * 1000-byte array and moves the cursor to 1002. The next call finds index 1000 not below 1000
     * and asks the server from cursor 1002.
     */
    public DataBuffer getData() throws SQLException {
      long index = theCursor - theWidth; // buffer internally maintains bytes. For clobs the reader's cursor should be
                                         // the actual index.
                                         // Note: This index will already contain the offset.
      PrefetchedLobData plobData = (theAsciiFlag)? theAsciiPrefetchedLobData: thePrefetchedLobData;
      if (Logger.isTracingOn()) {
        Logger.logln("*ZensaVikClobImpl.getData(): Cursor (bytes): " + theCursor + " Prefetched bytes: "
            + plobData.theDataLength + " seeking index: " + index + " left over " + theLeftOverData
            + " requested " + theLength + " is buffer valid: " + thePrefetchDataValidFlag);
      }
      validateState();
      byte[] buf = theBuffer;
      // Zero remaining bytes marks the end, whether the requested length was used up or the server
      // returned no data.
      if (theLeftOverData == 0) {
        return null;
      }

      // First try to serve the request from the prefetched buffer.
      // Remember that position is same as cursor!
      if (thePrefetchDataValidFlag && index < plobData.theDataLength) {
        // Then we are not done yet
        int copyLen = (int) (plobData.theDataLength - index);
        // Caps the copy at what the caller still wants, so a 10-byte request against 1000
        // prefetched bytes copies only 10.
        if (copyLen > theLeftOverData) {
          copyLen = (int) theLeftOverData;
        }
        int prefetchLen = theBuffer.length;
        // A full-size chunk reuses theBuffer itself, so a returned DataBuffer shares that array
        // with the next call; shorter chunks get their own exactly sized array.
        if (copyLen < theBuffer.length) {
            prefetchLen = copyLen;                    
            buf = new byte [copyLen];
        } 
        System.arraycopy(plobData.theBuffer, (int) index, buf, 0, prefetchLen);

        // Increment the offset and cursor
        theCursor += prefetchLen;
        theLeftOverData -= prefetchLen;
        final DataBufferImpl dbi = new DataBufferImpl(buf, buf.length);
        return dbi;
      }
      if (Logger.isTracingOn()) {
        Logger.logln("*ZensaVikClobImpl.getData(): Cursor (bytes): " + theCursor + " not available in prefetched buffer");
      }
      // Now, the prefetched buffer was not useful to serve the request, so get the data from the server.
      final RetVal retval = new RetVal();
      // The last partial chunk gets an array of exactly the remaining size, so the request size
      // passed to the native call stays within the remaining length.
      if (theLeftOverData < theBuffer.length) {
        buf = new byte [(int) theLeftOverData];
      }
      int bytesToRead = 0;
      // ASCII mode asks for single-byte data with getClobAsAscii, and otherwise getClob fills
      // UTF-16 bytes; both receive the current byte cursor and the chunk size in bytes.
      if (theAsciiFlag) {
          bytesToRead = (int)theOdbcAPI.getClobAsAscii(theHdbc, thePrefetchedLobData.theLobIdFull_p,
                                                       theCursor, buf.length, retval, buf);
      } else {
          bytesToRead = (int)theOdbcAPI.getClob(theHdbc, thePrefetchedLobData.theLobIdFull_p,
                                                theCursor, buf.length, retval, buf);
      }

      if (retval.getErr0() != 0) {
        theOdbcAPI.standardError((short) retval.getErr0(), 0, theHdbc, 0);
      }
      // We are done reading the whole data
      if (bytesToRead == 0) {
        theLeftOverData = 0;
        return null;
      }
      // The libdriver will return in number of characters, we want number of bytes
      bytesToRead = bytesToRead * theWidth;

      // Shrink the buffer when less than a full buffer was received.
      if (bytesToRead < buf.length) {
          byte[] tmp_buf = buf;
          buf = new byte [bytesToRead];
          System.arraycopy(tmp_buf, 0, buf, 0, bytesToRead);
      }
      // Decrement the offset and increment the cursor
      theLeftOverData -= bytesToRead;
      theCursor += bytesToRead;

      final DataBufferImpl dbi = new DataBufferImpl(buf, buf.length);
      return dbi;
    }
  }

  /**
   * Writer that sends characters to the native layer at the current cursor.
   * 
   */
  class MyWriter extends Writer {
    private final int theColumn;
    /**
     * Position passed to the native update; each write adds the count the native call returns.
     */
    private long theCursor;


    public MyWriter(int column, long pos) {
      theColumn = column;
      theCursor = pos;
    }

    @Override
    synchronized public Writer append(char c) throws IOException {
      try {
        validateState();
        // The char widens to int here, so this goes through write(int) and then write(char[]).
        write(c);
      } catch (SQLException ex) {
        throw new IOException(ex.getLocalizedMessage());
      }
      return this;
    }

    @Override
    synchronized public Writer append(CharSequence sequence, int start, int end)
        throws IOException {
      write(sequence.subSequence(start, end).toString());
      return this;
    }

    @Override
    synchronized public Writer append(CharSequence sequence) throws IOException {
      return append(sequence, 0, sequence.length());
    }

    @Override
    synchronized public void write(char[] cbuf) throws IOException {
      write(cbuf, 0, cbuf.length);

    }

    @Override
    synchronized public void write(int c) throws IOException {
      try {
        validateState();
        final char[] buf = new char[1];
        // Only the low 16 bits are kept, so 0x10041 becomes char 0x0041.
        buf[0] = (char) (0xffff & c);
        write(buf);
      } catch (SQLException ex) {
        throw new IOException(ex.getLocalizedMessage());
      }
    }

    @Override
    synchronized public void write(String str, int off, int len)
        throws IOException {
      try {
        validateState();
        final RetVal retval = new RetVal();
        // Strings go through updateClobWithString and char arrays through updateClob; both clear
        // the prefetch flag and move the cursor the same way.
        final int bytesWritten =
            theOdbcAPI.updateClobWithString(theHdbc, thePrefetchedLobData.theLobIdFull_p,
                theCursor, retval, str, off, len);
        // The lob data held in client buffer can be invalidated.
        setThePrefetchDataValidFlag(false);
        if (retval.getErr0() != 0) {
          theOdbcAPI.standardError((short) retval.getErr0(), 0, theHdbc, 0);
        }
        theCursor += bytesWritten;
      } catch (SQLException ex) {
        throw new IOException(ex.getLocalizedMessage());
      }
    }

    @Override
    synchronized public void write(String str) throws IOException {
      write(str, 0, str.length());
    }

    /**
     * Each write already sends its data, so closing sends nothing and later writes still reach the
     * native layer.
     */
    @Override
    public void close() throws IOException {
      // Do nothing.
    }

    @Override
    synchronized public void flush() throws IOException {
      // Writes are not buffered, so flush only checks state.
      try {
        validateState();
      } catch (SQLException ex) {
        throw new IOException(ex.getLocalizedMessage());
      }

    }

    @Override
    synchronized public void write(char[] cbuf, int off, int len)
        throws IOException {
      try {
        validateState();
        RetVal retval = new RetVal();
        int bytesWritten = theOdbcAPI.updateClob(theHdbc, thePrefetchedLobData.theLobIdFull_p,
            theCursor, retval, cbuf, off, len);
        // The lob data held in client buffer can be invalidated.
        setThePrefetchDataValidFlag(false);
        if (retval.getErr0() != 0) {
          theOdbcAPI.standardError((short) retval.getErr0(), 0, theHdbc, 0);
        }
        theCursor += bytesWritten;
      } catch (SQLException ex) {
        throw new IOException(ex.getLocalizedMessage());
      }

    }

  }

  /**
   * AsciiOutputStream deals with bytes.
   * 
   */
  class MyAsciiOutputStream extends OutputStream {

    private final int theColumn;
    private long theCursor;

    public MyAsciiOutputStream(int column, long pos) {
      theColumn = column;
      theCursor = pos;
    }

    @Override
    public void close() throws IOException {
      super.close();
    }

    @Override
    synchronized public void flush() throws IOException {
      try {
        validateState();
      } catch (SQLException ex) {
        throw new IOException(ex.getLocalizedMessage());
      }
      super.flush();
    }

    @Override
    synchronized public void write(byte[] b, int off, int len)
        throws IOException {
      writeImpl(b, off, len);
    }

    @Override
    synchronized public void write(byte[] b) throws IOException {
      write(b, 0, b.length);
    }

    @Override
    synchronized public void write(int b) throws IOException {
      final byte[] buf = new byte[1];
      // Only the low 8 bits of b are sent.
      buf[0] = (byte) b;
      writeImpl(buf, 0, 1);
    }

    synchronized private void writeImpl(byte[] bytes, int byteOffset,
        int byteLen) throws IOException {
      try {
        validateState();
        RetVal retval = new RetVal();
        int bytesWritten = theOdbcAPI.updateClobWithAsciiData(theHdbc,
        		thePrefetchedLobData.theLobIdFull_p, theCursor, retval, bytes,
        		byteOffset, byteLen);
    	// The lob data held in client buffer can be invalidated.
    	setThePrefetchDataValidFlag(false);
        if (retval.getErr0() != 0) {
          theOdbcAPI.standardError((short) retval.getErr0(), 0, theHdbc, 0);
        }
        // The cursor advances before the length check, so it stays at the end of what was actually
        // stored when the truncation exception is thrown.
        theCursor += bytesWritten;
        if (bytesWritten != byteLen) {
          throw new IOException("Data truncated, bytes written " +  bytesWritten);
        }
      } catch (SQLException ex) {
        throw new IOException(ex.getLocalizedMessage());
      }

    }

  } // End of AsciiOutputStream

  static String toHexString(String prefix, byte[] b) {
    // A null array gives the text null instead of an exception.
    if (b == null) {
      return "null";
    }
    return toHexString(prefix, b, b.length);
  }

  static String toHexString(String prefix, byte[] b, int dataLen) {
    if (b == null) {
      return "null";
    }
    StringBuffer buf = new StringBuffer(256);
    buf.append(prefix);
    for (int i = 0; i < dataLen; i++) {
      // Bytes print as unsigned hex without padding, each followed by a space: -1 gives ff and 10
      // gives a. dataLen must not exceed b.length.
      buf.append(Integer.toHexString(0xff & (short) b[i]));
      buf.append(" ");
    }
    return buf.toString();
  }
}
