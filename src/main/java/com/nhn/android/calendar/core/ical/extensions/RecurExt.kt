/*
 * Tells whether a recurrence carries a positive occurrence count.
 */
package com.nhn.android.calendar.core.ical.extensions

import net.fortuna.ical4j.model.Recur

val Recur.hasCount: Boolean
    get() = this.count > 0
