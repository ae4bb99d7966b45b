/*
 * Supplies the Named OkHttpClient returned by
 * NetworkModule.INSTANCE.provideNaverNidStaticOkHttpClient. The factory has no inputs or fields,
 * so create() always returns the same lazily built instance.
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
public final class NetworkModule_ProvideNaverNidStaticOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * This class does not cache the client; each call runs the module method again.
   */
  @Override
  public OkHttpClient get() {
    return provideNaverNidStaticOkHttpClient();
  }

  public static NetworkModule_ProvideNaverNidStaticOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static OkHttpClient provideNaverNidStaticOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNaverNidStaticOkHttpClient());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideNaverNidStaticOkHttpClientFactory INSTANCE = new NetworkModule_ProvideNaverNidStaticOkHttpClientFactory();
  }
}
