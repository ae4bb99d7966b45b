/*
 * Sealed marker with exactly two singleton states, Progress and Done, so a when over it needs no
 * else branch.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic

sealed class Result {
    object Progress : Result()

    object Done : Result()
}
