/*
 * Plain error whose whole message is supplied by the caller.
 */
package com.nhn.android.calendar.core.mobile.theme.exception

class ManifestMismatchException(
    message: String,
) : Exception(message)
