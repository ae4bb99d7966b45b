/*
 * Lists sync statuses, each with a numeric code and a SyncProgress. Codes 0 to 3 and 103 to 105
 * get STOP, only FAIL_PARTIAL gets SKIP, and the rest get SYNC_OK.
 */
package com.nhn.android.calendar.legacy.model.sync

enum class SyncAccountStatus(val code: Int, val syncProgress: SyncProgress) {
    READY(-1, SyncProgress.SYNC_OK),
    FAIL(0, SyncProgress.STOP),
    FAIL_AUTH(1, SyncProgress.STOP),
    SERVER_OVERWORK(2, SyncProgress.STOP),
    CLIENT_NETWORK_ERROR(3, SyncProgress.STOP),

    DO(100, SyncProgress.SYNC_OK),
    DOING(101, SyncProgress.SYNC_OK),
    DONE(102, SyncProgress.SYNC_OK),

    FAIL_PARTIAL(1000, SyncProgress.SKIP),

    /**
     * Codes 103 to 111 are declared after 1000, so ordinal order differs from code order.
     */
    PRINCIPAL_IS_FAILED(103, SyncProgress.STOP),
    PRINCIPAL_OPTION_IS_FAILED(104, SyncProgress.STOP),
    CALDAV_USER_INFO_IS_NULL(105, SyncProgress.STOP),
    CALDAV_USER_INFO_SUCCEED(106, SyncProgress.SYNC_OK),

    NEED_FULL_SYNC(107, SyncProgress.SYNC_OK),
    CATEGORY_GROUP_CTAG_IS_EMPTY(108, SyncProgress.SYNC_OK),
    UPDATE_COLOR_GROUP_ITEM_SUCCEED(109, SyncProgress.SYNC_OK),
    UPDATE_COLOR_GROUP_ITEM_FAULED(110, SyncProgress.SYNC_OK),
    CALENDAR_UPDATE_LIST_IS_EMPTY(111, SyncProgress.SYNC_OK);

    enum class SyncProgress {
        SKIP,
        STOP,
        SYNC_OK
    }
}
