/*
 * Registers QuickStickerActivity in a singleton-scoped map of Activity classes keyed by screen
 * name, so code that holds that map can look up the class for the "quickSticker" key.
 */
package com.nhn.android.calendar.feature.mobile.sticker.ui.quicksticker;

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
@InstallIn(SingletonComponent.class)
public final class Generated_com_nhn_android_calendar_feature_mobile_sticker_ui_quicksticker_QuickStickerActivityScreenModule {
    public static final int $stable = 0;

    /**
     * Adds one map entry; the key string must be unique among all entries in this map, or Dagger
     * rejects the duplicate binding.
     */
    @Provides
    @IntoMap
    @ScreenKey("quickSticker")
    @NotNull
    public final Class<? extends Activity> provideQuickStickerActivityScreen() {
        return QuickStickerActivity.class;
    }
}
