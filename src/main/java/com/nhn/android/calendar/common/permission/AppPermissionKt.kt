/*
 * Declares a file-private default code of zero, visible only within this file.
 */
package com.nhn.android.calendar.common.permission

private const val DEFAULT_CODE = 0
