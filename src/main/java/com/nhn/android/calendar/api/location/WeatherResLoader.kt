/*
 * Declares a file-private constant for a resource id marked invalid.
 */
package com.nhn.android.calendar.api.location

private const val INVALID_RESOURCE = -1
