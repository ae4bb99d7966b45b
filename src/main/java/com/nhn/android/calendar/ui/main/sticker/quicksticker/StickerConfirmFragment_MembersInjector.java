/*
 * Injects StickerConfirmFragment's dependencies: create wraps a provider of
 * DaggerViewModelFactory, and injectMembers takes one factory from it and writes it straight into
 * the fragment's viewModelFactory field, so that field must stay non-private.
 */
package com.nhn.android.calendar.ui.main.sticker.quicksticker;

import com.nhn.android.calendar.ui.base.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerConfirmFragment_MembersInjector implements MembersInjector<StickerConfirmFragment> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public StickerConfirmFragment_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StickerConfirmFragment> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new StickerConfirmFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StickerConfirmFragment instance) {
    // Calls get on every injection, so whether fragments share one factory depends on how the
    // provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(StickerConfirmFragment instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
