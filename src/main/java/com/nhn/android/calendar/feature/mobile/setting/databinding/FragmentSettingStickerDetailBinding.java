/*
 * Gives typed access to R.layout.fragment_setting_sticker_detail: a LinearLayout root with a
 * ProgressBar and a RecyclerView. The inflate overloads inflate the layout, attach it if
 * requested, and hand the root to bind, which may also be called on a view inflated elsewhere.
 * bind finds both children in order and calls the private constructor only when both exist, so
 * neither field is null. If one is absent, the method throws a NullPointerException naming it.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class FragmentSettingStickerDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView stickerRecyclerView;

    private FragmentSettingStickerDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView stickerRecyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.stickerRecyclerView = stickerRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingStickerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves attaching to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingStickerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root rather than the parent, as bind
        // requires.
        View root = inflater.inflate(R.layout.fragment_setting_sticker_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingStickerDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // A missing progress_bar breaks out at once with id equal to R.id.progress_bar, and
        // sticker_recycler_view is not searched.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sticker_recycler_view;
            RecyclerView stickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerRecyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentSettingStickerDetailBinding((LinearLayout) rootView, progressBar,
                    stickerRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
