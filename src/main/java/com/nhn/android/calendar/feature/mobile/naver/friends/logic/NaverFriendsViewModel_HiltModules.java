/*
 * Registers NaverFriendsViewModel with Hilt's ViewModel lookup in two parts. BindsModule,
 * installed in ViewModelComponent, puts the ViewModel into a map keyed by its class. KeyModule,
 * installed in ActivityRetainedComponent, puts the same class key into the key set. Both entries
 * use the same class key.
 */
package com.nhn.android.calendar.feature.mobile.naver.friends.logic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = NaverFriendsViewModel.class
)
public final class NaverFriendsViewModel_HiltModules {
  /**
   * Private constructor, so the outer class is never instantiated and only groups the two modules.
   */
  private NaverFriendsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NaverFriendsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NaverFriendsViewModel input);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NaverFriendsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key carries information here; the value is always the constant true.
      return true;
    }
  }
}
