/*
 * Lays out adapter items side by side in a horizontally scrolling row, creating only the children
 * that cover the view and recycling those that leave it. Drags and flings change scrollOffset and
 * request a layout. onLayout then moves the children by the gap between layoutOffset (where they
 * stand) and scrollOffset, filling and recycling at both edges and clamping to bounds found once
 * the first or last item is placed. While the Scroller runs, each layout posts the next one. When
 * a drag or fling ends, the offset snaps to a multiple of itemWidth.
 */
package com.nhn.android.calendar.feature.control.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.nhn.android.calendar.core.common.support.util.BitUtils;
import com.nhn.android.calendar.support.util.DisplayUtils;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Horizontal listview with Center item view.
 */
public class HorizontalCenterListView extends AdapterView<ListAdapter> {
    /**
     * Flags are single bits combined in layoutFlags and tested with BitUtils.hasFlag, so both can
     * be pending at once.
     */
    static final int FLAG_NONE = 0;
    /** An attempt to scroll to certain view */
    static final int FLAG_SCROLL_TO_PENDING = 1 << 3;
    /** An attempt to restore selection */
    static final int FLAG_SELECTION_PENDING = 1 << 2;
    /**
     * Posted from onLayout while the scroller is still running, so every animation step gets
     * another layout pass.
     */
    Runnable layoutRunnable = new Runnable() {
        @Override
        public void run() {
            requestLayout();
        }
    };
    /**
     * scrollOffset is where the content should be, as set by gestures and the scroller;
     * layoutOffset is where the children were last placed. Their difference is the shift applied
     * in the next onLayout.
     */
    protected Scroller scroller;
    protected int scrollOffset;
    protected int layoutOffset;
    // The adapter position just before the first child view
    private int firstItemIndex = -1;
    // The next adapter position to be added on the right
    private int lastItemIndex = 0;
    protected ListAdapter adapter;
    // The left offset of the first child view
    private int leftEdge = 0;
    // Views removed from the layout, reused by the adapter
    private Queue<View> recycledViews = new LinkedList<>();
    /**
     * Set by setAdapter and by the data observer, and cleared after onLayout has rebuilt or
     * restored the row once.
     */
    private boolean dataChanged = false;
    private int selectedPosition;
    // The adapter position of the first visible view
    private int firstVisiblePosition = 0;
    // Determines the maximum possible offset
    private int maxOffset = Integer.MAX_VALUE;
    // Determines the minimum possible offset
    private int minOffset = Integer.MIN_VALUE;
    /**
     * Width of one snap step. It is set only by setSelection, from item 0's measured width, and
     * the touch-up snap is skipped while it is still zero.
     */
    private int itemWidth = 0;
    private AdapterView.OnItemSelectedListener itemSelectedListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    private OnCenterScrollListener scrollListener;
    /**
     * onChanged keeps the current offset and lets onLayout rebuild from it, while onInvalidated
     * goes through reset and starts again at position 0.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            dataChanged = true;
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            reset();
            invalidate();
            requestLayout();
        }

    };
    /**
     * Stored by selectViewAt together with pendingView when a layout is already requested, and
     * read back in onLayout.
     */
    private int pendingPosition = INVALID_POSITION;

    // View to scroll to once the requested layout is done
    private View pendingView;
    // Set when a layout has been requested
    private boolean layoutRequested;

    private int pendingScroll;
    /**
     *  The offset to apply when scrolling to certain view
     */
    private int anchorOffset;

