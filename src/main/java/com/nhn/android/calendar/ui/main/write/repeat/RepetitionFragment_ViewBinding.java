/*
 * Binds a RepetitionFragment's view fields, click handlers and two colour values from an inflated
 * layout, and later undoes that binding. The constructor looks up each required view in the source
 * hierarchy and casts it to the field's type. For clickable views it also attaches a debounced
 * listener that forwards the click to the fragment's matching handler method. Views that carry a
 * listener are also kept in this object's own fields, so unbind can detach those listeners. The
 * constructor must run on the inflated layout before fragment code reads these fields, and unbind
 * may be called only once.
 */
package com.nhn.android.calendar.ui.main.write.repeat;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class RepetitionFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled here. unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private RepetitionFragment target;

    /**
     * Each view that got a click listener is held here only so unbind can clear that listener. The
     * fragment's own fields are nulled separately.
     */
    private View endDateButtonClickView;
    private View endDateTextClickView;
    private View endDateCancelClickView;
    private View noneRepetitionClickView;
    private View dayRepetitionClickView;
    private View weekRepetitionClickView;
    private View monthRepetitionClickView;
    private View yearRepetitionClickView;

    /**
     * Every lookup is a required one, so a layout missing any of these ids fails here with an
     * exception that names the field, instead of leaving a null for later code. The reused local
     * view holds each clickable view through its lookup, cast and listener setup.
     */
    @UiThread
    public RepetitionFragment_ViewBinding(final RepetitionFragment target, View source) {
        this.target = target;

        View view;
        target.repetitionTextView = Utils.findRequiredViewAsType(source, R.id.repetition_text, "field 'repetitionTextView'", TextView.class);
        target.cycleEditableView = Utils.findRequiredViewAsType(source, R.id.repetition_cycle_edit_text, "field 'cycleEditableView'", EditText.class);
        target.cycleTextView = Utils.findRequiredViewAsType(source, R.id.repetition_cycle_text, "field 'cycleTextView'", TextView.class);
        // The description string names both the field and the handler, so a failed lookup reports
        // which binding needed the view.
        view = Utils.findRequiredView(source, R.id.repetition_end_date_button, "field 'endDateButton' and method 'onEndDateButtonClick'");
        target.endDateButton = Utils.castView(view, R.id.repetition_end_date_button, "field 'endDateButton'", Button.class);
        endDateButtonClickView = view;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap calls onEndDateButtonClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndDateButtonClick();
            }
        });
        // endDateLayer and cycleLayer are bound as plain View, with no cast and no listener.
        target.endDateLayer = Utils.findRequiredView(source, R.id.repetition_end_date_layer, "field 'endDateLayer'");
        view = Utils.findRequiredView(source, R.id.repetition_end_date_text, "field 'endDateTextView' and method 'onEndDateTextViewClick'");
        target.endDateTextView = Utils.castView(view, R.id.repetition_end_date_text, "field 'endDateTextView'", TextView.class);
        endDateTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndDateTextViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.repetition_end_date_cancel_button, "field 'endDateCancelButton' and method 'onEndDateCancelButtonClick'");
        target.endDateCancelButton = Utils.castView(view, R.id.repetition_end_date_cancel_button, "field 'endDateCancelButton'", ImageView.class);
        endDateCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndDateCancelButtonClick();
            }
        });
        target.cycleLayer = Utils.findRequiredView(source, R.id.repetition_cycle_layer, "field 'cycleLayer'");
        // The five repetition choices (none, day, week, month, year) all follow this pattern: each
        // TextView forwards its click to its own handler on the fragment.
        view = Utils.findRequiredView(source, R.id.repetition_none, "field 'noneRepetitionView' and method 'onNoneRepetitionClick'");
        target.noneRepetitionView = Utils.castView(view, R.id.repetition_none, "field 'noneRepetitionView'", TextView.class);
        noneRepetitionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNoneRepetitionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.repetition_every_day, "field 'dayRepetitionView' and method 'onDayRepetitionClick'");
        target.dayRepetitionView = Utils.castView(view, R.id.repetition_every_day, "field 'dayRepetitionView'", TextView.class);
        dayRepetitionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDayRepetitionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.repetition_every_week, "field 'weekRepetitionView' and method 'onWeekRepetitionClick'");
        target.weekRepetitionView = Utils.castView(view, R.id.repetition_every_week, "field 'weekRepetitionView'", TextView.class);
        weekRepetitionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeekRepetitionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.repetition_every_month, "field 'monthRepetitionView' and method 'onMonthRepetitionClick'");
        target.monthRepetitionView = Utils.castView(view, R.id.repetition_every_month, "field 'monthRepetitionView'", TextView.class);
        monthRepetitionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMonthRepetitionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.repetition_every_year, "field 'yearRepetitionView' and method 'onYearRepetitionClick'");
        target.yearRepetitionView = Utils.castView(view, R.id.repetition_every_year, "field 'yearRepetitionView'", TextView.class);
        yearRepetitionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYearRepetitionClick();
            }
        });

        // The colours resolve against the source view's context, including its resources and
        // theme, and are stored on the fragment as int values.
        Context context = source.getContext();
        target.gray24Color = ContextCompat.getColor(context, R.color.gray_24);
        target.gray99Color = ContextCompat.getColor(context, R.color.gray_99);
    }

    /**
     * Clears target first and throws on a second call, so the fields and listeners are released
     * only once. Removing each listener also drops the anonymous class that captured the fragment,
     * so the views no longer hold a path back to it.
     */
    @Override
    @CallSuper
    public void unbind() {
        RepetitionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.repetitionTextView = null;
        target.cycleEditableView = null;
        target.cycleTextView = null;
        target.endDateButton = null;
        target.endDateLayer = null;
        target.endDateTextView = null;
        target.endDateCancelButton = null;
        target.cycleLayer = null;
        target.noneRepetitionView = null;
        target.dayRepetitionView = null;
        target.weekRepetitionView = null;
        target.monthRepetitionView = null;
        target.yearRepetitionView = null;

        // Each listener is removed before its view reference is dropped, because afterwards that
        // view can no longer be reached from this object.
        endDateButtonClickView.setOnClickListener(null);
        endDateButtonClickView = null;
        endDateTextClickView.setOnClickListener(null);
        endDateTextClickView = null;
        endDateCancelClickView.setOnClickListener(null);
        endDateCancelClickView = null;
        noneRepetitionClickView.setOnClickListener(null);
        noneRepetitionClickView = null;
        dayRepetitionClickView.setOnClickListener(null);
        dayRepetitionClickView = null;
        weekRepetitionClickView.setOnClickListener(null);
        weekRepetitionClickView = null;
        monthRepetitionClickView.setOnClickListener(null);
        monthRepetitionClickView = null;
        yearRepetitionClickView.setOnClickListener(null);
        yearRepetitionClickView = null;
    }
}
