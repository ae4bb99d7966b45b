/*
 * Parses ISO local date text into LocalDate and turns any failure into null. The public accessor
 * forwards to the private parser so other code can call it.
 */
package com.nhn.android.calendar.feature.mobile.album.logic;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kotlin.Result;
import kotlin.ResultKt;

public final class PhotoAlbumViewModelKt {
    public static final LocalDate access$parseLocalDateOrNull(String str) {
        return parseLocalDateOrNull(str);
    }

    // ISO 형식 날짜 문자열을 파싱하고, 실패하면 null을 반환합니다.
    private static final LocalDate parseLocalDateOrNull(String str) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.b(LocalDate.parse(str, DateTimeFormatter.ISO_LOCAL_DATE));
        } catch (Throwable th2) {
            Result.Companion companion2 = Result.Companion;
            result = Result.b(ResultKt.createFailure(th2));
        }
        if (Result.i(result)) {
            result = null;
        }
        return (LocalDate) result;
    }
}
