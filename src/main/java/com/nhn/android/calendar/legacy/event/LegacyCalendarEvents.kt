/*
 * Message classes posted on the event bus. Subscribers match on the class, and a few carry a
 * payload: the denied permission, the external sync accounts, or a refresh id and reset date.
 */
package com.nhn.android.calendar.legacy.event

import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.sync.SyncAccount

class LegacyCalendarEvents {

    class PermissionsDenied(val permission: AppPermission)

    class AnnualEventUpdateEvent

    class ScheduleChanged

    class SyncDataChanged

    class ExternalAccountsUpdate(val externalSyncAccounts: MutableList<SyncAccount>)

    class SyncEnd

    class SyncFailed

    class WeatherUpdateCompleted

    class UiRefreshEvent @JvmOverloads constructor(
        val refreshId: Long = -1,
        val resetDate: Datetime? = null,
    ) {
        /**
         * Both the default -1 and zero count as no id, and only positive values identify a
         * specific refresh.
         */
        fun hasRefreshId(): Boolean {
            return refreshId > 0
        }
    }

    class ExternalSyncStatusUpdate
}
