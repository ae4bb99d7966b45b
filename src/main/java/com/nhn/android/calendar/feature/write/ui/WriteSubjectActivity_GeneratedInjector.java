/*
 * Hilt entry point installed in the activity component; its inject method fills the
 * stickerRepository and scheduleRepository fields of WriteSubjectActivity.
 */
package com.nhn.android.calendar.feature.write.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = WriteSubjectActivity.class
)
public interface WriteSubjectActivity_GeneratedInjector {
  void inject(WriteSubjectActivity unused);
}
