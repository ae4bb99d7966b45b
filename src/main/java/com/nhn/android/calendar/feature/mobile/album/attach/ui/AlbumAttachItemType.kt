package com.nhn.android.calendar.feature.mobile.album.attach.ui

/**
 * These are content types for the attach list rows. Each label is distinct from the others, so
 * keys of different row types never collide.
 */
internal sealed interface AlbumAttachItemType {
    val label: String

    // The key has the form "<label>: <key>", e.g. "AlbumAttachTarget: 1700000000000/3".
    fun getItemKey(key: Any? = null): String = "$label: $key"

    data object Diary : AlbumAttachItemType {
        override val label = "AlbumAttachDiary"
    }

    data object NewSchedule : AlbumAttachItemType {
        override val label = "AlbumAttachNewSchedule"
    }

    data object Target : AlbumAttachItemType {
        override val label = "AlbumAttachTarget"
    }
}
