/*
 * Sets MainActivity's injected fields from six providers. The constructor and both factory methods
 * only store the providers. Each injectMembers call runs every provider's get once. It assigns the
 * synchronizer through BaseActivity_MembersInjector and the other five fields through this class's
 * static methods, which write the fields directly and so need them visible to this package.
 * createFromJavaxProviders builds the same injector after wrapping each javax provider into a
 * Dagger one.
 */
package com.nhn.android.calendar.feature.main.base.ui;

import com.nhn.android.calendar.common.urlscheme.OpenWebCalManager;
import com.nhn.android.calendar.core.mobile.appicon.AppIconStarter;
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader;
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
import com.nhn.android.calendar.core.mobile.splash.symbol.SplashSymbolCoordinator;
import com.nhn.android.calendar.legacy.ui.base.BaseActivity_MembersInjector;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the field declared on the base activity rather than on MainActivity itself.
   */
  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  private final Provider<OpenWebCalManager> openWebCalManagerProvider;

  private final Provider<SkinThemeStateReader> skinThemeStateReaderProvider;

  private final Provider<AppIconStarter> appIconStarterProvider;

  private final Provider<SplashSymbolCoordinator> splashSymbolCoordinatorProvider;

  /**
   * Stores references only; no provider is called until injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<Synchronizer> synchronizerProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider,
      Provider<OpenWebCalManager> openWebCalManagerProvider,
      Provider<SkinThemeStateReader> skinThemeStateReaderProvider,
      Provider<AppIconStarter> appIconStarterProvider,
      Provider<SplashSymbolCoordinator> splashSymbolCoordinatorProvider) {
    this.synchronizerProvider = synchronizerProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
    this.openWebCalManagerProvider = openWebCalManagerProvider;
    this.skinThemeStateReaderProvider = skinThemeStateReaderProvider;
    this.appIconStarterProvider = appIconStarterProvider;
    this.splashSymbolCoordinatorProvider = splashSymbolCoordinatorProvider;
  }

  /**
   * Equivalent to calling the constructor, with the arguments in the same order.
   */
  public static MembersInjector<MainActivity> create(Provider<Synchronizer> synchronizerProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider,
      Provider<OpenWebCalManager> openWebCalManagerProvider,
      Provider<SkinThemeStateReader> skinThemeStateReaderProvider,
      Provider<AppIconStarter> appIconStarterProvider,
      Provider<SplashSymbolCoordinator> splashSymbolCoordinatorProvider) {
    return new MainActivity_MembersInjector(synchronizerProvider, calendarNavigatorProvider, openWebCalManagerProvider, skinThemeStateReaderProvider, appIconStarterProvider, splashSymbolCoordinatorProvider);
  }

  /**
   * Each javax provider is adapted with Providers.asDaggerProvider, so both entry points reach the
   * same constructor and behave alike.
   */
  public static MembersInjector<MainActivity> createFromJavaxProviders(
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider,
      javax.inject.Provider<OpenWebCalManager> openWebCalManagerProvider,
      javax.inject.Provider<SkinThemeStateReader> skinThemeStateReaderProvider,
      javax.inject.Provider<AppIconStarter> appIconStarterProvider,
      javax.inject.Provider<SplashSymbolCoordinator> splashSymbolCoordinatorProvider) {
    return new MainActivity_MembersInjector(Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(calendarNavigatorProvider), Providers.asDaggerProvider(openWebCalManagerProvider), Providers.asDaggerProvider(skinThemeStateReaderProvider), Providers.asDaggerProvider(appIconStarterProvider), Providers.asDaggerProvider(splashSymbolCoordinatorProvider));
  }

  /**
   * Fields are assigned in a fixed order, base class first. Each get runs during this call, so a
   * scoped binding hands back its shared object while an unscoped binding builds a new one per
   * injection.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class field is set through the base injector's static method, because this class
    // writes only MainActivity's own fields.
    BaseActivity_MembersInjector.injectSynchronizer(instance, synchronizerProvider.get());
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
    injectOpenWebCalManager(instance, openWebCalManagerProvider.get());
    injectSkinThemeStateReader(instance, skinThemeStateReaderProvider.get());
    injectAppIconStarter(instance, appIconStarterProvider.get());
    injectSplashSymbolCoordinator(instance, splashSymbolCoordinatorProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method writes; the field must be
   * non-private for the direct assignment below.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.base.ui.MainActivity.calendarNavigator")
  public static void injectCalendarNavigator(MainActivity instance,
      CalendarNavigator calendarNavigator) {
    // Plain assignment with no null check, so whatever the provider returned is stored as is.
    instance.calendarNavigator = calendarNavigator;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.base.ui.MainActivity.openWebCalManager")
  public static void injectOpenWebCalManager(MainActivity instance,
      OpenWebCalManager openWebCalManager) {
    instance.openWebCalManager = openWebCalManager;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.base.ui.MainActivity.skinThemeStateReader")
  public static void injectSkinThemeStateReader(MainActivity instance,
      SkinThemeStateReader skinThemeStateReader) {
    instance.skinThemeStateReader = skinThemeStateReader;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.base.ui.MainActivity.appIconStarter")
  public static void injectAppIconStarter(MainActivity instance, AppIconStarter appIconStarter) {
    instance.appIconStarter = appIconStarter;
  }

  /**
   * This is the last field that injectMembers writes, so once it is set all six are in place.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.main.base.ui.MainActivity.splashSymbolCoordinator")
  public static void injectSplashSymbolCoordinator(MainActivity instance,
      SplashSymbolCoordinator splashSymbolCoordinator) {
    instance.splashSymbolCoordinator = splashSymbolCoordinator;
  }
}
