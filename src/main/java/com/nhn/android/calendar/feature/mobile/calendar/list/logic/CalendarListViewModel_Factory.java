/*
 * Builds CalendarListViewModel instances for the injection graph. Four providers are stored at
 * construction, and each call to get asks every provider for a value and passes the results to
 * newInstance in a fixed order. create and createFromJavaxProviders are the two ways to build the
 * factory; the second first adapts javax.inject providers to Dagger's Provider type. newInstance
 * lets a caller that already holds the dependencies build the view model directly.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.logic;

import com.nhn.android.calendar.core.common.app.event.AppEvent;
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.ChangeCalendarSortOrderUseCase;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAllCalendarListUseCase;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalendarListViewModel_Factory implements Factory<CalendarListViewModel> {
  /**
   * Each provider is read only inside get, so storing a provider resolves nothing until a view
   * model is requested.
   */
  private final Provider<GetAllCalendarListUseCase> getAllCalendarListUseCaseProvider;

  private final Provider<ChangeCalendarSortOrderUseCase> changeCalendarSortOrderUseCaseProvider;

  private final Provider<AppEventHandler<AppEvent>> appEventHandlerProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  public CalendarListViewModel_Factory(
      Provider<GetAllCalendarListUseCase> getAllCalendarListUseCaseProvider,
      Provider<ChangeCalendarSortOrderUseCase> changeCalendarSortOrderUseCaseProvider,
      Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      Provider<Synchronizer> synchronizerProvider) {
    this.getAllCalendarListUseCaseProvider = getAllCalendarListUseCaseProvider;
    this.changeCalendarSortOrderUseCaseProvider = changeCalendarSortOrderUseCaseProvider;
    this.appEventHandlerProvider = appEventHandlerProvider;
    this.synchronizerProvider = synchronizerProvider;
  }

  @Override
  public CalendarListViewModel get() {
    // The providers are queried on every call and newInstance always calls new, so every get
    // returns a distinct view model. The argument order must stay use cases, then event handler,
    // then synchronizer, to match newInstance.
    return newInstance(getAllCalendarListUseCaseProvider.get(), changeCalendarSortOrderUseCaseProvider.get(), appEventHandlerProvider.get(), synchronizerProvider.get());
  }

  public static CalendarListViewModel_Factory create(
      Provider<GetAllCalendarListUseCase> getAllCalendarListUseCaseProvider,
      Provider<ChangeCalendarSortOrderUseCase> changeCalendarSortOrderUseCaseProvider,
      Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      Provider<Synchronizer> synchronizerProvider) {
    return new CalendarListViewModel_Factory(getAllCalendarListUseCaseProvider, changeCalendarSortOrderUseCaseProvider, appEventHandlerProvider, synchronizerProvider);
  }

  public static CalendarListViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<GetAllCalendarListUseCase> getAllCalendarListUseCaseProvider,
      javax.inject.Provider<ChangeCalendarSortOrderUseCase> changeCalendarSortOrderUseCaseProvider,
      javax.inject.Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      javax.inject.Provider<Synchronizer> synchronizerProvider) {
    // Each javax provider is wrapped with Providers.asDaggerProvider in the same order as create's
    // parameters, so both entry points reach the one constructor.
    return new CalendarListViewModel_Factory(Providers.asDaggerProvider(getAllCalendarListUseCaseProvider), Providers.asDaggerProvider(changeCalendarSortOrderUseCaseProvider), Providers.asDaggerProvider(appEventHandlerProvider), Providers.asDaggerProvider(synchronizerProvider));
  }

  public static CalendarListViewModel newInstance(GetAllCalendarListUseCase getAllCalendarListUseCase,
      ChangeCalendarSortOrderUseCase changeCalendarSortOrderUseCase,
      AppEventHandler<AppEvent> appEventHandler, Synchronizer synchronizer) {
    // No providers are involved here; the caller supplies already resolved dependencies.
    return new CalendarListViewModel(getAllCalendarListUseCase, changeCalendarSortOrderUseCase, appEventHandler, synchronizer);
  }
}
