/*
 * Produces an OkHttpClient by handing the CalDavApiHeaderProvider binding to
 * CaldavModule.provideCaldavOkHttpClient. It is one of two OkHttpClient bindings in this package.
 * The Named qualifier recorded here lets the graph tell it apart from the Google client, which is
 * built without any header provider.
 */
package com.nhn.android.calendar.core.mobile.caldav.di;

import com.nhn.android.calendar.core.mobile.caldav.CalDavApiHeaderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CaldavModule_ProvideCaldavOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CaldavModule module;

  private final Provider<CalDavApiHeaderProvider> headerProvider;

  public CaldavModule_ProvideCaldavOkHttpClientFactory(CaldavModule module,
      Provider<CalDavApiHeaderProvider> headerProvider) {
    this.module = module;
    this.headerProvider = headerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The header provider is resolved on each get() call, and each call builds a client through
    // the module. Whether the client is reused depends on the component's Singleton scoping.
    return provideInstance(module, headerProvider.get());
  }

  public static CaldavModule_ProvideCaldavOkHttpClientFactory create(CaldavModule module,
      Provider<CalDavApiHeaderProvider> headerProvider) {
    return new CaldavModule_ProvideCaldavOkHttpClientFactory(module, headerProvider);
  }

  public static CaldavModule_ProvideCaldavOkHttpClientFactory createFromJavax(CaldavModule module,
      javax.inject.Provider<CalDavApiHeaderProvider> headerProvider) {
    return new CaldavModule_ProvideCaldavOkHttpClientFactory(module, Providers.asDaggerProvider(headerProvider));
  }

  public static OkHttpClient provideInstance(CaldavModule module, CalDavApiHeaderProvider header) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideCaldavOkHttpClient(header));
  }
}
