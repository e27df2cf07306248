package basic.jsnappy;

import java.util.Arrays;

/**
 * A growable byte array with a used length: the compressor writes into getData() and then sets
 * the length it used.
 */
public class Buffer {
	private byte[] data;
	private int length;

	public Buffer(int capacity) {
		data = new byte[capacity];
	}

	public void ensureCapacity(int capacity) {
		if (data.length < capacity) {
			data = Arrays.copyOf(data, capacity);
		}
	}

	public byte[] getData() {
		return data;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public byte[] toByteArray() {
		return Arrays.copyOf(data, length);
	}
}
