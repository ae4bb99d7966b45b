/*
 * Builds GetEventUpdateDataUseCase objects for Dagger from three providers: two use case providers
 * and a CoroutineDispatcher provider. get() reads all three in constructor order and passes the
 * values to newInstance, which calls the constructor. create and createWithJavaxProviders build
 * the factory from Dagger or javax.inject providers respectively.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.IsRRuleChangedUseCase;
import com.nhn.android.calendar.domain.detail.bind.BindAppointmentTypeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetEventUpdateDataUseCase_Factory implements Factory<GetEventUpdateDataUseCase> {
  private final Provider<IsRRuleChangedUseCase> isRRuleChangedUseCaseProvider;

  private final Provider<BindAppointmentTypeUseCase> bindAppointmentTypeUseCaseProvider;

  /**
   * The field itself carries no qualifier, so getting the IO-qualified dispatcher depends on which
   * provider the component passes in.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public GetEventUpdateDataUseCase_Factory(
      Provider<IsRRuleChangedUseCase> isRRuleChangedUseCaseProvider,
      Provider<BindAppointmentTypeUseCase> bindAppointmentTypeUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.isRRuleChangedUseCaseProvider = isRRuleChangedUseCaseProvider;
    this.bindAppointmentTypeUseCaseProvider = bindAppointmentTypeUseCaseProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GetEventUpdateDataUseCase get() {
    // Each call asks all three providers again and creates a new use case. For example, two get()
    // calls make six provider calls and return two separate objects.
    return newInstance(isRRuleChangedUseCaseProvider.get(), bindAppointmentTypeUseCaseProvider.get(), coroutineDispatcherProvider.get());
  }

  public static GetEventUpdateDataUseCase_Factory create(
      Provider<IsRRuleChangedUseCase> isRRuleChangedUseCaseProvider,
      Provider<BindAppointmentTypeUseCase> bindAppointmentTypeUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetEventUpdateDataUseCase_Factory(isRRuleChangedUseCaseProvider, bindAppointmentTypeUseCaseProvider, coroutineDispatcherProvider);
  }

  public static GetEventUpdateDataUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<IsRRuleChangedUseCase> isRRuleChangedUseCaseProvider,
      javax.inject.Provider<BindAppointmentTypeUseCase> bindAppointmentTypeUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetEventUpdateDataUseCase_Factory(Providers.asDaggerProvider(isRRuleChangedUseCaseProvider), Providers.asDaggerProvider(bindAppointmentTypeUseCaseProvider), Providers.asDaggerProvider(coroutineDispatcherProvider));
  }

  public static GetEventUpdateDataUseCase newInstance(IsRRuleChangedUseCase isRRuleChangedUseCase,
      BindAppointmentTypeUseCase bindAppointmentTypeUseCase,
      CoroutineDispatcher coroutineDispatcher) {
    return new GetEventUpdateDataUseCase(isRRuleChangedUseCase, bindAppointmentTypeUseCase, coroutineDispatcher);
  }
}
