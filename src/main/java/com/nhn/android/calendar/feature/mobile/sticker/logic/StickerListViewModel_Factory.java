/*
 * Supplies StickerListViewModel instances for dependency injection, building each one from a
 * StickerPreference drawn from the held provider.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import com.nhn.android.calendar.core.mobile.datastore.StickerPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StickerListViewModel_Factory implements Factory<StickerListViewModel> {
  private final Provider<StickerPreference> preferenceProvider;

  public StickerListViewModel_Factory(Provider<StickerPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public StickerListViewModel get() {
    // Asks the provider for a preference on every call and returns a new view model each time;
    // nothing is cached.
    return newInstance(preferenceProvider.get());
  }

  public static StickerListViewModel_Factory create(Provider<StickerPreference> preferenceProvider) {
    return new StickerListViewModel_Factory(preferenceProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider so the same constructor serves
   * both provider types.
   */
  public static StickerListViewModel_Factory createFromJavax(
      javax.inject.Provider<StickerPreference> preferenceProvider) {
    return new StickerListViewModel_Factory(Providers.asDaggerProvider(preferenceProvider));
  }

  public static StickerListViewModel newInstance(StickerPreference preference) {
    return new StickerListViewModel(preference);
  }
}
