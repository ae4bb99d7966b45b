/*
 * Drives a Toolbar inside an AppBarLayout as the activity's support action bar. It shows a title
 * as plain text at the centre or the start, a custom title view, a sub-title view, a menu, plain
 * and Lottie navigation icons, and an optional arrow on the title. A bind call fills the view
 * fields from a container and installs the toolbar through setSupportActionBar, which sets the
 * bound flag; most public methods return early or do nothing until then. The title is a
 * CheckedTextView whose checked state picks the up or down arrow and shows or hides the sub-title
 * children. Animated title changes slide the old text out, then set gravity, size and colour and
 * slide the new text in.
 */
package com.nhn.android.calendar.ui.base;

import android.app.Activity;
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckedTextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.lottie.LottieUtils;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.util.ApiCompatUtils;
import com.nhn.android.calendar.support.util.DrawableUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.support.TintUtils;

import java.security.InvalidParameterException;

public class ToolbarControllerImpl implements ToolbarController {

    /**
     * View fields are filled by ButterKnife.bind in either bind method, from views inside the
     * given container, and stay null before that.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_container)
    AppBarLayout toolbarContainer;

    @BindView(R.id.toolbar_lottie_navigation)
    View lottieNavigation;

    @BindView(R.id.toolbar_lottie_navigation_icon)
    LottieAnimationView lottieNavigationIcon;

    @BindView(R.id.toolbar_title)
    CheckedTextView toolbarTitle;

    @BindView(R.id.toolbar_title_container)
    ViewGroup toolbarTitleContainer;

    @BindView(R.id.toolbar_sub_title_container)
    ViewGroup toolbarSubTitleContainer;

    /**
     * Activity whose support action bar becomes the toolbar; set in bind just before
     * setupActionBar, which needs it.
     */
    private AppCompatActivity activity;

    /**
     * Set to true once the toolbar is installed, and checked by most methods so they never touch
     * the view fields before binding.
     */
    private boolean bound;

    /**
     * Must run after the view fields and activity are set, which is why both bind methods call it
     * last.
     */
    private void setupActionBar() {
        activity.setSupportActionBar(toolbar);
        setBound(true);
    }

    /**
     * The cast requires the title's layout params to be Toolbar.LayoutParams, so the title must
     * sit directly inside the toolbar.
     */
    private int getTitleGravity() {
        return ((Toolbar.LayoutParams) toolbarTitle.getLayoutParams()).gravity;
    }

