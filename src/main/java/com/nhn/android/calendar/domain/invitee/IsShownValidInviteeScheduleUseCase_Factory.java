/*
 * Supplies IsShownValidInviteeScheduleUseCase objects, which need no dependencies, through one
 * shared factory.
 */
package com.nhn.android.calendar.domain.invitee;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsShownValidInviteeScheduleUseCase_Factory implements Factory<IsShownValidInviteeScheduleUseCase> {
  @Override
  public IsShownValidInviteeScheduleUseCase get() {
    // The factory is a singleton, but each get still returns a new use case.
    return newInstance();
  }

  public static IsShownValidInviteeScheduleUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsShownValidInviteeScheduleUseCase newInstance() {
    return new IsShownValidInviteeScheduleUseCase();
  }

  /**
   * The JVM runs this holder's initialiser only when create first reads INSTANCE, which gives lazy
   * creation that is thread-safe.
   */
  private static final class InstanceHolder {
    private static final IsShownValidInviteeScheduleUseCase_Factory INSTANCE = new IsShownValidInviteeScheduleUseCase_Factory();
  }
}
