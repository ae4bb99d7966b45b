/*
 * Binds the widget_month layout: a RelativeLayout root, exposed as both rootView and content, and
 * ten child views found by id, made up of two TextViews, five ImageViews, two RelativeLayouts and
 * a LinearLayout. The inflate overloads end in bind, which checks each lookup in a fixed order and
 * returns only once all ten are found, so every public field of a returned binding is non-null. A
 * missing id produces a NullPointerException naming that id.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WidgetMonthBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final TextView date;

    @NonNull
    public final RelativeLayout header;

    /**
     * This is not a child view: bind fills it with the root view itself, so content and getRoot()
     * are the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout content;
    
    @NonNull
    public final ImageView monthCalendar;

    @NonNull
    public final LinearLayout monthLayer;
    
    @NonNull
    public final ImageView next;
    
    @NonNull
    public final ImageView previous;
    
    @NonNull
    public final ImageView setting;
    
    @NonNull
    public final RelativeLayout today;
    
    @NonNull
    public final TextView todayText;
    
    @NonNull
    public final ImageView write;

    /**
     * Parameters follow bind's argument order, with content third; bind passes the root in both
     * the first and fourth positions.
     */
    private WidgetMonthBinding(@NonNull RelativeLayout rootView,
                               @NonNull TextView date,
                               @NonNull RelativeLayout header,
                               @NonNull RelativeLayout content,
                               @NonNull ImageView monthCalendar,
                               @NonNull LinearLayout monthLayer,
                               @NonNull ImageView next,
                               @NonNull ImageView previous,
                               @NonNull ImageView setting,
                               @NonNull RelativeLayout today,
                               @NonNull TextView todayText,
                               @NonNull ImageView write) {
        this.rootView = rootView;
        this.date = date;
        this.header = header;
        this.content = content;
        this.monthCalendar = monthCalendar;
        this.monthLayer = monthLayer;
        this.next = next;
        this.previous = previous;
        this.setting = setting;
        this.today = today;
        this.todayText = todayText;
        this.write = write;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMonthBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates against parent without attaching, so layout params come from the parent while
        // the view returned is the layout root; if attachToParent is true, parent must not be
        // null.
        final View root = inflater.inflate(R.layout.widget_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMonthBinding bind(@NonNull View root) {
        // The id variable is reassigned before every lookup, so on fall-through it names the first
        // view not found; for example, with date and header present but month_calendar absent, the
        // message ends in the month_calendar resource name.
        int id = R.id.date;
        TextView date = ViewBindings.findChildViewById(root, id);
        if (date != null) {
            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(root, id);
            if (header != null) {
                // The root cast sits after the date and header checks, so a root missing date or
                // header reports the missing view even if it is not a RelativeLayout; otherwise a
                // wrong root type throws ClassCastException here.
                RelativeLayout content = (RelativeLayout) root;
                id = R.id.month_calendar;
                ImageView monthCalendar = ViewBindings.findChildViewById(root, id);
                if (monthCalendar != null) {
                    id = R.id.month_layer;
                    LinearLayout monthLayer = ViewBindings.findChildViewById(root, id);
                    if (monthLayer != null) {
                        id = R.id.next;
                        ImageView next = ViewBindings.findChildViewById(root, id);
                        if (next != null) {
                            id = R.id.previous;
                            ImageView previous = ViewBindings.findChildViewById(root, id);
                            if (previous != null) {
                                id = R.id.setting;
                                ImageView setting = ViewBindings.findChildViewById(root, id);
                                if (setting != null) {
                                    id = R.id.today;
                                    RelativeLayout today = ViewBindings.findChildViewById(root, id);
                                    if (today != null) {
                                        id = R.id.today_text;
                                        TextView todayText = ViewBindings.findChildViewById(root, id);
                                        if (todayText != null) {
                                            id = R.id.write;
                                            ImageView write = ViewBindings.findChildViewById(root, id);
                                            if (write != null) {
                                                return new WidgetMonthBinding(content, date, header, content, monthCalendar, monthLayer, next, previous, setting, today, todayText, write);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; getResourceName turns the stored id into its full
        // resource name for the message.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
