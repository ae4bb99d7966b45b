/*
 * Holds focusEventId and focusDate and reads them back from an Intent, a Bundle or a
 * SavedStateHandle. Every factory looks up the keys "focusEventId" and "focusDate" and replaces
 * any absent value with the matching default. Renaming a key therefore means changing it in all
 * three factories.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartPhotoAlbumArgs(
    val focusEventId: Long,
    val focusDate: String,
) {
    companion object {
        /**
         * The Long read takes its default directly, while the String needs the elvis because a
         * missing extra comes back as null. For example, an Intent holding only focusDate with a
         * default id of -1 yields focusEventId -1.
         */
        fun fromIntent(intent: Intent, focusEventIdDefaultValue: Long, focusDateDefaultValue: String): CalendarNavigatorStartPhotoAlbumArgs {
            return CalendarNavigatorStartPhotoAlbumArgs(
                focusEventId = intent.getLongExtra("focusEventId", focusEventIdDefaultValue),
                focusDate = intent.getStringExtra("focusDate") ?: focusDateDefaultValue,
            )
        }

        fun fromBundle(bundle: Bundle, focusEventIdDefaultValue: Long, focusDateDefaultValue: String): CalendarNavigatorStartPhotoAlbumArgs {
            return CalendarNavigatorStartPhotoAlbumArgs(
                focusEventId = bundle.getLong("focusEventId", focusEventIdDefaultValue),
                focusDate = bundle.getString("focusDate") ?: focusDateDefaultValue,
            )
        }

        /**
         * SavedStateHandle.get returns null for a missing key, so both fields use the elvis here,
         * including the Long.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle, focusEventIdDefaultValue: Long, focusDateDefaultValue: String): CalendarNavigatorStartPhotoAlbumArgs {
            return CalendarNavigatorStartPhotoAlbumArgs(
                focusEventId = savedStateHandle.get<Long>("focusEventId") ?: focusEventIdDefaultValue,
                focusDate = savedStateHandle.get<String>("focusDate") ?: focusDateDefaultValue,
            )
        }
    }
}
