/*
 * Turns touch and programmatic selection into a centred item by sharing three pieces of state:
 * currentItem, the adapter index drawn at the centre; firstItem, the index of the first child of
 * itemsLayout; and scrollingOffset, the pixel shift of the drawn items from their centred place.
 * Touches go to a WheelScroller, which calls back into scrollingListener; doScroll turns pixels
 * into item steps and keeps only the remainder in scrollingOffset. Each draw first rebuilds the
 * children of itemsLayout for the visible range, reusing views through WheelRecycle, then lays
 * them out, colours them and draws them translated. itemsLayout is never attached to a parent, so
 * this view measures, lays out and draws it itself.
 */
package com.nhn.android.calendar.legacy.ui.picker.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.calendar.legacy.ui.picker.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items that is scrolled by touch and snaps to the item at its centre. The
 * items come from an AbstractWheelTextAdapter and are laid out in an inner LinearLayout that is
 * drawn shifted by the scroll offset. A cyclic wheel wraps around its ends. Item text colours can
 * step down from the centre item (setTextColors); the centre is framed by two lines and the ends
 * fade into the shadow colour.
 */
public class WheelView extends View {
    /**
     * Used for the wrap-content height (child height times this), for the fallback item height,
     * and by buildViewForMeasuring, which builds this many items around the current one.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_SELECTED_LINE_COLOR = 0xFFD0D0D0;
    private static final int DEFAULT_SHADOW_COLOR = 0xCCFFFFFF;
    private static final int SCROLL_DURATION = 400;

    /**
     * The setters keep it within 0..count-1 for the count at the time of the call.
     */
    private int currentItem = 0;
    private final int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Cached item height in pixels; 0 means unknown, and onMeasure and layoutItems reset it so
     * getItemHeight reads it again from the first child.
     */
    private int itemHeight = 0;
    private boolean cyclic = false;
    /**
     * When true, the next rebuildItems drops every child and cached view instead of recycling
     * them, then clears the flag.
     */
    private boolean dirty = false;

    private AbstractWheelTextAdapter viewAdapter;

    private LinearLayout itemsLayout;
    /**
     * Adapter index of itemsLayout's first child; it can be negative or past the count, since a
     * non-cyclic wheel is padded at its ends with empty items and cyclic indices are wrapped only
     * when the view is fetched.
     */
    private int firstItem;
    private final WheelRecycle recycle = new WheelRecycle(this);

    private final WheelScroller scroller;
    /**
     * True from onScrollStarted until onScrollFinished; while set, selection changes are reported
     * as unfinished and a lifted finger is not taken as a click.
     */
    private boolean scrollingPerformed;
    /**
     * Positive values move the drawn items down, towards earlier indices; doScroll keeps it within
     * half an item height except near or past the ends of a non-cyclic wheel.
     */
    private int scrollingOffset;
    /**
     * Item selected when the current scroll began, compared at its end to decide whether a
     * finished change is reported.
     */
    private int itemAtScrollStart;

    private int selectedLineColor = DEFAULT_SELECTED_LINE_COLOR;
    private int shadowColor = DEFAULT_SHADOW_COLOR;
    private int centerTextColor;
    private int adjacentTextColor;
    private int edgeTextColor;
    /**
     * Until setTextColors is called, item colours are left as the adapter made them.
     */
    private boolean textColorsSet;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint();

    /**
     * Each listener list is copied before it is iterated, so a listener may add or remove
     * listeners from inside its callback.
     */
    private final List<OnWheelChangedListener> changeListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickListeners = new ArrayList<>();

