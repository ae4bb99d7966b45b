package com.nhn.android.calendar.legacy.ui.picker.wheel;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * Recycle stores both cached and invalid wheel item views.
 */
public class WheelRecycle {
    // Cached views
    private List<View> cachedItems;
    // Invalid views
    private List<View> invalidItems;
    // View wheel
    private WheelView wheel;

    /**
     * Constructor
     */
    public WheelRecycle(WheelView wheel) {
        this.wheel = wheel;
    }

    /**
     * Adds item to list
     *
     * @param view the view to add
     * @param items the wheel items
     * @return the wheel items
     */
    private List<View> addToList(View view, List<View> items) {
        // Both lists are created lazily on first add; a null list counts as empty.
        if (items == null) {
            items = new LinkedList<View>();
        }
        items.add(view);
        return items;
    }

    /**
     * Gets item view
     *
     * @param items the wheel items
     * @return the item view or null
     */
    private View pollFromList(List<View> items) {
        // Takes from the head of the list. Returns null when the list is null or empty.
        View view = null;
        if (items != null && items.size() > 0) {
            view = items.get(0);
            items.remove(0);
        }
        return view;
    }

    /**
     * Clears wheel items
     */
    public void clearAll() {
        if (cachedItems != null) {
            cachedItems.clear();
        }
        if (invalidItems != null) {
            invalidItems.clear();
        }
    }

    /**
     * Adds view to specified cache. Creates a cache list if it is null.
     *
     * @param view the view to add
     * @param index the index of view
     */
    private void recycleView(View view, int index) {
        // On a cyclic wheel every index maps back into the adapter, so out-of-range views are kept
        // as cached. On a cyclic wheel count must be above zero, or the loop and modulo below
        // cannot finish.
        int count = wheel.getViewAdapter().getItemsCount();

        if ((index < 0 || index >= count) && !wheel.isCyclic()) {
            // View is invalid
            invalidItems = addToList(view, invalidItems);
        } else {
            // Example with count 12: index -3 becomes 9, and index 14 becomes 2.
            while (index < 0) {
                index = count + index;
            }
            index %= count;
            // View is cached
            cachedItems = addToList(view, cachedItems);
        }
    }

    /**
     * Gets invalid view
     *
     * @return the view
     */
    public View getInvalidItem() {
        return pollFromList(invalidItems);
    }

    /**
     * Gets cached view
     *
     * @return the view
     */
    public View getCachedItem() {
        return pollFromList(cachedItems);
    }

    /**
     * Removes invalid views from specified container and adds them to
     * the specified cache. Returns index of first valid view.
     *
     * @param container the wheel items container
     * @param first the index of first visible item
     * @param range the range of items to keep
     * @return the index of first valid view
     */
    public int recycleItems(LinearLayout container, int first, ItemsRange range) {
        int index = first;
        // i advances only when a child is kept, because removeViewAt shifts the next child into
        // slot i. index advances on every pass, so it stays the item index of the child being
        // examined.
        for (int i = 0; i < container.getChildCount();) {
            if (!range.contains(index)) {
                recycleView(container.getChildAt(i), index);
                container.removeViewAt(i);
                // Only removals before the first kept child move first forward. Example: first 5,
                // range 6..8, children for 5..9. Item 5 is removed (first becomes 6), items 6 to 8
                // are kept, item 9 is removed, and the method returns 6.
                if (i == 0) { // first item
                    first++;
                }
            } else {
                i++; // go to next item
            }
            index++;
        }
        return first;
    }

}
