/*
 * Supplies the Named OkHttpClient from NetworkModule.INSTANCE.provideGoogleAccountOkHttpClient.
 * The factory has no fields, so one lazily built instance serves every caller of create().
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
public final class NetworkModule_ProvideGoogleAccountOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Each call reaches the module; no client is kept in this class between calls.
   */
  @Override
  public OkHttpClient get() {
    return provideGoogleAccountOkHttpClient();
  }

  public static NetworkModule_ProvideGoogleAccountOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws a NullPointerException
   * instead of passing null on.
   */
  public static OkHttpClient provideGoogleAccountOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGoogleAccountOkHttpClient());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideGoogleAccountOkHttpClientFactory INSTANCE = new NetworkModule_ProvideGoogleAccountOkHttpClientFactory();
  }
}
