/*
 * Shows each calendar from the last setCalendars list as a text row. Each row is styled by whether
 * its id matches the selected timetable id stored in Timetable. Taps are forwarded as the tapped
 * Calendar to the UserAction given at construction. The text color lives in the adapter and each
 * holder reads it during bind, so a new color shows only on rows bound after setTextColor.
 */
package com.nhn.android.calendar.ui.timetable.picker;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Timetable;

import java.util.ArrayList;

public class TimetablePickerAdapter extends RecyclerView.Adapter<TimetablePickerAdapter.TimetableListViewHolder> {
    private TimetablePickerContracts.UserAction userAction;
    /**
     * Starts empty, so getItemCount returns 0 before the first load; setCalendars replaces this
     * reference with the caller's list.
     */
    private ArrayList<Calendar> calendars = new ArrayList<>();

    /**
     * Zero until setTextColor is called; the fragment sets it in onViewCreated before attaching
     * the adapter.
     */
    private int textColor;


    /**
     * A non-static inner class, so it can read the adapter's textColor, calendars and userAction.
     */
    class TimetableListViewHolder extends RecyclerView.ViewHolder {
        @BindView(butterknife.R.id.text)
        TextView textView;

        @BindDimen(R.dimen.time_table_left_padding)
        int leftPadding;

        TimetableListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only position 0 gets leftPadding, and every other row is reset to 0. Holders are
         * recycled, so without the reset a holder that once showed position 0 would keep the
         * padding at, say, position 5.
         */
        private void updateLeftMargin() {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) textView.getLayoutParams();
            layoutParams.leftMargin = getAdapterPosition() == 0 ? leftPadding : 0;
            textView.setLayoutParams(layoutParams);
        }

        void bind(Calendar calendar) {
            // Read once per bind, so a row shows a new selection only after it is rebound.
            long selectedCalendarId = Timetable.getSelectedCalendarId();
            textView.setText(calendar.getNameWithDomainMark());
            textView.setTextColor(textColor);
            // The selected timetable is shown opaque and bold, the others dimmed
            textView.setAlpha(calendar.calendarId == selectedCalendarId ? 1.0f : 0.5f);
            textView.setTypeface(Typeface.DEFAULT, calendar.calendarId == selectedCalendarId ? Typeface.BOLD : Typeface.NORMAL);
            updateLeftMargin();
        }

        @OnClick(butterknife.R.id.text)
        public void onItemClicked() {
            // NO_POSITION means the holder no longer maps to an item. Returning avoids calling
            // calendars.get(-1).
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            userAction.onItemClicked(calendars.get(position));
        }
    }

    TimetablePickerAdapter(TimetablePickerContracts.UserAction userAction) {
        super();
        this.userAction = userAction;
    }

    @Override
    public void onBindViewHolder(@NonNull TimetablePickerAdapter.TimetableListViewHolder holder, int position) {
        holder.bind(calendars.get(position));
    }

    @NonNull
    @Override
    public TimetablePickerAdapter.TimetableListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimetablePickerAdapter.TimetableListViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.time_table_list_item, parent, false));

    }

    /**
     * Rebinds every row, since no per-item change is computed.
     */
    void setCalendars(ArrayList<Calendar> calendars) {
        this.calendars = calendars;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so rows already on screen keep their old color until rebound.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public int getItemCount() {
        return calendars.size();
    }
}
