package com.nhn.android.calendar.core.mobile.domain.album.repository;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 앨범 넛지 dismiss를 읽고 저장하는 repository.
 */
public interface AlbumNudgeDismissRepository {

    /** dismiss된 넛지의 이벤트 ID를 관찰한다. */
    @NotNull
    Flow<Set<Long>> observeDismissedNudgeIds();

    /** 넛지 dismiss 상태를 저장한다. */
    @Nullable
    Object dismissNudge(long eventId, @NotNull Continuation<? super Unit> continuation);

}
