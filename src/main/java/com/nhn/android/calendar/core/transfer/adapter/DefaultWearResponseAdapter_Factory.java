/*
 * Dagger factory for DefaultWearResponseAdapter, which has no dependencies. Every create() call
 * returns the same factory object, while each get() constructs a fresh adapter.
 */
package com.nhn.android.calendar.core.transfer.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultWearResponseAdapter_Factory implements Factory<DefaultWearResponseAdapter> {
  @Override
  public DefaultWearResponseAdapter get() {
    return newInstance();
  }

  public static DefaultWearResponseAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultWearResponseAdapter newInstance() {
    return new DefaultWearResponseAdapter();
  }

  /**
   * The holder class is initialized only on first access from create(), so the single factory is
   * built lazily and without explicit locking.
   */
  private static final class InstanceHolder {
    static final DefaultWearResponseAdapter_Factory INSTANCE = new DefaultWearResponseAdapter_Factory();
  }
}
