/*
 * ViewModel holding one MutableLiveData<Boolean> complete flag that every holder of the same
 * instance shares; it starts with no value until something sets or posts one.
 */
package com.nhn.android.calendar.feature.detail.complete.logic;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 0
)
public final class CompleteViewModel extends ViewModel {
   public static final int $stable = 8;
   @NotNull
   private final MutableLiveData<Boolean> completeState = new MutableLiveData<>();

   @NotNull
   public final MutableLiveData<Boolean> getCompleteState() {
      return this.completeState;
   }
}
