/*
 * Builds a CalDavApiClient by taking a Context, a CalDavApi, an ErrorResponseBodyConverter and a
 * CalDavEventManager from their providers and passing them to CaldavModule.provideCalDavApiClient.
 * The constructor only stores the providers, and get() queries them, so dependencies are resolved
 * on each request rather than up front. The factory is built with create for Dagger providers or
 * with createFromJavax for javax providers, which get wrapped. Both get() and direct callers go
 * through the static provideInstance.
 */
package com.nhn.android.calendar.core.mobile.caldav.di;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.caldav.CalDavEventManager;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApi;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.caldav.converter.ErrorResponseBodyConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope and the Named and ApplicationContext qualifiers are recorded here only as
 * metadata, so get() itself caches nothing and calls the module method every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CaldavModule_ProvideCalDavApiClientFactory implements Factory<CalDavApiClient> {
  private final CaldavModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CalDavApi> calDavApiProvider;

  private final Provider<ErrorResponseBodyConverter> errorResponseBodyConverterProvider;

  private final Provider<CalDavEventManager> calDavEventManagerProvider;

  public CaldavModule_ProvideCalDavApiClientFactory(CaldavModule module,
      Provider<Context> contextProvider, Provider<CalDavApi> calDavApiProvider,
      Provider<ErrorResponseBodyConverter> errorResponseBodyConverterProvider,
      Provider<CalDavEventManager> calDavEventManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.calDavApiProvider = calDavApiProvider;
    this.errorResponseBodyConverterProvider = errorResponseBodyConverterProvider;
    this.calDavEventManagerProvider = calDavEventManagerProvider;
  }

  @Override
  public CalDavApiClient get() {
    // Java evaluates arguments left to right, so the providers are asked for the context, then the
    // API, then the converter, then the event manager. If one of them fails, the later ones are
    // never requested.
    return provideInstance(module, contextProvider.get(), calDavApiProvider.get(), errorResponseBodyConverterProvider.get(), calDavEventManagerProvider.get());
  }

  public static CaldavModule_ProvideCalDavApiClientFactory create(CaldavModule module,
      Provider<Context> contextProvider, Provider<CalDavApi> calDavApiProvider,
      Provider<ErrorResponseBodyConverter> errorResponseBodyConverterProvider,
      Provider<CalDavEventManager> calDavEventManagerProvider) {
    return new CaldavModule_ProvideCalDavApiClientFactory(module, contextProvider, calDavApiProvider, errorResponseBodyConverterProvider, calDavEventManagerProvider);
  }

  public static CaldavModule_ProvideCalDavApiClientFactory createFromJavax(CaldavModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CalDavApi> calDavApiProvider,
      javax.inject.Provider<ErrorResponseBodyConverter> errorResponseBodyConverterProvider,
      javax.inject.Provider<CalDavEventManager> calDavEventManagerProvider) {
    // Each javax provider is adapted to a Dagger Provider so that one constructor serves both
    // entry points.
    return new CaldavModule_ProvideCalDavApiClientFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(calDavApiProvider), Providers.asDaggerProvider(errorResponseBodyConverterProvider), Providers.asDaggerProvider(calDavEventManagerProvider));
  }

  public static CalDavApiClient provideInstance(CaldavModule module, Context context,
      CalDavApi calDavApi, ErrorResponseBodyConverter errorResponseBodyConverter,
      CalDavEventManager calDavEventManager) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(module.provideCalDavApiClient(context, calDavApi, errorResponseBodyConverter, calDavEventManager));
  }
}
