/*
 * Places children left to right and starts a new row when the next child's width plus margins
 * would pass the content width, showing at most three rows. onMeasure sizes each child, shrinking
 * one that fills the whole width, and adds up the widest row and the heights of the rows it
 * counts. onLayout then rebuilds parallel per-row lists of views, heights and start offsets, hides
 * children that overflow the third row, and positions each row by the container gravity and each
 * child by its own vertical gravity. A last child tagged "invitee_count_view" must be a TextView;
 * onLayout shows it with a "+N" count of children left out, or hides it when everything fits.
 * Visibility changes made during layout stay on the children afterwards.
 */
package com.nhn.android.calendar.core.mobile.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nhn.android.calendar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays children out left to right and wraps them into rows. Only three rows are shown. A last
 * child tagged as the count view is an overflow marker that is visible only when some children do
 * not fit.
 */
public class FlowLayout extends ViewGroup {
    private final int defaultGravity = Gravity.LEFT;
    /**
     * Starts as START|TOP; setGravity adds a horizontal or vertical default whenever a new value
     * lacks one.
     */
    private int gravity = (supportsRelativeGravity() ? Gravity.START : Gravity.LEFT) | Gravity.TOP;
    /**
     * Parallel lists rebuilt on each onLayout: entry k holds row k's views, its tallest child
     * height including margins, and its left x after horizontal gravity, so they must be indexed
     * together.
     */
    private final List<List<View>> lineViews = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();
    private final List<Integer> lineStartX = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    // Relative (start/end) horizontal gravity is always used.
    private static boolean supportsRelativeGravity() {
        return true;
    }

    /**
     * True only for a child whose tag is the exact String "invitee_count_view"; a null or
     * non-String tag returns false before the cast.
     */
    private boolean isInviteeCountView(View view) {
        if (!(view.getTag() instanceof String)) {
            return false;
        }

        return TextUtils.equals((String) view.getTag(), "invitee_count_view");
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill both dimensions; onMeasure then gives a
        // MATCH_PARENT-width child the full content width minus its margins.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children read the FlowLayout_Layout attributes, so their per-child gravity is
        // available to onLayout.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public int getGravity() {
        return gravity;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row lists are per-pass state; without clearing, rows from an earlier layout would be
        // positioned again.
        lineViews.clear();
        lineHeights.clear();
        lineStartX.clear();

        // maxWidth excludes horizontal padding, but maxHeight is the full height and is only used
        // for vertical gravity.
        final int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int maxHeight = getHeight();

        int totalHeight = getPaddingTop();
        List<View> row = new ArrayList<>();
        int currentLineHeight = 0;
        int currentLineWidth = 0;

        float scaleX = 0;
        // Masking with HORIZONTAL_GRAVITY_MASK drops the relative flag, so START acts as LEFT (0)
        // and END as RIGHT (1) whatever the layout direction. The fraction scales a row's free
        // space: content width 300, row width 200, centered gives a start of 50 plus left padding.
        final int gravityWithoutVertical = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        switch (gravityWithoutVertical) {
            case Gravity.CENTER_HORIZONTAL:
                scaleX = 0.5f;
                break;
            case Gravity.RIGHT:
                scaleX = 1.0f;
                break;
            case Gravity.LEFT:
            default:
                break;
        }

        boolean isLastLineFilled = false;
        boolean crossed = false;
        int lastCountInLine = 0;
        View lastPlacedChild = null;

        // Pass 1 groups visible children into rows. lastCountInLine is never reset, so it ends as
        // the number of children placed in any row.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            boolean isLast = i == getChildCount() - 1;

            if (child.getVisibility() == GONE) {
                continue;
            }

            // Once the third row has overflowed, every later child except the last is hidden, and
            // later passes skip it as GONE.
            if (crossed && !isLast) {
                child.setVisibility(GONE);
                continue;
            }

            final LayoutParams lp = (LayoutParams) child.getLayoutParams();

            final int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            final int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // A child that does not fit closes the current row. A child wider than the whole
            // content width on an empty row closes an empty, zero-height row first.
            if (currentLineWidth + childWidth > maxWidth) {
                // The overflow happens on the third row. If the child is the last one, the last
                // placed child is hidden so the last child can be shown instead.
                if (lineViews.size() == 2) {
                    if (isLast) {
                        lastPlacedChild.setVisibility(GONE);
                        child.setVisibility(VISIBLE);
                    } else {
                        child.setVisibility(GONE);
                    }

                    // crossed stays set for the rest of the pass and makes the count view visible
                    // below.
                    crossed = true;
                    continue;
                }

                // Close the row: its height, views and gravity-adjusted start x go into the three
                // lists at the same index.
                lineHeights.add(currentLineHeight);
                lineViews.add(row);
                lineStartX.add((int) ((maxWidth - currentLineWidth) * scaleX) + getPaddingLeft());

                totalHeight += currentLineHeight;
                row = new ArrayList<>();
                currentLineHeight = 0;
                currentLineWidth = 0;
            }

            // The child joins the current row, and the row height grows to the tallest child
            // including vertical margins.
            currentLineWidth += childWidth;
            currentLineHeight = Math.max(currentLineHeight, childHeight);
            row.add(child);
            lastPlacedChild = child;

            ++lastCountInLine;
        }

