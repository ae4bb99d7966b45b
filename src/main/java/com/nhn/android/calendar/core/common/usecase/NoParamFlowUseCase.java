/*
 * A contract for a use case that takes no parameter and returns a Flow.
 */
package com.nhn.android.calendar.core.common.usecase;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface NoParamFlowUseCase<R> {

    @NotNull
    Flow<R> invoke();
}
