/*
 * Lists the picker variants, with PICKER_TYPE_NONE for no picker.
 */
package com.nhn.android.calendar.common.fragment;

public enum PickerType {
    PICKER_TYPE_1,
    PICKER_TYPE_2,
    PICKER_TYPE_NONE
}
