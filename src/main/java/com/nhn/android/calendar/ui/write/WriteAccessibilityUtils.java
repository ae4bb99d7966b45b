/*
 * Sets the sticker button's spoken description: a generic prompt when no sticker is chosen,
 * otherwise a formatted text that embeds the value StickerManager returns for the given sticker
 * ID.
 */
package com.nhn.android.calendar.ui.write;

import android.view.View;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.util.ResourceUtils;

class WriteAccessibilityUtils {

	static void setStickerDescription(View stickerButton, int stickerId) {
		String description;
		// 501: 선택된 스티커 없음
		if (stickerId == 501) {
			description = ResourceUtils.getString(R.string.accessibility_select_sticker_button);
		} else {
			description = ResourceUtils.getFormattedString(R.string.accessibility_select_sticker_button_selected, StickerManager.getInstance().getStickerIdAt(stickerId));
		}
		stickerButton.setContentDescription(description);
	}
}
