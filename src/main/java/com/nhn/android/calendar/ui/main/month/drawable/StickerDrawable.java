/*
 * Draws a sticker bitmap scaled into a square of a settable size, with its top-left corner at a
 * settable point. Callers set the bitmap, size and position before drawing. Alpha and color filter
 * requests are ignored.
 */
package com.nhn.android.calendar.ui.main.month.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;

public class StickerDrawable extends Drawable {

    private float stickerX;
    private float stickerY;
    /**
     * Side of the square in pixels; it starts at 0.
     */
    private int size;
    private Bitmap bitmap;

    private void drawSticker(Canvas canvas) {
        // A new BitmapDrawable is wrapped around the bitmap on each draw, so the bitmap can be
        // swapped between draws without other steps.
        BitmapDrawable stickerDrawable = new BitmapDrawable(AppComponents.getResources(), bitmap);
        // Coordinates are cast to int before size is added: x 10.7 and size 24 give left 10 and
        // right 34.
        stickerDrawable.setBounds((int) stickerX,
                                  (int) stickerY,
                                  (int) stickerX + size,
                                  (int) stickerY + size);
        stickerDrawable.draw(canvas);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // 0 equals PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawSticker(canvas);
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setX(float x) {
        this.stickerX = x;
    }

    public void  setY(float y) {
        this.stickerY = y;
    }
}
