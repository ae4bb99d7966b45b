package com.nhn.android.calendar.feature.search.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.caching.HeaderProvider;
import com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator;
import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

/**
 * Computes where each sticky header is drawn and how far the next header pushes it out. The shared
 * insets rects are overwritten by every method that reads them, so each method fills them again
 * before use.
 */
public class HeaderPositionCalculator {

    private final StickyRecyclerHeadersAdapter adapter;

    private final HeaderProvider headerProvider;

    private final OrientationProvider orientationProvider;

    private final DimensionCalculator dimensionCalculator;

    private final Rect headerInsets = new Rect();
    private final Rect stickyInsets = new Rect();

    public HeaderPositionCalculator(StickyRecyclerHeadersAdapter adapter, HeaderProvider headerProvider,
        OrientationProvider orientationProvider, DimensionCalculator dimensionCalculator) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.dimensionCalculator = dimensionCalculator;
    }

    /**
     * Determines the position where the given header should be placed on the given RecyclerView.
     * Applies pushing effect when applyPush is true.
     */
    public void calculateHeaderBounds(Rect outRect, RecyclerView recyclerView, View header, View firstView,
        boolean applyPush) {
        // Initialize the rect with the header's bounds (left, top, right, bottom) and margins
        getHeaderBounds(outRect, recyclerView, header, firstView,
            orientationProvider.getOrientation(recyclerView));

        // Only the header stuck at the list edge can be pushed. Headers drawn above their own
        // first item keep their own bounds.
        if (applyPush && isHeaderBeingPushed(recyclerView, header)) {
            // This view is the one the next header will be drawn above, because it is the first
            // child that is not covered by the current header.
            View viewAfterNextHeader = findFirstNonOverlappingChild(recyclerView, header);

            // If there is no view after the next header, do not apply a push
            if (viewAfterNextHeader == null) {
                return;
            }

            // apply push
            int headerPosition = recyclerView.getChildAdapterPosition(viewAfterNextHeader);
            // The next header is looked up by the adapter position of that view. Its size decides
            // how far the current header moves.
            View nextHeader = headerProvider.getHeader(recyclerView, headerPosition);
            applyHeaderPush(recyclerView, orientationProvider.getOrientation(recyclerView), outRect, header, viewAfterNextHeader, nextHeader);
        }
    }

    /**
     * @return true if the position is outside the adapter's range, false otherwise
     */
    private boolean isOutOfBounds(int itemPosition) {
        return itemPosition < 0 || itemPosition >= adapter.getItemCount();
    }

    /**
     * Determines if a position in the RecyclerView needs a new sticky header drawn above it.
     */
    public boolean needsNewHeader(int itemPosition, boolean ltr) {
        if (isOutOfBounds(itemPosition)) {
            return false;
        }

        long headerId = adapter.getHeaderId(itemPosition);
        // There is no sticky header for this view
        if (headerId < 0) {
            return false;
        }

        // In a reverse layout, the item laid out before this one is at position + 1 rather than
        // position - 1.
        int prevItemPosition = ltr ? itemPosition + 1 : itemPosition - 1;
        boolean isPrevOutOfBounds = isOutOfBounds(prevItemPosition);

        // When there is no previous item, -1 is used as its id. A first item with a valid id (0 or
        // more) therefore always counts as a new group.
        long prevHeaderId = isPrevOutOfBounds ? -1 : adapter.getHeaderId(prevItemPosition);
        // true for the first item in layout order
        boolean isTopView = itemPosition == (ltr ? adapter.getItemCount() - 1 : 0);
        // true when the header id differs from the previous item's
        boolean isItemAlignedToTopOfRecyclerView = headerId != prevHeaderId;

        // A header is needed at the first item in layout order and wherever the header id changes.
        return isTopView || isItemAlignedToTopOfRecyclerView;
    }

    /**
     * @return true if the child has reached the sticky position and has a header, false otherwise
     */
    public boolean shouldDrawHeader(View childView, int orientation, int childAdapterPosition) {
        // A child counts as stuck once its edge is at or before its decoration margin. For
        // example, with a top inset of 24, a child whose top is 24 or less qualifies.
        dimensionCalculator.initMargins(headerInsets, childView);
        int margin = orientation == LinearLayoutManager.VERTICAL ?
            childView.getTop() :
            childView.getLeft();

        int decorMargin = orientation == LinearLayoutManager.VERTICAL ?
            headerInsets.top :
            headerInsets.left;
        if (margin > decorMargin) {
            return false;
        }

        // Negative header ids mean the item has no header.
        if (adapter.getHeaderId(childAdapterPosition) < 0) {
            return false;
        }
        return true;
    }

    private boolean isChildOverlappingHeader(RecyclerView recyclerView, View child, View header, int orientationInt) {
        RecyclerView.LayoutParams childLp = (RecyclerView.LayoutParams) child.getLayoutParams();
        dimensionCalculator.initMargins(headerInsets, header);

        // Children being removed or not yet bound have no adapter position. They are treated as
        // not overlapping.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(child);
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        // This compares instances, not ids. It relies on the provider returning the same view for
        // every item under one header, so children from another group never count as overlapping.
        View view = headerProvider.getHeader(recyclerView, childAdapterPosition);
        if (view != header) {
            return false;
        }

        // The child overlaps while its outer edge, minus its margin, is within the header's far
        // edge plus both header insets.
        if (orientationInt == LinearLayoutManager.VERTICAL) {
            return child.getTop() - childLp.topMargin <=
                header.getBottom() + headerInsets.bottom + headerInsets.top;
        } else {
            return child.getLeft() - childLp.leftMargin <=
                header.getRight() + headerInsets.right + headerInsets.left;
        }
    }

    /**
     * Sets the left, top, right and bottom coordinates of the header for a header view.
     * Takes clipToPadding into account.
     */
    private void getHeaderBounds(Rect bounds, RecyclerView recyclerView, View header, View firstView,
        int orientation) {
        int left, top;

        // The header's insets are read again here because other methods overwrite the shared rect.
        dimensionCalculator.initMargins(this.headerInsets, header);

        // Take the child's margins into account
        int childTopMargin = 0;
        int childLeftMargin = 0;

        ViewGroup.LayoutParams layoutParams = firstView.getLayoutParams();
        // Only MarginLayoutParams carry margins. Other layout params leave both margins at 0.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            childTopMargin = marginParams.topMargin;
            childLeftMargin = marginParams.leftMargin;
        }

        if (orientation == LinearLayoutManager.VERTICAL) {
            left = firstView.getLeft() - childLeftMargin + headerInsets.left;
            // The header stands above its first child; the clamp keeps it from going above the padded
            // top edge. For example, with a header 20 tall, a child top of -40, no margins and top
            // padding 16, top = max(-60, 16) = 16.
            top = Math.max(firstView.getTop() - childTopMargin - header.getHeight() - headerInsets.bottom,
                getClipPaddingTop(recyclerView) + this.headerInsets.top);
        } else {
            top = firstView.getTop() - childTopMargin + headerInsets.top;
            // In horizontal lists, the header sits left of the child by its own width and right
            // inset. It is clamped the same way to the padded left edge.
            left = Math.max(
                firstView.getLeft() - childLeftMargin - header.getWidth() - headerInsets.right,
                getClipPaddingLeft(recyclerView) + headerInsets.left);
        }

        bounds.set(left, top, left + header.getWidth(), top + header.getHeight());
    }

    /**
     * @return The top padding of the RecyclerView if it clips to padding, otherwise 0.
     */
    private int getClipPaddingTop(RecyclerView recyclerView) {
        // When the list does not clip to padding, children may scroll under the padding, so the
        // sticky edge is the view edge (0).
        if (recyclerView.getLayoutManager().getClipToPadding()) {
            return recyclerView.getPaddingTop();
        } else {
            return 0;
        }
    }

    /**
     * @return The left padding of the RecyclerView if it clips to padding, otherwise 0.
     */
    private int getClipPaddingLeft(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager().getClipToPadding()) {
            return recyclerView.getPaddingLeft();
        } else {
            return 0;
        }
    }

    /**
     * Finds the first child, in layout order, that does not overlap the given header view.
     *
     * @return The first child that does not overlap the header view, or null if there is none.
     */
    @Nullable
    private View findFirstNonOverlappingChild(RecyclerView recyclerView, View header) {
        // In reverse layout the search starts from the last child and walks backwards. The loop
        // bounds stop it at either end.
        boolean RTLedRecyclerView = orientationProvider.isReverseLayout(recyclerView);
        int step = RTLedRecyclerView ? -1 : 1;
        int headerIndex = RTLedRecyclerView ? recyclerView.getChildCount() - 1 : 0;

        for (int i = headerIndex; i >= 0 && i <= recyclerView.getChildCount() - 1; i += step) {
            View child = recyclerView.getChildAt(i);

            if (!isChildOverlappingHeader(recyclerView, child, header,
                orientationProvider.getOrientation(recyclerView))) {
                return child;
            }
        }
        return null;
    }

    /**
     * Shifts the sticky header bounds so that the next header pushes it out of the list.
     */
    private void applyHeaderPush(RecyclerView recyclerView, int orientation, Rect bounds,
        View header, View viewAfterNextHeader,
        View nextHeader) {

        // The next header's insets and the sticky header's insets need separate rects because both
        // are used in one formula.
        dimensionCalculator.initMargins(headerInsets, nextHeader);
        dimensionCalculator.initMargins(stickyInsets, header);
        if (orientation == LinearLayoutManager.VERTICAL) {
            int clipTop = getClipPaddingTop(recyclerView);
            int stickyTop = stickyInsets.top;
            int stickyBottom = stickyInsets.bottom;
            int headerMargin = clipTop + stickyTop + stickyBottom;
            int bottomOfNextHeader = viewAfterNextHeader.getTop() - nextHeader.getHeight();
            int prevMargin = headerInsets.bottom + headerInsets.top;
            int stickyHeaderHeight = header.getHeight();
            // For example, with clipTop 0 and no insets, a view after the next header at top 70, a
            // next header 40 tall and a sticky header 50 tall give 70 - 40 - 50 = -20.
            int topOfStickyHeader = bottomOfNextHeader - prevMargin - stickyHeaderHeight - headerMargin;

            // The offset is only applied once it falls below the resting margin. It is added to
            // the clamped top, so the header slides up by that amount.
            if (topOfStickyHeader < headerMargin) {
                bounds.top += topOfStickyHeader;
            }
        } else {
            int clipLeft = getClipPaddingLeft(recyclerView);
            int headerMargin = clipLeft + stickyInsets.left + stickyInsets.right;
            int rightOfViewAfterNextHeader = viewAfterNextHeader.getLeft() - nextHeader.getWidth();
            int prevMargin = headerInsets.right + headerInsets.left;
            int stickyHeaderWidth = header.getWidth();
            int leftOfStickyHeader =
                rightOfViewAfterNextHeader - prevMargin - stickyHeaderWidth - headerMargin;

            if (leftOfStickyHeader < headerMargin) {
                bounds.left += leftOfStickyHeader;
            }
        }
    }

    /**
     * Uses {@link #findFirstNonOverlappingChild(RecyclerView, View)} to find the first non-overlapping
     * view after the next header's position, if this view overlaps the sticky header when there
     * is a next header, it is being pushed by the next header.
     */
    private boolean isHeaderBeingPushed(RecyclerView recyclerView, View header) {
        // Returns false when no child clears the header, so no push is applied.
        View viewAfterNextHeader = findFirstNonOverlappingChild(recyclerView, header);

        if (viewAfterNextHeader == null) {
            return false;
        }

        int nextHeaderPos = recyclerView.getChildAdapterPosition(viewAfterNextHeader);
        if (nextHeaderPos == RecyclerView.NO_POSITION) {
            return false;
        }

        boolean RTLedRecyclerView = orientationProvider.isReverseLayout(recyclerView);
        // Position 0 is excluded, so the first adapter item never counts as the next header.
        return (nextHeaderPos > 0) && needsNewHeader(nextHeaderPos, RTLedRecyclerView)
            && isHeaderOverlappingViewAfterNextHeader(recyclerView, header, viewAfterNextHeader,
            nextHeaderPos);
    }

    private boolean isHeaderOverlappingViewAfterNextHeader(RecyclerView recyclerView, View header,
        View viewAfterNextHeader, int nextHeaderPos) {
        View nextHeader = headerProvider.getHeader(recyclerView, nextHeaderPos);
        dimensionCalculator.initMargins(headerInsets, nextHeader);
        dimensionCalculator.initMargins(stickyInsets, header);
        int orientationInt = orientationProvider.getOrientation(recyclerView);

        if (orientationInt == LinearLayoutManager.VERTICAL) {
            int top = viewAfterNextHeader.getTop() - (headerInsets.bottom)
                - nextHeader.getHeight() - headerInsets.top;
            // Compares the top edge of the next header, including its insets, with the bottom of
            // the sticky header, offset by the list's top padding and the sticky insets.
            return top < recyclerView.getPaddingTop() + header.getBottom()
                + stickyInsets.top
                + stickyInsets.bottom;
        } else {
            int right = viewAfterNextHeader.getLeft() - (headerInsets.right) - nextHeader.getWidth()
                - headerInsets.left;
            return right < recyclerView.getPaddingLeft() + header.getRight()
                + stickyInsets.left
                + stickyInsets.right;
        }
    }
}
