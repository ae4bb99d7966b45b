package com.nhn.android.calendar.feature.mobile.sticker.logic;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse;
import com.nhn.android.calendar.legacy.database.bo.StickerBookmarkBO;
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.processors.PublishProcessor;

import javax.inject.Inject;

/**
 * Exposes three event streams to the UI. PublishProcessor keeps no last value, so anything emitted
 * while no observer is active is lost.
 */
@HiltViewModel
public class StickerBookmarkViewModel extends BaseViewModel {

    // 북마크 상태 추적 리액티브 스트림
    private final PublishProcessor<BookmarkState> bookmarkStateProcessor = PublishProcessor.create();

    // 북마크 변경 정보 전달용 리액티브 스트림
    private final PublishProcessor<BookmarkInfo> bookmarkInfoProcessor = PublishProcessor.create();

    // UI 액션 전달용 리액티브 스트림 (리스트 업데이트 등)
    private final PublishProcessor<Action> actionProcessor = PublishProcessor.create();

    // Hilt를 통한 북마크 데이터 관리 객체 주입
    private final StickerBookmarkBO bookmarkBo;

    @Inject
    StickerBookmarkViewModel(StickerBookmarkBO bookmarkBo) {
        this.bookmarkBo = bookmarkBo;
    }

    /**
     * 스티커 정보를 기반으로 현재 북마크 상태를 확인하여 processor에 전파합니다.
     *
     * @param stickerResponse 대상 스티커 정보
     */
    public void publishBookmarkState(NeoStickerResponse stickerResponse) {
        // getStickerId must be a decimal int string, or parseInt throws NumberFormatException.
        BookmarkState state = bookmarkBo.isBookmarked(Integer.parseInt(stickerResponse.getStickerId()))
                ? BookmarkState.BOOKMARK_CHECKED
                : BookmarkState.BOOKMARK_UN_CHECKED;
        bookmarkStateProcessor.onNext(state);
    }

    public LiveData<Action> observeActions() {
        // Each call returns a new LiveData that stays subscribed only while it has active
        // observers.
        return LiveDataReactiveStreams.fromPublisher(actionProcessor);
    }

    public LiveData<BookmarkInfo> observeBookmarkInfo() {
        return LiveDataReactiveStreams.fromPublisher(bookmarkInfoProcessor);
    }

    /**
     * 현재 스티커의 북마크 상태 변화를 관찰할 수 있는 LiveData를 반환합니다.
     */
    public LiveData<BookmarkState> observeBookmarkState() {
        return LiveDataReactiveStreams.fromPublisher(bookmarkStateProcessor);
    }

    public void hideBookmarkLayer() {
        actionProcessor.onNext(Action.HIDE_BOOKMARK_LAYER);
    }

    /**
     * 사용자 선택에 따라 북마크를 추가하거나 해제합니다.
     *
     * @param stickerId 대상 스티커 ID
     * @param newState 결정된 북마크 좋아요 여부 (true: 북마크 추가, false: 북마크 해제)
     */
    public void updateBookmark(String stickerId, boolean newState) {
        // stickerId must parse as an int, or this throws before anything is changed.
        boolean oldState = bookmarkBo.isBookmarked(Integer.parseInt(stickerId));
        // Equivalent to oldState == newState. When nothing would change, nothing is stored and no
        // BookmarkInfo is emitted.
        if (oldState && newState || !oldState && !newState) {
            return;
        }

        if (newState) {
            bookmarkBo.addBookmark(stickerId);
        } else {
            bookmarkBo.removeBookmark(stickerId);
        }

        // BookmarkInfo 이벤트 발행
        bookmarkInfoProcessor.onNext(new BookmarkInfo(stickerId, newState));
    }

    public enum Action {
        UPDATE_BOOKMARK_LIST,
        HIDE_BOOKMARK_LAYER
    }

    /**
     * 북마크 변경 정보를 전달하기 위한 데이터 객체
     */
    public record BookmarkInfo(String bookmarkStickerId, boolean addBookmark) {
    }

    /**
     * 북마크 상태를 나타내는 열거형 타입
     */
    public enum BookmarkState {
        BOOKMARK_CHECKED,
        BOOKMARK_UN_CHECKED
    }
}
