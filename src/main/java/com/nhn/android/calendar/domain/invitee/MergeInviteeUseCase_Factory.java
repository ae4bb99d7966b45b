/*
 * Builds MergeInviteeUseCase objects with no dependencies. get() defers to newInstance(), which
 * makes a new object per call, and create() returns one shared factory.
 */
package com.nhn.android.calendar.domain.invitee;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MergeInviteeUseCase_Factory implements Factory<MergeInviteeUseCase> {
  @Override
  public MergeInviteeUseCase get() {
    return newInstance();
  }

  public static MergeInviteeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MergeInviteeUseCase newInstance() {
    return new MergeInviteeUseCase();
  }

  /**
   * JVM class initialization creates INSTANCE lazily, on first access, and exactly once.
   */
  private static final class InstanceHolder {
    static final MergeInviteeUseCase_Factory INSTANCE = new MergeInviteeUseCase_Factory();
  }
}
