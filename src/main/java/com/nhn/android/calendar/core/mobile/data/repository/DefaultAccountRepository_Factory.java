/*
 * Dagger factory for DefaultAccountRepository, which has no dependencies. create() hands out one
 * shared factory, while get() builds a new repository on every call.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAccountRepository_Factory implements Factory<DefaultAccountRepository> {
  @Override
  public DefaultAccountRepository get() {
    return newInstance();
  }

  public static DefaultAccountRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultAccountRepository newInstance() {
    return new DefaultAccountRepository();
  }

  /**
   * The holder defers building the shared factory until create() first touches it, relying on JVM
   * class initialization for thread safety.
   */
  private static final class InstanceHolder {
    static final DefaultAccountRepository_Factory INSTANCE = new DefaultAccountRepository_Factory();
  }
}
