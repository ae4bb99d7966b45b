/*
 * Two data-less states, Progress and Done, that a when expression can match exhaustively.
 */
package com.nhn.android.calendar.ui.setting.account

sealed class Result {
    object Progress : Result()
    object Done : Result()
}
