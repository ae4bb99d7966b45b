/*
 * Creates DefaultMediaStoreRepository objects from an Android Context and an AppInfo, both fetched
 * through providers when get() runs. The two static builders wrap providers into a new factory,
 * adapting javax.inject ones when needed, and newInstance is the shared constructor path.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import android.content.Context;

import com.nhn.android.calendar.core.common.AppInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultMediaStoreRepository_Factory implements Factory<DefaultMediaStoreRepository> {
  /**
   * The Context is whatever the binding supplies; this factory neither chooses nor checks which
   * kind of Context it is.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppInfo> appInfoProvider;

  public DefaultMediaStoreRepository_Factory(Provider<Context> contextProvider,
      Provider<AppInfo> appInfoProvider) {
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public DefaultMediaStoreRepository get() {
    // Context is requested before AppInfo because arguments are evaluated left to right, and each
    // call yields a separate repository.
    return newInstance(contextProvider.get(), appInfoProvider.get());
  }

  public static DefaultMediaStoreRepository_Factory create(Provider<Context> contextProvider,
      Provider<AppInfo> appInfoProvider) {
    return new DefaultMediaStoreRepository_Factory(contextProvider, appInfoProvider);
  }

  public static DefaultMediaStoreRepository_Factory createFromJavax(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppInfo> appInfoProvider) {
    return new DefaultMediaStoreRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(appInfoProvider));
  }

  public static DefaultMediaStoreRepository newInstance(Context context, AppInfo appInfo) {
    return new DefaultMediaStoreRepository(context, appInfo);
  }
}
