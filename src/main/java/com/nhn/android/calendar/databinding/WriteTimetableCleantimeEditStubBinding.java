/*
 * Gives typed access to the views of the write_timetable_cleantime_edit_stub layout, whose root is
 * a LinearLayout. Construction goes through bind alone, reached directly or from either inflate
 * method. bind looks up fourteen child ids in alphabetical field order and then casts the root for
 * writeTimetableCleantimeEditLayer. If any lookup fails it throws a NullPointerException naming
 * the first absent id. A finished binding holds fifteen non-null public views besides the private
 * root.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat;

/**
 * Every field is final and assigned once, so an instance is fixed to the single view tree it was
 * bound to.
 */
public final class WriteTimetableCleantimeEditStubBinding implements ViewBinding {
    /**
     * The same object as writeTimetableCleantimeEditLayer; it is exposed through getRoot to
     * satisfy ViewBinding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton writeBack;

    /**
     * Its id is write_clean_time_container, spelled with an underscore that the write_cleantime_
     * ids lack, so a search for the cleantime prefix alone will not find it.
     */
    @NonNull
    public final LinearLayout writeCleanTimeContainer;

    @NonNull
    public final TextView writeCleantimeClass;

    @NonNull
    public final ListView writeCleantimeClassList;

    @NonNull
    public final TextView writeCleantimeClassTitle;

    @NonNull
    public final TextView writeCleantimeTime;

    @NonNull
    public final ListView writeCleantimeTimeList;

    @NonNull
    public final TextView writeCleantimeTimeTitle;

    /**
     * The lookup result is assigned to TintSwitchCompat, so a view of another class under this id
     * fails with a ClassCastException rather than being reported missing.
     */
    @NonNull
    public final TintSwitchCompat writeCleantimeToggleButton;

    @NonNull
    public final TextView writeCleantimeToggleTitle;

    @NonNull
    public final ImageButton writeConfirm;

    @NonNull
    public final LinearLayout writeHeader;

    @NonNull
    public final TextView writeHeaderTitle;

    /**
     * A RelativeLayout found below the root, separate from writeTimetableCleantimeEditLayer, which
     * is the root itself.
     */
    @NonNull
    public final RelativeLayout writeTimetableCleantimeEditDataLayer;

    @NonNull
    public final LinearLayout writeTimetableCleantimeEditLayer;

