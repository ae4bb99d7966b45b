/*
 * Creates BindRepetitionUseCase for Dagger from a single GetRepeatEndDateOfNonRepeatEventUseCase
 * dependency. The provider is kept from construction, and get() pulls a value from it on each call
 * and hands it to newInstance(), which invokes the constructor.
 */
package com.nhn.android.calendar.domain.detail.bind;

import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetRepeatEndDateOfNonRepeatEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BindRepetitionUseCase_Factory implements Factory<BindRepetitionUseCase> {
  private final Provider<GetRepeatEndDateOfNonRepeatEventUseCase> repeatEndDateUseCaseProvider;

  public BindRepetitionUseCase_Factory(
      Provider<GetRepeatEndDateOfNonRepeatEventUseCase> repeatEndDateUseCaseProvider) {
    this.repeatEndDateUseCaseProvider = repeatEndDateUseCaseProvider;
  }

  @Override
  public BindRepetitionUseCase get() {
    // The dependency is fetched from the provider again on every get(), so the provider's scoping
    // decides whether use cases built here share one instance.
    return newInstance(repeatEndDateUseCaseProvider.get());
  }

  public static BindRepetitionUseCase_Factory create(
      Provider<GetRepeatEndDateOfNonRepeatEventUseCase> repeatEndDateUseCaseProvider) {
    return new BindRepetitionUseCase_Factory(repeatEndDateUseCaseProvider);
  }

  public static BindRepetitionUseCase_Factory create(
      javax.inject.Provider<GetRepeatEndDateOfNonRepeatEventUseCase> repeatEndDateUseCaseProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider so that both create()
    // overloads construct the factory the same way.
    return new BindRepetitionUseCase_Factory(Providers.asDaggerProvider(repeatEndDateUseCaseProvider));
  }

  public static BindRepetitionUseCase newInstance(GetRepeatEndDateOfNonRepeatEventUseCase repeatEndDateUseCase) {
    return new BindRepetitionUseCase(repeatEndDateUseCase);
  }
}
