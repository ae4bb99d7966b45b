/*
 * Wraps an inflated widget_image_calendar view tree, with a FrameLayout root and typed references
 * to seven child views found by id. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves every child up front, so a returned binding never holds a missing view, and a layout
 * lacking any of the ids fails at bind time rather than later in use.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

/**
 * A view binding for the widget_image_calendar layout resource.
 */
public final class WidgetImageCalendarBinding implements ViewBinding {
    /**
     * The inflated root itself: getRoot returns it, and bind fills it by casting the passed view
     * to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView add;

    @NonNull
    public final FrameLayout addContainer;

    @NonNull
    public final ImageView background;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final ListView list;

    @NonNull
    public final ImageView listBackground;

    @NonNull
    public final FrameLayout miniMonthContainer;

    private WidgetImageCalendarBinding(@NonNull FrameLayout rootView, @NonNull ImageView add,
                                       @NonNull FrameLayout addContainer, @NonNull ImageView background,
                                       @NonNull FrameLayout emptyContainer, @NonNull ListView list,
                                       @NonNull ImageView listBackground,
                                       @NonNull FrameLayout miniMonthContainer) {
        this.rootView = rootView;
        this.add = add;
        this.addContainer = addContainer;
        this.background = background;
        this.emptyContainer = emptyContainer;
        this.list = list;
        this.listBackground = listBackground;
        this.miniMonthContainer = miniMonthContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetImageCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetImageCalendarBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed so the root's layout attributes are read against it, but attaching
        // is done separately below so the view kept is the inflated root rather than the parent;
        // when attachToParent is true, parent must not be null.
        final View root = inflater.inflate(R.layout.widget_image_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetImageCalendarBinding bind(@NonNull View root) {
        // id always holds the id being looked up, so when a lookup returns null and the nested
        // checks fall through, it names the first missing view; for example, if add is found but
        // add_container is not, id is R.id.add_container when the exception is built.
        int id = R.id.add;
        ImageView add = ViewBindings.findChildViewById(root, id);
        if (add != null) {
            id = R.id.add_container;
            FrameLayout addContainer = ViewBindings.findChildViewById(root, id);
            if (addContainer != null) {
                id = R.id.background;
                ImageView background = ViewBindings.findChildViewById(root, id);
                if (background != null) {
                    id = R.id.empty_container;
                    FrameLayout emptyContainer = ViewBindings.findChildViewById(root, id);
                    if (emptyContainer != null) {
                        id = R.id.list;
                        ListView list = ViewBindings.findChildViewById(root, id);
                        if (list != null) {
                            id = R.id.list_background;
                            ImageView listBackground = ViewBindings.findChildViewById(root, id);
                            if (listBackground != null) {
                                id = R.id.mini_month_container;
                                FrameLayout miniMonthContainer = ViewBindings.findChildViewById(root, id);
                                if (miniMonthContainer != null) {
                                    // The cast runs only after every child is found, and a root
                                    // that is not a FrameLayout fails here with a
                                    // ClassCastException.
                                    return new WidgetImageCalendarBinding((FrameLayout) root, add, addContainer, background, emptyContainer, list, listBackground, miniMonthContainer);
                                }
                            }
                        }
                    }
                }
            }
        }
        String error = "Missing required view with ID: ";
        throw new NullPointerException(error.concat(root.getResources().getResourceName(id)));
    }
}
