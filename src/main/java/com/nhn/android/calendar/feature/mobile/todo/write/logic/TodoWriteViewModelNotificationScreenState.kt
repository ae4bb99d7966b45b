package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toNotificationScreenState

/**
 * Delegates to toNotificationScreenState on every call. Nothing is cached here.
 */
private fun TodoWriteDomainState.Loaded.notificationScreenState(): NotificationScreenState =
    this.toNotificationScreenState()
