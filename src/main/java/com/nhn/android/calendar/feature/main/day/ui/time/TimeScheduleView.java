/*
 * Draws a day's timed schedules as rounded blocks on a time grid and turns taps on it into item or
 * hour callbacks. setItems hands resources to the coordinate, which lays them out as TimeViewItems
 * with rects. onDraw paints each block with its title, strike line, place and habit check, then
 * the current-time line. onTouchEvent treats a quick down and up as a tap at the down point,
 * routed to handleItemClick or notifyHourClick. The items list is shared with AccessHelper, which
 * exposes hour cells and items as virtual views. loadColors must have filled the sizes and
 * drawables before drawing.
 */
package com.nhn.android.calendar.feature.main.day.ui.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.mobile.domain.habit.HabitUtils;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.mobile.ui.theme.ScheduleUiThemeType;
import com.nhn.android.calendar.core.mobile.ui.theme.TimedBlockColors;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.ui.DayUIEventResource;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport;
import com.nhn.android.calendar.legacy.ui.theme.ScheduleUiTheme;
import com.nhn.android.calendar.legacy.ui.util.BitmapUtils;
import com.nhn.android.calendar.legacy.ui.util.DatetimeFilter;
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils;
import com.nhn.android.calendar.legacy.ui.util.TintUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TimeScheduleView extends TimeView {
    /**
     * Tap threshold in milliseconds, the same value onTouchEvent compares with.
     */
    private static final int CLICK_TIMEOUT_MS = 200;
    /**
     * Alpha values on the 0-255 scale: 179 and 178 are about 70% opacity, 77 about 30%.
     */
    private static final int DESCRIPTION_ALPHA = 179;
    private static final int DIM_ALPHA = 77;
    private static final int DONE_ALPHA = 178;
    private static final int FULL_ALPHA = 255;
    /**
     * Created during field initialization and registered as the accessibility delegate in the
     * constructor.
     */
    private final AccessHelper accessHelper = new AccessHelper();
    int checkEndMargin;
    int checkTitleGap;
    int checkTopMargin;
    Drawable checkDrawable;
    private Paint checkPaint;
    private OnHourClickListener hourClickListener;
    private TimeViewItemClickListener itemClickListener;
    int contentTextSize;
    private Paint contentPaint;
    private Paint descriptionPaint;
    int descriptionTextSize;
    private Paint fillPaint;
    int decorativeColor;
    /**
     * Position and time of the last ACTION_DOWN; the tap is handled at these down coordinates, not
     * where the finger lifts.
     */
    private float downX;
    private float downY;
    private long downTime;
    int leftLineWidth;
    int leftPadding;
    private Paint leftLinePaint;
    /**
     * Refreshed at every onDraw so the now line follows the clock, and compared with date to
     * decide whether the line is drawn at all.
     */
    private Datetime now;
    Drawable nowDrawable;
    private Paint nowPaint;
    private Paint strikePaint;
    /**
     * Laid-out items in coordinate order. findItem returns the first whose rect holds a point, so
     * earlier items win where blocks overlap, and AccessHelper derives virtual ids from indices in
     * this list.
     */
    private List<TimeViewItem> items = new ArrayList<>();
    private Paint strokePaint;
    Drawable uncheckDrawable;
    int placeTopMargin;
    private ScheduleUiTheme scheduleUiTheme;
    private Datetime date;
    int rectRadius;
    /**
     * Reused by drawLeftLine for the rounded clip and reset before each use, so no path is
     * allocated per frame.
     */
    private final Path path = new Path();
    int rightPadding;
    int topBottomPadding;
    int todayWidth;

    public TimeScheduleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setAccessibilityDelegate(this, this.accessHelper);
        ScheduleUiTheme scheduleUiTheme = AppThemeColorSupport.getScheduleThemeColor(this, ScheduleUiThemeType.TIMELINE);
        this.scheduleUiTheme = scheduleUiTheme;
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.leftLinePaint = new Paint();
        this.leftLinePaint.setAntiAlias(true);
        this.checkPaint = new Paint();
        this.checkPaint.setAntiAlias(true);
        this.checkPaint.setFilterBitmap(true);
        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(ThemeResourceUtils.getColor(this, R.color.gray_24_opacity_50));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // strokePaint is recolored per item in drawBlock, so this gray is only its starting color.
        this.strokePaint.setStrokeWidth(DisplayUtils.dpToPx(1.0f));
        this.contentPaint = new TextPaint();
        this.contentPaint.setAntiAlias(true);
        this.contentPaint.setTextSize(this.contentTextSize);
        this.descriptionPaint = new TextPaint();
        this.descriptionPaint.setAntiAlias(true);
        this.descriptionPaint.setTextSize(this.descriptionTextSize);
        this.nowPaint = new Paint();
        this.nowPaint.setAntiAlias(true);
        this.nowPaint.setColor(this.decorativeColor);

        this.strikePaint = new Paint();
        this.strikePaint.setAntiAlias(true);
        this.strikePaint.setStyle(Paint.Style.STROKE);
        // This width also sets the downward offset of the strike line in drawCompletedLine.
        this.strikePaint.setStrokeWidth(3.0f);
        this.now = Datetime.now();
    }

    public TimeScheduleView(Context context) {
        this(context, null);
    }

    private void handleTap(float x, float y) {
        // Taps in the bottom inset area are ignored
        if (y >= this.coordinate.getContentHeight() - this.coordinate.bottomClearance) {
            return;
        }
        // A hit on an item takes priority; only empty grid space yields an hour callback.
        TimeViewItem item = findItem(x, y);
        if (item != null) {
            handleItemClick(item, x, y);
        } else {
            notifyHourClick(getCoordinate().getHourAt(x, y));
        }
    }

    /**
     * isDaily is the completion state before the tap, so a completed habit reports HABIT_UNCHECK
     * and an open one HABIT_CHECK.
     */
    private void sendHabitEvent(boolean isDaily) {
        if (isDaily) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_TIME_VIEW, NdsEvents.Category.VIEW, NdsEvents.Action.HABIT_UNCHECK);
        } else {
            Nds.sendEvent(NdsEvents.Screen.EVENT_TIME_VIEW, NdsEvents.Category.VIEW, NdsEvents.Action.HABIT_CHECK);
        }
    }

    private void toggleCheck(@NonNull TimeViewItem item) {
        // Only a DayUIEventResource is toggled and redrawn; other resources are left as they are.
        if (!(item.resource instanceof DayUIEventResource)) {
            return;
        }
        ((DayUIEventResource) item.resource).toggleSelected();
        invalidate();
    }

    /**
     * Shifts the canvas up when a block is shorter than the padding plus one text line, centering
     * that line on the block. Example: rect height 20, text height 30, padding 4; bottom is below
     * top + 34, so the offset is -(4 + (30 - 20) / 2) = -9, moving all later text and icons up 9
     * px. The caller's save and restore undo the shift.
     */
    private void alignCanvas(Canvas canvas, TimeViewItem item) {
        float rectHeight = item.rect.height();
        float contentHeight = this.contentPaint.descent() - this.contentPaint.ascent();

        if (item.rect.bottom < item.rect.top + this.topBottomPadding + contentHeight) {
            float offset = -(this.topBottomPadding + ((contentHeight - rectHeight) / 2.0f));
            canvas.translate(0.0f, offset);
        }
    }

    /**
     * Only habit items get bounds, so other items return early. The icon is tinted by the item's
     * color index and the dark-theme flag, then rasterized at its intrinsic size and drawn at the
     * top-left of the bounds.
     */
    private void drawCheck(Canvas canvas, TimeViewItem item) {
        RectF bounds = getCheckBounds(item);
        if (bounds == null) {
            return;
        }
        boolean isCompleted = item.resource.isCompleted();
        Drawable drawable = getCheckDrawable(isCompleted);
        TintUtils.applyColorFilter(drawable, TimedBlockColors.timeViewHabitCheck(getContext(), item.resource.getColorIndex(), this.scheduleUiTheme.isDarkTheme()));
        // Items where isCompleted is true get the check icon at full opacity. Others get the uncheck
        // icon dimmed to about 30%.
        this.checkPaint.setAlpha(isCompleted ? FULL_ALPHA : DIM_ALPHA);
        canvas.drawBitmap(BitmapUtils.drawableToBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()), bounds.left, bounds.top, this.checkPaint);
    }

    /**
     * The title is ellipsized to getTextWidth, then breakText counts how many of those characters
     * fit, and only that prefix is drawn. Its baseline sits at top + topBottomPadding +
     * contentTextSize, and completed items are drawn at DONE_ALPHA.
     */
    private void drawContent(Canvas canvas, TimeViewItem item) {
        int availWidth = getTextWidth(item);
        String content = item.resource.getContent();
        CharSequence ellipsizedContent = TextUtils.ellipsize(content, (TextPaint) this.contentPaint, availWidth, TextUtils.TruncateAt.END);
        int charCount = this.contentPaint.breakText(ellipsizedContent.toString(), true, availWidth, null);
        this.contentPaint.setColor(this.scheduleUiTheme.getTextColor(item.resource));
        int alpha = item.resource.isCompleted() ? DONE_ALPHA : FULL_ALPHA;
        this.contentPaint.setAlpha(alpha);
        canvas.drawText(ellipsizedContent, 0, charCount, item.rect.left + this.leftPadding, item.rect.top + this.topBottomPadding + this.contentTextSize, this.contentPaint);
    }

    /**
     * Paints the category-colored stripe of width leftLineWidth along the block's left edge. It is
     * clipped to the block's rounded outline so the stripe's outer corners follow rectRadius.
     */
    private void drawLeftLine(Canvas canvas, TimeViewItem item) {
        RectF rect = item.rect;
        this.path.reset();
        this.path.addRoundRect(rect, this.rectRadius, this.rectRadius, Path.Direction.CW);
        int color = this.scheduleUiTheme.getCategoryColor(item.resource);
        this.leftLinePaint.setColor(color);
        canvas.save();
        canvas.clipPath(this.path);
        canvas.drawRect(rect.left, rect.top, rect.left + this.leftLineWidth, rect.bottom, this.leftLinePaint);
        canvas.restore();
    }

    /**
     * Drawn only when date falls on the current day and the current hour is visible. getNowLine
     * gives left, top, right and bottom, read by index. The dot sits just left of the line's
     * start, centered vertically on it.
     */
    private void drawNowLine(Canvas canvas) {
        if (this.now.isSame(this.date, true) && TimeViewItemDependency.isHourVisible(this.now)) {
            try {
                float[] nowXY = getCoordinate().getNowLine(this.now);
                RectF nowRect = new RectF(nowXY[0], nowXY[1], nowXY[2], nowXY[3]);
                canvas.drawRect(nowRect, this.nowPaint);
                if (this.nowDrawable == null) {
                    return;
                }
                int dotWidth = this.nowDrawable.getIntrinsicWidth();
                int dotHeight = this.nowDrawable.getIntrinsicHeight();
                float dotX = nowXY[0] - dotWidth;
                float dotY = ((nowXY[1] + nowXY[3]) / 2.0f) - (dotHeight / 2.0f);
                this.nowDrawable.setBounds((int) dotX, (int) dotY, (int) (dotX + dotWidth), (int) (dotY + dotHeight));
                this.nowDrawable.draw(canvas);
            } catch (ArrayIndexOutOfBoundsException ignored) {
                // the current time line is simply not drawn
            }
        }
    }

    /**
     * Skipped when there is no location or one more line does not fit. With padding 4, title size
     * 30, margin 2 and description size 24, a block needs at least 60 px of height. Light-theme
     * items reuse the title color at DESCRIPTION_ALPHA; others take the theme's place color.
     */
    private void drawPlace(Canvas canvas, TimeViewItem item) {
        String place = item.resource.getLocation();
        if (StringUtils.isEmpty(place)) {
            return;
        }
        RectF bound = item.rect;
        if (bound.top + this.topBottomPadding + this.contentTextSize + this.placeTopMargin + this.descriptionTextSize > bound.bottom) {
            return;
        }
        int availWidth = getTextWidth(item);
        CharSequence ellipsizedPlace = TextUtils.ellipsize(place, (TextPaint) this.descriptionPaint, availWidth, TextUtils.TruncateAt.END);
        int charCount = this.descriptionPaint.breakText(ellipsizedPlace.toString(), true, availWidth, null);
        float descY = item.rect.top + this.topBottomPadding + this.contentTextSize;
        if (item.resource.isLightTheme()) {
            this.descriptionPaint.setColor(this.scheduleUiTheme.getTextColor(item.resource));
            this.descriptionPaint.setAlpha(DESCRIPTION_ALPHA);
        } else {
            this.descriptionPaint.setColor(TimedBlockColors.timeViewPlace(getContext(), this.scheduleUiTheme.isDarkTheme()));
        }
        canvas.drawText(ellipsizedPlace, 0, charCount, item.rect.left + this.leftPadding, descY + this.placeTopMargin + this.descriptionTextSize, this.descriptionPaint);
    }

    private void drawBlock(Canvas canvas, TimeViewItem item) {
        int backgroundColor = this.scheduleUiTheme.getBackgroundColor(item.resource);
        // A background of -1 from the theme means an outlined block: only a category-colored
        // border is stroked, with no fill and no left stripe.
        if (backgroundColor == -1) {
            this.strokePaint.setColor(this.scheduleUiTheme.getCategoryColor(item.resource));
            canvas.drawRoundRect(item.rect, this.rectRadius, this.rectRadius, this.strokePaint);
            return;
        }
        this.fillPaint.setColor(backgroundColor);
        canvas.drawRoundRect(item.rect, this.rectRadius, this.rectRadius, this.fillPaint);
        drawLeftLine(canvas, item);
    }

    private void drawItems(Canvas canvas) {
        if (CollectionUtils.isEmpty(this.items)) {
            return;
        }
        for (TimeViewItem item : this.items) {
            // The block is drawn before clipping. Everything after it is clipped to the item rect
            // so long text and icons stay inside the block, and restore drops both the clip and
            // any alignCanvas shift.
            drawBlock(canvas, item);
            canvas.save();
            canvas.clipRect(item.rect);
            alignCanvas(canvas, item);
            drawContent(canvas, item);
            // Drawn after the title so the strike line lies over the text.
            drawCompletedLine(canvas, item);
            drawPlace(canvas, item);
            drawCheck(canvas, item);
            canvas.restore();
        }
    }

    /**
     * Strikes through completed titles from the text start to its measured width, capped at
     * getTextWidth so an ellipsized title is not overrun. lineY uses integer halving: a
     * contentTextSize of 15 gives 7, so with padding 4 and the 3 px stroke the line sits 14 px
     * below the block top.
     */
    private void drawCompletedLine(Canvas canvas, TimeViewItem item) {
        if (!item.resource.isCompleted()) {
            return;
        }
        float textWidth = this.contentPaint.measureText(item.resource.getContent());
        int margin = this.topBottomPadding;
        int textSize = this.contentTextSize;
        float offset = this.strikePaint.getStrokeWidth();
        float lineY = item.rect.top + margin + (textSize / 2) + offset;
        float startX = item.rect.left + this.leftPadding;
        this.strikePaint.setColor(this.scheduleUiTheme.getTextColor(item.resource));
        float endMaxX = startX + getTextWidth(item);
        float endX = startX + textWidth;
        if (endX > endMaxX) {
            endX = endMaxX;
        }
        canvas.drawLine(startX, lineY, endX, lineY, this.strikePaint);
    }

    private Drawable getCheckDrawable(boolean isCompleted) {
        return isCompleted ? this.checkDrawable : this.uncheckDrawable;
    }

    /**
     * Places the check icon checkEndMargin in from the right edge and centers it on the first text
     * line. Example: top 0, padding 4, text height 30, icon height 24 gives y = 0 + 4 + 30 - 15 -
     * 12 = 7.
     */
    @Nullable
    private RectF getCheckBounds(TimeViewItem item) {
        if (!isHabitItem(item)) {
            return null;
        }
        float checkX = (item.rect.right - this.checkEndMargin) - this.checkDrawable.getIntrinsicWidth();
        float contentHeight = this.contentPaint.descent() - this.contentPaint.ascent();
        float bottomPadding = this.topBottomPadding;

        float alignCenterY = (item.rect.top + bottomPadding + contentHeight) - (contentHeight / 2.0f) - (this.checkDrawable.getIntrinsicHeight() / 2.0f);
        return new RectF(checkX, alignCenterY, this.checkDrawable.getIntrinsicWidth() + checkX, this.checkDrawable.getIntrinsicHeight() + alignCenterY);
    }

    /**
     * Touch target for the check, larger than the drawn icon. It runs leftwards from the block's
     * right edge by icon width plus end margin and title gap, and downwards from the block top by
     * icon height plus the same two spacings.
     */
    @Nullable
    private RectF getButtonBounds(TimeViewItem item) {
        if (!isHabitItem(item)) {
            return null;
        }

        float right = item.rect.right;
        float left = right - this.checkDrawable.getIntrinsicWidth() - this.checkEndMargin - this.checkTitleGap;
        float top = item.rect.top;
        float bottom = this.checkDrawable.getIntrinsicHeight() + top + this.checkEndMargin + this.checkTitleGap;
        return new RectF(left, top, right, bottom);
    }

    /**
     * Habit items reserve room for the check on the right. Example: width 200, left padding 12,
     * gap 4, icon 24 and end margin 8 give 152. Other items just subtract both paddings.
     */
    private int getTextWidth(TimeViewItem item) {
        if (isHabitItem(item)) {
            float maxWidth = (((item.rect.width() - this.leftPadding) - this.checkTitleGap) - this.checkDrawable.getIntrinsicWidth()) - this.checkEndMargin;
            return (int) maxWidth;
        }
        float textWidth = (item.rect.width() - this.leftPadding) - this.rightPadding;
        return (int) textWidth;
    }

    private TimeViewItem findItem(float x, float y) {
        for (TimeViewItem item : this.items) {
            if (item.rect.contains(x, y)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Hours outside 0..23 are dropped, and nothing is sent when no listener is set.
     */
    private void notifyHourClick(int hour) {
        if (hour < 0 || hour > 23) {
            return;
        }
        OnHourClickListener onHourClickListener = this.hourClickListener;
        if (onHourClickListener != null) {
            onHourClickListener.onHourClick(hour);
        }
    }

    private void handleItemClick(@NonNull TimeViewItem item, float x, float y) {
        if (this.itemClickListener == null) {
            return;
        }
        RectF buttonBounds = getButtonBounds(item);
        if (buttonBounds != null && buttonBounds.contains(x, y)) {
            if (item.resource.getType().isHabit()) {
                sendHabitEvent(item.resource.isCompleted());
                // A habit whose completion lies in the future is not toggled; the tap goes to the
                // empty-space callback instead.
                boolean isFutureHabit = HabitUtils.isFutureHabitCompletion(item.resource.getStart(), item.resource.getScheduleType());
                if (isFutureHabit) {
                    this.itemClickListener.onEmptySpaceClick();
                    return;
                } else {
                    // Toggled first, so the listener reads isCompleted after the change.
                    toggleCheck(item);
                    this.itemClickListener.onEventClick(item.resource, item.resource.isCompleted());
                    return;
                }
            } else if (item.resource.getType().isTodo()) {
                toggleCheck(item);
                this.itemClickListener.onEventCheckChanged(item.resource, item.resource.isCompleted());
                return;
            } else {
                return;
            }
        }
        this.itemClickListener.onEventLongClick(item.resource);
        Nds.sendEvent(NdsEvents.Screen.EVENT_TIME_VIEW, NdsEvents.Category.VIEW, NdsEvents.Action.SELECT_EVENT);
    }

    /**
     * Only HABIT_GENERAL counts here, and this test decides check drawing, text width and the
     * check's touch target.
     */
    private boolean isHabitItem(TimeViewItem item) {
        return item.resource.getType() == ScheduleType.HABIT_GENERAL;
    }

    @Override
    protected boolean dispatchHoverEvent(MotionEvent event) {
        if (this.accessHelper.dispatchHoverEvent(event)) {
            return true;
        }
        return super.dispatchHoverEvent(event);
    }

    @Override // com.nhn.android.calendar.feature.main.day.ui.time.TimeView
    protected void loadColors() {
        super.loadColors();
        this.contentTextSize = getResources().getDimensionPixelSize(R.dimen.time_view_content_text_size);
        this.descriptionTextSize = getResources().getDimensionPixelSize(R.dimen.time_view_description_text_size);
        this.rectRadius = getResources().getDimensionPixelSize(R.dimen.time_view_rect_radius);
        this.todayWidth = getResources().getDimensionPixelSize(R.dimen.time_view_today_width);
        this.leftLineWidth = getResources().getDimensionPixelSize(R.dimen.time_rect_left_line_width);
        this.leftPadding = getResources().getDimensionPixelSize(R.dimen.time_rect_left_padding);
        this.rightPadding = getResources().getDimensionPixelSize(R.dimen.time_rect_right_padding);
        this.checkEndMargin = getResources().getDimensionPixelSize(R.dimen.time_view_check_end_margin);
        this.checkTitleGap = getResources().getDimensionPixelSize(R.dimen.time_view_check_title_gap);
        this.topBottomPadding = getResources().getDimensionPixelSize(R.dimen.time_rect_top_bottom_padding);
        this.placeTopMargin = getResources().getDimensionPixelSize(R.dimen.time_view_place_top_margin);
        this.decorativeColor = ThemeResourceUtils.getColor(this, R.color.greenFunctionGeneralRedDecorative);
        this.checkDrawable = ThemeResourceUtils.getDrawable(this, R.drawable.to_do_check);
        this.uncheckDrawable = ThemeResourceUtils.getDrawable(this, R.drawable.to_do_unckeck);
        this.nowDrawable = ThemeResourceUtils.getDrawable(this, R.drawable.ic_now_fill);
        this.checkTopMargin = getResources().getDimensionPixelSize(R.dimen.time_view_check_top_margin);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        // Items are painted first, then now is refreshed and the now line is drawn on top of them.
        super.onDraw(canvas);
        drawItems(canvas);
        this.now = Datetime.now();
        drawNowLine(canvas);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN, and returning true claims the gesture so the matching ACTION_UP
        // (1) arrives. An up within 200 ms of the down counts as a tap: 150 ms taps at the down
        // point, while 250 ms falls through to the default handling.
        if (event.getAction() == 0) {
            this.downTime = System.currentTimeMillis();
            this.downX = event.getX();
            this.downY = event.getY();
            return true;
        } else if (event.getAction() == 1 && System.currentTimeMillis() - this.downTime < 200) {
            handleTap(this.downX, this.downY);
            // Calling performClick lets accessibility services register the tap.
            performClick();
            return super.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override // android.view.View
    public boolean performClick() {
        return super.performClick();
    }

    public void setDate(Datetime date) {
        this.date = date;
    }

    public void setItems(List<UIEventResource> items) {
        // The coordinate turns raw resources into positioned items. The list is replaced rather
        // than merged, and the view redraws.
        this.items = getCoordinate().layoutItems(items);
        invalidate();
    }

    public void setOnHourClickListener(OnHourClickListener listener) {
        this.hourClickListener = listener;
    }

    public void setOnItemClickListener(TimeViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Exposes each hour cell and each laid-out item as a virtual accessibility node; with 24 cells
     * and 3 items the ids are 0-23 and 1000-1002. No actions are handled.
     */
    private class AccessHelper extends ExploreByTouchHelper {
        // Ids below this offset are hour cells, ids from it on are schedule items
        private static final int VIRTUAL_ID_OFFSET = 1000;

        public AccessHelper() {
            super(TimeScheduleView.this);
        }

        @Override // androidx.customview.widget.ExploreByTouchHelper
        protected void getVisibleVirtualViews(List<Integer> virtualIds) {
            int hourSize = TimeScheduleView.this.coordinate.getGridCount();
            for (int index = 0; index < hourSize; index++) {
                virtualIds.add(Integer.valueOf(index));
            }
            int eventSize = TimeScheduleView.this.items.size();
            for (int index2 = VIRTUAL_ID_OFFSET; index2 < eventSize + VIRTUAL_ID_OFFSET; index2++) {
                virtualIds.add(Integer.valueOf(index2));
            }
        }

        @Override // androidx.customview.widget.ExploreByTouchHelper
        protected int getVirtualViewAt(float x, float y) {
            // Items are checked before hour cells so a point on a block resolves to the block; -1
            // is returned when neither matches.
            TimeViewItem item = TimeScheduleView.this.findItem(x, y);
            if (item != null && TimeScheduleView.this.items.contains(item)) {
                int itemIndex = TimeScheduleView.this.items.indexOf(item);
                if (itemIndex != -1) {
                    return itemIndex + VIRTUAL_ID_OFFSET;
                }
            }
            int hourIndex = TimeScheduleView.this.coordinate.findGridIndex(x, y);
            if (hourIndex >= 0 && hourIndex < TimeScheduleView.this.coordinate.getGridCount()) {
                return hourIndex;
            }
            return -1;
        }

        @Override // androidx.customview.widget.ExploreByTouchHelper
        protected boolean onPerformActionForVirtualView(int virtualViewId, int action, @Nullable Bundle arguments) {
            return false;
        }

        @Override // androidx.customview.widget.ExploreByTouchHelper
        protected void onPopulateNodeForVirtualView(int virtualViewId, @NonNull AccessibilityNodeInfoCompat node) {
            node.setClassName(TimeScheduleView.class.getSimpleName());
            if (virtualViewId >= VIRTUAL_ID_OFFSET) {
                populateItemNode(virtualViewId, node);
            } else {
                populateHourNode(virtualViewId, node);
            }
        }

        private void populateItemNode(int virtualViewId, @NonNull AccessibilityNodeInfoCompat node) {
            // An id outside the current list gets an empty description and zero bounds.
            int itemPosition = virtualViewId - 1000;
            if (itemPosition < 0 || itemPosition >= TimeScheduleView.this.items.size()) {
                node.setContentDescription("");
                node.setBoundsInParent(new Rect(0, 0, 0, 0));
                return;
            }
            TimeViewItem item = TimeScheduleView.this.items.get(itemPosition);
            Datetime startTime = item.resource.getStart();
            Datetime endTime = item.resource.getEnd();
            // The description joins the formatted start and end times with a fixed label and the
            // title.
            String desc = TimeScheduleView.this.getContext().getString(R.string.accessibility_time_view_desc, new Object[]{DatetimeFilter.formatTime(startTime), DatetimeFilter.formatTime(endTime)});
            StringBuilder sb = new StringBuilder();
            sb.append(desc);
            sb.append(", ");
            sb.append("일정");
            sb.append(", ");
            sb.append(item.resource.getContent());
            node.setContentDescription(sb.toString());
            RectF rect = item.rect;
            node.setBoundsInParent(new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
        }

        private void populateHourNode(int virtualViewId, @NonNull AccessibilityNodeInfoCompat node) {
            RectF hourRect = TimeScheduleView.this.coordinate.getGridRect(virtualViewId);
            if (hourRect == null) {
                node.setContentDescription("");
                node.setBoundsInParent(new Rect());
                return;
            }
            // The hour comes from the cell's top-left corner. Only 0..23 gets a description and
            // the clickable state, while bounds are set either way.
            int hourValue = TimeScheduleView.this.coordinate.findHour(hourRect.left, hourRect.top);
            if (hourValue >= 0 && hourValue < 24) {
                String hourString = TimeViewFilter.formatHour(hourValue);
                // Hour 23 wraps its end to hour 0 rather than 24.
                String nextHourString = hourValue + 1 == 24 ? TimeViewFilter.formatHour(0) : TimeViewFilter.formatHour(hourValue + 1);
                node.setContentDescription(TimeScheduleView.this.getContext().getString(R.string.accessibility_time_view_desc, new Object[]{hourString, nextHourString}));
                node.setClickable(true);
            } else {
                node.setContentDescription("");
            }
            node.setBoundsInParent(new Rect((int) hourRect.left, (int) hourRect.top, (int) hourRect.right, (int) hourRect.bottom));
        }
    }

    /**
     * Receives the hour, 0 to 23, of a tap on empty grid space.
     */
    public interface OnHourClickListener {
        void onHourClick(int hour);
    }

}