        // The open row is always closed after the loop, so lineViews has at least one entry, which
        // is empty when no child is visible.
        lineHeights.add(currentLineHeight);
        lineViews.add(row);
        lineStartX.add((int) ((maxWidth - currentLineWidth) * scaleX) + getPaddingLeft());

        totalHeight += currentLineHeight;

        // viewSize counts placed children. Since GONE children are never placed, three rows plus
        // any GONE child, including a hidden count view, also make isLastLineFilled true.
        int viewSize = 0;
        for (List<View> lineView : lineViews) {
            viewSize += lineView.size();
        }

        isLastLineFilled = crossed || ((lineViews.size() == 3) && (viewSize < getChildCount()));

        // getChildAt returns null for an empty layout, hence the check. The count is all children
        // minus placed ones: 10 children with 6 placed gives "+4"; GONE children are included in
        // the 10.
        View lastView = getChildAt(getChildCount() - 1);
        if (lastView != null && isInviteeCountView(lastView)) {
            lastView.setVisibility(isLastLineFilled ? VISIBLE : GONE);

            if (isLastLineFilled && isInviteeCountView(lastView)) {
                String countText = "+" + (getChildCount() - lastCountInLine);
                ((TextView) lastView).setText(countText);
            }
        }

        // scaleY is a pixel offset, not a fraction: height 200 with content 120 gives 40 when
        // centered and 80 at the bottom, and it goes negative when content is taller. maxHeight
        // includes bottom padding but totalHeight does not.
        int scaleY = 0;
        final int gravityVertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        switch (gravityVertical) {
            case Gravity.CENTER_VERTICAL:
                scaleY = (maxHeight - totalHeight) / 2;
                break;
            case Gravity.BOTTOM:
                scaleY = maxHeight - totalHeight;
                break;
            case Gravity.TOP:
            default:
                break;
        }

        // A final row holding only the count view is not laid out; with a single row, that row is
        // always laid out.
        int validLineCount = lineViews.size();
        if (validLineCount >= 2) {
            List<View> lastLine = lineViews.get(lineViews.size() - 1);
            if (lastLine.size() == 1 && isInviteeCountView(lastLine.get(0))) {
                --validLineCount;
            }
        }

        int top = getPaddingTop();
        // Pass 2 positions rows top to bottom using the stored heights and start offsets.
        for (int i = 0; i < validLineCount; ++i) {
            int lineHeight = lineHeights.get(i);
            List<View> lineViews = this.lineViews.get(i);
            int startX = lineStartX.get(i);

            int lineSize = lineViews.size();
            for (int j = 0; j < lineSize; ++j) {
                View child = lineViews.get(j);
                // Children hidden after joining a row, such as the one swapped out for the last
                // child, are skipped here, but their width was already counted in the row's start
                // offset.
                if (child.getVisibility() == GONE) {
                    continue;
                }

                final LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();

                // MATCH_PARENT-height children are re-measured to the row height minus their
                // vertical margins, e.g. row 60 with margins 4 and 4 gives exactly 52.
                if (layoutParams.height == LayoutParams.MATCH_PARENT) {
                    int widthSpec;
                    int heightSpec;

                    if (layoutParams.width == LayoutParams.MATCH_PARENT) {
                        widthSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);
                    } else if (layoutParams.width >= 0) {
                        widthSpec = MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY);
                    } else {
                        widthSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.AT_MOST);
                    }

