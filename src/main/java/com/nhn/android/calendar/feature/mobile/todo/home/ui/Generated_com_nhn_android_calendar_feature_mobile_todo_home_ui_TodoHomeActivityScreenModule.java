package com.nhn.android.calendar.feature.mobile.todo.home.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

/**
 * Binds the "todoHome" screen key to {@link TodoHomeActivity}.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@StabilityInferred(parameters = 1)
public final class Generated_com_nhn_android_calendar_feature_mobile_todo_home_ui_TodoHomeActivityScreenModule {
    @Provides
    @IntoMap
    @ScreenKey("todoHome")
    @NotNull
    public final Class<? extends Activity> provideTodoHomeActivityScreen() {
        return TodoHomeActivity.class;
    }
}
