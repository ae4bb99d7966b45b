/*
 * Hilt entry point installed in ActivityComponent. Hilt_NaverFriendsActivity casts the Activity's
 * component to this interface and calls injectActivity to fill the Activity's injected fields.
 */
package com.nhn.android.calendar.feature.mobile.naver.friends.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NaverFriendsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NaverFriendsActivity_GeneratedInjector {
  void injectActivity(NaverFriendsActivity naverFriendsActivity);
}
