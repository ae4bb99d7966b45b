/*
 * Restores the arguments for opening a diary detail screen for album attachment: a date as a Long
 * and three flags, one of which asks for the image picker on start. The three factories mirror one
 * another field for field and differ only in how they read an Intent, a Bundle or a
 * SavedStateHandle. Each field falls back to its own default independently of the others.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

/**
 * date is kept as a raw Long that nothing here checks or converts, so its unit is whatever the
 * sender stored.
 */
data class CalendarNavigatorStartDiaryDetailForAlbumAttachArgs(
    val date: Long,
    val isStartWithId: Boolean,
    val navigateFromDiaryHome: Boolean,
    val openImagePickerOnStart: Boolean
) {
    companion object {
        /**
         * These are four independent lookups: an Intent carrying date 1000 and
         * openImagePickerOnStart true, with defaultDate 0 and all flag defaults false, gives
         * (1000, false, false, true).
         */
        fun fromIntent(intent: Intent, defaultDate: Long, defaultIsStartWithId: Boolean, defaultNavigateFromDiaryHome: Boolean, defaultOpenImagePickerOnStart: Boolean): CalendarNavigatorStartDiaryDetailForAlbumAttachArgs {
            return CalendarNavigatorStartDiaryDetailForAlbumAttachArgs(
                date = intent.getLongExtra("date", defaultDate),
                isStartWithId = intent.getBooleanExtra("isStartWithId", defaultIsStartWithId),
                navigateFromDiaryHome = intent.getBooleanExtra("navigateFromDiaryHome", defaultNavigateFromDiaryHome),
                openImagePickerOnStart = intent.getBooleanExtra("openImagePickerOnStart", defaultOpenImagePickerOnStart)
            )
        }

        fun fromBundle(bundle: Bundle, defaultDate: Long, defaultIsStartWithId: Boolean, defaultNavigateFromDiaryHome: Boolean, defaultOpenImagePickerOnStart: Boolean): CalendarNavigatorStartDiaryDetailForAlbumAttachArgs {
            return CalendarNavigatorStartDiaryDetailForAlbumAttachArgs(
                date = bundle.getLong("date", defaultDate),
                isStartWithId = bundle.getBoolean("isStartWithId", defaultIsStartWithId),
                navigateFromDiaryHome = bundle.getBoolean("navigateFromDiaryHome", defaultNavigateFromDiaryHome),
                openImagePickerOnStart = bundle.getBoolean("openImagePickerOnStart", defaultOpenImagePickerOnStart)
            )
        }

        /**
         * These keys must match the Intent and Bundle paths exactly, because a mismatched key
         * silently yields the default rather than an error.
         */
        fun fromSavedStateHandle(handle: SavedStateHandle, defaultDate: Long, defaultIsStartWithId: Boolean, defaultNavigateFromDiaryHome: Boolean, defaultOpenImagePickerOnStart: Boolean): CalendarNavigatorStartDiaryDetailForAlbumAttachArgs {
            return CalendarNavigatorStartDiaryDetailForAlbumAttachArgs(
                date = handle["date"] ?: defaultDate,
                isStartWithId = handle["isStartWithId"] ?: defaultIsStartWithId,
                navigateFromDiaryHome = handle["navigateFromDiaryHome"] ?: defaultNavigateFromDiaryHome,
                openImagePickerOnStart = handle["openImagePickerOnStart"] ?: defaultOpenImagePickerOnStart
            )
        }
    }
}
