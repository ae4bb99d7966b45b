/*
 * Supplies the TimetableActivity class through Dagger's Factory interface by calling the module's
 * provider method each time get runs. create and the constructor only store the module;
 * proxyProvideTimetableActivityScreen makes the call and checks the result, so get and direct
 * static callers share one path.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimetableActivityScreenModule_ProvideTimetableActivityScreenFactory implements Factory<Class<? extends Activity>> {
    /**
     * Module whose provider method runs on every get; it is fixed at construction.
     */
    private final Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimetableActivityScreenModule module;

    public Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimetableActivityScreenModule_ProvideTimetableActivityScreenFactory(Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimetableActivityScreenModule module) {
        this.module = module;
    }

    public static Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimetableActivityScreenModule_ProvideTimetableActivityScreenFactory create(Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimetableActivityScreenModule module) {
        return new Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimetableActivityScreenModule_ProvideTimetableActivityScreenFactory(module);
    }

    public static Class<? extends Activity> proxyProvideTimetableActivityScreen(Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimetableActivityScreenModule module) {
        // checkNotNullFromProvides throws a NullPointerException if the provider returns null, so
        // get never yields null.
        return Preconditions.checkNotNullFromProvides(module.provideTimetableActivityScreen());
    }

    @Override
    public Class<? extends Activity> get() {
        return proxyProvideTimetableActivityScreen(this.module);
    }
}
