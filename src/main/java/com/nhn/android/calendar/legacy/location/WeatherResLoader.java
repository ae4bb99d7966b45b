/*
 * Maps weather codes 1 to 42 to a drawable icon and a description string using one static list
 * built at class load, where entry i holds code i+1. Lookups by code index directly into that list
 * and return -1 or null outside the range, while containsIconResource searches the list for a
 * drawable id. All methods are static, and the singleton instance holds no state of its own.
 */
package com.nhn.android.calendar.legacy.location;

import com.nhn.android.calendar.legacy.ui.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WeatherResLoader {

    @NotNull
    public static final WeatherResLoader instance;
    @NotNull
    private static final ArrayList<WeatherRes> weatherResList;

    // Codes run from 1 to 42; anything else has no icon.
    public static int getIconResource(int code) {
        // The range test runs on the value widened to long, which accepts exactly the same int
        // codes as a plain int check would.
        long longCode = (long) code;
        int iconResId;
        if (longCode >= 1L && longCode <= 42L) {
            // Code 3 reads index 2, the third entry, ico_wt_3; code 42 reads index 41, the last
            // entry.
            iconResId = weatherResList.get(code - 1).getResId();
        } else {
            iconResId = -1;
        }

        return iconResId;
    }

    /**
     * Follows the same range rule as getIconResource: code 8 returns the eighth entry's
     * description, and code 0 or 43 returns null.
     */
    @Nullable
    public static String getWeatherName(int code) {
        long longCode = (long) code;
        String name;
        if (longCode >= 1L && longCode <= 42L) {
            name = weatherResList.get(code - 1).getWeatherDesc();
        } else {
            name = null;
        }

        return name;
    }

    /**
     * Linear scan over all entries comparing drawable ids; returns true at the first match, and
     * false when the list is exhausted or empty.
     */
    public static boolean containsIconResource(int drawableResId) {
        ArrayList<WeatherRes> list = weatherResList;
        boolean contains = false;
        if (!list.isEmpty()) {
            Iterator<WeatherRes> iterator = list.iterator();

            // The do-while advances the iterator until a resource id equals drawableResId; leaving
            // the loop this way means a match was found.
            do {
                if (!iterator.hasNext()) {
                    return contains;
                }
            } while (iterator.next().getResId() != drawableResId);

            contains = true;
        }

        return contains;
    }

    static {
        WeatherResLoader loader = new WeatherResLoader();
        instance = loader;
        // Order matters here: the code lookups assume the entry at position n-1 is code n, so
        // inserting or reordering entries shifts every code.
        weatherResList = CollectionsKt.arrayListOf(new WeatherRes[]{new WeatherRes(R.drawable.ico_wt_1, "맑음"), new WeatherRes(R.drawable.ico_wt_2, "맑음 밤"), new WeatherRes(R.drawable.ico_wt_3, "구름조금"), new WeatherRes(R.drawable.ico_wt_4, "구름조금 밤"), new WeatherRes(R.drawable.ico_wt_5, "구름많음"), new WeatherRes(R.drawable.ico_wt_6, "구름많음 밤"), new WeatherRes(R.drawable.ico_wt_7, "흐림"), new WeatherRes(R.drawable.ico_wt_8, "약한비"), new WeatherRes(R.drawable.ico_wt_9, "비"), new WeatherRes(R.drawable.ico_wt_10, "강한비"), new WeatherRes(R.drawable.ico_wt_11, "약한눈"), new WeatherRes(R.drawable.ico_wt_12, "눈"), new WeatherRes(R.drawable.ico_wt_13, "강한눈"), new WeatherRes(R.drawable.ico_wt_14, "진눈깨비"), new WeatherRes(R.drawable.ico_wt_15, "소나기"), new WeatherRes(R.drawable.ico_wt_16, "소낙눈"), new WeatherRes(R.drawable.ico_wt_17, "안개"), new WeatherRes(R.drawable.ico_wt_18, "뇌우"), new WeatherRes(R.drawable.ico_wt_19, "우박"), new WeatherRes(R.drawable.ico_wt_20, "황사"), new WeatherRes(R.drawable.ico_wt_21, "비또는눈"), new WeatherRes(R.drawable.ico_wt_22, "가끔비"), new WeatherRes(R.drawable.ico_wt_23, "가끔눈"), new WeatherRes(R.drawable.ico_wt_24, "가끔눈또는비"), new WeatherRes(R.drawable.ico_wt_25, "흐린후갬"), new WeatherRes(R.drawable.ico_wt_26, "뇌우후갬"), new WeatherRes(R.drawable.ico_wt_27, "비후갬"), new WeatherRes(R.drawable.ico_wt_28, "눈후갬"), new WeatherRes(R.drawable.ico_wt_29, "흐려져비"), new WeatherRes(R.drawable.ico_wt_30, "흐려져눈"), new WeatherRes(R.drawable.ico_wt_31, "가끔바람"), new WeatherRes(R.drawable.ico_wt_32, "가끔눈밤"), new WeatherRes(R.drawable.ico_wt_33, "가끔눈또는비밤"), new WeatherRes(R.drawable.ico_wt_34, "흐린후갬밤"), new WeatherRes(R.drawable.ico_wt_35, "뇌우후갬밤"), new WeatherRes(R.drawable.ico_wt_36, "비후갬밤"), new WeatherRes(R.drawable.ico_wt_37, "눈후갬밤"), new WeatherRes(R.drawable.ico_wt_38, "흐려져비밤"), new WeatherRes(R.drawable.ico_wt_39, "흐려져눈밤"), new WeatherRes(R.drawable.ico_wt_40, "안개밤"), new WeatherRes(R.drawable.ico_wt_41, "황사밤"), new WeatherRes(R.drawable.ico_wt_42, "소나기밤")});
    }

    private WeatherResLoader() {
    }
}
