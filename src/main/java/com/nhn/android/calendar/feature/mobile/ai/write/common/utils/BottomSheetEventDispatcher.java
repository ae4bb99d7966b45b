/*
 * Contract for reporting whether a modal is expanded and for reading those reports as a Boolean
 * SharedFlow.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.utils;

import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;

public interface BottomSheetEventDispatcher {
    void dispatch(boolean isModalExpanded);

    @NotNull
    SharedFlow<Boolean> events();
}
