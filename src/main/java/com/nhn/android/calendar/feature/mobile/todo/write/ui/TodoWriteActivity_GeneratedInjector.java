/*
 * Hilt entry point installed in the activity component; the generated component implements it, so
 * the cast in Hilt_TodoWriteActivity.inject() can call injectTodoWriteActivity.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TodoWriteActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TodoWriteActivity_GeneratedInjector {
  void injectTodoWriteActivity(TodoWriteActivity todoWriteActivity);
}
