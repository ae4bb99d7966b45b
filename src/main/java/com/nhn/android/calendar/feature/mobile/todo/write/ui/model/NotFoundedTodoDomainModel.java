package com.nhn.android.calendar.feature.mobile.todo.write.ui.model;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@Stable
public interface NotFoundedTodoDomainModel {

    @StabilityInferred(parameters = 1)
    public static final class CategoryColor implements NotFoundedTodoDomainModel {
        public static final int stabilityParameters = 0;

        @NotNull
        public static final CategoryColor INSTANCE = new CategoryColor();

        /**
         * The private constructor keeps INSTANCE the only CategoryColor object, so comparing with
         * == against INSTANCE gives the same answer as an instanceof check. The same holds for the
         * other three cases.
         */
        private CategoryColor() {
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Todo implements NotFoundedTodoDomainModel {
        public static final int stabilityParameters = 0;

        @NotNull
        public static final Todo INSTANCE = new Todo();

        private Todo() {
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class TodoCalendar implements NotFoundedTodoDomainModel {
        public static final int stabilityParameters = 0;

        @NotNull
        public static final TodoCalendar INSTANCE = new TodoCalendar();

        private TodoCalendar() {
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class TodoGroup implements NotFoundedTodoDomainModel {
        public static final int stabilityParameters = 0;

        @NotNull
        public static final TodoGroup INSTANCE = new TodoGroup();

        private TodoGroup() {
        }
    }
}
