/*
 * Builds a CalDavNetworkDataSource from a CalDavApi, an ErrorResponseBodyConverter and a
 * CalDavEventManager through CaldavModule.providesCaldavNetworkDataSource. It takes the same input
 * types as the API client factory, minus the Context. The constructor only stores providers, and
 * get() resolves all three and delegates to provideInstance. Instances come from create or
 * createFromJavax, which both reach the same constructor.
 */
package com.nhn.android.calendar.core.mobile.caldav.di;

import com.nhn.android.calendar.core.mobile.caldav.CalDavEventManager;
import com.nhn.android.calendar.core.mobile.caldav.CalDavNetworkDataSource;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApi;
import com.nhn.android.calendar.core.mobile.caldav.converter.ErrorResponseBodyConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Named qualifier metadata shows that a named binding is involved here. There are two
 * CalDavApi bindings in this package, so the qualifier on the API input decides which one the data
 * source receives.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CaldavModule_ProvidesCaldavNetworkDataSourceFactory implements Factory<CalDavNetworkDataSource> {
  private final CaldavModule module;

  private final Provider<CalDavApi> calDavApiProvider;

  private final Provider<ErrorResponseBodyConverter> errorResponseBodyConverterProvider;

  private final Provider<CalDavEventManager> calDavEventManagerProvider;

  public CaldavModule_ProvidesCaldavNetworkDataSourceFactory(CaldavModule module,
      Provider<CalDavApi> calDavApiProvider,
      Provider<ErrorResponseBodyConverter> errorResponseBodyConverterProvider,
      Provider<CalDavEventManager> calDavEventManagerProvider) {
    this.module = module;
    this.calDavApiProvider = calDavApiProvider;
    this.errorResponseBodyConverterProvider = errorResponseBodyConverterProvider;
    this.calDavEventManagerProvider = calDavEventManagerProvider;
  }

  @Override
  public CalDavNetworkDataSource get() {
    // The providers are asked left to right: the API, then the converter, then the event manager.
    // An exception from one stops the rest from being requested.
    return provideInstance(module, calDavApiProvider.get(), errorResponseBodyConverterProvider.get(), calDavEventManagerProvider.get());
  }

  public static CaldavModule_ProvidesCaldavNetworkDataSourceFactory create(CaldavModule module,
      Provider<CalDavApi> calDavApiProvider,
      Provider<ErrorResponseBodyConverter> errorResponseBodyConverterProvider,
      Provider<CalDavEventManager> calDavEventManagerProvider) {
    return new CaldavModule_ProvidesCaldavNetworkDataSourceFactory(module, calDavApiProvider, errorResponseBodyConverterProvider, calDavEventManagerProvider);
  }

  public static CaldavModule_ProvidesCaldavNetworkDataSourceFactory createFromJavax(
      CaldavModule module, javax.inject.Provider<CalDavApi> calDavApiProvider,
      javax.inject.Provider<ErrorResponseBodyConverter> errorResponseBodyConverterProvider,
      javax.inject.Provider<CalDavEventManager> calDavEventManagerProvider) {
    // The javax providers are wrapped into Dagger providers so that both entry points reach one
    // constructor.
    return new CaldavModule_ProvidesCaldavNetworkDataSourceFactory(module, Providers.asDaggerProvider(calDavApiProvider), Providers.asDaggerProvider(errorResponseBodyConverterProvider), Providers.asDaggerProvider(calDavEventManagerProvider));
  }

  public static CalDavNetworkDataSource provideInstance(CaldavModule module, CalDavApi calDavApi,
      ErrorResponseBodyConverter errorResponseBodyConverter, CalDavEventManager calDavEventManager) {
    // A null return from the module raises a NullPointerException instead of handing null to
    // callers.
    return Preconditions.checkNotNullFromProvides(module.providesCaldavNetworkDataSource(calDavApi, errorResponseBodyConverter, calDavEventManager));
  }
}
