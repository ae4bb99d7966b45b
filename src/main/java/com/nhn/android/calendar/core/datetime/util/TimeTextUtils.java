/*
 * Maps an hour number from 0 to 12 to a fixed Korean hour word, through a static method on a
 * singleton object.
 */
package com.nhn.android.calendar.core.datetime.util;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class TimeTextUtils {

    /**
     * The constructor is private, so this is the only instance, but Java callers can call the
     * static method without it.
     */
    @NotNull
    public static final TimeTextUtils INSTANCE = new TimeTextUtils();

    private TimeTextUtils() {}

    @JvmStatic
    @NotNull
    public static final String getKorHourText(int hour) {
        // 0 and 12 return the same word, and any other value, such as 15 or -1, returns an empty
        // string.
        switch (hour) {
            case 0:
                return "열두";
            case 1:
                return "한";
            case 2:
                return "두";
            case 3:
                return "세";
            case 4:
                return "네";
            case 5:
                return "다섯";
            case 6:
                return "여섯";
            case 7:
                return "일곱";
            case 8:
                return "여덟";
            case 9:
                return "아홉";
            case 10:
                return "열";
            case 11:
                return "열한";
            case 12:
                return "열두";
            default:
                return "";
        }
    }
}
