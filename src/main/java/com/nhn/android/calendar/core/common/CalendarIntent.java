package com.nhn.android.calendar.core.common;

import org.jetbrains.annotations.NotNull;

public final class CalendarIntent {
    @NotNull
    public static final String ACTION_CANCEL_LOGIN = "com.nhn.android.calendar.intent.action.CANCEL_LOGIN";
    @NotNull
    public static final String ACTION_CHANGE_CONFIG = "com.nhn.android.calendar.intent.action.CHANGE_CONFIG";
    @NotNull
    public static final String ACTION_CHANGE_INVITATION = "com.nhn.android.calendar.intent.action.CHANGE_INVITATION";
    @NotNull
    public static final String ACTION_CHANGE_SCHEDULE = "com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE";
    @NotNull
    public static final String ACTION_CHANGE_TIME_ZONE = "com.nhn.android.calendar.intent.action.CHANGE_TIME_ZONE";
    @NotNull
    public static final String ACTION_CHANGE_TODO = "com.nhn.android.calendar.intent.action.CHANGE_TODO";
    @NotNull
    public static final String ACTION_CHANGE_TODO_GROUP = "com.nhn.android.calendar.intent.action.CHANGE_TODO_GROUP";
    @NotNull
    public static final String ACTION_DATE_CHANGED = "com.nhn.android.calendar.intent.action.DATE_CHANGED";
    @NotNull
    public static final String ACTION_DDAY_CHANGED = "com.nhn.android.calendar.intent.action.DDAY_CHANGED";
    @NotNull
    public static final String ACTION_LOGOUT = "com.nhn.android.calendar.intent.action.LOGOUT";
    @NotNull
    public static final String ACTION_NOTI_ADD = "com.nhn.android.calendar.intent.action.NOTI_ADD";
    @NotNull
    public static final String ACTION_REFRESH = "com.nhn.android.calendar.intent.action.REFRESH";
    @NotNull
    public static final String ACTION_REQUEST_WIDGET_UPDATE = "com.nhn.android.calendar.intent.action.REQUEST_WIDGET_UPDATE";
    /**
     * The sync actions split the outcome into end, plain failure, network failure, partial
     * failure, missing authorisation, start and success. A receiver must register each one it
     * wants to handle.
     */
    @NotNull
    public static final String ACTION_SYNC_END = "com.nhn.android.calendar.intent.action.SYNC_END";
    @NotNull
    public static final String ACTION_SYNC_FAIL = "com.nhn.android.calendar.intent.action.SYNC_FAIL";
    @NotNull
    public static final String ACTION_SYNC_FAIL_NETWORK = "com.nhn.android.calendar.intent.action.SYNC_FAIL_BECAUSEOF_NETWORK";
    @NotNull
    public static final String ACTION_SYNC_FAIL_PARTIAL = "com.nhn.android.calendar.intent.action.SYNC_FAIL_PARTIAL";
    @NotNull
    public static final String ACTION_SYNC_NO_AUTH = "com.nhn.android.calendar.intent.action.SYNC_NO_AUTH";
    @NotNull
    public static final String ACTION_SYNC_STARTED = "com.nhn.android.calendar.intent.action.SYNC_STARTED";
    @NotNull
    public static final String ACTION_SYNC_SUCCESS = "com.nhn.android.calendar.intent.action.SYNC_SUCCESS";
    @NotNull
    public static final String ACTION_TIME_TABLE_FIRST_CREATE = "com.nhn.android.calendar.intent.action.TIME_TABLE_FIRST_CREATE";
    @NotNull
    public static final String ACTION_UPDATE_WIDGET = "com.nhn.android.calendar.intent.action.UPDATE_WIDGET";
    @NotNull
    public static final String ACTION_USER_INFO_UPDATE = "com.nhn.android.calendar.intent.action.USER_INFO_UPDATE";
    /**
     * The singleton instance holds no state; every member of the class is a compile-time constant.
     */
    @NotNull
    public static final CalendarIntent INSTANCE = new CalendarIntent();
    /**
     * NAVER_ACTION and WAIT_ACTION drop the ".intent.action." segment used by the other actions,
     * so they do not share that prefix.
     */
    @NotNull
    public static final String NAVER_ACTION = "com.nhn.android.calendar.NAVER";
    /**
     * PACKAGE_NAME is private and matches the prefix the public action strings are written out
     * with.
     */
    @NotNull
    private static final String PACKAGE_NAME = "com.nhn.android.calendar";
    @NotNull
    public static final String WAIT_ACTION = "com.nhn.android.calendar.WAIT";

    private CalendarIntent() {
    }
}
