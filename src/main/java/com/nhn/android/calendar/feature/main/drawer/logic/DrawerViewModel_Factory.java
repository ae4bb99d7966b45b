/*
 * Builds DrawerViewModel objects from thirteen providers, one per constructor argument. The
 * constructor only stores the providers. Each get() then asks every provider for a value and
 * passes the results, in constructor order, to newInstance, which runs the DrawerViewModel
 * constructor. create takes Dagger providers directly, while createWithJavaxProvider first adapts
 * javax.inject providers and then builds the same factory. Nothing is cached here, so the
 * providers themselves decide how often each dependency is created.
 */
package com.nhn.android.calendar.feature.main.drawer.logic;

import android.content.Context;

import com.nhn.android.calendar.core.common.app.event.AppEvent;
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler;
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler;
import com.nhn.android.calendar.core.mobile.datastore.AppPreferences;
import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences;
import com.nhn.android.calendar.core.mobile.domain.banner.BannerRepository;
import com.nhn.android.calendar.core.mobile.domain.banner.GetSideBannerUseCase;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAllCalendarListUseCase;
import com.nhn.android.calendar.core.mobile.domain.drawer.DrawerRepository;
import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender;
import com.nhn.android.calendar.core.network.api.profile.ProfileApi;
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DrawerViewModel_Factory implements Factory<DrawerViewModel> {
  // Each provider field is final and set once by the constructor. Its value is only requested when
  // get() runs.
  private final Provider<RefreshEventSender> refreshEventSenderProvider;

  private final Provider<GetSideBannerUseCase> sideBannerUseCaseProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<DrawerRepository> drawerRepositoryProvider;

  private final Provider<GetAllCalendarListUseCase> getAllCalendarListUseCaseProvider;

  private final Provider<CoachMarkPreferences> coachMarkPreferencesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  // The handler is typed by AppEvent, and this parameterized type must match the one the view
  // model constructor takes, or the newInstance call will not compile.
  private final Provider<AppEventHandler<AppEvent>> appEventHandlerProvider;

  private final Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider;

  private final Provider<ProfileApi> profileApiProvider;

  // Context is requested like any other dependency. The class metadata names the Hilt
  // ApplicationContext qualifier, so which Context arrives depends on the binding behind this
  // provider.
  private final Provider<Context> contextProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  // Stores the providers without calling them, so building the factory creates no dependency. A
  // null provider is kept as is and only fails when get() calls it.
  public DrawerViewModel_Factory(Provider<RefreshEventSender> refreshEventSenderProvider,
      Provider<GetSideBannerUseCase> sideBannerUseCaseProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<DrawerRepository> drawerRepositoryProvider,
      Provider<GetAllCalendarListUseCase> getAllCalendarListUseCaseProvider,
      Provider<CoachMarkPreferences> coachMarkPreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      Provider<ProfileApi> profileApiProvider, Provider<Context> contextProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    // Every field is assigned from its matching parameter, and none is checked for null here.
    this.refreshEventSenderProvider = refreshEventSenderProvider;
    this.sideBannerUseCaseProvider = sideBannerUseCaseProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.drawerRepositoryProvider = drawerRepositoryProvider;
    this.getAllCalendarListUseCaseProvider = getAllCalendarListUseCaseProvider;
    this.coachMarkPreferencesProvider = coachMarkPreferencesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appEventHandlerProvider = appEventHandlerProvider;
    this.selectedCalendarHandlerProvider = selectedCalendarHandlerProvider;
    this.profileApiProvider = profileApiProvider;
    this.contextProvider = contextProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public DrawerViewModel get() {
    // Resolves the providers left to right, from refreshEventSender to networkMonitor. An earlier
    // provider's side effects therefore happen before later ones are asked, and if any get()
    // throws, no view model is built. Every call produces a new DrawerViewModel, because
    // newInstance always invokes the constructor.
    return newInstance(refreshEventSenderProvider.get(), sideBannerUseCaseProvider.get(), bannerRepositoryProvider.get(), calendarRepositoryProvider.get(), drawerRepositoryProvider.get(), getAllCalendarListUseCaseProvider.get(), coachMarkPreferencesProvider.get(), appPreferencesProvider.get(), appEventHandlerProvider.get(), selectedCalendarHandlerProvider.get(), profileApiProvider.get(), contextProvider.get(), networkMonitorProvider.get());
  }

  // Passes the providers straight to the constructor. Every parameter has a distinct type, so a
  // swapped argument here fails to compile instead of wiring the wrong dependency.
  public static DrawerViewModel_Factory create(
      Provider<RefreshEventSender> refreshEventSenderProvider,
      Provider<GetSideBannerUseCase> sideBannerUseCaseProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<DrawerRepository> drawerRepositoryProvider,
      Provider<GetAllCalendarListUseCase> getAllCalendarListUseCaseProvider,
      Provider<CoachMarkPreferences> coachMarkPreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      Provider<ProfileApi> profileApiProvider, Provider<Context> contextProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new DrawerViewModel_Factory(refreshEventSenderProvider, sideBannerUseCaseProvider, bannerRepositoryProvider, calendarRepositoryProvider, drawerRepositoryProvider, getAllCalendarListUseCaseProvider, coachMarkPreferencesProvider, appPreferencesProvider, appEventHandlerProvider, selectedCalendarHandlerProvider, profileApiProvider, contextProvider, networkMonitorProvider);
  }

  // Wraps each javax.inject.Provider once with Providers.asDaggerProvider, keeping the same order.
  // Callers holding the older interface get a factory that behaves like one from create.
  public static DrawerViewModel_Factory createWithJavaxProvider(
      javax.inject.Provider<RefreshEventSender> refreshEventSenderProvider,
      javax.inject.Provider<GetSideBannerUseCase> sideBannerUseCaseProvider,
      javax.inject.Provider<BannerRepository> bannerRepositoryProvider,
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<DrawerRepository> drawerRepositoryProvider,
      javax.inject.Provider<GetAllCalendarListUseCase> getAllCalendarListUseCaseProvider,
      javax.inject.Provider<CoachMarkPreferences> coachMarkPreferencesProvider,
      javax.inject.Provider<AppPreferences> appPreferencesProvider,
      javax.inject.Provider<AppEventHandler<AppEvent>> appEventHandlerProvider,
      javax.inject.Provider<SelectedCalendarHandler> selectedCalendarHandlerProvider,
      javax.inject.Provider<ProfileApi> profileApiProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NetworkMonitor> networkMonitorProvider) {
    return new DrawerViewModel_Factory(Providers.asDaggerProvider(refreshEventSenderProvider), Providers.asDaggerProvider(sideBannerUseCaseProvider), Providers.asDaggerProvider(bannerRepositoryProvider), Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(drawerRepositoryProvider), Providers.asDaggerProvider(getAllCalendarListUseCaseProvider), Providers.asDaggerProvider(coachMarkPreferencesProvider), Providers.asDaggerProvider(appPreferencesProvider), Providers.asDaggerProvider(appEventHandlerProvider), Providers.asDaggerProvider(selectedCalendarHandlerProvider), Providers.asDaggerProvider(profileApiProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(networkMonitorProvider));
  }

  // Builds a view model from values that are already resolved, without touching any provider.
  // get() goes through here, so construction happens in one place. Adding or reordering a
  // DrawerViewModel constructor argument needs the same change here, in the fields, the
  // constructor, get() and both create methods.
  public static DrawerViewModel newInstance(RefreshEventSender refreshEventSender,
      GetSideBannerUseCase sideBannerUseCase, BannerRepository bannerRepository,
      CalendarRepository calendarRepository, DrawerRepository drawerRepository,
      GetAllCalendarListUseCase getAllCalendarListUseCase,
      CoachMarkPreferences coachMarkPreferences, AppPreferences appPreferences,
      AppEventHandler<AppEvent> appEventHandler, SelectedCalendarHandler selectedCalendarHandler,
      ProfileApi profileApi, Context context, NetworkMonitor networkMonitor) {
    // Returns a new object on each call, passing the thirteen values in the order they were
    // received.
    return new DrawerViewModel(refreshEventSender, sideBannerUseCase, bannerRepository, calendarRepository, drawerRepository, getAllCalendarListUseCase, coachMarkPreferences, appPreferences, appEventHandler, selectedCalendarHandler, profileApi, context, networkMonitor);
  }
}
