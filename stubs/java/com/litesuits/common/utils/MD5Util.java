// Stand-in for LiteCommon's MD5Util (com.litesuits:common), which is not served: real MD5 through java.security.
package com.litesuits.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests of strings. */
public class MD5Util {

    /** The 16-byte MD5 digest of the UTF-8 bytes of {@code text}. */
    public static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
