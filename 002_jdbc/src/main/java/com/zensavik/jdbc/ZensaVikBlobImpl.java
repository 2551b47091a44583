/*
 * Exposes a server LOB as java.sql.Blob, reading and writing through the JdbcOdbc bridge with the
 * LOB ID held in the prefetched data. Reads go through MyLobReader, which serves bytes from the
 * prefetched buffer while it is flagged valid and otherwise fetches them with getBlob. Every
 * write, whether by setBytes or MyOutputStream, calls updateBlob and then clears the valid flag,
 * so later reads go to the server. Positions are 1-based, as in the Blob interface, and each Blob
 * method checks validateState before doing its work.
 */
package com.zensavik.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Class implementing java.sql.Blob API
 */
@SuppressWarnings("ProtectedField")
public class ZensaVikBlobImpl extends ZensaVikLobBase implements ZensaVikBlob {
	/**
	 * Builds the Blob for a result column whose data may already be prefetched; the other
	 * constructor starts from a LOB locator instead.
	 */
	public ZensaVikBlobImpl(Connection conn, long hstmt, int column, JdbcOdbc odbcAPI, PrefetchedLobData prefetchedData) throws SQLException {
		super(conn, hstmt, column, odbcAPI, prefetchedData);

		theSqlType = Types.LONGVARBINARY;
	}

	public ZensaVikBlobImpl(Connection conn, long hstmt, JdbcOdbc bridge, byte[] lobLocator) throws SQLException {
		super(conn, hstmt, bridge, lobLocator);

		theSqlType = Types.LONGVARBINARY;
	}

	/**
	 * Implements java.sql.Blob.getBinaryStream().
	 * 
	 * @return A stream object.
	 * @throws java.sql.SQLException
	 *             Thrown on error.
	 */

	@Override
	public synchronized InputStream getBinaryStream() throws SQLException {
		try {
			validateState();

			// Without a position, the reader starts at byte 1 with no length limit and reads until
			// the server returns no more bytes.
			MyLobReader reader = new MyLobReader(getTheLobStreamBufSize());

			return new JdbcOdbcInputStream(reader);
		} catch (IOException e) {
			throw new SQLException(e.getLocalizedMessage(), "S1000");
		}
	}

	/**
	 * Implements java.sql.Blob.getBytes().
	 * 
	 * @return A byte array.
	 * @throws java.sql.SQLException
	 *             Thrown on error.
	 */

	@Override
	public synchronized byte[] getBytes(long pos, int len) throws SQLException {
		validateState();

		// The array is always len long and a single read call fills it; an immediate end of stream
		// is an error rather than an empty result.
		byte[] retval = new byte[len];
		int byteCount = 0;

		InputStream inStream = getBinaryStream(pos, len);

		if (inStream == null)
			return null;

		else {
			try {
				byteCount = inStream.read(retval);

				if (byteCount < 0) {
					throw new SQLException("No bytes available since stream is at the end of file");
				}
			} catch (IOException e) {
				throw new SQLException(e.getLocalizedMessage());
			}
		}

		return retval;
	}

	/**
	 * Implements java.sql.Blob.position().
	 * 
	 * @return A position of a pattern.
	 * @throws java.sql.SQLException
	 *             Thrown on error.
	 */

	@Override
	public synchronized long position(Blob pattern, long start) throws SQLException {
		// Pattern search is not offered; after the state check, this always fails with SQLState
		// S1C00.
		validateState();
		throw new SQLException("Driver not capable", "S1C00");
	}

	/**
	 * Implements java.sql.Blob.position().
	 * 
	 * @return A position of a pattern.
	 * @throws java.sql.SQLException
	 *             Thrown on error.
	 */

	@Override
	public synchronized long position(byte[] pattern, long start) throws SQLException {
		validateState();
		throw new SQLException("Driver not capable", "S1C00");
	}

