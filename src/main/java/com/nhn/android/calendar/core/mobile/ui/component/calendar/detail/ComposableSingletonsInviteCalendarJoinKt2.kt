/*
 * Holds one composable lambda that draws the invitation content from
 * ComposableSingletonsInviteCalendarJoinKt1 on a Surface colored with the theme's default neutral
 * background.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.naver.bonui.foundation.compose.BonUiTheme

// Wraps the invitation preview content in a themed surface.
internal object ComposableSingletonsInviteCalendarJoinKt2 {
  public var content: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -125726212, false,
        @Composable {
          // The other object's content is cast from Function2<Composer, Int, Unit> to @Composable
          // () -> Unit so Surface accepts it as its content slot; it is read when this lambda
          // runs, not when this object is created.
          Surface(color =
              BonUiTheme.colorScheme.green.neutral.background.default,
              content = ComposableSingletonsInviteCalendarJoinKt1.content as @Composable () -> Unit)
        }
      ) as Function2<Composer, Int, Unit>
}
