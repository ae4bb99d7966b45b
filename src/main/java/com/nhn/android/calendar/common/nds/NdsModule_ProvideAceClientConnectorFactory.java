/*
 * Hands out AceClientConnector instances by calling the module's provider method, failing fast on
 * null.
 */
package com.nhn.android.calendar.common.nds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NdsModule_ProvideAceClientConnectorFactory implements Factory<AceClientConnector> {
  private final NdsModule module;

  public NdsModule_ProvideAceClientConnectorFactory(NdsModule module) {
    this.module = module;
  }

  @Override
  public AceClientConnector get() {
    // Each get() calls the module method again, since this factory keeps no cached instance.
    return provideAceClientConnector(module);
  }

  public static NdsModule_ProvideAceClientConnectorFactory create(NdsModule module) {
    return new NdsModule_ProvideAceClientConnectorFactory(module);
  }

  public static AceClientConnector provideAceClientConnector(NdsModule instance) {
    return provideAceClientConnectorChecked(instance);
  }

  public static AceClientConnector provideAceClientConnectorChecked(NdsModule instance) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(instance.provideAceClientConnector(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
