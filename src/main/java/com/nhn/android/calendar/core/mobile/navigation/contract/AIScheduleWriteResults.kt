package com.nhn.android.calendar.core.mobile.navigation.contract

/**
 * Runs [action] when this result is a [AIScheduleWriteContract.Result.Success] and hands the
 * result on, so that [onCancel] can follow in the same chain.
 */
inline fun AIScheduleWriteContract.Result.onSuccess(
    action: (AIScheduleWriteContract.Result.Success) -> Unit,
): AIScheduleWriteContract.Result {
    if (this is AIScheduleWriteContract.Result.Success) action(this)
    return this
}

inline fun AIScheduleWriteContract.Result.onCancel(
    action: (AIScheduleWriteContract.Result.Cancel) -> Unit,
): AIScheduleWriteContract.Result {
    if (this is AIScheduleWriteContract.Result.Cancel) action(this)
    return this
}
