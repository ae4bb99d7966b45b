/*
 * Declares only constants: the names of two SharedPreferences files and the keys stored in them.
 * NaverCalendarInfo implements it so it can use these names unqualified.
 */
package com.nhn.android.calendar.common;

public interface ICalendarPreference {

    String APP_NAME = "NaverCalendar";

    String AUTHORIZATION_SEED = "AUTHORIZATION_SEED_PLACEHOLDER";

    /**
     * File name for most per-user values; NaverCalendarInfo opens it with mode 0.
     */
    String PREF_CONFIG_KEY = "navercalendar_config_pref";

    String PREF_IS_FIRST = "firstrun";
    String MY_USER_NAME = "myNickname";
    String PREF_CREDENTIAL = "credential";
    String PREF_EMAIL = "email";
    String PREF_IS_SERVICE_NO_AUTH = "isServiceNoAuth";

    String VISIBLE_ONLY_CALENDAR_ID = "onlyCalendarId";
    String PREF_STICKER_VERSION = "stickerVersion";
    String PREF_NEO_STICKER_VERSION = "neoStickerVersion";
    String PREF_STICKER_UPDATE_DATE = "stickerUpdateDate_1.8.8";

    String PREF_IS_USER_CHANGED = "isUserChanged";

    String PREF_CALENDAR_HOMESET = "calendarHomeSet";

    String PREF_CALDAV_AGENT_INFO = "NaverAppInfo";

    String PREF_UUID = "uuid";

    /**
     * Second preferences file, holding the upgrade version, invite count and new-notice keys
     * instead of PREF_CONFIG_KEY.
     */
    String PREFER_NAME = "Naver";

    // upgrade
    String PREF_KEY_CURRENT_VERSION_CODE = "keyUpgradeCurrentVersionCode";
    String PREF_KEY_CURRENT_VERSION_NAME = "keyUpgradeCurrentVersionName";
    String PREF_KEY_UGRADE_VERSION_CODE = "keyUpgradeUpgradeVersionCode";

    String PREF_KEY_UGRADE_VERSION_NAME = "keyUpgradeUpgradeVersionName";
    String PREF_KEY_SLIDING_FIRST_FOLD = "keySlidingFirstFold";

    String PREF_KEY_SLIDING_SECOND_FOLD = "keySlidingSecondFold";

    String PREF_KEY_LAST_INVITE_COUNT = "lastInviteCount";

    String PREF_KEY_HAS_NEW_NOTICE = "hasNewNotice";
    /**
     * A suffix, not a full key: it is appended to a year ID, so "abc" becomes
     * "abc_holiday_download_yn".
     */
    String PREF_ANNUAL_EVENT_DOWNLOAD_DATE = "_holiday_download_yn";
    String PREF_KEY_STICKER_NEW_BADGE = "keyStickerNewBadge";

    String PREF_STICKER_HAS_NEW_CATEGORY = "hasNewStickerCategory";

    String PREF_STICKER_CATEGORY_COUNT = "stickerCategoryCount";
}
