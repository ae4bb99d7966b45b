/*
 * Dagger factory that hands out the Activity class registered by the screen module. get() passes
 * the stored module to provideScreen, which calls the module's provider method and checks the
 * result for null before returning it.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Generated_com_nhn_android_calendar_feature_mobile_setting_account_ui_ExternalAccountAuthFailActivityScreenModule_ProvideExternalAccountAuthFailActivityScreenFactory implements Factory<Class<? extends Activity>> {
    /**
     * Module instance supplied at construction; every get() goes through it.
     */
    private final Generated_com_nhn_android_calendar_feature_mobile_setting_account_ui_ExternalAccountAuthFailActivityScreenModule module;

    public Generated_com_nhn_android_calendar_feature_mobile_setting_account_ui_ExternalAccountAuthFailActivityScreenModule_ProvideExternalAccountAuthFailActivityScreenFactory(Generated_com_nhn_android_calendar_feature_mobile_setting_account_ui_ExternalAccountAuthFailActivityScreenModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public Class<? extends Activity> get() {
        // Nothing is cached here, so each call invokes the module method again; that method
        // returns the same class literal every time.
        return provideScreen(this.module);
    }

    /**
     * Static creation point, equivalent to calling the constructor with the same module.
     */
    public static Generated_com_nhn_android_calendar_feature_mobile_setting_account_ui_ExternalAccountAuthFailActivityScreenModule_ProvideExternalAccountAuthFailActivityScreenFactory create(Generated_com_nhn_android_calendar_feature_mobile_setting_account_ui_ExternalAccountAuthFailActivityScreenModule module) {
        return new Generated_com_nhn_android_calendar_feature_mobile_setting_account_ui_ExternalAccountAuthFailActivityScreenModule_ProvideExternalAccountAuthFailActivityScreenFactory(module);
    }

    public static Class<? extends Activity> provideScreen(Generated_com_nhn_android_calendar_feature_mobile_setting_account_ui_ExternalAccountAuthFailActivityScreenModule instance) {
        // checkNotNullFromProvides throws if the @Provides method returned null; the module method
        // shown returns a class literal, so this check passes.
        return Preconditions.checkNotNullFromProvides(instance.provideExternalAccountAuthFailActivityScreen());
    }
}
