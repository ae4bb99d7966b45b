/*
 * Supplies DefaultCalDavNetworkDataSource objects, which combine three dependencies: the
 * CalDavApi, an ErrorResponseBodyConverter and a CalDavEventManager. The factory stores one
 * provider per dependency. Each get() reads all three in that order and hands them to newInstance,
 * which calls the constructor in the same order. No instance is cached here, so each get()
 * produces a new data source. createFromJavax mirrors create but first adapts each javax.inject
 * provider.
 */
package com.nhn.android.calendar.core.mobile.caldav;

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApi;
import com.nhn.android.calendar.core.mobile.caldav.converter.ErrorResponseBodyConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultCalDavNetworkDataSource_Factory implements Factory<DefaultCalDavNetworkDataSource> {
  private final Provider<CalDavApi> calDavApiProvider;

  private final Provider<ErrorResponseBodyConverter> errorResponseBodyConverterProvider;

  /**
   * Typed by the CalDavEventManager interface, so whichever implementation the graph binds is
   * passed in.
   */
  private final Provider<CalDavEventManager> calDavEventManagerProvider;

  public DefaultCalDavNetworkDataSource_Factory(Provider<CalDavApi> calDavApiProvider,
      Provider<ErrorResponseBodyConverter> errorResponseBodyConverterProvider,
      Provider<CalDavEventManager> calDavEventManagerProvider) {
    this.calDavApiProvider = calDavApiProvider;
    this.errorResponseBodyConverterProvider = errorResponseBodyConverterProvider;
    this.calDavEventManagerProvider = calDavEventManagerProvider;
  }

  @Override
  public DefaultCalDavNetworkDataSource get() {
    // Provider order matters here only as argument order. Reordering the constructor parameters
    // needs the same change here and in newInstance.
    return newInstance(calDavApiProvider.get(), errorResponseBodyConverterProvider.get(), calDavEventManagerProvider.get());
  }

  public static DefaultCalDavNetworkDataSource_Factory create(
      Provider<CalDavApi> calDavApiProvider,
      Provider<ErrorResponseBodyConverter> errorResponseBodyConverterProvider,
      Provider<CalDavEventManager> calDavEventManagerProvider) {
    return new DefaultCalDavNetworkDataSource_Factory(calDavApiProvider, errorResponseBodyConverterProvider, calDavEventManagerProvider);
  }

  public static DefaultCalDavNetworkDataSource_Factory createFromJavax(
      javax.inject.Provider<CalDavApi> calDavApiProvider,
      javax.inject.Provider<ErrorResponseBodyConverter> errorResponseBodyConverterProvider,
      javax.inject.Provider<CalDavEventManager> calDavEventManagerProvider) {
    // Each javax provider is wrapped separately, after which the factory behaves as if it had been
    // built by create.
    return new DefaultCalDavNetworkDataSource_Factory(Providers.asDaggerProvider(calDavApiProvider), Providers.asDaggerProvider(errorResponseBodyConverterProvider), Providers.asDaggerProvider(calDavEventManagerProvider));
  }

  public static DefaultCalDavNetworkDataSource newInstance(CalDavApi calDavApi,
      ErrorResponseBodyConverter errorResponseBodyConverter, CalDavEventManager calDavEventManager) {
    return new DefaultCalDavNetworkDataSource(calDavApi, errorResponseBodyConverter, calDavEventManager);
  }
}
