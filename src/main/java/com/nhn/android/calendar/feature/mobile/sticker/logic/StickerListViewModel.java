/*
 * Loads sticker lists and publishes them through LiveData: recently used stickers go into
 * historyStickers, bookmarked ones into bookmarkStickers, and category query results into
 * searchStickers. Each load resolves stored ids or a query through the StickerManager singleton,
 * then hands the loader to a BaseViewModel helper that fills the target LiveData.
 * getStickerHistoryData merges the history and bookmark streams into one StickerHistoryData.
 * refresh picks which of the two to reload from the last category type kept in StickerPreference.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.calendar.core.mobile.database.sticker.model.StickerBookmark;
import com.nhn.android.calendar.core.mobile.database.sticker.model.StickerHistory;
import com.nhn.android.calendar.core.mobile.datastore.StickerPreference;
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse;
import com.nhn.android.calendar.core.mobile.model.sticker.StickerHistoryCategoryType;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;
import com.nhn.android.calendar.feature.mobile.sticker.StickerHistoryData;
import com.nhn.android.calendar.legacy.database.bo.StickerBookmarkBO;
import com.nhn.android.calendar.legacy.database.bo.StickerHistoryBO;
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@HiltViewModel
public class StickerListViewModel extends BaseViewModel {

    /**
     * Row count passed to StickerHistoryBO.getHistory. The optional default entry is added on top
     * of it, so 23 resolved rows plus the default give 24 items.
     */
    private static final int HISTORY_LIMIT = 23;

    private final StickerHistoryBO historyBO = new StickerHistoryBO();
    private final StickerBookmarkBO bookmarkBO = new StickerBookmarkBO();

    private final MutableLiveData<List<NeoStickerResponse>> historyStickers = new MutableLiveData<>();
    private final MutableLiveData<List<NeoStickerResponse>> bookmarkStickers = new MutableLiveData<>();
    private final MutableLiveData<List<NeoStickerResponse>> searchStickers = new MutableLiveData<>();

    private final StickerPreference stickerPreference;

    @Inject
    public StickerListViewModel(@NonNull StickerPreference preference) {
        stickerPreference = preference;
    }

    @NonNull
    private List<NeoStickerResponse> queryStickers(String query) {
        return StickerManager.getInstance().findCategory(query).getStickerList();
    }

    private List loadHistory(boolean hasDefaultSticker) throws Exception {
        return loadHistoryStickers(hasDefaultSticker);
    }

    private List loadSearchResults(String query) throws Exception {
        return queryStickers(query);
    }

    /**
     * Pairs the new history list with whatever bookmarkStickers currently holds, so a history
     * update keeps the current bookmarks. Null on either side becomes an empty list. For example,
     * a first history emission of [a] before any bookmarks load yields StickerHistoryData([a],
     * []).
     */
    private void onHistoryChanged(MediatorLiveData<StickerHistoryData> result, List<NeoStickerResponse> histories) {
        List<NeoStickerResponse> bookmarks = bookmarkStickers.getValue();

        histories = histories == null ? new ArrayList<>() : histories;
        bookmarks = bookmarks == null ? new ArrayList<>() : bookmarks;

        StickerHistoryData historyData = new StickerHistoryData(histories, bookmarks);

        result.setValue(historyData);
    }

    /**
     * Mirror of onHistoryChanged for bookmark updates: it pairs the new bookmarks with the current
     * historyStickers value and maps null to an empty list.
     */
    private void onBookmarkChanged(MediatorLiveData<StickerHistoryData> result, List<NeoStickerResponse> bookmarks) {
        List<NeoStickerResponse> histories = historyStickers.getValue();

        histories = histories == null ? new ArrayList<>() : histories;
        bookmarks = bookmarks == null ? new ArrayList<>() : bookmarks;

        StickerHistoryData historyData = new StickerHistoryData(histories, bookmarks);

        result.setValue(historyData);
    }

    /**
     * Keeps the order of the stored bookmarks. It skips ids that findSticker cannot resolve and
     * ids for which isCategoryHidden returns true when given the id as a string.
     */
    private List<NeoStickerResponse> loadBookmarkedStickers() {
        final List<StickerBookmark> bookmarks = bookmarkBO.getBookmarks();
        final List<NeoStickerResponse> stickers = new ArrayList<>();

        for (StickerBookmark bookmark : bookmarks) {
            NeoStickerResponse sticker = StickerManager.getInstance().findSticker(bookmark.stickerId);
            if (sticker != null && !StickerManager.getInstance().isCategoryHidden(String.valueOf(bookmark.stickerId))) {
                stickers.add(sticker);
            }
        }

        return stickers;
    }

    private List<NeoStickerResponse> loadHistoryStickers(boolean containsDefault) {
        final List<NeoStickerResponse> stickers = new ArrayList<>();

        // An empty NeoStickerResponse at index 0 serves as the default entry ahead of every
        // history sticker.
        if (containsDefault) {
            stickers.add(0, new NeoStickerResponse());
        }

        for (StickerHistory history : historyBO.getHistory(HISTORY_LIMIT)) {
            NeoStickerResponse sticker = StickerManager.getInstance().findSticker(history.stickerId);
            if (sticker != null && !StickerManager.getInstance().isCategoryHidden(String.valueOf(history.stickerId))) {
                stickers.add(sticker);
            }
        }

        return stickers;
    }

    public MutableLiveData<List<NeoStickerResponse>> getBookmarkStickers() {
        return bookmarkStickers;
    }

    public MutableLiveData<List<NeoStickerResponse>> getHistoryStickers() {
        return historyStickers;
    }

    /**
     * Each call builds a new MediatorLiveData wired to both sources, so a caller should observe
     * one returned instance rather than call this again. As with any MediatorLiveData, the sources
     * are followed only while the result has an active observer.
     */
    public MutableLiveData<StickerHistoryData> getStickerHistoryData() {
        final MediatorLiveData<StickerHistoryData> result = new MediatorLiveData<>();

        result.addSource(historyStickers, histories -> onHistoryChanged(result, histories));
        result.addSource(bookmarkStickers, bookmarks -> onBookmarkChanged(result, bookmarks));

        return result;
    }

    public StickerHistoryCategoryType getCategoryType() {
        return StickerHistoryCategoryType.findBy(stickerPreference.getLastCategoryType());
    }

    public MutableLiveData<List<NeoStickerResponse>> getSearchStickers() {
        return searchStickers;
    }

    public void loadBookmarks() {
        loadIntoLiveDataWithWorker(this::loadBookmarkedStickers, bookmarkStickers, Timber::d);
    }

    /**
     * Reloads only the list for the stored category type. LATEST_USED reloads history, and any
     * other type reloads bookmarks, in which case containsDefault is ignored.
     */
    public void refresh(boolean containsDefault) {
        if (getCategoryType() == StickerHistoryCategoryType.LATEST_USED) {
            requestHistory(containsDefault);
        } else {
            loadBookmarks();
        }
    }

    public void requestHistory(boolean hasDefaultSticker) {
        loadIntoLiveDataOnError(() -> loadHistory(hasDefaultSticker), historyStickers, Timber::d);
    }

    public void requestSearch(String query) {
        loadIntoLiveDataOnError(() -> loadSearchResults(query), searchStickers, Timber::d);
    }
}
