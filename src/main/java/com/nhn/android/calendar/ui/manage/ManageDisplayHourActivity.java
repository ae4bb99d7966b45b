/*
 * Lets the user choose the first and last hour shown in the schedule, using one ListView that
 * swaps between two HourAdapter instances depending on whether the start or end tab is selected.
 * startHour is a row index in the start list. endHour is an offset from startHour + baseHour, so
 * end list position p stands for hour p + baseHour + startHour. Both values are read from Settings
 * in onCreate and written back in onBackPressed. Both adapters read the shared startHour, endHour
 * and the start tab's selected state each time they count or bind rows.
 */
package com.nhn.android.calendar.ui.manage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.util.StringUtils;

public class ManageDisplayHourActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private View startView;

	private View endView;

	private ListView hourList;

	private HourAdapter startAdapter;

	private HourAdapter endAdapter;

	private TextView startText;

	private TextView endText;

	private final int itemCount = 15;

	private final int baseHour = 10;

	private int startHour = 0;

	private int endHour = itemCount - 1;

	/**
	 * edit hour의 base line이 시작 부분인지 끝부분인지 확인한다. <li> start base인 경우, start와 range를 조정할 수 있다.
	 * <li> end base인 경우, end를 조정할 수 있다.
	 */
	private boolean isStartMode() {
		return startView.isSelected();
	}

	/**
	 * View-taking overload that forwards to onBackPressed(), so this path also saves the hours.
	 */
	public void onBackPressed(View view) {
		onBackPressed();
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		// The selected state is flipped before the adapter is swapped, because getCount reads
		// isStartMode and must see the new tab.
		if (viewId == R.id.start) {
			view.setSelected(true);
			endView.setSelected(false);
			hourList.setAdapter(startAdapter);
			hourList.setSelection(startHour);
			startAdapter.notifyDataSetChanged();
		} else if (viewId == R.id.end) {
			view.setSelected(true);
			startView.setSelected(false);
			hourList.setAdapter(endAdapter);
			hourList.setSelection(endHour);
			endAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manage_display_hour);
		Settings settings = new Settings();
		startHour = settings.getStartHourIndex();
		int endHourValue = settings.getEndHourWithOffset();	
		// Converts the absolute end hour into an offset; for example, start index 2 and stored end
		// 20 give endHour 20 - 10 - 2 = 8.
		endHour = endHourValue - baseHour - startHour;	

		startView = findViewById(R.id.start);		
		startView.setSelected(true);
		startView.setOnClickListener(this);
		endView = findViewById(R.id.end);
		endView.setOnClickListener(this);

		hourList = (ListView)findViewById(R.id.hour_list);
		hourList.setOnItemClickListener(this);
		// Posted so the jump runs after onCreate returns, once the adapter set below is attached.
		hourList.post(new Runnable() {
			
			@Override
			public void run() {
				hourList.setSelection(startHour);
			}
		});

		View headerView = getLayoutInflater().inflate(R.layout.manage_display_hour_header, null);
		// This non-selectable header takes list position 0, which is why onItemClick subtracts 1
		// from the position.
		hourList.addHeaderView(headerView, null, false);			
		startAdapter = new HourAdapter();
		endAdapter = new HourAdapter();
		hourList.setAdapter(startAdapter);

		startText = (TextView)findViewById(R.id.start_text);
		startText.setText(StringUtils.toHourFormat(startHour));		
		endText = (TextView)findViewById(R.id.end_text);
		endText.setText(StringUtils.toHourFormat(endHourValue));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (isStartMode()) {
			// Moving the start by startDiff moves endHour the opposite way, so the absolute end
			// hour stays unchanged and endText only needs updating when the clamp below fires.
			int newStart = position - 1;
			int startDiff = newStart - startHour;
			endHour = endHour - startDiff;
			startHour = newStart;	
			startText.setText(StringUtils.toHourFormat(newStart));	
			startAdapter.notifyDataSetChanged();
			// Example: with start 2 and endHour 8, tapping start 12 gives a diff of 10 and endHour
			// -2, which is clamped to 0, so the end becomes 0 + 12 + 10 = 22.
			if(endHour<0){
				endHour = 0;
				endText.setText(StringUtils.toHourFormat(0 + startHour+ baseHour));
			}
			endAdapter.notifyDataSetChanged();
		} else {
			endHour = position - 1;
			endText.setText(StringUtils.toHourFormat(endHour+startHour+ baseHour));
			endAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBackPressed() {
		// schedEndTime is saved as startHour + endHour, which equals the absolute end hour minus
		// baseHour.
		super.onBackPressed();
		Settings settings = new Settings();
		settings.putSetting(Settings.schedStartTime, startHour+"");
		settings.putSetting(Settings.schedEndTime, endHour+startHour+"");
	}

    private class HourAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public HourAdapter() {
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            if (isStartMode()) {
                return itemCount;
            } else {
                // Dropping startHour rows keeps the last end row at hour itemCount - 1 + baseHour,
                // whatever the start is.
                return itemCount - startHour;
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ManageDisplayHourHolder holder;
            if (convertView == null) {
                holder = new ManageDisplayHourHolder();
                convertView = inflater.inflate(R.layout.write_calendar_list_item, parent, false);
                holder.checkedText = (CheckedTextView)convertView.findViewById(R.id.write_calendar_item);	
                holder.checkedText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                convertView.setTag(holder);
            } else {
                holder = (ManageDisplayHourHolder)convertView.getTag();
            }  
            
            int viewTime = position;
            int optionTime = startHour;
            if (isStartMode()) {
            	viewTime = position;
            	optionTime = startHour;
            } else {
            	// In end mode, position and endHour are both offsets from startHour + baseHour, so
            	// comparing them directly marks the chosen end.
            	viewTime = position + baseHour + startHour;
            	optionTime = endHour;
            }
            holder.checkedText.setText(StringUtils.toHourFormat(viewTime));

            if (position == optionTime) {
                holder.checkedText.setChecked(true);
            } else {
                holder.checkedText.setChecked(false);
            }
            
            return convertView;
        }

        private class ManageDisplayHourHolder {
            private CheckedTextView checkedText;
        }
    }
}
