/*
 * Describes the optional trailing icon of the calendar detail top bar as a label string resource
 * id paired with an icon resource id. Three singleton cases implement it: More and Save each
 * supply both ids, while None returns null for both, so a null id marks the absence of an end
 * icon. Every case has a private constructor and exposes only INSTANCE. Each case's equals,
 * hashCode and toString depend on its class alone and not on any state.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons;
import com.nhn.android.calendar.core.mobile.ui.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CalendarDetailTopBarEndIcon {

    /**
     * Both getters are nullable at the interface level, and only None actually returns null.
     */
    @Nullable
    Integer getLabelResId();

    @Nullable
    Integer getIconResId();

    @StabilityInferred(parameters=1)
    public static final class More implements CalendarDetailTopBarEndIcon {
        public static final int $stable = 0;

        @NotNull
        public static final CalendarDetailTopBarEndIcon.More INSTANCE = new CalendarDetailTopBarEndIcon.More();

        private More() {
        }

        @Override
        @NotNull
        public Integer getLabelResId() {
            return R.string.accessibility_map_view_more;
        }

        @Override
        @NotNull
        public Integer getIconResId() {
            return CalendarIcons.INSTANCE.getTopbarMoreIcon();
        }

        @Override
        public boolean equals(@Nullable Object object) {
            // Checks identity first, then accepts any More instance; because the constructor is
            // private, INSTANCE is normally the only one.
            if (this == object) {
                return true;
            }
            return object instanceof CalendarDetailTopBarEndIcon.More;
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps hashCode consistent with the class-only equals.
            return 423251021;
        }

        @Override
        @NotNull
        public String toString() {
            return "More";
        }
    }

    @StabilityInferred(parameters=1)
    public static final class None implements CalendarDetailTopBarEndIcon {
        public static final int $stable;

        @NotNull
        public static final CalendarDetailTopBarEndIcon.None INSTANCE;

        static {
            // None sets its fields in a static block rather than in field initializers, which
            // gives the same result: $stable is 0 and INSTANCE is the single instance.
            $stable = 0;
            INSTANCE = new CalendarDetailTopBarEndIcon.None();
        }

        private None() {
        }

        @Override
        @Nullable
        public Integer getLabelResId() {
            return null;
        }

        @Override
        @Nullable
        public Integer getIconResId() {
            return null;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            return object instanceof CalendarDetailTopBarEndIcon.None;
        }

        @Override
        public int hashCode() {
            return 423280688;
        }

        @Override
        @NotNull
        public String toString() {
            return "None";
        }
    }

    @StabilityInferred(parameters=1)
    public static final class Save implements CalendarDetailTopBarEndIcon {
        public static final int $stable = 0;

        @NotNull
        public static final CalendarDetailTopBarEndIcon.Save INSTANCE = new CalendarDetailTopBarEndIcon.Save();

        private Save() {
        }

        @Override
        @NotNull
        public Integer getLabelResId() {
            return R.string.accessibility_save;
        }

        @Override
        @NotNull
        public Integer getIconResId() {
            return CalendarIcons.INSTANCE.getTopbarCompleteIcon();
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            return object instanceof CalendarDetailTopBarEndIcon.Save;
        }

        @Override
        public int hashCode() {
            return 423416437;
        }

        @Override
        @NotNull
        public String toString() {
            return "Save";
        }
    }
}
