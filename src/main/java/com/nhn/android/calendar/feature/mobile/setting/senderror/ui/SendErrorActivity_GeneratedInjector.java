/*
 * Declares the injection entry point for SendErrorActivity in the activity component;
 * Hilt_SendErrorActivity casts its component to this interface and calls injectActivity with
 * itself.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = SendErrorActivity.class)
@InstallIn({ActivityComponent.class})
public interface SendErrorActivity_GeneratedInjector {
    void injectActivity(SendErrorActivity sendErrorActivity);
}
