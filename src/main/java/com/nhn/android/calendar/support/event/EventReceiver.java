/*
 * A base broadcast receiver that turns each recognized CalendarIntent action into a call to a
 * matching protected hook. Every hook is empty, so a subclass overrides only the ones it needs.
 * Actions with no branch fall through with no effect. Each broadcast triggers at most one hook,
 * because the branches test exact equality against distinct strings.
 */
package com.nhn.android.calendar.support.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EventReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent must carry an action; a null action makes the first equals call throw
		// NullPointerException.
		String action = intent.getAction();

		if (action.equals(CalendarIntent.ACTION_REFRESH)) {
			onRefresh();
		}
		else if (action.equals(CalendarIntent.ACTION_SYNC_END)) {
			onSyncEnd();
		}
		else if (action.equals(CalendarIntent.ACTION_SYNC_FAIL_BECAUSEOF_NETWORK)) {
			onSyncFailNetwork();
		}
		else if (action.equals(CalendarIntent.ACTION_UPDATE_WIDGET)) {
			onUpdateWidget();
		}
		else if (action.equals(CalendarIntent.ACTION_CHANGE_SCHEDULE)) {
			onScheduleChanged();
		}
		else if (action.equals(CalendarIntent.ACTION_CHANGE_TODO)) {
			onTodoChanged();
		}
		else if (action.equals(CalendarIntent.ACTION_CHANGE_TODO_GROUP)) {
			onTodoGroupChanged();
		}
		else if (action.equals(CalendarIntent.ACTION_CHANGE_CONFIG)) {
			onConfigChanged();
		}
		else if (action.equals(CalendarIntent.ACTION_CHANGE_INVITATION)) {
			onInvitationChanged();
		}
		else if (action.equals(CalendarIntent.ACTION_NOTI_ADD)) {
			onNotiAdd();
		}
		else if (action.equals(CalendarIntent.ACTION_DATE_CHANGED)) {
			onDateChanged();
		}
		else if (action.equals(CalendarIntent.ACTION_TIME_TABLE_FIRST_CREATE)) {
			onTimeTableFirstCreate();
		}
		else if (action.equals(CalendarIntent.ACTION_TIME_TABLE_MODIFED)) {
			onTimeTableModified();
		}
		else if (action.equals(CalendarIntent.ACTION_NEW_NOTICE)) {
			onNewNotice();
		}
		else if (action.equals(CalendarIntent.ACTION_LOGOUT)) {
			onLogout();
		}
		else if (action.equals(CalendarIntent.ACTION_USER_INFO_UPDATE)) {
			onUserInfoUpdate();
		}
	}

	/**
	 * Default no-op hooks, each reached from exactly one branch of onReceive. Overrides run
	 * synchronously inside onReceive, on the thread that delivers the broadcast.
	 */
	protected void onRefresh() {}
	protected void onSyncEnd() {}
	protected void onSyncFailNetwork() {}
	protected void onUpdateWidget() {}
	protected void onScheduleChanged() {}
	protected void onTodoChanged() {}
	protected void onTodoGroupChanged() {}
	protected void onConfigChanged() {}
	protected void onInvitationChanged() {}
	protected void onNotiAdd() {}
	protected void onDateChanged() {}
	protected void onTimeTableFirstCreate() {}
	protected void onTimeTableModified() {}
	protected void onNewNotice() {}
	protected void onLogout() {}
	protected void onUserInfoUpdate() {}

}
