/*
 * Groups small message classes as static nested types. Most are empty, so the class itself is the
 * whole signal; three carry a payload: the denied permission, a list of sync accounts, or a
 * refresh time with an optional date-time.
 */
package com.nhn.android.calendar.common;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.common.permission.AppPermission;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.sync.SyncAccount;

import java.util.List;

public class CalendarEvents {

    public static class PermissionsDenied {

        private final AppPermission permission;

        public PermissionsDenied(AppPermission deniedPermission) {
            permission = deniedPermission;
        }

        public AppPermission getPermission() {
            return permission;
        }
    }

    public static class ScheduleChanged {}

    public static class SyncDataChanged {}

    public static class SyncEnd {}

    public static class SyncFailed {}

    public static class ExternalSyncStatusUpdate {}

    public static class ExternalAccountsUpdate {
        List<SyncAccount> accounts;

        /**
         * Keeps the caller's list reference as is, so later changes to that list show through
         * getAccounts.
         */
        public ExternalAccountsUpdate(List<SyncAccount> syncAccounts) {
            accounts = syncAccounts;
        }

        public List<SyncAccount> getAccounts() {
            return accounts;
        }
    }

    public static class UiRefreshEvent {
        @Nullable
        private Datetime datetime;
        /**
         * -1 marks no refresh time; the no-arg constructor keeps it, and hasTimeMillis treats any
         * value of 0 or less as absent.
         */
        private long timeMillis = -1;

        public UiRefreshEvent() {}

        public UiRefreshEvent(long refreshTime, Datetime nowDateTime) {
            timeMillis = refreshTime;
            datetime = nowDateTime;
        }

        public long getTimeMillis() {
            return timeMillis;
        }

        /**
         * True only for a positive value: 1 counts, but 0 and the default -1 do not.
         */
        public boolean hasTimeMillis() {
            return timeMillis > 0;
        }
    }

    public static class AnnualEventUpdateEvent {}

    public static class LocationAgreementDialogCloseEvent {}

    public static class WeatherUpdateCompleted {}

}
