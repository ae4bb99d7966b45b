/*
 * Builds GetReservationEventTemplateUseCase instances for Dagger from an EventTemplateRepository
 * provider and an IoDispatcher-qualified CoroutineDispatcher provider. The factory keeps only the
 * two providers; each get() reads both and passes them to newInstance, which calls the use case
 * constructor. create takes Dagger providers, while createFromJavax wraps javax.inject providers
 * first.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase;

import com.nhn.android.calendar.core.mobile.domain.schedule.EventTemplateRepository;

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
public final class GetReservationEventTemplateUseCase_Factory implements Factory<GetReservationEventTemplateUseCase> {
  /**
   * Draws from EventTemplateRepository rather than SportsEventTemplateRepository, the type used by
   * the sports template factory.
   */
  private final Provider<EventTemplateRepository> eventTemplateRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetReservationEventTemplateUseCase_Factory(
      Provider<EventTemplateRepository> eventTemplateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.eventTemplateRepositoryProvider = eventTemplateRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Returns a new use case per call; nothing is cached by the factory.
   */
  @Override
  public GetReservationEventTemplateUseCase get() {
    return newInstance(eventTemplateRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetReservationEventTemplateUseCase_Factory create(
      Provider<EventTemplateRepository> eventTemplateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetReservationEventTemplateUseCase_Factory(eventTemplateRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Adapts both javax.inject providers through Providers.asDaggerProvider, then builds the same
   * factory as create.
   */
  public static GetReservationEventTemplateUseCase_Factory createFromJavax(
      javax.inject.Provider<EventTemplateRepository> eventTemplateRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetReservationEventTemplateUseCase_Factory(Providers.asDaggerProvider(eventTemplateRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Constructs the use case directly from already resolved dependencies.
   */
  public static GetReservationEventTemplateUseCase newInstance(
      EventTemplateRepository eventTemplateRepository, CoroutineDispatcher ioDispatcher) {
    return new GetReservationEventTemplateUseCase(eventTemplateRepository, ioDispatcher);
  }
}
