/*
 * Dagger factory for AlwaysOnlineNetworkMonitor, which has no dependencies. The create method
 * hands back one shared factory object, while get builds a new monitor on every call, because no
 * scope is set here.
 */
package com.nhn.android.calendar.core.network.monitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AlwaysOnlineNetworkMonitor_Factory implements Factory<AlwaysOnlineNetworkMonitor> {
  @Override
  public AlwaysOnlineNetworkMonitor get() {
    return newInstance();
  }

  public static AlwaysOnlineNetworkMonitor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlwaysOnlineNetworkMonitor newInstance() {
    return new AlwaysOnlineNetworkMonitor();
  }

  // The holder class defers creating the shared factory until create first touches it, relying on
  // the JVM's lazy, thread-safe class initialization.
  private static final class InstanceHolder {
    static final AlwaysOnlineNetworkMonitor_Factory INSTANCE = new AlwaysOnlineNetworkMonitor_Factory();
  }
}
