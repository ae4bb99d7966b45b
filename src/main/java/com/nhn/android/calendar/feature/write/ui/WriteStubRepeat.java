/*
 * Builds and runs the repeat section of the write screen. It has a summary row on the form
 * (viewLayer) and an edit panel inflated on first use, which offers
 * none/daily/weekly/monthly/yearly tabs, a cycle field, weekday toggles, a list of month or year
 * patterns and an optional end date on a wheel picker. Stored data comes in through bindEventData
 * or bindTodoData, which turn the saved rule into a RepetitionUiModel and replay it through
 * bindRepeat and updateRepeatTab; buildRepetitionModel reads the user's choice back out. State is
 * shared in fields (repeatType, weekDayFlags, the adapter's index into repeatMap, hasEndDate,
 * endDateTime), and getRepeatSummary regenerates the text from them. The saved* fields hold the
 * last confirmed tab, end flag and end date so the back button can restore them. prepareViews must
 * run before anything touches the edit panel's views.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;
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
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime;
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory;
import com.nhn.android.calendar.core.datetime.lunar.LunarValidationException;
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler;
import com.nhn.android.calendar.core.mobile.common.locale.LegacyLocaleInfo;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoData;
import com.nhn.android.calendar.core.mobile.model.write.EditType;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.model.date.LunarType;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.core.model.repeat.RepeatDayType;
import com.nhn.android.calendar.core.model.repeat.RepeatType;
import com.nhn.android.calendar.core.model.repeat.RepeatWeekType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.db.ext.TodoExtKt;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.datetime.lunar.LunarDateUtils;
import com.nhn.android.calendar.legacy.datetime.lunar.LunarDatetimeExtKt;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel;
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter;
import com.nhn.android.calendar.legacy.ui.picker.WheelDateTimePicker;
import com.nhn.android.calendar.legacy.ui.util.RepeatItemHelper;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;
import com.nhn.android.calendar.legacy.ui.util.TintUtils;
import com.nhn.android.calendar.support.util.InputFilterUtils;

import java.text.ParseException;
import java.util.LinkedHashMap;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Serves as the click, list-item, date-set, text-change and dialog listener for its own views, so
 * every callback below reads and writes the same fields.
 */
