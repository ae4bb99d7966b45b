/*
 * Edits a timetable's cleaning time, kept as a class number plus minutes. It shows a summary row
 * on the main screen and a lazily bound edit layer that holds an on/off switch and two lists.
 * setTimetableType picks the CleanTimeType, whose mutable class and minute fields are the live
 * values: list taps write into them, showEditStub takes a snapshot, the back button restores that
 * snapshot, and the confirm button keeps the values and redraws the summary. Because the values
 * live in enum constants, every instance shares them until setDefault or resetToDefault runs.
 * getStubData turns the current state into a Bundle.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType;
import com.nhn.android.calendar.core.mobile.ui.extension.EdgeToEdgeKt;
import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat;
import com.nhn.android.calendar.feature.write.ui.adapter.ClassListAdapter;
import com.nhn.android.calendar.legacy.model.db.event.EventData;

import java.util.ArrayList;

public class WriteStubCleanTime extends WriteStub implements StubListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Holds a default pair of class number and minute for each school type. The fields are not
     * final and are rewritten at run time, so a constant's current values may differ from those
     * declared here.
     */
    private enum CleanTimeType {
        /**
         * UNIVERSITY carries class -1 with minute 0, the same pair that getStubData writes when
         * the switch is off.
         */
        UNIVERSITY(TimetableType.UNIVERSITY.getCode(), -1, 0),
        HIGH_SCHOOL(TimetableType.HIGH_SCHOOL.getCode(), 8, 30),
        MIDDLE_SCHOOL(TimetableType.MIDDLE_SCHOOL.getCode(), 6, 30),
        ELEMENTARY_SCHOOL(TimetableType.ELEMENTARY_SCHOOL.getCode(), 6, 30);

        private int timetableTypeCode;
        private int cleanClass;
        private int cleanMinute;

        CleanTimeType(int timetableTypeCode, int cleanClass, int cleanMinute) {
            this.timetableTypeCode = timetableTypeCode;
            this.cleanClass = cleanClass;
            this.cleanMinute = cleanMinute;
        }

        static int getCleanClass(CleanTimeType cleanTimeType) {
            return cleanTimeType.cleanClass;
        }

        static int getCleanMinute(CleanTimeType cleanTimeType) {
            return cleanTimeType.cleanMinute;
        }

        static void setCleanClass(CleanTimeType cleanTimeType, int cleanClass) {
            cleanTimeType.cleanClass = cleanClass;
        }

        static void setCleanMinute(CleanTimeType cleanTimeType, int cleanMinute) {
            cleanTimeType.cleanMinute = cleanMinute;
        }

        /**
         * Matches on the timetable code; any type with no constant here falls back to UNIVERSITY.
         */
        public static CleanTimeType of(TimetableType timetableType) {
            for (CleanTimeType cleanTimetableType : CleanTimeType.values()) {
                if (cleanTimetableType.timetableTypeCode == timetableType.getCode()) {
                    return cleanTimetableType;
                }
            }
            return CleanTimeType.UNIVERSITY;
        }

        /**
         * Although it is called on one constant, it restores the declared values on all four, for
         * example HIGH_SCHOOL back to class 8 and 30 minutes.
         */
        public void setDefault() {
            UNIVERSITY.cleanClass = -1;
            UNIVERSITY.cleanMinute = 0;

            HIGH_SCHOOL.cleanClass = 8;
            HIGH_SCHOOL.cleanMinute = 30;

            MIDDLE_SCHOOL.cleanClass = 6;
            MIDDLE_SCHOOL.cleanMinute = 30;

            ELEMENTARY_SCHOOL.cleanClass = 6;
            ELEMENTARY_SCHOOL.cleanMinute = 30;
        }
    }

    private static final int UNIVERSITY_CLASS = -1;
    private static final int UNIVERSITY_MINUTE = 0;
    private static final int HIGH_SCHOOL_CLASS = 8;
    private static final int HIGH_SCHOOL_MINUTE = 30;
    private static final int MIDDLE_SCHOOL_CLASS = 6;
    private static final int MIDDLE_SCHOOL_MINUTE = 30;
    private static final int ELEMENTARY_SCHOOL_CLASS = 6;
    private static final int ELEMENTARY_SCHOOL_MINUTE = 30;
    /**
     * Bundle keys written by getStubData.
     */
    public static String KEY_CLEAN_CLASS = "cleanClass";
    public static String KEY_CLEAN_MINUTE = "cleanMinute";

    private ViewGroup viewStubLayer;
    private ViewGroup editLayer;
    private ImageButton backButton;
    private ImageButton confirmButton;
    private View textLayer;
    private TintSwitchCompat toggleSwitch;
    private ListView classListView;
    private ListView timeListView;
    private ClassListAdapter classAdapter;
    private ClassListAdapter minuteAdapter;
    /**
     * Snapshot taken by showEditStub and written back by the back button through updateEditState.
     */
    private int savedCleanClass;
    private int savedCleanMinute;
    /**
     * Tab indexes for selectTab, which treats 0 as the class tab and any other value as the minute
     * tab.
     */
    private final int classPosition = 0;
    private final int minutePosition = 1;
    /**
     * classAdapter is built over this same list, so updateClassList can refill it in place and
     * only needs notifyDataSetChanged.
     */
    ArrayList<Object> classList = new ArrayList<>();
    private CleanTimeType cleanTimeType = CleanTimeType.HIGH_SCHOOL;

    /**
     * Header of the edit layer; onApplyInsets sets its top padding from the status bar inset.
     */
    private View headerView;

    /**
     * Slide-in completion callback from showAt; nothing more is needed once the edit layer is in
     * place.
     */
    @Override
    public void onStubEvent() {

    }

    public WriteStubCleanTime(Context context, AppCompatActivity activity, WriteStub.WriteListener writeListener, OnWriteActivityModeListener activityModeListener) {
        super(context, activity, writeListener, activityModeListener);
    }

    private void hideEditLayer() {
        hideWithAnimation(editLayer);
    }

    /**
     * Back-button path: the base bookkeeping runs first, then the values from before the edit
     * session are written back into the shared enum, which discards the list taps, and the layer
     * slides out.
     */
    @Override
    protected void updateEditState() {
        super.updateEditState();

        CleanTimeType.setCleanClass(cleanTimeType, savedCleanClass);
        CleanTimeType.setCleanMinute(cleanTimeType, savedCleanMinute);

        hideEditLayer();
    }

    /**
     * Confirm path: the summary row is redrawn from the adapters' current selections, which
     * onItemClick has already copied into the enum, and the layer slides out.
     */
    @Override
    protected void enterEditMode() {
        super.enterEditMode();

        updateLunchTimeView((Integer) classAdapter.getSelectedItem(), (Integer) minuteAdapter.getSelectedItem());
        hideEditLayer();
    }

    private void hideViewLayer() {
        if (viewStubLayer != null && viewStubLayer.getVisibility() == View.VISIBLE) {
            viewStubLayer.setVisibility(View.GONE);
        }
    }

    /**
     * The first call finds and wires the edit layer, lists, switch, back and confirm buttons.
     * Later calls only reselect the enum's current values and set the switch. On the first pass
     * the switch listener is attached last, after setToggleState, so the initial setChecked does
     * not run onToggleChanged and mark the form changed.
     */
    private void bindEditLayer(boolean isToggle) {
        if (editLayer != null) {
            applyCleanValues(CleanTimeType.getCleanClass(cleanTimeType), CleanTimeType.getCleanMinute(cleanTimeType));
            setToggleState(isToggle);
            return;
        }

        View viewStub = writeListener.findStubViewById(R.id.write_timetable_cleantime_edit_stub);

        headerView = viewStub.findViewById(R.id.write_header);

        editLayer = (ViewGroup) viewStub.findViewById(R.id.write_timetable_cleantime_edit_layer);
        editLayer.setOnClickListener(this);

        editLayer.findViewById(R.id.write_cleantime_class_title).setOnClickListener(this);
        editLayer.findViewById(R.id.write_cleantime_time_title).setOnClickListener(this);
        toggleSwitch = (TintSwitchCompat) editLayer.findViewById(R.id.write_cleantime_toggle_button);
        toggleSwitch.setTintColor(uiColor.getPlainCategoryColor());

        backButton = (ImageButton) viewStub.findViewById(R.id.write_back);
        backButton.setOnClickListener(this);
        confirmButton = (ImageButton) viewStub.findViewById(R.id.write_confirm);
        confirmButton.setOnClickListener(this);

        // Both adapters must exist before updateLabels reads their selections.
        setupClassList();
        setupTimeList();
        updateLabels();
        setToggleState(isToggle);

        // attachHeaderView also calls onThemeChanged, which by this point finds toggleSwitch set.
        attachHeaderView(viewStub);

        toggleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onToggleChanged(buttonView, isChecked));
    }

    /**
     * True when the summary row shows a time instead of the text layer, which updateLunchTimeView
     * does whenever the switch is on or does not exist yet. textLayer must already be bound by
     * that method.
     */
    private boolean isDataHidden() {
        return textLayer.getVisibility() != View.VISIBLE;
    }

    /**
     * User toggle: makes the same layout change as setToggleState and also marks the form changed.
     * Switching on always opens on the class tab.
     */
    private void onToggleChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            editLayer.findViewById(R.id.write_timetable_cleantime_edit_data_layer).setVisibility(View.VISIBLE);
            selectTab(classPosition);
        } else {
            editLayer.findViewById(R.id.write_timetable_cleantime_edit_data_layer).setVisibility(View.GONE);
            classListView.setVisibility(View.GONE);
            timeListView.setVisibility(View.GONE);
        }
        writeListener.setEditChanged(true);
    }

    /**
     * Only the top padding changes, to the status bar height; the other paddings are kept, and the
     * insets are returned unconsumed.
     */
    private WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat windowInsetsCompat, Insets initialMargins, Insets initialPadding) {
        int statusBarHeight = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        headerView.setPadding(headerView.getPaddingLeft(), statusBarHeight, headerView.getPaddingRight(), headerView.getPaddingBottom());
        return windowInsetsCompat;
    }

    /**
     * Sets the switch from code; when it is off, the data layer and both lists are hidden.
     */
    private void setToggleState(boolean isToggle) {
        toggleSwitch.setChecked(isToggle);

        if (isToggle) {
            editLayer.findViewById(R.id.write_timetable_cleantime_edit_data_layer).setVisibility(View.VISIBLE);
            selectTab(classPosition);
        } else {
            editLayer.findViewById(R.id.write_timetable_cleantime_edit_data_layer).setVisibility(View.GONE);
            classListView.setVisibility(View.GONE);
            timeListView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: selectTab(minutePosition) passes 1, so the time title is selected and only the
     * minute list is visible.
     */
    private void selectTab(int type) {
        editLayer.findViewById(R.id.write_cleantime_class_title).setSelected(type == 0);
        editLayer.findViewById(R.id.write_cleantime_time_title).setSelected(type != 0);

        classListView.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        timeListView.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
    }

    private void applyEdgeToEdge() {
        EdgeToEdgeKt.applyEdgeToEdgeInsets(editLayer, (view, windowInsetsCompat, initialMargins, initialPadding) -> onApplyInsets(view, windowInsetsCompat, initialMargins, initialPadding));
    }

    /**
     * The adapter starts with the enum's current class as its selection.
     */
    private void setupClassList() {
        classListView = (ListView) editLayer.findViewById(R.id.write_cleantime_class_list);
        classListView.setOnItemClickListener(this);
        classListView.setVisibility(View.VISIBLE);
        this.classAdapter = new ClassListAdapter(context, classList, ClassListAdapter.ClassListType.TYPE_CLASS, CleanTimeType.getCleanClass(cleanTimeType));
        classListView.setAdapter(classAdapter);
    }

    /**
     * Minute choices come from an integer array resource, boxed into the list the adapter shows.
     * The enum's current minute is the initial selection.
     */
    private void setupTimeList() {
        timeListView = (ListView) editLayer.findViewById(R.id.write_cleantime_time_list);
        timeListView.setOnItemClickListener(this);
        timeListView.setVisibility(View.VISIBLE);
        ArrayList<Object> timeList = new ArrayList<>();
        int timeArray[] = context.getResources().getIntArray(R.array.timetable_notclasstime_minute);
        for (int time : timeArray) {
            timeList.add(time);
        }
        this.minuteAdapter = new ClassListAdapter(context, timeList, ClassListAdapter.ClassListType.TYPE_MINUTE, CleanTimeType.getCleanMinute(cleanTimeType));
        timeListView.setAdapter(minuteAdapter);
    }

    private void showViewLayer() {
        if (viewStubLayer != null && viewStubLayer.getVisibility() == View.GONE) {
            viewStubLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps only the class numbers from the resource array that do not exceed classCount; with
     * classCount 6, an entry of 8 is dropped and 6 is kept. It can run before the edit layer
     * exists: the adapter is then null and picks up the filled list when it is created.
     */
    private void updateClassList(int classCount) {
        classList.clear();
        int[] classIntArray = context.getResources().getIntArray(R.array.timetable_lunch_clean_class_number);
        for (Integer classCountObject : classIntArray) {
            if (classCountObject > classCount) {
                continue;
            }

            classList.add(classCountObject);
        }

        if (this.classAdapter != null) {
            this.classAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Selects the pair in both lists and rewrites the two labels to match.
     */
    private void applyCleanValues(int classNumber, int minute) {
        classAdapter.setSelectedItem(classNumber);
        minuteAdapter.setSelectedItem(minute);
        updateLabels();
    }

    /**
     * The class label is the formatted class string followed by the after suffix. Both values come
     * from the adapters, not the enum.
     */
    private void updateLabels() {
        ((TextView) editLayer.findViewById(R.id.write_cleantime_class)).setText(context.getString(R.string.time_table_picker_class, (Integer) classAdapter.getSelectedItem()) + context.getString(R.string.time_table_after));
        ((TextView) editLayer.findViewById(R.id.write_cleantime_time)).setText(context.getString(R.string.time_table_picker_minute, (Integer) minuteAdapter.getSelectedItem()));
    }

    /**
     * toggleSwitch is null until bindEditLayer first runs, so a theme change before that reaches
     * only the base class.
     */
    @Override
    protected void onThemeChanged() {
        super.onThemeChanged();

        if (toggleSwitch == null) {
            return;
        }

        toggleSwitch.setTintColor(uiColor.getPlainCategoryColor());
    }

    /**
     * When the switch exists and is off, the stored pair is class -1 and minute 0. Otherwise,
     * including before the edit layer was ever opened, the enum's current values are returned.
     */
    @Override
    protected Bundle getStubData() {
        Bundle bundle = new Bundle();
        if (toggleSwitch != null && !toggleSwitch.isChecked()) {
            bundle.putInt(KEY_CLEAN_CLASS, -1);
            bundle.putInt(KEY_CLEAN_MINUTE, 0);
        } else {
            bundle.putInt(KEY_CLEAN_CLASS, CleanTimeType.getCleanClass(cleanTimeType));
            bundle.putInt(KEY_CLEAN_MINUTE, CleanTimeType.getCleanMinute(cleanTimeType));
        }
        return bundle;
    }

    @Override
    protected void bindEventData(EventData eventData) {}

    @Override
    protected ViewGroup getStubView() {
        return editLayer;
    }

    /**
     * Back undoes the session through updateEditState and confirm keeps it through enterEditMode;
     * the two title taps only switch tabs.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.write_cleantime_class_title) {
            selectTab(classPosition);

        } else if (id == R.id.write_cleantime_time_title) {
            selectTab(minutePosition);

        } else if (id == R.id.write_back) {
            updateEditState();

        } else if (id == R.id.write_confirm) {
            enterEditMode();

        }
    }

    /**
     * The first call binds the summary row, forwards its clicks to the activity, which must be a
     * WriteTimetableActivity, and reports the row to accessibility services as a Button. A switch
     * that is off shows the text layer. Otherwise, including when no switch exists yet, the class
     * and minute are formatted into the time label.
     */
    public void updateLunchTimeView(int classNumber, int minute) {
        if (viewStubLayer == null) {
            View viewStub = writeListener.findStubViewById(R.id.write_timetable_cleantime_view_stub);
            this.viewStubLayer = (ViewGroup) viewStub.findViewById(R.id.write_timetable_cleantime_view_layer);
            viewStubLayer.setOnClickListener((WriteTimetableActivity) activity);
            viewStubLayer.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setClassName(Button.class.getName());
                }
            });

            this.textLayer = viewStubLayer.findViewById(R.id.write_cleantime_text_layer);
            textLayer.setOnClickListener((WriteTimetableActivity) activity);
        }

        View container = viewStubLayer.findViewById(R.id.write_timetable_cleantime_container);
        TextView timeLabel = viewStubLayer.findViewById(R.id.write_timetable_cleantime);

        if (toggleSwitch != null && !toggleSwitch.isChecked()) {
            textLayer.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        } else {
            textLayer.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);

            String timeDetail = String.format(context.getResources().getString(R.string.timetable_lunch_time), classNumber, minute);
            timeLabel.setText(timeDetail);
        }
    }

    /**
     * Clamps the stored class to the new count. For example, class 8 with classCount 6 becomes 6
     * and the summary is redrawn; a class already in range leaves the summary untouched.
     */
    public void onClassCountChanged(int classCount) {
        updateClassList(classCount);
        if (CleanTimeType.getCleanClass(cleanTimeType) > classCount) {
            CleanTimeType.setCleanClass(cleanTimeType, classCount);
            updateLunchTimeView(CleanTimeType.getCleanClass(cleanTimeType), CleanTimeType.getCleanMinute(cleanTimeType));
        }
    }

    /**
     * UNIVERSITY hides the summary row. Any other type redraws the row with that type's current
     * values and shows it.
     */
    public void setTimetableType(TimetableType timetableType) {
        cleanTimeType = CleanTimeType.of(timetableType);

        if (timetableType == TimetableType.UNIVERSITY) {
            hideViewLayer();

        } else {
            if (CleanTimeType.getCleanClass(cleanTimeType) == -1) {
                cleanTimeType = CleanTimeType.of(timetableType);
            }

            updateLunchTimeView(CleanTimeType.getCleanClass(cleanTimeType), CleanTimeType.getCleanMinute(cleanTimeType));
            showViewLayer();
        }
    }

    /**
     * The snapshot comes first so the back button can restore it. viewStubLayer must already be
     * bound by updateLunchTimeView because its y is read here.
     */
    public void showEditStub(boolean isToggle) {
        savedCleanClass = CleanTimeType.getCleanClass(cleanTimeType);
        savedCleanMinute = CleanTimeType.getCleanMinute(cleanTimeType);
        bindEditLayer(isToggle);
        applyEdgeToEdge();
        showAt(editLayer, this, viewStubLayer.getY());
    }

    /**
     * Resets all four constants, not only the current one, because that is what setDefault does.
     */
    public void setDefaultCleanTime() {
        cleanTimeType.setDefault();
    }

    /**
     * The visible list decides which adapter takes the tap, and the form is marked changed only
     * when the selection actually moves. Both current selections are then copied into the enum;
     * for example, tapping 40 in the minute list while class 6 is selected stores class 6 and 40
     * minutes.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (classListView.getVisibility() == View.VISIBLE) {
            int cachedClassCount = (Integer) classAdapter.getSelectedItem();
            classAdapter.setSelectedItem(classAdapter.getItem(position));

            if (cachedClassCount != (Integer) classAdapter.getSelectedItem()) {
                writeListener.setEditChanged(true);
            }
        } else {
            int cachedMinute = (Integer) minuteAdapter.getSelectedItem();
            minuteAdapter.setSelectedItem(minuteAdapter.getItem(position));

            if (cachedMinute != (Integer) minuteAdapter.getSelectedItem()) {
                writeListener.setEditChanged(true);
            }
        }
        CleanTimeType.setCleanClass(cleanTimeType, (Integer) classAdapter.getSelectedItem());
        CleanTimeType.setCleanMinute(cleanTimeType, (Integer) minuteAdapter.getSelectedItem());

        applyCleanValues(CleanTimeType.getCleanClass(cleanTimeType), CleanTimeType.getCleanMinute(cleanTimeType));
    }

    /**
     * Does nothing before updateLunchTimeView has bound the summary row.
     */
    public void setViewVisibility(int visibility) {
        if (viewStubLayer == null) {
            return;
        }
        viewStubLayer.setVisibility(visibility);
    }

    @Override
    protected boolean isCloseable() {
        return true;
    }

    /**
     * Like setDefaultCleanTime, returns every type to its declared pair.
     */
    @Override
    public void resetToDefault() {
        super.resetToDefault();

        cleanTimeType.setDefault();
    }

    /**
     * After the base confirm handling, the edit layer opens again, with the switch on when the
     * summary row currently shows a time.
     */
    @Override
    protected void onStubConfirm() {
        super.onStubConfirm();
        showEditStub(isDataHidden());
    }

    @Override
    protected void onStubShow() {
        super.onStubShow();

    }
}
