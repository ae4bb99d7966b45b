/*
 * Fills a SettingTimeZoneFixFragment's injected fields from two providers. The static factories
 * build an injector from Dagger or javax providers, adapting the javax ones first. injectMembers
 * asks each provider for a value at injection time, so whether values are shared is decided by the
 * providers, not by this class.
 */
package com.nhn.android.calendar.feature.mobile.setting.timezone.ui;

import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingTimeZoneFixFragment_MembersInjector implements MembersInjector<SettingTimeZoneFixFragment> {
    private final Provider<Settings> settingsProvider;
    private final Provider<RefreshEventSender> refreshEventSenderProvider;

    public SettingTimeZoneFixFragment_MembersInjector(Provider<Settings> settingsProvider, Provider<RefreshEventSender> refreshEventSenderProvider) {
        this.settingsProvider = settingsProvider;
        this.refreshEventSenderProvider = refreshEventSenderProvider;
    }

    public static MembersInjector<SettingTimeZoneFixFragment> create(Provider<Settings> settingsProvider, Provider<RefreshEventSender> refreshEventSenderProvider) {
        return new SettingTimeZoneFixFragment_MembersInjector(settingsProvider, refreshEventSenderProvider);
    }

    public static MembersInjector<SettingTimeZoneFixFragment> createFromJavaxProviders(javax.inject.Provider<Settings> settingsProvider, javax.inject.Provider<RefreshEventSender> refreshEventSenderProvider) {
        // Adapts each javax provider so both factories end in the same constructor.
        return new SettingTimeZoneFixFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(refreshEventSenderProvider));
    }

    @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.timezone.ui.SettingTimeZoneFixFragment.refreshEventSender")
    public static void injectRefreshEventSender(SettingTimeZoneFixFragment settingTimeZoneFixFragment, RefreshEventSender refreshEventSender) {
        // Assigns the field directly, so the field must stay non-private and non-final for this to
        // compile.
        settingTimeZoneFixFragment.refreshEventSender = refreshEventSender;
    }

    @Override
    public void injectMembers(SettingTimeZoneFixFragment settingTimeZoneFixFragment) {
        // Settings is set through the base fragment's injector before the refresh sender; each
        // call invokes get() on both providers again.
        BaseFragment_MembersInjector.injectSettings(settingTimeZoneFixFragment, this.settingsProvider.get());
        injectRefreshEventSender(settingTimeZoneFixFragment, this.refreshEventSenderProvider.get());
    }
}
