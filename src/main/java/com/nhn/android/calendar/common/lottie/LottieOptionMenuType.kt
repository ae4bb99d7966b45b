/*
 * Maps a switch between dual view types to an option menu animation segment of start and end
 * progress. find returns null when there is no previous type or the switch has no segment. When
 * leaving MONTH or DAY, it also checks ScheduleViewTypeUtils.isDayListView to pick the segment.
 */
package com.nhn.android.calendar.common.lottie

import com.nhn.android.calendar.ui.main.ScheduleViewTypeUtils
import com.nhn.android.calendar.ui.main.dual.DualViewType

enum class LottieOptionMenuType(
    val startProgress: Float,
    val endProgress: Float
) {
    /**
     * Ranges are fractions of one animation, and each pair of opposite moves shares a boundary,
     * such as 0.07 here.
     */
    FROM_WEEK_TO_DUAL(0.0f, 0.07f),
    FROM_DUAL_TO_WEEK(0.07f, 0.14f),
    FROM_WEEK_TO_TIMELINE(0.15f, 0.22f),
    FROM_TIMELINE_TO_WEEK(0.22f, 0.29f),
    FROM_WEEK_TO_DAY(0.30f, 0.37f),
    FROM_DAY_TO_WEEK(0.37f, 0.44f),
    FROM_MONTH_TO_TIMELINE(0.45f, 0.52f),
    FROM_TIMELINE_TO_MONTH(0.52f, 0.59f),
    FROM_DUAL_TO_DAY(0.60f, 0.67f),
    FROM_DAY_TO_DUAL(0.67f, 0.74f),
    FROM_TIMELINE_TO_DAY(0.75f, 0.82f),
    FROM_DAY_TO_TIMELINE(0.82f, 0.89f);

    companion object {
        @JvmStatic
        fun find(previousViewType: DualViewType?, currentViewType: DualViewType): LottieOptionMenuType? {
            // A null previous type skips every check and returns null.
            return previousViewType?.let {
                when (previousViewType) {
                    DualViewType.MONTH -> {
                        if (currentViewType == DualViewType.DAY) {
                            when {
                                // MONTH to DAY reuses the dual-to-day segment in day list view and
                                // otherwise plays month-to-timeline.
                                ScheduleViewTypeUtils.isDayListView() -> FROM_DUAL_TO_DAY
                                else -> FROM_MONTH_TO_TIMELINE
                            }
                        } else {
                            null
                        }
                    }
                    DualViewType.DUAL -> {
                        if (currentViewType == DualViewType.DAY) {
                            FROM_DUAL_TO_DAY
                        } else {
                            null
                        }
                    }
                    DualViewType.DAY -> {
                        when {
                            // A DUAL target, or day list view for any target, plays
                            // FROM_DAY_TO_DUAL; otherwise, for example DAY to MONTH outside day
                            // list view, it plays FROM_TIMELINE_TO_MONTH.
                            currentViewType == DualViewType.DUAL -> FROM_DAY_TO_DUAL
                            ScheduleViewTypeUtils.isDayListView() -> FROM_DAY_TO_DUAL
                            else -> FROM_TIMELINE_TO_MONTH
                        }
                    }
                    else -> null
                }
            }
        }
    }
}
