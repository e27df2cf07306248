/*
 * Packs an int into the first four bytes of an array, most significant first (0x01020304 gives 1,
 * 2, 3, 4), and reads it back; shorter arrays throw.
 */
package com.bradeno.baselib.utils;

/**
 * int 与 4 字节（高位在前）互转。
 */
public class ByteAction {

    public static void intToByteB(int value, byte[] out) {
        out[0] = (byte) (value >>> 24);
        out[1] = (byte) (value >>> 16);
        out[2] = (byte) (value >>> 8);
        out[3] = (byte) value;
    }

    public static int byteToIntB(byte[] in) {
        return ((in[0] & 0xff) << 24) | ((in[1] & 0xff) << 16) | ((in[2] & 0xff) << 8) | (in[3] & 0xff);
    }
}
