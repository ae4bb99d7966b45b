/*
 * Stores per-widget settings in a private SharedPreferences file: the chosen calendar and its
 * type, the time-table calendar, the D-Day schedule and mode, an image filename, the layout size
 * and the skin. Every read and write goes through getPrefs. On its first call, getPrefs copies all
 * "widget_" entries from the legacy config file and marks the migration as done, so legacy values
 * are in place before any access. Calendar, time-table and D-Day keys join a prefix, the login
 * user id and the widget id, so each user has separate values; filename and layout keys use only
 * the widget id. Each setter commits its own edit synchronously.
 */
package com.nhn.android.calendar.ui.widget.util;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Point;
import android.text.TextUtils;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.support.LoginSupport;
import com.nhn.android.calendar.ui.widget.WidgetSkinInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

@Deprecated
public class WidgetInfo {

	/**
	 * NONE (-1) is written as the calendar type when no CalendarType is given, and it is returned
	 * as a string by getTimeTableCalendar when nothing is stored.
	 */
	public static final int NONE = -1;
	private static final int NO_VALUE = -1;

	// 이전 설정 파일 (마이그레이션 대상)
	protected static final String CONFIG_PREF_NAME = "navercalendar_config_pref";

	/**
	 * This is the current target file; getPrefs migrates widget entries into it from
	 * CONFIG_PREF_NAME.
	 */
	protected static final String WIDGET_CONFIG_PREF_NAME = "widget_config_pref";

	/**
	 * Every widget key starts with this prefix. removeWidgetsByCalendarId and the migration both
	 * select keys by it, so a key without it is skipped by both.
	 */
	protected static final String WIDGET_KEY_PREFIX = "widget_";

	protected static final String SKIN_INFO_KEY_PREFIX = WIDGET_KEY_PREFIX + "skin_info_";

    protected static final String TIME_TABLE_CALENDAR_KEY_PREFIX = WIDGET_KEY_PREFIX + "time_table_calendar_";

	protected static final String CALENDAR_ID_KEY_PREFIX = WIDGET_KEY_PREFIX + "calendar_id_";

	protected static final String CALENDAR_TYPE_KEY_PREFIX = WIDGET_KEY_PREFIX + "calendar_type_";

	protected static final String DDAY_SCHEDULE_ID_KEY_PREFIX = WIDGET_KEY_PREFIX + "dday_scheduleId_";
	protected static final String DDAY_MODED_KEY_PREFIX = WIDGET_KEY_PREFIX + "dday_moded_";

	protected static final String FILENAME_KEY_PREFIX = WIDGET_KEY_PREFIX + "filename_widgetId_";

	protected static final String LAYOUT_WIDTH_KEY_PREFIX = WIDGET_KEY_PREFIX + "layout_width_widgetId_";
	protected static final String LAYOUT_HEIGHT_KEY_PREFIX = WIDGET_KEY_PREFIX + "layout_height_widgetId_";

	/**
	 * This flag is stored in the new file itself; once it is true, getPrefs skips the migration.
	 */
	protected static final String MIGRATION_DONE_KEY = "is_widget_config_migration";

	// 타임테이블 캘린더 제거
    public static void removeTimeTableCalendar(int widgetId) {
        // Without a logged-in user the id part is empty, so the key becomes prefix + "_" +
        // widgetId, e.g. "widget_time_table_calendar__7".
        removeKey(TIME_TABLE_CALENDAR_KEY_PREFIX + getLoginUserId() + "_" + widgetId);
    }

    // 위젯 캘린더 제거
	public static void removeCalendarId(int widgetId) {
		// Unlike the other removers, this one removes nothing when no user id is available.
		if (TextUtils.isEmpty(getLoginUserId())) {
			return;
		}
		// Both keys go on one editor, so id and type are removed together in a single commit.
		Editor e = getPrefs().edit();
		String calendarIdKey = CALENDAR_ID_KEY_PREFIX + getLoginUserId() + "_" + widgetId;
		String calendarTypeKey = CALENDAR_TYPE_KEY_PREFIX + getLoginUserId() + "_" + widgetId;
		e.remove(calendarIdKey);
		e.remove(calendarTypeKey);
		e.commit();
	}

