/*
 * Dagger factory that builds WriteCustomReminderViewModel with its no-argument constructor; create
 * returns one shared factory, while get and newInstance build a new view model on each call.
 */
package com.nhn.android.calendar.feature.write.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WriteCustomReminderViewModel_Factory implements Factory<WriteCustomReminderViewModel> {
  @Override
  public WriteCustomReminderViewModel get() {
    return newInstance();
  }

  public static WriteCustomReminderViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WriteCustomReminderViewModel newInstance() {
    return new WriteCustomReminderViewModel();
  }

  /**
   * The holder class defers creating the shared factory until create first touches it, relying on
   * class initialization for thread-safe lazy setup.
   */
  private static final class InstanceHolder {
    static final WriteCustomReminderViewModel_Factory INSTANCE = new WriteCustomReminderViewModel_Factory();
  }
}
