/*
 * Supplies Dagger with the ApplicationInitialize object by passing fourteen dependencies to
 * AppModule.provideApplicationInitialize. Each dependency is held as a Provider and resolved only
 * when get() runs, so building the factory builds none of them. The static create and
 * createFromJavaxProviders methods build the factory; the second one first adapts javax.inject
 * providers. get() sends everything through the static provideApplicationInitialize, which also
 * serves callers that already hold resolved values. A null result from the module method becomes
 * an exception instead of being passed on.
 */
package com.nhn.android.calendar.support.dagger;

import android.app.Application;

import com.nhn.android.calendar.ApplicationInitialize;
import com.nhn.android.calendar.core.mobile.appstate.SkinThemeStateApplier;
import com.nhn.android.calendar.core.mobile.auth.Account;
import com.nhn.android.calendar.core.mobile.data.state.SelectedCalendarCleaner;
import com.nhn.android.calendar.core.mobile.datastore.AppPreferences;
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader;
import com.nhn.android.calendar.core.mobile.trustedtime.GmsTrustedTimeSource;
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager;
import com.nhn.android.calendar.work.di.CalendarWorkerFactory;
import com.nhn.android.calendar.work.mobile.fcm.FcmRegister;
import com.nhn.android.calendar.work.mobile.theme.ThemeUpdateCheckStarter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Singleton scope and the three qualifiers are recorded here only as metadata. get() keeps no
 * cached instance and calls the module method on every call, so single-instance behaviour depends
 * on how this factory is wrapped where it is used.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "com.nhn.android.calendar.core.common.di.ApplicationScope",
  "com.nhn.android.calendar.core.common.di.IoDispatcher",
  "com.nhn.android.calendar.core.common.di.MainDispatcher"
})
@DaggerGenerated
public final class AppModule_ProvideApplicationInitializeFactory implements Factory<ApplicationInitialize> {
  // This module instance does the actual construction in provideApplicationInitialize. It is
  // passed unchanged to the static helper on each get().
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CalendarWorkerFactory> calendarWorkerFactoryProvider;

  private final Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider;

  // Carries the ApplicationScope qualifier listed in the class metadata, which is what separates
  // this scope from any other CoroutineScope binding.
  private final Provider<CoroutineScope> applicationScopeProvider;

  // ioDispatcherProvider and mainDispatcherProvider have the same type, CoroutineDispatcher, and
  // differ only by the IoDispatcher and MainDispatcher qualifiers. The compiler cannot catch them
  // being swapped, so keep their positions matched in the constructor, in both create methods and
  // in the static helper.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SelectedCalendarCleaner> selectedCalendarCleanerProvider;

  private final Provider<SkinThemeStateApplier> skinThemeStateApplierProvider;

  private final Provider<SkinThemeStateReader> skinThemeStateReaderProvider;

  private final Provider<ThemeUpdateCheckStarter> themeUpdateCheckStarterProvider;

  private final Provider<GmsTrustedTimeSource> gmsTrustedTimeSourceProvider;

  private final Provider<FcmRegister> fcmRegisterProvider;

