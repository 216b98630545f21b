// Stand-in for LiteCommon's HexUtil (com.litesuits:common), which is not served: real hex encoding.
package com.litesuits.common.utils;

/** Hex encoding of byte arrays. */
public class HexUtil {
    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();

    /** The bytes as lower-case hex, two characters per byte. */
    public static String encodeHexStr(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = DIGITS_LOWER[(data[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS_LOWER[data[i] & 0x0f];
        }
        return new String(out);
    }
}
