/*
 * Dagger member injector for SettingMainFragment. It fills three fields in a fixed order: the
 * Settings field inherited from BaseFragment, then refreshEventSender, then synchronizer. Each
 * value is taken from its provider at the moment of injection.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui;

import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.ui.base.BaseFragment_MembersInjector;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingMainFragment_MembersInjector implements MembersInjector<SettingMainFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<RefreshEventSender> refreshEventSenderProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  /**
   * Keeps providers rather than values, so each injectMembers call asks all three again.
   */
  public SettingMainFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<RefreshEventSender> refreshEventSenderProvider,
      Provider<Synchronizer> synchronizerProvider) {
    this.settingsProvider = settingsProvider;
    this.refreshEventSenderProvider = refreshEventSenderProvider;
    this.synchronizerProvider = synchronizerProvider;
  }

  public static MembersInjector<SettingMainFragment> create(Provider<Settings> settingsProvider,
      Provider<RefreshEventSender> refreshEventSenderProvider,
      Provider<Synchronizer> synchronizerProvider) {
    return new SettingMainFragment_MembersInjector(settingsProvider, refreshEventSenderProvider, synchronizerProvider);
  }

  /**
   * Same as create, but takes javax.inject providers and wraps each one as a Dagger provider
   * first.
   */
  public static MembersInjector<SettingMainFragment> createFromJavaxProviders(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<RefreshEventSender> refreshEventSenderProvider,
      javax.inject.Provider<Synchronizer> synchronizerProvider) {
    return new SettingMainFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(refreshEventSenderProvider), Providers.asDaggerProvider(synchronizerProvider));
  }

  /**
   * Sets the base-class Settings field first, then the two subclass fields. If a provider throws,
   * every field after it stays unset.
   */
  @Override
  public void injectMembers(SettingMainFragment instance) {
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectRefreshEventSender(instance, refreshEventSenderProvider.get());
    injectSynchronizer(instance, synchronizerProvider.get());
  }

  /**
   * Writes the field directly, so refreshEventSender must stay non-private in SettingMainFragment.
   * The annotation names that field for Dagger.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingMainFragment.refreshEventSender")
  public static void injectRefreshEventSender(SettingMainFragment instance,
      RefreshEventSender refreshEventSender) {
    instance.refreshEventSender = refreshEventSender;
  }

  /**
   * Writes the field directly, so synchronizer must stay non-private in SettingMainFragment. The
   * annotation names that field for Dagger.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingMainFragment.synchronizer")
  public static void injectSynchronizer(SettingMainFragment instance, Synchronizer synchronizer) {
    instance.synchronizer = synchronizer;
  }
}