    /**
     * Returns true as soon as any of the four compound drawables is non-null, and false for a
     * title with no drawables.
     */
    private boolean hasTitleDrawables() {
        // left, top, right, bottom
        Drawable[] drawables = toolbarTitle.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Turns off the action bar's own title so only the custom title views in the toolbar are
     * visible.
     */
    private void hideActionBarTitle() {
        if (!bound) {
            return;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * The picker is toggled before the listener runs, so the listener already sees the new checked
     * state; a null listener causes no toggle at all.
     */
    private void onTitleClicked(View.OnClickListener listener, View v) {
        if (listener != null) {
            changePickerState();
            listener.onClick(v);
        }
    }

    private void startTitleAnimation(Animation animation) {
        toolbarTitle.startAnimation(animation);
    }

    /**
     * Removes every compound drawable and zeroes both the drawable padding and the start margin.
     */
    private void resetTitleDrawables() {
        toolbarTitle.setCompoundDrawablePadding(0);
        toolbarTitle.setCompoundDrawables(null, null, null, null);
        ViewUtils.setStartMargin(this.toolbarTitle, 0);
    }

    /**
     * Acts only when the container is visible, so a hidden container keeps whatever children it
     * has.
     */
    private void clearSubTitleContainer() {
        if (toolbarSubTitleContainer.getVisibility() == View.VISIBLE) {
            toolbarSubTitleContainer.removeAllViews();
            toolbarSubTitleContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The click listener is cleared too, so a hidden title keeps no old click action; nothing is
     * changed if the title is already hidden.
     */
    private void clearTitleText() {
        if (toolbarTitle.getVisibility() == View.VISIBLE) {
            toolbarTitle.setText("");
            toolbarTitle.setVisibility(View.GONE);
            toolbarTitle.setOnClickListener(null);
        }
    }

    private void clearTitleContainer() {
        if (toolbarTitleContainer.getVisibility() == View.VISIBLE) {
            toolbarTitleContainer.removeAllViews();
            toolbarTitleContainer.setVisibility(View.GONE);
        }
    }

    /**
     * With no drawables, the start margin goes back to 0. With drawables, the same dimension is
     * used both as the gap to the drawable and as the start margin: if it resolves to 8.7px, the
     * cast makes both 8px.
     */
    private void updateTitlePadding() {
        if (!hasTitleDrawables()) {
            ViewUtils.setStartMargin(toolbarTitle, 0);
            return;
        }

        int rightImagePadding = (int) AppComponents.getResources().getDimension(R.dimen.toolbar_title_right_image_padding);
        toolbarTitle.setCompoundDrawablePadding(rightImagePadding);
        ViewUtils.setStartMargin(toolbarTitle, rightImagePadding);
    }

    /**
     * The toolbar's own title is set to an empty string and the custom title container is hidden,
     * so only the text view shows the title.
     */
    private void showCenterTitle(@Nullable String title) {
        if (!bound) {
            return;
        }
        toolbar.setTitle("");
        toolbarTitleContainer.setVisibility(View.GONE);
        toolbarTitle.setText(title);
        toolbarTitle.setVisibility(View.VISIBLE);

        setTitleGravity(Gravity.CENTER);

        updateTitlePadding();

        hideActionBarTitle();
    }

    /**
     * Skips setLayoutParams when the gravity is already the same, which avoids an extra layout
     * request.
     */
    private void setTitleGravity(int gravity) {
        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) this.toolbarTitle.getLayoutParams();
        if (layoutParams.gravity == gravity) {
            return;
        }
        layoutParams.gravity = gravity;
        this.toolbarTitle.setLayoutParams(layoutParams);
    }

    /**
     * Tinting after the StateListDrawable is built still works, because the state list holds the
     * same two drawable instances. The start margin matches the padding only for a centred title;
     * a start-aligned title keeps its current margin.
     */
    private void setTitlePickerDrawables(@ColorInt int arrowColor, boolean checkable) {
        Drawable drawableDown = ThemeResourceUtils.getDrawable(this.activity, R.drawable.ic_title_down_arrow);
        Drawable drawableUp = ThemeResourceUtils.getDrawable(this.activity, R.drawable.ic_title_up_arrow);
        StateListDrawable d = new StateListDrawable();
        if (checkable) {
            // When checkable, a checked title shows the up arrow and an unchecked title shows the
            // down arrow.
            d.addState(new int[]{android.R.attr.state_checked}, drawableUp);
            d.addState(new int[]{-android.R.attr.state_checked}, drawableDown);
        } else {
            // An empty state set matches every state, so the down arrow always shows.
            d.addState(new int[]{}, drawableDown);
        }
        this.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);

        TintUtils.setTint(drawableDown, arrowColor);
        TintUtils.setTint(drawableUp, arrowColor);

        int rightImagePadding = (int) AppComponents.getResources().getDimension(R.dimen.toolbar_title_right_image_padding);
        this.toolbarTitle.setCompoundDrawablePadding(rightImagePadding);
        if (getTitleGravity() == Gravity.CENTER) {
            ViewUtils.setStartMargin(this.toolbarTitle, rightImagePadding);
        }
    }

    /**
     * Start-aligned titles use a fixed start margin in place of any margin set for the arrow.
     */
    private void applyTitleStartMargin() {
        int startMargin = (int) AppComponents.getResources().getDimension(R.dimen.toolbar_title_start_margin);
        ViewUtils.setStartMargin(this.toolbarTitle, startMargin);
    }

    /**
     * Same steps as showCenterTitle, except that the title gets start gravity and the fixed start
     * margin.
     */
    private void showStartTitle(@Nullable String title) {
        if (!bound) {
            return;
        }
        toolbar.setTitle("");
        toolbarTitleContainer.setVisibility(View.GONE);
        toolbarTitle.setText(title);
        toolbarTitle.setVisibility(View.VISIBLE);

        setTitleGravity(Gravity.START);

        applyTitleStartMargin();

        hideActionBarTitle();
    }

    /**
     * The start flag only chooses which slide-out animation is used. When the slide-out ends,
     * animateTitleIn runs with the same title and flag, so the new text appears only after the old
     * text has left.
     */
    private void animateTitleOut(final String title, final boolean start) {
        final Animation animationOut;
        if (start) {
            animationOut = AnimationUtils.loadAnimation(AppComponents.getContext(), R.anim.translate_start_quater);
            animationOut.setInterpolator(new AccelerateInterpolator());
        } else {
            animationOut = AnimationUtils.loadAnimation(AppComponents.getContext(), R.anim.translate_center_quater);
            animationOut.setInterpolator(new AccelerateInterpolator());
        }
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animateTitleIn(title, start);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // do nothing
            }
        });
        // Posted on the title view with a 100 ms delay instead of being started at once.
        toolbarTitle.postDelayed(() -> startTitleAnimation(animationOut), 100L);
    }

