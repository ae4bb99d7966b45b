/*
 * Holds the id of the activity's network-disconnect dialog.
 */
package com.nhn.android.calendar.ui.main.drawer.subscribe

private const val DISCONNECT_DIALOG_ID: Int = 445
