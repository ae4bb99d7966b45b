/*
 * Lets Dagger obtain StickerPreference: get reads a Context from the stored provider and hands it
 * to newInstance for construction.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StickerPreference_Factory implements Factory<StickerPreference> {
  /**
   * The factory's only state, fixed at construction.
   */
  private final Provider<Context> contextProvider;

  public StickerPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StickerPreference get() {
    // Builds one new StickerPreference per call, using the Context current at that call.
    return newInstance(contextProvider.get());
  }

  public static StickerPreference_Factory create(Provider<Context> contextProvider) {
    return new StickerPreference_Factory(contextProvider);
  }

  public static StickerPreference_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    // A javax.inject provider is first wrapped into Dagger's Provider type.
    return new StickerPreference_Factory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Skips the provider when the caller already holds a Context.
   */
  public static StickerPreference newInstance(Context context) {
    return new StickerPreference(context);
  }
}
