package com.utils;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** 6 to 20 characters of letters and digits, with at least one of each. */
    private static final Pattern PWD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}$");

    private RegexUtils() {
    }

    public static boolean isPwd(CharSequence input) {
        return input != null && PWD.matcher(input).matches();
    }
}
