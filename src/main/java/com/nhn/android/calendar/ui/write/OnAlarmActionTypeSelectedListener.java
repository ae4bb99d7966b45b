/*
 * Callback that receives the alarm action type a user picked.
 */
package com.nhn.android.calendar.ui.write;

import com.nhn.android.calendar.model.type.AlarmActionType;

public interface OnAlarmActionTypeSelectedListener {

    void onAlarmActionSelected(AlarmActionType alarmActionType);
}