	// D-Day에서 캘린더 여부 정보 제거
    public static void removeDdayModed(int widgetId) {

        removeKey(DDAY_MODED_KEY_PREFIX + getLoginUserId() + "_" + widgetId);
    }

	// D-Day에서 scheduleId 제거
    public static void removeDdayScheduleId(int widgetId) {

        removeKey(DDAY_SCHEDULE_ID_KEY_PREFIX + getLoginUserId() + "_" + widgetId);
    }

	// 이미지 파일이름 제거
	public static void removeFilename(int widgetId) {

        removeKey(FILENAME_KEY_PREFIX + widgetId);
    }

	// 스킨 설정 제거
	public static void removeSkinInfo(Class<?> clazz, int widgetId) {
		// Widget id 0 maps to no suffix, which matches how saveSkinInfo names the key for id 0.
		String widgetIdKey = widgetId == 0 ? "" : String.valueOf(widgetId);
        removeKey(SKIN_INFO_KEY_PREFIX + clazz.getName() + widgetIdKey);
    }

	// 공통 Remove
    private static void removeKey(String key) {
        Editor e = getPrefs().edit();
        e.remove(key);
        e.commit();
    }

    // 같은 캘린더를 보여주는 위젯 삭제
	public static void removeWidgetsByCalendarId(long calendarId) {
		SharedPreferences prefs = getPrefs();
		Editor e = prefs.edit();
		String calendarIdStr = String.valueOf(calendarId);

        // Scans every stored entry and removes any widget_ key whose value, as a string, equals
        // the id, whatever the value's type or meaning. For calendarId 5, a Long 5, an Integer 5
        // and a String "5" all match.
        Set<? extends Entry<String, ?>> l = prefs.getAll().entrySet();

		Iterator<? extends Entry<String, ?>> it = l.iterator();
		while (it.hasNext()) {
			Map.Entry<String, ?> entry = it.next();
			if (entry.getKey().startsWith(WIDGET_KEY_PREFIX)) {
				if (String.valueOf(entry.getValue()).equals(calendarIdStr))
					e.remove(entry.getKey());
			}
		}
		// Removals are collected on one editor and committed once, after the scan.
		e.commit();
	}

	// 위젯 별 설정
	private static void putIntPref(String key, int val) {
		Editor e = getPrefs().edit();
		e.putInt(key, val);
		e.commit();
	}

	// 공통 조회
	private static int getIntPref(String key, int defVal) {
		return getPrefs().getInt(key, defVal);
	}

	// 공통 조회
	private static long getLongPref(String key, long defVal) {
		return getPrefs().getLong(key, defVal);
	}

	// 공통 조회
	private static boolean getBooleanPref(String key, boolean defVal) {
		return getPrefs().getBoolean(key, defVal);
	}

	// 위젯 별 설정
	private static void putBooleanPref(String key, boolean val) {
		Editor e = getPrefs().edit();
		e.putBoolean(key, val);
		e.commit();
	}

	private static void putLongPref(String key, long val) {
		Editor e = getPrefs().edit();
		e.putLong(key, val);
		e.commit();
	}

	// 타임테이블 캘린더 저장
	public static void setTimeTableCalendar(String calendarId, int widgetId) {
	    putStringPref(TIME_TABLE_CALENDAR_KEY_PREFIX + getLoginUserId() + "_" + widgetId, calendarId);
	}

	// 위젯 별 설정
	private static void putStringPref(String key, String val) {
		Editor e = getPrefs().edit();
		e.putString(key, val);
		e.commit();
	}

