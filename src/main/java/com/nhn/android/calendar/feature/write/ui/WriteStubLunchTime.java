/*
 * Handles the lunch-period and lunch-minute setting of a timetable write screen through a compact
 * label layer and a lazily inflated edit layer with two tab-switched lists. The current values
 * live in the LunchTimeType constant that matches the timetable type. Enum constants are
 * singletons, so these values are shared by every instance and persist until setDefault runs.
 * onStubConfirm snapshots the values, builds or refreshes the edit layer and shows it. Item clicks
 * write straight into the active constant; confirm relabels from the list selections, while back
 * restores the snapshot. onTimetableTypeChanged picks the constant, and onMaxClassChanged trims
 * the period choices.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.nhn.android.calendar.feature.write.ui.adapter.ClassListAdapter;
import com.nhn.android.calendar.legacy.model.db.event.EventData;

import java.util.ArrayList;

public class WriteStubLunchTime extends WriteStub implements StubListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Starting values of each LunchTimeType constant, which setDefault writes back; high, middle
     * and elementary school share the same pair.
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
     * Bundle keys under which getStubData returns the active period and minute.
     */
    public static String LUNCH_CLASS_KEY = "lunchClass";
    public static String LUNCH_MINUTE_KEY = "lunchMinute";

    private ViewGroup lunchTimeViewLayer;
    private ViewGroup lunchTimeEditLayer;
    private ImageButton backButton, confirmButton;
    private ListView classListView, minuteListView;
    private ClassListAdapter classAdapter, minuteAdapter;
    /**
     * Snapshot taken in onStubConfirm and written back into the active constant by
     * updateEditState, so pressing back discards item clicks made in the edit layer.
     */
    private int savedLunchClass;
    private int savedLunchMinute;
    private View headerView;

    /**
     * Tab ids for selectTab; any value other than classTab selects the minute tab.
     */
    private final int classTab = 0;
    private final int minuteTab = 1;
    /**
     * Backing list handed to classAdapter without a copy; fillClassItems refills it in place, and
     * the adapter only sees the new items after notifyDataSetChanged.
     */
    @NonNull
    ArrayList<Object> classItems = new ArrayList<>();

    /**
     * Stays UNIVERSITY until onTimetableTypeChanged picks the constant for the chosen timetable
     * type.
     */
    private LunchTimeType lunchTimeType = LunchTimeType.UNIVERSITY;

    public WriteStubLunchTime(Context context, AppCompatActivity activity, WriteListener writeListener, OnWriteActivityModeListener onActivityModeListener) {
        super(context, activity, writeListener, onActivityModeListener);
    }

    private void collapseEditLayer() {
        hideWithAnimation(lunchTimeEditLayer);
    }

    private void hideViewLayer() {
        if (lunchTimeViewLayer != null && lunchTimeViewLayer.getVisibility() == View.VISIBLE) {
            lunchTimeViewLayer.setVisibility(View.GONE);
        }
    }

    /**
     * On the first call this inflates the stub and wires every view. A ViewStub can be inflated
     * only once, so later calls reuse the layer and only re-sync the adapters and texts from the
     * active constant and reset to the period tab.
     */
    private void createEditLayer() {

        if (lunchTimeEditLayer != null) {
            applySelection(LunchTimeType.getLunchClass(lunchTimeType), LunchTimeType.getLunchMinute(lunchTimeType));
            selectTab(classTab);
            return;
        }

        View stub = activity.findViewById(R.id.write_timetable_lunchtime_edit_stub);
        View view = ((ViewStub)stub).inflate();
        lunchTimeEditLayer = view.findViewById(R.id.write_timetable_lunchtime_edit_layer);
        lunchTimeEditLayer.setOnClickListener(this);

        headerView = view.findViewById(R.id.write_header);

        lunchTimeEditLayer.findViewById(R.id.write_lunchtime_class_title).setOnClickListener(this);
        lunchTimeEditLayer.findViewById(R.id.write_lunchtime_time_title).setOnClickListener(this);

        backButton = view.findViewById(R.id.write_back);
        backButton.setOnClickListener(this);

        confirmButton = view.findViewById(R.id.write_confirm);
        confirmButton.setOnClickListener(this);

        // Both lists must exist before updateTexts reads their adapters' selections and before
        // selectTab toggles their visibility.
        setupClassList();
        setupMinuteList();
        updateTexts();

        selectTab(classTab);
        attachHeaderView(view);
    }

    /**
     * Pads the header's top by the system-bar top inset and keeps its other paddings, so the
     * header is not drawn under the status bar. For example, a 72 px top inset gives a 72 px top
     * padding. The insets are returned unchanged.
     */
    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets, Insets typeInsets, Insets stableInsets) {
        int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        headerView.setPadding(headerView.getPaddingLeft(), statusBarHeight, headerView.getPaddingRight(),headerView.getPaddingBottom());
        return insets;
    }

    /**
     * Marks the tab title and shows the matching list; the other list is set to GONE, which
     * onItemClick relies on to tell which list was tapped.
     */
    private void selectTab(int tabType) {
        lunchTimeEditLayer.findViewById(R.id.write_lunchtime_class_title).setSelected(tabType == classTab);
        lunchTimeEditLayer.findViewById(R.id.write_lunchtime_time_title).setSelected(tabType != classTab);

        classListView.setVisibility(tabType == classTab ? View.VISIBLE : View.GONE);
        minuteListView.setVisibility(tabType == classTab ? View.GONE : View.VISIBLE);
    }

    private void setupEdgeToEdge() {
        EdgeToEdgeKt.applyEdgeToEdgeInsets(lunchTimeEditLayer, this::applyWindowInsets);
    }
    private void setupClassList() {
        classListView = lunchTimeEditLayer.findViewById(R.id.write_lunchtime_class_list);
        classListView.setOnItemClickListener(this);
        classListView.setVisibility(View.VISIBLE);
        // The initial selection comes from the active constant. Items come from classItems, which
        // stays empty until fillClassItems runs.
        classAdapter = new ClassListAdapter(context, classItems, ClassListAdapter.ClassListType.TYPE_CLASS, LunchTimeType.getLunchClass(lunchTimeType));
        classListView.setAdapter(classAdapter);
    }

    private void setupMinuteList() {
        minuteListView = lunchTimeEditLayer.findViewById(R.id.write_lunchtime_time_list);
        minuteListView.setOnItemClickListener(this);
        minuteListView.setVisibility(View.VISIBLE);

        // Minute choices come from a resource array and are boxed into Integer objects because the
        // adapter takes a list of Object.
        int[] minuteArray = context.getResources().getIntArray(R.array.timetable_notclasstime_minute);
        ArrayList<Object> minuteItems = new ArrayList<>();
        for (int minuteItem : minuteArray) {
            minuteItems.add(minuteItem);
        }

        minuteAdapter = new ClassListAdapter(context, minuteItems, ClassListAdapter.ClassListType.TYPE_MINUTE, LunchTimeType.getLunchMinute(lunchTimeType));
        minuteListView.setAdapter(minuteAdapter);
    }

    private void showViewLayer() {
        if (lunchTimeViewLayer != null && lunchTimeViewLayer.getVisibility() == View.GONE) {
            lunchTimeViewLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps only the resource periods that are at most maxClass. For example, if the array held 1
     * to 8 and maxClass is 6, then 1 to 6 remain. Before the edit layer exists the adapter is
     * null, so no notify is sent; the adapter picks up the list when it is created.
     */
    private void fillClassItems(int maxClass) {
        classItems.clear();
        int[] classNumberArray = context.getResources().getIntArray(R.array.timetable_lunch_clean_class_number);
        for (int classNumber : classNumberArray) {
            if (classNumber <= maxClass) {
                classItems.add(classNumber);
            }
        }

        if (classAdapter != null) {
            classAdapter.notifyDataSetChanged();
        }
    }

    private void applySelection(int lunchClass, int lunchMinute) {

        classAdapter.setSelectedItem(lunchClass);
        minuteAdapter.setSelectedItem(lunchMinute);
        updateTexts();
    }

    private void updateTexts() {
        TextView classTextView = lunchTimeEditLayer.findViewById(R.id.write_lunchtime_class);
        // The selected items are cast to Integer, so the adapters must hold integers. The period
        // text is the formatted period followed by the time_table_after string.
        classTextView.setText(context.getString(R.string.time_table_picker_class, (Integer) classAdapter.getSelectedItem()) + context.getString(R.string.time_table_after));

        TextView minuteTextView = lunchTimeEditLayer.findViewById(R.id.write_lunchtime_time);
        minuteTextView.setText(context.getString(R.string.time_table_picker_minute, (Integer) minuteAdapter.getSelectedItem()));
    }

    @Override
    protected Bundle getStubData() {
        Bundle bundle = new Bundle();
        bundle.putInt(LUNCH_CLASS_KEY, LunchTimeType.getLunchClass(lunchTimeType));
        bundle.putInt(LUNCH_MINUTE_KEY, LunchTimeType.getLunchMinute(lunchTimeType));
        return bundle;
    }

    @Override
    protected ViewGroup getStubView() {
        return lunchTimeEditLayer;
    }

    @Override
    public void onStubEvent() {
        // do nothing
    }

    @Override
    protected void bindEventData(@NonNull EventData eventData) {
        // do nothing
    }

    /**
     * The first call inflates the label stub and sets its click and accessibility handling; later
     * calls only rewrite the text. For example, the arguments 4 and 50 fill the two format
     * arguments of timetable_lunch_time.
     */
    public void showLunchTimeLabel(int lunchClass, int lunchMinute) {
        if (lunchTimeViewLayer == null) {
            View stub = activity.findViewById(R.id.write_timetable_lunchtime_view_stub);
            View view = ((ViewStub)stub).inflate();
            lunchTimeViewLayer = view.findViewById(R.id.write_timetable_lunchtime_view_layer);
            // Label clicks go to the hosting activity, which must be a WriteTimetableActivity, or
            // the cast throws ClassCastException.
            lunchTimeViewLayer.setOnClickListener((WriteTimetableActivity) activity);

            lunchTimeViewLayer.setAccessibilityDelegate(new View.AccessibilityDelegate () {
                /**
                 * 접근성 info 에 값 추가 하기 위해서 재정의
                 */
                @Override
                public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // Reports the label to accessibility services as a button.
                    info.setClassName(Button.class.getName());
                }
            });
        }
        TextView lunchTimeTextView = lunchTimeViewLayer.findViewById(R.id.write_timetable_lunchtime);
        String lunchTime = String.format(context.getResources().getString(R.string.timetable_lunch_time), lunchClass, lunchMinute);
        lunchTimeTextView.setText(lunchTime);
    }

    /**
     * Rebuilds the period choices, then clamps a stored period above the new maximum. For example,
     * period 4 with maxClass 3 becomes 3, and the label is rewritten to match.
     */
    public void onMaxClassChanged(int maxClass) {
        fillClassItems(maxClass);
        if (LunchTimeType.getLunchClass(lunchTimeType) > maxClass) {
            LunchTimeType.setLunchClass(lunchTimeType, maxClass);
            showLunchTimeLabel(LunchTimeType.getLunchClass(lunchTimeType), LunchTimeType.getLunchMinute(lunchTimeType));
        }
    }

    /**
     * University timetables hide the label. Other types refresh the label from their own
     * constant's stored values and show it.
     */
    public void onTimetableTypeChanged(@NonNull TimetableType timetableType) {
        lunchTimeType = LunchTimeType.of(timetableType);
        if (timetableType == TimetableType.UNIVERSITY) {
            hideViewLayer();
        } else {
            showLunchTimeLabel(LunchTimeType.getLunchClass(lunchTimeType), LunchTimeType.getLunchMinute(lunchTimeType));
            showViewLayer();
        }
    }

    /**
     * setDefault resets all four constants, not just the active one.
     */
    public void applyDefaults() {
        lunchTimeType.setDefault();
    }

    /**
     * Does nothing until showLunchTimeLabel has inflated the label.
     */
    public void setViewLayerVisibility(int visibility) {
        if (lunchTimeViewLayer == null) {
            return;
        }

        lunchTimeViewLayer.setVisibility(visibility);
    }

    /**
     * Holds the per-type lunch period and minute in mutable fields of the constants, read and
     * written through the static helpers below.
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

        static int getLunchClass(LunchTimeType lunchTimeType) {
            return lunchTimeType.lunchClass;
        }

        static int getLunchMinute(LunchTimeType lunchTimeType) {
            return lunchTimeType.lunchMinute;
        }

        static void setLunchClass(LunchTimeType lunchTimeType, int lunchClass) {
            lunchTimeType.lunchClass = lunchClass;
        }

        static void setLunchMinute(LunchTimeType lunchTimeType, int lunchMinute) {
            lunchTimeType.lunchMinute = lunchMinute;
        }

        /**
         * Matches on the timetable type code; a code with no matching constant falls back to
         * UNIVERSITY.
         */
        public static LunchTimeType of(@NonNull TimetableType type) {
            for (LunchTimeType lunchTimeType : LunchTimeType.values()) {
                if (lunchTimeType.timetableTypeCode == type.getCode()) {
                    return lunchTimeType;
                }
            }
            return UNIVERSITY;
        }

        /**
         * Restores every constant regardless of which constant it is called on.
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

    @Override
    protected boolean isCloseable() {
        return true;
    }

    /**
     * Back action: writes the snapshot from onStubConfirm into the active constant and closes the
     * edit layer. The adapters keep the clicked selection until the next createEditLayer
     * re-applies the constant's values.
     */
    @Override
    protected void updateEditState() {
        super.updateEditState();
        LunchTimeType.setLunchClass(lunchTimeType, savedLunchClass);
        LunchTimeType.setLunchMinute(lunchTimeType, savedLunchMinute);
        collapseEditLayer();
    }

    /**
     * Confirm action: relabels from the adapter selections, which onItemClick has already copied
     * into the active constant, then closes the edit layer.
     */
    @Override
    protected void enterEditMode() {
        super.enterEditMode();
        showLunchTimeLabel((int)classAdapter.getSelectedItem(), (int)minuteAdapter.getSelectedItem());
        collapseEditLayer();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.write_lunchtime_class_title) {
            selectTab(classTab);
        } else if (id == R.id.write_lunchtime_time_title) {
            selectTab(minuteTab);
        } else if (id == R.id.write_confirm) {
            enterEditMode();
        } else if (id == R.id.write_back) {
            updateEditState();
        }
    }

    /**
     * The visible list decides which adapter receives the clicked position. The old value is
     * compared with the new one to flag an edit change. Both selections are then copied into the
     * active constant and re-applied. For example, on the period tab with 4 selected, tapping 5
     * flags a change, stores 5 and updates the texts.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int classValue;

        if (classListView.getVisibility() == View.VISIBLE) { // 수업 교시 탭
            classValue = (int) classAdapter.getSelectedItem();
            classAdapter.setSelectedItem(classAdapter.getItem(position));
            if (classValue != (int) classAdapter.getSelectedItem()) {
                writeListener.setEditChanged(true);
            }
        } else { // 분 탭
            classValue = (int) minuteAdapter.getSelectedItem();
            minuteAdapter.setSelectedItem(minuteAdapter.getItem(position));
            if (classValue != (int) minuteAdapter.getSelectedItem()) {
                writeListener.setEditChanged(true);
            }
        }
        LunchTimeType.setLunchClass(lunchTimeType, (int)classAdapter.getSelectedItem());
        LunchTimeType.setLunchMinute(lunchTimeType, (int)minuteAdapter.getSelectedItem());
        if (classValue != (classListView.getVisibility() == View.VISIBLE ? LunchTimeType.getLunchClass(lunchTimeType) : LunchTimeType.getLunchMinute(lunchTimeType))) {
            writeListener.setEditChanged(true);
        }

        applySelection(LunchTimeType.getLunchClass(lunchTimeType), LunchTimeType.getLunchMinute(lunchTimeType));
    }

    @Override
    public void resetToDefault() {
        super.resetToDefault();
        lunchTimeType.setDefault();
    }

    /**
     * The snapshot is taken before the layer is built so that back can restore it. The layer is
     * placed at the label's y position, so showLunchTimeLabel must already have inflated the
     * label.
     */
    @Override
    protected void onStubConfirm() {
        super.onStubConfirm();
        clearFocus();

        savedLunchClass = LunchTimeType.getLunchClass(lunchTimeType);
        savedLunchMinute = LunchTimeType.getLunchMinute(lunchTimeType);
        createEditLayer();
        setupEdgeToEdge();
        showAt(lunchTimeEditLayer, this, lunchTimeViewLayer.getY());
    }
    @Override
    protected void onStubShow() {
        super.onStubShow();
    }
}
