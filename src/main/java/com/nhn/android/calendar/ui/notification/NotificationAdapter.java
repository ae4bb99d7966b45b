package com.nhn.android.calendar.ui.notification;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.bo.TodoBO;
import com.nhn.android.calendar.db.model.LocalNotification;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.model.Schedule;
import com.nhn.android.calendar.support.util.ScheduleEventUtil;
import com.nhn.android.calendar.ui.notification.model.NotificationType;

import java.util.List;

public class NotificationAdapter extends ArrayAdapter<LocalNotification> {

	private LayoutInflater inflater;
	private Context context;
	private ScheduleBO scheduleBO = new ScheduleBO();
	private TodoBO todoBO = new TodoBO();

	/**
	 * The resource id is 0 because getView inflates its own row layout rather than relying on
	 * ArrayAdapter's default views.
	 */
	public NotificationAdapter(Context context, List<LocalNotification> objects) {
		super(context, 0, objects);
		this.inflater = LayoutInflater.from(context);
		this.context = context;

	}

	/**
	 * Replaces all rows with the given list. An empty list leaves the adapter with zero items,
	 * which NotificationActivity shows as the empty view.
	 */
	public void replaceItems(List<LocalNotification> items) {
		clear();
		addAll(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			// The row is inflated without a parent, so its layout params are set explicitly to
			// full width and wrapped height.
			convertView = inflater.inflate(R.layout.notification_list_row, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

			holder = new ViewHolder();
			holder.contentView = (TextView)convertView.findViewById(R.id.notification_content);
			holder.dateView = (TextView)convertView.findViewById(R.id.notification_date);
			holder.locationView = (TextView)convertView.findViewById(R.id.notification_location);
			holder.divisionLine = convertView.findViewById(R.id.division_line);
			holder.repeatImage = (ImageView)convertView.findViewById(R.id.repetitive_image);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		final LocalNotification item = getItem(position);
		// itemId and type are written for every row before the lookup. onItemClick reads them
		// back from the view tag.
		holder.itemId = item.targetId;
		holder.type = item.type;
		// Schedule rows show content, the date text built by ScheduleEventUtil and the location,
		// but only when getSchedule returns a schedule.
		if (item.type == NotificationType.SCHEDULE.getValue()) {
			Schedule schedule = scheduleBO.getSchedule(item.targetId);
			if (schedule != null) {
				if (holder.contentView != null) {
					holder.contentView.setText(schedule.getContent());
				}
				if (holder.dateView != null) {
					// The repeat icon is visible only for repeating schedules and hidden
					// otherwise, because a recycled row may still carry the previous row's
					// setting.
					holder.repeatImage.setVisibility(schedule.isRepeat() ? View.VISIBLE : View.GONE);

					holder.dateView.setText(ScheduleEventUtil.getDateText(context, schedule));
				}

				if (holder.locationView != null) {
					holder.locationView.setText(schedule.getLocation());
					// The divider is made visible here only for a non-empty location.
					if (!TextUtils.isEmpty(schedule.getLocation())) {
						holder.divisionLine.setVisibility(View.VISIBLE);
					} else {
						holder.divisionLine.setVisibility(View.GONE);
					}
				}
			}
		} else if (item.type == NotificationType.TODO.getValue()) {
			Todo todo = todoBO.getTodo(item.targetId);
			if (todo != null) {
				if (holder.contentView != null) {
					holder.contentView.setText(todo.content);
				}
				holder.repeatImage.setVisibility(View.GONE); // TODO 는 반복없다.
				if (holder.dateView != null) {
					if (todo.hasEndDate) {
						String endDate = todo.endDate;
						holder.dateView.setText(endDate);
					} else {
						holder.dateView.setText("");
					}
				}
				holder.locationView.setText("");
			}
		}

		return convertView;
	}

	/**
	 * View references are filled once when a row is inflated. itemId and type are public so that
	 * NotificationActivity can read them from the tag.
	 */
	public class ViewHolder {
		TextView contentView;
		TextView dateView;
		TextView locationView;
		View divisionLine;
		ImageView repeatImage;
		public long itemId;
		public int type;
	}
}
