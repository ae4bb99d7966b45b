/*
 * Holds a single startView string and rebuilds it from an Intent, a Bundle or a SavedStateHandle.
 * Each factory looks up the "startView" key and uses the supplied default whenever the stored
 * value is missing or null.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartSettingArgs(
    val startView: String,
) {
    companion object {
        fun fromIntent(intent: Intent, startViewDefaultValue: String): CalendarNavigatorStartSettingArgs {
            return CalendarNavigatorStartSettingArgs(
                startView = intent.getStringExtra("startView") ?: startViewDefaultValue,
            )
        }

        fun fromBundle(bundle: Bundle, startViewDefaultValue: String): CalendarNavigatorStartSettingArgs {
            return CalendarNavigatorStartSettingArgs(
                startView = bundle.getString("startView") ?: startViewDefaultValue,
            )
        }

        /**
         * Reading from the SavedStateHandle lets the value survive process recreation through the
         * handle's saved state, with the same fallback as the other two factories.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle, startViewDefaultValue: String): CalendarNavigatorStartSettingArgs {
            return CalendarNavigatorStartSettingArgs(
                startView = savedStateHandle.get<String>("startView") ?: startViewDefaultValue,
            )
        }
    }
}
