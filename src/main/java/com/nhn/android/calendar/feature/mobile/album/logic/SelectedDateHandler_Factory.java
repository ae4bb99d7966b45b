/*
 * Dagger factory for SelectedDateHandler, which needs no dependencies. Both get() and
 * newInstance() build a new object with the no-argument constructor on every call. Reuse within
 * ActivityRetainedScoped comes from the component caching the result, not from this factory.
 */
package com.nhn.android.calendar.feature.mobile.album.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SelectedDateHandler_Factory implements Factory<SelectedDateHandler> {
  @Override
  public SelectedDateHandler get() {
    return newInstance();
  }

  public static SelectedDateHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectedDateHandler newInstance() {
    return new SelectedDateHandler();
  }

  /**
   * This holder class delays creating the single stateless factory until the first create() call.
   * JVM class initialization guarantees it is created only once.
   */
  private static final class InstanceHolder {
    static final SelectedDateHandler_Factory INSTANCE = new SelectedDateHandler_Factory();
  }
}
