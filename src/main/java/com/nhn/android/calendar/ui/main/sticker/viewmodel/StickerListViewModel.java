/*
 * Loads sticker lists for the picker. loadHistory collects recently used and bookmarked stickers
 * into one StickerHistoryData on a work scheduler, and loadStickersForCategory fills stickers with
 * one category's list; both pass their work to BaseViewModel helpers that post into the LiveData
 * fields. History and bookmark ids are looked up in the StickerManager singleton, and entries it
 * cannot find are dropped.
 */
package com.nhn.android.calendar.ui.main.sticker.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.calendar.db.bo.StickerBookmarkBO;
import com.nhn.android.calendar.db.bo.StickerHistoryBO;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.sticker.model.StickerBookmark;
import com.nhn.android.calendar.support.sticker.model.StickerHistory;
import com.nhn.android.calendar.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StickerListViewModel extends BaseViewModel {
    /**
     * Caps the history rows read, not the returned list: with the preview slot the list can hold
     * up to 16 entries, and dropped stickers make it shorter.
     */
    private static final int HISTORY_LIMIT = 15;

    // Models
    private final MutableLiveData<StickerHistoryData> historyData = new MutableLiveData<>();
    private final MutableLiveData<List<NeoSticker>> stickers = new MutableLiveData<>();

    // BO
    private final StickerHistoryBO historyBO = new StickerHistoryBO();
    private final StickerBookmarkBO bookmarkBO = new StickerBookmarkBO();


    @NonNull
    private List<NeoSticker> fetchStickersByCategory(String category) {
        return StickerManager.getInstance().getCategory(category).getStickerList();
    }

    private List<NeoSticker> loadBookmarkStickers() {
        // Order follows getBookmarks, and bookmarks whose sticker StickerManager cannot find are
        // skipped.
        List<StickerBookmark> bookmarkList = bookmarkBO.getBookmarks();
        List<NeoSticker> bookmarkedStickers = new ArrayList<>();

        for (StickerBookmark bookmark : bookmarkList) {
            NeoSticker sticker = StickerManager.getInstance().getSticker(bookmark.getStickerId());
            if (sticker == null) {
                continue;
            }

            bookmarkedStickers.add(sticker);

        }

        return bookmarkedStickers;
    }

    @NonNull
    private List<NeoSticker> loadHistoryStickers(boolean insertPreviewInfoArea) {
        List<StickerHistory> historyList = historyBO.getHistories(HISTORY_LIMIT);
        List<NeoSticker> historyStickers = new ArrayList<>();

        if (insertPreviewInfoArea) {
            // A blank NeoSticker at index 0 reserves the preview info slot. For example, 15
            // history rows with 2 unknown stickers and insertPreviewInfoArea true give 1 + 13 = 14
            // entries.
            historyStickers.add(0, new NeoSticker());
        }

        for (StickerHistory history : historyList) {
            NeoSticker sticker = StickerManager.getInstance().getSticker(history.stickerId);
            if (sticker == null) {
                continue;
            }

            historyStickers.add(sticker);
        }

        return historyStickers;
    }

    private StickerHistoryData buildHistoryData(boolean insertPreviewInfoArea) throws Exception {
        // History is loaded before bookmarks, both synchronously inside the loader's task.
        return new StickerHistoryData(loadHistoryStickers(insertPreviewInfoArea), loadBookmarkStickers());
    }

    /**
     * Returns a raw List and only delegates to fetchStickersByCategory.
     */
    private List fetchStickers(String category) throws Exception {
        return fetchStickersByCategory(category);
    }

    public void loadHistory(boolean insertPreviewInfoArea) {
        // The two loads use different base helpers: history goes through loadWithWorkScheduler,
        // and category stickers go through loadToLiveDataWithError.
        loadWithWorkScheduler(() -> buildHistoryData(insertPreviewInfoArea), historyData, Timber::c);
    }

    public void loadStickersForCategory(String categoryId) {
        loadToLiveDataWithError(() -> fetchStickers(categoryId), stickers, Timber::c);
    }

    public MutableLiveData<StickerHistoryData> getHistoryData() {
        return historyData;
    }

    public MutableLiveData<List<NeoSticker>> getStickers() {
        return stickers;
    }

}
