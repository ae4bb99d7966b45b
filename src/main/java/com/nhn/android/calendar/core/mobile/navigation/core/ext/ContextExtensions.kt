package com.nhn.android.calendar.core.mobile.navigation.core.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity behind this context, looking through context wrappers; null for a context that
 * belongs to no activity, such as the application.
 */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
