/*
 * Declares a boolean enabled setting with three access paths: a Flow of its values, a suspending
 * read that delivers a Boolean through its Continuation, and a suspending write that delivers
 * Unit.
 */
package com.nhn.android.calendar.core.mobile.domain.pep.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AiRecommendationSettingRepository {

    @NotNull
    Flow<Boolean> observeEnabled();

    @Nullable
    Object isEnabled(@NotNull Continuation<? super Boolean> $completion);

    @Nullable
    Object setEnabled(boolean enabled, @NotNull Continuation<? super Unit> $completion);
}
