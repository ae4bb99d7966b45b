/*
 * Persists per-widget settings in SharedPreferences: the bound calendar id and type, D-day
 * schedule and mode, time-table calendar list, file name, layout size and skin info. Each value
 * lives under a key built from the "widget_" prefix; calendar, D-day and time-table keys also
 * carry the current user id and the widget id, so different accounts keep separate bindings. Every
 * read and write goes through getPreferences, which on first use copies widget entries out of the
 * legacy file. Each save or remove helper opens its own editor and commits it synchronously.
 */
package com.nhn.android.calendar.feature.widget.logic.util;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.text.TextUtils;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.core.mobile.auth.LoginSupport;
import com.nhn.android.calendar.core.mobile.model.widget.WidgetSkinInfo;
import com.nhn.android.calendar.core.model.calendar.CalendarType;

import java.util.Map;

@Deprecated
public class WidgetInfo {
    public static final int INVALID_WIDGET_ID = -1;

    // Current preference file; "widget_" entries of the legacy file are copied into it once.
    protected static final String PREF_FILE_NAME = "widget_config_pref";
    protected static final String LEGACY_PREF_FILE_NAME = "navercalendar_config_pref";

    /**
     * Marks every key this class owns; the migration copies, and removeByCalendarId scans, only
     * keys with this prefix.
     */
    protected static final String KEY_PREFIX = "widget_";
    /**
     * Skin keys append the provider class name and then the widget id with no separator, or
     * nothing at all when the widget id is 0.
     */
    protected static final String SKIN_INFO_KEY_PREFIX = KEY_PREFIX + "skin_info_";
    protected static final String TIME_TABLE_CALENDAR_KEY_PREFIX = KEY_PREFIX + "time_table_calendar_";
    /**
     * Calendar, D-day and time-table keys add the user id, an underscore and the widget id, e.g.
     * user "abc" and widget 7 give "widget_calendar_id_abc_7"; with no one logged in the user part
     * is empty, giving "widget_calendar_id__7".
     */
    protected static final String CALENDAR_ID_KEY_PREFIX = KEY_PREFIX + "calendar_id_";
    protected static final String CALENDAR_TYPE_KEY_PREFIX = KEY_PREFIX + "calendar_type_";

    protected static final String DDAY_SCHEDULE_ID_KEY_PREFIX = KEY_PREFIX + "dday_scheduleId_";
    protected static final String DDAY_MODED_KEY_PREFIX = KEY_PREFIX + "dday_moded_";

    /**
     * File-name and layout-size keys hold only the widget id, so they are shared by all accounts.
     */
    protected static final String FILE_NAME_KEY_PREFIX = KEY_PREFIX + "filename_widgetId_";

    protected static final String LAYOUT_WIDTH_KEY_PREFIX = KEY_PREFIX + "layout_width_widgetId_";
    protected static final String LAYOUT_HEIGHT_KEY_PREFIX = KEY_PREFIX + "layout_height_widgetId_";

    /**
     * Stored in the new file; once it is true, getPreferences skips the legacy copy.
     */
    protected static final String MIGRATION_FLAG_KEY = "is_widget_config_migration";

    private static final int NO_VALUE = -1;

    /**
     * Drops every "widget_" entry whose value, turned into a string, equals the calendar id, so a
     * Long 42 or a String "42" both match; it reaches the bindings of all users, not only the
     * current one, and commits every removal in one editor.
     */
    public static void removeByCalendarId(long calendarId) {
        SharedPreferences pref = getPreferences();

        SharedPreferences.Editor editor = pref.edit();
        final String calendarIdString = String.valueOf(calendarId);

        final Map<String, ?> prefMap = pref.getAll();
        for (Map.Entry<String, ?> entry : prefMap.entrySet()) {
            if (entry.getKey().startsWith(KEY_PREFIX) && String.valueOf(entry.getValue()).equals(calendarIdString)) {
                editor.remove(entry.getKey());
            }
        }
        editor.commit();
    }

    private static void removeKey(String key) {
        final SharedPreferences.Editor editor = getPreferences().edit();

        editor.remove(key);

        editor.commit();
    }

