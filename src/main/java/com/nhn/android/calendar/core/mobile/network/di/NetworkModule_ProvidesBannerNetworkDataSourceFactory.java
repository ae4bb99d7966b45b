/*
 * Produces the BannerNetworkDataSource from a CalendarApi. get() resolves the API from its
 * provider and hands it to NetworkModule.INSTANCE.providesBannerNetworkDataSource, returning the
 * module's result only after a null check. The scope metadata names Singleton, while the empty
 * qualifier metadata leaves the binding without a name.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.api.calendar.CalendarApi;
import com.nhn.android.calendar.core.mobile.network.datasource.banner.BannerNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesBannerNetworkDataSourceFactory implements Factory<BannerNetworkDataSource> {
  private final Provider<CalendarApi> calendarApiProvider;

  public NetworkModule_ProvidesBannerNetworkDataSourceFactory(
      Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public BannerNetworkDataSource get() {
    // The instance method delegates to the static helper below, so both paths run the same null
    // check.
    return provideBannerNetworkDataSource(calendarApiProvider.get());
  }

  public static NetworkModule_ProvidesBannerNetworkDataSourceFactory create(
      Provider<CalendarApi> calendarApiProvider) {
    return new NetworkModule_ProvidesBannerNetworkDataSourceFactory(calendarApiProvider);
  }

  public static NetworkModule_ProvidesBannerNetworkDataSourceFactory create(
      javax.inject.Provider<CalendarApi> calendarApiProvider) {
    return new NetworkModule_ProvidesBannerNetworkDataSourceFactory(Providers.asDaggerProvider(calendarApiProvider));
  }

  /**
   * Calls providesBannerNetworkDataSource on the module; the helper's own name lacks that trailing
   * s, so renaming either one needs the other updated separately.
   */
  public static BannerNetworkDataSource provideBannerNetworkDataSource(CalendarApi calendarApi) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesBannerNetworkDataSource(calendarApi));
  }
}
