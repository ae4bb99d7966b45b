/*
 * Three send states: in progress, or finished with a success or failure detail string.
 */
package com.nhn.android.calendar.core.common.devtool

sealed interface AppsflyerEventResult {
    data object Sending : AppsflyerEventResult
    data class Success(val detail: String) : AppsflyerEventResult
    data class Failure(val detail: String) : AppsflyerEventResult
}
