/*
 * Dagger factory for the diaryHome screen-map entry. get passes the held module to the static
 * provideDiaryHomeActivityScreen, which calls provideDiaryHomeActivityClass and checks the result
 * for null. The static create and provide methods let the component either build a factory or call
 * the provider directly with a module it already holds.
 */
package com.nhn.android.calendar.feature.diary.home.common.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule_ProvideDiaryHomeActivityScreenFactory implements Factory<Class<? extends Activity>> {
    /**
     * Module instance supplied at construction and reused by every get call.
     */
    private final Generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule module;

    public Generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule_ProvideDiaryHomeActivityScreenFactory(Generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule) {
        this.module = generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule;
    }

    public static Generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule_ProvideDiaryHomeActivityScreenFactory create(Generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule) {
        return new Generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule_ProvideDiaryHomeActivityScreenFactory(generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null. As
     * written the module returns DiaryHomeActivity.class, so the value passes through unchanged.
     */
    public static Class<? extends Activity> provideDiaryHomeActivityScreen(Generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule) {
        return Preconditions.checkNotNullFromProvides(generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule.provideDiaryHomeActivityClass());
    }

    @Override // javax.inject.Provider
    public Class<? extends Activity> get() {
        return provideDiaryHomeActivityScreen(this.module);
    }
}
