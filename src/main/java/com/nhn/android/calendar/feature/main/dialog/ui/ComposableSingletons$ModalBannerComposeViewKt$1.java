/*
 * Provides the body of an empty composable lambda as one shared INSTANCE. Content only skips or
 * opens and closes a trace section, and invoke adapts the Function2 call to Content.
 */
package com.nhn.android.calendar.feature.main.dialog.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ModalBannerComposeViewKt$1 implements Function2 {
  public static final ComposableSingletons$ModalBannerComposeViewKt$1 INSTANCE = new ComposableSingletons$ModalBannerComposeViewKt$1();

  // Empty content; only the composition trace markers are emitted.
  @Composable
  public final void Content(Composer $composer, int $changed) {
    // Skips only when the low two bits of $changed equal 2 and the composer is skipping. For
    // example, $changed 6 gives 6 & 3 = 2, so a skipping composer returns here.
    if ((($changed & 3) == 2) && $composer.getSkipping()) {
      $composer.skipToGroupEnd();
      return;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(309412793, $changed, -1, "com.nhn.android.calendar.feature.main.dialog.ui.ComposableSingletons$ModalBannerComposeViewKt.lambda-1.<anonymous> (ModalBannerComposeView.kt:111)");
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    Content((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
}
