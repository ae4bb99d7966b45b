/*
 * A Dagger factory that supplies the screen module's Activity class. The constructor and create
 * only store the module. get calls provideInstance with that module, which calls
 * provideHabitCalendarDetailActivityScreen and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null result fails right away. Nothing is cached, so
 * each get calls the module's provide method again.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule_ProvideHabitCalendarDetailActivityScreenFactory implements Factory<Class<? extends Activity>> {
    /**
     * The module whose provide method runs on every get; it is set once in the constructor and
     * never reassigned.
     */
    private final Generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule module;

    public Generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule_ProvideHabitCalendarDetailActivityScreenFactory(Generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule) {
        this.module = generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule;
    }

    /**
     * A static entry point that works like the constructor; each call builds a new factory around
     * the given module.
     */
    public static Generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule_ProvideHabitCalendarDetailActivityScreenFactory create(Generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule) {
        return new Generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule_ProvideHabitCalendarDetailActivityScreenFactory(generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule);
    }

    public static Class<? extends Activity> provideInstance(Generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule) {
        // checkNotNullFromProvides throws a NullPointerException when the provide method returns
        // null, and otherwise returns the value unchanged.
        return Preconditions.checkNotNullFromProvides(generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule.provideHabitCalendarDetailActivityScreen());
    }

    @Override // javax.inject.Provider
    public Class<? extends Activity> get() {
        // Goes through the static provideInstance, so get and direct static callers share one null
        // check.
        return provideInstance(this.module);
    }
}
