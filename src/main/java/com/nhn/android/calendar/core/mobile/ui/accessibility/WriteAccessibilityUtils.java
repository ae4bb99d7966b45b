/*
 * Builds the spoken description for a sticker button. Sticker 501 gets the plain prompt, and any
 * other value gets a prompt that includes the sticker name from StickerManager.
 * applyStickerDescription resolves the text with the view's own context and sets it as the content
 * description.
 */
package com.nhn.android.calendar.core.mobile.ui.accessibility;

import android.content.Context;
import android.view.View;

import com.nhn.android.calendar.core.mobile.sticker.StickerManager;
import com.nhn.android.calendar.core.mobile.ui.R;

public class WriteAccessibilityUtils {

    public static String getStickerDescription(int sticker, Context context) {
        // 501 stands for "no sticker selected"
        if (sticker == 501) {
            return context.getString(R.string.accessibility_select_sticker_button);
        } else {
            String stickerName = StickerManager.getInstance().getStickerName(sticker);
            return context.getString(R.string.accessibility_select_sticker_button_selected, stickerName);
        }
    }

    public static void applyStickerDescription(View view, int sticker) {
        String description = getStickerDescription(sticker, view.getContext());
        view.setContentDescription(description);
    }
}
