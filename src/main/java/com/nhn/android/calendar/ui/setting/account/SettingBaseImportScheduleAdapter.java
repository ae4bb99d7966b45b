/*
 * Provides a checkable list of rows for choosing calendars to import; subclasses react to new
 * items and fill each row. Selection is kept by position in selectedPositions, which stores only
 * selected positions. A row click toggles its position, notifies the UserAction listener and
 * redraws the whole list. getSelectedItems maps the stored positions back to items in ascending
 * position order.
 */
package com.nhn.android.calendar.ui.setting.account;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.ui.base.RecyclerViewArrayAdapter;
import com.nhn.android.calendar.ui.views.OvalView;

import java.util.ArrayList;
import java.util.List;

public abstract class SettingBaseImportScheduleAdapter<I> extends RecyclerViewArrayAdapter<I> {

    /**
     * Positions are stored, not items, so after setItems replaces the list the same positions
     * point at the new items.
     */
    public SparseBooleanArray selectedPositions = new SparseBooleanArray();

    private SettingImportScheduleContracts.UserAction userAction;

    public SettingBaseImportScheduleAdapter(SettingImportScheduleContracts.UserAction userAction) {
        this.userAction = userAction;
    }

    public static void handleItemClick(SettingBaseImportScheduleAdapter adapter, int position) {
        adapter.toggleSelection(position);
    }

    private void toggleSelection(int position) {
        if (selectedPositions.get(position, false)) {
            deselect(position);
        } else {
            select(position);
        }
        userAction.onSelectionChanged();
    }

    @Override
    public void setItems(List<I> items) {
        // The subclass hook runs before the list is replaced, so anything it reads through getItem
        // still sees the old items.
        onItemsChanged(items);
        super.setItems(items);
    }

    public abstract void onItemsChanged(List<I> items);

    @NonNull
    public List<I> getSelectedItems() {
        List<I> selectedItems = new ArrayList<>(selectedPositions.size());
        for (int i = 0; i < selectedPositions.size(); i++) {
            int position = selectedPositions.keyAt(i);
            I importCalendar = getItem(position);
            selectedItems.add(importCalendar);
        }

        return selectedItems;
    }

    public boolean isSelected(int position) {
        return selectedPositions.get(position, false);
    }

    public void select(int position) {
        selectedPositions.put(position, true);
    }

    /**
     * The key is removed rather than set to false, so size() counts only selected rows and
     * getSelectedItems needs no filtering.
     */
    public void deselect(int position) {
        selectedPositions.delete(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView.LayoutParams layoutParam = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Every row gets a 12 dp top margin, set again on each bind because views are recycled.
        layoutParam.topMargin = (int) DisplayUtils.dpToPx(12);
        holder.itemView.setLayoutParams(layoutParam);

        bindItem(getItem(position), (ItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflate(parent, R.layout.setting_import_calendar_list_item));
    }

    public abstract void bindItem(I item, ItemViewHolder holder, int position);

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.calendar_color)
        public OvalView calendarColor;
        @BindView(R.id.calendar_name)
        public TextView calendarName;
        @BindView(R.id.check)
        public ImageView check;

        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this::onRowClicked);
        }

        private void onRowClicked(View view) {
            int position = getAdapterPosition();
            // A holder that has been removed or not yet laid out reports NO_POSITION, and the
            // click is ignored rather than toggling the wrong row.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            handleItemClick(SettingBaseImportScheduleAdapter.this, position);
            notifyDataSetChanged();
        }
    }
}
