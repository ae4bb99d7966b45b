/*
 * Reads one flag, move_to_external_account_setting, for an external account failure screen from an
 * Intent, a Bundle or a SavedStateHandle, using the caller's default when the key is absent.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartExternalAccountFailArgs(
    val move_to_external_account_setting: Boolean
) {
    companion object {
        fun fromIntent(intent: Intent, defaultMoveToExternalAccountSetting: Boolean): CalendarNavigatorStartExternalAccountFailArgs {
            return CalendarNavigatorStartExternalAccountFailArgs(
                move_to_external_account_setting = intent.getBooleanExtra("move_to_external_account_setting", defaultMoveToExternalAccountSetting)
            )
        }

        fun fromBundle(bundle: Bundle, defaultMoveToExternalAccountSetting: Boolean): CalendarNavigatorStartExternalAccountFailArgs {
            return CalendarNavigatorStartExternalAccountFailArgs(
                move_to_external_account_setting = bundle.getBoolean("move_to_external_account_setting", defaultMoveToExternalAccountSetting)
            )
        }

        /**
         * A stored null counts as absent here, so it also yields the default.
         */
        fun fromSavedStateHandle(handle: SavedStateHandle, defaultMoveToExternalAccountSetting: Boolean): CalendarNavigatorStartExternalAccountFailArgs {
            return CalendarNavigatorStartExternalAccountFailArgs(
                move_to_external_account_setting = handle["move_to_external_account_setting"] ?: defaultMoveToExternalAccountSetting
            )
        }
    }
}
