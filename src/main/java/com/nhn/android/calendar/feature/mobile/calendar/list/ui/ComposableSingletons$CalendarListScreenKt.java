/*
 * Holds two composable lambdas as static fields so callers share the same instances. Each field
 * wraps the matching singleton body under a fixed key, and the getters return those fields.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$CalendarListScreenKt {
   @NotNull
   public static final ComposableSingletons$CalendarListScreenKt INSTANCE = new ComposableSingletons$CalendarListScreenKt();
   @NotNull
   public static Function2<Composer, Integer, Unit> lambda1;
   @NotNull
   public static Function2<Composer, Integer, Unit> lambda2;

   @NotNull
   public final Function2<Composer, Integer, Unit> getLambda1() {
      return lambda1;
   }

   @NotNull
   public final Function2<Composer, Integer, Unit> getLambda2() {
      return lambda2;
   }

   static {
      // Each key passed to composableLambdaInstance equals the key the wrapped body uses for
      // tracing. Changing one without the other would make them disagree.
      lambda1 = (Function2)ComposableLambdaKt.composableLambdaInstance(1130079636, false, ComposableSingletons$CalendarListScreenKt$1.INSTANCE);
      lambda2 = (Function2)ComposableLambdaKt.composableLambdaInstance(1724787825, false, ComposableSingletons$CalendarListScreenKt$2.INSTANCE);
   }
}
