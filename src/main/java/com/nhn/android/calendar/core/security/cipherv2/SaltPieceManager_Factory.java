/*
 * Dagger factory that builds a SaltPieceManager from the application Context named in the
 * qualifier metadata. It reads the Context from its provider on every get() and constructs a new
 * manager each time. The Singleton scope in the metadata is applied by the surrounding component.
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
public final class SaltPieceManager_Factory implements Factory<SaltPieceManager> {
  private final Provider<Context> contextProvider;

  public SaltPieceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SaltPieceManager get() {
    return newInstance(contextProvider.get());
  }

  public static SaltPieceManager_Factory create(Provider<Context> contextProvider) {
    return new SaltPieceManager_Factory(contextProvider);
  }

  // Overload for javax.inject providers, adapted through Providers.asDaggerProvider before being
  // stored.
  public static SaltPieceManager_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new SaltPieceManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static SaltPieceManager newInstance(Context context) {
    return new SaltPieceManager(context);
  }
}
