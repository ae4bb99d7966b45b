/*
 * Maps wheel indexes to strings loaded from a fixed array of string resource ids, so index i shows
 * resourceIds[i]. The item count starts at the array length and can be lowered with setItemCount
 * to hide trailing entries.
 */
package com.nhn.android.calendar.ui.picker.datepicker;

import android.content.Context;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.legacy.ui.picker.wheel.adapter.AbstractWheelTextAdapter;

public class ResourceWheelAdapter extends AbstractWheelTextAdapter {
    private int[] resourceIds;
    private int itemCount;

    public ResourceWheelAdapter(Context context, int[] resourceIds) {
        super(context, R.layout.wheel_date_time_item);
        this.resourceIds = resourceIds;
        this.itemCount = resourceIds.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < itemCount) {
            int resourceId = resourceIds[index];
            return this.context.getResources().getString(resourceId);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return itemCount;
    }

    /**
     * The count must not exceed resourceIds.length, or getItemText indexes past the end of the
     * array.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
