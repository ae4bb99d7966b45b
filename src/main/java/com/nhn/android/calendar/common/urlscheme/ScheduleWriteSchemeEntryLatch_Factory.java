/*
 * Dagger factory for ScheduleWriteSchemeEntryLatch, which has a no-argument constructor. The
 * factory itself is stateless and shared through a lazy holder. It records the Singleton scope in
 * metadata but caches no latch itself.
 */
package com.nhn.android.calendar.common.urlscheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ScheduleWriteSchemeEntryLatch_Factory implements Factory<ScheduleWriteSchemeEntryLatch> {
  @Override
  public ScheduleWriteSchemeEntryLatch get() {
    return newInstance();
  }

  public static ScheduleWriteSchemeEntryLatch_Factory create() {
    // The holder class defers creation of the shared factory until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleWriteSchemeEntryLatch newInstance() {
    // Each call constructs a new latch; keeping one instance is left to the scoped component.
    return new ScheduleWriteSchemeEntryLatch();
  }

  private static final class InstanceHolder {
    static final ScheduleWriteSchemeEntryLatch_Factory INSTANCE = new ScheduleWriteSchemeEntryLatch_Factory();
  }
}
