package com.nhn.android.calendar.feature.mobile.inappbrowser.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares the Hilt entry point that the activity component implements, through which the activity
 * base class requests injection into InAppBrowserActivity.
 */
@OriginatingElement(
    topLevelClass = InAppBrowserActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface InAppBrowserActivity_GeneratedInjector {
  void injectInAppBrowserActivity(InAppBrowserActivity inAppBrowserActivity);
}
