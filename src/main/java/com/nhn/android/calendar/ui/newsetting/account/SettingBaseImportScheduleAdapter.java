/*
 * Base list adapter for choosing calendars to import. It tracks which rows are checked by
 * position, toggles a row on each tap and reports every change to the SelectionListener.
 * Subclasses choose the initial selection in initSelection, which setItems calls before the items
 * reach the base list, and draw each row in bindItem. getSelectedItems turns the checked positions
 * back into items, so a selection is only meaningful while the item list keeps its order.
 */
package com.nhn.android.calendar.ui.newsetting.account;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.DensityUtils;
import com.nhn.android.calendar.ui.base.BaseListAdapter;
import com.nhn.android.calendar.ui.views.OvalView;

import java.util.ArrayList;
import java.util.List;

public abstract class SettingBaseImportScheduleAdapter<I> extends BaseListAdapter<I> {
    /**
     * Holds only selected positions as keys; unchecking removes a key rather than storing false.
     */
    SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private ImportScheduleContract.SelectionListener listener;

    SettingBaseImportScheduleAdapter(ImportScheduleContract.SelectionListener listener) {
        this.listener = listener;
    }

    private void toggleSelection(int position) {
        if (selectedPositions.get(position, false)) {
            // Using delete instead of put(false) keeps size() equal to the number of checked rows,
            // which getSelectedItems relies on.
            selectedPositions.delete(position);
        } else {
            select(position);
        }

        // Fires on both selecting and deselecting.
        listener.onSelectionChanged();
    }

    protected abstract void bindItem(I item, ItemViewHolder itemViewHolder, int position);

    protected void select(int position) {
        selectedPositions.put(position, true);
    }

    protected boolean isSelected(int position) {
        return selectedPositions.get(position, false);
    }

    @NonNull
    List<I> getSelectedItems() {
        // SparseBooleanArray returns keys in ascending order, so with positions 4 and 1 selected
        // the result is the items at 1 and then 4, in list order.
        List<I> calendarList = new ArrayList<>(selectedPositions.size());

        for (int i = 0; i < selectedPositions.size(); i++) {
            calendarList.add(getItem(selectedPositions.keyAt(i)));
        }

        return calendarList;
    }

    protected abstract void initSelection(List<I> items);

    @Override
    public void setItems(List<I> items) {
        // initSelection sees the new items before they replace the old list.
        initSelection(items);
        super.setItems(items);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Sets a 12 dp top margin on each row every time it is bound, converted to pixels for the
        // device density.
        layoutParams.topMargin = (int) DensityUtils.dpToPx(12.0f);
        holder.itemView.setLayoutParams(layoutParams);

        bindItem(getItem(position), (ItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflate(parent, R.layout.setting_import_calendar_list_item));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.calendar_color)
        OvalView calendarColor;

        @BindView(R.id.calendar_name)
        TextView calendarName;

        @BindView(R.id.check)
        ImageView check;

        ItemViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
            v.setOnClickListener(clickedView -> {
                // A row that is being removed or is not laid out yet has no adapter position, so
                // the tap is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Toggles first, then redraws all rows so every check mark matches
                // selectedPositions.
                SettingBaseImportScheduleAdapter.this.toggleSelection(getAdapterPosition());
                SettingBaseImportScheduleAdapter.this.notifyDataSetChanged();
            });
        }
    }
}
