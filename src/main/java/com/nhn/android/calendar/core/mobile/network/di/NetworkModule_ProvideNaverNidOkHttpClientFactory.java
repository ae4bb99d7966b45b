/*
 * Supplies the Named OkHttpClient from NetworkModule.INSTANCE.provideNaverNidOkHttpClient, which
 * takes no arguments. The stateless factory is shared through a holder class that the JVM
 * initialises once, on first use.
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
public final class NetworkModule_ProvideNaverNidOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideNaverNidOkHttpClient();
  }

  public static NetworkModule_ProvideNaverNidOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException.
   */
  public static OkHttpClient provideNaverNidOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNaverNidOkHttpClient());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideNaverNidOkHttpClientFactory INSTANCE = new NetworkModule_ProvideNaverNidOkHttpClientFactory();
  }
}
