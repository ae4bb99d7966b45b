/*
 * Declares remote notification calls as Kotlin suspending functions in their Java form: each takes
 * a Continuation that receives the result, and the Object it returns is either that result or the
 * suspension marker. Two calls yield Integer counts. sendNoti yields a NotiResult for a target id,
 * a cause, title and content formats and a NotiLevel. deleteAllNotis yields Unit.
 */
package com.nhn.android.calendar.core.mobile.domain.navernoti;

import com.nhn.android.calendar.core.mobile.network.model.noti.NotiLevel;
import com.nhn.android.calendar.core.mobile.network.model.noti.NotiResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NaverNotiRepository {

    @Nullable
    Object getNotiCount(@NotNull Continuation<? super Integer> $completion);

    @Nullable
    Object getUnreadCount(@NotNull Continuation<? super Integer> $completion);

    @Nullable
    Object sendNoti(
            @NotNull String toId,
            @NotNull String cause,
            @NotNull String titleFormat,
            @NotNull String contentFormat,
            @NotNull NotiLevel notiLevel,
            @NotNull Continuation<? super NotiResult> $completion
    );

    @Nullable
    Object deleteAllNotis(@NotNull Continuation<? super Unit> $completion);
}
