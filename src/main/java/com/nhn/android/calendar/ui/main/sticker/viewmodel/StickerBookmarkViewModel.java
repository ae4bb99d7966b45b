/*
 * Tracks sticker bookmark state: it reads and writes through StickerBookmarkBO and sends results
 * to the UI through three PublishProcessors, each exposed as LiveData. loadBookmarkState reports
 * whether one sticker is bookmarked, setBookmarked changes the stored flag and announces the
 * change, and hideBookmarkLayer sends a one-shot action. The processors keep no last value, so
 * observers see only what is emitted while they are subscribed.
 */
package com.nhn.android.calendar.ui.main.sticker.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import com.nhn.android.calendar.db.bo.StickerBookmarkBO;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.ui.base.BaseViewModel;

import io.reactivex.processors.PublishProcessor;

import javax.inject.Inject;

public class StickerBookmarkViewModel extends BaseViewModel {
    public enum BookmarkState {
        BOOKMARK_CHECKED,
        BOOKMARK_UN_CHECKED
    }
    public enum Action {
        UPDATE_BOOKMARK_LIST,
        HIDE_BOOKMARK_LAYER
    }
    /**
     * Payload of infoProcessor: the sticker id as a string and the bookmark flag that
     * setBookmarked was asked to apply.
     */
    public static class BookmarkInfo {
        private final String stickerId;
        private final boolean bookmarked;

        public BookmarkInfo(String stickerId, boolean bookmarked) {
            this.stickerId = stickerId;
            this.bookmarked = bookmarked;
        }

        public String getStickerId() {
            return stickerId;
        }

        public boolean getBookmarked() {
            return bookmarked;
        }
    }


    private final PublishProcessor<BookmarkState> stateProcessor = PublishProcessor.create();
    private final PublishProcessor<BookmarkInfo> infoProcessor = PublishProcessor.create();
    private final PublishProcessor<Action> actionProcessor = PublishProcessor.create();

    private final StickerBookmarkBO bookmarkBO;

    @Inject
    StickerBookmarkViewModel(StickerBookmarkBO bookmarkBO) {
        this.bookmarkBO = bookmarkBO;
    }

    public void loadBookmarkState(NeoSticker sticker) {
        // The sticker id is a string parsed to an int, so a non-numeric id throws
        // NumberFormatException here.
        BookmarkState bookmarkState = bookmarkBO.isBookmarked(Integer.valueOf(sticker.getStickerId()).intValue())
                ? BookmarkState.BOOKMARK_CHECKED : BookmarkState.BOOKMARK_UN_CHECKED;

        stateProcessor.onNext(bookmarkState);
    }

    /**
     * Each call wraps the processor in a new LiveData; values emitted while that LiveData has no
     * active observer are lost.
     */
    public LiveData<Action> getActionLiveData() {
        return LiveDataReactiveStreams.fromPublisher(actionProcessor);
    }

    public LiveData<BookmarkInfo> getInfoLiveData() {
        return LiveDataReactiveStreams.fromPublisher(infoProcessor);
    }

    public LiveData<BookmarkState> getStateLiveData() {
        return LiveDataReactiveStreams.fromPublisher(stateProcessor);
    }

    public void hideBookmarkLayer() {
        actionProcessor.onNext(Action.HIDE_BOOKMARK_LAYER);
    }

    public void setBookmarked(String stickerId, boolean bookmarked) {
        boolean previousState = bookmarkBO.isBookmarked(Integer.valueOf(stickerId));
        // The two early returns skip both the store and the emission when the requested flag
        // equals the stored one, for example stored true and bookmarked true; only an actual
        // change reaches infoProcessor.
        if (previousState && bookmarked) {
            return;
        }

        if (!previousState && !bookmarked) {
            return;
        }

        if (bookmarked) {
            bookmarkBO.removeBookmark(stickerId);
        } else {
            bookmarkBO.findBookmarkId(stickerId);
        }

        infoProcessor.onNext(new BookmarkInfo(stickerId, bookmarked));
    }
}
