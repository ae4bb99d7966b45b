/*
 * Sends an info log whose attributes carry three logcat messages. The messages are gathered inside
 * the caller's coroutine scope and stored under field names supplied by logcatFieldName.
 */
package com.nhn.android.calendar.core.common.nelo

import com.naver.nelo.sdk.android.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun Logger.sendLogcat(
    message: String,
    coroutineScope: CoroutineScope,
    logcatFieldName: LogcatFieldName = DefaultLogcatFieldName.INSTANCE,
) {
    val logcatLoader = LogcatLoader(Dispatchers.IO)
    // The function returns at once. Nothing is logged if the scope is cancelled before this block
    // runs.
    coroutineScope.launch {
        val (eventsLogcatMessage, mainLogcatMessage, radioLogcatMessage) = logcatLoader.getLogcatMessages()
        this@sendLogcat.i(
            message = message,
            attributes = mapOf(
                logcatFieldName.getEventsLogcatName() to eventsLogcatMessage,
                logcatFieldName.getMainLogcatName() to mainLogcatMessage,
                logcatFieldName.getRadioLogcatName() to radioLogcatMessage,
            ),
        )
    }
}
