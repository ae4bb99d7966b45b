/*
 * Describes the timetable preset for each school level: an integer code, a label resource, day
 * start and end hours, a last class number, the last weekday, and whether a zero lesson exists.
 * Lookups by code fall back to UNIVERSITY for unknown codes. The timestamp helpers turn a preset
 * hour into that hour of the current Datetime in milliseconds.
 */
package com.nhn.android.calendar.model.type;

import androidx.annotation.StringRes;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.ResourceUtils;

public enum TimetableType {
    /**
     * A value of -1 marks a field the level does not use: universities have no class count, and
     * schools have no end hour.
     */
    UNIVERSITY(1, R.string.time_table_type_university_label, 9, 19, -1, EndDayType.FRIDAY, false),
    HIGH_SCHOOL(2, R.string.time_table_type_highSchool_label, 8, -1, 8, EndDayType.SATURDAY, true),
    MIDDLE_SCHOOL(3, R.string.time_table_type_middleSchool_label, 9, -1, 6, EndDayType.SATURDAY, false),
    ELEMENTARY_SCHOOL(4, R.string.time_table_type_elementarySchool_label, 9, -1, 6, EndDayType.SATURDAY, false);

    private final int code;
    private final int res;
	private final int startHour;
	private final int endHour;
    /**
     * Every constructor call replaces the initial 6. setEndClass can change it later, and because
     * each enum constant is a single shared object, the change is seen by every user of that
     * constant.
     */
    private int endClass = 6;
    public final EndDayType endDayType;
    public final boolean includeZeroLesson;

    TimetableType(int code, @StringRes int res, int startHour, int endHour, int endClass, EndDayType endDayType, boolean includeZeroLesson) {
        this.code = code;
        this.res = res;
        this.startHour = startHour;
        this.endHour = endHour;
        this.endClass = endClass;
        this.endDayType = endDayType;
        this.includeZeroLesson = includeZeroLesson;
    }

    public int getCode() {
        return code;
    }

	public int getEndClass() {
        return endClass;
    }

	public EndDayType getEndDayType() {
        return endDayType;
    }

	public int getEndHour() {
        return endHour;
    }

    /**
     * Takes a new Datetime, sets it to endHour with zero minutes, and returns its milliseconds;
     * seconds are not touched here.
     */
    public long getEndTimeStamp() {
        return new Datetime().setHour(endHour).setMinute(0).getTimeMillis();
    }

	public int getStartHour() {
        return startHour;
    }

    public long getStartTimeStamp() {
        return new Datetime().setHour(startHour).setMinute(0).getTimeMillis();
    }

	public String getText() {
        return ResourceUtils.getString(res);
	}

    public boolean hasZeroClass() {
        return includeZeroLesson;
    }

    public void setEndClass(int endClass) {
        this.endClass = endClass;
    }

	/**
	 * Linear search by code; an unknown code such as 0 returns UNIVERSITY instead of null.
	 */
	public static TimetableType get(int code) {

        for(TimetableType item : values()) {
            if(item.getCode() == code) {
                return item;
            }
        }
        return UNIVERSITY;
    }

    /**
     * Same lookup and same UNIVERSITY fallback as get.
     */
    public static TimetableType of(int code) {

        for(TimetableType item : values()) {
            if(item.getCode() == code) {
                return item;
            }
        }
        return UNIVERSITY;
    }
}
