package com.nhn.android.calendar.ui.notification;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.passcode.PasscodeActivateChecker;
import com.nhn.android.calendar.db.bo.NotificationBO;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.container.CalendarUIContainer;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.npush.NPushNotificationType;
import com.nhn.android.calendar.ui.main.MainActivity;
import com.nhn.android.calendar.ui.notification.model.NotificationType;
import com.nhn.android.calendar.ui.write.WriteAnniversaryActivity;
import com.nhn.android.calendar.ui.write.WriteEventActivity;
import com.nhn.android.calendar.ui.write.WriteSubjectActivity;
import com.nhn.android.calendar.ui.write.WriteTodoActivity;

public class NotificationDialogActivity extends Activity {

	private TextView titleView;
	private TextView contentView;
	private TextView placeView;
	private TextView dateTimeView;
	private TextView remainMessageView;
	private View remainLayer;
	private Button detailButton;
	private Dialog dialog;
	private Button closeButton;
	private NotificationManager notificationManager;
	private NotificationBO notificationBO = new NotificationBO();
	private ScheduleBO scheduleBO = new ScheduleBO();


	@Override
	protected void onNewIntent(Intent intent) {
		dismissDialog();
		handleIntent(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(PasscodeActivateChecker.checkSavedInstanceState(savedInstanceState));

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// These flags turn the screen on, dismiss the keyguard and show the window above the lock
		// screen, so the alarm is visible on a locked device.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
						WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
						WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
						WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		handleIntent(getIntent());
	}

	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		// On API level 26 exactly, the orientation request is dropped; every other level passes it
		// to the platform.
		if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
			return;
		}

