/*
 * Implements the notice repository by passing each request straight to the shared notice API
 * object from the network module, with no caching or mapping in between.
 */
package com.naver.common.multiplatform.uns.repository;

import com.naver.common.multiplatform.uns.di.UNSNetworkModuleKt;
import com.naver.common.multiplatform.uns.network.model.LatestNoticeResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultNoticeRepository implements NoticeRepository {
    @Override // com.naver.common.multiplatform.uns.repository.NoticeRepository
    @Nullable
    public Object getUpdateNotice(boolean updateFlag, @NotNull Continuation<? super LatestNoticeResponse> continuation) {
        // The Object return comes from suspension: it is either the response or the coroutine
        // suspension marker, handed back just as the API returns it.
        return UNSNetworkModuleKt.getUnsNoticeAPI().getUpdateNotice(updateFlag, continuation);
    }

    @Override // com.naver.common.multiplatform.uns.repository.NoticeRepository
    @Nullable
    public Object getNormalNotice(@NotNull Continuation<? super LatestNoticeResponse> continuation) {
        // The API object is looked up on every call, so the repository keeps no state of its own.
        return UNSNetworkModuleKt.getUnsNoticeAPI().getNormalNotice(continuation);
    }
}
