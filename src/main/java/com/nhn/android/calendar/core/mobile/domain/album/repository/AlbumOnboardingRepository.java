package com.nhn.android.calendar.core.mobile.domain.album.repository;

import com.nhn.android.calendar.core.mobile.model.album.AlbumOnboardingHistory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 앨범 온보딩 이력을 읽고 저장하는 repository Interface.
 */
public interface AlbumOnboardingRepository {

    /** 사용자의 앨범 온보딩 이력을 조회한다. */
    @Nullable
    Object getOnboardingHistory(@NotNull Continuation<? super AlbumOnboardingHistory> continuation);

    /** 앨범 온보딩을 완료 상태로 저장한다. */
    @Nullable
    Object completeOnboarding(@NotNull Continuation<? super Unit> continuation);

    /** 앨범 온보딩을 건너뜀 상태로 저장한다. */
    @Nullable
    Object skipOnboarding(@NotNull Continuation<? super Unit> continuation);

    /** 사용자의 앨범 온보딩 이력을 초기화한다. */
    @Nullable
    Object resetOnboarding(@NotNull Continuation<? super Unit> continuation);

}
