/*
 * Stand-in for the geetol SDK's MD5 helper (com.gtdev5.geetolsdk, not served by any registry):
 * the lower-case hex MD5 of a string's UTF-8 bytes.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Tools {

    public static String MD5(String text) {
        return MD5(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String MD5(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
