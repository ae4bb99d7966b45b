/*
 * Entry point installed in FragmentComponent. Hilt_InviteeFragment casts its component to this
 * type and calls injectInviteeFragment to fill the fragment's injected members.
 */
package com.nhn.android.calendar.feature.detail.invitee.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InviteeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InviteeFragment_GeneratedInjector {
  void injectInviteeFragment(InviteeFragment inviteeFragment);
}
