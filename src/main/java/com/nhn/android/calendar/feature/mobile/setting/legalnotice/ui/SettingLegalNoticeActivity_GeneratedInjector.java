/*
 * Entry point in the activity component that Hilt_SettingLegalNoticeActivity.inject casts to in
 * order to inject a SettingLegalNoticeActivity's fields.
 */
package com.nhn.android.calendar.feature.mobile.setting.legalnotice.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingLegalNoticeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingLegalNoticeActivity_GeneratedInjector {
    void injectActivity(SettingLegalNoticeActivity activity);
}
