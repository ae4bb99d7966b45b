/*
 * Compares the app's version code (BaseConfig.requestCode) with the server's required and latest
 * sticker versions and with the versions stored in StickerPreference, to decide which sticker
 * update case applies. The two server numbers are fixed at construction, but the preference is
 * read on every query, so results follow its current stored values.
 */
package com.nhn.android.calendar.support.sticker;

import com.nhn.android.calendar.common.config.BaseConfig;

/**
 *  Sticker version checker
 */
class StickerUpdateChecker {

    private final int requiredVersion;
    private final int latestVersion;

    private final StickerPreference preference;

    StickerUpdateChecker(int requiredVersion, int latestVersion, StickerPreference preference) {
        this.requiredVersion = requiredVersion;
        this.latestVersion = latestVersion;
        this.preference = preference;
    }

    private int getPreferenceVersion() {
        return preference.getStickerVersion();
    }

    private int getPreferenceMinVersion() {
        return preference.getStickerMinVersion();
    }

    private int getAppVersion() {
        return BaseConfig.requestCode;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    public int getRequiredVersion() {
        return requiredVersion;
    }

    /** 전체 업데이트가 필요한 상태 */
    boolean isUpdateRequired() {
        return getAppVersion() < requiredVersion;
    }

    /** 전체 업데이트가 필요없는 상태 */
    boolean isUpToDate() {
        // Both checks must pass: with app 50, required 40 and stored min version 60 this returns
        // false, although isUpdateRequired is also false.
        return getAppVersion() >= requiredVersion && getAppVersion() >= getPreferenceMinVersion();
    }

    /** 한번이라도 업데이트 체크한 상태 */
    boolean hasPreferenceVersion() {
        // A stored version of 0 means no check has been recorded yet.
        return getPreferenceVersion() != 0;
    }

    /** latest 업데이트가 필요한 상태 */
    boolean isPreferenceOutdated() {
        return getPreferenceMinVersion() < requiredVersion;
    }

    /** 업데이트 차이가 발생된 상태 */
    boolean isPreferenceBehind() {
        int preferenceVersion = getPreferenceVersion();
        // Without a stored version there is nothing to compare, so the preference is not reported
        // as behind.
        if (preferenceVersion == 0) {
            return false;
        }

        return preferenceVersion < latestVersion;
    }

}
