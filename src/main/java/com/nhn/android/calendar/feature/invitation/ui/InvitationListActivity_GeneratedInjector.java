/*
 * Hilt entry point installed in the activity component. Hilt calls injectInvitationListActivity to
 * fill the activity's injected fields, such as settings.
 */
package com.nhn.android.calendar.feature.invitation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InvitationListActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface InvitationListActivity_GeneratedInjector {
  void injectInvitationListActivity(InvitationListActivity _unused);
}
