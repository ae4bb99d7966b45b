/*
 * Makes ShareViewModel available to Hilt's view model lookup. BindsModule, installed in the
 * ViewModelComponent, binds ShareViewModel into the ViewModel map under a lazy class key.
 * KeyModule, installed in the ActivityRetainedComponent, puts true under that same key in the key
 * set. Both modules use ShareViewModel.class as the key.
 */
package com.nhn.android.calendar.feature.detail.share.logic;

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
    topLevelClass = ShareViewModel.class
)
public final class ShareViewModel_HiltModules {
  private ShareViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method is abstract: Dagger supplies the ViewModel entry by upcasting the injected
     * ShareViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShareViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShareViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShareViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
