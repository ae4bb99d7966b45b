/*
 * Dagger factory that returns the activity class bound by the subject screen module. Each get call
 * goes through the static provide method. That method asks the module for the class and passes it
 * through Preconditions.checkNotNullFromProvides, so a null from the module fails at lookup
 * instead of reaching the caller. The factory keeps the module it was built with and holds no
 * other state.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class Generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule_ProvideWriteSubjectActivityScreenFactory
implements Factory<Class<? extends Activity>> {
    /**
     * The module instance given at construction. Every get call delegates to it.
     */
    private final Generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule module;

    public Generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule_ProvideWriteSubjectActivityScreenFactory(Generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule) {
        this.module = generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule;
    }

    /**
     * Static creation entry point. It does the same as calling the constructor directly.
     */
    public static Generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule_ProvideWriteSubjectActivityScreenFactory create(Generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule) {
        return new Generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule_ProvideWriteSubjectActivityScreenFactory(generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule);
    }

    /**
     * Can be called without a factory instance. It throws if the module's provide method returns
     * null.
     */
    public static Class<? extends Activity> provideWriteSubjectScreen(Generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule) {
        return Preconditions.checkNotNullFromProvides(generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule.provideWriteSubjectActivityScreen());
    }

    @Override
    public Class<? extends Activity> get() {
        return Generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule_ProvideWriteSubjectActivityScreenFactory.provideWriteSubjectScreen(this.module);
    }
}
