package basic.jsnappy;

/**
 * Encodes bytes in the Snappy format (varint length preamble, then literals and back-references).
 */
public class SnappyCompressor {

	public static Buffer compress(byte[] in) {
		return compress(in, 0, in.length);
	}

	public static Buffer compress(byte[] in, int offset, int length) {
		return TableBasedCompressor.compress(in, offset, length, null);
	}
}
