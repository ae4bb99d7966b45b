/*
 * Declares two suspending fetches of the latest notice: a plain one, and an update one that takes
 * a flag. Each delivers the response through its continuation.
 */
package com.naver.common.multiplatform.uns.repository;

import com.naver.common.multiplatform.uns.network.model.LatestNoticeResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NoticeRepository {
    @Nullable
    Object getNormalNotice(@NotNull Continuation<? super LatestNoticeResponse> continuation);

    @Nullable
    Object getUpdateNotice(boolean updateFlag, @NotNull Continuation<? super LatestNoticeResponse> continuation);
}
