/*
 * Adds a fixed top spacing to every grid item except those in the first row, for a grid with five
 * columns.
 */
package com.nhn.android.calendar.ui.setting.color;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    public static final int SPAN_COUNT = 5;

    private int spacing;

    public GridItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division by SPAN_COUNT gives the row index. Position 4 is row 0 and gets no
        // spacing; position 7 is row 1 and gets the spacing.
        if (parent.getChildLayoutPosition(view) / SPAN_COUNT > 0) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
    }
}
