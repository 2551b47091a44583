package com.zensavik.jdbc;

/**
 * Mutable holder of a native handle. A statement and its post-finalization clone share one
 * holder, so a handle cleared in one is cleared in the other.
 */
class JpointerWrapper
{
	private long value;

	JpointerWrapper(long value) {
		this.value = value;
	}

	long getValue() {
		return value;
	}

	void setValue(long value) {
		this.value = value;
	}
}