    public static void removeDdayModed(int widgetId) {
        removeKey(DDAY_MODED_KEY_PREFIX + getCurrentUserId() + "_" + widgetId);
    }

    public static void removeDdayScheduleId(int widgetId) {
        removeKey(DDAY_SCHEDULE_ID_KEY_PREFIX + getCurrentUserId() + "_" + widgetId);
    }

    public static void removeFileName(int widgetId) {
        removeKey(FILE_NAME_KEY_PREFIX + widgetId);
    }

    public static void removeTimeTableCalendar(int widgetId) {
        removeKey(TIME_TABLE_CALENDAR_KEY_PREFIX + getCurrentUserId() + "_" + widgetId);
    }

    /**
     * Builds the same key shape as saveSkinInfo, so widget id 0 removes the class-level entry.
     */
    public static void removeSkinInfo(Class<?> clazz, int widgetId) {
        String widgetIdKey = (widgetId == 0) ? "" : String.valueOf(widgetId);

        removeKey(SKIN_INFO_KEY_PREFIX + clazz.getName() + widgetIdKey);
    }

    private static void saveBoolean(String key, boolean value) {
        final SharedPreferences.Editor editor = getPreferences().edit();

        editor.putBoolean(key, value);

        editor.commit();
    }

    private static void saveInt(String key, int value) {
        final SharedPreferences.Editor editor = getPreferences().edit();

        editor.putInt(key, value);

        editor.commit();
    }

    private static void saveLong(String key, long value) {
        final SharedPreferences.Editor editor = getPreferences().edit();

        editor.putLong(key, value);

        editor.commit();
    }

    private static void saveString(String key, String value) {
        final SharedPreferences.Editor editor = getPreferences().edit();

        editor.putString(key, value);

        editor.commit();
    }

    /**
     * Writes id and type in one commit; a null type is stored as -1, which getCalendarType reads
     * back as NORMAL.
     */
    public static void saveCalendar(int widgetId, long calendarId, CalendarType calendarType) {
        final SharedPreferences.Editor editor = getPreferences().edit();

        final String calendarIdKey = CALENDAR_ID_KEY_PREFIX + getCurrentUserId() + "_" + widgetId;
        final String calendarTypeKey = CALENDAR_TYPE_KEY_PREFIX + getCurrentUserId() + "_" + widgetId;

        editor.putLong(calendarIdKey, calendarId);
        editor.putInt(calendarTypeKey, calendarType == null ? -1 : calendarType.getDbCode());

        editor.commit();
    }

    public static void saveDdayModed(int widgetId, boolean moded) {
        saveBoolean(DDAY_MODED_KEY_PREFIX + getCurrentUserId() + "_" + widgetId, moded);
    }

    public static void saveDdayScheduleId(int widgetId, long scheduleId) {
        saveLong(DDAY_SCHEDULE_ID_KEY_PREFIX + getCurrentUserId() + "_" + widgetId, scheduleId);
    }

    public static void saveFileName(String fileName, int widgetId) {
        saveString(FILE_NAME_KEY_PREFIX + widgetId, fileName);
    }

    public static void saveTimeTableCalendar(String idList, int widgetId) {
        saveString(TIME_TABLE_CALENDAR_KEY_PREFIX + getCurrentUserId() + "_" + widgetId, idList);
    }

    public static void saveLayoutHeight(int widgetId, int height) {
        saveInt(LAYOUT_HEIGHT_KEY_PREFIX + widgetId, height);
    }

    /**
     * Makes two separate commits, one per axis.
     */
    public static void saveLayoutSize(int widgetId, Point point) {
        saveLayoutWidth(widgetId, point.x);
        saveLayoutHeight(widgetId, point.y);
    }

    public static void saveLayoutWidth(int widgetId, int width) {
        saveInt(LAYOUT_WIDTH_KEY_PREFIX + widgetId, width);
    }

