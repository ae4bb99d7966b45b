/*
 * Factory for the key-set entry that KeyModule contributes. get and provide both return
 * KeyModule.provide's value, which is always true.
 */
package com.nhn.android.calendar.feature.detail.invitee.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InviteeEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InviteeEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InviteeEditViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single shared factory until create is first called, which
   * is enough because the factory has no state.
   */
  private static final class InstanceHolder {
    static final InviteeEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InviteeEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
