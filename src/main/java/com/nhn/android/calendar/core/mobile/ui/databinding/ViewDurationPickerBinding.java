/*
 * Binds the duration picker layout, made of two NumberPickers, by inflating it into a caller's
 * parent and binding with that parent as root. bind finds both pickers by ID and fails on the
 * first one missing.
 */
package com.nhn.android.calendar.core.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.R;

public final class ViewDurationPickerBinding implements ViewBinding {

    @NonNull
    public final NumberPicker duration;

    @NonNull
    public final NumberPicker option;

    @NonNull
    private final View rootView;

    /**
     * Both parameters are NumberPickers, so swapping them compiles but binds duration and option
     * to each other's views.
     */
    private ViewDurationPickerBinding(@NonNull View view, @NonNull NumberPicker numberPicker, @NonNull NumberPicker numberPicker2) {
        this.rootView = view;
        this.duration = numberPicker;
        this.option = numberPicker2;
    }

    @NonNull
    public static ViewDurationPickerBinding bind(@NonNull View view) {
        int id = R.id.duration;
        NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(view, id);
        if (numberPicker != null) {
            id = R.id.option;
            NumberPicker numberPicker2 = (NumberPicker) ViewBindings.findChildViewById(view, id);
            if (numberPicker2 != null) {
                return new ViewDurationPickerBinding(view, numberPicker, numberPicker2);
            }
        }
        // id holds the lookup that failed. Example: a missing option picker gives a message naming
        // R.id.option.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewDurationPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The layout is attached to viewGroup here, and viewGroup itself becomes the root
            // returned by getRoot.
            layoutInflater.inflate(R.layout.view_duration_picker, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
