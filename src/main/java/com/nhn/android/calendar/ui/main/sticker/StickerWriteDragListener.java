/*
 * Turns drag events on a view into StickerWriteAction calls. Movement highlights the area under
 * the pointer. Leaving the view restores normal drawing, and a drop restores it and then starts
 * writing at the drop's x coordinate. Entering, ending and all other actions do nothing.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.view.DragEvent;
import android.view.View;

public class StickerWriteDragListener implements View.OnDragListener {

    private StickerWriteAction writeAction;

    public StickerWriteDragListener(StickerWriteAction writeAction) {
        this.writeAction = writeAction;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for every action, including ACTION_DRAG_STARTED through default, keeps
        // the view accepting the drag, so it goes on to receive location and drop events.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_LOCATION:
                writeAction.drawTargetArea(event.getX(), event.getY());
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                writeAction.drawNormalArea();
                break;

            case DragEvent.ACTION_DROP:
                // Normal drawing is restored before the write starts, so the highlight does not
                // stay on screen.
                writeAction.drawNormalArea();
                writeAction.startWriteEvent(event.getX());
                break;

            case DragEvent.ACTION_DRAG_ENDED:
            default:
                break;
        }

        return true;
    }
}
