/*
 * Gives the category list screen its data and actions through the StickerManager singleton. The
 * two show methods load a list on a background thread through subscribeOnBackground and hand the
 * result to the view's showStickerCategoryList. Download and cancel are queued on one background
 * thread in submission order. Saving the sort order and removing a category run on the calling
 * thread.
 */
package com.nhn.android.calendar.ui.setting.sticker;

import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.ui.base.BasePresenter;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class SettingStickerPresenter extends BasePresenter {

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private SettingStickerContracts.View view;

    SettingStickerPresenter(SettingStickerContracts.View view) {
        this.view = view;
    }

    @WorkerThread
    private List<NeoStickerCategory> loadDownloadedCategories() {
        return StickerManager.getInstance().getCategories();
    }

    @WorkerThread
    private List<NeoStickerCategory> loadAllCategories() {
        return StickerManager.getInstance().getDownloadedCategories();
    }

    void saveSortOrder() {
        // The fragment calls this only after the adapter reports a changed order.
        StickerManager.getInstance().saveAllCategories();
    }

    void removeCategory(NeoStickerCategory category) {
        // A null category, such as when no delete dialog has set one, is ignored.
        if (category == null) {
            return;
        }

        StickerManager.getInstance().resetCategoryDownload(category);
    }

    void cancelDownload(NeoStickerCategory category) {
        executor.execute(() -> {
            try {
                // Any exception from cancelling is dropped inside the task.
                StickerManager.getInstance().cancelCategoryDownloads(category);
            } catch (Exception e) {
                // Ignored
            }
        });
    }

    void startDownload(NeoStickerCategory category) {
        executor.execute(() -> StickerManager.getInstance().downloadCategory(category));
    }

    void showAllCategories() {
        // The view reference is held for the presenter's lifetime and receives the loaded list as
        // its callback.
        subscribeOnBackground(this::loadAllCategories, view::showStickerCategoryList);
    }

    void showDownloadedCategories() {
        subscribeOnBackground(this::loadDownloadedCategories, view::showStickerCategoryList);
    }
}
