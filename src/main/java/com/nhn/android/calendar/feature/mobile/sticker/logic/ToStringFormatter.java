package com.nhn.android.calendar.feature.mobile.sticker.logic;

/**
 * Object to string formatter.
 */
public final class ToStringFormatter {

    /**
     * Returns string generated with format SimpleClassName[key1=value1, key2=value2],
     * where keys are given separated by ';'.
     */
    public static String toStringWithKeys(Object[] values, Class objectType, String keys) {
        // Empty keys yield "Name[]". split drops trailing empty parts, so "a;b;" gives two keys.
        // Values are matched to keys by position and must be at least as many as the keys; extra
        // values are ignored. Example: keys "a;b" with values {1, 2} gives "Foo[a=1, b=2]".
        String[] keyArr = keys.length() == 0 ? new String[0] : keys.split(";");
        StringBuilder builder = new StringBuilder();

        builder.append(objectType.getSimpleName())
                .append("[");

        for (int i = 0; i < keyArr.length; i++) {
            builder.append(keyArr[i])
                    .append("=")
                    .append(values[i]);

            if (i != keyArr.length - 1) {
                builder.append(", ");
            }
        }

        builder.append("]");

        return builder.toString();
    }
}
