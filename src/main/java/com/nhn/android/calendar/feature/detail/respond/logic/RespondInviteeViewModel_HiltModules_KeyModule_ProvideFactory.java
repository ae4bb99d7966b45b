/*
 * Supplies the key-set entry for RespondInviteeViewModel. get() boxes the boolean from
 * KeyModule.provide, which is always true, so what counts is that the entry is present, not its
 * value.
 */
package com.nhn.android.calendar.feature.detail.respond.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class RespondInviteeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RespondInviteeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RespondInviteeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is created when the JVM first initialises this class on the
   * first create() call, with no explicit locking.
   */
  private static final class InstanceHolder {
    static final RespondInviteeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RespondInviteeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
