/*
 * Creates the app's sans-serif typefaces once, when the class loads, and hands them out through
 * getters. If creation throws, the failure is logged and the remaining fields stay null. Each
 * getter then substitutes a platform default such as Typeface.DEFAULT_BOLD or Typeface.SANS_SERIF,
 * so none returns null.
 */
package com.nhn.android.calendar.support.util;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

public class Typefaces {
    private static final Typeface sansSerifTypeface = Typeface.SANS_SERIF;

    @Nullable
    private static Typeface boldTypeface;

    @Nullable
    private static Typeface mediumTypeface;

    @Nullable
    private static Typeface mediumBoldTypeface;

    private static final String fontFamilyName = "sans-serif-medium";

    static {
        try {
            // All three assignments share one try block, so a failure leaves every later field
            // null while earlier ones keep their values.
            mediumTypeface = Typeface.create(fontFamilyName, Typeface.NORMAL);
            mediumBoldTypeface = Typeface.create(fontFamilyName, Typeface.BOLD);
            boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        } catch (Exception e) {
            Timber.w(e, "TypefacesInitializerError");
        }
    }

    @NonNull
    public static Typeface getSansSerif() {
        return sansSerifTypeface;
    }

    @NonNull
    public static Typeface getBoldSansSerif() {
        return boldTypeface == null ? Typeface.DEFAULT_BOLD : boldTypeface;
    }

    @NonNull
    public static Typeface getMedium() {
        return mediumTypeface == null ? Typeface.SANS_SERIF : mediumTypeface;
    }

    @NonNull
    public static Typeface getMediumBold() {
        return mediumBoldTypeface == null ? Typeface.DEFAULT_BOLD : mediumBoldTypeface;
    }
}
