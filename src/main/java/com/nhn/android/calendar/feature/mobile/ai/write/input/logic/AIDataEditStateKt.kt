/*
 * Turns each AIDataEditState value into a Boolean check by plain equality against one constant, so
 * each check is true for exactly one state.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic

/**
 * Extension functions for [AIDataEditState] to provide convenient state checks.
 */
fun AIDataEditState.isDone(): Boolean = this == AIDataEditState.DONE

fun AIDataEditState.isError(): Boolean = this == AIDataEditState.ERROR

fun AIDataEditState.isCanceled(): Boolean = this == AIDataEditState.CANCELED

fun AIDataEditState.isEditing(): Boolean = this == AIDataEditState.EDITING

fun AIDataEditState.needsNavigation(): Boolean = this == AIDataEditState.NEED_TO_NAVIGATE
