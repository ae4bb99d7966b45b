/*
 * Dagger factory for ReminderNdsSenderImpl. One shared factory instance lives in a lazily loaded
 * holder class. Each get call builds a new implementation through the no-argument constructor,
 * since no scope is declared.
 */
package com.nhn.android.calendar.feature.detail.reminder.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderNdsSenderImpl_Factory implements Factory<ReminderNdsSenderImpl> {
  @Override
  public ReminderNdsSenderImpl get() {
    return newInstance();
  }

  public static ReminderNdsSenderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReminderNdsSenderImpl newInstance() {
    return new ReminderNdsSenderImpl();
  }

  private static final class InstanceHolder {
    /**
     * Class-holder idiom: the JVM creates INSTANCE on first use of create, without locking code.
     */
    static final ReminderNdsSenderImpl_Factory INSTANCE = new ReminderNdsSenderImpl_Factory();
  }
}