	@Override
	public synchronized OutputStream setBinaryStream(long pos) throws SQLException {
		validateState();
		ZensaVikLobUtils.validateCursor(pos);

		return new MyOutputStream(theColumn, pos);
	}

	@Override
	public synchronized int setBytes(long cursor, byte[] bytes, int offset, int len) throws SQLException {
		validateState();
		ZensaVikLobUtils.validateCursor(cursor);

		// For a 10-byte array, offset 8 and len 3 give 11, so the call is rejected with S1009.
		if (offset + len > bytes.length) {
			throw new SQLException("Invalid argument(s) in call:  'offset + len' " + "should not be exceed string length.", "S1009");
		}

		int retval = 0;

		RetVal retCode = new RetVal();

		retval = theOdbcAPI.updateBlob(theHdbc, thePrefetchedLobData.theLobIdFull_p, cursor, retCode, bytes, offset, len);
		// The server copy has changed, so the prefetched bytes may no longer match and are not
		// used for later reads.
		setThePrefetchDataValidFlag(false);

		if (retCode.getErr0() != 0) {
			theOdbcAPI.standardError((short) retCode.getErr0(), 0, theHdbc, 0);
		}

		return retval;

	}

	@Override
	public synchronized int setBytes(long pos, byte[] bytes) throws SQLException {
		return setBytes(pos, bytes, 0, bytes.length);
	}

	@Override
	public synchronized InputStream getBinaryStream(long pos, long length) throws SQLException {
		try {
			validateState();

			MyLobReader reader = new MyLobReader(getTheLobStreamBufSize(), pos, length);

			return new JdbcOdbcInputStream(reader);
		} catch (IOException e) {
			throw new SQLException(e.getLocalizedMessage(), "S1000");
		}
	}

	class MyLobReader implements JdbcOdbcInputStream.LobReader {
		private long theLength;
		/**
		 * 1-based LOB position of the next byte to deliver.
		 */
		private long theCursor;
		private final byte[] theBuffer;
		/**
		 * Bytes still owed to the caller; it starts at the requested length and reaches 0 at the
		 * end.
		 */
		private long theLeftOverData;

		MyLobReader(int bufSize, long pos, long length) {
			theLength = length;
			theCursor = pos;
			theBuffer = new byte[bufSize];
			theLeftOverData = theLength;
		}

		public MyLobReader(int bufSize) {
			this(bufSize, 1, Long.MAX_VALUE);
		}

