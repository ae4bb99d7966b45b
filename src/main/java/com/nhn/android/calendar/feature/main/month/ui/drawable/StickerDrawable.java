/*
 * Paints a bitmap stretched into a size-by-size square whose top-left corner is (x, y), truncated
 * to whole pixels. Each draw wraps the bitmap in a new BitmapDrawable backed by the app resources,
 * sets its bounds and the stored alpha, and draws it. The color filter is ignored.
 */
package com.nhn.android.calendar.feature.main.month.ui.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;

public class StickerDrawable extends Drawable {

    private Bitmap bitmap;
    private int size;
    /**
     * Starts fully opaque; setAlpha stores a new value for the next draw.
     */
    private int alpha = 255;

    private float x;
    private float y;

    private void drawSticker(Canvas canvas){
        Bitmap stickerBitmap = bitmap;

        BitmapDrawable bitmapDrawable = new BitmapDrawable(AppComponents.getResources(), stickerBitmap);

        int stickerSize = size;
        float sx = x;
        float sy = y;
        // Example: x 10.7, y 5.2 and size 24 give the bounds (10, 5) to (34, 29).
        Rect rect = new Rect((int)sx, (int)sy, (int)sx + stickerSize, (int)sy + stickerSize);

        bitmapDrawable.setBounds(rect);
        bitmapDrawable.setAlpha(alpha);

        bitmapDrawable.draw(canvas);
    }

    public void setBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
    }

    public void setSize(int size){
        this.size = size;
    }

    public void setX(float x){
        this.x = x;
    }

    @Override
    public void draw(@NonNull Canvas canvas){
        drawSticker(canvas);
    }

    public void setY(float y){
        this.y = y;
    }

    @Override
    public int getOpacity(){
        return 0;
    }
    @Override
    public void setAlpha(int alpha){
        this.alpha = alpha;
    }
    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter){
        // do nothing
    }
}
