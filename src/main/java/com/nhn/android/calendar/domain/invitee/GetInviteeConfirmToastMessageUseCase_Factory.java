/*
 * Supplies GetInviteeConfirmToastMessageUseCase objects that take no dependencies. get() and
 * newInstance() call the no-argument constructor, so each call gives a new object, while create()
 * returns one shared factory.
 */
package com.nhn.android.calendar.domain.invitee;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetInviteeConfirmToastMessageUseCase_Factory implements Factory<GetInviteeConfirmToastMessageUseCase> {
  @Override
  public GetInviteeConfirmToastMessageUseCase get() {
    return newInstance();
  }

  public static GetInviteeConfirmToastMessageUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetInviteeConfirmToastMessageUseCase newInstance() {
    return new GetInviteeConfirmToastMessageUseCase();
  }

  /**
   * Loaded on the first use of INSTANCE, so the shared factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    static final GetInviteeConfirmToastMessageUseCase_Factory INSTANCE = new GetInviteeConfirmToastMessageUseCase_Factory();
  }
}
