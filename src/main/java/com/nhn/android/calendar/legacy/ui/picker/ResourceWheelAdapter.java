package com.nhn.android.calendar.legacy.ui.picker;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.nhn.android.calendar.legacy.ui.picker.wheel.adapter.AbstractWheelTextAdapter;

/**
 * Items are string resources. The shown count can be cut below the number of resources, as the
 * leap wheel does when a lunar month has no leap month.
 */
public class ResourceWheelAdapter extends AbstractWheelTextAdapter {
    private final int[] resourceIds;
    private int itemCount;

    public ResourceWheelAdapter(Context context, int[] resourceIds) {
        this(context, resourceIds, 0);
    }

    public ResourceWheelAdapter(Context context, int[] resourceIds, @LayoutRes int itemResource) {
        super(context, itemResource);
        this.resourceIds = resourceIds;
        this.itemCount = resourceIds.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < itemCount) {
            return context.getResources().getString(resourceIds[index]);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = Math.min(itemCount, resourceIds.length);
        notifyDataInvalidatedEvent();
    }
}
