/*
 * Outcome of one calendar's sync pass, and only NEED_TO_FULL_SYNC makes the flow retry.
 */
package com.nhn.android.calendar.sync.flow.schedule;

enum ScheduleSyncResult {
    EMPTY, NEED_TO_FULL_SYNC, SUCCESS;
}
