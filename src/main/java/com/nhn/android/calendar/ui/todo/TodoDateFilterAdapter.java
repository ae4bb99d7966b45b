package com.nhn.android.calendar.ui.todo;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.model.type.TodoFilterType;
import com.nhn.android.calendar.support.event.EventBusProvider;

import java.util.ArrayList;

public class TodoDateFilterAdapter extends RecyclerView.Adapter<TodoDateFilterAdapter.TodoDateItemViewHolder> {

    /**
     * Null until setFilterTypes is called. getItemCount dereferences it, so setFilterTypes must
     * come before the RecyclerView lays out this adapter.
     */
    private ArrayList<TodoFilterType> filterTypes;
    private int textColor;

    TodoDateFilterAdapter() {}

    @Override
    public void onBindViewHolder(@NonNull TodoDateItemViewHolder holder, int position) {
        holder.bind(filterTypes.get(position));
    }

    @NonNull
    @Override
    public TodoDateItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_filter_list_item, parent, false);
        return new TodoDateItemViewHolder(inflatedView);
    }

    /**
     * The list is stored as given, not copied. Later changes to it show only after another notify.
     */
    public void setFilterTypes(ArrayList<TodoFilterType> filterTypes, @ColorInt int textColor) {
        this.filterTypes = filterTypes;
        this.textColor = textColor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filterTypes.size();
    }

    class TodoDateItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.completion_date_text)
        TextView completionDate;

        TodoDateItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(TodoFilterType filterType) {
            completionDate.setText(filterType.toString());
            completionDate.setTextColor(textColor);
            // Selection comes from the saved setting, compared by tag, and not from anything
            // stored in the adapter. Only the entry whose getTag() equals the setting is
            // emphasized.
            boolean isSelected = AppComponents.settings().getValue(Settings.todoFilterType).equals(filterType.getTag());
            // Selected text is drawn at full opacity and bold. Every other entry is drawn at 0.7
            // alpha and normal weight.
            completionDate.setAlpha(isSelected ? 1f : 0.7f);
            completionDate.setTypeface(Typeface.DEFAULT, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        }

        @OnClick(R.id.completion_date_text)
        public void onItemClicked() {
            TodoFilterType filterType = filterTypes.get(getLayoutPosition());
            // The adapter does not change the setting itself. Whoever receives
            // FilterDateTypeChanged decides what the new filter is.
            EventBusProvider.post(new TodoEvent.FilterDateTypeChanged(filterType));
            // Rebinds every row. Each row rereads the setting, so the highlight follows whatever
            // value the setting holds at that point.
            notifyDataSetChanged();
            Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.HEADER, NdsEvents.Action.VIEW_TYPE_DUE_DATE);
        }
    }
}
