/*
 * Sets the padding holder's footerHeight to the pixel size of the recommend padding dimension. No
 * views are bound, so unbind has nothing to clear.
 */
package com.nhn.android.calendar.ui.write.recommend;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

public class RecommendEventAdapter$PaddingViewHolder_ViewBinding implements Unbinder {

    @Deprecated
    @UiThread
    public RecommendEventAdapter$PaddingViewHolder_ViewBinding(RecommendEventAdapter.PaddingViewHolder target, View source) {
        // Only the view's context is used, and construction is passed on to the Context
        // constructor.
        this(target, source.getContext());
    }

    @UiThread
    public RecommendEventAdapter$PaddingViewHolder_ViewBinding(RecommendEventAdapter.PaddingViewHolder target, Context context) {
        // getDimensionPixelSize rounds the dimension to whole pixels. This runs inside
        // ButterKnife.bind, before PaddingViewHolder applies the value to the row height.
        target.footerHeight = context.getResources().getDimensionPixelSize(R.dimen.recommend_event_top_bottom_padding);
    }

    @Override
    @CallSuper public void unbind() {
    }
}
