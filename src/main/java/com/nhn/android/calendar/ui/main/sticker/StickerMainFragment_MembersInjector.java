/*
 * Fills StickerMainFragment's injected viewModelFactory field from a provider. The provider is
 * stored at construction and queried on each injectMembers call, so each injection gets whatever
 * instance the provider returns at that moment. The static injectViewModelFactory lets a caller
 * assign a factory it already holds.
 */
package com.nhn.android.calendar.ui.main.sticker;

import com.nhn.android.calendar.ui.base.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerMainFragment_MembersInjector implements MembersInjector<StickerMainFragment> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public StickerMainFragment_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StickerMainFragment> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new StickerMainFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StickerMainFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      StickerMainFragment instance, DaggerViewModelFactory viewModelFactory) {
    // Writes the package-private field directly, so that field must not become private in the
    // fragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
