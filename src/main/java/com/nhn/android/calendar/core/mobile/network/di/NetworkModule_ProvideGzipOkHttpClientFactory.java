/*
 * Supplies the Named OkHttpClient built by NetworkModule.INSTANCE.provideGzipOkHttpClient, which
 * takes no inputs. One stateless factory is shared through a lazily loaded holder.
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
public final class NetworkModule_ProvideGzipOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * No client is kept between calls; every get() asks the module again.
   */
  @Override
  public OkHttpClient get() {
    return provideGzipOkHttpClient();
  }

  public static NetworkModule_ProvideGzipOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static OkHttpClient provideGzipOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGzipOkHttpClient());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideGzipOkHttpClientFactory INSTANCE = new NetworkModule_ProvideGzipOkHttpClientFactory();
  }
}
