/*
 * Dagger factory for DefaultCalendarAIRepository, which needs a CalendarAIProxyApi, two coroutine
 * dispatchers and a coroutine scope. The metadata lists DefaultDispatcher, IoDispatcher and
 * ApplicationScope qualifiers for these injections. Providers are captured at construction and
 * resolved only inside get(). get() reads all four in declaration order and hands them to
 * newInstance, the single call site of the repository constructor.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.network.api.ai.CalendarAIProxyApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({
    "com.nhn.android.calendar.core.common.di.DefaultDispatcher",
    "com.nhn.android.calendar.core.common.di.IoDispatcher",
    "com.nhn.android.calendar.core.common.di.ApplicationScope"
})
@DaggerGenerated
public final class DefaultCalendarAIRepository_Factory implements Factory<DefaultCalendarAIRepository> {
  private final Provider<CalendarAIProxyApi> apiProvider;

  // Both dispatcher providers share one type, so only their position tells them apart; swapping
  // them still compiles but hands the repository the other dispatcher.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public DefaultCalendarAIRepository_Factory(Provider<CalendarAIProxyApi> apiProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.apiProvider = apiProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DefaultCalendarAIRepository get() {
    // Builds a new repository per call; the argument order (api, default dispatcher, IO
    // dispatcher, scope) must match the constructor.
    return newInstance(apiProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), scopeProvider.get());
  }

  public static DefaultCalendarAIRepository_Factory create(Provider<CalendarAIProxyApi> apiProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new DefaultCalendarAIRepository_Factory(apiProvider, defaultDispatcherProvider, ioDispatcherProvider, scopeProvider);
  }

  public static DefaultCalendarAIRepository_Factory create(
      javax.inject.Provider<CalendarAIProxyApi> apiProvider,
      javax.inject.Provider<CoroutineDispatcher> defaultDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineScope> scopeProvider) {
    // Each of the four javax.inject providers is wrapped with Providers.asDaggerProvider, keeping
    // its position intact.
    return new DefaultCalendarAIRepository_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(defaultDispatcherProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(scopeProvider));
  }

  public static DefaultCalendarAIRepository newInstance(CalendarAIProxyApi api,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
      CoroutineScope scope) {
    // Static path for callers that already hold all four values.
    return new DefaultCalendarAIRepository(api, defaultDispatcher, ioDispatcher, scope);
  }
}
