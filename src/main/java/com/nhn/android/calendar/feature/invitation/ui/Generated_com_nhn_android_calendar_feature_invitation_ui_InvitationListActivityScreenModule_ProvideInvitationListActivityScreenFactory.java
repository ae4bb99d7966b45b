/*
 * Supplies the invitation screen's Activity class to Dagger by delegating to the module's provider
 * method. Both get() and outside static callers go through
 * proxyProvideInvitationListActivityScreen. That method calls the module and rejects a null
 * result, so every path yields the same checked value. create() is only a static wrapper around
 * the constructor.
 */
package com.nhn.android.calendar.feature.invitation.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Generated_com_nhn_android_calendar_feature_invitation_ui_InvitationListActivityScreenModule_ProvideInvitationListActivityScreenFactory implements Factory<Class<? extends Activity>> {
  /**
   * Module whose provider method is called again on every get(). The factory caches no result, but
   * the provider always returns the same class literal.
   */
  private final Generated_com_nhn_android_calendar_feature_invitation_ui_InvitationListActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_invitation_ui_InvitationListActivityScreenModule_ProvideInvitationListActivityScreenFactory(
      Generated_com_nhn_android_calendar_feature_invitation_ui_InvitationListActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    return proxyProvideInvitationListActivityScreen(module);
  }

  public static Generated_com_nhn_android_calendar_feature_invitation_ui_InvitationListActivityScreenModule_ProvideInvitationListActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_invitation_ui_InvitationListActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_invitation_ui_InvitationListActivityScreenModule_ProvideInvitationListActivityScreenFactory(module);
  }

  public static Class<? extends Activity> proxyProvideInvitationListActivityScreen(
      Generated_com_nhn_android_calendar_feature_invitation_ui_InvitationListActivityScreenModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the provider returns null, so
    // null never reaches the map binding.
    return Preconditions.checkNotNullFromProvides(instance.provideInvitationListActivityScreen());
  }
}
