package com.nhn.android.calendar.work.mobile.sync.model;

/**
 * Outcome of one schedule sync pass.
 */
public enum ScheduleSyncResult {
    EMPTY, //동기화할 스케쥴이 존재하지 않는 경우
    NEED_TO_FULL_SYNC, //전체 동기화가 필요한 경우
    SUCCESS /* 동기화 성공 */
}
