/*
 * Dagger members injector for the activity. It holds providers for Synchronizer and Settings, and
 * when injectMembers runs, it takes one instance from each and assigns them: Synchronizer through
 * the base activity's injector and Settings directly into the public settings field.
 */
package com.nhn.android.calendar.feature.invitation.ui;

import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.ui.base.BaseActivity_MembersInjector;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InvitationListActivity_MembersInjector implements MembersInjector<InvitationListActivity> {
  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<Settings> settingsProvider;

  public InvitationListActivity_MembersInjector(Provider<Synchronizer> synchronizerProvider,
      Provider<Settings> settingsProvider) {
    this.synchronizerProvider = synchronizerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<InvitationListActivity> create(
      Provider<Synchronizer> synchronizerProvider, Provider<Settings> settingsProvider) {
    return new InvitationListActivity_MembersInjector(synchronizerProvider, settingsProvider);
  }

  /**
   * Wraps javax.inject providers as Dagger providers, so both factory methods build the same kind
   * of injector.
   */
  public static MembersInjector<InvitationListActivity> createFromJavaxProviders(
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<Settings> settingsProvider) {
    return new InvitationListActivity_MembersInjector(Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(settingsProvider));
  }

  @Override
  public void injectMembers(InvitationListActivity instance) {
    // The base-class field is injected first, then the activity's own field. Each call asks its
    // provider again, so the binding's scope decides whether instances are shared.
    BaseActivity_MembersInjector.injectSynchronizer(instance, synchronizerProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.invitation.ui.InvitationListActivity.settings")
  public static void injectSettings(InvitationListActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
