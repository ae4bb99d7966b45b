/*
 * Text view that paints a rounded rectangle behind its text, with the color and corner radius
 * taken from two styleable attributes. The shape is drawn before the text so the text lands on
 * top.
 */
package com.nhn.android.calendar.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.nhn.android.calendar.R;

public class RoundTextView extends AppCompatTextView {
    private Paint paint = new Paint();
    private RectF bounds;

    /**
     * In pixels; stays 0, giving square corners, when the attribute is absent or the Context-only
     * constructor is used.
     */
    private int cornerRadius;

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(context, attrs);
    }

    /**
     * Built once from the size at the first draw and reused, so later size changes don't change
     * the rectangle.
     */
    private RectF getBounds() {
        if (bounds == null) {
            bounds = new RectF(0, 0, getWidth(), getHeight());
        }

        return bounds;
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        ButterKnife.bind(this, this);

        // Set only here, so a view made with just a Context draws without anti-aliasing.
        paint.setAntiAlias(true);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        if (array == null) {
            return;
        }

        // Index 1 holds the color and index 0 the corner radius; a missing color leaves the paint
        // at its defaults.
        if (array.hasValue(1)) {
            setColor(array.getColor(1, Color.WHITE));
        }

        if (array.hasValue(0)) {
            cornerRadius = array.getDimensionPixelSize(0, 0);
        }
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(getBounds(), cornerRadius, cornerRadius, paint);

        // Super draws the text after the shape.
        super.onDraw(canvas);
    }

    /**
     * White is shown as a black outline and any other color fills with itself; no redraw is
     * requested.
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
