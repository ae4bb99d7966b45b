package com.nhn.android.calendar.ui.search;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.caching.HeaderProvider;
import com.timehop.stickyheadersrecyclerview.caching.HeaderViewCache;
import com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator;
import com.timehop.stickyheadersrecyclerview.rendering.HeaderRenderer;
import com.timehop.stickyheadersrecyclerview.util.LinearLayoutOrientationProvider;
import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

/**
 * An ItemDecoration that draws sticky headers over the items of a RecyclerView.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;

    private final DimensionCalculator dimensionCalculator;
    private final HeaderPositionCalculator positionCalculator;
    private final HeaderProvider headerProvider;
    private final HeaderRenderer headerRenderer;
    private final OrientationProvider orientationProvider;

    /**
     * Last drawn header rectangle for each adapter position, used by findHeaderPositionAt for hit
     * testing. Rebuilt on every draw.
     */
    private final SparseArray<Rect> positionRects = new SparseArray<>();
    /**
     * Scratch rectangle reused for margin calculations so no Rect is allocated per item.
     */
    private final Rect tempRect = new Rect();

    /**
     * Uses a linear-layout orientation provider, so the list is expected to use a
     * LinearLayoutManager.
     */
    StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this(adapter, new LinearLayoutOrientationProvider(), new DimensionCalculator());
    }

    private StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter,
                                            OrientationProvider orientationProvider,
                                            DimensionCalculator dimensionCalculator) {
        this(adapter, orientationProvider, dimensionCalculator, new HeaderRenderer(orientationProvider),
                new HeaderViewCache(adapter, orientationProvider));
    }

    private StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter,
                                            OrientationProvider orientationProvider,
                                            DimensionCalculator dimensionCalculator,
                                            HeaderRenderer renderer,
                                            HeaderProvider headerProvider) {
        // The position calculator gets the same header provider, so offsets and drawing use the
        // same cached header views.
        this(adapter, renderer, orientationProvider, dimensionCalculator, headerProvider,
                new HeaderPositionCalculator(adapter, headerProvider, orientationProvider, dimensionCalculator));
    }

    private StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter,
                                            HeaderRenderer headerRenderer,
                                            OrientationProvider orientationProvider,
                                            DimensionCalculator dimensionCalculator,
                                            HeaderProvider headerProvider,
                                            HeaderPositionCalculator positionCalculator) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.headerRenderer = headerRenderer;
        this.dimensionCalculator = dimensionCalculator;
        this.positionCalculator = positionCalculator;
    }

    /**
     * Vertical lists reserve the header height plus top and bottom margins. For example, a
     * height of 40 with margins 8 and 4 gives a top offset of 52. Horizontal lists reserve the
     * header width plus left and right margins.
     */
    private void setHeaderOffset(Rect outRect, View headerView, int orientation) {
        dimensionCalculator.initMargins(tempRect, headerView);
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = headerView.getHeight() + tempRect.top + tempRect.bottom;
        } else {
            outRect.left = headerView.getWidth() + tempRect.left + tempRect.right;
        }
    }

    /**
     * Finds the header View associated with an adapter position.
     *
     * @param rv       the attached RecyclerView
     * @param position the adapter position from which a header should be returned
     * @return the header View associated with the given position
     */
    public View getHeaderView(RecyclerView rv, int position) {
        return headerProvider.getHeader(rv, position);
    }

    /**
     * Clears all cached headers. Useful when the data set changes.
     */
    public void invalidateHeaders() {
        headerProvider.invalidate();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // A view with no adapter position, such as one being removed, gets no extra offset.
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        if (positionCalculator.isHeaderPosition(itemPosition, orientationProvider.isReverseLayout(parent))) {
            setHeaderOffset(outRect, getHeaderView(parent, itemPosition), orientationProvider.getOrientation(parent));
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        positionRects.clear();
        int childCount = parent.getChildCount();

        // With no children or an empty adapter, no header is drawn.
        if (childCount <= 0 || adapter.getItemCount() <= 0) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final int childAdapterPosition = parent.getChildAdapterPosition(child);
            if (childAdapterPosition == RecyclerView.NO_POSITION) {
                continue;
            }

            // The child at the sticky edge gets its header drawn even when it does not start a
            // group. This is what keeps the header pinned while scrolling.
            boolean isHeader = positionCalculator.isViewAtStickyEdge(child, orientationProvider.getOrientation(parent), childAdapterPosition);

            if (isHeader || positionCalculator.isHeaderPosition(childAdapterPosition, orientationProvider.isReverseLayout(parent))) {
                View headerView = headerProvider.getHeader(parent, childAdapterPosition);

                Rect offsets = positionRects.get(childAdapterPosition);

                if (offsets == null) {
                    offsets = new Rect();
                    positionRects.put(childAdapterPosition, offsets);
                }

                // Offsets are written into the cached rectangle, which is the one
                // findHeaderPositionAt tests against.
                positionCalculator.getHeaderOffsets(offsets, parent, headerView, child, isHeader);

                headerRenderer.drawHeader(parent, canvas, headerView, offsets);
            }
        }
    }

    /**
     * Returns the adapter position of the header drawn at the given x/y location, or -1 if there is none.
     *
     * @param x the x location
     * @param y the y location
     * @return the position of the header at this location or -1 if no header is found
     */
    public int findHeaderPositionAt(int x, int y) {
        // Scans in key order and returns the first match.
        for (int i = 0; i < positionRects.size(); i++) {
            Rect headerOffset = positionRects.get(positionRects.keyAt(i));
            if (headerOffset.contains(x, y)) {
                return positionRects.keyAt(i);
            }
        }
        return -1;
    }
}
