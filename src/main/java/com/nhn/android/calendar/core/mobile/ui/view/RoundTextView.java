/*
 * A text view that paints a rounded rectangle behind its text, with the fill color and corner
 * radius read from layout attributes. onDraw draws the shape with the shared paint and then lets
 * the text view draw its text over it. setColor picks the paint style: white is shown as a black
 * outline instead of a white fill.
 */
package com.nhn.android.calendar.core.mobile.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.nhn.android.calendar.R;

public class RoundTextView extends AppCompatTextView {

    private Paint paint = new Paint();
    private RectF bounds;
    private int radius;

    /**
     * This constructor reads no attributes, so the paint keeps its defaults without anti-aliasing
     * and the radius stays 0.
     */
    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    /**
     * The rectangle is built from the size at the first draw and then cached, so a later size
     * change still draws the first rectangle.
     */
    private RectF getBounds() {
        if (bounds == null) {
            bounds = new RectF(0, 0, getWidth(), getHeight());
        }
        return bounds;
    }

    private void loadAttributes(Context context, @Nullable AttributeSet attrs) {
        paint.setAntiAlias(true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        if (typedArray == null) {
            return;
        }

        if (typedArray.hasValue(R.styleable.RoundTextView_roundBackgroundColor)) {
            setColor(typedArray.getColor(R.styleable.RoundTextView_roundBackgroundColor, Color.WHITE));
        }

        if (typedArray.hasValue(R.styleable.RoundTextView_radius)) {
            radius = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_radius, 0);
        }

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shape is drawn before super.onDraw so the text appears on top of it.
        canvas.drawRoundRect(getBounds(), radius, radius, paint);
        super.onDraw(canvas);
    }

    /**
     * Only exact opaque white switches to the outline; any other color both fills and strokes the
     * shape.
     */
    public void setColor(int color) {
        if (color == Color.WHITE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
        } else {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(color);
        }
    }
}
