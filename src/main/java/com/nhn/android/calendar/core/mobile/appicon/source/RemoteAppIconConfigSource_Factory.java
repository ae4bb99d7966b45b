/*
 * Dagger factory for RemoteAppIconConfigSource, which has no dependencies. create returns one
 * shared factory from a holder class, while get and newInstance build a new source on every call.
 */
package com.nhn.android.calendar.core.mobile.appicon.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteAppIconConfigSource_Factory implements Factory<RemoteAppIconConfigSource> {
  @Override
  public RemoteAppIconConfigSource get() {
    return newInstance();
  }

  public static RemoteAppIconConfigSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteAppIconConfigSource newInstance() {
    return new RemoteAppIconConfigSource();
  }

  /**
   * The holder class loads on first use of create, and INSTANCE is initialized then.
   */
  private static final class InstanceHolder {
    static final RemoteAppIconConfigSource_Factory INSTANCE = new RemoteAppIconConfigSource_Factory();
  }
}
