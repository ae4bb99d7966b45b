/*
 * Dagger factory for DefaultWearRequestAdapter, which needs no dependencies. create() always
 * returns one shared factory, yet each get() still builds a new adapter.
 */
package com.nhn.android.calendar.core.transfer.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultWearRequestAdapter_Factory implements Factory<DefaultWearRequestAdapter> {
  @Override
  public DefaultWearRequestAdapter get() {
    return newInstance();
  }

  public static DefaultWearRequestAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultWearRequestAdapter newInstance() {
    return new DefaultWearRequestAdapter();
  }

  /**
   * Lazy holder: the shared factory is built the first time create() touches this class, with the
   * JVM's class initialization guarding it.
   */
  private static final class InstanceHolder {
    static final DefaultWearRequestAdapter_Factory INSTANCE = new DefaultWearRequestAdapter_Factory();
  }
}
