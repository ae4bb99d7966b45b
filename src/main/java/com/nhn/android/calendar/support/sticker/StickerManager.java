/*
 * Singleton that ties sticker loading, storage and downloads together. syncStickers fills the
 * category list once: when offline or when the version request fails it loads bundled data;
 * otherwise it fetches the server's version info, updates preferences, and then either loads
 * bundled data or, when a newer version is required, loads from the network. Each loaded category
 * is saved before its stickers so that updated stickers are detected and their images downloaded,
 * and listeners are notified at the end. The remaining public methods read the loader's categories
 * and stickers or change a category's download state in memory and in storage.
 */
package com.nhn.android.calendar.support.sticker;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.api.sticker.StickerCategoryVersion;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.ui.main.sticker.StickerEvent;
import com.nhn.android.calendar.ui.widget.WidgetBroadcastManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class StickerManager {
    public static final String CATEGORY_META_FILE = "sticker_category_meta.json";

    private StickerLoader loader = new StickerLoader();

    private StickerUpdateChecker updateChecker;

    private StickerRequestManager requestManager = new StickerRequestManager();

    /**
     * Created during static initialization, and its field initializers call
     * AppComponents.getContext() at that point.
     */
    private static final StickerManager INSTANCE = new StickerManager();

    private StickerDbUpdater dbUpdater = new StickerDbUpdater();

    private StickerDownloader downloader = new StickerDownloader();

    private StickerPreference preference = new StickerPreference(getContext());

    @VisibleForTesting
    StickerManager() {
    }

    @Nullable
    private Collection<NeoSticker> loadStickers(NeoStickerCategory category, boolean isOffline) {
        return loader.loadStickers(category, isOffline);
    }

    @Nullable
    private Collection<NeoStickerCategory> loadCategories(boolean isOffline) {
        return loader.loadCategories(isOffline);
    }

    @WorkerThread
    private void updateFromServer() throws Exception {
        // fetchUpdateInfo must run first because the later steps read updateChecker, which stays
        // null until then; a failed request throws out to syncStickers.
        fetchUpdateInfo();
        applyUpdatePreferences();
        // When the checker reports up to date, bundled data is loaded and the version step is
        // skipped; when it reports neither up to date nor update required, nothing is loaded in
        // this call.
        if (refreshIfNeeded()) {
            return;
        }
        updateCategoryVersion();
    }

    /**
     * Tells listeners in three ways: a local REFRESH broadcast, a StickerLoadedCompleted event and
     * a widget update broadcast.
     */
    private void notifyStickersLoaded() {
        LocalBroadcastManager.getInstance(getContext())
            .sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.REFRESH"));
        EventBusProvider.post(new StickerEvent.StickerLoadedCompleted());
        WidgetBroadcastManager.sendWidgetBroadcast(getContext(), "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
    }

    private void applyUpdatePreferences() {
        // Preferences change only when the checker says they are outdated; the category count
        // preference then receives the checker's latest version.
        if (!updateChecker.isPreferenceOutdated()) {
            return;
        }

        if (updateChecker.isPreferenceBehind()) {
            preference.setHasNewCategory(true);
        }

        if (updateChecker.hasPreferenceVersion()) {
            preference.setHasUpdateCategory(true);
        }

        preference.setCategoryCount(updateChecker.getLatestVersion());
    }

    private void fetchUpdateInfo() throws Exception {
        StickerCategoryVersion version = requestManager.requestStickerCategoryVersion();
        // Built from the server's category count and sticker version, plus the stored preferences.
        updateChecker = new StickerUpdateChecker(version.getCategoryCount(), version.getStickerVersion(), preference);
    }

    private void addStickers(NeoStickerCategory category, @Nullable Collection<NeoSticker> stickers) {
        if (CollectionUtils.isEmpty(stickers)) {
            return;
        }

        for (NeoSticker sticker : stickers) {
            // Stickers are added to the category's in-memory list whatever the save result.
            category.getStickerList().add(sticker);

            // Only RESULT_UPDATED triggers a download; inserted and skipped stickers download
            // nothing here.
            if (dbUpdater.saveSticker(category, sticker) == StickerDbUpdater.RESULT_UPDATED) {
                downloader.downloadSticker(sticker.getStickerId());
            }
        }
    }

    private Context getContext() {
        return AppComponents.getContext();
    }

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    private void saveCategory(NeoStickerCategory category) {
        dbUpdater.saveCategory(category);
    }

    private boolean isOffline() {
        return !NetworkUtils.isNetworkAvailable(getContext());
    }

    private void updateCategoryVersion() {
        if (!updateChecker.isUpdateRequired()) {
            return;
        }

        // The required version is stored before loading, so it is kept even if the network load
        // that follows yields nothing.
        preference.setStickerVersion(updateChecker.getRequiredVersion());
        refreshCategories(false);
    }

    @WorkerThread
    private void refreshCategories(boolean isOffline) {
        // loadCategories also replaces the loader's list and caches; an empty or failed load
        // returns early without notifying.
        Collection<NeoStickerCategory> categories = loadCategories(isOffline);
        if (CollectionUtils.isEmpty(categories)) {
            return;
        }

        for (NeoStickerCategory category : categories) {
            // Stickers are loaded before the category is saved because loading sets the count that
            // the save writes; saving before adding stickers lets saveSticker see whether the
            // category version rose.
            Collection<NeoSticker> stickers = loadStickers(category, isOffline);

            saveCategory(category);
            addStickers(category, stickers);
        }

        notifyStickersLoaded();
    }

    private void refreshCategoriesLocal() {
        refreshCategories(true);
    }

    private boolean refreshIfNeeded() {
        if (!updateChecker.isUpToDate()) {
            return false;
        }

        refreshCategoriesLocal();
        return true;
    }

    @WorkerThread
    public void markCategoryDownloaded(NeoStickerCategory category) {
        // Changes memory first and then writes only the download flag, 1, to the stored row.
        category.setDownloadStatus(NeoStickerCategory.DownloadStatus.COMPLETE);
        category.setIsDownload(1);

        for (int i = 0; i < category.getStickerList().size(); i++) {
            NeoSticker sticker = category.getStickerList().get(i);
            sticker.setImageStatus(NeoSticker.StickerImageStatus.DOWNLOADED);
        }

        dbUpdater.updateCategoryStatus(category.getCategoryId(), category.getIsDownload());
    }

    public void setHasNewCategories(boolean hasNewCategories) {
        preference.setHasNewCategory(hasNewCategories);
    }

    @WorkerThread
    public void markCategoryRead(NeoStickerCategory item) {
        item.setUpdated(false);
        dbUpdater.replaceCategory(item);
    }

    @WorkerThread
    public void saveAllCategories() {
        List<NeoStickerCategory> categories = getCategories();
        dbUpdater.updateCategoryCounts(categories);
    }

    @WorkerThread
    public void syncStickers() {
        // Runs only while the loader holds no categories, so after the first successful load later
        // calls do nothing.
        if (!isCategoryListEmpty()) {
            return;
        }

        if (isOffline()) {
            refreshCategoriesLocal();
            return;
        }

        try {
            updateFromServer();
        } catch (Exception e) {
            // Any failure on the server path, including the version request, falls back to bundled
            // data.
            refreshCategoriesLocal();
        }
    }

    @WorkerThread
    public void resetCategoryDownload(NeoStickerCategory category) {
        category.setDownloadStatus(NeoStickerCategory.DownloadStatus.NOT_YET);
        category.setIsDownload(0);
        category.setCompleteCount(0);

        // Clears the stored flag and each sticker's history, bookmark and file, while the
        // in-memory sticker list stays.
        dbUpdater.resetCategory(category);
    }

    @WorkerThread
    public void cancelCategoryDownloads(NeoStickerCategory category) {
        downloader.cancelCategoryDownloads(category);
    }

    public void downloadSticker(String stickerId) {
        downloader.downloadSticker(stickerId);
    }

    @WorkerThread
    public void downloadCategory(NeoStickerCategory category) {
        downloader.downloadCategory(category);
    }

    @NonNull
    public List<NeoStickerCategory> getCategoryList() {
        // Built on the shared instance; a placeholder category "0" goes in front of the downloaded
        // ones, and "1000", carrying the new-category flag, goes last.
        ArrayList<NeoStickerCategory> result = getInstance().getDownloadedCategories();

        NeoStickerCategory item = new NeoStickerCategory("0");
        result.add(0, item);

        item = new NeoStickerCategory("1000", getInstance().hasNewCategories());

        result.add(item);
        return result;
    }

    public String getCategoryIdAt(int position) {
        List<NeoStickerCategory> categoryList = getCategories();

        try {
            if (position >= 0 && categoryList.size() > position) {
                NeoStickerCategory category = categoryList.get(position);
                if (category != null) {
                    return category.getCategoryId();
                }
            }
        } catch (Exception ex) {
            Timber.w(ex, ex.getMessage());
        }

        // An out-of-range position or a null entry falls back to position plus one, e.g. position
        // 4 on a three-item list gives "5".
        return String.valueOf(position + 1);
    }

    public String getStickerIdAt(int position) {
        // The position is used as a sticker id and the sticker's name is returned; null when no
        // sticker is found.
        NeoSticker sticker = getSticker(position);
        if (sticker == null) {
            return null;
        }

        return sticker.getName();
    }

    public NeoStickerCategory getCategory(String categoryId) {
        return loader.getCategory(categoryId);
    }

    @NonNull
    public synchronized ArrayList<NeoStickerCategory> getDownloadedCategories() {
        ArrayList<NeoStickerCategory> downloadedList = new ArrayList<>();

        List<NeoStickerCategory> categoryList = getCategories();
        if (CollectionUtils.isEmpty(categoryList)) {
            return downloadedList;
        }

        for (NeoStickerCategory category : categoryList) {
            if (category.isDownloaded()) {
                downloadedList.add(category);
            }
        }

        return downloadedList;
    }

    public List<NeoStickerCategory> getCategories() {
        return loader.getCategories();
    }

    public Map<Long, StickerDownloadRequestInfo> getDownloadRequests() {
        return downloader.getRequests();
    }

    @Nullable
    public NeoSticker getSticker(int id) {
        return loader.getSticker(id);
    }

    public NeoSticker getStickerById(String stickerId) {
        // A non-numeric id throws NumberFormatException.
        return getSticker(Integer.parseInt(stickerId));
    }

    public boolean hasNewCategories() {
        return preference.hasNewCategory();
    }

    boolean isCategoryListEmpty() {
        return !loader.hasCategories();
    }
}
