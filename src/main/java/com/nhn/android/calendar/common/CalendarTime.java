/*
 * Keeps one shared time zone, selected date and 'now' for the app. Each value lives in an
 * AtomicReference and is filled lazily on first read: the zone from stored settings when an
 * account is logged in, otherwise from the device default. 'Now' and start of today are snapshots,
 * not live clocks; they change only when resetDatetimes, loadTimeZone, reloadTimeZone, setTimeZone
 * or setCurrentDatetimeStart runs. In this class only reloadTimeZone and setTimeZone also push the
 * zone into Datetime's default.
 */
package com.nhn.android.calendar.common;

import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.util.ProcessUtils;
import com.nhn.android.calendar.support.util.TimezoneUtils;

import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

public class CalendarTime {

    public static final String[] CHINA_ZONE_IDS = {
        "Asia/Chongqing",
        "Asia/Chungking",
        "Asia/Harbin",
        "Asia/Kashgar",
        "Asia/Macao",
        "Asia/Macau",
        "Asia/Shanghai",
        "Asia/Taipei",
        "Asia/Urumqi"
    };

    public static final String GMT_ZONE_ID = "GMT";
    public static final TimeZone GMT_TIME_ZONE = TimeZone.getTimeZone(GMT_ZONE_ID);

    public static final String SEOUL_ZONE_ID = "Asia/Seoul";
    public static final String TOKYO_ZONE_ID = "Asia/Tokyo";

    public static final TimeZone SEOUL_TIME_ZONE = TimeZone.getTimeZone(SEOUL_ZONE_ID);
    public static final TimeZone TOKYO_TIME_ZONE = TimeZone.getTimeZone(TOKYO_ZONE_ID);

    /**
     * Created on the first getInstance call; the synchronized method keeps two threads from
     * building separate instances.
     */
    private static CalendarTime instance;

    private AtomicReference<TimeZone> timeZone;

    private AtomicReference<Datetime> selectedDatetime;

    private AtomicReference<Datetime> currentDatetime;

    private AtomicReference<Datetime> currentDatetimeStart;

    /**
     * Used only by setTimeZone for writing; loadTimeZone builds its own Settings for each load.
     */
    private Settings settings = new Settings();

    private CalendarTime() {
        super();
        initReferences();
    }

    public synchronized static CalendarTime getInstance() {
        if (instance == null) {
            instance = new CalendarTime();
        }
        return instance;
    }

    /**
     * Logged-in users get the stored zone, which also resets the cached date-times; others get the
     * device default with no write to settings and no reset.
     */
    private void initTimeZone() {
        if (AuthHelper.getAccount().isLoggedIn()) {
            loadSavedTimeZone();
        } else {
            timeZone.set(TimeZone.getDefault());
        }
    }

    private void initReferences() {
        this.timeZone = new AtomicReference<>();
        this.selectedDatetime = new AtomicReference<>();
        this.currentDatetime = new AtomicReference<>();
        this.currentDatetimeStart = new AtomicReference<>();
    }

    public TimeZone getTimeZone() {
        return getCurrentTimeZone();
    }

    public Datetime getSelectedDatetime() {
        if (this.selectedDatetime.get() == null) {
            this.selectedDatetime.set(new Datetime().toStartOfDay());
        }
        return selectedDatetime.get();
    }

    public Datetime getCurrentDatetimeStart() {
        if (currentDatetimeStart.get() == null) {
            currentDatetimeStart.set(Datetime.nowLegacy().toStartOfDay());
        }
        return currentDatetimeStart.get();
    }

    public String getCurrentDatetimeString() {
        return getCurrentDatetimeStart().toString();
    }

    /**
     * Returns the cached moment, not the live clock: a value read hours ago comes back unchanged
     * until one of the reset paths runs.
     */
    public Datetime getCurrentDatetime() {
        if (currentDatetime.get() == null) {
            currentDatetime.set(Datetime.nowLegacy());
        }
        return currentDatetime.get();
    }

    public String getCurrentDatetimeText() {
        return getCurrentDatetime().toString();
    }