		@Override
		public JdbcOdbcInputStream.LobReader.DataBuffer getData() throws SQLException {
			{
				if (Logger.isTracingOn()) {
					Logger.logln("*ZensaVikBlobImpl.getData(): Cursor (bytes): " + theCursor + " Prefetched bytes: "
							+ thePrefetchedLobData.theDataLength + " left over " + theLeftOverData + " requested "
							+ theLength + " is buffer valid: " + thePrefetchDataValidFlag);
				}

				validateState();

				// When a full buffer is returned, it is theBuffer itself, so the next getData call
				// overwrites its contents.
				byte[] localBuffer = theBuffer;

				if (theLeftOverData == 0) {
					return null;
				}

				// Turns the 1-based cursor into an offset within the prefetched buffer.
				long pos = theCursor - 1;

				// Serve the request from the prefetched data when possible
				if (thePrefetchDataValidFlag && pos < thePrefetchedLobData.theDataLength) {
					// Example: with 100 prefetched bytes, cursor 91 and a 32-byte buffer, pos is
					// 90 and bytesLeft is 10. A new 10-byte array is returned and the cursor moves
					// to 101, so the next call falls through to getBlob.
					int bytesLeft = (int) (thePrefetchedLobData.theDataLength - pos);

					if (bytesLeft > theLeftOverData) {
						bytesLeft = (int) theLeftOverData;
					}

					int bytesToCopy = theBuffer.length;

					if (bytesLeft < theBuffer.length) {
						bytesToCopy = bytesLeft;
						localBuffer = new byte[bytesLeft];
					}

					System.arraycopy(thePrefetchedLobData.theBuffer, (int) pos, localBuffer, 0, bytesToCopy);

					theCursor += bytesToCopy;
					theLeftOverData -= bytesToCopy;

					return new DataBufferImpl(localBuffer, localBuffer.length);
				}

				if (Logger.isTracingOn()) {
					Logger.logln("*ZensaVikClobImpl.getData(): Cursor (bytes): " + theCursor
							+ " not available in prefetched buffer");
				}

				RetVal retCode = new RetVal();
				int bytesCopied = 0;

				// A smaller array keeps the request from asking for more than theLeftOverData
				// bytes.
				if (theLeftOverData < theBuffer.length) {
					localBuffer = new byte[(int) theLeftOverData];
				}

				bytesCopied = (int) theOdbcAPI.getBlob(theHdbc, thePrefetchedLobData.theLobIdFull_p, theCursor,
						localBuffer.length, retCode, localBuffer);

				if (retCode.getErr0() != 0) {
					theOdbcAPI.standardError((short) retCode.getErr0(), 0, theHdbc, 0);
				}

				// Zero bytes from the server means the LOB is exhausted; leftover is forced to 0
				// so later calls return null at once.
				if (bytesCopied == 0) {
					theLeftOverData = 0;
					return null;
				}

				// A short read is copied into an exact-size array because the returned DataBuffer
				// takes its length from the array.
				if (bytesCopied < localBuffer.length) {
					byte[] tmp = localBuffer;
					localBuffer = new byte[bytesCopied];

					System.arraycopy(tmp, 0, localBuffer, 0, bytesCopied);
				}

				theLeftOverData -= bytesCopied;
				theCursor += bytesCopied;

				return new DataBufferImpl(localBuffer, localBuffer.length);
			}
		}
	}

	/**
	 * Writes at a 1-based position that starts at pos and advances with each write. Every write
	 * goes to the server at once, so flush only validates state, and SQL errors are rethrown as
	 * IOException.
	 */
	class MyOutputStream extends OutputStream {
		private final int theColumn;
		private long theCursor;

		public MyOutputStream(int column, long pos) {
			theColumn = column;
			theCursor = pos;
		}

		@Override
		public synchronized void write(int b) throws java.io.IOException {
			int n = 0;
			byte[] buffer = new byte[1];

			buffer[0] = (byte) b;

			n = 1;

			writeImpl(buffer, 0, n);
		}

		private void writeImpl(byte[] bytes, int offset, int len) throws java.io.IOException {
			int byteCount = 0;

			try {
				validateState();

				RetVal retCode = new RetVal();

				byteCount = theOdbcAPI.updateBlob(theHdbc, thePrefetchedLobData.theLobIdFull_p, theCursor,
						retCode, bytes, offset, len);
				setThePrefetchDataValidFlag(false);

				if (retCode.getErr0() != 0) {
					theOdbcAPI.standardError((short) retCode.getErr0(), 0, theHdbc, 0);
				}

				theCursor += byteCount;
			} catch (SQLException e) {
				throw new java.io.IOException(e.getLocalizedMessage());
			}

			// When this short-write error is raised, the cursor has already advanced by byteCount.
			if (byteCount != len) {
				throw new java.io.IOException("Data truncated, bytes written " + byteCount);
			}
		}

		@Override
		public void close() throws java.io.IOException {
			super.close();
		}

		@Override
		public synchronized void flush() throws java.io.IOException {
			try {
				validateState();
				super.flush();
			} catch (SQLException e) {
				throw new java.io.IOException(e.getLocalizedMessage());
			}
		}

		@Override
		public synchronized void write(byte[] buffer, int offset, int len) throws java.io.IOException {
			writeImpl(buffer, offset, len);
		}

		@Override
		public synchronized void write(byte[] buffer) throws java.io.IOException {
			write(buffer, 0, buffer.length);
		}

	}
}
