/*
 * Provides the CalendarAIProxyApi binding for Dagger by passing a Retrofit from the stored
 * provider to NetworkModule.provideCalendarAIProxyApi. A Retrofit must be resolvable first, and
 * the @Named qualifier decides which Retrofit binding the component passes in. Each get() calls
 * the module again; nothing is cached here.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.api.ai.CalendarAIProxyApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideCalendarAIProxyApiFactory implements Factory<CalendarAIProxyApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCalendarAIProxyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalendarAIProxyApi get() {
    return newInstance(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCalendarAIProxyApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCalendarAIProxyApiFactory(retrofitProvider);
  }

  public static NetworkModule_ProvideCalendarAIProxyApiFactory createWithJavaxProvider(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Adapts a javax.inject provider into Dagger's Provider type.
    return new NetworkModule_ProvideCalendarAIProxyApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static CalendarAIProxyApi newInstance(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API never enters the graph.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCalendarAIProxyApi(retrofit));
  }
}
