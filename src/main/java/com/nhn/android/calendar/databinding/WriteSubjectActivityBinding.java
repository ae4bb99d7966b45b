/*
 * Holds typed references to the views of the write_subject_activity layout, so callers can reach
 * them without repeated findViewById calls. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind resolves each child id below the root and fails with a NullPointerException naming
 * the first id it cannot find. It calls the private constructor only after every lookup has
 * succeeded, so a built instance never holds a null view. The root is kept privately, returned by
 * getRoot, and also published as writeLayer.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.view.CustomScrollView;
import com.nhn.android.calendar.feature.write.ui.CustomRelativeLayout;
import com.nhn.android.calendar.feature.write.ui.WriteEditText;

/**
 * Every field is final and set once in the constructor, so a binding describes one inflated view
 * tree for its whole life; a new tree needs a new bind call.
 */
public final class WriteSubjectActivityBinding implements ViewBinding {
    /**
     * The same object as writeLayer; it is kept private so the ViewBinding contract reaches it
     * through getRoot with the narrower CustomRelativeLayout type.
     */
    @NonNull
    private final CustomRelativeLayout rootView;

    @NonNull
    public final TextView timeAdd;

    @NonNull
    public final LinearLayout timeAddLayer;

    @NonNull
    public final ImageButton writeAdd;

    @NonNull
    public final ImageButton writeCancel;

    @NonNull
    public final EditText writeClassroom;

    /**
     * Like the other ViewStub fields, this refers to the stub object itself; once a stub is
     * inflated Android removes it from its parent, so the inflated content is not reachable
     * through this field afterwards.
     */
    @NonNull
    public final ViewStub writeColorEditStub;

    @NonNull
    public final ViewStub writeColorViewStub;

    @NonNull
    public final WriteEditText writeContent;

    @NonNull
    public final FrameLayout writeContentLayer;

    @NonNull
    public final View writeEmptyView;

    @NonNull
    public final View writeEmptyViewForFab;

    @NonNull
    public final LinearLayout writeHeader;

    @NonNull
    public final TextView writeHeaderTitle;

    /**
     * Not found by a child lookup: bind fills it by casting the root view, so it is the same
     * instance that getRoot returns.
     */
    @NonNull
    public final CustomRelativeLayout writeLayer;

    @NonNull
    public final ViewStub writeMemoViewStub;

    @NonNull
    public final ViewStub writeReminderEditStub;

    @NonNull
    public final ViewStub writeReminderViewStub;

    @NonNull
    public final FloatingActionButton writeRemoveButton;

    @NonNull
    public final CustomScrollView writeScrollView;

    @NonNull
    public final ImageView writeStickerImage;

    @NonNull
    public final LinearLayout writeSubjectTimeDescription;

    @NonNull
    public final View writeSubjectTimeDivider;

    @NonNull
    public final EditText writeTeacher;

    @NonNull
    public final LinearLayout writeTeacherContainer;

    @NonNull
    public final TextView writeTimatableSubTitle;

    @NonNull
    public final TextView writeTimatableTitle;

