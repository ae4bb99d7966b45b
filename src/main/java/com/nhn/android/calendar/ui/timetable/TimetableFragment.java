/*
 * Shows the selected timetable. TimetableViewPresenter loads it and calls showTimetable, which
 * stores the item, picks the option menus for its type, fills the day-of-week header, colors the
 * toolbar and hands the data to TimetableOnDrawView. Taps on the draw view come back through
 * onTimetableTouched: an empty slot opens a new subject, and an existing subject opens its editor.
 * Tapping the title toggles a TimetablePickerFragment child, and its selection event recolors the
 * toolbar and reloads. Otto subscriptions for UI refresh, sync end and timetable updates reload
 * the data between onCreate and onDestroy.
 */
package com.nhn.android.calendar.ui.timetable;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.common.permission.AppPermission;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.base.ToolbarController;
import com.nhn.android.calendar.ui.base.ToolbarControllerImpl;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.ItemPickerDialogFragment;
import com.nhn.android.calendar.ui.dialog.ProgressDialogFragment;
import com.nhn.android.calendar.ui.timetable.picker.TimetablePickerEvent;
import com.nhn.android.calendar.ui.timetable.picker.TimetablePickerFragment;
import com.nhn.android.calendar.ui.write.WriteTimetableActivity;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 시간표 보기 화면
 */
