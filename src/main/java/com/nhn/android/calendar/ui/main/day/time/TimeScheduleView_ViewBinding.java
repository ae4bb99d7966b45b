/*
 * Fills TimeScheduleView's bound fields. After the parent binding runs, it reads the now color and
 * each pixel dimension from the context's resources and writes them straight into the view's
 * package-visible fields.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.nhn.android.calendar.R;

public class TimeScheduleView_ViewBinding extends TimeView_ViewBinding {

    @UiThread
    public TimeScheduleView_ViewBinding(TimeScheduleView view) {
        // Resolves resources through the view's own context.
        this(view, view.getContext());
    }

    @UiThread
    @Deprecated
    public TimeScheduleView_ViewBinding(TimeScheduleView view, View source) {
        // Uses the source view only for its context.
        this(view, source.getContext());
    }

    @UiThread
    public TimeScheduleView_ViewBinding(TimeScheduleView view, Context context) {
        super(view, context);
        Resources res = context.getResources();

        view.nowColor = ContextCompat.getColor(context, R.color.theme_notice);
        // getDimensionPixelSize rounds each dimension to whole pixels, giving at least one pixel
        // for a nonzero size.
        view.contentTextSize = res.getDimensionPixelSize(R.dimen.time_view_content_text_size);
        view.descriptionTextSize = res.getDimensionPixelSize(R.dimen.time_view_description_text_size);
        view.radius = res.getDimensionPixelSize(R.dimen.time_view_rect_radius);
        view.nowWidth = res.getDimensionPixelSize(R.dimen.time_view_today_width);
        view.leftAndRightPadding = res.getDimensionPixelSize(R.dimen.time_rect_left_right_padding);
        view.topAndBottomPadding = res.getDimensionPixelSize(R.dimen.time_rect_top_bottom_padding);
        view.placeTopMargin = res.getDimensionPixelSize(R.dimen.time_view_place_top_margin);
    }

}
