/*
 * Pairs a start Datetime with a recommended event as the input for building its bind model.
 */
package com.nhn.android.calendar.domain.event.recommend

import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEvent
import com.nhn.android.calendar.legacy.datetime.Datetime

data class MakeRecommendBindModelData(
    val startDate: Datetime,
    val recommendEvent: RecommendEvent,
)
