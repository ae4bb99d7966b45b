/*
 * Callback that receives the period number picked as the end class.
 */
package com.nhn.android.calendar.ui.write;

public interface OnTimetableEndClassSelectedListener {

    void onTimetableEndClassSelected(int period);
}
