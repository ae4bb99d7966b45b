/*
 * Dagger factory for the "authFailResult" map entry. get delegates to the static provideScreen,
 * which calls the module method and passes the result through checkNotNullFromProvides. The empty
 * scope metadata means nothing is cached: each get asks the module again, and the module returns
 * the same class constant every time.
 */
package com.nhn.android.calendar.common.auth;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_common_auth_AuthFailResultViewScreenModule_ProvideAuthFailResultViewScreenFactory implements Factory<Class<? extends Activity>> {
  private final Generated_com_nhn_android_calendar_common_auth_AuthFailResultViewScreenModule module;

  public Generated_com_nhn_android_calendar_common_auth_AuthFailResultViewScreenModule_ProvideAuthFailResultViewScreenFactory(Generated_com_nhn_android_calendar_common_auth_AuthFailResultViewScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    return provideScreen(module);
  }

  public static Generated_com_nhn_android_calendar_common_auth_AuthFailResultViewScreenModule_ProvideAuthFailResultViewScreenFactory create(
      Generated_com_nhn_android_calendar_common_auth_AuthFailResultViewScreenModule module) {
    return new Generated_com_nhn_android_calendar_common_auth_AuthFailResultViewScreenModule_ProvideAuthFailResultViewScreenFactory(module);
  }

  public static Class<? extends Activity> provideScreen(
      Generated_com_nhn_android_calendar_common_auth_AuthFailResultViewScreenModule instance) {
    // checkNotNullFromProvides throws at injection time if the @Provides method returns null. This
    // keeps a null out of the screen map.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthFailResultViewScreen());
  }
}
