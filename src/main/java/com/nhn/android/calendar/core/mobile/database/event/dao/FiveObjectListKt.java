package com.nhn.android.calendar.core.mobile.database.event.dao;

import androidx.core.graphics.c;

import java.util.List;

public final class FiveObjectListKt {
    /**
     * Packs the five arguments, in call order, into one array that is handed to c.a.
     */
    public static List listOf(Object first, Object second, Object third, Object fourth, Object fifth) {
        return c.a(new Object[]{first, second, third, fourth, fifth});
    }
}
