/*
 * Dagger members injector for SettingImportEventFragment. It keeps providers for Settings and
 * Synchronizer and, in injectMembers, takes one value from each and writes it into the fragment.
 * The Settings field belongs to the base fragment and is set through BaseFragment_MembersInjector,
 * while the synchronizer field is set by the static helper at the end.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui;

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
public final class SettingImportEventFragment_MembersInjector implements MembersInjector<SettingImportEventFragment> {
    private final Provider<Settings> settingsProvider;
    private final Provider<Synchronizer> synchronizerProvider;

    public SettingImportEventFragment_MembersInjector(Provider<Settings> settingsProvider, Provider<Synchronizer> synchronizerProvider) {
        this.settingsProvider = settingsProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    @Override
    public void injectMembers(SettingImportEventFragment instance) {
        // The inherited field is filled before this class's own field, following Dagger's
        // superclass-first order for member injection.
        BaseFragment_MembersInjector.injectSettings(instance, this.settingsProvider.get());
        injectSynchronizer(instance, this.synchronizerProvider.get());
    }

    public static MembersInjector<SettingImportEventFragment> create(Provider<Settings> settingsProvider, Provider<Synchronizer> synchronizerProvider) {
        return new SettingImportEventFragment_MembersInjector(settingsProvider, synchronizerProvider);
    }

    /**
     * Adapts javax.inject providers to Dagger's Provider type so the one constructor serves both
     * kinds.
     */
    public static MembersInjector<SettingImportEventFragment> createFromJavax(javax.inject.Provider<Settings> settingsProvider, javax.inject.Provider<Synchronizer> synchronizerProvider) {
        return new SettingImportEventFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(synchronizerProvider));
    }

    @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.account.ui.SettingImportEventFragment.synchronizer")
    public static void injectSynchronizer(SettingImportEventFragment instance, Synchronizer synchronizer) {
        instance.synchronizer = synchronizer;
    }
}
