/*
 * Binds WriteEventActivity's file attachment layer to its onFileAttachmentClicked handler through
 * Butter Knife, after the base WriteActivity binding sets up its own views. unbind clears this
 * layer's listener and reference before calling the base unbind, and a second call throws.
 */
package com.nhn.android.calendar.ui.write;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class WriteEventActivity_ViewBinding extends WriteActivity_ViewBinding {

    private WriteEventActivity activity;

    private View fileAttachmentLayer;

    @UiThread
    public WriteEventActivity_ViewBinding(WriteEventActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WriteEventActivity_ViewBinding(final WriteEventActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        View view;

        // findRequiredView throws if the id is missing from the layout, naming the handler in its
        // message.
        view = Utils.findRequiredView(source, R.id.write_file_attachment_layer, "method 'onFileAttachmentClicked'");
        fileAttachmentLayer = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                activity.onFileAttachmentClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (null == activity) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        activity = null;

        fileAttachmentLayer.setOnClickListener(null);
        fileAttachmentLayer = null;

        super.unbind();
    }

}
