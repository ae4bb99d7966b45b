/*
 * Lets the user pick the first and last hour shown in time views, using one RecyclerView that
 * lists either start-time or end-time choices. The two header TextViews switch the list between
 * modes. Tapping a row writes the choice into the shared DisplayTimeModel, rewrites both header
 * texts, posts a SettingEvents.RefreshEvent and redraws the list. The adapter and its holders are
 * inner classes, so they read and write the fragment's displayTime and call updateTimeTexts
 * directly.
 */
package com.nhn.android.calendar.ui.newsetting.displaytime;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.settings.DisplayTimes;
import com.nhn.android.calendar.support.event.EventBus;
import com.nhn.android.calendar.support.util.DensityUtils;
import com.nhn.android.calendar.support.util.TimeZoneViewUtils;
import com.nhn.android.calendar.ui.base.BaseListAdapter;
import com.nhn.android.calendar.ui.newsetting.SettingBaseFragment;
import com.nhn.android.calendar.ui.newsetting.SettingEvents;

import java.util.List;

public class SettingDisplayTimeViewFragment extends SettingBaseFragment {
    /**
     * Holds the current start and end choices; the headers read it and row taps change it.
     */
    private DisplayTimeModel displayTime = new DisplayTimeModel();
    /**
     * One adapter serves both lists; toggleMode and selectedPosition tell it which list it shows
     * and which row carries the check.
     */
    private DisplayTimeViewAdapter adapter = new DisplayTimeViewAdapter();

    @BindView(R.id.setting_start_time)
    TextView startTime;
    @BindView(R.id.setting_end_time)
    TextView endTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getTitleResId() {
        return R.string.manage_display_time;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_display_time_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBar(this, view);

        // The adapter must be attached before selectStartTime fills it and scrolls; the screen
        // opens on the start-time list.
        setupRecyclerView();
        updateTimeTexts();
        selectStartTime();
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.setting_start_time)
    public void onStartTimeClicked() {
        selectStartTime();
    }

    @OnClick(R.id.setting_end_time)
    public void onEndTimeClicked() {
        selectEndTime();
    }

    private void selectStartTime() {
        final DisplayTimes.StartTime startTime = displayTime.getStartTime();

        // With toggleMode true, a tap in applySelection changes the start time rather than the end
        // time.
        adapter.toggleMode = true;
        adapter.selectedPosition = startTime.getSelectedPosition();
        adapter.setItems(startTime.getItems());

        // Scrolling to the selected index keeps the checked row in view even when it is far down
        // the list.
        recyclerView.scrollToPosition(adapter.selectedPosition);
    }

    private void selectEndTime() {
        final DisplayTimes.EndTime endTime = displayTime.getEndTime();
        final DisplayTimes.StartTime startTime = displayTime.getStartTime();
        // The end choices depend on the current start, so both the list and the stored end's index
        // within it are computed again on every switch to end mode.
        final List<DisplayTimes.TimeItem> items = endTime.getItemsFor(startTime);

        adapter.toggleMode = false;
        adapter.selectedPosition = DisplayTimes.findSelectedPosition(items, endTime);
        adapter.setItems(items);

        recyclerView.scrollToPosition(adapter.selectedPosition);
    }

    private void updateTimeTexts() {
        final DisplayTimes.StartTime startTime = displayTime.getStartTime();
        final DisplayTimes.EndTime endTime = displayTime.getEndTime();
        this.startTime.setText(startTime.getDisplayText());
        this.endTime.setText(endTime.getDisplayText());
    }

    class DisplayTimeViewAdapter extends BaseListAdapter<DisplayTimes.TimeItem> {
        /**
         * Index of the checked row in the list currently shown, not an id; it is reset whenever
         * the list switches mode.
         */
        int selectedPosition;
        boolean toggleMode = true;

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((DisplayTimeViewHolder) holder).bind(getItem(position));
        }

        @NonNull
        public DisplayTimeViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = TimeZoneViewUtils.inflate(parent, R.layout.setting_display_time_list_item);
            return new DisplayTimeViewHolder(view);
        }

        class DisplayTimeViewHolder extends RecyclerView.ViewHolder {
            @BindColor(R.color.gray_7f)
            int unselectColor;

            @BindColor(R.color.gray_24)
            int selectColor;

            @BindDrawable(R.drawable.ic_ok)
            Drawable check;

            TextView label;
            final float topMarginPx = DensityUtils.dpToPx(12.0f);

            DisplayTimeViewHolder(View v) {
                super(v);

                v.setOnClickListener(view -> {
                    onItemClicked(view);
                });

                // The item layout's root must itself be a TextView, or this cast throws
                // ClassCastException.
                label = (TextView) v;
                ButterKnife.bind(this, v);
            }

            private void onItemClicked(View view) {
                // Order matters: selectedPosition moves first, then the model is updated and the
                // headers re-read it. Only then is the whole list redrawn, so the old row loses
                // its check and the new one gains it.
                selectedPosition = getAdapterPosition();
                applySelection();
                updateTimeTexts();
                postRefreshEvent();

                notifyDataSetChanged();
            }

            private void postRefreshEvent() {
                EventBus.post(new SettingEvents.RefreshEvent());
            }

            private void applySelection() {
                DisplayTimes.TimeItem item = getItem(getAdapterPosition());
                if (toggleMode) {
                    final DisplayTimes.EndTime end = displayTime.getEndTime();
                    // A new start may not suit the stored end; when needsEndAdjust says so, the
                    // end is replaced by adjustEnd's result before the start is stored. The list
                    // stays in start mode.
                    if (DisplayTimes.needsEndAdjust(item, end)) {
                        final DisplayTimes.TimeItem adjustedEnd = DisplayTimes.adjustEnd(item, end);
                        displayTime.setEndTime(adjustedEnd);
                    }

                    displayTime.setStartTime(item);
                } else {
                    // In end mode the list was built from the current start, and start cannot
                    // change in this mode, so the end is stored without adjustment.
                    displayTime.setEndTime(item);
                }
            }

            private boolean isSelectedPosition() {
                return selectedPosition == getAdapterPosition();
            }

            void bind(DisplayTimes.TimeItem item) {
                applyTopMargin();
                label.setText(item.getText());
                label.setTextColor(isSelectedPosition() ? selectColor: unselectColor);
                // Color and drawable are set on every bind, so a recycled holder never keeps its
                // previous row's check or color; a null drawable clears the end-side icon.
                final Drawable check = isSelectedPosition() ? this.check : null;
                label.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, check, null);
            }

            private void applyTopMargin() {
                final RecyclerView.LayoutParams layoutParams =
                        (RecyclerView.LayoutParams) itemView.getLayoutParams();
                // Only the first row gets the 12dp margin; other rows are reset to 0 because
                // holders are reused.
                layoutParams.topMargin = getAdapterPosition() == 0 ? (int) topMarginPx : 0;
                itemView.setLayoutParams(layoutParams);
            }
        }
    }
}
