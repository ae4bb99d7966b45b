/*
 * Constant tags and names for notifications. NotificationHelper.getNotificationTag returns five of
 * the six NAVERCAL_ tags, all but TIMETABLE. Alongside them sit a parallel NCSCAL_ set with its
 * own prefix, import naming constants and a digit pattern.
 */
package com.nhn.android.calendar.ui.notification;

import java.util.regex.Pattern;

public final class NotificationString {

    public static final String PREFIX_NAVERCAL = "NAVERCAL_";
    public static final String NAVERCAL_SCHEDULE = "NAVERCAL_SCHEDULE";
    public static final String NAVERCAL_TODO = "NAVERCAL_TODO";
    public static final String NAVERCAL_APPOINTMENT = "NAVERCAL_APPOINTMENT";
    public static final String NAVERCAL_GOAL = "NAVERCAL_GOAL";
    public static final String NAVERCAL_TIMETABLE = "NAVERCAL_TIMETABLE";
    public static final String NAVERCAL_NPUSH = "NAVERCAL_NPUSH";

    public static final String PREFIX_NCSCAL = "NCSCAL_";
    public static final String NCSCAL_SCHEDULE = "NCSCAL_SCHEDULE";
    public static final String NCSCAL_TODO = "NCSCAL_TODO";
    public static final String NCSCAL_APPOINTMENT = "NCSCAL_APPOINTMENT";
    public static final String NCSCAL_GOAL = "NCSCAL_GOAL";
    public static final String NCSCAL_TIMETABLE = "NCSCAL_TIMETABLE";
    public static final String NCSCAL_NPUSH = "NCSCAL_NPUSH";

    public static final String IMPORT_SUFFIX = "_import";
    public static final String IMPORT_PREF_NAME = "import_pref";
    /**
     * Matches a run of digits only when a closing parenthesis follows and leaves the parenthesis
     * out, so in "Work (12)" it finds "12".
     */
    public static final Pattern NUMBER_IN_PARENTHESES_PATTERN = Pattern.compile("[\\d]+(?=\\))");
}
