/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.nhn.android.calendar.ui.setting.color;

public class ColorCreateOrModifyEvent {
}
