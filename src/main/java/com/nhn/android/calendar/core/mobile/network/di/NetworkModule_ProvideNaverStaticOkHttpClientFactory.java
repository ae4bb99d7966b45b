/*
 * Supplies the @Named OkHttpClient that NetworkModule.provideNaverStaticOkHttpClient builds, as a
 * Dagger Factory with no inputs. Both get() and the static provideStaticOkHttpClient() go through
 * the module's shared INSTANCE.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideNaverStaticOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideStaticOkHttpClient();
  }

  /**
   * Returns one shared factory object, created on first use by the holder class; sharing works
   * because the factory keeps no state.
   */
  public static NetworkModule_ProvideNaverStaticOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideStaticOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNaverStaticOkHttpClient());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideNaverStaticOkHttpClientFactory INSTANCE = new NetworkModule_ProvideNaverStaticOkHttpClientFactory();
  }
}
