/*
 * Sets a view's accessibility label for a sticker slot: id 501 gets only the fixed prompt, and any
 * other id appends the name from StickerManager.
 */
package com.nhn.android.calendar.core.mobile.uilogic

import android.view.View
import com.nhn.android.calendar.core.mobile.sticker.StickerManager

object AccessibilityBinder {

    fun applyStickerDescription(view: View, stickerId: Int) {
        val contentDescription = if (stickerId == 501) {
            "스티커 선택하기"
        } else {
            val stickerName = StickerManager.getInstance().getStickerName(stickerId)
            String.format("스티커 선택하기, %s 스티커 입력됨", stickerName)
        }
        view.contentDescription = contentDescription
    }
}
