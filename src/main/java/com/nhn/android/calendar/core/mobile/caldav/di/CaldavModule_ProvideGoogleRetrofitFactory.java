/*
 * Builds the Google Retrofit instance by passing an OkHttpClient from its provider to
 * CaldavModule.provideGoogleRetrofit. The Named qualifier metadata separates it from the CalDAV
 * Retrofit binding, which has the same type and the same input type.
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
public final class CaldavModule_ProvideGoogleRetrofitFactory implements Factory<Retrofit> {
  private final CaldavModule module;

  // Two OkHttpClient bindings exist in this package, so which one this provider yields is fixed by
  // the qualifier the component wires in.
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CaldavModule_ProvideGoogleRetrofitFactory(CaldavModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched lazily when get() runs, and each call makes a fresh call to the
    // module.
    return provideInstance(module, okHttpClientProvider.get());
  }

  public static CaldavModule_ProvideGoogleRetrofitFactory create(CaldavModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CaldavModule_ProvideGoogleRetrofitFactory(module, okHttpClientProvider);
  }

  public static CaldavModule_ProvideGoogleRetrofitFactory createFromJavax(CaldavModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new CaldavModule_ProvideGoogleRetrofitFactory(module, Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static Retrofit provideInstance(CaldavModule module, OkHttpClient okHttpClient) {
    // A null from the module surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGoogleRetrofit(okHttpClient));
  }
}
