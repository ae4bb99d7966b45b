/*
 * File-private service names and custom message keys, spelled the same as the tag constants in
 * NeloLogger.
 */
package com.nhn.android.calendar.support.nelo

private const val serviceName = "mobile_calendar_android"
private const val serviceNameDev = serviceName + "_dev"
private const val versionKey = "IssueVersion"
private const val userIdKey = "IssueUserId"
private const val timeKey = "IssueTime"
