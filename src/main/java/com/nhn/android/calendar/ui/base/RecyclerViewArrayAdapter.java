/*
 * Base RecyclerView adapter that keeps its rows in a list and sizes itself from that list.
 * Subclasses create and bind the view holders, using inflateItemView and getItem.
 */
package com.nhn.android.calendar.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewArrayAdapter<I> extends RecyclerView.Adapter {

    protected List<I> items = new ArrayList<>();

    @NonNull
    protected View inflateItemView(ViewGroup parent, @LayoutRes int viewResId) {
        // Passing false for attachToRoot applies the parent's layout params but leaves attaching
        // the view to RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(viewResId, parent, false);
    }

    protected I getItem(int position) {
        // position must lie between 0 and getItemCount() minus 1, otherwise List.get throws
        // IndexOutOfBoundsException.
        return items.get(position);
    }

    public List<I> getItems() {
        return items;
    }

    public void setItems(List<I> items) {
        // The caller's list is kept by reference, not copied, and must not be null because
        // getItemCount calls size on it.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
