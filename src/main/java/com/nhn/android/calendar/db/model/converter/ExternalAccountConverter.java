/*
 * Reads an ExternalAccount from the current cursor row, with each column at its schema ordinal.
 * Stored int codes become account and authentication types. The three stored datetime strings are
 * read as GMT and shifted into the calendar's current time zone through parseDatetime.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.model.ExternalAccount;
import com.nhn.android.calendar.db.schema.ExternalAccountSchema;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.setting.external.ExternalAccountType;
import com.nhn.android.calendar.ui.setting.external.ExternalAuthenticationType;

public class ExternalAccountConverter implements Converter<ExternalAccount> {

    /**
     * Parses the string as a GMT time and then converts it to the zone held by CalendarTime's
     * shared instance. The result therefore depends on which zone that instance holds when
     * populate runs.
     */
    private Datetime parseDatetime(String gmtDatetimeStr) {
        return new Datetime(gmtDatetimeStr, CalendarTime.GMT_TIME_ZONE).toTimeZone(CalendarTime.getInstance().getTimeZone());
    }

    @Override
    public ExternalAccount populate(Cursor cursor) {
        ExternalAccount externalAccount = new ExternalAccount();
        externalAccount.accountId = cursor.getInt(ExternalAccountSchema.Column.ACCOUNT_ID.ordinal());
        externalAccount.accountName = cursor.getString(ExternalAccountSchema.Column.ACCOUNT_NAME.ordinal());
        externalAccount.accountType = ExternalAccountType.get(cursor.getInt(ExternalAccountSchema.Column.ACCOUNT_TYPE
                .ordinal()));
        externalAccount.authenticationType = ExternalAuthenticationType.get(cursor
                .getInt(ExternalAccountSchema.Column.AUTHENTICATIOIN_TYPE.ordinal()));
        // The access and refresh tokens are copied exactly as stored, with no parsing.
        externalAccount.accessToken = cursor.getString(ExternalAccountSchema.Column.ACCESS_TOKEN.ordinal());
        externalAccount.refreshToken = cursor.getString(ExternalAccountSchema.Column.REFRESH_TOKEN.ordinal());
        // The expiry, creation and last-sync columns all go through parseDatetime, so each must
        // hold a GMT datetime string.
        externalAccount.expireDatetime = parseDatetime(cursor.getString(ExternalAccountSchema.Column.EXPIRE_DATETIME
                .ordinal()));
        externalAccount.accountHost = cursor.getString(ExternalAccountSchema.Column.ACCOUNT_HOST.ordinal());
        externalAccount.createDatetime = parseDatetime(cursor.getString(ExternalAccountSchema.Column.CREATE_DATETIME
                .ordinal()));
        externalAccount.lastSyncDatetime = parseDatetime(cursor
                .getString(ExternalAccountSchema.Column.LAST_SYNC_DATETIME.ordinal()));
        return externalAccount;
    }
}
