/*
 * Handles taps on a list of removal choices. Each tap asks for confirmation through the activity's
 * remove dialog, and removeSchedule is called only on OK, with a type taken from the tapped
 * position.
 */
package com.nhn.android.calendar.ui.write;

import android.view.View;
import android.widget.AdapterView;

import com.nhn.android.calendar.R;

class WriteActivity$4 implements AdapterView.OnItemClickListener {
	final WriteActivity writeActivity;
	final boolean flag;

	WriteActivity$4(WriteActivity activity, boolean flag) {
		this.writeActivity = activity;
		this.flag = flag;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		writeActivity.showRemoveDialog(writeActivity.getString(R.string.schedule_text), new OnOkClickCallback() {
			@Override
			public void run() {
				int eventType;
				// With flag set, position 1 becomes 2, so positions 1 and 2 both pass 2; otherwise
				// the position, such as 0 or 1, is passed unchanged.
				if (flag && position == 1) {
					eventType = 2;
				} else {
					eventType = position;
				}

				writeActivity.removeSchedule(eventType);
			}
		});
	}
}
