/*
 * Binds schedule_main_fragment, whose DrawerLayout root holds the main CoordinatorLayout, a left
 * drawer pane, content and sub layouts, a floating write button with its icon, several theme
 * background layers and a Compose toolbar. inflate builds the tree and calls bind. bind finds
 * fourteen child views in a fixed order and either returns a binding with every field set or
 * throws naming the first ID it could not find. The drawer field and rootView hold the same
 * object.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ScheduleMainFragmentBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Typed as plain View, so any view class that carries this ID is accepted.
     */
    @NonNull
    public final View androidNavButtonBackground;

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * The same object as rootView; bind assigns it from the root instead of looking it up.
     */
    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final FrameLayout drawerLeftLayout;

    @NonNull
    public final AppCompatImageView floatingIcon;

    @NonNull
    public final FrameLayout floatingWriteButton;

    @NonNull
    public final CoordinatorLayout mainLayout;

    @NonNull
    public final FrameLayout pepNudgeSymbolLayout;

    @NonNull
    public final FrameLayout subLayout;

    @NonNull
    public final ImageView themeBackgroundBottom;

    /**
     * Like androidNavButtonBackground, this field is typed as plain View and accepts any view
     * class with its ID.
     */
    @NonNull
    public final View themeBackgroundBottomTile;

    @NonNull
    public final LinearLayout themeBackgroundBottomWide;

    @NonNull
    public final ImageView themeBackgroundBottomWideImage;

    @NonNull
    public final ImageView themeBackgroundCenter;

    /**
     * bind only finds this ComposeView; nothing in this class sets its content.
     */
    @NonNull
    public final ComposeView toolbarComposeView;

    /**
     * The constructor is private, so a binding is made only through bind, which has already
     * checked that every argument was found.
     */
    private ScheduleMainFragmentBinding(@NonNull DrawerLayout rootView,
            @NonNull View androidNavButtonBackground, @NonNull FrameLayout contentLayout,
            @NonNull DrawerLayout drawer, @NonNull FrameLayout drawerLeftLayout,
            @NonNull AppCompatImageView floatingIcon, @NonNull FrameLayout floatingWriteButton,
            @NonNull CoordinatorLayout mainLayout, @NonNull FrameLayout pepNudgeSymbolLayout,
            @NonNull FrameLayout subLayout, @NonNull ImageView themeBackgroundBottom,
            @NonNull View themeBackgroundBottomTile,
            @NonNull LinearLayout themeBackgroundBottomWide,
            @NonNull ImageView themeBackgroundBottomWideImage,
            @NonNull ImageView themeBackgroundCenter, @NonNull ComposeView toolbarComposeView) {
        this.rootView = rootView;
        this.androidNavButtonBackground = androidNavButtonBackground;
        this.contentLayout = contentLayout;
        this.drawer = drawer;
        this.drawerLeftLayout = drawerLeftLayout;
        this.floatingIcon = floatingIcon;
        this.floatingWriteButton = floatingWriteButton;
        this.mainLayout = mainLayout;
        this.pepNudgeSymbolLayout = pepNudgeSymbolLayout;
        this.subLayout = subLayout;
        this.themeBackgroundBottom = themeBackgroundBottom;
        this.themeBackgroundBottomTile = themeBackgroundBottomTile;
        this.themeBackgroundBottomWide = themeBackgroundBottomWide;
        this.themeBackgroundBottomWideImage = themeBackgroundBottomWideImage;
        this.themeBackgroundCenter = themeBackgroundCenter;
        this.toolbarComposeView = toolbarComposeView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the DrawerLayout root's layout_ attributes are not resolved against
        // any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params, and attaching is done by addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.schedule_main_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleMainFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID before the lookup, so a break leaves id at the first view not
        // found, and that view is the only one reported. For example, if content_layout and
        // sub_layout are both absent, the message names only content_layout.
        missingId: {
            id = R.id.android_nav_button_background;
            // Declared as View, this lookup checks only that some view carries the ID. The other
            // lookups also need the matching class, or the assignment throws ClassCastException.
            View androidNavButtonBackground = ViewBindings.findChildViewById(rootView, id);
            if (androidNavButtonBackground == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The drawer is the root itself, cast rather than looked up, so it adds no missing-ID
            // case. It sits after two lookups, so if either of those views is missing, the
            // NullPointerException comes before a non-DrawerLayout root could throw
            // ClassCastException here.
            DrawerLayout drawer = (DrawerLayout) rootView;

            id = R.id.drawer_left_layout;
            FrameLayout drawerLeftLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawerLeftLayout == null) {
                break missingId;
            }

            // floatingIcon is found from the root, like every other lookup, not from within
            // floatingWriteButton.
            id = R.id.floating_icon;
            AppCompatImageView floatingIcon = ViewBindings.findChildViewById(rootView, id);
            if (floatingIcon == null) {
                break missingId;
            }

            id = R.id.floating_write_button;
            FrameLayout floatingWriteButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingWriteButton == null) {
                break missingId;
            }

            id = R.id.main_layout;
            CoordinatorLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.pep_nudge_symbol_layout;
            FrameLayout pepNudgeSymbolLayout = ViewBindings.findChildViewById(rootView, id);
            if (pepNudgeSymbolLayout == null) {
                break missingId;
            }

            id = R.id.sub_layout;
            FrameLayout subLayout = ViewBindings.findChildViewById(rootView, id);
            if (subLayout == null) {
                break missingId;
            }

            id = R.id.theme_background_bottom;
            ImageView themeBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
            if (themeBackgroundBottom == null) {
                break missingId;
            }

            id = R.id.theme_background_bottom_tile;
            View themeBackgroundBottomTile = ViewBindings.findChildViewById(rootView, id);
            if (themeBackgroundBottomTile == null) {
                break missingId;
            }

            id = R.id.theme_background_bottom_wide;
            LinearLayout themeBackgroundBottomWide = ViewBindings.findChildViewById(rootView, id);
            if (themeBackgroundBottomWide == null) {
                break missingId;
            }

            id = R.id.theme_background_bottom_wide_image;
            ImageView themeBackgroundBottomWideImage = ViewBindings.findChildViewById(rootView, id);
            if (themeBackgroundBottomWideImage == null) {
                break missingId;
            }

            id = R.id.theme_background_center;
            ImageView themeBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
            if (themeBackgroundCenter == null) {
                break missingId;
            }

            id = R.id.toolbar_compose_view;
            // The Compose toolbar is the last lookup, so reaching the return means all fourteen
            // lookups succeeded.
            ComposeView toolbarComposeView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarComposeView == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as drawer, and the cast cannot
            // fail here because the same cast already succeeded above.
            return new ScheduleMainFragmentBinding((DrawerLayout) rootView,
                    androidNavButtonBackground, contentLayout, drawer, drawerLeftLayout, floatingIcon,
                    floatingWriteButton, mainLayout, pepNudgeSymbolLayout, subLayout,
                    themeBackgroundBottom, themeBackgroundBottomTile, themeBackgroundBottomWide,
                    themeBackgroundBottomWideImage, themeBackgroundCenter, toolbarComposeView);
        }
        // The message names only the first missing ID; any later missing views surface one at a
        // time after each is fixed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
