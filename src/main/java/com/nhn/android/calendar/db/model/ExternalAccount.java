/*
 * Holds one external calendar account: its name, account and authentication types, access and
 * refresh tokens with their expiry, host, creation time and last sync time, plus three extra text
 * fields. toContentValues writes one row and converts each of the three Datetime fields to GMT
 * before turning it into a string. accountId and the extra texts are not part of that row.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.schema.ExternalAccountSchema.Column;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.setting.external.ExternalAccountType;
import com.nhn.android.calendar.ui.setting.external.ExternalAuthenticationType;

/**
 * 외부 계정 정보
 */
public class ExternalAccount implements DataModel, Cloneable {

    public long accountId;
    public String accountName = "";                                             // Account name
    public ExternalAccountType accountType;                                     // Account Type
    public ExternalAuthenticationType authenticationType;                       // Authentication Type
    public String accessToken;                                                  // access token
    public String refreshToken;                                                 // refresh token
    /**
     * Written in GMT; it must be set before toContentValues, like createDatetime and
     * lastSyncDatetime.
     */
    public Datetime expireDatetime;                                             // token expire date
    public String accountHost;                                                  // Account Host
    public Datetime createDatetime;                                             // Account 생성시간
    public Datetime lastSyncDatetime;                                           // 마지막 동기화 시간
    public String extraText1;
    public String extraText2;
    public String extraText3;

    @Override
    public ExternalAccount clone() {
        try {
            return (ExternalAccount) super.clone();
        } catch (CloneNotSupportedException e) {
            // Passes the exception as the cause, although Cloneable makes this branch unreachable.
            throw new AssertionError(e);
        }
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(Column.ACCOUNT_NAME.getColumnName(), this.accountName);
        values.put(Column.ACCOUNT_TYPE.getColumnName(), this.accountType.getCode());
        values.put(Column.AUTHENTICATIOIN_TYPE.getColumnName(), this.authenticationType.getCode());
        values.put(Column.ACCESS_TOKEN.getColumnName(), this.accessToken);
        values.put(Column.REFRESH_TOKEN.getColumnName(), this.refreshToken);
        values.put(Column.EXPIRE_DATETIME.getColumnName(), this.expireDatetime.setTimeZone(CalendarTime.GMT_TIME_ZONE).toString());
        values.put(Column.ACCOUNT_HOST.getColumnName(), this.accountHost);
        values.put(Column.CREATE_DATETIME.getColumnName(), this.createDatetime.setTimeZone(CalendarTime.GMT_TIME_ZONE).toString());
        values.put(Column.LAST_SYNC_DATETIME.getColumnName(), this.lastSyncDatetime.setTimeZone(CalendarTime.GMT_TIME_ZONE).toString());

        return values;
    }
}