    /**
     * Reached only from bind after all fourteen lookups returned views, so every argument is
     * non-null.
     */
    private WriteTimetableCleantimeEditStubBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton writeBack,
            @NonNull LinearLayout writeCleanTimeContainer,
            @NonNull TextView writeCleantimeClass,
            @NonNull ListView writeCleantimeClassList,
            @NonNull TextView writeCleantimeClassTitle,
            @NonNull TextView writeCleantimeTime,
            @NonNull ListView writeCleantimeTimeList,
            @NonNull TextView writeCleantimeTimeTitle,
            @NonNull TintSwitchCompat writeCleantimeToggleButton,
            @NonNull TextView writeCleantimeToggleTitle,
            @NonNull ImageButton writeConfirm,
            @NonNull LinearLayout writeHeader,
            @NonNull TextView writeHeaderTitle,
            @NonNull RelativeLayout writeTimetableCleantimeEditDataLayer,
            @NonNull LinearLayout writeTimetableCleantimeEditLayer) {
        this.rootView = rootView;
        this.writeBack = writeBack;
        this.writeCleanTimeContainer = writeCleanTimeContainer;
        this.writeCleantimeClass = writeCleantimeClass;
        this.writeCleantimeClassList = writeCleantimeClassList;
        this.writeCleantimeClassTitle = writeCleantimeClassTitle;
        this.writeCleantimeTime = writeCleantimeTime;
        this.writeCleantimeTimeList = writeCleantimeTimeList;
        this.writeCleantimeTimeTitle = writeCleantimeTimeTitle;
        this.writeCleantimeToggleButton = writeCleantimeToggleButton;
        this.writeCleantimeToggleTitle = writeCleantimeToggleTitle;
        this.writeConfirm = writeConfirm;
        this.writeHeader = writeHeader;
        this.writeHeaderTitle = writeHeaderTitle;
        this.writeTimetableCleantimeEditDataLayer = writeTimetableCleantimeEditDataLayer;
        this.writeTimetableCleantimeEditLayer = writeTimetableCleantimeEditLayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root carries no container layout params until the caller attaches it.
     */
    @NonNull
    public static WriteTimetableCleantimeEditStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static WriteTimetableCleantimeEditStubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the root; attach stays false so that
        // the inflated root, rather than the parent, reaches bind.
        View root = inflater.inflate(R.layout.write_timetable_cleantime_edit_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so a root with a missing id is left attached to the parent when bind
        // throws.
        return bind(root);
    }

    /**
     * The root must be a LinearLayout; another type passes all fourteen lookups and then throws a
     * ClassCastException at the final cast.
     */
    @NonNull
    public static WriteTimetableCleantimeEditStubBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id;
        // Any break here skips the constructor and goes to the error path, so only a complete set
        // of views is ever returned.
        missingId: {
            id = R.id.write_back;
            ImageButton writeBack = ViewBindings.findChildViewById(rootView, id);
            if (writeBack == null) {
                break missingId;
            }

            id = R.id.write_clean_time_container;
            LinearLayout writeCleanTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (writeCleanTimeContainer == null) {
                break missingId;
            }

            id = R.id.write_cleantime_class;
            TextView writeCleantimeClass = ViewBindings.findChildViewById(rootView, id);
            if (writeCleantimeClass == null) {
                break missingId;
            }

            id = R.id.write_cleantime_class_list;
            ListView writeCleantimeClassList = ViewBindings.findChildViewById(rootView, id);
            if (writeCleantimeClassList == null) {
                break missingId;
            }

            id = R.id.write_cleantime_class_title;
            TextView writeCleantimeClassTitle = ViewBindings.findChildViewById(rootView, id);
            if (writeCleantimeClassTitle == null) {
                break missingId;
            }

            id = R.id.write_cleantime_time;
            TextView writeCleantimeTime = ViewBindings.findChildViewById(rootView, id);
            if (writeCleantimeTime == null) {
                break missingId;
            }

            id = R.id.write_cleantime_time_list;
            ListView writeCleantimeTimeList = ViewBindings.findChildViewById(rootView, id);
            if (writeCleantimeTimeList == null) {
                break missingId;
            }

            id = R.id.write_cleantime_time_title;
            TextView writeCleantimeTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (writeCleantimeTimeTitle == null) {
                break missingId;
            }

            id = R.id.write_cleantime_toggle_button;
            // Lookups follow field order, so if both write_cleantime_toggle_button and
            // write_header were missing, only the toggle button's id would be named.
            TintSwitchCompat writeCleantimeToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (writeCleantimeToggleButton == null) {
                break missingId;
            }

            id = R.id.write_cleantime_toggle_title;
            TextView writeCleantimeToggleTitle = ViewBindings.findChildViewById(rootView, id);
            if (writeCleantimeToggleTitle == null) {
                break missingId;
            }

            id = R.id.write_confirm;
            ImageButton writeConfirm = ViewBindings.findChildViewById(rootView, id);
            if (writeConfirm == null) {
                break missingId;
            }

            id = R.id.write_header;
            LinearLayout writeHeader = ViewBindings.findChildViewById(rootView, id);
            if (writeHeader == null) {
                break missingId;
            }

            id = R.id.write_header_title;
            TextView writeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (writeHeaderTitle == null) {
                break missingId;
            }

            // The last child lookup; only after it succeeds does control reach the root cast and
            // the constructor.
            id = R.id.write_timetable_cleantime_edit_data_layer;
            RelativeLayout writeTimetableCleantimeEditDataLayer = ViewBindings.findChildViewById(rootView, id);
            if (writeTimetableCleantimeEditDataLayer == null) {
                break missingId;
            }

            // Not searched for: the root itself fills this field, so it matches getRoot().
            LinearLayout writeTimetableCleantimeEditLayer = (LinearLayout) rootView;

            // rootView is cast once more for the private root field, which therefore holds the
            // same object as writeTimetableCleantimeEditLayer.
            return new WriteTimetableCleantimeEditStubBinding((LinearLayout) rootView, writeBack,
                    writeCleanTimeContainer, writeCleantimeClass, writeCleantimeClassList,
                    writeCleantimeClassTitle, writeCleantimeTime, writeCleantimeTimeList,
                    writeCleantimeTimeTitle, writeCleantimeToggleButton, writeCleantimeToggleTitle,
                    writeConfirm, writeHeader, writeHeaderTitle, writeTimetableCleantimeEditDataLayer,
                    writeTimetableCleantimeEditLayer);
        }
        // id holds whichever id was set just before the break, and getResourceName expands it into
        // a full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind and both inflate methods from ever returning null, in line with
        // their @NonNull annotations.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