    /**
     * Stored as "skinresId;opacity;isCustomSkin;widgetId", e.g. "12;80;true;5" under the skin
     * prefix plus the provider class name plus "5"; a null info writes nothing.
     */
    public static void saveSkinInfo(AppWidgetProviderInfo info, int widgetId, int skinresId, int opacity,
            boolean isCustomSkin) {
        if (info == null) {
            return;
        }

        // Widget id 0 writes the class-level entry that readSkinInfoString falls back to.
        String hasId = (widgetId == 0) ? "" : String.valueOf(widgetId);

        String key = buildKey(SKIN_INFO_KEY_PREFIX, info.provider.getClassName(), hasId);

        saveString(key, skinresId + ";" + opacity + ";" + Boolean.valueOf(isCustomSkin) + ";" + widgetId);
    }

    /**
     * Stores 0 instead of removing the keys, which reads the same as absent because both getters
     * default to 0.
     */
    public static void clearLayoutSize(int widgetId) {
        saveLayoutWidth(widgetId, 0);
        saveLayoutHeight(widgetId, 0);
    }

    private static boolean readBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * Returns 0 when logged out and -10 when logged in with no stored calendar, so callers can
     * tell the two cases apart.
     */
    public static long getCalendarId(int widgetId) {
        if (!isUserLoggedIn()) {
            return 0;
        }

        final String key = CALENDAR_ID_KEY_PREFIX + getCurrentUserId() + "_" + widgetId;

        return readLong(key, -10);
    }

    /**
     * NORMAL covers the logged-out, never-saved and null-type cases; any other stored db code goes
     * through CalendarType.get.
     */
    public static CalendarType getCalendarType(int widgetId) {
        if (!isUserLoggedIn()) {
            return CalendarType.NORMAL;
        }

        final String key = CALENDAR_TYPE_KEY_PREFIX + getCurrentUserId() + "_" + widgetId;

        final int type = readInt(key, -1);
        if (type == -1) {
            return CalendarType.NORMAL;
        }

        return CalendarType.get(type);
    }

    /**
     * Unlike the other user-keyed getters there is no login check; when logged out the key is
     * built with an empty user id.
     */
    public static boolean isDdayModed(int widgetId) {
        return readBoolean(DDAY_MODED_KEY_PREFIX + getCurrentUserId() + "_" + widgetId, false);
    }

    /**
     * Returns 0 both when logged out and when no schedule is stored.
     */
    public static long getDdayScheduleId(int widgetId) {
        if (!isUserLoggedIn()) {
            return 0;
        }

        return readLong(DDAY_SCHEDULE_ID_KEY_PREFIX + getCurrentUserId() + "_" + widgetId, 0);
    }

    public static String getFileName(int widgetId) {
        return readString(FILE_NAME_KEY_PREFIX + widgetId, "");
    }

    private static int readInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    private static long readLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    private static SharedPreferences getLegacyPreferences() {
        return CalendarApplication.getContext().getSharedPreferences(LEGACY_PREF_FILE_NAME, Context.MODE_MULTI_PROCESS);
    }

    /**
     * Runs the migration on demand: while the flag is unset it stages the flag plus a copy of each
     * "widget_" legacy entry of type Long, Integer, Boolean, String or Float, then commits them
     * together, so later calls return the file at once. Values of other types are not copied, and
     * a legacy value overwrites a key of the same name already in the new file.
     */
    public static SharedPreferences getPreferences() {
        final SharedPreferences pref = CalendarApplication.getContext()
                .getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);

        if (pref.getBoolean(MIGRATION_FLAG_KEY, false)) {
            return pref;
        }

        final SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean(MIGRATION_FLAG_KEY, true);

        final Map<String, ?> prefList = getLegacyPreferences().getAll();
        // Still commits the flag, so the legacy file is not read again.
        if (prefList == null) {
            editor.commit();

            return pref;
        }

        for (Map.Entry<String, ?> entry : prefList.entrySet()) {
            final String key = entry.getKey();
            if (!key.startsWith(KEY_PREFIX)) {
                continue;
            }

            final Object value = entry.getValue();

            if (value instanceof Long) {
                editor.putLong(key, ((Long) value).longValue());
            } else if (value instanceof Integer) {
                editor.putInt(key, ((Integer) value).intValue());
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof String) {
                editor.putString(key, ((String) value));
            } else if (value instanceof Float) {
                editor.putFloat(key, ((Float) value).floatValue());
            }
        }

