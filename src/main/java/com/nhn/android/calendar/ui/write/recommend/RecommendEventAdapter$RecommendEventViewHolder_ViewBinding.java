/*
 * Binds a recommendation row's color circle, content text, time text and sticker image into the
 * holder, and reads the highlight color from the view's context. unbind() nulls those four view
 * fields and may run only once, because it clears the stored target and throws if the target is
 * already cleared.
 */
package com.nhn.android.calendar.ui.write.recommend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.control.CircleView;

public class RecommendEventAdapter$RecommendEventViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the holder. It is null after unbind.
     */
    private RecommendEventAdapter.RecommendEventViewHolder target;

    @UiThread
    public RecommendEventAdapter$RecommendEventViewHolder_ViewBinding(RecommendEventAdapter.RecommendEventViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row view or the view has a different
        // class.
        target.calendarColor = Utils.findRequiredViewAsType(source, R.id.recommend_event_calendar_color, "field 'calendarColor'", CircleView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.recommend_event_content, "field 'content'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.recommend_event_time, "field 'time'", TextView.class);
        target.sticker = Utils.findRequiredViewAsType(source, R.id.sticker, "field 'sticker'", ImageView.class);

        Context context = source.getContext();
        target.highlightColor = ContextCompat.getColor(context, R.color.theme_schedule_name);
    }

    @Override
    @CallSuper public void unbind() {
        RecommendEventAdapter.RecommendEventViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // highlightColor is an int, so it is left unchanged.
        target.calendarColor = null;
        target.content = null;
        target.time = null;
        target.sticker = null;
    }
}
