/*
 * Supplies TimetableTopBarViewModel to the dependency graph. get delegates to newInstance, which
 * builds a new view model on every call because the constructor takes no arguments. create hands
 * out one shared factory held by a nested class.
 */
package com.nhn.android.calendar.feature.mobile.timetable.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimetableTopBarViewModel_Factory implements Factory<TimetableTopBarViewModel> {
  @Override
  public TimetableTopBarViewModel get() {
    return newInstance();
  }

  public static TimetableTopBarViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimetableTopBarViewModel newInstance() {
    return new TimetableTopBarViewModel();
  }

  /**
   * The holder class is initialized on first access to INSTANCE, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final TimetableTopBarViewModel_Factory INSTANCE = new TimetableTopBarViewModel_Factory();
  }
}
