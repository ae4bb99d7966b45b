/*
 * Dagger factory that builds a fresh ImageLoader from the application Context on every get() call.
 * The factory has no scope, so it caches nothing. It reads the Context provider inside get()
 * rather than in the constructor, so the Context is fetched only when a loader is needed. create
 * and createFromJavaxProvider both lead to the same constructor.
 */
package com.nhn.android.calendar.core.mobile.file.image.loader;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  public ImageLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return newInstance(contextProvider.get());
  }

  public static ImageLoader_Factory create(Provider<Context> contextProvider) {
    return new ImageLoader_Factory(contextProvider);
  }

  public static ImageLoader_Factory createFromJavaxProvider(javax.inject.Provider<Context> contextProvider) {
    // Providers.asDaggerProvider adapts a javax.inject.Provider to Dagger's Provider type, so the
    // rest of the factory works with a single provider type.
    return new ImageLoader_Factory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * This method is static, so a caller that already holds a Context can build a loader without
   * creating a factory.
   */
  public static ImageLoader newInstance(Context context) {
    return new ImageLoader(context);
  }
}
