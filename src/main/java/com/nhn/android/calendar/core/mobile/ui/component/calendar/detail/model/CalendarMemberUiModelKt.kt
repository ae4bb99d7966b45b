/*
 * Converts member lists between the UI model and the resource model, copying email and role one by
 * one.
 */
@file:JvmName("CalendarMemberUiModelKt")

package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarMemberResource

val List<CalendarMemberUiModel>.asCalendarMemberResources: List<CalendarMemberResource>
    get() = this.map { CalendarMemberResource(email = it.email, aclRole = it.aclRole) }

/**
 * Keeps list order and duplicates, and an empty list maps to an empty list.
 */
val List<CalendarMemberResource>.asCalendarMemberUiModels: List<CalendarMemberUiModel>
    get() = this.map { CalendarMemberUiModel(email = it.email, aclRole = it.aclRole) }
