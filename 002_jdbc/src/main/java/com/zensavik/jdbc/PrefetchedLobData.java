/*
 * Pairs one prefetched LOB column's byte buffer with its column, length, block size, limit,
 * identifier and SQL type. Only the buffer is fixed at construction, and the other fields are
 * assigned directly by callers.
 */
package com.zensavik.jdbc;

/**
 * Associate the LOB restored at fetch with its identification information.
 */
class PrefetchedLobData {
  int theColumn;
  int theDataLength;
  final byte[] theBuffer;
  long theLobLength;
  long theLobBlockSize;
  long theLobLimit;
  byte[] theLobIdFull_p;
  int theSqlType;

  public PrefetchedLobData(byte[] iBuffer_p) {
    theBuffer = iBuffer_p;
  }

  @Override
  public String toString() {
    // The output leaves out the buffer, LOB id and SQL type, so it shows only the column and the
    // four size fields, each followed by a space.
    StringBuffer stringbuffer = new StringBuffer(256);
    stringbuffer.append("Col: " +  theColumn + " ");
    stringbuffer.append("Available data : " +  theDataLength + " ");
    stringbuffer.append("Lob length: " +  theLobLength + " ");
    stringbuffer.append("Lob blksize: " +  theLobBlockSize + " ");
    stringbuffer.append("Lob limit: " +  theLobLimit + " ");
    return stringbuffer.toString();
  }
}
