/*
 * Empty marker event; DrawerFragment subscribes to it and refetches the calendar list when it
 * arrives.
 */
package com.nhn.android.calendar.ui.main.drawer

class DrawerOpenEvent
