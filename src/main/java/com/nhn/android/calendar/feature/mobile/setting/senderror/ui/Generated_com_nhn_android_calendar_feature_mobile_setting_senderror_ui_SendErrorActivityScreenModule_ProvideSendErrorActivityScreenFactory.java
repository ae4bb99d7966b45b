/*
 * Supplies the Activity class for the "sendError" screen to Dagger. get() calls the static
 * provideSendErrorActivityScreen with the stored module, and that method calls the module's
 * provider and checks the result. The module is fixed at construction and nothing is cached, so
 * each get runs the module's method again.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule_ProvideSendErrorActivityScreenFactory implements Factory<Class<? extends Activity>> {
    private final Generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule module;

    public Generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule_ProvideSendErrorActivityScreenFactory(Generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule) {
        this.module = generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule;
    }

    /**
     * Static factory that does the same as the constructor; it takes the module the factory will
     * call.
     */
    public static Generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule_ProvideSendErrorActivityScreenFactory create(Generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule) {
        return new Generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule_ProvideSendErrorActivityScreenFactory(generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule);
    }

    public static Class<? extends Activity> provideSendErrorActivityScreen(Generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule) {
        // checkNotNullFromProvides makes a null from the module fail at once instead of passing
        // null on; here the module always returns SendErrorActivity.class.
        return Preconditions.checkNotNullFromProvides(generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule.provideSendErrorActivityScreen());
    }

    @Override
    public Class<? extends Activity> get() {
        return provideSendErrorActivityScreen(this.module);
    }
}
