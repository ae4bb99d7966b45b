/*
 * Resolves string resources through the injected application context. formatString spreads its
 * varargs into the format arguments of Context.getString.
 */
package com.nhn.android.calendar.core.common

import android.content.Context
import javax.inject.Inject

class DefaultResourceProvider @Inject constructor(
    private val applicationContext: Context
) : ResourcesProvider {
    override fun formatString(resId: Int, vararg formatArgs: Any): String = applicationContext.getString(resId, *formatArgs)
    override fun getString(resId: Int): String = applicationContext.getString(resId)
}
