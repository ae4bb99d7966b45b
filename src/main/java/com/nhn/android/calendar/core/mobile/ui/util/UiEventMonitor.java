/*
 * Source of UI events, exposed as a Kotlin Flow of UiEvent values for observers.
 */
package com.nhn.android.calendar.core.mobile.ui.util;

import androidx.compose.runtime.Stable;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

@Stable
public interface UiEventMonitor {

  // UiEvent 모니터
  @NotNull
  Flow<UiEvent> getUiEvents();

}
