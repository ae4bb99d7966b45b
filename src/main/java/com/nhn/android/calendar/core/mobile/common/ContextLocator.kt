/*
 * Keeps one Context in a process-wide object for code that cannot receive it by injection, and
 * setApplicationContext must run before getApplicationContext.
 */
package com.nhn.android.calendar.core.mobile.common

import android.content.Context
import kotlin.jvm.JvmStatic

@Deprecated(
    message = "먼저 Hilt 에서 제공하는 Context 를 주입 받아 사용하도록 해야함. " +
            "이 객체는 기존 코드의 호환성을 위해 추가",
)
object ContextLocator {

    /**
     * Calling getApplicationContext before setApplicationContext throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context

    @JvmStatic
    fun getApplicationContext(): Context = appContext

    @JvmStatic
    fun setApplicationContext(applicationContext: Context) {
        // Each call replaces the stored context, so the last value set wins.
        this.appContext = applicationContext
    }
}
