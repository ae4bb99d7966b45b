/*
 * Shared constants: the FREQ strings each builder parses into a Recur, and the -1 codes meaning
 * last week or last day.
 */
package com.nhn.android.calendar.support.ical.rrule

const val DEFAULT_INTERVAL = 1

const val LAST_WEEK_CODE = -1
const val NO_WEEK_CODE = 0

const val LAST_DAY_CODE = -1

const val DAILY_RULE = "FREQ=DAILY"
const val WEEKLY_RULE = "FREQ=WEEKLY"
const val MONTHLY_RULE = "FREQ=MONTHLY"
const val YEARLY_RULE = "FREQ=YEARLY"
