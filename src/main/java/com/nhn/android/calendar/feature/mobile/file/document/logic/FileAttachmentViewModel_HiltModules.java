/*
 * Registers FileAttachmentViewModel with Hilt's view-model lookup in two parts. KeyModule is
 * installed in the activity-retained component and adds a true entry, keyed by the class, to the
 * HiltViewModelMap key set. BindsModule is installed in the view-model component and maps the same
 * class key to the view model instance as a ViewModel. Both use a LazyClassKey, so the key is the
 * class name string.
 */
package com.nhn.android.calendar.feature.mobile.file.document.logic;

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
    topLevelClass = FileAttachmentViewModel.class
)
public final class FileAttachmentViewModel_HiltModules {
  private FileAttachmentViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FileAttachmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set uses the key; the value is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FileAttachmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FileAttachmentViewModel vm);
  }
}
