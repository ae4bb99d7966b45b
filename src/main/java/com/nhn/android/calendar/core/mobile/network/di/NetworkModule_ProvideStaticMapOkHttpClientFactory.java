/*
 * Returns the @Named OkHttpClient built by NetworkModule.provideStaticMapOkHttpClient. It needs no
 * inputs, so the factory is stateless and one shared copy is enough.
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
public final class NetworkModule_ProvideStaticMapOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideStaticMapOkHttpClient();
  }

  public static NetworkModule_ProvideStaticMapOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideStaticMapOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStaticMapOkHttpClient());
  }

  /**
   * The holder nests the single instance so it is created only when create() first reads INSTANCE.
   * Java's class initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideStaticMapOkHttpClientFactory INSTANCE = new NetworkModule_ProvideStaticMapOkHttpClientFactory();
  }
}
