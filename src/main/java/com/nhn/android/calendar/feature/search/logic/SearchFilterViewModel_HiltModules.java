/*
 * Registers SearchFilterViewModel with Hilt's view-model lookup in two parts. BindsModule is
 * installed in the ViewModel component and adds the view model to a map lazily keyed by its class.
 * KeyModule is installed in the activity-retained component and puts the same class key, with the
 * value true, into the key set. The private constructors keep the holder class and both modules
 * from being instantiated.
 */
package com.nhn.android.calendar.feature.search.logic;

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
    topLevelClass = SearchFilterViewModel.class
)
public final class SearchFilterViewModel_HiltModules {
  private SearchFilterViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchFilterViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
