package com.nhn.android.calendar.ui.main.write.group;

import com.nhn.android.calendar.db.model.TodoGroup;

public interface GroupEvent {

    /**
     * Posted on the event bus when a group row is tapped; carries the tapped group.
     */
    class SelectedTodoGroupChanged {
        private TodoGroup todoGroup;

        public SelectedTodoGroupChanged(TodoGroup todoGroup) {
            this.todoGroup = todoGroup;
        }

        public TodoGroup getTodoGroup() {
            return todoGroup;
        }
    }

}
