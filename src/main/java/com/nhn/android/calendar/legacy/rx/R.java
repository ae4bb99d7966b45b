package com.nhn.android.calendar.legacy.rx;

public final class R {
    private R() { }
}
