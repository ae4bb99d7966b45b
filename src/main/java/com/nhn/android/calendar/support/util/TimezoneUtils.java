/*
 * Converts between time zone IDs, offsets and display labels for the calendar, mostly through
 * java.util.TimeZone. Offset helpers work in milliseconds. The GMT label builders use the offset
 * in force at the current moment, so their output changes with daylight saving.
 * getRawOffsetDifference ignores daylight saving and compares against the zone held by
 * CalendarTime. Fixed zones such as Seoul, New York and UTC are looked up by ID on each call.
 * refreshAfterTimezoneChange chains a settings update, an annual event reset, a background worker
 * and a full UI refresh.
 */
package com.nhn.android.calendar.support.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.annualevent.AnnualEventApp;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.bo.TimezoneBO;
import com.nhn.android.calendar.ui.UiUpdater;
import com.nhn.android.calendar.work.annual.AnnualEventUpdateWorker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimezoneUtils {
    private static String plusSign = "+";

    private static String minusSign = "-";

    private static final String utcId = "UTC";

    private static final String seoulId = "Asia/Seoul";

    private static final String newYorkId = "America/New_York";

    /**
     * Parses datetime in the device default zone, adds the offset timezoneId has at that instant,
     * and reformats. For example, a zone at +9h turns 2020-01-01 00:00:00 into 2020-01-01
     * 09:00:00. On ParseException the input string is returned unchanged.
     */
    @Deprecated
    @SuppressLint("SimpleDateFormat")
    public static String addTimezoneOffset(String datetime, String timezoneId) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(datetime);

            int offset = getOffsetAt(date, timezoneId);
            datetime = format.format(new Date(date.getTime() + offset));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datetime;
    }

    /**
     * Mirrors addTimezoneOffset by subtracting the zone's offset at the parsed instant, so with a
     * +9h zone 09:00:00 becomes 00:00:00. Unparseable input is returned unchanged.
     */
    @Deprecated
    @SuppressLint("SimpleDateFormat")
    public static String subtractTimezoneOffset(String datetime, String timezoneId) {

        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = serverFormat.parse(datetime);

            int offset = getOffsetAt(date, timezoneId);
            datetime = serverFormat.format(new Date(date.getTime() - offset));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return datetime;
    }

    /**
     * 두 timezone 의 ID 가 같은지 검사한다. 둘 중 하나라도 null 이면 false 를 리턴한다.
     */
    public static boolean isSameTimezone(TimeZone thisTimezone, TimeZone thatTimezone) {
        return thisTimezone != null && thatTimezone != null && org.apache.commons.lang3.StringUtils.equals(thisTimezone.getID(), thatTimezone.getID());
    }

    /**
     * Rawoffset 값만, 주어진 timezoneId 와 현재 CalendarTime 에 설정된 timezone 간의 offset차이를 구한다. 즉 DST 영향 받지 않은 offset 값
     */
    public static int getRawOffsetDifference(String timezoneId) {
        // The match against the platform's known IDs is exact and case-sensitive, so a null or
        // unknown ID leaves matchedId null.
        String[] ids = TimeZone.getAvailableIDs();
        String matchedId = null;
        for (String id : ids) {
            if (timezoneId != null && id.equals(timezoneId)) {
                matchedId = timezoneId;
                break;
            }
        }
        timezoneId = matchedId;

        // 사용할 수 없는 timezoneId 이면 기기 기본 timezone 을 사용한다.
        if (timezoneId == null) {
            Calendar calendar = Calendar.getInstance();
            if (calendar != null) {
                timezoneId = calendar.getTimeZone().getID();
            }

        }
        // Both raw offsets are in milliseconds: Asia/Tokyo against a CalendarTime zone of UTC
        // gives 32,400,000, and against Asia/Seoul it gives 0.
        return TimeZone.getTimeZone(timezoneId).getRawOffset() - CalendarTime.getInstance().getTimeZone().getRawOffset();
    }

    private static String lookupTimezoneName(String id) {
        return new TimezoneBO().getTimezoneDisplayName(id);
    }

    public static String formatGmtLabel(String timezoneId) {
        if (TextUtils.isEmpty(timezoneId)) {
            return null;
        }

        // The offset is taken at the current time, so a zone with daylight saving shows its summer
        // offset only during summer.
        int offset = TimeZone.getTimeZone(timezoneId).getOffset(Calendar.getInstance().getTimeInMillis());
        String prefix = offset < 0 ? minusSign : plusSign;
        offset = Math.abs(offset);
        // Hours are not zero-padded but minutes always are: 19,800,000 ms gives hour 5 and minutes
        // 30, formatted as (GMT+5:30), and a zero offset gives (GMT+0:00).
        int hour = offset / 3600000; // 1000 * 60 * 60;
        int minutes = offset / 60000 % 60; // 1000 * 60;

        StringBuilder builder = new StringBuilder();
        builder.append("(GMT").append(prefix).append(hour).append(":");
        if (minutes != 0) {
            if (minutes < 10) {
                builder.append("0");
            }
            builder.append(minutes);
        } else {
            builder.append("00");
        }

        return builder.append(")").toString();
    }

    public static TimeZone getNewYorkTimezone() {
        return TimeZone.getTimeZone(newYorkId);
    }

    private static int getOffsetAt(Date date, String timezoneId) {
        TimeZone tz = TimeZone.getTimeZone(timezoneId);
        return tz.getOffset(date.getTime());
    }

    public static long getCurrentOffset(TimeZone tz) {
        return tz.getOffset(new Date().getTime());
    }

    public static TimeZone getSeoulTimezone() {
        return TimeZone.getTimeZone(seoulId);
    }

    public static String formatGmtShort(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        int offset = TimeZone.getTimeZone(id).getOffset(Calendar.getInstance().getTimeInMillis());
        String prefix = offset < 0 ? minusSign : plusSign;
        offset = Math.abs(offset);
        int hour = offset / 3600000; // 1000 * 60 * 60;
        int minutes = offset / 60000 % 60; // 1000 * 60;

        StringBuilder builder = new StringBuilder();
        // Unlike formatGmtLabel, there are no parentheses and whole-hour offsets drop the minutes:
        // +9h gives GMT+9, while +5:30 gives GMT+5:30.
        builder.append("GMT").append(prefix).append(hour);
        if (minutes != 0) {
            builder.append(":");
            if (minutes < 10) {
                builder.append("0");
            }
            builder.append(minutes);
        }

        return builder.toString();
    }

    /**
     * The default is fixed to Asia/Seoul, whatever the device zone or the CalendarTime zone.
     */
    public static TimeZone getDefaultTimezone() {
        return getSeoulTimezone();
    }

    /**
     * A null or empty ID falls back to the CalendarTime zone. A non-empty ID the platform does not
     * recognise makes TimeZone.getTimeZone return GMT.
     */
    public static TimeZone getTimezoneOrDefault(@Nullable String timezoneId) {
        return TextUtils.isEmpty(timezoneId) ? CalendarTime.getInstance().getTimeZone() : TimeZone.getTimeZone(timezoneId);
    }

    public static TimeZone getUtcTimezone() {
        return TimeZone.getTimeZone(utcId);
    }

    /**
     * Returns true only when id equals, ignoring case, an entry of CalendarTime.CHINA_ZONE_IDS;
     * null gives false.
     */
    public static boolean isSupportedTimezone(String id) {
        if (id == null) {
            return false;
        }

        boolean isSupported = false;
        for (String supportedTimezoneId : CalendarTime.CHINA_ZONE_IDS) {
            if (id.equalsIgnoreCase(supportedTimezoneId)) {
                isSupported = true;
                break;
            }
        }
        return isSupported;
    }

    public static boolean isTokyoTimezone(String id) {
        return id != null && id.equalsIgnoreCase("Asia/Tokyo");
    }

    public static boolean isSeoulTimezone(String id) {
        return id != null && id.equalsIgnoreCase(seoulId);
    }

    /**
     * First the download flag for the stored timezone is reset, then annual event data is reset
     * and an AnnualEventUpdateWorker is enqueued. Only after that are all screens refreshed.
     */
    public static void refreshAfterTimezoneChange() {
        saveTimezoneSetting();
        AnnualEventApp.reset();
        AnnualEventUpdateWorker.enqueue(AppComponents.getContext());

        UiUpdater.refreshAll();
    }

    /**
     * Looks up the display name TimezoneBO gives for the timezone stored in Settings and passes
     * it, with null, to NaverCalendarInfo.setAnnualEventDownloadYn.
     */
    private static void saveTimezoneSetting() {
        String timezoneID = lookupTimezoneName(Settings.getInstance().getTimezone());
        NaverCalendarInfo.setAnnualEventDownloadYn(timezoneID, null);
    }
}
