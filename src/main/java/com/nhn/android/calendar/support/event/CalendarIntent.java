/*
 * Defines broadcast action strings under the shared prefix
 * "com.nhn.android.calendar.intent.action.", plus one base string built from a push type.
 * EventReceiver matches incoming actions against these values by exact string equality. Changing a
 * value therefore changes which broadcasts it recognizes.
 */
package com.nhn.android.calendar.support.event;

import com.nhn.android.calendar.common.CalendarConstants;

public class CalendarIntent {

	/**
	 * EventReceiver dispatches this constant and most of those below. It has no branch for
	 * SYNC_SUCCESS, SYNC_FAIL, SYNC_FAIL_PARTIAL, SYNC_NO_AUTH, CANCEL_LOGIN, CHANGE_TIME_ZONE,
	 * DDAY_CHANGED, NO_AUTH_TO_USE_SERVICE or REQUEST_WIDGET_UPDATE.
	 */
	public static final String ACTION_REFRESH = "com.nhn.android.calendar.intent.action.REFRESH";
	public static final String ACTION_SYNC_END = "com.nhn.android.calendar.intent.action.SYNC_END";
	public static final String ACTION_SYNC_SUCCESS = "com.nhn.android.calendar.intent.action.SYNC_SUCCESS";
	public static final String ACTION_SYNC_FAIL = "com.nhn.android.calendar.intent.action.SYNC_FAIL";
	public static final String ACTION_SYNC_FAIL_PARTIAL = "com.nhn.android.calendar.intent.action.SYNC_FAIL_PARTIAL";
	/**
	 * This is the only sync failure action that EventReceiver routes to its own hook,
	 * onSyncFailNetwork.
	 */
	public static final String ACTION_SYNC_FAIL_BECAUSEOF_NETWORK
			= "com.nhn.android.calendar.intent.action.SYNC_FAIL_BECAUSEOF_NETWORK";
	public static final String ACTION_SYNC_NO_AUTH = "com.nhn.android.calendar.intent.action.SYNC_NO_AUTH";
	public static final String ACTION_CANCEL_LOGIN = "com.nhn.android.calendar.intent.action.CANCEL_LOGIN";
	public static final String ACTION_CHANGE_TIME_ZONE = "com.nhn.android.calendar.intent.action.CHANGE_TIME_ZONE";
	public static final String ACTION_CHANGE_INVITATION = "com.nhn.android.calendar.intent.action.CHANGE_INVITATION";
	/**
	 * This action reaches EventReceiver.onUpdateWidget; the separate ACTION_REQUEST_WIDGET_UPDATE
	 * value does not.
	 */
	public static final String ACTION_UPDATE_WIDGET = "com.nhn.android.calendar.intent.action.UPDATE_WIDGET";
	public static final String ACTION_CHANGE_SCHEDULE = "com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE";
	public static final String ACTION_CHANGE_TODO = "com.nhn.android.calendar.intent.action.CHANGE_TODO";
	public static final String ACTION_CHANGE_TODO_GROUP = "com.nhn.android.calendar.intent.action.CHANGE_TODO_GROUP";
	public static final String ACTION_CHANGE_CONFIG = "com.nhn.android.calendar.intent.action.CHANGE_CONFIG";
	public static final String ACTION_NOTI_ADD = "com.nhn.android.calendar.intent.action.NOTI_ADD";
	public static final String ACTION_DATE_CHANGED = "com.nhn.android.calendar.intent.action.DATE_CHANGED";
	public static final String ACTION_TIME_TABLE_FIRST_CREATE = "com.nhn.android.calendar.intent.action.TIME_TABLE_FIRST_CREATE";
	/**
	 * The spelling MODIFED is part of the string value itself. Senders and receivers must use this
	 * constant rather than retype the string.
	 */
	public static final String ACTION_TIME_TABLE_MODIFED = "com.nhn.android.calendar.intent.action.TIME_TABLE_MODIFED";
	public static final String ACTION_DDAY_CHANGED = "com.nhn.android.calendar.intent.action.DDAY_CHANGED";
	public static final String ACTION_NEW_NOTICE = "com.nhn.android.calendar.intent.action.NEW_NOTICE";
	public static final String ACTION_LOGOUT = "com.nhn.android.calendar.intent.action.LOGOUT";
	public static final String ACTION_USER_INFO_UPDATE = "com.nhn.android.calendar.intent.action.USER_INFO_UPDATE";
	public static final String ACTION_NO_AUTH_TO_USE_SERVICE = "com.nhn.android.calendar.intent.action.NO_AUTH_TO_USE_SERVICE";
	public static final String ACTION_REQUEST_WIDGET_UPDATE = "com.nhn.android.calendar.intent.action.REQUEST_WIDGET_UPDATE";

	/**
	 * Used only to build ACTION_BASE. Unlike the actions above, it has no ".intent.action" suffix.
	 */
	private static final String PACKAGE_PREFIX = "com.nhn.android.calendar";
	/**
	 * Built at class load from the package prefix, a dot and CalendarConstants.PUSH_TYPE_NPUSH.
	 */
	public static final String ACTION_BASE = PACKAGE_PREFIX + "." + CalendarConstants.PUSH_TYPE_NPUSH;
}
