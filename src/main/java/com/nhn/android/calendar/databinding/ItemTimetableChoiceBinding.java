/*
 * Inflates or binds the timetable choice item, whose layout is a single AppCompatRadioButton with
 * no children. bind casts the root and stores it in both rootButton and button, so getRoot and
 * button return the same object.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.R;

public final class ItemTimetableChoiceBinding implements ViewBinding {
    @NonNull
    private final AppCompatRadioButton rootButton;

    @NonNull
    public final AppCompatRadioButton button;

    private ItemTimetableChoiceBinding(@NonNull AppCompatRadioButton rootButton,
                                       @NonNull AppCompatRadioButton button) {
        this.rootButton = rootButton;
        this.button = button;
    }

    @Override
    @NonNull
    public AppCompatRadioButton getRoot() {
        return rootButton;
    }

    @NonNull
    public static ItemTimetableChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimetableChoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent supplies layout params only; attachToParent true adds the button through
        // addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_timetable_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimetableChoiceBinding bind(@NonNull View rootView) {
        // There are no child lookups here, so a null root is rejected directly, with the parameter
        // name as the message instead of a resource name.
        if (rootView == null) throw new NullPointerException("rootView");

        // A root that is not an AppCompatRadioButton fails this cast with a ClassCastException.
        AppCompatRadioButton button = (AppCompatRadioButton) rootView;
        return new ItemTimetableChoiceBinding(button, button);
    }

}
