/*
 * Draws one schedule entry in the week view: a narrow coloured RoundView marker, then one line of
 * ellipsized text, over an optional rounded background. bind reads colours from the WEEK schedule
 * theme and builds the text. It applies the completed strike and an alpha, then sets the
 * background fill, which calls invalidate. dispatchDraw paints that background before the
 * children, so the marker and text appear on top of it.
 */
package com.nhn.android.calendar.ui.main.week;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.DatetimeFilter;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.ScheduleUiTheme;
import com.nhn.android.calendar.support.theme.ScheduleUiThemeType;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.support.ViewBinder;
import com.nhn.android.calendar.ui.views.RoundView;

public class WeekScheduleRow extends TableRow {

    /**
     * Filled by ButterKnife in init, in pixels. It serves as both the marker height and the text
     * size.
     */
    @BindDimen(R.dimen.week_view_text_size)
    int textSize;
    @BindDimen(R.dimen.rectangle_radius)
    int radius;

    private Paint paint = new Paint();
    private TextView textView;
    private RoundView colorView;
    private RectF bounds;
    private ScheduleUiTheme theme;
    private int backgroundColor;
    /**
     * A background colour equal to this value is never painted, whatever colour it would stand
     * for.
     */
    private static final int NO_BACKGROUND = -1;

    public WeekScheduleRow(Context context) {
        super(context);
        init(context);
    }

    public WeekScheduleRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public boolean isLayoutRequested() {
        return true;
    }

    /**
     * Created once at first draw and resized to the current view size on each draw.
     */
    private RectF getBounds() {
        if (bounds == null) {
            bounds = new RectF();
        }
        bounds.set(0, 0, getWidth(), getHeight());
        return bounds;
    }

    /**
     * The paint colour and style come from setBackgroundFillColor.
     */
    private void drawBackground(Canvas canvas) {
        if (backgroundColor == NO_BACKGROUND) {
            return;
        }

        RectF bounds = getBounds();
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        drawBackground(canvas);
        // The background must be drawn before the children; reversing the order would cover the
        // text.
        super.dispatchDraw(canvas);
    }

    private String getDisplayText(UIEventResource resource) {
        // All-day-like items show only their content; others show time text, a comma, then
        // content, e.g. a timed "Meeting" becomes "<clock time>, Meeting".
        if (WeekViewStyle.isAllDayLike(resource)) {
            return resource.getContent();
        } else {
            return String.format("%s, %s", getTimeText(resource), resource.getContent());
        }
    }

    private String getTimeText(UIEventResource resource) {
        // An ALLDAY type gets the localized all-day string; any other type gets its start
        // formatted as clock time.
        if (resource.getType() == ScheduleType.ALLDAY) {
            return AppComponents.getString(R.string.allday_msg);
        } else {
            return DatetimeFilter.formatClockTime(resource.getStart());
        }
    }

    private void init(Context context) {
        // Binding must come first: textSize is read below for the marker height and the text size,
        // and is zero until bound.
        ButterKnife.bind(this, this);

        theme = AppThemeColorSupport.getScheduleUiTheme(
                this, ScheduleUiThemeType.WEEK);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        int textPadding = context.getResources().getDimensionPixelSize(R.dimen.schedule_row_item_margin);
        int colorPadding = context.getResources().getDimensionPixelSize(R.dimen.schedule_row_color_width);

        colorView = new RoundView(context);
        // The marker is schedule_row_color_width wide and one text size tall; that same width also
        // serves as its top and bottom margins.
        TableRow.LayoutParams colorViewParams = new TableRow.LayoutParams(colorPadding, textSize);
        colorViewParams.rightMargin = textPadding;
        colorViewParams.topMargin = colorPadding;
        colorViewParams.bottomMargin = colorPadding;
        colorViewParams.gravity = Gravity.CENTER_VERTICAL;
        colorView.setLayoutParams(colorViewParams);

        addView(colorView);

        textView = new TextView(context);
        LayoutParams textParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textParams);
        textView.setPadding(0, 0, textPadding, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView);
    }

    private void applyAlpha(UIEventResource resource, TextView textView) {
        // A completed all-day or multi-day item gets 0.7, a completed timed item 0.5, and an item
        // not completed 1.
        float alpha = resource.isCompleted() ? (resource.getType() == ScheduleType.ALLDAY || resource.isDays()) ? 0.7f : 0.5f : 1f;
        textView.setAlpha(alpha);
    }

    private void bindColors(UIEventResource resource) {
        // The value returned by getLineOffset is used directly as the marker's visibility.
        colorView.setVisibility(WeekViewStyle.getLineOffset(resource));
        colorView.setColor(theme.getCategoryColor(resource));
    }

    private void bindText(UIEventResource resource) {
        int textColor = theme.getTextColor(resource);
        textView.setTextColor(textColor);
        textView.setText(getDisplayText(resource));
        ViewBinder.applyCompletedStrike(resource, textView);
        applyAlpha(resource, textView);
    }

    public void bind(UIEventResource resource) {
        setVisibility(VISIBLE);

        bindColors(resource);
        bindText(resource);

        // The background is set last because setBackgroundFillColor calls invalidate, which
        // redraws with everything already bound.
        setBackgroundFillColor(theme.getBackgroundColor(resource));
    }

    /**
     * The style is set again on each call, so the paint always fills, and invalidate schedules a
     * redraw with the new colour.
     */
    public void setBackgroundFillColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(backgroundColor);
        invalidate();
    }
}
