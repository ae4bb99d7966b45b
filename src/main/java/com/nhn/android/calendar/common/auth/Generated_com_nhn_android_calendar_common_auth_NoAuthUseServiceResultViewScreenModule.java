/*
 * Singleton-component Dagger module that adds NoAuthUseServiceResultView's class to a multibound
 * map under the ScreenKey "noAuthUseServiceResult", so code with that map can look up the activity
 * class by that string.
 */
package com.nhn.android.calendar.common.auth;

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
@StabilityInferred(parameters = 1)
public final class Generated_com_nhn_android_calendar_common_auth_NoAuthUseServiceResultViewScreenModule {
  public static final int STABILITY_BITS = 0;

  @ScreenKey("noAuthUseServiceResult")
  @Provides
  @IntoMap
  @NotNull
  public final Class<? extends Activity> provideNoAuthUseServiceResultViewScreen() {
    return NoAuthUseServiceResultView.class;
  }
}
