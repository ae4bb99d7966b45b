package com.nhn.android.calendar.ui.main.write.group;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.support.event.EventBusProvider;

import java.util.ArrayList;

public class GroupRecyclerViewAdapter extends RecyclerView.Adapter {
    private ArrayList<TodoGroup> todoGroups = new ArrayList<>();
    private TodoGroup selectedTodoGroup;

    GroupRecyclerViewAdapter(ArrayList<TodoGroup> todoGroups, TodoGroup selectedTodoGroup) {
        // Stores the caller's list as is; getItemCount and row binding read it directly.
        this.todoGroups = todoGroups;
        this.selectedTodoGroup = selectedTodoGroup;
    }

    void updateItems(ArrayList<TodoGroup> todoGroups, TodoGroup selectedTodoGroup) {
        this.todoGroups = todoGroups;
        this.selectedTodoGroup = selectedTodoGroup;
        // Any row may change style when the selection moves, so all rows are redrawn instead of
        // single positions.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_list_item, parent, false);

        return new TodoGroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TodoGroupViewHolder) {
            ((TodoGroupViewHolder) holder).bind(todoGroups.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return todoGroups.size();
    }

    class TodoGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_item) CheckedTextView groupItemView;
        @BindColor(R.color.gray_24) int black;
        @BindColor(R.color.gray_99) int gray;

        TodoGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(TodoGroup todoGroup) {
            groupItemView.setText(todoGroup.getName());

            // Matches by id, not by instance. With groups 1, 2, 3 and selection id 2, only the
            // second row is bold, dark and checked. Both branches set all three properties, so a
            // recycled row drops its old look.
            if (todoGroup.id == selectedTodoGroup.id) {
                groupItemView.setTextColor(black);
                groupItemView.setTypeface(Typeface.DEFAULT_BOLD);
                groupItemView.setChecked(true);
            } else {
                groupItemView.setTextColor(gray);
                groupItemView.setTypeface(Typeface.DEFAULT);
                groupItemView.setChecked(false);
            }
        }

        @OnClick(R.id.group_item)
        public void onItemClicked() {
            // getLayoutPosition maps the tapped row back to its group in the current list.
            EventBusProvider.post(new GroupEvent.SelectedTodoGroupChanged(todoGroups.get(getLayoutPosition())));
        }

    }

}
