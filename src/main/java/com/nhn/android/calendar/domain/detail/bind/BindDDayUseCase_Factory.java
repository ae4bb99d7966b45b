/*
 * Builds BindDDayUseCase objects from a ScheduleRepository provider and a CoroutineDispatcher
 * provider. Each get() asks both providers for a value and passes them to newInstance, repository
 * first and dispatcher second.
 */
package com.nhn.android.calendar.domain.detail.bind;

import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the IoDispatcher qualifier, so Dagger matches coroutineDispatcherProvider to the
 * dispatcher bound under that qualifier rather than to any CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class BindDDayUseCase_Factory implements Factory<BindDDayUseCase> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  /**
   * Only the provider is held; the dispatcher itself is fetched again at each get().
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public BindDDayUseCase_Factory(Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public BindDDayUseCase get() {
    // Every call creates a new BindDDayUseCase from whatever the two providers return at that
    // moment.
    return newInstance(scheduleRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static BindDDayUseCase_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new BindDDayUseCase_Factory(scheduleRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, then uses the same constructor
   * as create().
   */
  public static BindDDayUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new BindDDayUseCase_Factory(Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(coroutineDispatcherProvider));
  }

  public static BindDDayUseCase newInstance(ScheduleRepository scheduleRepository,
      CoroutineDispatcher coroutineDispatcher) {
    return new BindDDayUseCase(scheduleRepository, coroutineDispatcher);
  }
}
