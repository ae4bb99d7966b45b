/*
 * Pairs a calendar member's email with their access role for display.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model

import com.nhn.android.calendar.core.model.acl.ACLRole

data class CalendarMemberUiModel(val email: String, val aclRole: ACLRole)
