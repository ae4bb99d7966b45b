/*
 * Dagger module in the singleton component that maps the screen key diaryHome to the
 * DiaryHomeActivity class, so code reading the ScreenKey map can find the activity by that string.
 */
package com.nhn.android.calendar.feature.diary.home.common.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@StabilityInferred(parameters = 1)
@InstallIn({SingletonComponent.class})
public final class Generated_com_nhn_android_calendar_feature_diary_home_common_ui_DiaryHomeActivityScreenModule {
    public static final int stable = 0;

    // Because the binding uses @IntoMap, a second binding under the same diaryHome key would make
    // Dagger reject the graph.
    @ScreenKey("diaryHome")
    @Provides
    @IntoMap
    @NotNull
    public final Class<? extends Activity> provideDiaryHomeActivityClass() {
        return DiaryHomeActivity.class;
    }
}
