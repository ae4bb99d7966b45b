/*
 * Runs the confirm step of the quick-sticker flow. It starts with an empty content area and, in
 * the tutorial flow, a selection hint; when the activity-scoped StickerConfirmViewModel publishes
 * a sticker detail, it shows the image, editable name, date, bookmark state and confirm and cancel
 * buttons. Entering or leaving name editing sets the view model's checked flag, which the host
 * uses to fade the list. Confirming trims the name, asks before saving an empty one, and sends the
 * id and text to the view model; a published Event then posts completion and closes the activity
 * through its slide-out. Each user action also sends an analytics event whose screen depends on
 * content visibility and the tutorial flag.
 */
package com.nhn.android.calendar.ui.main.sticker.quicksticker;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.AppEvents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.base.DaggerViewModelFactory;
import com.nhn.android.calendar.ui.base.ViewModelKey;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;
import com.nhn.android.calendar.ui.main.sticker.StickerAnimationUtils;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerBookmarkViewModel;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerConfirmViewModel;
import com.nhn.android.calendar.ui.support.StickerImageLoader;
import com.nhn.android.calendar.ui.views.StickerEditText;
import com.squareup.otto.Subscribe;

import dagger.Binds;
import dagger.android.support.AndroidSupportInjection;
import dagger.multibindings.IntoMap;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class StickerConfirmFragment extends BaseFragment implements AlertDialogFragment.OnButtonClickListener {
    /**
     * Links the empty-name dialog's positive button back to saveSticker in onPositiveClicked.
     */
    private static final int EMPTY_SAVE_REQUEST_CODE = 35;

    private static final String CREATE_FROM_TUTORIAL_KEY = "KEY_CREATE_FROM_TUTORIAL";

    @BindView(R.id.content_layout)
    View contentLayout;

    @BindView(R.id.sticker_image)
    ImageView stickerImage;

    @BindView(R.id.message)
    StickerEditText message;

    @BindView(R.id.selection_tooltip)
    TextView selectionTooltip;

    @BindView(R.id.message_modify_icon)
    ImageView modifyIcon;

    @BindView(R.id.modify_tooltip_layout)
    View modifyTooltipLayout;

    @BindView(R.id.modify_tooltip)
    View modifyTooltip;

    @BindView(R.id.back_button)
    View backButton;

    @BindView(R.id.cancel_button)
    View cancelButton;

    @BindView(R.id.bookmark_image_button)
    ImageButton bookmarkButton;

    @BindView(R.id.sticker_date)
    TextView date;

    @BindView(R.id.confirm_button)
    TextView confirmButton;

    @BindColor(R.color.theme_background)
    int backgroundColor;

    @Inject
    DaggerViewModelFactory viewModelFactory;

    private StickerConfirmViewModel confirmViewModel;
    private StickerBookmarkViewModel bookmarkViewModel;

    private boolean createFromTutorial;

    /**
     * Makes the modify tooltip set up only once per fragment, even if several sticker details
     * arrive.
     */
    private boolean modifyTooltipShown;
    /**
     * Set after the first save request, so further confirm taps are ignored.
     */
    private boolean writeRequested;

    /**
     * Null until a sticker detail arrives; onRootClicked reads null as "no sticker chosen yet".
     */
    private NeoSticker sticker;

    private String stickerId;
    private View rootView;

    /**
     * Null actions are ignored, and FINISH_WITH_ANIMATION is the only action acted on.
     */
    private void onActionChanged(StickerConfirmViewModel.ACTION action) {
        if (action == null) {
            return;
        }

        if (action == StickerConfirmViewModel.ACTION.FINISH_WITH_ANIMATION) {
            closeWithAnimation();
        }
    }


    /**
     * A background tap closes the screen only while no sticker has been chosen; after that, root
     * taps do nothing.
     */
    private void onRootClicked(View v) {
        if (sticker == null) {
            closeWithAnimation();
            trackCancelClick();
        }
    }

    public static StickerConfirmFragment newInstance(boolean createFromTutorial) {
        StickerConfirmFragment fragment = new StickerConfirmFragment();
        Bundle args = new Bundle();
        args.putBoolean(CREATE_FROM_TUTORIAL_KEY, createFromTutorial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        registerEventBus();
    }

    private void readArguments() {
        // A missing key reads as false.
        createFromTutorial = getArgumentsOrEmpty().getBoolean(CREATE_FROM_TUTORIAL_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initRootAnimation();
        initViewModels();
        observeViewModels();
        setupMessageListeners();
        setRootClickListener();
        showSelectionTooltip();
    }

    private void initViewModels() {
        // Both view models are scoped to the activity, so this fragment and QuickStickerActivity
        // share one StickerConfirmViewModel.
        if (getActivity() != null) {
            confirmViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(StickerConfirmViewModel.class);
            bookmarkViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(StickerBookmarkViewModel.class);
        }
    }

    private void observeViewModels() {
        // The fragment is the lifecycle owner, so delivery stops once it is destroyed.
        confirmViewModel.getStickerDetail().observe(this, this::onStickerLoaded);
        confirmViewModel.getEventData().observe(this, this::onEventChanged);
        confirmViewModel.getActionEvents().observe(this, this::onActionChanged);
    }

    private void showEmptyMessageDialog() {
        DialogFactory.ofFragment(this, EMPTY_SAVE_REQUEST_CODE).createBuilder().setMessage(R.string.sticker_schedule_empty_save).create().show();
    }

    /**
     * stickerId is kept separately because saveSticker and the bookmark call send it.
     */
    private void setSticker(NeoSticker sticker) {
        this.sticker = sticker;
        this.stickerId = sticker.getStickerId();
    }

    private void showCancelButton() {
        backButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
    }

    private void showBackButton() {
        backButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
    }

    private void showConfirmButtons() {
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
    }

    private void setBookmarkSelected(boolean isBookmarked) {
        bookmarkButton.setSelected(isBookmarked);
    }

    private void loadStickerImage(String stickerId) {
        // The sticker id is parsed as an integer for the loader; an id that is not a number throws
        // NumberFormatException.
        StickerImageLoader.loadResource(Glide.with(this), stickerImage, Integer.parseInt(stickerId));
        StickerAnimationUtils.scaleIn(stickerImage);
    }

    private void bindStickerInfo(NeoSticker sticker, String dateText) {
        bindMessage(sticker);
        date.setText(dateText);
    }

    private void bindMessage(NeoSticker sticker) {
        message.setText(sticker.getName());
    }

    private void bindSticker(NeoSticker sticker, String dateText, boolean bookmarked) {
        setSticker(sticker);
        loadStickerImage(sticker.getStickerId());
        bindStickerInfo(sticker, dateText);
        setBookmarkSelected(bookmarked);
    }

    private void showContent() {
        // The guard sends the screen view only the first time. Visibility is set before tracking,
        // so getScreen already reports the edit screen, for example QUICK_STICKER_EDIT rather than
        // QUICK_STICKER.
        if (!isContentVisible()) {
            contentLayout.setVisibility(View.VISIBLE);
            trackScreenView();
        }
    }

    private void registerEventBus() {
        EventBusProvider.register(this);
    }

    @Subscribe
    public void onForegroundEvent(AppEvents.Foreground event) {
        // The subscription starts in onCreate, before views are bound, so message can still be
        // null here.
        if (message != null) {
            message.requestKeyboard();
        }
    }

    private void unregisterEventBus() {
        EventBusProvider.unregister(this);
    }

    private void showModifyTooltip() {
        if (modifyTooltipShown) {
            return;
        }
        // The modify tooltip is shown only in the tutorial flow; otherwise both views are set to
        // gone.
        ViewUtils.setVisibleOrGone(modifyTooltip, this.createFromTutorial);
        ViewUtils.setVisibleOrGone(modifyTooltipLayout, this.createFromTutorial);
        modifyTooltipShown = true;
    }

    private void bindViews(View view) {
        rootView = view;
        ButterKnife.bind(this, rootView);
    }

    private void setupMessageListeners() {
        message.setOnEditorActionListener(this::onEditorAction);
        message.setOnKeyPressedListener(this::exitEditMode);
    }

    private void setRootClickListener() {
        rootView.setOnClickListener(this::onRootClicked);
    }

    private void showSelectionTooltip() {
        // Only the tutorial flow starts with the selection hint; showStickerDetail hides it when a
        // sticker arrives.
        ViewUtils.setVisibleOrGone(selectionTooltip, createFromTutorial);
    }

    private boolean isSelectionTooltipVisible() {
        return selectionTooltip.getVisibility() == View.VISIBLE;
    }

    private boolean isModifyTooltipVisible() {
        return modifyTooltipLayout.getVisibility() == View.VISIBLE;
    }

    private boolean isContentVisible() {
        return contentLayout.getVisibility() == View.VISIBLE;
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard();
        }
        return false;
    }

    private void onStickerLoaded(StickerConfirmViewModel.StickerEventDetail eventDetail) {
        // A null detail is skipped; each non-null one rebinds the image, name, date and bookmark
        // state.
        if (eventDetail == null) {
            return;
        }
        showContent();
        bindSticker(eventDetail.getSticker(), eventDetail.getDateText(), eventDetail.getBookmarked());
        showConfirmButtons();
        showStickerDetail();
    }

    private void onEventChanged(Event event) {
        if (event != null) {
            // A non-null Event is posted as write-completed and closes the activity.
            applyEvent(event);
        }
    }


    @OnClick(R.id.modify_tooltip)
    public void onModifyTooltipClicked() {
        hideModifyTooltip();
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed in priority order: leave name editing and restore the sticker's name,
        // then hide the selection hint, then the modify tooltip. False lets the caller handle it.
        if (message.isFocusable()) {
            hideKeyboard();
            bindMessage(sticker);
            return true;
        }
        if (isSelectionTooltipVisible()) {
            hideSelectionTooltip();
            return true;
        }
        if (isModifyTooltipVisible()) {
            hideModifyTooltip();
            return true;
        }
        return false;
    }

    @OnClick(R.id.bookmark_image_button)
    public void onBookmarkImageClicked() {
        // The button state is flipped first and then sent as the new bookmark value for the
        // current sticker id.
        bookmarkButton.setSelected(!bookmarkButton.isSelected());
        bookmarkViewModel.setBookmarked(String.valueOf(stickerId), bookmarkButton.isSelected());
        trackFavoriteClick();
    }

    private void showStickerDetail() {
        // Once a sticker is shown, the root gets the opaque theme background.
        rootView.setBackgroundColor(backgroundColor);
        hideSelectionTooltip();
        showModifyTooltip();
    }

    private void hideModifyTooltip() {
        modifyTooltip.setVisibility(View.GONE);
        modifyTooltipLayout.setVisibility(View.GONE);
    }

    private void hideSelectionTooltip() {
        selectionTooltip.setVisibility(View.GONE);
    }

    private void applyEvent(Event event) {
        // The event is reported through the view model before closing; the false flag reaches
        // QuickStickerFinished through finishAnimated.
        confirmViewModel.postStickerWriteCompleted(event, createFromTutorial);
        closeActivity(false);
    }

    public void closeWithAnimation() {
        closeActivity(true);
    }

    public void closeActivity(boolean isCreated) {
        // Does nothing when not hosted by QuickStickerActivity or when detached; otherwise it
        // animates this fragment's views out and starts the activity's slide-out, which ends in
        // finish.
        if (getActivity() instanceof QuickStickerActivity) {
            StickerAnimationUtils.animateOutViews(rootView, contentLayout, stickerImage);
            ((QuickStickerActivity) getActivity()).finishAnimated(isCreated);
        }
    }

    private void exitEditMode() {
        message.disableEditing();
        // The host fades its list on this flag, so leaving edit mode brings the list back.
        confirmViewModel.setChecked(false);
        modifyIcon.setVisibility(View.VISIBLE);
        showCancelButton();
    }

    private void enterEditMode() {
        message.enableEditing();
        confirmViewModel.setChecked(true);
        modifyIcon.setVisibility(View.GONE);
        // In edit mode the back button replaces cancel, and onBackClicked then routes through
        // onBackPressed to leave editing.
        showBackButton();
    }

    private void hideKeyboard() {
        SoftKeyBoardUtils.hideKeyboardAndRun(message, this::exitEditMode);
    }

    private void saveSticker() {
        confirmViewModel.createEventFromSticker(stickerId, message.getText().toString());
    }

    @OnClick(R.id.confirm_button)
    public void onStickerWriteClicked() {
        // Ignores repeat taps once a save has been requested.
        if (writeRequested) {
            return;
        }
        hideKeyboard();
        // The trimmed text is used only for the empty check and analytics; saveSticker sends the
        // untrimmed field text. Whitespace-only names count as empty.
        String text = StringUtils.trim(message.getText().toString());
        trackSaveClick(text);
        if (StringUtils.isEmpty(text)) {
            // The dialog's positive button still saves, through onPositiveClicked, and
            // writeRequested stays false on that path.
            showEmptyMessageDialog();
            return;
        }
        saveSticker();
        writeRequested = true;
    }

    @OnClick(R.id.cancel_button)
    public void onStickerWriteCancel() {
        closeWithAnimation();
        trackHeaderCancelClick();
    }

    @OnClick(R.id.message)
    public void onMessageClicked() {
        enterEditMode();
        trackEditNameClick();
    }

    @OnClick(R.id.message_modify_icon)
    public void onModifyIconClicked() {
        enterEditMode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    private void initRootAnimation() {
        StickerAnimationUtils.fadeInFast(rootView);
    }

    @OnClick(R.id.back_button)
    public void onBackClicked() {
        // Uses the back-key logic; if nothing is consumed, the button does nothing more here.
        onBackPressed();
        trackBackClick();
    }

    private NdsEvents.Screen getScreen() {
        // For example, the tutorial with content visible gives QUICK_STICKER_TUTORIAL_EDIT, and no
        // tutorial with no content gives QUICK_STICKER.
        if (isContentVisible()) {
            return createFromTutorial ? NdsEvents.Screen.QUICK_STICKER_TUTORIAL_EDIT : NdsEvents.Screen.QUICK_STICKER_EDIT;
        } else {
            return createFromTutorial ? NdsEvents.Screen.QUICK_STICKER_TUTORIAL : NdsEvents.Screen.QUICK_STICKER;
        }
    }

    private void trackFavoriteClick() {
        Nds.sendEvent(getScreen(), NdsEvents.Category.VIEW, NdsEvents.Action.EDIT_STICKER_FAVORITE);
    }

    private void trackCancelClick() {
        Nds.sendEvent(getScreen(), NdsEvents.Category.VIEW, NdsEvents.Action.CANCEL);
    }

    private void trackBackClick() {
        Nds.sendEvent(getScreen(), NdsEvents.Category.HEADER, NdsEvents.Action.BACK);
    }
    private void trackHeaderCancelClick() {
        Nds.sendEvent(getScreen(), NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
    }

    private void trackEditNameClick() {
        Nds.sendEvent(getScreen(), NdsEvents.Category.VIEW, NdsEvents.Action.EDIT_QUICK_STICKER_NAME);
    }

    private void trackSaveClick(String text) {
        // The trimmed text is compared with the sticker's own name: an unchanged name counts as
        // SAVE and anything else as SAVE_EDIT.
        if (!text.equals(sticker.getName())) {
            Nds.sendEvent(getScreen(), NdsEvents.Category.HEADER, NdsEvents.Action.SAVE_EDIT);
        } else {
            Nds.sendEvent(getScreen(), NdsEvents.Category.HEADER, NdsEvents.Action.SAVE);
        }
    }

    private void trackScreenView() {
        Nds.sendScreen(getScreen());
    }

    @Override
    public void onPositiveClicked(int requestCode, String inputText) {
        // Only the empty-name dialog is handled; a positive answer saves the current text as it
        // is.
        if (EMPTY_SAVE_REQUEST_CODE == requestCode) {
            saveSticker();
        }
    }

    @Override
    public void onNegativeClicked(int requestCode) {
        // Do nothing
    }

    @Override
    public void onNeutralClicked(int requestCode) {
        // Do nothing
    }

    @dagger.Module
    public abstract static class Module {
        @ViewModelKey(StickerConfirmViewModel.class)
        @Binds
        @IntoMap
        abstract ViewModel bindConfirmViewModel(StickerConfirmViewModel viewModel);

        @ViewModelKey(StickerBookmarkViewModel.class)
        @Binds
        @IntoMap
        abstract ViewModel bindBookmarkViewModel(StickerBookmarkViewModel viewModel);
    }
}
