/*
 * Registers FileUploadViewModel with Hilt's view model lookup through two modules. BindsModule,
 * installed in the view model component, puts the instance into the map of view models, keyed
 * lazily by its class. KeyModule, installed in the activity-retained component, adds the same
 * class key to the key set with the value true.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.logic;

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
    topLevelClass = FileUploadViewModel.class
)
public final class FileUploadViewModel_HiltModules {
  private FileUploadViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(FileUploadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FileUploadViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(FileUploadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
