/*
 * Argument-less callback for a touch dispatched within the sticker preview.
 */
package com.nhn.android.calendar.ui.write;

public interface OnStickerDispatchTouchListener {

    void onDispatchTouchInStickerPrivew();
}
