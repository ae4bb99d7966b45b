/*
 * Base screen for writing or editing a calendar entry. It holds the entry's dates, calendar, event
 * data and edit scope, wires the header buttons, content field, scroll view and optional stubs,
 * and redraws the date block from startDatetime and endDatetime. onCreate sets the layout, builds
 * the view model and observes its sticker response before the redirect check, then hands off to
 * the onInitialized hook. A sticker pick returns through onActivityResult to updateSticker and the
 * view model, and comes back into applyStickerResponse, which loads the image and marks the entry
 * as changed. For repeating entries, edit actions first go through showDialog, which sets editType
 * before the caller's action runs again. Touch input is gated by touchEnabled, the map fragment
 * and the pointer count.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.datetime.AppClock;
import com.nhn.android.calendar.core.datetime.util.TimeZoneUtils;
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavPathUtils;
import com.nhn.android.calendar.core.mobile.common.CalendarRequestCode;
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission;
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse;
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo;
import com.nhn.android.calendar.core.mobile.model.write.EditType;
import com.nhn.android.calendar.core.mobile.model.write.WriteType;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;
import com.nhn.android.calendar.core.mobile.ui.accessibility.WriteAccessibilityUtils;
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor;
import com.nhn.android.calendar.core.mobile.ui.view.CustomScrollView;
import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat;
import com.nhn.android.calendar.core.model.date.LunarType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.feature.detail.sticker.ui.StickerActivity;
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem;
import com.nhn.android.calendar.feature.mobile.file.document.logic.FilePickerImpl;
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadActivity;
import com.nhn.android.calendar.feature.write.logic.WriteActivityViewModel;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.legacy.database.bo.StickerHistoryBO;
import com.nhn.android.calendar.legacy.database.bo.TimezoneBO;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.datetime.lunar.LunarDateUtils;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.ui.base.BaseActivity;
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment;
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory;
import com.nhn.android.calendar.legacy.ui.dialog.ListDialogFragment;
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.util.WriteEditTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * The activity is itself the listener for its buttons, dialogs, date picker, color stub and mode
 * changes, so each stub reports back through methods on this class.
 */
