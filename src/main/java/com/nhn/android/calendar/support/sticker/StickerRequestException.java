/*
 * Checked exception thrown when a sticker server request returns a non-successful response.
 */
package com.nhn.android.calendar.support.sticker;

/**
 *  Sticker 작업시 Exception
 */
class StickerRequestException extends Exception {

    StickerRequestException(String message) {
        super(message);
    }
}
