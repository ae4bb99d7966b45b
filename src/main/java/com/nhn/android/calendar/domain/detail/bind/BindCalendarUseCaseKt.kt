/*
 * Decides whether a schedule path moves to a new calendar's path.
 */
package com.nhn.android.calendar.domain.detail.bind

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event

/**
 * True only when the two paths differ and the event path starts with the origin, for example "/a"
 * to "/b" with "/a/x".
 */
@VisibleForTesting
internal fun isSchedulePathInCalendar(
  event: Event,
  originCalendarPath: String,
  parameters: Calendar,
) =
  originCalendarPath != parameters.path &&
      event.schedulePath.startsWith(originCalendarPath)
