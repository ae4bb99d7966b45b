/*
 * Holds a fixed label and an arbitrary index object for a picker. It reports only those two
 * values. Its navigation and indexed-formatting methods return null, so no other item can be
 * reached from it.
 */
package com.nhn.android.calendar.ui.picker;

public class PickerItem2 implements com.nhn.android.calendar.ui.picker.PickerItem {
    private final String text;
    private final Object index;

    public PickerItem2(String text, Object index) {
        this.text = text;
        this.index = index;
    }

    @Override
    public Object getIndex() {
        return index;
    }

    @Override
    public PickerItem nextItem() {
        return null;
    }

    @Override
    public PickerItem setIndex(int index) {
        return null;
    }

    @Override
    public String toString(int index) {
        return null;
    }

    @Override
    public String toString() {
        return text;
    }
}
