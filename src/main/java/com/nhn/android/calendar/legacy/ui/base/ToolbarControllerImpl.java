/*
 * Drives an app-bar toolbar: it binds views from a given layout, installs the Toolbar as the
 * activity's support action bar, then sets title text, alignment, colors and arrow drawables, menu
 * items, the navigation icon and a Lottie navigation animation. attachTo or attachFragment must
 * run first, because they set the initialized flag, and most public methods return without effect
 * (or return null or false) until it is set. The title appears either as text in titleView,
 * centered or start-aligned, or as a custom view in titleContainer; in both cases the toolbar's
 * own title is blanked and the action bar title is turned off. The title's checked state picks the
 * arrow direction and whether sub-title children show, and reset flips it, which a title click
 * does before calling the listener.
 */
package com.nhn.android.calendar.legacy.ui.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckedTextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.nhn.android.calendar.core.common.lottie.util.LottieUtils;
import com.nhn.android.calendar.core.common.support.util.DrawableUtils;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.common.support.util.ViewUtils;
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler;
import com.nhn.android.calendar.core.mobile.ui.extension.StatusBarExtKt;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.ui.R;
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport;
import com.nhn.android.calendar.legacy.ui.util.TintUtils;

import java.security.InvalidParameterException;

public class ToolbarControllerImpl implements ToolbarController {

    /**
     * These stay null until bindViews fills them from the layout passed to attachTo or
     * attachFragment.
     */
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    View navigationContainer;
    LottieAnimationView navigationIcon;
    CheckedTextView titleView;
    ViewGroup titleContainer;
    ViewGroup subTitleContainer;

    /**
     * Set on attach; it supplies theme resources and the support action bar.
     */
    private AppCompatActivity activity;
    /**
     * Set to true only after views are bound and the action bar is installed, and it guards most
     * public methods.
     */
    private boolean initialized;

    /**
     * The toolbar and activity must already be set, since setSupportActionBar reads both; the flag
     * flips only after that call.
     */
    private void setupActionBar() {
        activity.setSupportActionBar(toolbar);
        setInitialized(true);
    }

    /**
     * Looks up each view by id inside the given group; an id not found leaves its field null.
     */
    private void bindViews(ViewGroup viewGroup) {
        appBarLayout = (AppBarLayout) viewGroup.findViewById(R.id.toolbar_container);
        toolbar = (Toolbar) viewGroup.findViewById(R.id.toolbar);
        navigationContainer = viewGroup.findViewById(R.id.toolbar_lottie_navigation);
        navigationIcon = viewGroup.findViewById(R.id.toolbar_lottie_navigation_icon);
        titleView = (CheckedTextView) viewGroup.findViewById(R.id.toolbar_title);
        titleContainer = (ViewGroup) viewGroup.findViewById(R.id.toolbar_title_container);
        subTitleContainer = (ViewGroup) viewGroup.findViewById(R.id.toolbar_sub_title_container);
    }

    /**
     * Assumes titleView's layout params are Toolbar.LayoutParams, so titleView must be a direct
     * child of the Toolbar or the cast fails.
     */
    private int getTitleGravity() {
        return ((Toolbar.LayoutParams) titleView.getLayoutParams()).gravity;
    }

