/*
 * Holds a CalDAV user's profile strings and server limits and copies them into the app's Settings
 * store. Setters fill the fields, and the address setter strips mailto: text; getUserSetList
 * collects the six profile strings and leaves out the empty ones. applyToSettings and
 * saveAndBroadcast each read the stored values from a new Settings instance and write only the
 * values that differ. The first touches the three attachment limits, and the second touches eleven
 * values and then sends one local broadcast when anything changed.
 */
package com.nhn.android.calendar.sync;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.db.bo.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CaldavUserInfo {
    /**
     * 사용자 주소
     */
    private String userAddressSet;
    /**
     * PRINCIPALS
     */
    private String userPrincipalsSet;
    /**
     * 홈 URL
     */
    private String userHomeSet;
    /**
     * 사용자 이름
     */
    private String commonName;
    /**
     * 받은 일정 주소
     */
    private String scheduleInBoxUrl;
    /**
     * 보낸 일정 주소
     */
    private String scheduleOutBoxUrl;
    /**
     * 파일 허용 확장자
     */
    private String allowedFileExtensions;
    /**
     * 첨부파일 용량 제한
     */
    private long fileMaxSize;
    /**
     * 첨부파일 개수 제한
     */
    private int fileMaxCount;
    /**
     * 달력 만들기의 최대 수
     */
    private int calendarMaxCount;
    /**
     * 일정의 제목 길이 제한
     */
    private int summaryMaxLength;
    /**
     * 일정의 설명 길이 제한
     */
    private int descriptionMaxLength;

    public void setUserPrincipalsSet(String userPrincipalsSet) {
        this.userPrincipalsSet = userPrincipalsSet;
    }

    /**
     * Returns the six profile strings in field order (address, principals, home, name, inbox,
     * outbox), then drops every empty-string entry; null entries stay in the list because only
     * values equal to the empty string are removed. Example: if only commonName is empty, the
     * result has five entries.
     */
    public List<String> getUserSetList() {
        List<String> list = new ArrayList<>();
        list.add(userAddressSet);
        list.add(userPrincipalsSet);
        list.add(userHomeSet);
        list.add(commonName);
        list.add(scheduleInBoxUrl);
        list.add(scheduleOutBoxUrl);
        // removeAll matches by equals, so this new String instance still removes every empty
        // entry, not just one identical object.
        list.removeAll(Collections.singleton(new String("")));
        return list;
    }

    public String getAllowedFileExtensions() {
        return allowedFileExtensions;
    }

    public int getCalendarMaxCount() {
        return calendarMaxCount;
    }

    public String getCommonName() {
        return commonName;
    }

    public int getDescriptionMaxLength() {
        return descriptionMaxLength;
    }

    public int getFileMaxCount() {
        return fileMaxCount;
    }

    public long getFileMaxSize() {
        return fileMaxSize;
    }

    public String getScheduleInBoxUrl() {
        return scheduleInBoxUrl;
    }

    public String getScheduleOutBoxUrl() {
        return scheduleOutBoxUrl;
    }

    public int getSummaryMaxLength() {
        return summaryMaxLength;
    }

    public String getUserAddressSet() {
        return userAddressSet;
    }

    public String getUserHomeSet() {
        return userHomeSet;
    }

    public String getUserPrincipalsSet() {
        return userPrincipalsSet;
    }

    /**
     * Writes only the three attachment limits to Settings, each only when it differs from the
     * stored value; unlike saveAndBroadcast, it sends no broadcast and leaves the profile strings
     * alone.
     */
    public void applyToSettings() {
        Settings settings = new Settings();

        final String allowedFileExtensions = settings.getAllowedFileExtensions();
        final long fileMaxSize = settings.getFileMaxSize();
        final int fileMaxCount = settings.getFileMaxCount();

        // StringUtils.equals treats two nulls as equal and one null as different, so a null field
        // differs from a stored non-null value.
        if (!StringUtils.equals(allowedFileExtensions, this.allowedFileExtensions)) {
            settings.setAllowedFileExtensionList(this.allowedFileExtensions);
        }
        if (fileMaxSize != this.fileMaxSize) {
            settings.setFileMaxSize(this.fileMaxSize);
        }
        if (fileMaxCount != this.fileMaxCount) {
            settings.setFileMaxCount(this.fileMaxCount);
        }
    }

    /**
     * Compares eleven stored values with the fields, writes each one that differs, and sets
     * hasChanged so that at most one broadcast is sent at the end. userPrincipalsSet is not
     * written here.
     */
    public void saveAndBroadcast() {
        Settings settings = new Settings();
        // String settings are read with an empty default and compared by calling equals on the
        // stored value, so a null field never counts as equal and always triggers a write.
        final String userAddress = settings.getSetting(Settings.caldavUserAddress, "");
        final String userHomeUrl = settings.getSetting(Settings.caldavUserHomeUrl, "");
        final String userName = settings.getSetting(Settings.caldavUserName, "");
        final String userInBoxUrl = settings.getSetting(Settings.caldavUserInBoxUrl, "");
        final String userOutBoxUrl = settings.getSetting(Settings.caldavUserOutBoxUrl, "");
        final String allowedFileExtensions = settings.getAllowedFileExtensions();
        final long fileMaxSize = settings.getFileMaxSize();
        final int fileMaxCount = settings.getFileMaxCount();
        final int calendarMaxCount = settings.getCalendarMaxCount();
        final int summaryMaxLength = settings.getSummaryMaxLength();
        final int descriptionMaxLength = settings.getDescriptionMaxLength();

        boolean hasChanged = false;

        if (!userAddress.equals(userAddressSet)) {
            settings.putSetting(Settings.caldavUserAddress, userAddressSet);
            hasChanged = true;
        }
        if (!userHomeUrl.equals(userHomeSet)) {
            settings.putSetting(Settings.caldavUserHomeUrl, userHomeSet);
            hasChanged = true;
        }
        // A name change also updates the nickname held by NaverCalendarInfo before the new name is
        // stored.
        if (!userName.equals(commonName)) {
            NaverCalendarInfo.setMyNickname(commonName);
            settings.putSetting(Settings.caldavUserName, commonName);
            hasChanged = true;
        }
        if (!userInBoxUrl.equals(scheduleInBoxUrl)) {
            settings.putSetting(Settings.caldavUserInBoxUrl, scheduleInBoxUrl);
            hasChanged = true;
        }
        if (!userOutBoxUrl.equals(scheduleOutBoxUrl)) {
            settings.putSetting(Settings.caldavUserOutBoxUrl, scheduleOutBoxUrl);
            hasChanged = true;
        }
        if (!StringUtils.equals(allowedFileExtensions, this.allowedFileExtensions)) {
            settings.setAllowedFileExtensionList(this.allowedFileExtensions);
            hasChanged = true;
        }
        if (fileMaxSize != this.fileMaxSize) {
            settings.setFileMaxSize(this.fileMaxSize);
            hasChanged = true;
        }
        if (fileMaxCount != this.fileMaxCount) {
            settings.setFileMaxCount(this.fileMaxCount);
            hasChanged = true;
        }

        // These three limit checks exist only here, not in applyToSettings.
        if (calendarMaxCount != this.calendarMaxCount) {
            settings.setCalendarMaxCount(this.calendarMaxCount);
            hasChanged = true;
        }
        if (summaryMaxLength != this.summaryMaxLength) {
            settings.setSummaryMaxLength(this.summaryMaxLength);
            hasChanged = true;
        }
        if (descriptionMaxLength != this.descriptionMaxLength) {
            settings.setDescriptionMaxLength(this.descriptionMaxLength);
            hasChanged = true;
        }

        // One broadcast goes out after all writes, so a receiver that reads Settings sees every
        // new value. Example: if only fileMaxCount differs (stored 5, field 10), one setter runs
        // and one broadcast is sent; if nothing differs, nothing is written or sent.
        if (hasChanged) {
            Intent intent = new Intent("com.nhn.android.calendar.intent.action.USER_INFO_UPDATE");
            LocalBroadcastManager.getInstance(CalendarApplication.getContext()).sendBroadcast(intent);
        }
    }

    public void setAllowedFileExtensions(String allowedFileExtensions) {
        this.allowedFileExtensions = allowedFileExtensions;
    }

    public void setCalendarMaxCount(int calendarMaxCount) {
        this.calendarMaxCount = calendarMaxCount;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public void setDescriptionMaxLength(int descriptionMaxLength) {
        this.descriptionMaxLength = descriptionMaxLength;
    }

    public void setFileMaxCount(int fileMaxCount) {
        this.fileMaxCount = fileMaxCount;
    }

    public void setFileMaxSize(long fileMaxSize) {
        this.fileMaxSize = fileMaxSize;
    }

    public void setScheduleInBoxUrl(String scheduleInBoxUrl) {
        this.scheduleInBoxUrl = scheduleInBoxUrl;
    }

    public void setScheduleOutBoxUrl(String scheduleOutBoxUrl) {
        this.scheduleOutBoxUrl = scheduleOutBoxUrl;
    }

    public void setSummaryMaxLength(int summaryMaxLength) {
        this.summaryMaxLength = summaryMaxLength;
    }

    public void setUserAddressSet(String userAddressSet) {
        // Removes every occurrence of mailto: anywhere in the string, not only a leading one; for
        // example, mailto:user becomes user. A null argument throws NullPointerException.
        this.userAddressSet = userAddressSet.replace("mailto:", "");
    }

    public void setUserHomeSet(String userHomeSet) {
        this.userHomeSet = userHomeSet;
    }

    @Override
    public String toString() {
        // Lists all twelve fields with their current values.
        return "CaldavUserInfo{" +
                "userAddressSet='" + userAddressSet + '\'' +
                ", userPrincipalsSet='" + userPrincipalsSet + '\'' +
                ", userHomeSet='" + userHomeSet + '\'' +
                ", commonName='" + commonName + '\'' +
                ", scheduleInBoxUrl='" + scheduleInBoxUrl + '\'' +
                ", scheduleOutBoxUrl='" + scheduleOutBoxUrl + '\'' +
                ", allowedFileExtensions='" + allowedFileExtensions + '\'' +
                ", fileMaxSize=" + fileMaxSize +
                ", fileMaxCount=" + fileMaxCount +
                ", calendarMaxCount=" + calendarMaxCount +
                ", summaryMaxLength=" + summaryMaxLength +
                ", descriptionMaxLength=" + descriptionMaxLength +
                '}';
    }
}
