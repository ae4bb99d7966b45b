/*
 * Recovers the LocalDate for a habit write screen from an Intent, a Bundle or a SavedStateHandle
 * under the key Date. The date travels as a Serializable, so the Intent and Bundle paths branch on
 * the platform version before reading, while the SavedStateHandle path reads the stored object
 * directly. All three substitute DateDefaultValue when no usable date is found.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import java.time.LocalDate

data class CalendarNavigatorStartHabitWriteArgs(
    val Date: LocalDate
) {
    companion object {
        fun fromIntent(intent: Intent, DateDefaultValue: LocalDate): CalendarNavigatorStartHabitWriteArgs {
            // The typed lookup exists from API 33 on; older versions fall back to a checked cast
            val serializableExtra: LocalDate? = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("Date", LocalDate::class.java)
            } else {
                // as? turns a missing key or a value of another class into null instead of
                // throwing, and the Elvis below then replaces that null with the default.
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("Date") as? LocalDate
            }
            return CalendarNavigatorStartHabitWriteArgs(
                Date = serializableExtra ?: DateDefaultValue
            )
        }

        fun fromBundle(bundle: Bundle, DateDefaultValue: LocalDate): CalendarNavigatorStartHabitWriteArgs {
            // The typed lookup exists from API 33 on; older versions fall back to a checked cast
            val serializable: LocalDate? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("Date", LocalDate::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("Date") as? LocalDate
            }
            return CalendarNavigatorStartHabitWriteArgs(
                Date = serializable ?: DateDefaultValue
            )
        }

        fun fromSavedStateHandle(handle: SavedStateHandle, DateDefaultValue: LocalDate): CalendarNavigatorStartHabitWriteArgs {
            return CalendarNavigatorStartHabitWriteArgs(
                Date = handle["Date"] ?: DateDefaultValue
            )
        }
    }
}
