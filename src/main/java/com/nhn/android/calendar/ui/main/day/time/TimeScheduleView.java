/*
 * Draws a day's timed events as rounded boxes over the hour grid painted by the superclass, marks
 * the current time with a line and a dot, and turns short taps into item or hour callbacks.
 * setItems hands the raw events to the coordinate object for layout and stores the positioned
 * items. onDraw paints those items in list order, and findItemAt hit-tests them in the same order.
 * The paints are built once in the constructor from bound resource values, and each draw step
 * recolors them per item, so the draw steps share paint state.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.ScheduleUiTheme;
import com.nhn.android.calendar.support.theme.ScheduleUiThemeType;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TimeScheduleView extends TimeView {

    interface OnHourClickListener {
        void onHourClick(int hour);
    }

    /**
     * Longest press, in milliseconds from down to up, that still counts as a click; a 250 ms press
     * is ignored.
     */
    private final static int clickTimeout = 200;

    /**
     * Positioned items from the last setItems call, starting empty. Drawing and hit testing walk
     * it in the same order, so later items paint over earlier ones.
     */
    private List<TimeViewItem> items = new ArrayList<>();
    /**
     * Day shown by this view; the now marker is drawn only when the current time falls on it.
     */
    private Datetime date;
    /**
     * Position and time of the last ACTION_DOWN, kept until ACTION_UP decides whether the gesture
     * was a click.
     */
    private float touchX, touchY;
    private long touchTime;
    private Paint backgroundPaint, categoryPaint, contentPaint, placePaint, nowPaint, completedPaint;
    private ScheduleUiTheme theme;

    private OnItemClickListener itemClickListener;
    private OnHourClickListener hourClickListener;

    @BindColor(R.color.theme_notice)
    int nowColor;
    @BindDimen(R.dimen.time_view_content_text_size)
    int contentTextSize;
    @BindDimen(R.dimen.time_view_description_text_size)
    int descriptionTextSize;
    @BindDimen(R.dimen.time_view_rect_radius)
    int radius;
    @BindDimen(R.dimen.time_view_today_width)
    int nowWidth;
    @BindDimen(R.dimen.time_rect_left_right_padding)
    int leftAndRightPadding;
    @BindDimen(R.dimen.time_rect_top_bottom_padding)
    int topAndBottomPadding;
    @BindDimen(R.dimen.time_view_place_top_margin)
    int placeTopMargin;

    private Datetime now;

    public TimeScheduleView(Context context) {
        this(context, null);
    }

    public TimeScheduleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Binding must run before the paints below are built, because they read nowColor and the
        // text sizes; before binding, those ints are still zero.
        ButterKnife.bind(this, this);
        theme = AppThemeColorSupport.getScheduleUiTheme(this, ScheduleUiThemeType.TIMELINE);

        this.backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);

        this.categoryPaint = new Paint();
        this.categoryPaint.setAntiAlias(true);
        this.categoryPaint.setColor(ThemeResourceUtils.getColorFromView(this, R.color.gray_24_opacity_50));
        this.categoryPaint.setStyle(Paint.Style.STROKE);
        this.categoryPaint.setStrokeWidth(DisplayUtils.dpToPx(1.0F));

        contentPaint = new TextPaint();
        contentPaint.setAntiAlias(true);
        contentPaint.setTextSize(contentTextSize);

        placePaint = new TextPaint();
        placePaint.setAntiAlias(true);
        placePaint.setTextSize(descriptionTextSize);

        nowPaint = new Paint();
        nowPaint.setAntiAlias(true);
        nowPaint.setColor(nowColor);

        completedPaint = new Paint();
        completedPaint.setAntiAlias(true);
        completedPaint.setStyle(Paint.Style.STROKE);
        completedPaint.setStrokeWidth(3);

        // Taken here and again on every draw, so the marker follows the clock.
        now = Datetime.current();
    }

    /**
     * Draws the title on the first text row. The text is ellipsized to the box width less both
     * paddings, then breakText counts how many characters of that result fit, and only that prefix
     * is drawn. The baseline sits contentTextSize below the top padding: box top 100, padding 4
     * and size 14 give 118.
     */
    private void drawContent(final Canvas canvas, final TimeViewItem item) {
        int maxWidth = (int) (item.rect.width() - getHorizontalPadding());
        final CharSequence content = TextUtils.ellipsize(item.eventResource.getContent(), (TextPaint) contentPaint, maxWidth, TextUtils.TruncateAt.END);
        final int length = contentPaint.breakText(content.toString(), true, maxWidth, null);

        contentPaint.setColor(theme.getTextColor(item.eventResource));
        // completed items are drawn semi-transparent
        final int alpha = item.eventResource.isCompleted() ? 178 : 255;

        // Set after setColor, which replaces the alpha with the color's own; 178 is about 70% of
        // 255.
        contentPaint.setAlpha(alpha);
        canvas.drawText(
                content,
                0,
                length,
                item.rect.left + leftAndRightPadding,
                item.rect.top + topAndBottomPadding + contentTextSize,
                contentPaint);
    }

    /**
     * Draws the current time only on the view's own date and within the displayed hours. The first
     * two coordinates give the line's start point. A dot of diameter nowWidth sits just left of
     * that x and is centered vertically by the integer half of nowWidth, so 9 gives 4. An array
     * that is too short throws before anything is drawn, and the marker is then skipped.
     */
    private void drawNowLine(final Canvas canvas) {
        if (now.isEqualTo(date, true)
                && TimeViewItemDependency.isInDisplayTime(now)) {
            try {
                final float[] coords = getCoordinate().getNowLineCoords(now);
                final float cx = coords[0];
                final float cy = coords[1] - nowWidth / 2;
                final RectF rect = new RectF(cx - nowWidth, cy, cx, cy + nowWidth);
                canvas.drawLines(coords, nowPaint);
                canvas.drawOval(rect, nowPaint);
            } catch (final ArrayIndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Draws the place on a second row and is skipped when the place is null or empty. Its baseline
     * adds placeTopMargin and descriptionTextSize to the title baseline: with top 100, padding 4,
     * title size 14, margin 2 and place size 12, that is 118 + 2 + 12 = 132.
     */
    private void drawPlace(final Canvas canvas, final TimeViewItem item) {
        final String placeValue = item.eventResource.getPlace();

        if (StringUtils.isEmpty(placeValue)) {
            return;
        }

        int maxWidth = (int) (item.rect.width() - getHorizontalPadding());
        final CharSequence place = TextUtils.ellipsize(placeValue, (TextPaint) placePaint, maxWidth, TextUtils.TruncateAt.END);
        final int length = placePaint.breakText(place.toString(), true, maxWidth, null);
        float y = item.rect.top + topAndBottomPadding + contentTextSize;

        int textColor = theme.getTextColor(item.eventResource);
        placePaint.setColor(textColor);

        canvas.drawText(
                place,
                0,
                length,
                item.rect.left + leftAndRightPadding,
                y + placeTopMargin + descriptionTextSize,
                placePaint);
    }

    /**
     * Both sides use the same padding, so this is twice leftAndRightPadding.
     */
    private int getHorizontalPadding() {
        return getRightPadding() + getLeftPadding();
    }

    private int getLeftPadding() {
        return leftAndRightPadding;
    }

    private int getRightPadding() {
        return leftAndRightPadding;
    }

    private void drawBackground(final Canvas canvas, final TimeViewItem item) {
        // -1 means no fill: draw only the category-colored outline
        if (theme.getBackgroundColor(item.eventResource) == -1) {
            this.categoryPaint.setColor(theme.getCategoryColor(item.eventResource));
            canvas.drawRoundRect(item.rect, radius, radius, this.categoryPaint);
        } else {
            backgroundPaint.setColor(theme.getBackgroundColor(item.eventResource));
            canvas.drawRoundRect(item.rect, radius, radius, backgroundPaint);
        }
    }

    /**
     * The order per item matters: the box comes first so the text lands on top, and the strike
     * line comes after the title so it is drawn over it.
     */
    private void drawItems(final Canvas canvas) {
        if (CollectionUtils.isNullOrEmpty(items)) {
            return;
        }

        for (final TimeViewItem item : items) {
            drawBackground(canvas, item);
            drawContent(canvas, item);
            drawStrikeThrough(canvas, item);
            drawPlace(canvas, item);
        }
    }

    /**
     * Draws a line through a completed item's title. Its length is the width of the full,
     * unellipsized title, clamped to the box's right edge minus both paddings. Its y is the top
     * padding plus half the title size plus the stroke width: top 100, padding 4 and size 14 give
     * 100 + 4 + 7 + 3 = 114.
     */
    private void drawStrikeThrough(final Canvas canvas, final TimeViewItem item) {
        if (!item.eventResource.isCompleted()) {
            return;
        }

        final float textWidth = contentPaint.measureText(item.eventResource.getContent());
        final float strikeY = item.rect.top + topAndBottomPadding + (contentTextSize / 2) + completedPaint.getStrokeWidth();
        final float startX = item.rect.left + leftAndRightPadding;

        completedPaint.setColor(theme.getTextColor(item.eventResource));

        final float lineEndX = startX + textWidth;
        final float rectEndX = item.rect.right - getHorizontalPadding();

        canvas.drawLine(startX, strikeY, lineEndX > rectEndX ? rectEndX : lineEndX, strikeY, completedPaint);
    }

    /**
     * Returns the first item whose box holds the point, or null; where boxes overlap, the earliest
     * item in the list wins.
     */
    private TimeViewItem findItemAt(final float x, final float y) {
        for (final TimeViewItem item : items) {
            if (item.rect.contains(x, y)) {
                return item;
            }
        }
        return null;
    }

    private void notifyHourClick(final int hour) {
        // Hours outside 0 to 23 from the coordinate lookup are dropped without a callback.
        if (hour < 0 || hour > 23) {
            return;
        }

        if (hourClickListener != null) {
            hourClickListener.onHourClick(hour);
        }
    }

    private void notifyItemClick(@NonNull final TimeViewItem item) {
        if (itemClickListener == null) {
            return;
        }

        itemClickListener.onItemClick(item.eventResource);
        // The analytics event is sent only when a listener received the click.
        Nds.sendEvent(NdsEvents.Screen.EVENT_TIME_VIEW, NdsEvents.Category.VIEW, NdsEvents.Action.SELECT_EVENT);
    }

    /**
     * An item under the point takes precedence; the hour callback fires only for taps on empty
     * space.
     */
    private void handleClick(final float x, final float y) {
        final TimeViewItem item = findItemAt(x, y);
        if (item != null) {
            notifyItemClick(item);
            return;
        }

        notifyHourClick(getCoordinate().getHourAt(x, y));
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Grid and time labels are drawn first, then items over them, then the now marker on top
        // of everything.
        super.onDraw(canvas);
        drawItems(canvas);
        // Refreshed right before the marker is drawn, so each redraw uses the current time.
        now = Datetime.current();
        drawNowLine(canvas);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Returning true for the down event keeps the rest of the gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchTime = System.currentTimeMillis();
            touchX = event.getX();
            touchY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only the press duration is checked, and the click uses the down position, not the up
            // one.
            if (System.currentTimeMillis() - touchTime < clickTimeout) {
                handleClick(touchX, touchY);
            }
        }
        // Up events and all other actions also go to the default handling.
        return super.onTouchEvent(event);
    }

    public void setDate(final Datetime date) {
        this.date = date;
    }

    public void setItems(final ArrayList<UIEventResource> arrayList) {
        // The coordinate object converts raw events to positioned items, which replace the old
        // list, and invalidate schedules a redraw with them.
        items = getCoordinate().layoutItems(arrayList);
        invalidate();
    }

    public void setOnHourClickListener(final OnHourClickListener listener) {
        this.hourClickListener = listener;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
