/*
 * Keeps one boolean preference recording whether the sticker guide still has to be shown, stored
 * under the preference name from getPrefName. The shared instance is obtained through
 * AppComponents.
 */
package com.nhn.android.calendar.ui.guide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.preferences.BasePreferences;

import javax.inject.Inject;

public class GuidePreferences extends BasePreferences {

    private static final String stickerGuideKey = "needToStickerWriteCoachMark";

    @Inject
    public GuidePreferences(@NonNull final Context context) {
        super(context, getPrefName());
    }

    public static GuidePreferences getInstance() {
        return AppComponents.getGuidePreferences();
    }

    void markStickerGuideDone() {
        this.putBoolean2(stickerGuideKey, false);
    }

    boolean isStickerGuideNeeded() {
        // Defaults to true, so the guide shows until markStickerGuideDone writes false;
        // resetStickerGuide writes true to make it show again.
        return this.getBoolean2(stickerGuideKey, true);
    }

    public void resetStickerGuide() {
        this.putBoolean2(stickerGuideKey, true);
    }

}
