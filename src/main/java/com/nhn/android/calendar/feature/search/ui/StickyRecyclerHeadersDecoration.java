package com.nhn.android.calendar.feature.search.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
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
 * Item decoration that reserves space for section headers and draws them sticky over the list.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;

    private final HeaderProvider headerProvider;

    private final OrientationProvider orientationProvider;

    private final HeaderRenderer headerRenderer;

    private final DimensionCalculator dimensionCalculator;

    private final HeaderPositionCalculator positionCalculator;

    /* Resizable rect used for various tasks */
    private final Rect tempRect = new Rect();

    /**
     * Last drawn bounds per adapter position, rebuilt on every frame.
     */
    private final SparseArray<Rect> headerBounds = new SparseArray<>();

    StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        // The default setup uses linear-layout orientation and cached header views.
        this(adapter, new LinearLayoutOrientationProvider(), new DimensionCalculator());
    }

    private StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter,
        OrientationProvider orientationProvider,
        DimensionCalculator dimensionCalculator) {
        this(adapter, orientationProvider, dimensionCalculator,
            new HeaderRenderer(orientationProvider),
            new HeaderViewCache(adapter, orientationProvider));
    }

    private StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter,
        OrientationProvider orientationProvider,
        DimensionCalculator dimensionCalculator,
        HeaderRenderer headerRenderer,
        HeaderProvider headerProvider) {
        this(adapter, headerRenderer, orientationProvider, dimensionCalculator, headerProvider,
            new HeaderPositionCalculator(adapter, headerProvider, orientationProvider,
                dimensionCalculator));
    }

    private StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter,
        HeaderRenderer headerRenderer,
        OrientationProvider orientationProvider,
        DimensionCalculator dimensionCalculator,
        HeaderProvider headerProvider,
        HeaderPositionCalculator headerPositionCalculator) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.headerRenderer = headerRenderer;
        this.dimensionCalculator = dimensionCalculator;
        this.positionCalculator = headerPositionCalculator;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
        @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Space is reserved only for items that start a header group.
        if (positionCalculator.needsNewHeader(position, orientationProvider.isReverseLayout(parent))) {
            View header = getHeaderView(parent, position);
            applyHeaderOffset(outRect, header, orientationProvider.getOrientation(parent));
        }
    }

    /**
     * Gets the position of the header under the specified (x, y) coordinates.
     *
     * @param x x-coordinate
     * @param y y-coordinate
     * @return position of header, or -1 if not found
     */
    public int getHeaderPositionAt(int x, int y) {
        // Checks the header bounds recorded during drawing. Returns the key of the first rect that
        // contains the point.
        for (int i = 0; i < headerBounds.size(); i++) {
            Rect headerBound = headerBounds.get(headerBounds.keyAt(i));
            if (headerBound.contains(x, y)) {
                return headerBounds.keyAt(i);
            }
        }
        return -1;
    }

    /**
     * Gets the header view for the associated position.
     *
     * @param recyclerView the RecyclerView to get the header view for
     * @param position     position of the header view
     * @return header view
     */
    public View getHeaderView(RecyclerView recyclerView, int position) {
        return headerProvider.getHeader(recyclerView, position);
    }

    /**
     * Clears the header view cache.
     */
    public void invalidateHeaders() {
        headerProvider.invalidate();
    }

    /**
     * Draws the sticky headers over the list, pushing the current sticky header out when the next
     * header reaches it.
     */
    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        headerBounds.clear();

        int childCount = parent.getChildCount();
        int adapterSize = adapter.getItemCount();
        // Nothing is drawn when there are no children on screen or the adapter is empty.
        if (childCount <= 0 || adapterSize <= 0) {
            return;
        }

        // draw headers for every item view
        for (int i = 0; i < childCount; i++) {
            View itemView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(itemView);
            // Children being removed or not yet bound are skipped.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            boolean hasStickyHeader = positionCalculator.shouldDrawHeader(itemView,
                orientationProvider.getOrientation(parent), position);

            // draw header for either a view that sticks to top of the list or a view that needs a new header
            if (hasStickyHeader || positionCalculator.needsNewHeader(position,
                orientationProvider.isReverseLayout(parent))) {
                View header = headerProvider.getHeader(parent, position);

                Rect bounds = headerBounds.get(position);
                if (bounds == null) {
                    bounds = new Rect();
                    headerBounds.put(position, bounds);
                }

                // calculate bounding box for header view and adjust canvas to draw at correct position
                positionCalculator.calculateHeaderBounds(bounds, parent, header, itemView, hasStickyHeader);
                headerRenderer.drawHeader(parent, canvas, header, bounds);
            }
        }
    }

    /**
     * Sets the item offsets reserved for the header: its height and margins when vertical, its
     * width and margins when horizontal.
     */
    private void applyHeaderOffset(Rect offsets, View header, int orientation) {
        dimensionCalculator.initMargins(tempRect, header);

        if (orientation == LinearLayoutManager.VERTICAL) {
            offsets.top = header.getHeight() + tempRect.top + tempRect.bottom;
        } else {
            offsets.left = header.getWidth() + tempRect.left + tempRect.right;
        }
    }
}