    /**
     * A null zone triggers initTimeZone, so the first caller pays for the settings lookup and
     * later calls return the cached zone.
     */
    public TimeZone getCurrentTimeZone() {
        if (timeZone.get() != null) {
            return timeZone.get();
        }
        initTimeZone();
        return timeZone.get();
    }

    public void resetDatetimes() {
        currentDatetime.set(Datetime.nowLegacy());
        currentDatetimeStart.set(Datetime.nowLegacy().toStartOfDay());
    }

    public boolean isKoreaOrJapanZone() {
        return TextUtils.equals(getTimeZone().getID(), SEOUL_TIME_ZONE.getID()) ||
               TextUtils.equals(getTimeZone().getID(), TOKYO_TIME_ZONE.getID());
    }

    public boolean isChinaZone() {
        return TimezoneUtils.isSupportedTimezone(getTimeZone().getID());
    }

    public boolean isTaiwanZone() {
        return TextUtils.equals(getTimeZone().getID(), "Asia/Taipei");
    }

    public boolean isSpecialZone() {
        return TimezoneUtils.isSeoulTimezone(getTimeZone().getID());
    }

    public void loadSavedTimeZone() {
        loadTimeZone(true);
    }

    /**
     * useCache picks the cached settings read over the raw one. Any exception is logged with the
     * process name and treated as an empty ID.
     */
    public void loadTimeZone(boolean useCache) {
        Settings settings = new Settings();
        String id;
        try {
            if (useCache) {
                id = settings.getSetting(Settings.timezone);
            } else {
                id = settings.getSettingRaw(Settings.timezone);
            }
        } catch (Exception e) {
            Timber.d(e, "Failed to load timezone from %s", ProcessUtils.getCurrentProcessName());
            id = "";
        }
        // With no stored ID the device default is used and written back, so the next load finds
        // it; if even the default has an empty ID, GMT is stored instead.
        if (TextUtils.isEmpty(id)) {
            this.timeZone.set(TimeZone.getDefault());
            settings.setTimezone(TimeZone.getDefault().getID());
            if (TextUtils.isEmpty(this.timeZone.get().getID())) {
                this.timeZone.set(GMT_TIME_ZONE);
                settings.setTimezone(GMT_TIME_ZONE.getID());
            }
        } else {
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown
            // stored value becomes GMT without an error.
            this.timeZone.set(TimeZone.getTimeZone(id));
        }
        // Recomputes now and start of today in the new zone, since the old snapshots were taken
        // under the previous one.
        resetDatetimes();
    }

    public void setSelectedDatetime(Datetime datetime) {
        // Years outside the solar range from SupportDateTime are ignored without error, leaving
        // the previous selection; accepted values are stored as a clone rather than the caller's
        // object.
        if (datetime.getYear() < SupportDateTime.getSolarMinimum().getYear() ||
            datetime.getYear() > SupportDateTime.getSolarMaximum().getYear()) {
            return;
        }
        selectedDatetime.set(datetime.clone());
    }

    /**
     * Reads the raw setting rather than the cached one, then resets the snapshots and makes the
     * zone Datetime's default, which loadTimeZone on its own does not do.
     */
    public void reloadTimeZone() {
        loadTimeZone(false);
        currentDatetime.set(Datetime.nowLegacy());
        currentDatetimeStart.set(Datetime.nowLegacy().toStartOfDay());
        Datetime.setDefaultTimeZone(timeZone.get());
    }

    @VisibleForTesting
    public void setCurrentDatetimeStart(Datetime currentDatetime) {
        this.currentDatetimeStart.set(currentDatetime.toStartOfDay());
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone.set(timeZone);
        // Persists the zone ID before resetting the snapshots, so a later loadTimeZone reads back
        // the same zone.
        settings.putSetting(Settings.timezone, timeZone.getID());
        currentDatetime.set(Datetime.nowLegacy());
        currentDatetimeStart.set(Datetime.nowLegacy().toStartOfDay());
        Datetime.setDefaultTimeZone(timeZone);
    }

}
