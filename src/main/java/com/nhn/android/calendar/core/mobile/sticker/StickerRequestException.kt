/*
 * An Exception subclass built from a message string alone.
 */
package com.nhn.android.calendar.core.mobile.sticker

class StickerRequestException(message: String) : Exception(message)