    /**
     * Checks all four compound slots (left, top, right, bottom) and returns true on the first
     * non-null one.
     */
    private boolean hasTitleDrawables() {
        Drawable[] drawables = titleView.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns off the action bar's built-in title so only titleView or titleContainer shows.
     */
    private void hideActionBarTitle() {
        if (!initialized) {
            return;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private static void invokeClick(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * reset runs before the listener, so the listener sees the already flipped checked state; a
     * null listener flips nothing.
     */
    private void invokeClickAndCollapse(View.OnClickListener listener, View v) {
        if (listener != null) {
            reset();
            listener.onClick(v);
        }
    }

    private void startTitleAnimation(Animation animation) {
        titleView.startAnimation(animation);
    }

    /**
     * Removes the arrow, its padding and the start margin, so a later plain title starts with no
     * offset.
     */
    private void resetTitleDrawables() {
        titleView.setCompoundDrawablePadding(0);
        titleView.setCompoundDrawables(null, null, null, null);
        ViewUtils.setStartMargin(titleView, 0);
    }

    /**
     * Acts only when the container is VISIBLE; a GONE or INVISIBLE container keeps its children.
     */
    private void clearSubTitle() {
        if (subTitleContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        subTitleContainer.removeAllViews();
        subTitleContainer.setVisibility(View.GONE);
    }

    private void clearTitle() {
        if (titleView.getVisibility() != View.VISIBLE) {
            return;
        }
        titleView.setText("");
        titleView.setVisibility(View.GONE);
        // Also drops the click listener, so a cleared title is no longer clickable through the old
        // handler.
        titleView.setOnClickListener(null);
    }

    private void clearTitleContainer() {
        if (titleContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        titleContainer.removeAllViews();
        titleContainer.setVisibility(View.GONE);
    }

    /**
     * With drawables, the start margin equals the text-to-arrow padding, mirroring on the start
     * side the gap taken on the arrow side; with none, the margin goes back to zero.
     */
    private void applyTitleMargin() {
        if (!hasTitleDrawables()) {
            ViewUtils.setStartMargin(titleView, 0);
            return;
        }
        if (titleView == null) {
            return;
        }
        int imagePadding = (int) titleView.getResources().getDimension(R.dimen.toolbar_title_right_image_padding);
        titleView.setCompoundDrawablePadding(imagePadding);
        ViewUtils.setStartMargin(titleView, imagePadding);
    }

    private void showTitle(@Nullable String title) {
        if (!initialized) {
            return;
        }
        // Blanks the Toolbar's own title so it does not show beside titleView.
        toolbar.setTitle("");
        titleContainer.setVisibility(View.GONE);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        setTitleGravity(Gravity.CENTER);
        applyTitleMargin();
        hideActionBarTitle();
    }

    /**
     * Skips setLayoutParams when the gravity is unchanged, which avoids an extra layout request.
     */
    private void setTitleGravity(int gravity) {
        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) titleView.getLayoutParams();
        if (layoutParams.gravity == gravity) {
            return;
        }
        layoutParams.gravity = gravity;
        titleView.setLayoutParams(layoutParams);
    }

    // Puts an arrow to the right of the title: up/down by checked state, or a small fixed arrow.
    private void applyTitleDrawables(@ColorInt int tintColor, boolean isEnabled) {
        if (titleView == null) {
            return;
        }

        // Drawables are fetched again on every call, and any may be null if the theme does not
        // resolve them.
        Drawable down = ThemeResourceUtils.getDrawable(activity, R.drawable.pwe_icon_arrow_down_24_regular_outlined);
        Drawable up = ThemeResourceUtils.getDrawable(activity, R.drawable.pwe_icon_arrow_up_24_regular_outlined);
        Drawable smallDown = ThemeResourceUtils.getDrawable(activity, R.drawable.pwe_icon_arrow_down_12_regular_filled);

        // Converts 12 and 16 dp to whole pixels by truncation; on a 3.0 density screen that gives
        // 36 and 48.
        int size12px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, titleView.getResources().getDisplayMetrics());
        int size16px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, titleView.getResources().getDisplayMetrics());

        if (down != null) {
            down.setBounds(0, 0, size16px, size16px);
        }
        if (up != null) {
            up.setBounds(0, 0, size16px, size16px);
        }
        if (smallDown != null) {
            smallDown.setBounds(0, 0, size16px, size16px);
        }

        StateListDrawable drawable = new StateListDrawable();

        // StateListDrawable uses the first state that matches, so checked maps to up and unchecked
        // to down.
        if (isEnabled) {
            drawable.addState(
                new int[]{android.R.attr.state_checked},
                up
            );
            drawable.addState(
                new int[]{-android.R.attr.state_checked},
                down
            );

            drawable.setBounds(0, 0, size16px, size16px);
        } else {
            // An empty state set matches every state, so the small arrow shows no matter what the
            // checked state is.
            drawable.addState(
                new int[]{},
                smallDown
            );

            drawable.setBounds(0, 0, size12px, size12px);
        }

        // Uses the right slot in absolute terms, not the end slot.
        titleView.setCompoundDrawables(null, null, drawable, null);

        // Tint goes on the child drawables, since those are what the StateListDrawable draws.
        TintUtils.applyColorFilter(down, tintColor);
        TintUtils.applyColorFilter(up, tintColor);
        TintUtils.applyColorFilter(smallDown, tintColor);

        int imagePadding = (int) titleView.getResources().getDimension(R.dimen.toolbar_title_right_image_padding);
        titleView.setCompoundDrawablePadding(imagePadding);

        // Only centered titles get the balancing margin; start-aligned titles keep the margin from
        // applyTitleStartMargin.
        if (getTitleGravity() == Gravity.CENTER) {
            ViewUtils.setStartMargin(titleView, imagePadding);
        }
    }

    private void applyTitleStartMargin() {
        if (titleView == null) {
            return;
        }
        int topbarTitlePadding = (int) titleView.getResources().getDimension(R.dimen.toolbar_title_start_margin);
        ViewUtils.setStartMargin(titleView, topbarTitlePadding);
    }

    /**
     * Same steps as showTitle, but start-aligned with the fixed start margin instead of the
     * arrow-based one.
     */
    private void showTitleLeft(@Nullable String title) {
        if (!initialized) {
            return;
        }
        toolbar.setTitle("");
        titleContainer.setVisibility(View.GONE);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        setTitleGravity(Gravity.START);
        applyTitleStartMargin();
        hideActionBarTitle();
    }

    /**
     * Runs in two phases: a first animation, chosen by startToList, moves the old title out; when
     * it ends, setTitleAnimated applies the new layout and text and plays the return animation.
     */
    private void animateTitle(String title, boolean startToList, boolean darkMode) {
        if (titleView == null) {
            return;
        }
        Context context = titleView.getContext();
        Animation animation;
        if (startToList) {
            animation = AnimationUtils.loadAnimation(context, R.anim.translate_start_quater);
            animation.setInterpolator(new AccelerateInterpolator());
        } else {
            animation = AnimationUtils.loadAnimation(context, R.anim.translate_center_quater);
            animation.setInterpolator(new AccelerateInterpolator());
        }

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setTitleAnimated(title, startToList, darkMode);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The start is posted 100 ms later on the view's message queue, not run at once.
        titleView.postDelayed(() -> startTitleAnimation(animation), 100);
    }

    /**
     * When startToList is true the title is centered at the 20sp size and colored by the schedule
     * theme for the last selected date, dark mode and the blue-Saturday setting. Otherwise it is
     * start-aligned at 22sp and gets the small fixed arrow, with text and arrow both in
     * theme_date.
     */
    private void setTitleAnimated(String title, boolean startToList, boolean darkMode) {
        Animation animation;

        if (startToList) {
            setTitleGravity(Gravity.CENTER);
            applyTitleMargin();
            setHeight(R.dimen.toolbar_title_text_size_20sp);
            titleView.setTextColor(AppThemeColorSupport.getScheduleThemeColor(appBarLayout)
                .getDateColor(GlobalAppDateHandler.getLatestSelectedDatetime(), darkMode, Settings.getInstance().isBlueSaturday())
            );
            animation = AnimationUtils.loadAnimation(activity, R.anim.translate_quater_center);
            animation.setInterpolator(new DecelerateInterpolator());
        } else {
            setTitleGravity(Gravity.START);
            applyTitleStartMargin();
            setHeight(R.dimen.toolbar_title_text_size_22sp);
            setShadowVisible(true, ThemeResourceUtils.getColor(activity, R.color.theme_date));
            titleView.setTextColor(ThemeResourceUtils.getColor(activity, R.color.theme_date));
            animation = AnimationUtils.loadAnimation(activity, R.anim.translate_quater_start);
            animation.setInterpolator(new DecelerateInterpolator());
        }

        // The text changes only here, after the first phase has finished.
        titleView.setText(title);
        titleView.startAnimation(animation);
    }

    @Override
    public void setStatusBarColor(Activity activity, @ColorInt int color, boolean fitSystemWindow) {
        if (!initialized) {
            return;
        }

        appBarLayout.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
        StatusBarExtKt.applyStatusBarColor(activity.getWindow(), color, fitSystemWindow);
    }

    @Override
    public void setTitleResWithColor(int titleMenu, @ColorInt int color) {
        if (!initialized) {
            return;
        }
        Menu menu = toolbar.getMenu();
        if (menu == null) {
            return;
        }

        MenuItem menuItem = menu.findItem(titleMenu);
        if (menuItem != null && menuItem.getIcon() != null) {
            menuItem.getIcon().setTint(color);
        }
    }

    @Override
    public void setToolbarOffset(float percentage, float offset) {
        if (!initialized) {
            return;
        }
        LottieUtils.play(navigationIcon, percentage, offset);
    }

    @Override
    public void setNavigationClickListener(@Nullable View.OnClickListener clickListener) {
        if (!initialized) {
            return;
        }
        toolbar.setNavigationOnClickListener(v -> invokeClick(clickListener, v));
    }

    @Override
    public void setMenuVisible(int menuId, boolean visible) {
        if (!initialized) {
            return;
        }
        Menu menu = toolbar.getMenu();
        if (menu == null) {
            return;
        }
        MenuItem menuItem = menu.findItem(menuId);
        if (menuItem != null) {
            menuItem.setVisible(visible);
        }
    }

    // Toggles the title's checked state once per compound drawable and shows sub title views only while checked.
    @Override
    public void reset() {
        if (!initialized) {
            return;
        }
        // One non-null drawable, such as the right arrow, flips the state once; two non-null slots
        // would flip it twice and leave it unchanged.
        Drawable[] drawables = titleView.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                titleView.setChecked(!titleView.isChecked());
            }
        }
        // Visibility is read after the flip, so children match the new checked state.
        int childCount = subTitleContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; ++i) {
                View child = subTitleContainer.getChildAt(i);
                child.setVisibility(titleView.isChecked() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void showDefault() {
        if (!initialized) {
            return;
        }
        toolbar.setNavigationIcon(null);
    }

    @Override
    public void setBackButtonVisible(boolean visible) {
        if (!initialized) {
            return;
        }
        if (visible) {
            applyTitleDrawables(Color.WHITE, true);
        }
    }

    @Override
    public void setShadowVisible(boolean visible, @ColorInt int color) {
        if (!initialized) {
            return;
        }
        if (visible) {
            applyTitleDrawables(color, false);
        }
    }

    @Override
    public void setRightButtonClickListener(@Nullable View.OnClickListener listener) {
        if (!initialized) {
            return;
        }
        navigationContainer.setOnClickListener(listener);
        navigationContainer.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host,
                @NonNull AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
            }
        });
    }

