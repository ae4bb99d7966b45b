/*
 * Decodes the receiver string by passing it to Urls.decode.
 */
package com.nhn.android.calendar.core.common.support.util

import com.nhn.android.calendar.core.common.support.Urls

fun String.toUrl(): String {
    return Urls.decode(this)
}
