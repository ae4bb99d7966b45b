/*
 * Supplies the SeasonalThemeOverrides binding by delegating to SeasonalThemeModule.Companion,
 * which receives a provider of PreferenceSeasonalThemeOverrides rather than an instance. get()
 * forwards the stored provider, and the static method rejects a null result.
 */
package com.nhn.android.calendar.core.mobile.seasonaltheme.di;

import com.nhn.android.calendar.core.mobile.seasonaltheme.source.PreferenceSeasonalThemeOverrides;
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.SeasonalThemeOverrides;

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
public final class SeasonalThemeModule_Companion_ProvideSeasonalThemeOverridesFactory implements Factory<SeasonalThemeOverrides> {
  /**
   * Held unresolved; get() never calls it itself.
   */
  private final Provider<PreferenceSeasonalThemeOverrides> preferenceOverridesProvider;

  public SeasonalThemeModule_Companion_ProvideSeasonalThemeOverridesFactory(
      Provider<PreferenceSeasonalThemeOverrides> preferenceOverridesProvider) {
    this.preferenceOverridesProvider = preferenceOverridesProvider;
  }

  @Override
  public SeasonalThemeOverrides get() {
    // The provider object itself is passed, not its value. This works because Dagger's Provider
    // type extends javax.inject.Provider.
    return provideSeasonalThemeOverrides(preferenceOverridesProvider);
  }

  public static SeasonalThemeModule_Companion_ProvideSeasonalThemeOverridesFactory create(
      Provider<PreferenceSeasonalThemeOverrides> preferenceOverridesProvider) {
    return new SeasonalThemeModule_Companion_ProvideSeasonalThemeOverridesFactory(preferenceOverridesProvider);
  }

  public static SeasonalThemeModule_Companion_ProvideSeasonalThemeOverridesFactory createFromJavaxProvider(
      javax.inject.Provider<PreferenceSeasonalThemeOverrides> preferenceOverridesProvider) {
    // Wraps the javax provider so it fits the Dagger-typed field.
    return new SeasonalThemeModule_Companion_ProvideSeasonalThemeOverridesFactory(Providers.asDaggerProvider(preferenceOverridesProvider));
  }

  public static SeasonalThemeOverrides provideSeasonalThemeOverrides(
      javax.inject.Provider<PreferenceSeasonalThemeOverrides> preferenceOverridesProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null overrides object.
    return Preconditions.checkNotNullFromProvides(SeasonalThemeModule.Companion.provideSeasonalThemeOverrides(preferenceOverridesProvider));
  }
}
