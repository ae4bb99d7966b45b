/*
 * Stateless factory that builds InviteeViewModel through its no-argument constructor. create
 * returns one shared instance held lazily in InstanceHolder, while each get or newInstance call
 * makes a new view model.
 */
package com.nhn.android.calendar.feature.detail.invitee.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteeViewModel_Factory implements Factory<InviteeViewModel> {
  @Override
  public InviteeViewModel get() {
    return newInstance();
  }

  public static InviteeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InviteeViewModel newInstance() {
    return new InviteeViewModel();
  }

  private static final class InstanceHolder {
    static final InviteeViewModel_Factory INSTANCE = new InviteeViewModel_Factory();
  }
}
