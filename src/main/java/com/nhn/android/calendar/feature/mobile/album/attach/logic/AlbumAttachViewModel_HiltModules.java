/*
 * Registers AlbumAttachViewModel with Hilt's view model machinery through two nested Dagger
 * modules. KeyModule, installed in ActivityRetainedComponent, adds the view model class to Hilt's
 * key set. BindsModule, installed in ViewModelComponent, binds the constructed view model into the
 * ViewModel map under the same class key. Both entries are needed for Hilt to find and create the
 * view model.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic;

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
   topLevelClass = AlbumAttachViewModel.class
)
public final class AlbumAttachViewModel_HiltModules {
   /**
    * Holder for the nested modules only; the private constructor keeps it from being instantiated.
    */
   private AlbumAttachViewModel_HiltModules() {
   }

   @dagger.Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class KeyModule {
      private KeyModule() {
      }

      // Contributes an entry keyed by AlbumAttachViewModel's class to the HiltViewModelMap key
      // set; the LazyClassKey defers loading that class until the key is used.
      @Provides
      @IntoMap
      @LazyClassKey(AlbumAttachViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean provide() {
         return true;
      }
   }

   @dagger.Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
      private BindsModule() {
      }

      // Maps the AlbumAttachViewModel produced by its injectable constructor to ViewModel under
      // its class key, matching the key registered by KeyModule.
      @Binds
      @IntoMap
      @LazyClassKey(AlbumAttachViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(AlbumAttachViewModel viewModel);
   }
}
