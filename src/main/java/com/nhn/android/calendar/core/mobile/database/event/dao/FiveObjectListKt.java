package com.nhn.android.calendar.core.mobile.database.event.dao;

import java.util.Arrays;
import java.util.List;

public final class FiveObjectListKt {
    /**
     * Packs the five arguments, in call order, into one fixed-size list.
     */
    public static List listOf(Object first, Object second, Object third, Object fourth, Object fifth) {
        return Arrays.asList(first, second, third, fourth, fifth);
    }
}
