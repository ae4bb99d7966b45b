/*
 * Holds file-level helpers for loading logcat: private tag and buffer-name constants, plus
 * readAll, which turns an InputStream into one UTF-8 string and closes the stream. Code outside
 * this class reaches the private readAll only through access$readAll.
 */
package com.nhn.android.calendar.core.common.nelo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class LogcatLoaderKt {
    @NotNull
    private static final String TAG = "LogcatLoader";
    @NotNull
    private static final String MAIN = "main";
    @NotNull
    private static final String EVENTS = "events";
    @NotNull
    private static final String RADIO = "radio";

    /**
     * Delegates straight to readAll, which gives code outside the class a way to call the private
     * helper.
     */
    public static final String access$readAll(InputStream stream) {
        return readAll(stream);
    }

    // Reads the whole stream as UTF-8 text and closes it afterwards.
    private static final String readAll(InputStream stream) {
        Charset charset = Charsets.UTF_8;
        InputStreamReader reader = new InputStreamReader(stream, charset);
        // 8192 is the reader's character buffer size.
        BufferedReader bufferedReader = new BufferedReader(reader, 8192);
        String text;
        try {
            // readText consumes the reader to the end of the stream, so the whole text is held in
            // memory as one string.
            text = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable e) {
            try {
                // Rethrows the original failure. The finally block still closes the reader, and
                // closeFinally attaches any close error to e as suppressed rather than replacing
                // it.
                throw e;
            } finally {
                CloseableKt.closeFinally(bufferedReader, e);
            }
        }
        // On success the reader is closed with no pending exception, so an error thrown by close
        // itself propagates to the caller.
        CloseableKt.closeFinally(bufferedReader, null);
        return text;
    }
}
