package com.nhn.android.calendar.core.mobile.caldav.common;

public final class R {
  private R() {
  }
}
