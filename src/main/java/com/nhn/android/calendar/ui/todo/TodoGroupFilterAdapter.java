package com.nhn.android.calendar.ui.todo;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.ViewUtils;

import java.util.ArrayList;

public class TodoGroupFilterAdapter extends RecyclerView.Adapter<TodoGroupFilterAdapter.TodoGroupItemViewHolder> {

    /**
     * Null until setGroupKeys is called, and getItemCount dereferences it.
     */
    private ArrayList<TodoGroupKey> groupKeys;
    /**
     * Holds -1 until setGroupKeys supplies the real color.
     */
    private int textColor = -1;

    @Override
    public void onBindViewHolder(@NonNull TodoGroupItemViewHolder holder, int position) {
        holder.bind(groupKeys.get(position));
    }

    @NonNull
    @Override
    public TodoGroupItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_filter_list_item, parent, false);
        return new TodoGroupItemViewHolder(inflatedView);
    }

    /**
     * The list is stored as given, so bind's identity check against the first element refers to
     * this same list.
     */
    public void setGroupKeys(ArrayList<TodoGroupKey> groupKeys, @ColorInt int textColor) {
        this.groupKeys = groupKeys;
        this.textColor = textColor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groupKeys.size();
    }

    class TodoGroupItemViewHolder extends RecyclerView.ViewHolder {

        @BindDimen(R.dimen.todo_group_filter_entire_group_end_margin)
        int entireGroupEndMargin;
        @BindDimen(R.dimen.todo_group_filter_end_margin)
        int groupEndMargin;

        @BindView(R.id.group_text)
        TextView groupText;

        TodoGroupItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(TodoGroupKey groupKey) {
            groupText.setText(groupKey.toString());
            // The setting is stored as text and parsed here. It must hold a number, or parseLong
            // throws NumberFormatException during bind.
            boolean isSelected =
                    Long.parseLong(AppComponents.settings().getValue(Settings.todoGroupId)) ==
                            groupKey.getGroupId();
            groupText.setTextColor(textColor);
            // Selected text is drawn at full opacity and bold. Others are drawn at 0.5 alpha,
            // lower than the 0.7 in the date filter row.
            groupText.setAlpha(isSelected ? 1f : 0.5f);
            groupText.setTypeface(Typeface.DEFAULT, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            // Compared by reference, so only the exact object at index 0 gets
            // entireGroupEndMargin. Every other key gets groupEndMargin.
            if (groupKey == groupKeys.get(0)) {
                ViewUtils.setMarginEnd(groupText, entireGroupEndMargin);
            } else {
                ViewUtils.setMarginEnd(groupText, groupEndMargin);
            }
        }

        @OnClick(R.id.group_text)
        public void onItemClicked() {
            // getLayoutPosition maps the tapped row back to its key in groupKeys.
            TodoGroupKey groupKey = groupKeys.get(getLayoutPosition());
            // The adapter does not write the setting. The subscriber of FilterGroupKeyChanged
            // handles the selection change.
            EventBusProvider.post(new TodoEvent.FilterGroupKeyChanged(groupKey));
            notifyDataSetChanged();
            Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.HEADER, NdsEvents.Action.VIEW_TYPE_GROUP);
        }
    }
}
