/*
 * Single shared implementation of LogcatFieldName that returns fixed names for the main, events
 * and radio logcat fields.
 */
package com.nhn.android.calendar.core.common.nelo;

import org.jetbrains.annotations.NotNull;

public final class DefaultLogcatFieldName implements LogcatFieldName {

    @NotNull
    public static final DefaultLogcatFieldName INSTANCE = new DefaultLogcatFieldName();

    /**
     * The private constructor keeps INSTANCE as the only object, so every caller shares it.
     */
    private DefaultLogcatFieldName() {
    }

    @Override
    @NotNull
    public String getMainLogcatName() {
        return "AppLogcatMain";
    }

    @Override
    @NotNull
    public String getEventsLogcatName() {
        return "AppLogcatEvents";
    }

    @Override
    @NotNull
    public String getRadioLogcatName() {
        return "AppLogcatRadio";
    }
}
