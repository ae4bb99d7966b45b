/*
 * Contract for an event as shown in calendar views. It adds display start and end, repeat key,
 * original end and recurrence end to the usual key, time, text and type accessors, and inherits
 * the theme checks of UiTheme. Only the display start and end have setters, so a view can record
 * the range it draws while start and end stay as read.
 */
package com.nhn.android.calendar.legacy.model.ui;

import com.nhn.android.calendar.core.mobile.model.ui.UiTheme;
import com.nhn.android.calendar.core.model.schedule.EventDateType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.datetime.Datetime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UIEventResource extends Cloneable, UiTheme {
    long UNSET_KEY = -1L;

    @NotNull
    Companion DEFAULT = Companion.INSTANCE;

    boolean isAllDay();

    long getRepeatKey();

    @Nullable Datetime getRecurrenceEnd();

    @Nullable String getContent();

    @Nullable Datetime getEnd();

    long getKey();

    @Nullable String getLocation();

    @Nullable Datetime getStart();

    @Nullable ScheduleType getType();

    @Nullable Datetime getOriginalEnd();

    @Nullable Datetime getDisplayEnd();

    @Nullable EventDateType getEventDateType();

    int getColor();

    int getCalendarId();

    boolean isMultiDay();

    boolean isRecurring();

    @NotNull UIEventResource clone();

    @Nullable Datetime getDisplayStart();

    void setDisplayStart(@Nullable Datetime datetime);

    void setDisplayEnd(@Nullable Datetime datetime);

    /**
     * Mirrors UNSET_KEY as -1, and the interface's DEFAULT field refers to the single instance
     * that the private constructor allows.
     */
    final class Companion {
        public static final long UNSET_KEY = -1L;
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    final class DefaultImpls {
        /**
         * Java implementers can delegate both theme checks here; each passes straight to UiTheme's
         * default implementation.
         */
        public static boolean isDarkTheme(@NotNull UIEventResource resource) {
            return UiTheme.DefaultImpls.isDarkTheme(resource);
        }

        public static boolean isTransparentTheme(@NotNull UIEventResource resource) {
            return UiTheme.DefaultImpls.isTransparentTheme(resource);
        }
    }
}
