/*
 * Carries the same key name as the BindsModule key holder, here for the KeyModule entry, so both
 * maps use one key for InviteeEditViewModel.
 */
package com.nhn.android.calendar.feature.detail.invitee.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class InviteeEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static InviteeEditViewModel viewModel;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.invitee.logic.InviteeEditViewModel";
}
