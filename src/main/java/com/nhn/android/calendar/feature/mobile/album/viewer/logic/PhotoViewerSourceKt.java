/*
 * Parses ISO year-month text (a year, a dash, then a two-digit month) into a YearMonth.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.logic;

import java.time.YearMonth;

import kotlin.Result;
import kotlin.ResultKt;

public final class PhotoViewerSourceKt {
    public static final YearMonth parseYearMonth(String text) {
        return toYearMonthOrNull(text);
    }

    // Returns null when the text is not a valid year-month.
    private static final YearMonth toYearMonthOrNull(String text) {
        Object result;
        // Every Throwable from parsing is caught and wrapped, including the exception
        // YearMonth.parse throws on null text, so this method does not throw on bad input.
        try {
            Result.Companion companion = Result.Companion;
            result = Result.b(YearMonth.parse(text));
        }
        catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.b(ResultKt.createFailure(throwable));
        }
        return (YearMonth)(Result.i(result) ? null : result);
    }
}
