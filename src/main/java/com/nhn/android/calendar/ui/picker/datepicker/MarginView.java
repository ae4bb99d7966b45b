package com.nhn.android.calendar.ui.picker.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.nhn.android.calendar.R;

/**
 * Draws two horizontal lines that bracket the middle item of a wheel showing visibleItems rows.
 */
public class MarginView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int selectedLineColor;
    /**
     * One Paint per MarginView, so setSelectedLineColor recolours only this instance.
     */
    private Paint paint;

    public MarginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedLineColor = getResources().getColor(R.color.theme_line_sub_info_alpha_40);
        if (paint == null) {
            paint = new Paint();
            paint.setColor(selectedLineColor);
            paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        }
    }

    private void drawMargins(Canvas canvas) {
        // Integer division happens before multiplying by the rows above the middle one: height 500
        // with 5 items gives 100 * 2 = 200, so lines fall at 200 and 300. visibleItems must not be 0.
        int weight = getHeight() / visibleItems * (visibleItems / 2);
        canvas.drawLine(0, weight, getWidth(), weight, paint);
        canvas.drawLine(0, getHeight() - weight, getWidth(), getHeight() - weight, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawMargins(canvas);
    }

    public void setSelectedLineColor(int color) {
        this.selectedLineColor = color;
        if (paint != null) {
            paint.setColor(color);
        }
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
    }
}
