/*
 * Binds TimetableFragment's views, one click handler and its resource values from the inflated
 * layout, and clears them again on unbind. The constructor writes straight into the fragment's
 * package-visible fields, so it must run after the view exists and before code reads those fields.
 * unbind then sets them to null and detaches the click listener.
 */
package com.nhn.android.calendar.ui.timetable;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

/**
 * @file TimetableFragment_ViewBinding
 * @desc TimetableFragment Butterknife ViewBinding 클래스
 */
public class TimetableFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a second call.
     */
    private TimetableFragment target;

    /**
     * Kept so that unbind can remove the click listener after the fragment's field is cleared.
     */
    private View pickerView;

    @UiThread
    public TimetableFragment_ViewBinding(TimetableFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequired helpers throw IllegalStateException naming the field when the
        // id is missing or, for the typed form, when the view has another type.
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'",
            ViewGroup.class);

        View view = Utils.findRequiredView(source, R.id.picker_layout, "field 'pickerLayout' and method 'onPickerOtherClicked'");
        target.pickerLayout = view;
        pickerView = view;
        // A tap on picker_layout itself calls onPickerOtherClicked. The debouncing listener drops
        // a click that arrives while an earlier one is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPickerOtherClicked();
            }
        });

        target.timetableOnDrawView = Utils.findRequiredViewAsType(source,
            R.id.timetable_on_draw_view, "field 'timetableOnDrawView'", TimetableOnDrawView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'",
            ScrollView.class);
        target.dayOfWeekView = Utils.findRequiredViewAsType(source, R.id.day_of_week, "field 'dayOfWeekView'",
            TimetableDayOfWeekView.class);

        // Colors and dimensions are read once here, from the source view's context.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.backgroundColor = ContextCompat.getColor(context, R.color.theme_background);
        target.toolbarComponentColor = ContextCompat.getColor(context, R.color.theme_date);
        target.toolbarHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height);
        target.dayOfWeekStartPadding = resources.getDimensionPixelSize(R.dimen.timetable_day_of_week_start_padding);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimetableFragment target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.toolbarContainer = null;
        target.pickerLayout = null;
        target.timetableOnDrawView = null;
        target.scrollView = null;
        target.dayOfWeekView = null;

        pickerView.setOnClickListener(null);
        pickerView = null;
    }
}
