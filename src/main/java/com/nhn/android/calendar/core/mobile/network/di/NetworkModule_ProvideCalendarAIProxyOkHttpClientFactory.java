/*
 * Provides the OkHttpClient for the AI proxy binding by calling
 * NetworkModule.provideCalendarAIProxyOkHttpClient with no inputs. The factory has no
 * dependencies, so create() shares one stateless instance through a holder class. Each get() still
 * calls the module again.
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
public final class NetworkModule_ProvideCalendarAIProxyOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return newInstance();
  }

  public static NetworkModule_ProvideCalendarAIProxyOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient newInstance() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCalendarAIProxyOkHttpClient());
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only when create() first touches this class.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideCalendarAIProxyOkHttpClientFactory INSTANCE = new NetworkModule_ProvideCalendarAIProxyOkHttpClientFactory();
  }
}
