package basic.jsnappy;

/**
 * Decodes the Snappy format: a varint with the uncompressed length, then elements whose tag's low
 * two bits say literal (0), copy with 1-byte offset (1), 2-byte offset (2) or 4-byte offset (3).
 * Copies may overlap their own output (runs). Malformed input throws IllegalArgumentException.
 */
public class SnappyDecompressor {

	public static Buffer decompress(byte[] in) {
		return decompress(in, 0, in.length);
	}

	public static Buffer decompress(byte[] in, int offset, int length) {
		int end = offset + length;
		int pos = offset;
		if (length == 0) {
			return new Buffer(0);
		}
		// uncompressed length, 7 bits per byte, low bits first
		int expected = 0;
		int shift = 0;
		while (true) {
			check(pos < end && shift <= 28, "bad length preamble");
			int b = in[pos++] & 0xff;
			check(shift < 28 || b < 8, "bad length preamble");
			expected |= (b & 0x7f) << shift;
			if ((b & 0x80) == 0) break;
			shift += 7;
		}
		Buffer buffer = new Buffer(expected);
		byte[] out = buffer.getData();
		int o = 0;
		while (pos < end) {
			int tag = in[pos++] & 0xff;
			int len;
			int copyOffset;
			switch (tag & 3) {
			case 0:
				len = tag >>> 2;
				if (len >= 60) {
					int extra = len - 59;
					check(pos + extra <= end, "truncated literal length");
					len = 0;
					for (int k = 0; k < extra; k++) {
						len |= (in[pos++] & 0xff) << (8 * k);
					}
				}
				len += 1;
				check(len > 0 && pos + len <= end && o + len <= expected, "bad literal");
				System.arraycopy(in, pos, out, o, len);
				pos += len;
				o += len;
				continue;
			case 1:
				check(pos < end, "truncated copy");
				len = 4 + ((tag >>> 2) & 7);
				copyOffset = ((tag >>> 5) << 8) | (in[pos++] & 0xff);
				break;
			case 2:
				check(pos + 2 <= end, "truncated copy");
				len = 1 + (tag >>> 2);
				copyOffset = (in[pos] & 0xff) | ((in[pos + 1] & 0xff) << 8);
				pos += 2;
				break;
			default:
				check(pos + 4 <= end, "truncated copy");
				len = 1 + (tag >>> 2);
				copyOffset = (in[pos] & 0xff) | ((in[pos + 1] & 0xff) << 8) | ((in[pos + 2] & 0xff) << 16)
						| ((in[pos + 3] & 0xff) << 24);
				pos += 4;
				break;
			}
			check(copyOffset > 0 && copyOffset <= o && o + len <= expected, "bad copy");
			for (int k = 0; k < len; k++, o++) {
				out[o] = out[o - copyOffset];
			}
		}
		check(o == expected, "length mismatch");
		buffer.setLength(o);
		return buffer;
	}

	private static void check(boolean ok, String what) {
		if (!ok) {
			throw new IllegalArgumentException("snappy: " + what);
		}
	}
}
