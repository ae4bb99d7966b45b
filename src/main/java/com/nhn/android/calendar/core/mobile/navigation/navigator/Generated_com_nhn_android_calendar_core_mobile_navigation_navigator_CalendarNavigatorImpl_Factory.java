/*
 * Dagger factory that builds the calendar navigator implementation from four providers: an
 * activity registry, an application coroutine scope, and IO and main dispatchers. The constructor
 * only stores the providers. Each get() call asks every provider for a value at that moment and
 * passes the values, in that order, to newInstance, which calls the constructor. create wraps
 * Dagger providers directly, while createFromJavaxProviders first adapts javax.inject providers.
 * Because each get() builds a new object, the single-instance behaviour declared by the Singleton
 * scope metadata has to come from the component that wraps this factory.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator;

import com.nhn.android.calendar.core.mobile.navigation.core.ActivityRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.nhn.android.calendar.core.common.di.ApplicationScope",
    "com.nhn.android.calendar.core.common.di.IoDispatcher",
    "com.nhn.android.calendar.core.common.di.MainDispatcher"
})
public final class Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorImpl_Factory implements Factory<Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorImpl> {
  // Read lazily: nothing is fetched from this provider until get() runs.
  private final Provider<ActivityRegistry> activityRegistryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  // The IO and main dispatcher providers share the type CoroutineDispatcher, so only their
  // position tells them apart. Swapping them in a constructor call still compiles and silently
  // swaps the dispatchers.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorImpl_Factory(
      Provider<ActivityRegistry> activityRegistryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.activityRegistryProvider = activityRegistryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorImpl get() {
    // The four values are fetched in this order and handed to newInstance by position, so
    // newInstance must take its parameters in the same order.
    return newInstance(activityRegistryProvider.get(), applicationScopeProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorImpl_Factory create(
      Provider<ActivityRegistry> activityRegistryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorImpl_Factory(activityRegistryProvider, applicationScopeProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorImpl_Factory createFromJavaxProviders(
      javax.inject.Provider<ActivityRegistry> activityRegistryProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider, so one constructor serves both
    // kinds of provider.
    return new Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorImpl_Factory(Providers.asDaggerProvider(activityRegistryProvider), Providers.asDaggerProvider(applicationScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mainDispatcherProvider));
  }

  // Builds the navigator from values that are already resolved, without touching any provider;
  // get() delegates here.
  public static Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorImpl newInstance(
      ActivityRegistry activityRegistry, CoroutineScope applicationScope,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorImpl(activityRegistry, applicationScope, ioDispatcher, mainDispatcher);
  }
}
