/*
 * Single-method callback that carries one int, passed as endClass.
 */
package com.nhn.android.calendar.feature.write.ui;

public interface OnTimetableEndClassSelectedListener {
    public void onEndClassSelected(int endClass);
}
