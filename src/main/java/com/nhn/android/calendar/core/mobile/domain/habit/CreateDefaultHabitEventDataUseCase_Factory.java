/*
 * Builds CreateDefaultHabitEventDataUseCase for Dagger from another use case,
 * CreateDefaultHabitRepeatRRuleStringUseCase, plus a CoroutineDispatcher. Both arrive as providers
 * that are stored at construction and read only inside get(). The dependencies are therefore
 * resolved each time the use case is requested, not when the factory is made. newInstance() is the
 * one spot that invokes the constructor, shared by get() and by callers that already hold both
 * arguments.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Notes that an injected dependency here is marked with the IoDispatcher qualifier.
 */
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@ScopeMetadata
@DaggerGenerated
public final class CreateDefaultHabitEventDataUseCase_Factory implements Factory<CreateDefaultHabitEventDataUseCase> {
  private final Provider<CreateDefaultHabitRepeatRRuleStringUseCase> repeatRRuleStringUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CreateDefaultHabitEventDataUseCase_Factory(
      Provider<CreateDefaultHabitRepeatRRuleStringUseCase> repeatRRuleStringUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repeatRRuleStringUseCaseProvider = repeatRRuleStringUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Pulls the RRule use case first and the dispatcher second, matching the constructor's parameter
   * order, and returns a new use case on each call.
   */
  @Override
  public CreateDefaultHabitEventDataUseCase get() {
    return newInstance(repeatRRuleStringUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static CreateDefaultHabitEventDataUseCase_Factory create(
      Provider<CreateDefaultHabitRepeatRRuleStringUseCase> repeatRRuleStringUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CreateDefaultHabitEventDataUseCase_Factory(repeatRRuleStringUseCaseProvider, dispatcherProvider);
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, then uses the same constructor
   * as create().
   */
  public static CreateDefaultHabitEventDataUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<CreateDefaultHabitRepeatRRuleStringUseCase> repeatRRuleStringUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CreateDefaultHabitEventDataUseCase_Factory(Providers.asDaggerProvider(repeatRRuleStringUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static CreateDefaultHabitEventDataUseCase newInstance(
      CreateDefaultHabitRepeatRRuleStringUseCase repeatRRuleStringUseCase,
      CoroutineDispatcher dispatcher) {
    return new CreateDefaultHabitEventDataUseCase(repeatRRuleStringUseCase, dispatcher);
  }
}
