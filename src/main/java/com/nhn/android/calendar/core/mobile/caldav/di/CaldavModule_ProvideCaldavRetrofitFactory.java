/*
 * Builds a Retrofit instance by passing an OkHttpClient from its provider to
 * CaldavModule.provideCaldavRetrofit. It is one of two Retrofit bindings here, alongside the
 * Google one. The Named qualifier metadata keeps them apart when the API factories ask for a
 * Retrofit.
 */
package com.nhn.android.calendar.core.mobile.caldav.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CaldavModule_ProvideCaldavRetrofitFactory implements Factory<Retrofit> {
  private final CaldavModule module;

  // Of the two OkHttpClient bindings in this package, the one this provider yields is fixed by the
  // qualifier the component wires in.
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CaldavModule_ProvideCaldavRetrofitFactory(CaldavModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is pulled only when get() runs, and each call goes through the module
    // again.
    return provideInstance(module, okHttpClientProvider.get());
  }

  public static CaldavModule_ProvideCaldavRetrofitFactory create(CaldavModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CaldavModule_ProvideCaldavRetrofitFactory(module, okHttpClientProvider);
  }

  public static CaldavModule_ProvideCaldavRetrofitFactory createFromJavax(CaldavModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new CaldavModule_ProvideCaldavRetrofitFactory(module, Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit provideInstance(CaldavModule module, OkHttpClient okHttpClient) {
    // If the module returns a null Retrofit, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCaldavRetrofit(okHttpClient));
  }
}
