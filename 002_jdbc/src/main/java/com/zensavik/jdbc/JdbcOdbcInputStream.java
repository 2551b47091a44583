/*
 * Serves a large binary value as an InputStream by pulling it from a LobReader one chunk at a
 * time. Each fetched chunk replaces the current buffer and resets the cursor to zero. The read
 * methods copy from that buffer and fetch again whenever it runs dry. A fetch that yields no bytes
 * is treated as end of stream. Once invalidate or close sets the invalid flag, any non-empty read
 * throws IOException.
 */
package com.zensavik.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * A java.io.InputStream implementation for use with the Blob interface
 * 
 */

public class JdbcOdbcInputStream extends InputStream {

	private final LobReader theLobReader;
	/**
	 * Current chunk from the reader; bytes from theCursor up to theActualLength are still unread.
	 */
	private byte[] theSource;
	private int theCursor;
	private boolean theInvalidFlag;
	private int theActualLength;

	/**
	 * Constructor
	 * @param reader
	 */
	public JdbcOdbcInputStream(LobReader reader) throws IOException {
		theLobReader = reader;
		// The first chunk is fetched eagerly, so a SQLException from the reader surfaces here as
		// an IOException.
		getMoreData();
	}

	/**
	 * @return java.io.Inputstream.read()
	 */
	public synchronized int read() throws IOException {
		validateStream();
		if (available() == 0) {
			getMoreData();
			if (available() == 0) {
				return -1;
			}
		}
		byte[] ba = new byte[1];
		if (read(ba, 0, 1) == -1) {
			return -1;
		}

		return ba[0] & 0xff; // deal with signed bytes.
	}

	/**
	 * @return java.io.InputStream.available()
	 */
	public synchronized int available() throws IOException {
		if (theSource == null) {
			return 0;
		} else if (theCursor > theActualLength) {
			return 0;
		} else {
			return theActualLength - theCursor;
		}
	}

	/**
	 * @see java.io.InputStream.close()
	 */
	public void close() throws IOException {
		super.close();
		// Invalidating after dropping the buffer makes later reads throw rather than quietly
		// report end of stream.
		theSource = null;
		invalidate();
	}

	/**
	 * @return java.io.InputStream.read(ba,off,len);
	 */
	public synchronized int read(byte[] ba, int off, int len)
			throws IOException {
		// Throws NPE if ba is null.
		if (off < 0) {
			throw new IndexOutOfBoundsException("Illegal offset value " + off);
		}
		if (len < 0) {
			throw new IndexOutOfBoundsException("Illegal length value " + len);
		}
		if (off + len > ba.length) {
			throw new IndexOutOfBoundsException("Inadequate buffer, capacity = "
					+ ba.length + " off = " + off + " len = " + len);
		}
		// A zero-length read returns 0 without checking validity or pulling data.
		if (len == 0) {
			return 0;
		}
		validateStream();
		int totalbytesread = 0;
		int lenToGo = len;
		while (lenToGo > 0) {
			if (available() == 0) {
				getMoreData();
				if (available() == 0) {
					// A fetch that yields no bytes ends the loop; if nothing was copied yet, the
					// call returns -1.
					break;
				}
			}
			int avail = theActualLength - theCursor;
			// With 10 bytes left in the chunk and 25 requested, 10 are copied and the loop fetches
			// the next chunk for the remaining 15.
			int tocopy = avail > lenToGo ? lenToGo : avail;
			System.arraycopy(theSource, theCursor, ba, off, tocopy);
			theCursor += tocopy;
			totalbytesread += tocopy;
			lenToGo -= tocopy;
			off += tocopy;
		}

		return totalbytesread == 0 ? -1 : totalbytesread;
	}

	/**
	 * @return java.io.InputStream.read(ba);
	 */
	public synchronized int read(byte[] ba) throws IOException {
		return read(ba, 0, ba.length);
	}

	// =========================== Private Methods
	// ===================================//
	private int getMoreData() throws IOException {
		try {
			LobReader.DataBuffer databuffer = theLobReader.getData();
			if (databuffer == null) {
				// A null buffer leaves the old chunk and cursor in place, so available stays 0 and
				// callers treat it as end of stream.
				return 0;
			} else {
				theSource = databuffer.getData();
				theCursor = 0;
				theActualLength = databuffer.getLength();
				return databuffer.getLength();
			}

		} catch (SQLException e) {
			// Only the message is kept; the SQLException is not attached as the cause.
			throw new IOException(e.getLocalizedMessage());

		}
	}

	// ===================== Lifecycle /w. Statement ==============//
	
	/**
	 * Invalidates the stream. Use when the statement goes out of scope, or
	 * further rows are retrieved.
	 */
	public synchronized void invalidate() {
		setTheInvalidFlag(true);
	}

	// =========================== getters/setters ===================//

	/**
	 * @return theInvalidFlag
	 */
	public synchronized boolean isTheInvalidFlag() {
		return theInvalidFlag;
	}

	/**
	 * @param theinvalidflag
	 */
	public synchronized void setTheInvalidFlag(boolean theinvalidflag) {
		theInvalidFlag = theinvalidflag;
	}

	// =========================== Private helper
	// ==========================//
	private void validateStream() throws IOException {
		if (theInvalidFlag) {
			throw new IOException("InputStream is no longer valid - the "
					+ "Statement has been closed, or the cursor "
					+ "has been moved");
		}
	}

	/**
	 * Data from native code fetching.
	 */
	public interface LobReader {
		public interface DataBuffer {
			byte[] getData();

			int getLength();
		}

		DataBuffer getData() throws SQLException;
	}
}
