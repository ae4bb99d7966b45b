package com.nhn.android.calendar.feature.mobile.todo.home.logic;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel;
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoHomeGroupStateValue;
import com.nhn.android.calendar.feature.mobile.todo.home.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TodoHomeGroupStateKt {
   /**
    * Synthetic bridge that lets code outside this class call the private buildGroupList.
    */
   public static final List access$buildGroupList(List list, TodoGroupUiModel model) {
      return buildGroupList(list, model);
   }

   // Returns a read-only list with the given group placed before the others.
   private static final List<TodoGroupUiModel> buildGroupList(List<TodoGroupUiModel> list, TodoGroupUiModel model) {
      List<TodoGroupUiModel> groups = CollectionsKt.i();
      // With list [A, B] and model M, the groups end up as [M, A, B]; an empty list gives just
      // [M].
      groups.add(model);
      groups.addAll(list);
      return CollectionsKt.a(groups);
   }

   @Composable
   @NotNull
   public static final TodoHomeGroupState rememberTodoHomeGroupState(@Nullable Composer $composer, int $changed) {
      $composer.K(-161134665);
      if (ComposerKt.c0()) {
         ComposerKt.p0(-161134665, $changed, -1, "com.nhn.android.calendar.feature.mobile.todo.home.logic.rememberTodoHomeGroupState (TodoHomeGroupState.kt:15)");
      }

      Object[] inputs = new Object[0];
      Saver saver = TodoHomeGroupState.Companion.getSaver();
      $composer.K(-431090067);
      Object cached = $composer.n0();
      if (cached == Composer.a.a()) {
         cached = (Function0<TodoHomeGroupState>) () -> createDefaultState();
         $composer.e0(cached);
      }

      Function0 init = (Function0) cached;
      $composer.G();
      // The init function only calls createDefaultState. The companion Saver is what converts the
      // state to and from a saveable form.
      TodoHomeGroupState state = (TodoHomeGroupState) RememberSaveableKt.e(inputs, saver, null, init, $composer, 3072, 4);
      if (ComposerKt.c0()) {
         ComposerKt.o0();
      }

      $composer.G();
      return state;
   }

   private static final TodoHomeGroupState createDefaultState() {
      TodoGroupUiModel model = new TodoGroupUiModel(-1L, "", Integer.valueOf(R.string.todo_entire_group));
      return new TodoHomeGroupState(new TodoHomeGroupStateValue(model, model));
   }
}
