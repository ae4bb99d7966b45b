/*
 * Acts on a single sticker category by handing the work to StickerManager. Downloads and the
 * cancel call behind saveCategoryAsync run on one static single-thread executor shared by every
 * instance, so they run one at a time in the order queued. findCategory runs on the caller's
 * thread instead.
 */
package com.nhn.android.calendar.feature.mobile.setting.sticker.logic;

import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;
import com.nhn.android.calendar.legacy.ui.base.BasePresenter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class SettingStickerDetailPresenter extends BasePresenter {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Any exception from startDownload is logged here, the download is cancelled and the category
     * is marked not downloaded, so it does not stay marked as downloading.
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

    /**
     * Only calls cancelDownload on the category; nothing else is changed here.
     */
    private static void saveCategory(NeoStickerCategoryResponse neoStickerCategoryResponse) {
        StickerManager.getInstance().cancelDownload(neoStickerCategoryResponse);
    }

    public void saveCategoryAsync(NeoStickerCategoryResponse neoStickerCategoryResponse) {
        this.executor.execute(() -> saveCategory(neoStickerCategoryResponse));
    }

    public void downloadCategoryAsync(NeoStickerCategoryResponse neoStickerCategoryResponse) {
        // The status is set to DOWNLOADING on the caller's thread before the task is queued, so it
        // shows even while earlier tasks still hold the executor.
        neoStickerCategoryResponse.setDownloadStatus(NeoStickerCategoryResponse.DownloadStatus.DOWNLOADING);
        this.executor.execute(() -> downloadCategory(neoStickerCategoryResponse));
    }

    public NeoStickerCategoryResponse findCategory(String str) {
        return StickerManager.getInstance().findCategory(str);
    }
}
