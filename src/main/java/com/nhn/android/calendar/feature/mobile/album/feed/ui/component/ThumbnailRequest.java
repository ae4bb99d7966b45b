package com.nhn.android.calendar.feature.mobile.album.feed.ui.component;

/**
 * 로딩 요청의 취소를 제어하기 위한 계약입니다.
 */
public interface ThumbnailRequest {

    /**
     * 진행 중인 로딩을 취소합니다.
     */
    void cancel();
}
