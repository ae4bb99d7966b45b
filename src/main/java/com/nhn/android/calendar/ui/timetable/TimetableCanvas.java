/*
 * Holds the paints for drawing a timetable. There are text paints for titles, times, selected
 * titles and dimmed text, plus an anti-aliased grid paint, all configured once in the constructor.
 */
package com.nhn.android.calendar.ui.timetable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class TimetableCanvas {

    private Paint titlePaint = new TextPaint();
    private Paint timePaint = new TextPaint();
    private Paint selectedTitlePaint = new TextPaint();
    private Paint dimTextPaint = new TextPaint();
    private Paint gridPaint = new Paint();

    /**
     * Colors are read through ResourceUtils when the object is constructed, so each instance keeps
     * the colors it got at creation.
     */
    TimetableCanvas() {
        // Text sizes go straight to setTextSize, which takes pixels, so no density scaling is
        // applied here.
        titlePaint.setTextSize(13);
        titlePaint.setColor(ResourceUtils.getColor(R.color.gray_55));

        timePaint.setTextSize(10);
        timePaint.setColor(ResourceUtils.getColor(R.color.gray_55));

        selectedTitlePaint.setTextSize(13);
        // Selected titles are drawn in plain white, while the other text uses resource colors.
        selectedTitlePaint.setColor(Color.WHITE);

        dimTextPaint.setTextSize(11);
        dimTextPaint.setColor(ResourceUtils.getColor(R.color.white_opacity_80));

        gridPaint.setAntiAlias(true);
        gridPaint.setColor(ResourceUtils.getColor(R.color.gray_e0));
    }

    void drawEvent(Canvas canvas, float left, float top, float right, float bottom, float radius) {

    }
}
