package com.nhn.android.calendar.feature.mobile.todo.home.ui;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeDueDateFilterGroupState;
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeDueDateStateKt;
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeGroupState;
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeGroupStateKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TodoHomeScreenStatesKt {
/**
 * 투두홈 화면 상태 묶음 생성
 * @param snackbarHostState snackbarHostState
 * @param dueDateFilterGroupState dueDateFilterGroupState
 * @param screenGroupState screenGroupState
 * @return 투두홈 화면 상태 묶음 생성
 */
@Composable
@NotNull
public static final TodoHomeScreenStates rememberTodoHomeScreenStates(@Nullable SnackbarHostState snackbarHostState, @Nullable TodoHomeDueDateFilterGroupState dueDateFilterGroupState, @Nullable TodoHomeGroupState screenGroupState, @Nullable Composer $composer, int $changed, int $default) {
  $composer.K(188223979);
  // For example, $default = 5 (binary 101) replaces the snackbar and group states but keeps the
  // caller's dueDateFilterGroupState.
  if (($default & 1) != 0) {
    $composer.K(-313711127);
    Object value$iv = $composer.n0();
    // A new SnackbarHostState is created only when n0 returns Composer.Companion.getEmpty();
    // otherwise the returned object is used as is.
    if (value$iv == Composer.Companion.getEmpty()) {
      value$iv = new SnackbarHostState();
      $composer.e0(value$iv);
    }
    snackbarHostState = (SnackbarHostState) value$iv;
    $composer.G();
  }
  if (($default & 2) != 0) {
    dueDateFilterGroupState = TodoHomeDueDateStateKt.rememberTodoHomeDueDateState(null, $composer, 0, 1);
  }
  if (($default & 4) != 0) {
    screenGroupState = TodoHomeGroupStateKt.rememberTodoHomeGroupState($composer, 0);
  }
  if (ComposerKt.c0()) {
    ComposerKt.traceEventStart(188223979, $changed, -1, "com.nhn.android.calendar.feature.mobile.todo.home.ui.rememberTodoHomeScreenStates (TodoHomeScreenStates.kt:23)");
  }
  $composer.K(-313705211);
  // Each argument owns a 3-bit slot in $changed (masks 14, 112 and 896). For example, $changed = 4
  // gives (4 & 6) == 4, which marks the snackbar state changed without calling J. With $changed =
  // 0, ((0 & 14) ^ 6) is 6, which is above 4, so J decides.
  boolean invalid$iv$iv = (((($changed & 14) ^ 6) > 4 && $composer.J(snackbarHostState)) || ($changed & 6) == 4) | (((($changed & 112) ^ 48) > 32 && $composer.J(dueDateFilterGroupState)) || ($changed & 48) == 32) | (((($changed & 896) ^ 384) > 256 && $composer.J(screenGroupState)) || ($changed & 384) == 256);
  Object it$iv$iv = $composer.n0();
  if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
    Object value$iv$iv = new TodoHomeScreenStates(snackbarHostState, dueDateFilterGroupState, screenGroupState);
    $composer.e0(value$iv$iv);
    it$iv$iv = value$iv$iv;
  }
  TodoHomeScreenStates todoHomeScreenStates = (TodoHomeScreenStates) it$iv$iv;
  $composer.G();
  if (ComposerKt.c0()) {
    ComposerKt.o0();
  }
  $composer.G();
  return todoHomeScreenStates;
}
}
