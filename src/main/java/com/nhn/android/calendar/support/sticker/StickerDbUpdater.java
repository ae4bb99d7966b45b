/*
 * Writes sticker categories and stickers through the widget content provider, choosing insert or
 * update by whether a row with the same id already exists. saveCategory must run for a category
 * before saveSticker runs for its stickers, because raising a category's version sets the flag
 * that lets existing stickers be overwritten. Each saveSticker reports inserted, updated or
 * skipped, so the caller can decide whether to download an image.
 */
package com.nhn.android.calendar.support.sticker;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.StickerUtils;
import com.nhn.android.calendar.ui.widget.WidgetContentProviderWrapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

class StickerDbUpdater {
    private WidgetContentProviderWrapper widgetProvider = WidgetContentProviderWrapper.getInstance(AppComponents.getContext());

    /**
     * Source-retained IntDef, so only lint checks that the annotated returns use one of the three
     * constants below.
     */
    @IntDef({RESULT_INSERTED, RESULT_UPDATED, RESULT_SKIPPED})
    @Retention(RetentionPolicy.SOURCE)
    @interface DbUpdateResult {
    }

    static final int RESULT_INSERTED = 1;
    static final int RESULT_UPDATED = 2;
    static final int RESULT_SKIPPED = 3;

    /**
     * Resets each sticker's in-memory image status and deletes its history, bookmark and file by
     * sticker id; the sticker rows themselves stay.
     */
    private void clearCategoryStickers(NeoStickerCategory category) {
        for (NeoSticker sticker : category.getStickerList()) {
            sticker.setImageStatus(NeoSticker.StickerImageStatus.NOT_DOWNLOAD);
            widgetProvider.deleteStickerHistory(sticker.getStickerId());
            widgetProvider.deleteStickerBookmark(sticker.getStickerId());
            StickerUtils.deleteStickerFile(sticker.getStickerId());
        }
    }

    @Nullable
    private NeoSticker findSticker(String stickerId) {
        return widgetProvider.selectSticker(stickerId);
    }

    @DbUpdateResult
    private int insertSticker(NeoSticker sticker) {
        widgetProvider.insertSticker(sticker);
        return RESULT_INSERTED;
    }

    private void insertCategory(NeoStickerCategory category) {
        // Compared with the argument order in updateCategory, the download-flag position gets the
        // required flag and the sort-order position gets the numeric category id, so id "12"
        // starts at sort order 12; a non-numeric id throws NumberFormatException.
        NeoStickerCategory newCategory = new NeoStickerCategory(category.getCategoryId(),
            category.getVersion(), category.getRequired(),
            Integer.parseInt(category.getCategoryId()),
            category.getCount(), category.getTotalSize(),
            category.getRequired(), category.getIsUpdated());
        widgetProvider.insertStickerCategory(newCategory);
    }

    private void updateCategory(NeoStickerCategory newData, NeoStickerCategory oldData) {
        // Only a strictly higher version writes the row and flags the category's stickers for
        // update; an equal or lower version leaves the stored row as it is.
        if (newData.getVersion() > oldData.getVersion()) {
            NeoStickerCategory updateData = new NeoStickerCategory(newData.getCategoryId(), newData.getVersion(),
                oldData.getIsDownload(), oldData.getSortOrder(), newData.getCount(), newData.getTotalSize(), newData.getRequired(),
                newData.getIsUpdated());

            widgetProvider.updateStickerCategory(updateData);
            newData.setNeedUpdateStickerImage(true);
        }

        // Runs for any version, so the same category objects held by StickerLoader carry the
        // stored download flag and sort order.
        newData.setIsDownload(oldData.getIsDownload());
        newData.setSortOrder(oldData.getSortOrder());
    }

    private int updateSticker(NeoStickerCategory stickerCategory, NeoSticker newData, NeoSticker oldData) {
        // A sticker is overwritten only when updateCategory flagged its category and the sticker's
        // own version is higher; e.g. category raised to version 3 with a sticker stored at 1 and
        // arriving at 2 gives RESULT_UPDATED, while the same sticker under an unchanged category
        // gives RESULT_SKIPPED.
        if (!stickerCategory.isNeedUpdateStickerImage()) {
            return RESULT_SKIPPED;
        }

        if (newData.getVersion() <= oldData.getVersion()) {
            return RESULT_SKIPPED;
        }

        // The row is stored as already downloaded before any image download runs.
        newData.setImageStatus(NeoSticker.StickerImageStatus.DOWNLOADED);
        widgetProvider.updateSticker(newData);
        return RESULT_UPDATED;
    }

    void resetCategory(NeoStickerCategory category) {
        // Status 0 clears the stored download flag; the stickers are then cleared one by one.
        updateCategoryStatus(category.getCategoryId(), 0);
        clearCategoryStickers(category);
    }

    @Nullable
    NeoStickerCategory findCategory(String categoryId) {
        return widgetProvider.selectStickerCategory(categoryId);
    }

    void saveCategory(NeoStickerCategory category) {
        NeoStickerCategory found = findCategory(category.getCategoryId());
        if (found == null) {
            insertCategory(category);
        } else {
            updateCategory(category, found);
        }
    }

    @DbUpdateResult
    int saveSticker(final NeoStickerCategory category, final NeoSticker newData) {
        NeoSticker existing = findSticker(newData.getStickerId());
        if (existing == null) {
            return insertSticker(newData);
        } else {
            return updateSticker(category, newData, existing);
        }
    }

    void updateCategoryStatus(String categoryId, int status) {
        widgetProvider.updateStickerCategoryDownload(categoryId, status);
    }

    void updateCategoryCounts(List<NeoStickerCategory> categories) {
        if (CollectionUtils.isEmpty(categories)) {
            return;
        }

        for (NeoStickerCategory category : categories) {
            // Writes only each category's sort order, in list order; a null or empty list writes
            // nothing.
            widgetProvider.updateStickerCategorySortOrder(category.getCategoryId(), category.getSortOrder());
        }
    }

    void replaceCategory(NeoStickerCategory updated) {
        widgetProvider.updateStickerCategory(updated);
    }
}