    /**
     * onChanged keeps the caches but recycles the built views so they are fetched again;
     * onInvalidated also drops the caches and the scroll offset.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel(false);
        }

        @Override
        public void onInvalidated() {
            invalidateWheel(true);
        }
    };

    private final WheelScroller.ScrollingListener scrollingListener = new WheelScroller.ScrollingListener() {
        @Override
        public void onScroll2(int distance) {
            // The scroller reports pixel deltas; doScroll moves the selection and keeps the
            // remainder in scrollingOffset.
            doScroll(distance);
            int height = getHeight();
            // Past the ends of a non-cyclic wheel the offset is held within one view height.
            if (scrollingOffset > height) {
                scrollingOffset = height;
                scroller.stopScrolling();
            } else if (scrollingOffset < -height) {
                scrollingOffset = -height;
                scroller.stopScrolling();
            }
        }

        @Override
        public void onScrollStarted() {
            scrollingPerformed = true;
            // Recorded so onScrollFinished can tell whether the scroll as a whole changed the
            // item.
            itemAtScrollStart = currentItem;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrollingStarted(WheelView.this);
            }
        }

        @Override
        public void onScrollFinished() {
            if (scrollingPerformed) {
                scrollingPerformed = false;
                for (OnWheelScrollListener listener : new ArrayList<>(scrollListeners)) {
                    listener.onScrollingFinished(WheelView.this);
                }
                // Changes during a scroll are reported as unfinished; the settled item is
                // reported once more as finished.
                if (itemAtScrollStart != currentItem) {
                    notifyChangeListeners(itemAtScrollStart, currentItem, true);
                }
            }
            // Any offset left over is dropped so the current item is drawn exactly at the centre.
            scrollingOffset = 0;
            invalidate();
        }

        @Override
        public void onJustify() {
            // Offsets no larger than MIN_SCROLL_DELTA are left as they are here; only larger ones
            // are handed back to the scroller to cover.
            if (Math.abs(scrollingOffset) > WheelScroller.MIN_SCROLL_DELTA) {
                scroller.startScroll(scrollingOffset, 0);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new WheelScroller(context, scrollingListener);
        // The centre lines are one density-independent pixel thick, since the stroke width is the
        // display density.
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        // The old adapter stops notifying this wheel, and the caches are cleared below because the
        // built views came from the old adapter.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        invalidateWheel(true);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Selects the item; animated scrolls there. Out-of-range indices wrap on a cyclic wheel and
     * are ignored otherwise. Change listeners hear of every selection change.
     */
    public void setCurrentItem(int index, boolean animated) {
        // With no adapter or no items every selection is ignored.
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Cyclic wrap, e.g. index -1 or 23 with 12 items both become 11.
            index = Math.floorMod(index, count);
        }
        if (index == currentItem) {
            return;
        }
        if (animated) {
            int itemsToScroll = index - currentItem;
            if (cyclic) {
                // The shorter way round wins.
                int wrapped = count + Math.min(index, currentItem) - Math.max(index, currentItem);
                if (wrapped < Math.abs(itemsToScroll)) {
                    itemsToScroll = itemsToScroll < 0 ? wrapped : -wrapped;
                }
            }
            // The animated branch does not set currentItem; doScroll changes it as the scroll
            // passes each item. The pixel distance subtracts the current offset so the scroll
            // starts from where the wheel is drawn.
            scroller.startScroll(itemsToScroll * getItemHeight() - scrollingOffset, SCROLL_DURATION);
            return;
        }
        scrollingOffset = 0;
        int old = currentItem;
        currentItem = index;
        // Inside a scroll the change is reported as unfinished; onScrollFinished reports the
        // settled item again with finished true.
        notifyChangeListeners(old, currentItem, !scrollingPerformed);
        invalidate();
    }

    private void notifyChangeListeners(int oldValue, int newValue, boolean finished) {
        for (OnWheelChangedListener listener : new ArrayList<>(changeListeners)) {
            listener.onChanged(this, oldValue, newValue, finished);
        }
    }

    /**
     * Selects the item at once, without telling the change listeners.
     */
    public void setCurrentItemWithoutNotifyAndAnimation(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = Math.floorMod(index, count);
        }
        // Unlike setCurrentItem there is no early return for the same index, so this always clears
        // the scroll offset.
        scrollingOffset = 0;
        currentItem = index;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // Caches are kept; recycling all items lets the next draw fetch real or empty items for
        // the new mode.
        invalidateWheel(false);
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Marks the item views as stale; they are built again on the next draw.
     */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
        if (dirty) {
            invalidate();
        }
    }

    public boolean isScrolling() {
        return scrollingPerformed;
    }

    public void stopScrolling() {
        scroller.stopScrolling();
    }

    /**
     * Redraws the wheel; clearCaches also drops every built item view.
     */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            // clearAll plus removeAllViews discard every view, so the next draw asks the adapter
            // for new ones.
            recycle.clearAll();
            if (itemsLayout != null) {
                itemsLayout.removeAllViews();
            }
            scrollingOffset = 0;
        } else if (itemsLayout != null) {
            // An empty ItemsRange contains no index, so every child goes back into the recycle
            // cache for reuse on the next draw.
            recycle.recycleItems(itemsLayout, firstItem, new ItemsRange());
        }
        invalidate();
    }

    public void setTextColors(int centerTextColor, int adjacentTextColor, int edgeTextColor) {
        this.centerTextColor = centerTextColor;
        this.adjacentTextColor = adjacentTextColor;
        this.edgeTextColor = edgeTextColor;
        this.textColorsSet = true;
        invalidate();
    }

    public int getSelectedLineColor() {
        return selectedLineColor;
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
        invalidate();
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    public void addChangeListener(OnWheelChangedListener listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(OnWheelChangedListener listener) {
        changeListeners.remove(listener);
    }

    public void addScrollListener(OnWheelScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeScrollListener(OnWheelScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void addClickListener(OnWheelClickedListener listener) {
        clickListeners.add(listener);
    }

    public void removeClickListener(OnWheelClickedListener listener) {
        clickListeners.remove(listener);
    }

    private int getItemHeight() {
        // Tried in order: cached value, the first child's laid-out height, a fifth of the view
        // height, then 1; e.g. a 250-pixel view with no laid-out child gives 50. Only the child
        // height is cached, and the result is never 0, so the offsets divided by it never divide
        // by zero.
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (itemsLayout != null && itemsLayout.getChildCount() > 0 && itemsLayout.getChildAt(0).getHeight() > 0) {
            itemHeight = itemsLayout.getChildAt(0).getHeight();
            return itemHeight;
        }
        if (getHeight() > 0) {
            return getHeight() / visibleItems;
        }
        return 1;
    }

    private void createItemsLayout() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
    }

    private boolean isValidItemIndex(int index) {
        int count = getItemsCount();
        // On a cyclic wheel every index is valid while there are items, because getItemView wraps
        // it.
        return count > 0 && (cyclic || (index >= 0 && index < count));
    }

    private View getItemView(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return null;
        }
        if (!isValidItemIndex(index)) {
            // Indices past the ends of a non-cyclic wheel get an empty item, which pads the wheel
            // so the first and last items can reach the centre.
            return viewAdapter.getEmptyItem(recycle.getInvalidItem(), itemsLayout);
        }
        // floorMod maps wrapped indices, e.g. -1 with 12 items to 11; a recycled view is offered
        // to the adapter for reuse.
        return viewAdapter.getItem(Math.floorMod(index, count), recycle.getCachedItem(), itemsLayout);
    }

    private boolean addViewItem(int index, boolean first) {
        View view = getItemView(index);
        if (view == null) {
            return false;
        }
        if (first) {
            itemsLayout.addView(view, 0);
        } else {
            itemsLayout.addView(view);
        }
        return true;
    }

    private int calculateLayoutWidth(int widthSize, int mode) {
        createItemsLayout();
        itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This first pass measures the items at their natural width; the second pass below fixes
        // them to the resolved width. Example: AT_MOST 200 with a natural width of 240 gives 200.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = itemsLayout.getMeasuredWidth();
        if (mode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = Math.max(width, getSuggestedMinimumWidth());
            if (mode == MeasureSpec.AT_MOST && widthSize < width) {
                width = widthSize;
            }
        }
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return width;
    }

    private void buildViewForMeasuring() {
        if (itemsLayout != null) {
            recycle.recycleItems(itemsLayout, firstItem, new ItemsRange());
        } else {
            createItemsLayout();
        }
        // Builds indices currentItem + 2 down to currentItem - 2, each inserted at the top, so
        // children end in ascending order and firstItem is the lowest index. With currentItem 0 on
        // a non-cyclic wheel, -1 and -2 become empty items and firstItem is -2.
        int addItems = visibleItems / 2;
        for (int i = currentItem + addItems; i >= currentItem - addItems; i--) {
            if (addViewItem(i, true)) {
                firstItem = i;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Items are built before the width is computed because the width comes from measuring
        // them.
        buildViewForMeasuring();
        int width = calculateLayoutWidth(widthSize, widthMode);

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Example: a first child measuring 40 gives a wrap-content height of 200, capped by
            // heightSize under AT_MOST.
            itemHeight = 0;
            int childHeight = itemsLayout.getChildCount() > 0 ? itemsLayout.getChildAt(0).getMeasuredHeight() : 0;
            height = Math.max(childHeight * visibleItems, getSuggestedMinimumHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutItems(right - left, bottom - top);
    }

    private void layoutItems(int width, int height) {
        if (itemsLayout == null) {
            return;
        }
        // Measured and laid out by hand, at least as tall as the view, since this view holds no
        // children of its own.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, Math.max(height, itemsLayout.getMeasuredHeight()));
        itemHeight = 0;
    }

    private ItemsRange getItemsRange() {
        // Grows outward one item on each side until the items cover the view height, then widens
        // for the offset. Example: view 250 and item 50 give count 5 and first currentItem - 2; an
        // offset of 120 then adds one item above plus two more (120 / 50), giving first
        // currentItem - 5 and count 8.
        int height = getItemHeight();
        int first = currentItem;
        int count = 1;
        while (count * height < getHeight()) {
            first--;
            count += 2;
        }
        if (scrollingOffset != 0) {
            if (scrollingOffset > 0) {
                first--;
            }
            count++;
            int emptyItems = scrollingOffset / height;
            first -= emptyItems;
            count += Math.abs(emptyItems);
        }
        return new ItemsRange(first, count);
    }

    private boolean rebuildItems() {
        // Returns true when the set of children changed, which makes onDraw lay them out again.
        // recycleItems keeps the children inside range and returns the index used as the new
        // firstItem.
        boolean updated;
        ItemsRange range = getItemsRange();
        if (itemsLayout != null && !dirty) {
            int first = recycle.recycleItems(itemsLayout, firstItem, range);
            updated = firstItem != first;
            firstItem = first;
        } else {
            createItemsLayout();
            recycle.clearAll();
            itemsLayout.removeAllViews();
            dirty = false;
            updated = true;
        }
        if (!updated) {
            updated = firstItem != range.getFirst() || itemsLayout.getChildCount() != range.getCount();
        }
        // When the kept children start after the range's first index, earlier items are inserted
        // at the top to close the gap; otherwise firstItem is set to the range start.
        if (itemsLayout.getChildCount() > 0 && firstItem > range.getFirst() && firstItem <= range.getLast()) {
            for (int i = firstItem - 1; i >= range.getFirst(); i--) {
                if (!addViewItem(i, true)) {
                    break;
                }
                firstItem = i;
            }
        } else {
            firstItem = range.getFirst();
        }
        int first = firstItem;
        // Appends items after the existing children until the range count is reached; first only
        // moves on when nothing could be added to an empty layout.
        for (int i = itemsLayout.getChildCount(); i < range.getCount(); i++) {
            if (!addViewItem(firstItem + i, false) && itemsLayout.getChildCount() == 0) {
                first++;
            }
        }
        firstItem = first;
        return updated;
    }

    private void applyTextColors() {
        if (!textColorsSet || itemsLayout == null) {
            return;
        }
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            View child = itemsLayout.getChildAt(i);
            if (!(child instanceof TextView)) {
                continue;
            }
            // A child's adapter index is firstItem plus its position, e.g. firstItem 3 and child 2
            // give index 5, the centre when currentItem is 5. Distance 1 takes the adjacent colour
            // and anything farther the edge colour; only TextView children are coloured.
            int distance = Math.abs(firstItem + i - currentItem);
            int color = distance == 0 ? centerTextColor : distance == 1 ? adjacentTextColor : edgeTextColor;
            ((TextView) child).setTextColor(color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemsCount() > 0) {
            // Layout is redone only when rebuildItems reports changed children.
            if (rebuildItems()) {
                layoutItems(getWidth(), getHeight());
            }
            applyTextColors();
            drawItems(canvas);
            drawCenterLines(canvas);
        }
        // The shadows are drawn even when the wheel has no items.
        drawShadows(canvas);
    }

    private void drawItems(Canvas canvas) {
        canvas.save();
        int height = getItemHeight();
        // Shifts the layout so the current item's child is centred. Example: currentItem 5,
        // firstItem 3, item 50, view 250: top = 2 * 50 + (50 - 250) / 2 = 0, so child 2 sits at
        // 100..150, the middle of the view, before the offset is added.
        int top = (currentItem - firstItem) * height + (height - getHeight()) / 2;
        canvas.translate(0, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
    }

    private void drawCenterLines(Canvas canvas) {
        if (Color.alpha(selectedLineColor) == 0) {
            return;
        }
        // The two lines frame the centre item; with view 250 and item 50 they are drawn at 100 and
        // 150.
        int center = getHeight() / 2;
        int offset = getItemHeight() / 2;
        linePaint.setColor(selectedLineColor);
        canvas.drawLine(0, center - offset, getWidth(), center - offset, linePaint);
        canvas.drawLine(0, center + offset, getWidth(), center + offset, linePaint);
    }

    private void drawShadows(Canvas canvas) {
        if (Color.alpha(shadowColor) == 0 || getHeight() == 0) {
            return;
        }
        // Each band covers a third of the height and fades from shadowColor to the same colour
        // with zero alpha, the top band downward and the bottom band upward.
        int shadowHeight = getHeight() / 3;
        int clear = shadowColor & 0x00FFFFFF;
        shadowPaint.setShader(new LinearGradient(0, 0, 0, shadowHeight, shadowColor, clear, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), shadowHeight, shadowPaint);
        shadowPaint.setShader(new LinearGradient(0, getHeight(), 0, getHeight() - shadowHeight, shadowColor, clear, Shader.TileMode.CLAMP));
        canvas.drawRect(0, getHeight() - shadowHeight, getWidth(), getHeight(), shadowPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even when the wheel is disabled or empty, so they do not pass on to
        // views below.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // Once the finger moves, parents are asked not to intercept, so the drag stays
                    // with the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!scrollingPerformed) {
                    // A lift without a scroll selects by distance from the centre, rounded to the
                    // nearest item: with view 250 and item 50, y 180 gives (55 + 25) / 50 = 1 item
                    // below, and y 70 gives (-55 - 25) / 50 = -1.
                    int distance = (int) event.getY() - getHeight() / 2;
                    int height = getItemHeight();
                    int items = (distance > 0 ? distance + height / 2 : distance - height / 2) / height;
                    int index = currentItem + items;
                    if (isValidItemIndex(index)) {
                        int count = getItemsCount();
                        for (OnWheelClickedListener listener : new ArrayList<>(clickListeners)) {
                            // Listeners get the wrapped index; on a non-cyclic wheel a tap on an
                            // empty padding item reaches no listener.
                            listener.onClicked(this, Math.floorMod(index, count));
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Every event, taps included, still reaches the scroller, which turns them into the
        // scrolling callbacks above.
        return scroller.onTouchEvent(event);
    }

    /**
     * Moves the wheel by delta pixels; whole items scrolled past change the current item.
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int height = getItemHeight();
        int count = scrollingOffset / height;
        int pos = currentItem - count;
        int itemCount = getItemsCount();
        // A remainder over half an item moves the selection one item further so the centre shows
        // the nearest item. Example, non-cyclic, 10 items, current 4, item 50, offset 130: count
        // 2, pos 2, fixPos 30 > 25, so pos 1 and count 3; the item becomes 1 and the offset 130 -
        // 150 = -20.
        int fixPos = scrollingOffset % height;
        if (Math.abs(fixPos) <= height / 2) {
            fixPos = 0;
        }
        if (cyclic && itemCount > 0) {
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            pos = Math.floorMod(pos, itemCount);
        } else {
            if (pos < 0) {
                // At the ends only the items actually passed are counted, e.g. current 2 and
                // offset 200 with item 50 give pos 0, count 2 and a kept offset of 100, which
                // onScroll2 then holds within one view height.
                count = currentItem;
                pos = 0;
            } else if (pos >= itemCount) {
                count = currentItem - itemCount + 1;
                pos = itemCount - 1;
            } else if (pos > 0 && fixPos > 0) {
                pos--;
                count++;
            } else if (pos < itemCount - 1 && fixPos < 0) {
                pos++;
                count--;
            }
        }
        // Saved because setCurrentItem(pos, false) resets scrollingOffset to 0; the offset is then
        // restored minus the items passed.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos, false);
        } else {
            invalidate();
        }
        scrollingOffset = offset - count * height;
    }
}
