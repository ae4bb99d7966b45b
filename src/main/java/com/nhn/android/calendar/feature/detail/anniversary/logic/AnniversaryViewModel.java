/*
 * A ViewModel that exposes one MutableLiveData<Boolean>, through which observers and writers share
 * a flag.
 */
package com.nhn.android.calendar.feature.detail.anniversary.logic;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AnniversaryViewModel extends ViewModel {
   /**
    * The no-argument MutableLiveData starts with no value, so observers receive nothing until a
    * value is set or posted.
    */
   @NotNull
   private final MutableLiveData<Boolean> booleanLiveData = new MutableLiveData<>();
   public static final int $stable = 8;

   @NotNull
   public final MutableLiveData<Boolean> getBooleanLiveData() {
      return this.booleanLiveData;
   }

   public AnniversaryViewModel() {
   }
}
