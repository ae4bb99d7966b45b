/*
 * Defines the fixed set of item kinds a day pager list can hold. Each kind is a stateless
 * singleton that reports a constant string as its content type. Every kind sends item-key lookups
 * through DefaultImpls.getItemKey, which hands them unchanged to LazyListItemContentType's own
 * default, so no kind adds key logic of its own. The string is the only thing that tells the kinds
 * apart. Each class keeps that string in a static field, and a static block fills it only after
 * INSTANCE has been constructed.
 */
package com.nhn.android.calendar.feature.main.day.ui.components;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * To add a kind, create a new singleton with a typeName that differs from every other kind's and
 * the same key forwarding, so its items are not mistaken for another kind's.
 */
public interface DayPagerItemContentType extends LazyListItemContentType {

    @StabilityInferred(parameters = 1)
    public static final class Briefing implements DayPagerItemContentType {
        public static final int $stable = 0;

        @NotNull
        private static final String typeName;

        @NotNull
        public static final Briefing INSTANCE = new Briefing();

        static {
            // Static initializers run in textual order, so this runs after INSTANCE is built.
            // While the constructor runs, typeName is still null, so the constructor must not read
            // it.
            typeName = "Briefing";
        }

        /**
         * Private, so INSTANCE is the only Briefing that exists.
         */
        private Briefing() {
        }

        @Override // com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType
        @NotNull
        public String getContentType() {
            // Returns the same string for every Briefing item, fixed once during class
            // initialization.
            return typeName;
        }

        @Override // com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType
        @NotNull
        public Object getItemKeyForThisType(@Nullable Object item) {
            // Adds no Briefing-specific key; the item's key is whatever the shared default
            // produces for this kind and item.
            return DayPagerItemContentType.DefaultImpls.getItemKey(this, item);
        }
    }

    /**
     * Holds the key default shared by every kind; each singleton reaches it through an explicit
     * static call.
     */
    final class DefaultImpls {
        @NotNull
        public static Object getItemKey(@NotNull DayPagerItemContentType type, @Nullable Object item) {
            // Forwards the kind and the item unchanged, so every kind gets exactly the parent
            // default's key.
            return LazyListItemContentType.DefaultImpls.getItemKey(type, item);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Diary implements DayPagerItemContentType {
        public static final int $stable = 0;

        @NotNull
        private static final String typeName;

        @NotNull
        public static final Diary INSTANCE = new Diary();

        static {
            // Also assigned after INSTANCE exists, as in Briefing.
            typeName = "Diary";
        }

        private Diary() {
        }

        @Override // com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType
        @NotNull
        public String getContentType() {
            return typeName;
        }

        @Override // com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType
        @NotNull
        public Object getItemKeyForThisType(@Nullable Object item) {
            return DayPagerItemContentType.DefaultImpls.getItemKey(this, item);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Schedule implements DayPagerItemContentType {
        public static final int $stable = 0;

        @NotNull
        private static final String typeName;

        @NotNull
        public static final Schedule INSTANCE = new Schedule();

        static {
            typeName = "Schedule";
        }

        private Schedule() {
        }

        @Override // com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType
        @NotNull
        public String getContentType() {
            return typeName;
        }

        @Override // com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType
        @NotNull
        public Object getItemKeyForThisType(@Nullable Object item) {
            return DayPagerItemContentType.DefaultImpls.getItemKey(this, item);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class TodoHabitFooter implements DayPagerItemContentType {
        public static final int $stable = 0;

        @NotNull
        private static final String typeName;

        @NotNull
        public static final TodoHabitFooter INSTANCE = new TodoHabitFooter();

        static {
            typeName = "TodoHabitFooter";
        }

        private TodoHabitFooter() {
        }

        @Override // com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType
        @NotNull
        public String getContentType() {
            return typeName;
        }

        @Override // com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType
        @NotNull
        public Object getItemKeyForThisType(@Nullable Object item) {
            return DayPagerItemContentType.DefaultImpls.getItemKey(this, item);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class TodoHabitHeader implements DayPagerItemContentType {
        public static final int $stable = 0;

        @NotNull
        private static final String typeName;

        @NotNull
        public static final TodoHabitHeader INSTANCE = new TodoHabitHeader();

        static {
            typeName = "TodoHabitHeader";
        }

        private TodoHabitHeader() {
        }

        @Override // com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType
        @NotNull
        public String getContentType() {
            return typeName;
        }

        @Override // com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType
        @NotNull
        public Object getItemKeyForThisType(@Nullable Object item) {
            return DayPagerItemContentType.DefaultImpls.getItemKey(this, item);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class TodoHabitItemContent implements DayPagerItemContentType {
        public static final int $stable = 0;

        @NotNull
        private static final String typeName;

        @NotNull
        public static final TodoHabitItemContent INSTANCE = new TodoHabitItemContent();

        static {
            typeName = "TodoHabitItemContent";
        }

        private TodoHabitItemContent() {
        }

        @Override // com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType
        @NotNull
        public String getContentType() {
            return typeName;
        }

        @Override // com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType
        @NotNull
        public Object getItemKeyForThisType(@Nullable Object item) {
            return DayPagerItemContentType.DefaultImpls.getItemKey(this, item);
        }
    }
}
