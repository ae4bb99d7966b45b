package com.nhn.android.calendar.support.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build

import com.nhn.android.calendar.CalendarApplication
import com.nhn.android.calendar.app.getContext

object NightModeUtils {

    /**
     * Whether the device has no night mode: below Android P, or when uiMode leaves the night bits
     * undefined.
     */
    @JvmStatic
    @get:Suppress("MemberVisibilityCanBePrivate")
    val isNotSupportNightMode: Boolean
        get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below Android P, always treated as having no night mode.
            true
        } else {
            // True only when the night bits equal UI_MODE_NIGHT_UNDEFINED; a null resources or
            // configuration gives false.
            CalendarApplication.context.resources?.configuration?.let {
                it.uiMode and Configuration.UI_MODE_NIGHT_MASK
            } == Configuration.UI_MODE_NIGHT_UNDEFINED
        }

    /**
     * 앱이 아닌 디바이스 시스템 차원의 다크모드 설정 여부
     */
    @JvmStatic
    fun isSystemNightModeOn(): Boolean {
        // Reads the device-wide UiModeManager setting, not the app theme. Only MODE_NIGHT_YES
        // counts, so MODE_NIGHT_AUTO reads as off.
        return (getContext()?.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).nightMode == UiModeManager.MODE_NIGHT_YES
    }
}
