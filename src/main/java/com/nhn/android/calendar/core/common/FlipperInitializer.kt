package com.nhn.android.calendar.core.common

import android.content.Context

/**
 * Callers may invoke this freely; it has no side effects.
 */
object FlipperInitializer {

    // 아무 작업도 하지 않습니다.
    fun initialize(context: Context) {
    }
}
