/*
 * Supplies an OkHttpClient bound under a Named qualifier by calling
 * NetworkModule.INSTANCE.provideContactsOkHttpClient, which takes no inputs. The factory holds no
 * state, so create() hands out one shared instance instead of allocating new ones.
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
public final class NetworkModule_ProvideContactsOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideContactsOkHttpClient();
  }

  public static NetworkModule_ProvideContactsOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideContactsOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideContactsOkHttpClient());
  }

  /**
   * The holder class is loaded on first use of create(), so the JVM builds INSTANCE once and
   * thread-safely without explicit locking.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideContactsOkHttpClientFactory INSTANCE = new NetworkModule_ProvideContactsOkHttpClientFactory();
  }
}