    /**
     * Private, so bind is the only way to build an instance, and every argument has passed its
     * null check before it arrives here.
     */
    private WriteSubjectActivityBinding(@NonNull CustomRelativeLayout rootView,
            @NonNull TextView timeAdd,
            @NonNull LinearLayout timeAddLayer,
            @NonNull ImageButton writeAdd,
            @NonNull ImageButton writeCancel,
            @NonNull EditText writeClassroom,
            @NonNull ViewStub writeColorEditStub,
            @NonNull ViewStub writeColorViewStub,
            @NonNull WriteEditText writeContent,
            @NonNull FrameLayout writeContentLayer,
            @NonNull View writeEmptyView,
            @NonNull View writeEmptyViewForFab,
            @NonNull LinearLayout writeHeader,
            @NonNull TextView writeHeaderTitle,
            @NonNull CustomRelativeLayout writeLayer,
            @NonNull ViewStub writeMemoViewStub,
            @NonNull ViewStub writeReminderEditStub,
            @NonNull ViewStub writeReminderViewStub,
            @NonNull FloatingActionButton writeRemoveButton,
            @NonNull CustomScrollView writeScrollView,
            @NonNull ImageView writeStickerImage,
            @NonNull LinearLayout writeSubjectTimeDescription,
            @NonNull View writeSubjectTimeDivider,
            @NonNull EditText writeTeacher,
            @NonNull LinearLayout writeTeacherContainer,
            @NonNull TextView writeTimatableSubTitle,
            @NonNull TextView writeTimatableTitle) {
        this.rootView = rootView;
        this.timeAdd = timeAdd;
        this.timeAddLayer = timeAddLayer;
        this.writeAdd = writeAdd;
        this.writeCancel = writeCancel;
        this.writeClassroom = writeClassroom;
        this.writeColorEditStub = writeColorEditStub;
        this.writeColorViewStub = writeColorViewStub;
        this.writeContent = writeContent;
        this.writeContentLayer = writeContentLayer;
        this.writeEmptyView = writeEmptyView;
        this.writeEmptyViewForFab = writeEmptyViewForFab;
        this.writeHeader = writeHeader;
        this.writeHeaderTitle = writeHeaderTitle;
        this.writeLayer = writeLayer;
        this.writeMemoViewStub = writeMemoViewStub;
        this.writeReminderEditStub = writeReminderEditStub;
        this.writeReminderViewStub = writeReminderViewStub;
        this.writeRemoveButton = writeRemoveButton;
        this.writeScrollView = writeScrollView;
        this.writeStickerImage = writeStickerImage;
        this.writeSubjectTimeDescription = writeSubjectTimeDescription;
        this.writeSubjectTimeDivider = writeSubjectTimeDivider;
        this.writeTeacher = writeTeacher;
        this.writeTeacherContainer = writeTeacherContainer;
        this.writeTimatableSubTitle = writeTimatableSubTitle;
        this.writeTimatableTitle = writeTimatableTitle;
    }

    /**
     * Overrides ViewBinding.getRoot with a covariant CustomRelativeLayout return type, so callers
     * get the concrete root type without a cast.
     */
    @Override
    @NonNull
    public CustomRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * container until the caller adds it somewhere.
     */
    @NonNull
    public static WriteSubjectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent, because the root is added to it
     * with addView.
     */
    @NonNull
    public static WriteSubjectActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attach is always false. LayoutInflater uses the parent only to
        // build matching layout params for the root. Attaching is done separately below, so the
        // value handed to bind is the inflated layout itself; with attach set to true, inflate
        // would return the parent instead.
        View root = inflater.inflate(R.layout.write_subject_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so a layout missing a required id is already attached to
        // the parent when bind throws.
        return bind(root);
    }

