/*
 * Binds the views of the anniversary repeat editing layout, so callers reach each widget through a
 * typed field instead of repeated id lookups. Both inflate methods build the view tree and pass
 * its root to bind. bind looks up every required child by id, stops at the first one that is
 * absent and throws. Otherwise it passes all the found views to the private constructor. An
 * instance holds nothing but these final references, so it belongs to the one view tree it was
 * bound from.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

/**
 * Instances are created only through bind, directly or via inflate, so every public field is
 * non-null once an instance exists.
 */
public final class WriteAnniversaryRepeatEditStubBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object as containerLayout, since
     * bind casts the one root view for both.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final View topLine;

    @NonNull
    public final TextView repeat100;

    @NonNull
    public final TextView repeat1000;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageButton endClear;

    @NonNull
    public final Button endDateButton;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final LinearLayout endLayer;

    @NonNull
    public final TextView noneRepeat;

    @NonNull
    public final LinearLayout tabLayer;

    @NonNull
    public final View tabMarginTopLayer;

    @NonNull
    public final TextView repeatText;

    @NonNull
    public final TextView yearlyRepeat;

    /**
     * Holds the stub itself; by ViewStub's contract, inflating the stub replaces it in the
     * hierarchy, so this reference does not point at the inflated content afterwards.
     */
    @NonNull
    public final ViewStub wheelEndDateEditStub;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton confirmButton;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final LinearLayout repeatHeader;

    /**
     * Only stores references; bind has already confirmed that each view exists before this runs.
     */
    private WriteAnniversaryRepeatEditStubBinding(@NonNull LinearLayout rootLayout,
            @NonNull View topLine, @NonNull TextView repeat100, @NonNull TextView repeat1000,
            @NonNull LinearLayout containerLayout, @NonNull ImageButton endClear,
            @NonNull Button endDateButton, @NonNull TextView endDateText,
            @NonNull LinearLayout endLayer, @NonNull TextView noneRepeat,
            @NonNull LinearLayout tabLayer, @NonNull View tabMarginTopLayer,
            @NonNull TextView repeatText, @NonNull TextView yearlyRepeat,
            @NonNull ViewStub wheelEndDateEditStub, @NonNull ImageButton backButton,
            @NonNull ImageButton confirmButton, @NonNull LinearLayout header,
            @NonNull TextView headerTitle, @NonNull LinearLayout repeatHeader) {
        this.rootLayout = rootLayout;
        this.topLine = topLine;
        this.repeat100 = repeat100;
        this.repeat1000 = repeat1000;
        this.containerLayout = containerLayout;
        this.endClear = endClear;
        this.endDateButton = endDateButton;
        this.endDateText = endDateText;
        this.endLayer = endLayer;
        this.noneRepeat = noneRepeat;
        this.tabLayer = tabLayer;
        this.tabMarginTopLayer = tabMarginTopLayer;
        this.repeatText = repeatText;
        this.yearlyRepeat = yearlyRepeat;
        this.wheelEndDateEditStub = wheelEndDateEditStub;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.header = header;
        this.headerTitle = headerTitle;
        this.repeatHeader = repeatHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static WriteAnniversaryRepeatEditStubBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. If a required child is missing, bind throws after
     * inflation, and with attachToParent set the root is already inside parent by then.
     */
    @NonNull
    public static WriteAnniversaryRepeatEditStubBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root rather than parent, while
        // parent still supplies layout params; attaching is done separately below so bind gets the
        // layout's own root.
        View root = inflater.inflate(R.layout.write_anniversary_repeat_edit_stub, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in a fixed order and reports only the first missing one. The root itself
     * must be a LinearLayout, or the cast below throws ClassCastException.
     */
    @NonNull
    public static WriteAnniversaryRepeatEditStubBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when the block is left early, it still holds the id of
        // the view that was not found.
        int id;
        // A break out of this labeled block skips the return and falls through to the exception;
        // reaching the end of the block means every lookup succeeded.
        missingId: {
            id = R.id.write_anniversary_date_picker_top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.write_anniversary_repeat_100;
            TextView repeat100 = ViewBindings.findChildViewById(rootView, id);
            if (repeat100 == null) {
                break missingId;
            }

            id = R.id.write_anniversary_repeat_1000;
            TextView repeat1000 = ViewBindings.findChildViewById(rootView, id);
            if (repeat1000 == null) {
                break missingId;
            }

            // The root is not looked up by id; it is cast and reused as the container, so it is
            // the one view that can never be reported as missing.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.write_anniversary_repeat_end_clear;
            ImageButton endClear = ViewBindings.findChildViewById(rootView, id);
            if (endClear == null) {
                break missingId;
            }

            id = R.id.write_anniversary_repeat_end_date_btn;
            Button endDateButton = ViewBindings.findChildViewById(rootView, id);
            if (endDateButton == null) {
                break missingId;
            }

            id = R.id.write_anniversary_repeat_end_date_text;
            TextView endDateText = ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }

            id = R.id.write_anniversary_repeat_end_layer;
            LinearLayout endLayer = ViewBindings.findChildViewById(rootView, id);
            if (endLayer == null) {
                break missingId;
            }

            id = R.id.write_anniversary_repeat_none;
            TextView noneRepeat = ViewBindings.findChildViewById(rootView, id);
            if (noneRepeat == null) {
                break missingId;
            }

            id = R.id.write_anniversary_repeat_tab;
            LinearLayout tabLayer = ViewBindings.findChildViewById(rootView, id);
            if (tabLayer == null) {
                break missingId;
            }

            id = R.id.write_anniversary_repeat_tab_margin_top_layer;
            View tabMarginTopLayer = ViewBindings.findChildViewById(rootView, id);
            if (tabMarginTopLayer == null) {
                break missingId;
            }

            id = R.id.write_anniversary_repeat_text;
            TextView repeatText = ViewBindings.findChildViewById(rootView, id);
            if (repeatText == null) {
                break missingId;
            }

            id = R.id.write_anniversary_repeat_yearly;
            TextView yearlyRepeat = ViewBindings.findChildViewById(rootView, id);
            if (yearlyRepeat == null) {
                break missingId;
            }

            id = R.id.write_anniversary_wheel_end_date_edit_stub;
            ViewStub wheelEndDateEditStub = ViewBindings.findChildViewById(rootView, id);
            if (wheelEndDateEditStub == null) {
                break missingId;
            }

            id = R.id.write_back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.write_confirm;
            ImageButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.write_header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.write_header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.write_repeat_header;
            LinearLayout repeatHeader = ViewBindings.findChildViewById(rootView, id);
            if (repeatHeader == null) {
                break missingId;
            }

            // The root is cast again for rootLayout, giving rootLayout and containerLayout the
            // same object.
            return new WriteAnniversaryRepeatEditStubBinding((LinearLayout) rootView, topLine,
                    repeat100, repeat1000, containerLayout, endClear, endDateButton, endDateText,
                    endLayer, noneRepeat, tabLayer, tabMarginTopLayer, repeatText, yearlyRepeat,
                    wheelEndDateEditStub, backButton, confirmButton, header, headerTitle,
                    repeatHeader);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name. For
        // example, if write_repeat_header is the only absent child, every earlier lookup passes,
        // id ends as R.id.write_repeat_header, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means no caller can ever hold a binding with an
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
