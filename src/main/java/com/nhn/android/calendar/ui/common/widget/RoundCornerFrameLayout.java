/*
 * A FrameLayout that clips its children to a rectangle whose top two corners are rounded by a
 * radius read from the RoundCornerFrameLayout styleable, while the bottom corners stay square. The
 * radius is read once at construction, and the clip is applied on every child draw pass.
 */
package com.nhn.android.calendar.ui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.R;

public class RoundCornerFrameLayout extends FrameLayout {

    /**
     * Stays 0 when no attributes or no value are given, which gives square corners.
     */
    private float cornerRadius;

    public RoundCornerFrameLayout(Context context) {
        this(context, null);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerFrameLayout);
        // Index 0 is the first attribute in the styleable, and getDimension converts it to pixels.
        if (typedArray.hasValue(0)) {
            this.cornerRadius = typedArray.getDimension(0, 0f);
        }
        typedArray.recycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the first two corners are rounded.
        float[] cornerRadii = new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                                            0f, 0f, 0f ,0f};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), cornerRadii, Path.Direction.CW);
        // The clip must be set before super.dispatchDraw so that the children are drawn inside it.
        canvas.clipPath(path);

        super.dispatchDraw(canvas);
    }
}
