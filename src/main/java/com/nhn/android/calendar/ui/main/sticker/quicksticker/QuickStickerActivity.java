/*
 * Hosts the quick-sticker screen: a confirm fragment and the main sticker fragment sit above a
 * bottom layout whose height comes from the launching intent. On creation the bottom layout is
 * sized to that height and slides in from it. Finishing slides it back out, and only then calls
 * the real finish, suppresses the window transition and posts QuickStickerFinished with the
 * tutorial flag and the created flag. The activity-scoped StickerConfirmViewModel links it to the
 * confirm fragment: its checked state fades the main content, and the back key is handed to it
 * instead of finishing.
 */
package com.nhn.android.calendar.ui.main.sticker.quicksticker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.base.DaggerViewModelFactory;
import com.nhn.android.calendar.ui.base.ViewModelKey;
import com.nhn.android.calendar.ui.main.sticker.StickerAnimationUtils;
import com.nhn.android.calendar.ui.main.sticker.StickerEvent;
import com.nhn.android.calendar.ui.main.sticker.StickerMainFragment;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerConfirmViewModel;

import dagger.Binds;
import dagger.android.AndroidInjection;
import dagger.multibindings.IntoMap;

import javax.inject.Inject;

public class QuickStickerActivity extends BaseActivity {
    private static final String EXTRA_CREATE_FROM_TUTORIAL = "createFromTutorial";
    private static final String EXTRA_DUAL_VIEW_HEIGHT = "dualViewHeight";

    @BindView(R.id.sticker_main_content_container)
    View stickerMainContentContainer;

    @BindView(R.id.sticker_bottom_layout)
    View stickerBottomLayout;

    @BindColor(R.color.theme_background)
    int statusBarColor;

    @Inject
    DaggerViewModelFactory viewModelFactory;
    StickerConfirmViewModel confirmViewModel;
    /**
     * Bottom layout height in pixels, which is also the slide distance. 0 means no extra was
     * passed, and then the XML height is kept.
     */
    private int dualViewHeight;
    private boolean createFromTutorial;

    private void setBottomLayoutHeight(int height) {
        // A zero height leaves the layout params from the XML in place.
        if (height == 0) {
            return;
        }
        stickerBottomLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * dualViewHeight sets the bottom layout's height and slide distance; createFromTutorial goes
     * to the confirm fragment and into the finished event.
     */
    public static Intent createIntent(Context context, int dualViewHeight, boolean createFromTutorial) {
        Intent intent = new Intent(context, QuickStickerActivity.class);
        intent.putExtra(EXTRA_CREATE_FROM_TUTORIAL, createFromTutorial);
        intent.putExtra(EXTRA_DUAL_VIEW_HEIGHT, dualViewHeight);
        return intent;
    }

    private void readExtras() {
        Intent intent = getIntent();
        createFromTutorial = intent.getBooleanExtra(EXTRA_CREATE_FROM_TUTORIAL, false);
        dualViewHeight = intent.getIntExtra(EXTRA_DUAL_VIEW_HEIGHT, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before initViewModel, which passes viewModelFactory to
        // ViewModelProviders.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_write);
        ButterKnife.bind(this);
        setStatusBarColor(statusBarColor);
        // Extras must be read before addFragments and setBottomLayoutHeight, because those use
        // createFromTutorial and dualViewHeight.
        readExtras();
        addFragments();
        initViewModel();
        observeViewModel();
        setBottomLayoutHeight(dualViewHeight);
        setNavigationBarListener();
        animateBottomLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        applyNavigationBarStyle();
    }

    private void initViewModel() {
        confirmViewModel = ViewModelProviders.of(this, viewModelFactory).get(StickerConfirmViewModel.class);
    }

    @Override
    public void finish() {
        finishWithAnimation();
    }

    void finishWithAnimation() {
        finishAnimated(true);
    }

    void finishAnimated(boolean isCreated) {
        // Slides the bottom layout by dualViewHeight and finishes only in the completion callback,
        // which carries isCreated through to the posted event.
        StickerAnimationUtils.slideToY(stickerBottomLayout, dualViewHeight, () -> finishWithResult(isCreated));
    }

    private void finishWithResult(boolean isCreated) {
        super.finish();
        // Turns off the system exit transition, since the slide-out has already played.
        overridePendingTransition(0, 0);
        EventBusProvider.post(new StickerEvent.QuickStickerFinished(createFromTutorial, isCreated));
    }

    private void observeViewModel() {
        // The confirm fragment gets this same view model through getActivity(), so its setChecked
        // calls drive this fade.
        confirmViewModel.getChecked().observe(this, this::animateMainContent);
    }

    void animateMainContent(boolean checked) {
        // True while the confirm fragment is in edit mode: the content fades to 0 alpha over 300
        // ms, and false fades it back to 1.
        stickerMainContentContainer.animate()
                .alpha(checked ? 0 : 1)
                .setDuration(300)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .start();
    }

    private void addFragments() {
        addFragment(R.id.sticker_confirm_content, StickerConfirmFragment.newInstance(createFromTutorial));
        addFragment(R.id.sticker_main_content, StickerMainFragment.newInstance( true));
    }

    private void animateBottomLayout() {
        StickerAnimationUtils.slideInFrom(stickerBottomLayout, dualViewHeight);
    }

    @Override
    public void onNavigationBarChanged(boolean isLand, int navigationBarHeight) {
        super.onNavigationBarChanged(isLand, navigationBarHeight);
        if (!isLand) {
            // Only portrait adds the bar height, and it adds to the current value: with a 48 px
            // bar, two portrait callbacks raise 600 to 696.
            dualViewHeight += navigationBarHeight;
        }
        setBottomLayoutHeight(dualViewHeight);
    }

    @dagger.Module
    public abstract static class Module {
        @ViewModelKey(StickerConfirmViewModel.class)
        @Binds
        @IntoMap
        abstract ViewModel bindConfirmViewModel(StickerConfirmViewModel viewModel);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish here. The confirm fragment closes the screen when it observes a
        // FINISH_WITH_ANIMATION action from this view model.
        confirmViewModel.finishWithAnimation();
    }
}
