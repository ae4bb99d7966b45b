/*
 * Exposes two composable lambdas, each drawing a single divider with no arguments: LayerDivider in
 * the first and LineDivider in the second.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Preview content for the divider composables.
public object ComposableSingletonsDividersKt {
  /**
   * Wrapped by composableLambdaInstance and cast to Function2<Composer, Int, Unit>, so callers
   * must supply a Composer and an Int rather than invoke it as () -> Unit.
   */
  public val dividersPreviewOne: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -2068899175, false,
          @Composable {
            LayerDivider()
          }
      ) as Function2<Composer, Int, Unit>

  public val dividersPreviewTwo: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -196591946, false,
          @Composable {
            LineDivider()
          }
      ) as Function2<Composer, Int, Unit>
}
