/*
 * Factory for DefaultDiaryImageSelectTracker. get and newInstance build a new tracker through the
 * no-argument constructor on each call. create returns the single factory held by InstanceHolder,
 * which the JVM initializes on first access.
 */
package com.nhn.android.calendar.feature.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultDiaryImageSelectTracker_Factory implements Factory<DefaultDiaryImageSelectTracker> {
  @Override
  public DefaultDiaryImageSelectTracker get() {
    return newInstance();
  }

  public static DefaultDiaryImageSelectTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultDiaryImageSelectTracker newInstance() {
    return new DefaultDiaryImageSelectTracker();
  }

  private static final class InstanceHolder {
    static final DefaultDiaryImageSelectTracker_Factory INSTANCE = new DefaultDiaryImageSelectTracker_Factory();
  }
}
