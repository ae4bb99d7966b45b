/*
 * Hilt entry point installed in the activity component. The base activity's inject casts the
 * generated component to this type and calls its one method to fill the activity's fields.
 */
package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TodoCalendarDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TodoCalendarDetailActivity_GeneratedInjector {
  void injectTodoCalendarDetailActivity(TodoCalendarDetailActivity todoCalendarDetailActivity);
}
