package com.nhn.android.calendar.legacy.ui.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.nhn.android.calendar.legacy.ui.picker.R;

/**
 * The spacer between two wheels of the date-time picker; it draws the two lines that frame the
 * selected row, level with the wheels' own.
 */
public class MarginView extends View {
    private static final int DEFAULT_ITEM_COUNT = 5;
    /**
     * This paint belongs to this instance, so setting the color changes only this view's lines.
     */
    private Paint linePaint;
    private int selectedLineColor;
    private int visibleItems = DEFAULT_ITEM_COUNT;

    public MarginView(Context context, AttributeSet attrs) {
        super(context, attrs);

        selectedLineColor = getResources().getColor(R.color.theme_line_sub_info_alpha_40);

        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(selectedLineColor);
            linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        }
    }

    private void drawMarginLines(Canvas canvas) {
        // Division runs before the multiply. A height of 500 with 5 items gives 500/5*2 = 200, so
        // the lines sit at 200 and 300. A visibleItems of 0 throws.
        int sectionY = getHeight() / visibleItems * 2;

        canvas.drawLine(0, sectionY, getWidth(), sectionY, linePaint);
        canvas.drawLine(0, getHeight() - sectionY, getWidth(), getHeight() - sectionY, linePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawMarginLines(canvas);
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
        if (linePaint != null) {
            linePaint.setColor(selectedLineColor);
        }
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
    }
}
