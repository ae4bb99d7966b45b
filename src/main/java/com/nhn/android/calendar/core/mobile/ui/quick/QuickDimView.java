/*
 * Draws a dimming color over its whole area and clears a transparent rectangle at the target rect,
 * so the content under that rectangle shows through. The cleared rectangle is shifted down by the
 * status bar's top inset. Callers move it with setTargetRect, which also requests a redraw;
 * passing null leaves only the dim.
 */
package com.nhn.android.calendar.core.mobile.ui.quick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.nhn.android.calendar.core.mobile.ui.R;

public class QuickDimView extends View {
    private Paint paint;
    private Rect targetRect;
    private int backgroundColor;

    public QuickDimView(Context context) {
        super(context);
        paint = new Paint();

        init();
    }

    public QuickDimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();

        init();
    }

    public QuickDimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();

        init();
    }

    private void init() {
        // The dim color is resolved once, when the view is constructed.
        backgroundColor = ContextCompat.getColor(getContext(), R.color.qav_background);
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        // CLEAR punches a transparent hole into the dim layer; needs a software layer
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private int getStatusBarTopInset() {
        final WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(this);
        // Insets are null while the view is not attached to a window, and the rectangle is then
        // cleared with no offset.
        if (rootWindowInsets == null) {
            return 0;
        } else {
            return rootWindowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        if (targetRect != null) {
            final int topInset = getStatusBarTopInset();

            // Save and restore keep the translation from affecting later drawing on this canvas;
            // with a 63 px inset, a rect whose top is 100 is cleared from y 163.
            canvas.save();
            canvas.translate(0f, topInset);
            canvas.drawRect(targetRect, paint);
            canvas.restore();
        }
    }

    public void setTargetRect(Rect targetRect) {
        // The rect is kept by reference, so later edits the caller makes to it are used on the
        // next draw.
        this.targetRect = targetRect;
        invalidate();
    }
}
