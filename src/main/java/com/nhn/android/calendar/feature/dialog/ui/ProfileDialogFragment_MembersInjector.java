/*
 * Fills ProfileDialogFragment's injected settings field. injectMembers pulls a value from the
 * provider on each call and assigns it through the static injectSettings, which can also be called
 * on its own. Instances are built from either a Dagger provider or a javax.inject provider, and
 * the latter is adapted first.
 */
package com.nhn.android.calendar.feature.dialog.ui;

import com.nhn.android.calendar.legacy.database.bo.Settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfileDialogFragment_MembersInjector implements MembersInjector<ProfileDialogFragment> {
  private final Provider<Settings> settingsProvider;

  public ProfileDialogFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<ProfileDialogFragment> create(Provider<Settings> settingsProvider) {
    return new ProfileDialogFragment_MembersInjector(settingsProvider);
  }

  public static MembersInjector<ProfileDialogFragment> createFromJavaxProvider(
      javax.inject.Provider<Settings> settingsProvider) {
    // Adapts the javax provider to Dagger's Provider so that both factories share one constructor.
    return new ProfileDialogFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider));
  }

  @Override
  public void injectMembers(ProfileDialogFragment instance) {
    // Calls settingsProvider.get on every injection, so whether instances share one Settings
    // depends on the provider's scope.
    injectSettings(instance, settingsProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.dialog.ui.ProfileDialogFragment.settings")
  public static void injectSettings(ProfileDialogFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
