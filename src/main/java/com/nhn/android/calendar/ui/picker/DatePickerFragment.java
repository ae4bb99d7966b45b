/*
 * A month-list date picker: a ListView of months fed by WriteMonthAdapter, a title button that
 * shows the top visible month, a year-picker checkbox, and all-day, lunar and today buttons.
 * Setters may run before the view exists. They store values in fields, and onCreateView applies
 * them through bindViews and setupMonthList. Background color and title text color are read only
 * there, so they must be set before the view is created. Toggle changes go to the
 * OnToggleDateSetListener, and picked dates go to the OnMonthDateSetListener. Scrolling keeps the
 * title on the top month and shows a toast at either end of the list.
 */
package com.nhn.android.calendar.ui.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.date.ThreadLocalSimpleDateFormat;
import com.nhn.android.calendar.support.util.TimezoneUtils;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.write.OnMonthDateSetListener;
import com.nhn.android.calendar.ui.write.OnToggleDateSetListener;
import com.nhn.android.calendar.ui.write.WriteEventActivity;
import com.nhn.android.calendar.ui.write.WriteMonthAdapter;

public class DatePickerFragment extends Fragment implements OnCheckedChangeListener, OnClickListener {

    private CheckBox yearPickerCheckBox;
    private ToggleButton allDayButton;
    private ToggleButton lunarButton;
    private Button todayButton;

    private ListView listView;
    private WriteMonthAdapter monthAdapter;

    /**
     * Year of the month last written to the title, read through getYear. It stays 0 until
     * updateTitle first runs.
     */
    private int year;

    /**
     * Date requested through setSelectedDatetime. It is kept even when the adapter doesn't exist
     * yet, and onCreateView reapplies it after the list is built.
     */
    private Datetime selectedDatetime = null;
    /**
     * Captured once, when the fragment object is created. The today button therefore selects that
     * moment's date, not the date at the time of the click.
     */
    private Datetime todayDatetime = Datetime.nowLegacy();

    /**
     * Chooses which toast wording the scroll listener shows at the list ends. Only markViewPeriod
     * sets it, and nothing clears it.
     */
    private boolean isViewPeriod = false;

    public enum DateStubType {
        INCLUDE_ALLDAY_LUNAR, INCLUDE_ALLDAY, INCLUDE_LUNAR, NOT_INCLUDE
    }

    /**
     * Kept so that bindViews can reapply a layout chosen before the view existed.
     */
    private DateStubType dateStubType = DateStubType.NOT_INCLUDE;

    /**
     * Stored so that applyScheduleTypeStyle can change the lunar background before lunarButton is
     * bound.
     */
    private int lunarButtonBackground = R.drawable.selector_button_bold_a3a3a4_8b48dc;

    private boolean todayVisible = true;

    /**
     * -1 keeps the layout's own list height. bindViews overrides the height only when this is 0 or
     * more.
     */
    private int listHeight = -1;

    private boolean hideTopBorder;
    private boolean hideBottomBorder;

    /**
     * Month the scroll listener last wrote to the title, used to skip repeated title updates. It
     * is null until the first scroll callback.
     */
    private Datetime lastDatetime;

    private Button titleButton;
    /**
     * Resource id handed to WriteMonthAdapter when the list is set up. Changing it afterwards does
     * not reach the existing adapter.
     */
    private int titleTextColor = R.color.navi_plan_title_text;

    /**
     * Applied to the week title, title frame and month list only in bindViews.
     */
    private int backgroundColor = R.color.white;

    private OnToggleDateSetListener toggleListener;
    private OnMonthDateSetListener dateSetListener;

    /**
     * Mirrors the lunar toggle so that isLunarChecked answers even without a view.
     */
    private boolean lunarChecked;

