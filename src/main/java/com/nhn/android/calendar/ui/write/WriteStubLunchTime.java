/*
 * Manages the lunch-time setting of a timetable write screen: a compact label row (lunchViewLayer)
 * showing the chosen period and minute, and a lazily inflated edit panel with two tabbed lists,
 * one of period numbers and one of minutes. The current choice lives in the mutable fields of the
 * LunchTimeType constant picked by setTimetableType. handleBack snapshots those values and opens
 * the panel, list taps write selections straight into the enum, confirm (enterEditMode) copies
 * them to the label, and back (refreshButtons) restores the snapshot. Within this class
 * classChoices is filled only by clampLunchClass, so the period list stays empty until that has
 * been called.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.TimetableType;
import com.nhn.android.calendar.ui.adapter.ClassListAdapter;

import java.util.ArrayList;

public class WriteStubLunchTime extends WriteStub implements StubListener, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Per-type defaults restored by LunchTimeType.setDefault; the university entry uses period -1
     * and minute 0, while the three school types all use period 4, minute 50.
     */
    private static final int UNIVERSITY_LUNCH_CLASS = -1;
    private static final int UNIVERSITY_LUNCH_MINUTE = 0;
    private static final int HIGH_SCHOOL_LUNCH_CLASS = 4;
    private static final int HIGH_SCHOOL_LUNCH_MINUTE = 50;
    private static final int MIDDLE_SCHOOL_LUNCH_CLASS = 4;
    private static final int MIDDLE_SCHOOL_LUNCH_MINUTE = 50;
    private static final int ELEMENTARY_SCHOOL_LUNCH_CLASS = 4;
    private static final int ELEMENTARY_SCHOOL_LUNCH_MINUTE = 50;

    /**
     * Maps each timetable type to its current lunch period and minute. The fields are not final
     * and enum constants are singletons, so an edit made through one constant persists for the
     * life of the process until setDefault runs.
     */
    private enum LunchTimeType {
        UNIVERSITY(TimetableType.UNIVERSITY.getCode(), UNIVERSITY_LUNCH_CLASS, UNIVERSITY_LUNCH_MINUTE),
        HIGH_SCHOOL(TimetableType.HIGH_SCHOOL.getCode(), HIGH_SCHOOL_LUNCH_CLASS, HIGH_SCHOOL_LUNCH_MINUTE),
        MIDDLE_SCHOOL(TimetableType.MIDDLE_SCHOOL.getCode(), MIDDLE_SCHOOL_LUNCH_CLASS, MIDDLE_SCHOOL_LUNCH_MINUTE),
        ELEMENTARY_SCHOOL(TimetableType.ELEMENTARY_SCHOOL.getCode(), ELEMENTARY_SCHOOL_LUNCH_CLASS, ELEMENTARY_SCHOOL_LUNCH_MINUTE);

        private int timetableTypeCode;
        private int lunchClass;
        private int lunchMinute;

        LunchTimeType(int timetableTypeCode, int lunchClass, int lunchMinute) {
            this.timetableTypeCode = timetableTypeCode;
            this.lunchClass = lunchClass;
            this.lunchMinute = lunchMinute;
        }

        /**
         * Returns the constant whose code matches type.getCode(); any unmatched code falls back to
         * UNIVERSITY, and a null type throws inside getCode().
         */
        public static LunchTimeType of(TimetableType type) {
            for (LunchTimeType value : LunchTimeType.values()) {
                if (value.timetableTypeCode == type.getCode()) {
                    return value;
                }
            }
            return UNIVERSITY;
        }

        /**
         * Although it is called on one constant, it resets the period and minute of all four
         * constants to the static defaults.
         */
        public void setDefault() {
            UNIVERSITY.lunchClass = UNIVERSITY_LUNCH_CLASS;
            UNIVERSITY.lunchMinute = UNIVERSITY_LUNCH_MINUTE;
            HIGH_SCHOOL.lunchClass = HIGH_SCHOOL_LUNCH_CLASS;
            HIGH_SCHOOL.lunchMinute = HIGH_SCHOOL_LUNCH_MINUTE;
            MIDDLE_SCHOOL.lunchClass = MIDDLE_SCHOOL_LUNCH_CLASS;
            MIDDLE_SCHOOL.lunchMinute = MIDDLE_SCHOOL_LUNCH_MINUTE;
            ELEMENTARY_SCHOOL.lunchClass = ELEMENTARY_SCHOOL_LUNCH_CLASS;
            ELEMENTARY_SCHOOL.lunchMinute = ELEMENTARY_SCHOOL_LUNCH_MINUTE;
        }
    }

    /**
     * Bundle keys under which getStubValue reports the current lunch period and minute.
     */
    public static String LUNCH_CLASS_KEY = "lunchClass";
    public static String LUNCH_MINUTE_KEY = "lunchMinute";

    private ViewGroup lunchViewLayer;
    private ViewGroup lunchEditLayer;
    private View lunchHeader;

    private ImageButton lunchBackButton;
    private ImageButton lunchConfirmButton;

    private ListView classListView;
    private ListView minuteListView;

    /**
     * Tab indices used by selectTab; any index other than classTabIndex shows the minute list.
     */
    private final int classTabIndex = 0;
    private final int minuteTabIndex = 1;

    private ClassListAdapter classListAdapter;
    private ClassListAdapter minuteListAdapter;

    /**
     * Snapshot taken in handleBack before the edit panel opens, and written back by refreshButtons
     * when the user backs out.
     */
    private int savedLunchClass;
    private int savedLunchMinute;

    /**
     * The active type; its mutable fields are the single source of the current lunch choice that
     * getStubValue reports.
     */
    private LunchTimeType lunchTimeType = LunchTimeType.UNIVERSITY;

    /**
     * Period numbers backing the class adapter, which is handed this same list, so clearing and
     * refilling it in updateClassChoices and then calling notifyDataSetChanged updates the visible
     * list in place.
     */
    ArrayList<Object> classChoices = new ArrayList<>();

    public WriteStubLunchTime(Context context,
                              AppCompatActivity activity,
                              WriteListener writeListener,
                              OnWriteActivityModeListener modeListener) {
        super(context, activity, writeListener, modeListener);
    }

    private void collapseLunchEdit() {
        hideStub(lunchEditLayer);
    }

    private void hideLunchView() {
        if (lunchViewLayer != null && lunchViewLayer.getVisibility() == View.VISIBLE) {
            lunchViewLayer.setVisibility(View.GONE);
        }
    }

    /**
     * On later calls the panel already exists, so only the adapters' selections and labels are
     * synced to the stored values and the period tab is reselected. On the first call
     * setupClassList and setupMinuteList must run before updateLabels and selectTab, which read
     * the adapters and list views they create.
     */
    private void showLunchEdit() {
        if (lunchEditLayer != null) {
            applySelection(lunchTimeType.lunchClass, lunchTimeType.lunchMinute);
            selectTab(classTabIndex);
            return;
        }
        // A ViewStub can be inflated only once, so lunchEditLayer being non-null is what marks the
        // panel as already built.
        View editRoot = ((ViewStub) activity.findViewById(R.id.write_timetable_lunchtime_edit_stub)).inflate();

        lunchEditLayer = editRoot.findViewById(R.id.write_timetable_lunchtime_edit_layer);
        lunchEditLayer.setOnClickListener(this);

        lunchHeader = editRoot.findViewById(R.id.write_header);

        lunchEditLayer.findViewById(R.id.write_lunchtime_class_title).setOnClickListener(this);
        lunchEditLayer.findViewById(R.id.write_lunchtime_time_title).setOnClickListener(this);

        lunchBackButton = editRoot.findViewById(R.id.write_back);
        lunchBackButton.setOnClickListener(this);

        lunchConfirmButton = editRoot.findViewById(R.id.write_confirm);
        lunchConfirmButton.setOnClickListener(this);

        setupClassList();
        setupMinuteList();
        updateLabels();
        selectTab(classTabIndex);
        bindHeaderView(editRoot);
    }

    /**
     * Highlights the chosen tab title and shows only its list; for example index 1 selects the
     * time title, hides the period list and shows the minute list.
     */
    private void selectTab(int index) {
        lunchEditLayer.findViewById(R.id.write_lunchtime_class_title).setSelected(index == classTabIndex);
        lunchEditLayer.findViewById(R.id.write_lunchtime_time_title).setSelected(index != classTabIndex);
        classListView.setVisibility(index == classTabIndex ? View.VISIBLE : View.GONE);
        minuteListView.setVisibility(index == classTabIndex ? View.GONE : View.VISIBLE);
    }

    private void setupClassList() {
        classListView = lunchEditLayer.findViewById(R.id.write_lunchtime_class_list);
        classListView.setOnItemClickListener(this);
        classListView.setVisibility(View.VISIBLE);
        classListAdapter = new ClassListAdapter(context, classChoices, ClassListAdapter.ClassListType.TYPE_CLASS, lunchTimeType.lunchClass);
        classListView.setAdapter(classListAdapter);
    }

    private void setupMinuteList() {
        minuteListView = lunchEditLayer.findViewById(R.id.write_lunchtime_time_list);
        minuteListView.setOnItemClickListener(this);
        minuteListView.setVisibility(View.VISIBLE);
        // Minute options come from an int array resource and are boxed into a list because the
        // adapter takes a list of Object.
        int[] minutes = context.getResources().getIntArray(R.array.timetable_notclasstime_minute);

        ArrayList<Object> minuteChoices = new ArrayList<>();
        for (int minute : minutes) {
            minuteChoices.add(minute);
        }
        minuteListAdapter = new ClassListAdapter(context, minuteChoices, ClassListAdapter.ClassListType.TYPE_MINUTE, lunchTimeType.lunchMinute);
        minuteListView.setAdapter(minuteListAdapter);
    }

    private void showLunchView() {
        if (lunchViewLayer != null && lunchViewLayer.getVisibility() == View.GONE) {
            lunchViewLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps only resource period numbers no greater than maxClass; with maxClass 5, entries 6 and
     * above are dropped. The adapter is notified only if the panel has already created it.
     */
    private void updateClassChoices(int maxClass) {
        classChoices.clear();
        int[] classNumbers = context.getResources().getIntArray(R.array.timetable_lunch_clean_class_number);

        for (int classNumber : classNumbers) {
            if (classNumber <= maxClass) {
                classChoices.add(classNumber);
            }
        }

        if (classListAdapter != null) {
            classListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs the edit panel to be set up, since both adapters are created there.
     */
    private void applySelection(int lunchClass, int lunchMinute) {
        classListAdapter.setSelectedItem(lunchClass);
        minuteListAdapter.setSelectedItem(lunchMinute);
        updateLabels();
    }

    /**
     * Both labels read the adapters' selections rather than the enum fields; the period label
     * appends a suffix string after the formatted period.
     */
    private void updateLabels() {
        ((TextView) lunchEditLayer.findViewById(R.id.write_lunchtime_class))
                .setText(context.getString(R.string.time_table_picker_class, classListAdapter.getSelectedItem())
                        + context.getString(R.string.time_table_after));
        ((TextView) lunchEditLayer.findViewById(R.id.write_lunchtime_time))
                .setText(context.getString(R.string.time_table_picker_minute, minuteListAdapter.getSelectedItem()));
    }

    @Override
    protected Bundle getStubValue() {
        // Reads the active enum constant, not the adapters, so list taps stored by onItemClick are
        // included even before confirm.
        Bundle args = new Bundle();
        args.putInt(LUNCH_CLASS_KEY, lunchTimeType.lunchClass);
        args.putInt(LUNCH_MINUTE_KEY, lunchTimeType.lunchMinute);

        return args;
    }

    @Override
    protected void bindEvent(EventData eventData) {

    }

    @Override
    protected ViewGroup getStubView2() {
        return lunchEditLayer;
    }

    /**
     * Sets the lunch time label.
     *
     * @param lunchClass  The lunch class.
     * @param lunchMinute The lunch minute.
     */
    public void setLunchTimeLabel(int lunchClass, int lunchMinute) {
        // Inflates the label row only once; its clicks go to the hosting activity, which must be a
        // WriteTimetableActivity for the cast to succeed.
        if (lunchViewLayer == null) {
            View view = ((ViewStub) activity.findViewById(R.id.write_timetable_lunchtime_view_stub)).inflate();
            lunchViewLayer = view.findViewById(R.id.write_timetable_lunchtime_view_layer);
            lunchViewLayer.setOnClickListener((WriteTimetableActivity) activity);
        }
        ((TextView) lunchViewLayer.findViewById(R.id.write_timetable_lunchtime)).setText(
                String.format(context.getResources().getString(R.string.timetable_lunch_time), lunchClass, lunchMinute)
        );
    }

    /**
     * Rebuilds the period choices for the new limit and lowers a stored period above it, e.g. a
     * stored 6 with maxClass 5 becomes 5 and the label is redrawn; the adapter's selection is only
     * synced later by showLunchEdit.
     */
    public void clampLunchClass(int maxClass) {
        updateClassChoices(maxClass);

        if (lunchTimeType.lunchClass > maxClass) {
            lunchTimeType.lunchClass = maxClass;
            setLunchTimeLabel(lunchTimeType.lunchClass, lunchTimeType.lunchMinute);
        }
    }

    /**
     * University hides the label row; other types show their stored period and minute. The check
     * compares the timetable type itself, so a type that of maps to UNIVERSITY by fallback still
     * shows the label, with university values.
     */
    public void setTimetableType(TimetableType timetableType) {
        LunchTimeType lunchType = LunchTimeType.of(timetableType);
        this.lunchTimeType = lunchType;

        if (timetableType == TimetableType.UNIVERSITY) {
            hideLunchView();
        } else {
            setLunchTimeLabel(lunchType.lunchClass, this.lunchTimeType.lunchMinute);
            showLunchView();
        }
    }

    /**
     * Resets every constant, not only the active one.
     */
    public void resetLunchDefaults() {
        this.lunchTimeType.setDefault();
    }

    /**
     * Does nothing until the label row has been inflated.
     */
    public void setLunchViewVisibility(int visibility) {
        if (lunchViewLayer == null) {
            return;
        }

        lunchViewLayer.setVisibility(visibility);
    }

    /**
     * Back from the edit panel: discards list taps by restoring the snapshot taken in handleBack,
     * then hides the panel.
     */
    @Override
    protected void refreshButtons() {
        super.refreshButtons();
        lunchTimeType.lunchClass = savedLunchClass;
        lunchTimeType.lunchMinute = savedLunchMinute;
        collapseLunchEdit();
    }

    /**
     * Confirm: writes the adapters' current selections to the label and hides the panel; the enum
     * already holds the same values from onItemClick.
     */
    @Override
    protected void enterEditMode() {
        super.enterEditMode();
        setLunchTimeLabel((Integer) classListAdapter.getSelectedItem(), (Integer) minuteListAdapter.getSelectedItem());
        collapseLunchEdit();
    }

    /**
     * Tab titles switch lists; confirm keeps the changes and back drops them.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.write_lunchtime_class_title) {
            selectTab(classTabIndex);

        } else if (id == R.id.write_lunchtime_time_title) {
            selectTab(minuteTabIndex);

        } else if (id == R.id.write_confirm) {
            enterEditMode();

        } else if (id == R.id.write_back) {
            refreshButtons();
        }
    }

    /**
     * The tapped list is inferred from which list is visible. Its previous selection is compared
     * with the new one to show the add button on a change, then both selections are copied into
     * the active enum constant and the labels refreshed.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int preSelectedValue;
        if (classListView.getVisibility() == View.VISIBLE) {
            preSelectedValue = (Integer) classListAdapter.getSelectedItem();
            classListAdapter.setSelectedItem(classListAdapter.getItem(position));

            if (preSelectedValue != (Integer) classListAdapter.getSelectedItem()) {
                writeListener.setVisibleAddBtn(true);
            }
        } else {
            preSelectedValue = (Integer) minuteListAdapter.getSelectedItem();
            minuteListAdapter.setSelectedItem(minuteListAdapter.getItem(position));

            if (preSelectedValue != (Integer) minuteListAdapter.getSelectedItem()) {
                writeListener.setVisibleAddBtn(true);
            }
        }

        lunchTimeType.lunchClass = (Integer) classListAdapter.getSelectedItem();
        lunchTimeType.lunchMinute = (Integer) minuteListAdapter.getSelectedItem();

        if (preSelectedValue != (classListView.getVisibility() == View.VISIBLE ? lunchTimeType.lunchClass : lunchTimeType.lunchMinute)) {
            writeListener.setVisibleAddBtn(true);
        }
        applySelection(lunchTimeType.lunchClass, lunchTimeType.lunchMinute);
    }

    /**
     * Hiding the stub resets every lunch type to its defaults.
     */
    @Override
    public void onStubHidden() {
        super.onStubHidden();
        lunchTimeType.setDefault();
    }

    /**
     * Opens the edit panel: snapshots the current values for refreshButtons, builds or syncs the
     * panel, then places it at the label row's vertical position.
     */
    @Override
    protected void handleBack() {
        super.handleBack();
        hideKeyboard3();
        savedLunchClass = lunchTimeType.lunchClass;
        savedLunchMinute = lunchTimeType.lunchMinute;
        showLunchEdit();
        showStubAt(lunchEditLayer, this, lunchViewLayer.getY());
    }

    @Override
    protected void onStubShown() {
        super.onStubShown();
    }

    @Override
    public void editStart() {
    }

    @Override
    protected boolean isEditable() {
        return true;
    }
}
