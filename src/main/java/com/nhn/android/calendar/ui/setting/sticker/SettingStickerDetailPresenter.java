/*
 * Runs the detail screen's sticker work against the StickerManager singleton. Category lookup
 * happens on the caller's thread, while download and cancel are queued on one background thread,
 * so they run one at a time in the order they were submitted.
 */
package com.nhn.android.calendar.ui.setting.sticker;

import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.ui.base.BasePresenter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class SettingStickerDetailPresenter extends BasePresenter {

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    void deleteSticker(NeoStickerCategory category) {
        executor.execute(() -> {
            try {
                // Any exception from cancelling is dropped inside the task.
                StickerManager.getInstance().cancelCategoryDownloads(category);
            } catch (Exception e) {
                // Ignored
            }
        });
    }

    void downloadCategory(NeoStickerCategory category) {
        // The status becomes DOWNLOADING on the calling thread before the download is queued, so
        // readers see it at once.
        category.setDownloadStatus(NeoStickerCategory.DownloadStatus.DOWNLOADING);

        executor.execute(() -> StickerManager.getInstance().downloadCategory(category));
    }

    NeoStickerCategory findCategory(String categoryId) {
        return StickerManager.getInstance().getCategory(categoryId);
    }
}
