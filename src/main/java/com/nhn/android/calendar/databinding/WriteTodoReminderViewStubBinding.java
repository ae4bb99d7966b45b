package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.layout.FlowLayout;

public final class WriteTodoReminderViewStubBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView writeReminderTodoTitle;

    /**
     * Refers to the same FrameLayout as rootView, because bind passes return0 for both.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout writeReminderViewEditButton;

    /**
     * Only the presence of this FlowLayout is checked here, and this code adds no children to it.
     */
    @NonNull
    public final FlowLayout writeReminderViewList;

    @NonNull
    public final IncludeWriteStubArrowRightBinding writeRightArrow;

    private WriteTodoReminderViewStubBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView writeReminderTodoTitle,
            @NonNull FrameLayout container,
            @NonNull LinearLayout writeReminderViewEditButton,
            @NonNull FlowLayout writeReminderViewList,
            @NonNull IncludeWriteStubArrowRightBinding writeRightArrow
    ) {
        this.rootView = rootView;
        this.writeReminderTodoTitle = writeReminderTodoTitle;
        this.container = container;
        this.writeReminderViewEditButton = writeReminderViewEditButton;
        this.writeReminderViewList = writeReminderViewList;
        this.writeRightArrow = writeRightArrow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WriteTodoReminderViewStubBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link WriteTodoReminderViewStubBinding} from the specified xml and hierarchy
     *
     * @param inflater The inflater used to inflate the resources.
     * @param root  Root viewgroup to attach to.
     * @param attachToRoot Whether inflated hierarchy should be attached to the root parameter.
     * @return {@link WriteTodoReminderViewStubBinding} binding.
     */
    @NonNull
    public static WriteTodoReminderViewStubBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // root is only a source of layout params here. When attachToRoot is true, the view is
        // added by the explicit addView, and bind always receives the inflated view.
        View rootView = inflater.inflate(R.layout.write_todo_reminder_view_stub, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static WriteTodoReminderViewStubBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.write_reminder_todo_title;
            TextView writeReminderTodoTitle = ViewBindings.findChildViewById(rootView, id);
            if (writeReminderTodoTitle == null) {
                break missingId;
            }

            // Because the cast sits after the title check, a non-FrameLayout root that has a title
            // throws ClassCastException before the other three ids are checked. A root missing the
            // title still gets the missing-view message.
            FrameLayout return0 = (FrameLayout) rootView;

            id = R.id.write_reminder_view_edit_button;
            LinearLayout writeReminderViewEditButton = ViewBindings.findChildViewById(rootView, id);
            if (writeReminderViewEditButton == null) {
                break missingId;
            }

            id = R.id.write_reminder_view_list;
            FlowLayout writeReminderViewList = ViewBindings.findChildViewById(rootView, id);
            if (writeReminderViewList == null) {
                break missingId;
            }

            id = R.id.write_right_arrow;
            View writeRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (writeRightArrow == null) {
                break missingId;
            }
            // The arrow binding is created last, after the edit button and the list are confirmed
            // present.
            IncludeWriteStubArrowRightBinding writeRightArrowBinding = IncludeWriteStubArrowRightBinding.bind(writeRightArrow);

            return new WriteTodoReminderViewStubBinding(
                    return0,
                    writeReminderTodoTitle,
                    return0,
                    writeReminderViewEditButton,
                    writeReminderViewList,
                    writeRightArrowBinding
            );
        }
        // id holds the last value assigned before the break, so a missing reminder list reports
        // write_reminder_view_list even though the title and button were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
