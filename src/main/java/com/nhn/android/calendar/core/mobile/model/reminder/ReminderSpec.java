/*
 * Holds reminder limits as static constants; the private constructor leaves INSTANCE as the only
 * object.
 */
package com.nhn.android.calendar.core.mobile.model.reminder;

import org.jetbrains.annotations.NotNull;

/**
 * Schedule reminder spec.
 */
public final class ReminderSpec {

    /**
     * Maximum number of reminders.
     */
    public static final int MAX_REMINDERS = 10;

    /**
     * Static access to MAX_REMINDERS needs no INSTANCE.
     */
    @NotNull
    public static final ReminderSpec INSTANCE = new ReminderSpec();

    private ReminderSpec() {}
}
