/*
 * Holds an immutable value made of an icon config, a local time with its zone, and two optional
 * slots named current and forced.
 */
package com.nhn.android.calendar.core.mobile.appicon

import com.nhn.android.calendar.core.mobile.config.model.AppIconConfig
import java.time.LocalDateTime
import java.time.ZoneId

data class AppIconStatus(
    val config: AppIconConfig,
    val now: LocalDateTime,
    val zone: ZoneId,
    val current: AppIconSlot?,
    val forced: AppIconSlot?,
)
