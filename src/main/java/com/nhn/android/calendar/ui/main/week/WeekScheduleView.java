/*
 * Shows a stack of schedule rows for one day, followed by a footer. Rows come from a styled
 * attribute and each is a WeekScheduleRow; the footer holds a "+N" overflow label and lunar date
 * text. setData binds resources into rows and sets the lunar text. onMeasure sizes every child to
 * itemHeight, then works out how many rows fit, how many resources are hidden and the top offset.
 * onLayout uses those figures to place rows and hide the ones that do not fit. It puts the footer
 * in the last slot when there is overflow or lunar text, so layout depends on a prior measure.
 */
package com.nhn.android.calendar.ui.main.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.support.ViewBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class WeekScheduleView extends TableLayout {

    @BindDimen(R.dimen.week_view_item_top_margin)
    int itemTopMargin;
    @BindDimen(R.dimen.week_view_item_height)
    int itemHeight;

    private int offset;
    private int rowCount;
    private int visibleCount;
    private int hiddenCount;
    private TextView overCountView;
    private TextView lunarDateView;
    private List<WeekScheduleRow> rows = new ArrayList<>();
    private List<UIEventResource> resources;
    private View footerView;

    public WeekScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WeekScheduleView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Every child, footer included, gets the parent's width and itemHeight as its size limits.
     */
    private void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = itemHeight;

        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(
                    getChildMeasureSpec(widthMeasureSpec, 0, width),
                    getChildMeasureSpec(heightMeasureSpec, 0, height));
        }
    }

    /**
     * With overflow, the footer takes one row slot, so hidden = size − (visible − 1); e.g. 7
     * resources and 4 slots leave 3 rows shown and "+4".
     */
    private int getOverflowCount(int visibleRowCount) {
        if (resources != null && resources.size() > visibleRowCount) {
            return resources.size() - (visibleRowCount - 1);
        }
        return 0;
    }

    /**
     * Counts down from rowCount and returns the largest count whose rows fit in height, or 0 when
     * not even one fits.
     */
    private int findRowCountFitting(int height) {
        for (int i = rowCount; i > 0; i--) {
            int rowsHeight = getRowsHeight(i);
            if (rowsHeight <= height) {
                return i;
            }
        }
        return 0;
    }

    private void init(@NonNull Context context, AttributeSet attrs) {
        ButterKnife.bind(this, this);

        // The single-argument constructor passes no attributes, so such a view gets no rows and only the footer.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeekScheduleView);
        if (typedArray == null) {
            return;
        }
        // Attribute index 0 is the row count; when it is absent the default 0 leaves only the
        // footer.
        rowCount = typedArray.getInt(0, 0);
        typedArray.recycle();

        addRows(context);
    }

    /**
     * Becomes true once the bind index reaches rowCount, so extra resources are not bound.
     */
    private boolean isFull(int index) {
        return index == rowCount;
    }

    private void layoutFooter(int top, int hiddenCount) {
        // layoutRows has already set the footer, the last child, to GONE; this is the only place
        // it is shown again.
        if (hiddenCount > 0 || StringUtils.isNotBlank(lunarDateView.getText())) {
            footerView.setVisibility(VISIBLE);
            ViewUtils.setVisibleOrGone(overCountView, hiddenCount > 0);
            footerView.layout(0, top, footerView.getMeasuredWidth(), top + footerView.getMeasuredHeight());
        }
    }

    private void updateVisibleRows() {
        offset = 0;

        final int EXTRA_DRAW_SIZE = 1;

        int height = getMeasuredHeight();
        visibleCount = findRowCountFitting(height);
        int rowsHeight = getRowsHeight(visibleCount);
        hiddenCount = getOverflowCount(visibleCount);

        if (rowsHeight < height) {
            // E.g. height 100, itemHeight 20, margin 4: 4 rows take 96, so offset = 100 − 1 − 96 =
            // 3 and the rows start 3 px down.
            offset += height - EXTRA_DRAW_SIZE - rowsHeight;
        }

        // The label is refreshed even at 0; whether it shows is decided in layoutFooter.
        overCountView.setText(String.format(Locale.ENGLISH, "+%d", hiddenCount));
    }

    private int getRowsHeight(int count) {
        // Each row adds its own top margin, e.g. 3 rows of 20 with margin 4 give 72.
        return itemHeight * count + count * itemTopMargin;
    }

    private void layoutRows(int offset, int visibleRowCount, int hiddenCount) {
        // The footer takes the place of one row whenever it will be shown, using the same test as
        // layoutFooter.
        if (hiddenCount > 0 || StringUtils.isNotBlank(lunarDateView.getText())) {
            visibleRowCount -= 1;
        }

        int bottom;
        int top = offset;
        int footerViewTop = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            bottom = top + view.getMeasuredHeight();
            // Children past the slot count become GONE, including the footer once it falls outside
            // the slots.
            if (i >= visibleRowCount) {
                view.setVisibility(GONE);
            } else {
                if (view.getVisibility() == GONE) {
                    // A row made GONE earlier comes back VISIBLE when a resource exists for its
                    // index, else INVISIBLE so that it still takes up space.
                    view.setVisibility(resources != null && i < resources.size() ? VISIBLE : INVISIBLE);
                }
                view.layout(0, top, view.getMeasuredWidth(), bottom);
            }

            top = bottom + itemTopMargin;
            // The footer goes just below the last slot, margin included; with no slots
            // footerViewTop stays 0.
            if (i == visibleRowCount - 1) {
                footerViewTop = top;
            }
        }

        layoutFooter(footerViewTop, hiddenCount);
    }

    public void addRows(Context context) {
        for (int i = 0; i < rowCount; i++) {
            WeekScheduleRow row = new WeekScheduleRow(context);

            // Each row is itemHeight tall and stays INVISIBLE until setData binds it.
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
            row.setVisibility(View.INVISIBLE);

            addView(row);
            rows.add(row);
        }

        // The footer is inflated without being attached and then added last, so it is always the
        // final child.
        footerView = LayoutInflater.from(context).inflate(R.layout.week_footer_view, this, false);
        overCountView = (TextView) footerView.findViewById(R.id.over_count);
        lunarDateView = (TextView) footerView.findViewById(R.id.lunar_date);
        addView(footerView);
    }

    public void setData(Datetime datetime, List<UIEventResource> data) {
        // The lunar text is set here, and the next layout uses it to decide whether the footer
        // takes a slot.
        ViewBinder.setDatetimeSummary(datetime, lunarDateView);

        resources = data;
        int i = 0;
        // Rows past data.size() are hidden until bound again.
        for (UIEventResource resource : data) {
            rows.get(i).bind(resource);
            i++;
            if (isFull(i)) {
                break;
            }
        }
        // Rows left over from a longer earlier list are made INVISIBLE, so they keep their space
        // without showing old content.
        for (; i < rowCount; i++) {
            rows.get(i).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The offset and counts come from the last onMeasure; the frame arguments are not used.
        layoutRows(offset, visibleCount, hiddenCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes its own size from the specs; the number of visible rows is then fitted to
        // that height.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        updateVisibleRows();
    }
}