    @Override
    public void attachTo(AppCompatActivity activity, ViewGroup layout) {
        bindViews(layout);
        this.activity = activity;
        setupActionBar();
    }

    @Override
    public void setToolbarAlpha(float alpha) {
        if (!initialized) {
            return;
        }
        if (titleView != null) {
            titleView.setLetterSpacing(alpha);
        }
    }

    @Override
    public void setMenuTint(int drawableRes, @ColorInt int tintColor) {
        if (!initialized) {
            return;
        }
        Drawable drawable = ThemeResourceUtils.getDrawable(activity, drawableRes);
        if (drawable == null) {
            return;
        }
        toolbar.setNavigationIcon(
            DrawableUtils.wrapTint(drawable, tintColor)
        );
    }

    @Override
    public void applyStatusBar(Activity activity, @ColorInt int color) {
        setStatusBarColor(activity, color, false);
    }

    @Override
    public boolean isShown() {
        if (!initialized) {
            return false;
        }
        ActionBar actionBar = this.activity.getSupportActionBar();
        return actionBar != null && actionBar.isShowing();
    }

    @Override
    public void setTitleRes(int desc) {
        if (!initialized) {
            return;
        }
        toolbar.setNavigationContentDescription(desc);
    }

    @Override
    public void hide() {
        if (!initialized) {
            return;
        }
        ActionBar actionBar = this.activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void setTitleTypeface(Typeface typeface) {
        if (!initialized) {
            return;
        }
        titleView.setTypeface(typeface);
    }

    @Override
    public Menu getMenu() {
        if (!initialized) {
            return null;
        }
        return toolbar.getMenu();
    }

    /**
     * setupActionBar sets this to true after binding, and every guarded method assumes the views
     * are bound once it is true.
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    @Override
    public void setTitleText(String title) {
        navigationIcon.setContentDescription(title);
    }

    @Override
    public void setLayoutRes(int style) {
        if (!initialized) {
            return;
        }
        if (titleView != null) {
            titleView.setTypeface(Typeface.create(titleView.getTypeface(), style, false));
        }
    }

    @Override
    public void playLottieAnimation(@RawRes int lottieRes, float progress) {
        if (!initialized) {
            return;
        }
        navigationIcon.setAnimation(lottieRes);
        navigationIcon.setProgress(progress);
        navigationContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public @Nullable LottieAnimationView getLottieView() {
        if (!initialized || navigationIcon == null) {
            return null;
        }
        return navigationIcon;
    }

    @Override
    public void init() {
        if (!initialized) {
            return;
        }

        clearTitle();
        resetTitleDrawables();
        clearTitleContainer();
        clearSubTitle();
    }

    @Override
    public void setNavigationIcon(int id) {
        if (!initialized) {
            return;
        }
        toolbar.setNavigationIcon(id);
    }

    @Override
    public void setElevationDp(@DimenRes int id) {
        if (!initialized) {
            return;
        }
        if (titleView != null) {
            titleView.setLineHeight(titleView.getResources().getDimensionPixelSize(id));
        }
    }

    @Override
    public void hideBackButton() {
        if (!initialized) {
            return;
        }
        ActionBar actionBar = this.activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    @Override
    public void setBackgroundTinted(boolean enabled, @ColorInt int color) {
        if (!initialized) {
            return;
        }
        if (enabled) {
            applyTitleDrawables(color, true);
        }
    }

    @Override
    public void setMenuResource(int menu) {
        if (!initialized) {
            return;
        }
        // The clear comes first because inflateMenu adds to the items already there.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(menu);
    }

    @Override
    public void attachFragment(Fragment fragment, ViewGroup viewGroup) {
        if (fragment.getActivity() instanceof AppCompatActivity) {
            bindViews(viewGroup);
            this.activity = (AppCompatActivity) fragment.getActivity();
            setupActionBar();
        } else {
            throw new InvalidParameterException("The activity that includes toolbarHost must extends AppCompatActivity!");
        }
    }

    @Override
    public void setCustomView(@Nullable View view) {
        if (!initialized) {
            return;
        }
        subTitleContainer.removeAllViews();
        if (view != null) {
            subTitleContainer.addView(view);
        }
    }

    @Override
    public void setSubtitle(@Nullable String title, @ColorInt int color) {
        if (!initialized) {
            return;
        }
        showTitleLeft(title);
        titleView.setTextColor(color);
    }

    @Override
    public void setRightView(@Nullable View view) {
        if (!initialized) {
            return;
        }
        toolbar.setTitle("");
        titleView.setVisibility(View.GONE);
        titleContainer.removeAllViews();
        if (view != null) {
            titleContainer.addView(view);
            titleContainer.setVisibility(View.VISIBLE);
            hideActionBarTitle();
        }
    }

    @Override
    public void setDescription(@Nullable String description) {
        showTitleLeft(description);
    }

    @Override
    public void setSearchHint(@Nullable String title, boolean startToList, boolean darkMode) {
        if (!initialized) {
            return;
        }
        animateTitle(title, startToList, darkMode);
        hideActionBarTitle();
    }

    @Override
    public void setBackgroundColor(int color) {
        if (!initialized) {
            return;
        }
        appBarLayout.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
    }

    @Override
    public void setTitleResWithTint(@StringRes int dayText, @ColorInt int colorInt) {
        if (titleView == null) {
            return;
        }
        showTitle(titleView.getResources().getString(dayText));
        titleView.setTextColor(colorInt);
    }

    @Override
    public void setOnMenuClickListener(@Nullable View.OnClickListener listener) {
        if (!initialized) {
            return;
        }
        titleView.setClickable(true);
        titleView.setOnClickListener(v -> invokeClickAndCollapse(listener, v));
        titleView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host,
                @NonNull AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
                info.setCheckable(false);
            }
        });
    }

    @Override
    public void setHeight(@DimenRes int id) {
        if (!initialized) {
            return;
        }
        if (titleView != null) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleView.getResources().getDimensionPixelSize(id));
        }
    }

    @Override
    public void setSubtitleWithColor(@Nullable String title, @ColorInt int color) {
        if (!initialized) {
            return;
        }
        showTitle(title);
        titleView.setTextColor(color);
    }

    @Override
    public void setHint(@Nullable String title) {
        showTitle(title);
    }

}
