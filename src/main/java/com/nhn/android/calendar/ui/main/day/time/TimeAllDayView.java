/*
 * Shows a day's all-day schedules as a vertical stack of TimeAllDayItemView rows inside a scroll
 * view. A toggle limits or releases the visible height when there are more than three items.
 * setItems stores the list, updates the over-count label and toggle icon, and rebuilds every row.
 * onMeasure sizes the view from getHeightByItems, or from the height an animation is driving, and
 * the toggle click animates between heights while rotating the icon. In the day view, touch
 * interception tells the DayNestedScrollView listener whether it may scroll vertically, depending
 * on the inner list's scroll position.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.main.day.DayNestedScrollView;
import com.nhn.android.calendar.ui.main.dual.DualViewType;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.views.MaxHeightScrollView;

import java.util.ArrayList;
import java.util.Locale;

public class TimeAllDayView extends FrameLayout {

    /**
     * Item count above which the toggle icon and the "+N" label come into play.
     */
    private static final int COLLAPSED_ITEM_COUNT = 3;

    @BindView(R.id.all_day_layout)
    LinearLayout layout;

    @BindView(R.id.all_day_more)
    ImageView more;

    @BindView(R.id.all_day_over_count)
    TextView overCount;

    @BindView(R.id.all_day_scroll_view)
    MaxHeightScrollView scrollView;

    @BindDimen(R.dimen.time_all_day_view_item_height)
    int itemHeight;

    @BindDimen(R.dimen.time_all_day_view_item_top_margin)
    int itemTopMargin;

    @BindDimen(R.dimen.time_all_day_view_bottom_padding)
    int bottomPadding;

    @BindDimen(R.dimen.time_all_day_view_max_height)
    int maxHeight;

    private DayNestedScrollView.ScrollListener nestedScrollListener;

    private boolean interceptingTouch;

    /**
     * Height driven by the running animation, or -1 when none is running; onMeasure uses it in
     * preference to getHeightByItems.
     */
    private int animatingHeight = -1;
    /**
     * When true and there are more than COLLAPSED_ITEM_COUNT items, the height is held at
     * getCollapseMaxHeight. When false, the height follows the full item count up to maxHeight.
     */
    private boolean expanded = true; //접힌 상태

    @Nullable
    private OnItemClickListener itemClickListener;

    private ArrayList<UIEventResource> items = new ArrayList<>();

    public TimeAllDayView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TimeAllDayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeAllDayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every row is recreated from items on each call and old rows are discarded. Each row gets the
     * current listener, so setOnItemClickListener must come before setItems to reach them.
     */
    private void addItemViews() {
        layout.removeAllViews();

        int index = 0;
        for (UIEventResource eventResource : items) {
            TimeAllDayItemView itemView = new TimeAllDayItemView(getContext());
            itemView.setItem(eventResource);
            itemView.setItemClickeListener(itemClickListener);
            layout.addView(itemView, createItemLayoutParams(index++));
        }
    }

    /**
     * Each child is measured exactly at the width spec's size and at this view's measured height,
     * so this must run after setMeasuredDimension.
     */
    private void measureChildViews(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, maxWidth),
                    getChildMeasureSpec(heightMeasureSpec, 0, getMeasuredHeight()));
        }
    }

    private LinearLayout.LayoutParams createItemLayoutParams(int position) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        // The first row has no top margin; later rows are separated by itemTopMargin.
        layoutParams.topMargin = position == 0 ? 0 : itemTopMargin;
        return layoutParams;
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.time_all_day_view, this, false);
        addView(root);
        ButterKnife.bind(this, root);
    }

    private boolean isDayView() {
        return DualViewType.DAY == AppComponents.dualViewSettings().getDualViewType();
    }

    /**
     * The animated value stays in animatingHeight until the fraction reaches 1, then resets to -1
     * so later measures fall back to getHeightByItems. Setting the layout params requests a layout
     * on every frame. The cast requires a FrameLayout parent.
     */
    private void onHeightAnimated(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        animatingHeight = animation.getAnimatedFraction() < 1f ? value : -1;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.height = value;
        setLayoutParams(layoutParams);
    }

    /**
     * Two and a half row pitches using integer division: a 31px pitch gives 62 + 15 = 77px.
     */
    private int getCollapseMaxHeight() {
        int itemHeight = getItemHeight();
        return itemHeight * 2 + itemHeight / 2;
    }

    /**
     * The row pitch is the item height plus the top margin.
     */
    private int getItemHeight() {
        return itemHeight + itemTopMargin;
    }

    private Animation getMoreIconAnimation(boolean expanded) {
        if (expanded) {
            return AnimationUtils.loadAnimation(getContext(), R.anim.rotate_180_to_0);
        } else {
            return AnimationUtils.loadAnimation(getContext(), R.anim.rotate_0_to_180);
        }
    }

    /**
     * Reads the flag after the toggle; setFillAfter keeps the icon at its final angle once the 300
     * ms rotation ends.
     */
    private void rotateMoreIcon() {
        Animation animation = getMoreIconAnimation(expanded);
        animation.setFillAfter(true);
        animation.setDuration(300);
        more.startAnimation(animation);
    }

    /**
     * Animates over 500 ms from the current measured height to the height that the new flag value
     * gives.
     */
    private void animateHeight() {
        ValueAnimator heightAnimator = ValueAnimator.ofInt(getMeasuredHeight(), getHeightByItems());
        heightAnimator.addUpdateListener(animation -> onHeightAnimated(animation));
        heightAnimator.setDuration(500);
        heightAnimator.start();
    }

    /**
     * While the flag is false the label is always hidden; while true, it shows only for more than
     * COLLAPSED_ITEM_COUNT items.
     */
    private void setOverCountVisibility(ArrayList<UIEventResource> items) {
        if (!expanded) {
            overCount.setVisibility(View.GONE);
        } else {
            boolean visible = COLLAPSED_ITEM_COUNT < items.size();
            ViewUtils.setVisibleOrGone(overCount, visible);
        }
    }

    /**
     * Predicts the height for a list without storing it, as getHeightByItems would with the flag
     * true. Null or empty gives 0, and more than three items give the collapsed height. Otherwise
     * the result is rows plus bottomPadding capped at maxHeight: two 30px pitches and 8px padding
     * give 68px.
     */
    public int calculateHeight(ArrayList<UIEventResource> items) {
        if (items == null || items.isEmpty()) {
            return 0;
        }

        if (items.size() > COLLAPSED_ITEM_COUNT) {
            return getCollapseMaxHeight();
        }

        int heightByItems = getItemHeight() * items.size() + bottomPadding;
        if (heightByItems > maxHeight) {
            return maxHeight;
        }

        return heightByItems;
    }

    /**
     * Uses the same arithmetic on the stored list, but the collapsed cap applies only while the
     * flag is true; with it false, many items grow to maxHeight. An empty list gives
     * bottomPadding, though setItems hides the view then.
     */
    public int getHeightByItems() {
        if (items.size() > COLLAPSED_ITEM_COUNT && expanded) {
            return getCollapseMaxHeight();
        }

        int heightByItems = getItemHeight() * items.size() + bottomPadding;
        if (heightByItems > maxHeight) {
            return maxHeight;
        }

        return heightByItems;
    }

    @OnClick(R.id.all_day_more_layer)
    public void onAllDayMoreClicked() {
        // The flag flips first so that the Nds action, the target height and the icon direction
        // all read the new value. The inner list returns to the top before resizing.
        expanded = !expanded;
        Nds.sendEvent(NdsEvents.Screen.EVENT_TIME_VIEW, NdsEvents.Category.VIEW_ALL_DAY, expanded ? NdsEvents.Action.LAYER_CLOSE : NdsEvents.Action.LAYER_OPEN);
        scrollView.scrollTo(0, 0);
        animateHeight();
        rotateMoreIcon();
        // Shows the label when the flag becomes true and hides it otherwise, without the
        // item-count check that setOverCountVisibility makes.
        ViewUtils.setVisibleOrGone(overCount, expanded);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // nestedScrollListener is called without a null check, so setNestedScrollListener must be
        // called before the view receives touches.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Outside the day view, the outer scroll is always allowed and touches are not
                // intercepted here.
                if (!isDayView()) {
                    nestedScrollListener.canVerticalScroll(true);
                    return false;
                }

                // When the inner list is scrolled away from the top, the outer scroll view is told
                // not to scroll vertically, so the drag stays with the list.
                if (scrollView.getScrollY() != 0) {
                    nestedScrollListener.canVerticalScroll(false);
                } else {
                    nestedScrollListener.canVerticalScroll(true);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (interceptingTouch) {
                    nestedScrollListener.canVerticalScroll(false);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The end of each gesture hands vertical scrolling back to the outer view.
                interceptingTouch = false;
                nestedScrollListener.canVerticalScroll(true);
                break;
        }

        // Returning the superclass result lets the children, including the scroll view and rows,
        // receive the events.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows the running height animation, else the items and the toggle flag; the
        // height spec is not consulted.
        int height = animatingHeight >= 0 ? animatingHeight : getHeightByItems();
        // Width follows the spec as usual, falling back to the suggested minimum for UNSPECIFIED.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        setMeasuredDimension(width, height);

        measureChildViews(widthMeasureSpec, heightMeasureSpec);
    }

    public void setItems(ArrayList<UIEventResource> items) {
        // Keeps the caller's list itself; a null list throws at the size call below. The label
        // text is set even for three or fewer items and then hidden: five items give "+2", two
        // give "+-1".
        this.items = items;

        // 1. overCount 세팅
        overCount.setText(String.format(Locale.getDefault(), "+%d", items.size() - COLLAPSED_ITEM_COUNT));

        // 2. view visible 처리
        boolean visible = !items.isEmpty();
        // Hides the whole view with GONE when there are no items.
        ViewUtils.setVisibleOrGone(this, visible);

        // 3. more visible 처리
        visible = COLLAPSED_ITEM_COUNT < items.size();
        // The toggle icon appears only for more than COLLAPSED_ITEM_COUNT items.
        ViewUtils.setVisibleOrGone(more, visible);

        // 4. over count visible 처리
        setOverCountVisibility(items);

        // 5. views 추가
        addItemViews();

        // invalidate only redraws; the rows added above request a layout, which re-measures this
        // view.
        invalidate();
    }

    /**
     * Required before any touch reaches the view; see onInterceptTouchEvent.
     */
    public void setNestedScrollListener(DayNestedScrollView.ScrollListener listener) {
        this.nestedScrollListener = listener;
    }

    /**
     * Takes effect only on rows built by later setItems calls.
     */
    public void setOnItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
