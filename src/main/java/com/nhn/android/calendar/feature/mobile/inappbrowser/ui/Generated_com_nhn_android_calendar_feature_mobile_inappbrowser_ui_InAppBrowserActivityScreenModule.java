package com.nhn.android.calendar.feature.mobile.inappbrowser.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

/**
 * Registers InAppBrowserActivity in an app-wide map from screen keys to activity classes under the
 * key "inAppBrowser", so code that holds the map can find the activity by that key.
 */
@dagger.Module
@InstallIn({SingletonComponent.class})
@StabilityInferred(
    parameters = 1
)
public final class Generated_com_nhn_android_calendar_feature_mobile_inappbrowser_ui_InAppBrowserActivityScreenModule {

  public static final int $stable = 0;

  @Provides
  @IntoMap
  @ScreenKey("inAppBrowser")
  public final @NotNull Class<? extends Activity> provideInAppBrowserActivityScreen() {
    // Returns the class itself, not an instance, so nothing is started here.
    return InAppBrowserActivity.class;
  }
}
