/*
 * Callbacks a drag listener drives: highlight the area under a point, restore normal drawing, and
 * start writing at a drop's x position.
 */
package com.nhn.android.calendar.ui.main.sticker;

public interface StickerWriteAction {

    void drawTargetArea(float x, float y);

    void drawNormalArea();

    void startWriteEvent(float dropX);
}
