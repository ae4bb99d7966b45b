package com.nhn.android.calendar.core.datetime.lunar

/**
 * Exception thrown when a lunar datetime fails validation.
 *
 * @param message A descriptive error message
 */
class LunarValidationException(message: String) : Exception(message)
