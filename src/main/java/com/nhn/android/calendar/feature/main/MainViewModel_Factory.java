/*
 * Builds MainViewModel instances for Dagger from eight providers, one per constructor argument.
 * The constructor or either static create method only stores the providers; nothing is resolved
 * until get() runs. get() pulls one value from each provider in a fixed order and hands them to
 * newInstance, which calls the view model constructor. createFromJavaxProviders first adapts
 * javax.inject providers to Dagger's Provider type. The factory keeps no state beyond its eight
 * final provider references and caches no view model.
 */
package com.nhn.android.calendar.feature.main;

import androidx.lifecycle.SavedStateHandle;

import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler;
import com.nhn.android.calendar.core.mobile.domain.app.IsNewInstallationUseCase;
import com.nhn.android.calendar.core.mobile.domain.app.SetIsNotAppNewInstallationUseCase;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertFlowManager;
import com.nhn.android.calendar.legacy.database.bo.Settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty ScopeMetadata marks the binding as unscoped, which matches get() constructing a new
 * view model on every call; QualifierMetadata names the IoDispatcher qualifier so Dagger resolves
 * the parameter carrying it against that qualified binding.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Dependencies are held as providers rather than instances, so building the factory creates or
   * looks up nothing; values are fetched only inside get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppDateHandler> appDateHandlerProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<IsNewInstallationUseCase> isNewInstallationUseCaseProvider;

  private final Provider<SetIsNotAppNewInstallationUseCase> setIsNotAppNewInstallationUseCaseProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<StartingAlertFlowManager> startingAlertFlowManagerProvider;

  /**
   * Fetched last in get(), matching its position as the final constructor argument of
   * MainViewModel.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Stores the eight providers without calling them or checking them for null; a null provider
   * only fails later, when get() dereferences it.
   */
  public MainViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppDateHandler> appDateHandlerProvider, Provider<Settings> settingsProvider,
      Provider<IsNewInstallationUseCase> isNewInstallationUseCaseProvider,
      Provider<SetIsNotAppNewInstallationUseCase> setIsNotAppNewInstallationUseCaseProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<StartingAlertFlowManager> startingAlertFlowManagerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appDateHandlerProvider = appDateHandlerProvider;
    this.settingsProvider = settingsProvider;
    this.isNewInstallationUseCaseProvider = isNewInstallationUseCaseProvider;
    this.setIsNotAppNewInstallationUseCaseProvider = setIsNotAppNewInstallationUseCaseProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.startingAlertFlowManagerProvider = startingAlertFlowManagerProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public MainViewModel get() {
    // Calls get() on each provider exactly once, left to right in constructor order, so every view
    // model costs eight lookups; if any provider throws, the exception propagates and no view
    // model is built. Two calls return two distinct MainViewModel objects.
    return newInstance(savedStateHandleProvider.get(), appDateHandlerProvider.get(), settingsProvider.get(), isNewInstallationUseCaseProvider.get(), setIsNotAppNewInstallationUseCaseProvider.get(), calendarRepositoryProvider.get(), startingAlertFlowManagerProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Gives the same result as the public constructor with these providers; each call makes a new
   * factory, unlike the single shared instance of the key factory.
   */
  public static MainViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppDateHandler> appDateHandlerProvider, Provider<Settings> settingsProvider,
      Provider<IsNewInstallationUseCase> isNewInstallationUseCaseProvider,
      Provider<SetIsNotAppNewInstallationUseCase> setIsNotAppNewInstallationUseCaseProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<StartingAlertFlowManager> startingAlertFlowManagerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new MainViewModel_Factory(savedStateHandleProvider, appDateHandlerProvider, settingsProvider, isNewInstallationUseCaseProvider, setIsNotAppNewInstallationUseCaseProvider, calendarRepositoryProvider, startingAlertFlowManagerProvider, coroutineDispatcherProvider);
  }

  public static MainViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AppDateHandler> appDateHandlerProvider,
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<IsNewInstallationUseCase> isNewInstallationUseCaseProvider,
      javax.inject.Provider<SetIsNotAppNewInstallationUseCase> setIsNotAppNewInstallationUseCaseProvider,
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<StartingAlertFlowManager> startingAlertFlowManagerProvider,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider, after which the
    // factory uses them exactly as if it had been built through create.
    return new MainViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(appDateHandlerProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(isNewInstallationUseCaseProvider), Providers.asDaggerProvider(setIsNotAppNewInstallationUseCaseProvider), Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(startingAlertFlowManagerProvider), Providers.asDaggerProvider(coroutineDispatcherProvider));
  }

  public static MainViewModel newInstance(SavedStateHandle savedStateHandle,
      AppDateHandler appDateHandler, Settings settings,
      IsNewInstallationUseCase isNewInstallationUseCase,
      SetIsNotAppNewInstallationUseCase setIsNotAppNewInstallationUseCase,
      CalendarRepository calendarRepository,
      StartingAlertFlowManager startingAlertFlowManager,
      CoroutineDispatcher coroutineDispatcher) {
    // Arguments are passed by position, so their order must match the MainViewModel constructor; a
    // caller can also use this to build the view model from ready values without any providers.
    return new MainViewModel(savedStateHandle, appDateHandler, settings, isNewInstallationUseCase, setIsNotAppNewInstallationUseCase, calendarRepository, startingAlertFlowManager, coroutineDispatcher);
  }
}
