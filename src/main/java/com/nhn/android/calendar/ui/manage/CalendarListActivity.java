package com.nhn.android.calendar.ui.manage;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nhn.android.calendar.BaseActivity;
import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.CalendarDelegate;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.bo.TodoCalendarBO;
import com.nhn.android.calendar.db.model.ACLRole;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.model.type.CalendarScope;
import com.nhn.android.calendar.support.color.CategoryColorSupport;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.ui.helper.NToast;
import com.nhn.android.calendar.ui.main.month.MonthViewOrientationType;
import com.nhn.android.calendar.ui.widget.WidgetBroadcastManager;
import com.nhn.android.calendar.ui.write.WriteCalendarActivity;
import com.nhn.android.calendar.ui.write.WriteTimetableActivity;
import com.nhn.pwe.android.common.stats.PWENclicksManager;

import java.util.ArrayList;

/**
 * 여러개의 달력들을 하나의 통합된 뷰로 관리함.
 */
@Deprecated
public class CalendarListActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request code for the display-hour screen. onActivityResult matches only this code and then
	 * refreshes the hour text, whatever result comes back.
	 */
	private final int displayHourRequestCode = 800;

	private CalendarAdapter adapter;

	private ListView calendarListView;

	private View footerView;

	/**
	 * Shared by onCreate, updateEtcInfoTitle and onShowEtcInfoChanged, while the other change
	 * handlers create their own Settings instance.
	 */
	private Settings settings = new Settings();

	/**
	 * Shared with the adapter: reloadCalendars replaces this list, and getCount and getView read
	 * it by position. It starts empty, so the list shows no rows until the first onResume.
	 */
	private ArrayList<CalendarIndex> calendarIndexes = new ArrayList<CalendarIndex>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.calendar_list);

		calendarListView = (ListView)findViewById(R.id.calendar_list);

		footerView = getLayoutInflater().inflate(R.layout.calendar_list_footer, null);
		ViewCompat.setImportantForAccessibility(footerView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
		// Added as a non-selectable footer, so the list does not treat taps on it as item clicks;
		// the footer's own controls take the clicks instead.
		calendarListView.addFooterView(footerView, null, false);

		CheckBox first = null;

		// Exactly one week-start checkbox starts checked: a stored value of 1 picks Sunday, and
		// any other value picks Monday.
		if (settings.getWeekStartDay() == 1) {
			first = (CheckBox)footerView.findViewById(R.id.manage_start_sun);
		}
		else {
			first = (CheckBox)footerView.findViewById(R.id.manage_start_mon);
		}
		first.setChecked(true);

		updateDisplayHourText();
		updateEtcInfoTitle();

		bindOnClickListener(footerView, R.id.manage_add_calendar, this);
		bindOnClickListener(footerView, R.id.manage_add_popular, this);
		bindOnClickListener(footerView, R.id.manage_start_mon, this);
		bindOnClickListener(footerView, R.id.manage_start_sun, this);
		bindOnClickListener(footerView, R.id.manage_timeview_display_hour, this);
		bindOnClickListener(footerView, R.id.manage_switch_visible, this);
		bindOnClickListener(footerView, R.id.manage_color_list, this);

		// bindOnClickListener returns the view it bound, so the toggle is read back from its
		// result and set from the stored flag before its on/off text is set.
		CheckBox showEtcInfoCB = (CheckBox)bindOnClickListener(footerView, R.id.manage_switch_show_etc_info_toggle, this);
		showEtcInfoCB.setChecked(settings.getBoolean(Settings.SHOW_ETC_INFO));
		updateCheckBoxText(showEtcInfoCB);

		CheckBox completedCB = (CheckBox)bindOnClickListener(footerView, R.id.manage_switch_visible, this);
		CheckBox monthSwipeCB = (CheckBox)bindOnClickListener(footerView, R.id.manage_switch_month_sectioned_swipe, this);
		completedCB.setChecked(settings.isCompleteVisible());
		updateCheckBoxText(completedCB);
		monthSwipeCB.setChecked(settings.getBoolean(Settings.MONTH_VIEW_ORIENTATION));
		updateCheckBoxText(monthSwipeCB);

		// The popular-subscription row starts visible; onClick hides it only for the
		// works-calendar id and shows it again for the my-calendar id.
		footerView.findViewById(R.id.manage_add_popular).setVisibility(View.VISIBLE);

		initAdapter();
	}

	/**
	 * The title defaults to the other-timezone text and is replaced with the Asia text only when
	 * Settings reports an Asia timezone.
	 */
	private void updateEtcInfoTitle() {
		TextView etcInfoTitle = (TextView)footerView.findViewById(R.id.manage_switch_show_etc_info_title);
		String title = ResourceUtils.getString(R.string.show_etc_info_other_timezone);

		if (settings.isAsiaTimezone()) {
			title = ResourceUtils.getString(R.string.show_etc_info_asia_timezone);
		}

		etcInfoTitle.setText(title);
	}

	/**
	 * One dp in pixels, used as the unit for color-circle padding, stroke width and inset.
	 */
	private float dpUnit = DisplayUtils.dpToPx(1);

	/**
	 * Side length in pixels of the bitmap drawn for an unchecked color circle.
	 */
	private int colorBoxSize = (int)DisplayUtils.dpToPx(20);

	/**
	 * Keeps the label in step with the checked state; every toggle handler calls it after saving
	 * the new value.
	 */
	private void updateCheckBoxText(CheckBox cb) {
		if (cb.isChecked()) {
			cb.setText(getString(R.string.on));
		}
		else {
			cb.setText(getString(R.string.off));
		}
	}

	/**
	 * Writes the stored range as the start hour, a tilde, then the end hour, each formatted by
	 * StringUtils.formatHour. It runs again when the display-hour screen returns.
	 */
	private void updateDisplayHourText() {
		int start = settings.getDisplayStartHour();
		int end = settings.getDisplayEndHour();

		String startText = StringUtils.formatHour(start);
		String endText = StringUtils.formatHour(end);

		((TextView)findViewById(R.id.display_hour_text)).setText(startText + '~' + endText);
	}

	/**
	 * Click handler that takes a View and falls through to the default back behaviour.
	 */
	public void onBackPressed(View v) {
		super.onBackPressed();
	}

	private void initAdapter() {
		adapter = new CalendarAdapter(this);

		calendarListView.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();

		reloadCalendars();
	}

	/**
	 * Each reload replaces the whole list, so calendars added or edited on other screens appear
	 * when this screen resumes.
	 */
	private void reloadCalendars() {
		CalendarDelegate delegate = new CalendarDelegate();
		calendarIndexes = delegate.getCalendarIndexes();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public void onClickCreateCalendar(View v) {
		// When the network is unavailable, shows a long toast and returns early.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NToast.show(this, getString(R.string.add_new_calendar_fail), Toast.LENGTH_LONG);
			return;
		}
	}

	public void onClickCreateTimetable(View v) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NToast.show(this, getString(R.string.add_new_timetable_fail), Toast.LENGTH_LONG);
			return;
		}
	}

	/**
	 * When online, opens the subscription URL from resources with an ACTION_VIEW intent; when
	 * offline, shows a toast instead.
	 */
	public void onClickSubscribeCalendar(View v) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NToast.show(this, getString(R.string.add_new_calendar_fail), Toast.LENGTH_LONG);
			return;
		}
		else {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.subscribe_url))));
		}
	}

	private String getTodoCalendarName(TodoCalendar calendar) {
		String name = "";

		if (calendar.isWorksCalendar()) {
			name = calendar.groupName + " " + getString(R.string.manage_todo_postfix);
		}
		else {
			name = calendar.name;
		}

		return name;
	}

	private String getCalendarName(Calendar calendar) {
		String name = "";

		if (TextUtils.isEmpty(calendar.name)) {
			name = getString(R.string.todo_calendar_name);
		}
		else if (calendar.isWorksCalendar()) {
			name = calendar.name + ' ' + getString(R.string.calendar);
		}
		else if (isSubscribedCalendar(calendar)) {
			name = CalendarScope.SUBSCRIBED.getCalendarPrefix() + calendar.name;
		}
		else {
			name = calendar.scope.getCalendarPrefix() + calendar.name;
		}

		return name;
	}

	/**
	 * Returns the checked or unchecked phrase with a leading space, so it can be appended directly
	 * to a calendar name.
	 */
	private String getAccessibilityState(boolean isChecked) {
		return isChecked ? (" " + getString(R.string.accessibility_checked)) : (
			" " + getString(R.string.accessibility_unchecked));
	}

	/**
	 * A calendar counts as subscribed only when it is shared and its role is SUBSCRIBER.
	 */
	private boolean isSubscribedCalendar(Calendar calendar) {
		return calendar.shared && calendar.role == ACLRole.SUBSCRIBER;
	}

	/**
	 * 색상 표시박스의 스타일을 결정한다.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void setColorBoxStyle(String accident, int color, boolean isChecked, ImageView colorBox) {
		// One oval, filled with the category color. When the calendar is checked, it becomes the
		// background behind the check mark; otherwise it is stroked onto a bitmap.
		ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
		int itemColor = CategoryColorSupport.getInstance().getColorValue(color);
		drawable.getPaint().setColor(itemColor);

		// The cast truncates: if dpUnit were 2.75, unit is 2, so the checked padding becomes 6
		// left and right, 8 top and 4 bottom.
		int unit = (int)dpUnit;

		// 체크되었을 경우에는 배경에 백그라운드를 출력해주고 colorBox에 체크모양을 출력한다.
		if (isChecked) {
			int padding = unit * 3;
			colorBox.setPadding(padding, unit * 4, padding, unit * 2);
			colorBox.setImageResource(R.drawable.plan_check);

			// setBackground exists only from API 16, so older devices use setBackgroundDrawable;
			// the TargetApi annotation covers the newer call.
			if (Build.VERSION.SDK_INT < 16) {
				colorBox.setBackgroundDrawable(drawable);
			}
			else {
				colorBox.setBackground(drawable);
			}
		}
		// 체크되지 않았을 경우에는 배경은 투명으로 해주고 백그라운드 없는 원을 컬러로 출력해준다.
		else {
			// A recycled row may still carry the checked padding, so the padding is reset before
			// the outline is shown.
			colorBox.setPadding(0, 0, 0, 0);
			// A new bitmap is created on every unchecked redraw, including each toggle.
			Bitmap bitmap = Bitmap.createBitmap(colorBoxSize, colorBoxSize, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);

			drawable.getPaint().setStrokeWidth(dpUnit);
			drawable.getPaint().setStyle(Paint.Style.STROKE);
			// Insetting the bounds by one unit on each side keeps the stroked outline inside the
			// bitmap's edges.
			drawable.setBounds(unit, unit, colorBoxSize - unit, colorBoxSize - unit);

			drawable.draw(canvas);
			colorBox.setImageBitmap(bitmap);
			// Clears any filled oval background left on a recycled view or from the checked state.
			colorBox.setBackgroundResource(R.color.transparent);
		}

		// The description is the calendar name followed by its checked state, so screen readers
		// announce both.
		colorBox.setContentDescription(accident + getAccessibilityState(isChecked));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// resultCode and data are ignored, because the new hours are read back from Settings.
		if (requestCode == displayHourRequestCode) {
			updateDisplayHourText();
		}
	}

	/**
	 * Binds the outer calendarIndexes list to header and row layouts. It handles clicks on row
	 * names and color circles itself, finding the tapped calendar through each view's tag.
	 */
	class CalendarAdapter extends BaseAdapter implements View.OnClickListener {

		private Context context;

		private LayoutInflater inflater;

		public CalendarAdapter(Context context) {
			this.context = context;

			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// The count follows the outer list, so whoever replaces that list must call
			// notifyDataSetChanged.
			return calendarIndexes.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			CalendarIndex index = calendarIndexes.get(position);

			// Recycled views are told apart by the root id R.id.header; a view of the wrong kind
			// is dropped and a new one inflated. Row views get the name click listener only once,
			// when they are inflated.
			if (index.isHeader()) {
				if (convertView == null || convertView.getId() != R.id.header) {
					convertView = inflater.inflate(R.layout.calendar_list_header, parent, false);
				}
			}
			else {
				if (convertView == null || convertView.getId() == R.id.header) {
					convertView = inflater.inflate(R.layout.calendar_list_row, parent, false);
					convertView.findViewById(R.id.name).setOnClickListener(this);
				}
			}

			// Entries that have a header title show the title and the gap line and skip all
			// calendar binding.
			if (index.hasHeaderTitle()) {
				convertView.findViewById(R.id.header_gap_bottom_line).setVisibility(View.VISIBLE);
				((TextView)convertView.findViewById(R.id.manage_my_calendar)).setText(index.getHeaderTitle());
			}
			else {
				if (index.isTodoCalendar()) {
					TodoCalendar calendar = index.todoCalendar;
					TextView name = (TextView)convertView.findViewById(R.id.name);

					String calendarName = getTodoCalendarName(calendar);

					if (!calendar.isWorksCalendar()) {
						convertView.findViewById(R.id.bottom_border).setVisibility(View.GONE);
					}
					else {
						convertView.findViewById(R.id.bottom_border).setVisibility(View.VISIBLE);
					}

					name.setText(calendarName);

					ImageView colorBox = (ImageView)convertView.findViewById(R.id.colorBox);
					colorBox.setOnClickListener(this);

					setColorBoxStyle(calendarName, calendar.colorId, calendar.visible, colorBox);
					name.setContentDescription(getString(R.string.accessibility_calendar_detail, calendarName));

					colorBox.setTag(calendar);
					name.setTag(calendar);
				}
				else {
					Calendar calendar = index.calendar;

					// Refreshed before its name, color and visibility are read for display.
					calendar.refresh();
					TextView name = (TextView)convertView.findViewById(R.id.name);
					String calendarName = getCalendarName(calendar);
					name.setText(calendarName);
					ImageView colorBox = (ImageView)convertView.findViewById(R.id.colorBox);
					colorBox.setOnClickListener(this);
					setColorBoxStyle(calendarName, calendar.colorId, calendar.visible, colorBox);
					name.setContentDescription(getString(R.string.accessibility_calendar_detail, calendarName));

					colorBox.setTag(calendar);
					name.setTag(calendar);

					View bottomLine = convertView.findViewById(R.id.bottom_border);
					// The last row hides its bottom border, and every other row shows it.
					if (getCount() - 1 == position) {
						bottomLine.setVisibility(View.GONE);
					}
					else {
						bottomLine.setVisibility(View.VISIBLE);
					}
				}

				// This applies to both row kinds and overrides the earlier border choice for the
				// final position.
				if (position == calendarIndexes.size() - 1) {
					convertView.findViewById(R.id.bottom_border).setVisibility(View.GONE);
				}
			}

			return convertView;
		}

		@Override
		public void onClick(View view) {
			// Only name text views and color circles are registered with this listener, so the
			// view id decides which action runs.
			int id = view.getId();

			if (id == R.id.name) {
				if (view.getTag() instanceof Calendar) {
					Calendar calendar = (Calendar)view.getTag();

					// Timetables open the timetable editor by id. Other calendars open
					// WriteCalendarActivity with a calendarId extra, after sending a
					// click-statistics code that depends on whether it is a works calendar.
					if (calendar.isTimetable()) {
						PWENclicksManager.getSharedInstance().sendData("cmn.tbv");
						WriteTimetableActivity.start(context, calendar.id);
					}
					else {
						if (calendar.isWorksCalendar()) {
							PWENclicksManager.getSharedInstance().sendData("cmn.wcv");
						}
						else {
							PWENclicksManager.getSharedInstance().sendData("cmn.mcv");
						}

						Intent intent = new Intent(context, WriteCalendarActivity.class);
						intent.putExtra("calendarId", calendar.id);
						startActivity(intent);
					}
				}
				else {
					TodoCalendar calendar = (TodoCalendar)view.getTag();

					if (calendar.isWorksCalendar()) {
						PWENclicksManager.getSharedInstance().sendData("cmn.wctdgv");
					}
					else {
						PWENclicksManager.getSharedInstance().sendData("cmn.mctdgv");
					}

					Intent intent = new Intent(context, ManageTodoActivity.class);
					intent.putExtra("calendarId", calendar.id);

					startActivity(intent);
				}
			}
			else if (id == R.id.colorBox) {
				if (view.getTag() instanceof Calendar) {
					Calendar calendar = (Calendar)view.getTag();

					String name = "";

					if (calendar.isWorksCalendar()) {
						PWENclicksManager.getSharedInstance().sendData("cmn.wcsel");
					}
					else {
						PWENclicksManager.getSharedInstance().sendData("cmn.mcsel");
					}

					// Flips the flag in memory, saves it, and redraws only the tapped circle
					// without reloading the list. It then broadcasts the visibility change so
					// other screens refresh.
					calendar.visible = !calendar.visible;

					new CalendarBO().updateVisibility(calendar.id, calendar.visible);

					name = getCalendarName(calendar);

					setColorBoxStyle(name, calendar.colorId, calendar.visible, (ImageView)view);

					LocalBroadcastManager.getInstance(CalendarApplication.getContext()).sendBroadcast(new Intent(
						"com.nhn.android.calendar.intent.action.CHANGE_CALENDAR_VISIBILITY"));
				}
				else {
					TodoCalendar calendar = (TodoCalendar)view.getTag();
					String name = "";

					if (calendar.isWorksCalendar()) {
						PWENclicksManager.getSharedInstance().sendData("cmn.wcsel");
					}
					else {
						PWENclicksManager.getSharedInstance().sendData("cmn.mcsel");
					}

					calendar.visible = !calendar.visible;
					new TodoCalendarBO().updateVisibility(calendar.id, calendar.visible, false);

					name = getTodoCalendarName(calendar);

					setColorBoxStyle(name, calendar.colorId, calendar.visible, (ImageView)view);

					LocalBroadcastManager.getInstance(CalendarApplication.getContext()).sendBroadcast(new Intent(
						"com.nhn.android.calendar.intent.action.CHANGE_CALENDAR_VISIBILITY"));
				}
			}
		}
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();

		if (id == R.id.manage_my_calendar) {
			footerView.findViewById(R.id.manage_add_popular).setVisibility(View.VISIBLE);
		}
		else if (id == R.id.manage_works_calendar) {
			footerView.findViewById(R.id.manage_add_popular).setVisibility(View.INVISIBLE);
		}
		else if (id == R.id.manage_add_calendar) {
			// Adding a calendar requires the network. When offline, a toast is shown through the
			// application context and nothing starts.
			if (!NetworkUtils.isNetworkAvailable(getApplication())) {
				NToast.show(getApplication(), getString(R.string.add_new_calendar_fail), Toast.LENGTH_LONG);
				return;
			}

			PWENclicksManager.getSharedInstance().sendData("cmn.ncal");
			Intent calendarIntent = new Intent(this, WriteCalendarActivity.class);
			startActivity(calendarIntent);
		}
		else if (id == R.id.manage_add_popular) {
			if (!NetworkUtils.isNetworkAvailable(getApplication())) {
				NToast.show(getApplication(), getString(R.string.add_new_calendar_fail), Toast.LENGTH_LONG);
				return;
			}

			PWENclicksManager.getSharedInstance().sendData("cmn.sub");
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.subscribe_url))));
		}
		else if (id == R.id.manage_start_mon) {
			PWENclicksManager.getSharedInstance().sendData("cmn.week");
			CheckBox sunday = (CheckBox)footerView.findViewById(R.id.manage_start_sun);
			CheckBox monday = (CheckBox)v;

			// Monday stores "1" and Sunday stores "0"; the day that was not tapped is passed in as
			// the one to uncheck.
			changeFirstDayOfWeek(sunday, monday, "1");
		}
		else if (id == R.id.manage_start_sun) {
			PWENclicksManager.getSharedInstance().sendData("cmn.week");
			CheckBox monday = (CheckBox)footerView.findViewById(R.id.manage_start_mon);
			CheckBox sunday = (CheckBox)v;

			changeFirstDayOfWeek(monday, sunday, "0");
		}
		else if (id == R.id.manage_timeview_display_hour) {
			PWENclicksManager.getSharedInstance().sendData("cmn.settime");
			Intent intent = new Intent(this, ManageDisplayHourActivity.class);
			// Started for a result, so onActivityResult can refresh the hour text with the
			// matching request code.
			startActivityForResult(intent, displayHourRequestCode);
		}
		else if (id == R.id.manage_switch_visible) {
			// By the time onClick runs, the CheckBox has already toggled, so isChecked gives the
			// new value to save.
			CheckBox completeVisible = (CheckBox)v;

			PWENclicksManager.getSharedInstance().sendData("cmn.done");

			// 완료한 일정 보기/가기 스위치가 바뀌었을 때...
			onCompleteVisibilityChanged(completeVisible);
		}
		else if (id == R.id.manage_color_list) {
			PWENclicksManager.getSharedInstance().sendData("cmn.cat");
		}
		else if (id == R.id.manage_switch_month_sectioned_swipe) {
			// 월달력 섹션간 이동 방식 토글
			onMonthSwipeChanged((CheckBox)v);
		}
		else if (id == R.id.manage_switch_show_etc_info_toggle) {
			onShowEtcInfoChanged((CheckBox)v);
		}

	}

	/**
	 * The setting changes only if the other day was checked. Then the new value is saved, the
	 * checks are swapped, the cached first day in Datetime is refreshed, and the change is
	 * broadcast locally and to widgets. Tapping the day that is already selected unchecks it, so
	 * the else branch checks it again and one day always stays selected.
	 */
	private void changeFirstDayOfWeek(CheckBox unchecked, CheckBox checked, String weekStartIdx) {

		/*
		 * 다른 요일이 선택되어 있을 때만 설정을 변경한다.
		 */
		if (unchecked.isChecked()) {

			Settings settings = new Settings();
			settings.putString(Settings.FIRST_DAY_OF_WEEK, weekStartIdx);

			checked.setChecked(true);
			unchecked.setChecked(false);

			// Refreshed before the broadcasts, so receivers read the new first day.
			Datetime.refreshFirstDayOfWeek();

			Intent calendarIntent = new Intent("com.nhn.android.calendar.intent.action.CHANGE_FIRST_DAY_OF_WEEK");
			LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(calendarIntent);

			WidgetBroadcastManager.sendBroadcast(this, "com.nhn.android.calendar.intent.action.CHANGE_FIRST_DAY_OF_WEEK");
		}
		else {
			checked.setChecked(true);
		}
	}

	/**
	 * 기타 일정 보기 토글 변경
	 *
	 * @param cb 기타 일정 보기 체크박스
	 */
	private void onShowEtcInfoChanged(CheckBox cb) {
		// Saves through the shared settings field, then tells open screens and widgets to refresh.
		settings.putBoolean(Settings.SHOW_ETC_INFO, cb.isChecked());
		LocalBroadcastManager.getInstance(CalendarApplication.getContext()).sendBroadcast(new Intent(
			"com.nhn.android.calendar.intent.action.REFRESH"));

		updateCheckBoxText(cb);

		WidgetBroadcastManager.sendBroadcast(this, "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
	}

	/**
	 * 완료한 일정 보기 설정 변경
	 *
	 * @param cb 완료한 일정 보기 체크박스
	 */
	private void onCompleteVisibilityChanged(CheckBox cb) {
		Settings settings = new Settings();
		// The flag is stored as the string "1" or "0", not as a boolean.
		settings.putString(Settings.COMPLETE_VISIBLE, (cb.isChecked() ? "1" : "0"));

		updateCheckBoxText(cb);

		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(
			new Intent("com.nhn.android.calendar.intent.action.CHANGE_COMPLETE_VISIBLE"));

		WidgetBroadcastManager.sendBroadcast(this, "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
	}

	/**
	 * 월달력 좌우스와이프 기준달 변경
	 *
	 * @param monthSwipeCB 월달력 스와이프 체크박스
	 */
	private void onMonthSwipeChanged(CheckBox monthSwipeCB) {
		Settings settings = new Settings();
		// Checked means horizontal and unchecked means vertical. The direction is stored as a
		// decimal string, and no broadcast is sent for this setting.
		int orientation = (monthSwipeCB.isChecked() ? MonthViewOrientationType.HORIZONTAL.getDirection() : MonthViewOrientationType.VERTICAL.getDirection());
		settings.putString(Settings.MONTH_VIEW_ORIENTATION, Integer.toString(orientation));
		updateCheckBoxText(monthSwipeCB);
	}
}
