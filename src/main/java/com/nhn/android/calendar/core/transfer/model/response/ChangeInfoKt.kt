@file:JvmName("ChangeInfoKt")

package com.nhn.android.calendar.core.transfer.model.response

import com.nhn.android.calendar.core.transfer.model.response.ChangeInfo.EventChangeInfo
import com.nhn.android.calendar.core.transfer.model.response.ChangeInfo.TodoChangeInfo
import com.squareup.moshi.Moshi

/**
 * A missing field or an explicit null field makes the adapter throw rather than produce a partial
 * object.
 */
fun String.parseEventChangeInfo(
    moshi: Moshi,
): EventChangeInfo? {
    return moshi.adapter(EventChangeInfo::class.java).fromJson(this)
}

fun String.parseTodoChangeInfo(
    moshi: Moshi,
): TodoChangeInfo? {
    return moshi.adapter(TodoChangeInfo::class.java).fromJson(this)
}

/**
 * The output always contains all five fields, so parseEventChangeInfo can read it back.
 */
fun EventChangeInfo.eventChangeInfoToJson(
    moshi: Moshi,
): String {
    return moshi.adapter(EventChangeInfo::class.java).toJson(this)
}

fun TodoChangeInfo.todoChangeInfoToJson(
    moshi: Moshi,
): String {
    return moshi.adapter(TodoChangeInfo::class.java).toJson(this)
}
