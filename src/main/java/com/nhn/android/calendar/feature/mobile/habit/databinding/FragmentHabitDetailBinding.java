/*
 * Holds direct references to the twenty child views of the fragment_habit_detail layout, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up each required child by id in a fixed order. If every view
 * exists, it passes them all to the private constructor; otherwise it throws, naming the first id
 * it could not find. The resulting object never changes: every view field is final and assigned
 * once, and getRoot returns the layout's top ConstraintLayout.
 */
package com.nhn.android.calendar.feature.mobile.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.view.DateStartEndPickerView;
import com.nhn.android.calendar.core.mobile.ui.view.ReminderPickerView;
import com.nhn.android.calendar.core.mobile.ui.view.RepeatDayPickerView;
import com.nhn.android.calendar.core.mobile.ui.view.TimeStartEndPickerView;
import com.nhn.android.calendar.feature.mobile.habit.R;

/**
 * Implements ViewBinding so generic code can ask for getRoot without knowing this type. Instances
 * come only from bind or inflate, because the constructor is private.
 */
public final class FragmentHabitDetailBinding implements ViewBinding {
    /**
     * The View given to bind, cast to ConstraintLayout there, so getRoot can return the concrete
     * type without a cast of its own.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, like emptySpacerForSticker, so only View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View border;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final DateStartEndPickerView dateStartEndPicker;

    @NonNull
    public final View emptySpacerForSticker;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final ReminderPickerView reminderPicker;

    @NonNull
    public final RepeatDayPickerView repeatDayPicker;

    @NonNull
    public final ConstraintLayout scrollContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView sticker;

    /**
     * Only the container is held here; any fragment shown inside it is added and removed through a
     * FragmentManager, not through this binding.
     */
    @NonNull
    public final FragmentContainerView stickerFragmentContainerView;

    @NonNull
    public final LinearLayout stickerMainContentContainer;

    @NonNull
    public final LinearLayout stickerPickerContainer;

    @NonNull
    public final TimeStartEndPickerView timeStartEndPicker;

    @NonNull
    public final EditText title;

    /**
     * A Barrier is a ConstraintLayout helper, but it is still a View, so findChildViewById returns
     * it like the others and bind fails if the layout lacks it.
     */
    @NonNull
    public final Barrier titleBarrier;

