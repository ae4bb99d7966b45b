/*
 * Holds the default string value for each user data key, built once when the class is loaded and
 * handed out by getDefaults. Every value is stored as a string, including numbers and flags such
 * as 0 and 1, so callers must convert them when reading. Some keys default to an empty string
 * rather than being left out.
 */
package com.nhn.android.calendar.core.mobile.database.configuration.model;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Keys are matched as exact strings, including case, hyphens and underscores, so changing a key
 * here changes which key name has a default. mapOf built from pairs keeps insertion order, and if
 * a key were repeated, the later pair would win.
 */
public final class UserDataMapKt {

    /**
     * Default values of the user data keys.
     */
    @NotNull
    private static final Map<String, String> DEFAULTS = MapsKt.mapOf(
        TuplesKt.to("weekStart", "0"),
        TuplesKt.to("syncErrorMessage", ""),
        TuplesKt.to("lastSyncTime", ""),
        TuplesKt.to("syncDuration", "6"),
        TuplesKt.to("sched_start_time", "0"),
        TuplesKt.to("sched_end_time", "14"),
        TuplesKt.to("invl_cnt", "0"),
        TuplesKt.to("timetableVisible", "-1"),
        TuplesKt.to("categoryGroupCtag", "-1"),
        TuplesKt.to("timezone", ""),
        TuplesKt.to("fixedTimezone", "0"),
        TuplesKt.to("showWeather", "0"),
        TuplesKt.to("caldavUserAddress", ""),
        TuplesKt.to("caldavUserHomeset", ""),
        TuplesKt.to("caldavUserPricipalURL", ""),
        TuplesKt.to("caldavUserName", ""),
        TuplesKt.to("allowedFileExtenstionList",
                "ppt,pptx,xls,xlsx,doc,docx,pdf,hwp,txt,ndoc,nppt,nxls,nfrm,jpeg,jpg,gif,png,eml"),
        TuplesKt.to("fileMaxSize", "3145728"),
        TuplesKt.to("fileMaxCount", "10"),
        TuplesKt.to("severFailTime", ""),
        TuplesKt.to("todo_sort_order2", "regist_date"),
        TuplesKt.to("todoCompleteVisible", "1"),
        TuplesKt.to("writeDateIsAllDay", "0"),
        TuplesKt.to("month_sectioned_swipe_type", "1"),
        TuplesKt.to("isConfirmedLocationAgreement", "0"),
        TuplesKt.to("show_first_gps_dialog", "-1"),
        TuplesKt.to("externalAccountAuthFailAlert", "0"),
        TuplesKt.to("is_show_etc_info", "1"),
        TuplesKt.to("is_show_holiday", "1"),
        TuplesKt.to("is_show_lunar_or_solar_term", "1"),
        TuplesKt.to("is_show_lunar", "1"),
        TuplesKt.to("is_show_solar_term", "1"),
        TuplesKt.to("lastScheduleViewType", "0"),
        TuplesKt.to("lastDualSubViewType", "0"),
        TuplesKt.to("dayViewType", "0"),
        TuplesKt.to("dayViewFromWeekView", "0"),
        TuplesKt.to("dualViewModeOnOFF", "1"),
        TuplesKt.to("todayBriefing", "1"),
        TuplesKt.to("todayBriefingSkip", ""),
        TuplesKt.to("quickSticker", "1"),
        TuplesKt.to("monthFontType", "large"),
        TuplesKt.to("recommendEvent", "1"),
        TuplesKt.to("blueSaturday", "1"),
        TuplesKt.to("dayViewPhotoVisible", "1"),
        TuplesKt.to("calendar-max-count", "100"),
        TuplesKt.to("summary-max-length", "100"),
        TuplesKt.to("description-max-length", "10000"),
        TuplesKt.to("fullSyncStartYear", "2011"),
        TuplesKt.to("habitCompleteVisible", "1"),
        TuplesKt.to("aiRecommendation", "1")
    );

    /**
     * Returns the same map instance on every call rather than a copy, so all callers share one
     * object. A key absent from it yields null from get, as with any Java Map.
     */
    public static final Map<String, String> getDefaults() {
        return DEFAULTS;
    }
}
