/*
 * Dagger Factory for StickerCategoryViewModel: it holds a StickerPreference provider and on each
 * get() resolves it and builds a new view model through newInstance. create and createFromJavax
 * only store the provider, the second after adapting a javax.inject provider with
 * Providers.asDaggerProvider.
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
public final class StickerCategoryViewModel_Factory implements Factory<StickerCategoryViewModel> {
  private final Provider<StickerPreference> preferenceProvider;

  public StickerCategoryViewModel_Factory(Provider<StickerPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public StickerCategoryViewModel get() {
    return newInstance(preferenceProvider.get());
  }

  public static StickerCategoryViewModel_Factory create(
      Provider<StickerPreference> preferenceProvider) {
    return new StickerCategoryViewModel_Factory(preferenceProvider);
  }

  public static StickerCategoryViewModel_Factory createFromJavax(
      javax.inject.Provider<StickerPreference> preferenceProvider) {
    return new StickerCategoryViewModel_Factory(Providers.asDaggerProvider(preferenceProvider));
  }

  /**
   * Direct construction from a ready preference, used by get() and usable without any provider.
   */
  public static StickerCategoryViewModel newInstance(StickerPreference preference) {
    return new StickerCategoryViewModel(preference);
  }
}
