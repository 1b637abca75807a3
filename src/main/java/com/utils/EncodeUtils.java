/*
 * Base64-encodes bytes into a single line of text; a null or empty array gives an empty string.
 */
package com.utils;

import android.util.Base64;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    /** Base64 without line breaks. */
    public static String base64Encode2String(byte[] input) {
        return input == null || input.length == 0 ? "" : Base64.encodeToString(input, Base64.NO_WRAP);
    }
}
