/*
 * Exposes the @Named OkHttpClient from NetworkModule.provideThemeOkHttpClient. With no
 * dependencies, get() just forwards to the static method, which null-checks the module's result.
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
public final class NetworkModule_ProvideThemeOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideThemeOkHttpClient();
  }

  /**
   * All callers receive the one instance the holder creates on first access; sharing works because
   * the factory keeps no fields.
   */
  public static NetworkModule_ProvideThemeOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideThemeOkHttpClient() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideThemeOkHttpClient());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideThemeOkHttpClientFactory INSTANCE = new NetworkModule_ProvideThemeOkHttpClientFactory();
  }
}
