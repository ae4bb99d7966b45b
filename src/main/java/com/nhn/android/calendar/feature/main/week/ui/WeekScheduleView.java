/*
 * Shows one day's schedules in the week view as a fixed stack of rows, followed by a "+N" footer
 * for schedules that do not fit. setSchedules fills the rows in order. onMeasure sizes every child
 * at itemHeight and works out how many rows fit, how many schedules are hidden and the spare top
 * space. onLayout then places the rows and the footer from those stored values. Because of this,
 * onLayout depends on the numbers from the last measure pass.
 */
package com.nhn.android.calendar.feature.main.week.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.ViewUtils;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.model.ui.ScheduleModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WeekScheduleView extends TableLayout {

    /**
     * Gap in pixels added after each row, and also counted inside each row's height in
     * getRowsHeight.
     */
    int itemTopMargin;

    int itemHeight;

    /**
     * Rows that fit the measured height, computed in onMeasure and read in onLayout.
     */
    private int visibleRowCount;

    /**
     * Number shown in the footer; when above zero, one visible row is handed over to the footer.
     */
    private int hiddenCount;

    private int maxRowCount;

    /**
     * The schedule rows only, without the footer, in the order they were added.
     */
    private List<WeekScheduleItemView> rowViews = new ArrayList<>();

    private TextView overCountView;

    /**
     * Top offset in pixels that shifts all rows down by the unused height.
     */
    private int leftoverSpace;

    private View footerView;

    private List<ScheduleModel> schedules;

    public WeekScheduleView(Context context) {
        super(context);
    }

    /**
     * Only this constructor reads maxRow and builds the rows and the footer.
     */
    public WeekScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Drops rows from the bottom until they fit; with itemHeight 20, margin 4, five rows and 100
     * px, 120 is too tall and 96 fits, giving 4. Returns 0 if not even one row fits.
     */
    private int findVisibleRowCount(int maxHeight) {
        int visibleRows = maxRowCount;

        while (visibleRows > 0 && getRowsHeight(visibleRows) > maxHeight) {
            --visibleRows;
        }

        return visibleRows;
    }

    private void measureRows(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = itemHeight;

        // The footer is a child too, so it is also measured at full width and itemHeight tall.
        for (int i = 0, end = getChildCount(); i < end; i++) {
            getChildAt(i).measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0, width),
                ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, height));
        }
    }

    private void readAttributes(@NonNull Context context, AttributeSet attrs) {
        // Dimensions are loaded first because addRows uses itemHeight for its layout params; if
        // the TypedArray is null, no rows are added.
        loadDimensions();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WeekScheduleView);
        if (a == null) {
            return;
        }
        maxRowCount = a.getInt(R.styleable.WeekScheduleView_maxRow, 0);
        a.recycle();
        addRows(context);
    }

    private void loadDimensions() {
        Resources res = getResources();
        itemTopMargin = res.getDimensionPixelSize(R.dimen.week_view_item_top_margin);
        itemHeight = res.getDimensionPixelSize(R.dimen.week_view_item_height);
    }

    /**
     * Stops setSchedules once every row holds a schedule, so rowViews.get never goes past
     * maxRowCount.
     */
    private boolean isAtMaxRow(int index) {
        return index == maxRowCount;
    }

    private void hideAllRows() {
        for (WeekScheduleItemView view : rowViews) {
            view.setVisibility(GONE);
        }
    }

    /**
     * With a count of zero, the footer keeps whatever visibility it already has.
     */
    private void layoutFooter(int top, int count) {
        if (count > 0) {
            footerView.setVisibility(VISIBLE);

            ViewUtils.t(overCountView, true);
            footerView.layout(0, top, footerView.getMeasuredWidth(), top + footerView.getMeasuredHeight());
        }
    }

    private void updateOverCountText() {
        leftoverSpace = 0;

        int maxHeight = getMeasuredHeight();

        visibleRowCount = findVisibleRowCount(maxHeight);
        int rowsHeight = getRowsHeight(visibleRowCount);
        hiddenCount = countHiddenSchedules(visibleRowCount);

        // Example: 100 px tall with four 24 px rows (96 px) leaves 100 - 96 - 1 = 3 px of offset.
        if (rowsHeight < maxHeight) {
            leftoverSpace += maxHeight - rowsHeight - 1;
        }
        overCountView.setText(String.format(Locale.ENGLISH, "+%d", hiddenCount));
    }

    // The footer takes one of the visible rows, so its schedule counts as hidden too.
    private int countHiddenSchedules(int visibleRowCount) {
        // Example: six schedules with four visible rows gives 6 - 3 = 3 hidden, shown as "+3".
        if (schedules != null && schedules.size() > visibleRowCount) {
            return schedules.size() - (visibleRowCount - 1);
        }
        else {
            return 0;
        }
    }

    private int getRowsHeight(int rows) {
        return rows * itemHeight + rows * itemTopMargin;
    }

    private void layoutChildren(int leftoverSpace, int rows, int count) {
        int childTop = leftoverSpace;
        int footerTop = 0;
        // When schedules are hidden, the last visible row slot goes to the footer.
        int visibleRowCount = count > 0 ? rows - 1 : rows;

        for (int i = 0, end = getChildCount(); i < end; i++) {
            View row = getChildAt(i);
            int rowBottom = childTop + row.getMeasuredHeight();
            // The footer sits at index maxRowCount, so it is set GONE here, and layoutFooter makes
            // it visible again when count is above zero.
            if (i >= visibleRowCount) {
                row.setVisibility(GONE);
            }
            else {
                row.layout(0, childTop, row.getMeasuredWidth(), rowBottom);
            }
            childTop = rowBottom + itemTopMargin;

            // The footer starts one margin below the last row that was laid out.
            if (i == visibleRowCount - 1) {
                footerTop = childTop;
            }
        }

        layoutFooter(footerTop, count);
    }

    public void addRows(Context context) {
        for (int i = 0; i < maxRowCount; i++) {
            WeekScheduleItemView view = new WeekScheduleItemView(context);
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
            // Rows start INVISIBLE; the footer is added last, after all rows.
            view.setVisibility(INVISIBLE);
            addView(view);
            rowViews.add(view);
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        footerView = inflater.inflate(R.layout.week_footer_view, this, false);
        overCountView = footerView.findViewById(R.id.over_count);
        addView(footerView);
    }

    public void setSchedules(List<ScheduleModel> schedules) {
        this.schedules = schedules;
        hideAllRows();

        int count = 0;
        for (ScheduleModel schedule : schedules) {
            // LUNAR entries are skipped and do not take up a row.
            if (schedule.e() == ScheduleType.LUNAR) {
                continue;
            }
            rowViews.get(count++).j(schedule);

            if (isAtMaxRow(count)) {
                break;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The parent bounds are ignored; positions come only from values stored during onMeasure.
        layoutChildren(leftoverSpace, visibleRowCount, hiddenCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        // updateOverCountText reads getMeasuredHeight, so setMeasuredDimension has to run first.
        measureRows(widthMeasureSpec, heightMeasureSpec);
        updateOverCountText();
    }
}