public class TimetableFragment extends BaseFragment implements TimetableViewContracts.View,
        ItemPickerDialogFragment.OnItemClickListener {

    /**
     * Built with this fragment at field initialization, before onCreate hands it to setPresenter.
     */
    private TimetableViewPresenter presenter = new TimetableViewPresenter(this);

    private ToolbarController toolbarController;

    /**
     * onItemClicked indexes this array by picker position, and showOptionMenu builds its labels
     * from it, so both must see the same array. It is replaced on load, on each showTimetable, and
     * after the empty-time toggle.
     */
    private TimetableOptionMenu[] optionMenus = TimetableOptionMenu.values();

    @BindView(R.id.picker_layout)
    View pickerLayout;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.timetable_on_draw_view)
    TimetableOnDrawView timetableOnDrawView;

    @BindView(R.id.day_of_week)
    TimetableDayOfWeekView dayOfWeekView;

    @BindView(R.id.toolbar_container)
    ViewGroup toolbarContainer;

    @BindColor(R.color.theme_background)
    int backgroundColor;

    @BindColor(R.color.theme_date)
    int toolbarComponentColor;

    @BindDimen(R.dimen.toolbar_height)
    int toolbarHeight;

    @BindDimen(R.dimen.timetable_day_of_week_start_padding)
    int dayOfWeekStartPadding;

    /**
     * Set only in applyCalendarTheme. showPicker reads it, and the selectedCalendar check there
     * guarantees it was set in the same call.
     */
    private UiColor themeColor;

    /**
     * Null until the first showTimetable. While it is null, addEmptyEvent returns early and
     * getSelectedTimetableId returns -1.
     */
    @Nullable
    private TimetableItem selectedItem;

    @Nullable
    private Calendar selectedCalendar;

    @Override
    protected NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.TIME_TABLE;
    }

    @Override
    public void onFabAction() {
        ActivityStartSupport.openTimetableWrite(this);
        Nds.sendEvent(NdsEvents.Screen.TIME_TABLE, NdsEvents.Category.VIEW, NdsEvents.Action.ADD);
    }

    /**
     * Returning true means the press was used to close the picker. With the picker closed, it logs
     * the back action and returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (isPickerShown()) {
            hidePicker();
            return true;
        }

        Nds.sendEvent(NdsEvents.Screen.TIME_TABLE, NdsEvents.Category.HEADER, NdsEvents.Action.BACK);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPresenter(presenter);
        setHasOptionsMenu(true);
        setFabEnabled(true);
        // Registration spans onCreate to onDestroy, so the @Subscribe handlers below receive
        // events for that whole span.
        EventBusProvider.register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_timetable, menu);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.time_table_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    @Override
    public void onItemClicked(int position, int requestCode) {
        TimetableOptionMenu selectedMenu = optionMenus[position];
        switch (selectedMenu) {
            case MANAGE:
                openWriteTimetable();
                break;
            case SEND:
                sendTimetable();
                Nds.sendEvent(NdsEvents.Screen.TIME_TABLE, NdsEvents.Category.HEADER, NdsEvents.Action.OPTION_SEND);
                break;
            case CAPTURE:
                requestCapturePermission();
                Nds.sendEvent(NdsEvents.Screen.TIME_TABLE, NdsEvents.Category.HEADER, NdsEvents.Action.OPTION_CAPTURE);
                break;
            case HIDE_EMPTY_TIME:
                // The presenter's flag is set first, then the menu list is reread from the
                // presenter and the draw view is redrawn with the same boolean. HIDE_EMPTY_TIME
                // passes true and SHOW_EMPTY_TIME passes false.
                presenter.setIncludeEmptyTime(true);
                optionMenus = presenter.getDefaultOptionMenus();
                timetableOnDrawView.refresh(true);
                Nds.sendEvent(NdsEvents.Screen.TIME_TABLE, NdsEvents.Category.HEADER, NdsEvents.Action.OPTION_HIDE_EMPTY);
                break;
            case SHOW_EMPTY_TIME:
                presenter.setIncludeEmptyTime(false);
                optionMenus = presenter.getDefaultOptionMenus();
                timetableOnDrawView.refresh(false);
                Nds.sendEvent(NdsEvents.Screen.TIME_TABLE, NdsEvents.Category.HEADER, NdsEvents.Action.OPTION_SHOW_EMPTY);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the more button is handled here; every item still goes on to the superclass.
        if (item.getItemId() == R.id.menu_time_table_more) {
            showOptionMenu();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.picker_other})
    public void onPickerOtherClicked() {
        hidePicker();
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before setupToolbar uses toolbarContainer and before loadTimetable
        // installs the tap listener on timetableOnDrawView.
        injectViews(view);
        setupToolbar();
        loadTimetable();
    }

    @Override
    public void showTimetable(TimetableItem timetableItem) {
        // Stored first so that later taps and the manage and send options act on this item. The
        // header's day count comes from the timetable's endDayType.
        selectedItem = timetableItem;
        updateOptionMenus(timetableItem.getTimetable());
        updateDayOfWeekView(timetableItem.getTimetable().endDayType.getWeekOfDayCount());
        applyItemColor(timetableItem);
        drawTimetable(timetableItem);
    }

    @Subscribe
    public void onUiRefresh(CalendarEvents.UiRefreshEvent event) {
        presenter.loadSelectedTimetable();
    }

    private void updateOptionMenus(Timetable timetable) {
        optionMenus = presenter.getOptionMenusByType(timetable.timetableType);
    }

    @Subscribe
    public void onSyncEnd(CalendarEvents.SyncEnd event) {
        presenter.loadSelectedTimetable();
    }

    @Subscribe
    public void onTimetableSelected(TimetablePickerEvent.TimetableSelected event) {
        // Colors the toolbar for the chosen calendar right away, before the reload's showTimetable
        // runs.
        applyCalendarSelection(event.getCalendar());
        loadTimetable();
    }

    @Subscribe
    public void onTimetableUpdated(TimetableEvents.TimetableUpdateEvent event) {
        presenter.showTimetableById(event.getCalendarId());
    }

    /**
     * Records the calendar and its fragment theme color for showPicker and the selection colors.
     * It sets the bold centered title and tints the FAB with the pressed and themed colors.
     */
    private void applyCalendarTheme(Calendar calendar) {
        selectedCalendar = calendar;

        themeColor = AppThemeColorSupport.getFragmentColor(this, calendar.colorId);

        toolbarController.setCenterTitle(calendar.getNameWithDomainMark());
        toolbarController.setTitleTypeface(Typeface.DEFAULT_BOLD);

        setFabTintWithIcon(themeColor.getPressedColor(), themeColor.getThemedColor());
    }

    /**
     * Closed-picker look: the toolbar parts use the neutral theme_date color, and the toolbar
     * background is left unchanged.
     */
    private void applyCalendarColor(Calendar calendar) {
        applyCalendarTheme(calendar);
        applyToolbarColor(toolbarComponentColor);
    }

    /**
     * Open-picker look: the toolbar background takes the calendar's pressed color and its parts
     * take the themed color.
     */
    private void applyCalendarSelection(Calendar calendar) {
        applyCalendarTheme(calendar);
        toolbarController.setBackgroundColor(getActivity(), themeColor.getPressedColor());
        applyToolbarColor(themeColor.getThemedColor());
    }

    private void applyItemColor(TimetableItem item) {
        // The choice depends on whether the picker fragment is attached, so a reload while the
        // picker is open keeps the colored toolbar.
        if (isPickerShown()) {
            applyCalendarSelection(item.getCalendar());
        } else {
            applyCalendarColor(item.getCalendar());
        }
    }

    /**
     * Applies one color to the back icon, title text, title picker indicator and more-menu icon.
     */
    private void applyToolbarColor(int themedColor) {
        toolbarController.setNavigationIcon(R.drawable.ic_top_back, themedColor);
        toolbarController.setTitleTextColor(themedColor);
        toolbarController.setTitlePicker(true, themedColor);
        toolbarController.setMenuIconTintColor(R.id.menu_time_table_more, themedColor);
    }

    /**
     * Callback handed to requestPermission for TIMETABLE_CAPTURE; it only starts
     * captureWithProgress.
     */
    private void captureTimetable(Context context) {
        captureWithProgress();
    }

    private void captureWithProgress() {
        // The dialog stays up until the presenter runs the completion callback, which dismisses it
        // and shows the success toast. The image is made from the toolbar, the day-of-week header
        // and the draw view.
        DialogFragment progressDialog = ProgressDialogFragment.showFromChild(this);
        presenter.saveTimetableImage(toolbarContainer, dayOfWeekView, timetableOnDrawView, () -> {
            progressDialog.dismiss();
            AppToast.showShortToast(R.string.time_table_capture_success_msg);
        });
    }

    /**
     * Accepts a tap only when the column under x maps to a day number above 0, so both -1 and 0
     * are rejected.
     */
    private boolean isValidColumn(MotionEvent e) {
        int visibleDayOfWeek = timetableOnDrawView.getDayOfWeekAt(e.getX());
        return visibleDayOfWeek > 0;
    }

    /**
     * Also needs a TimeRange under y, which addEmptyEvent later relies on being non-null.
     */
    private boolean isValidPosition(MotionEvent e) {
        return timetableOnDrawView.getDayOfWeekAt(e.getX()) != -1
                && timetableOnDrawView.getTimeRangeAt(e.getY()) != null;
    }

    private void onTimetableTouched(MotionEvent e) {
        if (!isValidColumn(e)) {
            return;
        }

        if (!isValidPosition(e)) {
            return;
        }

        // A key of -1 means no subject occupies the tapped cell, so the tap starts a new subject
        // for that slot. Any other key opens that subject's editor.
        long subjectKey = timetableOnDrawView.getSubjectKeyAt(e.getX(), e.getY());

        if (subjectKey == -1) {
            addEmptyEvent(e);
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE, NdsEvents.Category.VIEW, NdsEvents.Action.ADD_EMPTY);
            return;
        }

        openSubject(subjectKey);
        Nds.sendEvent(NdsEvents.Screen.TIME_TABLE, NdsEvents.Category.VIEW, NdsEvents.Action.SELECT_SUBJECT);
    }

    private void onNavigationClick(android.view.View view) {
        navigateBack();
    }

    private void onTitleClick(android.view.View view) {
        togglePicker();
    }

    private void setupToolbar() {
        toolbarController = new ToolbarControllerImpl();
        toolbarController.bind(this, toolbarContainer);
        // The title stays empty until applyCalendarTheme sets the calendar name. The starting
        // background is the neutral theme_background color.
        toolbarController.setTitle("");
        toolbarController.setTitleTypeface(Typeface.DEFAULT_BOLD);
        toolbarController.setNavigationClickListener(this::onNavigationClick);
        toolbarController.setTitleClickListener(this::onTitleClick);
        toolbarController.setBackgroundColor(getActivity(), backgroundColor);
    }

    /**
     * Restores the closed-picker look: hides the container, pops the child back stack, resets the
     * toolbar to theme_background and tints its parts with theme_date. When closing from the
     * title, togglePicker calls changePickerState once more before this.
     */
    private void hidePicker() {
        pickerLayout.setVisibility(android.view.View.GONE);
        popFragmentBackStack(getChildFragmentManager());
        toolbarController.changePickerState();
        toolbarController.setBackgroundColor(getActivity(), backgroundColor, false);
        applyToolbarColor(toolbarComponentColor);
    }

    private void injectViews(@NonNull View view) {
        bindButterKnife(this, view);
        AppInjector.getComponent().inject(this);
    }

    /**
     * The picker counts as shown while the child fragment manager holds a fragment tagged with
     * TimetablePickerFragment's simple name; pickerLayout's visibility is not checked.
     */
    private boolean isPickerShown() {
        return getChildFragmentManager().findFragmentByTag(TimetablePickerFragment.class.getSimpleName()) != null;
    }

    private void loadTimetable() {
        presenter.loadSelectedTimetable();
        optionMenus = presenter.getDefaultOptionMenus();

        // The tap handler is installed here, so taps reach onTimetableTouched only after the first
        // load has been requested.
        timetableOnDrawView.setOnCustomGestureListener(this::onTimetableTouched);
    }

    /**
     * Checks the column against the lesson period count: with a count of 8 it matches column 7
     * when includeZeroLesson is true and column 8 when it is false.
     */
    private boolean matchesRange(long newLesson, Timetable timetable) {
        return timetable.includeZeroLesson ? timetable.getLessonPeriodCount() == newLesson + 1L
                : timetable.getLessonPeriodCount() == newLesson;
    }

    private void addEmptyEvent(MotionEvent e) {
        if (selectedItem == null) {
            return;
        }

        // Non-null here because onTimetableTouched checked isValidPosition with the same y first.
        TimeRange timeRange = timetableOnDrawView.getTimeRangeAt(e.getY());

        // For the matching row, the slot's end becomes the timetable's end time. It is shortened
        // by cleanMinute when cleanAfterLesson names this column, so an end of 18:00 with
        // cleanMinute 10 gives 17:50.
        if (matchesRange(timeRange.getColumn(), selectedItem.getTimetable())) {
            Datetime endTime = selectedItem.getTimetable().getEndTime();
            if (selectedItem.getTimetable().cleanAfterLesson == timeRange.getColumn()) {
                endTime = endTime.plusMinutes(-selectedItem.getTimetable().cleanMinute);
            }

            // getRange returns the TimeRange's own DatetimeRange, so this changes that object in
            // place.
            timeRange.getRange().setEnd(endTime);
        }

        // The visible day number under x is the key into the timetable's weekday-to-date map, and
        // the value found is cast to Datetime.
        Datetime dateOfWeek = (Datetime) selectedItem.getTimetable().getDateOfWeekdayMap()
            .get(timetableOnDrawView.getDayOfWeekAt(e.getX()));
        ActivityStartSupport.openSubjectWriteInRange(this, dateOfWeek, timeRange);
    }

    private void openSubject(long subjectKey) {
        ActivityStartSupport.openSubjectEdit(this, subjectKey);
    }

    private void openWriteTimetable() {
        // Uses the selected item's calendar id. A value of -1 means nothing is loaded yet, so
        // nothing opens.
        long selectedTimetableId = getSelectedTimetableId();
        if (selectedTimetableId == -1) {
            return;
        }

        WriteTimetableActivity.startEditor(getContext(), selectedTimetableId);
    }

    private void requestCapturePermission() {
        requestPermission(this::captureTimetable, AppPermission.TIMETABLE_CAPTURE);
    }

    private void sendTimetable() {
        long selectedTimetableId = getSelectedTimetableId();
        if (selectedTimetableId == -1) {
            return;
        }

        ActivityStartSupport.openTimeTableSender(this, selectedTimetableId);
    }

    private void drawTimetable(TimetableItem timetableItem) {
        timetableOnDrawView.setData(timetableItem.getScheduleDynamics(), timetableItem.getTimetable(), presenter.isIncludeEmptyTime());
    }

    private long getSelectedTimetableId() {
        // -1 is the no-selection value that openWriteTimetable and sendTimetable check for.
        if (selectedItem == null) {
            return -1;
        }

        return selectedItem.getCalendar().calendarId;
    }

    private void showOptionMenu() {
        // Uses request code 0. The picked position comes back through onItemClicked, which reads
        // the same optionMenus array, so the array must not be replaced while this dialog is open.
        DialogFactory.ofFragment(this, 0)
            .createBasicPicker()
            .setTitle(R.string.time_table_display_title)
            .setItems(presenter.getMenuTexts(optionMenus))
            .show();

        Nds.sendEvent(NdsEvents.Screen.TIME_TABLE, NdsEvents.Category.HEADER, NdsEvents.Action.OPTION);
    }

    private void showPicker() {
        // Needs a calendar from applyCalendarTheme, which also sets the themeColor used below.
        // Before the first load, a title tap does nothing.
        if (selectedCalendar == null) {
            return;
        }

        pickerLayout.setVisibility(android.view.View.VISIBLE);

        TimetablePickerFragment timetablePickerFragment = TimetablePickerFragment.newInstance(selectedCalendar.colorId);
        addChildFragment(R.id.picker_layout, timetablePickerFragment);

        // The local backgroundColor holds the themed color and shadows the field. The toolbar
        // background takes the pressed color and its parts take the themed color. isDark is false
        // only when the themed color equals -1.
        int backgroundColor = themeColor.getThemedColor();
        int themedColor = themeColor.getPressedColor();
        boolean isDark = backgroundColor != -1;
        toolbarController.setBackgroundColor(getActivity(), themedColor, isDark);
        applyToolbarColor(backgroundColor);
    }

    private void togglePicker() {
        Nds.sendEvent(NdsEvents.Screen.TIME_TABLE, NdsEvents.Category.HEADER, NdsEvents.Action.TITLE);
        // Closing from the title calls changePickerState here and again inside hidePicker.
        if (isPickerShown()) {
            toolbarController.changePickerState();
            hidePicker();
        } else {
            showPicker();
        }
    }

    private void updateDayOfWeekView(int dayCount) {
        List<VisibleDayOfWeek> visibleDayOfWeeks = presenter.createVisibleDays(dayCount);
        dayOfWeekView.setVisibleDayOfWeek(visibleDayOfWeeks);
    }

}