		super.setRequestedOrientation(requestedOrientation);
	}

	/**
	 * Only a dialog that is showing is dismissed and cleared. A dialog that was created but not
	 * yet shown stays in the field, and ensureDialog reuses it along with its view references.
	 */
	private void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	protected void onDestroy() {
		dismissDialog();
		super.onDestroy();
	}

	private void handleIntent(Intent intent) {
		// A missing "alarmType" extra defaults to SCHEDULE. Push alarms read "alarmKey" as a
		// string, while local alarms read it as a long that defaults to -1, with "alarmNotiCount"
		// defaulting to 1.
		int type = intent.getIntExtra("alarmType", NotificationType.SCHEDULE.getValue());
		if (type == NotificationType.FCM_PUSH.getValue()) {
			showPushDialog(type, intent.getStringExtra("alarmKey"), intent.getStringExtra("alarmTicker"),
					intent.getStringExtra("alarmDate"), intent.getStringExtra("alarmExceptionDate"),
					intent.getStringExtra("alarmSelectedDate"), NPushNotificationType.get(intent.getStringExtra("alarmPushType")));
		} else {
			String title = intent.getStringExtra("alarmTicker");
			String place = intent.getStringExtra("alarmPlace");
			String date = intent.getStringExtra("alarmDate");
			String data = intent.getStringExtra("alarmData");
			int remainCount = intent.getIntExtra("alarmNotiCount", 1);

			showScheduleDialog(intent.getLongExtra("alarmKey", -1L), type, data, title, date, place, remainCount);
		}
	}

	/**
	 * Close listeners get id 0, so closing a push dialog never calls cancelAlarm. The detail
	 * button sends a user who is not logged in to the app's launch intent and closes. Otherwise it
	 * cancels the FCM_PUSH-tagged notification and opens MainActivity with the push data.
	 */
	private void showPushDialog(final int notificationType, final String scheduleId, String content, String datetime, final String exceptionDate, final String selectedDate, final NPushNotificationType notiType) {
		ensureDialog();
		setCloseListeners(0, 0);
		detailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!AuthHelper.getInstance().isLoggedIn()) {
					final PackageManager pm = getPackageManager();
					final Intent mainIntent = pm.getLaunchIntentForPackage(getPackageName());
					startActivity(mainIntent);
					finish();
					return;
				}

				// MainActivity 에서 일정 상세로 이동한다.
				notificationManager.cancel(NotificationHelper.getNotificationTag(NotificationType.FCM_PUSH), notificationType);
				final Intent intent = new Intent();
				intent.setClass(NotificationDialogActivity.this, MainActivity.class);
				intent.putExtra("fromDelegate", true);
				intent.putExtra("npushNotiType", notiType.getType());
				// An APPOINTMENT_CANCEL push sends an empty scheduleId, and null or empty
				// exception and selected dates are sent as "".
				intent.putExtra("scheduleId", notiType == NPushNotificationType.APPOINTMENT_CANCEL ? "" : scheduleId);
				intent.putExtra("exceptionDate", TextUtils.isEmpty(exceptionDate) ? "" : exceptionDate);
				intent.putExtra("selectedDate", TextUtils.isEmpty(selectedDate) ? "" : selectedDate);

				// CLEAR_TOP with NEW_TASK brings an existing MainActivity forward and removes the
				// activities above it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

				startActivity(intent);

				dismissDialog();
				finish();
			}

		});

		contentView.setText(content);
		dateTimeView.setText(datetime);
		placeView.setVisibility(View.GONE);
		remainMessageView.setVisibility(View.GONE);
		remainLayer.setVisibility(View.GONE);

		// Showing is posted to the handler of the thread that built the dialog, here the main
		// thread, so it runs after the current work finishes. It is skipped if the activity is
		// already finishing or the dialog is already showing.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing() && !dialog.isShowing()) {
					dialog.show();
				}
			}
		});

	}

	/**
	 * Back or Home cancels and drops the dialog, cancels the alarm only for a positive id, and
	 * finishes the activity. Returning false leaves the key event unconsumed.
	 */
	private void setCloseListeners(final long scheduleId, final int type) {
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (KeyEvent.KEYCODE_BACK == event.getKeyCode() || KeyEvent.KEYCODE_HOME == event.getKeyCode()) {
					if (NotificationDialogActivity.this.dialog != null) {
						NotificationDialogActivity.this.dialog.cancel();
						NotificationDialogActivity.this.dialog.dismiss();
						NotificationDialogActivity.this.dialog = null;
					}
					if (scheduleId > 0) {
						cancelAlarm(scheduleId, type);
					}
					finish();
				}
				return false;
			}
		});

		// The close button dismisses the dialog, finishes the activity, cancels the alarm only for
		// a positive id, then moves the whole task to the background.
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
				finish();
				if (scheduleId > 0) { // push noti 에서는 0이 넘어옴.
					cancelAlarm(scheduleId, type);
				}
				moveTaskToBack(true);
			}
		});
	}


	/**
	 * Builds the dialog for a local alarm. The detail button opens the editor that matches the
	 * alarm's type and the stored event, after first cancelling the alarm.
	 */
	private synchronized void showScheduleDialog(final long scheduleId, final int type, final String data, String title, String datetime, final String place, final int remainCount) {

		ensureDialog();
		setCloseListeners(scheduleId, type);

		detailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(!AuthHelper.getInstance().isLoggedIn()) {
					final PackageManager pm = getPackageManager();
					final Intent mainIntent = pm.getLaunchIntentForPackage(getPackageName());
					startActivity(mainIntent);
					finish();
					return;
				}

				final Intent intent = new Intent();

				intent.putExtra("fromDelegate", true);
				if (type == NotificationType.APPOINTMENT.getValue()) {
					intent.setClass(NotificationDialogActivity.this, WriteEventActivity.class);
					intent.putExtra("eventId", scheduleId);

				} else if (type == NotificationType.TODO.getValue()) {
					intent.setClass(NotificationDialogActivity.this, WriteTodoActivity.class);
					intent.putExtra("todoId", scheduleId);

				} else {
					// 일반일정, 기념일, 제목있는 일정에 대한 처리
					final EventData eventData = scheduleBO.getEventData(scheduleId);
					if (eventData == null) {
						intent.setClass(NotificationDialogActivity.this, WriteEventActivity.class);
					} else if (ScheduleType.ANNIVERSARY.equals(eventData.getEvent().scheduleType)) {
						intent.setClass(NotificationDialogActivity.this, WriteAnniversaryActivity.class);
					} else if (CalendarUIContainer.getInstance().isSubjectCalendar(eventData.getEvent().calendarId)) {
						intent.setClass(NotificationDialogActivity.this, WriteSubjectActivity.class);
						intent.putExtra("subjectId", scheduleId);
						intent.putExtra("isWriteMode", false);
					} else {
						intent.setClass(NotificationDialogActivity.this, WriteEventActivity.class);
					}
					intent.putExtra("eventId", scheduleId);
				}
				// The notification is cancelled and its stored record deleted before the editor
				// starts. "selectedDate" is set to the date value of a newly created Datetime.
				cancelAlarm(scheduleId, type);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("selectedDate", new Datetime().getDateValue());
				startActivity(intent);

				dismissDialog();
				finish();
			}

		});

		titleView.setText(getString(R.string.noti_dialog_pre_notification));
		contentView.setText(title);
		if (TextUtils.isEmpty(place)) {
			placeView.setVisibility(View.GONE);
		} else {
			placeView.setVisibility(View.VISIBLE);
			placeView.setText(place);
		}
		dateTimeView.setText(datetime);

		// remainCount includes the alarm being shown: for example, 3 puts "2" into the
		// exist_more_alarm message, while 1 or less hides the layer.
		if (remainCount > 1) {
			remainLayer.setVisibility(View.VISIBLE);
			remainMessageView.setText(String.format(getString(R.string.exist_more_alarm), String.valueOf(remainCount - 1)));
		} else {
			remainLayer.setVisibility(View.GONE);
		}

		new Handler().post(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing() && !dialog.isShowing()) {
					dialog.show();
				}
			}
		});
	}


	/**
	 * Any showing dialog is dismissed and cleared first, so a new Dialog is created unless an
	 * existing one was never shown. The view fields are bound to whichever dialog this leaves in
	 * place, and callers rely on them being set.
	 */
	private void ensureDialog() {
		dismissDialog();
		if (dialog == null) {
			dialog = new Dialog(this, R.style.NotificationDialogTheme);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.notification_popup_dialog);
			dialog.setCanceledOnTouchOutside(false);


			titleView = (TextView)dialog.findViewById(R.id.noti_dialog_title);
			contentView = (TextView)dialog.findViewById(R.id.noti_dialog_content);
			placeView = (TextView)dialog.findViewById(R.id.noti_dialog_place);
			dateTimeView = (TextView)dialog.findViewById(R.id.noti_dialog_datetime);
			remainMessageView = (TextView)dialog.findViewById(R.id.noti_dialog_remain_message);
			remainLayer = dialog.findViewById(R.id.noti_dialog_remain_message_layer);
			detailButton = (Button)dialog.findViewById(R.id.noti_dialog_detail_btn);

			closeButton = (Button)dialog.findViewById(R.id.noti_dialog_close_btn);

		}
	}


	private void cancelAlarm(final long notificationId, int type) {
		final NotificationType notificationType = type == NotificationType.APPOINTMENT.getValue()
				? NotificationType.APPOINTMENT : NotificationType.SCHEDULE;
		notificationManager.cancel(NotificationHelper.getNotificationTag(notificationType), notificationType.getValue());
		notificationBO.deleteNotification(notificationId);
	}
}
