/*
 * Compresses a byte range into a snappy-style stream: a varint of the input length, then literal
 * runs and back-reference copies. compress walks the input once and, at each position, asks search
 * for either a run of one repeated byte or an earlier 4-byte window found through a hash table of
 * recent positions. Unmatched bytes build up until the next hit or the end, then go out as one
 * literal. Each hit becomes a copy whose tag size depends on its length and distance, and toInt
 * supplies the 4-byte key used by both the table and search.
 */
package basic.jsnappy;

import java.util.Arrays;

/**
 * Encodes the input buffer into snappy format.
 */
class TableBasedCompressor {
	/**
	 * One match found by search: offset is the distance back from the current position and length
	 * is the number of bytes matched, from 4 to 64.
	 */
	private static class Hit {
		int	offset, length;

		Hit(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}
	public static final int	DEFAULT_MAX_OFFSET	= 1 << 16;

	/**
	 * Writes a varint length preamble, then a mix of literal runs and back-references. The output
	 * is sized to 32 + length * 6 / 5, e.g. 1000 input bytes reserve 1232, which also covers the
	 * preamble and tags of short inputs.
	 */
	static Buffer compress(byte[] in, int offset, int length, Buffer out) {

		if (out == null) {
			out = new Buffer(32 + length * 6 / 5);
		} else {
			out.ensureCapacity(32 + length * 6 / 5);
		}

		// Bytes go straight into the buffer's backing array, with no bounds checks beyond the
		// capacity reserved above.
		byte[] target = out.getData();
		int targetIndex = 0;

		// Write an preamble which is the length of the buffer
		int tmp = length;
		// Seven bits per byte, low bits first, with the high bit marking that more bytes follow;
		// 300 gives 0xAC then 0x02.
		do {
			if (tmp >= 128) {
				target[targetIndex++] = (byte) (0x80 | (tmp & 0x7F));
			} else {
				target[targetIndex++] = (byte) tmp;
			}
			tmp >>= 7;
		} while (tmp > 0);

		// lasthit is the first input position not yet written, as literal or copy.
		int lasthit = offset, i;
		int[] hashTable = new int[length / 5];
		// -1 marks an empty slot; search ignores negative entries.
		Arrays.fill(hashTable, -1);

		// Load the table with the following 4 byte ints
		for (i = offset; i + 4 < length && i < offset + 4; i++) {
			hashTable[toInt(in, i) % hashTable.length] = i;
		}

		// Positions before offset + 4 were only loaded into the table, so matching starts here.
		for (i = offset + 4; i < offset + length; i++) {
			Hit hit = search(in, i, length, hashTable);
			if (i + 4 < offset + length) { // Add the next hash to the table
				hashTable[toInt(in, i) % hashTable.length] = i;
			}
			if (hit != null) {

				// Send any the misses
				if (lasthit < i) {
					// The tag holds the literal count minus one. Ten pending bytes give tmp 9 and
					// the single byte 0x24. From 60 up, 0xF0 plus a size code is followed by 1 to
					// 4 little-endian bytes of the count, so 100 bytes give 0xF0, 0x63.
					tmp = i - lasthit - 1;
					if (tmp < 60) {
						target[targetIndex++] = (byte) (tmp << 2);
					} else if (tmp < 256) {
						target[targetIndex++] = (byte) (0xF0 | 0);
						target[targetIndex++] = (byte) tmp;
					} else if (tmp < 65536) {
						target[targetIndex++] = (byte) (0xF0 | 4);
						target[targetIndex++] = (byte) tmp;
						target[targetIndex++] = (byte) (tmp >> 8);
					} else if (tmp < 16777216) {
						target[targetIndex++] = (byte) (0xF0 | 8);
						target[targetIndex++] = (byte) tmp;
						target[targetIndex++] = (byte) (tmp >> 8);
						target[targetIndex++] = (byte) (tmp >> 16);
					} else {
						target[targetIndex++] = (byte) (0xF0 | 12);
						target[targetIndex++] = (byte) tmp;
						target[targetIndex++] = (byte) (tmp >> 8);
						target[targetIndex++] = (byte) (tmp >> 16);
						target[targetIndex++] = (byte) (tmp >> 24);
					}
					System.arraycopy(in, lasthit, target, targetIndex, i - lasthit);
					targetIndex += i - lasthit;
					lasthit = i;
				}
				// The short form packs length - 4 into bits 2-4 and offset bits 8-10 into bits
				// 5-7, with low bits 01. For length 6 and offset 300 this gives 0x29, then 0x2C
				// for the low offset byte.
				if (hit.length <= 11 && hit.offset < 2048) {
					target[targetIndex] = 1;
					target[targetIndex] |= ((hit.length - 4) << 2);
					target[targetIndex++] |= (hit.offset >> 3) & 0xE0;
					target[targetIndex++] = (byte) (hit.offset & 0xFF);
				} else if (hit.offset < 65536) {
					// Low bits 10, with length - 1 (at most 63) in the upper six bits, then a
					// 2-byte little-endian offset; the last form uses low bits 11 and 4 offset
					// bytes.
					target[targetIndex] = 2;
					target[targetIndex++] |= ((hit.length - 1) << 2);
					target[targetIndex++] = (byte) (hit.offset);
					target[targetIndex++] = (byte) (hit.offset >> 8);
				} else {
					target[targetIndex] = 3;
					target[targetIndex++] |= ((hit.length - 1) << 2);
					target[targetIndex++] = (byte) (hit.offset);
					target[targetIndex++] = (byte) (hit.offset >> 8);
					target[targetIndex++] = (byte) (hit.offset >> 16);
					target[targetIndex++] = (byte) (hit.offset >> 24);
				}

				// Update the hashtable for the combined matches
				for (; i < lasthit; i++) {
					if (i + 4 < in.length) {
						hashTable[toInt(in, i) % hashTable.length] = i;
					}
				}

				// The positions covered by the match are hashed so later data can refer back into
				// it. The loop stops one short of the match end because the outer i++ lands on
				// lasthit.
				lasthit = i + hit.length;
				for (; i < lasthit - 1; i++) {
					if (i + 4 < in.length) {
						hashTable[toInt(in, i) % hashTable.length] = i;
					}
				}
			} else if (i + 4 < length) {
				hashTable[toInt(in, i) % hashTable.length] = i;
			}
		}

		// Store the remaining bytes
		if (lasthit < offset + length) {
			// Same literal tag scheme as above, applied to whatever follows the last hit.
			tmp = offset + length - lasthit - 1;
			if (tmp < 60) {
				target[targetIndex++] = (byte) (tmp << 2);
			} else if (tmp < 256) {
				target[targetIndex++] = (byte) (0xF0 | 0);
				target[targetIndex++] = (byte) tmp;
			} else if (tmp < 65536) {
				target[targetIndex++] = (byte) (0xF0 | 4);
				target[targetIndex++] = (byte) tmp;
				target[targetIndex++] = (byte) (tmp >> 8);
			} else if (tmp < 16777216) {
				target[targetIndex++] = (byte) (0xF0 | 8);
				target[targetIndex++] = (byte) tmp;
				target[targetIndex++] = (byte) (tmp >> 8);
				target[targetIndex++] = (byte) (tmp >> 16);
			} else {
				target[targetIndex++] = (byte) (0xF0 | 12);
				target[targetIndex++] = (byte) tmp;
				target[targetIndex++] = (byte) (tmp >> 8);
				target[targetIndex++] = (byte) (tmp >> 16);
				target[targetIndex++] = (byte) (tmp >> 24);
			}
			System.arraycopy(in, lasthit, target, targetIndex, offset + length - lasthit);
			targetIndex += offset + length - lasthit;
		}
		// Records how many bytes of the backing array are valid output.
		out.setLength(targetIndex);

		return out;
	}

