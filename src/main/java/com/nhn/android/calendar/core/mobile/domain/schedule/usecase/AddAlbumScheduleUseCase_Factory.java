/*
 * Builds AddAlbumScheduleUseCase instances for Dagger from providers of the schedule repository, a
 * ResourcesProvider and a CoroutineDispatcher. The QualifierMetadata entry records that the
 * dispatcher dependency carries the IoDispatcher qualifier. get() reads all three providers on
 * each call and passes the values to newInstance; create and createFromJavax only wrap providers.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase;

import com.nhn.android.calendar.core.common.ResourcesProvider;
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;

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
public final class AddAlbumScheduleUseCase_Factory implements Factory<AddAlbumScheduleUseCase> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Supplies the dispatcher qualified as IoDispatcher, not an arbitrary CoroutineDispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AddAlbumScheduleUseCase_Factory(Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Builds a fresh use case per call; no instance is kept here.
   */
  @Override
  public AddAlbumScheduleUseCase get() {
    return newInstance(scheduleRepositoryProvider.get(), resourcesProvider.get(), ioDispatcherProvider.get());
  }

  public static AddAlbumScheduleUseCase_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AddAlbumScheduleUseCase_Factory(scheduleRepositoryProvider, resourcesProvider, ioDispatcherProvider);
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider before building the
   * factory.
   */
  public static AddAlbumScheduleUseCase_Factory createFromJavax(
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<ResourcesProvider> resourcesProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AddAlbumScheduleUseCase_Factory(Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(resourcesProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Used by get(), and callable directly with already built dependencies.
   */
  public static AddAlbumScheduleUseCase newInstance(ScheduleRepository scheduleRepository,
      ResourcesProvider resourcesProvider, CoroutineDispatcher ioDispatcher) {
    return new AddAlbumScheduleUseCase(scheduleRepository, resourcesProvider, ioDispatcher);
  }
}
