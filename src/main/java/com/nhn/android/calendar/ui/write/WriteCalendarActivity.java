/*
 * Screen for creating a calendar or changing an existing one: its name, time-based and all-day
 * alarm offsets, alarm action, color, and sharing and open state. onCreate loads or builds the
 * Calendar first, then binds the views, applies permission rules and the theme color, and pushes
 * the stored values into the expandable stub panels. The stubs call back through the WriteListener
 * and OnStubItemClickListener methods, and the back key or a stub item click cancels or confirms
 * whichever stub is open before the screen finishes. Saving writes through CalendarBO after
 * network and empty-name checks, while deleting goes through a confirmation dialog and an RxJava
 * call. Outside create mode, a local broadcast receiver re-reads the calendar when a sync ends.
 */
package com.nhn.android.calendar.ui.write;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.EditorController;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.fragment.FragmentType;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.common.urlscheme.UrlScheme;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.ACLAuth;
import com.nhn.android.calendar.db.model.ACLRole;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.AlarmAnniversaryType;
import com.nhn.android.calendar.model.type.AlarmScheduleType;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.ApiCompatUtils;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.support.util.WriteEditTextWatcher;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;
import com.nhn.android.calendar.ui.picker.OnPickerChangeListener;
import com.nhn.android.calendar.ui.picker.PickerFragment;
import com.nhn.android.calendar.ui.picker.PickerHour;
import com.nhn.android.calendar.ui.picker.PickerMinute;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 캘린더 수정화면.
 */
