/*
 * Assembles InitRepeatTypeToMonthlyOrYearlyUseCase from two providers: a
 * DefaultDispatcher-qualified coroutine dispatcher and a GetRepeatEndOptionUseCase. create() only
 * stores the providers, and get() resolves both and passes them to newInstance().
 */
package com.nhn.android.calendar.domain.repeat;

import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.GetRepeatEndOptionUseCase;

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
public final class InitRepeatTypeToMonthlyOrYearlyUseCase_Factory implements Factory<InitRepeatTypeToMonthlyOrYearlyUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetRepeatEndOptionUseCase> repeatEndUseCaseProvider;

  public InitRepeatTypeToMonthlyOrYearlyUseCase_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetRepeatEndOptionUseCase> repeatEndUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repeatEndUseCaseProvider = repeatEndUseCaseProvider;
  }

  @Override
  public InitRepeatTypeToMonthlyOrYearlyUseCase get() {
    // The dispatcher is resolved before the end-option use case, matching the constructor's
    // parameter order; because the two types differ, swapping them would fail to compile rather
    // than mis-wire.
    return newInstance(dispatcherProvider.get(), repeatEndUseCaseProvider.get());
  }

  public static InitRepeatTypeToMonthlyOrYearlyUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetRepeatEndOptionUseCase> repeatEndUseCaseProvider) {
    return new InitRepeatTypeToMonthlyOrYearlyUseCase_Factory(dispatcherProvider, repeatEndUseCaseProvider);
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider, so callers
   * holding either provider type end up with the same kind of factory.
   */
  public static InitRepeatTypeToMonthlyOrYearlyUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<GetRepeatEndOptionUseCase> repeatEndUseCaseProvider) {
    return new InitRepeatTypeToMonthlyOrYearlyUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(repeatEndUseCaseProvider));
  }

  /**
   * Direct construction path that skips the providers, usable when both dependencies are already
   * at hand; get() funnels through it as well.
   */
  public static InitRepeatTypeToMonthlyOrYearlyUseCase newInstance(CoroutineDispatcher dispatcher,
      GetRepeatEndOptionUseCase repeatEndUseCase) {
    return new InitRepeatTypeToMonthlyOrYearlyUseCase(dispatcher, repeatEndUseCase);
  }
}
