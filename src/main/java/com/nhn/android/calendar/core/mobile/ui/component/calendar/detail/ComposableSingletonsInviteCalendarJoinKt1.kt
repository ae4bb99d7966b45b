/*
 * Holds one composable lambda that renders inviteCalendarJoin with two fixed sample strings.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Preview content for the calendar join invitation.
internal object ComposableSingletonsInviteCalendarJoinKt1 {
  /**
   * Declared var, so it can be reassigned; ComposableSingletonsInviteCalendarJoinKt2 reads
   * whatever it holds at the moment its surface composes.
   */
  public var content: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1727270847, false,
        @Composable {
          inviteCalendarJoin("가족 행사 캘린더", "sample****")
        }
      ) as Function2<Composer, Int, Unit>
}
