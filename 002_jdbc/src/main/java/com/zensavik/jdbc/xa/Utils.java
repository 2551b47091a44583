package com.zensavik.jdbc.xa;

import java.util.Arrays;

/**
 * Byte array helpers for xids.
 */
class Utils
{
	static boolean compareByteArray(byte[] a, byte[] b) {
		return Arrays.equals(a, b);
	}

	/** Two hex digits per byte; "null" for a null array. */
	static String byteArrayToHexString(byte[] data) {
		if (data == null)
			return "null";
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data)
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}
}
