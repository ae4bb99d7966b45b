/*
 * Text view that paints its own rounded, filled background under the text, with colors taken from
 * the timeline schedule theme for each UIEventResource. init binds resources and fixes text size,
 * padding and gravity. setItem applies per-item colors and content, and onDraw paints the fill
 * before the text.
 */
package com.nhn.android.calendar.ui.main.week;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.ScheduleUiTheme;
import com.nhn.android.calendar.support.theme.ScheduleUiThemeType;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.support.ViewBinder;

public class ScheduleTextView extends AppCompatTextView {
    /**
     * Sentinel for "no background"; drawBackground skips painting when backgroundColor equals it.
     */
    private static final int NO_COLOR = -1;
    private RectF rect;
    private int backgroundColor;
    private Paint fillPaint;
    private ScheduleUiTheme theme;

    @BindDimen(R.dimen.rectangle_radius)
    int radius;
    @BindDimen(R.dimen.time_all_day_view_text_padding)
    int padding;
    @BindColor(R.color.gray_24)
    int textColor;
    @BindColor(R.color.white_opacity_50)
    int todoColor;
    @BindDrawable(R.drawable.to_do_check)
    Drawable todoCheck;
    @BindDrawable(R.drawable.to_do_unckeck)
    Drawable todoUnCheck;

    public ScheduleTextView(Context context) {
        super(context);
        init();
    }

    public ScheduleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScheduleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The rect is created once at first draw and resized to the current view size on each draw.
     */
    private RectF getRect() {
        if (rect == null) {
            rect = new RectF();
        }
        rect.set(0, 0, getWidth(), getHeight());
        return rect;
    }

    private void drawBackground(Canvas canvas) {
        if (backgroundColor == NO_COLOR) {
            return;
        }
        final RectF rect = getRect();
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }

    private void init() {
        // Created before the ButterKnife bind and configured after it; setBackgroundFillColor
        // later sets its color.
        fillPaint = new Paint();

        // Binding must precede setPadding, which reads the bound padding value.
        ButterKnife.bind(this, this);

        theme = AppThemeColorSupport.getScheduleUiTheme(this, ScheduleUiThemeType.TIMELINE);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // As a color int, -1 is opaque white; this is the text color until setItem sets a themed
        // one.
        setTextColor(NO_COLOR);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fill first, so the text drawn by the superclass lands on top of it.
        drawBackground(canvas);
        super.onDraw(canvas);
    }

    /**
     * Stores the color for the NO_COLOR check in drawBackground and gives it to the paint used
     * there; it does not invalidate, so the change shows on the next draw.
     */
    public void setBackgroundFillColor(int color) {
        backgroundColor = color;
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(color);
    }

    public void setItem(UIEventResource resource) {
        final int backgroundColor = theme.getBackgroundColor(resource);
        final int textColor = theme.getTextColor(resource);

        setBackgroundFillColor(backgroundColor);
        setTextColor(textColor);

        setText(resource.getContent());

        // Runs last, after the theme colors and text are set on this view.
        ViewBinder.applyTodoStyle(resource, this);
    }
}
