/*
 * Nested payload classes for sticker events; each holds the written event, boolean flags, or
 * nothing.
 */
package com.nhn.android.calendar.ui.main.sticker

import com.nhn.android.calendar.db.model.Event

interface StickerEvent {
    class StickerWriteCompleted(val event: Event, val isNeedToShowSnackBar: Boolean)

    class StickerLoadedCompleted()

    class QuickStickerFinished(val isCreateFromTutorial: Boolean, val isCancel: Boolean)

    class StickerTooltipFinished(val isShowSettingActivity: Boolean)
}
