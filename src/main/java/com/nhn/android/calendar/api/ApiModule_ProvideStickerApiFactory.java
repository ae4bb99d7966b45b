/*
 * Supplies StickerApi objects for Dagger injection: get() takes a Retrofit from the injected
 * provider and returns ApiModule.provideStickerApi's result for it. The static helpers run the
 * same path for callers holding a module and a Retrofit or its provider, and none of them cache.
 */
package com.nhn.android.calendar.api;

import com.nhn.android.calendar.api.sticker.StickerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideStickerApiFactory implements Factory<StickerApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideStickerApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StickerApi get() {
    return provideStickerApiFromProvider(module, retrofitProvider);
  }

  public static ApiModule_ProvideStickerApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideStickerApiFactory(module, retrofitProvider);
  }

  public static StickerApi provideStickerApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message instead of letting a null
    // StickerApi be injected.
    return Preconditions.checkNotNull(instance.provideStickerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StickerApi provideStickerApiFromProvider(ApiModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideStickerApi(instance, retrofitProvider.get());
  }
}
