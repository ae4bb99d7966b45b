@file:JvmName("AppContexts")

package com.nhn.android.calendar.app

import android.content.Context
import com.nhn.android.calendar.CalendarApplication

/**
 * The application context, for Kotlin code that cannot be handed one (the Java side reads
 * ApplicationsKt.getContext()).
 */
fun getContext(): Context = CalendarApplication.context
