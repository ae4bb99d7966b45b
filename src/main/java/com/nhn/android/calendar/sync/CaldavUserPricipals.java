/*
 * Plain holder for a CalDAV principal's id, display name, home URL and principal URL, filled
 * through setters. It can write its user id into Settings.
 */
package com.nhn.android.calendar.sync;

import com.nhn.android.calendar.db.bo.Settings;

public class CaldavUserPricipals {
    private String userId;
    private String displayName;
    private String homeUrl;
    private String principalUrl;

    public String getDisplayName() {
        return displayName;
    }

    public String getUserId() {
        return userId;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public String getPrincipalUrl() {
        return principalUrl;
    }

    /**
     * Writes the userId value under the caldavUserPrincipalUrl key, using a fresh Settings
     * instance.
     */
    public void saveUserIdToSettings() {
        new Settings().putSetting(Settings.caldavUserPrincipalUrl, getUserId());
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public void setPrincipalUrl(String principalUrl) {
        this.principalUrl = principalUrl;
    }
}
