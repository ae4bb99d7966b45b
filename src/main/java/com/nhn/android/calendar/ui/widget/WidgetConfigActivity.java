/*
 * Configures a home-screen app widget: its skin, its background transparency and, depending on the
 * widget type, which calendar, timetable or D-day it shows. onCreate reads the widget id and type
 * from the launching intent, falling back to the widget's provider info for the type, and sends a
 * stats event. applyWidgetType then restores the saved skin and alpha and builds exactly one
 * content layer. Each content setup sets a flag that saveClickListener uses to decide which
 * selection to persist through WidgetInfo. Saving or going back either returns a result to the
 * widget host or, when fromUser is set, opens the home screen instead.
 */
package com.nhn.android.calendar.ui.widget;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.passcode.PasscodeActivateChecker;
import com.nhn.android.calendar.common.urlscheme.CalendarDelegatorActivity;
import com.nhn.android.calendar.db.CalendarDelegate;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Dday;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.model.type.NavigatorType;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.LogUtils;
import com.nhn.android.calendar.ui.adapter.SimpleSpinnerAdapter;
import com.nhn.android.calendar.ui.manage.CalendarIndex;
import com.nhn.android.calendar.ui.widget.util.WidgetInfo;
import com.nhn.pwe.android.common.stats.PWENclicksManager;

import java.util.ArrayList;
import java.util.List;

public class WidgetConfigActivity extends FragmentActivity {

    /**
     * Log tag used when restoring the saved skin fails.
     */
    private static final String TAG = LogUtils.getTag(WidgetConfigActivity.class);

    /**
     * Stays INVALID_APPWIDGET_ID when the intent carries no id; onCreate then finishes before any
     * setup runs.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * Read from the "fromUser" extra; when true, save and back open the home screen instead of
     * returning a result to the widget host, and back does not delete the widget id.
     */
    boolean fromUser = false;

    /**
     * Set by setupTimeTableLayer; save checks the calendar flag first, then this one, then the
     * D-day flag, so only the first set flag is persisted.
     */
    boolean timeTableSelected = false;

    boolean ddaySelected = false;

    boolean pendingFlag = false;

    boolean calendarSelected = false;

    /**
     * Timetable calendars loaded by setupTimeTableLayer; spinner positions index straight into
     * this list, so the spinner entries must be built in the same order.
     */
    private ArrayList<Calendar> calendars;

    /**
     * Stays null until resolved from the intent extras or from the provider info.
     */
    private WidgetType widgetType = null;

    private ImageView sampleIcon;

    private SeekBar alphaSeekBar;

    /**
     * Position in this list is the skin index used by applySkin, by skinClickListener and in saved
     * settings, so the add order in onCreate must match those indices.
     */
    private List<ImageButton> skinButtons = new ArrayList<ImageButton>();

    private Spinner calendarSpinner;

    private SimpleSpinnerAdapter<DayListWidgetSpinnerItem> dayListAdapter;

    private Spinner ddaySpinner;

    private CheckBox ddayModCheck;

    private SimpleSpinnerAdapter<DdayWidgetSpinnerItem> ddayAdapter;

    private Spinner timeTableSpinner;

    /**
     * Request code for opening the app; a result with this code makes onActivityResult rebuild the
     * content layers.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * -1 until a timetable is chosen; saved as a string by the save listener.
     */
    private long selectedTimeTableId = -1;

    /**
     * Skin index written on save; updated by skin button clicks and by applyWidgetType when a
     * saved skin is restored.
     */
    int skinIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state is passed through the passcode checker before reaching the framework.
        super.onCreate(PasscodeActivateChecker.checkSavedInstanceState(savedInstanceState));

        // Canceled is set first so every exit before a successful save, such as a missing widget
        // id, reports cancellation to the host.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.widget_config);

        sampleIcon = (ImageView)findViewById(R.id.sample_icon);
        // Only the icon image gets full opacity; the seek bar controls the background drawable's
        // alpha separately.
        sampleIcon.setAlpha(255);