        editor.commit();

        return pref;
    }

    private static String readString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    /**
     * Returns "-1" both when logged out and when nothing is stored.
     */
    public static String getTimeTableCalendar(int widgetId) {
        if (!isUserLoggedIn()) {
            return String.valueOf(-1);
        }

        return readString(TIME_TABLE_CALENDAR_KEY_PREFIX + getCurrentUserId() + "_" + widgetId, String.valueOf(-1));
    }

    /**
     * Maps a logged-out state to an empty string, so key building never concatenates "null".
     */
    private static String getCurrentUserId() {
        String userId = LoginSupport.getUserIdOrNull();

        return (userId == null) ? "" : userId;
    }

    public static int getLayoutHeight(int widgetId) {
        return readInt(LAYOUT_HEIGHT_KEY_PREFIX + widgetId, 0);
    }

    public static int getLayoutWidth(int widgetId) {
        return readInt(LAYOUT_WIDTH_KEY_PREFIX + widgetId, 0);
    }

    public static WidgetSkinInfo getSkinInfo(Class<?> clazz, int widgetId) {
        return loadSkinInfo(clazz.getName(), widgetId);
    }

    public static WidgetSkinInfo getSkinInfoForKey(String classKey) {
        return loadSkinInfo(classKey, null);
    }

    /**
     * Parses the semicolon-separated string field by field, and missing fields keep the defaults
     * skin 0, opacity 100 and widget id 0; e.g. "12;80" yields skin 12, opacity 80 and widget id
     * 0. A non-numeric numeric field makes Integer.parseInt throw NumberFormatException.
     */
    public static WidgetSkinInfo loadSkinInfo(String classKey, Object widgetId) {
        String info = readSkinInfoString(classKey, widgetId);
        int opacity = 100;
        boolean isCustomSkin = false;
        int skinresId = 0;
        int validWidgetId = 0;

        if (!TextUtils.isEmpty(info)) {
            String[] values = info.split(";");

            if (values.length > 0) {
                skinresId = Integer.parseInt(values[0]);
            }

            if (values.length > 1) {
                opacity = Integer.parseInt(values[1]);
            }

            if (values.length > 2) {
                isCustomSkin = Boolean.parseBoolean(values[2]);
            }

            if (values.length > 3) {
                validWidgetId = Integer.parseInt(values[3]);
            }
        }

        return new WidgetSkinInfo(skinresId, opacity, validWidgetId);
    }

    private static boolean isUserLoggedIn() {
        return LoginSupport.isLoggedIn();
    }

    /**
     * Tries the key with the widget id first, then the class-level key; a null id makes both
     * lookups use the same class-level key.
     */
    private static String readSkinInfoString(String classKey, Object widgetId) {
        String value = readString(buildKey(SKIN_INFO_KEY_PREFIX, classKey, (widgetId == null) ? "" : widgetId.toString()),
                null);

        return (value == null) ? readString(SKIN_INFO_KEY_PREFIX + classKey, null) : value;
    }

    /**
     * Joins the parts without a separator and calls toString on widgetId, so callers pass ""
     * rather than null for the class-level key.
     */
    private static String buildKey(String prefix, String key, Object widgetId) {
        return prefix + key + widgetId.toString();
    }

    /**
     * Unlike saveCalendar, returns without changes when no user is logged in, so entries saved
     * under an empty user id stay in place.
     */
    public static void removeCalendarBinding(int widgetId) {
        final String userId = getCurrentUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        final SharedPreferences.Editor editor = getPreferences().edit();
        final String calendarIdKey = CALENDAR_ID_KEY_PREFIX + userId + "_" + widgetId;
        final String calendarTypeKey = CALENDAR_TYPE_KEY_PREFIX + userId + "_" + widgetId;

        editor.remove(calendarIdKey);
        editor.remove(calendarTypeKey);

        editor.commit();
    }
}
