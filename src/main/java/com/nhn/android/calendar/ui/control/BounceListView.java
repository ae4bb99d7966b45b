/*
 * A ListView built on a ContextWrapperEdgeEffect context so its edge glow color can be set, with
 * vertical overscroll capped at 75dp. It reports a bounce to a listener: pulling past a threshold
 * during a touch arms isOverScrolling, and coming back near rest fires onOverScroll with true for
 * the top and false for the bottom. When marked empty it hides the footer and draws an add icon
 * beside an empty-list message. The normal list drawing still runs afterwards.
 */
package com.nhn.android.calendar.ui.control;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class BounceListView extends ListView {

    private static final int OVER_SCROLL_DISTANCE_DP = 75;
    private static final int TEXT_SIZE_DP = 15;
    private static final int SPACING_DP = 15;

    private View footerView;
    private int maxOverScrollDistance;
    private int bounceThreshold;
    private boolean isOverScrolling = false;
    private boolean empty = false;
    private Paint dividerPaint;
    private Paint emptyTextPaint;
    private Paint bitmapPaint;
    private OnOverScrollListener onOverScrollListener;

    private float lineX = 35;

    public boolean isShowingEmpty() {
        return empty;
    }

    private static Bitmap naviPlanBitmap;

    public BounceListView(Context context) {
        super(new ContextWrapperEdgeEffect(context));
        // Every constructor wraps the context, which the cast in setEdgeEffectColor relies on.
        initResources();
    }

    public BounceListView(Context context, AttributeSet attrs) {
        super(new ContextWrapperEdgeEffect(context), attrs);
        initResources();
        // Only this constructor creates the paints that onDraw uses for the empty state.
        dividerPaint = new Paint();
        dividerPaint.setColor(0xffe5e5e5);
        dividerPaint.setStrokeWidth(DisplayUtils.dpToPixel(1.0f));

        emptyTextPaint = new Paint();
        emptyTextPaint.setColor(0xffcdb6eb);
        emptyTextPaint.setTypeface(Typeface.DEFAULT);
        emptyTextPaint.setTextSize(DisplayUtils.dpToPixel(TEXT_SIZE_DP));

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(false);
        bitmapPaint.setDither(true);
    }

    public BounceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(new ContextWrapperEdgeEffect(context), attrs, defStyleAttr);
        initResources();
    }

    private void initResources() {

        Resources resources = getResources();
        naviPlanBitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(resources, R.drawable.navi_plan_normal, null)).getBitmap();

        maxOverScrollDistance = (int) DisplayUtils.dpToPx(OVER_SCROLL_DISTANCE_DP);
        bounceThreshold = (int) DisplayUtils.dpToPx(15);
        // getContext() here returns the ContextWrapperEdgeEffect passed to super, so the override
        // below can forward the color to it.
        setEdgeEffectColor(getContext().getResources().getColor(R.color.black));

    }

    @Override
    public void addFooterView(View v, Object data, boolean isSelectable) {
        super.addFooterView(v, data, isSelectable);
        // Remembers the last footer added so onDraw can hide it while the list is empty.
        footerView = v;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        // Accessibility text is set only while empty and cleared otherwise.
        setContentDescription(empty ? ResourceUtils.getString(R.string.accessibility_day_list_empty) : null);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

        if (scrollY < 0) {
            // Arming point is 75dp - 3 * 15dp = 30dp past the top; firing point is within 15dp of
            // it. Pulled to -35dp by touch, the flag arms. Springing back to -10dp fires
            // onOverScroll(true) once and disarms. Fling-driven calls never arm.
            if (-(maxOverScrollDistance - bounceThreshold * 3) >= scrollY) {
                if (!isOverScrolling && isTouchEvent) {
                    isOverScrolling = true;
                }
            } else if (isOverScrolling && -bounceThreshold <= scrollY) {
                if (onOverScrollListener != null) {
                    onOverScrollListener.onOverScroll(true);
                }
                isOverScrolling = false;
            }
        } else if (scrollY > 0) {
            // Same thresholds mirrored for the bottom edge, reporting false.
            if ((maxOverScrollDistance - bounceThreshold * 3) <= scrollY) {
                if (!isOverScrolling && isTouchEvent) {
                    isOverScrolling = true;
                }
            } else if (isOverScrolling && bounceThreshold >= scrollY) {
                if (onOverScrollListener != null) {
                    onOverScrollListener.onOverScroll(false);
                }
                isOverScrolling = false;
            }
        }

        // The caller's maxOverScrollY is replaced by maxOverScrollDistance, so vertical overscroll
        // never exceeds 75dp.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollDistance, isTouchEvent);
    }

    @Override
    public void setEdgeEffectColor(int color) {
        ((ContextWrapperEdgeEffect) getContext()).setEdgeEffectColor(color);
    }

    public int getMaxOverScrollDistance() {
        return maxOverScrollDistance;
    }

    public void setOnOverScrollListener(OnOverScrollListener onOverScrollListener) {
        this.onOverScrollListener = onOverScrollListener;
    }

    public OnOverScrollListener getOnOverScrollListener() {
        return onOverScrollListener;
    }

    public void setLineX(float lineX) {
        this.lineX = lineX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (empty) {

            if (footerView != null) {
                footerView.setVisibility(GONE);
            }

            String emptyStr = getResources().getString(R.string.day_list_empty);
            int emptyStrWidth = (int) emptyTextPaint.measureText(emptyStr);

            Resources resources = getResources();
            Bitmap addButtonBitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(resources, R.drawable.img_calender_schedule_addition_1,
                    null)).getBitmap();

            float spacing = DisplayUtils.dpToPx(4.0f);

            // Icon, 4dp gap and text are centered as one row. With width 1080, text 300, icon 60
            // and spacing 12, x = (1080 - 372) / 2 = 354.
            float addIconX = (getWidth() - (emptyStrWidth + addButtonBitmap.getWidth() + spacing)) / 2;
            // Used as the text baseline: half the height minus half... the full text size, divided
            // by two.
            float addIconY = (getHeight() - DisplayUtils.dpToPixel(TEXT_SIZE_DP)) / 2;

            Rect rect = new Rect();
            emptyTextPaint.getTextBounds(emptyStr, 0, emptyStr.length(), rect);
            // getTextBounds gives a top above the baseline (negative), so shifting it by addIconY
            // puts the icon's top at the text's ascent line, starting at addIconX.
            rect.set((int) addIconX, (int) addIconY + rect.top, (int) addIconX + rect.width(), (int) addIconY + rect.bottom);

            canvas.drawBitmap(addButtonBitmap, rect.left, rect.top, bitmapPaint);

            // Text starts after the icon width plus the gap and sits on the addIconY baseline.
            canvas.drawText(emptyStr, rect.left + addButtonBitmap.getWidth() + spacing, addIconY, emptyTextPaint);
        } else {
            if (footerView != null) {
                footerView.setVisibility(VISIBLE);
            }
        }

        // Runs in both states, after the empty-state drawing.
        super.onDraw(canvas);
    }


}