public class WriteCalendarActivity extends BaseActivity implements View.OnClickListener, WriteStub.WriteListener,
		WriteStub.OnStubItemClickListener, OnWriteActivityModeListener, WriteStubColorGrid.OnColorEditLayerClickedListener,
		AlertDialogFragment.OnButtonClickListener {

	/**
	 * Request id given to the delete dialog and matched in onPositiveClicked, so only that
	 * dialog's positive button starts deletion.
	 */
	private static final int DELETE_REQUEST_CODE = 50;

	private WriteHeaderView writeHeaderView;

	private CustomRelativeLayout layoutContainer;

	private View headerLayout;

	private TextView headerTitleView;

	private CustomScrollView scrollView;

	private View removeButton;

	private ImageButton addButton;

	private TextView openedStatusView;

	private TextView sharedStatusView;

	private TextView explainView;

	private View explainIconView;

	private View emptyView;

	private View splitLine;

	private EditText titleEditText;

	private TextView alarmTimeView;

	private TextView alarmAlldayView;

	private WriteStubReminder reminderStub;

	private WriteStubAlarmType alarmTypeStub;

	private WriteStubCalendarShare calendarShareStub;

	private WriteStubCalendarOpen calendarOpenStub;

	private WriteStubColorGrid colorGridStub;

	private ScheduleType scheduleType;

	/**
	 * Tallest container height seen so far; starting at -1 lets the first size callback with any
	 * real height record it.
	 */
	private int lastHeight = -1;

	/**
	 * Scroll view height captured after the first layout; isScrollHeightChanged compares against
	 * it to tell whether the layout has shrunk since then.
	 */
	private int scrollHeight;

	/**
	 * Main-thread handler used for the delayed remove button and delayed click dispatch, and
	 * handed to the stubs through getUiHandler.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());

	/**
	 * Stays null until loadCalendarFromIntent runs; isNewCalendar treats null the same as the -1
	 * id of an unsaved calendar.
	 */
	private Calendar calendar = null;

	/**
	 * Action type pushed into the alarm type stub; NONE when the calendar has no alarm or a stored
	 * offset code is unknown, and the listener below compares new selections against it.
	 */
	private AlarmActionType alarmAction = AlarmActionType.POPUP;

	/**
	 * Color id pushed to the color grid by updateColorGridStub; onCreate also passes it to
	 * applyThemeColor as the theme position.
	 */
	private int calendarColor;

	/**
	 * saveCalendar reads alarmType.getDbCode() from both notifications, so loadCalendarFromIntent
	 * always leaves them with a non-null alarmType.
	 */
	private EventNotification timeNotification = null;

	private EventNotification alldayNotification = null;

	/**
	 * CREATE for a new calendar and VIEW for a loaded one; changes become EDIT, and only VIEW
	 * hides the save button.
	 */
	private WriteActivityMode activityMode = WriteActivityMode.CREATE;

    /**
     * Registered in onStart and unregistered in onPause, both only outside create mode, so the two
     * calls stay paired.
     */
    IntentFilter syncEndFilter = new IntentFilter("com.nhn.android.calendar.intent.action.SYNC_END");
    BroadcastReceiver syncEndReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.nhn.android.calendar.intent.action.SYNC_END".equals(intent.getAction())) {
                // Re-reads the calendar and rebuilds the notification fields; when the calendar is
                // found this also sets activityMode back to VIEW, and no view is redrawn here.
                loadCalendarFromIntent();
            }
        }
    };

	private OnAlarmActionTypeSelectedListener alarmActionListener = new OnAlarmActionTypeSelectedListener() {

		@Override
		public void onAlarmActionSelected(final AlarmActionType actionType) {
			// NONE hides both offset rows, because an offset means nothing without an action.
			findViewById(R.id.write_alarm_time_layer).setVisibility(actionType == AlarmActionType.NONE ? View.GONE
					: View.VISIBLE);
			findViewById(R.id.write_alarm_allday_layer).setVisibility(actionType == AlarmActionType.NONE ? View.GONE
					: View.VISIBLE);
			// Any pick that differs from the action loaded at start marks the screen edited and
			// shows the save button again.
			if (alarmAction != actionType) {
				setActivityMode(WriteActivityMode.EDIT);
				updateAddButtonVisibility();
			}
		}
	};

	@Override
	public void onBackPressed() {
		handleCancel();
	}

	/**
	 * Stubs are checked in a fixed order and only the first visible one is cancelled. The back key
	 * finishes the screen and logs the cancel only when no stub is open. Alarm type and color are
	 * re-pushed after cancelling so the panel shows the stored value again.
	 */
	private void handleCancel() {
		if (isReminderStubVisible()) {
			reminderStub.cancel();
		} else if (isAlarmTypeStubVisible()) {
			alarmTypeStub.cancel();
			updateAlarmTypeStub();
		} else if (isColorGridStubVisible()) {
			colorGridStub.cancel();
			updateColorGridStub();
		} else if (isCalendarShareStubVisible()) {
			calendarShareStub.cancel();
		} else if (isCalendarOpenStubVisible()) {
			calendarOpenStub.cancel();
		} else {
			finish();
			Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
		}
	}

	private void onColorGridChanged(int position, @ColorInt int color) {
		applyThemeColor(position);
	}

	@Override
	public NdsEvents.Screen getNdsScreen() {
		return NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT;
	}

	/**
	 * Mirrors handleCancel but confirms the open stub. A confirmed reminder is copied into the
	 * notification fields, and alarm type and color are re-synced from the stored fields. With no
	 * stub open the screen finishes without saving.
	 */
	private void finishStubEdit() {
		if (isReminderStubVisible()) {
			reminderStub.confirm();
			applyReminderSelection();
		} else if (isAlarmTypeStubVisible()) {
			alarmTypeStub.confirm();
			updateAlarmTypeStub();
		} else if (isColorGridStubVisible()) {
			colorGridStub.confirm();
			updateColorGridStub();
		} else if (isCalendarShareStubVisible()) {
			calendarShareStub.confirm();
		} else if (isCalendarOpenStubVisible()) {
			calendarOpenStub.confirm();
		} else {
			finish();
		}
	}

    private void showDeleteDialog() {
        logDeleteEvent();
        // Read-only reservation calendars get their own warning text; the event is logged before
        // the dialog opens, whether or not deletion follows.
        final String message = getString(calendar.isReservationReadOnly() ? R.string.reservation_calendar_delete_warning_msg : R.string.calendar_delete_warning_msg);

        DialogFactory.ofActivity(this, DELETE_REQUEST_CODE)
            .createBuilder()
            .title(R.string.delete)
            .message(message)
            .withNegativeButton()
            .show();
    }

	/**
	 * Callback from the open stub: stores the flag on the calendar and redraws the status line so
	 * the label matches at once.
	 */
	private void setOpenedState(boolean isOpened) {
		calendar.open = isOpened;
		updateCalendarViews();
	}

	/**
	 * Routes clicks by view id after onClick has handled the title field and any keyboard delay.
	 * Other registered ids, such as the color grid stub, fall through with no action.
	 */
	private void dispatchClick(View view) {
		final int viewId = view.getId();
		if (viewId == R.id.write_cancel) {
			handleCancel();
		} else if (viewId == R.id.write_add) {
			onSaveClicked();
		} else if (viewId == R.id.write_alarm_time_layer) {
			onTimeAlarmClicked(view);
		} else if (viewId == R.id.write_alarm_allday_layer) {
			onAlldayAlarmClicked(view);
		} else if (viewId == R.id.write_remove_button) {
			showDeleteDialog();
		}
	}

	/**
	 * Runs last in initViews, so its rules override visibilities set there. Later checks win over
	 * earlier ones: a default calendar holding CALENDAR_DELETE gets VISIBLE at the delete check,
	 * then GONE at the default-calendar check.
	 */
	private void applyPermissions() {
		// Without modify authority the title is locked and its keyboard closed, and the share and
		// open stubs are hidden.
		if (!calendar.hasAuth(ACLAuth.CALENDAR_MODIFY)) {
			titleEditText.setEnabled(false);
			titleEditText.setFocusable(false);
			titleEditText.setFocusableInTouchMode(false);
			calendarShareStub.setViewVisibility(View.GONE);
			calendarOpenStub.setViewVisibility(View.GONE);
			hideKeyboard();
		}

		if (!calendar.hasAuth(ACLAuth.CALENDAR_INVITE)) {
			calendarShareStub.setViewVisibility(View.GONE);
		}

		if (calendar.hasAuth(ACLAuth.CALENDAR_DELETE)) {
			removeButton.setVisibility(View.VISIBLE);
		} else if (calendar.hasAuth(ACLAuth.CALENDAR_WITHDRAWAL)) {
            removeButton.setVisibility(View.VISIBLE);
		} else {
			removeButton.setVisibility(View.GONE);
		}

		if (calendar.defaultCalendar) {
			removeButton.setVisibility(View.GONE);
			calendarOpenStub.setViewVisibility(View.GONE);
		}

		if (isNewCalendar()) {
			removeButton.setVisibility(View.GONE);
		}

		// Any non-zero accountId hides delete, share and open, whatever authority the calendar
		// holds.
		if (calendar.accountId != 0) {
			removeButton.setVisibility(View.GONE);
			calendarShareStub.setViewVisibility(View.GONE);
			calendarOpenStub.setViewVisibility(View.GONE);
		}
	}

	/**
	 * The delete runs on the io scheduler and its result comes back on the main thread, where
	 * onDeleted finishes the screen. The returned Disposable is not kept, which is why the
	 * CheckResult lint is suppressed.
	 */
	@SuppressLint("CheckResult")
    private void deleteCalendarAsync() {
        Single.fromCallable(() -> deleteCalendarInDb())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onDeleted, Timber::c);
    }

	/**
	 * Copies the two offset codes, the chosen alarm action and the chosen color into the calendar
	 * before it is written. For an existing calendar the shared flag is then reloaded from the
	 * stored row. Both notifications must have a non-null alarmType here.
	 */
	private void saveCalendar() {
		CalendarBO calendarBo = new CalendarBO();
		calendar.scheduleNotiTime = timeNotification.alarmType.getDbCode();
		calendar.anniversaryNotiTime = alldayNotification.alarmType.getDbCode();

		calendar.alarmActionType = (AlarmActionType) alarmTypeStub.getStubValue();
		calendar.colorId = colorGridStub.getStubValue();

		// A new calendar still has id -1, so there is no stored row to read the shared flag from.
		if (calendar != null && calendar.calendarId != -1L) {
			Calendar calendarVo = calendarBo.getCalendar(calendar.calendarId);
			calendar.shared = calendarVo.shared; // 공유Flag는 DB가 Master
		}

		calendarBo.saveCalendar(calendar);
	}

	/**
	 * Delete and withdrawal authority send the same event; nothing is sent if the calendar has
	 * neither.
	 */
	private void logDeleteEvent() {
		if (calendar.hasAuth(ACLAuth.CALENDAR_DELETE)) {
			Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.DELETE);
		} else if (calendar.hasAuth(ACLAuth.CALENDAR_WITHDRAWAL)) {
            Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.DELETE);
		}
	}

	private void setSizeChangeListener() {
		layoutContainer.setOnSizeChangedListener((w, h, oldw, oldh) -> onSizeChanged(w, h, oldw, oldh));
	}

	/**
	 * Focus is switched off in onStart for existing calendars and back on when the title is
	 * tapped, so the keyboard opens only on purpose.
	 */
	private void setTitleFocusable(boolean b) {
		titleEditText.setFocusable(b);
		titleEditText.setFocusableInTouchMode(b);
	}

	/**
	 * Pushes the same palette into every stub and the header. The status bar takes the pressed
	 * color, and the last flag is true only when the themed color is not -1.
	 */
	private void applyUiColor(UiColor uiColor) {
		colorGridStub.setThemeColor(uiColor);
		reminderStub.setThemeColor(uiColor);
		alarmTypeStub.setThemeColor(uiColor);
		calendarShareStub.setThemeColor(uiColor);
		calendarOpenStub.setThemeColor(uiColor);
        calendarOpenStub.refreshHeaderTint();

		headerLayout.setBackgroundColor(uiColor.getPressedColor());

		final boolean hasThemedColor = uiColor.getThemedColor() != -1;
		ApiCompatUtils.setStatusBarColor(this, uiColor.getPressedColor(), hasThemedColor);
	}

	/**
	 * Position indexes the app palette through AppThemeColorSupport. It is called once in onCreate
	 * and again for each color grid selection, so the header and stubs follow the chosen color
	 * live.
	 */
	private void applyThemeColor(int position) {
		final UiColor uiColor = AppThemeColorSupport.getUiColor(this, position);

		writeHeaderView.applySaveTint(uiColor);
		applyUiColor(uiColor);
	}

	private void updateAddButtonVisibility() {
		// INVISIBLE rather than GONE keeps the header layout from shifting when the button is
		// hidden.
		addButton.setVisibility(activityMode == WriteActivityMode.VIEW ? View.INVISIBLE : View.VISIBLE);
	}

	private void updateAlarmTypeStub() {
		alarmTypeStub.setAlarmActionType(alarmAction);
	}

	private void updateColorGridStub() {
		colorGridStub.setSelectedColor(calendarColor);
	}

	/**
	 * Fills the title and the two status labels. Subscribed and read-only reservation calendars
	 * show only the subscribed label. Otherwise the shared label depends on sharing and domain,
	 * and the divider shows only when the open label has text.
	 */
	private void updateCalendarViews() {
		if (calendar.name != null) {
			titleEditText.setText(calendar.name);
		}

		if (calendar.isSubscribed() || calendar.isReservationReadOnly()) {
			sharedStatusView.setText("");
			openedStatusView.setText(R.string.calendar_subscribed);
			splitLine.setVisibility(View.GONE);
		} else {
			if (calendar.shared) {
				if (calendar.isDomainCalendar()) {
					// Domain calendars show the postfix formatted with domainName, then " | " and
					// the domain description, all in one label.
					sharedStatusView.setText(
							String.format(getString(R.string.postfix_shared_calendar_list), calendar.domainName)
									+ " | "
									+ getString(R.string.domain_calendar_desc));

				} else {
					sharedStatusView.setText(R.string.calendar_shared);
				}
			} else {
				sharedStatusView.setText(R.string.calendar_not_shared);
			}

			if (calendar.open) {
				openedStatusView.setText(R.string.calendar_opened);
				splitLine.setVisibility(View.VISIBLE);
			} else {
				openedStatusView.setText("");
				splitLine.setVisibility(View.GONE);
			}
		}
	}

	private void updateCalendarOpenStub() {
		calendarOpenStub.setCalendar(calendar);
	}

	/**
	 * Only the first item of the reminder stub's list is used. scheduleType, set by the last alarm
	 * row tapped, picks whether it replaces the all-day or the time-based notification, and its
	 * alarmType is looked up from the stored code. An empty list changes neither.
	 */
	private void applyReminderSelection() {
		final ArrayList<EventNotification> items = reminderStub.getStubValue();
		if (items.size() > 0) {
			if (scheduleType == ScheduleType.ALLDAY) {
				// '하루종일'에 관련된 정보
				alldayNotification = items.get(0);
				alldayNotification.alarmType = AlarmAnniversaryType.getByCode(alldayNotification.scheduleTime);
			} else {
				// 'Timebased'에 관련된 정보
				timeNotification = items.get(0);
				timeNotification.alarmType = AlarmScheduleType.getByCode(timeNotification.scheduleTime);
			}
		}
	}

	private void refreshAllStubs() {
		updateCalendarViews();
		updateAlarmTypeStub();
		updateColorGridStub();
		updateCalendarOpenStub();
	}

	/**
	 * A calendar found by the "calendarId" extra puts the screen in VIEW mode and builds both
	 * notifications from its stored codes. Otherwise a fresh calendar is made in CREATE mode with
	 * id -1, the next sort order, a default title, the current theme color and default offsets.
	 * Both branches end with calendarColor equal to the calendar's colorId.
	 */
	private void loadCalendarFromIntent() {
		final Bundle extras = getIntent().getExtras();
		final CalendarBO calendarBo = new CalendarBO();

		if (extras != null && extras.containsKey("calendarId")) {
			calendar = calendarBo.getCalendar(extras.getLong("calendarId"));
		}

		if (extras != null && calendar != null) {
			activityMode = WriteActivityMode.VIEW;

			timeNotification = new EventNotification(calendar.scheduleNotiTime, AlarmActionType.POPUP);
			timeNotification.alarmType = AlarmScheduleType.getByCode(timeNotification.scheduleTime);
			alldayNotification = new EventNotification(calendar.anniversaryNotiTime, AlarmActionType.POPUP);
			alldayNotification.alarmType = AlarmAnniversaryType.getByCode(alldayNotification.scheduleTime);
			// The stored action counts only when hasAlarm is true; otherwise the action stub
			// starts at NONE.
			alarmAction = calendar.hasAlarm() ? calendar.alarmActionType : AlarmActionType.NONE;

			// 알 수 없는 알람 코드면 기본값으로 설정
			if (timeNotification.alarmType == null) {
				timeNotification = new EventNotification(AlarmScheduleType.BEFORE_10M.getDbCode(),
						AlarmActionType.POPUP);
				timeNotification.alarmType = AlarmScheduleType.getByCode(timeNotification.scheduleTime);
				alarmAction = AlarmActionType.NONE;
			}
			if (alldayNotification.alarmType == null) {
				alldayNotification = new EventNotification(
						AlarmAnniversaryType.MIDDAY_BEFORE_DAY.getDbCode(), AlarmActionType.POPUP);
				alldayNotification.alarmType = AlarmAnniversaryType.getByCode(alldayNotification.scheduleTime);
				alarmAction = AlarmActionType.NONE;
			}

		} else {
			activityMode = WriteActivityMode.CREATE;

			calendar = new Calendar();
			// -1 is the unsaved marker read by isNewCalendar and saveCalendar.
			calendar.calendarId = -1L;
			calendar.sortOrder = calendarBo.getLastSortOrder();
			calendar.name = resolveDefaultTitle(extras, calendarBo);

			calendar.colorId = AppThemeColorSupport.getCurrentUiColor().getThemedColor();

			setDefaultNotifications();
			setDefaultColor();
		}

		calendarColor = calendar.colorId;
	}

	/**
	 * Must run after loadCalendarFromIntent, because the share and open stubs receive the calendar
	 * object and the alarm rows read both notifications. The title is capped at 50 characters by
	 * the length filter.
	 */
	private void initViews() {
		layoutContainer = (CustomRelativeLayout) findViewById(R.id.write_layout_container);
		findViewById(R.id.write_alarm_time_layer).setOnClickListener(this);
		findViewById(R.id.write_alarm_allday_layer).setOnClickListener(this);
		findViewById(R.id.write_color_grid_view_stub).setOnClickListener(this);
		findViewById(R.id.write_content).setOnClickListener(this);
		findViewById(R.id.write_cancel).setOnClickListener(this);
		findViewById(R.id.write_add).setOnClickListener(this);

		removeButton = findViewById(R.id.write_remove_button);
		removeButton.setOnClickListener(this);
		explainView = (TextView) findViewById(R.id.calendar_explain);
		explainIconView = findViewById(R.id.calendar_explain_icon);

		colorGridStub = new WriteStubColorGrid(this, this, this, false, this, this);
		colorGridStub.setColorSelectedListener((position, color) -> onColorGridChanged(position, color));
		reminderStub = new WriteStubReminder(this, this, this, this, this, WriteStubReminder.ReminderStubType.CALENDAR);
		alarmTypeStub = new WriteStubAlarmType(this, this, this, this);
		alarmTypeStub.setActionTypeListener(alarmActionListener);
		calendarShareStub = new WriteStubCalendarShare(this, this, this, this, calendar);
		calendarOpenStub = new WriteStubCalendarOpen(this, this, this,
				this, calendar, isOpen -> setOpenedState(isOpen));
		headerLayout = findViewById(R.id.write_header);
		scrollView = (CustomScrollView) findViewById(R.id.write_scroll_view);
		emptyView = findViewById(R.id.write_empty_view);
		sharedStatusView = ((TextView) findViewById(R.id.calendar_is_shared));
		openedStatusView = ((TextView) findViewById(R.id.calendar_is_opened));
		titleEditText = (EditText) findViewById(R.id.write_content);
		titleEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(50)});
		splitLine = findViewById(R.id.grade_split_line);
		addButton = (ImageButton) findViewById(R.id.write_add);
		headerTitleView = ((TextView) findViewById(R.id.write_header_title));

		// A new calendar shows the create title and no share, open or delete controls. An existing
		// one shows the detail title and hides the explanation unless the rule below brings it
		// back.
		if (isNewCalendar()) {
			headerTitleView.setText(R.string.new_calendar_create);
			calendarShareStub.setViewVisibility(View.GONE);
			calendarOpenStub.setViewVisibility(View.GONE);
			removeButton.setVisibility(View.GONE);
		} else {
			headerTitleView.setText(R.string.calendar_detail);

			explainView.setVisibility(View.GONE);
			explainIconView.setVisibility(View.GONE);

			// Deletion is hidden when neither delete nor withdrawal is allowed and the calendar is
			// not the default. The cannot-delete explanation is added only when the calendar has
			// no account.
			if (!calendar.hasAuth(ACLAuth.CALENDAR_DELETE) && !calendar.hasAuth(ACLAuth.CALENDAR_WITHDRAWAL)
					&& !calendar.defaultCalendar) {
				removeButton.setVisibility(View.GONE);

				if (!calendar.hasAccount()) {
					explainView.setText(R.string.calendar_cannot_delete_warnning);
					explainView.setVisibility(View.VISIBLE);
					explainIconView.setVisibility(View.VISIBLE);
				}
			}

			// An open calendar held with the subscriber role gets its title and all alarm areas
			// disabled, so the alarm rows cannot be tapped.
			if (calendar.open && calendar.aclRole == ACLRole.SUBSCRIBER) {
				alarmTypeStub.disableViewLayer();
				findViewById(R.id.write_calendar_title_area).setEnabled(false);
				findViewById(R.id.write_calendar_alarm_type_area).setEnabled(false);
				findViewById(R.id.write_calendar_time_alarm_area).setEnabled(false);
				findViewById(R.id.write_calendar_allday_alarm_area).setEnabled(false);
				findViewById(R.id.write_alarm_time_layer).setEnabled(false);
				findViewById(R.id.write_alarm_allday_layer).setEnabled(false);
			}
		}

		// Both alarm rows contain a child with the id write_reminder, so each lookup is scoped to
		// its own row.
		alarmTimeView = ((TextView) findViewById(R.id.write_alarm_time_layer)
				.findViewById(R.id.write_reminder));
		alarmTimeView.setText(timeNotification.alarmType.getText());
		// The accessibility description is built from the text just set, so it has to follow
		// setText.
		alarmTimeView.setContentDescription(
				ResourceUtils.getFormattedString(R.string.accessibility_select_alarm_time,
						alarmTimeView.getText()));

		alarmAlldayView = ((TextView) findViewById(R.id.write_alarm_allday_layer)
				.findViewById(R.id.write_reminder));
		alarmAlldayView.setText(alldayNotification.alarmType.getText());
		alarmAlldayView.setContentDescription(
				ResourceUtils.getFormattedString(R.string.accessibility_select_alarm_allday,
						alarmAlldayView.getText()));
		if (!calendar.hasAlarm()) {
			findViewById(R.id.write_alarm_time_layer).setVisibility(View.GONE);
			findViewById(R.id.write_alarm_allday_layer).setVisibility(View.GONE);
		}

		applyPermissions();
	}

	/**
	 * The URL scheme title extra wins when present. Otherwise a generated name is used and also
	 * stored on calendar.name, which the caller then assigns again with the same value.
	 */
	private String resolveDefaultTitle(Bundle extras, CalendarBO calendarBo) {
		if (extras != null && extras.containsKey(UrlScheme.Param.TITLE.toString())) {
			return extras.getString(UrlScheme.Param.TITLE.toString());
		}

		return calendar.name = calendarBo.createNewCalendarName();
	}

	private void setDefaultNotifications() {
		timeNotification = new EventNotification(AlarmScheduleType.BEFORE_10M.getDbCode(), AlarmActionType.POPUP);
		timeNotification.alarmType = AlarmScheduleType.getByCode(timeNotification.scheduleTime);
		alldayNotification = new EventNotification(AlarmAnniversaryType.MIDDAY_BEFORE_DAY.getDbCode(),
				AlarmActionType.POPUP);
		alldayNotification.alarmType = AlarmAnniversaryType.getByCode(alldayNotification.scheduleTime);
	}

	private void setDefaultColor() {
		calendarColor = AppThemeColorSupport.getCurrentUiColor().getThemedColor();
	}

	private boolean isNewCalendar() {
		return calendar == null || calendar.calendarId == -1L;
	}

	/**
	 * Used only for the delayed remove button. Unlike applyPermissions, it checks hasAccount
	 * rather than accountId and requires delete or withdrawal authority.
	 */
	private boolean canDeleteCalendar() {
		return !isNewCalendar()
				&& !calendar.defaultCalendar
				&& !calendar.hasAccount()
				&& (calendar.hasAuth(ACLAuth.CALENDAR_DELETE) || calendar.hasAuth(ACLAuth.CALENDAR_WITHDRAWAL));
	}

	/**
	 * False until the stub exists and its view has been found; only a VISIBLE view counts as open,
	 * for this and the next four checks.
	 */
	private boolean isReminderStubVisible() {
		return reminderStub != null
				&& reminderStub.getStubView2() != null
				&& reminderStub.getStubView2().getVisibility() == View.VISIBLE;
	}

	private boolean isAlarmTypeStubVisible() {
		return alarmTypeStub != null
				&& alarmTypeStub.getStubView2() != null
				&& alarmTypeStub.getStubView2().getVisibility() == View.VISIBLE;
	}

	private boolean isColorGridStubVisible() {
		return colorGridStub != null
				&& colorGridStub.getStubView2() != null
				&& colorGridStub.getStubView2().getVisibility() == View.VISIBLE;
	}

	private boolean isCalendarOpenStubVisible() {
		return calendarOpenStub != null
				&& calendarOpenStub.getStubView2() != null
				&& calendarOpenStub.getStubView2().getVisibility() == View.VISIBLE;
	}

	private boolean isCalendarShareStubVisible() {
		return calendarShareStub != null
				&& calendarShareStub.getStubView2() != null
				&& calendarShareStub.getStubView2().getVisibility() == View.VISIBLE;
	}

	private boolean isCreateMode() {
		return activityMode == WriteActivityMode.CREATE;
	}

	/**
	 * Runs on the io thread; the returned count is passed on to onDeleted but not used there.
	 */
	private Integer deleteCalendarInDb() throws Exception {
		return new CalendarBO().deleteCalendar(calendar.calendarId, SyncType.PARTIAL);
	}

	private void onDeleted(Integer integer) throws Exception {
		finish();
	}

	/**
	 * Treats the tallest height as the resting layout. Growing records it, returning to it reshows
	 * the remove button and shrinking hides it. For example, 1800 sets lastHeight to 1800, a drop
	 * to 1100 hides the button, and a return to 1800 shows it after 150 ms if canDeleteCalendar
	 * allows.
	 */
	private void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (lastHeight < h) {
			lastHeight = h;
		} else if (h == lastHeight) {
			showRemoveButtonDelayed();
		} else {
			hideRemoveButton();
		}
	}

	private void showRemoveButton() {
		removeButton.setVisibility(View.VISIBLE);
	}

	/**
	 * checkEditable can stop the save before anything is written. The save event is logged even
	 * when saveAndFinish returns early on an empty name.
	 */
	private void onSaveClicked() {
		if (!EditorController.checkEditable(this, null, false)) {
			return;
		}

		saveAndFinish();

		Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE);
	}

	/**
	 * Sets scheduleType to ALLDAY so applyReminderSelection later writes the all-day notification.
	 * Both current codes are passed, with this row as the anchor. The return value is always null.
	 */
	private View onAlldayAlarmClicked(View target) {
		// 일정수정, 만들기 View의 타입변경
		setVisibleAddBtn(false);
		scheduleType = ScheduleType.ALLDAY;
		reminderStub.setAlarmData(scheduleType, true, timeNotification.scheduleTime, alldayNotification.scheduleTime,
				AlarmActionType.POPUP, (ViewGroup) findViewById(R.id.write_alarm_allday_layer));
		reminderStub.handleBack();
		return null;
	}

	private void onTimeAlarmClicked(View target) {
		// 일정수정, 만들기 View의 타입변경
		setVisibleAddBtn(false);
		// GENERAL routes the next reminder selection into timeNotification.
		scheduleType = ScheduleType.GENERAL;
		reminderStub.setAlarmData(scheduleType, true, timeNotification.scheduleTime, alldayNotification.scheduleTime,
				AlarmActionType.POPUP, (ViewGroup) findViewById(R.id.write_alarm_time_layer));
		reminderStub.handleBack();
	}

	protected void showRemoveButtonDelayed() {
		if (removeButton != null && canDeleteCalendar()) {
			// The 150 ms delay lets the layout settle at full height before the button appears.
			uiHandler.postDelayed(this::showRemoveButton, 150);
		}
	}

	protected void hideRemoveButton() {
		if (removeButton != null) {
			removeButton.setVisibility(View.GONE);
		}
	}

	protected void captureScrollHeight() {
		// Posted so the height is read after layout; until then scrollHeight is 0 and any click
		// counts as a height change.
		scrollView.post(new Runnable() {

			@Override
			public void run() {
				scrollHeight = scrollView.getHeight();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: the calendar must exist before initViews builds the stubs, and the
		// views must exist before the theme and stub values are applied.
		setContentView(R.layout.write_calendar_activity);

		this.writeHeaderView = new WriteHeaderView(this);
		loadCalendarFromIntent();
		initViews();
		setSizeChangeListener();
		applyThemeColor(calendarColor);
		captureScrollHeight();
		refreshAllStubs();
	}

	@Override
	public void onClick(final View v) {
		// A title tap only enables focus and opens the keyboard; it never reaches dispatchClick.
		if (v.getId() == titleEditText.getId()) {
			Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.TITLE);
			setTitleFocusable(true);
			showKeyboard(titleEditText);
			return;
		}

		// A height different from the captured one means the layout has shrunk, such as when the
		// keyboard is up. The keyboard is hidden and the click dispatched 100 ms later so the
		// action sees the restored layout.
		if (isScrollHeightChanged()) {
			hideKeyboard();
			uiHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					dispatchClick(v);
				}
			}, 100);
		} else {
			dispatchClick(v);
		}
	}

	protected boolean isScrollHeightChanged() {
		return scrollHeight != scrollView.getHeight();
	}

	@Override
	protected void onPause() {
		// The same create-mode test as in onStart, so only a receiver that was registered gets
		// unregistered.
		if (!isCreateMode()) {
			LocalBroadcastManager.getInstance(this)
					.unregisterReceiver(syncEndReceiver);
		}
		SoftKeyBoardUtils.hideKeyboard(this);
		super.onPause();
	}

	@Override
	public void onPositiveClicked(int requestId, String tag) {
		if (requestId == DELETE_REQUEST_CODE) {
			deleteCalendarAsync();
		}
	}


	@Override
	protected void onStart() {
		super.onStart();
		// Existing calendars start with an unfocusable title, the save button follows the mode,
		// and a text watcher is attached with this activity passed in for its callbacks.
		if (!isCreateMode()) {
			setTitleFocusable(false);
		    updateAddButtonVisibility();
		    titleEditText.addTextChangedListener(new WriteEditTextWatcher(this, this));

		    LocalBroadcastManager.getInstance(this)
                    .registerReceiver(syncEndReceiver, syncEndFilter);
		}
	}

	@Override
	public void onStubItemClick() {
		// The first stub item chosen while viewing turns the screen into an edit; the selection is
		// then applied and the open stub confirmed.
		if (getActivityMode() == WriteActivityMode.VIEW) {
			setActivityMode(WriteActivityMode.EDIT);
		}

	    applyReminderSelection();
		finishStubEdit();
	}

	@Override
	public void setActivityMode(WriteActivityMode mode) {
	    activityMode = mode;
	}

	@Override
	public void setBackButton() {
		// Fades the cancel button out over 200 ms; setCancelButton runs the reverse fade.
		ValueAnimator objectAnimator = ObjectAnimator.ofFloat(findViewById(R.id.write_cancel), "alpha",
				new float[] {1f, 0f});
		objectAnimator.setDuration(200);
		objectAnimator.start();
	}

	@Override
	public void setCancelButton() {
		ValueAnimator objectAnimator = ObjectAnimator.ofFloat(findViewById(R.id.write_cancel), "alpha",
				new float[] {0f, 1f});
		objectAnimator.setDuration(200);
		objectAnimator.start();
	}

	@Override
	public void setExpandScrollHeight() {
		// The spacer view is shown to lengthen the scrollable content and hidden by
		// setReduceScrollHeight.
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void setReduceScrollHeight() {
		emptyView.setVisibility(View.GONE);
	}

	@Override
	public void setVisibleAddBtn(boolean visible) {
		addButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public WriteActivityMode getActivityMode() {
		return activityMode;
	}

	@Override
	public View inflateViewStub(int layoutId) {
		return ((ViewStub) findViewById(layoutId)).inflate();
	}

	@Override
	public PickerFragment getTimePickerFragment(int contentId, String tag, Datetime time,
												OnPickerChangeListener changeListener) {
		// Replaces the container with a new picker tagged "picker_fragment" and commits at once.
		// The minute wheel takes an index, so 37 minutes becomes 37 / 5 = 7 and the picker starts
		// at the 35-minute step.
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		final PickerFragment fragment = new PickerFragment();

		final float redFrameWidth = DisplayUtils.dpToPxScaled(21);
		final float redFrameHeight = DisplayUtils.dpToPxScaled(34);
		fragment.configure(
				new PickerHour(0, time.getHour()),
				new PickerMinute(0, time.getMinute() / 5),
				redFrameWidth, redFrameHeight, 24, 12, FragmentType.WRITE);
		fragment.setOnPickerChangeListener(changeListener);

		fragmentTransaction.replace(contentId, fragment, "picker_fragment");
		fragmentTransaction.show(fragment);
		fragmentTransaction.commit();
		return fragment;
	}

	@Override
	public View getStubView(int layoutId) {
		return findViewById(layoutId);
	}

	@Override
	public ImageView getIconView(int layoutId) {
		return (ImageView) findViewById(layoutId);
	}

	@Override
	public CustomScrollView getScrollView() {
		return scrollView;
	}

	@Override
	public Handler getUiHandler() {
		return uiHandler;
	}

	@Override
	public WriteType getWriteType() {
		return WriteType.CALENDAR;
	}

	@Override
	public ScheduleType getScheduleType() {
		return scheduleType;
	}

	@Override
	public LunarType getLunarType() {
		return LunarType.NOT_LUNAR;
	}

	@Override
	public FragmentManager getWriteActivityFragmentManager() {
		return getSupportFragmentManager();
	}

	@Override
	public List<View> getAccessibilityNotImportantViews() {
		// The header and scroll view are handed back so the stubs can mark them as not important
		// for accessibility.
		List<View> views = new ArrayList<>();
		views.add(headerLayout);
		views.add(scrollView);
		return views;
	}

	/**
	 * This and the following overrides do nothing on this screen, or return null or 0.
	 */
	@Override
	public void finishAct() {
		// empty
	}

	@Override
	public View getViewerLayer() {
		// empty
		return null;
	}

	@Override
	public float getContentPositionY() {
		// empty
		return 0;
	}

	@Override
	public float getStubPositionY() {
		// empty
		return 0;
	}

	@Override
	public int getContentHeight() {
		// empty
		return 0;
	}

	@Override
	public void setViewerLayerData() {
		// empty

	}

	@Override
	public EditType getEditType() {
		// empty
		return null;
	}

	@Override
	public void setEditType(EditType editType) {
		// empty

	}

	@Override
	public Datetime getStartDate() {
		// empty
		return null;
	}

	@Override
	public void checkContactsPermission() {
		// empty
	}

	@Override
	public void changeTitle(int startTimeOfFocusEvent) {
		// empty
	}

	@Override
	public void resetIconPosition() {
		// empty
	}

	@Override
	public void onStubAnimationStart() {
		// empty
	}

	@Override
	public void onStubAnimationEnd() {
		// empty
	}

	@Override
	public void clearContentFocusChangeListener() {
		// empty

	}

	@Override
	public void showRepeatDialog(WriteStub.OnDialogButtonClickListener listener, View target, int resId) {
		// empty
	}

	/**
	 * Negative and neutral buttons are ignored, so closing the delete dialog leaves the calendar
	 * as it was.
	 */
	@Override
	public void onNegativeClicked(int requestId) {

	}

	@Override
	public void onNeutralClicked(int requestId) {

	}

	@Override
	public void onEditColorClicked() {
		// empty
	}

	/**
	 * Offline, the screen shows a toast and finishes without saving. An empty trimmed name shows a
	 * hint and keeps the screen open. Otherwise the name is stored, the calendar is saved, and the
	 * screen finishes, with a saved toast only when calendarId is above -1.
	 */
	public void saveAndFinish() {
		if (!NetworkUtils.isNetworkAvailable(getBaseContext())) {
			AppToast.showText(getResources().getString(R.string.sync_network_unavailable), Toast.LENGTH_LONG);
			finish();
			return;
		}

		// Trimming makes a name of only spaces count as empty.
		String calendarName = titleEditText.getText().toString().trim();
		if (TextUtils.isEmpty(calendarName)) {
			AppToast.showToast(R.string.calendar_edit_name_hint, Toast.LENGTH_SHORT);
			return;
		}

		calendar.name = calendarName;
		saveCalendar();

		if (calendar.calendarId > -1) {
			AppToast.showToast(R.string.setting_saved, Toast.LENGTH_SHORT);
		}

		finish();
	}
}
