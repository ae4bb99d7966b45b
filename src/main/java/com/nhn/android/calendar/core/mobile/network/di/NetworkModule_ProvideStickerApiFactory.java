/*
 * Provides the StickerApi through NetworkModule.provideStickerApi, using the Retrofit its provider
 * returns each time get() runs.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.api.sticker.StickerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideStickerApiFactory implements Factory<StickerApi> {
  /**
   * The factory keeps a provider rather than a Retrofit, so the Retrofit is resolved only when a
   * StickerApi is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideStickerApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StickerApi get() {
    return provideStickerApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideStickerApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideStickerApiFactory(retrofitProvider);
  }

  public static NetworkModule_ProvideStickerApiFactory createFromJavaxProvider(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Adapts a javax.inject provider to Dagger's Provider, after which the factory behaves like
    // one made by create().
    return new NetworkModule_ProvideStickerApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static StickerApi provideStickerApi(Retrofit retrofit) {
    // A null from the module throws a NullPointerException instead of yielding a null StickerApi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStickerApi(retrofit));
  }
}
