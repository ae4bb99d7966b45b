/*
 * Dagger factory that supplies SplashOverrides by delegating to the module's companion provide
 * method. Unlike the other factories, it passes the provider itself, not a resolved
 * PreferenceSplashOverrides, so the module decides whether and when that object is built.
 */
package com.nhn.android.calendar.core.mobile.splash.di;

import com.nhn.android.calendar.core.mobile.splash.source.PreferenceSplashOverrides;
import com.nhn.android.calendar.core.mobile.splash.source.SplashOverrides;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashModule_Companion_ProvideSplashOverridesFactory implements Factory<SplashOverrides> {
  private final Provider<PreferenceSplashOverrides> preferenceOverridesProvider;

  public SplashModule_Companion_ProvideSplashOverridesFactory(
      Provider<PreferenceSplashOverrides> preferenceOverridesProvider) {
    this.preferenceOverridesProvider = preferenceOverridesProvider;
  }

  @Override
  public SplashOverrides get() {
    // The provider is handed over unresolved; get() on it is left to the module method.
    return provideSplashOverrides(preferenceOverridesProvider);
  }

  public static SplashModule_Companion_ProvideSplashOverridesFactory create(
      Provider<PreferenceSplashOverrides> preferenceOverridesProvider) {
    return new SplashModule_Companion_ProvideSplashOverridesFactory(preferenceOverridesProvider);
  }

  public static SplashModule_Companion_ProvideSplashOverridesFactory createFromInjectProvider(
      final javax.inject.Provider<PreferenceSplashOverrides> preferenceOverridesProvider
  ) {
    return new SplashModule_Companion_ProvideSplashOverridesFactory(Providers.asDaggerProvider(preferenceOverridesProvider));
  }

  /**
   * Accepts a javax.inject.Provider, which Dagger's Provider extends, so the held field can be
   * passed straight through.
   */
  public static SplashOverrides provideSplashOverrides(
      javax.inject.Provider<PreferenceSplashOverrides> preferenceOverridesProvider) {
    // checkNotNullFromProvides throws NullPointerException if the provide method returns null, so
    // a null override source never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(SplashModule.Companion.provideSplashOverrides(preferenceOverridesProvider));
  }
}
