/*
 * Dagger factory that builds a DekManager from the application Context, as the qualifier metadata
 * records. Each get() reads the Context from its provider and constructs a new DekManager. The
 * Singleton scope in the metadata is therefore held by the component that wraps this factory, not
 * by the factory itself.
 */
package com.nhn.android.calendar.core.security.cipherv2;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class DekManager_Factory implements Factory<DekManager> {
  private final Provider<Context> contextProvider;

  public DekManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DekManager get() {
    return newInstance(contextProvider.get());
  }

  public static DekManager_Factory create(Provider<Context> contextProvider) {
    return new DekManager_Factory(contextProvider);
  }

  // Adapts a javax.inject provider to Dagger's own Provider type, so both kinds of provider reach
  // the same constructor.
  public static DekManager_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new DekManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static DekManager newInstance(Context context) {
    return new DekManager(context);
  }
}
