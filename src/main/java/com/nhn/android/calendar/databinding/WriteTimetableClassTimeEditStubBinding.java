/*
 * Gives typed access to the views of the write_timetable_class_time_edit_stub layout, whose root
 * is a LinearLayout. Both inflate methods end in bind, which looks up ten child ids, casts the
 * root for writeTimetableClassTimeEditLayer, and calls the private constructor only when every
 * lookup succeeded. Otherwise it throws a NullPointerException naming the first missing id. The
 * root is returned by getRoot and is also the writeTimetableClassTimeEditLayer field.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteTimetableClassTimeEditStubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton writeBack;

    @NonNull
    public final ImageButton writeConfirm;

    @NonNull
    public final LinearLayout writeHeader;

    @NonNull
    public final TextView writeHeaderTitle;

    @NonNull
    public final TextView writeLessonTime;

    @NonNull
    public final ListView writeLessonTimeList;

    @NonNull
    public final TextView writeLessonTimeTitle;

    @NonNull
    public final TextView writeRestTime;

    @NonNull
    public final ListView writeRestTimeList;

    @NonNull
    public final TextView writeRestTimeTitle;

    /**
     * Not looked up: bind assigns the root itself here, so it equals getRoot().
     */
    @NonNull
    public final LinearLayout writeTimetableClassTimeEditLayer;

    /**
     * Reached only from bind after all ten lookups have returned views, so no argument is null.
     */
    private WriteTimetableClassTimeEditStubBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton writeBack,
            @NonNull ImageButton writeConfirm,
            @NonNull LinearLayout writeHeader,
            @NonNull TextView writeHeaderTitle,
            @NonNull TextView writeLessonTime,
            @NonNull ListView writeLessonTimeList,
            @NonNull TextView writeLessonTimeTitle,
            @NonNull TextView writeRestTime,
            @NonNull ListView writeRestTimeList,
            @NonNull TextView writeRestTimeTitle,
            @NonNull LinearLayout writeTimetableClassTimeEditLayer) {
        this.rootView = rootView;
        this.writeBack = writeBack;
        this.writeConfirm = writeConfirm;
        this.writeHeader = writeHeader;
        this.writeHeaderTitle = writeHeaderTitle;
        this.writeLessonTime = writeLessonTime;
        this.writeLessonTimeList = writeLessonTimeList;
        this.writeLessonTimeTitle = writeLessonTimeTitle;
        this.writeRestTime = writeRestTime;
        this.writeRestTimeList = writeRestTimeList;
        this.writeRestTimeTitle = writeRestTimeTitle;
        this.writeTimetableClassTimeEditLayer = writeTimetableClassTimeEditLayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no layout parameters from a container until the
     * caller adds it.
     */
    @NonNull
    public static WriteTimetableClassTimeEditStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since the root is added to it with
     * addView.
     */
    @NonNull
    public static WriteTimetableClassTimeEditStubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attach stays false so that the inflated
        // root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.write_timetable_class_time_edit_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a layout missing an id is already attached when the
        // exception is thrown.
        return bind(root);
    }

    /**
     * The root must be a LinearLayout for the cast near the end; a root of another type throws a
     * ClassCastException once the ten lookups have passed.
     */
    @NonNull
    public static WriteTimetableClassTimeEditStubBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id;
        // A failed lookup breaks out of this block straight to the error path; success leaves only
        // through the return inside.
        missingId: {
            id = R.id.write_back;
            ImageButton writeBack = ViewBindings.findChildViewById(rootView, id);
            if (writeBack == null) {
                break missingId;
            }

            id = R.id.write_confirm;
            ImageButton writeConfirm = ViewBindings.findChildViewById(rootView, id);
            if (writeConfirm == null) {
                break missingId;
            }

            // write_header and write_header_title have the same id names as views in the subject
            // activity layout; the lookup is confined to the descendants of the root passed in, so
            // the ids resolve within that tree only.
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

            id = R.id.write_lesson_time;
            TextView writeLessonTime = ViewBindings.findChildViewById(rootView, id);
            if (writeLessonTime == null) {
                break missingId;
            }

            id = R.id.write_lesson_time_list;
            ListView writeLessonTimeList = ViewBindings.findChildViewById(rootView, id);
            if (writeLessonTimeList == null) {
                break missingId;
            }

            id = R.id.write_lesson_time_title;
            TextView writeLessonTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (writeLessonTimeTitle == null) {
                break missingId;
            }

            id = R.id.write_rest_time;
            TextView writeRestTime = ViewBindings.findChildViewById(rootView, id);
            if (writeRestTime == null) {
                break missingId;
            }

            id = R.id.write_rest_time_list;
            ListView writeRestTimeList = ViewBindings.findChildViewById(rootView, id);
            if (writeRestTimeList == null) {
                break missingId;
            }

            id = R.id.write_rest_time_title;
            TextView writeRestTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (writeRestTimeTitle == null) {
                break missingId;
            }

            // Placed after all lookups because the fields follow alphabetical order and this one
            // comes last.
            LinearLayout writeTimetableClassTimeEditLayer = (LinearLayout) rootView;

            return new WriteTimetableClassTimeEditStubBinding((LinearLayout) rootView, writeBack,
                    writeConfirm, writeHeader, writeHeaderTitle, writeLessonTime, writeLessonTimeList,
                    writeLessonTimeTitle, writeRestTime, writeRestTimeList, writeRestTimeTitle,
                    writeTimetableClassTimeEditLayer);
        }
        // id still holds the id of the failed lookup; getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