    /**
     * With start true, the title is centred, gets the 20sp size dimension and no drawables, and is
     * coloured by the colour scheme for today's date. Otherwise it is start-aligned with the 22sp
     * size and a stateless arrow, and both arrow and text use the theme_date colour. The text is
     * replaced only here, after the slide-out.
     */
    private void animateTitleIn(String title, boolean start) {
        Animation animationIn;
        if (start) {
            setTitleGravity(Gravity.CENTER);
            updateTitlePadding();
            setTitleTextSize(R.dimen.toolbar_title_text_size_20sp);
            // Runs after updateTitlePadding, so the centred title always ends with zero padding
            // and zero start margin.
            resetTitleDrawables();
            setTitleTextColor(AppThemeColorSupport.getColorScheme(toolbarContainer).getDateColor(CalendarTime.now().getDate()));
            animationIn = AnimationUtils.loadAnimation(activity, R.anim.translate_quater_center);
            animationIn.setInterpolator(new DecelerateInterpolator());
        } else {
            setTitleGravity(Gravity.START);
            applyTitleStartMargin();
            setTitleTextSize(R.dimen.toolbar_title_text_size_22sp);
            setTitlePickerWithNoState(true, ThemeResourceUtils.getColor(activity, R.color.theme_date));
            setTitleTextColor(ThemeResourceUtils.getColor(activity, R.color.theme_date));
            animationIn = AnimationUtils.loadAnimation(activity, R.anim.translate_quater_start);
            animationIn.setInterpolator(new DecelerateInterpolator());
        }
        toolbarTitle.setText(title);
        toolbarTitle.startAnimation(animationIn);
    }

    /**
     * Binds the views found in the container and takes the given activity as the host of the
     * support action bar.
     */
    @Override
    public void bind(AppCompatActivity activity, ViewGroup container) {
        ButterKnife.bind(this, container);

        this.activity = activity;
        setupActionBar();
    }

    @Override
    public void bind(Fragment fragment, ViewGroup container) {
        // A fragment with no activity, or one hosted by an activity other than AppCompatActivity,
        // fails this check and throws before anything is bound.
        if (!(fragment.getActivity() instanceof AppCompatActivity)) {
            throw new InvalidParameterException("The activity that includes toolbarHost" + " must extends AppCompatActivity!");
        }

        ButterKnife.bind(this, container);
        this.activity = (AppCompatActivity) fragment.getActivity();
        setupActionBar();
    }

