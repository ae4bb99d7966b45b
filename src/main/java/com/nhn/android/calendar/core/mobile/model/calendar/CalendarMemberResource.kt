/*
 * Pairs a member's email with the access role granted to them.
 */
package com.nhn.android.calendar.core.mobile.model.calendar

import com.nhn.android.calendar.core.model.acl.ACLRole

data class CalendarMemberResource(
    val email: String,
    val aclRole: ACLRole,
)
