/*
 * Declares suspending calls that track which nudges have been shown, by string id, and that fetch
 * a single CalendarPepNudgeResource. Tracking covers listing the shown ids, marking a batch as
 * shown and checking one id. Each call receives its result through its Continuation.
 */
package com.nhn.android.calendar.core.mobile.domain.pep.repository;

import com.nhn.android.calendar.core.mobile.model.pep.CalendarPepNudgeResource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PepRepository {

    @Nullable
    Object getShownNudgeIds(@NotNull Continuation<? super List<String>> $completion);

    @Nullable
    Object markNudgesShown(@NotNull List<String> nudgeIds, @NotNull Continuation<? super Unit> $completion);

    @Nullable
    Object isNudgeShown(@NotNull String nudgeId, @NotNull Continuation<? super Boolean> $completion);

    @Nullable
    Object getNudge(@NotNull Continuation<? super CalendarPepNudgeResource> $completion);
}
