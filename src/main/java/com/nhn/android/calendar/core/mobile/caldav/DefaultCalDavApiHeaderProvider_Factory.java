/*
 * Supplies DefaultCalDavApiHeaderProvider objects from two providers, FcmPreferences and AppInfo.
 * Each get() reads both providers in that order and passes the values to newInstance in
 * constructor order, building a new header provider. create takes the providers directly, while
 * createFromJavax first adapts javax.inject providers with Providers.asDaggerProvider. No scope is
 * declared in the metadata, so nothing ties one instance to later calls.
 */
package com.nhn.android.calendar.core.mobile.caldav;

import com.nhn.android.calendar.core.common.AppInfo;
import com.nhn.android.calendar.core.mobile.datastore.FcmPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultCalDavApiHeaderProvider_Factory implements Factory<DefaultCalDavApiHeaderProvider> {
  /**
   * Kept as a provider so its value is resolved at each get() call rather than when the factory is
   * built.
   */
  private final Provider<FcmPreferences> fcmPreferencesProvider;

  private final Provider<AppInfo> appInfoProvider;

  public DefaultCalDavApiHeaderProvider_Factory(Provider<FcmPreferences> fcmPreferencesProvider,
      Provider<AppInfo> appInfoProvider) {
    this.fcmPreferencesProvider = fcmPreferencesProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public DefaultCalDavApiHeaderProvider get() {
    return newInstance(fcmPreferencesProvider.get(), appInfoProvider.get());
  }

  public static DefaultCalDavApiHeaderProvider_Factory create(
      Provider<FcmPreferences> fcmPreferencesProvider, Provider<AppInfo> appInfoProvider) {
    return new DefaultCalDavApiHeaderProvider_Factory(fcmPreferencesProvider, appInfoProvider);
  }

  public static DefaultCalDavApiHeaderProvider_Factory createFromJavax(
      javax.inject.Provider<FcmPreferences> fcmPreferencesProvider,
      javax.inject.Provider<AppInfo> appInfoProvider) {
    return new DefaultCalDavApiHeaderProvider_Factory(Providers.asDaggerProvider(fcmPreferencesProvider), Providers.asDaggerProvider(appInfoProvider));
  }

  /**
   * Lets callers that already hold both dependencies build the object without any provider.
   */
  public static DefaultCalDavApiHeaderProvider newInstance(FcmPreferences fcmPreferences,
      AppInfo appInfo) {
    return new DefaultCalDavApiHeaderProvider(fcmPreferences, appInfo);
  }
}
