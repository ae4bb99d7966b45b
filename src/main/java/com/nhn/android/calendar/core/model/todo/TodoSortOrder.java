/*
 * Closed set of to-do sort orders, each a final class with a private constructor and one shared
 * INSTANCE. Callers pass or compare these singletons rather than building new ones, and each type
 * carries no data or behaviour of its own.
 */
package com.nhn.android.calendar.core.model.todo;

import org.jetbrains.annotations.NotNull;

public interface TodoSortOrder {

    final class ByDueDateAsc implements TodoSortOrder {
        /**
         * The private constructor leaves this field as the only instance, so an identity or type
         * check is enough to tell orders apart.
         */
        @NotNull
        public static final ByDueDateAsc INSTANCE = new ByDueDateAsc();
        private ByDueDateAsc() {
        }
    }

    final class ByDueDateDesc implements TodoSortOrder {
        @NotNull
        public static final ByDueDateDesc INSTANCE = new ByDueDateDesc();
        private ByDueDateDesc() {
        }
    }

    final class AlphabeticalOrder implements TodoSortOrder {
        @NotNull
        public static final AlphabeticalOrder INSTANCE = new AlphabeticalOrder();
        private AlphabeticalOrder() {
        }
    }

    final class ByMostRecent implements TodoSortOrder {
        @NotNull
        public static final ByMostRecent INSTANCE = new ByMostRecent();
        private ByMostRecent() {
        }
    }

    final class ByImportance implements TodoSortOrder {
        @NotNull
        public static final ByImportance INSTANCE = new ByImportance();
        private ByImportance() {
        }
    }

}
