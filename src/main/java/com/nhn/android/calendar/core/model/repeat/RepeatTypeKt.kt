/*
 * True for YEARLY, DAILY_100 and DAILY_1000; false for every other repeat type.
 */
@file:JvmName("RepeatTypeKt")

package com.nhn.android.calendar.core.model.repeat

val RepeatType.isLongCycle: Boolean
    get() = this == RepeatType.YEARLY || this === RepeatType.DAILY_100 || this === RepeatType.DAILY_1000
