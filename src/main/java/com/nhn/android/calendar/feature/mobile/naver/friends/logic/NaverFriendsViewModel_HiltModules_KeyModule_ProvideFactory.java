/*
 * Supplies KeyModule's constant key-set entry as a Dagger Factory. get() and provide() both
 * forward to KeyModule.provide(), and create() returns one shared instance.
 */
package com.nhn.android.calendar.feature.mobile.naver.friends.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NaverFriendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean from provide() is boxed to fit Factory<Boolean>.
    return provide();
  }

  public static NaverFriendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NaverFriendsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access to INSTANCE, so the JVM creates the instance
     * lazily and only once.
     */
    static final NaverFriendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NaverFriendsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
