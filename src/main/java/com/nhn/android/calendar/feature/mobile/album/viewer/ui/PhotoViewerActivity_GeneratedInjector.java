/*
 * Entry point installed in the activity component; its injectActivity fills the fields of an
 * already-created photo viewer activity.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
   topLevelClass = PhotoViewerActivity.class
)
@GeneratedEntryPoint
public interface PhotoViewerActivity_GeneratedInjector {
   void injectActivity(PhotoViewerActivity photoViewerActivity);
}
