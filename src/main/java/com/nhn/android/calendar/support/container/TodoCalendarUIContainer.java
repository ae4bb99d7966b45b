package com.nhn.android.calendar.support.container;

import androidx.collection.LongSparseArray;

import com.nhn.android.calendar.db.dao.TodoCalendarDAO;
import com.nhn.android.calendar.db.model.TodoCalendar;

import java.util.ArrayList;
import java.util.List;

public class TodoCalendarUIContainer {

    private LongSparseArray<CalendarUIResource> resources = new LongSparseArray<>();
    private ArrayList<Long> calendarIds = new ArrayList<>();

    private static final TodoCalendarUIContainer instance = new TodoCalendarUIContainer();

    public static final TodoCalendarUIContainer getInstance() {
        return instance;
    }

    private void buildIdList() {
        loadResources();
        // The loop walks LongSparseArray by index in ascending key order, so the ids come out
        // sorted by calendar id rather than in the DAO's order. An empty result is rebuilt on each
        // call.
        if (calendarIds.size() == 0) {
            for (int i=0 ; i<resources.size() ; i++) {
                CalendarUIResource res = resources.valueAt(i);
                if (res != null && res.isVisible()) {
                    calendarIds.add(res.id);
                }
            }
        }
    }

    private void loadResources() {
        if (resources.size() == 0) {
            TodoCalendarDAO dao = new TodoCalendarDAO();
            List<TodoCalendar> calendars = dao.findAllSorted();
            for (TodoCalendar cal : calendars) {
                resources.n(cal.calendarId, new CalendarUIResource(cal));
            }
        }
    }

    public class CalendarUIResource {
        long id;
        long color;
        boolean visible;

        public CalendarUIResource(TodoCalendar calendar) {
            this.visible = calendar.visible;
            this.color = calendar.color;
            this.id = calendar.calendarId;
        }

        public boolean isVisible() {
            return visible;
        }
    }

    public long getColor(long calendarId) {
        synchronized (this) {
            loadResources();
            CalendarUIResource res = resources.get(calendarId);
            if (res == null) {
                // A missing id falls back to 0xff000000, the same value CalendarUIContainer uses.
                return 0xff000000;
            }
            return res.color;
        }
    }

    public ArrayList<Long> getCalendarIds() {
        synchronized (this) {
            buildIdList();
            // Returns the shared list, which a later clear() empties.
            return calendarIds;
        }
    }

    public void clear() {
        synchronized (this) {
            resources.clear();
            calendarIds.clear();
        }
    }

}
