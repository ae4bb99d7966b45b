/*
 * Logs a write failure, caused by a missing default calendar, as a Timber error. The message
 * records the write mode, the edit type and the caller flags, and adds the schedule path of the
 * source event when there is one.
 */
package com.nhn.android.calendar.ui.write

import com.nhn.android.calendar.db.model.EventData
import com.nhn.android.calendar.model.type.EditType
import timber.log.Timber

object WriteErrorLogger {
    @JvmStatic
    fun logWriteError(
        writeActivityMode: OnWriteActivityModeListener.WriteActivityMode,
        editType: EditType,
        isCopyTypeWriteMode: Boolean,
        isCalledFromUrlScheme: Boolean,
        isCalledFromWriteUrlScheme: Boolean,
        isCalledFromWidget: Boolean,
        srcEventData: EventData?,
    ) {
        // trimMargin strips the tabs and the '|' prefix from each line and drops the trailing
        // blank line, leaving one "name: value" line per flag.
        var message = ("Default Calendar is null." +
            "\n\t\t\t| writeActivityMode: " + writeActivityMode.name +
            "\n\t\t\t| editType: " + editType.name +
            "\n\t\t\t| isCopyTypeWriteMode: " + isCopyTypeWriteMode +
            "\n\t\t\t| isCalledFromUrlScheme: " + isCalledFromUrlScheme +
            "\n\t\t\t| isCalledFromWriteUrlScheme: " + isCalledFromWriteUrlScheme +
            "\n\t\t\t| isCalledFromWidget: " + isCalledFromWidget +
            "\n\t\t\t").trimMargin()

        // The path is appended only when both srcEventData and its event are non-null.
        srcEventData?.event?.let {
            message += "\nEvent Schedule Path: " + "${it.schedulePath}" + "\n"
        }

        // A new Throwable is passed so that the log entry carries a stack trace of this call site.
        Timber.e(Throwable(), message)
    }
}