	private static Hit search(byte[] in, int offset, int length, int[] hashTable) {
		Hit out = null;
		if (offset + 4 < length) {

			// Check for a run of the same byte
			if (offset > 0 && in[offset] == in[offset - 1] && in[offset] == in[offset + 1]
					&& in[offset] == in[offset + 2] && in[offset] == in[offset + 3]) {
				int hitLength = 0;
				// Counts equal bytes from offset itself, capped at 64.
				for (int j = offset; hitLength < 64 && j < length && in[offset] == in[j]; j++, hitLength++) {
				}
				out = new Hit(1, hitLength);
			} else { // Search against the hashtable of prior 4 bytes.
				int hit = hashTable[toInt(in, offset) % hashTable.length];
				// Slots are shared by all keys with the same remainder, so the candidate is
				// checked byte by byte. It must lie at least 4 bytes back, and j < offset keeps
				// the source inside earlier data.
				if (hit >= 0 && (offset - hit) >= 4) {
					int hitLength = 0;
					for (int j = hit, offset2 = offset; offset2 < length && in[j] == in[offset2] && j < offset
							&& hitLength < 64; j++, offset2++, hitLength++) {
					}
					// Matches shorter than 4 bytes are dropped, so the caller treats the position
					// as a miss.
					if (hitLength >= 4) {
						out = new Hit(offset - hit, hitLength);
					}
				}
			}
		}

		return out;
	}

	private static int toInt(byte[] in, int index) {
		// Reads four bytes big-endian and clears the sign bit, so the result stays nonnegative and
		// % gives a valid table index. The caller must ensure index + 3 is in range.
		return (((in[index] & 0xff) << 24) | ((in[index + 1] & 0xff) << 16) | ((in[index + 2] & 0xff) << 8) | (in[index + 3] & 0xff)) & 0x7FFFFFFF;
	}
}
