/*
 * Creates KeyboardHeightCache from a Context marked in the qualifier metadata as the application
 * context. Each get() resolves the provider and calls newInstance, so this factory holds no cached
 * object. Its scope metadata names javax.inject.Singleton. createFromJavaxProvider wraps a
 * javax.inject provider with Providers.asDaggerProvider before building the same factory that
 * create returns.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class KeyboardHeightCache_Factory implements Factory<KeyboardHeightCache> {
  private final Provider<Context> contextProvider;

  public KeyboardHeightCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyboardHeightCache get() {
    return newInstance(contextProvider.get());
  }

  public static KeyboardHeightCache_Factory create(Provider<Context> contextProvider) {
    return new KeyboardHeightCache_Factory(contextProvider);
  }

  public static KeyboardHeightCache_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    return new KeyboardHeightCache_Factory(Providers.<Context>asDaggerProvider(contextProvider));
  }

  public static KeyboardHeightCache newInstance(Context context) {
    return new KeyboardHeightCache(context);
  }
}
