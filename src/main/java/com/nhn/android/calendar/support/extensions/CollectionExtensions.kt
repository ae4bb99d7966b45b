package com.nhn.android.calendar.support.extensions

// Returns all elements except the first one.
fun <T> Collection<T>.removeFirst(): List<T> =
    if (isEmpty()) {
        // subList(1, 0) would throw, so an empty input returns a new empty list.
        ArrayList()
    } else {
        toList().subList(1, size)
    }
