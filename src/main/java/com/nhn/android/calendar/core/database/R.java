package com.nhn.android.calendar.core.database;

public final class R {
  private R() {
  }
}
