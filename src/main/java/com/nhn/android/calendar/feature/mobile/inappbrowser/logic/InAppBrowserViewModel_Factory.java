/*
 * Builds InAppBrowserViewModel for Dagger, taking its coroutine dispatcher, qualified as the
 * default dispatcher, from a provider.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.DefaultDispatcher")
@DaggerGenerated
public final class InAppBrowserViewModel_Factory implements Factory<InAppBrowserViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public InAppBrowserViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InAppBrowserViewModel get() {
    // Reads the provider on each call, so every get builds a new view model with whatever
    // dispatcher the provider yields.
    return newInstance(dispatcherProvider.get());
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider type before building the factory, while
   * the overload below takes a Dagger provider as it is.
   */
  public static InAppBrowserViewModel_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InAppBrowserViewModel_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static InAppBrowserViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InAppBrowserViewModel_Factory(dispatcherProvider);
  }

  /**
   * Constructs the view model directly from a given dispatcher, with no provider involved.
   */
  public static InAppBrowserViewModel newInstance(CoroutineDispatcher dispatcher) {
    return new InAppBrowserViewModel(dispatcher);
  }
}
