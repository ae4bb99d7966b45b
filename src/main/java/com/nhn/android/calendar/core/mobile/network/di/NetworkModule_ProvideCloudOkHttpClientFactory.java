/*
 * Provides the cloud OkHttpClient through NetworkModule.provideCloudOkHttpClient, with no inputs.
 * A single stateless factory is shared through the holder class, while each get() still calls the
 * module.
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
public final class NetworkModule_ProvideCloudOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return newInstance();
  }

  public static NetworkModule_ProvideCloudOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient newInstance() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCloudOkHttpClient());
  }

  /**
   * The JVM initializes this holder, and with it INSTANCE, on the first create() call.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideCloudOkHttpClientFactory INSTANCE = new NetworkModule_ProvideCloudOkHttpClientFactory();
  }
}
