/*
 * Hilt entry point installed in the activity component; calling injectActivity on that component
 * fills the injected fields of an ImageViewerActivity, as Hilt_ImageViewerActivity.inject() does.
 */
package com.nhn.android.calendar.feature.mobile.file.image.viewer.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ImageViewerActivity.class
)
public interface ImageViewerActivity_GeneratedInjector {
  void injectActivity(ImageViewerActivity imageViewerActivity);
}
