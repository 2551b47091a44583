package com.zensavik.jdbc;

/**
 * A chunk of LOB data read by the native library: the first length bytes of data are valid.
 */
class DataBufferImpl implements JdbcOdbcInputStream.LobReader.DataBuffer
{
	private final byte[] data;
	private final int length;

	DataBufferImpl(byte[] data, int length) {
		this.data = data;
		this.length = length;
	}

	@Override
	public byte[] getData() {
		return data;
	}

	@Override
	public int getLength() {
		return length;
	}
}
