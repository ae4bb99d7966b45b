/*
 * Supplies the TimeTableSenderActivity class through Dagger's Factory interface by calling the
 * module's provider method each time get runs. create and the constructor only store the module;
 * proxyProvideTimeTableSenderActivityScreen makes the call and checks the result, so get and
 * direct static callers share one path.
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
public final class Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimeTableSenderActivityScreenModule_ProvideTimeTableSenderActivityScreenFactory implements Factory<Class<? extends Activity>> {
    /**
     * Module whose provider method runs on every get; it is fixed at construction.
     */
    private final Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimeTableSenderActivityScreenModule module;

    public Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimeTableSenderActivityScreenModule_ProvideTimeTableSenderActivityScreenFactory(Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimeTableSenderActivityScreenModule module) {
        this.module = module;
    }

    public static Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimeTableSenderActivityScreenModule_ProvideTimeTableSenderActivityScreenFactory create(Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimeTableSenderActivityScreenModule module) {
        return new Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimeTableSenderActivityScreenModule_ProvideTimeTableSenderActivityScreenFactory(module);
    }

    public static Class<? extends Activity> proxyProvideTimeTableSenderActivityScreen(Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimeTableSenderActivityScreenModule module) {
        // checkNotNullFromProvides throws a NullPointerException if the provider returns null, so
        // get never yields null.
        return Preconditions.checkNotNullFromProvides(module.provideTimeTableSenderActivityScreen());
    }

    @Override
    public Class<? extends Activity> get() {
        return proxyProvideTimeTableSenderActivityScreen(this.module);
    }
}