        skinButtons.add((ImageButton)findViewById(R.id.skin_transparent_black));
        skinButtons.add((ImageButton)findViewById(R.id.skin_white));
        skinButtons.add((ImageButton)findViewById(R.id.skin_purple_bold));
        skinButtons.add((ImageButton)findViewById(R.id.skin_glass));
        skinButtons.add((ImageButton)findViewById(R.id.skin_white_line));
        skinButtons.add((ImageButton)findViewById(R.id.skin_black_line));

        // All skin buttons share one listener, which maps the clicked view id to a skin index.
        for (ImageButton skinButton : skinButtons) {
            skinButton.setOnClickListener(skinClickListener);
        }

        (findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel follows the same path as the back key, including deleting the widget id
                // when launched by the host.
                onBackPressed();
            }
        });

        alphaSeekBar = (SeekBar)findViewById(R.id.seek_alpha);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is the transparency percentage, so alpha is (100 - progress) * 2.55;
                // for example progress 40 gives 60 * 2.55 = 153, and progress 0 gives 255.
                float percentage = (float)(100 - progress) * 2.55f;
                sampleIcon.getBackground().setAlpha((int)percentage);
                sampleIcon.invalidate();
            }
        });

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Without extras the id stays invalid and the activity finishes below.
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            // A missing type extra is passed as -1; when this lookup yields null, the provider
            // info below decides the type.
            widgetType = WidgetType.of(extras.getInt("widgetType", -1));
            fromUser = extras.getBoolean("fromUser", false);
        }

        // Falls back to the type registered for the widget's provider class.
        if (null == widgetType) {

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(WidgetConfigActivity.this);
            AppWidgetProviderInfo widgetInfo = widgetManager.getAppWidgetInfo(appWidgetId);
            if (widgetInfo != null && widgetInfo.provider != null) {
                widgetType = WidgetType.fromProvider(widgetInfo);
            }
        }
        // The stats event is sent before the id check, so it is reported even when the activity
        // then finishes.
        sendStatsForType(widgetType);

        // With no widget to configure, the activity closes with the RESULT_CANCELED set above.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        // The save listener is attached only after the layers are built, so save always sees the
        // selection state that applyWidgetType created.
        applyWidgetType(widgetType);
        findViewById(R.id.btn_save).setOnClickListener(saveClickListener);
    }

    /**
     * Requires calendars to be non-empty; spinner entries come from getTimeTableNames in the same
     * order, so a position maps to calendars.get(position).
     */
    private void setupTimeTableSpinner() {

        SpinnerSelectedListener spinnerSelectedListener = new SpinnerSelectedListener();
        timeTableSpinner = (Spinner)findViewById(R.id.time_table_spinner);
        SimpleSpinnerAdapter<String> timeTableSpinnerAdapter = new SimpleSpinnerAdapter<>(this,
                getTimeTableNames(), R.layout.time_table_select_spinner);
        timeTableSpinner.setAdapter(timeTableSpinnerAdapter);
        timeTableSpinner.setOnItemSelectedListener(spinnerSelectedListener);
    }

    private void setupCalendarSpinnerListener() {

        // The calendar spinner exists only after setupCalendarSpinner has looked it up.
        if (calendarSpinner != null) {
            SpinnerSelectedListener spinnerSelectedListener = new SpinnerSelectedListener();
            calendarSpinner.setOnItemSelectedListener(spinnerSelectedListener);
        }
    }

    /**
     * Each entry is the calendar name, a space and the timetable period formatted by
     * DatetimeRange, one per calendar and in list order.
     */
    private String[] getTimeTableNames() {

        ArrayList<String> result = new ArrayList<String>();

        for (Calendar calendar : calendars) {

            Timetable table = WidgetContentProviderWrapper.getInstance(getApplicationContext()).getTimetable(calendar.calendarId);
            result.add(calendar.name + " " + DatetimeRange.formatPeriod(table.startDate, table.endDate));
        }

        return result.toArray(new String[result.size()]);
    }

    /**
     * Called from onCreate and again after returning from the app; it returns without touching the
     * UI when the widget's provider info is gone.
     */
    private void applyWidgetType(WidgetType type) {

        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
        AppWidgetProviderInfo widgetInfo = widgetManager.getAppWidgetInfo(appWidgetId);

        if (widgetInfo == null || widgetInfo.provider == null) {
            return;
        }

        if (type == null) {
            type = WidgetType.fromProvider(widgetInfo);
        }
        // Saved skin settings are looked up by provider class name and widget id; an invalid id is
        // passed as null.
        WidgetSkinInfo setting = WidgetInfo.getSkinInfo(widgetInfo.provider.getClassName(),
            appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID ? null : Integer.valueOf(appWidgetId));

        // This local value shadows the field, and the field is updated only when a matching button
        // is found.
        int skinIndex = setting.getSkinIndex();

        // An index outside the six buttons throws from get, and the catch then selects the first
        // button, leaving the field as it was.
        try {
            ImageButton condition = skinButtons.get(skinIndex);

            for (ImageButton item : skinButtons) {

                if (item.equals(condition)) {
                    item.setSelected(true);
                    this.skinIndex = skinIndex;
                } else {
                    item.setSelected(false);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
            skinButtons.get(0).setSelected(true);
        }

        // The seek bar holds transparency while the setting holds opacity; for example a saved
        // alpha of 70 gives progress 30.
        alphaSeekBar.setProgress(100 - setting.getAlpha());
        applySkin(skinIndex);

        // Alpha is applied after applySkin because applySkin installs a new background drawable,
        // and setProgress above changed only the old one.
        float percentage = (float)setting.getAlpha() * 2.55f;
        sampleIcon.getBackground().setAlpha((int)percentage);
        sampleIcon.invalidate();

        // All three layers are hidden first; types outside the three branches below, such as the
        // to-do widgets, show no content layer.
        findViewById(R.id.dday_layer).setVisibility(View.GONE);
        findViewById(R.id.calendar_layer).setVisibility(View.GONE);
        findViewById(R.id.time_table_layer).setVisibility(View.GONE);

        if (type == WidgetType.MONTH4_4 || type == WidgetType.MONTH4_4_LARGE_TEXT
            || type == WidgetType.LIST4_2 || type == WidgetType.LIST4_4) {

            findViewById(R.id.calendar_layer).setVisibility(View.VISIBLE);
            setupCalendarSpinner();
            // Marks the calendar choice as the one saved by the save listener.
            this.calendarSelected = true;
        } else if (type == WidgetType.TIME_TABLE4_4) {

            findViewById(R.id.time_table_layer).setVisibility(View.VISIBLE);
            setupTimeTableLayer();

        } else if (type == WidgetType.DDAY) {

            findViewById(R.id.dday_layer).setVisibility(View.VISIBLE);
            this.ddaySelected = true;
            setupDdaySpinner();
        }
    }

    private void setupCalendarSpinner() {

        // When the user is not logged in, the list stays null and the spinner shows only the
        // all-calendars entry.
        ArrayList<CalendarIndex> calendarIndices = null;
        if (AuthHelper.getInstance().isLoggedIn()) {
            calendarIndices = new CalendarDelegate().getCalendarIndexList();
        }

        ArrayList<DayListWidgetSpinnerItem> spinnerList = new ArrayList<DayListWidgetSpinnerItem>();

        if (calendarIndices != null) {

            for (CalendarIndex calendarIndex : calendarIndices) {

                // Hidden calendars are not offered.
                if (calendarIndex.isHidden()) {
                    continue;
                }

                Calendar cal = calendarIndex.calendar;
                // An index without a calendar object builds one from its source.
                if (cal == null) {
                    cal = calendarIndex.source.toCalendar();
                }

                DayListWidgetSpinnerItem dayListWidgetSpinnerItem = new DayListWidgetSpinnerItem();
                dayListWidgetSpinnerItem.setCalendarId(cal.calendarId);
                dayListWidgetSpinnerItem.setName(cal.name);
                dayListWidgetSpinnerItem.setCalendarType(cal.calendarType);

                spinnerList.add(dayListWidgetSpinnerItem);
            }
        }
        calendarSpinner = (Spinner)findViewById(R.id.calendar_spinner);
        TextView calendarCount = (TextView)findViewById(R.id.calendar_count);

        // Both branches insert the all-calendars item with id -10 at position 0; the count shows
        // only real calendars, hence size - 1, and an empty list disables the spinner and shows 0.
        if (spinnerList.size() == 0) {
            spinnerList.add(0, new DayListWidgetSpinnerItem(-10, getString(R.string.all_calendar)));
            findViewById(R.id.calendar_spinner).setEnabled(false);
            calendarCount.setText("0");
            this.calendarSpinner.setEnabled(false);

        } else {
            spinnerList.add(0, new DayListWidgetSpinnerItem(-10, getString(R.string.all_calendar)));
            findViewById(R.id.calendar_spinner).setEnabled(true);
            calendarCount.setText(String.valueOf(spinnerList.size() - 1));
            this.calendarSpinner.setEnabled(true);
        }
        DayListWidgetSpinnerItem[] array = new DayListWidgetSpinnerItem[spinnerList.size()];
        spinnerList.toArray(array);
        this.dayListAdapter = new SimpleSpinnerAdapter<DayListWidgetSpinnerItem>(this, array, R.layout.widget_goal_select_spinner);
        this.calendarSpinner.setAdapter(dayListAdapter);

        // A saved id of 0 means nothing was saved, and the spinner stays at position 0.
        long selectedId = WidgetInfo.getCalendarId(this.appWidgetId);
        CalendarType selectedType = WidgetInfo.getCalendarType(this.appWidgetId);

        if (selectedId != 0) {
            // An entry matches only when both id and type equal the saved pair; with no match the
            // spinner ends at position 0.
            for (int i = 0; i < spinnerList.size(); i++) {
                DayListWidgetSpinnerItem item = spinnerList.get(i);
                if (item.getCalendarId() == selectedId && item.getCalendarType() == selectedType) {
                    calendarSpinner.setSelection(i);
                    break;
                } else {
                    calendarSpinner.setSelection(0);
                }
            }
        }
        // The listener is attached after the initial selection has been applied.
        setupCalendarSpinnerListener();

    }

    private void setupDdaySpinner() {

        // When the user is not logged in, the list stays null and the empty state below is shown.
        ArrayList<Dday> ddayList = null;
        if (AuthHelper.getInstance().isLoggedIn()) {
            ddayList = WidgetContentProviderWrapper.getInstance(getApplicationContext()).getDdayList();
        }

        ArrayList<DdayWidgetSpinnerItem> spinnerList = new ArrayList<DdayWidgetSpinnerItem>();

        // The checkbox is looked up before the emptiness check because the empty branch below
        // hides it.
        this.ddayModCheck = (CheckBox)findViewById(R.id.dday_mod_check);
        if (CollectionUtils.isNotEmpty(ddayList)) {

            // The saved event id and the D-day mode are read only when there are D-days to show.
            long selectedId = WidgetInfo.getDdayEventId(appWidgetId);
            boolean ddayModFlag = WidgetInfo.isDdayMode(appWidgetId);

            for (Dday dday : ddayList) {

                // D-days whose event can't be loaded are skipped, so the spinner and the count
                // reflect only events that were found.
                EventData eventData = WidgetContentProviderWrapper.getInstance(getApplicationContext()).getEventData(dday.eventId);
                if (eventData != null) {
                    // Each entry shows the event's start date string, a space and the event title.
                    String title = eventData.getEvent().getStartDate().toDateString() + " " + eventData.getEvent().title;
                    spinnerList.add(new DdayWidgetSpinnerItem(title, eventData.getEvent().eventId));
                }
            }
            // The spinner is assigned only here, so it stays null when there are no D-days, which
            // the save listener checks.
            ddaySpinner = (Spinner)findViewById(R.id.dday_spinner);
            this.ddayModCheck.setChecked(ddayModFlag);
            this.ddayModCheck.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A stats event is sent only when a click leaves the box checked.
                    if (true == ddayModCheck.isChecked()) {
                        PWENclicksManager.getSharedInstance().sendData("wgy.set1day");
                    }
                }
            });
            DdayWidgetSpinnerItem[] array = new DdayWidgetSpinnerItem[spinnerList.size()];
            spinnerList.toArray(array);
            this.ddayAdapter = new SimpleSpinnerAdapter<DdayWidgetSpinnerItem>(this, array,
                    R.layout.widget_dday_select_spinner);

            this.ddaySpinner.setAdapter(ddayAdapter);

            // Same restore rule as the calendar spinner: a saved event id of 0 keeps position 0,
            // and an unmatched id ends at 0.
            if (selectedId != 0) {
                for (int i = 0; i < spinnerList.size(); i++) {
                    DdayWidgetSpinnerItem item = spinnerList.get(i);
                    if (item.getEventId() == selectedId) {
                        ddaySpinner.setSelection(i);
                        break;
                    } else {
                        ddaySpinner.setSelection(0);
                    }
                }
            }
        }

        // The empty state also applies when D-days exist but none of their events could be loaded.
        if (spinnerList.size() == 0) {
            findViewById(R.id.dday_spinner).setVisibility(View.GONE);
            findViewById(R.id.dday_mod).setVisibility(View.GONE);
            findViewById(R.id.dday_empty_msg_btn).setVisibility(View.VISIBLE);
            ddayModCheck.setVisibility(View.GONE);
            ((TextView)findViewById(R.id.dday_count)).setText(String.valueOf(0));

        } else {
            ((TextView)findViewById(R.id.dday_count)).setText(String.valueOf(spinnerList.size()));
            findViewById(R.id.dday_spinner).setVisibility(View.VISIBLE);
            findViewById(R.id.dday_mod).setVisibility(View.VISIBLE);
            ddayModCheck.setVisibility(View.VISIBLE);
            findViewById(R.id.dday_empty_msg_btn).setVisibility(View.GONE);
        }

    }

    /**
     * Opens the app's schedule view through CalendarDelegatorActivity, for a result, so that
     * onActivityResult can reload the lists when the user comes back.
     */
    public void onClickStartApplication(View v) {
        Intent intent = new Intent(this, CalendarDelegatorActivity.class);
        intent.putExtra("WIDGET_MODE", "targetExecute");
        intent.putExtra("targetNavigatorType", NavigatorType.SCHEDULE);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // Rebuilds the layers with the stored type so that items added in the app appear in
            // the spinners.
            applyWidgetType(widgetType);
        }
    }

    private void setupTimeTableLayer() {

        // When the user is not logged in, calendars keeps its previous value, which is null on the
        // first call, and the empty message is shown.
        if (AuthHelper.getInstance().isLoggedIn()) {
            calendars = WidgetContentProviderWrapper.getInstance(getApplicationContext()).getTimetableCalendars();
        }

        if (CollectionUtils.isEmpty(calendars)) {
            findViewById(R.id.time_table_spinner).setVisibility(View.GONE);
            findViewById(R.id.time_table_empty_msg).setVisibility(View.VISIBLE);
        } else {
            setupTimeTableSpinner();

            String val = WidgetInfo.getTimetableId(this.appWidgetId);
            // A stored value of "-1" means no saved timetable; the first calendar is chosen, which
            // matches the spinner's default position 0.
            if (TextUtils.equals(val, "-1")) {
                selectedTimeTableId = calendars.get(0).calendarId;
            } else {
                // Otherwise the saved id is looked up, and the matching position is both
                // remembered and selected in the spinner.
                long timeTableId = Long.parseLong(val);

                for (int i = 0; i < calendars.size(); i++) {
                    Calendar temp = calendars.get(i);
                    if (temp.calendarId == timeTableId) {
                        selectedTimeTableId = temp.calendarId;
                        timeTableSpinner.setSelection(i);
                    }
                }
            }
        }

        // The flag is set even when no timetable exists, so save then writes the current
        // selectedTimeTableId, which is -1 if none was ever chosen.
        this.timeTableSelected = true;

    }

    /**
     * Maps a skin index to a background drawable, a sample icon and a top padding; an unknown
     * index falls through to the transparent black skin.
     */
    private void applySkin(int index) {

        int background = R.drawable.widget_background;
        int sampleIcon = R.drawable.widget_sample_white;
        int row = 0;

        switch (index) {
            case 1: // white
                background = R.drawable.widget_bg_white;
                sampleIcon = R.drawable.widget_sample_gray;
                row = 0;
                break;
            case 2: // purple bold
                background = R.drawable.widget_bg_purple_bold_day;
                sampleIcon = R.drawable.widget_sample_gray;
                // Only the purple bold skin pads the sample; 7 dp is converted to pixels, for
                // example 21 px at density 3.
                row = (int)(7.0f * AppContext.getDensity());
                break;
            case 3: // glass
                background = R.drawable.widget_bg_glass;
                sampleIcon = R.drawable.widget_sample_white;
                row = 0;
                break;
            case 4: // white line
                background = R.drawable.widget_bg_white_line;
                sampleIcon = R.drawable.widget_sample_white;
                row = 0;
                break;
            case 5: // black line
                background = R.drawable.widget_bg_black_line;
                sampleIcon = R.drawable.widget_sample_black;
                row = 0;
                break;
            case 0: // transparent black
            default:
                background = R.drawable.widget_background;
                sampleIcon = R.drawable.widget_sample_white;
                row = 0;
        }

        this.sampleIcon.setImageResource(sampleIcon);
        this.sampleIcon.setBackgroundResource(background);
        this.sampleIcon.setPadding(0, row, 0, 0);
    }

    /**
     * Clears every button's selection, selects the clicked one and derives the index from its view
     * id, in the same order as skinButtons.
     */
    View.OnClickListener skinClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (v == null) {
                return;
            }

            for (ImageButton slot : skinButtons) {
                slot.setSelected(false);
            }

            v.setSelected(true);

            if (v.getId() == R.id.skin_transparent_black) {
                skinIndex = 0;
            } else if (v.getId() == R.id.skin_white) {
                skinIndex = 1;
            } else if (v.getId() == R.id.skin_purple_bold) {
                skinIndex = 2;
            } else if (v.getId() == R.id.skin_glass) {
                skinIndex = 3;
            } else if (v.getId() == R.id.skin_white_line) {
                skinIndex = 4;
            } else if (v.getId() == R.id.skin_black_line) {
                skinIndex = 5;
            }

            // Progress 0 means full opacity, which matches the freshly installed background that
            // applySkin sets next.
            alphaSeekBar.setProgress(0);
            applySkin(skinIndex);
        }
    };

    /**
     * Persists the skin and alpha for every widget type, then the content choice given by the
     * first set flag, and closes the screen.
     */
    View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(WidgetConfigActivity.this);

            // Converts the transparency progress back to an opacity percentage; for example
            // progress 30 saves 70.
            int percent = 100 - alphaSeekBar.getProgress();
            AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(appWidgetId);

            WidgetInfo.saveSkinInfo(info, appWidgetId, skinIndex, percent, true);

            if (calendarSelected) {
                // No calendar id is written when the spinner is missing or has no entries.
                if (calendarSpinner != null && calendarSpinner.getCount() > 0) {
                    DayListWidgetSpinnerItem item = (DayListWidgetSpinnerItem)calendarSpinner.getSelectedItem();
                    WidgetInfo.saveCalendar(appWidgetId, item.getCalendarId(), item.getCalendarType());
                }
            } else if (timeTableSelected) {
                WidgetInfo.saveTimetableId(Long.toString(selectedTimeTableId), appWidgetId);
            } else if (ddaySelected) {
                if (ddaySpinner != null && ddaySpinner.getCount() > 0) {
                    DdayWidgetSpinnerItem item = (DdayWidgetSpinnerItem)ddaySpinner.getSelectedItem();
                    WidgetInfo.saveDdayEventId(appWidgetId, item.getEventId());
                }
                if (ddayModCheck != null) {
                    WidgetInfo.saveDdayMode(appWidgetId, ddayModCheck.isChecked());
                }
            }

            // Calling updateAppWidgetOptions makes the platform notify the widget provider of
            // changed options, which lets it redraw with the settings just saved.
            Bundle options = new Bundle();
            appWidgetManager.updateAppWidgetOptions(appWidgetId, options);

            // When launched from the app there is no host waiting for a result, so the home screen
            // is opened instead.
            if (fromUser) {
                Intent homeIntent = new Intent(Intent.ACTION_MAIN, null);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                homeIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

                startActivity(homeIntent);
                finish();

            } else {
                // For a host launch, the widget id is returned with RESULT_OK so the host keeps
                // the new widget.
                Intent resultValue = new Intent();
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                setResult(RESULT_OK, resultValue);
                finish();
            }
        }

    };

    @Override
    public void onBackPressed() {
        // For a host launch, the allocated widget id is deleted and the host is told the setup was
        // canceled.
        if (!fromUser) {
            deleteWidgetId(appWidgetId);
            Intent intentCancel = new Intent();
            intentCancel.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            setResult(RESULT_CANCELED, intentCancel);
            finish();
            return;
        }

        // When launched from the app, nothing is deleted; the home screen is opened and the
        // activity closes.
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        startActivity(homeIntent);
        finish();
    }

    public void deleteWidgetId(int appWidgetId_) {
        // Frees the widget id through an AppWidgetHost created with host id 1.
        AppWidgetHost host = new AppWidgetHost(this, 1);
        host.deleteAppWidgetId(appWidgetId_);
    }

    /**
     * Shared by the timetable and calendar spinners and dispatched on the spinner's view id.
     */
    public class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (parent.getId()) {
                case R.id.time_table_spinner:
                    // The position indexes calendars because the timetable spinner was built from
                    // that list in order.
                    selectedTimeTableId = calendars.get(position).calendarId;
                    break;
                case R.id.calendar_spinner:
                    // Only a stats event is sent here; the chosen calendar is read from the
                    // spinner when saving.
                    PWENclicksManager.getSharedInstance().sendData("wst.cal");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Sends one setup stats event for each known widget type; null and other types send nothing.
     */
    private void sendStatsForType(WidgetType type) {

        // wgm
        if (type == WidgetType.MONTH4_4) {
            PWENclicksManager.getSharedInstance().sendData("wgm.44set");
        } else if (type == WidgetType.MONTH4_4_LARGE_TEXT) {
            PWENclicksManager.getSharedInstance().sendData("wgm.44largeset");

            // wgl
        } else if (type == WidgetType.LIST4_2) {
            PWENclicksManager.getSharedInstance().sendData("wgl.42set");
        } else if (type == WidgetType.LIST4_4) {
            PWENclicksManager.getSharedInstance().sendData("wgl.44set");

            // wgt
        } else if (type == WidgetType.TODO4_2) {
            PWENclicksManager.getSharedInstance().sendData("wgt.42set");
        } else if (type == WidgetType.TODO5_4) {
            PWENclicksManager.getSharedInstance().sendData("wgt.54set");
        } else if (type == WidgetType.TODO4_4) {
            PWENclicksManager.getSharedInstance().sendData("wgt.44set");

            // wgy
        } else if (type == WidgetType.DDAY) {
            PWENclicksManager.getSharedInstance().sendData("wgy.21set");

            // wtt
        } else if (type == WidgetType.TIME_TABLE4_4) {
            PWENclicksManager.getSharedInstance().sendData("wtt.44set");
        }
    }
}
