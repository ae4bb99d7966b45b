/*
 * Stores sticker sync state through BasePreferences under a fixed store name: the category count,
 * the sticker version and two flags for updated and new categories. Unset values read as 0 or
 * false.
 */
package com.nhn.android.calendar.support.sticker;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.preferences.BasePreferences;

public class StickerPreference extends BasePreferences {
    /**
     * StickerManager writes the checker's latest version here, not a count of loaded categories.
     */
    private static final String KEY_CATEGORY_COUNT = "stickerCategoryCount";

    private static final String KEY_STICKER_VERSION = "neoStickerVersion";

    /**
     * Read by StickerLoader for new or newer categories and cleared after each category load.
     */
    private static final String KEY_HAS_UPDATE_CATEGORY = "hasUpdateStickerCategory";

    /**
     * Set when the checker reports the stored state is behind, and changed through
     * StickerManager.setHasNewCategories.
     */
    private static final String KEY_HAS_NEW_CATEGORY = "hasNewStickerCategory";

    public StickerPreference(@NonNull Context context) {
        super(context, "Naver");
    }

    public int getCategoryCount() {
        return this.getInt2(KEY_CATEGORY_COUNT, 0);
    }

    public int getStickerVersion() {
        return this.getInt2(KEY_STICKER_VERSION, 0);
    }

    public boolean hasUpdateCategory() {
        return this.getBoolean2(KEY_HAS_UPDATE_CATEGORY, false);
    }

    public boolean hasNewCategory() {
        return this.getBoolean2(KEY_HAS_NEW_CATEGORY, false);
    }

    public void setCategoryCount(int categoryCount) {
        this.putInt2(KEY_CATEGORY_COUNT, categoryCount);
    }

    public void setHasNewCategory(boolean hasNew) {
        this.putBoolean2(KEY_HAS_NEW_CATEGORY, hasNew);
    }

    public void setHasUpdateCategory(boolean hasUpdate) {
        this.putBoolean2(KEY_HAS_UPDATE_CATEGORY, hasUpdate);
    }

    public void setStickerVersion(int version) {
        putInt2(KEY_STICKER_VERSION, version);
    }
}
