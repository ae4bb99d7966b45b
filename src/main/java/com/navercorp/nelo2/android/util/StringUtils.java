package com.navercorp.nelo2.android.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * The value as text, or defaultValue when it is null.
     */
    public static String defaultIsNull(Object value, String defaultValue) {
        return value == null ? defaultValue : value.toString();
    }
}