  // Only stores the providers and calls none of them, so no dependency is resolved until get().
  public AppModule_ProvideApplicationInitializeFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<Account> accountProvider,
      Provider<CalendarWorkerFactory> calendarWorkerFactoryProvider,
      Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SelectedCalendarCleaner> selectedCalendarCleanerProvider,
      Provider<SkinThemeStateApplier> skinThemeStateApplierProvider,
      Provider<SkinThemeStateReader> skinThemeStateReaderProvider,
      Provider<ThemeUpdateCheckStarter> themeUpdateCheckStarterProvider,
      Provider<GmsTrustedTimeSource> gmsTrustedTimeSourceProvider,
      Provider<FcmRegister> fcmRegisterProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.accountProvider = accountProvider;
    this.calendarWorkerFactoryProvider = calendarWorkerFactoryProvider;
    this.widgetBroadcastManagerProvider = widgetBroadcastManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.selectedCalendarCleanerProvider = selectedCalendarCleanerProvider;
    this.skinThemeStateApplierProvider = skinThemeStateApplierProvider;
    this.skinThemeStateReaderProvider = skinThemeStateReaderProvider;
    this.themeUpdateCheckStarterProvider = themeUpdateCheckStarterProvider;
    this.gmsTrustedTimeSourceProvider = gmsTrustedTimeSourceProvider;
    this.fcmRegisterProvider = fcmRegisterProvider;
  }

  // Builds the value anew on each call. Nothing is kept between calls.
  @Override
  public ApplicationInitialize get() {
    // Java evaluates arguments left to right, so the fourteen providers are asked in declaration
    // order, once each per call. If a provider throws, the call stops before any later provider is
    // asked and before the module method runs.
    return provideApplicationInitialize(module, applicationProvider.get(), accountProvider.get(), calendarWorkerFactoryProvider.get(), widgetBroadcastManagerProvider.get(), applicationScopeProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), appPreferencesProvider.get(), selectedCalendarCleanerProvider.get(), skinThemeStateApplierProvider.get(), skinThemeStateReaderProvider.get(), themeUpdateCheckStarterProvider.get(), gmsTrustedTimeSourceProvider.get(), fcmRegisterProvider.get());
  }

  // Static entry point with the same parameter order as the constructor. It adds no checks of its
  // own.
  public static AppModule_ProvideApplicationInitializeFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<Account> accountProvider,
      Provider<CalendarWorkerFactory> calendarWorkerFactoryProvider,
      Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SelectedCalendarCleaner> selectedCalendarCleanerProvider,
      Provider<SkinThemeStateApplier> skinThemeStateApplierProvider,
      Provider<SkinThemeStateReader> skinThemeStateReaderProvider,
      Provider<ThemeUpdateCheckStarter> themeUpdateCheckStarterProvider,
      Provider<GmsTrustedTimeSource> gmsTrustedTimeSourceProvider,
      Provider<FcmRegister> fcmRegisterProvider) {
    return new AppModule_ProvideApplicationInitializeFactory(module, applicationProvider, accountProvider, calendarWorkerFactoryProvider, widgetBroadcastManagerProvider, applicationScopeProvider, ioDispatcherProvider, mainDispatcherProvider, appPreferencesProvider, selectedCalendarCleanerProvider, skinThemeStateApplierProvider, skinThemeStateReaderProvider, themeUpdateCheckStarterProvider, gmsTrustedTimeSourceProvider, fcmRegisterProvider);
  }

  // Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider before
  // calling the constructor, so callers holding either Provider type end up with the same factory.
  public static AppModule_ProvideApplicationInitializeFactory createFromJavaxProviders(
      AppModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Account> accountProvider,
      javax.inject.Provider<CalendarWorkerFactory> calendarWorkerFactoryProvider,
      javax.inject.Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider,
      javax.inject.Provider<AppPreferences> appPreferencesProvider,
      javax.inject.Provider<SelectedCalendarCleaner> selectedCalendarCleanerProvider,
      javax.inject.Provider<SkinThemeStateApplier> skinThemeStateApplierProvider,
      javax.inject.Provider<SkinThemeStateReader> skinThemeStateReaderProvider,
      javax.inject.Provider<ThemeUpdateCheckStarter> themeUpdateCheckStarterProvider,
      javax.inject.Provider<GmsTrustedTimeSource> gmsTrustedTimeSourceProvider,
      javax.inject.Provider<FcmRegister> fcmRegisterProvider) {
    // The fourteen wrappers are passed in the constructor's parameter order, with the io
    // dispatcher before the main dispatcher.
    return new AppModule_ProvideApplicationInitializeFactory(module, Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(accountProvider), Providers.asDaggerProvider(calendarWorkerFactoryProvider), Providers.asDaggerProvider(widgetBroadcastManagerProvider), Providers.asDaggerProvider(applicationScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mainDispatcherProvider), Providers.asDaggerProvider(appPreferencesProvider), Providers.asDaggerProvider(selectedCalendarCleanerProvider), Providers.asDaggerProvider(skinThemeStateApplierProvider), Providers.asDaggerProvider(skinThemeStateReaderProvider), Providers.asDaggerProvider(themeUpdateCheckStarterProvider), Providers.asDaggerProvider(gmsTrustedTimeSourceProvider), Providers.asDaggerProvider(fcmRegisterProvider));
  }

  // Used by get() and by any caller that already holds resolved values. It adds only the null
  // check around the module call.
  public static ApplicationInitialize provideApplicationInitialize(AppModule instance,
      Application application, Account account, CalendarWorkerFactory calendarWorkerFactory,
      WidgetBroadcastManager widgetBroadcastManager, CoroutineScope applicationScope,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher,
      AppPreferences appPreferences, SelectedCalendarCleaner selectedCalendarCleaner,
      SkinThemeStateApplier skinThemeStateApplier, SkinThemeStateReader skinThemeStateReader,
      ThemeUpdateCheckStarter themeUpdateCheckStarter, GmsTrustedTimeSource gmsTrustedTimeSource,
      FcmRegister fcmRegister) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because a
    // binding declared without a nullable marker must not yield null. Otherwise it returns the
    // value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationInitialize(application, account, calendarWorkerFactory, widgetBroadcastManager, applicationScope, ioDispatcher, mainDispatcher, appPreferences, selectedCalendarCleaner, skinThemeStateApplier, skinThemeStateReader, themeUpdateCheckStarter, gmsTrustedTimeSource, fcmRegister));
  }
}
