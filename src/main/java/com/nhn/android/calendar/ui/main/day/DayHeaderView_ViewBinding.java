/*
 * ButterKnife binding for DayHeaderView; ButterKnife.bind(this, this) in initViews resolves to
 * this class. The constructor looks up each required child by id and fails at once if one is
 * missing. It also sends taps on affordance_bar_container through a DebouncingOnClickListener to
 * onAffordanceBarClicked and reads three dimensions as pixel sizes. unbind releases the view
 * fields and the click listener, and may run only once.
 */
package com.nhn.android.calendar.ui.main.day;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class DayHeaderView_ViewBinding implements Unbinder {

    private DayHeaderView view_;

    /**
     * Kept so unbind can remove the click listener that the constructor installs.
     */
    private View affordanceBarContainer;

    @UiThread
    public DayHeaderView_ViewBinding(DayHeaderView view) {
        // The header is both the target and the root that is searched for its children.
        this(view, view);
    }

    @UiThread
    public DayHeaderView_ViewBinding(DayHeaderView target, View source) {
        view_ = target;

        target.divider = Utils.findRequiredView(source, R.id.day_view_divider, "field 'divider'");
        target.imageView = Utils.findRequiredViewAsType(source, R.id.weather_icon, "field 'imageView'", ImageView.class);
        target.temperature = Utils.findRequiredViewAsType(source, R.id.weather_temperature, "field 'temperature'", TextView.class);
        target.lunarDate = Utils.findRequiredViewAsType(source, R.id.lunar_date, "field 'lunarDate'", TextView.class);
        target.annualEvent = Utils.findRequiredViewAsType(source, R.id.annual_event, "field 'annualEvent'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
        target.dayOfWeek = Utils.findRequiredViewAsType(source, R.id.day_of_week_view, "field 'dayOfWeek'", TextView.class);

        target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.affordanceBar = Utils.findRequiredView(source, R.id.affordance_bar, "field 'affordanceBar'");

        View view;
        view = Utils.findRequiredView(source, R.id.affordance_bar_container, "method 'onAffordanceBarClicked'");
        affordanceBarContainer = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a burst
        // of taps calls onAffordanceBarClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAffordanceBarClicked();
            }
        });

        Resources res = source.getContext().getResources();
        target.headerHeight = res.getDimensionPixelSize(R.dimen.day_header_height);
        target.dualHeaderHeight = res.getDimensionPixelSize(R.dimen.dual_day_header_height);
        target.startMargin = res.getDimensionPixelSize(R.dimen.common_start_margin);
    }

    @CallSuper
    @Override
    public void unbind() {
        DayHeaderView target = this.view_;
        // Clearing view_ first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        view_ = null;

        // Only view references are cleared; the three dimension ints set by the constructor stay
        // as they are.
        target.divider = null;
        target.imageView = null;
        target.temperature = null;
        target.lunarDate = null;
        target.annualEvent = null;
        target.dateText = null;
        target.dayOfWeek = null;

        target.contentLayout = null;
        target.affordanceBar = null;

        affordanceBarContainer.setOnClickListener(null);
        affordanceBarContainer = null;
    }
}
