/*
 * A hidden-by-default filter bar that holds a horizontal list of date filters, a horizontal list
 * of group filters and a group-add button. The constructor stores the tint color first, then
 * inflates the layout, binds views, builds the adapters and tints the button. This order matters
 * because the setup steps read the tint. setDateFilter and setGroupFilter push new data, together
 * with the tint, into whichever adapter is installed. Clicking the add button posts an event on
 * the app event bus and records a statistics event.
 */
package com.nhn.android.calendar.ui.todo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.model.type.TodoFilterType;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.support.TintUtils;

import java.util.ArrayList;

public class TodoPickerFilter extends FrameLayout {

    @BindView(R.id.todo_picker_date_filter)
    RecyclerView dateFilterView;

    @BindView(R.id.todo_picker_group_filter)
    RecyclerView groupFilterView;

    @BindView(R.id.todo_picker_group_add)
    ImageView groupAddImage;

    private int tintColor;

    public TodoPickerFilter(@NonNull Context context, @ColorInt int tintColor) {
        this(context, null, tintColor);
    }

    public TodoPickerFilter(@NonNull Context context, @Nullable AttributeSet attrs, @ColorInt int tintColor) {
        this(context, attrs, 0, tintColor);
    }

    /**
     * All constructors end here. The view starts GONE, and the caller makes it visible.
     */
    public TodoPickerFilter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, @ColorInt int tintColor) {
        super(context, attrs, defStyleAttr);
        this.tintColor = tintColor;
        inflateLayout(context);
        setupFilters();

        // 초기에는 보여지지 않는다.
        setVisibility(GONE);
    }

    /**
     * The layout is inflated into this view before binding, so the bound fields refer to the
     * inflated children.
     */
    private void inflateLayout(@NonNull Context context) {
        inflate(context, R.layout.todo_picker_filter_layout, this);
        ButterKnife.bind(this);
    }

    private void setupDateFilter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        dateFilterView.setLayoutManager(layoutManager);

        TodoDateFilterAdapter adapter = new TodoDateFilterAdapter();
        dateFilterView.setAdapter(adapter);
    }

    private void tintGroupAddImage() {
        TintUtils.tintImage(groupAddImage, tintColor);
    }

    private void setupGroupFilter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        groupFilterView.setLayoutManager(layoutManager);

        TodoGroupFilterAdapter adapter = new TodoGroupFilterAdapter();
        groupFilterView.setAdapter(adapter);
    }

    private void setupFilters() {
        setupDateFilter();
        setupGroupFilter();
        tintGroupAddImage();
    }

    /**
     * Only this view's own visibility is checked. Ancestor visibility, which the default isShown
     * also considers, is ignored.
     */
    @Override
    public boolean isShown() {
        return getVisibility() == VISIBLE;
    }

    @OnClick(R.id.todo_picker_group_add)
    public void onGroupAddButtonClicked() {
        EventBusProvider.post(new TodoEvent.FilterGroupAddClicked());
        Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.HEADER, NdsEvents.Action.VIEW_TYPE_NEW_GROUP);
    }

    /**
     * If a different adapter type is installed, the call is a no-op.
     */
    public void setDateFilter(ArrayList<TodoFilterType> filterTypes) {
        RecyclerView.Adapter adapter = dateFilterView.getAdapter();
        if (adapter instanceof TodoDateFilterAdapter) {
            ((TodoDateFilterAdapter) adapter).setFilterTypes(filterTypes, tintColor);
        }
    }

    public void setGroupFilter(ArrayList<TodoGroupKey> groupKeys) {
        RecyclerView.Adapter adapter = groupFilterView.getAdapter();
        if (adapter instanceof TodoGroupFilterAdapter) {
            ((TodoGroupFilterAdapter) adapter).setGroupKeys(groupKeys, tintColor);
        }
    }
}