    @NonNull
    public final ConstraintLayout titleStickerContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageButton toolbarConfirm;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    /**
     * Private, so every instance passes through bind, which guarantees that no argument is null.
     * It only stores the references and does no lookups or checks of its own.
     */
    private FragmentHabitDetailBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final View border,
            @NonNull final LinearLayout contentContainer,
            @NonNull final DateStartEndPickerView dateStartEndPicker,
            @NonNull final View emptySpacerForSticker,
            @NonNull final Button nextButton,
            @NonNull final ReminderPickerView reminderPicker,
            @NonNull final RepeatDayPickerView repeatDayPicker,
            @NonNull final ConstraintLayout scrollContainer,
            @NonNull final ScrollView scrollView,
            @NonNull final ImageView sticker,
            @NonNull final FragmentContainerView stickerFragmentContainerView,
            @NonNull final LinearLayout stickerMainContentContainer,
            @NonNull final LinearLayout stickerPickerContainer,
            @NonNull final TimeStartEndPickerView timeStartEndPicker,
            @NonNull final EditText title,
            @NonNull final Barrier titleBarrier,
            @NonNull final ConstraintLayout titleStickerContainer,
            @NonNull final Toolbar toolbar,
            @NonNull final ImageButton toolbarConfirm,
            @NonNull final AppCompatTextView toolbarTitle
    ) {
        this.rootView = rootView;
        this.border = border;
        this.contentContainer = contentContainer;
        this.dateStartEndPicker = dateStartEndPicker;
        this.emptySpacerForSticker = emptySpacerForSticker;
        this.nextButton = nextButton;
        this.reminderPicker = reminderPicker;
        this.repeatDayPicker = repeatDayPicker;
        this.scrollContainer = scrollContainer;
        this.scrollView = scrollView;
        this.sticker = sticker;
        this.stickerFragmentContainerView = stickerFragmentContainerView;
        this.stickerMainContentContainer = stickerMainContentContainer;
        this.stickerPickerContainer = stickerPickerContainer;
        this.timeStartEndPicker = timeStartEndPicker;
        this.title = title;
        this.titleBarrier = titleBarrier;
        this.titleStickerContainer = titleStickerContainer;
        this.toolbar = toolbar;
        this.toolbarConfirm = toolbarConfirm;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Returns the same view that was given to bind or produced by inflate, narrowed to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each view with ViewBindings.findChildViewById, which searches the descendants of
     * rootView, not rootView itself. The lookups are nested, so the first null ends the search.
     * Only when all twenty are found is rootView cast to ConstraintLayout, so a root of another
     * type fails with ClassCastException at that point rather than with the missing-view error.
     */
    @NonNull
    public static FragmentHabitDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When a lookup fails, it therefore still holds the
        // missing id, and the error path after the nesting can report it.
        int id = R.id.border;
        View border = ViewBindings.findChildViewById(rootView, id);
        if (border != null) {
            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
                id = R.id.dateStartEndPicker;
                DateStartEndPickerView dateStartEndPicker = ViewBindings.findChildViewById(rootView, id);
                if (dateStartEndPicker != null) {
                    id = R.id.emptySpacerForSticker;
                    View emptySpacerForSticker = ViewBindings.findChildViewById(rootView, id);
                    if (emptySpacerForSticker != null) {
                        id = R.id.nextButton;
                        Button nextButton = ViewBindings.findChildViewById(rootView, id);
                        if (nextButton != null) {
                            id = R.id.reminderPicker;
                            ReminderPickerView reminderPicker = ViewBindings.findChildViewById(rootView, id);
                            if (reminderPicker != null) {
                                id = R.id.repeatDayPicker;
                                RepeatDayPickerView repeatDayPicker = ViewBindings.findChildViewById(rootView, id);
                                if (repeatDayPicker != null) {
                                    id = R.id.scrollContainer;
                                    ConstraintLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (scrollContainer != null) {
                                        id = R.id.scrollView;
                                        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                        if (scrollView != null) {
                                            id = R.id.sticker;
                                            ImageView sticker = ViewBindings.findChildViewById(rootView, id);
                                            if (sticker != null) {
                                                id = R.id.stickerFragmentContainerView;
                                                FragmentContainerView stickerFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
                                                if (stickerFragmentContainerView != null) {
                                                    id = R.id.stickerMainContentContainer;
                                                    LinearLayout stickerMainContentContainer = ViewBindings.findChildViewById(rootView, id);
                                                    if (stickerMainContentContainer != null) {
                                                        id = R.id.stickerPickerContainer;
                                                        LinearLayout stickerPickerContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (stickerPickerContainer != null) {
                                                            id = R.id.timeStartEndPicker;
                                                            TimeStartEndPickerView timeStartEndPicker = ViewBindings.findChildViewById(rootView, id);
                                                            if (timeStartEndPicker != null) {
                                                                id = R.id.title;
                                                                EditText title = ViewBindings.findChildViewById(rootView, id);
                                                                if (title != null) {
                                                                    id = R.id.titleBarrier;
                                                                    Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                    if (titleBarrier != null) {
                                                                        id = R.id.titleStickerContainer;
                                                                        ConstraintLayout titleStickerContainer = ViewBindings.findChildViewById(rootView, id);
                                                                        if (titleStickerContainer != null) {
                                                                            id = R.id.toolbar;
                                                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                            if (toolbar != null) {
                                                                                id = R.id.toolbarConfirm;
                                                                                ImageButton toolbarConfirm = ViewBindings.findChildViewById(rootView, id);
                                                                                if (toolbarConfirm != null) {
                                                                                    id = R.id.toolbarTitle;
                                                                                    AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (toolbarTitle != null) {
                                                                                        // The argument order must match the constructor's
                                                                                        // parameter order. Several parameters share a type
                                                                                        // (three LinearLayouts, two ConstraintLayouts and
                                                                                        // two plain Views), so a swap among them would still
                                                                                        // compile but bind the wrong view to a field.
                                                                                        return new FragmentHabitDetailBinding((ConstraintLayout) rootView, border, contentContainer, dateStartEndPicker, emptySpacerForSticker, nextButton, reminderPicker, repeatDayPicker, scrollContainer, scrollView, sticker, stickerFragmentContainerView, stickerMainContentContainer, stickerPickerContainer, timeStartEndPicker, title, titleBarrier, titleStickerContainer, toolbar, toolbarConfirm, toolbarTitle);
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
        // Reached only if some lookup returned null. For example, if border and contentContainer
        // are found but dateStartEndPicker is not, id still equals R.id.dateStartEndPicker, and
        // getResourceName turns it into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, so a layout that lacks a
        // view fails here with that name rather than later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so root-level layout attributes that need a parent's LayoutParams
     * are not applied. The three-argument form is the one to use when the view goes into a known
     * ViewGroup.
     */
    @NonNull
    public static FragmentHabitDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent with attachToRoot false, so the parent supplies the root's LayoutParams
     * without attaching it. With false, LayoutInflater returns the layout's own root rather than
     * parent, which is what bind needs.
     */
    @NonNull
    public static FragmentHabitDetailBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.fragment_habit_detail, parent, false);
        if (attachToParent) {
            // Adds root as the last child of parent; when attachToParent is true, parent must be
            // non-null at this point.
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, so the lookups stay inside this layout even
        // after it has been attached.
        return bind(root);
    }
}