	// 위젯 캘린더 저장
	public static void saveCalendar(int widgetId, long calendarId, CalendarType calendarType) {
		// Id and type are written in one commit. A null type is stored as NONE, which
		// getCalendarType reads back as NORMAL.
		Editor e = getPrefs().edit();
		String calendarIdKey = CALENDAR_ID_KEY_PREFIX + getLoginUserId() + "_" + widgetId;
		String calendarTypeKey = CALENDAR_TYPE_KEY_PREFIX + getLoginUserId() + "_" + widgetId;
		e.putLong(calendarIdKey, calendarId);
		e.putInt(calendarTypeKey, calendarType == null ? NONE : calendarType.getDbCode());
		e.commit();
	}

	// D-Day에서 캘린더 여부 정보 저장
	public static void setDdayModed(int widgetId, boolean ddayModed) {
		String key = DDAY_MODED_KEY_PREFIX + getLoginUserId() + "_" + widgetId;
		putBooleanPref(key, ddayModed);
	}

	// D-Day에서 scheduleId 저장
	public static void setDdayScheduleId(int widgetId, long scheduleId) {
		String key = DDAY_SCHEDULE_ID_KEY_PREFIX + getLoginUserId() + "_" + widgetId;
		putLongPref(key, scheduleId);
	}

	// 이미지 파일이름 저장
	public static void setFilename(String filename, int widgetId) {
		String key = FILENAME_KEY_PREFIX + widgetId;
		putStringPref(key, filename);
	}

	// 레이아웃 설정 - 높이
	public static void setLayoutHeight(int widgetId, int height) {
		String key = LAYOUT_HEIGHT_KEY_PREFIX + widgetId;
		putIntPref(key, height);
	}

	// 레이아웃 설정 - 크기
	public static void setLayoutSize(int widgetId, Point point) {
		// Width and height are written in two separate commits.
		setLayoutWidth(widgetId, point.x);
		setLayoutHeight(widgetId, point.y);
	}

	// 레이아웃 설정 - 너비
	public static void setLayoutWidth(int widgetId, int width) {
		String key = LAYOUT_WIDTH_KEY_PREFIX + widgetId;
		putIntPref(key, width);
	}

	// 스킨 설정 저장
	public static void saveSkinInfo(AppWidgetProviderInfo appWidgetInfo, int widgetId, int alpha, int colorId,
			boolean isOrigin) {
		// Without provider info no key can be built, so nothing is stored.
		if (appWidgetInfo == null) {
			return;
		}
        String widgetIdKey = widgetId == 0 ? "" : String.valueOf(widgetId);
        // The key is the skin prefix, then the provider class name, then the widget id (no id for
        // widget 0).
        String key = buildSkinInfoKey(SKIN_INFO_KEY_PREFIX, appWidgetInfo.provider.getClassName(), widgetIdKey);
        // Stored as semicolon-separated text that parseSkinInfo reads back. For example, alpha 80,
        // colour 3, origin true and widget 42 give "80;3;true;42".
        String infoValue = alpha + ";" + colorId + ";" + isOrigin + ";" + widgetId;
        putStringPref(key, infoValue);
	}

	// 레이아웃 설정 - 리셋
	public static void resetLayout(int widgetId) {
        // Zero is also what getLayoutWidth and getLayoutHeight return for a missing key, so a
        // reset layout reads the same as one never set.
        setLayoutWidth(widgetId, 0);
		setLayoutHeight(widgetId, 0);
    }

	// 스킨 설정 읽기
	public static WidgetSkinInfo getSkinInfo(Class<?> clazz, int widgetId) {
		// The int widget id is boxed, so id 0 gives a key ending in "0". saveSkinInfo writes id 0
		// without a suffix, so that read is served by the fallback key in readSkinInfoString.
		return parseSkinInfo(clazz.getName(), widgetId);
	}

	public static WidgetSkinInfo getSkinInfoByKey(String key) {
		// A null widget id adds no suffix, so both lookups in readSkinInfoString use prefix + key.
		return parseSkinInfo(key, null);
	}

