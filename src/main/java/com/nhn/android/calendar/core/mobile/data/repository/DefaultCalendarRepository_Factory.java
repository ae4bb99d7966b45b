/*
 * Builds DefaultCalendarRepository instances for Dagger from seven providers: local and network
 * calendar sources, a CalDAV source, a Synchronizer, a change-log repository, a selected-calendar
 * handler and an IO coroutine dispatcher. The constructor and both create methods only store the
 * providers, and nothing is resolved until get runs. get asks each provider for a value in field
 * order and hands the values to newInstance. newInstance passes them to the repository constructor
 * in the same positional order, and it can also be called directly with ready-made objects.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler;
import com.nhn.android.calendar.core.mobile.caldav.CalDavNetworkDataSource;
import com.nhn.android.calendar.core.mobile.data.source.CalendarLocalDataSource;
import com.nhn.android.calendar.core.mobile.network.datasource.calendar.CalendarNetworkDataSource;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata lists IoDispatcher, the qualifier carried by ioDispatcherProvider. get
 * never keeps a built repository, so every call constructs a new one.
 */
@DaggerGenerated
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@ScopeMetadata
public final class DefaultCalendarRepository_Factory implements Factory<DefaultCalendarRepository> {
  private final Provider<CalendarLocalDataSource> calendarLocalDataSourceProvider;

  private final Provider<CalendarNetworkDataSource> calendarNetworkDataSourceProvider;

  private final Provider<CalDavNetworkDataSource> calDavNetworkDataSourceProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<CalendarChangeLogRepository> changeLogRepositoryProvider;

  private final Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider;

  /**
   * Must supply the dispatcher bound under the IoDispatcher qualifier. The repository receives it
   * as its last constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without calling them, so building the factory does not depend on any
   * dependency being available yet. A null provider only fails later, when get dereferences it.
   */
  public DefaultCalendarRepository_Factory(
      Provider<CalendarLocalDataSource> calendarLocalDataSourceProvider,
      Provider<CalendarNetworkDataSource> calendarNetworkDataSourceProvider,
      Provider<CalDavNetworkDataSource> calDavNetworkDataSourceProvider,
      Provider<Synchronizer> synchronizerProvider,
      Provider<CalendarChangeLogRepository> changeLogRepositoryProvider,
      Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.calendarLocalDataSourceProvider = calendarLocalDataSourceProvider;
    this.calendarNetworkDataSourceProvider = calendarNetworkDataSourceProvider;
    this.calDavNetworkDataSourceProvider = calDavNetworkDataSourceProvider;
    this.synchronizerProvider = synchronizerProvider;
    this.changeLogRepositoryProvider = changeLogRepositoryProvider;
    this.selectedCalendarHandlerProvider = selectedCalendarHandlerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves all seven providers on every call, left to right in field order. If one provider
   * throws, the providers after it are not called and no repository is built. Whether two calls
   * share dependency objects depends only on the providers, since this method keeps nothing
   * between calls.
   */
  @Override
  public DefaultCalendarRepository get() {
    return newInstance(
        calendarLocalDataSourceProvider.get(),
        calendarNetworkDataSourceProvider.get(),
        calDavNetworkDataSourceProvider.get(),
        synchronizerProvider.get(),
        changeLogRepositoryProvider.get(),
        selectedCalendarHandlerProvider.get(),
        ioDispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same seven providers. Nothing is resolved here.
   */
  public static DefaultCalendarRepository_Factory create(
      Provider<CalendarLocalDataSource> calendarLocalDataSourceProvider,
      Provider<CalendarNetworkDataSource> calendarNetworkDataSourceProvider,
      Provider<CalDavNetworkDataSource> calDavNetworkDataSourceProvider,
      Provider<Synchronizer> synchronizerProvider,
      Provider<CalendarChangeLogRepository> changeLogRepositoryProvider,
      Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultCalendarRepository_Factory(
        calendarLocalDataSourceProvider,
        calendarNetworkDataSourceProvider,
        calDavNetworkDataSourceProvider,
        synchronizerProvider,
        changeLogRepositoryProvider,
        selectedCalendarHandlerProvider,
        ioDispatcherProvider);
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider before storing it, so get
   * behaves the same whichever provider type the caller holds.
   */
  public static DefaultCalendarRepository_Factory createWithJavaxProviders(
      javax.inject.Provider<CalendarLocalDataSource> calendarLocalDataSourceProvider,
      javax.inject.Provider<CalendarNetworkDataSource> calendarNetworkDataSourceProvider,
      javax.inject.Provider<CalDavNetworkDataSource> calDavNetworkDataSourceProvider,
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<CalendarChangeLogRepository> changeLogRepositoryProvider,
      javax.inject.Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultCalendarRepository_Factory(
        Providers.asDaggerProvider(calendarLocalDataSourceProvider),
        Providers.asDaggerProvider(calendarNetworkDataSourceProvider),
        Providers.asDaggerProvider(calDavNetworkDataSourceProvider),
        Providers.asDaggerProvider(synchronizerProvider),
        Providers.asDaggerProvider(changeLogRepositoryProvider),
        Providers.asDaggerProvider(selectedCalendarHandlerProvider),
        Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Builds the repository from already resolved dependencies, bypassing the providers. get
   * delegates here, so any change to the repository constructor's parameters must be mirrored in
   * this parameter list and in the argument order of get.
   */
  public static DefaultCalendarRepository newInstance(
      CalendarLocalDataSource calendarLocalDataSource,
      CalendarNetworkDataSource calendarNetworkDataSource,
      CalDavNetworkDataSource calDavNetworkDataSource,
      Synchronizer synchronizer,
      CalendarChangeLogRepository changeLogRepository,
      SelectedCalendarHandler selectedCalendarHandler,
      CoroutineDispatcher ioDispatcher) {
    return new DefaultCalendarRepository(
        calendarLocalDataSource,
        calendarNetworkDataSource,
        calDavNetworkDataSource,
        synchronizer,
        changeLogRepository,
        selectedCalendarHandler,
        ioDispatcher);
  }
}
