/*
 * Dagger factory that assembles AlbumScheduleLoader from five collaborators: the month-resource
 * and album-calendar use cases plus the configuration, file and event repositories. The
 * constructor only stores the providers. Every get() resolves all five and passes them in a fixed
 * order to newInstance, which calls the loader's constructor. The two static create overloads
 * differ only in whether they accept Dagger's own Provider or javax.inject.Provider. Because the
 * scope metadata is empty, this factory returns a new loader on each request.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAlbumCalendarsUseCase;
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository;
import com.nhn.android.calendar.core.mobile.domain.event.EventRepository;
import com.nhn.android.calendar.core.mobile.domain.file.FileRepository;
import com.nhn.android.calendar.core.mobile.domain.schedule.GetMonthResourceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlbumScheduleLoader_Factory implements Factory<AlbumScheduleLoader> {
  /**
   * Supplies month schedule resources for the loader.
   */
  private final Provider<GetMonthResourceUseCase> getMonthResourceUseCaseProvider;

  private final Provider<GetAlbumCalendarsUseCase> getAlbumCalendarsUseCaseProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  /**
   * Parameter order here must match create and newInstance; reordering one without the others
   * would wire the wrong dependency into a slot of the same type only where the types collide, and
   * otherwise fail to compile.
   */
  public AlbumScheduleLoader_Factory(
      Provider<GetMonthResourceUseCase> getMonthResourceUseCaseProvider,
      Provider<GetAlbumCalendarsUseCase> getAlbumCalendarsUseCaseProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.getMonthResourceUseCaseProvider = getMonthResourceUseCaseProvider;
    this.getAlbumCalendarsUseCaseProvider = getAlbumCalendarsUseCaseProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public AlbumScheduleLoader get() {
    // Providers are resolved left to right in constructor order; a provider that throws stops
    // construction before the later ones are asked.
    return newInstance(getMonthResourceUseCaseProvider.get(), getAlbumCalendarsUseCaseProvider.get(), configurationRepositoryProvider.get(), fileRepositoryProvider.get(), eventRepositoryProvider.get());
  }

  public static AlbumScheduleLoader_Factory create(
      Provider<GetMonthResourceUseCase> getMonthResourceUseCaseProvider,
      Provider<GetAlbumCalendarsUseCase> getAlbumCalendarsUseCaseProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    // Plain pass-through to the constructor with already-Dagger providers.
    return new AlbumScheduleLoader_Factory(getMonthResourceUseCaseProvider, getAlbumCalendarsUseCaseProvider, configurationRepositoryProvider, fileRepositoryProvider, eventRepositoryProvider);
  }

  public static AlbumScheduleLoader_Factory create(
      javax.inject.Provider<GetMonthResourceUseCase> getMonthResourceUseCaseProvider,
      javax.inject.Provider<GetAlbumCalendarsUseCase> getAlbumCalendarsUseCaseProvider,
      javax.inject.Provider<ConfigurationRepository> configurationRepositoryProvider,
      javax.inject.Provider<FileRepository> fileRepositoryProvider,
      javax.inject.Provider<EventRepository> eventRepositoryProvider) {
    // Each javax.inject provider is wrapped one by one with Providers.asDaggerProvider before
    // construction, so the factory only ever holds Dagger providers.
    return new AlbumScheduleLoader_Factory(Providers.asDaggerProvider(getMonthResourceUseCaseProvider), Providers.asDaggerProvider(getAlbumCalendarsUseCaseProvider), Providers.asDaggerProvider(configurationRepositoryProvider), Providers.asDaggerProvider(fileRepositoryProvider), Providers.asDaggerProvider(eventRepositoryProvider));
  }

  public static AlbumScheduleLoader newInstance(GetMonthResourceUseCase getMonthResourceUseCase,
      GetAlbumCalendarsUseCase getAlbumCalendarsUseCase,
      ConfigurationRepository configurationRepository, FileRepository fileRepository,
      EventRepository eventRepository) {
    // Usable directly to build a loader from ready instances, without any provider.
    return new AlbumScheduleLoader(getMonthResourceUseCase, getAlbumCalendarsUseCase, configurationRepository, fileRepository, eventRepository);
  }
}
