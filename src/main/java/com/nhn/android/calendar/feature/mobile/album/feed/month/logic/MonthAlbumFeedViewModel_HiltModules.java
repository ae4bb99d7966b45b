/*
 * Registers MonthAlbumFeedViewModel with Hilt's view-model lookup in two halves. BindsModule,
 * installed in ViewModelComponent, maps the class key to the view-model instance. KeyModule,
 * installed in ActivityRetainedComponent, adds the same class key to a key set. Both use
 * LazyClassKey with the same class, so the two entries match.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic;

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
    topLevelClass = MonthAlbumFeedViewModel.class
)
public final class MonthAlbumFeedViewModel_HiltModules {
  private MonthAlbumFeedViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MonthAlbumFeedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MonthAlbumFeedViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MonthAlbumFeedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only records that the key is present; the key itself carries the
      // information.
      return true;
    }
  }
}