	/**
	 * Parses the stored "alpha;colorId;isOrigin;widgetId" text into a WidgetSkinInfo. With nothing
	 * stored, the defaults are alpha 0, colour 100 and widget id 0, and any missing trailing field
	 * keeps its default; e.g. "60;2" gives alpha 60, colour 2, widget 0. A non-numeric number
	 * field throws NumberFormatException.
	 */
	public static WidgetSkinInfo parseSkinInfo(String classNameOrKey, Object widgetId) {
        String infoForSplit = readSkinInfoString(classNameOrKey, widgetId);

		int alpha = 0;
		int colorId = 100;
		boolean isOrigin = false;
		int widgetIdInfo = 0;

		if (!TextUtils.isEmpty(infoForSplit)) {
			String[] infos = infoForSplit.split(";");

			if (infos.length > 0) {
				alpha = Integer.parseInt(infos[0]);
			}

			if (infos.length > 1) {
				colorId = Integer.parseInt(infos[1]);
			}

			if (infos.length > 2) {
				isOrigin = Boolean.parseBoolean(infos[2]);
			}

			if (infos.length > 3) {
				widgetIdInfo = Integer.parseInt(infos[3]);
			}
		}

		return new WidgetSkinInfo(alpha, colorId, widgetIdInfo);
	}

    private static String readSkinInfoString(String classNameOrKey, Object widgetId) {

        // Tries the widget-specific key first, then the class-only key with no widget suffix;
        // returns null when neither exists.
        String widgetIdStr = widgetId == null ? "" : widgetId.toString();
        String key = buildSkinInfoKey(SKIN_INFO_KEY_PREFIX, classNameOrKey, widgetIdStr);
        String infoForSplit = getStringPref(key, null);

        if (infoForSplit == null) {
            infoForSplit = getStringPref(SKIN_INFO_KEY_PREFIX + classNameOrKey, null);
        }

        return infoForSplit;
    }

	// 위젯 캘린더 종류 읽기
	public static CalendarType getCalendarType(int widgetId) {
		// Being logged out and having nothing stored both give NORMAL.
		if (!isLoggedIn()) {
			return CalendarType.NORMAL;
		}

        String calendarTypeKey = CALENDAR_TYPE_KEY_PREFIX + getLoginUserId() + "_" + widgetId;
		int calendarType = getIntPref(calendarTypeKey, NONE);
		if (calendarType == NONE) {
			return CalendarType.NORMAL;
		} else {
			return CalendarType.get(calendarType);
		}
	}

	// 위젯 캘린더 id 읽기
	public static long getCalendarId(int widgetId) {
		// Returns 0 when logged out and -10 when logged in but no calendar was saved, so the two
		// cases give different values.
		if (!isLoggedIn()) {
			return 0;
		}
        String calendarIdKey = CALENDAR_ID_KEY_PREFIX + getLoginUserId() + "_" + widgetId;
		return getLongPref(calendarIdKey, -10L);
	}

	// 로그인 여부 확인
	private static boolean isLoggedIn() {
		return LoginSupport.isLoginSaved();
	}

	// D-Day에서 캘린더 여부 정보 읽기
	public static boolean isDdayModed(int widgetId) {
        // There is no login check here; when logged out, the key uses an empty user id.
        String ddayModedKey = DDAY_MODED_KEY_PREFIX + getLoginUserId() + "_" + widgetId;
		return getBooleanPref(ddayModedKey, false);
	}

	// D-Day 위젯에서 사용하는 scheduleId 읽기
	public static long getDdayScheduleId(int widgetId) {
		// Returns 0 both when logged out and when no schedule is stored.
		if (!isLoggedIn()) {
			return 0;
		}

        String scheduleIdKey = DDAY_SCHEDULE_ID_KEY_PREFIX + getLoginUserId() + "_" + widgetId;
		return getLongPref(scheduleIdKey, 0);
	}

