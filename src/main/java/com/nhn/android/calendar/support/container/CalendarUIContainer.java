/*
 * Caches display data for each calendar (color, sync, visibility, selection) read from
 * CalendarDAO, in one process-wide instance. Every public method locks on the instance and calls
 * loadResources() or buildIdList() to fill the cache if it is empty, then reads from it. clear()
 * empties both caches, so the next query reloads from the database.
 */
package com.nhn.android.calendar.support.container;

import androidx.collection.LongSparseArray;

import com.nhn.android.calendar.db.dao.CalendarDAO;
import com.nhn.android.calendar.db.model.Calendar;

import java.util.ArrayList;
import java.util.List;

public class CalendarUIContainer {

    private LongSparseArray<CalendarUIResource> resources = new LongSparseArray<>();
    /**
     * Ids of visible calendars, built once from resources and kept until cleared.
     */
    private ArrayList<Long> calendarIds = new ArrayList<>();

    private static CalendarUIContainer instance;

    /**
     * Creates the single instance on the first call and returns the same one afterwards.
     */
    public static CalendarUIContainer getInstance() {
        if (instance == null) {
            instance = new CalendarUIContainer();
        }
        return instance;
    }

    private void buildIdList() {
        loadResources();
        // A non-empty list is returned as is. If no calendar is visible, the list stays empty and
        // is rebuilt on every call.
        if (calendarIds.size() != 0) {
            return;
        }
        for (int i=0 ; i<resources.size() ; i++) {
            CalendarUIResource res = resources.valueAt(i);
            if (res != null && res.isVisible()) {
                calendarIds.add(res.id);
            }
        }
    }

    private void loadResources() {
        // The database is read only while the map is empty, so it also reloads after clear() or
        // after removeCalendar() has taken out the last entry.
        if (resources.size() == 0) {
            CalendarDAO dao = new CalendarDAO();
            List<Calendar> calendars = dao.getAllCalendars();
            for (Calendar cal : calendars) {
                resources.n(cal.calendarId, new CalendarUIResource(cal));
            }
        }
    }

    public class CalendarUIResource {
        long id;
        long color;
        boolean synced;
        boolean visible;
        boolean selected;

        public CalendarUIResource(Calendar calendar) {
            this.visible = calendar.visible;
            this.synced = calendar.isSynced();
            this.color = calendar.color;
            this.id = calendar.calendarId;
            this.selected = calendar.isSelected();
        }

        public boolean isSynced() {
            return synced;
        }

        public boolean isVisible() {
            return visible;
        }
    }

    public void removeCalendar(long calendarId) {
        synchronized (this) {
            resources.q(calendarId);
            // calendarId is boxed to Long here, so this removes the matching id value rather than
            // an index.
            calendarIds.remove(calendarId);
        }
    }

    public long getColor(long calendarId) {
        synchronized (this) {
            loadResources();
            CalendarUIResource res = resources.get(calendarId);
            if (res == null) {
                // An unknown id gets the int literal 0xff000000, which widens to the long
                // -16777216.
                return 0xff000000;
            }
            return res.color;
        }
    }

    public ArrayList<Long> getCalendarIds() {
        synchronized (this) {
            buildIdList();
            // The cached list itself is returned, so a later clear() or removeCalendar() changes
            // what the caller holds.
            return calendarIds;
        }
    }

    public boolean isSelected(long calendarId) {
        synchronized (this) {
            loadResources();
            CalendarUIResource res = resources.get(calendarId);
            if (res == null) {
                return false;
            }
            return res.selected;
        }
    }

    public boolean isSynced(long calendarId) {
        synchronized (this) {
            loadResources();
            CalendarUIResource res = resources.get(calendarId);
            if (res == null) {
                return false;
            }
            return res.synced;
        }
    }

    public void clear() {
        synchronized (this) {
            resources.clear();
            calendarIds.clear();
        }
    }

}
