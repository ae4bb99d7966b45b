package com.nhn.android.calendar.ui.todo;

import com.nhn.android.calendar.model.type.TodoFilterType;

public interface TodoEvent {

    class FilterDateTypeChanged {
        private final TodoFilterType filterType;

        public FilterDateTypeChanged(TodoFilterType filterType) {
            this.filterType = filterType;
        }

        public TodoFilterType getFilterType() {
            return filterType;
        }
    }

    class FilterGroupKeyChanged {
        private final TodoGroupKey groupKey;

        public FilterGroupKeyChanged(TodoGroupKey groupKey) {
            this.groupKey = groupKey;
        }

        public TodoGroupKey getGroupKey() {
            return groupKey;
        }
    }

    /**
     * No fields. Subscribers react to the event type alone.
     */
    class FilterGroupAddClicked {
    }

    class TodoGroupAdded {
    }

    /**
     * Carries only the id of the added resource. Receivers look up the rest themselves.
     */
    class TodoUIResourceAdded {
        private final long uiResourceId;

        public TodoUIResourceAdded(long uiResourceId) {
            this.uiResourceId = uiResourceId;
        }

        public long getUiResourceId() {
            return uiResourceId;
        }
    }

    /**
     * No fields. It signals that the quick-write button should be redrawn.
     */
    class RefreshQuickWriteButton {
    }
}