    /**
     * Accepts a root whose tree contains all the listed ids and whose own type is
     * CustomRelativeLayout; a root of another type gets through the lookups before the writeLayer
     * cast and then throws a ClassCastException there.
     */
    @NonNull
    public static WriteSubjectActivityBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id;
        // The labelled block gives every failed lookup one shared exit: a break skips the
        // constructor call and falls through to the error path, while full success leaves only
        // through the return inside.
        missingId: {
            id = R.id.time_add;
            // findChildViewById searches below rootView for the id, and the result is assigned
            // straight to the declared type; a view with the right id but a different class
            // therefore fails with a ClassCastException instead of being reported as missing.
            TextView timeAdd = ViewBindings.findChildViewById(rootView, id);
            if (timeAdd == null) {
                break missingId;
            }

            id = R.id.time_add_layer;
            LinearLayout timeAddLayer = ViewBindings.findChildViewById(rootView, id);
            if (timeAddLayer == null) {
                break missingId;
            }

            id = R.id.write_add;
            ImageButton writeAdd = ViewBindings.findChildViewById(rootView, id);
            if (writeAdd == null) {
                break missingId;
            }

            id = R.id.write_cancel;
            ImageButton writeCancel = ViewBindings.findChildViewById(rootView, id);
            if (writeCancel == null) {
                break missingId;
            }

            id = R.id.write_classroom;
            EditText writeClassroom = ViewBindings.findChildViewById(rootView, id);
            if (writeClassroom == null) {
                break missingId;
            }

            id = R.id.write_color_edit_stub;
            ViewStub writeColorEditStub = ViewBindings.findChildViewById(rootView, id);
            if (writeColorEditStub == null) {
                break missingId;
            }

            id = R.id.write_color_view_stub;
            ViewStub writeColorViewStub = ViewBindings.findChildViewById(rootView, id);
            if (writeColorViewStub == null) {
                break missingId;
            }

            id = R.id.write_content;
            WriteEditText writeContent = ViewBindings.findChildViewById(rootView, id);
            if (writeContent == null) {
                break missingId;
            }

            id = R.id.write_content_layer;
            FrameLayout writeContentLayer = ViewBindings.findChildViewById(rootView, id);
            if (writeContentLayer == null) {
                break missingId;
            }

            id = R.id.write_empty_view;
            View writeEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (writeEmptyView == null) {
                break missingId;
            }

            id = R.id.write_empty_view_for_fab;
            View writeEmptyViewForFab = ViewBindings.findChildViewById(rootView, id);
            if (writeEmptyViewForFab == null) {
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

            // The root stands for write_layer itself, so it is cast rather than searched for; it
            // sits between lookups because the steps follow the alphabetical field order.
            CustomRelativeLayout writeLayer = (CustomRelativeLayout) rootView;

            id = R.id.write_memo_view_stub;
            ViewStub writeMemoViewStub = ViewBindings.findChildViewById(rootView, id);
            if (writeMemoViewStub == null) {
                break missingId;
            }

            id = R.id.write_reminder_edit_stub;
            ViewStub writeReminderEditStub = ViewBindings.findChildViewById(rootView, id);
            if (writeReminderEditStub == null) {
                break missingId;
            }

            id = R.id.write_reminder_view_stub;
            ViewStub writeReminderViewStub = ViewBindings.findChildViewById(rootView, id);
            if (writeReminderViewStub == null) {
                break missingId;
            }

            id = R.id.write_remove_button;
            FloatingActionButton writeRemoveButton = ViewBindings.findChildViewById(rootView, id);
            if (writeRemoveButton == null) {
                break missingId;
            }

            id = R.id.write_scroll_view;
            CustomScrollView writeScrollView = ViewBindings.findChildViewById(rootView, id);
            if (writeScrollView == null) {
                break missingId;
            }

            id = R.id.write_sticker_image;
            ImageView writeStickerImage = ViewBindings.findChildViewById(rootView, id);
            if (writeStickerImage == null) {
                break missingId;
            }

            id = R.id.write_subject_time_description;
            LinearLayout writeSubjectTimeDescription = ViewBindings.findChildViewById(rootView, id);
            if (writeSubjectTimeDescription == null) {
                break missingId;
            }

            id = R.id.write_subject_time_divider;
            View writeSubjectTimeDivider = ViewBindings.findChildViewById(rootView, id);
            if (writeSubjectTimeDivider == null) {
                break missingId;
            }

            id = R.id.write_teacher;
            EditText writeTeacher = ViewBindings.findChildViewById(rootView, id);
            if (writeTeacher == null) {
                break missingId;
            }

            id = R.id.write_teacher_container;
            LinearLayout writeTeacherContainer = ViewBindings.findChildViewById(rootView, id);
            if (writeTeacherContainer == null) {
                break missingId;
            }

            id = R.id.write_timatable_sub_title;
            TextView writeTimatableSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (writeTimatableSubTitle == null) {
                break missingId;
            }

            // Lookups run in field order, so if both write_cancel and write_teacher were absent,
            // only write_cancel would appear in the message.
            id = R.id.write_timatable_title;
            TextView writeTimatableTitle = ViewBindings.findChildViewById(rootView, id);
            if (writeTimatableTitle == null) {
                break missingId;
            }

            // rootView is cast again for the private root field; it is the same object as
            // writeLayer, so the two references stay identical.
            return new WriteSubjectActivityBinding((CustomRelativeLayout) rootView, timeAdd,
                    timeAddLayer, writeAdd, writeCancel, writeClassroom, writeColorEditStub,
                    writeColorViewStub, writeContent, writeContentLayer, writeEmptyView, writeEmptyViewForFab,
                    writeHeader, writeHeaderTitle, writeLayer, writeMemoViewStub,
                    writeReminderEditStub, writeReminderViewStub, writeRemoveButton, writeScrollView,
                    writeStickerImage, writeSubjectTimeDescription, writeSubjectTimeDivider, writeTeacher,
                    writeTeacherContainer, writeTimatableSubTitle, writeTimatableTitle);
        }
        // id still holds the value set just before the failed lookup, and getResourceName expands
        // it to the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull promise made by bind and by both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
