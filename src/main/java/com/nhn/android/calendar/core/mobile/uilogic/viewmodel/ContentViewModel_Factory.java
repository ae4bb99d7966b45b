/*
 * Dagger factory that builds ContentViewModel from a provider of GetSummaryLengthUseCase. get asks
 * the provider for a use case and passes it to newInstance, so each call yields a new view model.
 * create and createFromJavaxProvider only wrap a provider, and the latter adapts a javax.inject
 * one first.
 */
package com.nhn.android.calendar.core.mobile.uilogic.viewmodel;

import com.nhn.android.calendar.core.mobile.domain.setting.GetSummaryLengthUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks the binding as unscoped, so nothing caches the built instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentViewModel_Factory implements Factory<ContentViewModel> {
  private final Provider<GetSummaryLengthUseCase> summaryLengthUseCaseProvider;

  public ContentViewModel_Factory(Provider<GetSummaryLengthUseCase> summaryLengthUseCaseProvider) {
    this.summaryLengthUseCaseProvider = summaryLengthUseCaseProvider;
  }

  @Override
  public ContentViewModel get() {
    return newInstance(summaryLengthUseCaseProvider.get());
  }

  public static ContentViewModel_Factory create(
      Provider<GetSummaryLengthUseCase> summaryLengthUseCaseProvider) {
    return new ContentViewModel_Factory(summaryLengthUseCaseProvider);
  }

  public static ContentViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<GetSummaryLengthUseCase> summaryLengthUseCaseProvider) {
    return new ContentViewModel_Factory(Providers.asDaggerProvider(summaryLengthUseCaseProvider));
  }

  public static ContentViewModel newInstance(GetSummaryLengthUseCase summaryLengthUseCase) {
    return new ContentViewModel(summaryLengthUseCase);
  }
}
