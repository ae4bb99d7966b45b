/*
 * Composable body that draws calendarListScreenContent with the dummy calendars, dummy Google
 * calendars and dummy subscribed calendars from CalendarListDummyKt. invoke(Composer, int) does
 * the work. The Object overload unboxes its arguments and forwards them, which lets the class
 * serve as a Function2. The static block creates the single INSTANCE that the ComposableSingletons
 * holder wraps.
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

final class ComposableSingletons$CalendarListScreenKt$1 implements Function2 {
   public static final ComposableSingletons$CalendarListScreenKt$1 INSTANCE;

   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   @Composable
   public final void invoke(Composer composer, int changed) {
      // The body runs when the low two bits of changed are not 2, or when composer.m() returns
      // false; otherwise composer.B() runs instead. For example, changed = 1 gives 1 & 3 = 1, so
      // the body runs; changed = 6 gives 6 & 3 = 2, so it runs only if composer.m() is false.
      if ((changed & 3) != 2 || !composer.m()) {
         if (ComposerKt.c0()) {
            // Trace events are recorded only when ComposerKt.c0() returns true. The key 1130079636
            // matches the one the holder passes to composableLambdaInstance for lambda1.
            ComposerKt.traceEventStart(1130079636, changed, -1, "com.nhn.android.calendar.feature.mobile.calendar.list.ui.ComposableSingletons$CalendarListScreenKt.lambda-1.<anonymous> (CalendarListScreen.kt:171)");
         }

         // Differs from the second lambda only in the boolean after the two nulls, which is false
         // here.
         CalendarListScreenKt.calendarListScreenContent(SizeKt.f(Modifier.Companion, 0.0F, 1, null), CalendarListDummyKt.getDummyCalendars(), CalendarListDummyKt.getDummyGoogleCalendars(), CalendarListDummyKt.getDummySubscribedCalendars(), 0, 0, 0, null, null, false, false, null, null, null, null, null, null, composer, 805306374, 0, 130544);
         if (ComposerKt.c0()) {
            ComposerKt.o0();
         }
      } else {
         composer.B();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Bridges the untyped Function2 call to the typed body: changed arrives boxed as a Number
      // and is unboxed with intValue.
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   static {
      ComposableSingletons$CalendarListScreenKt$1 instance = new ComposableSingletons$CalendarListScreenKt$1();
      INSTANCE = instance;
   }
}
