package com.nhn.android.calendar.ui.notification;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.NotificationBO;
import com.nhn.android.calendar.db.model.LocalNotification;
import com.nhn.android.calendar.support.event.EventReceiver;
import com.nhn.android.calendar.ui.notification.model.NotificationType;
import com.nhn.android.calendar.ui.write.WriteEventActivity;
import com.nhn.android.calendar.ui.write.WriteTodoActivity;

import java.text.MessageFormat;
import java.util.List;

@Deprecated
public class NotificationActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView listView;
	private NotificationAdapter adapter;
	private NotificationBO notificationBO = new NotificationBO();
	private TextView countView;
	private NotificationManager notificationManager;
	private List<LocalNotification> notifications;
	private TextView emptyView;
	/**
	 * Handles the three actions added in createIntentFilter, and each one reloads the list.
	 * onCreate registers it only when the first load is not empty, and onDestroy unregisters it.
	 */
	private EventReceiver eventReceiver = new EventReceiver() {
		@Override
		public void onNotificationAdded() {
			refreshList();
		}

		@Override
		public void onNotificationCleared() {
			refreshList();
		}

		@Override
		public void onSyncEnded() {
			refreshList();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.notification_list);

		notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		listView = (ListView)findViewById(R.id.notification_list);
		listView.setOnItemClickListener(this);
		notifications = notificationBO.getNotificationList();
		adapter = new NotificationAdapter(this, notifications);
		listView.setAdapter(adapter);

		findViewById(R.id.notification_all_clear).setOnClickListener(this);

		emptyView = (TextView)findViewById(R.id.notification_empty_list);
		// The count comes from the adapter just built from the loaded list, so it equals the
		// list's size.
		int listCount = adapter.getCount();
		updateCount(listCount);

		// With nothing to show, the activity finishes at once, and the early return skips
		// registering the broadcast receiver.
		if (listCount == 0) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			finish();
			return;
		} else {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
		LocalBroadcastManager.getInstance(this).registerReceiver(eventReceiver, createIntentFilter());
	}

	private IntentFilter createIntentFilter() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.nhn.android.calendar.intent.action.NOTI_ADD");
		intentFilter.addAction("com.nhn.android.calendar.intent.action.NOTI_CLEAR");
		intentFilter.addAction("com.nhn.android.calendar.intent.action.SYNC_END");

		return intentFilter;
	}

	/**
	 * The clear-all button deletes every listed notification when there is at least one, then
	 * closes the screen in both cases.
	 */
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.notification_all_clear) {
			if(adapter.getCount() > 0) {
				clearAll();
				refreshList();
			}
			finish();
		}
	}

	/**
	 * Refreshes both the field that clearAll iterates and the adapter's rows, then shows either
	 * the list or the empty view based on the new count.
	 */
	private void refreshList() {
		// 현재 설정된 Notification list 를 다시 가져온다.
		notifications = notificationBO.getNotificationList();
		adapter.replaceItems(notificationBO.getNotificationList());
		adapter.notifyDataSetChanged();
		int currentListCount = adapter.getCount();
		updateCount(currentListCount);
		if (currentListCount == 0) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Counts of 1000 or more are shown as "999+": for example, 1234 becomes "999+" and 42 stays
	 * "42", and the result is substituted into the notification_num string with MessageFormat.
	 */
	private void updateCount(int count) {
		String listCount = Integer.toString(count);
		countView = (TextView)findViewById(R.id.notification_num);
		if (count >= 1000) {
			listCount = "999+";
		}
		countView.setText(MessageFormat.format(getString(R.string.notification_num), listCount));

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here picks up deletions made while the activity was in the background, such as
		// the one onItemClick makes just before an editor opens.
		refreshList();
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(eventReceiver);
		super.onDestroy();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		NotificationAdapter.ViewHolder holder = (NotificationAdapter.ViewHolder)view.getTag();
		if (holder.type == NotificationType.TODO.getValue()) {
			intent.setClass(NotificationActivity.this, WriteTodoActivity.class);
			startActivity(intent.putExtra("todoId", holder.itemId));
		} else {
			intent.setClass(NotificationActivity.this, WriteEventActivity.class);
			startActivity(intent.putExtra("eventId", holder.itemId));
		}

		notificationBO.deleteNotification(holder.itemId);
	}

	/**
	 * Deletes each notification in the last loaded list by its targetId, then cancels the shown
	 * system notification that uses the SCHEDULE tag and the SCHEDULE value as its id.
	 */
	private void clearAll() {
		for (LocalNotification notification : notifications) {
			notificationBO.deleteNotification(notification.targetId);
		}
		notificationManager.cancel(NotificationHelper.getNotificationTag(NotificationType.SCHEDULE), NotificationType.SCHEDULE.getValue());
	}

}
