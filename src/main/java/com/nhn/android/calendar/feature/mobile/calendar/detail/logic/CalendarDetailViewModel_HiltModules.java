/*
 * Registers CalendarDetailViewModel for Hilt's view model lookup in two parts. BindsModule, in the
 * view model component, binds the view model into a ViewModel map under a lazy class key.
 * KeyModule, in the activity-retained component, adds the same class key to a key set.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.logic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
   topLevelClass = CalendarDetailViewModel.class
)
public final class CalendarDetailViewModel_HiltModules {
   private CalendarDetailViewModel_HiltModules() {
   }

   @dagger.Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
      private BindsModule() {
      }

      @Binds
      @IntoMap
      @LazyClassKey(CalendarDetailViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(CalendarDetailViewModel vm);
   }

   @dagger.Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class KeyModule {
      private KeyModule() {
      }

      @Provides
      @IntoMap
      @HiltViewModelMap.KeySet
      @LazyClassKey(CalendarDetailViewModel.class)
      public static boolean provide() {
         // The value is always true; only the key's presence in the set matters.
         return true;
      }
   }
}
