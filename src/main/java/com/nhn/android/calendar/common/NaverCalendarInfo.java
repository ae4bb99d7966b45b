/*
 * Static helpers that read and write app settings in two SharedPreferences files and build
 * identity strings. Most values live in the file named by PREF_CONFIG_KEY; upgrade, invite and
 * notice values live in the file named by PREFER_NAME, so a key must be read from the same file it
 * was written to. Writes go through apply, which updates memory at once and saves to disk in the
 * background. The user agent and client URL are computed once and kept in static fields.
 */
package com.nhn.android.calendar.common;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;

import java.util.UUID;

public class NaverCalendarInfo implements ICalendarPreference {

    /**
     * Lazily set by getClientUrl; protected, so subclasses can also assign it.
     */
    protected static String clientUrl;

    /**
     * Cache for getUserAgent; while non-null it is returned as is and not rebuilt.
     */
    protected static String userAgent;

    public static void setOnlyCalendarId(long calendarId) {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREF_CONFIG_KEY, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(VISIBLE_ONLY_CALENDAR_ID, calendarId);
        editor.apply();
    }

    /**
     * Returns null when nothing was stored for that year ID, unlike getEmail, which defaults to an
     * empty string.
     */
    public static String getAnnualEventDownloadYn(String yearId) {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREF_CONFIG_KEY, 0);
        return pref.getString(yearId + NaverCalendarInfo.PREF_ANNUAL_EVENT_DOWNLOAD_DATE, null);
    }

    @Nullable
    public static String getNaverAppInfo() {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(ICalendarPreference.PREF_CONFIG_KEY, 0);
        return pref.getString(PREF_CALDAV_AGENT_INFO, null);
    }

    public static String getEmail() {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREF_CONFIG_KEY, 0);
        return pref.getString(PREF_EMAIL, "");
    }

    /**
     * Builds "CALAPP:android:" + clientId + "_" + a fresh random UUID + ";" + version name + ";" +
     * version code, so clientId "abc" gives "CALAPP:android:abc_<uuid>;4.2.15;4021500". An empty
     * clientId returns "" instead, and each call yields a different UUID.
     */
    public static String createCalAppId(String clientId) {
        String agent;
        if (clientId.length() == 0) {
            return "";
        }
        agent = "CALAPP:android:".concat(clientId).concat("_").concat(UUID.randomUUID().toString()).concat(";");
        agent = agent.concat(getDefaultVersionName());
        return agent.concat(";").concat(String.valueOf(getAppVersionCode()));
    }

    public static String buildInAppUserAgent(String clientId) {
        // String.valueOf turns a null clientId into the text "null" instead of throwing.
        String userAgent = "NAVER(inapp; ".concat(String.valueOf(clientId)).concat("; ");

        // Fixed field copied as is into every in-app agent string; it does not vary with the
        // device or version.
        userAgent = userAgent.concat("207; ");
        userAgent = userAgent.concat(getAppVersionName());
        userAgent = userAgent.concat(")");
        return userAgent;
    }

    public static String getMyNickname() {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREF_CONFIG_KEY, 0);
        return pref.getString(MY_USER_NAME, "");
    }

    public static String getClientUrl() {
        if (clientUrl == null) {
            clientUrl = "client://NaverCalendar";
        }

        return clientUrl;
    }

    /**
     * Reads from the PREFER_NAME file; -1 means setUpgradeVersion has never stored a code.
     */
    public static int getUpgradeVersionCode() {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREFER_NAME, 0);
        return pref.getInt(PREF_KEY_UGRADE_VERSION_CODE, -1);
    }

    public static String getUpgradeVersionName() {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREFER_NAME, 0);
        // Falls back to the built-in version name when no upgrade name is stored.
        return pref.getString(PREF_KEY_UGRADE_VERSION_NAME, getDefaultVersionName());
    }

    public static String getUserAgent() {
        // Built on the first call only; later calls return the same text without reading Build or
        // LauncherInfo again.
        if (NaverCalendarInfo.userAgent == null) {
            String versionName = getAppVersionName();
            StringBuilder userAgentBuilder = new StringBuilder();
            userAgentBuilder.setLength(0);
            userAgentBuilder.append("nApps")
                            .append(" (").append("android").append(" ").append(Build.VERSION.RELEASE).append("; ")
                            .append(Build.MODEL).append("; ")
                            .append(APP_NAME).append("; ").append(versionName).append("; ").append(LauncherInfo.getLauncherName())
                            .append(")");
            NaverCalendarInfo.userAgent = userAgentBuilder.toString();
        }

        return NaverCalendarInfo.userAgent;
    }

    public static String getUuid() {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREF_CONFIG_KEY, 0);
        return pref.getString(PREF_UUID, "");
    }

    public static Long getOnlyCalendarId() {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREF_CONFIG_KEY, 0);
        // -1 is returned when no single calendar was stored; the result is boxed into a Long.
        return pref.getLong(VISIBLE_ONLY_CALENDAR_ID, -1);
    }

    public static boolean isFirstRun() {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREF_CONFIG_KEY, 0);
        // Defaults to true, so a fresh install counts as a first run until setFirstRun(false) is
        // called.
        return pref.getBoolean(PREF_IS_FIRST, true);
    }

    public static void setAnnualEventDownloadYn(String yearId, String yOrN) {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREF_CONFIG_KEY, 0);
        SharedPreferences.Editor editor = pref.edit();
        // Key is yearId plus the fixed suffix, matching the read in getAnnualEventDownloadYn.
        editor.putString(yearId + NaverCalendarInfo.PREF_ANNUAL_EVENT_DOWNLOAD_DATE, yOrN);
        editor.apply();
    }

    public static void setNaverAppInfo(String caldavId) {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREF_CONFIG_KEY, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_CALDAV_AGENT_INFO, caldavId);
        editor.apply();
    }

    public static void setEmail(String email) {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREF_CONFIG_KEY, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_EMAIL, email);
        editor.apply();
    }

    public static void setFirstRun(boolean isFirstRun) {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREF_CONFIG_KEY, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_IS_FIRST, isFirstRun);
        editor.apply();
    }

    public static void setLastInviteCount(int lastCount) {
        // Written to the PREFER_NAME file, not PREF_CONFIG_KEY.
        SharedPreferences preferences = AppComponents.getContext().getSharedPreferences(PREFER_NAME, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREF_KEY_LAST_INVITE_COUNT, lastCount);
        editor.apply();
    }

    public static void setHasNewNotice(boolean isHasNewNotice) {
        SharedPreferences preferences = AppComponents.getContext().getSharedPreferences(PREFER_NAME, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_KEY_HAS_NEW_NOTICE, isHasNewNotice);
        editor.apply();
    }

    public static void setMyNickname(String myNickname) {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREF_CONFIG_KEY, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(MY_USER_NAME, myNickname);
        editor.apply();
    }

    public static void setServiceNoAuth(boolean isServiceNoAuth) {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREF_CONFIG_KEY, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_IS_SERVICE_NO_AUTH, isServiceNoAuth);
        editor.apply();
    }

    public static void setUpgradeVersion(int upgradeVersionCode, String upgradeVersionName) {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREFER_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        // Both values go through one editor and one apply, so readers see the code and name change
        // together.
        editor.putInt(PREF_KEY_UGRADE_VERSION_CODE, upgradeVersionCode);
        editor.putString(PREF_KEY_UGRADE_VERSION_NAME, upgradeVersionName);
        editor.apply();
    }

    public static void setUuid(String uuid) {
        SharedPreferences pref = AppComponents.getContext().getSharedPreferences(PREF_CONFIG_KEY, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_UUID, uuid);
        editor.apply();
    }

    // 앱 버전명
    public static String getAppVersionName() {
        // createCalAppId uses getDefaultVersionName while the agent strings use this method; both
        // return the same text.
        return "4.2.15";
    }

    public static int getAppVersionCode() {
        return 4021500;
    }

    public static String getDefaultVersionName() {
        return "4.2.15";
    }

}
