/*
 * Fills ScheduleTextView's annotated colors, dimensions and drawables from a Context's resources.
 * All three constructors end in the Context one, and unbind does nothing since only resource
 * values are copied.
 */
package com.nhn.android.calendar.ui.main.week;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

public class ScheduleTextView_ViewBinding implements Unbinder {

    @UiThread
    public ScheduleTextView_ViewBinding(ScheduleTextView target) {
        this(target, target.getContext());
    }

    /**
     * @deprecated Use {@link #ScheduleTextView_ViewBinding(ScheduleTextView, Context)}
     */
    @Deprecated
    @UiThread
    public ScheduleTextView_ViewBinding(ScheduleTextView target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public ScheduleTextView_ViewBinding(ScheduleTextView target, Context context) {
        Resources res = context.getResources();

        target.textColor = ContextCompat.getColor(context,
                R.color.gray_24);
        target.todoColor = ContextCompat.getColor(context,
                R.color.white_opacity_50);
        // Pixel sizes are rounded to whole pixels by getDimensionPixelSize.
        target.radius = res.getDimensionPixelSize(R.dimen.rectangle_radius);
        target.padding = res.getDimensionPixelSize(R.dimen.time_all_day_view_text_padding);

        // The drawables are loaded through ContextCompat, which handles the context's theme.
        target.todoCheck = ContextCompat.getDrawable(context,
                R.drawable.to_do_check);

        target.todoUnCheck = ContextCompat.getDrawable(context,
                R.drawable.to_do_unckeck);
    }

    @CallSuper
    @Override
    public void unbind() {
    }
}
