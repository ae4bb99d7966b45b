/*
 * Lists the saved goals, loaded once from GoalRepository in onCreate. Each row shows the goal's
 * status against the start of today, its title, its success and total counts, and a GoalCountView
 * ring. getView picks the status for each row by comparing today with the schedule's start and
 * until dates. Before the start it shows preparing with days to go, after the until date it shows
 * complete, and otherwise in progress with days left. The cancel button only finishes the
 * activity.
 */
package com.nhn.android.calendar.ui.goal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.dao.GoalRepository;
import com.nhn.android.calendar.date.CalendarDate;
import com.nhn.android.calendar.ui.control.BounceListView;

import java.util.ArrayList;

public class GoalManageActivity extends Activity implements View.OnClickListener {

    private BounceListView listView;
    /**
     * Today truncated to the start of the day, fixed when the activity is created. Every row's
     * status is measured against this one value.
     */
    private CalendarDate goalManager = new CalendarDate().toStartOfDay();
    private GoalListAdapter adapter;

    /**
     * Passed to TextView.setTextSize(float), which reads the value as scaled pixels (sp).
     */
    private static final float TEXT_SIZE_SMALL = 16.5f;

    private static final float TEXT_SIZE_LARGE = 19.8f;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.write_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goal_manage_layout);

        GoalRepository repository = new GoalRepository();

        ArrayList<GoalItem> list = repository.loadGoals();

        listView = (BounceListView) findViewById(R.id.list);
        listView.setLineX(46f);

        adapter = new GoalListAdapter(this, list);
        listView.setAdapter(adapter);

        findViewById(R.id.write_cancel).setOnClickListener(this);
    }

    /**
     * Wraps the list it is given without copying it. setGoals swaps the list but does not notify
     * the ListView, so a caller must call notifyDataSetChanged after it.
     */
    private class GoalListAdapter extends BaseAdapter {

        private Context context;
        private final LayoutInflater inflater;
        private ArrayList<GoalItem> goals;

        public GoalListAdapter(Context context, ArrayList<GoalItem> list) {
            this.context = context;
            this.goals = list;
            inflater = LayoutInflater.from(context);
        }

        public GoalItem getGoal(int index) {
            return goals.get(index);
        }

        public void setGoals(ArrayList<GoalItem> goals) {
            this.goals = goals;
        }

        @Override
        public int getCount() {
            return goals.size();
        }

        @Override
        public Object getItem(int position) {
            return getGoal(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change whenever items move in the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given. Every branch below sets the status, bar
            // visibility and date visibility again, so a recycled row keeps nothing from the goal
            // it showed before.
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(R.layout.goal_manage_item, parent, false);
            }
            GoalItem item = getGoal(position);

            TextView status = (TextView) view.findViewById(R.id.status);
            View bar = view.findViewById(R.id.bar);
            TextView statusDate = (TextView) view.findViewById(R.id.status_date);
            TextView title = (TextView) view.findViewById(R.id.title);

            // The checks run in order: not started yet, then already past the until date, and
            // anything else counts as running.
            if (goalManager.isBefore(item.event.getSchedule().startDate, true)) {
                status.setText(context.getString(R.string.goal_manage_preparing));
                bar.setVisibility(View.VISIBLE);
                // Days from today until the goal starts, filled into the preparing text.
                int start = item.event.getSchedule().startDate.getDayDiff(goalManager);
                statusDate.setText(context.getString(R.string.goal_manage_preparing_date, start));
                statusDate.setVisibility(View.VISIBLE);
            } else if (goalManager.isAfter(item.event.getSchedule().untilDate, true)) {
                status.setText(context.getString(R.string.goal_manage_complete));
                bar.setVisibility(View.GONE);
                statusDate.setVisibility(View.GONE);
            } else {
                status.setText(context.getString(R.string.goal_manage_in_progress));
                bar.setVisibility(View.VISIBLE);
                // Days from today until the until date, filled into the in-progress text.
                int end = goalManager.getDayDiff(item.event.getSchedule().untilDate);
                statusDate.setText(context.getString(R.string.goal_manage_in_progress_date, end));
                statusDate.setVisibility(View.VISIBLE);
            }

            title.setText(item.event.getSchedule().title);

            TextView successCountTextView = (TextView) view.findViewById(R.id.success_count_text);
            TextView countDividerView = (TextView) view.findViewById(R.id.count_divider);
            TextView allCountTextView = (TextView) view.findViewById(R.id.all_count_text);

            GoalCountView successCount = (GoalCountView) view.findViewById(R.id.success_count);

            // Three-digit totals need a smaller font to fit
            if (item.totalCount >= 100) {
                successCountTextView.setTextSize(TEXT_SIZE_SMALL);
                countDividerView.setTextSize(TEXT_SIZE_SMALL);
                allCountTextView.setTextSize(TEXT_SIZE_SMALL);
            } else {
                successCountTextView.setTextSize(TEXT_SIZE_LARGE);
                countDividerView.setTextSize(TEXT_SIZE_LARGE);
                allCountTextView.setTextSize(TEXT_SIZE_LARGE);
            }

            successCountTextView.setText(String.valueOf(item.successCount));
            allCountTextView.setText(String.valueOf(item.totalCount));
            // Multiplying before dividing keeps the integer result exact enough; 3 of 8 gives
            // 3*360/8 = 135 degrees. A totalCount of zero makes this division throw
            // ArithmeticException.
            successCount.setAngle(item.successCount * 360 / item.totalCount);
            return view;
        }
    }
}
