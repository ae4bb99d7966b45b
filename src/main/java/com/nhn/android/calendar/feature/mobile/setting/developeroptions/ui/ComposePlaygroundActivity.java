/*
 * Activity that shows a Compose screen wrapped in CalendarTheme. onCreate turns on edge-to-edge
 * drawing, runs the base setup, then sets a composable lambda as content. That lambda renders a
 * shared content lambda inside the theme and skips its body when the composer reports that nothing
 * changed.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.designsystem.theme.ThemeKt;
import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ComposePlaygroundActivity extends BaseActivity {
   public static final int $stable = 0;

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      // Edge-to-edge is enabled before super.onCreate, so the window is configured before the base
      // activity's setup runs.
      EdgeToEdge.enable(this);
      super.onCreate(savedInstanceState);
      // The same integer key is passed here and to traceEventStart, so traces can be linked to
      // this lambda.
      ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1747991150, true, new Function2() {
         @Composable
         @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
         )
         public final void invoke(Composer $composer, int $changed) {
            // The low two bits of $changed equal 2 only when no input changed. If the composer is
            // also skipping, the group is skipped instead of recomposed.
            if (($changed & 3) == 2 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1747991150, $changed, -1, "com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.ComposePlaygroundActivity.onCreate.<anonymous> (ComposePlaygroundActivity.kt:43)");
               }

               // The activity is passed to CalendarTheme, and the content comes from a single
               // shared lambda instance.
               ThemeKt.CalendarTheme(ComposePlaygroundActivity.this, false, ComposableSingletonsComposePlaygroundActivityKt.INSTANCE.getLambda1(), $composer, 384, 1);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
         }

         // The generic invoke bridges Function2 calls: it unboxes the change flags into an int and
         // returns Unit.
         @Override
         public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
         }
      }));
   }
}