    private OnScrollListener scrollListener = new OnScrollListener() {
        // True whenever the scroll state is not idle, so the end-of-list toasts depend on a scroll
        // being in progress.
        private boolean isScrolling = false;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // The first month's top sits flush with the list top, so the list cannot go back
            // further. The method returns before the title is touched.
            if (isScrolling && firstVisibleItem == 0) {
                View childAt = view.getChildAt(0);
                if (childAt != null && childAt.getTop() == 0) {
                    AppToast.showToast(isViewPeriod ? R.string.impossible_view_prev_period
                            : R.string.impossible_schedule_prev_period, Toast.LENGTH_SHORT);
                    return;
                }
            }

            // The last item's bottom meets the list's bottom edge. The title jumps to the solar
            // maximum date before the warning that later months are unavailable.
            if (isScrolling && (firstVisibleItem + visibleItemCount) == totalItemCount) {
                View childAt = view.getChildAt(view.getChildCount() - 1);
                if (childAt != null && childAt.getBottom() == view.getHeight()) {
                    updateTitle(SupportDateTime.getSolarMaximum());
                    AppToast.showToast(isViewPeriod ? R.string.impossible_view_next_period
                            : R.string.impossible_schedule_next_period, Toast.LENGTH_SHORT);
                    return;
                }
            }

            // month shown at the top of the list
            int pos = view.pointToPosition(0, 1);
            Datetime datetimeAt = monthAdapter.getDatetimeAt(pos);

            // Leaves the title alone while the top month is unchanged, so the text is not reset on
            // every scroll callback.
            if (isSameYearMonth(datetimeAt)) {
                return;
            }

            updateTitle(datetimeAt);

            lastDatetime = datetimeAt;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                isScrolling = false;
            } else {
                isScrolling = true;
            }
        }
    };

    /**
     * Returns false until a month has been recorded, so the first scroll always sets the title.
     */
    private boolean isSameYearMonth(Datetime datetimeAt) {
        if (lastDatetime == null) {
            return false;
        }

        return lastDatetime.getYear() == datetimeAt.getYear() && lastDatetime.getMonth() == datetimeAt.getMonth();
    }

    /**
     * Handles all three compound buttons. With no toggleListener set, none of them has any effect:
     * lunarChecked, the adapter's lunar days and the year picker all stay as they are.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (toggleListener == null) {
            return;
        }

        int viewId = buttonView.getId();

        if (viewId == allDayButton.getId()) {
            toggleListener.onToggleAllDay(isChecked);

        } else if (viewId == lunarButton.getId()) {
            // The order is: store the state, tell the listener, then redraw the adapter so that
            // lunar days appear or disappear.
            lunarChecked = isChecked;
            toggleListener.onToggleLunar(isChecked);
            if (null != monthAdapter) {
                monthAdapter.setShowLunarDays(isChecked);
                monthAdapter.notifyDataSetChanged();
            }

        } else if (viewId == yearPickerCheckBox.getId()) {
            toggleYearPicker();
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == titleButton.getId()) { // year picker
            toggleYearPicker();

        } else if (id == todayButton.getId()) { // today
            // The today path needs both the list and dateSetListener; without either, the click is
            // ignored.
            if (listView == null) {
                return;
            }

            if (dateSetListener == null) {
                return;
            }

            // The analytics event is sent only when the host is the event-writing screen.
            if (getActivity() instanceof WriteEventActivity) {
                Nds.sendEvent(
                    NdsEvents.Screen.EVENT_ADD,
                    NdsEvents.Category.EDIT,
                    NdsEvents.Action.DATE_TODAY
                );
            }

            // Scrolls to today's month and marks it selected in the adapter before reporting it,
            // so the listener runs after the adapter already shows today.
            listView.setSelection(monthAdapter.getPositionOf(todayDatetime));


            monthAdapter.setSelectedDatetime(todayDatetime);
            dateSetListener.onDateSet(todayDatetime);
        }
    }

    private void toggleYearPicker() {
        // Flips from the title button's activated state, not from the checkbox. toggleListener is
        // notified only when set.
        setYearPickerChecked(!titleButton.isActivated());

        if (toggleListener != null) {
            toggleListener.onToggleYear(titleButton.isActivated());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflate, bind, then build the adapter. setSelectedDatetime needs the adapter, so a date
        // stored earlier can only be reapplied after setupMonthList.
        View v = inflater.inflate(R.layout.date_picker_layout, container, false);
        bindViews(v);
        setupMonthList();

        if (selectedDatetime != null) {
            setSelectedDatetime(selectedDatetime);
        }

        return v;
    }

    private void applyBackground(View view) {
        view.findViewById(R.id.write_date_week_title).setBackgroundResource(backgroundColor);
        view.findViewById(R.id.write_date_title_frame).setBackgroundResource(backgroundColor);
        view.findViewById(R.id.write_date_month_list).setBackgroundResource(backgroundColor);
    }

    private void updateToggleState(boolean isLunar) {

        //이 함수가 불리워졌을 때에도 페이지가 생성이 완료되지 않았다면 이 함수가 무의미 하니 그냥 넘긴다.
        if ((allDayButton == null) || (lunarButton == null)) {
            return;
        }

        // Lunar hides all-day with INVISIBLE, which keeps its space. It comes back only if it is
        // INVISIBLE, so a button that dateStubType made GONE stays GONE.
        if (isLunar) {
            if (allDayButton.getVisibility() == View.VISIBLE) {
                allDayButton.setVisibility(View.INVISIBLE);
            }
        } else {
            if (allDayButton.getVisibility() == View.INVISIBLE) {
                allDayButton.setVisibility(View.VISIBLE);
            }
        }

        // setChecked fires onCheckedChanged when the state really changes, so the toggle listener
        // and the adapter hear about it too.
        lunarButton.setChecked(isLunar);
    }

    /**
     * Sets visibility per type. The time zone check runs last and overrides any case that showed
     * the lunar button: INCLUDE_ALLDAY_LUNAR outside the supported zone leaves only all-day
     * visible.
     */
    private void updateToggleVisibility(DateStubType dateStubType, String timeZoneId) {
        // visibility 가 변하는 뷰가 없음
        if (allDayButton == null || lunarButton == null) {
            return;
        }
        switch (dateStubType) {
            case INCLUDE_ALLDAY:
                lunarButton.setVisibility(View.GONE);
                allDayButton.setVisibility(View.VISIBLE);
                break;

            case INCLUDE_ALLDAY_LUNAR:
                lunarButton.setVisibility(View.VISIBLE);
                allDayButton.setVisibility(View.VISIBLE);
                // Only this case touches todayButton, and it follows the stored todayVisible.
                todayButton.setVisibility(todayVisible ? View.VISIBLE : View.GONE);
                break;

            case INCLUDE_LUNAR:
                lunarButton.setVisibility(View.VISIBLE);
                allDayButton.setVisibility(View.GONE);
                break;

            default:
                lunarButton.setVisibility(View.GONE);
                allDayButton.setVisibility(View.GONE);
                break;
        }

        // the lunar option is hidden outside the supported time zone
        if (isLunarUnavailable(timeZoneId)) {
            lunarButton.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the list height from the layout params to the adapter; bindViews has already replaced
     * that height if listHeight was set. The first position is the app-wide selected date from
     * CalendarTime, and onCreateView replaces it afterwards if a selectedDatetime was stored.
     */
    private void setupMonthList() {
        LayoutParams params = (LayoutParams) listView.getLayoutParams();
        monthAdapter = new WriteMonthAdapter(getActivity(), params.height, titleTextColor);
        // The listener may still be null here; setOnDateSetListener forwards it later.
        monthAdapter.setDateSetListener(dateSetListener);
        listView.setAdapter(monthAdapter);
        listView.setItemsCanFocus(true);
        listView.setVerticalScrollBarEnabled(false);
        listView.setSmoothScrollbarEnabled(true);

        listView.setOnScrollListener(scrollListener);

        listView.setSelection(monthAdapter.getPositionOf(CalendarTime.getInstance().getSelectedDatetime()));
    }

    /**
     * The lunar option is offered only when TimezoneUtils reports the Seoul time zone.
     */
    private boolean isLunarUnavailable(String timeZoneId) {
        return !TimezoneUtils.isSeoulTimezone(timeZoneId);
    }

    /**
     * The order matters. The lunar background and dateStubType are applied before the arguments,
     * so a "lunar" argument can then hide all-day. The check listeners are attached only
     * afterwards, so these initial setChecked calls do not reach toggleListener.
     */
    private void bindViews(View view) {
        listView = (ListView) view.findViewById(R.id.write_date_month_list);

        // A value of 0 or more replaces the layout height. setupMonthList then reads that height
        // for the adapter.
        if (listHeight > -1) {
            LayoutParams params = (LayoutParams) listView.getLayoutParams();
            params.height = listHeight;
        }

        titleButton = (Button) view.findViewById(R.id.write_date_title_button);
        titleButton.setOnClickListener(this);
        yearPickerCheckBox = (CheckBox) view.findViewById(R.id.write_date_year_picker_check_box);
        yearPickerCheckBox.setOnCheckedChangeListener(this);

        todayButton = (Button) view.findViewById(R.id.write_date_today_button);
        todayButton.setVisibility(todayVisible ? View.VISIBLE : View.GONE);
        todayButton.setOnClickListener(this);

        allDayButton = (ToggleButton) view.findViewById(R.id.write_date_allday_button);
        lunarButton = (ToggleButton) view.findViewById(R.id.write_date_lunar_button);
        lunarButton.setBackgroundResource(lunarButtonBackground);
        // Uses CalendarTime's current zone id, not a zone id passed earlier to applyDateStubType.
        setDateStubType(dateStubType);

        // The boolean arguments "allday" and "lunar" preset the toggles; a missing key reads as
        // false and leaves the button as it is.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getBoolean("allday")) {
                allDayButton.setChecked(true);
            }
            if (bundle.getBoolean("lunar")) {
                lunarButton.setChecked(true);
                allDayButton.setVisibility(View.INVISIBLE);
            }
        }

        allDayButton.setOnCheckedChangeListener(this);
        lunarButton.setOnCheckedChangeListener(this);

        applyBackground(view);

        if (hideTopBorder) {
            view.findViewById(R.id.picker_top_border).setVisibility(View.GONE);
        }

        if (hideBottomBorder) {
            view.findViewById(R.id.picker_bottom_border).setVisibility(View.GONE);
        }
    }

    /**
     * Also records the year for getYear. Month 3 of a year shows as the four-digit year, a dot,
     * then 03.
     */
    protected void updateTitle(Datetime datetime) {
        year = datetime.getYear();

        String title = ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy.MM").format(datetime.getTimeMillis());
        titleButton.setText(title);
    }

    /**
     * Only clears the adapter's selection, and does nothing before the view exists.
     */
    public void reloadMonths() {
        if (monthAdapter == null) {
            return;
        }

        monthAdapter.clearSelectedDate();
    }

    public void setAllDayChecked(boolean isChecked) {
        if (allDayButton != null) {
            allDayButton.setChecked(isChecked);
        }
    }

    public void markViewPeriod() {
        this.isViewPeriod = true;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Unlike setTopBorderHidden, this also shows the border again when passed false after the view
     * exists.
     */
    public void setBottomBorderHidden(boolean isHide) {
        this.hideBottomBorder = isHide;
        View view = getView();
        if (view != null) {
            if (isHide) {
                view.findViewById(R.id.picker_bottom_border).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.picker_bottom_border).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * False before the view exists, whatever the arguments say.
     */
    public boolean isAllDayChecked() {
        return allDayButton != null && allDayButton.isChecked();
    }

    public boolean isLunarChecked() {
        return lunarChecked;
    }

    /**
     * The date is stored either way. Without an adapter, onCreateView applies it later; with one,
     * the list also jumps to that month.
     */
    public void setSelectedDatetime(Datetime selectedDatetime) {
        this.selectedDatetime = selectedDatetime;

        if (monthAdapter == null) {
            return;
        }

        monthAdapter.setSelectedDatetime(selectedDatetime);

        listView.setSelection(monthAdapter.getPositionOf(selectedDatetime));
    }

    public void setDateStubType(DateStubType dateStubType) {
        applyDateStubType(dateStubType, CalendarTime.getInstance().getTimeZone().getID());
    }

    /**
     * Stored first so that bindViews can reapply it. Visibility changes now only if the buttons
     * are already bound.
     */
    public void applyDateStubType(DateStubType dateStubType, String timeZoneId) {
        this.dateStubType = dateStubType;
        updateToggleVisibility(dateStubType, timeZoneId);
    }

    /**
     * Before the view exists, the height waits for bindViews. Afterwards it updates both the
     * layout params and the adapter; the adapter exists whenever listView does, since both are set
     * in onCreateView.
     */
    public void setListHeight(int height) {
        this.listHeight = height;

        if (listView == null) {
            return;
        }

        LayoutParams layoutParams = (LayoutParams) listView.getLayoutParams();
        layoutParams.height = height;
        monthAdapter.setListHeight(height);
    }

    public void setOnDateSetListener(OnMonthDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;

        if (monthAdapter == null) {
            return;
        }

        monthAdapter.setDateSetListener(dateSetListener);
    }

    /**
     * Works before the view exists, where only the stored flag changes.
     */
    public void setLunarChecked(boolean isChecked) {
        lunarChecked = isChecked;
        updateToggleState(isChecked);
    }

    /**
     * Touches the views directly, so it needs onCreateView to have run. The title button's
     * activated state is what toggleYearPicker reads back.
     */
    public void setYearPickerChecked(boolean isChecked) {
        yearPickerCheckBox.setChecked(isChecked);

        titleButton.setActivated(isChecked);
    }

    /**
     * 0 until a title has been set.
     */
    public int getYear() {
        return year;
    }

    /**
     * Moves the list only and leaves the selected date unchanged; does nothing until the adapter
     * exists.
     */
    public void scrollToDatetime(Datetime datetime) {
        if (monthAdapter == null) {
            return;
        }

        listView.setSelection(monthAdapter.getPositionOf(datetime));
    }

    public void setOnToggleDateSetListener(OnToggleDateSetListener listener) {
        this.toggleListener = listener;
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
    }

    /**
     * Stored for bindViews and for the INCLUDE_ALLDAY_LUNAR case of updateToggleVisibility.
     */
    public void setTodayVisible(boolean visible) {
        this.todayVisible = visible;

        if (todayButton == null) {
            return;
        }

        todayButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only ANNIVERSARY changes anything. Before binding, the drawable is stored for bindViews;
     * after binding, it goes straight to the button. Other types do not restore the default
     * drawable.
     */
    public void applyScheduleTypeStyle(ScheduleType scheduleType) {
        if (scheduleType == ScheduleType.ANNIVERSARY) {
            if (lunarButton == null) {
                lunarButtonBackground = R.drawable.selector_button_bold_a3a3a4_60c8af;
            } else {
                lunarButton.setBackgroundResource(R.drawable.selector_button_bold_a3a3a4_60c8af);
            }
        }
    }

    /**
     * Can only hide the border: passing false after the view exists does not show it again.
     */
    public void setTopBorderHidden(boolean hideTopBorder) {
        this.hideTopBorder = hideTopBorder;
        View view = getView();
        if (view == null) {
            return;
        }

        if (hideTopBorder)
            view.findViewById(R.id.picker_top_border).setVisibility(View.GONE);
    }
}
