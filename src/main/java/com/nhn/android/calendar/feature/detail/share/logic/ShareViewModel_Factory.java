/*
 * Builds ShareViewModel instances from two use-case providers, one that gets an event's short URL
 * and one that modifies it. The constructor stores the providers. get() takes one value from each
 * and passes them to newInstance, which calls the view model constructor. Both static create
 * methods return a new factory; the javax variant wraps its providers first.
 */
package com.nhn.android.calendar.feature.detail.share.logic;

import com.nhn.android.calendar.core.mobile.domain.schedule.GetEventShortUrlUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.ModifyEventShortUrlUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  private final Provider<GetEventShortUrlUseCase> getEventShortUrlProvider;

  private final Provider<ModifyEventShortUrlUseCase> modifyEventShortUrlProvider;

  public ShareViewModel_Factory(Provider<GetEventShortUrlUseCase> getEventShortUrlProvider,
      Provider<ModifyEventShortUrlUseCase> modifyEventShortUrlProvider) {
    this.getEventShortUrlProvider = getEventShortUrlProvider;
    this.modifyEventShortUrlProvider = modifyEventShortUrlProvider;
  }

  @Override
  public ShareViewModel get() {
    // The providers are read on every call, getter first and then modifier, so each get() builds a
    // separate ShareViewModel.
    return newInstance(getEventShortUrlProvider.get(), modifyEventShortUrlProvider.get());
  }

  public static ShareViewModel_Factory create(
      Provider<GetEventShortUrlUseCase> getEventShortUrlProvider,
      Provider<ModifyEventShortUrlUseCase> modifyEventShortUrlProvider) {
    return new ShareViewModel_Factory(getEventShortUrlProvider, modifyEventShortUrlProvider);
  }

  public static ShareViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<GetEventShortUrlUseCase> getEventShortUrlProvider,
      javax.inject.Provider<ModifyEventShortUrlUseCase> modifyEventShortUrlProvider) {
    // Providers.asDaggerProvider adapts the javax providers so the factory only ever holds Dagger
    // Provider fields.
    return new ShareViewModel_Factory(Providers.asDaggerProvider(getEventShortUrlProvider), Providers.asDaggerProvider(modifyEventShortUrlProvider));
  }

  public static ShareViewModel newInstance(GetEventShortUrlUseCase getEventShortUrl,
      ModifyEventShortUrlUseCase modifyEventShortUrl) {
    return new ShareViewModel(getEventShortUrl, modifyEventShortUrl);
  }
}
