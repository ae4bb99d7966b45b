/*
 * Builds ScheduleMainViewModel instances for Dagger from thirteen providers, one per constructor
 * argument. The constructor, create and createFromJavaxProviders only store providers, the last
 * after wrapping javax.inject providers as Dagger providers. Nothing is resolved until get() runs:
 * it fetches one value from each provider in constructor order and passes them to newInstance,
 * which calls the view model constructor. The factory keeps only its final provider fields, caches
 * no view model, and every get() call constructs a new one.
 */
package com.nhn.android.calendar.feature.main;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler;
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler;
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences;
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository;
import com.nhn.android.calendar.core.mobile.domain.pep.usecase.GetPepNLogContentUseCase;
import com.nhn.android.calendar.core.mobile.domain.pep.usecase.GetPepNudgeUseCase;
import com.nhn.android.calendar.core.mobile.domain.pep.usecase.GetPepVisibilityFlowUseCase;
import com.nhn.android.calendar.core.mobile.domain.pep.usecase.MarkPepNudgeAsShownUseCase;
import com.nhn.android.calendar.core.mobile.domain.promotion.CalendarSantaPromotionRepository;
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertFlowManager;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata is empty, so the binding is unscoped and no instance is reused; QualifierMetadata
 * names the ApplicationContext qualifier so Dagger resolves the injected parameter that carries it
 * against the binding with that qualifier rather than an unqualified one.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ScheduleMainViewModel_Factory implements Factory<ScheduleMainViewModel> {
  /**
   * Every dependency is held as a provider, not an instance, so constructing the factory triggers
   * no lookups; each provider is called only inside get().
   */
  private final Provider<AppDateHandler> appDateHandlerProvider;

  private final Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<StartingAlertFlowManager> startingAlertFlowManagerProvider;

  private final Provider<GetPepNudgeUseCase> getPepNudgeUseCaseProvider;

  private final Provider<GetPepNLogContentUseCase> getPepNLogContentUseCaseProvider;

  private final Provider<MarkPepNudgeAsShownUseCase> markPepNudgeAsShownUseCaseProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  /**
   * Ninth in argument order, between the Synchronizer and the ConfigurationRepository; moving it
   * here without moving it in get() and newInstance would shift every later argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<GetPepVisibilityFlowUseCase> getPepVisibilityFlowUseCaseProvider;

  private final Provider<CalendarSantaPromotionRepository> calendarSantaPromotionRepositoryProvider;

  /**
   * Last provider, fetched last in get() to match the final constructor parameter.
   */
  private final Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider;

  /**
   * Stores the thirteen providers as given without calling them or checking for null; a null
   * provider only surfaces as an exception when get() dereferences it.
   */
  public ScheduleMainViewModel_Factory(Provider<AppDateHandler> appDateHandlerProvider,
      Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      Provider<Settings> settingsProvider, Provider<StartingAlertFlowManager> startingAlertFlowManagerProvider,
      Provider<GetPepNudgeUseCase> getPepNudgeUseCaseProvider,
      Provider<GetPepNLogContentUseCase> getPepNLogContentUseCaseProvider,
      Provider<MarkPepNudgeAsShownUseCase> markPepNudgeAsShownUseCaseProvider,
      Provider<Synchronizer> synchronizerProvider, Provider<Context> contextProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GetPepVisibilityFlowUseCase> getPepVisibilityFlowUseCaseProvider,
      Provider<CalendarSantaPromotionRepository> calendarSantaPromotionRepositoryProvider,
      Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider) {
    this.appDateHandlerProvider = appDateHandlerProvider;
    this.selectedCalendarHandlerProvider = selectedCalendarHandlerProvider;
    this.settingsProvider = settingsProvider;
    this.startingAlertFlowManagerProvider = startingAlertFlowManagerProvider;
    this.getPepNudgeUseCaseProvider = getPepNudgeUseCaseProvider;
    this.getPepNLogContentUseCaseProvider = getPepNLogContentUseCaseProvider;
    this.markPepNudgeAsShownUseCaseProvider = markPepNudgeAsShownUseCaseProvider;
    this.synchronizerProvider = synchronizerProvider;
    this.contextProvider = contextProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.getPepVisibilityFlowUseCaseProvider = getPepVisibilityFlowUseCaseProvider;
    this.calendarSantaPromotionRepositoryProvider = calendarSantaPromotionRepositoryProvider;
    this.developerOptionPreferencesProvider = developerOptionPreferencesProvider;
  }

  @Override
  public ScheduleMainViewModel get() {
    // Calls get() on each of the thirteen providers exactly once, left to right, so these lookups
    // run for every view model built; if any provider throws, the exception propagates and no view
    // model is created. Because nothing is cached here, two calls yield two separate
    // ScheduleMainViewModel objects.
    return newInstance(appDateHandlerProvider.get(), selectedCalendarHandlerProvider.get(), settingsProvider.get(), startingAlertFlowManagerProvider.get(), getPepNudgeUseCaseProvider.get(), getPepNLogContentUseCaseProvider.get(), markPepNudgeAsShownUseCaseProvider.get(), synchronizerProvider.get(), contextProvider.get(), configurationRepositoryProvider.get(), getPepVisibilityFlowUseCaseProvider.get(), calendarSantaPromotionRepositoryProvider.get(), developerOptionPreferencesProvider.get());
  }

  /**
   * Same result as the public constructor with these providers; each call makes a new factory,
   * unlike the shared instance behind the key factory.
   */
  public static ScheduleMainViewModel_Factory create(
      Provider<AppDateHandler> appDateHandlerProvider,
      Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      Provider<Settings> settingsProvider, Provider<StartingAlertFlowManager> startingAlertFlowManagerProvider,
      Provider<GetPepNudgeUseCase> getPepNudgeUseCaseProvider,
      Provider<GetPepNLogContentUseCase> getPepNLogContentUseCaseProvider,
      Provider<MarkPepNudgeAsShownUseCase> markPepNudgeAsShownUseCaseProvider,
      Provider<Synchronizer> synchronizerProvider, Provider<Context> contextProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GetPepVisibilityFlowUseCase> getPepVisibilityFlowUseCaseProvider,
      Provider<CalendarSantaPromotionRepository> calendarSantaPromotionRepositoryProvider,
      Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider) {
    return new ScheduleMainViewModel_Factory(appDateHandlerProvider, selectedCalendarHandlerProvider, settingsProvider, startingAlertFlowManagerProvider, getPepNudgeUseCaseProvider, getPepNLogContentUseCaseProvider, markPepNudgeAsShownUseCaseProvider, synchronizerProvider, contextProvider, configurationRepositoryProvider, getPepVisibilityFlowUseCaseProvider, calendarSantaPromotionRepositoryProvider, developerOptionPreferencesProvider);
  }

  public static ScheduleMainViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<AppDateHandler> appDateHandlerProvider,
      javax.inject.Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<StartingAlertFlowManager> startingAlertFlowManagerProvider,
      javax.inject.Provider<GetPepNudgeUseCase> getPepNudgeUseCaseProvider,
      javax.inject.Provider<GetPepNLogContentUseCase> getPepNLogContentUseCaseProvider,
      javax.inject.Provider<MarkPepNudgeAsShownUseCase> markPepNudgeAsShownUseCaseProvider,
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ConfigurationRepository> configurationRepositoryProvider,
      javax.inject.Provider<GetPepVisibilityFlowUseCase> getPepVisibilityFlowUseCaseProvider,
      javax.inject.Provider<CalendarSantaPromotionRepository> calendarSantaPromotionRepositoryProvider,
      javax.inject.Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider, then builds the factory
    // exactly as create does, so both provider types lead to the same behaviour in get().
    return new ScheduleMainViewModel_Factory(Providers.asDaggerProvider(appDateHandlerProvider), Providers.asDaggerProvider(selectedCalendarHandlerProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(startingAlertFlowManagerProvider), Providers.asDaggerProvider(getPepNudgeUseCaseProvider), Providers.asDaggerProvider(getPepNLogContentUseCaseProvider), Providers.asDaggerProvider(markPepNudgeAsShownUseCaseProvider), Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(configurationRepositoryProvider), Providers.asDaggerProvider(getPepVisibilityFlowUseCaseProvider), Providers.asDaggerProvider(calendarSantaPromotionRepositoryProvider), Providers.asDaggerProvider(developerOptionPreferencesProvider));
  }

  public static ScheduleMainViewModel newInstance(AppDateHandler appDateHandler,
      SelectedCalendarHandler selectedCalendarHandler, Settings settings,
      StartingAlertFlowManager startingAlertFlowManager,
      GetPepNudgeUseCase getPepNudgeUseCase, GetPepNLogContentUseCase getPepNLogContentUseCase,
      MarkPepNudgeAsShownUseCase markPepNudgeAsShownUseCase, Synchronizer synchronizer,
      Context context, ConfigurationRepository configurationRepository,
      GetPepVisibilityFlowUseCase getPepVisibilityFlowUseCase,
      CalendarSantaPromotionRepository calendarSantaPromotionRepository,
      DeveloperOptionPreferences developerOptionPreferences) {
    // Arguments are passed by position, so their order must match the ScheduleMainViewModel
    // constructor; this also lets a caller build the view model directly from ready values with no
    // providers.
    return new ScheduleMainViewModel(appDateHandler, selectedCalendarHandler, settings, startingAlertFlowManager, getPepNudgeUseCase, getPepNLogContentUseCase, markPepNudgeAsShownUseCase, synchronizer, context, configurationRepository, getPepVisibilityFlowUseCase, calendarSantaPromotionRepository, developerOptionPreferences);
  }
}
