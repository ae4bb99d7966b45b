/*
 * Dagger factory that builds DefaultAESCipherHelper from a Context provider. The class does no
 * caching itself, so get constructs a new helper on each call. Single-instance behaviour comes
 * from the Singleton scope recorded in the scope metadata and from the Singleton binding of
 * CipherHelper in SecurityModule.
 */
package com.nhn.android.calendar.core.security;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DefaultAESCipherHelper_Factory implements Factory<DefaultAESCipherHelper> {
  private final Provider<Context> contextProvider;

  public DefaultAESCipherHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultAESCipherHelper get() {
    return newInstance(contextProvider.get());
  }

  public static DefaultAESCipherHelper_Factory create(Provider<Context> contextProvider) {
    return new DefaultAESCipherHelper_Factory(contextProvider);
  }

  // Wraps a javax.inject Context provider in Dagger's Provider type, so both entry points reach
  // the same constructor.
  public static DefaultAESCipherHelper_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    return new DefaultAESCipherHelper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  // Static path used when the Context is already in hand; it bypasses the stored provider.
  public static DefaultAESCipherHelper newInstance(Context context) {
    return new DefaultAESCipherHelper(context);
  }
}