    /**
     * Holds the pending-scroll and pending-selection bits. Scroll-to is cleared first in onLayout
     * and selection later in the same pass.
     */
    int layoutFlags = FLAG_NONE;
    public boolean snapToCenter = true;
    private int scrollState;
    /**
     * True from a fling (or a posted snap) until snapRunnable has run. While it is true, the
     * touch-up handler does not start its own snap.
     */
    private boolean settling = false;
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Stops any running fling. The true result also makes dispatchTouchEvent report the
            // down event as handled, so the rest of the gesture keeps arriving.
            return selfRef.stopFlingOnDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Set before the fling starts. dispatchTouchEvent feeds the up event to the detector
            // before its own snap check, so a fling on that up event skips the touch-up snap.
            settling = true;
            return selfRef.startFling(e1, e2, velocityX, velocityY);
        }

        // Compares raw screen coordinates with the child's rectangle on screen, so the check does
        // not depend on where this view sits in its parent.
        private boolean isInsideView(MotionEvent e, View view) {
            Rect r = new Rect();
            int location[] = new int[2];
            view.getLocationOnScreen(location);
            r.set(location[0], location[1], location[0] + view.getWidth(), location[1]
                + view.getHeight());
            return r.contains((int) e.getRawX(), (int) e.getRawY());
        }

        @Override
        public void onLongPress(MotionEvent e) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (isInsideView(e, view) && itemLongClickListener != null) {
                    // firstItemIndex is the position just before the first child, so child i maps
                    // to position firstItemIndex + 1 + i. For example, firstItemIndex 4 and child
                    // 2 give position 7.
                    itemLongClickListener.onItemLongClick(selfRef, view, firstItemIndex + 1 + i,
                            adapter.getItemId(firstItemIndex + 1 + i));
                    break;
                }
            }
        }

        /**
         * Processes the scroll, triggering the scroll flags and
         * setting correct scroll offset
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return selfRef.handleScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Uses the same child-to-position mapping and calls both the click and the selected
            // listener for the hit child. It returns true even when no child was hit.
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (isInsideView(e, view)) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(selfRef, view, firstItemIndex + 1 + i,
                            adapter.getItemId(firstItemIndex + 1 + i));
                    }
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(selfRef, view, firstItemIndex + 1 + i,
                            adapter.getItemId(firstItemIndex + 1 + i));
                    }
                    break;
                }
            }
            return true;
        }

    };
    private GestureDetector gestureDetector;
    /* True after an up or cancel event */
    private boolean touchEnded;
    /* Post-fling behavior; snaps the offset to a multiple of the item width */
    private Runnable snapRunnable = new Runnable() {
        @Override
        public void run() {
            // alignTo truncates toward zero. With itemWidth 100: offset 230 gives alignTo 200 and
            // remainder 30 (under 50), so it scrolls −30 to 200 with snapTo true. Offset 270
            // scrolls +30 to 300. Offset −270 gives alignTo −200 and remainder −70, so it scrolls
            // −30 to −300.
            int alignTo = layoutOffset / itemWidth * itemWidth;
            boolean snapTo = false;
            if (Math.abs(layoutOffset % itemWidth) < itemWidth / 2) {
                scroller.startScroll(layoutOffset, 0, alignTo - layoutOffset, 0, 100);
                snapTo = true;
            } else if (layoutOffset % itemWidth >= 0) {
                scroller.startScroll(layoutOffset, 0, itemWidth - (layoutOffset - alignTo), 0, 100);
            } else {
                scroller.startScroll(layoutOffset, 0, -1 * itemWidth - (layoutOffset - alignTo), 0, 100);
            }
            if (scrollListener != null) {
                // The reported centre is midway between the position before the first child and
                // the position after the last, taken before the snap animation moves anything.
                scrollListener.onCenterSettled(selfRef, (firstItemIndex + lastItemIndex) / 2,
                    snapTo);
            }
            requestLayout();
            settling = false;
        }
    };
    private int pendingOffset;
    public boolean scrolledByUser = false;
    /**
     * Points to this view, so the anonymous listener and runnable objects can pass the list itself
     * to callbacks.
     */
    private HorizontalCenterListView selfRef;

    public HorizontalCenterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initState creates the scroller and gesture detector, so both exist before the first
        // touch or layout.
        initState();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaching from the previous adapter stops its data changes from triggering layouts here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        dataChanged = true;
        requestLayout();
    }

    /**
     * Lays every child edge to edge, starting at leftEdge + dx and using measured widths, with the
     * top at 0. leftEdge keeps tracking the first child's left side. With no children nothing
     * changes, including leftEdge.
     */
    private void shiftChildren(int dx) {
        if (getChildCount() > 0) {
            int left = leftEdge + dx;
            leftEdge = left;
            for (int child = 0; child < getChildCount(); child++) {
                View view = getChildAt(child);
                view.layout(left, 0, left + view.getMeasuredWidth(), view.getMeasuredHeight());
                left += view.getMeasuredWidth();
            }
        }
    }

    /**
     * Tests positions as they will be after the pending shift dx. A child whose right edge ends at
     * or before 0 is dropped from the front; leftEdge grows by its width so the next child keeps
     * its place, and firstItemIndex advances. A child starting at or beyond the width is dropped
     * from the end and lastItemIndex steps back. Dropped views are queued for adapter.getView to
     * reuse.
     */
    private void recycleOffscreenViews(int dx) {
        // Right edge of the left-most view
        View firstChild = getChildAt(0);
        while(firstChild != null && firstChild.getRight() + dx <= 0) {
            leftEdge += firstChild.getMeasuredWidth();
            recycledViews.offer(firstChild);
            removeViewInLayout(firstChild);
            firstItemIndex++;
            firstChild = getChildAt(0);
        }

        // Left edge of the right-most view
        View lastChild = getChildAt(getChildCount() - 1);
        while(lastChild != null && lastChild.getLeft() + dx >= getWidth()) {
            recycledViews.offer(lastChild);
            removeViewInLayout(lastChild);
            lastItemIndex--;
            lastChild = getChildAt(getChildCount() - 1);
        }
    }

    private void reset() {
        initState();
        removeAllViewsInLayout();
        requestLayout();
    }

    /**
     * Returns the chosen position or INVALID_POSITION. For a valid position it raises
     * FLAG_SELECTION_PENDING so the next onLayout rebuilds the row with that item's left edge at
     * paddingLeft + offset. Outside touch mode the position first moves forward to the nearest
     * enabled item, and a result of −1 returns without setting the flag.
     */
    private int selectPosition(int position, int offset) {
        if (adapter == null) {
            return INVALID_POSITION;
        }
        if (position >= 0 && position < adapter.getCount()) {
            if (!isInTouchMode()) {
                position = findEnabledPosition(position, true);
            }
            if (position >= 0) {
                this.layoutFlags |= FLAG_SELECTION_PENDING;
                selectedPosition = position;
                anchorOffset = getPaddingLeft() + offset;
            }
            return position;
        } else {
            return INVALID_POSITION;
        }
    }

    /**
     * viewPos 0 inserts at the front and −1 appends. The height is this view's measured height
     * less vertical padding. The width is this view's width for MATCH_PARENT, unconstrained for
     * WRAP_CONTENT (the child picks its own), or exactly the given pixels.
     */
    private void addAndMeasureChild(final View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        final int itemHeight = getMeasuredHeight();
        int childHeightSpec = getChildMeasureSpec(
                MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY), getPaddingTop() +
                        getPaddingBottom(), params.height);
        int lpWidth = params.width;
        int childWidthSpec;
        if (lpWidth == LayoutParams.MATCH_PARENT) {
            childWidthSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.EXACTLY);
        } else if (lpWidth == LayoutParams.WRAP_CONTENT) {
            childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            childWidthSpec = MeasureSpec.makeMeasureSpec(lpWidth, MeasureSpec.EXACTLY);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Fills the right side first, from the last child's right edge, then the left side, from the
     * first child's left edge. With no children, both start at 0. The local leftEdge here hides
     * the field of the same name.
     */
    private void fillAround(int dx) {
        // Fill layout in both directions (right, then left)
        View lastChild = getChildAt(getChildCount() - 1);
        int rightEdge = (lastChild != null) ? lastChild.getRight() : 0;
        fillRight(rightEdge, dx);

        View firstChild = getChildAt(0);
        int leftEdge = (firstChild != null) ? firstChild.getLeft() : 0;
        fillLeft(leftEdge, dx);
    }

    private void fillLeft(int leftEdge, int dx) {
        // Item 0 is already a child, so the lower bound is recomputed from its current left edge.
        if (firstItemIndex < 0) {
            minOffset = layoutOffset + leftEdge;
        }
        // Adds items in front while the shifted left edge still leaves a gap. When item 0 is
        // placed, minOffset becomes the offset at which its left edge reaches x = 0. For example,
        // layoutOffset 500 and a left edge of −50 give minOffset 450, and shifting by 500 − 450
        // moves it to 0.
        while(leftEdge + dx > 0 && firstItemIndex >= 0) {
            View leftView = adapter.getView(firstItemIndex, recycledViews.poll(), this);
            addAndMeasureChild(leftView, 0);
            leftEdge -= leftView.getMeasuredWidth();
            if (firstItemIndex == 0) {
                minOffset = layoutOffset + leftEdge;
            }
            firstItemIndex--;
            this.leftEdge -= leftView.getMeasuredWidth();
        }
        // Capped at 0, so the lower bound never lies to the right of the starting offset.
        if (minOffset > 0) {
            minOffset = 0;
        }
        firstVisiblePosition = firstItemIndex + 1;
    }

    private void fillRight(int rightEdge, int dx) {
        if (lastItemIndex >= adapter.getCount()) {
            maxOffset = layoutOffset + rightEdge - getWidth();
        }
        // When the last item is placed, maxOffset becomes the offset at which its right edge meets
        // the view's right side. For example, width 1000, layoutOffset 0 and right edge 1300 give
        // 300, and a shift of −300 moves that edge to 1000. It is then floored at 0.
        while(rightEdge + dx < getWidth() && lastItemIndex < adapter.getCount()) {
            View rightView = adapter.getView(lastItemIndex, recycledViews.poll(), this);
            addAndMeasureChild(rightView, -1);
            rightEdge += rightView.getMeasuredWidth();
            if (lastItemIndex == adapter.getCount() - 1) {
                maxOffset = layoutOffset + rightEdge - getWidth();
            }
            lastItemIndex++;
        }
        if (maxOffset < 0) {
            maxOffset = 0;
        }
    }

    /**
     * Builds an empty row around one position: the item is placed at offset, and the item falls
     * back to 0 if it would stick out. Items fill to the right. If they end short of the right
     * side, offset moves right by the gap, then items fill to the left. Children are only measured
     * here; onLayout places them with shiftChildren(anchorOffset).
     */
    private void fillFromPosition(int position, int offset) {
        View v = adapter.getView(position, recycledViews.poll(), this);
        // With no view from the adapter, nothing is added and the row stays empty for this pass.
        if (v == null) {
            return;
        }
        int endOffset;
        addAndMeasureChild(v, -1);
        endOffset = offset + v.getMeasuredWidth();
        // if the view is out of bounds, start from the left edge
        if (offset + v.getMeasuredWidth() < 0
            || endOffset > getMeasuredWidth()) {
            offset = 0;
            anchorOffset = 0;
            endOffset = v.getMeasuredWidth();
        }
        fillRight(endOffset, 0);
        // Example: width 1000, offset 400 and only two 200-wide items on the right give a gap of
        // 200, so offset becomes 600 and the right-hand items end flush with the right side.
        int gap = getMeasuredWidth() - getChildrenWidth(0, getChildCount()) - offset;
        // Saved so the next step can count only the views fillLeft inserts at the front.
        int chCount = getChildCount();
        if (gap > 0) {
            offset += gap;
            anchorOffset += gap;
        }
        fillLeft(offset, 0);
        // Re-adjust by the width of the views added on the left
        gap = offset - getChildrenWidth(0, getChildCount() - chCount);
        // If the items on the left cannot cover offset, anchorOffset is pulled back by the
        // shortfall so the first item starts at the left side.
        if (gap > 0) {
            anchorOffset -= gap;
        }
    }

    /**
     * Starts the next fill at position 0 with no edges known: both bounds become unbounded until
     * the first or last item is placed. A new Scroller drops any running animation. The gesture
     * detector is not created in edit mode.
     */
    private void initState() {
        firstItemIndex = -1;
        lastItemIndex = 0;
        leftEdge = 0;
        layoutOffset = 0;
        scrollOffset = 0;
        firstVisiblePosition = 0;
        anchorOffset = 0;
        selectedPosition = 0;
        maxOffset = Integer.MAX_VALUE;
        minOffset = Integer.MIN_VALUE;
        scroller = new Scroller(getContext());
        if (!isInEditMode()) {
            gestureDetector = new GestureDetector(getContext(), gestureListener);
        }
        selfRef = this;
    }

    /**
     * Sets up an empty row in which only selectedPosition lies between firstItemIndex and
     * lastItemIndex; fillFromPosition adds that view itself. Offsets restart at 0, but the
     * scroller is kept, so a running fling continues.
     */
    private void restoreSelection() {
        firstItemIndex = selectedPosition - 1;
        lastItemIndex = selectedPosition + 1;
        firstVisiblePosition = selectedPosition;
        leftEdge = 0;
        layoutOffset = 0;
        scrollOffset = 0;
        maxOffset = Integer.MAX_VALUE;
        minOffset = Integer.MIN_VALUE;
        if (!isInEditMode()) {
            gestureDetector = new GestureDetector(getContext(), gestureListener);
        }
    }

    private boolean isPositionVisible(int position, int dx) {
        int index = position - getFirstVisiblePosition();
        if (getChildCount() == 0) {
            return false;
        }
        if (index < 0 || index >=getChildCount()) {
            return false;
        }
        View view = this.getChildAt(position - getFirstVisiblePosition());
        return (view.getRight() + dx >= 0 && view.getLeft() + dx <= this.getMeasuredWidth());
    }


    private int findEnabledPosition(int position, boolean down) {
        // Moves forward (down) or backward to the nearest enabled item, starting from the position
        // clamped into range. It returns INVALID_POSITION if none exists or if the view is in
        // touch mode.
        if (adapter == null || isInTouchMode()) {
            return INVALID_POSITION;
        }
        int count = adapter.getCount();
        if (!adapter.areAllItemsEnabled()) {
            // Walk in the given direction to the nearest enabled item
            int enabled;
            if (down) {
                for (enabled = Math.max(0, position); enabled < count && !adapter.isEnabled(enabled); enabled++) { }
            } else {
                for (enabled = Math.min(position, count - 1); enabled >= 0 && !adapter.isEnabled(enabled); enabled--) { }
            }
            if (enabled < 0 || enabled >= count) {
                return INVALID_POSITION;
            }
            return enabled;
        } else {
            if (position < 0 || position >= count) {
                return INVALID_POSITION;
            }
            return position;
        }
    }

    /**
     * Starts a fling from the current scroll offset
     */
    protected boolean startFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        setScrollState(OnCenterScrollListener.STATE_FLINGING);
        scroller.fling(scrollOffset, 0, (int) -velocityX, 0, minOffset, maxOffset, 0, 0);
        scroller.computeScrollOffset();
        this.requestLayout();
        return true;
    }

    /**
     * The detector gives a positive distanceX when the finger moves left, and adding it moves the
     * content left. scrolledByUser lets the touch-up handler snap.
     */
    protected boolean handleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        setScrollState(OnCenterScrollListener.STATE_DRAGGING);
        scrollOffset += (int) distanceX;
        scrolledByUser = true;
        requestLayout();
        return true;
    }

    /**
     *  Called when the scroller has stopped.
     */
    void onScrollIdle(int touchState) { ; }

    /**
     * State change handler. Switching from flinging to idle posts the snap
     */
    void setScrollState(int newState) {
        int oldState = scrollState;
        if (newState != oldState) {
            if (newState == OnCenterScrollListener.STATE_IDLE &&
                    oldState == OnCenterScrollListener.STATE_FLINGING) {
                settling = true;
                post(snapRunnable);
            }
            scrollState = newState;
        }
    }

    /**
     * Scrolls to the given child, deferring it while a layout is requested
     */
    public void selectViewAt(View child, int position) {
        layoutFlags |= FLAG_SCROLL_TO_PENDING;
        if (!layoutRequested) {
            scrollToPosition(position, child.getLeft());
        } else {
            pendingView = child;
            pendingPosition = position;
        }
    }

    public void smoothScrollToOffset(int offset) {
        // Uses the Scroller's default duration; onLayout reads each step and posts further passes
        // until the scroll ends.
        scroller.startScroll(scrollOffset, 0, offset-scrollOffset, 0);
        this.requestLayout();
    }

    /**
     * Similar to {@link android.widget.AbsListView#setSelectionFromTop},
     * sets further behavior to force a layout
     */

    public void scrollToPosition(int position, int offset) {
        if (selectPosition(position, offset) >= 0) {
            this.requestLayout();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean retValue;
        retValue = super.dispatchTouchEvent(ev);
        retValue |= gestureDetector.onTouchEvent(ev);
        touchEnded = ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (scrollListener != null) {
                scrollListener.onTouchDown(selfRef);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP && !settling && scrolledByUser
                && itemWidth != 0) {
            boolean snapTo = false;
            int alignTo = layoutOffset / itemWidth * itemWidth;
            if (Math.abs(layoutOffset % itemWidth) < itemWidth / 2) {
                scroller.startScroll(layoutOffset, 0, alignTo - layoutOffset, 0, 100);
                snapTo = true;
            } else if (layoutOffset % itemWidth >= 0) {
                scroller.startScroll(layoutOffset, 0, itemWidth - (layoutOffset - alignTo), 0, 100);
            } else {
                scroller.startScroll(layoutOffset, 0, -1 * itemWidth - (layoutOffset - alignTo), 0, 100);
            }
            if (scrollListener != null) {
                scrollListener.onCenterSettled(selfRef, (firstItemIndex + lastItemIndex) / 2,
                        snapTo);
            }
            this.requestLayout();
        }
        return retValue;
    }

    @Override
    public int getFirstVisiblePosition() {
        return firstVisiblePosition;
    }

    @Override
    public int getLastVisiblePosition() {
        // Assumes the children cover consecutive positions starting at firstVisiblePosition.
        return (firstVisiblePosition + getChildCount() - 1);
    }

    @Override
    public View getSelectedView() {
        // getChildAt returns null when the selected position has no child, so this can be null.
        int sel = selectedPosition - this.getFirstVisiblePosition();
        return getChildAt(sel);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (isScrollToPending()) {
            layoutFlags &= ~FLAG_SCROLL_TO_PENDING;
            // The stored pendingPosition is used only when a layout was requested since the last
            // pass. The pending view's left edge becomes the anchor, or 0 when no view was stored.
            if (layoutRequested) {
                firstVisiblePosition = pendingPosition;
                int pos = (pendingView == null) ? 0 : pendingView.getLeft();
                selectPosition(firstVisiblePosition, pos);
            }
        }

        if (layoutRequested) {
            layoutRequested = false;
        }
        int fillFrom = 0;
        if (dataChanged) {

            if (isSelectionPending()) {
                restoreSelection();
            } else {
                // initState zeroes layoutOffset, so the old offset is kept here. Example: an old
                // offset of 300 gives dx = −300, so items are filled from position 0 out to 300
                // past the right side and then shifted 300 left.
                fillFrom = layoutOffset;
                initState();
                removeAllViewsInLayout();
                scrollOffset = fillFrom;
            }
            dataChanged = false;
        }
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrX();
        }

        // The lower bound is applied before the upper one, so if they ever cross, maxOffset wins.
        if (scrollOffset <= minOffset) {
            scrollOffset = minOffset;
            scroller.forceFinished(true);
        }
        // Check against borders
        if (scrollOffset >= maxOffset) {
            scrollOffset = maxOffset;
            scroller.forceFinished(true);
        }

        if (BitUtils.hasFlag(layoutFlags, FLAG_SELECTION_PENDING)) {
            // Apply the pending selection
            this.removeAllViewsInLayout();
            // Force restore fields to fill from correct position
            this.restoreSelection();
            fillFromPosition(selectedPosition, anchorOffset);
            shiftChildren(anchorOffset);
            // Fix final position
            if (scroller.computeScrollOffset()) {
                int finalX = scroller.getFinalX();
                finalX = Math.max(Math.min(finalX, maxOffset), minOffset);
                scroller.setFinalX(finalX);
            }
            layoutFlags &= ~FLAG_SELECTION_PENDING;

        } else {
            // A positive dx moves children right. For example, layoutOffset 200 and scrollOffset
            // 260 give dx −60, so children move 60 left.
            int dx = layoutOffset - scrollOffset;
            recycleOffscreenViews(dx);
            fillAround(dx);
            shiftChildren(dx);
            // Both edge bounds are zero: keep the current offset and stop scrolling
            if (minOffset == 0 && maxOffset == 0) {
                scrollOffset = layoutOffset;
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
            }
        }

        // Records where the children now stand; the next pass measures its shift from here.
        layoutOffset = scrollOffset;

        // Keep laying out while the scroller runs
        if (!scroller.isFinished()) {
            // Posting rather than calling requestLayout directly schedules the next pass after
            // this one finishes.
            post(layoutRunnable);
        } else {
            onScrollIdle(OnCenterScrollListener.STATE_IDLE);
            setScrollState(OnCenterScrollListener.STATE_IDLE);
        }

    }

    /**
     * Sums the measured widths of children from start up to, but not including, end.
     */
    int getChildrenWidth(int start, int end) {
        int w = 0;
        for (int child = start; child < end; child++) {
            w += getChildAt(child).getMeasuredWidth();
        }
        return w;
    }

    @Override
    public void requestLayout() {
        // This flag tells selectViewAt to defer and tells onLayout whether a stored pending
        // position applies.
        layoutRequested = true;
        super.requestLayout();
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setOnScrollListener(OnCenterScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Sets selection, works not exactly like AdapterView.setSelection
     * @param position
     */
    @Override
    public void setSelection(int position) {
        // itemWidth comes from item 0 and is set only the first time, though item 0 is measured on
        // every call. The item is anchored so it is centred on the screen width: screen 1080 and
        // item 120 give 480, plus left padding.
        View measured = getAdapter().getView(0, null, this);
        measured.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        if(itemWidth == 0) {
            itemWidth = measured.getMeasuredWidth();
        }
        scrollToPosition(position, (DisplayUtils.getScreenWidth() - itemWidth) / 2);
    }

    public boolean isTouchEnded() {
        return touchEnded;
    }

    /**
     * An optional listener for scroll events
     */
    public interface OnCenterScrollListener {
        /**
         * scrollState starts at 0, which is STATE_IDLE.
         */
        int STATE_IDLE = 0;
        int STATE_DRAGGING = 1;
        int STATE_FLINGING = 2;

        void onCenterSettled(Object self, int newCenter, boolean isCentered);
        void onTouchDown(Object self);
    }

    public boolean isScrollToPending() {
        return BitUtils.hasFlag(layoutFlags, FLAG_SCROLL_TO_PENDING);
    }

    /**
     * Returns whether a selection is pending
     */
    public boolean isSelectionPending() {
        return BitUtils.hasFlag(layoutFlags, FLAG_SELECTION_PENDING);
    }

    public boolean isScrollIdle() {
        // True only when no scroll animation is running and the last touch event was up or cancel.
        return scroller.isFinished() && touchEnded;
    }

    protected boolean stopFlingOnDown(MotionEvent e) {
        scroller.forceFinished(true);
        // If a fling was running, the change to idle also posts the snap.
        setScrollState(OnCenterScrollListener.STATE_IDLE);
        return true;
    }
}
