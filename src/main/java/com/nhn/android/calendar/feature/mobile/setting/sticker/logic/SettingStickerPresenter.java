/*
 * Loads sticker category lists for a settings view and queues download and cancel work for single
 * categories. The two load methods pass a StickerManager query and view.showCategories to
 * BasePresenter.subscribeAsync, and both query methods are marked @WorkerThread. Downloads and the
 * cancel call behind saveCategoryAsync share one static single-thread executor across all
 * instances. addCategory and reloadStickers call StickerManager directly on the caller's thread.
 */
package com.nhn.android.calendar.feature.mobile.setting.sticker.logic;

import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;
import com.nhn.android.calendar.feature.mobile.setting.sticker.ui.SettingStickerContracts;
import com.nhn.android.calendar.legacy.ui.base.BasePresenter;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class SettingStickerPresenter extends BasePresenter {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * View that receives category lists; it is set once in the constructor and read each time a
     * load method runs.
     */
    private SettingStickerContracts.View view;

    public SettingStickerPresenter(SettingStickerContracts.View view) {
        this.view = view;
    }

    @WorkerThread
    private List<NeoStickerCategoryResponse> fetchInstalledCategories() {
        // Installed list: the categories StickerManager returns as visible.
        return StickerManager.getInstance().getVisibleCategories();
    }

    @WorkerThread
    private List<NeoStickerCategoryResponse> fetchAllCategories() {
        // Full list: the categories StickerManager returns from getNonHiddenCategories.
        return StickerManager.getInstance().getNonHiddenCategories();
    }

    /**
     * Any exception from startDownload is logged, the download is cancelled and the category is
     * marked not downloaded, so it does not stay marked as downloading.
     */
    private static void downloadCategory(NeoStickerCategoryResponse neoStickerCategoryResponse) {
        try {
            StickerManager.getInstance().startDownload(neoStickerCategoryResponse);
        } catch (Exception e) {
            Timber.w(e, "startDownload failed");
            StickerManager.getInstance().cancelDownload(neoStickerCategoryResponse);
            neoStickerCategoryResponse.setDownloadStatus(NeoStickerCategoryResponse.DownloadStatus.NOT_YET);
        }
    }

    public void addCategory(NeoStickerCategoryResponse neoStickerCategoryResponse) {
        // A null category is ignored; otherwise StickerManager initialises it synchronously on the
        // caller's thread.
        if (neoStickerCategoryResponse == null) {
            return;
        }
        StickerManager.getInstance().initCategory(neoStickerCategoryResponse);
    }

    private static void saveCategory(NeoStickerCategoryResponse neoStickerCategoryResponse) {
        // Only cancels the category's download, as the detail presenter's saveCategory does.
        StickerManager.getInstance().cancelDownload(neoStickerCategoryResponse);
    }

    public void saveCategoryAsync(NeoStickerCategoryResponse neoStickerCategoryResponse) {
        this.executor.execute(() -> saveCategory(neoStickerCategoryResponse));
    }

    public void downloadCategoryAsync(NeoStickerCategoryResponse neoStickerCategoryResponse) {
        // The status is not set to DOWNLOADING before queuing here; only a failed startDownload
        // changes it, to NOT_YET.
        this.executor.execute(() -> downloadCategory(neoStickerCategoryResponse));
    }

    public void loadInstalledCategories() {
        SettingStickerPresenter presenter = this;
        // view::showCategories reads the view when this line runs, so a null view throws
        // NullPointerException here rather than when results arrive.
        subscribeAsync(() -> presenter.fetchInstalledCategories(), view::showCategories);
    }

    public void loadAllCategories() {
        SettingStickerPresenter presenter = this;
        subscribeAsync(() -> presenter.fetchAllCategories(), view::showCategories);
    }

    public void reloadStickers() {
        // Runs saveAllCategories on the caller's thread, not on the executor.
        StickerManager.getInstance().saveAllCategories();
    }
}
