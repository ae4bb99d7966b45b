/*
 * Pairs one week's display resources for events with an optional sticker model, which may be null.
 */
package com.nhn.android.calendar.model

import com.nhn.android.calendar.core.mobile.ui.model.sticker.StickerUiModel
import com.nhn.android.calendar.legacy.model.ui.UIEventResource

data class WeekResourceList(
    val resourceList: List<UIEventResource>,
    val stickerUiModel: StickerUiModel?,
)
