/*
 * Wraps OkHttp's HttpLoggingInterceptor so that its output goes to Timber at debug level, with
 * logging of full request and response bodies switched on or off by a constructor flag.
 */
package com.nhn.android.calendar.api;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class LoggingInterceptor implements Interceptor {

    private final HttpLoggingInterceptor httpLogger = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(@NonNull String message) {
            Timber.d(message);
        }
    });

    public LoggingInterceptor() {
        // The no-argument form logs nothing, since the level becomes NONE.
        this(false);
    }

    public LoggingInterceptor(boolean isUseLogging) {
        httpLogger.setLevel(isUseLogging ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return httpLogger.intercept(chain);
    }
}
