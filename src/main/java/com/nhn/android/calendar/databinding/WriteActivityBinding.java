/*
 * Binds the views of the R.layout.write_activity layout to typed, final fields so callers can
 * reach them without calling findViewById themselves. Either inflate method inflates the layout
 * and passes the new root to bind. bind looks up every required child by its resource ID, stops at
 * the first ID it cannot find, and otherwise hands all the views to the private constructor. The
 * resulting object keeps these references for its whole life and exposes the root through getRoot.
 * ViewStub fields hold the placeholders themselves, so each section behind a stub is inflated only
 * when the caller asks for it.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat;
import com.nhn.android.calendar.feature.write.ui.CustomRelativeLayout;
import com.nhn.android.calendar.feature.write.ui.WriteEditText;

public final class WriteActivityBinding implements ViewBinding {
    /**
     * Private, and reachable only through getRoot. It holds the very same object as the public
     * rootViewRef field, because bind casts the same rootView for both.
     */
    @NonNull
    private final CustomRelativeLayout rootView;

    /**
     * This is the first view that bind looks up. If the layout lacks it, the exception names
     * R.id.recommend_list_container and no later ID is checked.
     */
    @NonNull
    public final FrameLayout recommendListContainer;

    @NonNull
    public final ImageButton add;

    /**
     * Like every ViewStub field here, this keeps the stub, not the view it inflates. Once
     * ViewStub.inflate() runs, the stub removes itself from the hierarchy, so this reference no
     * longer points into the visible tree; callers should keep the View that inflate() returns.
     */
    @NonNull
    public final ViewStub anniversaryRepeatEditStub;

    @NonNull
    public final ViewStub anniversaryRepeatViewStub;

    @NonNull
    public final ViewStub calendarListStub;

    @NonNull
    public final ViewStub calendarViewStub;

    @NonNull
    public final ImageButton cancel;

    @NonNull
    public final ViewStub colorEditStub;

    @NonNull
    public final ViewStub colorViewStub;

    /**
     * Typed as the app's WriteEditText subclass, so the cast in bind fails if the layout puts a
     * plain EditText under R.id.write_content.
     */
    @NonNull
    public final WriteEditText content;

    @NonNull
    public final FrameLayout contentLayer;

    @NonNull
    public final FrameLayout dateFrameLayer;

    @NonNull
    public final ViewStub dateYearPickerStub;

    /**
     * Bound as the app's TintSwitchCompat type; done below is bound the same way.
     */
    @NonNull
    public final TintSwitchCompat dday;

    @NonNull
    public final TextView ddayLabel;

    @NonNull
    public final LinearLayout ddayLayer;

    @NonNull
    public final TintSwitchCompat done;

    @NonNull
    public final FrameLayout doneFrameLayer;

    @NonNull
    public final TextView doneLabel;

    /**
     * Declared as a bare View, so bind accepts any view type under R.id.write_empty_view. The same
     * holds for emptyViewForFab.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final View emptyViewForFab;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ViewStub invitedStub;

    /**
     * Not looked up by ID: bind fills it by casting the root itself. It is the same instance that
     * getRoot returns.
     */
    @NonNull
    public final CustomRelativeLayout rootViewRef;

    @NonNull
    public final ViewStub memoEditStub;

    @NonNull
    public final ViewStub memoViewStub;

    @NonNull
    public final ImageButton moreMenu;

    @NonNull
    public final ViewStub placeEditStub;

    @NonNull
    public final ViewStub placeViewStub;

    @NonNull
    public final ViewStub reminderEditStub;

    @NonNull
    public final ViewStub reminderViewStub;

    @NonNull
    public final FloatingActionButton removeButton;

    @NonNull
    public final ViewStub repeatEditStub;

    @NonNull
    public final ViewStub repeatViewStub;

    /**
     * Bound as the app's CustomScrollView. A standard ScrollView with this ID would make the typed
     * lookup in bind fail with a ClassCastException rather than the missing-ID exception.
     */
    @NonNull
    public final CustomScrollView scrollView;

    @NonNull
    public final ViewStub shareEditStub;

    @NonNull
    public final ImageView stickerImage;

    @NonNull
    public final ViewStub timezoneEditStub;

    @NonNull
    public final ViewStub timezoneViewStub;

    @NonNull
    public final ViewStub wheelDateTimePickerEditStub;

    /**
     * Only stores the views it is given and checks nothing. bind has already proven that each
     * argument is non-null, and that rootView and rootViewRef are the same object.
     */
    private WriteActivityBinding(@NonNull CustomRelativeLayout rootView, @NonNull FrameLayout recommendListContainer, @NonNull ImageButton add, @NonNull ViewStub anniversaryRepeatEditStub, @NonNull ViewStub anniversaryRepeatViewStub, @NonNull ViewStub calendarListStub, @NonNull ViewStub calendarViewStub, @NonNull ImageButton cancel, @NonNull ViewStub colorEditStub, @NonNull ViewStub colorViewStub, @NonNull WriteEditText content, @NonNull FrameLayout contentLayer, @NonNull FrameLayout dateFrameLayer, @NonNull ViewStub dateYearPickerStub, @NonNull TintSwitchCompat dday, @NonNull TextView ddayLabel, @NonNull LinearLayout ddayLayer, @NonNull TintSwitchCompat done, @NonNull FrameLayout doneFrameLayer, @NonNull TextView doneLabel, @NonNull View emptyView, @NonNull View emptyViewForFab, @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout header, @NonNull TextView headerTitle, @NonNull ViewStub invitedStub, @NonNull CustomRelativeLayout rootViewRef, @NonNull ViewStub memoEditStub, @NonNull ViewStub memoViewStub, @NonNull ImageButton moreMenu, @NonNull ViewStub placeEditStub, @NonNull ViewStub placeViewStub, @NonNull ViewStub reminderEditStub, @NonNull ViewStub reminderViewStub, @NonNull FloatingActionButton removeButton, @NonNull ViewStub repeatEditStub, @NonNull ViewStub repeatViewStub, @NonNull CustomScrollView scrollView, @NonNull ViewStub shareEditStub, @NonNull ImageView stickerImage, @NonNull ViewStub timezoneEditStub, @NonNull ViewStub timezoneViewStub, @NonNull ViewStub wheelDateTimePickerEditStub) {
        this.rootView = rootView;
        this.recommendListContainer = recommendListContainer;
        this.add = add;
        this.anniversaryRepeatEditStub = anniversaryRepeatEditStub;
        this.anniversaryRepeatViewStub = anniversaryRepeatViewStub;
        this.calendarListStub = calendarListStub;
        this.calendarViewStub = calendarViewStub;
        this.cancel = cancel;
        this.colorEditStub = colorEditStub;
        this.colorViewStub = colorViewStub;
        this.content = content;
        this.contentLayer = contentLayer;
        this.dateFrameLayer = dateFrameLayer;
        this.dateYearPickerStub = dateYearPickerStub;
        this.dday = dday;
        this.ddayLabel = ddayLabel;
        this.ddayLayer = ddayLayer;
        this.done = done;
        this.doneFrameLayer = doneFrameLayer;
        this.doneLabel = doneLabel;
        this.emptyView = emptyView;
        this.emptyViewForFab = emptyViewForFab;
        this.fragmentContainer = fragmentContainer;
        this.header = header;
        this.headerTitle = headerTitle;
        this.invitedStub = invitedStub;
        this.rootViewRef = rootViewRef;
        this.memoEditStub = memoEditStub;
        this.memoViewStub = memoViewStub;
        this.moreMenu = moreMenu;
        this.placeEditStub = placeEditStub;
        this.placeViewStub = placeViewStub;
        this.reminderEditStub = reminderEditStub;
        this.reminderViewStub = reminderViewStub;
        this.removeButton = removeButton;
        this.repeatEditStub = repeatEditStub;
        this.repeatViewStub = repeatViewStub;
        this.scrollView = scrollView;
        this.shareEditStub = shareEditStub;
        this.stickerImage = stickerImage;
        this.timezoneEditStub = timezoneEditStub;
        this.timezoneViewStub = timezoneViewStub;
        this.wheelDateTimePickerEditStub = wheelDateTimePickerEditStub;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to CustomRelativeLayout, so callers
     * get the layout's own root type without a cast.
     */
    @Override
    @NonNull
    public CustomRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container. This suits
     * Activity.setContentView, which supplies its own.
     */
    @NonNull
    public static WriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false is required here: with a null parent there is nothing to attach to.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced in addView.
     * When it is false, parent may be null and only affects the layout params.
     */
    @NonNull
    public static WriteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller wants attaching.
        // LayoutInflater returns the parent instead of the new view when it attaches, and bind
        // needs the layout's own root.
        View root = inflater.inflate(R.layout.write_activity, parent, false);
        // Attaching after inflation gives the same visible result as inflating with attachToRoot
        // true, while root still refers to the inflated layout.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can still throw here if the inflated layout lacks a required ID. In that case the
        // root may already have been added to parent.
        return bind(root);
    }

    /**
     * rootView must be the root of a write_activity layout, and it must be a CustomRelativeLayout
     * because of the casts below. Each required ID is looked up once, in a fixed order, and the
     * first miss aborts the method with an exception.
     */
    @NonNull
    public static WriteActivityBinding bind(@NonNull View rootView) {
        // Updated just before each lookup, so when a lookup fails, id still holds the ID that
        // failed. The code after the block relies on that to build its message.
        int id;
        // A labeled block is used in place of a flag or nested ifs. Every failed lookup runs break
        // missingId, which skips the return and lands on the error code after the block.
        missingId: {
            id = R.id.recommend_list_container;
            // ViewBindings.findChildViewById searches the children of rootView for the ID and
            // returns null when none matches. The generic return is cast to FrameLayout by
            // assignment, so a view of another type under this ID throws a ClassCastException, not
            // the missing-ID exception.
            FrameLayout recommendListContainer = ViewBindings.findChildViewById(rootView, id);
            if (recommendListContainer == null) {
                break missingId;
            }

            // For example, if the layout has no R.id.write_cancel, the lookups for
            // recommend_list_container through write_calendar_view_stub succeed. id is then set to
            // R.id.write_cancel, the lookup returns null, and the break leads to an exception
            // naming that ID.
            id = R.id.write_add;
            ImageButton add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            // Stubs are found as ordinary children. This works only before they are inflated: once
            // a stub has inflated, it is gone from the tree and its lookup would return null.
            id = R.id.write_anniversary_repeat_edit_stub;
            ViewStub anniversaryRepeatEditStub = ViewBindings.findChildViewById(rootView, id);
            if (anniversaryRepeatEditStub == null) {
                break missingId;
            }

            id = R.id.write_anniversary_repeat_view_stub;
            ViewStub anniversaryRepeatViewStub = ViewBindings.findChildViewById(rootView, id);
            if (anniversaryRepeatViewStub == null) {
                break missingId;
            }

            id = R.id.write_calendar_list_stub;
            ViewStub calendarListStub = ViewBindings.findChildViewById(rootView, id);
            if (calendarListStub == null) {
                break missingId;
            }

            id = R.id.write_calendar_view_stub;
            ViewStub calendarViewStub = ViewBindings.findChildViewById(rootView, id);
            if (calendarViewStub == null) {
                break missingId;
            }

            id = R.id.write_cancel;
            ImageButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.write_color_edit_stub;
            ViewStub colorEditStub = ViewBindings.findChildViewById(rootView, id);
            if (colorEditStub == null) {
                break missingId;
            }

            id = R.id.write_color_view_stub;
            ViewStub colorViewStub = ViewBindings.findChildViewById(rootView, id);
            if (colorViewStub == null) {
                break missingId;
            }

            id = R.id.write_content;
            WriteEditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.write_content_layer;
            FrameLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
            if (contentLayer == null) {
                break missingId;
            }

            id = R.id.write_date_frame_layer;
            FrameLayout dateFrameLayer = ViewBindings.findChildViewById(rootView, id);
            if (dateFrameLayer == null) {
                break missingId;
            }

            id = R.id.write_date_year_picker_stub;
            ViewStub dateYearPickerStub = ViewBindings.findChildViewById(rootView, id);
            if (dateYearPickerStub == null) {
                break missingId;
            }

            id = R.id.write_dday;
            TintSwitchCompat dday = ViewBindings.findChildViewById(rootView, id);
            if (dday == null) {
                break missingId;
            }

            id = R.id.write_dday_label;
            TextView ddayLabel = ViewBindings.findChildViewById(rootView, id);
            if (ddayLabel == null) {
                break missingId;
            }

            id = R.id.write_dday_layer;
            LinearLayout ddayLayer = ViewBindings.findChildViewById(rootView, id);
            if (ddayLayer == null) {
                break missingId;
            }

            id = R.id.write_done;
            TintSwitchCompat done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.write_done_frame_layer;
            FrameLayout doneFrameLayer = ViewBindings.findChildViewById(rootView, id);
            if (doneFrameLayer == null) {
                break missingId;
            }

            id = R.id.write_done_label;
            TextView doneLabel = ViewBindings.findChildViewById(rootView, id);
            if (doneLabel == null) {
                break missingId;
            }

            id = R.id.write_empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.write_empty_view_for_fab;
            View emptyViewForFab = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewForFab == null) {
                break missingId;
            }

            id = R.id.write_fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.write_header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.write_header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.write_invited_stub;
            ViewStub invitedStub = ViewBindings.findChildViewById(rootView, id);
            if (invitedStub == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because findChildViewById searches only
            // below rootView. A root that is not a CustomRelativeLayout throws a
            // ClassCastException here, before the remaining lookups run.
            CustomRelativeLayout rootViewRef = (CustomRelativeLayout) rootView;

            id = R.id.write_memo_edit_stub;
            ViewStub memoEditStub = ViewBindings.findChildViewById(rootView, id);
            if (memoEditStub == null) {
                break missingId;
            }

            id = R.id.write_memo_view_stub;
            ViewStub memoViewStub = ViewBindings.findChildViewById(rootView, id);
            if (memoViewStub == null) {
                break missingId;
            }

            id = R.id.write_more_menu;
            ImageButton moreMenu = ViewBindings.findChildViewById(rootView, id);
            if (moreMenu == null) {
                break missingId;
            }

            id = R.id.write_place_edit_stub;
            ViewStub placeEditStub = ViewBindings.findChildViewById(rootView, id);
            if (placeEditStub == null) {
                break missingId;
            }

            id = R.id.write_place_view_stub;
            ViewStub placeViewStub = ViewBindings.findChildViewById(rootView, id);
            if (placeViewStub == null) {
                break missingId;
            }

            id = R.id.write_reminder_edit_stub;
            ViewStub reminderEditStub = ViewBindings.findChildViewById(rootView, id);
            if (reminderEditStub == null) {
                break missingId;
            }

            id = R.id.write_reminder_view_stub;
            ViewStub reminderViewStub = ViewBindings.findChildViewById(rootView, id);
            if (reminderViewStub == null) {
                break missingId;
            }

            id = R.id.write_remove_button;
            FloatingActionButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.write_repeat_edit_stub;
            ViewStub repeatEditStub = ViewBindings.findChildViewById(rootView, id);
            if (repeatEditStub == null) {
                break missingId;
            }

            id = R.id.write_repeat_view_stub;
            ViewStub repeatViewStub = ViewBindings.findChildViewById(rootView, id);
            if (repeatViewStub == null) {
                break missingId;
            }

            id = R.id.write_scroll_view;
            CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.write_share_edit_stub;
            ViewStub shareEditStub = ViewBindings.findChildViewById(rootView, id);
            if (shareEditStub == null) {
                break missingId;
            }

            id = R.id.write_sticker_image;
            ImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
            if (stickerImage == null) {
                break missingId;
            }

            id = R.id.write_timezone_edit_stub;
            ViewStub timezoneEditStub = ViewBindings.findChildViewById(rootView, id);
            if (timezoneEditStub == null) {
                break missingId;
            }

            id = R.id.write_timezone_view_stub;
            ViewStub timezoneViewStub = ViewBindings.findChildViewById(rootView, id);
            if (timezoneViewStub == null) {
                break missingId;
            }

            // This is the last required lookup. Reaching the return below means every ID in the
            // method was found.
            id = R.id.write_wheel_date_time_picker_edit_stub;
            ViewStub wheelDateTimePickerEditStub = ViewBindings.findChildViewById(rootView, id);
            if (wheelDateTimePickerEditStub == null) {
                break missingId;
            }

            // The root is cast again for the first constructor argument. It is the same object as
            // rootViewRef, so the binding ends up with two references to one view.
            return new WriteActivityBinding((CustomRelativeLayout) rootView, recommendListContainer,
                    add, anniversaryRepeatEditStub, anniversaryRepeatViewStub, calendarListStub,
                    calendarViewStub, cancel, colorEditStub, colorViewStub, content, contentLayer,
                    dateFrameLayer, dateYearPickerStub, dday, ddayLabel, ddayLayer, done,
                    doneFrameLayer, doneLabel, emptyView, emptyViewForFab, fragmentContainer,
                    header, headerTitle, invitedStub, rootViewRef, memoEditStub, memoViewStub,
                    moreMenu, placeEditStub, placeViewStub, reminderEditStub, reminderViewStub,
                    removeButton, repeatEditStub, repeatViewStub, scrollView, shareEditStub,
                    stickerImage, timezoneEditStub, timezoneViewStub, wheelDateTimePickerEditStub);
        }
        // Runs only after a break. getResourceName turns the saved id into a readable
        // "package:type/entry" name, so the message shows the layout's ID name rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the name of the first missing view. No partial
        // binding is ever returned, so callers never see a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
