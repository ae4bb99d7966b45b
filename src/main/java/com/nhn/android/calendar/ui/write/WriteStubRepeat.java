/*
 * Runs the repeat section of the write screen. It has a summary row (viewLayer) that shows the
 * current repeat as text, and an edit panel inflated on first use with frequency tabs, a cycle
 * count field, weekday toggles, an option list and an end-date wheel picker. Stored data comes in
 * through bindEvent, bindTodo and bindRepetition, which pick a tab through applyTab and then
 * restore the cycle, days, list index and end date; clicks go through onClick to the tab, weekday
 * and end-date handlers. The fields repeatType, weekDays, endDate, selectedTabId and the adapter's
 * selectedIndex hold the live state, and the saved* fields snapshot it when editing starts so the
 * back button can restore it. refreshLayout must run before any edit widget is touched, and
 * buildEventRepetition/buildTodoRepetition turn the state into a RepetitionUiModel.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.LocaleInfo;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.RepeatDayType;
import com.nhn.android.calendar.model.type.RepeatType;
import com.nhn.android.calendar.model.type.RepeatWeekType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.util.InputFilterUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.picker.datepicker.WheelDateTimePicker;
import com.nhn.android.calendar.ui.support.TintUtils;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModelConverter;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class WriteStubRepeat extends WriteStub implements StubListener, AdapterView.OnItemClickListener, OnMonthDateSetListener,
		InputFilterUtils.TextChangeCallback, WriteStub.OnDialogButtonClickListener {

	/**
	 * Same delimiter that the option keys are split on in bindRepetition and buildEventRepetition,
	 * where the literal ":" is used.
	 */
	public static final String separator = ":";

	private WriteType writeType;

	private ViewGroup editLayer;

	/**
	 * Snapshot built by prepareRepetition when the panel opens; refreshButtons binds it again to
	 * undo edits, and null means no repeat was set.
	 */
	@Nullable
	private RepetitionUiModel repetitionModel;

	private View headerView;
	private TextView headerTitle;

	// edit
	private Button endDateButton;
	private TextView weekDayToggle;
	private ImageButton confirmButton;
	private ViewGroup cycleLayer;
	private WriteStubWheelDateTimePicker datePicker;
	private ViewGroup endLayer;
	private ViewGroup dayLayer;
	private ViewGroup weekLayer;
	private ViewGroup listLayer;
	private ViewGroup tabLayer;
	private TextView cycleText;
	private EditText cycleEdit;
	private TextView endDateText;
	private TextView repeatEdit;
	private ImageButton backButton;
	private ListView repeatList;
	private View datePickerContainer;
	private SparseArray<TextView> tabViews = new SparseArray<>();
	/**
	 * Keyed by day view id in insertion order; every lookup goes through weekDayViewId(i), so
	 * index 0 is Monday and index 6 is Sunday.
	 */
	private LinkedHashMap<Integer, TextView> dayViews = new LinkedHashMap<>();
	private RepeatAdapter repeatAdapter;
	/**
	 * Option key to display label for the list. RepeatAdapter.setItems replaces this map. Monthly
	 * keys read "week:day"; yearly solar keys read "month:week:day", or "week:day:month" for the
	 * last-day option.
	 */
	private LinkedHashMap<String, String> repeatMap = new LinkedHashMap<>();

	/**
	 * Null while the none tab is active; applyTab clears it first and then sets it from the chosen
	 * tab.
	 */
	@Nullable
	private RepeatType repeatType = null;

	// repeat view
	private ViewGroup viewLayer;
	private TextView repeatText;
	private TextView repeatTitle;
	private View titleIcon;

	// style
	private int circleRes;
	private int titleColor;
	private ColorStateList textColors;

	// event data
	private EventData eventData;

	// data
	private int weekDays = 0;
	/**
	 * Working end date, changed in place through setFromDatetime and setTimeFrom, which is why
	 * getEndDate returns a clone.
	 */
	private Datetime endDate;
	/**
	 * End date captured when editing starts and copied back into endDate by refreshButtons.
	 */
	private Datetime savedEndDate;
	/**
	 * Bounds for clampEndDate; onRepeatDateChanged moves the lower bound to the event's start
	 * date.
	 */
	private Datetime minDate;
	private Datetime maxDate;

	// id
	private int selectedTabId = -1;
	/**
	 * Tab id restored by the back button; -1 until a bind or a save records one.
	 */
	private int savedTabId = -1;

	private String timeZoneId;

	/**
	 * True only while a finite end date is chosen; the builders and getEndDate treat false as an
	 * unlimited repeat.
	 */
	private boolean endLayerVisible = false;
	private boolean savedEndLayerVisible = false;

	private OnRepeatChangeListener changeListener;

	/**
	 * Groups of view ids that highlight together as the focused field; setSelection marks the
	 * target group's views as selected and clears the views of every other group.
	 */
	private enum SelectionType {
		TEXT(new int[] {R.id.write_repeat_edit}),
		CYCLE(new int[] {R.id.write_repeat_cycle_edit, R.id.write_repeat_cycle_text}),
		REPEAT_END(new int[] {R.id.write_repeat_end_edit});

		private int[] resIds;

		SelectionType(int[] args) {
			resIds = args;
		}

		public static void setSelection(View v, SelectionType target) {
			for(SelectionType type : values()) {
				if(target == type) {
					for(int i = 0; i < type.resIds.length ; i++)
						v.findViewById(type.resIds[i]).setSelected(true);
				} else {
					for(int i = 0; i < type.resIds.length ; i++)
						v.findViewById(type.resIds[i]).setSelected(false);
				}
			}
		}
	}

	/**
	 * Receives whether a repeat is set after the panel is saved or the start date changes.
	 */
	public interface OnRepeatChangeListener {
		void onRepeatChanged(boolean isRepeat);
	}

	private int iconRes;

	private int titleColorRes = R.color.navi_plan_title_text;

	/**
	 * Defaults the write type to EVENT.
	 */
	public WriteStubRepeat(Context context, AppCompatActivity activity, WriteListener writeListener, OnWriteActivityModeListener listener) {
		this(context, activity, writeListener, listener, WriteType.EVENT);
	}

	/**
	 * The timezone must be assigned after the delegating call, because the main constructor fills
	 * timeZoneId itself.
	 */
	public WriteStubRepeat(Context context, AppCompatActivity activity, WriteListener writeListener, OnWriteActivityModeListener listener, String timezone) {
		this(context, activity, writeListener, listener, WriteType.EVENT);
		this.timeZoneId = timezone;
	}

	/**
	 * Starts with the full solar date range and an end date equal to the selected date. It then
	 * calls updateRepeatView, which inflates the summary row, so the row exists before any bind
	 * call.
	 */
	public WriteStubRepeat(Context context, AppCompatActivity activity, WriteListener writeListener, OnWriteActivityModeListener listener, WriteType writeType) {
		super(context, activity, writeListener, listener);

		this.writeType = writeType;
		minDate = SupportDateTime.getSolarMinimum();
		maxDate = SupportDateTime.getSolarMaximum();
		timeZoneId = CalendarTime.getInstance().getSelectedDatetime().formatIsoDate();
		// Cloned so later setTimeFrom/setFromDatetime calls on endDate leave the shared selected
		// date unchanged.
		endDate = CalendarTime.getInstance().getSelectedDatetime().clone();

		setStyle(R.drawable.plan_repeat_01, R.drawable.shape_schedule_circle_pressed,
						 activity.getResources().getColor(R.color.navi_plan_title_text),
						 activity.getResources().getColorStateList(R.color.text_selector_write_reminder), R.color.navi_plan_title_text);

		updateRepeatView();
	}

	public void setRepeatChangeListener(OnRepeatChangeListener listener) {
		changeListener = listener;
	}

	/**
	 * Only stores the values; no view is styled here.
	 */
	public void setStyle(int iconRes, int circleRes, int titleColor, ColorStateList textColors, int colorRes) {
		this.iconRes = iconRes;
		this.circleRes = circleRes;
		this.titleColor = titleColor;
		this.textColors = textColors;
		titleColorRes = colorRes;
	}

	public void setViewVisibility(int visibility) {
		if(viewLayer != null)
			viewLayer.setVisibility(visibility);
	}

	protected void bindTodo(TodoData data) {
		if(TextUtils.isEmpty(data.todo.repeatRule)) {
			if(viewLayer != null)
				viewLayer.setVisibility(View.GONE);
		}

		if(data.todo.repeatCompositionType == RepeatCompositionType.NONE)
			return;

		if(data.repeat.getValue() == null)
			return;

		refreshLayout();

		RepetitionUiModel repetition = RepetitionUiModelConverter.fromTodo(data.repeat.getValue(), data.todo);

		repeatType = repetition.getRepeatTypeValue();

		if(repeatType == RepeatType.DAILY) {
			tabViews.valueAt(1).setSelected(true);
			applyTab(R.id.write_repeat_tab_every_day);
		} else if(repeatType == RepeatType.WEEKLY) {
			tabViews.valueAt(2).setSelected(true);
			applyTab(R.id.write_repeat_tab_every_week);
		} else if(repeatType == RepeatType.MONTHLY) {
			tabViews.valueAt(3).setSelected(true);
			applyTab(R.id.write_repeat_tab_every_month);
		} else if(repeatType == RepeatType.YEARLY) {
			tabViews.valueAt(4).setSelected(true);
			applyTab(R.id.write_repeat_tab_every_year);
		}

		// Recorded so the back button restores this tab.
		savedTabId = selectedTabId;

		if(!repetition.isUnlimitedRepeatValue()) {
			endDate = data.todo.getRepeatEndDate();
			endDateButton.setVisibility(View.GONE);
			setEndLayerVisibility(View.VISIBLE);
			savedEndLayerVisible = endLayerVisible;
			setEndDateText(data.todo.getRepeatEndDate());
		}

		// Set after applyTab because applyTab resets the field to the default cycle.
		cycleEdit.setText(String.valueOf(repetition.getRepeatCycleValue()));

		updateRepeatView();
	}

	/**
	 * Keeps the endLayerVisible flag in step with the view; only VISIBLE counts as shown.
	 */
	public void setEndLayerVisibility(int visibility) {
		endLayerVisible = visibility == View.VISIBLE ? true : false;
		endLayer.setVisibility(visibility);
	}

	/**
	 * Restores the panel from a repetition. NONE returns before anything is inflated, which is
	 * what refreshButtons relies on when it passes a null model.
	 */
	public void bindRepetition(RepeatCompositionType compositionType, Datetime startDatetime, Datetime repeatEndDatetime, RepetitionUiModel repetition) {
		if(compositionType == RepeatCompositionType.NONE) {
			return;
		}

		refreshLayout();

		repeatType = repetition.getRepeatTypeValue();
		weekDays = repetition.getRepeatDayValue();

		if(repeatType == RepeatType.DAILY) {
			tabViews.valueAt(1).setSelected(true);
			applyTab(R.id.write_repeat_tab_every_day);
		} else if(repeatType == RepeatType.WEEKLY || repeatType == RepeatType.WEEKLY_DAY) {
			tabViews.valueAt(2).setSelected(true);
			applyTab(R.id.write_repeat_tab_every_week);

			// 평일일 경우.
            if (RepeatDayType.isWeekDay((weekDays = repetition.getRepeatDayValue()))) {
                selectWeekDays();
            } else {
                int size = dayViews.size();
                for(int i = 0; i < size; i++) {
                    for(RepeatDayType dayType : RepeatDayType.values()) {
                        if(i == dayType.ordinal()) {
                            dayViews.get(weekDayViewId(i)).setSelected(RepeatDayType.isDay(weekDays, dayType));
                        }
                    }
                }
                refreshRepeatText();
            }
		} else if(repeatType == RepeatType.MONTHLY) {
			tabViews.valueAt(3).setSelected(true);
			applyTab(R.id.write_repeat_tab_every_month);
			// Rebuilds the monthly options for the start date and scans the keys for the
			// repetition's week code and day. If nothing matches, index ends equal to the list
			// size; for example, with 3 options it reaches 3, and setSelectedIndex clamps it to 2
			// and logs.
			repeatAdapter.setItems(RepeatItemHelper.buildMonthlyRepeatOptions(startDatetime));

			int index = 0;
			Iterator<String> iterator = repeatMap.keySet().iterator();
			while(iterator.hasNext()) {
				// 주, 요일
				String key = iterator.next();
				String[] split = key.split(":");
				int repeatWeek = Integer.valueOf(split[0]).intValue();
				int repeatDay = Integer.valueOf(split[1]).intValue();
				
				if(repeatWeek == RepeatWeekType.getWeekCode(repetition.getRepeatWeekValue())
					   && repeatDay == repetition.getRepeatDayValue())
					break;

				index++;
			}

			repeatAdapter.setSelectedIndex(index);
			repeatAdapter.notifyDataSetChanged();
			selectListItem(index);
		} else if(repeatType == RepeatType.YEARLY) {
			tabViews.valueAt(4).setSelected(true);
			applyTab(R.id.write_repeat_tab_every_year);

			// Lunar events use the lunar yearly list and hide the tab bar; solar events get the
			// month-week options.
			if(isLunar()) {
				repeatAdapter.setItems(RepeatItemHelper.buildYearlyRepeatOptions(startDatetime));
				tabLayer.setVisibility(View.GONE);
			}
			else
				repeatAdapter.setItems(RepeatItemHelper.buildMonthlyWeekOptions(startDatetime));

			int index;
			if(!isLunar()) {
				index = 0;
				Iterator<String> iterator = repeatMap.keySet().iterator();

				while (iterator.hasNext()) {
					// 월, 주, 요일
					String key = iterator.next();
					// Solar yearly keys parse as month, week code and day.
					String[] split = key.split(":");
					int repeatMonth = Integer.valueOf(split[0]).intValue();
					int repeatWeek = Integer.valueOf(split[1]).intValue();
					int repeatDay = Integer.valueOf(split[2]).intValue();

					if (repeatMonth == repetition.getRepeatMonthValue()
								&& repeatWeek == RepeatWeekType.getWeekCode(repetition.getRepeatWeekValue())
								&& repeatDay == repetition.getRepeatDayValue())
						break;

					index++;
				}
			} else {
				// Lunar events always select the last lunar option.
				index = repeatMap.size()-1;
			}

			repeatAdapter.setSelectedIndex(index);
			repeatAdapter.notifyDataSetChanged();
			selectListItem(index);
		}

		savedTabId = selectedTabId;

		// For a finite repeat, the end layer replaces the add-end button, and onDateSet clamps and
		// displays the stored end. Yearly events hide the cycle row while an end is shown, as
		// showEndDatePicker does.
		if(!repetition.isUnlimitedRepeatValue()) {
			endDateButton.setVisibility(View.GONE);
			setEndLayerVisibility(View.VISIBLE);
			savedEndLayerVisible = endLayerVisible;

			if(!isTodo() && repeatType == RepeatType.YEARLY)
				cycleLayer.setVisibility(View.GONE);
			
			onDateSet(repeatEndDatetime);
		}

		// A cycle below 1 is shown as 1.
		if(repetition.getRepeatCycleValue() < 1)
			cycleEdit.setText("1");
		else
			cycleEdit.setText(String.valueOf(repetition.getRepeatCycleValue()));
	}

	@Override
	protected ViewGroup getStubView2() {
		// Null until refreshLayout has inflated the panel.
		return editLayer;
	}

	@Override
	protected boolean isEditable() {
		return true;
	}

	@Override
	public void editStart() {
	}

	/**
	 * Resets the panel for the current start date. Lunar mode selects option 1 if a repeat is
	 * already in use; otherwise it selects option 0, meaning no repeat, with the cycle row hidden.
	 * Solar mode selects the yearly or none tab and resets the end date. The summary text is
	 * refreshed only while the row is visible.
	 */
	public void setupRepeatView() {
		refreshLayout();

		editLayer.setVisibility(View.GONE);
		SelectionType.setSelection(editLayer, SelectionType.TEXT);

		boolean isRepeatUsed = hasRepeat();

		if(isLunar()) {
			tabLayer.setVisibility(View.GONE);
			applyTab(R.id.write_repeat_tab_every_year);

			int index = 0;
			if(isRepeatUsed) {
				endDateButton.setVisibility(View.VISIBLE);
				index = 1;
			} else {
				cycleLayer.setVisibility(View.GONE);
			}
			repeatAdapter.setItems(RepeatItemHelper.buildYearlyRepeatOptions(writeListener.getStartDate()));
			repeatAdapter.setSelectedIndex(index);
			repeatAdapter.notifyDataSetChanged();

			selectListItem(index);
			updateCycleVisibility(index);
		} else {
			tabLayer.setVisibility(View.VISIBLE);
			int tabId = R.id.write_repeat_tab_none;

			if(isRepeatUsed)
				tabId = R.id.write_repeat_tab_every_year;
			selectTabFromStart(tabId);
		}

		if(isViewVisible()) {
			updateRepeatView();
		}
	}

	private boolean isViewVisible() {
		return viewLayer != null && viewLayer.getVisibility() == View.VISIBLE ? true : false;
	}

	/**
	 * With no end chosen, the infinite maximum stands for an unlimited repeat; the clone keeps
	 * callers from changing endDate.
	 */
	public Datetime getEndDate() {
		if(!isEndDateVisible())
			return SupportDateTime.getInfiniteMaximum();

		return endDate.clone();
	}

	private boolean isEndDateVisible() {
		return endLayerVisible;
	}

	/**
	 * With isDefault false, the current tab and end date are kept: only the time of day is copied
	 * from now, and the tab is applied again through selectTabKeepEnd. With isDefault true, the
	 * panel resets to the none or yearly tab, depending on the list index.
	 */
	public void setRepeatDate(Datetime now, boolean isDefault) {
		refreshLayout();

		editLayer.setVisibility(View.GONE);
		SelectionType.setSelection(editLayer, SelectionType.TEXT);
		tabLayer.setVisibility(View.VISIBLE);
		if(!isDefault) {
			endDate.setTimeFrom(now);
			// Read before the tab is applied again, because applyTab can call setItems, which
			// resets the adapter index to 0.
			int index = repeatAdapter.getSelectedIndex();
			int size = tabViews.size();
			for(int i = 0; i < size; i++) {
				TextView textView = tabViews.valueAt(i);
				if(textView.isSelected()) {
					selectTabKeepEnd(textView.getId());
					break;
				}				
			}

			// Restores the old index clamped to the new list; for example, index 4 on a 3-item
			// list becomes 2. Index 0 passes through.
			int selectedIndex = index;
			if(selectedIndex > 0) {
				if(selectedIndex > repeatAdapter.getCount()-1)
					selectedIndex = repeatAdapter.getCount()-1;
			}
			repeatAdapter.setSelectedIndex(selectedIndex);
		} else
			selectTabFromStart(repeatAdapter.selectedIndex == 0 ? R.id.write_repeat_tab_none : R.id.write_repeat_tab_every_year);

		updateRepeatView();
	}

	/**
	 * Rebuilds the monthly or yearly options for a new start date and keeps the chosen position,
	 * clamped to the new count. updateSelectedItem with true also rewrites the summary text. The
	 * end date then takes its time of day from now.
	 */
	public void updateRepeatItems(Datetime now) {
		if(repeatType == RepeatType.MONTHLY
			   || repeatType == RepeatType.YEARLY) {
			int index = repeatAdapter.getSelectedIndex();
			if(repeatType == RepeatType.MONTHLY) {
				repeatAdapter.setItems(RepeatItemHelper.buildMonthlyRepeatOptions(now));
			} else if(repeatType == RepeatType.YEARLY) {
				if(isLunar())
					repeatAdapter.setItems(RepeatItemHelper.buildYearlyRepeatOptions(now));
				else
					repeatAdapter.setItems(RepeatItemHelper.buildMonthlyWeekOptions(now));
			}
			int selectedIndex = index;
			if(selectedIndex >= repeatAdapter.getCount())
				selectedIndex = repeatAdapter.getCount()-1;

			repeatAdapter.setSelectedIndex(selectedIndex);
			repeatAdapter.notifyDataSetChanged();
			updateSelectedItem(selectedIndex, true);
		}

		endDate.setTimeFrom(now);

		updateRepeatView();
	}

	public void startRepeatEdit() {
		refreshLayout();

		editLayer.setVisibility(View.GONE);
		SelectionType.setSelection(editLayer, SelectionType.TEXT);

		// Option 1 is the lunar yearly choice; it is used unless the summary shows no repeat.
		int index = 1;
		// The end date is reset to its default before the snapshot, so going back restores this
		// reset state.
		resetEndDate(true);
		savedEndLayerVisible = endLayerVisible;
		savedEndDate = endDate.clone();

		if(isLunar()) {
			tabLayer.setVisibility(View.GONE);
			int selectedIndex = repeatAdapter.getSelectedIndex();
			if(selectedIndex == 0)
				applyTab(R.id.write_repeat_tab_none);
			else
				applyTab(R.id.write_repeat_tab_every_year);

			if(!StringUtils.isEmpty(repeatText.getText()))
				endDateButton.setVisibility(View.VISIBLE);
			else {
				cycleLayer.setVisibility(View.GONE);
				index = selectedIndex;
			}

			// Runs after applyTab, so the lunar list replaces any solar options applyTab loaded.
			repeatAdapter.setItems(RepeatItemHelper.buildYearlyRepeatOptions(writeListener.getStartDate()));
			repeatAdapter.setSelectedIndex(index);
			repeatAdapter.notifyDataSetChanged();

			selectListItem(index);
			updateCycleVisibility(index);
		} else {
			tabLayer.setVisibility(View.VISIBLE);
			int tabId = R.id.write_repeat_tab_none;
			if(repeatAdapter.selectedIndex != 0)
				tabId = R.id.write_repeat_tab_every_year;
			selectTabFromStart(tabId);
		}

		updateRepeatView();
	}

	public void reloadRepeat() {
		setupRepeatView();
	}

	@Nullable
	public RepetitionUiModel buildTodoRepetition() {
		// A hidden summary row or the none tab yields no repeat.
		if (!isViewHidden() && repeatType != null) {
			RepetitionUiModel repetition = RepetitionUiModel.create(repeatType, readCycle(),
					!isEndDateVisible());

			return repetition;
		}

		return null;
	}

	/**
	 * A blank field falls back to the default_1 string resource before parsing.
	 */
	private int readCycle() {
		String cycle = cycleEdit.getText().toString().trim();
		return Integer.parseInt(TextUtils.isEmpty(cycle) ? ResourceUtils.getString(R.string.default_1) : cycle);
	}

	/**
	 * Returns null for a hidden row, the none tab, or lunar option 0. Weekly repeats carry the day
	 * mask. Monthly repeats carry week and day from the option key. Any other type passes -1 for
	 * month, week and day.
	 */
	@Nullable
	public RepetitionUiModel buildEventRepetition() {
		if(isViewHidden() || repeatType == null || (isLunar() && repeatAdapter.selectedIndex == 0)) {
			return null;
		}

		RepeatType type = repeatType;
		int cycle = readCycle();
		boolean unlimited = !isEndDateVisible();

		if(repeatType == RepeatType.WEEKLY) {
			int day = weekDays;

			RepetitionUiModel repetition = RepetitionUiModel.createWithDetails(type, cycle, unlimited,
					-1, -1, day);

			return repetition;
		} else if(repeatType == RepeatType.MONTHLY || repeatType == RepeatType.YEARLY) {
			String key = repeatAdapter.getSelectedKey();
			String[] tokens = key.split(":");
			int week = Integer.valueOf(tokens[0]);
			int day = Integer.valueOf(tokens[1]);
			int month = -1;

			// Yearly keys are read in one of two orders. If the first two parts equal the NONE
			// week code and the LAST_DAY code, the key is week:day:month; otherwise it is
			// month:week:day. For example, "3:2:5" gives month 3, week 2 and day 5.
			if(repeatType == RepeatType.YEARLY) {
				if(week == RepeatWeekType.NONE.getCode() && day == RepeatDayType.LAST_DAY.getAppCode()) {
					month = Integer.valueOf(tokens[2]);
				} else {
					month = Integer.valueOf(tokens[0]);
					week = Integer.valueOf(tokens[1]);
					day = Integer.valueOf(tokens[2]);
				}
			}

			RepetitionUiModel repetition = RepetitionUiModel.createWithDetails(type, cycle, unlimited,
					month, week, day);

			return repetition;
		} else {
			RepetitionUiModel repetition = RepetitionUiModel.createWithDetails(type, cycle, unlimited,
					-1, -1, -1);

			return repetition;
		}
	}

	/**
	 * A blank cycle field still rebuilds the text, which buildRepeatText treats as a count of 1.
	 */
	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		if(StringUtils.isBlank(charSequence.toString())) {
			refreshRepeatText();
		}
	}

	public void refreshRepeat() {
		setupRepeatView();
	}

	@Override
	public void afterTextChanged(String s) {
		if(TextUtils.isEmpty(s))
			return;

		refreshRepeatText();
	}

	/**
	 * Drops the listener so changes after hiding send no callbacks.
	 */
	@Override
	public void onStubHidden() {
		changeListener = null;
		super.onStubHidden();
	}

	/**
	 * An EXCEPT composition edits only this occurrence, and any other repeating composition edits
	 * the series. eventData is stored before the null-repeat return, so clampEndDate can align the
	 * end with the event's time.
	 */
	@Override
	protected void bindEvent(EventData data) {
		if(data.getEvent().repeatCompositionType == RepeatCompositionType.NONE) {
			return;
		}

		if(data.getEvent().repeatCompositionType == RepeatCompositionType.EXCEPT) {
			writeListener.setEditType(EditType.THIS);
		} else
			writeListener.setEditType(EditType.MODIFY);

		eventData = data;

		if(data.getRepeat().getValue() == null)
			return;

		RepetitionUiModel repetition = RepetitionUiModelConverter.fromEvent(data.getRepeat().getValue(), data.getEvent());

		bindRepetition(data.getEvent().repeatCompositionType, data.getEvent().startDatetime, data.getEvent().repeatEndDatetime, repetition);

		updateRepeatView();

		// A single-occurrence edit replaces the summary with the edit-this message.
		if(editLevel() == EditType.THIS) {
			showEditThisText();
		}
	}

	/**
	 * Opens the edit panel from the summary row after sending the analytics event. Events at
	 * MODIFY level stop here, because onClick sends them to the repeat dialog; THIS level only
	 * shows the edit-this message. Otherwise the panel is prepared, snapshotted and shown at the
	 * row's vertical position, with the confirm button hidden until something changes.
	 */
	@Override
	protected void handleBack() {
		onStubReset();

		if(!isTodo() && editLevel() == EditType.MODIFY)
			return;

		if(!isTodo() && editLevel() == EditType.THIS) {
			showEditThisText();
			return;
		}

		super.handleBack();

		refreshLayout();
		prepareRepetition();
		showStubAt(editLayer, this, viewLayer.getY());
		confirmButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Snapshots the current state before editing. With no repeat, the snapshot is cleared; lunar
	 * mode rebuilds its defaults and stops there, while solar mode falls back to the none tab. An
	 * existing savedEndDate is kept, and the model is then built for the current write type.
	 */
	public void prepareRepetition() {
		hideKeyboard3();
		// 64: accessibility focus action
		ViewCompat.performAccessibilityAction(repeatEdit, 64, null);
		SelectionType.setSelection(editLayer, SelectionType.TEXT);

		if(repeatType == null) {
			savedEndDate = null;
			repetitionModel = null;
			hideKeyboard3();

			if(isLunar())
				setupRepeatView();
			else
				refreshLayout();

			if(isLunar())
				return;

			selectTabFromStart(R.id.write_repeat_tab_none);
		}

		if(isEndDateVisible())
			savedEndDate = savedEndDate == null ? endDate.clone() : savedEndDate;

		if(writeListener.getWriteType() == WriteType.TODO)
			repetitionModel = buildTodoRepetition();
		else
			repetitionModel = buildEventRepetition();
	}

	@Override
	protected void onStubShown() {
		super.onStubShown();
	}

	/**
	 * editLayer and confirmButton are assigned together in refreshLayout, so checking one covers
	 * both.
	 */
	@Override
	protected void enterEditChange() {
		if(editLayer != null)
			confirmButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onStubReset() {
		if(writeListener.getScheduleType() == ScheduleType.TODO)
			Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE_REPEAT);
		else if(writeListener.getScheduleType() == ScheduleType.ALLDAY || writeListener.getScheduleType() == ScheduleType.GENERAL)
			Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.REPEAT);
	}

	/**
	 * Back button: puts back the snapshotted tab, end flag, end date and repetition. With no
	 * model, applyTab resets the panel to the snapshotted tab; with one, bindRepetition restores
	 * every control. The picker is then dismissed, and saveRepeat closes the panel and notifies
	 * the listener.
	 */
	@Override
	protected void refreshButtons() {
		super.refreshButtons();

		selectedTabId = savedTabId;

		endLayerVisible = savedEndLayerVisible;
		highlightTab(selectedTabId);

		RepeatCompositionType repeatCompositionType = RepeatCompositionType.NONE;
		if(repetitionModel != null)
			repeatCompositionType = RepeatCompositionType.REPEAT;
		else {
			applyTab(selectedTabId);
		}

		bindRepetition(repeatCompositionType, writeListener.getStartDate(), savedEndDate, repetitionModel);

		if (savedEndDate != null) {
            endDate = savedEndDate.clone();
        }
		if(endLayerVisible) {
			setEndLayerVisibility(View.VISIBLE);
			endDateButton.setVisibility(View.GONE);
			setEndDateText(endDate);
		}

		datePicker.dismissPicker(false);

		saveRepeat();
	}

	/**
	 * Confirm button: keeps the edited state, records the end flag as the new snapshot, cancels
	 * the picker and saves.
	 */
	@Override
	protected void enterEditMode() {
		super.enterEditMode();
		savedEndLayerVisible = endLayerVisible;
		datePicker.cancelPicker(false);

		saveRepeat();
	}

	@Override
	protected void refreshHeaderTint() {
		super.refreshHeaderTint();

		tintTextPrimary(weekDayToggle);
		tintTextPrimary(endDateButton);

		if(viewLayer != null && writeListener.getWriteType() == WriteType.TODO)
			titleIcon.setBackgroundResource(R.drawable.ic_repeat);

		if(dayLayer != null) {
			int count = dayLayer.getChildCount();
			for(int i = 0; i < count; i++) {
				View view = dayLayer.getChildAt(i);
				if(view instanceof TextView) {
					tintTextSecondary((TextView)view);
				}
			}
		}
	}

	/**
	 * False until the edit panel has been inflated.
	 */
	public boolean hasRepeat() {
		if(repeatEdit == null)
			return false;

		return !isRepeatNone();
	}

	/**
	 * A null date turns the repeat off and resets to the none tab. Otherwise the date becomes the
	 * earliest allowed end. The listener is notified only while changeListener is set.
	 */
	public void onRepeatDateChanged(Datetime date) {
		if(!hasDate(date)) {
			if(changeListener != null)
				changeListener.onRepeatChanged(false);
			if(viewLayer != null)
				viewLayer.setVisibility(View.GONE);

			if(editLayer != null) {
				selectTabFromStart(R.id.write_repeat_tab_none);
				updateRepeatView();
			}
		} else {
			// The start date becomes the lower bound, so clampEndDate never lets the end fall
			// before it.
			setDateRange(date, SupportDateTime.getSolarMaximum());

			boolean isValidRepeat;

			// The builders return null on the none tab, and the listener reports that as no
			// repeat.
			if (writeListener.getWriteType() == WriteType.TODO)
				isValidRepeat = buildTodoRepetition() != null;
			else
				isValidRepeat = buildEventRepetition() != null;

			if(changeListener != null)
				changeListener.onRepeatChanged(isValidRepeat);

			viewLayer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		// For a whole-series event edit, tapping the summary opens the repeat dialog with this
		// stub as its listener; dialog choices come back through onClickDialogItem.
		if(!isTodo() && editLevel() == EditType.MODIFY && id == R.id.write_repeat_view_layer) {
			writeListener.showRepeatDialog(this, v, 1);
			return;
		}

		if(id == R.id.write_repeat_view_layer) {
			handleBack();
		} else if(id == R.id.write_repeat_edit) {
			showDatePickerMode(true);
		} else if(id == R.id.write_repeat_week_day) {
			toggleWeekDays();
		} else if(id == R.id.write_repeat_end_date_btn) {
			enterEditChange();
			showEndDatePicker();
		} else if(id == R.id.write_repeat_end_clear) {
			enterEditChange();
			resetEndDate(true);
		} else if(id == R.id.write_back) {
			refreshButtons();
		} else if(id == R.id.write_confirm) {
			enterEditMode();
		} else if(id == endDateText.getId()) {
			onRepeatEditClicked();
		} else if(tabViews.get(id) != null) {
			if(v.isSelected())
				return;
			selectTabFromStart(id);
		} else if(dayViews.get(id) != null) {
			toggleWeekDay(v, id);
		}
		// Runs for every click except the two early returns above.
		hideKeyboard3();
	}

	@Override
	public void onClickDialogItem(View v) {
		onClick(v);
	}

	/**
	 * Clamps the picked date into endDate and shows it.
	 */
	@Override
	public void onDateSet(Datetime date) {
		clampEndDate(date);
		enterEditChange();
		setEndDateText(endDate);
	}

	/**
	 * List taps are ignored on the none tab. For lunar writes, updateCycleVisibility switches the
	 * cycle and end rows by position.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(repeatType == null)
			return;

		repeatAdapter.setSelectedIndex(position);
		repeatAdapter.notifyDataSetChanged();
		selectListItem(position);
		updateCycleVisibility(position);
		enterEditChange();
	}

	/**
	 * An empty cycle is set to 1 before the panel closes, so the summary and later parsing have a
	 * value. The listener is told whether the repeat text is non-blank.
	 */
	private void saveRepeat() {
		if(TextUtils.isEmpty(cycleEdit.getText().toString())) {
			cycleEdit.setText("1");
		}

		hideStub(editLayer);
		updateRepeatView();

		if(changeListener != null) {
			boolean isRepeatSet = TextUtils.isEmpty(repeatEdit.getText().toString().trim()) ? false : true;
			changeListener.onRepeatChanged(isRepeatSet);
		}
	}

	/**
	 * Tapping the end-date text closes the picker if it is open and opens it otherwise.
	 */
	private void onRepeatEditClicked() {
		if (datePicker.isPickerVisible()) {
			showDatePickerMode(true);
		} else {
			showEndDatePicker();
		}
	}

	private void showDatePickerMode(boolean cancel) {
		SelectionType.setSelection(editLayer, SelectionType.TEXT);
		if(cancel)
			datePicker.cancelPicker(false);
		else
			datePicker.dismissPicker(false);
	}

	/**
	 * Resets the end date to its default and hides the end layer before the tab applies.
	 */
	private void selectTabFromStart(int tabId) {
		resetEndDate(true);
		selectTab(tabId);
	}

	/**
	 * Keeps the current end date and shows the end layer.
	 */
	private void selectTabKeepEnd(int id) {
		resetEndDate(false);
		selectTab(id);
	}

	private void applyTab(int tabId) {
		selectedTabId = tabId;

		repeatType = null;
		cycleLayer.setVisibility(View.GONE);
		cycleEdit.setVisibility(View.GONE);
		cycleText.setVisibility(View.GONE);
		endLayer.setVisibility(isEndDateVisible() ? View.VISIBLE : View.GONE);
		weekLayer.setVisibility(View.GONE);
		listLayer.setVisibility(View.GONE);
		setRepeatEditText("");

		if(tabId == R.id.write_repeat_tab_every_day) {
			repeatType = RepeatType.DAILY;

			cycleLayer.setVisibility(View.VISIBLE);
			cycleEdit.setVisibility(View.VISIBLE);
			cycleText.setVisibility(View.VISIBLE);
			cycleText.setText(ResourceUtils.getString(R.string.schedule_repeat_cycle_day));

			refreshRepeatText();
		} else if(tabId == R.id.write_repeat_tab_every_week) {
			repeatType = RepeatType.WEEKLY;

			cycleLayer.setVisibility(View.VISIBLE);
			cycleEdit.setVisibility(View.VISIBLE);
			cycleText.setVisibility(View.VISIBLE);
			cycleText.setText(ResourceUtils.getString(R.string.schedule_repeat_cycle_week));

			if(isTodo()) {
				weekLayer.setVisibility(View.GONE);
				refreshRepeatText();
			} else {
				weekLayer.setVisibility(View.VISIBLE);
				selectDefaultWeekDay();
			}
		} else if(tabId == R.id.write_repeat_tab_every_month) {
			repeatType = RepeatType.MONTHLY;

			cycleLayer.setVisibility(View.VISIBLE);
			cycleEdit.setVisibility(View.VISIBLE);
			cycleText.setVisibility(View.VISIBLE);
			cycleText.setText(ResourceUtils.getString(R.string.schedule_repeat_cycle_month));

			if(isTodo()) {
				listLayer.setVisibility(View.GONE);
				refreshRepeatText();
			} else {
				listLayer.setVisibility(View.VISIBLE);
				setRepeatItems(RepeatItemHelper.buildMonthlyRepeatOptions(writeListener.getStartDate()));
			}
		} else if(tabId == R.id.write_repeat_tab_every_year) {
			repeatType = RepeatType.YEARLY;

			cycleLayer.setVisibility(View.VISIBLE);
			cycleEdit.setVisibility(View.GONE);
			cycleText.setVisibility(View.GONE);

			if(isTodo()) {
				listLayer.setVisibility(View.GONE);
				cycleEdit.setVisibility(View.VISIBLE);
				cycleText.setVisibility(View.VISIBLE);
				cycleText.setText(ResourceUtils.getString(R.string.todo_repeat_cycle_year));

				refreshRepeatText();
			} else {
				listLayer.setVisibility(View.VISIBLE);
				setRepeatItems(RepeatItemHelper.buildMonthlyWeekOptions(writeListener.getStartDate()));
			}
		} else {
			setEndLayerVisibility(View.GONE);
		}

		// Without a chosen end, endDate follows the default for the new repeat type.
		if(!isEndDateVisible())
			endDate.setFromDatetime(defaultEndDate());

		// Sets input filters for the new type. Touching the cycle field marks the CYCLE group and
		// hides the picker; returning false lets the EditText handle the touch as well. The cycle
		// is reset to default_1, so callers that restore a stored cycle set it afterwards.
		if(repeatType != null) {
			cycleEdit.setFilters(InputFilterUtils.getCycleFilters(repeatType));
			cycleEdit.addTextChangedListener(InputFilterUtils.createCycleWatcher(context));
			cycleEdit.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN) {
						SelectionType.setSelection(editLayer, SelectionType.CYCLE);
						datePickerContainer.setVisibility(View.GONE);
					}
					return false;
				}
			});

			InputFilterUtils.setTextChangeCallback(this);

			cycleEdit.setText(ResourceUtils.getString(R.string.default_1));
		}
	}

	/**
	 * With isDefault true, the end layer is hidden and the default end is applied; with false, the
	 * layer stays shown with the current endDate. In both cases the picker is reset to the default
	 * end and cancelled, and applyEndDate marks the stub as changed.
	 */
	private void resetEndDate(boolean isDefault) {
		SelectionType.setSelection(editLayer, SelectionType.TEXT);
		endDateButton.setVisibility(View.VISIBLE);
		tintTextPrimary(endDateButton);

		if(isDefault) {
			setEndLayerVisibility(View.GONE);
			applyEndDate(defaultEndDate());
		} else {
			setEndLayerVisibility(View.VISIBLE);
			applyEndDate(endDate);
		}

		if(!isTodo() && repeatType == RepeatType.YEARLY)
			cycleLayer.setVisibility(View.VISIBLE);

		datePicker.setDatetime(defaultEndDate());
		datePicker.cancelPicker(false);
	}

	/**
	 * Highlights and applies the tab, syncs the end layer with the flag, and shows the add-end and
	 * confirm buttons.
	 */
	private void selectTab(int tabId) {
		highlightTab(tabId);
		applyTab(tabId);

		setEndLayerVisibility(isEndDateVisible() ? View.VISIBLE : View.GONE);
		endDateButton.setVisibility(View.VISIBLE);
		confirmButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Keeps any existing day selection. With none, it selects the start date's weekday from a zero
	 * mask; for example, a Wednesday start picks position 2 and adds the WED code.
	 */
	private void selectDefaultWeekDay() {
		if(hasWeekDaySelected())
			refreshRepeatText();
		else {
			weekDays = 0;
			switch(writeListener.getStartDate().getDayOfWeek()) {
			case Calendar.MONDAY:
				toggleWeekDay(dayViews.get(weekDayViewId(0)), weekDayViewId(0));
				break;
			case Calendar.TUESDAY:
				toggleWeekDay(dayViews.get(weekDayViewId(1)), weekDayViewId(1));
				break;
			case Calendar.WEDNESDAY:
				toggleWeekDay(dayViews.get(weekDayViewId(2)), weekDayViewId(2));
				break;
			case Calendar.THURSDAY:
				toggleWeekDay(dayViews.get(weekDayViewId(3)), weekDayViewId(3));
				break;
			case Calendar.FRIDAY:
				toggleWeekDay(dayViews.get(weekDayViewId(4)), weekDayViewId(4));
				break;
			case Calendar.SATURDAY:
				toggleWeekDay(dayViews.get(weekDayViewId(5)), weekDayViewId(5));
				break;
			case Calendar.SUNDAY:
				toggleWeekDay(dayViews.get(weekDayViewId(6)), weekDayViewId(6));
				break;
			}
		}
	}

	/**
	 * Maps positions 0 to 6 to the Monday to Sunday views; any other value falls back to Monday.
	 */
	private int weekDayViewId(int i) {
		switch (i) {
		case 0:
			return R.id.write_repeat_monday;
		case 1:
			return R.id.write_repeat_tuesday;
		case 2:
			return R.id.write_repeat_wednessday;
		case 3:
			return R.id.write_repeat_thursday;
		case 4:
			return R.id.write_repeat_friday;
		case 5:
			return R.id.write_repeat_saturday;
		case 6:
			return R.id.write_repeat_sunday;
		default:
			return R.id.write_repeat_monday;
		}
	}

	private void selectListItem(int position) {
		updateSelectedItem(position, false);
	}

	/**
	 * 
	 * @param position : 선택된 item position 입니다.
	 * @param isDateSet : true 이면 반복 보기 텍스트도 함께 갱신합니다.
	 */
	private void updateSelectedItem(int position, boolean isDateSet) {
		// Solar writes build the text from the tab state. For lunar writes, position 0 gives empty
		// text, position 1 gives the single-year phrase around the option label, and any other
		// position gives the label alone.
		String str = isLunar() ? isLunar() && position == 0 ? "" : position == 1 ?
				String.format(ResourceUtils.getString(R.string.write_repeat_single_year), repeatAdapter.getItem(position) + " ")
				: repeatAdapter.getItem(position) : buildRepeatText();
		setRepeatEditText(str);

		// With isDateSet, the summary row is updated too, with the start to end range on a second
		// line when an end is shown.
		if(isDateSet && repeatText != null) {
            StringBuilder builder = new StringBuilder(str);
			if(isEndDateVisible()) {
				builder.append("\n");
				builder.append(writeListener.getStartDate().formatDotDate());
				builder.append(" - ");
				builder.append(endDate.formatDotDate());
			}
			repeatText.setText(builder.toString());
		}
	}

	/**
	 * setItems resets the index, so the list always starts on its first option here.
	 */
	private void setRepeatItems(LinkedHashMap<String, String> items) {
		repeatAdapter.setItems(items);
		repeatAdapter.notifyDataSetChanged();
		repeatList.setAdapter(repeatAdapter);

		selectListItem(0);
	}

	/**
	 * Selects Monday to Friday, clears the weekend, and sets the mask to
	 * RepeatDayType.getWeekDay().
	 */
	private void selectWeekDays() {
		int size = dayViews.size();
		weekDayToggle.setSelected(true);
		for(int i = 0; i < size; i++) {
			int viewId = weekDayViewId(i);
			if(viewId != R.id.write_repeat_saturday && viewId != R.id.write_repeat_sunday)
                dayViews.get(weekDayViewId(i)).setSelected(true);
			else
                dayViews.get(weekDayViewId(i)).setSelected(false);
		}
		weekDays = RepeatDayType.getWeekDay();
		refreshRepeatText();
	}

	/**
	 * Turning the toggle off clears every day, then falls back to the start date's weekday, so at
	 * least one day stays selected.
	 */
	private void toggleWeekDays() {
		int size = dayViews.size();
		if(weekDayToggle.isSelected()) {
			weekDayToggle.setSelected(false);
			for(int i = 0; i < size; i++) {
                dayViews.get(weekDayViewId(i)).setSelected(false);
			}
			weekDays = 0;
			selectDefaultWeekDay();
		} else {
			selectWeekDays();
		}
	}

	/**
	 * If flipping the view leaves no day selected, the view is turned back on and the mask is left
	 * unchanged, so the last day cannot be cleared. Otherwise the day's app code is removed from
	 * the mask if isDay finds it there and added if not. The toggle is lit when
	 * RepeatDayType.isWeekDay accepts the new mask.
	 */
	private void toggleWeekDay(View v, int resId) {
		v.setSelected(!v.isSelected());

		if(!hasWeekDaySelected()) {
			v.setSelected(true);
			return;
		}

		RepeatDayType type = weekDayForViewId(resId);
		if(RepeatDayType.isDay(weekDays, type)) {
			weekDays = weekDays - type.getAppCode();
		} else {
			weekDays = weekDays + type.getAppCode();
		}

		if(RepeatDayType.isWeekDay(weekDays))
			weekDayToggle.setSelected(true);
		else
			weekDayToggle.setSelected(false);

		// 요일 텍스트 갱신
		refreshRepeatText();
	}

	/**
	 * Returns null for ids that are not day views; callers pass only ids from dayViews.
	 */
	private RepeatDayType weekDayForViewId(int resId) {
		if(resId == R.id.write_repeat_monday) {
			return RepeatDayType.MON;
		} else if(resId == R.id.write_repeat_tuesday) {
			return RepeatDayType.TUE;
		} else if(resId == R.id.write_repeat_wednessday) {
			return RepeatDayType.WED;
		} else if(resId == R.id.write_repeat_thursday) {
			return RepeatDayType.THU;
		} else if(resId == R.id.write_repeat_friday) {
			return RepeatDayType.FRI;
		} else if(resId == R.id.write_repeat_saturday) {
			return RepeatDayType.SAT;
		} else if(resId == R.id.write_repeat_sunday) {
			return RepeatDayType.SUN;
		} else
			return null;
	}

	private boolean hasWeekDaySelected() {
		int size = dayViews.size();
		for(int i = 0; i< size; i++) {
			if(dayViews.get(weekDayViewId(i)).isSelected())
				return true;
		}
		return false;
	}

	/**
	 * Selects the matching tab and clears the rest. Any match other than the first key in
	 * SparseArray order also moves field selection back to TEXT. Always hides the keyboard for the
	 * cycle field.
	 */
	private void highlightTab(int currentTabId) {
		int size = tabViews.size();
		for(int i = 0; i < size; i++) {
			if(currentTabId == tabViews.keyAt(i)) {
				tabViews.valueAt(i).setSelected(true);
				if(i > 0)
					SelectionType.setSelection(editLayer, SelectionType.TEXT);
			}
			else {
				tabViews.valueAt(i).setSelected(false);
			}
		}

		writeListener.hideKeyboardToView(cycleEdit);

	}

	/**
	 * Lunar writes return the edit text unchanged. A blank count is treated as "1". A count equal
	 * to the default_1 resource uses the singular template; any other count goes through the
	 * numbered template.
	 */
	private String buildRepeatText() {
		if(isLunar())
			return repeatEdit.getText().toString();

		if(cycleEdit == null)
			return "";

		String count = cycleEdit.getText().toString().trim();
		if(TextUtils.isEmpty(count))
			count = "1";

		String repeat = buildRepeatSuffix();
		StringBuilder sb = new StringBuilder();

		if(TextUtils.equals(count, ResourceUtils.getString(R.string.default_1)))
			sb.append(formatSingleRepeat(repeat));
		else
			sb.append(formatRepeatText(repeat));

		return sb.toString();
	}

	private String buildRepeatSuffix() {
		String repeat = " ";
		if(isTodo())
			return repeat;

		if(repeatType == RepeatType.WEEKLY)
			repeat = buildWeekDayText() + " ";
		else if(repeatType == RepeatType.MONTHLY
					    || repeatType == RepeatType.YEARLY) {
			if(repeatAdapter.selectedIndex < repeatAdapter.getCount())
				repeat = repeatAdapter.getItem(repeatAdapter.selectedIndex) + " ";
		}

		return repeat;
	}

	/**
	 * The exact weekday mask shows as the Monday-to-Friday range. Any other selection lists the
	 * selected day labels in Monday-to-Sunday order, separated by commas, for example "Tue,Thu".
	 * Outside English, a single day gets the day_msg suffix.
	 */
	private String buildWeekDayText() {
		StringBuilder builder = new StringBuilder();

		if(weekDays == RepeatDayType.getWeekDay()) {
			builder.append(ResourceUtils.getString(R.string.monday_text)).append("-")
					.append(ResourceUtils.getString(R.string.friday_text));

			return builder.toString();
		}

		int totalSize = dayViews.size();
		int selectedSize = 0;
		for(int i = 0; i < totalSize; i++) {
			if(dayViews.get(weekDayViewId(i)).isSelected()) {
				if(selectedSize > 0 && i < totalSize)
					builder.append(",");

				builder.append(dayViews.get(weekDayViewId(i)).getText());
				selectedSize ++;
			}
		}

		if(selectedSize == 1 && !LocaleInfo.isEnglish())
			builder.append(ResourceUtils.getString(R.string.day_msg));

		return builder.toString();
	}

	/**
	 * Parses the cycle field directly and puts the count and suffix into the template for the
	 * type; types without a template use the daily one.
	 */
	private String formatRepeatText(String repeat) {
		if( repeatType == RepeatType.DAILY ) {
			return String.format(context.getString(R.string.write_repeat_day), Integer.parseInt(cycleEdit.getText().toString()), repeat);
		} else if( repeatType == RepeatType.WEEKLY ) {
			return String.format(context.getString(R.string.write_repeat_week), Integer.parseInt(cycleEdit.getText().toString()), repeat);
		} else if( repeatType == RepeatType.MONTHLY ) {
			return String.format(context.getString(R.string.write_repeat_month), Integer.parseInt(cycleEdit.getText().toString()), repeat);
		} else if( repeatType == RepeatType.YEARLY ) {
			return String.format(context.getString(R.string.write_repeat_year), Integer.parseInt(cycleEdit.getText().toString()), repeat);
		} else {
			return String.format(context.getString(R.string.write_repeat_day), Integer.parseInt(cycleEdit.getText().toString()), repeat);
		}
	}

	private String formatSingleRepeat(String repeat) {
		if( repeatType == RepeatType.DAILY ) {
			return context.getString(R.string.write_repeat_single_day, repeat);
		} else if( repeatType == RepeatType.WEEKLY ) {
			return context.getString(R.string.write_repeat_single_week, repeat);
		} else if( repeatType == RepeatType.MONTHLY ) {
			return context.getString(R.string.write_repeat_single_month, repeat);
		} else if( repeatType == RepeatType.YEARLY ) {
			return context.getString(R.string.write_repeat_single_year, repeat);
		} else {
			return context.getString(R.string.write_repeat_single_day, repeat);
		}
	}

	private void refreshRepeatText() {
		setRepeatEditText(buildRepeatText());
	}

	/**
	 * The accessibility description is kept in step with the visible text.
	 */
	private void setRepeatEditText(String text) {
		repeatEdit.setText(text);
		repeatEdit.setContentDescription(
				ResourceUtils.getFormattedString(R.string.accessibility_repeat_edit_text, text));
	}

	/**
	 * Once the panel exists, this only syncs visibility: lunar mode hides the cycle row at option
	 * 0 or while an end is shown, and solar mode hides the add-end button while an end is shown.
	 * The first call inflates the panel and wires it; later calls return early.
	 */
	private void refreshLayout() {
		if(editLayer != null) {
			if(repeatList != null)
				repeatList.invalidate();

			confirmButton.setVisibility(View.INVISIBLE);
			if(isLunar()) {
				cycleLayer.setVisibility((repeatAdapter.getSelectedIndex() == 0) || isEndDateVisible() ? View.GONE : View.VISIBLE);
			} else {
				endDateButton.setVisibility(isEndDateVisible() ? View.GONE : View.VISIBLE);
			}

			highlightTab(selectedTabId);
			if(isEndDateVisible())
				setEndDateText(endDate);

			return;
		}

		// The date picker sits in a nested stub and is set to year, month and day only.
		View stubView = writeListener.inflateViewStub(R.id.write_repeat_edit_stub);
		editLayer = (ViewGroup)stubView.findViewById(R.id.write_repeat_edit_layer);

		headerView = stubView.findViewById(R.id.write_header);
		headerTitle = (TextView)stubView.findViewById(R.id.write_header_title);

		ViewStub datePickerStub = (ViewStub)stubView.findViewById(R.id.write_repeat_wheel_date_time_picker_edit_stub);
		View datePickerView = datePickerStub.inflate();
		datePicker = new WriteStubWheelDateTimePicker(context, activity, datePickerView, writeListener.getWriteType());
		datePicker.setOptionVisibility(View.GONE);
		datePicker.setDateType(WriteStubWheelDateTimePicker.DateType.YEAR_MONTH_DAY);
		datePicker.setOnDateTimeChangeListener(dateTimeListener);

		repeatEdit = (TextView)stubView.findViewById(R.id.write_repeat_edit);
		if(writeListener.getWriteType() == WriteType.TODO)
			repeatEdit.setHint(context.getString(R.string.write_todo_repeat_hint));
		else
			repeatEdit.setHint(context.getString(R.string.write_repeat_hint));

		// Each tab is registered under its own id, which is how onClick recognises tab taps
		// through tabViews.get(id).
		LinearLayout tabLayout = (LinearLayout)stubView.findViewById(R.id.write_repeat_tab);
		int tabChildCount = tabLayout.getChildCount();
		for(int i = 0; i < tabChildCount; i++) {
			View tabView = tabLayout.getChildAt(i);
			if(tabView instanceof TextView) {
				TextView tabTextView = (TextView)tabView;
				tabViews.append(tabTextView.getId(), (TextView)stubView.findViewById(tabTextView.getId()));
				tabTextView.setOnClickListener(this);
			}
		}

		cycleLayer = (ViewGroup)stubView.findViewById(R.id.write_repeat_cycle_layer);
		cycleEdit = (EditText)stubView.findViewById(R.id.write_repeat_cycle_edit);
		cycleText = (TextView)stubView.findViewById(R.id.write_repeat_cycle_text);

		endLayer = (ViewGroup)stubView.findViewById(R.id.write_repeat_end_layer);
		datePickerContainer = stubView.findViewById(R.id.write_repeat_date_picker_container);
		endDateButton = (Button)stubView.findViewById(R.id.write_repeat_end_date_btn);
		endDateText = (TextView)stubView.findViewById(R.id.write_repeat_end_edit);
		tabLayer = (ViewGroup)stubView.findViewById(R.id.write_repeat_tab);
		backButton = (ImageButton)stubView.findViewById(R.id.write_back);
		confirmButton = (ImageButton)stubView.findViewById(R.id.write_confirm);

		ImageView endDateClearBtn = (ImageView)stubView.findViewById(R.id.write_repeat_end_clear);
		if(endDateClearBtn != null)
			endDateClearBtn.setOnClickListener(this);

		weekLayer = (ViewGroup)stubView.findViewById(R.id.write_repeat_week_layer);
		listLayer = (ViewGroup)stubView.findViewById(R.id.write_repeat_list_layer);

		weekDayToggle = (TextView)stubView.findViewById(R.id.write_repeat_week_day);

		// The adapter starts with the monthly options for the current start date.
		repeatAdapter = new RepeatAdapter(context, RepeatItemHelper.buildMonthlyRepeatOptions(writeListener.getStartDate()));
		repeatList = (ListView)stubView.findViewById(R.id.write_repeat_list);
		repeatList.setAdapter(repeatAdapter);

		repeatEdit.setOnClickListener(this);
		weekDayToggle.setOnClickListener(this);
		endDateButton.setOnClickListener(this);
		endDateText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		repeatList.setOnItemClickListener(this);

		dayLayer = (ViewGroup)stubView.findViewById(R.id.write_repeat_day_layer);
		int weekChildCount = dayLayer.getChildCount();
		for(int i = 0; i < weekChildCount; i++) {
			View weekDay = dayLayer.getChildAt(i);
			if(weekDay instanceof TextView) {
				TextView weekDayTextView = (TextView)weekDay;
				ViewCompat.H1(weekDayTextView,
				              TintUtils.createTintedColorList(weekDay, colorTheme.getTintColor()));
				dayViews.put(weekDayTextView.getId(), (TextView)stubView.findViewById(weekDayTextView.getId()));
				weekDayTextView.setOnClickListener(this);
			}
		}

		// The same watcher on all three fields moves the stub into edit-change mode on the first
		// real edit.
		repeatEdit.addTextChangedListener(textWatcher2);
		cycleEdit.addTextChangedListener(textWatcher2);
		endDateText.addTextChangedListener(textWatcher2);

		bindHeaderView(stubView);
	}

	/**
	 * Inflates the summary row on first use, then writes the repeat text, followed by a
	 * start-to-end range line when an end is shown. Lunar writes prefix the range with the lunar
	 * label and mark leap months. Empty text shows the title instead, and a single-occurrence
	 * event edit overrides it with the edit-this message.
	 */
	private void updateRepeatView() {
		if(viewLayer == null) {
			View stubView = writeListener.inflateViewStub(R.id.write_repeat_view_stub);
			viewLayer = (ViewGroup)stubView.findViewById(R.id.write_repeat_view_layer);
			viewLayer.setOnClickListener(this);
			titleIcon = stubView.findViewById(R.id.write_repeat_title_icon);
			repeatText = (TextView)stubView.findViewById(R.id.write_repeat);
			repeatTitle = (TextView)stubView.findViewById(R.id.write_repeat_title);
		}

		String text = "";
		if(!isRepeatNone()) {
            StringBuilder builder = new StringBuilder(buildRepeatText());
			
			if(isEndDateVisible()) {
				builder.append("\n");
				builder.append(isLunar() ? ResourceUtils.getString(R.string.lunar) + " " : "");
				if(isLunar() && writeListener.getStartDate().toLunar().isLeap())
					builder.append(ResourceUtils.getString(R.string.leaf_bracket));
				builder.append(isLunar() ? writeListener.getStartDate().toLunar().formatDottedDate() : writeListener.getStartDate().formatDotDate());
				builder.append(" - ");
				if(isLunar() && endDate.toLunar().isLeap())
					builder.append(ResourceUtils.getString(R.string.leaf_bracket));
				builder.append(isLunar() ? endDate.toLunar().formatDottedDate() : endDate.formatDotDate());
			}

			text = builder.toString();
		}

		setRepeatViewText(text);

		setRepeatTitleVisible(!TextUtils.isEmpty(text));

		if(!isTodo() && editLevel() == EditType.THIS) {
			showEditThisText();
		}

	}

	/**
	 * No panel or blank text counts as none; so does lunar option 0, even when the text is not
	 * blank.
	 */
	private boolean isRepeatNone() {
		if(repeatEdit == null)
			return true;

		boolean isNull = TextUtils.isEmpty(repeatEdit.getText().toString().trim());

		if(!isNull && isLunar()) {
			if(repeatAdapter != null && repeatAdapter.selectedIndex == 0)
				return true;
			else
				return false;
		} else
			return isNull;
	}

	private boolean isLunar() {
		return writeListener.getLunarType() != LunarType.NOT_LUNAR;
	}

	private void setRepeatViewText(String text) {
		repeatText.setText(text);
	}

	private void setRepeatTitleVisible(boolean visible) {
		repeatText.setVisibility(visible ? View.VISIBLE : View.GONE);
		repeatTitle.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	/**
	 * Lunar writes only. Option 0 hides the cycle, end and picker rows. A shown end displays its
	 * text in place of the cycle row. Otherwise the cycle row and add-end button are shown.
	 */
	private void updateCycleVisibility(int index) {
		if(writeListener.getLunarType() == LunarType.NOT_LUNAR)
			return;

		SelectionType.setSelection(editLayer, SelectionType.TEXT);

		if(index == 0) {
			cycleLayer.setVisibility(View.GONE);
			endLayer.setVisibility(View.GONE);
			setEndLayerVisibility(View.GONE);
			datePickerContainer.setVisibility(View.GONE);
		} else if(isEndDateVisible()) {
			cycleLayer.setVisibility(View.GONE);
			endDateButton.setVisibility(View.GONE);
			setEndLayerVisibility(View.VISIBLE);
			datePickerContainer.setVisibility(View.GONE);
			setEndDateText(endDate);
		} else {
			cycleLayer.setVisibility(View.VISIBLE);
			endDateButton.setVisibility(View.VISIBLE);
			setEndLayerVisibility(View.GONE);
			datePickerContainer.setVisibility(View.GONE);
		}
	}

	@Override
	protected Object getStubValue() {
		return null;
	}

	/**
	 * Text captured before each change, so setting identical text does not count as an edit.
	 */
	private String previousText = "";

	private TextWatcher textWatcher2 = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			previousText = s.toString();
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		// Only in EDIT_INIT mode does the first change that differs from previousText switch the
		// stub to EDIT_CHANGE and show the add and confirm buttons.
		@Override
		public void afterTextChanged(Editable s) {
			if(getWriteStubMode() == OnWriteStubModeListener.WriteStubMode.EDIT_INIT) {
				if(previousText != null && previousText.equals(s.toString()))
					return;

				setWriteStubMode(OnWriteStubModeListener.WriteStubMode.EDIT_CHANGE);
				writeListener.setVisibleAddBtn(true);
				confirmButton.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * Null is ignored. Lunar writes show the leap-prefixed lunar date plus a short weekday; solar
	 * writes show the full date.
	 */
	private void setEndDateText(Datetime endDate) {
		if(endDate == null)
			return;

		String text = ResourceUtils.getString(R.string.write_repeat_end_text) + " ";
		if(isLunar()) {
			text = text + endDate.toLunar().formatLeapPrefixed();
			text = text + endDate.formatWeekdayShort();
		} else {
			text = text + endDate.formatFullDate();
		}

		endDateText.setText(text);
	}

	private WheelDateTimePicker.OnDateTimeChangeListener dateTimeListener = new WheelDateTimePicker.OnDateTimeChangeListener() {
		@Override
		public void onDateTimeChange(boolean isLunar, int year, int month, int day, int hour, int min) {
			// The no-argument isLunar() calls this stub's method, while the isLunar parameter is
			// passed on as the LunarDatetime flag. For solar dates the picker's month is reduced
			// by one before the Datetime is built.
			Datetime datetime;
			if(isLunar())
				datetime = new LunarDatetime(year, month, day, isLunar).toDatetime();
			else
				datetime = new Datetime(year, month-1, day, hour, min);
			applyEndDate(datetime);
		}

		@Override
		public void onAlldayChange(boolean isAllday) {

		}

		@Override
		public void onTodayClicked() {

		}

		@Override
		public void onLunarChange(boolean isLunar) {

		}

		@Override
		public void onTimezoneClicked() {

		}
	};

	/**
	 * Clamps the date into endDate, then sets the picker from the clamped solar value, checking
	 * the lunar box for lunar writes, marks the edit as changed and updates the text.
	 */
	private void applyEndDate(Datetime datetime) {
		clampEndDate(datetime);
		datePicker.setDatetimeFull(endDate, true, LunarType.NOT_LUNAR);
		datePicker.setDateType(WriteStubWheelDateTimePicker.DateType.YEAR_MONTH_DAY);
		if(isLunar())
			datePicker.setLunarChecked(isLunar());
		enterEditChange();
		setEndDateText(endDate);
	}

	/**
	 * Checks the maximum first, then the minimum, then the start date. A date inside all three,
	 * for an event being edited, takes the start's time on the picked day; if that is later than
	 * the picked time, the end moves back one day and takes the event's time. For example, a 10:00
	 * start and a 09:00 pick on day D end on D-1.
	 */
	private void clampEndDate(Datetime datetime) {
		Datetime startDate = writeListener.getStartDate() == null ? defaultEndDate() : writeListener.getStartDate();
		Datetime appliedEnd = datetime.clone();

		if(appliedEnd.isAfterMode(maxDate, true)) {
			endDate.setFromDatetime(maxDate);
		} else if(appliedEnd.isBeforeMode(minDate, true)) {
			endDate.setFromDatetime(minDate);
		} else if(appliedEnd.isBeforeMode(startDate, true)) {
			endDate.setFromDatetime(startDate);
		} else {
			if(eventData != null && eventData.getEvent() != null) {
				Datetime anchor = startDate.clone();
				Datetime candidate = anchor.setDateFrom(appliedEnd);
				if(candidate.isAfter(appliedEnd)) {
					appliedEnd = candidate.plusDays(-1).setTimeFrom(eventData.getEvent().getDatetime());
				}
			}

			endDate.setFromDatetime(appliedEnd);
		}
	}

	/**
	 * The none tab uses a copy of the selected date. Lunar writes add one lunar year to the start;
	 * daily and weekly repeats add one month; monthly and yearly repeats add one year.
	 */
	private Datetime defaultEndDate() {
		Datetime retVal;
		if(repeatType == null) {
			retVal = CalendarTime.getInstance().getSelectedDatetime().clone();
		} else {
			Datetime startDate = writeListener.getStartDate();
			if(isLunar()) {
				retVal = startDate.toLunar().addYearsChecked(1, true, false).toDatetime();
			} else {
				if(repeatType == RepeatType.DAILY || repeatType == RepeatType.WEEKLY)
					retVal = startDate.plusMonths(1);
				else if(repeatType == RepeatType.MONTHLY || repeatType == RepeatType.YEARLY)
					retVal = startDate.plusYears(1);
				else
					retVal = CalendarTime.getInstance().getSelectedDatetime().clone();
			}
		}
		return retVal;
	}

	/**
	 * Fills in the default end if none is shown yet, marks the end field as focused and swaps the
	 * add-end button for the end layer. Yearly events hide the cycle row. The date is clamped, and
	 * the picker is then synced and redrawn.
	 */
	private void showEndDatePicker() {
		if(!isEndDateVisible())
			endDate.setFromDatetime(defaultEndDate());

		SelectionType.setSelection(editLayer, SelectionType.REPEAT_END);
		endDateButton.setVisibility(View.GONE);
		setEndLayerVisibility(View.VISIBLE);
		if(!isTodo() && repeatType == RepeatType.YEARLY)
			cycleLayer.setVisibility(View.GONE);

		applyEndDate(endDate);
		datePicker.setDatetimeFull(endDate, true, LunarType.NOT_LUNAR);
		datePicker.setDateType(WriteStubWheelDateTimePicker.DateType.YEAR_MONTH_DAY);
		if(isLunar())
			datePicker.setLunarChecked(isLunar());
		datePicker.applyDateType(false);
	}

	private boolean hasDate(Datetime datetime) {
		return datetime != null;
	}

	/**
	 * Replaces both bounds that clampEndDate applies.
	 */
	public void setDateRange(Datetime minDate, Datetime maxDate) {
		this.minDate = minDate;
		this.maxDate = maxDate;
	}

	public void disableView() {
		if(viewLayer != null)
			viewLayer.setEnabled(false);
	}

	private boolean isTodo() {
		return writeListener.getScheduleType() == ScheduleType.TODO;
	}

	/**
	 * Expects both the summary row and the edit panel to be inflated already.
	 */
	public void showEditThisText() {
		repeatText.setText(ResourceUtils.getString(R.string.repeat_edit_this));
		viewLayer.setVisibility(View.VISIBLE);
		editLayer.setVisibility(View.GONE);
	}

	/**
	 * Only GONE counts as hidden; a summary row that was never inflated is not treated as hidden.
	 */
	private boolean isViewHidden() {
		return viewLayer != null && viewLayer.getVisibility() == View.GONE;
	}

	/**
	 * List adapter over the outer repeatMap. keys is a snapshot of the map's keys in insertion
	 * order, so positions map to options in the order RepeatItemHelper built them; selectedIndex
	 * marks the highlighted row.
	 */
	public class RepeatAdapter extends BaseAdapter {

		private String[] keys;
		private int selectedIndex = 0;
		private LayoutInflater inflater;

		public RepeatAdapter(Context context, LinkedHashMap<String, String> list) {
			inflater = LayoutInflater.from(context);

			setItems(list);
		}

		@Override
		public String getItem(int position) {
			// An out-of-range position is looked up with the Integer 0, which equals none of the
			// String keys; any exception gives an empty string.
			try {
				return repeatMap.get(isOutOfRange(position) ? 0 : keys[position]);
			} catch(Exception e) {
				return "";
			}
		}

		public String getSelectedKey() {
			return keys[selectedIndex];
		}

		public int getSelectedIndex() {
			return selectedIndex;
		}

		@Override
		public long getItemId(int position) {
			return 0L;
		}

		@Override
		public int getCount() {
			// Counts the outer map, which setItems keeps in step with keys.
			return repeatMap.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
            RepeatHolder holder;
			// Reuses recycled rows through the holder tag and highlights only the selected
			// position.
			if(convertView != null) {
				holder = (RepeatHolder)convertView.getTag();
			} else {
				convertView = inflater.inflate(getItemLayout(), null);
				holder = new RepeatHolder();
				holder.textView = (CheckedTextView)convertView.findViewById(R.id.write_repeat_item);
				convertView.setTag(holder);
			}

			String keyString = getItem(position);
			holder.textView.setText(keyString);

			if(position == selectedIndex)
				holder.textView.setSelected(true);
			else
				holder.textView.setSelected(false);

			return convertView;
		}

		/**
		 * Replaces the outer repeatMap as well, and always resets the selection to the first
		 * option.
		 */
		public void setItems(LinkedHashMap<String, String> map) {
			selectedIndex = 0;
			repeatMap = map;
			keys = map.keySet().toArray(new String[map.size()]);
		}

		private int getItemLayout() {
			return R.layout.write_repeat_list_item;
		}

		/**
		 * Indexes at or past the end are clamped to the last option and logged with the type, day
		 * mask and keys.
		 */
		public void setSelectedIndex(int index) {
			if(isOutOfRange(index)) {
				selectedIndex = keys.length-1;
				Timber.i("invalid repeat (type=%s, day=%d, key=%s)", getRepeatTypeName(), weekDays, StringUtils.join(repeatMap.keySet(), ","));
			} else {
				selectedIndex = index;
			}
		}

		private boolean isOutOfRange(int position) {
			return position >= keys.length;
		}

		private String getRepeatTypeName() {
            return repeatType == null ? "" : repeatType.name();
		}

        public class RepeatHolder {
			public CheckedTextView textView;
		}
	}
}
