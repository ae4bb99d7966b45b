/*
 * Entry point installed in the activity component. Its inject method sets PhotoAlbumActivity's
 * injected fields, and Hilt_PhotoAlbumActivity casts its component to this type to call it.
 */
package com.nhn.android.calendar.feature.mobile.album.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoAlbumActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PhotoAlbumActivity_GeneratedInjector {
  void inject(PhotoAlbumActivity photoAlbumActivity);
}
