/*
 * Provides the AppIconOverrides binding by delegating to the companion of AppIconModule. That
 * method receives the provider of PreferenceAppIconOverrides rather than a resolved instance, so
 * it decides whether and when the preference-backed object is created. The returned value is
 * checked for null before it leaves the factory.
 */
package com.nhn.android.calendar.core.mobile.appicon.di;

import com.nhn.android.calendar.core.mobile.appicon.source.AppIconOverrides;
import com.nhn.android.calendar.core.mobile.appicon.source.PreferenceAppIconOverrides;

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
public final class AppIconModule_Companion_ProvideAppIconOverridesFactory implements Factory<AppIconOverrides> {
  private final Provider<PreferenceAppIconOverrides> preferenceOverridesProvider;

  public AppIconModule_Companion_ProvideAppIconOverridesFactory(
      Provider<PreferenceAppIconOverrides> preferenceOverridesProvider) {
    this.preferenceOverridesProvider = preferenceOverridesProvider;
  }

  @Override
  public AppIconOverrides get() {
    // The provider field itself is passed unresolved, and it is accepted where a
    // javax.inject.Provider is expected.
    return provideAppIconOverrides(preferenceOverridesProvider);
  }

  public static AppIconModule_Companion_ProvideAppIconOverridesFactory create(
      javax.inject.Provider<PreferenceAppIconOverrides> preferenceOverridesProvider) {
    return new AppIconModule_Companion_ProvideAppIconOverridesFactory(Providers.asDaggerProvider(preferenceOverridesProvider));
  }

  /**
   * Takes Dagger's Provider type directly, so no adapter is needed.
   */
  public static AppIconModule_Companion_ProvideAppIconOverridesFactory create(
      Provider<PreferenceAppIconOverrides> preferenceOverridesProvider) {
    return new AppIconModule_Companion_ProvideAppIconOverridesFactory(preferenceOverridesProvider);
  }

  public static AppIconOverrides provideAppIconOverrides(
      javax.inject.Provider<PreferenceAppIconOverrides> preferenceOverrides) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(AppIconModule.Companion.provideAppIconOverrides(preferenceOverrides));
  }
}
