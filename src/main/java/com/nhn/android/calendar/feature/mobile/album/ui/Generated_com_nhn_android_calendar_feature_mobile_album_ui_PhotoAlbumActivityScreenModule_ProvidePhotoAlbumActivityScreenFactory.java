/*
 * Wraps the screen module as a Dagger Factory. get() delegates to proxyProvide, which calls the
 * module's provider method and checks that the returned class is not null. create builds a factory
 * around a given module instance, and the factory keeps that instance for every later get() call.
 */
package com.nhn.android.calendar.feature.mobile.album.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_album_ui_PhotoAlbumActivityScreenModule_ProvidePhotoAlbumActivityScreenFactory implements Factory<Class<? extends Activity>> {
  private final Generated_com_nhn_android_calendar_feature_mobile_album_ui_PhotoAlbumActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_mobile_album_ui_PhotoAlbumActivityScreenModule_ProvidePhotoAlbumActivityScreenFactory(
      Generated_com_nhn_android_calendar_feature_mobile_album_ui_PhotoAlbumActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    // Each call invokes the module method again; this class caches nothing.
    return proxyProvide(module);
  }

  public static Generated_com_nhn_android_calendar_feature_mobile_album_ui_PhotoAlbumActivityScreenModule_ProvidePhotoAlbumActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_album_ui_PhotoAlbumActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_album_ui_PhotoAlbumActivityScreenModule_ProvidePhotoAlbumActivityScreenFactory(module);
  }

  public static Class<? extends Activity> proxyProvide(
      Generated_com_nhn_android_calendar_feature_mobile_album_ui_PhotoAlbumActivityScreenModule instance) {
    // checkNotNullFromProvides throws if the provider method returns null, so a null class never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePhotoAlbumActivityScreen());
  }
}
