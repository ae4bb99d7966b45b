/*
 * Turns the @Named Retrofit supplied by the constructor's provider into a PepApi through
 * NetworkModule.providePepApi. Each get() reads the Retrofit provider first, so the Retrofit
 * binding is resolved before the API object exists.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.api.pep.PepApi;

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
public final class NetworkModule_ProvidePepApiFactory implements Factory<PepApi> {
  /**
   * Supplies the Retrofit that each get() passes on; it is read at call time, not in the
   * constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePepApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PepApi get() {
    return providePepApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePepApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePepApiFactory(retrofitProvider);
  }

  public static NetworkModule_ProvidePepApiFactory createFromJavaxProvider(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePepApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static PepApi providePepApi(Retrofit retrofit) {
    // A null return from the module ends in a NullPointerException rather than a null PepApi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePepApi(retrofit));
  }
}
