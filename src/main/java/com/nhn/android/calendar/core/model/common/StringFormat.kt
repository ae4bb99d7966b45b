/*
 * Pairs a string resource id with format arguments and resolves them through a Context into the
 * finished text.
 */
package com.nhn.android.calendar.core.model.common

import android.content.Context
import androidx.annotation.StringRes

data class StringFormat(
        @StringRes val formatResId: Int,
        var args: List<Any>
) {
    fun formatString(context: Context): String {
        return context.getString(formatResId, *args.toTypedArray())
    }
}
