/*
 * Draws one all-day schedule entry as a rounded box with its title and, for to-dos, a check icon,
 * and forwards taps to an OnItemClickListener. init inflates the layout, binds the child views and
 * sets up the two paints. setItem then applies the theme colors, text, completion styling and
 * check state. dispatchDraw paints the rounded background under the children: an outline in the
 * category color when the background is white, and a fill otherwise. A tap on the body reports the
 * item, and a tap on the check flips its selected state, dims the text and reports the new state.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.ScheduleUiTheme;
import com.nhn.android.calendar.support.theme.ScheduleUiThemeType;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.support.TintUtils;
import com.nhn.android.calendar.ui.support.ViewBinder;

public class TimeAllDayItemView extends FrameLayout {

    @BindView(R.id.schedule_name)
    TextView textView;
    @BindDimen(R.dimen.rectangle_radius)
    int radius;
    @BindView(R.id.todo_check)
    ImageView todoCheck;

    /**
     * Created on the first draw from the size at that moment, and again when the size changes.
     */
    private RectF bounds;

    private int backgroundColor;
    private Paint fillPaint = new Paint();
    private Paint strokePaint = new Paint();

    private ScheduleUiTheme uiTheme;
    private OnItemClickListener itemClickListener;

    @Nullable
    private UIEventResource eventResource;

    public TimeAllDayItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TimeAllDayItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeAllDayItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Reuses the cached rectangle until the view's width or height differs from it, so a resize
     * draws the box at the new size instead of the old one.
     */
    private RectF getBounds() {
        if (bounds == null || bounds.width() != getWidth() || bounds.height() != getHeight()) {
            bounds = new RectF(0, 0, getWidth(), getHeight());
        }

        return bounds;
    }

    /**
     * White is drawn as an outline with strokePaint and any other color as a solid box with
     * fillPaint; both choices read the backgroundColor set by setItemColor.
     */
    private void drawBackground(Canvas canvas) {
        Paint paint = backgroundColor == Color.WHITE ? strokePaint : fillPaint;
        canvas.drawRoundRect(getBounds(), radius, radius, paint);
    }

    private void init(Context context) {
        // The theme must be fetched here, before setItem, because setItem, setItemColor and the
        // check tint all read it.
        uiTheme = AppThemeColorSupport.getScheduleUiTheme(this, ScheduleUiThemeType.TIMELINE);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke width is 1dp converted to pixels, so the outline keeps the same physical
        // thickness on every screen density.
        strokePaint.setStrokeWidth(DisplayUtils.dpToPx(1.0f));

        View rootView = LayoutInflater.from(context).inflate(R.layout.time_all_day_item, this, false);
        addView(rootView);

        ButterKnife.bind(this, rootView);
    }

    /**
     * Only the paint that drawBackground will use is updated. For white, the outline takes the
     * category color and fillPaint keeps its previous color.
     */
    public void setItemColor(UIEventResource eventResource, int color) {
        backgroundColor = color;
        if (color == Color.WHITE) {
            strokePaint.setColor(uiTheme.getCategoryColor(eventResource));
        } else {
            fillPaint.setColor(color);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The background is drawn first and the children after it, so the title and check icon
        // appear over the rounded box.
        drawBackground(canvas);
        super.dispatchDraw(canvas);
    }

    @OnClick(R.id.time_all_day_layout)
    public void onItemClicked() {
        // eventResource is null if setItem was never called; the listener receives it as is.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(eventResource);
        }
        // The Nds event is sent whether or not a listener is set.
        Nds.sendEvent(NdsEvents.Screen.EVENT_TIME_VIEW, NdsEvents.Category.VIEW_ALL_DAY, NdsEvents.Action.SELECT_EVENT);
    }


    @OnClick(R.id.todo_check)
    public void onTodoCheckClicked() {
        // The icon is toggled locally before the listener is notified, so the listener receives
        // the new state: a clear check becomes selected, the text drops to 0.7 alpha, and true is
        // reported.
        setTodoCheck(!todoCheck.isSelected());
        setTextAlpha(todoCheck.isSelected());

        if (itemClickListener != null) {
            itemClickListener.onTodoCheckChanged(eventResource, todoCheck.isSelected());
        }
    }

    /**
     * Must run before the view is shown. In one pass it stores the item for later clicks and
     * applies colors, text, the strike for completed items, the alpha and the check state.
     */
    public void setItem(UIEventResource uiEventResource) {
        eventResource = uiEventResource;
        int bgColor = uiTheme.getBackgroundColor(uiEventResource);
        setItemColor(uiEventResource, bgColor);
        textView.setTextColor(uiTheme.getTextColor(uiEventResource));
        textView.setText(uiEventResource.getContent());
        ViewBinder.applyCompletedStrike(uiEventResource, textView);
        setTextAlpha(uiEventResource.isCompleted());
        setTodoCheck(uiEventResource);
    }

    public void setItemClickeListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    /**
     * Completed or checked items draw at 70% opacity; all others are fully opaque.
     */
    public void setTextAlpha(boolean completed) {
        float alpha = completed ? 0.7f : 1.0f;
        textView.setAlpha(alpha);
    }

    public void setTodoCheck(boolean selected) {
        todoCheck.setSelected(selected);
    }

    /**
     * Non-to-do items hide the check with GONE so it takes no space. To-dos show it selected when
     * completed and tinted with the item's text color.
     */
    private void setTodoCheck(UIEventResource uiEventResource) {
        if (uiEventResource.getType() != ScheduleType.TODO) {
            ViewUtils.setVisibleOrGone(todoCheck, false);
        } else {
            todoCheck.setSelected(uiEventResource.isCompleted());
            TintUtils.tintDrawable(todoCheck.getDrawable(), uiTheme.getTextColor(uiEventResource));
            ViewUtils.setVisibleOrGone(todoCheck, true);
        }
    }

}
