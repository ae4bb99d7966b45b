package com.nhn.android.calendar.ui.todo;

import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.bo.TodoCalendarBO;
import com.nhn.android.calendar.db.bo.TodoGroupBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.model.TodoGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class TodoGroupCategorizer {
    /**
     * -1 means no calendar is selected, and shouldInclude then lets every group through.
     */
    private long selectedId = -1;

    /**
     * Static, so it is shared by every instance. It is loaded on first use and not refreshed
     * anywhere in this class.
     */
    private static HashMap<Long, TodoCalendar> calendarCache;

    private CalendarBO calendarBo;
    private TodoCalendarBO todoCalendarBo;
    private TodoGroupBO todoGroupBo;

    private ArrayList<Object> items;
    private ArrayList<TodoCalendar> todoCalendars;
    private ArrayList<ArrayList<TodoGroup>> groupedTodos;

    /**
     * Creates the helpers and empty result lists right away. categorize or categorizeWithCalendars
     * must still be called to fill them.
     */
    public TodoGroupCategorizer(long selectedId) {
        this.selectedId = selectedId;
        lazyLoad();
    }

    public TodoGroupCategorizer() {
        this(-1);
    }

    private void lazyLoad() {
        calendarBo = new CalendarBO();
        todoCalendarBo = new TodoCalendarBO();
        todoGroupBo = new TodoGroupBO();

        items = new ArrayList<>();
        todoCalendars = new ArrayList<>();
        groupedTodos = new ArrayList<>();

        // Only the first categorizer in the process runs this query. Later instances reuse the
        // map.
        if (calendarCache == null) {
            calendarCache = todoCalendarBo.getCalendarMap();
        }
    }

    /**
     * A group is excluded only when both the selected calendar and the group's calendar are shared
     * and the two differ. For example, with selected 5 shared: a group in shared calendar 7 is
     * excluded, a group in unshared calendar 7 is included, and a group in 5 is included. Once
     * selectedId is not -1, getCalendar(selectedId) is called for every group.
     */
    private boolean shouldInclude(long todoCalendarId) {
        return selectedId == -1 ||
                !todoCalendarBo.getCalendar(selectedId).isShared() ||
                !todoCalendarBo.getCalendar(todoCalendarId).isShared() ||
                selectedId == todoCalendarId;
    }

    public ArrayList<ArrayList<TodoGroup>> getGroupedTodos() {
        return groupedTodos;
    }

    public String getCalendarName(long calendarId) {
        if (calendarCache == null) {
            calendarCache = todoCalendarBo.getCalendarMap();
        }
        if (calendarCache.get(calendarId) == null) {
            return null;
        }
        return calendarCache.get(calendarId).domainId;
    }

    public ArrayList<TodoCalendar> getTodoCalendars() {
        return todoCalendars;
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    /**
     * Flattens the buckets in order into a new list. The buckets themselves are not changed.
     */
    public ArrayList<TodoGroup> getAllTodos() {
        ArrayList<TodoGroup> allTodos = new ArrayList<>();
        for (ArrayList<TodoGroup> list : groupedTodos) {
            allTodos.addAll(list);
        }
        return allTodos;
    }

    /**
     * Returns isShared of the cached calendar. The id must be in the cache, since the lookup
     * result is dereferenced directly.
     */
    public boolean isCalendarEnabled(long calendarId) {
        if (calendarCache == null) {
            calendarCache = todoCalendarBo.getCalendarMap();
        }
        return calendarCache.get(calendarId).isShared();
    }

    public void categorize() {
        ArrayList<TodoGroup> groups = todoGroupBo.getGroups();
        long lastTodoCalendarId = -1;
        int groupSize = groups.size();

        for (int i = 0; i < groupSize; i++) {
            TodoGroup group = groups.get(i);
            boolean include = shouldInclude(group.todoCalendarId);

            if (include) {
                // lastTodoCalendarId starts at -1, so the first included group always opens a
                // bucket.
                if (group.todoCalendarId != lastTodoCalendarId) {
                    todoCalendars.add(calendarCache.get(group.todoCalendarId));
                    groupedTodos.add(new ArrayList<>());
                    lastTodoCalendarId = group.todoCalendarId;
                }
                groupedTodos.get(todoCalendars.size() - 1).add(group);
            }
        }
        if (groupedTodos.size() == 0) {
            groupedTodos.add(new ArrayList<>());
        }
    }

    public void categorizeWithCalendars() {
        HashMap<String, Calendar> calendars = calendarBo.getCalendarMapByKey();
        HashMap<Long, TodoCalendar> todoCalendars = todoCalendarBo.getCalendarMap();
        ArrayList<TodoGroup> groups = todoGroupBo.getGroups();
        long lastTodoCalendarId = -1;
        int groupSize = groups.size();

        for (int i = 0; i < groupSize; i++) {
            TodoGroup group = groups.get(i);
            boolean include = shouldInclude(group.todoCalendarId);

            if (include) {
                TodoCalendar todoCalendar = todoCalendars.get(group.todoCalendarId);
                // Groups of calendars that are not shared are skipped here even when shouldInclude
                // allowed them.
                if (todoCalendar.isShared()) {
                    if (group.todoCalendarId != lastTodoCalendarId) {
                        Calendar calendar = calendars.get(todoCalendar.domainId);
                        if (calendar != null) {
                            items.add(calendar);
                        }
                        items.add(todoCalendar);
                        lastTodoCalendarId = group.todoCalendarId;
                    }
                    items.add(group);
                }
            }
        }
    }
}
