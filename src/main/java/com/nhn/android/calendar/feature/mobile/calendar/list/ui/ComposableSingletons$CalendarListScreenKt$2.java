/*
 * Composable body that draws calendarListScreenContent with the same three dummy calendar lists as
 * the first lambda. The Object overload of invoke unboxes its arguments and forwards them to the
 * typed body, and the static block creates the single INSTANCE wrapped by the ComposableSingletons
 * holder.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.nhn.android.calendar.feature.mobile.calendar.list.ui.component.dummy.CalendarListDummyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$CalendarListScreenKt$2 implements Function2 {
   public static final ComposableSingletons$CalendarListScreenKt$2 INSTANCE;

   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   @Composable
   public final void invoke(Composer composer, int changed) {
      // Same gate as the first lambda: for changed = 5, 5 & 3 = 1, so the body runs; for changed =
      // 2, it runs only when composer.m() returns false, and otherwise composer.B() runs.
      if ((changed & 3) != 2 || !composer.m()) {
         if (ComposerKt.c0()) {
            // Trace events are recorded only when ComposerKt.c0() returns true. The key 1724787825
            // matches the one the holder uses for lambda2.
            ComposerKt.traceEventStart(1724787825, changed, -1, "com.nhn.android.calendar.feature.mobile.calendar.list.ui.ComposableSingletons$CalendarListScreenKt.lambda-2.<anonymous> (CalendarListScreen.kt:186)");
         }

         // Identical to the first lambda's call except that the boolean after the two nulls is
         // true.
         CalendarListScreenKt.calendarListScreenContent(SizeKt.f(Modifier.Companion, 0.0F, 1, null), CalendarListDummyKt.getDummyCalendars(), CalendarListDummyKt.getDummyGoogleCalendars(), CalendarListDummyKt.getDummySubscribedCalendars(), 0, 0, 0, null, null, true, false, null, null, null, null, null, null, composer, 805306374, 0, 130544);
         if (ComposerKt.c0()) {
            ComposerKt.o0();
         }
      } else {
         composer.B();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // The boxed changed value is unboxed with intValue before the typed body runs; the result is
      // always Unit.INSTANCE.
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   static {
      ComposableSingletons$CalendarListScreenKt$2 instance = new ComposableSingletons$CalendarListScreenKt$2();
      INSTANCE = instance;
   }
}
