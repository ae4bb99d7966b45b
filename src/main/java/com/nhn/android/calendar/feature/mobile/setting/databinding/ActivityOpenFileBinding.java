/*
 * Binds the open file layout, whose LinearLayout root holds a toolbar, a title, two buttons, three
 * text views and four image views, all exposed as typed public fields. Either inflate overload
 * builds the tree and delegates to bind, which resolves the eleven children one by one in a fixed
 * order before calling the private constructor. The first lookup that returns null aborts the
 * sequence and is reported by resource name in a NullPointerException, so no partly filled binding
 * is ever returned.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class ActivityOpenFileBinding implements ViewBinding {
    /**
     * Private and handed out only through getRoot; it is the root view that bind received.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView compressImageText;

    /**
     * Looked up by the id imageDetail; the Button suffix exists only in the field name.
     */
    @NonNull
    public final Button imageDetailButton;

    /**
     * Looked up by the id openFile, again without the Button suffix.
     */
    @NonNull
    public final Button openFileButton;

    @NonNull
    public final TextView openFileResult;

    @NonNull
    public final TextView originalImageText;

    /**
     * bind checks photo1, photo2, photoRemove1 and photoRemove2 separately, so any one of the four
     * can be the view named in the error.
     */
    @NonNull
    public final ImageView photo1;

    @NonNull
    public final ImageView photo2;

    @NonNull
    public final ImageView photoRemove1;

    @NonNull
    public final ImageView photoRemove2;

    /**
     * Declared as AppCompatTextView, so the generic lookup in bind casts to that type; a plain
     * TextView under this id would fail with ClassCastException rather than as a missing view.
     */
    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Private so instances exist only after bind has found all eleven children.
     */
    private ActivityOpenFileBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull TextView compressImageText, @NonNull Button imageDetailButton,
                                    @NonNull Button openFileButton, @NonNull TextView openFileResult,
                                    @NonNull TextView originalImageText, @NonNull ImageView photo1,
                                    @NonNull ImageView photo2, @NonNull ImageView photoRemove1,
                                    @NonNull ImageView photoRemove2, @NonNull AppCompatTextView title,
                                    @NonNull Toolbar toolBar) {
        this.rootLayout = rootLayout;
        this.compressImageText = compressImageText;
        this.imageDetailButton = imageDetailButton;
        this.openFileButton = openFileButton;
        this.openFileResult = openFileResult;
        this.originalImageText = originalImageText;
        this.photo1 = photo1;
        this.photo2 = photo2;
        this.photoRemove1 = photoRemove1;
        this.photoRemove2 = photoRemove2;
        this.title = title;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityOpenFileBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated layout unattached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenFileBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent;
        // attaching is done explicitly below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_open_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenFileBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // The label block runs each lookup in declaration order; id is reassigned before every
        // lookup, so after a break it names the first missing view, for example photo2 if photo2
        // and toolBar are both absent.
        missingId: {
            id = R.id.compressImageText;
            TextView compressImageText = ViewBindings.findChildViewById(rootView, id);
            if (compressImageText == null) {
                break missingId;
            }

            id = R.id.imageDetail;
            Button imageDetailButton = ViewBindings.findChildViewById(rootView, id);
            if (imageDetailButton == null) {
                break missingId;
            }

            id = R.id.openFile;
            Button openFileButton = ViewBindings.findChildViewById(rootView, id);
            if (openFileButton == null) {
                break missingId;
            }

            id = R.id.openFileResult;
            TextView openFileResult = ViewBindings.findChildViewById(rootView, id);
            if (openFileResult == null) {
                break missingId;
            }

            id = R.id.originalImageText;
            TextView originalImageText = ViewBindings.findChildViewById(rootView, id);
            if (originalImageText == null) {
                break missingId;
            }

            id = R.id.photo1;
            ImageView photo1 = ViewBindings.findChildViewById(rootView, id);
            if (photo1 == null) {
                break missingId;
            }

            id = R.id.photo2;
            ImageView photo2 = ViewBindings.findChildViewById(rootView, id);
            if (photo2 == null) {
                break missingId;
            }

            id = R.id.photoRemove1;
            ImageView photoRemove1 = ViewBindings.findChildViewById(rootView, id);
            if (photoRemove1 == null) {
                break missingId;
            }

            id = R.id.photoRemove2;
            ImageView photoRemove2 = ViewBindings.findChildViewById(rootView, id);
            if (photoRemove2 == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolBar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityOpenFileBinding((LinearLayout) rootView, compressImageText, imageDetailButton,
                    openFileButton, openFileResult, originalImageText, photo1, photo2, photoRemove1,
                    photoRemove2, title, toolBar);
        }
        // getResourceName converts the failing int id into its package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
