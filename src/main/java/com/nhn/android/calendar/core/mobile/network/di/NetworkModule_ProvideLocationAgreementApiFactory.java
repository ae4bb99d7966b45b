/*
 * Supplies LocationAgreementApi. get() draws a Retrofit from the injected provider, passes it to
 * NetworkModule.INSTANCE.provideLocationAgreementApi, and null-checks the result. The Named
 * qualifier and Singleton scope appear only as metadata, and the factory itself holds just the
 * provider.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.network.api.locationagreement.LocationAgreementApi;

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
public final class NetworkModule_ProvideLocationAgreementApiFactory implements Factory<LocationAgreementApi> {
  /**
   * Read only inside get(), so building the factory does not build the Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLocationAgreementApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationAgreementApi get() {
    return provideLocationAgreementApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideLocationAgreementApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLocationAgreementApiFactory(retrofitProvider);
  }

  public static NetworkModule_ProvideLocationAgreementApiFactory createFromJavaxProvider(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Behaves the same as create() after wrapping the javax.inject.Provider in a Dagger Provider.
    return new NetworkModule_ProvideLocationAgreementApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static LocationAgreementApi provideLocationAgreementApi(Retrofit retrofit) {
    // Callable directly with an existing Retrofit; a null from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLocationAgreementApi(retrofit));
  }
}
