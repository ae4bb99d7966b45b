package com.nhn.android.calendar.core.mobile.ui.theme

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.nhn.android.calendar.core.mobile.common.ContextLocator

/**
 * Context에 저장된 Theme으로 편향되지 않고 ApplicationContext의 색상값을 사용하게하는 색상 헬퍼
 */
object ColorCompat {
    /**
     * Resolved against the application context on every call, whatever the caller's context.
     */
    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int =
        ContextCompat.getColor(ContextLocator.getApplicationContext(), resId)
}
