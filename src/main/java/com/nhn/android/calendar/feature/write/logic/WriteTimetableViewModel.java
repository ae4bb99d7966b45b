/*
 * View model exposing one mutable Boolean LiveData flag, which holds null until a value is set;
 * the screen reads and writes it through getFlagLiveData.
 */
package com.nhn.android.calendar.feature.write.logic;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.calendar.legacy.ui.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
    parameters = 0
)
public final class WriteTimetableViewModel extends BaseViewModel {
  public static final int $stable = 8;
  @NotNull
  private final MutableLiveData<Boolean> flagLiveData = new MutableLiveData<Boolean>();

  @NotNull
  public final MutableLiveData<Boolean> getFlagLiveData() {
    return flagLiveData;
  }
}
