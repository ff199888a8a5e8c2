/*
 * Holds one shared zero-length byte array for callers that need an empty result.
 */
package com.syverex.la.kernal.util.constants;

public interface ByteConstants {

	/** 空的Byte */
	public static final byte[] EMPTY_BYTES = {};
}
