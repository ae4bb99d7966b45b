/*
 * Supplies a second CalDavApi binding, built by CaldavModule.provideGoogleCalDavApi from a
 * Retrofit taken from its provider. The CalDAV API factory also returns CalDavApi, so the graph
 * needs the Named qualifier metadata recorded here to hold both bindings without a
 * duplicate-binding clash.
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
public final class CaldavModule_ProvideGoogleCalDavApiFactory implements Factory<CalDavApi> {
  private final CaldavModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CaldavModule_ProvideGoogleCalDavApiFactory(CaldavModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalDavApi get() {
    // Each get() fetches the Retrofit and calls the module again. Singleton reuse comes from the
    // component, not from this class.
    return provideInstance(module, retrofitProvider.get());
  }

  public static CaldavModule_ProvideGoogleCalDavApiFactory create(CaldavModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CaldavModule_ProvideGoogleCalDavApiFactory(module, retrofitProvider);
  }

  public static CaldavModule_ProvideGoogleCalDavApiFactory createFromJavax(CaldavModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new CaldavModule_ProvideGoogleCalDavApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static CalDavApi provideInstance(CaldavModule module, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null API from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGoogleCalDavApi(retrofit));
  }
}
