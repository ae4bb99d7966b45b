package com.nhn.android.calendar.feature.mobile.album.feed.ui.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 이미지 로딩 로직을 주입하기 위한 계약입니다.
 */
public interface ThumbnailLoader {

    /**
     * 모델의 이미지를 로딩하고 상태를 콜백으로 전달합니다.
     *
     * @param model 로딩 대상 모델
     * @param sizePx 요청 크기(px)
     * @param onState 상태 변경 콜백
     * @return 취소할 수 있는 로딩 요청
     */
    @NotNull
    ThumbnailRequest load(
            @Nullable Object model,
            int sizePx,
            @NotNull Function1<? super ThumbnailLoadState, Unit> onState
    );
}
