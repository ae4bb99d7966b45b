/*
 * Supplies KeyModule's key-set entry as a Boolean. get delegates to provideKey, which calls
 * KeyModule.provide and so always yields true.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CalendarDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   @Override
   public Boolean get() {
      return provideKey();
   }

   public static CalendarDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return CalendarDetailViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static boolean provideKey() {
      return CalendarDetailViewModel_HiltModules.KeyModule.provide();
   }

   /**
    * The holder class loads on the first create call, giving one lazily built shared instance
    * without explicit synchronization.
    */
   private static final class InstanceHolder {
      static final CalendarDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarDetailViewModel_HiltModules_KeyModule_ProvideFactory();
   }
}
