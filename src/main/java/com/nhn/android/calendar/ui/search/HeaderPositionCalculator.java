/*
 * Computes where a sticky section header is drawn over a RecyclerView and how far the next
 * section's header pushes it aside. getHeaderOffsets is the entry point. calculateHeaderRect
 * places the header just before the view it labels, clamped to the leading padding. When pushing
 * is requested, shouldPushHeader finds the first visible child not covered by the sticky header
 * and checks whether that child's header overlaps it; pushHeaderOffset then shifts the rect back
 * by the overlap. Adapter header ids decide where sections begin, and two inset rects are shared
 * scratch state.
 */
package com.nhn.android.calendar.ui.search;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.caching.HeaderProvider;
import com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator;
import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

public class HeaderPositionCalculator {

    /**
     * Scratch rects that initMargins refills before each read; nested calls overwrite them, so
     * each method reads them right after filling them.
     */
    private final Rect headerInsets = new Rect();
    private final Rect stickyInsets = new Rect();
    private final HeaderProvider headerProvider;
    private final OrientationProvider orientationProvider;
    private final DimensionCalculator dimensionCalculator;
    private final StickyRecyclerHeadersAdapter adapter;

    public HeaderPositionCalculator(StickyRecyclerHeadersAdapter adapter,
                                    HeaderProvider headerProvider,
                                    OrientationProvider orientationProvider,
                                    DimensionCalculator dimensionCalculator) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.dimensionCalculator = dimensionCalculator;
    }

    private View findFirstUnstuckChild(RecyclerView recyclerView, View stickyHeader) {
        final boolean isReverseLayout = orientationProvider.isReverseLayout(recyclerView);
        // Walks the visible children in layout order, from the last index down to 0 when the
        // layout is reversed. It returns the first child not under the sticky header, or null if
        // every child is.
        final int start = isReverseLayout ? recyclerView.getChildCount() - 1 : 0;
        final int end = isReverseLayout ? 0 : recyclerView.getChildCount() - 1;
        final int direction = isReverseLayout ? -1 : 1;

        for (int i = start; direction > 0 ? i <= end : i >= end; i += direction) {
            final View child = recyclerView.getChildAt(i);
            if (!isChildInHeaderRange(recyclerView, child, stickyHeader,
                    orientationProvider.getOrientation(recyclerView))) {
                return child;
            }
        }

        return null;
    }

    private int getLeftClipPadding(RecyclerView recyclerView) {
        // Padding only limits where the header may sit when the layout clips to padding; otherwise
        // the header may reach the view's edge.
        return recyclerView.getLayoutManager().getClipToPadding() ? recyclerView.getPaddingLeft() : 0;
    }

    private int getTopClipPadding(RecyclerView recyclerView) {
        return recyclerView.getLayoutManager().getClipToPadding() ? recyclerView.getPaddingTop() : 0;
    }

    private boolean isInvalidPosition(int position) {
        return position < 0 || position >= adapter.getItemCount();
    }

    /**
     * Sizes outRect to child and places it just before header along the scroll axis, after
     * subtracting header's margin. The cross-axis coordinate comes from header's position plus the
     * insets.
     */
    private void calculateHeaderRect(Rect outRect, RecyclerView parent, View child, View header, int orientation) {
        dimensionCalculator.initMargins(headerInsets, child);
        int leftMargin = 0;
        int topMargin = 0;

        final ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            leftMargin = marginLayoutParams.leftMargin;
            topMargin = marginLayoutParams.topMargin;
        }

        final int left;
        final int top;
        if (orientation == LinearLayoutManager.VERTICAL) {
            left = header.getLeft() - leftMargin + headerInsets.left;
            // Clamped so the header never rises above the top padding plus its inset: with header
            // top 30, no margins or insets, child height 48 and padding 0, this gives max(30 - 48,
            // 0) = 0.
            top = Math.max(header.getTop() - topMargin - child.getHeight() - headerInsets.bottom,
                    getTopClipPadding(parent) + headerInsets.top);
        } else {
            left = Math.max(header.getLeft() - leftMargin - child.getWidth() - headerInsets.right,
                    getLeftClipPadding(parent) + headerInsets.left);
            top = header.getTop() - topMargin + headerInsets.top;
        }

        outRect.set(left,
                top,
                left + child.getWidth(),
                top + child.getHeight());
    }

    private boolean shouldPushHeader(RecyclerView parent, View child) {
        View unstuckChild = findFirstUnstuckChild(parent, child);
        int position = parent.getChildAdapterPosition(unstuckChild);
        // An uncovered child with no adapter position means nothing can push the sticky header.
        if (position == -1) {
            return false;
        }

        boolean isReverseLayout = orientationProvider.isReverseLayout(parent);
        // Only a child that starts a new section, other than item 0, can push. The leading edge of
        // its header, including insets, is compared with the trailing edge of the sticky header
        // plus padding and insets. For example, vertical with zero insets and padding: a child top
        // of 120 and a next header 40 high give 80, which is less than a sticky bottom of 100, so
        // the header is pushed.
        if (position > 0 && isHeaderPosition(position, isReverseLayout)) {
            View nextHeader = headerProvider.getHeader(parent, position);
            dimensionCalculator.initMargins(headerInsets, nextHeader);
            dimensionCalculator.initMargins(stickyInsets, child);
            int orientation = orientationProvider.getOrientation(parent);

            if (orientation == LinearLayoutManager.VERTICAL) {
                int topOfStickyHeader =
                        unstuckChild.getTop() - headerInsets.bottom - nextHeader.getHeight() - headerInsets.top;
                int bottomOfPreviousHeader =
                        parent.getPaddingTop() + child.getBottom() + stickyInsets.top + stickyInsets.bottom;

                if (topOfStickyHeader < bottomOfPreviousHeader) {
                    return true;
                }
            } else {
                int leftOfStickyHeader =
                        unstuckChild.getLeft() - headerInsets.right - nextHeader.getWidth() - headerInsets.left;
                int rightOfPreviousHeader =
                        parent.getPaddingLeft() + child.getRight() + stickyInsets.left + stickyInsets.right;
                if (leftOfStickyHeader < rightOfPreviousHeader) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isChildInHeaderRange(
            RecyclerView recyclerView,
            View child,
            View stickyHeader,
            int orientation) {
        RecyclerView.LayoutParams childLP = (RecyclerView.LayoutParams) child.getLayoutParams();
        dimensionCalculator.initMargins(headerInsets, stickyHeader);

        // A child counts as covered only if it has an adapter position, maps to the same header
        // view, and its leading edge minus its margin does not pass the sticky header's trailing
        // edge plus insets.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(child);
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        if (headerProvider.getHeader(recyclerView, childAdapterPosition) != stickyHeader) {
            return false;
        }

        if (orientation == LinearLayoutManager.VERTICAL) {
            if (child.getTop() - childLP.topMargin > stickyHeader.getBottom()
                    + headerInsets.bottom + headerInsets.top) {
                return false;
            }
        } else if (child.getLeft() - childLP.leftMargin > stickyHeader.getRight()
                + headerInsets.right + headerInsets.left) {
            return false;
        }

        return true;
    }

    private void pushHeaderOffset(RecyclerView recyclerView,
                                  int orientation,
                                  Rect outRect,
                                  View child,
                                  View anchorChild,
                                  View anchorHeader) {
        dimensionCalculator.initMargins(headerInsets, anchorHeader);
        dimensionCalculator.initMargins(stickyInsets, child);

        // Measures how far the next section header's leading edge, minus the sticky header's size
        // and the leading margin, sits from that margin; a value below the margin is added to
        // outRect. For example, an anchor child top of 60, an anchor header and child both 40
        // high, and zero insets and padding give 60 - 40 - 40 = -20, which moves the header up 20
        // pixels.
        if (orientation == LinearLayoutManager.VERTICAL) {
            int topMargin = getTopClipPadding(recyclerView) + stickyInsets.top + stickyInsets.bottom;
            int top =
                    anchorChild.getTop() - anchorHeader.getHeight() - headerInsets.bottom - headerInsets.top
                            - child.getHeight() - topMargin;
            if (top < topMargin) {    //seems to overlap, so we need to translate the header up
                outRect.top += top;
            }
        } else {
            int leftMargin = getLeftClipPadding(recyclerView) + stickyInsets.left + stickyInsets.right;
            int left = anchorChild.getLeft() - anchorHeader.getWidth() - headerInsets.right - headerInsets.left
                    - child.getWidth() - leftMargin;
            if (left < leftMargin) {    //seems to overlap, so we need to translate the header left
                outRect.left += left;
            }
        }
    }

    /**
     * A position starts a section when its header id is non-negative and differs from the
     * neighbour before it in layout order: position - 1 normally, or position + 1 when reversed.
     * The first item (last when reversed) qualifies whenever its id is non-negative. With ids [5,
     * 5, 7], position 2 sees 5 before it and starts a section; position 1 does not.
     */
    public boolean isHeaderPosition(final int position, boolean reverseLayout) {
        if (isInvalidPosition(position)) {
            return false;
        }

        long headerId = adapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }

        // A missing neighbour keeps -1, which never equals a non-negative id.
        long previousHeaderId = -1;
        int modifier = reverseLayout ? 1 : -1;
        int previousPosition = position + modifier;
        if (!isInvalidPosition(previousPosition)) {
            previousHeaderId = adapter.getHeaderId(previousPosition);
        }

        if (reverseLayout) {
            return position == adapter.getItemCount() - 1 || headerId != previousHeaderId;
        } else {
            return position == 0 || headerId != previousHeaderId;
        }
    }

    public boolean isViewAtStickyEdge(final View stickyHeader, int orientation, int anchorPosition) {
        dimensionCalculator.initMargins(headerInsets, stickyHeader);

        int edge;
        int edgeBar;
        if (orientation == LinearLayoutManager.VERTICAL) {
            edge = stickyHeader.getTop();
            edgeBar = headerInsets.top;
        } else {
            edge = stickyHeader.getLeft();
            edgeBar = headerInsets.left;
        }
        // True once the header's leading edge has reached or passed its inset, and only if the
        // anchor position has a header id of zero or more.
        return edge <= edgeBar && adapter.getHeaderId(anchorPosition) >= 0;
    }

    public void getHeaderOffsets(Rect outRect,
                                 RecyclerView parent,
                                 View child,
                                 View headerView,
                                 boolean shouldPushHeader) {
        int orientation = orientationProvider.getOrientation(parent);
        // outRect always gets the resting position first; the push check runs only when the caller
        // asks for it, and then the first uncovered child and its header are looked up again to
        // supply the offset.
        calculateHeaderRect(outRect, parent, child, headerView, orientation);

        if (shouldPushHeader && shouldPushHeader(parent, child)) {
            View unstuckChild = findFirstUnstuckChild(parent, child);
            int position = parent.getChildAdapterPosition(unstuckChild);
            View nextAnchor = headerProvider.getHeader(parent, position);
            pushHeaderOffset(parent, orientationProvider.getOrientation(parent), outRect, child, unstuckChild, nextAnchor);
        }
    }
}
