package com.nhn.android.calendar.feature.mobile.todo.home.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * <p>Generated class for installing the entry points defined in {@link TodoHomeActivity}.</p>
 */
@OriginatingElement(
    topLevelClass = TodoHomeActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface TodoHomeActivity_GeneratedInjector {
  /**
   * Injects {@link TodoHomeActivity}.
   * @param activity The activity
   */
  void injectTodoHomeActivity(TodoHomeActivity activity);
}