public class WriteStubRepeat extends WriteStub implements StubListener, AdapterView.OnItemClickListener, OnMonthDateSetListener,
        InputFilterUtils.TextChangeCallback, WriteStub.OnDialogButtonClickListener {

    /**
     * Groups the view ids that are highlighted together: the summary text, the cycle field with
     * its unit label, and the end-date text.
     */
    private enum SelectionType {
        TEXT(R.id.write_repeat_edit), CYCLE(R.id.write_repeat_cycle_edit, R.id.write_repeat_cycle_text), REPEAT_END(R.id.write_repeat_end_edit);

        private final int[] resIds;

        SelectionType(int... resId) {
            this.resIds = resId;
        }

        /**
         * Exactly one group ends up selected and every view in the other groups is cleared; the
         * container must already hold all listed ids, so it is only called once prepareViews has
         * inflated editLayer.
         */
        public static void setSelection(View container, SelectionType selectionType) {
            for (SelectionType type : SelectionType.values()) {
                if (selectionType == type) {
                    for (int i = 0; i < type.resIds.length; i++) {
                        container.findViewById(type.resIds[i]).setSelected(true);
                    }
                } else {
                    for (int i = 0; i < type.resIds.length; i++) {
                        container.findViewById(type.resIds[i]).setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * List keys are colon-joined integers: "week:day" for monthly items and "month:week:day" for
     * yearly items, except that yearly last-day keys carry the month in the third field.
     */
    public static final String KEY_SEPARATOR = ":";

    /**
     * Set only by bindEventData; while it is non-null, clampEndDate moves the end date onto the
     * event's own end time.
     */
    private EventData eventData;

    /**
     * Snapshot taken by prepareRepeatState when the panel opens; updateEditState rebinds from it
     * when the user backs out, and null means no repeat was in effect.
     */
    @Nullable
    private RepetitionUiModel repetitionUiModel;

    /**
     * Summary row on the main form, inflated by refreshRepeatView from the constructor; public
     * methods still null-check it before use.
     */
    private ViewGroup viewLayer;

    /**
     * Root of the edit panel; it stays null until prepareViews inflates it, and prepareViews
     * treats non-null as "already inflated".
     */
    private ViewGroup editLayer;

    /**
     * Holder of the end-date wheel picker; touching the cycle field or changing lunar layers hides
     * it.
     */
    private View datePickerContainer;

    /**
     * Tab strip, hidden in lunar mode where only "none" and "yearly" are offered through the list.
     */
    private ViewGroup tabLayer;

    private ViewGroup cycleLayer;

    private EditText cycleEdit;

    private TextView cycleText;

    private ViewGroup endLayer;

    /**
     * SparseArray keeps entries ordered by key (the view id), so valueAt(i) follows id order
     * rather than layout order; bindTodoData, bindRepeat and selectTab's i > 0 check depend on
     * those positions.
     */
    private final SparseArray<TextView> tabViews = new SparseArray<>();

    /**
     * Lookups always go through getDayViewId(i), so index 0 to 6 means Monday to Sunday whatever
     * order the map holds.
     */
    private final LinkedHashMap<Integer, TextView> dayViews = new LinkedHashMap<>();

    private ViewGroup dayLayer;

    private ViewGroup weekLayer;

    private TextView weekDayText;

    private TextView repeatText;

    private View titleIcon;

    private TextView repeatTitleText;

    /**
     * Edit-panel summary text; isEmptyRepeat and commitEdit treat blank text here as "no repeat".
     */
    private TextView repeatEdit;
    private WriteStubWheelDateTimePicker editDatePicker;

    private ViewGroup listLayer;

    private ListView repeatListView;

    private ImageButton backButton;

    private ImageButton confirmButton;

    private Button endDateButton;

    private TextView endDateText;

    /**
     * Created in prepareViews; it reads and replaces the outer repeatMap rather than holding its
     * own copy.
     */
    private RepeatAdapter repeatAdapter;

    /**
     * Current pattern list, key to display label, in the order shown; RepeatAdapter.setItems swaps
     * in a new map.
     */
    private LinkedHashMap<String, String> repeatMap = new LinkedHashMap<>();

    /**
     * Null while the "none" tab is active; updateRepeatTab clears it before assigning the tab's
     * type.
     */
    @Nullable
    private RepeatType repeatType = null;

    /**
     * 주단위 요일 저장
     */
    private int weekDayFlags = 0;

    /**
     * Copied from the bound model's repeat count and passed unchanged into buildRepetitionModel;
     * -1 when nothing was bound.
     */
    private int repeatIndex = -1;

    /**
     * Lower and upper bounds for clampEndDate; setSchedule raises the lower bound to the
     * schedule's start.
     */
    private Datetime minDateTime = SupportDateTime.getMinDateTime();

    private Datetime maxDateTime = SupportDateTime.getMaxDateTime();

    /**
     * Mutable end date, updated in place with withMillisOf or setTimeFrom; getEffectiveEndDate
     * hands out a clone.
     */
    private Datetime endDateTime = GlobalAppDateHandler.getLatestSelectedDatetime().clone();

    /**
     * End date to restore when the user backs out of the panel; null when no end date has been
     * recorded.
     */
    private Datetime savedEndDateTime = null;

    /**
     * Current tab id and the tab recorded by bindTodoData or bindRepeat; updateEditState copies
     * the saved id back.
     */
    private int selectedTabId = -1;
    private int savedTabId = -1;

    /**
     * Written through setEndLayerVisibility and restored by updateEditState; isEndDateEnabled
     * reads it, and the saved copy is what the back button restores.
     */
    private boolean hasEndDate = false;
    private boolean savedHasEndDate = false;

    @Nullable
    private OnRepeatChangeListener repeatChangeListener;

    /**
     * Only the summary row is set up here; the edit panel waits for prepareViews.
     */
    public WriteStubRepeat(Context context, AppCompatActivity activity, WriteStub.WriteListener writeListener,
            OnWriteActivityModeListener writeActivityModeListener) {
        super(context, activity, writeListener, writeActivityModeListener);
        refreshRepeatView();
    }

    /**
     * Re-shows a tab while keeping the current end date visible, unlike showTabAndReset which
     * returns it to the default.
     */
    private void showRepeatTab(int checkId) {
        setResetEndDateInternal(false);
        showTab(checkId);
    }

    /**
     * When the weekday shortcut is on, every day and the flags are cleared and
     * selectWeekDayFromDate then re-selects the start date's day, because no day is left selected;
     * otherwise Monday to Friday are selected.
     */
    private void toggleWeekDaySelection() {

        int size = dayViews.size();

        if (weekDayText.isSelected()) {
            weekDayText.setSelected(false);
            for (int i = 0; i < size; i++) {
                int key = getDayViewId(i);
                TextView view = dayViews.get(key);
                view.setSelected(false);
            }
            weekDayFlags = 0;
            selectWeekDayFromDate();
        } else {
            selectWeekDays();
        }
    }

    /**
     * Resets the highlight to the summary text; true hides the end-date wheel picker and false
     * shows it.
     */
    private void showEditPicker(boolean withAnimation) {
        SelectionType.setSelection(editLayer, SelectionType.TEXT);
        if (withAnimation) {
            editDatePicker.hidePickerAnimated(false);
        } else {
            editDatePicker.showPickerAnimated(false);
        }
    }

    /**
     * Marks the tab with the given id selected and clears all others, so an unknown id leaves none
     * selected. When the selected tab is not at position 0 the highlight returns to the summary
     * text, and the keyboard is then taken off the cycle field.
     */
    private void selectTab(int tabId) {
        int size = tabViews.size();
        for (int i = 0; i < size; i++) {
            int key = tabViews.keyAt(i);
            if (tabId == key) {
                TextView radioButton = tabViews.valueAt(i);
                radioButton.setSelected(true);
                if (i > 0) {
                    SelectionType.setSelection(editLayer, SelectionType.TEXT);
                }
            } else {
                TextView radioButton = tabViews.valueAt(i);
                radioButton.setSelected(false);
            }
        }

        writeListener.hideKeyboardToView(cycleEdit);

    }

    /**
     * Plain setter; it does not re-clamp endDateTime, which only happens on the next clampEndDate.
     */
    public void setDateRange(Datetime minDateTime, Datetime maxDateTime) {
        this.minDateTime = minDateTime;
        this.maxDateTime = maxDateTime;
    }

    public void disableRepeatView() {
        if (viewLayer != null) {
            viewLayer.setEnabled(false);
        }
    }

    /**
     * For "this occurrence only" edits, the row shows a fixed label and the edit panel stays
     * hidden.
     */
    public void showThisEditMode() {
        repeatText.setText(ResourceUtils.getString(R.string.repeat_edit_this));
        viewLayer.setVisibility(View.VISIBLE);
        editLayer.setVisibility(View.GONE);
    }

    public void setOnRepeatChangeListener(@Nullable OnRepeatChangeListener repeatChangeListener) {
        this.repeatChangeListener = repeatChangeListener;
    }

    public void setRepeatViewVisibility(int visibility) {
        if (viewLayer != null) {
            viewLayer.setVisibility(visibility);
        }
    }

    protected void bindTodoData(TodoData todoData) throws ParseException {

        if (TextUtils.isEmpty(todoData.todo.endDatetime)) {
            if (viewLayer != null) {
                viewLayer.setVisibility(View.GONE);
            }
        }

        if (todoData.todo.repeatCompositionType == RepeatCompositionType.NONE) {
            return;
        }

        if (todoData.repetition.getRrule() == null) {
            return;
        }

        // Views must exist before tabs and the cycle field are touched below.
        prepareViews();

        RepetitionUiModel uiModel = RepetitionUiModelConverter.createForTodo(
                todoData.repetition.getRrule(),
                todoData.todo.todoId
        );

        repeatType = uiModel.getRepeatType();

        // Positions 1 to 4 of tabViews are assumed to be the daily, weekly, monthly and yearly
        // tabs.
        if (repeatType == RepeatType.DAILY) {
            tabViews.valueAt(1).setSelected(true);
            updateRepeatTab(R.id.write_repeat_tab_every_day);
        } else if (repeatType == RepeatType.WEEKLY) {
            tabViews.valueAt(2).setSelected(true);
            updateRepeatTab(R.id.write_repeat_tab_every_week);
        } else if (repeatType == RepeatType.MONTHLY) {
            tabViews.valueAt(3).setSelected(true);
            updateRepeatTab(R.id.write_repeat_tab_every_month);
        } else if (repeatType == RepeatType.YEARLY) {
            tabViews.valueAt(4).setSelected(true);
            updateRepeatTab(R.id.write_repeat_tab_every_year);
        }

        // Records the bound tab so that backing out of the panel restores it.
        savedTabId = selectedTabId;

        if (uiModel.isRepeatEndDateExist()) {
            endDateTime = TodoExtKt.toDatetime(todoData.todo);
            endDateButton.setVisibility(View.GONE);
            setEndLayerVisibility(View.VISIBLE);
            savedHasEndDate = hasEndDate;
            setEndDateText(TodoExtKt.toDatetime(todoData.todo));
        }
        // Set after updateRepeatTab, which resets the cycle field to its default; setting it
        // earlier would be overwritten.
        cycleEdit.setText(String.valueOf(uiModel.getRepeatCycle()));

        refreshRepeatView();
    }

    /**
     * Keeps hasEndDate matched with the end layer: visible means an end date is set.
     */
    public void setEndLayerVisibility(int visibility) {
        hasEndDate = visibility == View.VISIBLE;

        endLayer.setVisibility(visibility);
    }

    /**
     * Replays a model onto the panel. The early return covers NONE, which also covers
     * updateEditState passing a null model. The order matters: updateRepeatTab clears state and
     * resets the cycle, so flags and the cycle are reapplied after it.
     */
    public void bindRepeat(RepeatCompositionType compositionType, Datetime start, Datetime end, RepetitionUiModel uiModel) {
        if (compositionType == RepeatCompositionType.NONE) {
            return;
        }

        prepareViews();

        // Set before updateRepeatTab, which reassigns repeatType itself; weekDayFlags and
        // repeatIndex are not touched there.
        repeatType = uiModel.getRepeatType();
        weekDayFlags = uiModel.getRepeatDay();
        repeatIndex = uiModel.getRepeatCount();

        if (repeatType == RepeatType.DAILY) {
            // 매일
            tabViews.valueAt(1).setSelected(true);
            updateRepeatTab(R.id.write_repeat_tab_every_day);
        } else if (repeatType == RepeatType.WEEKLY || repeatType == RepeatType.WEEKLY_DAY) {
            // 매주
            tabViews.valueAt(2).setSelected(true);
            updateRepeatTab(R.id.write_repeat_tab_every_week);
            // Read again because updateRepeatTab may have replaced the flags with the start date's
            // weekday through selectWeekDayFromDate.
            weekDayFlags = uiModel.getRepeatDay();
            if (RepeatDayType.isWeekDay(weekDayFlags)) {
                selectWeekDays();
            } else {
                // Pairs day view i with the RepeatDayType whose ordinal is i, so the view index
                // and the enum order must agree.
                int size = dayViews.size();
                for (int i = 0; i < size; i++) {
                    for (RepeatDayType day : RepeatDayType.values()) {
                        if (i == day.ordinal()) {
                            int key = getDayViewId(i);
                            TextView view = dayViews.get(key);
                            view.setSelected(RepeatDayType.isDay(weekDayFlags, day));
                        }
                    }
                }

                updateSummary();
            }
        } else if (repeatType == RepeatType.MONTHLY) { // 매월

            tabViews.valueAt(3).setSelected(true);
            updateRepeatTab(R.id.write_repeat_tab_every_month);

            // setItems resets the selection to 0 and replaces repeatMap, so the key scan below
            // walks the new list.
            repeatAdapter.setItems(RepeatItemHelper.getMonthRepeatList(start));
            int selectedIndex = 0;

            // Scans "week:day" keys for the model's week code and day. With no match the index
            // ends equal to the list size, for example 3 for a 3-item list, and setSelectedIndex
            // clamps it to 2 and logs.
            for (String key : repeatMap.keySet()) {
                String[] splitKey = key.split(KEY_SEPARATOR);
                int repeatWeek = Integer.valueOf(splitKey[0]);
                int repeatWeekOfDay = Integer.valueOf(splitKey[1]);
                if (repeatWeek == RepeatWeekType.getWeekCode(uiModel.getRepeatWeek()) && repeatWeekOfDay == uiModel.getRepeatDay()) {
                    break;
                }

                selectedIndex++;
            }

            repeatAdapter.setSelectedIndex(selectedIndex);
            repeatAdapter.notifyDataSetChanged();
            showRepeatItem(selectedIndex);
        } else if (repeatType == RepeatType.YEARLY) {

            // 매년
            tabViews.valueAt(4).setSelected(true);
            updateRepeatTab(R.id.write_repeat_tab_every_year);

            // Lunar events only choose between the two lunar items, so the tab strip is hidden.
            if (isLunar()) {
                repeatAdapter.setItems(RepeatItemHelper.getLunarRepeatList(start));
                tabLayer.setVisibility(View.GONE);
            } else {
                repeatAdapter.setItems(RepeatItemHelper.getYearRepeatList(start));
            }

            int selectedIndex = 0;

            if (!isLunar()) {
                // Scans "month:week:day" keys for the model's month, week code and day; a failed
                // scan is clamped as in the monthly case.
                for (String key : repeatMap.keySet()) {
                    String[] splitKey = key.split(KEY_SEPARATOR);
                    int repeatMonth = Integer.valueOf(splitKey[0]);
                    int repeatWeek = Integer.valueOf(splitKey[1]);
                    int repeatWeekOfDay = Integer.valueOf(splitKey[2]);
                    if (repeatMonth == uiModel.getRepeatMonth() && repeatWeek == RepeatWeekType.getWeekCode(uiModel.getRepeatWeek()) && repeatWeekOfDay == uiModel.getRepeatDay()) {
                        break;
                    }

                    selectedIndex++;
                }
            } else {
                // In lunar mode the last item is taken as the repeating choice.
                selectedIndex = repeatMap.size() - 1;
            }

            repeatAdapter.setSelectedIndex(selectedIndex);
            repeatAdapter.notifyDataSetChanged();
            showRepeatItem(selectedIndex);
        }

        savedTabId = selectedTabId;

        // With an end date, the end layer replaces the button and the saved flag is updated;
        // yearly events hide the cycle row, and the end passes through onDateSet so it is clamped
        // and shown.
        if (uiModel.isRepeatEndDateExist()) {
            endDateButton.setVisibility(View.GONE);
            setEndLayerVisibility(View.VISIBLE);
            savedHasEndDate = hasEndDate;
            if (!isTodo() && repeatType == RepeatType.YEARLY) {
                cycleLayer.setVisibility(View.GONE);
            }
            onDateSet(end);
        }
        // A cycle below 1, including 0 or a negative value, is shown as 1.
        cycleEdit.setText(uiModel.getRepeatCycle() < 1 ? "1" : String.valueOf(uiModel.getRepeatCycle()));
    }

    /**
     * The base class shows and hides the edit panel through this view.
     */
    @Override
    protected ViewGroup getStubView() {
        return editLayer;
    }

    /**
     * Rebuilds the panel from the summary text alone. hasRepeatText is read before updateRepeatTab
     * clears repeatEdit, so the earlier choice survives: lunar selects item 1 when text existed
     * and 0 otherwise, and solar selects yearly or none.
     */
    public void resetRepeatView() {
        prepareViews();

        editLayer.setVisibility(View.GONE);

        SelectionType.setSelection(editLayer, SelectionType.TEXT);

        boolean hasRepeatText = hasRepeatText();
        if (isLunar()) {

            tabLayer.setVisibility(View.GONE);
            updateRepeatTab(R.id.write_repeat_tab_every_year);

            repeatAdapter.setItems(RepeatItemHelper.getLunarRepeatList(writeListener.getStartDatetime()));

            int selectedIndex = 0;
            if (hasRepeatText) {
                selectedIndex = 1;
                endDateButton.setVisibility(View.VISIBLE);
            } else {
                cycleLayer.setVisibility(View.GONE);
            }

            repeatAdapter.setSelectedIndex(selectedIndex);
            repeatAdapter.notifyDataSetChanged();
            showRepeatItem(selectedIndex);
            updateLunarRepeatLayers(selectedIndex);
        } else {
            tabLayer.setVisibility(View.VISIBLE);
            showTabAndReset(hasRepeatText() ? R.id.write_repeat_tab_every_year : R.id.write_repeat_tab_none);
        }

        if (isViewVisible()) {
            refreshRepeatView();
        }
    }

    /**
     * Returns the infinite sentinel when no end date is set, otherwise a copy so callers cannot
     * change endDateTime.
     */
    public Datetime getEffectiveEndDate() {
        if (!isEndDateEnabled()) {
            return SupportDateTime.getInfiniteDateTime();
        }
        return endDateTime.clone();
    }

    @Override
    public void onStubEvent() {
    }

    /**
     * Called when the start moves. With the same schedule type the end date takes the new time and
     * the current tab is rebuilt; the list index is taken first because that rebuild resets it to
     * 0. If the schedule type changed, the panel falls back to none or yearly.
     */
    public void updateFromDatetime(Datetime datetime, boolean isChangedScheduleType) {
        prepareViews();

        editLayer.setVisibility(View.GONE);
        SelectionType.setSelection(editLayer, SelectionType.TEXT);
        tabLayer.setVisibility(View.VISIBLE);
        if (!isChangedScheduleType) {
            endDateTime.setTimeFrom(datetime);
            int selectedIndex = repeatAdapter.getSelectedIndex();
            int size = tabViews.size();
            for (int i = 0; i < size; i++) {
                TextView radioButton = tabViews.valueAt(i);
                if (radioButton.isSelected()) {
                    showRepeatTab(radioButton.getId());
                    break;
                }
            }
            // Clamps the old index to the new list, so index 4 on a 3-item list becomes 2; index 0
            // is left alone.
            if (selectedIndex > 0 && selectedIndex > repeatAdapter.getCount() - 1) {
                selectedIndex = repeatAdapter.getCount() - 1;
            }
            repeatAdapter.setSelectedIndex(selectedIndex);
        } else {
            showTabAndReset(repeatAdapter.selectedIndex == 0 ? R.id.write_repeat_tab_none : R.id.write_repeat_tab_every_year);
        }

        refreshRepeatView();
    }

    /**
     * Clamps the picked date into range, then marks the panel changed and redraws the end text.
     */
    @Override
    public void onDateSet(Datetime datetime) {
        clampEndDate(datetime);
        markEditChanged();

        setEndDateText(endDateTime);
    }

    /**
     * Monthly and yearly item labels depend on the start date, so the list is rebuilt and the
     * previous index kept where it still fits; forceUpdate writes the new summary straight into
     * the row.
     */
    public void onStartDateChanged(Datetime datetime) {
        if (repeatType == RepeatType.MONTHLY || repeatType == RepeatType.YEARLY) {
            int selectedIndex = repeatAdapter.getSelectedIndex();
            if (repeatType == RepeatType.MONTHLY) {
                repeatAdapter.setItems(RepeatItemHelper.getMonthRepeatList(datetime));
            } else if (repeatType == RepeatType.YEARLY) {
                if (isLunar()) {
                    repeatAdapter.setItems(RepeatItemHelper.getLunarRepeatList(datetime));
                } else {
                    repeatAdapter.setItems(RepeatItemHelper.getYearRepeatList(datetime));
                }
            }

            if (selectedIndex >= repeatAdapter.getCount()) {
                selectedIndex = repeatAdapter.getCount() - 1;
            }
            repeatAdapter.setSelectedIndex(selectedIndex);
            repeatAdapter.notifyDataSetChanged();
            updateRepeatItemText(selectedIndex, true);
        }
        // The end date keeps its date and takes the new start's time. The result is not clamped.
        this.endDateTime.setTimeFrom(datetime);
        refreshRepeatView();
    }

    /**
     * Text callback registered with InputFilterUtils; empty text is ignored here, and blank text
     * is handled by onTextChanged below.
     */
    @Override
    public void onTextEdited(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        updateSummary();
    }

    /**
     * Prepares the panel for editing a stored item. The end date is reset first, so the snapshot
     * records hasEndDate false and the default end date.
     */
    public void onEditStart() {
        prepareViews();

        editLayer.setVisibility(View.GONE);
        SelectionType.setSelection(editLayer, SelectionType.TEXT);
        setResetEndDateInternal(true);
        savedHasEndDate = hasEndDate;
        savedEndDateTime = endDateTime.clone();
        if (isLunar()) {

            tabLayer.setVisibility(View.GONE);

            // The tab follows the adapter's current index: 0 means no lunar repeat and anything
            // else means yearly.
            int selectedIndex = repeatAdapter.getSelectedIndex();
            if (selectedIndex == 0) {
                updateRepeatTab(R.id.write_repeat_tab_none);
            } else {
                updateRepeatTab(R.id.write_repeat_tab_every_year);
            }

            // A non-empty summary row means a lunar repeat is set, so item 1 is chosen and the
            // end-date button is offered.
            if(!StringUtils.isEmpty(repeatText.getText())) {
                selectedIndex = 1;
                endDateButton.setVisibility(View.VISIBLE);
            } else {
                cycleLayer.setVisibility(View.GONE);
            }
            
            // Replaces the solar year list that updateRepeatTab installed for the yearly tab with
            // the lunar list built from the start date.
            repeatAdapter.setItems(RepeatItemHelper.getLunarRepeatList(writeListener.getStartDatetime()));
            repeatAdapter.setSelectedIndex(selectedIndex);
            repeatAdapter.notifyDataSetChanged();
            showRepeatItem(selectedIndex);
            updateLunarRepeatLayers(selectedIndex);
        } else {
            tabLayer.setVisibility(View.VISIBLE);
            showTabAndReset(repeatAdapter.selectedIndex == 0 ? R.id.write_repeat_tab_none : R.id.write_repeat_tab_every_year);
        }
        refreshRepeatView();
    }

    public void refreshView() {
        resetRepeatView();
    }

    /**
     * Returns only type, cycle and end flag. Integer.parseInt throws NumberFormatException if the
     * cycle field is empty.
     */
    @Nullable
    public RepetitionUiModel getRepetitionModel() {
        if (isViewHidden()) {
            return null;
        }

        if (repeatType == null) {
            return null;
        }

        return RepetitionUiModel.create(
                repeatType,
                Integer.parseInt(cycleEdit.getText().toString()),
                isEndDateEnabled()
        );
    }

    /**
     * Returns null when the row is GONE, no tab type is set, or a lunar repeat is at item 0.
     * Otherwise week, day and month are decoded from the state: weekly uses the day flags, daily
     * uses -1 for both, and monthly or yearly parse the selected list key.
     */
    @Nullable
    public RepetitionUiModel buildRepetitionModel() {
        if (isViewHidden()) {
            return null;
        }

        if (repeatType == null) {
            return null;
        }

        if (isLunar() && repeatAdapter.selectedIndex == 0) {
            // 음력 반복 none 상태
            return null;
        }

        RepeatType type = repeatType;

        // A blank cycle falls back to the R.string.default_1 resource before parsing.
        int cycle = Integer.parseInt(TextUtils.isEmpty(cycleEdit.getText().toString().trim()) ? ResourceUtils
                .getString(R.string.default_1) : cycleEdit.getText().toString().trim());

        boolean hasRepeatEndCount = isEndDateEnabled();

        int month = -1;
        int week;
        int day;

        if (repeatType == RepeatType.WEEKLY) {
            day = weekDayFlags;
            week = -1;
        } else if (repeatType != RepeatType.MONTHLY && repeatType != RepeatType.YEARLY) {
            week = -1;
            day = -1;
        } else {
            // A monthly key such as "2:4" gives week 2 and day 4, with month left at -1.
            String currentKey = repeatAdapter.getSelectedKey();
            String[] splitKey = currentKey.split(KEY_SEPARATOR);

            week = Integer.valueOf(splitKey[0]);
            day = Integer.valueOf(splitKey[1]);

            // Yearly keys normally read month:week:day, for example "3:2:4" gives month 3, week 2
            // and day 4. When the first two fields equal NONE's code and LAST_DAY's app code, the
            // third field is the month instead.
            if (repeatType == RepeatType.YEARLY) {
                if (week == RepeatWeekType.NONE.getCode() && day == RepeatDayType.LAST_DAY.getAppCode()) {
                    month = Integer.valueOf(splitKey[2]);
                } else {
                    month = Integer.valueOf(splitKey[0]);
                    week = Integer.valueOf(splitKey[1]);
                    day = Integer.valueOf(splitKey[2]);
                }
            }
        }

        return RepetitionUiModel.create(
                type,
                cycle,
                repeatIndex,
                hasRepeatEndCount,
                month,
                week,
                day
        );
    }

    private boolean isEndDateEnabled() {
        return hasEndDate;
    }

    /**
     * Sets the edit type from the stored composition (EXCEPT means this occurrence only, anything
     * else means modify), stores the event for clampEndDate, then replays its rule with the
     * event's start and repeat end.
     */
    @Override
    protected void bindEventData(EventData eventData) {

        if (eventData.getEvent().repeatCompositionType == RepeatCompositionType.NONE) {
            return;
        }

        if (eventData.getEvent().repeatCompositionType == RepeatCompositionType.EXCEPT) {
            writeListener.setEditType(EditType.THIS);
        } else {
            writeListener.setEditType(EditType.MODIFY);
        }


        // Stored before the rule check, so clampEndDate uses the event even when there is no rule.
        this.eventData = eventData;

        if (eventData.getRepetition().getRrule() == null) {
            return;
        }

        Event event = eventData.getEvent();

        RepetitionUiModel uiModel = RepetitionUiModelConverter.createForEvent(
                eventData.getRepetition().getRrule(),
                event.eventId,
                event.isAnniversary(),
                event.start
        );

        bindRepeat(
                eventData.getEvent().repeatCompositionType,
                eventData.getEvent().start,
                eventData.getEvent().repeatEndDatetime,
                uiModel
        );

        refreshRepeatView();


        // Applied after refreshRepeatView, which would otherwise leave the computed summary in the
        // row.
        if (getEditType() == EditType.THIS) {
            showThisEditMode();
        }
    }

    /**
     * Runs as the panel opens. With no type chosen, both snapshots are cleared; lunar mode does a
     * full reset and returns without building a model, and solar mode falls back to the none tab.
     * Finally the current state is snapshotted for updateEditState.
     */
    public void prepareRepeatState() {
        clearFocus();

        // 64: accessibility focus action
        ViewCompat.performAccessibilityAction(repeatEdit, 64, null);

        SelectionType.setSelection(editLayer, SelectionType.TEXT);

        if (repeatType == null) {
            // 초기 설정 이후 반복 선택을 하지 않았다면 null
            savedEndDateTime = null;
            repetitionUiModel = null;
            clearFocus();
            if (isLunar()) {
                resetRepeatView();
            } else {
                prepareViews();
            }

            if (isLunar()) {
                return;
            }

            showTabAndReset(R.id.write_repeat_tab_none); // 반복 초기화
        }

        // Keeps an earlier snapshot if one exists, so reopening does not overwrite the end date to
        // restore.
        if (isEndDateEnabled()) {
            if (savedEndDateTime == null) {
                savedEndDateTime = endDateTime.clone();
            }
        }

        repetitionUiModel = buildRepetitionModel();
    }

    /**
     * Reports whether a repeat is set; it does nothing if no listener is registered.
     */
    public void notifyRepeatChanged(boolean hasRepeat) {
        if (repeatChangeListener != null) {
            repeatChangeListener.onRepeatChanged(hasRepeat);
        }
    }

    /**
     * confirmButton is created alongside editLayer in prepareViews, so the editLayer check also
     * guards it.
     */
    @Override
    protected void markEditChanged() {
        if (editLayer != null) {
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back button: restores the saved tab and end flag and replays repetitionUiModel. When it is
     * null, bindRepeat returns at once, so updateRepeatTab rebuilds the tab instead. The saved end
     * date is then copied back and the panel is closed through commitEdit.
     */
    @Override
    protected void updateEditState() {
        super.updateEditState();

        selectedTabId = savedTabId;
        hasEndDate = savedHasEndDate;
        selectTab(selectedTabId);

        RepeatCompositionType compositionType = RepeatCompositionType.NONE;

        if (repetitionUiModel != null) {
            compositionType = RepeatCompositionType.REPEAT;
        } else {
            updateRepeatTab(selectedTabId);
        }

        bindRepeat(compositionType, writeListener.getStartDatetime(), savedEndDateTime, repetitionUiModel);

        if (savedEndDateTime != null) {
            endDateTime = savedEndDateTime.clone();
        }

        if (hasEndDate) {
            setEndLayerVisibility(View.VISIBLE);
            endDateButton.setVisibility(View.GONE);
            setEndDateText(endDateTime);
        }

        editDatePicker.showPickerAnimated(false);
        commitEdit();
    }

    /**
     * Confirm: keeps the current values and records the end flag as the one to restore next time.
     */
    @Override
    protected void enterEditMode() {
        super.enterEditMode();

        savedHasEndDate = hasEndDate;
        editDatePicker.hidePickerAnimated(false);
        commitEdit();
    }

    /**
     * Routes every click in both the row and the panel. Most branches end in clearFocus; the early
     * returns skip it.
     */
    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        // 수정 모드에서 선택했을 경우
        if ((!isTodo()) && getEditType() == EditType.MODIFY) {
            if (viewId == R.id.write_repeat_view_layer) {
                writeListener.showDialog(this, v, 1);
                return;
            }
        }

        if (viewId == R.id.write_repeat_view_layer) {
            onStubConfirm();
        } else if (viewId == R.id.write_repeat_edit) {
            showEditPicker(true);
        } else if (viewId == R.id.write_repeat_week_day) {
            toggleWeekDaySelection();
        } else if (viewId == R.id.write_repeat_end_date_btn) {
            markEditChanged();
            showEndDateEditor();
        } else if (viewId == R.id.write_repeat_end_clear) {
            markEditChanged();
            setResetEndDateInternal(true);
        } else if (viewId == R.id.write_back) {
            updateEditState();
        } else if (viewId == R.id.write_confirm) {
            enterEditMode();
        } else if (viewId == endDateText.getId()) {
            showEndDatePickerOrTab();
        } else if (tabViews.get(viewId) != null) {
            // Tapping the active tab is ignored; a different tab resets the end date to its
            // default.
            if (v.isSelected()) {
                return;
            }
            showTabAndReset(viewId);
        } else if (dayViews.get(viewId) != null) {
            toggleDay(v, viewId);
        }

        clearFocus();
    }

    @Override
    public void onClickDialogItem(View view) {
        onClick(view);
    }

    /**
     * List taps do nothing on the none tab. Otherwise they update the selection, the summary and,
     * in lunar mode, which layers show.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

        if (repeatType == null) {
            return;
        }

        repeatAdapter.setSelectedIndex(position);
        repeatAdapter.notifyDataSetChanged();
        showRepeatItem(position);
        updateLunarRepeatLayers(position);

        markEditChanged(); // 에디트 모드 변경

    }

    @Override
    protected Object getStubData() {
        return null;
    }

    /**
     * Blank cycle text still refreshes the summary, which then treats the cycle as 1.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (StringUtils.isBlank(charSequence.toString())) {
            updateSummary();
        }
    }

    /**
     * False until the panel exists, since repeatEdit is only created in prepareViews.
     */
    public boolean hasRepeatText() {
        if (repeatEdit == null) {
            return false;
        }

        return !isEmptyRepeat();
    }

    @Override
    protected boolean isCloseable() {
        return true;
    }

    /**
     * A null start means no repeat: the listener is told so, the row is hidden and the panel
     * returns to none. Otherwise the end date may not precede the start, and the listener learns
     * from buildRepetitionModel whether a repeat is set.
     */
    public void setSchedule(Datetime datetime) {
        if (!isDateValid(datetime)) {
            notifyRepeatChanged(false);
            if (viewLayer != null) {
                viewLayer.setVisibility(View.GONE);
            }

            if (editLayer != null) {
                showTabAndReset(R.id.write_repeat_tab_none);
                refreshRepeatView();
            }

            return;
        }

        setDateRange(datetime, SupportDateTime.getMaxDateTime());

        // Runs before the row is made visible, so a row still GONE from an earlier null date
        // reports false here.
        notifyRepeatChanged(buildRepetitionModel() != null);

        viewLayer.setVisibility(View.VISIBLE);
    }

    /**
     * Drops the listener before the base reset so that nothing set off by the reset reaches it.
     */
    @Override
    public void resetToDefault() {
        repeatChangeListener = null;
        super.resetToDefault();
    }

    public void refresh() {
        resetRepeatView();
    }

    /**
     * Handles a tap on the row. onStubHide runs first on every tap and sends its tracking event.
     * Stored events in modify mode stop there, and "this" mode shows its fixed text; otherwise the
     * panel is inflated, the state is snapshotted and the panel opens at the row's position.
     */
    @Override
    protected void onStubConfirm() {
        onStubHide();

        if ((!isTodo()) && getEditType() == EditType.MODIFY) {
            return;
        }

        if ((!isTodo()) && getEditType() == EditType.THIS) {
            showThisEditMode();
            return;
        }

        super.onStubConfirm();

        prepareViews();
        prepareRepeatState();

        showAt(editLayer, this, viewLayer.getY());

        // Stays hidden until markEditChanged or a text change shows it.
        confirmButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStubShow() {
        super.onStubShow();

    }

    @Override
    protected void onStubHide() {
        if (writeListener.getScheduleType() == ScheduleType.TODO) {
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE_REPEAT);
        } else if (writeListener.getScheduleType() == ScheduleType.ALLDAY || writeListener.getScheduleType() == ScheduleType.GENERAL) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.REPEAT);
        }
    }

    /**
     * An empty cycle is replaced with "1" before the summary is rebuilt, so the row never shows an
     * empty count; listeners then learn whether the panel's summary is non-empty.
     */
    private void commitEdit() {
        if (TextUtils.isEmpty(cycleEdit.getText().toString())) {
            cycleEdit.setText("1");
        }

        hideWithAnimation(editLayer);
        refreshRepeatView();
        notifyRepeatChanged(!TextUtils.isEmpty(repeatEdit.getText().toString().trim()));
    }

    /**
     * Opens the end-date editor. Without an end date the default is loaded first; showing the end
     * layer turns hasEndDate on, and updateEndDate clamps the value and pushes it into the picker.
     */
    private void showEndDateEditor() {
        if (!isEndDateEnabled()) {
            endDateTime.withMillisOf(getDefaultEndDate());
        }

        SelectionType.setSelection(editLayer, SelectionType.REPEAT_END);
        endDateButton.setVisibility(View.GONE);
        setEndLayerVisibility(View.VISIBLE);

        if (!isTodo() && repeatType == RepeatType.YEARLY) {
            cycleLayer.setVisibility(View.GONE);
        }

        updateEndDate(endDateTime);

        // The picker is loaded as a solar date and the lunar check is set afterwards when the
        // schedule is lunar.
        editDatePicker.setDateTimeInternal(endDateTime, true, LunarType.NOT_LUNAR);
        editDatePicker.setDateType(WriteStubWheelDateTimePicker.DateType.YEAR_MONTH_DAY);
        if (isLunar()) {
            editDatePicker.setLunarChecked(isLunar());
        }

        editDatePicker.applyDateTypeLayout(false);
    }

    /**
     * Toggles the picker: if it is visible, showEditPicker(true) hides it; otherwise the editor
     * opens.
     */
    private void showEndDatePickerOrTab() {
        if (editDatePicker.isPickerVisible()) {
            showEditPicker(true);
        } else {
            showEndDateEditor();
        }
    }

    /**
     * Resets the end date before switching, so a new tab starts with no end date and the type's
     * default end.
     */
    private void showTabAndReset(int tabResId) {
        setResetEndDateInternal(true);
        showTab(tabResId);
    }

    /**
     * Flips one day. If that leaves no day selected it is re-selected, so at least one day always
     * stays on. Flags change by the day's app code, added when it was absent and subtracted when
     * present, so they follow the views.
     */
    private void toggleDay(View view, int viewId) {
        view.setSelected(!view.isSelected());
        if (!isAnyDaySelected()) {
            view.setSelected(true);
            return;
        }
        RepeatDayType dayType = getDayOfWeekType(viewId);
        if (dayType == null) {
            return;
        }
        if (RepeatDayType.isDay(weekDayFlags, dayType)) {
            weekDayFlags -= dayType.getAppCode();
        } else {
            weekDayFlags += dayType.getAppCode();
        }

        // The weekday shortcut lights up only when the flags equal the Monday to Friday set.
        weekDayText.setSelected(RepeatDayType.isWeekDay(weekDayFlags));

        updateSummary();
    }

    @Override
    protected void onThemeChanged() {
        super.onThemeChanged();
        tintTextOn(weekDayText);
        tintTextOn(endDateButton);
        if (dayLayer != null) {
            int dayCount = dayLayer.getChildCount();

            for (int i = 0; i < dayCount; i++) {
                View view = dayLayer.getChildAt(i);
                if (view instanceof TextView) {
                    tintTextOff(((TextView) view));
                }
            }
        }
    }

    /**
     * Two paths. Once inflated, it only refreshes visibility: lunar hides the cycle at item 0 or
     * with an end date, and solar hides the end button when an end date exists. On the first call
     * it inflates everything and wires listeners, so watchers and listeners are attached once.
     */
    private void prepareViews() {

        if (editLayer != null) {
            if (repeatListView != null) {
                repeatListView.invalidate();
            }

            confirmButton.setVisibility(View.INVISIBLE);

            if (isLunar()) {
                // For example, lunar item 1 with no end date shows the cycle row, and item 0 or an
                // end date hides it.
                int viewStatus = repeatAdapter.getSelectedIndex() == 0 || isEndDateEnabled() ? View.GONE : View.VISIBLE;

                cycleLayer.setVisibility(viewStatus);
            } else {
                endDateButton.setVisibility(isEndDateEnabled() ? View.GONE : View.VISIBLE);
            }

            selectTab(selectedTabId);

            if (isEndDateEnabled()) {
                setEndDateText(endDateTime);
            }
            return;
        }
        View stubView = writeListener.findStubViewById(R.id.write_repeat_edit_stub);

        editLayer = (ViewGroup) stubView.findViewById(R.id.write_repeat_edit_layer);

        ViewStub editDatePickerStub = (ViewStub) stubView.findViewById(R.id.write_repeat_wheel_date_time_picker_edit_stub);

        // A ViewStub can be inflated only once, which is why this path is guarded by the editLayer
        // null check.
        View editDatePickerView = editDatePickerStub.inflate();

        editDatePicker = new WriteStubWheelDateTimePicker(context, activity, editDatePickerView, writeListener.getWriteType(), false);
        editDatePicker.setOptionVisible(View.GONE);
        editDatePicker.setDateType(WriteStubWheelDateTimePicker.DateType.YEAR_MONTH_DAY);
        editDatePicker.setDateTimeChangeListener(dateTimeChangeListener);

        repeatEdit = (TextView) stubView.findViewById(R.id.write_repeat_edit);
        repeatEdit.setHint(context.getString(R.string.write_repeat_hint));

        LinearLayout tabLayer = (LinearLayout) stubView.findViewById(R.id.write_repeat_tab);
        int childCount = tabLayer.getChildCount();

        // Each TextView child of the tab strip becomes a tab keyed by its id, with this class as
        // its click handler.
        for (int i = 0; i < childCount; i++) {
            View view = tabLayer.getChildAt(i);
            if (view instanceof TextView) {
                TextView tabView = (TextView) view;
                tabViews.append(tabView.getId(), (TextView) stubView.findViewById(tabView.getId()));
                tabView.setOnClickListener(this);
            }
        }

        cycleLayer = (ViewGroup) stubView.findViewById(R.id.write_repeat_cycle_layer);

        cycleEdit = (EditText) stubView.findViewById(R.id.write_repeat_cycle_edit);
        cycleText = (TextView) stubView.findViewById(R.id.write_repeat_cycle_text);

        endLayer = (ViewGroup) stubView.findViewById(R.id.write_repeat_end_layer);
        datePickerContainer = stubView.findViewById(R.id.write_repeat_date_picker_container);
        endDateButton = (Button) stubView.findViewById(R.id.write_repeat_end_date_btn);
        endDateText = (TextView) stubView.findViewById(R.id.write_repeat_end_edit);

        this.tabLayer = (ViewGroup) stubView.findViewById(R.id.write_repeat_tab);

        backButton = (ImageButton) stubView.findViewById(R.id.write_back);
        confirmButton = (ImageButton) stubView.findViewById(R.id.write_confirm);

        ImageView clearView = (ImageView) stubView.findViewById(R.id.write_repeat_end_clear);
        if (clearView != null) {
            clearView.setOnClickListener(this);
        }

        weekLayer = (ViewGroup) stubView.findViewById(R.id.write_repeat_week_layer);

        listLayer = (ViewGroup) stubView.findViewById(R.id.write_repeat_list_layer);

        weekDayText = (TextView) stubView.findViewById(R.id.write_repeat_week_day);

        // Starts with the month list for the current start; the tabs replace it later.
        repeatAdapter = new RepeatAdapter(context, RepeatItemHelper.getMonthRepeatList(writeListener.getStartDatetime()));
        repeatListView = (ListView) stubView.findViewById(R.id.write_repeat_list);
        repeatListView.setAdapter(repeatAdapter);

        repeatEdit.setOnClickListener(this);
        weekDayText.setOnClickListener(this);
        endDateButton.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        repeatListView.setOnItemClickListener(this);

        dayLayer = (ViewGroup) stubView.findViewById(R.id.write_repeat_day_layer);

        int dayCount = dayLayer.getChildCount();

        // Each TextView child of the day strip is tinted with the category color and registered by
        // its id.
        for (int i = 0; i < dayCount; i++) {
            View view = dayLayer.getChildAt(i);
            if (view instanceof TextView) {
                TextView dayView = (TextView) view;

                ViewCompat.setBackgroundTintList(dayView, TintUtils.grayDefaultColorStateList(view, uiColor.getPlainCategoryColor()));

                dayViews.put(dayView.getId(), (TextView) stubView.findViewById(dayView.getId()));
                dayView.setOnClickListener(this);
            }
        }

        // One watcher covers the summary, the cycle and the end text, so a change in any of them
        // can switch the panel into changed mode.
        repeatEdit.addTextChangedListener(repeatTextWatcher);
        cycleEdit.addTextChangedListener(repeatTextWatcher);
        endDateText.addTextChangedListener(repeatTextWatcher);

        attachHeaderView(stubView);
    }

    /**
     * Text before the current edit, shared by all three watched fields, so identical setText calls
     * do not count as changes.
     */
    private String previousText = "";

    /**
     * Created lazily once in updateRepeatTab so repeated tab switches do not stack watchers on the
     * cycle field.
     */
    private TextWatcher cycleRepeatWatcher;

    /**
     * Acts only in EDIT_INIT mode: the first real change switches to EDIT_CHANGE, flags the write
     * screen as changed and shows confirm, and later changes fall through because the mode has
     * moved on.
     */
    private final TextWatcher repeatTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            previousText = charSequence.toString();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (getMode() == OnWriteStubModeListener.WriteStubMode.EDIT_INIT) {
                if (previousText != null && previousText.equals(editable.toString())) {
                    return;
                }

                setMode(OnWriteStubModeListener.WriteStubMode.EDIT_CHANGE); // 에디트 모드 변경
                writeListener.setEditChanged(true);
                confirmButton.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Only date changes are forwarded; lunar toggles, time zone, all-day and today events are
     * ignored.
     */
    private final WheelDateTimePicker.OnDateTimeChangeListener dateTimeChangeListener = new WheelDateTimePicker.OnDateTimeChangeListener() {
        @Override
        public void onDateTimeChanged(boolean isLeapMonth, int year, int month, int day, int hour, int minute) {
            onPickerDateTimeChanged(isLeapMonth, year, month, day, hour, minute);
        }

        @Override
        public void onLunarStateChanged(boolean isLunar) {
        }

        @Override
        public void onTimeZoneClick() {
        }

        @Override
        public void onAllDayStateChanged(boolean confirmed, boolean hasScheduleDate) {
        }

        @Override
        public void onTodaySelected() {
        }
    };

    /**
     * Builds the row text: the summary, plus a second line "start - end" when an end date is set,
     * with a lunar prefix and a leap marker in lunar mode. With no repeat, the title shows instead
     * of the summary.
     */
    private void refreshRepeatView() {
        if (viewLayer == null) {
            View stubView = writeListener.findStubViewById(R.id.write_repeat_view_stub);
            viewLayer = (ViewGroup) stubView.findViewById(R.id.write_repeat_view_layer);
            viewLayer.setOnClickListener(this);

            titleIcon = stubView.findViewById(R.id.write_repeat_title_icon);
            repeatText = (TextView) stubView.findViewById(R.id.write_repeat);
            repeatTitleText = (TextView) stubView.findViewById(R.id.write_repeat_title);
        }

        String viewText = "";
        // repeatEdit is null before prepareViews, so isEmptyRepeat is true and the row stays empty
        // at construction.
        if (!isEmptyRepeat()) {
            StringBuilder builder = new StringBuilder(getRepeatSummary());
            if (isEndDateEnabled()) {
                builder.append("\n");
                String lunarDateText = isLunar() ? ResourceUtils.getString(R.string.lunar) + " " : "";
                builder.append(lunarDateText);
                if (isLunar() && LunarDateUtils.isLeap(writeListener.getStartDatetime())) {
                    builder.append(ResourceUtils.getString(R.string.leaf_bracket));
                }
                builder.append(isLunar() ? LunarDateUtils.getDotStringDate(writeListener.getStartDatetime()) : writeListener.getStartDatetime().formatDotDate());
                builder.append(" - ");
                if (isLunar() && LunarDateUtils.isLeap(endDateTime)) {
                    builder.append(ResourceUtils.getString(R.string.leaf_bracket));
                }
                builder.append(isLunar() ? LunarDateUtils.getDotStringDate(endDateTime) : endDateTime.formatDotDate());
            }
            viewText = builder.toString();
        }

        setRepeatText(viewText);

        setRepeatTextVisible(!TextUtils.isEmpty(viewText));

        if ((!isTodo()) && getEditType() == EditType.THIS) {
            showThisEditMode();
        }
    }

    /**
     * Lunar values are converted to a solar Datetime. For solar, the month is shifted down by one
     * for the Datetime constructor, so a picker month of 3 is passed as 2.
     */
    private void onPickerDateTimeChanged(boolean isLeapMonth, int year, int month, int day, int hour, int minute) {
        updateEndDate(isLunar()
                ? LunarDatetimeExtKt.toDatetime(new LunarDatetime(year, month, day, isLeapMonth))
                : new Datetime(year, month - 1, day, hour, minute));
    }

    /**
     * The clamped value is written back into the picker so it shows the corrected date instead of
     * the one the user scrolled to.
     */
    private void updateEndDate(Datetime datetime) {
        clampEndDate(datetime);

        editDatePicker.setDateTimeInternal(endDateTime, true, LunarType.NOT_LUNAR);
        editDatePicker.setDateType(WriteStubWheelDateTimePicker.DateType.YEAR_MONTH_DAY);
        if (isLunar()) {
            editDatePicker.setLunarChecked(isLunar());
        }

        markEditChanged();
        setEndDateText(endDateTime);
    }

    // Keeps the repeat end date within the allowed range and not before the start date
    private void clampEndDate(Datetime datetime) {
        // Without a start date, the default end date acts as the start bound.
        Datetime startDatetime;
        if (writeListener.getStartDatetime() == null) {
            startDatetime = getDefaultEndDate();
        } else {
            startDatetime = writeListener.getStartDatetime();
        }

        // The checks run in order (above max, below min, before start), so the max bound wins if
        // the bounds cross.
        Datetime candidate = datetime.clone();
        if (candidate.isAfter(maxDateTime, true)) {
            endDateTime.withMillisOf(maxDateTime);
        } else if (candidate.isBefore(minDateTime, true)) {
            endDateTime.withMillisOf(minDateTime);
        } else if (candidate.isBefore(startDatetime, true)) {
            endDateTime.withMillisOf(startDatetime);
        } else {
            // For stored events, the end takes the start's time of day; if that time on the
            // candidate's date is later than the candidate, the end moves to the previous day at
            // the event's end time. For example, a 10:00 start and a 09:00 candidate give the day
            // before, at the event end time.
            if (eventData != null && eventData.getEvent() != null) {
                Datetime aligned = startDatetime.clone().setDateFrom(candidate);
                if (aligned.isAfter(candidate)) {
                    candidate = aligned.plusDays(-1).setTimeFrom(eventData.getEvent().getEndDatetime());
                }
            }
            endDateTime.withMillisOf(candidate);
        }
    }

    /**
     * Null is ignored. Lunar dates use the full lunar format plus the weekday in parentheses;
     * solar dates use the dot format with weekday. The new text also passes through
     * repeatTextWatcher.
     */
    private void setEndDateText(Datetime datetime) {
        if (datetime == null) {
            return;
        }

        StringBuilder builder = new StringBuilder();

        String prefix = ResourceUtils.getString(R.string.write_repeat_end_text) + " ";

        builder.append(prefix);
        if (isLunar()) {
            builder.append(LunarDateUtils.getKorDotStringFullDateWithLunar(datetime));
            builder.append(datetime.formatWeekdayParen());
        } else {
            builder.append(datetime.formatDotWithWeekday());
        }
        endDateText.setText(builder.toString());
    }

    private void setRepeatText(String text) {
        repeatText.setText(text);
    }

    /**
     * The summary and the plain title are shown one at a time.
     */
    private void setRepeatTextVisible(boolean hasText) {
        repeatText.setVisibility(hasText ? View.VISIBLE : View.GONE);
        repeatTitleText.setVisibility(!hasText ? View.VISIBLE : View.GONE);
    }

    private void updateRepeatTab(int tabId) {

        selectedTabId = tabId;
        repeatType = null;

        cycleLayer.setVisibility(View.GONE);
        cycleEdit.setVisibility(View.GONE);
        cycleText.setVisibility(View.GONE);
        // Set directly, so hasEndDate is not changed here.
        endLayer.setVisibility(isEndDateEnabled() ? View.VISIBLE : View.GONE);
        weekLayer.setVisibility(View.GONE);
        listLayer.setVisibility(View.GONE);
        setRepeatEditText("");

        if (tabId == R.id.write_repeat_tab_every_day) { // 매일

            repeatType = RepeatType.DAILY;

            cycleLayer.setVisibility(View.VISIBLE);
            cycleEdit.setVisibility(View.VISIBLE);
            cycleText.setVisibility(View.VISIBLE);

            cycleText.setText(ResourceUtils.getString(R.string.schedule_repeat_cycle_day));

            updateSummary();
        } else if (tabId == R.id.write_repeat_tab_every_week) { // 매주

            repeatType = RepeatType.WEEKLY;
            cycleLayer.setVisibility(View.VISIBLE);
            cycleEdit.setVisibility(View.VISIBLE);
            cycleText.setVisibility(View.VISIBLE);
            cycleText.setText(ResourceUtils.getString(R.string.schedule_repeat_cycle_week));

            if (isTodo()) {
                weekLayer.setVisibility(View.GONE);
                updateSummary();
            } else {
                weekLayer.setVisibility(View.VISIBLE);
                // Keeps existing day selections, or selects the start date's weekday when none are
                // selected.
                selectWeekDayFromDate();
            }

        } else if (tabId == R.id.write_repeat_tab_every_month) { // 매월

            repeatType = RepeatType.MONTHLY;

            cycleLayer.setVisibility(View.VISIBLE);
            cycleEdit.setVisibility(View.VISIBLE);
            cycleText.setVisibility(View.VISIBLE);
            cycleText.setText(ResourceUtils.getString(R.string.schedule_repeat_cycle_month));

            if (isTodo()) {
                listLayer.setVisibility(View.GONE);
                updateSummary();
            } else {
                listLayer.setVisibility(View.VISIBLE);
                setRepeatItems(RepeatItemHelper.getMonthRepeatList(writeListener.getStartDatetime()));
            }

        } else if (tabId == R.id.write_repeat_tab_every_year) { // 매년

            repeatType = RepeatType.YEARLY;
            cycleLayer.setVisibility(View.VISIBLE);
            cycleEdit.setVisibility(View.GONE);
            cycleText.setVisibility(View.GONE);

            if (isTodo()) {
                listLayer.setVisibility(View.GONE);
                cycleEdit.setVisibility(View.VISIBLE);
                cycleText.setVisibility(View.VISIBLE);
                cycleText.setText(ResourceUtils.getString(R.string.todo_repeat_cycle_year));
                updateSummary();
            } else {
                listLayer.setVisibility(View.VISIBLE);
                setRepeatItems(RepeatItemHelper.getYearRepeatList(writeListener.getStartDatetime()));
            }
        } else {
            setEndLayerVisibility(View.GONE);
        }

        // Without an end date, endDateTime follows the default for the new type, so a later
        // end-date editor opens there.
        if (!isEndDateEnabled()) {
            endDateTime.withMillisOf(getDefaultEndDate());
        }

        if (repeatType != null) {
            // The input length limit depends on the repeat type.
            cycleEdit.setFilters(InputFilterUtils.createLengthFilters(repeatType));
            if (cycleRepeatWatcher == null) {
                cycleRepeatWatcher = InputFilterUtils.createRepeatWatcher(context);
                cycleEdit.addTextChangedListener(cycleRepeatWatcher);
            }
            // Returning false lets the EditText still take the touch; this only adds the highlight
            // and hides the picker. Each call replaces the previous listener.
            cycleEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        SelectionType.setSelection(editLayer, SelectionType.CYCLE);

                        datePickerContainer.setVisibility(View.GONE);
                    }

                    return false;
                }
            });
            InputFilterUtils.setCallback(this);
            // Always resets the cycle to the default, so callers restoring a stored cycle must set
            // it after this call.
            cycleEdit.setText(ResourceUtils.getString(R.string.default_1));
        }
    }

    /**
     * Without a type, the latest selected date is used. Lunar adds one lunar year to the start and
     * falls back on a validation error. Daily and weekly add one month, monthly and yearly add one
     * year, and any other type, such as WEEKLY_DAY, also falls back.
     */
    private Datetime getDefaultEndDate() {
        if (repeatType == null) {
            return GlobalAppDateHandler.getLatestSelectedDatetime().clone();
        }

        Datetime dateTime = writeListener.getStartDatetime();

        if (isLunar()) {
            try {
                LunarDatetime nextYearLunar = LunarDatetimeFactory.fromSolar(dateTime.toLocalDate())
                        .addYearsWithLeapFlag(1, true, false);
                return LunarDatetimeExtKt.toDatetime(nextYearLunar);
            } catch (LunarValidationException e) {
                return GlobalAppDateHandler.getLatestSelectedDatetime().clone();
            }
        }

        if (repeatType == RepeatType.DAILY || repeatType == RepeatType.WEEKLY) {
            return dateTime.plusMonths(1);
        } else if (repeatType == RepeatType.MONTHLY || repeatType == RepeatType.YEARLY) {
            return dateTime.plusYears(1);
        } else {
            return GlobalAppDateHandler.getLatestSelectedDatetime().clone();
        }
    }

    /**
     * true clears the end date: the layer is hidden and the default is loaded. false keeps it
     * visible and re-clamps the current value. The end button is made visible either way, and the
     * picker is reset to the default and hidden.
     */
    private void setResetEndDateInternal(boolean isResetNeeded) {
        SelectionType.setSelection(editLayer, SelectionType.TEXT);
        endDateButton.setVisibility(View.VISIBLE);

        tintTextOn(endDateButton);

        if (isResetNeeded) {
            setEndLayerVisibility(View.GONE);
            updateEndDate(getDefaultEndDate());
        } else {
            setEndLayerVisibility(View.VISIBLE);
            updateEndDate(endDateTime);
        }

        if (!isTodo() && repeatType == RepeatType.YEARLY) {
            cycleLayer.setVisibility(View.VISIBLE);
        }

        editDatePicker.setDate(getDefaultEndDate());
        editDatePicker.hidePickerAnimated(false);
    }

    /**
     * No effect for solar schedules. At lunar item 0 there is no repeat, so the cycle and end
     * layers are hidden and hasEndDate turns off; at other items an existing end date replaces the
     * cycle row and button, otherwise the cycle row and button show.
     */
    private void updateLunarRepeatLayers(int selectedIndex) {
        if (writeListener.getLunarType() == LunarType.NOT_LUNAR) {
            return;
        }

        SelectionType.setSelection(editLayer, SelectionType.TEXT);
        if (selectedIndex == 0) {
            cycleLayer.setVisibility(View.GONE);
            endLayer.setVisibility(View.GONE);
            setEndLayerVisibility(View.GONE);
            datePickerContainer.setVisibility(View.GONE);
        } else {
            if (isEndDateEnabled()) {
                cycleLayer.setVisibility(View.GONE);
                endDateButton.setVisibility(View.GONE);
                setEndLayerVisibility(View.VISIBLE);
                datePickerContainer.setVisibility(View.GONE);
                setEndDateText(endDateTime);
            } else {
                cycleLayer.setVisibility(View.VISIBLE);
                endDateButton.setVisibility(View.VISIBLE);
                setEndLayerVisibility(View.GONE);
                datePickerContainer.setVisibility(View.GONE);
            }
        }
    }

    private void updateSummary() {
        setRepeatEditText(getRepeatSummary());
    }

    /**
     * Monday to Friday collapses to a "Monday-Friday" label. Otherwise the selected day labels are
     * joined by commas from Monday to Sunday, for example Monday and Wednesday give "<Mon>,<Wed>".
     * A single day gets the day_msg suffix outside English locales.
     */
    private String getWeekDayLabel() {
        StringBuilder builder = new StringBuilder();
        if (weekDayFlags == RepeatDayType.getWeekDay()) {
            return builder.append(ResourceUtils.getString(R.string.monday_text))
                    .append("-")
                    .append(ResourceUtils.getString(R.string.friday_text))
                    .toString();
        }
        int size = dayViews.size();
        int dayCount = 0;
        for (int i = 0; i < size; i++) {
            int key = getDayViewId(i);
            TextView dayText = dayViews.get(key);
            if (dayText.isSelected()) {
                if (dayCount > 0 && i < size) {
                    builder.append(",");
                }
                dayCount++;
                builder.append(dayViews.get(getDayViewId(i)).getText());
            }
        }
        if (dayCount == 1 && !LegacyLocaleInfo.isEnglishLocale()) {
            builder.append(ResourceUtils.getString(R.string.day_msg));
        }
        return builder.toString();
    }

    private String getRepeatSuffix() {
        if (isTodo()) {
            return " ";
        }

        String suffix = " ";
        if (repeatType == RepeatType.WEEKLY) {
            suffix = getWeekDayLabel() + " ";
        } else if (repeatType == RepeatType.MONTHLY || repeatType == RepeatType.YEARLY) {
            if (repeatAdapter.selectedIndex < repeatAdapter.getCount()) {
                suffix = repeatAdapter.getItem(repeatAdapter.selectedIndex) + " ";
            }
        }
        return suffix;
    }

    private void showRepeatItem(int selectedIndex) {
        updateRepeatItemText(selectedIndex, false);
    }

    /**
     * Used when the cycle is not the default: formats the plural template for the type with the
     * numeric cycle and suffix, falling back to the daily template.
     */
    private String formatRepeatText(String keySuffix) {
        if (repeatType == RepeatType.DAILY) {
            return String.format(context.getString(R.string.write_repeat_day), Integer.parseInt(cycleEdit.getText().toString()), keySuffix);
        } else if (repeatType == RepeatType.WEEKLY) {
            return String.format(context.getString(R.string.write_repeat_week), Integer.parseInt(cycleEdit.getText().toString()), keySuffix);
        } else if (repeatType == RepeatType.MONTHLY) {
            return String.format(context.getString(R.string.write_repeat_month), Integer.parseInt(cycleEdit.getText().toString()), keySuffix);
        } else if (repeatType == RepeatType.YEARLY) {
            return String.format(context.getString(R.string.write_repeat_year), Integer.parseInt(cycleEdit.getText().toString()), keySuffix);
        }
        return String.format(context.getString(R.string.write_repeat_day), Integer.parseInt(cycleEdit.getText().toString()), keySuffix);
    }

    /**
     * Used when the cycle equals the default_1 resource: wraps the suffix in the type's singular
     * template, falling back to daily.
     */
    private String formatSingleRepeat(String keySuffix) {
        String repeatText = keySuffix;
        if (repeatType == RepeatType.DAILY) {
            return context.getString(R.string.write_repeat_single_day, repeatText);
        } else if (repeatType == RepeatType.WEEKLY) {
            return context.getString(R.string.write_repeat_single_week, repeatText);
        } else if (repeatType == RepeatType.MONTHLY) {
            return context.getString(R.string.write_repeat_single_month, repeatText);
        } else if (repeatType == RepeatType.YEARLY) {
            return context.getString(R.string.write_repeat_single_year, repeatText);
        }
        return context.getString(R.string.write_repeat_single_day, repeatText);
    }

    /**
     * Solar uses the full summary. Lunar uses the selected list label, or empty at item 0 and the
     * single-year template at item 1. With forceUpdate the row is written directly, with the solar
     * dot dates appended when an end date exists.
     */
    private void updateRepeatItemText(int selectedIndex, boolean forceUpdate) {

        String repeatText;

        if (writeListener.getLunarType() == LunarType.NOT_LUNAR) {
            repeatText = getRepeatSummary();
        } else {
            repeatText = repeatAdapter.getItem(selectedIndex);

            if (isLunar() && selectedIndex == 0) {
                repeatText = "";
            } else if (selectedIndex == 1) {
                repeatText = String.format(ResourceUtils.getString(R.string.write_repeat_single_year), repeatText + " ");
            }
        }

        setRepeatEditText(repeatText);

        if (forceUpdate) {
            if (this.repeatText != null) {
                StringBuilder builder = new StringBuilder(repeatText);
                if (isEndDateEnabled()) {
                    builder.append("\n");
                    builder.append(writeListener.getStartDatetime().formatDotDate());
                    builder.append(" - ");
                    builder.append(endDateTime.formatDotDate());
                }
                this.repeatText.setText(builder.toString());
            }
        }
    }

    /**
     * Lunar returns the panel text as it stands because the list drives it. Before inflation this
     * returns an empty string. An empty cycle counts as "1"; for example, cycle "3" on a weekly
     * repeat uses write_repeat_week with 3 and the day label.
     */
    private String getRepeatSummary() {
        if (isLunar()) {
            return repeatEdit.getText().toString();
        }

        if (cycleEdit == null) {
            return "";
        }

        String cycle = cycleEdit.getText().toString().trim();

        if (TextUtils.isEmpty(cycle)) {
            cycle = "1";
        }

        String keySuffix = getRepeatSuffix();

        StringBuilder builder = new StringBuilder();

        if (TextUtils.equals(cycle, ResourceUtils.getString(R.string.default_1))) {
            builder.append(formatSingleRepeat(keySuffix));
        } else {
            builder.append(formatRepeatText(keySuffix));
        }

        return builder.toString();
    }

    /**
     * After rebuilding the tab, the end layer is matched to hasEndDate, and the end button and
     * confirm are shown.
     */
    private void showTab(int viewId) {

        selectTab(viewId);
        updateRepeatTab(viewId);

        setEndLayerVisibility(isEndDateEnabled() ? View.VISIBLE : View.GONE);

        endDateButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null for any id that is not a day toggle, which toggleDay treats as "flip the view
     * only".
     */
    @Nullable
    private RepeatDayType getDayOfWeekType(int viewId) {
        if (viewId == R.id.write_repeat_monday) {
            return RepeatDayType.MON;
        } else if (viewId == R.id.write_repeat_tuesday) {
            return RepeatDayType.TUE;
        } else if (viewId == R.id.write_repeat_wednessday) {
            return RepeatDayType.WED;
        } else if (viewId == R.id.write_repeat_thursday) {
            return RepeatDayType.THU;
        } else if (viewId == R.id.write_repeat_friday) {
            return RepeatDayType.FRI;
        } else if (viewId == R.id.write_repeat_saturday) {
            return RepeatDayType.SAT;
        } else if (viewId == R.id.write_repeat_sunday) {
            return RepeatDayType.SUN;
        }

        return null;
    }

    /**
     * Maps index 0 to 6 onto Monday to Sunday; any other index maps to Monday.
     */
    private int getDayViewId(int dayIndex) {
        int viewId;

        switch (dayIndex) {
            case 0:
                viewId = R.id.write_repeat_monday;
                break;
            case 1:
                viewId = R.id.write_repeat_tuesday;
                break;
            case 2:
                viewId = R.id.write_repeat_wednessday;
                break;
            case 3:
                viewId = R.id.write_repeat_thursday;
                break;
            case 4:
                viewId = R.id.write_repeat_friday;
                break;
            case 5:
                viewId = R.id.write_repeat_saturday;
                break;
            case 6:
                viewId = R.id.write_repeat_sunday;
                break;
            default:
                viewId = R.id.write_repeat_monday;
                break;
        }

        return viewId;
    }

    /**
     * Selects Monday to Friday, clears the weekend and sets the flags to the weekday set.
     */
    private void selectWeekDays() {
        int size = dayViews.size();
        weekDayText.setSelected(true);
        for (int i = 0; i < size; i++) {
            int key = getDayViewId(i);
            TextView view = dayViews.get(key);
            view.setSelected(key != R.id.write_repeat_saturday && key != R.id.write_repeat_sunday);
        }
        weekDayFlags = RepeatDayType.getWeekDay();
        updateSummary();
    }

    private void selectWeekDayFromDate() {
        // With a day already selected, only the summary is refreshed.
        if (isAnyDaySelected()) {
            updateSummary();
        } else {
            weekDayFlags = 0;
            // day of week: 1 = Sunday ... 7 = Saturday
            switch (writeListener.getStartDatetime().getDayOfWeek()) {
                case 1:
                    toggleDay(dayViews.get(getDayViewId(6)), getDayViewId(6));
                    break;
                case 2:
                    toggleDay(dayViews.get(getDayViewId(0)), getDayViewId(0));
                    break;
                case 3:
                    toggleDay(dayViews.get(getDayViewId(1)), getDayViewId(1));
                    break;
                case 4:
                    toggleDay(dayViews.get(getDayViewId(2)), getDayViewId(2));
                    break;
                case 5:
                    toggleDay(dayViews.get(getDayViewId(3)), getDayViewId(3));
                    break;
                case 6:
                    toggleDay(dayViews.get(getDayViewId(4)), getDayViewId(4));
                    break;
                case 7:
                    toggleDay(dayViews.get(getDayViewId(5)), getDayViewId(5));
                    break;
                default:
                    break;
            }
        }
    }

    private boolean isAnyDaySelected() {
        int size = dayViews.size();
        for (int i = 0; i < size; i++) {
            int key = getDayViewId(i);
            TextView view = dayViews.get(key);
            if (view.isSelected()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Both checks are false when the row is not built yet or is INVISIBLE, so they are not
     * opposites.
     */
    private boolean isViewVisible() {
        return viewLayer != null && viewLayer.getVisibility() == View.VISIBLE;
    }

    private boolean isViewHidden() {
        return viewLayer != null && viewLayer.getVisibility() == View.GONE;
    }

    /**
     * Any lunar type other than NOT_LUNAR counts as lunar.
     */
    private boolean isLunar() {
        return writeListener.getLunarType() != LunarType.NOT_LUNAR;
    }

    /**
     * The content description repeats the text for accessibility services.
     */
    private void setRepeatEditText(String repeatText) {
        repeatEdit.setText(repeatText);
        repeatEdit.setContentDescription(ResourceUtils.getString(R.string.accessibility_repeat_edit_text, repeatText));
    }

    private boolean isTodo() {
        return writeListener.getScheduleType() == ScheduleType.TODO;
    }

    /**
     * Only null is rejected; any non-null start is accepted.
     */
    private boolean isDateValid(Datetime startDate) {
        return startDate != null;
    }

    /**
     * Counts as empty before inflation, when the summary is blank, or at lunar item 0.
     */
    private boolean isEmptyRepeat() {
        if (repeatEdit == null) {
            return true;
        }

        if (TextUtils.isEmpty(repeatEdit.getText().toString().trim())) {
            return true;
        }

        if (isLunar() && repeatAdapter != null && repeatAdapter.selectedIndex == 0) {
            return true;
        }

        return false;
    }

    /**
     * setItems resets the selection to 0, so the summary is redrawn for the first item; the
     * adapter is set again so the list reloads.
     */
    private void setRepeatItems(LinkedHashMap<String, String> items) {
        repeatAdapter.setItems(items);
        repeatAdapter.notifyDataSetChanged();
        repeatListView.setAdapter(repeatAdapter);
        showRepeatItem(0);
    }

    /**
     * Inner adapter over the outer repeatMap; keys is a snapshot of the map's key order that maps
     * positions to keys.
     */
    public class RepeatAdapter extends BaseAdapter {

        private final LayoutInflater inflater;
        private int selectedIndex = 0;
        private String[] keys;

        public RepeatAdapter(Context context, LinkedHashMap<String, String> items) {
            inflater = LayoutInflater.from(context);

            setItems(items);
        }

        /**
         * Any exception during the lookup yields an empty label instead of failing.
         */
        @Override
        public String getItem(int position) {

            try {
                return repeatMap.get(position < keys.length ? keys[position] : 0);
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * Needs at least one item; the key is split by buildRepetitionModel.
         */
        public String getSelectedKey(){
            return keys[selectedIndex];
        }

        public int getSelectedIndex(){
            return this.selectedIndex;
        }

        @Override
        public int getCount() {
            return repeatMap.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses rows through the holder stored in the view tag; the selected row is marked with
         * setSelected.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RepeatHolder holder;

            if (convertView != null) {
                holder = (RepeatHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(getItemLayout(), null);
                holder = new RepeatHolder();

                holder.checkedText = (CheckedTextView) convertView.findViewById(R.id.write_repeat_item);
                convertView.setTag(holder);
            }

            String text = getItem(position);
            holder.checkedText.setText(text);
            holder.checkedText.setSelected(position == selectedIndex);

            return convertView;
        }

        /**
         * Stores the given map itself and resets the selection to the first item.
         */
        public void setItems(LinkedHashMap<String, String> items) {
            selectedIndex = 0;
            WriteStubRepeat.this.repeatMap = items;
            keys = items.keySet().toArray(new String[items.size()]);
        }

        /**
         * An index at or past the end is clamped to the last item and logged with the type, flags
         * and keys.
         */
        public void setSelectedIndex(int selectedIndex) {
            if (isOutOfRange(selectedIndex)) {
                this.selectedIndex = keys.length - 1;
                Timber.i("invalid repeat (type=%s, day=%d, key=%s)", getRepeatTypeName(),
                        weekDayFlags, StringUtils.join(repeatMap.keySet(), ","));
            } else {
                this.selectedIndex = selectedIndex;
            }
        }

        private String getRepeatTypeName() {
            return repeatType == null ? "" : repeatType.name();
        }

        private boolean isOutOfRange(int selectedIndex){
            return (selectedIndex >= keys.length);
        }

        private int getItemLayout() {
            return R.layout.write_repeat_list_item;
        }

        public class RepeatHolder {
            public CheckedTextView checkedText;
        }
    }

    /**
     * isSet is true when a repeat is configured.
     */
    public interface OnRepeatChangeListener {
        void onRepeatChanged(boolean isSet);
    }
}
