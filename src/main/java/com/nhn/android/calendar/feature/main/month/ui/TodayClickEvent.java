/*
 * An empty class: an instance carries no fields, only its type.
 */
package com.nhn.android.calendar.feature.main.month.ui;

public class TodayClickEvent {
}
