/*
 * Vertical stack of adapter-created rows, one per adapter item, separated by 1dp lines; Align sets
 * how many rows share the height. setAdapter builds one holder and one child per adapter item.
 * Binding happens on attach or on a WeekViewRefresh bus event, but is postponed while the adapter
 * reports schedule disposables, and then the adapter's async-completion callback runs
 * refreshIfNeeded. The owner must call registerBus and unregisterBus for the bus events to arrive.
 */
package com.nhn.android.calendar.ui.main.week;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WeekGridView extends ViewGroup {
    private WeekViewAdapter adapter;
    /**
     * Keyed by adapter position. bindHolders and updateHolders walk the HashMap key set, so
     * holders are not visited in position order.
     */
    private Map<Integer, ViewHolder> holders = new HashMap<>();
    /**
     * Set when a refresh was deferred, and cleared once refreshIfNeeded or refresh binds.
     */
    private boolean needsRefresh;
    private Align align = Align.LEFT;
    /**
     * Computed once at construction; it is used as the gap between rows and as the left and top
     * inset.
     */
    private final int lineHeight = (int) DisplayUtils.dpToPx(1);

    abstract static class ViewHolder {
        private final View itemView;
        private int position;

        ViewHolder(View v) {
            itemView = v;
        }

        public View getItemView() {
            return itemView;
        }

        public int getPosition() {
            return position;
        }
    }

    abstract static class ViewAdapter<T> {
        abstract int getCount();

        abstract ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent);

        abstract void bindViewHolder(ViewHolder holder, int position);

        abstract void updateViewHolder(ViewHolder holder, int position);
    }

    /**
     * The count of positions matches itemCount in both values: 3 for LEFT and 4 for RIGHT.
     */
    public enum Align {
        LEFT(3, new int[]{1, 3, 5}), RIGHT(4, new int[]{0, 2, 4, 6});

        private final int itemCount;
        private final int[] positions;

        Align(int count, int[] positionArr) {
            itemCount = count;
            positions = positionArr;
        }

        public int getItemCount() {
            return itemCount;
        }

        /**
         * An index outside 0 to itemCount - 1 throws ArrayIndexOutOfBoundsException.
         */
        public int getPosition(int index) {
            return positions[index];
        }
    }

    public WeekGridView(Context context) {
        super(context);
    }

    public WeekGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every child gets the same exact height of the parent height divided by itemCount, minus one
     * line. A child dimension passed to getChildMeasureSpec gives an exact spec of that size.
     */
    private void measureItems(int widthMeasureSpec, int heightMeasureSpec) {
        final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int parentHeightWithoutLine = parentHeight / align.getItemCount() - getVerticalLineHeight();

        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            int chidWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0, parentWidth);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, parentHeightWithoutLine);
            child.measure(chidWidthSpec, childHeightSpec);
        }
    }

    private void refreshIfNeeded() {
        if (!needsRefresh) {
            return;
        }

        bindHolders();
        needsRefresh = false;
    }

    private void bindHolders() {
        Set<Integer> keys = holders.keySet();
        for (Integer position : keys) {
            ViewHolder holder = holders.get(position);
            adapter.bindViewHolder(holder, position);
        }
    }

    /**
     * Positions run from 0 to getCount() - 1. The holders are only created and added here, and
     * they are bound later by refresh or refreshIfNeeded.
     */
    private void createHolders(@NonNull ViewAdapter adapter) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); ++i) {
            ViewHolder holder = adapter.createViewHolder(inflater, this);
            holder.position = i;
            holders.put(i, holder);
            addView(holder.itemView);
        }
    }

    private int getVerticalLineHeight() {
        return lineHeight;
    }

    /**
     * Stacks rows with a line-height gap. With a measured height of 300, 3 items and a 3px line,
     * each row is 97 tall and the rows occupy 3–100, 103–200 and 203–300. Children past itemCount
     * are laid out below that height.
     */
    private void layoutChildren() {
        final int leftPadding = lineHeight;
        final int top = lineHeight;
        final int right = getMeasuredWidth();
        final int bottomHeight = getMeasuredHeight() / align.getItemCount() - getVerticalLineHeight();

        int childTop = top;
        int childBottom = childTop + bottomHeight;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            child.layout(leftPadding, childTop, right, childBottom);
            childTop += bottomHeight + getVerticalLineHeight();
            childBottom = childTop + bottomHeight;
        }
    }

    /**
     * Binding is deferred while the adapter has schedule disposables, and the completion listener
     * set in setAdapter finishes the job.
     */
    private void refresh() {
        if (adapter == null) {
            return;
        }

        if (adapter.hasScheduleDisposables()) {
            needsRefresh = true;
            return;
        }

        needsRefresh = false;

        bindHolders();
    }

    /**
     * Unlike refresh, this always runs immediately and calls updateViewHolder instead of
     * bindViewHolder.
     */
    void updateHolders() {
        if (adapter == null) {
            return;
        }

        Set<Integer> keys = holders.keySet();
        for (Integer position : keys) {
            ViewHolder holder = holders.get(position);
            adapter.updateViewHolder(holder, position);
        }
    }

    @Subscribe
    public void onWeekViewRefresh(WeekViewEvents.WeekViewRefresh event) {
        refresh();
    }

    void registerBus() {
        EventBusProvider.register(this);
    }

    void unregisterBus() {
        EventBusProvider.unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureItems(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The cast requires a WeekViewAdapter, and any other ViewAdapter throws ClassCastException.
     * The listener is installed before the holders are created, so a completion that arrives after
     * this call can bind them.
     */
    public void setAdapter(@NonNull ViewAdapter adapter) {
        if (this.adapter != null) {
            this.holders.clear();
        }
        this.needsRefresh = false;
        this.adapter = (WeekViewAdapter) adapter;
        this.adapter.setOnAsyncCompletedListener(() -> refreshIfNeeded());
        this.createHolders(adapter);
    }

    /**
     * Only stored; it takes effect at the next measure and layout pass.
     */
    public void setAlign(Align align) {
        this.align = align;
    }
}
