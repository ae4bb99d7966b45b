/*
 * Entry point installed in the activity component. Hilt_ImagePickerActivity casts the generated
 * component to this interface and calls its single method to inject the activity.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ImagePickerActivity.class)
@GeneratedEntryPoint
public interface ImagePickerActivity_GeneratedInjector {
    void injectImagePickerActivity(ImagePickerActivity imagePickerActivity);
}
