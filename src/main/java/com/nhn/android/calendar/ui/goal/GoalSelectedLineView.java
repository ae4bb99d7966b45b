/*
 * Draws a 1dp grey line along the bottom and a 27dp-wide, 9dp-tall marker drawable over one of
 * seven evenly spaced cells, chosen by selectedIndex. setSelectedIndex only stores the index, and
 * the marker moves on the next draw.
 */
package com.nhn.android.calendar.ui.goal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.util.ScreenUtil;

public class GoalSelectedLineView extends View {

    private Paint linePaint;
    /**
     * Cell index from 0 to 6; other values place the marker outside the seven cells.
     */
    private int selectedIndex = 0;

    public GoalSelectedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
        linePaint.setColor(0xFFDFDFDF);
        linePaint.setStrokeWidth((int) ScreenUtil.dpToPx(1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Raised by one stroke width from the bottom edge so the line is not clipped at the
        // bottom.
        canvas.drawLine(0, getHeight() - linePaint.getStrokeWidth(), getWidth(),
                getHeight() - linePaint.getStrokeWidth(), linePaint);

        // Seven cells share the width evenly; place the marker over the selected one
        int cellWidth = (int) ScreenUtil.dpToPx(27);
        // The free width is split into 14 half-gaps, one on each side of every cell, and 2*index+1
        // of them come before the selected cell. At 1px per dp with width 280, (280-189)/14 = 6.5.
        // Index 2 then gives 6.5*5 = 32 after truncation, plus 54 for two cells, so the marker
        // starts at 86.
        int padding = (int) (((getWidth() - cellWidth * 7) / 14f) * (selectedIndex * 2 + 1));
        int leftPadding = padding + (cellWidth * selectedIndex);
        Drawable strokeDrawable = getResources().getDrawable(R.drawable.goal_stroke);
        strokeDrawable.setBounds(leftPadding, 0, leftPadding + (int) ScreenUtil.dpToPx(27), (int) ScreenUtil.dpToPx(9));
        strokeDrawable.draw(canvas);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

}