    /**
     * Flips the checked state once for each non-null compound drawable, so with only the right
     * arrow set it flips exactly once. Sub-title children are then shown when the title is checked
     * and hidden when it is not.
     */
    @Override
    public void changePickerState() {
        if (!bound) {
            return;
        }
        Drawable[] drawables = toolbarTitle.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                toolbarTitle.setChecked(!toolbarTitle.isChecked());
            }
        }
        // is there subtitle container?
        int childCount = toolbarSubTitleContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                toolbarSubTitleContainer.getChildAt(i).setVisibility(toolbarTitle.isChecked() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Returns null while unbound, so callers must check the result.
     */
    @Nullable
    @Override
    public LottieAnimationView getLottieNavigationIcon() {
        if (bound && lottieNavigationIcon != null) {
            return lottieNavigationIcon;
        }
        return null;
    }

    /**
     * Returns null while unbound, so callers must check the result.
     */
    @Override
    public Menu getMenu() {
        if (!bound) {
            return null;
        }
        return toolbar.getMenu();
    }

    @Override
    public void hideActionBar() {
        if (!bound) {
            return;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void hideNavigationIcon() {
        if (!bound) {
            return;
        }
        toolbar.setNavigationIcon(null);
    }

    /**
     * Returns the title area to an empty state: no text, no drawables, no custom title view and no
     * sub-title. Each clear step is skipped for views that are already hidden.
     */
    @Override
    public void init() {
        if (!bound) {
            return;
        }
        clearTitleText();
        resetTitleDrawables();
        clearTitleContainer();
        clearSubTitleContainer();
    }

    /**
     * Reports false both while unbound and when the activity has no support action bar.
     */
    @Override
    public boolean isShowing() {
        if (!bound) {
            return false;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            return actionBar.isShowing();
        }
        return false;
    }

    /**
     * Public, so callers can turn the bound guard off again, for example after the views go away.
     */
    public void setBound(boolean bound) {
        this.bound = bound;
    }

    @Override
    public void playLottieNavigationIcon(final float from, final float to) {
        if (!bound) {
            return;
        }
        LottieUtils.playAnimation(lottieNavigationIcon, from, to);
    }

    /**
     * Leaves lightStatusBar false.
     */
    @Override
    public void setBackgroundColor(Activity activity, @ColorInt int color) {
        setBackgroundColor(activity, color, false);
    }

    /**
     * 타이틀을 중앙에 위치시키고, 일반적인 텍스트뷰 형태로 보여줍니다.
     *
     * @param title String 텍스트
     */
    @Override
    public void setCenterTitle(@Nullable String title) {
        showCenterTitle(title);
    }

    @Override
    public void setLottieNavigationClickListener(@Nullable final View.OnClickListener listener) {
        if (!bound) {
            return;
        }
        lottieNavigation.setOnClickListener(listener);
    }

    /**
     * Loads the animation and sets its start progress, then makes the wrapper view visible; no
     * method here hides it again.
     */
    @Override
    public void setLottieNavigationIcon(@RawRes int lottieRes, float progress) {
        if (!bound) {
            return;
        }
        lottieNavigationIcon.setAnimation(lottieRes);
        lottieNavigationIcon.setProgress(progress);
        lottieNavigation.setVisibility(View.VISIBLE);
    }

    /**
     * The old items are cleared first because inflateMenu adds to the existing menu, so repeated
     * calls would otherwise pile up items.
     */
    @Override
    public void setMenu(int resId) {
        if (!bound) {
            return;
        }
        Menu menu = toolbar.getMenu();
        menu.clear();
        toolbar.inflateMenu(resId);
    }

    /**
     * Replaces the item's icon with a tinted drawable. An unknown id, or an item with no icon, is
     * ignored.
     */
    @Override
    public void setMenuIconTintColor(int id, @ColorInt int tintColor) {
        if (!bound) {
            return;
        }
        Menu menu = toolbar.getMenu();
        if (menu == null) {
            return;
        }
        MenuItem item = menu.findItem(id);
        if (item != null && item.getIcon() != null) {
            Drawable originalIcon = item.getIcon();
            item.setIcon(DrawableUtils.getTintedDrawable(originalIcon, tintColor));
        }
    }

    /**
     * An unknown id is ignored.
     */
    @Override
    public void setMenuIconVisibility(int id, boolean visible) {
        if (!bound) {
            return;
        }
        Menu menu = toolbar.getMenu();
        if (menu == null) {
            return;
        }
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setVisible(visible);
        }
    }

    /**
     * 네비게이션 클릭시 작동될 리스너를 지정합니다.<br />
     *
     * @param listener OnClickListener 참조
     */
    @Override
    public void setNavigationClickListener(@Nullable final View.OnClickListener listener) {
        if (!bound) {
            return;
        }
        toolbar.setNavigationOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    @Override
    public void setNavigationIcon(final int resId) {
        if (!bound) {
            return;
        }
        toolbar.setNavigationIcon(resId);
    }

    /**
     * 타이틀 아래에 뷰를 추가하고자 할 때 사용합니다.
     *
     * @param subTitle 타이틀 하단에 붙일 뷰
     */
    @Override
    public void setSubTitle(@Nullable View subTitle) {
        if (!bound) {
            return;
        }
        toolbarSubTitleContainer.removeAllViews();
        if (subTitle != null) {
            toolbarSubTitleContainer.addView(subTitle);
        }
    }

    /**
     * A plain string title is start-aligned.
     */
    @Override
    public void setTitle(@Nullable String title) {
        showStartTitle(title);
    }

    /**
     * 타이틀을 {@link android.widget.CheckedTextView}를 이용해 클릭하고, 이에 대한 클릭시 작동될 리스너를 지정할 수 있도록 합니다.
     *
     * @param listener OnClickListener 참조
     */
    @Override
    public void setTitleClickListener(@Nullable final View.OnClickListener listener) {
        if (!bound) {
            return;
        }
        this.toolbarTitle.setClickable(true);
        this.toolbarTitle.setOnClickListener(v -> onTitleClicked(listener, v));
    }

    /**
     * 제목 텍스트의 우측에 화살표가 추가되도록 설정합니다.
     *
     * @param active boolean 화살표 이미지 추가여부
     */
    @Override
    public void setTitlePicker(boolean active) {
        if (!bound) {
            return;
        }
        if (active) {
            setTitlePickerDrawables(Color.WHITE, true);
        }
    }

    /**
     * 제목 텍스트의 우측에 화살표를 추가하고 색상을 지정합니다.
     *
     * @param arrowColor 화살표 색상
     */
    @Override
    public void setTitlePickerWithNoState(boolean active, @ColorInt int arrowColor) {
        if (!bound) {
            return;
        }
        if (active) {
            setTitlePickerDrawables(arrowColor, false);
        }
    }

    /**
     * 타이틀 컬러를 지정합니다.
     *
     * @param color 색상
     */
    @Override
    public void setTitleTextColor(int color) {
        if (!bound) {
            return;
        }
        this.toolbarTitle.setTextColor(color);
    }

    /**
     * 타이틀 폰트 사이즈를 지정합니다.
     *
     * @param id 사이즈 값을 가진 리소스 id
     */
    @Override
    public void setTitleTextSize(@DimenRes int id) {
        if (!bound) {
            return;
        }
        int textSize = AppComponents.getResources().getDimensionPixelSize(id);
        this.toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * 타이틀 폰트를 지정합니다.
     *
     * @param tf Typeface
     */
    @Override
    public void setTitleTypeface(Typeface tf) {
        if (!bound) {
            return;
        }
        this.toolbarTitle.setTypeface(tf);
    }

    /**
     * The action bar title is hidden at once, while the text itself changes only after the delayed
     * slide-out ends.
     */
    @Override
    public void setTitleWithAnimation(@Nullable String title, boolean start) {
        if (!bound) {
            return;
        }
        animateTitleOut(title, start);
        hideActionBarTitle();
    }

    @Override
    public void showActionBar() {
        if (!bound) {
            return;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    /**
     * 타이틀 영역에 커스텀 레이아웃을 추가합니다.
     *
     * @param view 추가할 커스텀 레이아웃
     */
    @Override
    public void setTitle(@Nullable View view) {
        if (!bound) {
            return;
        }
        toolbar.setTitle("");
        toolbarTitle.setVisibility(View.GONE);
        toolbarTitleContainer.removeAllViews();
        if (view != null) {
            toolbarTitleContainer.addView(view);
            toolbarTitleContainer.setVisibility(View.VISIBLE);
            hideActionBarTitle();
        }
    }

    /**
     * Colours the app bar container, the toolbar and the status bar with the same colour.
     */
    @Override
    public void setBackgroundColor(Activity activity, @ColorInt int color, boolean lightStatusBar) {
        if (!bound) {
            return;
        }
        toolbarContainer.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
        ApiCompatUtils.setStatusBarColor(activity, color, lightStatusBar);
    }

    /**
     * The text colour is applied after showCenterTitle has set and shown the text.
     */
    @Override
    public void setCenterTitle(@Nullable String title, @ColorInt int textColor) {
        showCenterTitle(title);
        toolbarTitle.setTextColor(textColor);
    }

    @Override
    public void setTitle(@Nullable String title, @ColorInt int textColor) {
        showStartTitle(title);
        toolbarTitle.setTextColor(textColor);
    }

    /**
     * If the drawable cannot be loaded, the current navigation icon is kept.
     */
    @Override
    public void setNavigationIcon(final int resId, @ColorInt final int iconColor) {
        if (!bound) {
            return;
        }
        Drawable drawable = ThemeResourceUtils.getDrawable(activity, resId);
        if (drawable == null) {
            return;
        }
        Drawable d = DrawableUtils.getTintedDrawable(drawable, iconColor);
        toolbar.setNavigationIcon(d);
    }

    @Override
    public void setTitlePicker(boolean active, @ColorInt int arrowColor) {
        if (!bound) {
            return;
        }
        if (active) {
            setTitlePickerDrawables(arrowColor, true);
        }
    }

    /**
     * 타이틀을 중앙에 위치시키고, 일반적인 텍스트뷰 형태로 보여줍니다.
     *
     * @param strId     String 텍스트 리소스
     * @param textColor 글자 색상
     */
    @Override
    public void setCenterTitle(@StringRes int strId, @ColorInt int textColor) {
        String title = AppComponents.getResources().getString(strId);
        showCenterTitle(title);
        toolbarTitle.setTextColor(textColor);
    }
}
