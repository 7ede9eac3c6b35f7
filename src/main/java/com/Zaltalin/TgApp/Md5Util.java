/*
 * Hashes the UTF-8 bytes of the text with MessageDigest and writes each of the 16 digest bytes as
 * two hex digits, giving 32 characters.
 */
package com.Zaltalin.TgApp;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text as lower-case hex, as the staff login sends its PIN.
 */
public class Md5Util {

    public static String md5Hex(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x pads to two digits, so 0x0a becomes 0a, and a negative byte such as -1 becomes
            // ff.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