public abstract class WriteActivity extends BaseActivity implements View.OnClickListener, OnMonthDateSetListener, WriteStub.WriteListener,
    WriteStubColor.OnColorCodeSelectedListener, WriteStub.OnDialogButtonClickListener, OnWriteActivityModeListener,
    AlertDialogFragment.OnButtonClickListener {

    /**
     * onButtonPositive compares against this id to decide whether to run okCallback.
     */
    private static final int REMOVE_DIALOG_ID = 5498;

    protected CalendarBO calendarBo;

    protected ScheduleBO scheduleBo;

    protected TimezoneBO timezoneBo;

    protected ExternalAccountBO externalAccountBo;

    protected StickerHistoryBO stickerHistoryBo;

    protected ScheduleType scheduleType;

    protected LunarType lunarType;

    /**
     * Rendered by refreshDateViews; ensureStartBeforeEnd and refreshEventDates reassign it rather
     * than change it in place.
     */
    protected Datetime startDatetime;

    /**
     * onDateSet writes into this object in place with setTimeFrom, so anything else holding the
     * same reference sees the change.
     */
    protected Datetime endDatetime;

    /**
     * Taken from a clone of the app's latest selected date; showDialog compares its compact date
     * with the event's start to decide whether the AFTER option is offered.
     */
    protected Datetime currentDatetime;

    protected Datetime pendingDatetime;

    protected EventData eventData;

    protected Event event;

    protected Calendar calendar;

    protected TimeZoneViewInfo timeZoneInfo;

    /**
     * NEW marks a new entry for isNewEvent; showDialog replaces it with THIS, AFTER or ALL from
     * the user's choice.
     */
    protected EditType editType;

    /**
     * When set, onDateSet marks the entry changed only if the new end differs from it; while null,
     * a date pick alone never calls setEditChanged.
     */
    @Nullable
    protected Datetime lastEndDatetime;

    /**
     * Starts as CREATE; setEditChanged(true) moves it to EDIT through onModeChanged, and onStart
     * reads it to lock the fields of an existing entry.
     */
    protected OnWriteActivityModeListener.WriteActivityMode writeMode;

    private CustomRelativeLayout layoutContainer;

    protected ImageButton addButton;

    protected ImageButton cancelButton;

    private View headerView;

    private TextView headerTitle;

    WriteActivityViewModel viewModel;

    protected WriteStubColor colorStub;

    protected WriteStubRepeat repeatStub;

    protected WriteStubReminder reminderStub;

    protected WriteStubMemo memoStub;

    @Nullable
    protected WriteStubShare shareStub;

    protected WriteStubWheelDateTimePicker wheelPickerStub;

    private CustomScrollView scrollView;

    protected WriteEditText contentEditText;

    ImageView stickerImageView;

    /**
     * Main-looper handler used for the delayed remove-button reveal and for releasing focus after
     * a back request; stubs get it through getHandler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected TintSwitchCompat ddaySwitch;

    private View removeButton;

    private Drawable cancelIcon;

    private Drawable saveIcon;

    /**
     * Scales the time text from makeDateSpannable to 85 percent, except its last five characters.
     */
    private final RelativeSizeSpan dateSpan = new RelativeSizeSpan(0.85f);

    /**
     * Scales the label part of a solar date line to 90 percent.
     */
    private final RelativeSizeSpan solarSpan = new RelativeSizeSpan(0.9f);

    /**
     * Scales a lunar date to 85 percent, except its last ten characters.
     */
    private final RelativeSizeSpan lunarSpan = new RelativeSizeSpan(0.85f);

    /**
     * Passed to StickerActivity when the picker opens; replaced by applyStickerResponse and
     * setSticker.
     */
    public int stickerId;

    protected ViewGroup dateFrame;

    /**
     * Set by showDeleteConfirmDialog and run when the delete dialog's positive button is pressed.
     */
    private OnOkClickCallback okCallback;

    public UiColor themeColor;

    /**
     * Holds the tallest container height onLayoutSizeChanged has seen; the -1 start lets the first
     * real height replace it.
     */
    private int lastScrollY;

    private View emptyView;

    private float dimAlpha;

    private int scrollOffset;

    private float scrollAlpha;

    /**
     * Cleared by onBackRequested and set again by onCancelRequested; while false,
     * dispatchTouchEvent consumes every touch unless the map fragment is shown.
     */
    private boolean touchEnabled;

    /**
     * Forwards scroll callbacks to the empty onContentScrolled hook, which subclasses can
     * override.
     */
    private final CustomScrollView.OnScrollListener scrollListener = this::onContentScrolled;

    /**
     * The defaults describe a new all-day, non-lunar entry in CREATE mode, with touch enabled and
     * no remembered height.
     */
    public WriteActivity() {
        this.scheduleType = ScheduleType.ALLDAY;
        this.lunarType = LunarType.NOT_LUNAR;
        // Read when the activity object is constructed, so it reflects the selection at launch,
        // not at later resumes.
        this.currentDatetime = GlobalAppDateHandler.getLatestSelectedDatetime().clone();
        this.pendingDatetime = null;
        this.editType = EditType.NEW;
        this.calendarBo = new CalendarBO();
        this.scheduleBo = new ScheduleBO();
        this.timezoneBo = new TimezoneBO();
        this.externalAccountBo = new ExternalAccountBO();
        this.stickerHistoryBo = new StickerHistoryBO();
        this.writeMode = OnWriteActivityModeListener.WriteActivityMode.CREATE;
        this.lastScrollY = -1;
        this.emptyView = null;
        this.dimAlpha = 0.0f;
        this.scrollOffset = 0;
        this.scrollAlpha = 0.0f;
        this.touchEnabled = true;
    }

    /**
     * Turns a stored color id into a UiColor and pushes it to every stub that exists.
     */
    protected void applyEventColor(int color) {
        applyThemeColor(getUiColor(color));
    }

    protected int getLayoutResId() {
        return R.layout.write_activity;
    }

    @CallSuper
    protected void initViewModel() {
        // A provider scoped to this activity returns the same view model across configuration
        // changes, so the sticker response it holds survives them.
        viewModel = new ViewModelProvider(this).get(WriteActivityViewModel.class);
    }

    @CallSuper
    protected void observeViewModel() {
        // The observer is tied to this activity's lifecycle, so responses are delivered only while
        // the activity is active.
        viewModel.getStickerResponse().observe(this, this::applyStickerResponse);
    }

    /**
     * A null response, a null id or a non-numeric id leaves the current sticker as it is;
     * otherwise the parsed id replaces stickerId, the tint is chosen, the image loads and the
     * entry is marked changed.
     */
    private void applyStickerResponse(NeoStickerResponse response) {
        if (response == null) {
            return;
        }
        String stickerIdStr = response.getStickerId();
        if (stickerIdStr == null) {
            return;
        }
        try {
            stickerId = Integer.parseInt(stickerIdStr);
        } catch (NumberFormatException e) {
            return;
        }
        // Sticker 501 keeps the same tint as the empty placeholder icon.
        if (stickerId == 501) {
            stickerImageView.setColorFilter(getColor(R.color.greenNeutralForegroundDecorative2));
        } else {
            stickerImageView.clearColorFilter();
        }
        StickerImageLoader.loadSticker(Glide.with(this), stickerImageView, stickerId);
        // Shows the add button and moves writeMode to EDIT.
        setEditChanged(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // The view model and its observer exist even when the redirect check then ends onCreate.
        initViewModel();
        observeViewModel();
        // On a true result, setup stops here: the sticker view, header icons and onInitialized are
        // never set up.
        if (handleLaunchRedirect()) {
            return;
        }
        initStickerView();
        loadHeaderIcons();
        onInitialized();
    }

    private void initStickerView() {
        stickerImageView = findViewById(R.id.write_sticker_image);
        stickerImageView.setOnClickListener(this::onStickerImageClicked);
        // The starting tint matches the placeholder tint that applyStickerResponse and setSticker
        // use.
        stickerImageView.setColorFilter(getColor(R.color.greenNeutralForegroundDecorative2));
    }

    boolean handleLaunchRedirect() {
        // Delegates to WriteActivitySupport; a true result stops onCreate.
        return WriteActivitySupport.finishIfSyncNotStarted(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Locks the content and memo fields of an existing entry that is not in EDIT mode, and also
     * whenever a repeat, reminder or color stub is open. Then it rebinds the share stub and
     * reattaches the focus listener.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!isNewEvent() && getMode() != OnWriteActivityModeListener.WriteActivityMode.EDIT) {
            setContentEditable(false);
            setMemoEditable(false);
        }
        if (isRepeatVisible() || isReminderVisible() || isColorStubVisible()) {
            setContentEditable(false);
            setMemoEditable(false);
        }
        updateShareStub();
        // Attached again on every start because onActionDone removes it before the sticker picker
        // launches.
        contentEditText.setOnFocusChangeListener(this::onFocusChanged);
    }

    /**
     * Only gains of focus reach the onFocusGained hook; losses are ignored.
     */
    private void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            onFocusGained();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The soft keyboard is hidden each time the screen leaves the foreground.
        hideKeyboard();
    }

    @Override
    public ViewModelStoreOwner getViewModelOwner() {
        return this;
    }

    /**
     * Subclasses extend this and must call through. The add, cancel, content, remove and
     * scroll-view ids must exist in the layout, because listeners are set on those views right
     * away.
     */
    @CallSuper
    protected void initViews() {
        layoutContainer = findViewById(R.id.write_layout_container);
        headerView = findViewById(R.id.write_header);
        headerTitle = findViewById(R.id.write_header_title);
        addButton = findViewById(R.id.write_add);
        addButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.write_cancel);
        cancelButton.setOnClickListener(this);
        scrollView = findViewById(R.id.write_scroll_view);
        contentEditText = findViewById(R.id.write_content);
        contentEditText.setOnClickListener(this);
        contentEditText.addTextChangedListener(new WriteEditTextWatcher(this, this));
        emptyView = findViewById(R.id.write_empty_view);
        ddaySwitch = findViewById(R.id.write_dday);
        removeButton = findViewById(R.id.write_remove_button);
        removeButton.setOnClickListener(this);
        scrollView.setOnScrollListener(scrollListener);
    }

    @CallSuper
    protected void setContentEditable(boolean enable) {
        // Clearing both focus flags blocks focus from touch and from the keyboard alike, so the
        // field cannot be typed into while locked.
        contentEditText.setFocusable(enable);
        contentEditText.setFocusableInTouchMode(enable);
    }

    protected void setMemoEditable(boolean enable) {
        // Does nothing until the memo stub has been created.
        if (memoStub != null) {
            memoStub.setEditable(enable);
        }
    }

    protected void hideKeyboard() {
        SoftKeyBoardUtils.hideKeyboard(contentEditText);
    }

    // Remembers the largest height seen; the remove button is shown only at that height.
    private void onLayoutSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        // Example: heights of 1200, then 700 when the keyboard opens, then 1200 again. The first
        // raises lastScrollY to 1200, the second hides the button, and the third equals the
        // maximum and schedules the button to reappear.
        int prevHeight = lastScrollY;
        if (prevHeight < newHeight) {
            lastScrollY = newHeight;
            return;
        }
        if (newHeight == prevHeight) {
            scheduleRemoveButton();
            return;
        }
        hideRemoveButton();
    }

    /**
     * Shows the remove button 150 ms later, and only when the button exists and isEditable allows
     * it.
     */
    protected void scheduleRemoveButton() {
        if (removeButton != null && isEditable()) {
            handler.postDelayed(this::showRemoveButton, 150L);
        }
    }

    @Override
    public CustomScrollView getScrollView() {
        return scrollView;
    }

    /**
     * No view is focused here, so this is the whole scroll view height.
     */
    @Override
    public int getSelectedPosition() {
        return scrollView.getHeight();
    }

    /**
     * The scroll view's Y is the space above it.
     */
    @Override
    public float getToolbarHeight() {
        return scrollView.getY();
    }

    @Override
    public void onResetRequested() {
    }

    @Override
    public void onButtonNeutral(int dialogId) {
    }

    @Override
    public void onButtonNegative(int dialogId) {
    }

    @Override
    public View getFocusedView() {
        return null;
    }

    /**
     * Searches the activity's whole view hierarchy; findViewById returns null when the id is
     * absent.
     */
    @Override
    public ImageView getImageView(int id) {
        return findViewById(id);
    }

    public void onStubInflated(int stubResId) {
    }

    @Override
    public void refresh() {
        // Only releases focus through BaseActivity; no views are redrawn.
        super.releaseFocus();
    }

    /**
     * Falls back to the default calendar when the event's calendar id is not positive or no
     * calendar is found for it; the default calendar must exist. Example: calendarId 0 skips the
     * first lookup and returns the default calendar's colorId.
     */
    private static int lookupCalendarColor(Event event) {
        CalendarBO bo = new CalendarBO();
        long calendarId = event.calendarId;
        Calendar calendar = calendarId > 0L ? bo.getCalendar(calendarId) : null;
        if (calendar == null) {
            calendar = bo.getCalendar(bo.getDefaultCalendarId());
        }
        return calendar.colorId;
    }

    /**
     * A category color takes priority; the calendar color is used only when the event has none.
     * onColorCodeSelected relies on this after it writes categoryColorId.
     */
    public static int getEventColor(Event event) {
        if (event.hasNoCategoryColor()) {
            return lookupCalendarColor(event);
        }
        return event.categoryColorId;
    }

    @Override
    public void setEditType(EditType editType) {
        this.editType = editType;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Routes the id through the view model rather than to the view, so the screen updates through
     * applyStickerResponse; a null result from findSticker is posted unchanged and ignored there.
     */
    protected void updateSticker(int id) {
        NeoStickerResponse sticker = StickerManager.getInstance().findSticker(id);
        viewModel.setStickerResponse(sticker);
    }

    /**
     * For a MODIFY edit of types other than subject and timetable, it first asks which occurrences
     * to change. showDialog sets THIS, AFTER or ALL and calls this method again with the same
     * view, so on the second pass editType is no longer MODIFY and the picker opens.
     */
    public void onStickerImageClicked(View view) {
        if (getWriteType() != WriteType.SUBJECT && getWriteType() != WriteType.TIMETABLE && getEditTypeValue() == EditType.MODIFY) {
            showDialog(this::onStickerImageClicked, view, 0);
            return;
        }
        // Removes the content focus listener before leaving; onStart attaches it again.
        onActionDone();
        Nds.sendEvent(WriteNdsScreen.getScreen(getWriteType()), NdsEvents.Category.EDIT, NdsEvents.Action.STICKER);
        if (themeColor == null) {
            themeColor = AppThemeColorSupport.getUiColor(this, 1);
        }
        // onActivityResult treats request code 1 as the sticker result.
        startActivityForResult(StickerActivity.createIntent(this, stickerId), 1);
    }

    protected UiColor getUiColor(int color) {
        return AppThemeColorSupport.getUiColor(this, color);
    }

    protected void onInitialized() {
    }

    protected void onContentScrolled() {
    }

    /**
     * For request code 1, the sticker id comes from key_sticker_id and defaults to 501; a null
     * intent ends the method. Every other code goes to the superclass. In both remaining paths,
     * the file picker then checks whether the result is a granted pick of its own, and if so the
     * picked files go to FileUploadActivity with request code 3.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != 1) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (data == null) {
            return;
        } else {
            updateSticker(data.getIntExtra("key_sticker_id", 501));
        }
        FilePickerImpl filePickerImpl = FilePickerImpl.INSTANCE;
        if (!filePickerImpl.isPermissionGranted(requestCode, resultCode)) {
            return;
        }
        List<FilePickerItem> pickedItems = filePickerImpl.getPickedItems(requestCode, data);
        // Reads calendar.path and calendar.name, so calendar must be set by the time files are
        // picked.
        startActivityForResult(
            FileUploadActivity.create(this, CalDavPathUtils.getCalendarId(calendar.path), calendar.name, new ArrayList<FilePickerItem>(pickedItems), WriteNdsScreen.getScreen(getWriteType())), 3
        );
    }

    protected void loadHeaderIcons() {
        cancelIcon = ThemeResourceUtils.getDrawable(this, R.drawable.ic_top_cancel);
        saveIcon = ThemeResourceUtils.getDrawable(this, R.drawable.ic_top_save);
    }

    /**
     * Must run after initViews, because layoutContainer is assigned there.
     */
    protected void initLayoutSizeListener() {
        layoutContainer.setOnSizeChangedListener(this::onLayoutSizeChanged);
    }

    /**
     * Returns each stub that has been created to its defaults; stubs never created are skipped.
     */
    protected void releaseStubs() {
        if (repeatStub != null) {
            repeatStub.resetToDefault();
        }
        if (reminderStub != null) {
            reminderStub.resetToDefault();
        }
        if (memoStub != null) {
            memoStub.resetToDefault();
        }
        if (shareStub != null) {
            shareStub.resetToDefault();
        }
        if (shareStub != null) {
            shareStub.resetToDefault();
        }
        if (colorStub != null) {
            colorStub.resetToDefault();
        }
    }

    /**
     * Compares the intent action with the ACTION_VIEW string; a null action gives false.
     */
    protected boolean isViewIntent() {
        return TextUtils.equals(getIntent().getAction(), "android.intent.action.VIEW");
    }

    /**
     * Binds event data only when canSave is false, which means an existing entry, not an
     * anniversary or subject type, whose calendar passes canSave's checks.
     */
    public void updateShareStub() {
        if (shareStub != null && !canSave()) {
            shareStub.bindEventData(eventData);
        }
    }

    /**
     * Stores the color, then repaints each stub that exists; the wheel picker is also invalidated
     * so it redraws.
     */
    protected void applyThemeColor(UiColor uiColor) {
        themeColor = uiColor;
        if (ddaySwitch != null) {
            ddaySwitch.setTintColor(uiColor.getPlainCategoryColor());
        }
        if (colorStub != null) {
            colorStub.setUiColor(uiColor);
        }
        if (repeatStub != null) {
            repeatStub.setUiColor(uiColor);
        }
        if (shareStub != null) {
            shareStub.setUiColor(uiColor);
        }
        if (reminderStub != null) {
            reminderStub.setUiColor(uiColor);
        }
        if (wheelPickerStub != null) {
            wheelPickerStub.setUiColor(uiColor);
            wheelPickerStub.getPicker().invalidate();
        }
    }

    /**
     * Maps the tapped label back to its EditType through the map built in showDialog, resets the
     * repeat stub and dates for that scope, then runs the pending action. A choice that arrives
     * after the activity is finishing or destroyed is dropped.
     */
    private void onDialogItemSelected(HashMap map, String[] strs, WriteStub.OnDialogButtonClickListener onDialogButtonClickListener, View view, AdapterView adapterView, View innerView, int which,
            long id) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        setEditType((EditType) map.get(strs[which]));
        refreshEventDates();
        if (onDialogButtonClickListener != null) {
            onDialogButtonClickListener.onClickDialogItem(view);
        }
    }

    /**
     * THIS puts the repeat stub into its single-occurrence mode. ALL reloads start and end from
     * the stored event in the event's own time zone and redraws; for example, an occurrence picked
     * on the series' third day moves back to the series start. AFTER only resets the stub.
     */
    private void refreshEventDates() {
        repeatStub.resetToDefault();
        if (getEditTypeValue() == EditType.THIS) {
            repeatStub.showThisEditMode();
        }
        if (getEditTypeValue() == EditType.ALL) {
            TimeZone tzOrGMT = eventData.getEvent().getTimeZone();
            startDatetime = eventData.getEvent().start.withTimeZone(tzOrGMT).clone();
            endDatetime = eventData.getEvent().end.withTimeZone(tzOrGMT).clone();
            refreshDateViews();
        }
    }

    /**
     * Returns false only for an existing entry that is neither an anniversary nor a subject type,
     * whose calendar is set, is master or writable (not read-only, no account id, not subscribed),
     * is not shared by another writer and is not inquiry-only. Every other case returns true.
     */
    protected boolean canSave() {
        if (!isNewEvent() && scheduleType != ScheduleType.ANNIVERSARY && getWriteType() != WriteType.SUBJECT) {
            Calendar calendar = this.calendar;
            if (calendar != null && (calendar.isMaster() || !calendar.isReadOnly() && !calendar.hasAccountId() && !calendar.isSubscriber())
                && !isSharedByOthers() && !this.calendar.isInquiryOnly()) {
                return false;
            }
        }
        return true;
    }

    protected void onFocusGained() {
    }

    @Override
    public void onSaveRequested() {
        // 0 is View.VISIBLE: emptyView covers the screen while saving, and onHideFinished removes
        // it with View.GONE (8).
        emptyView.setVisibility(0);
    }

    @Override
    public void onHideFinished() {
        emptyView.setVisibility(8);
    }

    /**
     * INVISIBLE keeps the add button's layout space. Only true changes the mode, so false leaves
     * EDIT mode in place.
     */
    @Override
    public void setEditChanged(boolean isRepeat) {
        addButton.setVisibility(isRepeat ? View.VISIBLE : View.INVISIBLE);
        if (isRepeat) {
            onModeChanged(OnWriteActivityModeListener.WriteActivityMode.EDIT);
        }
    }

    @Override
    public WriteType getWriteType() {
        return WriteType.toWriteType(scheduleType);
    }

    @Override
    public ScheduleType getScheduleType() {
        return scheduleType;
    }

    @Override
    public Datetime getStartDatetime() {
        return startDatetime;
    }

    /**
     * Writes the picked value into the existing endDatetime, pulls start back if it now lies after
     * end, marks the entry changed when end differs from lastEndDatetime, then redraws.
     */
    @Override
    public void onDateSet(Datetime datetime) {
        endDatetime.setTimeFrom(datetime);
        ensureStartBeforeEnd();
        if (lastEndDatetime != null && !lastEndDatetime.equals(endDatetime)) {
            setEditChanged(true);
        }
        refreshDateViews();
    }

    /**
     * When start falls after end, start becomes end.plusHours(-1). If start is not after end, it is
     * left alone.
     */
    private void ensureStartBeforeEnd() {
        // Example: start 15:00 and end moved to 14:00 gives start 13:00.
        if (startDatetime.isAfter(endDatetime)) {
            startDatetime = endDatetime.plusHours(-1);
        }
    }

    /**
     * Shows the add button directly rather than through setEditChanged, so writeMode does not
     * change. The id becomes the category color, which getEventColor prefers, so the theme follows
     * the pick.
     */
    @Override
    public void onColorCodeSelected(int color, String hexColor) {
        addButton.setVisibility(View.VISIBLE);
        event.categoryColorId = color;
        applyEventColor(getEventColor(event));
    }

    public void showDeleteConfirmDialog(String title, OnOkClickCallback confirmCallback) {
        // The user's answer comes back through onButtonPositive with REMOVE_DIALOG_ID.
        okCallback = confirmCallback;
        DialogFactory.ofActivity(this, REMOVE_DIALOG_ID)
            .createDialogBuilder()
            .setTitle(R.string.btn_remove_schedule)
            .setMessage(getString(R.string.delete_confirm_msg, title))
            .setDefaultButtons()
            .show();
    }

    @Override
    public void onButtonPositive(int dialogId, String item) {
        OnOkClickCallback savedCallback;
        // The delete dialog runs the stored callback and returns. Dialog id 5598 starts login for
        // a result with the LOGIN request code.
        if (dialogId == REMOVE_DIALOG_ID) {
            if (okCallback != null) {
                savedCallback = okCallback;
                savedCallback.run();
                return;
            }
        }
        if (dialogId == 5598) {
            AuthHelper.getAuth().loginForResult(this, CalendarRequestCode.LOGIN.getCode());
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public LunarType getLunarType() {
        return lunarType;
    }

    @Override
    public void updateMenu() {
    }

    public void requestContactsPermission() {
        requestPermission(WriteActivity::handleContactsGranted, AppPermission.CONTACTS);
    }

    private static void handleContactsGranted(Context context) {
    }

    /**
     * Updates the view directly, without the view model and without marking the entry changed. An
     * unknown id still stays in stickerId but shows the tinted placeholder. The image is loaded
     * from the response's own id string; a non-numeric string skips loading, yet the accessibility
     * text is still set from id.
     */
    public void setSticker(int id) {
        stickerId = id;
        NeoStickerResponse response = StickerManager.getInstance().findSticker(id);
        if (response == null) {
            stickerImageView.setImageResource(R.drawable.ic_sticker);
            stickerImageView.setColorFilter(getColor(R.color.greenNeutralForegroundDecorative2));
            return;
        }
        if (id == 501) {
            stickerImageView.setColorFilter(getColor(R.color.greenNeutralForegroundDecorative2));
        } else {
            stickerImageView.clearColorFilter();
        }
        String stickerIdStr = response.getStickerId();
        if (stickerIdStr != null) {
            try {
                StickerImageLoader.loadSticker(Glide.with(this), stickerImageView, Integer.parseInt(stickerIdStr));
            } catch (NumberFormatException ignored) {
            }
        }
        WriteAccessibilityUtils.applyStickerDescription(stickerImageView, id);
    }

    protected void hideRemoveButton() {
        if (removeButton != null) {
            // 8 is View.GONE, so the button also gives up its layout space.
            removeButton.setVisibility(8);
        }
    }

    private void showRemoveButton() {
        removeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getDimAlpha() {
        return dimAlpha;
    }

    @Override
    public float getScrollOffset() {
        return scrollOffset;
    }

    public float getScrollAlpha() {
        return scrollAlpha;
    }

    /**
     * True for an anniversary or an entry in a shared calendar, false without eventData. When
     * eventData is set and the event is not an anniversary, calendar must not be null and the
     * event detail must be loaded.
     */
    public boolean isRepeatedSchedule() {
        if (eventData == null) {
            return false;
        }
        return eventData.getEvent().isAnniversary() || isSharedByOthers() || calendar.isShared;
    }

    protected boolean isRepeatVisible() {
        // True only when the stub exists, its view has been inflated and that view is VISIBLE;
        // onStart uses these checks to lock text input while a panel is open.
        return repeatStub != null && repeatStub.getStubView() != null && repeatStub.getStubView().getVisibility() == View.VISIBLE;
    }

    protected boolean isReminderVisible() {
        return reminderStub != null && reminderStub.getStubView() != null && reminderStub.getStubView().getVisibility() == View.VISIBLE;
    }

    protected boolean isColorStubVisible() {
        return colorStub != null && colorStub.getStubView() != null && colorStub.getStubView().getVisibility() == View.VISIBLE;
    }

    protected boolean isMemoVisible() {
        return memoStub != null && memoStub.getStubView() != null && memoStub.getStubView().getVisibility() == View.VISIBLE;
    }

    public boolean isNewEvent() {
        return editType == EditType.NEW;
    }

    @Override
    public FragmentManager getChildFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public OnWriteActivityModeListener.WriteActivityMode getMode() {
        return writeMode;
    }

    @Override
    public void onCloseRequested() {
        // Fades the cancel button out over 200 ms; refreshToolbar fades it back in over the same
        // time.
        ValueAnimator animator = ObjectAnimator.ofFloat(cancelButton, "alpha", new float[]{1.0f, 0.0f});
        animator.setDuration(200L);
        animator.start();
    }

    @Override
    public void onActionDone() {
        contentEditText.setOnFocusChangeListener(null);
    }

    @Override
    public void refreshToolbar() {
        ValueAnimator animator = ObjectAnimator.ofFloat(cancelButton, "alpha", new float[]{0.0f, 1.0f});
        animator.setDuration(200L);
        animator.start();
    }

    @Override
    public void onBackRequested() {
        // Blocks touch and text input, then releases focus on a later pass of the main loop
        // instead of right away.
        touchEnabled = false;
        setContentEditable(false);
        setMemoEditable(false);
        handler.post(this::releaseFocus);
    }

    /**
     * Redraws both the date texts and the time-zone lines from startDatetime and endDatetime; call
     * it after changing either.
     */
    public void refreshDateViews() {
        updateDateTexts(findViewById(R.id.write_date_frame_layer));
        updateTimeZoneTexts((TextView) findViewById(R.id.write_start_timezone_text),
            (TextView) findViewById(R.id.write_end_timezone_text));
    }

    /**
     * Hides every optional line first, then fills one of three layouts: lunar (18sp, lunar date
     * plus a solar line), all-day or anniversary (19sp, date only), or timed (16sp, date plus a
     * 12-hour time line). The frame's content description is built from the end values only.
     */
    private void updateDateTexts(View root) {
        TextView startDateTextView = root.findViewById(R.id.write_start_date_text);
        TextView endDateTextView = root.findViewById(R.id.write_end_date_text);
        TextView solarStartDate = root.findViewById(R.id.write_start_appendix_solar_date);
        TextView solarEndDate = root.findViewById(R.id.write_end_appendix_solar_date);
        TextView startDateTimeText = root.findViewById(R.id.write_start_date_time_text);
        TextView endDateTimeText = root.findViewById(R.id.write_end_date_time_text);
        CharSequence appendixStartDate = "";
        CharSequence appendixEndDate = appendixStartDate;
        solarStartDate.setVisibility(View.GONE);
        solarEndDate.setVisibility(View.GONE);
        startDateTimeText.setVisibility(View.GONE);
        endDateTimeText.setVisibility(View.GONE);
        endDateTextView.setVisibility(View.VISIBLE);
        String accessibilityStart = "";
        String accessibilityEnd = accessibilityStart;
        // Lunar display takes priority over the schedule type, so a timed lunar entry shows no
        // time line.
        if (lunarType != LunarType.NOT_LUNAR) {
            startDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
            endDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
            CharSequence lunarStart = makeLunarSpannable(LunarDateUtils.getKorDotStringFullDateWithLunar(startDatetime));
            CharSequence lunarEnd = makeLunarSpannable(LunarDateUtils.getKorDotStringFullDateWithLunar(endDatetime));
            appendixStartDate = lunarStart;
            appendixEndDate = lunarEnd;
            accessibilityStart = accessibilityStart + appendixStartDate;
            accessibilityEnd = accessibilityEnd + appendixEndDate;
            startDateTextView.setText(appendixStartDate);
            endDateTextView.setText(appendixEndDate);
            CharSequence solarStart = makeSolarSpannable(startDatetime.formatDotWithWeekday());
            CharSequence solarEnd = makeSolarSpannable(endDatetime.formatDotWithWeekday());
            accessibilityStart = accessibilityStart + solarStart;
            accessibilityEnd = accessibilityEnd + ", " + solarEnd;
            solarStartDate.setText(solarStart);
            solarEndDate.setText(solarEnd);
            // Solar lines appear only for all-day and general types.
            if (scheduleType == ScheduleType.ALLDAY || scheduleType == ScheduleType.GENERAL) {
                solarStartDate.setVisibility(View.VISIBLE);
                solarEndDate.setVisibility(View.VISIBLE);
            }
            dateFrame.setContentDescription(getString(R.string.accessibility_open_button, getString(R.string.accessibility_end_time, accessibilityEnd)));
        } else if (isAllDayOrAnniversary()) {
            startDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
            endDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
            CharSequence startDateText = startDatetime.formatDotWithWeekday();
            CharSequence endDateText = endDatetime.formatDotWithWeekday();
            accessibilityEnd = accessibilityEnd + endDateText;
            startDateTextView.setText(startDateText);
            endDateTextView.setText(endDateText);
            dateFrame.setContentDescription(getString(R.string.accessibility_open_button, getString(R.string.accessibility_end_date, accessibilityEnd)));
        } else {
            startDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            endDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            CharSequence startDateText = startDatetime.formatDotWithWeekday();
            CharSequence endDateText = endDatetime.formatDotWithWeekday();
            accessibilityEnd = accessibilityEnd + endDateText;
            startDateTextView.setText(startDateText);
            endDateTextView.setText(endDateText);
            appendixStartDate = makeDateSpannable(startDatetime.formatTime12Ampm());
            CharSequence appendixEndDateText = makeDateSpannable(endDatetime.formatTime12Ampm());
            accessibilityStart = accessibilityStart + appendixStartDate;
            accessibilityEnd = accessibilityEnd + ", " + appendixEndDateText;
            startDateTimeText.setText(appendixStartDate);
            endDateTimeText.setText(appendixEndDateText);
            startDateTimeText.setVisibility(View.VISIBLE);
            endDateTimeText.setVisibility(View.VISIBLE);
            // When start and end fall on the same day, the end date is set INVISIBLE, which keeps
            // its space while its text is hidden.
            if (root.getId() == R.id.write_date_frame_layer && startDatetime.isSame(endDatetime, true)) {
                endDateTextView.setVisibility(View.INVISIBLE);
            }
            dateFrame.setContentDescription(getString(R.string.accessibility_open_button, getString(R.string.accessibility_end_time, accessibilityEnd)));
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateTimeZoneTexts(TextView startTimezoneText, TextView endTimezoneText) {
        // Only general entries whose zone id differs from the app clock's zone (ignoring case) get
        // extra lines. Each line shows the time converted to the app zone, then a new line with
        // that zone's label and GMT text.
        if (isTimeZoneDifferent()) {
            startTimezoneText.setVisibility(View.VISIBLE);
            endTimezoneText.setVisibility(View.VISIBLE);
            TimeZoneViewInfo appTimeZoneInfo = timezoneBo.getTimezoneViewInfo(AppClock.getZoneId());
            // Conversion runs on clones; startDatetime and endDatetime are not passed to
            // withTimeZone.
            Datetime startOther = startDatetime.clone().withTimeZone(appTimeZoneInfo.getTimeZone());
            Datetime endOther = endDatetime.clone().withTimeZone(appTimeZoneInfo.getTimeZone());
            String timeZoneInfo = "\n" + appTimeZoneInfo.displayLabel + " " + TimeZoneUtils.getGmtText(appTimeZoneInfo.timeZoneId);
            startTimezoneText.setText(startOther.formatDotWithTime() + timeZoneInfo);
            endTimezoneText.setText(endOther.formatDotWithTime() + timeZoneInfo);
        } else {
            startTimezoneText.setVisibility(View.GONE);
            endTimezoneText.setVisibility(View.GONE);
        }
    }

    /**
     * Expects at least ten characters, since the span ends ten characters before the end. Example:
     * a 24-character string shrinks characters 0 to 13 and keeps 14 to 23 at full size.
     */
    private SpannableStringBuilder makeLunarSpannable(String text) {
        SpannableStringBuilder suffixSpannable = new SpannableStringBuilder(text);
        suffixSpannable.setSpan(lunarSpan, 0, text.length() - 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return suffixSpannable;
    }

    /**
     * The span length comes from the format string, not the result. Example: a 9-character format
     * shrinks the first six characters of the formatted text, whatever date is inserted.
     */
    private SpannableStringBuilder makeSolarSpannable(String text) {
        String solarFormat = getString(R.string.solar_date_string);
        String solarText = String.format(solarFormat, text);
        SpannableStringBuilder solarSpannable = new SpannableStringBuilder(solarText);
        solarSpannable.setSpan(solarSpan, 0, solarFormat.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return solarSpannable;
    }

    /**
     * Expects at least five characters. Example: an 8-character time shrinks its first three
     * characters and keeps the last five at full size.
     */
    private SpannableStringBuilder makeDateSpannable(String text) {
        SpannableStringBuilder suffixSpannable = new SpannableStringBuilder(text);
        suffixSpannable.setSpan(dateSpan, 0, text.length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return suffixSpannable;
    }

    /**
     * True when the event has a subject id but its detail or memo content is not loaded; false
     * whenever eventData or its event is null.
     */
    protected boolean isDetailMissing() {
        return eventData != null && eventData.getEvent() != null && eventData.getEvent().hasSubjectId() && (eventData.getEventDetail() == null
            || eventData.getEventDetail().memoContent == null);
    }

    /**
     * For entries that isRepeatedSchedule flags, editable unless calendar is null or read-only;
     * for all others, editable only when not new. Gates the delayed remove button.
     */
    private boolean isEditable() {
        boolean isEditable = true;
        if (isRepeatedSchedule()) {
            if (calendar == null || calendar.isReadOnly()) {
                isEditable = false;
            }
            return isEditable;
        }
        return !isNewEvent();
    }

    private boolean isAllDayOrAnniversary() {
        return scheduleType == ScheduleType.ALLDAY || scheduleType == ScheduleType.ANNIVERSARY;
    }

    private boolean isTimeZoneDifferent() {
        // General entries need timeZoneInfo set; other types return false before it is read.
        return scheduleType == ScheduleType.GENERAL && !AppClock.getZoneId().equalsIgnoreCase(timeZoneInfo.timeZoneId);
    }

    private boolean isSharedByOthers() {
        return isCalendarShared() && !isOwner();
    }

    private boolean isOwner() {
        // Compares the detail's writer with the signed-in user id; TextUtils.equals treats two
        // nulls as equal.
        return TextUtils.equals(eventData.getEventDetail().writer, AuthHelper.getAuth().getUserId());
    }

    private boolean isCalendarShared() {
        return calendar != null && calendar.isShared;
    }

    /**
     * Year bounds for the date pickers, taken from the supported date range.
     */
    protected int getMaxYear() {
        return SupportDateTime.getMaxDateTime().getYear();
    }

    protected int getMinYear() {
        return SupportDateTime.getMinDateTime().getYear();
    }

    private boolean isMapFragmentShown() {
        return getSupportFragmentManager().findFragmentByTag(MapViewFragment.TAG) != null;
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one from onRefresh, gets the slide-down exit animation.
        overridePendingTransition(R.anim.slide_down_hold, R.anim.slide_down);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the map fragment is shown, every event passes. Otherwise events pass only while
        // touchEnabled is set and at most one pointer is down; returning true consumes the rest,
        // which blocks multi-touch on this screen.
        if (isMapFragmentShown()) {
            return super.dispatchTouchEvent(ev);
        }
        if (touchEnabled && ev.getPointerCount() <= 1) {
            return super.dispatchTouchEvent(ev);
        }
        return true;
    }

    @Override
    public void onClickDialogItem(View view) {
        // Lets a dialog choice replay the original click through onClick.
        onClick(view);
    }

    @Override
    public void showDialog(WriteStub.OnDialogButtonClickListener listener, View btnView, int type) {
        // Anniversaries skip the dialog: scope becomes ALL and the action runs at once.
        if (eventData != null && eventData.getEvent() != null) {
            if (eventData.getEvent().isAnniversary()) {
                setEditType(EditType.ALL);
                listener.onClickDialogItem(btnView);
                return;
            }
        }
        EventData currentEventData = eventData;
        String loadedStartDt = currentEventData != null && currentEventData.getEvent() != null ? eventData.getEvent()
            .start.formatCompactDate() : "";
        // True when the loaded event's start and the current date share a compact date, meaning
        // the chosen occurrence is the series' first; the AFTER option is then left out.
        boolean isNotRecurring = TextUtils.equals(loadedStartDt, currentDatetime.formatCompactDate());
        boolean readOnly = viewModel.isReadOnlyCalendar(calendar);
        String[] defaultArray = getResources().getStringArray(R.array.schedule_edit_option);
        List<String> selectedList = new ArrayList();
        HashMap<String, EditType> editTypeMap = new HashMap();
        // Options keep the order of the string-array resource. THIS is offered unless type is 1 or
        // the calendar is read-only, AFTER unless isNotRecurring or read-only, and ALL always.
        // With a read-only calendar only ALL remains.
        for (String str : defaultArray) {
            if (str.equals(getString(R.string.schedule_repeat_edit_this))) {
                if (type != 1 && !readOnly) {
                    editTypeMap.put(str, EditType.THIS);
                    selectedList.add(str);
                }
            } else if (str.equals(getString(R.string.schedule_repeat_edit_after_all))) {
                if (!isNotRecurring && !readOnly) {
                    editTypeMap.put(str, EditType.AFTER);
                    selectedList.add(str);
                }
            } else if (str.equals(getString(R.string.schedule_repeat_edit_all))) {
                editTypeMap.put(str, EditType.ALL);
                selectedList.add(str);
            }
        }
        String[] array = new String[selectedList.size()];
        selectedList.toArray(array);
        FragmentManager fm = getSupportFragmentManager();
        // A dialog already shown under this tag makes a second tap do nothing, so dialogs never
        // stack.
        if (fm.findFragmentByTag("ListDialogFragment") != null) {
            return;
        }
        ListDialogFragment dialog = ListDialogFragment.newInstance(WriteType.EVENT, R.string.edit_schedule, array);
        // The map and label array are captured so the tapped position resolves to its EditType in
        // onDialogItemSelected.
        dialog.setItemClickListener((__, innerView, which, ___) -> onDialogItemSelected(editTypeMap, array, listener, btnView, __, innerView, which, ___));
        dialog.show(fm, "ListDialogFragment");
    }

    @Override
    public void onEditComplete() {
    }

    @Override
    public void onModeChanged(OnWriteActivityModeListener.WriteActivityMode mode) {
        writeMode = mode;
    }

    @Override
    public View findStubViewById(int viewStubId) {
        // A ViewStub replaces itself with its layout on inflate, so each id can be inflated only
        // once.
        return ((ViewStub)findViewById(viewStubId)).inflate();
    }

    @Override
    public View findChildViewById(int staticViewId) {
        return findViewById(staticViewId);
    }

    @Override
    public void onCancelRequested() {
        // Undoes only the touch block from onBackRequested; the fields locked there stay locked.
        touchEnabled = true;
    }

    public void onStubScrolled(int position) {
    }

    @Override
    public EditType getEditTypeValue() {
        return editType;
    }

    @Override
    public List<View> getChildViews() {
        // Builds a new list on each call, with the header first and then the scroll view.
        List<View> views = new ArrayList<>();
        views.add(headerView);
        views.add(scrollView);
        return views;
    }

    @Override
    public void setToolbarTitle(int titleResId) {
        headerTitle.setText(getString(titleResId));
    }

    @Override
    public void onRefresh() {
        // Closes the screen through finish, so the slide-down animation applies.
        finish();
    }

    @Override
    public void showKeyboard(View view) {
        super.showKeyboard(view);
    }
}
