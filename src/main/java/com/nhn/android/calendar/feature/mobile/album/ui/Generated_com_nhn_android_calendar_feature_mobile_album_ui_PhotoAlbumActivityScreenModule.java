/*
 * Registers PhotoAlbumActivity in an application-wide Dagger map under the screen key
 * "photoAlbum", so code that looks screens up by key gets this activity class to start.
 */
package com.nhn.android.calendar.feature.mobile.album.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module(
    includes = {
    }
)
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public final class Generated_com_nhn_android_calendar_feature_mobile_album_ui_PhotoAlbumActivityScreenModule {
    public static final int stabilityParameter = 0;

    // The key string must be unique among all contributions to this map, because Dagger rejects
    // duplicate map keys.
    @ScreenKey(
        value = "photoAlbum"
    )
    @Provides
    @IntoMap
    @NotNull
    public final Class<? extends Activity> providePhotoAlbumActivityScreen() {
        return PhotoAlbumActivity.class;
    }
}
