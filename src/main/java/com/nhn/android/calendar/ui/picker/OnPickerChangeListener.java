/*
 * Callbacks a picker uses to report a change between PickerItems and up or down clicks.
 */
package com.nhn.android.calendar.ui.picker;

public interface OnPickerChangeListener {

    public void onPickerChange(PickerItem oldItem, PickerItem newItem);

    public void sendClickCodeUpItem();

    public void sendClickCodeDownItem();
}
