/*
 * Hosts the main schedule screen: a side drawer, a content area that shows either a week grid or a
 * dual layout, a toolbar with animated Lottie navigation and menu icons, and a floating
 * quick-sticker button. State lives partly in the injected presenter and partly in app settings,
 * and this fragment keeps both in step as the user moves between views. Most transitions arrive as
 * Otto bus events handled by the @Subscribe methods. Each handler updates presenter or settings
 * state, then rebuilds the toolbar title and listeners, then plays the matching icon animation.
 * Opening a day from the week grid and going back are the two paths with the most ordering rules.
 */
package com.nhn.android.calendar.ui.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.lottie.LottieNavigationType;
import com.nhn.android.calendar.common.lottie.LottieOptionMenuType;
import com.nhn.android.calendar.common.lottie.LottieUtils;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeUtils;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.support.util.Typefaces;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.base.ToolbarController;
import com.nhn.android.calendar.ui.base.ToolbarControllerImpl;
import com.nhn.android.calendar.ui.coachmark.CoachMarkManager;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;
import com.nhn.android.calendar.ui.common.AppSnackbar;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.guide.GuideManager;
import com.nhn.android.calendar.ui.guide.QuickStickerGuideFragment;
import com.nhn.android.calendar.ui.main.day.DayViewEvent;
import com.nhn.android.calendar.ui.main.day.DayViewType;
import com.nhn.android.calendar.ui.main.drawer.DrawerCloseEvent;
import com.nhn.android.calendar.ui.main.drawer.DrawerFragment;
import com.nhn.android.calendar.ui.main.drawer.DrawerOpenEvent;
import com.nhn.android.calendar.ui.main.dual.DualViewType;
import com.nhn.android.calendar.ui.main.dual.event.DualViewEvent;
import com.nhn.android.calendar.ui.main.month.event.MonthViewEvent;
import com.nhn.android.calendar.ui.main.sticker.StickerEvent;
import com.nhn.android.calendar.ui.main.sticker.dialog.StickerTooltipDialogFragment;
import com.nhn.android.calendar.ui.main.week.WeekGridView;
import com.nhn.android.calendar.ui.main.week.WeekViewEvents;
import com.nhn.android.calendar.ui.picker.DatePickerDialogSupport;
import com.nhn.android.calendar.ui.quick.QuickEvent;
import com.nhn.android.calendar.ui.quick.QuickMenu;
import com.nhn.android.calendar.ui.setting.SettingEvents;
import com.nhn.android.calendar.ui.support.FragmentUtils;
import com.nhn.android.calendar.ui.views.QuickStickerButton;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class ScheduleMainFragment extends BaseFragment {

    /**
     * ButterKnife resolves the theme colour when bind runs in onViewCreated. It is used for the
     * title text and the title-picker arrow.
     */
    @BindColor(R.color.theme_date)
    int dateColor;

    /**
     * Used as the toolbar background, and also as the fill colour for both Lottie icons so they
     * match the bar.
     */
    @BindColor(R.color.theme_background)
    int backgroundColor;

    @Inject
    ScheduleMainPresenter presenter;

    @BindView(R.id.quick_sticker_button)
    QuickStickerButton quickStickerButton;

    @BindView(R.id.sticker_write_center_image)
    ImageView stickerCenterImage;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.drawer_left_layout)
    View drawerLeftLayout;

    @BindView(R.id.content_layout)
    View contentLayout;

    @BindView(R.id.main_layout)
    View mainLayout;

    @BindView(R.id.toolbar_container)
    ViewGroup toolbarContainer;

    /**
     * Created in initToolbar. It also owns the options menu that findMenuActionView reads, so menu
     * lookups depend on initToolbar having run.
     */
    private ToolbarController toolbarController;

    /**
     * Set only by onScrollStateChanged. While it is true, onScheduleChangeClicked ignores taps so
     * a view switch cannot start in the middle of a scroll.
     */
    private boolean scrolling;

    /**
     * Starts false each time a day is opened from the week grid, because switchToWeekView clears
     * it on the way back. onDateChanged uses it to tell the first date change of that visit apart
     * from later ones.
     */
    private boolean pendingDateChange;

    /**
     * Holds the dual view type read from settings in applyWeekAlign, before setDualViewDefaults
     * overwrites it with DAY. saveWeekState hands this value back to the presenter. It is null in
     * an instance that has not yet run applyWeekAlign.
     */
    private DualViewType dualViewType;

    /**
     * Remembered from the week-grid click so the reverse animation in switchToWeekView collapses
     * toward the same side it expanded from.
     */
    private WeekGridView.Align weekAlign;

    @Override
    protected void onFabAction() {
        ActivityStartSupport.startAddEvent(this);
        Nds.sendEvent(MainNdsScreen.scheduleMainNds(), NdsEvents.Category.VIEW, NdsEvents.Action.ADD);
    }

    @Override
    public boolean onBackPressed() {
        if (isDrawerOpen()) {
            closeDrawerMenu();
            return true;
        } else if (isDualLayout()) {
            switchToWeekView();
            return true;
        } else if (isWeekTitleMode() && isCenteredTitleEnabled()) {
            showDualView();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFabEnabled(true);
        setHasOptionsMenu(true);
        initInjector();
        EventBusProvider.register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        toolbarController.setMenu(R.menu.menu_schedule);
        applyMenuAnimation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.schedule_main_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    @OnClick(R.id.quick_sticker_button)
    public void onFloatingStickerButtonClicked() {
        quickStickerButton.stopAnimation();
        onQuickStickerClicked();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        final View menuActionView = findMenuActionView();

        if (menuActionView == null) {
            return;
        }

        menuActionView.findViewById(R.id.schedule_change_button)
            .setOnClickListener(this::onScheduleChangeClicked);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isDualLayout()) {
            presenter.setDualViewType(DualViewType.DAY);
            presenter.setScheduleViewType(ScheduleViewType.DUAL);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (isDualLayout()) {
            saveWeekState();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        quickStickerButton.stopAnimation();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        setupDrawerListener();
        attachDrawerAndContent();
        initToolbar();
        showCoachMarkIfNeeded();
        setupFloatingButton();
        setStickerLongClickListener();
        updateQuickStickerVisibility();
    }

    /**
     * Checked first in onBackPressed, so an open drawer always takes the back press before any
     * view change.
     */
    public boolean isDrawerOpen() {
        return drawerLayout.D(drawerLeftLayout);
    }

    /**
     * The content fragment is built from the presenter's current schedule type. The day-overlay
     * flag is cleared so a freshly attached view never starts in the overlay state.
     */
    private void attachContentFragment() {
        replaceChildFragment(R.id.content_layout, presenter.getScheduleViewType().createFragment());
        setDualViewEnabled(false);
    }

    private void attachDrawerAndContent() {
        showDrawerFragment();
        attachContentFragment();
    }

    private void initToolbar() {
        // Returns early when detached. Otherwise it creates the controller, binds it to the
        // toolbar container, then applies the background, the default title and the recoloured
        // navigation icon.
        if (getActivity() == null) {
            return;
        }
        toolbarController = new ToolbarControllerImpl();
        toolbarController.bind(this, toolbarContainer);
        toolbarController.setBackgroundColor(getActivity(), backgroundColor);

        setupDefaultToolbar();
        applyNavigationColor(backgroundColor);
    }

    /**
     * This is the plain toolbar: a bold 22sp title in the date colour, a navigation icon that
     * opens the drawer through closeDrawer, and a title that opens the date picker.
     */
    private void setupDefaultToolbar() {
        if (getActivity() == null) {
            return;
        }
        toolbarController.setTitle(presenter.getTitle(), dateColor);
        toolbarController.setTitleTypeface(Typeface.DEFAULT_BOLD);
        toolbarController.setTitleTextSize(R.dimen.toolbar_title_text_size_22sp);
        toolbarController.setLottieNavigationClickListener(this::onDrawerNavClicked);
        toolbarController.setTitlePickerWithNoState(true, dateColor);
        toolbarController.setTitleClickListener(this::onTitleClickedPicker);
    }

    /**
     * This is the centered-title toolbar used for an open day: a coloured, date-dependent title at
     * 20sp and a title that opens the picker. The navigation target depends on the layout. With
     * the day overlay it goes back to the week grid; otherwise it goes back to the dual view.
     */
    public void setupTimelineToolbar() {
        applyCenterTitle(presenter.getSelectedDate());
        toolbarController.setTitleTextSize(R.dimen.toolbar_title_text_size_20sp);
        toolbarController.setTitleClickListener(this::onTimelineTitleClicked);

        if (isDualLayout()) {
            toolbarController.setLottieNavigationClickListener(this::onTimelineBackClicked);
        } else {
            toolbarController.setLottieNavigationClickListener(this::onNavBackClicked);
        }
    }

    /**
     * The sticker button is shown only for the DUAL type, and only once the schedule coach mark no
     * longer needs to be shown. Every other case hides it.
     */
    private void updateStickerButtonForViewType(ScheduleViewType viewType) {
        if (viewType == ScheduleViewType.DUAL && !presenter.needsScheduleCoachMark()) {
            quickStickerButton.show();
        } else {
            quickStickerButton.hide();
        }
    }

    /**
     * This uses the same mode test as onBackPressed. In centered-title mode, the title animates
     * and the navigation icon leads back: to the week grid when the overlay is open, otherwise to
     * the dual view. In any other mode, the title is set without animation and the icon opens the
     * drawer. The title click always opens the date picker.
     */
    private void setupToolbarListeners() {
        if (isWeekTitleMode() && isCenteredTitleEnabled()) {
            setTitleAnimated(presenter.getSelectedDate());
            if (isDualLayout()) {
                toolbarController.setLottieNavigationClickListener(this::onTimelineNavClicked);
            } else {
                toolbarController.setLottieNavigationClickListener(this::onDualNavigationClicked);
            }
        } else {
            setTitleWithoutAnimation(presenter.getSelectedDate());
            toolbarController.setLottieNavigationClickListener(this::onMenuButtonClicked);
        }
        toolbarController.setTitleClickListener(this::onTitleClicked);
    }

    private void setTitleWithoutAnimation(Datetime datetime) {
        toolbarController.setTitleWithAnimation(presenter.formatDate(datetime), false);
        toolbarController.setTitleTypeface(Typefaces.bold());
    }

    private void setTitleAnimated(Datetime datetime) {
        toolbarController.setTitleWithAnimation(presenter.formatDate(datetime), true);
        updateTitleTypeface(datetime);
    }

    /**
     * Both the overlay layout and centered-title mode take the coloured, centered title. Only the
     * plain mode uses setTitle, which keeps the existing colour.
     */
    private void updateToolbarTitle(Datetime datetime) {
        if (isDualLayout()) {
            applyCenterTitle(datetime);
        } else if (isCenteredTitleEnabled()) {
            applyCenterTitle(datetime);
        } else {
            toolbarController.setTitle(presenter.formatDate(datetime));
        }
    }

    private void applyCenterTitle(Datetime datetime) {
        // The colour comes from the theme support found from mainLayout for that date. The
        // typeface then marks whether the date is today.
        toolbarController.setCenterTitle(presenter.formatDate(datetime), AppThemeColorSupport.from(mainLayout).getDateColor(datetime));
        updateTitleTypeface(datetime);
    }

    private void updateTitleTypeface(Datetime datetime) {
        // Today's date is drawn bold and any other date regular, so the title shows at a glance
        // whether the selected date is today.
        toolbarController.setTitleTypeface(DatetimeUtils.isToday(datetime) ? Typefaces.bold() : Typefaces.regular());
    }

    private void applyNavigationColor(@ColorInt int color) {
        // The icon is parked at the start frame of DRAWER_TO_BACK, which is the drawer state. The
        // named shape layer's fill is then recoloured, so later animations start from a drawer
        // icon in the toolbar colour.
        final LottieNavigationType defaultNavigationType = LottieNavigationType.DRAWER_TO_BACK;

        toolbarController.setLottieNavigationIcon(R.raw.lottie_daul_navigation, defaultNavigationType.getStartProgress());
        LottieUtils.changeFillColor(toolbarController.getLottieNavigationIcon(), "Shape Layer 1", color, "Fill 1");
    }

    private void applyMenuAnimation() {
        // Nothing happens when the menu has no action view yet. Otherwise the menu animation is
        // loaded, recoloured like the navigation icon, and parked at the frame for the current
        // mode: the start of FROM_DUAL_TO_WEEK in week-title mode, otherwise the start of
        // FROM_WEEK_TO_DUAL.
        LottieAnimationView lottieAnimationView = findMenuAnimationView();

        if (lottieAnimationView == null) {
            return;
        }

        lottieAnimationView.setAnimation(R.raw.lottie_dual_menu_schedule);
        LottieUtils.changeFillColor(lottieAnimationView, "Shape Layer 1", backgroundColor, "Fill 1");

        float defaultOptionMenuProgress = isWeekTitleMode() ? LottieOptionMenuType.FROM_DUAL_TO_WEEK.getStartProgress()
                                                            : LottieOptionMenuType.FROM_WEEK_TO_DUAL.getStartProgress();
        lottieAnimationView.setProgress(defaultOptionMenuProgress);
    }

    /**
     * Accepts null so callers can pass a lookup result straight in; null plays nothing. The icon
     * runs from the type's start progress to its end progress.
     */
    private void playNavigationAnimation(@Nullable LottieNavigationType navigationType) {
        if (navigationType == null) {
            return;
        }

        toolbarController.playLottieNavigationIcon(navigationType.getStartProgress(), navigationType.getEndProgress());
    }

    /**
     * Both null and a missing menu action view end the call without animating. This can happen
     * before the menu is set.
     */
    private void playOptionMenuAnimation(@Nullable LottieOptionMenuType optionMenuType) {
        if (optionMenuType == null) {
            return;
        }
        if (findMenuAnimationView() == null) {
            return;
        }
        LottieUtils.playAnimation(findMenuAnimationView(), optionMenuType.getStartProgress(), optionMenuType.getEndProgress());
    }

    /**
     * isChange is true only when called from switchToWeekView, which has already set WEEK. That is
     * the only path that also turns the navigation icon back into the drawer. The menu icon
     * animates from timeline or day depending on the current day view type. When isChange is
     * false, the menu animates between dual and week to match the type just chosen.
     */
    private void playTransitionAnimation(boolean isChange) {
        if (presenter.getScheduleViewType() == ScheduleViewType.WEEK) {
            if (isChange) {
                playNavigationAnimation(LottieNavigationType.BACK_TO_DRAWER);
                if (isTimelineView()) {
                    playOptionMenuAnimation(LottieOptionMenuType.FROM_TIMELINE_TO_WEEK);
                } else {
                    playOptionMenuAnimation(LottieOptionMenuType.FROM_DAY_TO_WEEK);
                }
            } else {
                playOptionMenuAnimation(LottieOptionMenuType.FROM_DUAL_TO_WEEK);
            }
        } else {
            playOptionMenuAnimation(LottieOptionMenuType.FROM_WEEK_TO_DUAL);
        }
    }

    /**
     * toTimeline is true only for onDayClicked, which starts from the week grid. For example,
     * TIME_LINE with true plays FROM_WEEK_TO_TIMELINE, while TIME_LINE with false, from a toggle,
     * plays FROM_DAY_TO_TIMELINE.
     */
    private void animateDayViewType(@NonNull DayViewType dayViewType, boolean toTimeline) {
        final LottieOptionMenuType animationType;

        if (DayViewType.TIME_LINE == dayViewType) {
            animationType = toTimeline ? LottieOptionMenuType.FROM_WEEK_TO_TIMELINE
                                       : LottieOptionMenuType.FROM_DAY_TO_TIMELINE;
        } else {
            animationType = toTimeline ? LottieOptionMenuType.FROM_WEEK_TO_DAY
                                       : LottieOptionMenuType.FROM_TIMELINE_TO_DAY;
        }

        playOptionMenuAnimation(animationType);
    }

    private void returnToWeekView() {
        switchToWeekView();
        sendBackNds();
    }

    private void goBackToDual() {
        showDualView();
        sendBackNds();
    }

    private void sendBackNds() {
        Nds.sendEvent(MainNdsScreen.scheduleDualNds(), NdsEvents.Category.HEADER, NdsEvents.Action.BACK);
    }

    /**
     * The order matters. The WEEK type and the cleared overlay flag must be in place before
     * updateView, because its toolbar setup and transition animation read both. saveWeekState then
     * restores the dual type captured in applyWeekAlign. Clearing pendingDateChange makes the next
     * day visit start fresh.
     */
    private void switchToWeekView() {
        presenter.setScheduleViewType(ScheduleViewType.WEEK);
        ScheduleViewAnimationUtils.animateDayToWeek(getChildFragmentManager(), weekAlign);
        setDualViewEnabled(false);
        updateView(true);
        saveWeekState();
        quickStickerButton.hide();
        pendingDateChange = false;
    }

    private void switchToDayOrTimeline() {
        // Flips between the two day renderings: from the timeline to DAY_LIST, and from any other
        // type to TIME_LINE.
        changeDayViewType(isTimelineView() ? DayViewType.DAY_LIST : DayViewType.TIME_LINE);
    }

    private void changeDayViewType(DayViewType dayViewType) {
        // The presenter is updated first so that day-view subscribers reacting to the posted event
        // read the new type.
        presenter.setDayViewType(dayViewType);
        animateDayViewType(dayViewType, false);
        EventBusProvider.post(new DayViewEvent.DayViewTypeChanged(dayViewType));
    }

    private void toggleViewType() {
        // isDualViewActive reports the presenter's week state, so this is a toggle. On the week
        // grid it switches to DUAL, and from any other type it switches to WEEK. updateView(false)
        // then rebuilds the toolbar and plays the menu animation between the two.
        Nds.sendEvent(MainNdsScreen.scheduleMainNds(), NdsEvents.Category.HEADER, NdsEvents.Action.SWITCH_VIEW);

        ScheduleViewType viewType = isDualViewActive() ? ScheduleViewType.DUAL : ScheduleViewType.WEEK;
        switchViewType(viewType);
        updateView(false);
    }

    private void updateView(boolean isChange) {
        // A change back from an open day only needs its listeners and title reset. A plain type
        // switch rebuilds the whole toolbar.
        if (isChange) {
            setupToolbarListeners();
        } else {
            refreshToolbar();
        }
        playTransitionAnimation(isChange);
    }

    private void switchViewType(ScheduleViewType viewType) {
        // The presenter type is set before the fragment animation and the sticker visibility
        // check, both of which depend on it. The overlay flag is cleared so no day overlay
        // survives the switch.
        presenter.setScheduleViewType(viewType);
        ScheduleViewAnimationUtils.animateViewTypeChange(getChildFragmentManager(), viewType);
        setDualViewEnabled(false);
        updateStickerButtonForViewType(viewType);
    }

    private void refreshToolbar() {
        // init resets the controller before either setup runs. Only week-title mode together with
        // a shown day view gets the timeline toolbar; every other combination gets the default
        // one.
        toolbarController.init();
        if (isWeekTitleMode()) {
            if (!isCenteredTitleEnabled()) {
                setupDefaultToolbar();
            } else {
                setupTimelineToolbar();
            }
        } else {
            setupDefaultToolbar();
        }
    }

    private boolean isWeekTitleMode() {
        return presenter.isDualViewType();
    }

    private boolean isTimelineView() {
        return presenter.isTimeLineType();
    }

    private boolean isDualViewActive() {
        return presenter.isWeekViewType();
    }

    private boolean isCenteredTitleEnabled() {
        return presenter.isDayViewShown();
    }

    private boolean isDualLayout() {
        return AppComponents.settings().isDualViewEnabled();
    }

    private void openDatePicker() {
        // Opens the picker on the parent fragment manager. The chosen date comes back through
        // onDateSelected.
        DatePickerDialogSupport.show(getContext(), getFragmentManager());
        Nds.sendEvent(MainNdsScreen.scheduleMainNds(), NdsEvents.Category.HEADER, NdsEvents.Action.OPEN_DATE_PICKER);
    }

    private void closeDrawerMenu() {
        // The close event is logged whether or not the guard let closeDrawer run.
        if (drawerLayout.D(drawerLeftLayout)) {
            drawerLayout.closeDrawer(drawerLeftLayout);
        }
        Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.MENU, NdsEvents.Action.CLOSE);
    }

    private void startQuickSticker(boolean sendGuideEnd) {
        // The screen height is passed along with the flag that tells the sticker screen whether it
        // was started from the guide.
        ActivityStartSupport.startQuickSticker(this, sendGuideEnd, DisplayUtils.getScreenHeight(getActivity()));
    }

    @Nullable
    private LottieAnimationView findMenuAnimationView() {
        final View menuActionView = findMenuActionView();

        if (menuActionView == null) {
            return null;
        }

        return menuActionView.findViewById(R.id.lottie_menu_schedule);
    }

    @Nullable
    private View findMenuActionView() {
        Menu menu = toolbarController.getMenu();
        if (menu == null || menu.size() == 0) {
            return null;
        }
        return menu.getItem(0).getActionView();
    }

    private void setStickerLongClickListener() {
        stickerCenterImage.setOnLongClickListener(this::onStickerLongClick);
    }

    private boolean onStickerLongClick(View view) {
        // Starts a drag with no clip data and no local state, using the image itself as the
        // shadow. The image is then hidden and is not shown again here. Returning true consumes
        // the long press.
        ViewCompat.startDragAndDrop(view, null, new View.DragShadowBuilder(view), null, 0);
        stickerCenterImage.setVisibility(View.GONE);

        return true;
    }

    private void updateQuickStickerVisibility() {
        if (presenter.shouldHideQuickSticker()) {
            quickStickerButton.hide();
        } else {
            quickStickerButton.show();
        }
    }

    private void showWriteCompletedSnackbar() {
        // rootView comes from BaseFragment and anchors the snackbar.
        AppSnackbar.showWriteCompleted(rootView);
    }

    private void setDualViewDefaults() {
        // Writes the overlay defaults to settings: schedule type DUAL and dual type DAY. onResume
        // mirrors the same values into the presenter.
        AppComponents.settings().setScheduleViewType(ScheduleViewType.DUAL);
        AppComponents.settings().setDualViewType(DualViewType.DAY);
    }

    private void showDualView() {
        // Only posts the request; the dual view itself reacts to it, and the toolbar follows
        // through onDualViewTypeChanged.
        EventBusProvider.post(new DualViewEvent.ShowDualView());
    }

    private void setDualViewEnabled(boolean enabled) {
        AppComponents.settings().setDualViewEnabled(enabled);
    }

    private void loadDualViewType() {
        dualViewType = AppComponents.settings().getDualViewType();
    }

    private void saveWeekState() {
        presenter.setDualViewType(dualViewType);
        presenter.setScheduleViewType(ScheduleViewType.WEEK);
    }

    private void setupDrawerListener() {
        // The dimmed scrim follows the theme. Only the opened callback matters here, posting
        // DrawerOpenEvent so other components can react.
        int scrimColor = ThemeResourceUtils.getColor(this, R.color.theme_dimmed_background);
        drawerLayout.setScrimColor(scrimColor);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                EventBusProvider.post(new DrawerOpenEvent());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // no op
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // no op
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // no op
            }
        });
    }

    private void sendAddQuickStickerNds() {
        // The monthly screen is skipped, so sticker adds are logged only from other screens.
        NdsEvents.Screen currentScreen = MainNdsScreen.scheduleStickerNds();
        if (currentScreen == NdsEvents.Screen.EVENT_MONTHLY_VIEW) {
            return;
        }
        Nds.sendEvent(currentScreen, NdsEvents.Category.VIEW, NdsEvents.Action.ADD_QUICK_STICKER);
    }

    private void sendAddQuickStickerFirstNds() {
        NdsEvents.Screen currentScreen = MainNdsScreen.scheduleStickerNds();
        if (currentScreen == NdsEvents.Screen.EVENT_MONTHLY_VIEW) {
            return;
        }
        Nds.sendEvent(currentScreen, NdsEvents.Category.VIEW, NdsEvents.Action.ADD_QUICK_STICKER_FIRST);
    }

    private void sendOpenMenuNds() {
        // The open-menu header event is logged only when the current screen is the monthly or dual
        // view.
        NdsEvents.Screen currentScreen = MainNdsScreen.scheduleMainNds();
        if (currentScreen == NdsEvents.Screen.EVENT_MONTHLY_VIEW || currentScreen == NdsEvents.Screen.EVENT_DUAL_VIEW) {
            Nds.sendEvent(currentScreen, NdsEvents.Category.HEADER, NdsEvents.Action.OPEN_MENU);
        }
    }

    /**
     * Despite its name, closeDrawer opens the drawer, so the default toolbar's navigation icon
     * opens the menu.
     */
    private void onDrawerNavClicked(View view) {
        closeDrawer();
    }

    private void onTitleClickedPicker(View view) {
        openDatePicker();
    }

    private void onMenuButtonClicked(View view) {
        closeDrawer();
    }

    private void onDualNavigationClicked(View view) {
        goBackToDual();
    }

    private void onTitleClicked(View view) {
        openDatePicker();
    }

    private void onTimelineNavClicked(View view) {
        returnToWeekView();
    }

    private void onTimelineTitleClicked(View view) {
        openDatePicker();
    }

    private void onTimelineBackClicked(View view) {
        returnToWeekView();
    }

    private void onNavBackClicked(View view) {
        goBackToDual();
    }

    private void onScheduleChangeClicked(View view) {
        // The mode test matches onBackPressed. With a day shown in centered-title mode, the button
        // switches the day rendering; otherwise it toggles between week and dual.
        if (scrolling) {
            return;
        }

        if (isWeekTitleMode() && isCenteredTitleEnabled()) {
            switchToDayOrTimeline();
        } else {
            toggleViewType();
        }
    }

    private void initInjector() {
        AppInjector.getComponent().inject(this);
    }

    private void showCoachMarkIfNeeded() {
        // The schedule coach mark takes priority. The dual coach mark is considered only when that
        // one is not needed and the presenter is in its dual type.
        if (presenter.needsScheduleCoachMark()) {
            CoachMarkManager.show(CoachMarkManager.CoachMark.SCHEDULE, getChildFragmentManager());
        } else if (presenter.isDualViewType()) {
            showDualCoachMarkIfNeeded();
        }
    }

    // Opens the drawer menu and logs the menu screen.
    private void closeDrawer() {
        drawerLayout.openDrawer(drawerLeftLayout);
        sendOpenMenuNds();
        Nds.sendScreen(NdsEvents.Screen.MENU);
    }

    private void showDualCoachMarkIfNeeded() {
        if (presenter.shouldShowDualCoachMark()) {
            showDualCoachMark();
        }
    }

    private void showDualCoachMark() {
        CoachMarkManager.show(CoachMarkManager.CoachMark.DUAL, getChildFragmentManager());
    }

    private void showDrawerFragment() {
        replaceChildFragment(R.id.drawer_left_layout, new DrawerFragment());
    }

    private void showQuickStickerGuide() {
        GuideManager.show(GuideManager.Guide.QUICK_STICKER, getChildFragmentManager());
    }

    private void showStickerTooltip() {
        // The presenter gate runs first. The dialog goes to the parent fragment manager, so it is
        // skipped while the fragment is detached.
        if (!presenter.shouldShowStickerTooltip()) {
            return;
        }
        if (getFragmentManager() != null) {
            FragmentUtils.showDialog(getFragmentManager(), new StickerTooltipDialogFragment());
        }
    }

    private void onQuickStickerClicked() {
        // When writing is not allowed, a toast is built from the add-sticker phrase and nothing
        // starts. On first use the guide is shown instead of starting directly; the guide later
        // posts ShowQuickStickerEvent, which starts the sticker screen with the guide-end flag
        // set.
        if (!presenter.isWritable()) {
            String basePhrase = ResourceUtils.getString(R.string.add_quick_sticker);
            AppToast.show(ResourceUtils.getFormattedString(R.string.sync_no_starts_to_write, basePhrase));
            return;
        }

        if (presenter.isFirstQuickSticker()) {
            showQuickStickerGuide();
            sendAddQuickStickerFirstNds();
        } else {
            startQuickSticker(false);
            sendAddQuickStickerNds();
        }
    }

    @Subscribe
    public void onMonthTitleChanged(MonthViewEvent.ChangeMonthTitleEvent changeMonthTitleEvent) {
        // While the centered day title is shown, month changes from the month view do not
        // overwrite it.
        if (!isCenteredTitleEnabled()) {
            toolbarController.setTitle(presenter.formatDate(changeMonthTitleEvent.getDatetime()));
        }
    }

    @Subscribe
    public void onDateSelected(DatePickerDialogSupport.DateSelectedEvent event) {
        // The title updates for every selection, but the change is logged only for selections made
        // in the picker.
        updateToolbarTitle(event.getDatetime());

        if (event.isFromPicker()) {
            Nds.sendEvent(MainNdsScreen.scheduleMainNds(), NdsEvents.Category.VIEW_PICKER, NdsEvents.Action.CHANGE_DATE);
        }
    }

    @Subscribe
    public void onDayClicked(WeekViewEvents.DayClickEvent dayClickEvent) {
        Nds.sendEvent(NdsEvents.Screen.EVENT_WEEKLY_VIEW, NdsEvents.Category.VIEW, NdsEvents.Action.SELECT_DAY);

        // The selected date is set globally before the week-to-day transition, so the day view
        // that opens reads the clicked date. The navigation icon then turns from drawer to back.
        CalendarTime.getInstance().setSelectedDatetime(dayClickEvent.getDatetime());
        applyWeekAlign(dayClickEvent.getAlign());
        animateDayViewType(presenter.getDayViewType(), true);
        playNavigationAnimation(LottieNavigationType.DRAWER_TO_BACK);
    }

    private void applyWeekAlign(WeekGridView.Align align) {
        // loadDualViewType must run before setDualViewDefaults. Otherwise the previous dual type
        // would be lost when it is overwritten with DAY, and saveWeekState could not restore it.
        weekAlign = align;
        setDualViewEnabled(true);
        loadDualViewType();
        setDualViewDefaults();
        ScheduleViewAnimationUtils.animateWeekToDay(getChildFragmentManager(), align);

        quickStickerButton.show();
    }

    @Subscribe
    public void onDateChanged(DayViewEvent.DateChangedEvent dateChangedEvent) {
        // Only the overlay layout uses pendingDateChange. Other layouts simply retitle on every
        // date change.
        if (isDualLayout()) {
            // The first change after opening a day from the week view only sets up the toolbar.
            if (pendingDateChange) {
                updateToolbarTitle(dateChangedEvent.getDatetime());
            } else {
                setupToolbarListeners();
                pendingDateChange = true;
            }
        } else {
            updateToolbarTitle(dateChangedEvent.getDatetime());
        }
    }

    @Subscribe
    public void onDrawerCloseRequested(DrawerCloseEvent drawerCloseEvent) {
        closeDrawerMenu();
    }

    @Subscribe
    public void onDualViewTypeChanged(DualViewEvent.DualViewTypeChanged dualViewTypeChanged) {
        // For example, DUAL to MONTH involves no DAY and rebuilds the whole toolbar, while DUAL to
        // DAY only resets listeners and the title. The icon animations for the pair are looked up
        // afterwards, and either lookup may find nothing. Only MONTH hides the sticker button.
        DualViewType beforeViewType = dualViewTypeChanged.getPreviousType();
        DualViewType afterViewType = dualViewTypeChanged.getCurrentType();

        if (beforeViewType != DualViewType.DAY && afterViewType != DualViewType.DAY) {
            refreshToolbar();
        } else {
            setupToolbarListeners();
        }

        playOptionMenuAnimation(LottieOptionMenuType.find(beforeViewType, afterViewType));
        playNavigationAnimation(LottieNavigationType.find(beforeViewType, afterViewType));

        if (afterViewType == DualViewType.DUAL) {
            showDualCoachMarkIfNeeded();
        }

        if (afterViewType == DualViewType.MONTH) {
            quickStickerButton.hide();
        } else {
            quickStickerButton.show();
        }
    }

    @Subscribe
    public void onHideFloatingButton(ScheduleMainEvent.HideFloatingButton hideFloatingButton) {
        hideFloatingButton();
    }

    @Subscribe
    public void onHideQuickStickerGuide(QuickStickerGuideFragment.HideQuickStickerEvent hideQuickStickerEvent) {
        showStickerTooltip();
    }

    @Subscribe
    public void onMonthChanged(WeekViewEvents.MonthChangedEvent monthChangedEvent) {
        // Unlike onMonthTitleChanged, this retitles without checking whether a centered title is
        // shown.
        toolbarController.setTitle(presenter.formatDate(monthChangedEvent.getDatetime()));
    }

    @Subscribe
    public void onMonthClicked(WeekViewEvents.MonthClickEvent monthClickEvent) {
        // Tapping the mini calendar always switches to DUAL, whatever type is current, and
        // rebuilds the toolbar as a plain switch would.
        switchViewType(ScheduleViewType.DUAL);
        updateView(false);
        Nds.sendEvent(NdsEvents.Screen.EVENT_WEEKLY_VIEW, NdsEvents.Category.VIEW, NdsEvents.Action.TAP_MINI_CALENDAR);
    }

    @Subscribe
    public void onScrollStateChanged(DualViewEvent.ScrollStateChanged scrollStateChanged) {
        // Stores the latest scroll state for the tap guard in onScheduleChangeClicked.
        scrolling = scrollStateChanged.isScrolling();
    }

    @Subscribe
    public void onQuickMenuSelected(QuickEvent.QuickMenuSelected quickMenuSelected) {
        Datetime now = quickMenuSelected.getDatetime();

        if (quickMenuSelected.getQuickMenu() == QuickMenu.SCHEDULE) {
            ActivityStartSupport.startScheduleDetailForDate(this, now);
        } else if (quickMenuSelected.getQuickMenu() == QuickMenu.TODO) {
            ActivityStartSupport.startTodoAdd(this, now);
        } else {
            ActivityStartSupport.startDefaultWrite(this, now);
        }
    }

    @Subscribe
    public void onQuickStickerFinished(StickerEvent.QuickStickerFinished quickStickerFinished) {
        // The tooltip is offered only after the first sticker that was actually saved.
        if (quickStickerFinished.isSaved() && quickStickerFinished.isFirstTime()) {
            showStickerTooltip();
        }
    }

    @Subscribe
    public void onShowFloatingButton(ScheduleMainEvent.ShowFloatingButton showFloatingButton) {
        showFloatingButton();
    }

    @Subscribe
    public void onShowQuickStickerGuide(QuickStickerGuideFragment.ShowQuickStickerEvent showQuickStickerEvent) {
        // Forces the button visible even if it was hidden for the current view, then starts the
        // sticker screen marked as coming from the guide.
        ViewUtils.setVisible(quickStickerButton, true);
        startQuickSticker(true);
    }

    @Subscribe
    public void onQuickStickerSettingChanged(SettingEvents.QuickStickerSettingChanged quickStickerSettingChanged) {
        // Visibility is read back from the presenter rather than from the event, so the button
        // follows the stored setting.
        boolean showQuickSticker = !presenter.isQuickStickerDisabled();
        ViewUtils.setVisible(quickStickerButton, showQuickSticker);
    }

    @Subscribe
    public void onStickerWriteCompleted(StickerEvent.StickerWriteCompleted stickerWriteCompleted) {
        // Failed writes produce no feedback here; only a successful write shows the snackbar.
        if (stickerWriteCompleted.isSuccess()) {
            showWriteCompletedSnackbar();
        }
    }

    @Subscribe
    public void onStickerTooltipFinished(StickerEvent.StickerTooltipFinished stickerTooltipFinished) {
        // Only a confirmed tooltip starts the sticker screen; dismissing it does nothing.
        if (stickerTooltipFinished.isConfirmed()) {
            ActivityStartSupport.startQuickStickerFromTooltip(this);
        }
    }

    @Subscribe
    public void onTodayClicked(WeekViewEvents.TodayClickEvent todayClickEvent) {
        // Returning to today rebuilds the toolbar for the current mode instead of just retitling
        // it.
        refreshToolbar();
    }

    @Subscribe
    public void onWriteStickerRequested(MonthViewEvent.WriteStickerEvent writeStickerEvent) {
        // Sticker writes requested from the month view open the schedule detail for that date.
        ActivityStartSupport.startScheduleDetailForDate(this, writeStickerEvent.getDatetime());
    }
}
