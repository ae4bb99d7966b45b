/*
 * Produces the StaticMapApi from NetworkModule.provideStaticMapApi, using whatever Retrofit the
 * constructor's provider yields at get() time. Sibling factories build a static-map Retrofit and
 * OkHttpClient, but the component decides which Retrofit reaches this provider, not this class.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.api.map.StaticMapApi;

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
public final class NetworkModule_ProvideStaticMapApiFactory implements Factory<StaticMapApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideStaticMapApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StaticMapApi get() {
    return provideStaticMapApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideStaticMapApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideStaticMapApiFactory(retrofitProvider);
  }

  public static NetworkModule_ProvideStaticMapApiFactory createFromJavaxProvider(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Converts a javax.inject provider into Dagger's Provider, so the single constructor serves
    // both entry points.
    return new NetworkModule_ProvideStaticMapApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static StaticMapApi provideStaticMapApi(Retrofit retrofit) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStaticMapApi(retrofit));
  }
}
