/*
 * URI-encodes share content with Uri.encode and catches any Throwable, logging it and returning
 * the input unchanged, so encoding failures never reach callers.
 */
package com.nhn.android.calendar.core.ui.connect.model;

import android.net.Uri;

import timber.log.Timber;

public final class SnsShareMessageKt {
    public static final String encodeContent(String content) {
        return encodeContentOrRaw(content);
    }

    // 인코딩에 실패하면 원본 content 를 그대로 반환한다.
    private static final String encodeContentOrRaw(String content) {
        try {
            // Uri.encode keeps letters, digits and "_-!.~'()*" and percent-encodes the rest, so a
            // space becomes "%20".
            return Uri.encode(content);
        } catch (Throwable e) {
            Timber.Forest.e(e, "content 인코딩에 실패했습니다. raw content 를 사용합니다.");
            return content;
        }
    }
}
