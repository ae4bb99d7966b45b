/*
 * Builds the add-event screen on top of WriteActivity. onCreate creates the place, repeat,
 * invitee, memo and time-zone stubs and a file-attachment delegator. onStart fills the form from
 * URL-scheme extras, and the many hook overrides report Nds events for the EVENT_ADD screen. A
 * recommendation feature is set up only when RecommendEventViewModel reports it is available. It
 * feeds debounced title text to the view model, shows RecommendEventFragment under the content
 * layout, and copies a picked RecommendEvent into the title, color, calendar, dates, sticker and
 * time zone. The recommendSelected flag ties edit-mode changes to fresh recommendation requests.
 */
package com.nhn.android.calendar.ui.write;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.common.urlscheme.UrlSchemeData;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.CategoryColor;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.DrawableUtils;
import com.nhn.android.calendar.support.util.EventCopyUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.write.recommend.RecommendEvent;
import com.nhn.android.calendar.ui.write.recommend.RecommendEventBindModel;
import com.nhn.android.calendar.ui.write.recommend.RecommendEventFilter;
import com.nhn.android.calendar.ui.write.recommend.RecommendEventFragment;
import com.nhn.android.calendar.ui.write.recommend.RecommendEventViewModel;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class WriteEventActivity extends WriteActivity {

    /**
     * Container that receives RecommendEventFragment; showRecommendFragment adds the fragment
     * here.
     */
    @IdRes
    private static final int RECOMMEND_LIST_ID = R.id.recommend_list_container;

    /**
     * Themed icon loaded once in initResources and tinted with the current text color in
     * applyColorToViews, so the more button follows theme changes.
     */
    private Drawable moreMenuIcon;

    private ImageButton moreMenuButton;

    private RecommendEventViewModel recommendViewModel;

    private WriteFileAttachmentDelegator fileAttachmentDelegator;

    /**
     * True while the title is editable and a recommendation request has already been sent for that
     * stretch of editing. onTextFocusChanged uses it to send one request per switch into edit
     * mode, and picking a recommendation resets it to false.
     */
    private boolean recommendSelected;

    @Override
    public NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.EVENT_ADD;
    }

    @Override
    public int getTitleResId() {
        return R.string.write_schedule;
    }

    @Override
    protected void initResources() {
        super.initResources();
        moreMenuIcon = ThemeResourceUtils.getThemedDrawable(this, R.drawable.ic_sch_more);
    }

    @Override
    protected void initViews() {
        super.initViews();
        moreMenuButton = findViewById(R.id.write_more_menu);
        moreMenuButton.setOnClickListener(this);
        // Needs recommendViewModel, so initViewModel must already have run. When the view model
        // reports it is unavailable, no listener, keyword source or fragment is set up.
        initRecommendFeature();
    }

    private void initRecommendFeature() {
        if (isRecommendViewModelEmpty()) {
            return;
        }
        setBackKeyListener();
        addContentLayoutListener();
        subscribeKeywordInput();
        showRecommendFragment();
    }

    private void setBackKeyListener() {
        // Back pressed in the title field is only reported to the recommendation fragment as a
        // keyboard-down event.
        contentEdit.setOnBackKeyPressedListener(this::onBackKeyPressed);
    }

    @Override
    protected void applyColorToViews(@NonNull UiColor uiColor) {
        super.applyColorToViews(uiColor);

        final int color = uiColor.getTextColor();
        moreMenuButton.setImageDrawable(DrawableUtils.tint(moreMenuIcon, color));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Requests the delegator recognises as its own go only to it; every other result falls
        // through to WriteActivity.
        if (fileAttachmentDelegator.isAttachmentRequest(requestCode)) {
            fileAttachmentDelegator.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any leftover platform dialog tagged ProfileDialogFragment is dismissed before
        // super.onCreate runs.
        removeUnnecessaryFragment();

        super.onCreate(savedInstanceState);
        // On an unsupported screen onCreate stops here, before event bus registration, stubs,
        // delegator and schedule type are set up.
        if (!isSupported()) {
            return;
        }

        EventBusProvider.register(this);

        timeZoneStub = new StubTimeZoneSearch(this, this, this, this);
        timeZoneStub.setTimeZoneSelectedListener(this);
        placeStub = new WriteStubPlace(this, this, this, this);
        // The repeat stub receives the original start date as an ISO date string.
        repeatStub = new WriteStubRepeat(this, this, this, this, originalStartDate.formatIsoDate());
        inviteeStub = new WriteStubInvitee(this, this, this, this);
        memoStub = new WriteStubMemo(this, this, this, this);

        fileAttachmentDelegator = new WriteFileAttachmentDelegator(this, NdsEvents.Screen.EVENT_ADD);

        // New events start as all-day when the writeDateIsAllDay setting is on, otherwise as timed
        // events.
        initScheduleType(new Settings().isSettingOn(Settings.writeDateIsAllDay) ? ScheduleType.ALLDAY : ScheduleType.GENERAL);

        // The more button starts hidden and becomes visible only when shouldShowMoreButton agrees.
        if (shouldShowMoreButton()) {
            moreMenuButton.setVisibility(View.VISIBLE);
        }

        loadRecommendIfNeeded();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        recommendViewModel = ViewModelProviders.of(this).get(RecommendEventViewModel.class);
    }

    private void removeUnnecessaryFragment() {
        android.app.Fragment dialog = getFragmentManager().findFragmentByTag("ProfileDialogFragment");
        if (dialog != null) {
            ((DialogFragment) dialog).dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Bundle bundle = getIntent().getExtras();

        // This runs on every onStart, so while the intent still carries URL-scheme extras, the
        // form is filled from them again each time the screen starts.
        if (isScheduleTypeUrl(bundle)) {
            UrlSchemeData data = buildUrlSchemeData(bundle);

            // The event goes to the calendar whose id getOnlyCalendarId returns.
            setCalendarById(NaverCalendarInfo.getOnlyCalendarId());
            contentEdit.setText(data.getTitle());

            startDate.withMillis(data.getStartMillis());
            endDate.withMillis(data.getEndMillis());

            // Minutes are floored to a multiple of five, so a start of 10:37 becomes 10:35 and an
            // end of 11:04 becomes 11:00.
            startDate.setMinute(roundToFiveMinutes(startDate.getMinute()));
            endDate.setMinute(roundToFiveMinutes(endDate.getMinute()));

            if (data.isAllDay()) {
                setScheduleType(ScheduleType.ALLDAY);
            } else {
                setScheduleType(ScheduleType.GENERAL);
            }

            memoStub.setMemoText(data.getDescription());

            placeStub.setPlaceByName(data.getLocation());

            // Invitee addresses are parsed from the email field and added with the flag false.
            inviteeStub.addInvitees(inviteeStub.parseInvitees(data.getEmail()), false);

            // Date labels are refreshed last, once dates and schedule type are final.
            refreshDateTexts();

        }
    }

    /**
     * Floors rather than rounds. 37 gives remain 2 and returns 35, 38 also returns 35, and
     * multiples of five such as 40 come back unchanged.
     */
    private int roundToFiveMinutes(int minute) {
        int remain = minute % 5;
        if (remain == 0) {
            return minute;
        }
        return minute / 5 * 5;
    }

    /**
     * Only acts in copy mode, where it clears the recommendation view model; otherwise it does
     * nothing.
     */
    private void loadRecommendIfNeeded() {
        if (!isCopyMode) {
            return;
        }

        recommendViewModel.clear();
    }

    @Override
    protected void releaseStubs() {
        super.releaseStubs();
        // Attached files are dropped along with the stubs.
        fileAttachmentDelegator.removeAllFiles();
    }

    @Override
    public void setVisibleAddBtn(boolean show) {
        // Showing the add button switches to EDIT mode and hides the more button, so the two never
        // show together.
        if (show) {
            setActivityMode(OnWriteActivityModeListener.WriteActivityMode.EDIT);
            addButton.setVisibility(View.VISIBLE);
            moreMenuButton.setVisibility(View.GONE);
        } else {
            // GONE when the more button takes its place, otherwise INVISIBLE so the header keeps
            // the add button's space.
            if (shouldShowMoreButton()) {
                addButton.setVisibility(View.GONE);
            } else {
                addButton.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    protected void observeStickers() {
        super.observeStickers();

        // Recommendation picks are observed with this activity as lifecycle owner, the same way
        // stickers are.
        recommendViewModel.getSelectedEvent().observe(this, this::onRecommendEventSelected);
    }

    private boolean isRecommendViewModelEmpty() {
        return !recommendViewModel.isAvailable();
    }

    private void onRecommendEventSelected(@Nullable RecommendEvent event) {
        if (event == null) {
            return;
        }

        // Clearing the flag makes the next switch into edit mode request recommendations again.
        recommendSelected = false;

        recommendViewModel.clear();
        hideKeyboard4();

        // The bind model combines the current start and end dates with the picked event, then is
        // applied field by field.
        RecommendEventBindModel model = RecommendEventFilter.toBindModel(startDate, endDate, event);
        applyRecommendModel(model);
        sendSelectEventNds();
    }

    private void onContentLayoutChanged(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (recommendContainer != null) {
            // Shifts the recommendation list down by the content layout's bottom edge so it sits
            // under the title area; a bottom of 240 px moves it 240 px.
            recommendContainer.setTranslationY(bottom);
        }
    }

    private void onBackKeyPressed() {
        sendRecommendNds(NdsEvents.Action.RECOMMEND_EVENT_KEYBOARD_DOWN);
    }

    @NonNull
    private Observable<CharSequence> createKeywordObservable() {
        // Emits the title only after 300 ms without a change, so typing a word quickly yields one
        // emission, and drops values while the title field is not focusable.
        return RxTextView.textChanges(contentEdit).debounce(300, TimeUnit.MILLISECONDS)
                .filter(contentString -> isTitleFocusable(contentString));
    }

    /**
     * Ignores its argument; the throws clause lets it act as the RxJava filter predicate.
     */
    private boolean isTitleFocusable(CharSequence s) throws Exception {
        return contentEdit.isFocusable();
    }

    private void addContentLayoutListener() {
        contentLayout.addOnLayoutChangeListener(
                (View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) ->
                        onContentLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    private void showRecommendFragment() {
        // The simple class name is the tag that sendRecommendNds later looks up.
        getSupportFragmentManager().beginTransaction()
                .add(RECOMMEND_LIST_ID, new RecommendEventFragment(), RecommendEventFragment.class.getSimpleName())
                .commit();
    }

    private void subscribeKeywordInput() {
        // Hands the view model a new debounced keyword source; onTextFocusChanged calls this again
        // for each new edit session.
        recommendViewModel.setKeywordObservable(createKeywordObservable());
    }

    protected void applyRecommendModel(@NonNull RecommendEventBindModel model) {
        // Applies title, color, calendar, dates, sticker and time zone in that order, so
        // onCalendarChanged runs before the dates are replaced.
        applyTitleModel(model);
        applyCategoryColor(model);
        applyCategoryModel(model);
        applyEventModel(model);
        applyCalendarModel(model);
        applyCategoryIdModel(model);
    }

    private void applyTitleModel(@NonNull RecommendEventBindModel model) {
        contentEdit.setText(model.getTitle());
        // Puts the cursor at the end of the new title.
        contentEdit.setSelection(contentEdit.getText().length());
    }

    private void applyCategoryColor(@NonNull RecommendEventBindModel model) {
        CategoryColor categoryColor = model.getCategoryColor();
        // A model without a category color leaves the current color untouched.
        if (categoryColor == null) {
            return;
        }
        pendingEvent.colorId = categoryColor.getColorId();
        colorStub.setCategoryColor(categoryColor);

        // For the default color the color picker is made unchangeable.
        if (categoryColor.isDefaultColor()) {
            colorStub.setColorChangeable(false);
        }
    }

    private void applyCategoryModel(@NonNull RecommendEventBindModel model) {
        setCalendarById(model.getCalendarId());
        // onCalendarChanged gets the calendar field that setCalendarById just updated.
        onCalendarChanged(calendar);
    }

    private void applyEventModel(@NonNull RecommendEventBindModel model) {
        // The date objects are replaced rather than edited, then scheduleType and lunarType follow
        // the model.
        startDate = model.getStartDate();
        endDate = model.getEndDate();
        scheduleType = (model.isAllDay()) ? ScheduleType.ALLDAY : ScheduleType.GENERAL;
        lunarType = model.getLunarType();
        setSectionVisibility(model.isAllDay(), model.isMultiDay());
        refreshDateTexts();
    }

    private void applyCalendarModel(@NonNull RecommendEventBindModel model) {
        stickerId = model.getStickerId();
        loadSticker(model.getStickerId());
    }

    private void applyCategoryIdModel(@NonNull RecommendEventBindModel model) {
        changeTimeZone(model.getTimeZone());
    }

    private void setSectionVisibility(boolean isAllDay, boolean isMultiDay) {
        // Only a single-day all-day event hides the end date and arrow and shows the all-day
        // label. A multi-day all-day event or any timed event shows the full range.
        if (isAllDay && !isMultiDay) {
            ViewUtils.setVisible(endDateLayer, false);
            ViewUtils.setVisible(arrowView, false);
            ViewUtils.setVisible(allDayLabel, true);
        } else {
            ViewUtils.setVisible(endDateLayer, true);
            ViewUtils.setVisible(arrowView, true);
            ViewUtils.setVisible(allDayLabel, false);
        }
    }

    private void sendRecommendNds(NdsEvents.Action action) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(RecommendEventFragment.class.getSimpleName());
        // Does nothing when no fragment was added, as when the recommendation feature is
        // unavailable.
        if (fragment instanceof RecommendEventFragment) {
            ((RecommendEventFragment) fragment).sendNds(action);
        }
    }

    @Override
    public void onContentClickHook() {
        sendRecommendNds(NdsEvents.Action.RECOMMEND_EVENT_TAP_TITLE);
    }

    @Override
    public void sendClickCodeUpItem() {
        // prevent default impl
    }

    @Override
    public void sendClickCodeDownItem() {
        // prevent default impl
    }

    @Override
    public void setEditable(boolean isEditable) {
        super.setEditable(isEditable);
        // Every edit-mode change is also passed to the recommendation logic.
        onTextFocusChanged(isEditable);
    }

    private void onTextFocusChanged(boolean isEditable) {
        if (isRecommendViewModelEmpty()) {
            return;
        }

        // Trace: with the flag false and isEditable true, it resubscribes, requests with the
        // current title, then sets the flag true. A second true call does nothing, and a false
        // call only resets the flag.
        if (isEditable && !recommendSelected) {
            subscribeKeywordInput();
            requestRecommendation();
        }
        recommendSelected = isEditable;
    }

    private void requestRecommendation() {
        recommendViewModel.requestRecommend(contentEdit.getText());
    }

    private void sendSelectEventNds() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD,
                NdsEvents.Category.EDIT, NdsEvents.Action.RECOMMEND_EVENT_SELECT_EVENT);
    }

    @Override
    protected void onPreSaveHook() {
        // Each hook from here down only reports one Nds event for EVENT_ADD, with the category and
        // action written in its body.
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE);
    }

    @Override
    protected void onFinishCleanupHook() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.CALENDAR);
    }

    @Override
    protected void finishWithSave() {
        // Attached files are deleted before WriteActivity's save-and-finish runs.
        fileAttachmentDelegator.deleteAttachedFiles();
        super.finishWithSave();
    }

    @Override
    protected void onBeforeFinishHook() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
    }

    @Override
    protected void onContentFocusHook() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.TITLE);
    }

    @Override
    protected void onDoneToggleHook() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DDAY_WIDGET);
    }

    @Override
    protected void onBeforeCopyHook() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.MORE);
    }

    @Override
    protected void onBeforeSendHook() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.MORE_COPY);
    }

    @Override
    protected void sendMoreInvitationNds() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.MORE_SEND_INVITATION);
    }

    @Override
    protected void onBeforeCopyDialogHook() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DELETE);
    }

    @Override
    protected void onBeforeCalendarHook() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.STICKER);
    }

    @Override
    protected void onBackButtonSetupHook() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_TIMEZONE);
    }

    /**
     * True only in VIEW mode, outside repeat editing, with eventData and calendar present. The
     * event must also be copyable, or a share stub must exist on a calendar that cannot be edited.
     */
    protected boolean shouldShowMoreButton() {
        // A null calendar is logged with the mode, edit type and intent flags; the method then
        // continues and returns false.
        if (calendar == null) {
            final Bundle data = getIntent().getExtras();
            WriteErrorLogger.logWriteError(activityMode, editType, isCopyMode, isViewAction(), isScheduleTypeUrl(data),
                    isExternalRequest(data), eventData);
        }

        if (activityMode == OnWriteActivityModeListener.WriteActivityMode.VIEW && !isRepeatEditType()
                && eventData != null && calendar != null) {
            if (EventCopyUtils.isCopyable(eventData, calendar) ||
                    (shareStub != null && !canEditCalendar())) {
                return true;
            }
        }

        return false;
    }
}
