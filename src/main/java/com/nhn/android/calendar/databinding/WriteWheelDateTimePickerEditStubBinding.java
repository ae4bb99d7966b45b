package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.legacy.ui.picker.WheelDateTimePicker;

/**
 * The layout's root is the picker itself, so rootView and picker are one object. No child lookups
 * are needed.
 */
public final class WriteWheelDateTimePickerEditStubBinding implements ViewBinding {
    @NonNull
    private final WheelDateTimePicker rootView;

    @NonNull
    public final WheelDateTimePicker picker;

    private WriteWheelDateTimePickerEditStubBinding(
            @NonNull WheelDateTimePicker rootView,
            @NonNull WheelDateTimePicker picker
    ) {
        this.rootView = rootView;
        this.picker = picker;
    }

    @Override
    @NonNull
    public WheelDateTimePicker getRoot() {
        return rootView;
    }

    @NonNull
    public static WriteWheelDateTimePickerEditStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link WheelDateTimePicker} from the specified xml and hierarchy
     *
     * @param inflater The inflater used to inflate the resources.
     * @param root  Root viewgroup to attach to.
     * @param attachToRoot Whether inflated hierarchy should be attached to the root parameter.
     * @return {@link WriteWheelDateTimePickerEditStubBinding} binding.
     */
    @NonNull
    public static WriteWheelDateTimePickerEditStubBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // root must be non-null when attachToRoot is true.
        View rootView = inflater.inflate(R.layout.write_wheel_date_time_picker_edit_stub, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static WriteWheelDateTimePickerEditStubBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at run time, and casting null succeeds. Without this check, a
        // binding holding null views would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a WheelDateTimePicker.
        WheelDateTimePicker picker = (WheelDateTimePicker) rootView;
        return new WriteWheelDateTimePickerEditStubBinding((WheelDateTimePicker) rootView, picker);
    }
}