	// 이미지 파일이름 읽기
	public static String getFilename(int widgetId) {
        String filenameKey = FILENAME_KEY_PREFIX + widgetId;
		// Returns an empty string, not null, when no filename is stored.
		return getStringPref(filenameKey, "");
	}

	private static String getStringPref(String key, String defVal) {
		return getPrefs().getString(key, defVal);
	}

	// 타임테이블 캘린더 읽기
	public static String getTimeTableCalendar(int widgetId) {
	    if (!isLoggedIn()) {
	        // Being logged out and having nothing stored both return "-1", the string form of
	        // NONE.
	        return String.valueOf(NONE);
	    }

	    String timeTableCalendarKey = TIME_TABLE_CALENDAR_KEY_PREFIX + getLoginUserId() + "_" + widgetId;
	    return getStringPref(timeTableCalendarKey, String.valueOf(NONE));
	}

	// 레이아웃 설정 정보 읽기 - 높이
	public static int getLayoutHeight(int widgetId) {
        String key = LAYOUT_HEIGHT_KEY_PREFIX + widgetId;
		return getIntPref(key, 0);
	}

	// 레이아웃 설정 정보 읽기 - 너비
	public static int getLayoutWidth(int widgetId) {
        String key = LAYOUT_WIDTH_KEY_PREFIX + widgetId;
		return getIntPref(key, 0);
	}

    private static String buildSkinInfoKey(String skinInfoKeyPrefix, String classNameOrKey, String widgetIdStr) {
        return skinInfoKeyPrefix + classNameOrKey + widgetIdStr;
    }

	private static String getLoginUserId() {
		String loginUserId = LoginSupport.getLoginUserId();
		// A null user id becomes an empty string, so key concatenation never embeds the text
		// "null".
		return loginUserId == null ? "" : loginUserId;
	}

	public static SharedPreferences getPrefs() {
        // Every accessor calls this, so the first access of any kind triggers the one-time
        // migration below.
        SharedPreferences prefs = CalendarApplication.getInstance().getSharedPreferences(WIDGET_CONFIG_PREF_NAME, Context.MODE_PRIVATE);
		if (!prefs.getBoolean(MIGRATION_DONE_KEY, false)) {
            Editor e = prefs.edit();

            // The done flag goes on the same editor as the copied values, so the flag and the data
            // are saved in one commit.
            e.putBoolean(MIGRATION_DONE_KEY, true);

            SharedPreferences oldPrefs = getLegacyPrefs();

            Map<String, ?> allOldMap = oldPrefs.getAll();
			// With no legacy map, only the flag is committed.
			if (allOldMap == null) {
                e.commit();
				return prefs;
			}
			Iterator<? extends Entry<String, ?>> iterator = allOldMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<String, ?> entry = iterator.next();
				String key = entry.getKey();
				// Only widget_ keys are copied. Other legacy settings stay behind, and copied
				// entries are not removed from the old file.
				if (!key.startsWith(WIDGET_KEY_PREFIX)) {
					continue;
				}
				Object value = entry.getValue();
				// Values are copied with their original type; types other than these five, such as
				// string sets, are skipped.
				if (value instanceof Long) {
					e.putLong(key, (Long) value);
				} else if (value instanceof Integer) {
					e.putInt(key, (Integer) value);
				} else if (value instanceof Boolean) {
					e.putBoolean(key, (Boolean) value);
				} else if (value instanceof String) {
					e.putString(key, (String) value);
				} else if (value instanceof Float) {
					e.putFloat(key, (Float) value);
				}
			}
            e.commit();
		}
        return prefs;
	}

    private static SharedPreferences getLegacyPrefs() {
        // The legacy file is opened in multi-process mode.
        return CalendarApplication.getInstance().getSharedPreferences(CONFIG_PREF_NAME, Context.MODE_MULTI_PROCESS);
    }
}
