/*
 * Dagger module installed in Hilt's SingletonComponent that adds DiaryHomeActivity's class to a
 * multibound map of Activity classes. The entry sits under the ScreenKey "diaryHome", so code that
 * injects that map can find this screen by its key.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
@StabilityInferred(
    parameters = 1
)
public final class Generated_com_nhn_android_calendar_feature_mobile_diary_home_common_ui_DiaryHomeActivityScreenModule {

    public static final int moduleVersion = 0;

    // A second binding with the same "diaryHome" key in that map would make Dagger report a
    // duplicate key at build time.
    @Provides
    @IntoMap
    @ScreenKey("diaryHome")
    @NotNull
    public final Class<? extends Activity> provideDiaryHomeActivityScreen() {
        return DiaryHomeActivity.class;
    }
}
