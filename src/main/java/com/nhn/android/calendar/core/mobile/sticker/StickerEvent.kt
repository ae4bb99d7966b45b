/*
 * Event types for a finished sticker load and a sticker write with its outcome.
 */
package com.nhn.android.calendar.core.mobile.sticker

import com.nhn.android.calendar.legacy.model.db.event.Event

sealed interface StickerEvent {

    class StickerLoadedCompleted
    class StickerWriteCompleted(val event: Event, val succeeded: Boolean)
}
