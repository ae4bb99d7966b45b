/*
 * Supplies SantaDailyNotiTestSender instances for injection. Each get() reads one
 * SantaDailyNotiTestApi from the stored provider and passes it to newInstance.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic;

import com.nhn.android.calendar.core.network.api.alarm.SantaDailyNotiTestApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SantaDailyNotiTestSender_Factory implements Factory<SantaDailyNotiTestSender> {
  private final Provider<SantaDailyNotiTestApi> apiProvider;

  public SantaDailyNotiTestSender_Factory(Provider<SantaDailyNotiTestApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SantaDailyNotiTestSender get() {
    // No instance is kept, so every call builds a new sender around whatever the provider returns
    // at that moment.
    return newInstance(apiProvider.get());
  }

  public static SantaDailyNotiTestSender_Factory create(
      Provider<SantaDailyNotiTestApi> apiProvider) {
    return new SantaDailyNotiTestSender_Factory(apiProvider);
  }

  /**
   * This overload adapts a javax.inject provider with Providers.asDaggerProvider before storing
   * it.
   */
  public static SantaDailyNotiTestSender_Factory create(
      javax.inject.Provider<SantaDailyNotiTestApi> apiProvider) {
    return new SantaDailyNotiTestSender_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static SantaDailyNotiTestSender newInstance(SantaDailyNotiTestApi api) {
    return new SantaDailyNotiTestSender(api);
  }
}