                    heightSpec = MeasureSpec.makeMeasureSpec(lineHeight - layoutParams.topMargin - layoutParams.bottomMargin, MeasureSpec.EXACTLY);
                    child.measure(widthSpec, heightSpec);
                }

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                int spaceAbove = 0;
                // Only the exact values CENTER_VERTICAL, CENTER or BOTTOM move a child down. The
                // default -1 fails isVertical, and combined values such as BOTTOM|LEFT fall to the
                // top. For example, row 60 and child 40 with no margins give 10 centered and 20 at
                // the bottom.
                if (Gravity.isVertical(layoutParams.gravity)) {
                    switch (layoutParams.gravity) {
                        case Gravity.CENTER_VERTICAL:
                        case Gravity.CENTER:
                            spaceAbove = (lineHeight - childHeight - layoutParams.topMargin - layoutParams.bottomMargin) / 2;
                            break;
                        case Gravity.BOTTOM:
                            spaceAbove = lineHeight - childHeight - layoutParams.topMargin - layoutParams.bottomMargin;
                            break;
                        default:
                            spaceAbove = 0;
                    }
                }

                int left = startX + layoutParams.leftMargin;
                child.layout(left,
                        top + layoutParams.topMargin + spaceAbove + scaleY,
                        left + childWidth,
                        top + childHeight + layoutParams.topMargin + spaceAbove + scaleY);

                // Advance by the full margin box, so the next child's left margin starts after
                // this one's right margin.
                startX += childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            }

            top += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a provisional size; setMeasuredDimension at the end replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // totalHeight starts with both vertical paddings, while totalWidth gets horizontal padding
        // only at the end.
        int totalHeight = getPaddingTop() + getPaddingBottom();
        int totalWidth = 0;

        int currentLineHeight = 0;
        int currentLineWidth = 0;

        int currentLineCount = 0;
        int lineCount = 0;
        boolean crossed = false;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            boolean isLast = i == childCount - 1;

            // A GONE last child still closes the open row, so that row's width and height are
            // counted.
            if (child.getVisibility() == GONE) {
                if (isLast) {
                    totalWidth = Math.max(totalWidth, currentLineWidth);
                    totalHeight += currentLineHeight;
                }
                continue;
            }

            // The sizes used below come from the explicit measure calls that follow, built from lp
            // and this container's limits.
            measureChildWithMargins(child, widthMeasureSpec, currentLineWidth, heightMeasureSpec, totalHeight);

            final LayoutParams lp = (LayoutParams) child.getLayoutParams();

            int childWidth;
            int childHeight;
            int childWidthMode;
            int childHeightMode;

            if (lp.width == LayoutParams.MATCH_PARENT) {
                childWidth = maxWidth - (lp.leftMargin + lp.rightMargin);
                childWidthMode = MeasureSpec.EXACTLY;
            } else if (lp.width >= 0) {
                childWidth = lp.width;
                childWidthMode = MeasureSpec.EXACTLY;
            } else {
                childWidth = maxWidth;
                childWidthMode = MeasureSpec.AT_MOST;
            }

            // A fixed lp.height is exact; otherwise the child is bounded by the container height,
            // or unbounded when the container is.
            if (lp.height >= 0) {
                childHeight = lp.height;
                childHeightMode = MeasureSpec.EXACTLY;
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeight = 0;
                childHeightMode = MeasureSpec.UNSPECIFIED;
            } else {
                childHeight = maxHeight;
                childHeightMode = MeasureSpec.AT_MOST;
            }

            child.measure(
                    MeasureSpec.makeMeasureSpec(childWidth, childWidthMode),
                    MeasureSpec.makeMeasureSpec(childHeight, childHeightMode));

            // A child as wide as the content width or wider is re-measured against 80% of it, e.g.
            // 500 gives 400, keeping the same modes.
            if (child.getMeasuredWidth() >= maxWidth) {
                child.measure(
                        MeasureSpec.makeMeasureSpec((int) (maxWidth * 0.8), childWidthMode),
                        MeasureSpec.makeMeasureSpec(childHeight, childHeightMode));
            }

            // After the third wrap, children are still measured, but they no longer add to width
            // or height.
            if (crossed) {
                continue;
            }

            final int childWidthWithMargins = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            currentLineWidth += childWidthWithMargins;
            // Wrap: fold the previous row into totalWidth and totalHeight and start a new row with
            // this child. The third wrap sets crossed, so the row it starts is counted only when
            // this child is last.
            if (currentLineWidth > maxWidth) {
                totalWidth = Math.max(totalWidth, currentLineWidth - childWidthWithMargins);
                totalHeight += currentLineHeight;

                currentLineHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                currentLineWidth = childWidthWithMargins;

                lineCount++;
                currentLineCount = 0;

                if (lineCount == 3) {
                    crossed = true;
                }
            } else {
                currentLineCount++;
                currentLineHeight = Math.max(currentLineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }

            if (isLast) {
                totalWidth = Math.max(totalWidth, currentLineWidth);
                // A count view that has just wrapped leaves currentLineCount at 0, so its row
                // height is not added.
                if (currentLineCount != 0 || !isInviteeCountView(child)) {
                    totalHeight += currentLineHeight;
                }
            }
        }

        // Exact specs are taken as given; otherwise the size is the widest row plus horizontal
        // padding and the summed row heights, with AT_MOST limits not applied.
        totalWidth += (getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(
                (widthMode == MeasureSpec.EXACTLY) ? MeasureSpec.getSize(widthMeasureSpec) : totalWidth,
                (heightMode == MeasureSpec.EXACTLY) ? maxHeight : totalHeight);
    }

    /**
     * Adds START when no horizontal gravity is given and TOP when no vertical gravity is given,
     * then requests layout. The equality check compares the raw argument, before those defaults
     * are added.
     */
    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= supportsRelativeGravity() ? Gravity.START : Gravity.LEFT;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }
            this.gravity = gravity;
            requestLayout();
        }
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only a positive gravity attribute is applied, so an absent value (-1) or 0 keeps
        // START|TOP. The finally block recycles the TypedArray even if reading throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout, defStyleAttr, 0);

        try {
            int gravity = a.getInt(0, -1);
            if (gravity > 0) {
                setGravity(gravity);
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Margin params plus a per-child gravity, where -1 means none and onLayout top-aligns the
     * child.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = -1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.FlowLayout_Layout);

            try {
                gravity = a.getInt(0, -1);
            } finally {
                a.recycle();
            }
        }

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
