/*
 * Holds the application Context and its ContentResolver in static fields that are filled once,
 * when the class is first loaded. CalendarApplication must already have a context at that point.
 * The getters always return those same two references.
 */
package com.nhn.android.calendar.app;

import android.content.ContentResolver;
import android.content.Context;

import com.nhn.android.calendar.CalendarApplication;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApplicationsKt {
    @NotNull
    private static final Context context = CalendarApplication.Companion.getContext();
    @Nullable
    private static final ContentResolver resolver = context.getContentResolver();

    @Nullable
    public static final ContentResolver getContentResolver() {
        return resolver;
    }

    @NotNull
    public static final Context getContext() {
        return context;
    }
}
