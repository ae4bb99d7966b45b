/*
 * Injects the DaggerViewModelFactory into a StickerListFragment's field from a provider.
 * AndroidSupportInjection.inject in onAttach leads here, before the fragment builds its view
 * models.
 */
package com.nhn.android.calendar.ui.main.sticker;

import com.nhn.android.calendar.ui.base.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerListFragment_MembersInjector implements
        MembersInjector<StickerListFragment> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public StickerListFragment_MembersInjector(
    Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StickerListFragment> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new StickerListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StickerListFragment instance) {
    // A fresh value is taken from the provider for each injected fragment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      StickerListFragment instance, DaggerViewModelFactory viewModelFactory) {
    // Writes the package-private field directly, which is why that field is not private.
    instance.viewModelFactory = viewModelFactory;
  }
}
