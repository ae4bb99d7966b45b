package com.nhn.android.calendar.db.bo;

import com.nhn.android.calendar.db.dao.CalendarDAO;
import com.nhn.android.calendar.db.dao.ColorDAO;
import com.nhn.android.calendar.db.dao.ColorGroupDAO;
import com.nhn.android.calendar.db.model.ColorInfo;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * BO class for color.
 * 
 */
public class ColorBO {
    /**
     * Each ColorBO creates its own DAO instances.
     */
    private ColorDAO colorDao = new ColorDAO();
    private ColorGroupDAO colorGroupDao = new ColorGroupDAO();
    private CalendarDAO calendarDao = new CalendarDAO();

    /**
     * all color list.
     * 
     * @return Colors.
     */
    public ArrayList<ColorInfo> getColors() {
        return colorDao.queryColors();
    }

    /**
     * calendar color ids in local db.
     * 
     * @return calendar color ids.
     */
    public HashSet<Integer> getCalendarColorIds() {
        ArrayList<Integer> array = calendarDao.queryColorIds();
        // The set removes duplicate color ids that several calendars may share.
        return new HashSet<Integer>(array);
    }

    /**
     * color group color ids in local db.
     * 
     * @return colorGroup color ids.
     */
    public HashSet<Integer> getColorGroupColorIds() {
        ArrayList<Integer> array = colorGroupDao.getColorValues();

        // Several groups can use the same color value; the set keeps each value once.
        return new HashSet<Integer>(array);
    }
}
