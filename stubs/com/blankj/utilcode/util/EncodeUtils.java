// Stand-in for Blankj AndroidUtilCode EncodeUtils: Base64 (no wrap) and URL decoding.
package com.blankj.utilcode.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static byte[] base64Decode(String input) {
        if (input == null || input.isEmpty()) return new byte[0];
        return Base64.decode(input, Base64.NO_WRAP);
    }

    static byte[] base64Decode(byte[] input) {
        if (input == null || input.length == 0) return new byte[0];
        return Base64.decode(input, Base64.NO_WRAP);
    }

    static byte[] base64Encode(byte[] input) {
        if (input == null || input.length == 0) return new byte[0];
        return Base64.encode(input, Base64.NO_WRAP);
    }

    public static String base64Encode2String(byte[] input) {
        if (input == null || input.length == 0) return "";
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    /** In UTF-8; the input comes back unchanged when it does not decode. */
    public static String urlDecode(String input) {
        if (input == null || input.isEmpty()) return "";
        try {
            // Unlike the library, which escapes every + and each lone % before decoding, this stub
            // decodes the raw text, so + becomes a space.
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return input;
        }
    }
}
