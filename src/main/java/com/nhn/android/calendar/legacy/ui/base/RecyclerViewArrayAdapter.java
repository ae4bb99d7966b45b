/*
 * Base RecyclerView adapter backed by a List. Subclasses supply view holders and binding and use
 * getItem and inflateItemView.
 */
package com.nhn.android.calendar.legacy.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public abstract class RecyclerViewArrayAdapter<I> extends RecyclerView.Adapter {

    protected List<I> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    protected View inflateItemView(ViewGroup parent, @LayoutRes int resId) {
        // With attachToRoot false, RecyclerView adds the item view itself, but the parent still
        // supplies its layout params.
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    protected I getItem(int position) {
        return items.get(position);
    }

    public List<I> getItems() {
        return items;
    }

    public void setItems(List<I> items) {
        // Keeps the caller's list object, so later changes to it show up only after a notify call;
        // passing null makes getItemCount throw.
        this.items = items;
        notifyDataSetChanged();
    }
}
