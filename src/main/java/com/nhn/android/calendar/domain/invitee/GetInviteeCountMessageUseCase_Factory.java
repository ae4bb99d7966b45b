/*
 * Supplies GetInviteeCountMessageUseCase objects, which need no dependencies; each get() or
 * newInstance() call builds a fresh one with the no-argument constructor.
 */
package com.nhn.android.calendar.domain.invitee;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetInviteeCountMessageUseCase_Factory implements Factory<GetInviteeCountMessageUseCase> {
  @Override
  public GetInviteeCountMessageUseCase get() {
    return newInstance();
  }

  /**
   * Returns the same factory on every call; the factory holds no state, so one instance serves all
   * callers.
   */
  public static GetInviteeCountMessageUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetInviteeCountMessageUseCase newInstance() {
    return new GetInviteeCountMessageUseCase();
  }

  private static final class InstanceHolder {
    static final GetInviteeCountMessageUseCase_Factory INSTANCE = new GetInviteeCountMessageUseCase_Factory();
  }
}
