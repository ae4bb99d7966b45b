/*
 * Binds the fragment_sticker_confirm layout, a ConstraintLayout tree holding a sticker image area,
 * a date, an editable message with its modify icon, a loading overlay and two toolbar buttons.
 * inflate creates the views and delegates to bind, which resolves each required child by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. The result
 * exposes every found view as a public final field, and rootView_ gives the same root object again
 * under a public name alongside getRoot.
 */
package com.nhn.android.calendar.feature.mobile.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.sticker.R;
import com.nhn.android.calendar.feature.mobile.sticker.ui.StickerEditText;

public final class FragmentStickerConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final TextView loadingMessage;

    /**
     * Same object as rootView: bind fills both from the one root argument, so this field and
     * getRoot refer to one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView_;

    @NonNull
    public final StickerEditText message;

    @NonNull
    public final ImageView messageModifyIcon;

    @NonNull
    public final TextView stickerDate;

    @NonNull
    public final ImageView stickerImage;

    @NonNull
    public final ConstraintLayout stickerImageContainer;

    @NonNull
    public final ImageButton toolbarClose;

    @NonNull
    public final ImageButton toolbarConfirm;

    private FragmentStickerConfirmBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout loadingLayout,
            @NonNull TextView loadingMessage,
            @NonNull ConstraintLayout rootView_,
            @NonNull StickerEditText message,
            @NonNull ImageView messageModifyIcon,
            @NonNull TextView stickerDate,
            @NonNull ImageView stickerImage,
            @NonNull ConstraintLayout stickerImageContainer,
            @NonNull ImageButton toolbarClose,
            @NonNull ImageButton toolbarConfirm
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.loadingMessage = loadingMessage;
        this.rootView_ = rootView_;
        this.message = message;
        this.messageModifyIcon = messageModifyIcon;
        this.stickerDate = stickerDate;
        this.stickerImage = stickerImage;
        this.stickerImageContainer = stickerImageContainer;
        this.toolbarClose = toolbarClose;
        this.toolbarConfirm = toolbarConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStickerConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStickerConfirmBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is passed as false so inflate returns the layout's own root. When attachToParent
        // is true the root is added to parent afterwards, and when a parent is given it only
        // supplies layout params during inflation.
        View root = inflater.inflate(R.layout.fragment_sticker_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStickerConfirmBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be reported by name.
        int id;
        // Leaving this block by break jumps straight to the error path below with id set to the
        // view that was not found; falling through to the return means all ten lookups succeeded.
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.loading_message;
            TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
            if (loadingMessage == null) {
                break missingId;
            }

            // The root needs no lookup; it is cast here, so a root that is not a ConstraintLayout
            // throws ClassCastException before the message lookup runs.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            // From here the order matters for which missing id is reported: if both message and
            // sticker_date are absent, id still holds message when the break happens, so message
            // is named.
            id = R.id.message;
            StickerEditText message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.message_modify_icon;
            ImageView messageModifyIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageModifyIcon == null) {
                break missingId;
            }

            id = R.id.sticker_date;
            TextView stickerDate = ViewBindings.findChildViewById(rootView, id);
            if (stickerDate == null) {
                break missingId;
            }

            id = R.id.sticker_image;
            ImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
            if (stickerImage == null) {
                break missingId;
            }

            id = R.id.sticker_image_container;
            ConstraintLayout stickerImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (stickerImageContainer == null) {
                break missingId;
            }

            id = R.id.toolbarClose;
            ImageButton toolbarClose = ViewBindings.findChildViewById(rootView, id);
            if (toolbarClose == null) {
                break missingId;
            }

            id = R.id.toolbarConfirm;
            ImageButton toolbarConfirm = ViewBindings.findChildViewById(rootView, id);
            if (toolbarConfirm == null) {
                break missingId;
            }

            return new FragmentStickerConfirmBinding((ConstraintLayout) rootView, contentLayout,
                    loadingLayout, loadingMessage, rootView_, message, messageModifyIcon,
                    stickerDate, stickerImage, stickerImageContainer, toolbarClose, toolbarConfirm);
        }
        // Resolves the failed numeric id to its resource name, so the text reads Missing required
        // view with ID: followed by package:id/toolbarConfirm when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
