/*
 * Snappy implementation of the PackUtil compress/uncompress pair, delegating to the jsnappy
 * library.
 */
package com.business.decoder;

import basic.jsnappy.SnappyCompressor;
import basic.jsnappy.SnappyDecompressor;

public class SnappyHelper extends PackUtil {
	@Override
	byte[] uncompress(byte[] data) {
		return SnappyDecompressor.decompress(data).toByteArray();
	}

	@Override
	byte[] compress(byte[] data) {
		return SnappyCompressor.compress(data).toByteArray();
	}

}
