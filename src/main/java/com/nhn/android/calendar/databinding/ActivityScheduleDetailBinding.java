/*
 * Binds the activity_schedule_detail layout to typed fields under a CoordinatorLayout root.
 * inflate creates the tree and calls bind, which runs forty lookups below the root in a fixed
 * order. Plain views are stored as found. For sixteen included sections, the found view is instead
 * wrapped by that section's own binding class through its bind method, and the wrapper is stored.
 * bind returns a binding only if every lookup succeeds, so each public field of an instance is
 * non-null. Otherwise it throws a NullPointerException naming the first id that was missing.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.view.CustomScrollView;
import com.nhn.android.calendar.feature.write.ui.WriteEditText;
import com.nhn.android.calendar.legacy.ui.picker.picker2.ScheduleDateTimePicker;

public final class ActivityScheduleDetailBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to CoordinatorLayout; it is reachable only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Not a view but the binding that LayoutDetailAnniversaryBinding.bind built from the view
     * found under id anniversary. Every other field typed Layout...Binding is filled the same way
     * from its own id.
     */
    @NonNull
    public final LayoutDetailAnniversaryBinding anniversaryLayout;

    @NonNull
    public final LayoutDetailAnniversaryRepeatBinding anniversaryRepeatLayout;

    @NonNull
    public final LayoutDetailCalendarBinding calendarLayout;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View categoryColorView;

    @NonNull
    public final FrameLayout categoryColorViewWrapper;

    @NonNull
    public final LayoutDetailColorBinding colorLayout;

    @NonNull
    public final LayoutDetailCompletedBinding completedLayout;

    /**
     * Filled from id content; the field name and the id differ.
     */
    @NonNull
    public final WriteEditText contentEditText;

    @NonNull
    public final View contentBottomLine;

    @NonNull
    public final Barrier contentLayerBarrier;

    @NonNull
    public final View contentLayerSpacer;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final LayoutDetailDdayBinding ddayLayout;

    /**
     * Filled from the longer id dummyTextViewForAligningColorChip. Searching for this view by id
     * must use that name, not the field name.
     */
    @NonNull
    public final TextView dummyTextView;

    @NonNull
    public final View emptyViewForFabGone;

    @NonNull
    public final View emptyViewForFabVisible;

    @NonNull
    public final LayoutDetailFileBinding fileLayout;

    @NonNull
    public final LayoutDetailInviteeBinding inviteeLayout;

    @NonNull
    public final LinearLayout linkContainer;

    @NonNull
    public final LinearLayout linkList;

    @NonNull
    public final LayoutDetailMemoBinding memoLayout;

    @NonNull
    public final LayoutDetailModifierBinding modifierLayout;

    @NonNull
    public final LayoutDetailPlaceBinding placeLayout;

    @NonNull
    public final FrameLayout recommendLayout;

    @NonNull
    public final LayoutDetailReminderBinding reminderLayout;

    @NonNull
    public final FloatingActionButton removeFloatingButton;

    @NonNull
    public final LayoutDetailRepeatBinding repeatLayout;

    /**
     * Holds the wrapper binding. Inside bind, the name reservationEventTemplate belongs to the raw
     * View, and the wrapper travels to the constructor as reservationEventTemplateBinding.
     */
    @NonNull
    public final LayoutDetailReservationEventTemplateBinding reservationEventTemplate;

    @NonNull
    public final LayoutRespondInviteeBinding respondInviteeLayout;

    @NonNull
    public final ScheduleDateTimePicker scheduleDateTimePicker;

    @NonNull
    public final CustomScrollView scrollView;

    /**
     * Filled like reservationEventTemplate: the field receives the wrapper, while bind's local of
     * this name is the raw View.
     */
    @NonNull
    public final LayoutDetailSportsEventTemplateBinding sportsEventTemplate;

    @NonNull
    public final ImageView stickerImage;

    /**
     * toolBar, with a capital B, is the Toolbar widget. toolbarLayout is a separate
     * ConstraintLayout, and each is looked up on its own.
     */
    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final ImageButton toolbarBack;

    @NonNull
    public final View toolbarBottomLine;

    @NonNull
    public final ImageButton toolbarConfirm;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final ImageButton toolbarMoreMenu;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    /**
     * Parameter order must match the argument list in bind exactly. Many neighbours share a type,
     * so swapping emptyViewForFabGone with emptyViewForFabVisible, or linkContainer with linkList,
     * would still compile but assign the wrong views.
     */
    private ActivityScheduleDetailBinding(@NonNull CoordinatorLayout rootLayout,
            @NonNull LayoutDetailAnniversaryBinding anniversaryLayout,
            @NonNull LayoutDetailAnniversaryRepeatBinding anniversaryRepeatLayout,
            @NonNull LayoutDetailCalendarBinding calendarLayout,
            @NonNull View categoryColorView, @NonNull FrameLayout categoryColorViewWrapper,
            @NonNull LayoutDetailColorBinding colorLayout,
            @NonNull LayoutDetailCompletedBinding completedLayout,
            @NonNull WriteEditText contentEditText, @NonNull View contentBottomLine,
            @NonNull Barrier contentLayerBarrier, @NonNull View contentLayerSpacer,
            @NonNull FrameLayout contentLayout, @NonNull LayoutDetailDdayBinding ddayLayout,
            @NonNull TextView dummyTextView, @NonNull View emptyViewForFabGone,
            @NonNull View emptyViewForFabVisible, @NonNull LayoutDetailFileBinding fileLayout,
            @NonNull LayoutDetailInviteeBinding inviteeLayout,
            @NonNull LinearLayout linkContainer, @NonNull LinearLayout linkList,
            @NonNull LayoutDetailMemoBinding memoLayout,
            @NonNull LayoutDetailModifierBinding modifierLayout,
            @NonNull LayoutDetailPlaceBinding placeLayout,
            @NonNull FrameLayout recommendLayout,
            @NonNull LayoutDetailReminderBinding reminderLayout,
            @NonNull FloatingActionButton removeFloatingButton,
            @NonNull LayoutDetailRepeatBinding repeatLayout,
            @NonNull LayoutDetailReservationEventTemplateBinding reservationEventTemplate,
            @NonNull LayoutRespondInviteeBinding respondInviteeLayout,
            @NonNull ScheduleDateTimePicker scheduleDateTimePicker,
            @NonNull CustomScrollView scrollView,
            @NonNull LayoutDetailSportsEventTemplateBinding sportsEventTemplate,
            @NonNull ImageView stickerImage, @NonNull Toolbar toolBar,
            @NonNull ImageButton toolbarBack, @NonNull View toolbarBottomLine,
            @NonNull ImageButton toolbarConfirm, @NonNull ConstraintLayout toolbarLayout,
            @NonNull ImageButton toolbarMoreMenu, @NonNull AppCompatTextView toolbarTitle) {
        this.rootLayout = rootLayout;
        this.anniversaryLayout = anniversaryLayout;
        this.anniversaryRepeatLayout = anniversaryRepeatLayout;
        this.calendarLayout = calendarLayout;
        this.categoryColorView = categoryColorView;
        this.categoryColorViewWrapper = categoryColorViewWrapper;
        this.colorLayout = colorLayout;
        this.completedLayout = completedLayout;
        this.contentEditText = contentEditText;
        this.contentBottomLine = contentBottomLine;
        this.contentLayerBarrier = contentLayerBarrier;
        this.contentLayerSpacer = contentLayerSpacer;
        this.contentLayout = contentLayout;
        this.ddayLayout = ddayLayout;
        this.dummyTextView = dummyTextView;
        this.emptyViewForFabGone = emptyViewForFabGone;
        this.emptyViewForFabVisible = emptyViewForFabVisible;
        this.fileLayout = fileLayout;
        this.inviteeLayout = inviteeLayout;
        this.linkContainer = linkContainer;
        this.linkList = linkList;
        this.memoLayout = memoLayout;
        this.modifierLayout = modifierLayout;
        this.placeLayout = placeLayout;
        this.recommendLayout = recommendLayout;
        this.reminderLayout = reminderLayout;
        this.removeFloatingButton = removeFloatingButton;
        this.repeatLayout = repeatLayout;
        this.reservationEventTemplate = reservationEventTemplate;
        this.respondInviteeLayout = respondInviteeLayout;
        this.scheduleDateTimePicker = scheduleDateTimePicker;
        this.scrollView = scrollView;
        this.sportsEventTemplate = sportsEventTemplate;
        this.stickerImage = stickerImage;
        this.toolBar = toolBar;
        this.toolbarBack = toolbarBack;
        this.toolbarBottomLine = toolbarBottomLine;
        this.toolbarConfirm = toolbarConfirm;
        this.toolbarLayout = toolbarLayout;
        this.toolbarMoreMenu = toolbarMoreMenu;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must place getRoot into a
        // container or set it as content itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false keeps the return value the layout root, which
        // bind needs, and still lets the parent shape its layout params.
        View root = inflater.inflate(R.layout.activity_schedule_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScheduleDetailBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // id is written before every lookup so that, on break, it still names the view that
            // failed. The order of these blocks decides which id is reported when several are
            // absent.
            id = R.id.anniversary;
            View anniversary = ViewBindings.findChildViewById(rootView, id);
            if (anniversary == null) {
                break missingId;
            }
            // The included section is wrapped right away, before the later lookups run. If a later
            // id turns out to be missing, this wrapper is dropped along with everything else.
            LayoutDetailAnniversaryBinding anniversaryLayout = LayoutDetailAnniversaryBinding.bind(anniversary);

            id = R.id.anniversary_repeat;
            View anniversaryRepeat = ViewBindings.findChildViewById(rootView, id);
            if (anniversaryRepeat == null) {
                break missingId;
            }
            LayoutDetailAnniversaryRepeatBinding anniversaryRepeatLayout = LayoutDetailAnniversaryRepeatBinding.bind(anniversaryRepeat);

            id = R.id.calendar;
            View calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }
            LayoutDetailCalendarBinding calendarLayout = LayoutDetailCalendarBinding.bind(calendar);

            // categoryColorView and categoryColorViewWrapper are two separate searches from the
            // root, not a parent-then-child search.
            id = R.id.categoryColorView;
            View categoryColorView = ViewBindings.findChildViewById(rootView, id);
            if (categoryColorView == null) {
                break missingId;
            }

            id = R.id.categoryColorViewWrapper;
            FrameLayout categoryColorViewWrapper = ViewBindings.findChildViewById(rootView, id);
            if (categoryColorViewWrapper == null) {
                break missingId;
            }

            id = R.id.color;
            View color = ViewBindings.findChildViewById(rootView, id);
            if (color == null) {
                break missingId;
            }
            LayoutDetailColorBinding colorLayout = LayoutDetailColorBinding.bind(color);

            id = R.id.completed;
            View completed = ViewBindings.findChildViewById(rootView, id);
            if (completed == null) {
                break missingId;
            }
            LayoutDetailCompletedBinding completedLayout = LayoutDetailCompletedBinding.bind(completed);

            id = R.id.content;
            // The assignment's target type fixes the generic return type of findChildViewById. A
            // view of another class under this id would therefore fail with ClassCastException
            // here, not with the missing-view exception.
            WriteEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
            if (contentEditText == null) {
                break missingId;
            }

            id = R.id.content_bottom_line;
            View contentBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (contentBottomLine == null) {
                break missingId;
            }

            id = R.id.content_layer_barrier;
            // A Barrier is a ConstraintLayout helper, but it is found and stored like any other
            // child.
            Barrier contentLayerBarrier = ViewBindings.findChildViewById(rootView, id);
            if (contentLayerBarrier == null) {
                break missingId;
            }

            id = R.id.content_layer_spacer;
            View contentLayerSpacer = ViewBindings.findChildViewById(rootView, id);
            if (contentLayerSpacer == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dday;
            View dday = ViewBindings.findChildViewById(rootView, id);
            if (dday == null) {
                break missingId;
            }
            LayoutDetailDdayBinding ddayLayout = LayoutDetailDdayBinding.bind(dday);

            id = R.id.dummyTextViewForAligningColorChip;
            TextView dummyTextView = ViewBindings.findChildViewById(rootView, id);
            if (dummyTextView == null) {
                break missingId;
            }

            id = R.id.emptyViewForFabGone;
            View emptyViewForFabGone = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewForFabGone == null) {
                break missingId;
            }

            id = R.id.emptyViewForFabVisible;
            View emptyViewForFabVisible = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewForFabVisible == null) {
                break missingId;
            }

            id = R.id.file;
            View file = ViewBindings.findChildViewById(rootView, id);
            if (file == null) {
                break missingId;
            }
            LayoutDetailFileBinding fileLayout = LayoutDetailFileBinding.bind(file);

            id = R.id.invitee;
            View invitee = ViewBindings.findChildViewById(rootView, id);
            if (invitee == null) {
                break missingId;
            }
            LayoutDetailInviteeBinding inviteeLayout = LayoutDetailInviteeBinding.bind(invitee);

            // linkContainer and linkList are both LinearLayouts searched from the root; neither
            // lookup is limited to the other's subtree.
            id = R.id.linkContainer;
            LinearLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
            if (linkContainer == null) {
                break missingId;
            }

            id = R.id.linkList;
            LinearLayout linkList = ViewBindings.findChildViewById(rootView, id);
            if (linkList == null) {
                break missingId;
            }

            id = R.id.memo;
            View memo = ViewBindings.findChildViewById(rootView, id);
            if (memo == null) {
                break missingId;
            }
            LayoutDetailMemoBinding memoLayout = LayoutDetailMemoBinding.bind(memo);

            id = R.id.modifier;
            View modifier = ViewBindings.findChildViewById(rootView, id);
            if (modifier == null) {
                break missingId;
            }
            LayoutDetailModifierBinding modifierLayout = LayoutDetailModifierBinding.bind(modifier);

            id = R.id.place;
            View place = ViewBindings.findChildViewById(rootView, id);
            if (place == null) {
                break missingId;
            }
            LayoutDetailPlaceBinding placeLayout = LayoutDetailPlaceBinding.bind(place);

            id = R.id.recommend_layout;
            FrameLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendLayout == null) {
                break missingId;
            }

            id = R.id.reminder;
            View reminder = ViewBindings.findChildViewById(rootView, id);
            if (reminder == null) {
                break missingId;
            }
            LayoutDetailReminderBinding reminderLayout = LayoutDetailReminderBinding.bind(reminder);

            id = R.id.removeFloatingButton;
            FloatingActionButton removeFloatingButton = ViewBindings.findChildViewById(rootView, id);
            if (removeFloatingButton == null) {
                break missingId;
            }

            id = R.id.repeat;
            View repeat = ViewBindings.findChildViewById(rootView, id);
            if (repeat == null) {
                break missingId;
            }
            LayoutDetailRepeatBinding repeatLayout = LayoutDetailRepeatBinding.bind(repeat);

            // Unlike most included sections, the found view and its wrapper have different local
            // names here. The View stays in reservationEventTemplate and the binding goes to the
            // constructor.
            id = R.id.reservation_event_template;
            View reservationEventTemplate = ViewBindings.findChildViewById(rootView, id);
            if (reservationEventTemplate == null) {
                break missingId;
            }
            LayoutDetailReservationEventTemplateBinding reservationEventTemplateBinding = LayoutDetailReservationEventTemplateBinding.bind(reservationEventTemplate);

            id = R.id.respond_invitee;
            View respondInvitee = ViewBindings.findChildViewById(rootView, id);
            if (respondInvitee == null) {
                break missingId;
            }
            LayoutRespondInviteeBinding respondInviteeLayout = LayoutRespondInviteeBinding.bind(respondInvitee);

            // Typed as the app's ScheduleDateTimePicker, so the view under this id must be that
            // class or a subclass for the assignment to pass.
            id = R.id.schedule_date_time_picker;
            ScheduleDateTimePicker scheduleDateTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (scheduleDateTimePicker == null) {
                break missingId;
            }

            id = R.id.scrollView;
            CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Same split naming as reservation_event_template: the field gets
            // sportsEventTemplateBinding, not the found View.
            id = R.id.sports_event_template;
            View sportsEventTemplate = ViewBindings.findChildViewById(rootView, id);
            if (sportsEventTemplate == null) {
                break missingId;
            }
            LayoutDetailSportsEventTemplateBinding sportsEventTemplateBinding = LayoutDetailSportsEventTemplateBinding.bind(sportsEventTemplate);

            id = R.id.stickerImage;
            ImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
            if (stickerImage == null) {
                break missingId;
            }

            // Each toolbar view is searched from the root rather than from toolbarLayout, so its
            // nesting does not matter to bind. A duplicated id, however, would resolve to
            // whichever match the search reaches first.
            id = R.id.toolBar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.toolbarBack;
            ImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            id = R.id.toolbarBottomLine;
            View toolbarBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBottomLine == null) {
                break missingId;
            }

            id = R.id.toolbarConfirm;
            ImageButton toolbarConfirm = ViewBindings.findChildViewById(rootView, id);
            if (toolbarConfirm == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbarMoreMenu;
            ImageButton toolbarMoreMenu = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMoreMenu == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reaching this point means all forty lookups succeeded. The root cast requires the
            // layout root to be a CoordinatorLayout, and the arguments follow the constructor's
            // parameter order.
            return new ActivityScheduleDetailBinding((CoordinatorLayout) rootView, anniversaryLayout,
                    anniversaryRepeatLayout, calendarLayout, categoryColorView,
                    categoryColorViewWrapper, colorLayout, completedLayout, contentEditText,
                    contentBottomLine, contentLayerBarrier, contentLayerSpacer, contentLayout,
                    ddayLayout, dummyTextView, emptyViewForFabGone, emptyViewForFabVisible,
                    fileLayout, inviteeLayout, linkContainer, linkList, memoLayout, modifierLayout,
                    placeLayout, recommendLayout, reminderLayout, removeFloatingButton,
                    repeatLayout, reservationEventTemplateBinding, respondInviteeLayout,
                    scheduleDateTimePicker, scrollView, sportsEventTemplateBinding, stickerImage,
                    toolBar, toolbarBack, toolbarBottomLine, toolbarConfirm, toolbarLayout,
                    toolbarMoreMenu, toolbarTitle);
        }
        // For example, if the layout lost the view with id memo, every earlier lookup passes, the
        // block breaks at memo, and the message ends in id/memo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
