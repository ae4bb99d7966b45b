/*
 * Hilt entry point installed in the activity component; Hilt_FileUploadActivity casts its
 * component to this interface and calls injectFileUploadActivity to fill the activity's injected
 * members.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FileUploadActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface FileUploadActivity_GeneratedInjector {
    void injectFileUploadActivity(FileUploadActivity fileUploadActivity);
}
