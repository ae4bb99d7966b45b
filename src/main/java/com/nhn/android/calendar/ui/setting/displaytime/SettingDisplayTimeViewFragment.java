/*
 * Shows a settings screen where the user picks the first and last hour the time view displays. Two
 * labels act as tabs: tapping one reloads the shared list adapter with start-hour or end-hour
 * choices and marks the stored choice; tapping a row writes the hour through the presenter,
 * refreshes both labels, posts a change event and redraws the list. The adapter's startMode and
 * selectedPosition are the state that ties the tab, the rows and the click handler together, and
 * each list switch must set them before handing over new items.
 */
package com.nhn.android.calendar.ui.setting.displaytime;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.model.TimeViewDisplayTime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.base.RecyclerViewArrayAdapter;
import com.nhn.android.calendar.ui.setting.SettingBaseFragment;
import com.nhn.android.calendar.ui.setting.SettingEvents;

import java.util.List;

public class SettingDisplayTimeViewFragment extends SettingBaseFragment {

    @BindView(R.id.setting_start_time)
    TextView startTime;

    @BindView(R.id.setting_end_time)
    TextView endTime;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SettingDisplayTimeViewPresenter presenter = new SettingDisplayTimeViewPresenter();
    private DisplayTimeViewAdapter adapter = new DisplayTimeViewAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_display_time_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound first, since the setup steps below use recyclerView and the two
        // labels.
        bindViews(this, view);

        setupRecyclerView();
        updateTimeTexts();
        // The screen opens on the start-hour list.
        selectStartTime();
    }

    @OnClick(R.id.setting_start_time)
    public void onStartTimeClicked() {
        selectStartTime();
    }

    @OnClick(R.id.setting_end_time)
    public void onEndTimeClicked() {
        selectEndTime();
    }

    @Override
    protected int getTitleResId() {
        return R.string.manage_display_time;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void selectEndTime() {
        TimeViewDisplayTime.EndHour endHour = presenter.getEndHour();
        List<TimeViewDisplayTime.Hour> list = endHour.getList(presenter.getStartHour());

        // Mode and selection are set before setItems so rows bound for the new list already see
        // them; the end choices are built from the stored start hour, so the stored end's row is
        // found by searching that list.
        adapter.startMode = false;
        adapter.selectedPosition = TimeViewDisplayTime.indexOf(list, endHour);
        adapter.setItems(list);
        recyclerView.scrollToPosition(adapter.selectedPosition);
    }

    private void updateTimeTexts() {
        TimeViewDisplayTime.StartHour realStartHour = presenter.getStartHour();
        TimeViewDisplayTime.EndHour realEndHour = presenter.getEndHour();

        startTime.setText(realStartHour.getHourText());
        endTime.setText(realEndHour.getHourText());
    }

    private void selectStartTime() {
        TimeViewDisplayTime.StartHour startHour = presenter.getStartHour();
        adapter.startMode = true;
        // Unlike the end list, the start hour's value is used directly as its row index.
        adapter.selectedPosition = startHour.getValue();
        adapter.setItems(startHour.getList());
        recyclerView.scrollToPosition(adapter.selectedPosition);
    }

    /**
     * Inner, non-static adapter shared by both lists; being inner lets its holders reach the
     * fragment's presenter and updateTimeTexts.
     */
    class DisplayTimeViewAdapter extends RecyclerViewArrayAdapter<TimeViewDisplayTime.Hour> {
        /**
         * Row index of the stored hour in the current list; each row compares its own position to
         * it to draw the highlight.
         */
        int selectedPosition;
        boolean startMode = true;

        @NonNull
        @Override
        public DisplayTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DisplayTimeViewHolder(ViewUtils.inflateLayout(parent, R.layout.setting_display_time_list_item));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((DisplayTimeViewHolder) holder).bind(getItem(position));
        }

        class DisplayTimeViewHolder extends RecyclerView.ViewHolder {

            /**
             * 12dp converted to pixels once per holder, used as the first row's top margin.
             */
            float topSpacing = DisplayUtils.dpToPx(12.0f);

            @BindColor(R.color.theme_sub_info)
            int unselectColor;

            @BindColor(R.color.theme_schedule_name)
            int selectColor;

            @BindDrawable(R.drawable.ic_check)
            Drawable check;

            TextView textView;

            DisplayTimeViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener((view) -> onItemClicked(view));
                textView = (TextView) itemView;

                // Resolves the colors and check drawable declared above from resources.
                ButterKnife.bind(this, itemView);
            }

            private void onItemClicked(View view) {
                // The settings are written before the labels are refreshed so they show the new
                // hours, and the full list redraw moves the check mark from the old row to the new
                // one.
                selectedPosition = getAdapterPosition();
                applyTimeChange();
                updateTimeTexts();
                postTimeChangedEvent();
                notifyDataSetChanged();
            }

            private void postTimeChangedEvent() {
                EventBusProvider.post(new SettingEvents.TimeViewDisplayTimeChanged());
            }

            private void applyTimeChange() {
                TimeViewDisplayTime.Hour hour = getItem(getAdapterPosition());
                if (startMode) {

                    TimeViewDisplayTime.EndHour endHour = presenter.getEndHour();

                    // When the picked start is after the stored end, a replacement end from
                    // adjustHour is saved before the start itself is stored.
                    if (TimeViewDisplayTime.isAfter(hour, endHour)) {
                        TimeViewDisplayTime.Hour adjustendEndHour =
                            TimeViewDisplayTime.adjustHour(hour, endHour);

                        presenter.setEndHour(adjustendEndHour);
                    }

                    presenter.setStartHour(hour);
                } else {
                    presenter.setEndHour(hour);
                }
            }

            void bind(TimeViewDisplayTime.Hour hour) {
                updateTopMargin();
                textView.setText(hour.getHourText());
                textView.setTextColor(isSelectedItem() ? selectColor : unselectColor);
                // Unselected rows get a null drawable so a recycled holder does not keep an old
                // check mark.
                Drawable rightCheck = isSelectedItem() ? check : null;
                textView
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightCheck, null);
            }

            private boolean isSelectedItem() {
                return selectedPosition == getAdapterPosition();
            }

            private void updateTopMargin() {
                RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) itemView.getLayoutParams();

                // Only position 0 gets the extra top space; other rows are reset to 0 because
                // holders are reused across positions.
                layoutParams.topMargin = (getAdapterPosition() == 0) ? (int) topSpacing : 0;
                itemView.setLayoutParams(layoutParams);
            }
        }
    }
}
