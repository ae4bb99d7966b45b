/*
 * Maps a Korean country name to a three-letter country code, giving null for null or any name
 * outside its five cases. INSTANCE is a singleton holder, and the method can also be called
 * statically.
 */
package com.nhn.android.calendar.legacy.database.util;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnnualEventUtils {

    @NotNull
    public static final AnnualEventUtils INSTANCE = new AnnualEventUtils();

    private AnnualEventUtils() {
    }

    @Nullable
    @JvmStatic
    public static final String getCountryCode(@Nullable String str) {
        if (str != null) {
            // Matching uses String.equals, so it is exact: a name with extra spaces or any other
            // spelling returns null.
            switch (str) {
                case "대한민국":
                    return "KOR";
                case "미국":
                    return "USA";
                case "일본":
                    return "JPN";
                case "중국":
                    return "CHN";
                case "베트남":
                    return "VNM";
            }
        }

        return null;
    }
}
