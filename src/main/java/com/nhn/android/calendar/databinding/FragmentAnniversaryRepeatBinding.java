/*
 * Binds the fragment_anniversary_repeat layout, rooted in a LinearLayout, to eighteen views found
 * under that root, plus the root itself under a second name. inflate inflates the layout and
 * passes the new root to bind. bind resolves each view by id in a fixed order and builds the
 * object, or throws at the first id it cannot find. Several field names differ from the ids that
 * fill them, so bind is the place to see which id feeds which field.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.legacy.ui.picker.WheelDateTimePicker;

public final class FragmentAnniversaryRepeatBinding implements ViewBinding {

    /**
     * Private root returned by getRoot. It is the same object as rootLayout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Typed as a plain View, so callers get no widget-specific methods on it. The same holds for
     * repeatTabMarginTopLayer.
     */
    @NonNull
    public final View anniversaryDatePickerTopLine;

    @NonNull
    public final TextView anniversaryRepeat100;

    @NonNull
    public final TextView anniversaryRepeat1000;

    /**
     * Filled from id anniversary_repeat_end_clear. This field and endDateButton, endDateText,
     * endLayer and noneText drop the anniversary_repeat prefix of their ids, and endDateButton
     * comes from anniversary_repeat_end_date_btn.
     */
    @NonNull
    public final ImageButton endDateClear;

    @NonNull
    public final Button endDateButton;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final LinearLayout endLayer;

    @NonNull
    public final TextView noneText;

    @NonNull
    public final LinearLayout repeatTab;

    @NonNull
    public final View repeatTabMarginTopLayer;

    @NonNull
    public final TextView anniversaryRepeatText;

    @NonNull
    public final TextView anniversaryRepeatYearly;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final ImageButton confirm;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final LinearLayout repeatHeader;

    /**
     * If the view with id wheel_date_picker is not a WheelDateTimePicker, bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final WheelDateTimePicker wheelDatePicker;

    /**
     * Not looked up by id: bind fills it with rootView itself, so this field and getRoot() return
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Private; instances come only from bind after all eighteen lookups succeed. Adjacent
     * parameters often share a type, such as the TextViews or the back and confirm ImageButtons,
     * so a reordered argument list would still compile.
     */
    private FragmentAnniversaryRepeatBinding(
            @NonNull LinearLayout root,
            @NonNull View anniversaryDatePickerTopLine,
            @NonNull TextView anniversaryRepeat100,
            @NonNull TextView anniversaryRepeat1000,
            @NonNull ImageButton endDateClear,
            @NonNull Button endDateButton,
            @NonNull TextView endDateText,
            @NonNull LinearLayout endLayer,
            @NonNull TextView noneText,
            @NonNull LinearLayout repeatTab,
            @NonNull View repeatTabMarginTopLayer,
            @NonNull TextView anniversaryRepeatText,
            @NonNull TextView anniversaryRepeatYearly,
            @NonNull ImageButton back,
            @NonNull ImageButton confirm,
            @NonNull LinearLayout header,
            @NonNull TextView headerTitle,
            @NonNull LinearLayout repeatHeader,
            @NonNull WheelDateTimePicker wheelDatePicker,
            @NonNull LinearLayout rootLayout
    ) {
        this.root = root;
        this.anniversaryDatePickerTopLine = anniversaryDatePickerTopLine;
        this.anniversaryRepeat100 = anniversaryRepeat100;
        this.anniversaryRepeat1000 = anniversaryRepeat1000;
        this.endDateClear = endDateClear;
        this.endDateButton = endDateButton;
        this.endDateText = endDateText;
        this.endLayer = endLayer;
        this.noneText = noneText;
        this.repeatTab = repeatTab;
        this.repeatTabMarginTopLayer = repeatTabMarginTopLayer;
        this.anniversaryRepeatText = anniversaryRepeatText;
        this.anniversaryRepeatYearly = anniversaryRepeatYearly;
        this.back = back;
        this.confirm = confirm;
        this.header = header;
        this.headerTitle = headerTitle;
        this.repeatHeader = repeatHeader;
        this.wheelDatePicker = wheelDatePicker;
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the root LinearLayout, the same instance as rootLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAnniversaryRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToRoot is true, since attachment calls parent.addView.
     * The inflater is always told not to attach, but it still receives parent so it can build
     * matching layout parameters.
     */
    @NonNull
    public static FragmentAnniversaryRepeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.fragment_anniversary_repeat, parent, false);
        if (attachToRoot) {
            // Attachment happens before bind, so if a required view is missing, the root is
            // already in parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the eighteen views in declaration order and reports only the first missing one.
     */
    @NonNull
    public static FragmentAnniversaryRepeatBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that was not found.
        int id;
        // Labeled block: a failed lookup breaks to the throwing code below it. Reaching the return
        // inside means all lookups succeeded.
        missingId : {
            id = R.id.anniversary_date_picker_top_line;
            View anniversaryDatePickerTopLine = ViewBindings.findChildViewById(rootView, id);
            if (anniversaryDatePickerTopLine == null) {
                break missingId;
            }

            id = R.id.anniversary_repeat_100;
            TextView anniversaryRepeat100 = ViewBindings.findChildViewById(rootView, id);
            if (anniversaryRepeat100 == null) {
                break missingId;
            }

            id = R.id.anniversary_repeat_1000;
            TextView anniversaryRepeat1000 = ViewBindings.findChildViewById(rootView, id);
            if (anniversaryRepeat1000 == null) {
                break missingId;
            }

            id = R.id.anniversary_repeat_end_clear;
            ImageButton endDateClear = ViewBindings.findChildViewById(rootView, id);
            if (endDateClear == null) {
                break missingId;
            }

            id = R.id.anniversary_repeat_end_date_btn;
            Button endDateButton = ViewBindings.findChildViewById(rootView, id);
            if (endDateButton == null) {
                break missingId;
            }

            id = R.id.anniversary_repeat_end_date_text;
            TextView endDateText = ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }

            id = R.id.anniversary_repeat_end_layer;
            LinearLayout endLayer = ViewBindings.findChildViewById(rootView, id);
            if (endLayer == null) {
                break missingId;
            }

            id = R.id.anniversary_repeat_none;
            TextView noneText = ViewBindings.findChildViewById(rootView, id);
            if (noneText == null) {
                break missingId;
            }

            id = R.id.anniversary_repeat_tab;
            LinearLayout repeatTab = ViewBindings.findChildViewById(rootView, id);
            if (repeatTab == null) {
                break missingId;
            }

            id = R.id.anniversary_repeat_tab_margin_top_layer;
            View repeatTabMarginTopLayer = ViewBindings.findChildViewById(rootView, id);
            if (repeatTabMarginTopLayer == null) {
                break missingId;
            }

            id = R.id.anniversary_repeat_text;
            TextView anniversaryRepeatText = ViewBindings.findChildViewById(rootView, id);
            if (anniversaryRepeatText == null) {
                break missingId;
            }

            id = R.id.anniversary_repeat_yearly;
            TextView anniversaryRepeatYearly = ViewBindings.findChildViewById(rootView, id);
            if (anniversaryRepeatYearly == null) {
                break missingId;
            }

            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.confirm;
            ImageButton confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.repeat_header;
            LinearLayout repeatHeader = ViewBindings.findChildViewById(rootView, id);
            if (repeatHeader == null) {
                break missingId;
            }

            id = R.id.wheel_date_picker;
            WheelDateTimePicker wheelDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (wheelDatePicker == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws a ClassCastException here, before the same
            // cast is repeated in the constructor call.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // The argument order must match the constructor's parameter list exactly, with
            // rootView passed first as root and last as rootLayout.
            return new FragmentAnniversaryRepeatBinding((LinearLayout) rootView,
                    anniversaryDatePickerTopLine, anniversaryRepeat100, anniversaryRepeat1000,
                    endDateClear, endDateButton, endDateText, endLayer, noneText, repeatTab,
                    repeatTabMarginTopLayer, anniversaryRepeatText, anniversaryRepeatYearly, back,
                    confirm, header, headerTitle, repeatHeader, wheelDatePicker, rootLayout);
        }
        // Turns the recorded id into a resource name such as package:id/back, which the exception
        // message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
