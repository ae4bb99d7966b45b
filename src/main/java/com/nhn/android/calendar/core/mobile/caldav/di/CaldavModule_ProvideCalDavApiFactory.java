/*
 * Supplies a CalDavApi by taking a Retrofit from its provider and passing it to
 * CaldavModule.provideCalDavApi. The Named qualifier metadata keeps this binding apart from the
 * Google CalDavApi binding in this package, which has the same type.
 */
package com.nhn.android.calendar.core.mobile.caldav.di;

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApi;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CaldavModule_ProvideCalDavApiFactory implements Factory<CalDavApi> {
  private final CaldavModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CaldavModule_ProvideCalDavApiFactory(CaldavModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalDavApi get() {
    // The Retrofit is fetched only when get() runs, and every get() makes a new call to the
    // module.
    return provideInstance(module, retrofitProvider.get());
  }

  public static CaldavModule_ProvideCalDavApiFactory create(CaldavModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CaldavModule_ProvideCalDavApiFactory(module, retrofitProvider);
  }

  public static CaldavModule_ProvideCalDavApiFactory createFromJavax(CaldavModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new CaldavModule_ProvideCalDavApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static CalDavApi provideInstance(CaldavModule module, Retrofit retrofit) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideCalDavApi(retrofit));
  }
}
