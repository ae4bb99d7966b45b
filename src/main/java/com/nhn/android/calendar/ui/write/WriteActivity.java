/*
 * Abstract base screen for creating, viewing and editing one calendar event. It fills a pending
 * Event from intent extras or stored EventData, lets the user change dates, time zone, calendar,
 * color, sticker and option panels (the stub objects), and writes the result to the database on a
 * background thread. onCreate builds the views and the always-present stubs. initWithScheduleType
 * needs those stubs and views, and picks one of four start paths (URL view action, new event,
 * copy, existing id) before shared date, reminder and invitee setup. startDate, endDate,
 * scheduleType and lunarType are the working state that every picker and stub reads and writes;
 * their backup fields let a wheel-picker session be cancelled. Back and submit each close the
 * first open panel in a fixed order, and finish or save only when none is open.
 */
package com.nhn.android.calendar.ui.write;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.CalendarRequestCode;
import com.nhn.android.calendar.EditorController;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.api.caldav.CalDavStatus;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.exception.CalendarException;
import com.nhn.android.calendar.common.fragment.FragmentType;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.common.permission.AppPermission;
import com.nhn.android.calendar.common.urlscheme.UrlScheme;
import com.nhn.android.calendar.common.urlscheme.UrlSchemeData;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.bo.ExternalAccountBO;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.bo.StickerHistoryBO;
import com.nhn.android.calendar.db.bo.TimezoneBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.CategoryColorType;
import com.nhn.android.calendar.db.model.Dday;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.db.model.ExternalAccount;
import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.db.model.Invitee;
import com.nhn.android.calendar.db.model.RepeatException;
import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.CalDavPathUtils;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.ical.rrule.EventRRuleConverter;
import com.nhn.android.calendar.support.map.PlaceInfo;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.ApiCompatUtils;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.DrawableUtils;
import com.nhn.android.calendar.support.util.EventCopyUtils;
import com.nhn.android.calendar.support.util.ScheduleEventUtil;
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.support.util.StickerUtils;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.support.util.TimezoneUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.support.util.WriteEditTextWatcher;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.ui.UiUpdater;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.ListDialogFragment;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;
import com.nhn.android.calendar.ui.main.write.EventDbUpdater;
import com.nhn.android.calendar.ui.main.write.WriteNdsScreen;
import com.nhn.android.calendar.ui.main.write.WriteStickerActivity;
import com.nhn.android.calendar.ui.main.write.color.SettingColorActivity;
import com.nhn.android.calendar.ui.picker.DatePickerFragment;
import com.nhn.android.calendar.ui.picker.OnPickerChangeListener;
import com.nhn.android.calendar.ui.picker.PickerFragment;
import com.nhn.android.calendar.ui.picker.PickerHour;
import com.nhn.android.calendar.ui.picker.PickerItem;
import com.nhn.android.calendar.ui.picker.PickerMinute;
import com.nhn.android.calendar.ui.picker.PickerOneMinute;
import com.nhn.android.calendar.ui.picker.datepicker.WheelDateTimePicker;
import com.nhn.android.calendar.ui.schedule.ScheduleBuilder;
import com.nhn.android.calendar.ui.setting.external.ExternalAccountType;
import com.nhn.android.calendar.ui.support.StickerImageLoader;
import com.nhn.android.calendar.ui.views.TintSwitchCompat;
import com.nhn.android.calendar.ui.widget.WidgetBroadcastManager;
import com.nhn.android.calendar.ui.write.attachment.WriteFileAttachmentLayer;
import com.nhn.android.calendar.ui.write.file.FilePicker;
import com.nhn.android.calendar.ui.write.file.FileUploadActivity;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public abstract class WriteActivity extends BaseActivity
        implements View.OnClickListener, OnMonthDateSetListener,
        OnToggleDateSetListener, OnPickerChangeListener,
        WriteStub.WriteListener, OnCalendarSelectedListener,
        WriteStubColor.OnColorCodeSelectedListener, WriteStubColor.OnSettingColorCodeClickedListener,
        OnTimeZoneSelectedListener, WriteStub.OnDialogButtonClickListener,
        OnWriteActivityModeListener, AlertDialogFragment.OnButtonClickListener {

    /**
     * Request code for SettingColorActivity; onActivityResult reloads the color stub's list only
     * when that screen returns RESULT_OK.
     */
    private static final int REQUEST_SETTING_COLOR = 4000;

    /**
     * Request code given to the remove-confirm dialog; onPositiveClicked runs okCallback only for
     * this code.
     */
    private static final int REQUEST_REMOVE_CONFIRM = 5498;

    /**
     * Dialog request code that makes onPositiveClicked start the login screen. It is public, so
     * code outside this class can build dialogs that reach that branch.
     */
    public static final int REQUEST_LOGIN_CONFIRM = 5598;

    private static final int REQUEST_RESERVED_FIRST = 246;
    private static final int REQUEST_RESERVED_SECOND = 273;

    /**
     * Inline wheel date/time picker that opens under the date frame. Whether it is open decides
     * what back, submit, a scroll and a title click do.
     */
    protected WriteStubWheelDateTimePicker wheelPicker;
    private int scheduleNameColor;
    private CustomRelativeLayout container;
    private TextView ddayLabel;
    /**
     * Sticker chosen for the event. It is set from a stored event, from the sticker screen's
     * result or from the view model, and normalized by StickerUtils before saveSchedule copies it
     * into pendingEvent.
     */
    public int stickerId;
    private TextView doneLabel;
    private View headerView;
    private Drawable cancelIcon;
    private TextView titleView;
    private Drawable saveIcon;
    protected ImageButton addButton;
    protected ImageButton cancelButton;
    protected WriteEditText contentEdit;
    private ViewGroup startDateLayer;
    protected ViewGroup endDateLayer;
    private ViewGroup allDayDateLayer;
    /**
     * Action stored by showRemoveDialog and run when the remove-confirm dialog's positive button
     * is clicked. A later showRemoveDialog replaces it.
     */
    private OnOkClickCallback okCallback;
    protected View arrowView;
    private ListView yearListView;
    private CustomScrollView scrollView;
    private TintSwitchCompat doneSwitch;
    protected TintSwitchCompat ddaySwitch;
    private View removeButton;
    protected FrameLayout fragmentContainer;

    @BindDimen(R.dimen.write_activity_content_bottom_margin)
    int contentBottomMargin;

    @BindView(R.id.write_content_layer)
    View contentLayout;

    /**
     * Working start and end of the event. Some methods change them in place (toStartOfDay,
     * setDateOf, setHour) and others assign new objects, so a reference kept elsewhere can stop
     * following these fields.
     */
    protected Datetime startDate;
    protected Datetime endDate;

    /**
     * Copies taken when a date layer is tapped or a wheel-picker session is applied; cancelling
     * the picker restores startDate and endDate from them. Both stay null until the first backup,
     * and the restore steps skip a null backup.
     */
    @Nullable
    protected Datetime startDateBackup;
    @Nullable
    protected Datetime endDateBackup;

    /**
     * Time zone the event is edited in. It must be set before isTimezoneDifferent or saveSchedule
     * runs, since both read its id without a null check.
     */
    protected TimeZoneViewInfo timeZoneViewInfo;
    /**
     * Subscription of the running background save. isSaving treats a non-null, not yet disposed
     * value as a save in progress, and onPause and onDestroy dispose it.
     */
    private Disposable saveDisposable;
    /**
     * Event under construction for the save. initStubs creates it; when editing, saveSchedule
     * replaces it with a clone of the stored event before copying the form values in.
     */
    protected Event pendingEvent;
    /**
     * Stored data of the event being viewed or edited. It stays null for new events and copies,
     * and many checks (isReadOnly, isRepeatEvent, isNullSchedule) use that to tell the modes
     * apart.
     */
    protected EventData eventData;

    WriteActivityViewModel viewModel;

    /**
     * Repetition as loaded from the stored event. saveSchedule compares it with the repeat panel's
     * current model to decide whether the repetition changed.
     */
    private RepetitionUiModel repetitionModel;

    protected boolean isSaved;

    protected View allDayLabel;

    protected WriteStubCalendar calendarStub;
    protected Calendar calendar;
    protected StubTimeZoneSearch timeZoneStub;
    protected WriteStubPlace placeStub;
    protected WriteStubColor colorStub;

    @BindView(R.id.recommend_list_container)
    @Nullable
    View recommendContainer;

    protected WriteStubRepeat repeatStub;

    @BindView(R.id.write_sticker_image)
    ImageView stickerImage;

    protected WriteStubReminder reminderStub;
    protected WriteStubInvitee inviteeStub;
    protected WriteStubMemo memoStub;
    @Nullable
    protected WriteStubShare shareStub;
    @Nullable
    protected WriteFileAttachmentLayer attachmentLayer;

    /**
     * Current theme color. It is passed to the sticker screen and pushed to every existing stub by
     * applyThemeColor.
     */
    public UiColor themeColor;

    protected WriteStubInvitedSchedule invitedStub;
    protected WriteStubDate dateStub;
    private int subInfoColor;

    // Largest layout height seen so far; a smaller height means the keyboard is shown
    private int lastLayoutHeight = -1;
    private ViewGroup pickerLayer = null;
    private ViewGroup yearPickerLayout = null;
    private View emptyView = null;

    /**
     * Kind of schedule being written. ALLDAY and ANNIVERSARY count as all-day through
     * isAllDayType, and only GENERAL can be in a time zone other than the app's.
     */
    protected ScheduleType scheduleType = ScheduleType.ALLDAY;
    /**
     * Whether dates are shown and picked as lunar (LEAP for a leap month, LUNAR otherwise) or as
     * solar (NOT_LUNAR). The stored startDate and endDate stay solar in every case.
     */
    protected LunarType lunarType = LunarType.NOT_LUNAR;
    /**
     * Layout measures cached by updateContentLayout after the scroll view is laid out, and handed
     * to the stubs through getContentPositionY, getContentHeight and getStubPositionY.
     */
    private float contentPositionY = 0.0F;
    private int contentHeight = 0;
    private float stubPositionY = 0.0F;

    /**
     * Date the screen was opened for, defaulting to the date selected in CalendarTime. For a
     * repeating event it is the tapped occurrence; done toggles, removal, adjustDates and the
     * edit-scope dialog all work relative to it.
     */
    protected Datetime originalStartDate = CalendarTime.getInstance().getSelectedDatetime().clone();

    /**
     * Time of day passed in the intent as "H:mm". When set, roundToNextSlot rounds it instead of
     * the current time, and initWithScheduleType forces the GENERAL type.
     */
    protected Datetime selectedTime = null;

    /**
     * NEW until an event is loaded. ALL, THIS and AFTER pick which occurrences of a repeating
     * event a save or removal affects, and MODIFY makes clicks on the title, dates and sticker ask
     * for that scope first.
     */
    protected EditType editType = EditType.NEW;
    protected boolean isCopyMode = false;

    /**
     * Main-thread handler used for the delayed clicks and the delayed remove button, and shared
     * with the stubs through getUiHandler.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    protected CalendarBO calendarBo = new CalendarBO();
    protected ScheduleBO scheduleBo = new ScheduleBO();
    protected TimezoneBO timezoneBo = new TimezoneBO();
    protected ExternalAccountBO accountBo = new ExternalAccountBO();
    protected Settings settings = new Settings();
    protected StickerHistoryBO stickerHistoryBo = new StickerHistoryBO();

    /**
     * CREATE, VIEW or EDIT. setVisibleAddBtn(true) switches to EDIT, so any visible change moves
     * the screen out of VIEW.
     */
    protected OnWriteActivityModeListener.WriteActivityMode activityMode =
            OnWriteActivityModeListener.WriteActivityMode.CREATE;

    private EventDbUpdater eventDbUpdater = new EventDbUpdater();

    /**
     * Forwards each wheel-picker callback to the matching handler of this activity.
     */
    public WheelDateTimePicker.OnDateTimeChangeListener dateTimeChangeListener
            = new WheelDateTimePicker.OnDateTimeChangeListener() {
        @Override
        public void onAlldayChange(boolean isOn) {
            WriteActivity.this.setAllDay(isOn);
        }

        @Override
        public void onDateTimeChange(boolean isLeapMonth, int year, int month, int dayOfMonth, int hourOfDay, int minute) {
            WriteActivity.this.onDateTimeChanged(isLeapMonth, year, month, dayOfMonth, hourOfDay, minute);
        }

        @Override
        public void onLunarChange(boolean isOn) {
            WriteActivity.this.onLunarToggled(isOn);
        }

        @Override
        public void onTimezoneClicked() {
            WriteActivity.this.onTimeZoneClicked();
        }

        @Override
        public void onTodayClicked() {
            WriteActivity.this.onTodayButtonClicked();
        }
    };

    /**
     * Type values restored when a wheel-picker session is cancelled; toggleDatePickerMode and
     * backupDates refresh them.
     */
    private ScheduleType previousScheduleType = ScheduleType.ALLDAY;
    private LunarType previousLunarType = LunarType.NOT_LUNAR;

    /**
     * Relative text sizes applied to the leading part of the lunar date, solar date and time
     * strings shown in the date frames.
     */
    private RelativeSizeSpan lunarSpan = new RelativeSizeSpan(0.85F);
    private RelativeSizeSpan solarSpan = new RelativeSizeSpan(0.9F);
    private RelativeSizeSpan timeSpan = new RelativeSizeSpan(0.85F);

    /**
     * Scrolling the content applies an open wheel picker as if it were confirmed, through
     * toggleDatePickerMode(true).
     */
    private CustomScrollView.OnScrollListener scrollListener = () -> onContentScrolled();

    /**
     * Picker fragments used by the separate picker layer. pickerFragment is created lazily by
     * showPickerFragment, and releaseStubs clears both fragments' listeners and drops them.
     */
    private DatePickerFragment datePickerFragment = null;
    private PickerFragment pickerFragment = null;

    /**
     * False while a stub animates; dispatchTouchEvent then consumes every touch unless the map is
     * shown.
     */
    private boolean touchEnabled = true;

    public WriteActivity() {
    }

    /**
     * Maps the on-screen lunar type to the type stored on the event: LUNAR and LEAP keep their
     * kind and NOT_LUNAR becomes SOLAR.
     */
    private EventDateType eventDateTypeOf(LunarType lunarType) {
        if (lunarType == LunarType.LUNAR) {
            return EventDateType.LUNAR;
        } else if (lunarType == LunarType.LEAP) {
            return EventDateType.LEAP;
        } else {
            return EventDateType.SOLAR;
        }
    }

    /**
     * Fades the cancel button out, lets subclasses react through the hook, and opens the time zone
     * panel, first loading it with the current zone when one is set.
     */
    private void showBackButtonAndTimeZone() {
        setBackButton();
        onBackButtonSetupHook();

        if (timeZoneViewInfo != null) {
            timeZoneStub.setTimeZone(timeZoneViewInfo);
        }

        timeZoneStub.open();
    }

    private void setDateFramesSelected(boolean isStartSelected, boolean isEndSelected) {
        startDateLayer.setSelected(isStartSelected);
        endDateLayer.setSelected(isEndSelected);
    }

    /**
     * This and the other is...StubShown checks count a panel as open only when the stub exists,
     * its layer view exists and that view is VISIBLE.
     */
    private boolean isPlaceStubShown() {
        return placeStub != null && placeStub.getLayerView() != null
                && placeStub.getLayerView().getVisibility() == View.VISIBLE;
    }

    /**
     * Caps the title text at the view model's maximum length. initStubs calls this, so
     * initViewModel must already have run.
     */
    private void applyContentFilters() {
        contentEdit.setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(viewModel.getMaxContentLength())}
        );
    }

    /**
     * Back closes only the first open item in this order: wheel picker, place, color, memo,
     * calendar, reminder, repeat, invitee, time zone, share, date panel, map. With none open it
     * hides the keyboard, runs the finish hook, releases every stub and finishes.
     */
    private void handleBackPressed() {
        // Scrolling may have been turned off by openWheelPicker or by a rejected date range; back
        // always turns it on again.
        setScrollEnabled(true);

        if (isWheelPickerShown()) {
            // toggleDatePickerMode refuses to close while the start is not before the end, so
            // putting the saved end back first lets this cancel go through when the user left the
            // start past the end.
            if (startDate.isAfter(endDate) && endDateBackup != null) {
                endDate = endDateBackup.clone();
            }
            toggleDatePickerMode(false);
        } else if (isPlaceStubShown()) {
            placeStub.cancel();
        } else if (isColorStubShown()) {
            colorStub.cancel();
        } else if (isMemoStubShown()) {
            memoStub.cancel();
        } else if (isCalendarStubShown()) {
            calendarStub.cancel();
        } else if (isReminderStubShown()) {
            reminderStub.cancel();
        } else if (isRepeatStubShown()) {
            toggleRepeatStub(false);
        } else if (isInviteeStubShown()) {
            inviteeStub.cancel();
        } else if (isTimeZoneStubShown()) {
            timeZoneStub.cancel();
        } else if (isShareStubShown()) {
            shareStub.cancel();
        } else if (isDateStubShown()) {
            dateStub.cancel();
        } else if (isMapShown()) {
            // The map is a fragment on the back stack, so popping it returns to the form without
            // finishing.
            getSupportFragmentManager().popBackStack();
        } else {
            hideContentKeyboard();
            onBeforeFinishHook();
            releaseStubs();
            finish();
        }
    }

    /**
     * Shrinks all but the last 10 characters of the text with timeSpan. The text must be at least
     * 10 characters long, since the span end is its length minus 10.
     */
    private SpannableStringBuilder buildDateSpannable(String date) {
        final SpannableStringBuilder spanBuilder = new SpannableStringBuilder(date);
        spanBuilder.setSpan(timeSpan, 0, date.length() - 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }

    private boolean isShareStubShown() {
        return shareStub != null && shareStub.getLayerView() != null
                && shareStub.getLayerView().getVisibility() == View.VISIBLE;
    }

    /**
     * Submit confirms the repeat panel and back cancels it.
     */
    private void toggleRepeatStub(boolean toShow) {
        if (toShow) {
            repeatStub.confirm();
        } else {
            repeatStub.cancel();
        }
    }

    private boolean isTimeZoneStubShown() {
        return timeZoneStub != null && timeZoneStub.getLayerView() != null
                && timeZoneStub.getLayerView().getVisibility() == View.VISIBLE;
    }

    /**
     * Prepares the form once an event is loaded. For an event the user cannot edit it hides the
     * keyboard, locks the title, dates and every existing panel, and shows the invitation-reply
     * panel where invites are allowed; otherwise it only sets the remove button. Both paths then
     * reset the date frame selection and decide whether the end date is shown.
     */
    private void enterReadOnlyMode() {
        if (isReadOnly()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // The invitation-reply panel shows the email of the calendar's external account when
            // the calendar has one, and the logged-in account's email otherwise.
            if (canInvite()) {
                String email = AuthHelper.getAccount().getEmail();
                ExternalAccount account = accountBo.getAccount(calendar.accountId);
                String mailAddress = account != null ? account.email : email;
                invitedStub = new WriteStubInvitedSchedule(this, this, this, this);
                invitedStub.setEmail(mailAddress);
                invitedStub.bind(eventData);
            }
            contentEdit.setCursorVisible(false);
            contentEdit.setEnabled(false);
            contentEdit.setTextColor(subInfoColor);
            setDateLayersEnabled(false);
            findViewById(R.id.write_date_frame_layer).setEnabled(false);
            if (timeZoneStub != null) {
                timeZoneStub.setReadOnly();
            }
            if (placeStub != null) {
                placeStub.setReadOnly();
            }
            if (repeatStub != null) {
                repeatStub.setReadOnly();
            }
            if (memoStub != null) {
                memoStub.setReadOnly();
            }
            if (calendarStub != null) {
                calendarStub.setReadOnly();
            }

            // A private event viewed by someone other than its creator also locks the title layer
            // and the reminders.
            if (isPrivateReadOnly()) {
                findViewById(R.id.write_content_layer).setEnabled(false);
                reminderStub.setReadOnly();
            }

            // A read-only calendar or another creator's private event also locks invitees, sticker
            // and the done switch.
            if (calendar.isReadOnly() || isPrivateReadOnly()) {
                if (inviteeStub != null) {
                    inviteeStub.setReadOnly();
                }
                stickerImage.setEnabled(false);
                doneSwitch.setEnabled(false);
                findViewById(R.id.write_done_frame_layer).setEnabled(false);
            }

            // Deleting stays possible in read-only mode when the calendar allows it.
            if (calendar.isDeletable()) {
                removeButton.setVisibility(View.VISIBLE);
            }

            if (attachmentLayer != null) {
                findViewById(R.id.write_file_attachment_layer).setEnabled(false);
            }
        } else {
            // Editable events get a remove button, except while a new event is being written.
            removeButton.setVisibility(isNewMode() ? View.GONE : View.VISIBLE);
        }

        setDateFramesSelected(true, true);
        setLineSelected(false, false);

        // An all-day event that starts and ends on the same day shows the all-day label instead of
        // an end date; a null start takes this branch too. Timed events always show both dates.
        if (isAllDayType()) {
            if (startDate == null || startDate.isSameDay(endDate, true)) {
                setEndDateVisible(false);
            } else {
                setEndDateVisible(true);
            }
        } else {
            setEndDateVisible(true);
        }

        refreshSendState();
    }

    private String getMemoText() {
        return (memoStub != null ? memoStub.getValue() : "");
    }

    /**
     * Invites are not allowed in a subscribed or shared calendar the user does not own; in all
     * other calendars they are.
     */
    private boolean canInvite() {
        if (calendar.isSubscribed && !calendar.isOwner) {
            return false;
        }
        return !calendar.isShared || calendar.isOwner;
    }

    /**
     * Called after the schedule type changes, so the time zone panel and the default reminders
     * follow the new type.
     */
    private void refreshScheduleType() {
        updateTimeZoneSearch();
        applyReminderType(scheduleType);
    }

    private void updateTimeZoneSearch() {
        if (timeZoneStub == null) {
            return;
        }
        timeZoneStub.setTimezoneDifferent(isTimezoneDifferent());
    }

    /**
     * True when there is no bundle or it carries no event id; initWithScheduleType treats that
     * case as writing a new event.
     */
    private boolean isRemovedOrNotNew(@Nullable Bundle bundle) {
        return (bundle == null || !bundle.containsKey("eventId"));
    }

    /**
     * Anniversaries have no done switch and no end date, and get their own title and title hint;
     * other types are left unchanged.
     */
    private void applyAnniversaryMode(ScheduleType scheduleType) {
        if (scheduleType == ScheduleType.ANNIVERSARY) {
            // anniversaries cannot be completed and have no end date
            findViewById(R.id.write_done_frame_layer).setVisibility(View.GONE);

            changeTitle(R.string.anniversary_label);
            contentEdit.setHint(getString(R.string.anniversary_input_message));
            endDateLayer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the hour and minute wheels for the start or end time. The first call creates and
     * commits the fragment; later calls only move its wheels. SUBJECT writes step the minutes one
     * by one (60 items), others in 5-minute steps (12 items), so 14:37 starts the 5-minute wheel
     * at index 7.
     */
    private void showPickerFragment(boolean isStart) {
        Datetime datetime = isStart ? startDate : endDate;
        if (pickerFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            pickerFragment = new PickerFragment();

            // Wheel cell size is given in sp, so it scales with the user's font size setting.
            float WHEEL_SITE_HEIGHT = DisplayUtils.spToPx(21f);
            float WHEEL_SITE_WIDTH = DisplayUtils.spToPx(34f);
            if (getWriteType() == WriteType.SUBJECT) {
                pickerFragment.init(
                        new PickerHour(0, datetime.getHour()),
                        new PickerOneMinute(0, datetime.getMinute()),
                        WHEEL_SITE_HEIGHT,
                        WHEEL_SITE_WIDTH,
                        24, 60, FragmentType.WRITE);
            } else {
                pickerFragment.init(
                        new PickerHour(0, datetime.getHour()),
                        new PickerMinute(0, datetime.getMinute() / 5),
                        WHEEL_SITE_HEIGHT,
                        WHEEL_SITE_WIDTH,
                        24, 12, FragmentType.WRITE);
            }

            pickerFragment.setOnPickerChangeListener(this);

            transaction.replace(R.id.picker_fragment, pickerFragment, "picker_fragment");
            transaction.show(pickerFragment);
            // commitAllowingStateLoss lets the commit run even after the activity's state was
            // saved, at the cost of the fragment not being restored with that state.
            transaction.commitAllowingStateLoss();
        } else {
            if (getWriteType() == WriteType.SUBJECT) {
                pickerFragment.update(
                        new PickerHour(0, datetime.getHour()),
                        new PickerOneMinute(0, datetime.getMinute()));
            } else {
                pickerFragment.update(
                        new PickerHour(0, datetime.getHour()),
                        new PickerMinute(0, datetime.getMinute() / 5));
            }
        }
    }

    /**
     * True when the given side is already selected and the wheel picker is open, meaning the user
     * tapped the same date again; openWheelPicker then applies the picker instead of reopening it.
     */
    private boolean isDateSelectionActive(boolean isStart) {

        if (isStart && startDateLayer.isSelected() && wheelPicker.isOpened()) {
            return true;
        } else if (!isStart && endDateLayer.isSelected() && wheelPicker.isOpened()) {
            return true;
        }

        return false;
    }

    /**
     * Runs a click once the keyboard question is settled: date layers log the tap and open the
     * wheel picker, the header buttons act like back or submit, and the remove and more buttons
     * show their menus.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == startDateLayer.getId()) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD,
                    NdsEvents.Category.EDIT, NdsEvents.Action.DATE_START);
            onDateLayerClicked(true);
        } else if (id == endDateLayer.getId()) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD,
                    NdsEvents.Category.EDIT, NdsEvents.Action.DATE_END);
            onDateLayerClicked(false);
        } else if (id == R.id.write_cancel) {
            handleBackPressed();
        } else if (id == R.id.write_add) {
            onSubmitClick();
        } else if (id == R.id.write_remove_button) {
            showRemoveMenu();
        } else if (id == R.id.write_more_menu) {
            showMoreMenu();
        }
    }

    /**
     * 새로 초대된 참석자에게 초대 메일 보내기가 발송될 것을 알려준다.
     */
    private void notifyNewInvitees(final ArrayList<Invitee> invitees) {
        // An invitee counts as new when no stored invitee has the same email. Without stored data
        // or invitees every passed invitee counts as new.
        ArrayList<Invitee> newInvitees = new ArrayList<>();
        boolean isNewInvitee;

        if (eventData == null || eventData.getInvitees() == null) {
            newInvitees.addAll(invitees);
        } else {
            for (Invitee newInvitee : invitees) {
                isNewInvitee = true;

                for (Invitee oldInvitee : eventData.getInvitees()) {
                    if (TextUtils.equals(oldInvitee.email, newInvitee.email)) {
                        isNewInvitee = false;
                        break;
                    }
                }

                if (isNewInvitee) {
                    newInvitees.add(newInvitee);
                }
            }
        }

        // The toast states how many new invitees will be emailed; with none, nothing is shown.
        if (newInvitees.size() >= 1) {
            String content = getString(R.string.invitee_confirm_send_email, newInvitees.size());
            AppToast.showText(content, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Fills the solar-date format with the date and shrinks the start of the result. The span end
     * comes from the format string's length minus three, not from the filled text.
     */
    private SpannableStringBuilder buildSolarDateSpan(String date) {
        final String solarDateFormat = getString(R.string.solar_date_string);
        final String solarDate = String.format(solarDateFormat, date);
        final SpannableStringBuilder outputString = new SpannableStringBuilder(solarDate);
        outputString.setSpan(solarSpan, 0, solarDateFormat.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return outputString;
    }

    /**
     * Ownership here means the stored event's creator id equals the logged-in account's login id;
     * eventData must not be null.
     */
    private boolean isOwner() {
        return TextUtils.equals(eventData.getEvent().creatorId, AuthHelper.getAccount().getLoginId());
    }

    private void releasePlaceStub() {
        if (placeStub != null) {
            placeStub.releaseMap();
        }
    }

    /**
     * Shrinks all but the last five characters with lunarSpan. updateDateTexts uses it for the
     * time strings of timed solar events.
     */
    private SpannableStringBuilder buildLunarDateSpan(String date) {
        final SpannableStringBuilder spanBuilder = new SpannableStringBuilder(date);
        spanBuilder.setSpan(lunarSpan, 0, date.length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }

    /**
     * Recolors the D-day label, stores the change at once through updateDdayToast and then lets
     * subclasses react.
     */
    private void onDdayToggled(CompoundButton compoundButton, boolean checked) {
        setDdayColor(checked);
        updateDdayToast(checked);
        onDdayToggleHook();
    }

    /**
     * An event whose CalDAV status is anything other than SYNCED gets a logged alert and a dialog
     * telling the user the last sync failed. New events and copies have no eventData and skip
     * this.
     */
    private void checkSyncError() {
        if (eventData != null && eventData.getEvent().calDavStatus != CalDavStatus.SYNCED) {
            logSyncError();

            DialogFactory.of(this, 0).createBuilder()
                    .setTitle(R.string.sync_fail_event_title)
                    .setMessage(R.string.sync_fail_event_desc)
                    .setOkButton().show();
        }
    }

    /**
     * Reapplies the chosen edit scope. THIS limits the repeat panel to this occurrence and locks
     * the calendar choice; ALL puts the dates back to the series' stored start and end, because
     * the form may be showing a later occurrence.
     */
    private void resetRepeatEditType() {
        repeatStub.reset();
        if (getEditType() == EditType.THIS) {
            repeatStub.setThisEventOnly();
            calendarStub.setReadOnly();
        }

        if (getEditType() == EditType.ALL) {
            startDate = eventData.getEvent().startDate.clone();
            endDate = eventData.getEvent().endDate.clone();
            refreshDateTexts();
        }
    }

    /**
     * Supplies the share panel's date text: date only for all-day types, date and time otherwise,
     * and null before startDate is set.
     */
    private String getStartDateText() {
        if (startDate == null) {
            return null;
        }
        return scheduleType.isAllDaySchedule() ? startDate.formatDate() : startDate.formatDateTime();
    }

    /**
     * The content description ends with a 5-character suffix; it is replaced by the open/close guidance.
     */
    private CharSequence buildAccessibilityDescription(boolean isOpen, @NonNull View target) {
        final CharSequence contentDescription = target.getContentDescription();
        final int contentDescriptionLen = contentDescription.length();
        // A description of five characters or fewer is returned unchanged, since cutting the
        // five-character suffix would leave nothing.
        if (contentDescriptionLen <= 5) {
            return contentDescription;
        }
        return getString(isOpen ? R.string.accessibility_open_button : R.string.accessibility_close_button,
                contentDescription.subSequence(0, contentDescriptionLen - 5));
    }

    /**
     * Runs on an io thread through saveEvent. It passes the stored eventData (null for a new event
     * or copy), the newly built data, the edit scope and the repetition flag to EventDbUpdater,
     * and returns the saved event id.
     */
    private Long saveEventData(EventData inputEventData, boolean isRepetitionChanged) throws Exception {
        return eventDbUpdater.save(eventData, inputEventData, editType, isRepetitionChanged);
    }

    /**
     * Disables date editing when the event lies outside the supported date range.
     */
    private void disablePastDates() {
        View dateFrame = findViewById(R.id.write_date_frame_layer);

        // A date frame that is already disabled, as read-only mode leaves it, is returned from
        // untouched.
        if (!dateFrame.isEnabled()) {
            return;
        }

        final Datetime minDatetime = SupportDateTime.getMinDatetime();
        final Datetime maxDatetime = SupportDateTime.getMaxDatetime();

        setDateFramesSelected(true, true);

        // Only when a date lies outside the supported range are the frame and both layers disabled
        // and unselected.
        if (startDate.isBefore(minDatetime) || endDate.isAfter(maxDatetime)) {
            dateFrame.setEnabled(false);
            setDateLayersEnabled(false);
            setDateFramesSelected(false, false);
        }
    }

    /**
     * Marks exactly one of the two given layers selected and points the picker layer at that date.
     */
    private void setDateSelection(View startDateLayer, View endDateLayer, boolean isStart) {
        startDateLayer.setSelected(isStart);
        endDateLayer.setSelected(!isStart);
        selectDateLayer(isStart);
    }

    private void releaseInviteeStub() {
        if (inviteeStub != null) {
            inviteeStub.dismissPopup();
        }
    }

    /**
     * An id below 1 means no event was stored; the failure toast is shown and the screen still
     * closes through finishWithSave.
     */
    private void onSaveResult(Long saveEventId) throws Exception {
        if (saveEventId < 1L) {
            AppToast.showResource(R.string.save_schedule_failed, Toast.LENGTH_LONG);
        }
        finishWithSave();
    }

    /**
     * After a done toggle on one occurrence of a repeating series, rewrites the in-memory
     * eventData into that occurrence's exception event, so later edits on this screen act on the
     * exception. Nothing happens for non-repeating events.
     */
    private void updateRepeatExceptions(long originEventId, long exceptionEventId, boolean isDone, String selectedDate) {
        if (eventData != null && eventData.getEvent() != null
                && eventData.getEvent().repeatType == RepeatCompositionType.REPEAT) {
            setEditType(EditType.THIS);
            resetRepeatEditType();

            TimeZone timezone = TimeZone.getTimeZone(eventData.getEvent().timezone);
            final Datetime startDatetime = eventData.getEvent().startDate.clone();
            // The occurrence is given the series' start time of day, so the gap to the series
            // start measures whole days rather than time of day.
            final Datetime exceptionDatetime = new Datetime(selectedDate, timezone).withTimeOf(startDatetime);

            // Whole days between the two, truncated: 259,200,000 ms gives 3 and 86,399,999 ms
            // gives 0. Both dates and the repeat end move by this offset.
            final int dateOffset = (int) (startDatetime.getDiffMillis(exceptionDatetime) / 86400000L);
            Datetime exceptionEndDate = eventData.getEvent().endDate.clone().plusDays(dateOffset);
            eventData.getEvent().id = exceptionEventId;
            eventData.getEvent().startDate = eventData.getEvent().startDate.plusDays(dateOffset);
            eventData.getEvent().endDate = exceptionEndDate.clone();
            eventData.getEvent().repeatEndDate = exceptionEndDate;
            eventData.getEvent().repeatType = RepeatCompositionType.EXCEPT;
            eventData.getEvent().done = isDone;

            // The exception carries an empty repetition, and a RepeatException links it to the
            // origin event and the occurrence date.
            eventData.setRepetition(new Repetition());
            eventData.getEvent().selectedDate = selectedDate;

            RepeatException exception = new RepeatException();
            exception.originEventId = originEventId;
            exception.exceptionDate = exceptionDatetime.toDateString();
            exception.exceptionEventId = exceptionEventId;
            eventData.setRepeatException(exception);
        }
    }

    /**
     * In read-only mode the calendar decides whether removal is allowed; otherwise only a new
     * event hides the remove button.
     */
    private boolean canShowRemoveButton() {
        if (isReadOnly()) {
            return calendar != null && calendar.isDeletable();
        }
        return !isNewMode();
    }

    /**
     * The wheel picker's time zone button is shown only for timed events still in the app's own
     * zone, and hidden otherwise.
     */
    private void updateTimezoneButtonVisibility() {
        final int visibility = !isAllDayType() && !isTimezoneDifferent() ? View.VISIBLE : View.GONE;
        wheelPicker.setTimezoneVisibility(visibility);
    }

    private boolean isSaving() {
        return saveDisposable != null && !saveDisposable.isDisposed();
    }

    /**
     * Observer for the view model's sticker. A null sticker is ignored; a real one is stored as an
     * int id, drawn, and marks the form as changed by showing the add button.
     */
    private void applySticker(NeoSticker neoSticker) {
        if (neoSticker != null) {
            stickerId = Integer.parseInt(neoSticker.getId());
            StickerImageLoader.load(
                    Glide.with(this),
                    stickerImage,
                    Integer.valueOf(neoSticker.getId())
            );
            setVisibleAddBtn(true);
        }
    }

    /**
     * Writes start and end texts into one date frame, the main form or the picker layer. Lunar
     * dates show the lunar text plus a solar line for ALLDAY and GENERAL; solar all-day dates show
     * dates only; solar timed dates show the date and a separate time line. Each branch also sets
     * both layers' accessibility descriptions from the same text.
     */
    private void updateDateTexts(@NonNull View parent) {
        TextView startDateTextView, endDateTextView, startSubTextView, endSubTextView;
        TextView startDateTime, endDateTime;

        startDateTextView = (TextView) parent.findViewById(R.id.write_start_date_text);
        endDateTextView = (TextView) parent.findViewById(R.id.write_end_date_text);

        startSubTextView = (TextView) parent.findViewById(R.id.write_start_appendix_solar_date);
        endSubTextView = (TextView) parent.findViewById(R.id.write_end_appendix_solar_date);

        startDateTime = (TextView) parent.findViewById(R.id.write_start_date_time_text);
        endDateTime = (TextView) parent.findViewById(R.id.write_end_date_time_text);

        // Optional lines start hidden, and each branch shows only the ones it fills, so no text
        // from an earlier mode stays visible.
        startSubTextView.setVisibility(View.GONE);
        endSubTextView.setVisibility(View.GONE);

        startDateTime.setVisibility(View.GONE);
        endDateTime.setVisibility(View.GONE);

        endDateTextView.setVisibility(View.VISIBLE);

        StringBuilder startContentDescription = new StringBuilder();
        StringBuilder endContentDescription = new StringBuilder();

        if (lunarType != LunarType.NOT_LUNAR) {
            startDateTextView.setTextSize(18F);
            endDateTextView.setTextSize(18F);

            // startDate and endDate stay solar; only the displayed text is converted to lunar.
            final SpannableStringBuilder startDateBuilder = buildDateSpannable(startDate.toLunar().formatDate());
            final SpannableStringBuilder endDateBuilder = buildDateSpannable(endDate.toLunar().formatDate());
            startContentDescription.append(startDateBuilder);
            endContentDescription.append(endDateBuilder);
            startDateTextView.setText(startDateBuilder);
            endDateTextView.setText(endDateBuilder);

            final SpannableStringBuilder startSolarSpan = buildSolarDateSpan(startDate.formatDate());
            final SpannableStringBuilder endSolarSpan = buildSolarDateSpan(endDate.formatDate());
            startContentDescription.append(", ").append(startSolarSpan);
            endContentDescription.append(", ").append(endSolarSpan);
            startSubTextView.setText(startSolarSpan);
            endSubTextView.setText(endSolarSpan);

            if (scheduleType == ScheduleType.ALLDAY || scheduleType == ScheduleType.GENERAL) {
                startSubTextView.setVisibility(View.VISIBLE);
                endSubTextView.setVisibility(View.VISIBLE);
            }

            startDateLayer.setContentDescription(getString(R.string.accessibility_open_button, getString(R.string.accessibility_start_time, startContentDescription)));
            endDateLayer.setContentDescription(getString(R.string.accessibility_open_button, getString(R.string.accessibility_end_time, endContentDescription)));
        } else {
            if (isAllDayType()) {
                startDateTextView.setTextSize(19F);
                endDateTextView.setTextSize(19F);

                final String startDate = this.startDate.formatDate();
                final String endDate = this.endDate.formatDate();
                startContentDescription.append(startDate);
                endContentDescription.append(endDate);
                startDateTextView.setText(startDate);
                endDateTextView.setText(endDate);

                startDateLayer.setContentDescription(getString(R.string.accessibility_open_button, getString(R.string.accessibility_start_date, startContentDescription)));
                endDateLayer.setContentDescription(getString(R.string.accessibility_open_button, getString(R.string.accessibility_end_date, endContentDescription)));

            } else {
                startDateTextView.setTextSize(16F);
                endDateTextView.setTextSize(16F);

                final String startDate = this.startDate.formatDate();
                final String endDate = this.endDate.formatDate();
                startContentDescription.append(startDate);
                endContentDescription.append(endDate);
                startDateTextView.setText(startDate);
                endDateTextView.setText(endDate);

                final SpannableStringBuilder startDateBuilder = buildLunarDateSpan(this.startDate.formatTime());
                final SpannableStringBuilder endDateBuilder = buildLunarDateSpan(this.endDate.formatTime());
                startContentDescription.append(", ").append(startDateBuilder);
                endContentDescription.append(", ").append(endDateBuilder);
                startDateTime.setText(startDateBuilder);
                endDateTime.setText(endDateBuilder);

                startDateTime.setVisibility(View.VISIBLE);
                endDateTime.setVisibility(View.VISIBLE);

                // In the main frame a timed event within one day hides the repeated end date text
                // with INVISIBLE, which keeps its space unlike GONE, while the end time stays
                // visible.
                if (parent.getId() == R.id.write_date_frame_layer && this.startDate.isSameDay(this.endDate, true)) {
                    endDateTextView.setVisibility(View.INVISIBLE);
                }
                startDateLayer.setContentDescription(getString(R.string.accessibility_open_button, getString(R.string.accessibility_start_time, startContentDescription)));
                endDateLayer.setContentDescription(getString(R.string.accessibility_open_button, getString(R.string.accessibility_end_time, endContentDescription)));
            }
        }
    }

    /**
     * Anniversaries count as all-day here, so they get whole-day dates and no time wheels.
     */
    private boolean isAllDayType() {
        return scheduleType == ScheduleType.ALLDAY || scheduleType == ScheduleType.ANNIVERSARY;
    }

    /**
     * When the event's zone differs from the app's, shows start and end converted to the app's
     * zone, followed on a new line by that zone's name and GMT offset, and grows the all-day date
     * layer from 61dp to 93dp for the extra text. Otherwise it hides both lines and uses 61dp.
     */
    private void updateTimeZoneTexts(@NonNull TextView startTextView, @NonNull TextView endTextView) {
        if (isTimezoneDifferent()) {
            startTextView.setVisibility(View.VISIBLE);
            endTextView.setVisibility(View.VISIBLE);

            if (timeZoneStub != null) {
                timeZoneStub.setTimezoneDifferent(true);
            }

            TimeZoneViewInfo localTimeZone
                    = timezoneBo.getTimezone(CalendarTime.getInstance().getTimeZone().getID());
            final Datetime localStartDate = startDate.clone().setTimeZone(localTimeZone.getTimeZone());
            final Datetime localEndDate = endDate.clone().setTimeZone(localTimeZone.getTimeZone());
            final String timezoneString = "\n" + localTimeZone.displayName + " " + TimezoneUtils.getGmtOffsetText(localTimeZone.id);
            startTextView.setText(localStartDate.formatDateTime() + timezoneString);
            endTextView.setText(localEndDate.formatDateTime() + timezoneString);
            allDayDateLayer.getLayoutParams().height = (int) DisplayUtils.dpToPx(93F);
        } else {
            startTextView.setVisibility(View.GONE);
            endTextView.setVisibility(View.GONE);

            if (timeZoneStub != null) {
                timeZoneStub.setTimezoneDifferent(false);
            }
            allDayDateLayer.getLayoutParams().height = (int) DisplayUtils.dpToPx(61F);
        }
    }

    private boolean isViewAppointmentHost(String host) {
        return TextUtils.equals(host, UrlScheme.Host.VIEW_APPOINTMENT.toString());
    }

    /**
     * A scroll applies an open wheel picker; when the picker is closed, the checks and refreshes
     * in toggleDatePickerMode still run.
     */
    private void onContentScrolled() {
        toggleDatePickerMode(true);
    }

    /**
     * Passes the type to the reminder panel, and puts the date panel in its anniversary mode for
     * anniversaries.
     */
    private void updateReminderScheduleType() {
        reminderStub.setScheduleType(scheduleType);

        if (scheduleType == ScheduleType.ANNIVERSARY) {
            dateStub.setAnniversaryMode();
        }
    }

    private void handleDelayedClickAfter(View v) {
        handleClick(v);
    }

    private void updateTimeZoneSearchState() {
        if (timeZoneStub != null) {
            timeZoneStub.updateTimeZone(timeZoneViewInfo);
        }
    }

    private boolean isCopyType(@Nullable Bundle bundle) {
        return bundle != null && bundle.getBoolean("isCopyTypeWrite", false);
    }

    private void onCopyDialogItem(final String[] items, AdapterView<?> view, View v, int position, long id) {
        if (!isFinishing() && !isDestroyed()) {
            if (getString(R.string.copy).equals(items[position])) {
                onBeforeCopyHook();
                ActivityStartSupport.startCopyWrite(this, eventData.getEvent(), originalStartDate);
            } else if (getString(R.string.schedule_viewer_send_appointment).equals(items[position])
                    && shareStub != null) {
                onBeforeSendHook();
                shareStub.open();
            }
        }
    }

    private void logSyncError() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD,
                NdsEvents.Category.ALERT, NdsEvents.Action.SYNC_ERROR);
    }

    /**
     * True only when the calendar has an external account of the type checked here; loadEventData
     * then disables the done switch.
     */
    private boolean isDaumCalendar() {
        if (calendar == null) {
            return false;
        }
        final ExternalAccount externalAccount = accountBo.getAccount(calendar.accountId);
        if (externalAccount == null) {
            return false;
        }

        return externalAccount.type == ExternalAccountType.DAUM;
    }

    private void onContentFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            onContentFocusHook();
        }
    }

    /**
     * Switching to all-day stretches the dates to whole days. Switching off puts the start on the
     * next full hour and the end one hour after it on the end's own day, e.g. a 14:20 time gives
     * 15:00 to 16:00; if that leaves the end before the start, the start moves back one day.
     */
    private void setAllDayBody(boolean isAllDay) {
        if (isAllDay) {
            startDate.toStartOfDay();
            endDate.toEndOfDay();
        } else {
            startDate = roundToNextSlot(startDate);
            endDate.setHour(startDate.getHour() + 1).setMinute(startDate.getMinute()).setSecond(0);
            if (endDate.isBefore(startDate)) {
                startDate.addDays(-1);
            }
        }

        scheduleType = isAllDay ? ScheduleType.ALLDAY : ScheduleType.GENERAL;
        refreshScheduleType();
    }

    /**
     * Only GENERAL events can differ from the app's zone, and zone ids are compared ignoring case.
     * timeZoneViewInfo must be set first.
     */
    private boolean isTimezoneDifferent() {
        return scheduleType == ScheduleType.GENERAL
                && !CalendarTime.getInstance().getTimeZone().getID().equalsIgnoreCase(timeZoneViewInfo.id);
    }

    /**
     * Keeps the calendar field and pendingEvent's calendar id in step; cal must not be null.
     */
    private void setCalendar(Calendar cal) {
        calendar = cal;
        pendingEvent.calendarId = cal.id;
    }

    private boolean isValidDate(String selectedDate) {
        return StringUtils.isNotBlank(selectedDate);
    }

    /**
     * Tracks the tallest layout height seen; growth only records it. Back at that height the
     * keyboard has closed and the remove button returns after a short delay; any smaller height
     * hides it.
     */
    private void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (lastLayoutHeight < h) {
            lastLayoutHeight = h;
            return;
        }
        // Full height again means the keyboard was closed
        if (h == lastLayoutHeight) {
            showRemoveButtonDelayed();
        } else {
            hideRemoveButtonLayer();
        }
    }

    /**
     * Each check returns early on failure, in this order: editability, a repeat end before the
     * start, a save already done or still running, too many files, and too long a memo. It then
     * copies every existing panel's value into pendingEvent and new EventDetail and Dday objects,
     * builds one EventData, validates it and starts the background save.
     */
    private void saveSchedule() {
        ArrayList<EventNotification> notifications = null;

        if (!EditorController.checkEditable(this, null, false)) {
            return;
        }

        if (isRepeatEndInvalid()) {
            AppToast.showText(getString(R.string.invalid_repeat_end_than_start_date), Toast.LENGTH_SHORT);
            return;
        }

        // isSaved is set only in finishWithSave, after a successful save result. A save that is
        // still running also blocks a second one.
        if (isSaved || isSaving()) {
            return;
        }

        if (viewModel.isFileCountOver(getAttachmentList())) {
            AppToast.showMessage(getString(R.string.upload_file_limit_over, viewModel.getMaxFileCount()));
            return;
        }

        if (viewModel.isMemoTooLong(getMemoText())) {
            AppToast.showMessage(getString(R.string.description_max_length, viewModel.getMaxMemoLength()));
            return;
        }

        saveSettings();

        EventDetail eventDetail = new EventDetail();
        Dday dday = new Dday();

        // When editing, start from a clone of the stored event so fields the form does not show
        // are kept, then point it at the chosen calendar.
        if (!isNewMode()) {
            pendingEvent = eventData.getEvent().clone();

            String oldCalendarPath = calendarBo.getCalendar(pendingEvent.calendarId).path;
            pendingEvent.calendarId = calendar.id;

            // the event path contains the calendar path, so it follows a calendar change
            if (oldCalendarPath == null) {
                // A null old path becomes the string "null", so the comparison and the contains
                // check work on a string.
                oldCalendarPath = "null";
            }
            // When the calendar changed and the event path contains the old calendar path, that
            // part is swapped for the new calendar's path.
            if (!org.apache.commons.lang3.StringUtils.equals(oldCalendarPath, calendar.path)
                    && pendingEvent.path.contains(oldCalendarPath)) {
                String newCalendarPath = (calendar.path != null ? calendar.path : "null");
                calendar.path = newCalendarPath;
                pendingEvent.path = pendingEvent.path.replace(oldCalendarPath, newCalendarPath);
            }
        }

        // Read-only events keep their stored detail and D-day instead of the blank objects made
        // above.
        if (isReadOnly()) {
            eventDetail = eventData.getEventDetail();
            dday = eventData.getDday();
        }

        String content = contentEdit.getText().toString().trim();

        // A blank title is saved as the app's placeholder text.
        pendingEvent.content = TextUtils.isEmpty(content) ? getString(R.string.content_empty) : content;

        stickerId = StickerUtils.normalizeStickerId(stickerId);
        pendingEvent.stickerId = stickerId;
        pendingEvent.scheduleType = scheduleType;
        pendingEvent.selectedDate = originalStartDate.toDateString();

        if (doneSwitch != null) {
            pendingEvent.done = doneSwitch.isChecked();
        }

        pendingEvent.eventDateType = eventDateTypeOf(lunarType);
        // Both time zone fields take the zone the event was edited in.
        pendingEvent.originTimezone = pendingEvent.timezone = timeZoneViewInfo.id;

        pendingEvent.range = new DatetimeRange(startDate, endDate);
        pendingEvent.startDate = startDate;
        pendingEvent.endDate = endDate;

        // The repeat end equals the event end unless this is a timed repeating event; the repeat
        // block below may still override it.
        if (pendingEvent.scheduleType.isAllDaySchedule() || pendingEvent.repeatType != RepeatCompositionType.REPEAT) {
            pendingEvent.repeatEndDate = pendingEvent.endDate.clone();
        }

        pendingEvent.modifiedDate = new Datetime().toString();

        // place
        if (placeStub != null) {
            final PlaceInfo placeInfo = (PlaceInfo) placeStub.getValue();
            eventDetail.placeName = placeInfo.getName();
            eventDetail.placeAddress = placeInfo.getAddress();
            eventDetail.latitude = placeInfo.getLatitude();
            eventDetail.longitude = placeInfo.getLongitude();
            pendingEvent.placeId = placeInfo.getPlaceId();
        }

        // color
        if (colorStub != null) {
            pendingEvent.colorIndex = (Integer) colorStub.getValue();
        }

        // memo
        eventDetail.modifierId = AuthHelper.getAccount().getLoginId();

        if (memoStub != null) {
            eventDetail.memo = memoStub.getValue();
        }

        // repeat
        Repetition repetition;
        boolean isRepetitionChanged;
        // With a repetition set, THIS saves an exception that repeats only up to the end of its
        // own day, while any other scope saves the series with the panel's repeat end and an RRULE
        // built from the panel. Without one the event no longer repeats, except that a THIS edit
        // of an existing exception keeps EXCEPT.
        if (repeatStub != null) {
            RepetitionUiModel repetitionUiModel = repeatStub.getRepetitionUiModel();
            if (repetitionUiModel != null) {
                if (editType == EditType.THIS) {
                    pendingEvent.repeatType = RepeatCompositionType.EXCEPT;
                    pendingEvent.repeatEndDate = pendingEvent.range.getEnd().toEndOfDay().clone();
                } else {
                    pendingEvent.repeatType = RepeatCompositionType.REPEAT;
                    pendingEvent.repeatEndDate = repeatStub.getRepeatEndDate();
                }
                repetition = new Repetition();
                repetition.setRrule(EventRRuleConverter.convert(repetitionUiModel, pendingEvent).toString());
            } else {
                // editing only this occurrence keeps the existing EXCEPT type
                if (editType != EditType.THIS || pendingEvent.repeatType != RepeatCompositionType.EXCEPT) {
                    pendingEvent.repeatType = RepeatCompositionType.NONE;
                }
                repetition = null;
            }

            // The change check compares the stored data and the loaded repetition model with the
            // new event and the panel's current model.
            isRepetitionChanged = eventDbUpdater.isRepetitionChanged(eventData, pendingEvent, this.repetitionModel, repetitionUiModel);
        } else {
            repetition = null;
            isRepetitionChanged = false;
        }

        // invitee
        ArrayList<Invitee> invitees;
        if (inviteeStub != null && inviteeStub.isAvailable()) {
            invitees = inviteeStub.getValue();

            // For editable events, any invitee makes this the MASTER of an appointment and none
            // makes it GENERAL. The organizer is the calendar's external account, with its
            // nickname taken from the email text before the last "@", or else the logged-in
            // account's email and the app's stored nickname.
            if (!isReadOnly()) {
                pendingEvent.appointmentType = AppointmentType.MASTER;
                if (CollectionUtils.isEmpty(invitees)) {
                    pendingEvent.appointmentType = AppointmentType.GENERAL;
                }

                final ExternalAccount account = accountBo.getAccount(this.calendar.accountId);
                if (account == null) {
                    eventDetail.email = AuthHelper.getAccount().getEmail();
                    eventDetail.nickname = NaverCalendarInfo.getMyNickname();
                } else {
                    String emailAddress = account.email;
                    String nickname = emailAddress.contains("@")
                            ? emailAddress.substring(0, emailAddress.lastIndexOf("@")) : emailAddress;

                    eventDetail.email = emailAddress;
                    eventDetail.nickname = nickname;
                }
            }

            notifyNewInvitees(invitees);
        } else {
            invitees = null;
        }

        // reminder
        if (reminderStub != null) {
            notifications = reminderStub.getValue();
            // Any reminder at all marks the event as having notifications.
            if (notifications.size() > 0) {
                pendingEvent.hasNotification = true;
            }
        }

        // dday
        if (ddaySwitch != null) {
            dday.enabled = ddaySwitch.isChecked();
        }

        // file
        ArrayList<File> files = new ArrayList<>();
        if (attachmentLayer != null) {
            files = attachmentLayer.getFiles();
            if (!files.isEmpty()) {
                pendingEvent.hasFile = true;
            }
        }

        EventData inputEventData = new EventData();
        inputEventData.setEvent(pendingEvent);
        inputEventData.setEventDetail(eventDetail);
        inputEventData.setRepetition(repetition);
        inputEventData.setDday(dday);
        inputEventData.setInvitees(invitees);
        inputEventData.setNotifications(notifications);
        inputEventData.setFiles(files);

        // validate
        try {
            // ScheduleBuilder.build validates the data before saveEvent starts; an exception's
            // message is shown as a long toast and nothing is saved.
            ScheduleBuilder.build(inputEventData);
            saveEvent(inputEventData, isRepetitionChanged);
        } catch (Exception e) {
            AppToast.showText(e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    private boolean isSelectedDateGiven(@Nullable Bundle bundle) {
        return (bundle != null && bundle.containsKey("selectedDate"));
    }

    /**
     * Keeps the event length: the end is rebuilt diff milliseconds after the start.
     */
    private void adjustEndDate(long diff) {
        endDate = new Datetime(startDate.getMillis() + diff);
    }

    private boolean isFromDayView() {
        final Bundle bundle = getIntent().getExtras();
        return (bundle != null && bundle.getBoolean("fromDayView", false));
    }

    private void showRemoveButton() {
        removeButton.setVisibility(View.VISIBLE);
    }

    /**
     * If the end now lies before the start, the start is put one hour before the end.
     */
    private void adjustStartDate() {
        if (startDate.isAfter(endDate)) {
            startDate = endDate.plusHours(-1);
        }
    }

    /**
     * Moves the given date to the next full hour of the selected (or current) time, capped at 23:00.
     */
    private Datetime roundToNextSlot(Datetime datetime) {
        Datetime time = selectedTime;
        if (time == null) {
            time = new Datetime();
        }
        int hour = time.getHour();
        int minute = time.getMinute();

        Datetime nextSlotDatetime = datetime.clone().setHour(hour);
        if (hour >= 23) {
            return nextSlotDatetime.setHour(23).setMinute(0);
        }

        // A time exactly on the hour keeps that hour: 09:00 gives 09:00, 09:01 gives 10:00, 22:30
        // gives 23:00 and 23:30 gives 23:00. Only the time of day changes; the date comes from the
        // passed datetime.
        if (minute == 0) {
            return nextSlotDatetime.setMinute(0);
        }
        return nextSlotDatetime.setMinute(0).addHours(1);
    }

    /**
     * Applies the scope picked in the repeat dialog and replays the original click through the
     * listener, so the action that opened the dialog now runs under that scope. A finishing or
     * destroyed activity ignores the pick.
     */
    private void onEditTypeSelected(HashMap<String, EditType> map, String[] items,
            WriteStub.OnDialogButtonClickListener listener, View v,
            AdapterView<?> adapterView, View view, int position, long id) {
        if (!isFinishing() && !isDestroyed()) {
            setEditType(map.get(items[position]));
            resetRepeatEditType();
            if (listener != null) {
                listener.onClickDialogItem(v);
            }
        }
    }

    /**
     * Copies a stored or copied event into the form: schedule and lunar type, dates, title, time
     * zone for timed events, calendar and each existing panel. It then wires the done and D-day
     * switches and carries sync-related fields into pendingEvent. The previous* types are set too,
     * so a later picker cancel returns to the loaded values.
     */
    private void loadEventData(@NonNull EventData data) {
        Event event = data.getEvent();
        previousScheduleType = scheduleType = event.scheduleType;

        EventDateType eventDateType = event.eventDateType;
        if (eventDateType == EventDateType.LUNAR) {
            previousLunarType = lunarType = LunarType.LUNAR;
        } else if (eventDateType == EventDateType.LEAP) {
            previousLunarType = lunarType = LunarType.LEAP;
        }

        startDate = event.startDate.clone();
        endDate = event.endDate.clone();

        contentEdit.setText(event.content);
        // Puts the cursor after the loaded title.
        contentEdit.setSelection(contentEdit.getText() == null ? 0 : contentEdit.getText().length());

        if (!isAllDayType()) {
            setTimeZoneInfo(event.timezone);
            updateTimeZoneSearchState();
            updateTimeZoneSearch();
        }

        endDateLayer.setVisibility(View.VISIBLE);

        refreshDateTexts();
        pendingEvent.calendarId = event.calendarId;

        setCalendarById(event.calendarId);

        if (ScheduleType.isEvent(event.scheduleType)) {
            placeStub.bind(data);
        }
        setStickerId(data.getEvent().stickerId);

        if (colorStub != null) {
            colorStub.bind(data);
        }

        if (repeatStub != null) {
            repeatStub.bind(data);
            repetitionModel = repeatStub.getRepetitionUiModel();
        }

        if (reminderStub != null) {
            reminderStub.setScheduleType(scheduleType);
            reminderStub.bind(data);
        }

        // A copy gets its invitees as copied entries, and the share panel is not bound for copies.
        if (inviteeStub != null) {
            if (isCopyMode) {
                inviteeStub.setCopiedInvitees(data.getInvitees(), isCopyMode);
            } else {
                inviteeStub.bind(data);
            }
        }

        if (memoStub != null) {
            memoStub.bind(data);
        }

        if (shareStub != null && !isCopyMode) {
            shareStub.bind(data);
        }

        if (timeZoneStub != null) {
            timeZoneStub.setTimeZone(timeZoneViewInfo);
        }

        // Attachments are editable only in internal calendars, and each file is tagged with the
        // calendar path and event uid. An external or missing calendar disables uploads.
        if (attachmentLayer != null) {
            final Calendar eventCalendar = calendarBo.getCalendar(event.calendarId);
            if (eventCalendar != null && !eventCalendar.isExternal()) {
                for (File file : data.getFiles()) {
                    file.setCalendarPath(eventCalendar.path);
                    file.setEventUid(data.getEvent().uid);
                }
                boolean canEdit = !isReadOnly();

                attachmentLayer.bind(data, canEdit);
            } else {
                attachmentLayer.disableUpload();
            }
        }

        doneSwitch = (TintSwitchCompat) findViewById(R.id.write_done);
        if (event.done) {
            doneSwitch.setChecked(true);
            setDoneColor(true);
        }

        // Toggling done is written to the database at once, apart from the save button.
        doneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                WriteActivity.this.setDoneColor(checked);

                Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.COMPLETE);

                WriteActivity.this.saveDoneToggle(checked);
            }
        });

        if (isDaumCalendar()) {
            doneSwitch.setEnabled(false);
            findViewById(R.id.write_done_frame_layer).setEnabled(false);
        }

        // D-day toggles are also stored at once through onDdayToggled; the D-day row stays hidden
        // for copies.
        if (data.getDday().enabled) {
            ddaySwitch.setChecked(true);
            setDdayColor(true);
        }

        ddaySwitch.setOnCheckedChangeListener((compoundButton, checked) -> onDdayToggled(compoundButton, checked));
        if (!isCopyMode) {
            findViewById(R.id.write_dday_layer).setVisibility(View.VISIBLE);
        }

        // A single occurrence, chosen or already an exception, cannot move to another calendar or
        // change its repetition.
        if (editType == EditType.THIS || event.repeatType == RepeatCompositionType.EXCEPT) {
            calendarStub.setReadOnly();
            if (repeatStub != null) {
                repeatStub.setRepeatVisibility(View.GONE);
            }
        }

        // Anniversaries in a calendar of an external account also keep their calendar.
        if (event.isAnniversary() && accountBo.getAccount(calendar.accountId) != null) {
            calendarStub.setReadOnly();
        }

        if (event.repeatType == RepeatCompositionType.EXCEPT) {
            setEditType(EditType.THIS);
        }

        // These fields have no control on the form. Copying them here keeps them when the save
        // starts from new mode, as for a copy, where saveSchedule does not re-clone pendingEvent
        // from eventData.
        pendingEvent.done = event.done;
        pendingEvent.uid = event.uid;
        pendingEvent.path = event.path;
        pendingEvent.timezone = event.timezone;
        pendingEvent.originTimezone = event.originTimezone;
        pendingEvent.syncKey = event.syncKey;
        pendingEvent.colorIndex = event.colorIndex;
        applyCategoryColor(ScheduleEventUtil.getColor(pendingEvent));
    }

    /**
     * Only checked when the repeat end can still be wrong: for new events and copies, and for
     * edits of events with no stored repetition that are not single-occurrence edits. It is
     * invalid when earlier than the start.
     */
    private boolean isRepeatEndInvalid() {
        if (!isNewMode()) {
            if (eventData.getRepetition() != null) {
                return false;
            }
            if (getEditType() == EditType.THIS) {
                return false;
            }
        }
        return repeatStub != null && repeatStub.getRepeatEndDate().isEarlierThan(startDate, true);
    }

    /**
     * Remembers whether the last written event was all-day; other types leave the setting
     * unchanged.
     */
    private void saveSettings() {
        final Settings settings = new Settings();
        if (scheduleType == ScheduleType.ALLDAY) {
            settings.putBooleanSetting(Settings.writeDateIsAllDay, true);
        } else if (scheduleType == ScheduleType.GENERAL) {
            settings.putBooleanSetting(Settings.writeDateIsAllDay, false);
        }
    }

    private void setDateLayersEnabled(boolean isOn) {
        startDateLayer.setEnabled(isOn);
        endDateLayer.setEnabled(isOn);
    }

    private boolean isSelectedDateEmpty(@NonNull Bundle bundle) {
        return TextUtils.isEmpty(bundle.getString("selectedDate"));
    }

    private void setTimeZoneInfo(String timezoneId) {
        this.timeZoneViewInfo = timezoneBo.getTimezone(timezoneId);
    }

    private boolean isNotSolar(LunarType lunarType) {
        return lunarType != LunarType.NOT_LUNAR;
    }

    /**
     * All-day types hide the time wheels; timed types show them for the chosen side.
     */
    private void showDatePicker(boolean isStart) {
        if (isAllDayType()) {
            datePickerFragment.setTimePickerShown(false);
            findViewById(R.id.picker_fragment).setVisibility(View.GONE);
        } else {
            datePickerFragment.setTimePickerEnabled(true);
            findViewById(R.id.picker_fragment).setVisibility(View.VISIBLE);
            showPickerFragment(isStart);
        }
    }

    /**
     * Binds the date layers and their divider, then the rest of the views; it must run before
     * anything that touches startDateLayer, endDateLayer or scrollView.
     */
    private void initDateViews() {
        startDateLayer = (ViewGroup) findViewById(R.id.write_start_date_layer);
        startDateLayer.setOnClickListener(this);

        allDayLabel = findViewById(R.id.all_day_label);

        endDateLayer = (ViewGroup) findViewById(R.id.write_end_date_layer);
        endDateLayer.setOnClickListener(this);

        allDayDateLayer = (ViewGroup) findViewById(R.id.write_allday_date_layer);

        arrowView = findViewById(R.id.write_date_arrow);
        arrowView.setBackground(buildDividerDrawable());

        initViews();
    }

    private boolean isPrivateReadOnly() {
        return isPrivateEvent() && !isOwner();
    }

    private void switchToEditMode() {
        if (getActivityMode() == OnWriteActivityModeListener.WriteActivityMode.VIEW) {
            setActivityMode(OnWriteActivityModeListener.WriteActivityMode.EDIT);
        }
    }

    private boolean isPrivateEvent() {
        return eventData.getEvent().isPrivate();
    }

    /**
     * Writes the done state for the occurrence on originalStartDate at once, on the main thread,
     * while the switch is not clickable. A positive returned id means it was stored: other screens
     * get a local broadcast, a repeating eventData becomes that occurrence's exception, and a
     * toast confirms the new state.
     */
    private void saveDoneToggle(boolean isChecked) {
        doneSwitch.setClickable(false);
        final long originalEventId = eventData.getEvent().id;
        final long exceptionEventId = scheduleBo.updateEventOccurrence(eventData.getEvent().id, isChecked,
                originalStartDate.toDateString(), SyncType.PARTIAL);

        if (exceptionEventId > 0L) {
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE"));
            updateRepeatExceptions(originalEventId, exceptionEventId, isChecked, originalStartDate.toDateString());
            if (isChecked) {
                AppToast.showResource(R.string.modified_completed, Toast.LENGTH_SHORT);
            } else {
                AppToast.showResource(R.string.modified_completed_uncheck, Toast.LENGTH_SHORT);
            }
        }
        doneSwitch.setClickable(true);
    }

    /**
     * Leap or plain lunar follows the lunar month of the selected side. Any lunar type on a timed
     * event switches it to all-day.
     */
    private void setLunarType(boolean isLunar) {
        boolean isLeapMonth = (startDateLayer.isSelected() ? startDate : endDate).toLunar().isLeapMonth();

        if (isLunar) {
            lunarType = isLeapMonth ? LunarType.LEAP : LunarType.LUNAR;
        } else {
            lunarType = LunarType.NOT_LUNAR;
        }

        if (lunarType != LunarType.NOT_LUNAR && !isAllDayType()) {
            setAllDayBody(true);
        }
    }

    /**
     * Adds or removes the D-day for the stored event, shows a matching toast and tells widgets
     * through a broadcast.
     */
    private void updateDdayToast(boolean isChecked) {
        if (isChecked) {
            scheduleBo.addDday(eventData.getEvent().id);
            AppToast.showText(getString(R.string.schedule_viewer_dday_toast), Toast.LENGTH_SHORT);
        } else {
            scheduleBo.removeDday(eventData.getEvent().id);
            AppToast.showText(getString(R.string.schedule_viewer_dday_toast_off), Toast.LENGTH_SHORT);
        }
        WidgetBroadcastManager.send(this, "com.nhn.android.calendar.intent.action.DDAY_CHANGED");
    }

    private boolean isRepeatEvent() {
        if (eventData == null) {
            return false;
        }

        return eventData.getEvent().repeatType == RepeatCompositionType.REPEAT;
    }

    /**
     * All-day switch of the wheel picker. It changes the type, drops lunar mode when leaving
     * all-day, tells the repeat panel with the lunar state from before the change, reopens the
     * picker on the current side and scrolls so the frame and picker are both visible.
     */
    private void setAllDay(boolean isAllDay) {
        if (isAllDay) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_ALL_DAY);
        }
        setVisibleAddBtn(true);
        setAllDayBody(isAllDay);

        LunarType currentLunarType = lunarType;
        if (!isAllDay && currentLunarType != LunarType.NOT_LUNAR) {
            setLunarType(false);
        }
        refreshDateTexts();

        if (repeatStub != null) {
            repeatStub.onAllDayChanged(startDate, isNotSolar(currentLunarType));
        }
        openWheelPicker(startDateLayer.isSelected(), false);
        refreshSendState();
        scrollView.scrollToRange(findViewById(R.id.write_date_frame_layer).getY(),
                findViewById(R.id.write_date_frame_layer).getY() + allDayDateLayer.getLayoutParams().height
                        + wheelPicker.getPickerHeight());
    }

    private void setDoneColor(boolean isChecked) {
        doneLabel.setTextColor(isChecked ? scheduleNameColor : subInfoColor);
    }

    /**
     * Wheel-picker change for the selected side. Moving the start keeps the event length by moving
     * the end with it, capped at the supported maximum with minute 55; moving the end leaves the
     * start alone, so they can cross until the picker is applied. Lunar values are converted to
     * solar and update the leap flag.
     */
    private void onDateTimeChanged(boolean isLeapMonth, int year, int month, int dayOfMonth, int hourOfDay, int minute) {
        setVisibleAddBtn(true);

        if (startDateLayer.isSelected()) {
            long diff = startDate.getDiffMillis(endDate);
            if (lunarType == LunarType.NOT_LUNAR) {
                startDate = startDate.clone().setDate(year, month, dayOfMonth);
                startDate.setHour(hourOfDay);
                startDate.setMinute(minute);

                if (isAllDayType()) {
                    startDate.toStartOfDay();
                }
            } else {
                lunarType = isLeapMonth ? LunarType.LEAP : LunarType.LUNAR;
                startDate = new LunarDatetime(year, month, dayOfMonth, isLeapMonth).toSolar();
            }
            // Example: a 10:00 to 11:30 event whose start moves to 13:00 now ends at 14:30.
            endDate = startDate.plusMillis(diff);
            if (endDate.isAfter(SupportDateTime.getMaxDatetime())) {
                endDate = SupportDateTime.getMaxDatetime().clone().setMinute(55).setSecond(0);
            }
        } else {
            if (lunarType == LunarType.NOT_LUNAR) {
                endDate = endDate.clone().setDate(year, month, dayOfMonth);
                endDate.setHour(hourOfDay);
                endDate.setMinute(minute);
            } else {
                lunarType = isLeapMonth ? LunarType.LEAP : LunarType.LUNAR;
                endDate = new LunarDatetime(year, month, dayOfMonth, isLeapMonth).toSolar();
            }
        }

        refreshDateTexts();
    }

    /**
     * Submit first finishes whatever is open, in this order: picker layer, wheel picker, then the
     * panels. It saves only when none is open.
     */
    private void onSubmitClick() {
        setScrollEnabled(true);

        // Closing the picker layer keeps its dates and only refreshes the texts, the send state
        // and the repeat summary.
        if (isPickerLayerShown()) {
            switchToEditMode();
            hideYearPicker();
            setReduceScrollHeight();
            refreshDateTexts();
            pickerLayer.setVisibility(View.GONE);
            refreshSendState();
            if (repeatStub != null && repeatStub.hasRepetition()) {
                repeatStub.refreshSummary();
            }
        } else if (isWheelPickerShown()) {
            toggleDatePickerMode(true);
        } else if (isPlaceStubShown()) {
            placeStub.confirm();
        } else if (isColorStubShown()) {
            colorStub.confirm();
        } else if (isMemoStubShown()) {
            memoStub.confirm();
        } else if (isCalendarStubShown()) {
            calendarStub.confirm();
        } else if (isReminderStubShown()) {
            reminderStub.confirm();
        } else if (isRepeatStubShown()) {
            toggleRepeatStub(true);
        } else if (isInviteeStubShown()) {
            inviteeStub.confirm();
        } else if (isTimeZoneStubShown()) {
            timeZoneStub.confirm();
        } else if (isShareStubShown()) {
            shareStub.confirm();
        } else {
            onPreSaveHook();
            saveSchedule();
        }
    }

    /**
     * Logs switching lunar on, marks the form changed, sets the lunar type (which may force
     * all-day) and lets the repeat panel adapt.
     */
    private void onLunarToggled(boolean isLunar) {
        if (isLunar) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_LUNAR);
        }
        setVisibleAddBtn(true);
        setLunarType(isLunar);
        refreshDateTexts();

        if (repeatStub != null) {
            repeatStub.applyLunar();
        }
    }

    /**
     * Picker-layer version of the all-day switch: it applies the fragment's all-day state, drops
     * lunar mode for timed events and redraws the picker for the selected side.
     */
    private void refreshSolarDates() {
        setAllDayBody(datePickerFragment.isAllDay());

        if (!isAllDayType() && lunarType != LunarType.NOT_LUNAR) {
            datePickerFragment.setLunar(false);
            setLunarType(false);
        }

        refreshDateTexts();
        showDatePicker(pickerLayer.findViewById(R.id.write_start_date_layer).isSelected());
    }

    private void onTimeZoneClicked() {
        if (timeZoneStub != null) {
            showBackButtonAndTimeZone();
        }
    }

    private boolean isPickerLayerShown() {
        return pickerLayer != null && pickerLayer.getVisibility() == View.VISIBLE;
    }

    private void onTodayButtonClicked() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_TODAY);
    }

    private boolean isWheelPickerShown() {
        return wheelPicker != null && wheelPicker.isOpened();
    }

    /**
     * Loads the selected date into the wheel picker in solar or lunar form. Tapping the side that
     * is already open applies the picker; otherwise the accessibility text is updated and, if the
     * picker is closed, scrolling is locked and the picker opens anchored at the date frame.
     */
    private void openWheelPicker(boolean isStart, boolean isSamePicker) {
        Datetime datetime = isStart ? startDate : endDate;

        if (lunarType == LunarType.NOT_LUNAR) {
            wheelPicker.setSolarDate(datetime, isAllDayType(), LunarType.NOT_LUNAR);
        } else {
            LunarDatetime lunarDatetime = datetime.toLunar();
            LunarType type = lunarDatetime.isLeapMonth() ? LunarType.LEAP : LunarType.LUNAR;
            wheelPicker.setLunarDate(lunarDatetime.getYear(), lunarDatetime.getMonth(), lunarDatetime.getDay(),
                    datetime.getHour(), datetime.getMinute(), isAllDayType(), type);
        }

        if (isSamePicker) {
            ViewGroup layer = isStart ? startDateLayer : endDateLayer;
            layer.setContentDescription(buildAccessibilityDescription(true, layer));
            toggleDatePickerMode(true);
            return;
        }

        ViewGroup layer = isStart ? startDateLayer : endDateLayer;
        layer.setContentDescription(buildAccessibilityDescription(false, layer));

        if (wheelPicker.isOpened()) {
            return;
        }

        // A scroll would apply the picker through scrollListener, so scrolling stays off while it
        // is open; back and submit turn it on again.
        scrollView.setScrollingEnabled(false);
        scrollView.setSendEventToChild(false);
        View dateFrame = findViewById(R.id.write_date_frame_layer);
        wheelPicker.setAnchorY(dateFrame.getY());
        wheelPicker.setVisibleRange(dateFrame.getY(), dateFrame.getY() + dateFrame.getHeight() + wheelPicker.getPickerHeight());
        wheelPicker.open();
    }

    private void setPlaceEnabled(boolean isEnabled) {
        if (placeStub != null) {
            placeStub.setEditable(isEnabled);
        }
    }

    private boolean isDateStubShown() {
        return dateStub != null && dateStub.getLayerView() != null
                && dateStub.getLayerView().getVisibility() == View.VISIBLE;
    }

    /**
     * Saves copies of the dates and the current type so a cancelled picker can restore them.
     */
    private void backupDates(Datetime startDate, Datetime endDate) {
        previousScheduleType = scheduleType;
        this.startDateBackup = startDate.clone();
        this.endDateBackup = endDate.clone();
    }

    private boolean isInviteeStubShown() {
        return inviteeStub != null && inviteeStub.getLayerView() != null
                && inviteeStub.getLayerView().getVisibility() == View.VISIBLE;
    }

    /**
     * Picker-layer lunar switch: it marks the screen edited, applies the fragment's lunar state
     * and redraws the picker for the selected side.
     */
    private void onLunarSwitchedBody() {
        switchToEditMode();

        setLunarType(datePickerFragment.isLunar());

        refreshDateTexts();
        showDatePicker(pickerLayer.findViewById(R.id.write_start_date_layer).isSelected());
    }

    /**
     * Offers copy when EventCopyUtils allows it, and sending when sharing is possible outside a
     * repeat scope. The list dialog is looked up by its tag first, so only one is shown at a time.
     */
    private void showMoreMenu() {
        onMoreMenuHook();

        ArrayList<String> items = new ArrayList<>();
        if (EventCopyUtils.canCopy(eventData, calendar)) {
            items.add(getString(R.string.copy));
        }
        if (shareStub != null && !isShareDisabled() && !isRepeatEditType()) {
            items.add(getString(R.string.schedule_viewer_send_appointment));
        }

        final String[] entries = new String[items.size()];
        items.toArray(entries);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("ListDialogFragment") != null) {
            return;
        }

        ListDialogFragment dialogFragment = ListDialogFragment.create(WriteType.EVENT, R.string.schedule_text, entries);
        dialogFragment.setItemClickListener((adapterView, v, position, id) -> onCopyDialogItem(entries, adapterView, v, position, id));
        dialogFragment.show(fragmentManager, "ListDialogFragment");
    }

    /**
     * Focused, checked, selected and pressed states use the strong tint. The empty state set
     * matches any state, so it has to stay last.
     */
    private Drawable buildDividerDrawable() {
        Drawable focusedDrawable = DrawableUtils.tint(ThemeResourceUtils.getDrawable(this, R.drawable.date_line),
                ThemeResourceUtils.getColor(this, R.color.theme_line_sub_info_alpha_100));
        Drawable normalDrawable = DrawableUtils.tint(ThemeResourceUtils.getDrawable(this, R.drawable.date_line),
                ThemeResourceUtils.getColor(this, R.color.theme_line_sub_info_alpha_40));
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, focusedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, focusedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, focusedDrawable);
        stateListDrawable.addState(new int[0], normalDrawable);
        return stateListDrawable;
    }

    /**
     * The map counts as shown while its fragment is found under its tag.
     */
    private boolean isMapShown() {
        return getSupportFragmentManager().findFragmentByTag(MapViewFragment.TAG) != null;
    }

    /**
     * Repeating events, other than anniversaries and read-only ones, get a choice of scope.
     * Position 0 means THIS; in the list for the first occurrence every later position means ALL,
     * otherwise position 1 means AFTER and later ones ALL. Other events get a plain confirm that
     * removes all.
     */
    private void showRemoveMenu() {
        if (!EditorController.checkEditable(this, null, false)) {
            return;
        }

        onBeforeRemoveHook();

        if (eventData.getEvent().isRepeat() && !eventData.getEvent().isAnniversary() && !eventData.getEvent().isReadOnly()) {
            // First occurrence means the tapped date equals the series' stored start date.
            final boolean isFirstOccurrence = TextUtils.equals(eventData.getEvent().startDate.toDateString(),
                    originalStartDate.toDateString());

            final FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.findFragmentByTag("ListDialogFragment") != null) {
                return;
            }

            ListDialogFragment dialogFragment = ListDialogFragment.create(getWriteType(),
                    R.string.remove_schedule,
                    getResources().getStringArray(isFirstOccurrence ? R.array.schedule_remove_option_begin
                            : R.array.schedule_remove_option));
            dialogFragment.setItemClickListener((adapterView, v, position, id) -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                EditType removeType;
                if (position == 0) {
                    removeType = EditType.THIS;
                } else if (!isFirstOccurrence && position == 1) {
                    removeType = EditType.AFTER;
                } else {
                    removeType = EditType.ALL;
                }
                removeAndFinish(removeType.getCode());
            });
            dialogFragment.show(fragmentManager, "ListDialogFragment");
        } else {
            showRemoveDialog(eventData.getEvent().isAnniversary() ? getString(R.string.anniversary_label)
                    : getString(R.string.schedule_text), new OnOkClickCallback() {
                @Override
                public void run() {
                    WriteActivity.this.removeAndFinish(EditType.ALL.getCode());
                }
            });
        }
    }

    /**
     * Feeds the selected side's date to the date picker fragment, marks that side in the picker
     * layer and shows the time wheels as the type requires.
     */
    private void selectDateLayer(boolean isStart) {
        Datetime datetime = isStart ? startDate : endDate;
        datePickerFragment.setDate(datetime);
        View startLayer = pickerLayer.findViewById(R.id.write_start_date_layer);
        View endLayer = pickerLayer.findViewById(R.id.write_end_date_layer);
        if (isStart) {
            startLayer.setSelected(true);
            endLayer.setSelected(false);
        } else {
            startLayer.setSelected(false);
            endLayer.setSelected(true);
        }
        showDatePicker(isStart);
    }

    protected boolean isMemoStubShown() {
        return memoStub != null && memoStub.getLayerView() != null
                && memoStub.getLayerView().getVisibility() == View.VISIBLE;
    }

    public WriteFileAttachmentLayer getAttachmentFiles() {
        return attachmentLayer;
    }

    /**
     * Inflates the year list on first use. The row index is the year minus the minimum year, so
     * the minimum year plus 5 is row 5, taken from whichever date picker is active.
     */
    protected void setYearPickerVisible(boolean isVisible) {
        if (yearPickerLayout == null) {
            ensureYearPicker();
        }
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        yearPickerLayout.setVisibility(visibility);

        int selection = (isPickerLayerShown() ? datePickerFragment.getSelectedYear() : dateStub.getSelectedYear()) - getMinYear();
        yearListView.setItemChecked(selection, true);
        yearListView.setSelectionFromTop(selection, 0);
    }

    protected void setSendEventToChild(boolean isSend) {
        scrollView.setSendEventToChild(isSend);
    }

    /**
     * Never null: without an attachment layer an empty list is returned.
     */
    @NonNull
    List<File> getAttachmentList() {
        if (attachmentLayer != null) {
            return attachmentLayer.getFiles();
        }

        return new ArrayList<>();
    }

    protected boolean isReminderStubShown() {
        return reminderStub != null && reminderStub.getLayerView() != null
                && reminderStub.getLayerView().getVisibility() == View.VISIBLE;
    }

    /**
     * Ends a wheel-picker session: true applies it and keeps the new dates as the backups, false
     * restores dates and types from the backups. An open time zone panel is cancelled instead, and
     * a start not before the end blocks both with a toast and scrolling left off.
     */
    protected void toggleDatePickerMode(boolean isApply) {
        if (isTimeZoneStubShown()) {
            timeZoneStub.cancel();
            return;
        }

        if (startDate.isNotBefore(endDate, isAllDayType())) {
            scrollView.setScrollingEnabled(false);
            AppToast.showText(getString(R.string.invalid_picker_date_time), Toast.LENGTH_SHORT);
            return;
        }

        if (isApply) {
            startDateBackup = startDate.clone();
            endDateBackup = endDate.clone();
            previousLunarType = lunarType;
            previousScheduleType = scheduleType;
        } else {
            if (startDateBackup != null) {
                startDate = startDateBackup.clone();
            }
            if (endDateBackup != null) {
                endDate = endDateBackup.clone();
            }
            lunarType = previousLunarType;
            scheduleType = previousScheduleType;
        }

        // The add button stays visible unless the screen is only viewing; showing it also switches
        // the mode to EDIT.
        setVisibleAddBtn(activityMode != OnWriteActivityModeListener.WriteActivityMode.VIEW);

        if (repeatStub != null) {
            if (repeatStub.hasRepetition()) {
                repeatStub.setStartDate(startDate);
            }
            if (isNotSolar(lunarType)) {
                repeatStub.applyLunar();
            }
        }

        refreshSendState();
        refreshDateTexts();
        setDateFramesSelected(true, true);
        setLineSelected(false, false);

        // After the session an all-day single-day event hides its end date again.
        if (isAllDayType() && startDate.isSameDay(endDate, true)) {
            setEndDateVisible(false);
        }

        if (isApply) {
            wheelPicker.confirm();
        } else {
            wheelPicker.cancel();
        }
    }

    protected boolean isRepeatStubShown() {
        return repeatStub != null && repeatStub.getLayerView() != null
                && repeatStub.getLayerView().getVisibility() == View.VISIBLE;
    }

    /**
     * Pushes the color to the header, both switches, each existing panel and the wheel picker,
     * then colors the status bar; a title color other than -1 is passed as the light-theme flag.
     */
    protected void applyThemeColor(UiColor color) {
        this.themeColor = color;
        setHeaderColor(color.getPressedColor());

        if (doneSwitch != null) {
            doneSwitch.setTintColor(color.getPressedColor());
        }

        if (ddaySwitch != null) {
            ddaySwitch.setTintColor(color.getPressedColor());
        }

        if (colorStub != null) {
            colorStub.setThemeColor(color);
        }

        if (repeatStub != null) {
            repeatStub.setThemeColor(color);
        }

        if (invitedStub != null) {
            invitedStub.setThemeColor(color);
        }

        if (inviteeStub != null) {
            inviteeStub.setThemeColor(color);
            inviteeStub.refreshColors();
        }

        if (shareStub != null) {
            shareStub.setThemeColor(color);
        }

        if (timeZoneStub != null) {
            timeZoneStub.setThemeColor(color);
        }

        if (calendarStub != null) {
            calendarStub.setThemeColor(color);
        }

        if (placeStub != null) {
            placeStub.setThemeColor(color);
        }

        if (reminderStub != null) {
            reminderStub.setThemeColor(color);
        }

        if (wheelPicker != null) {
            wheelPicker.setThemeColor(color);
            wheelPicker.applyTheme();
        }

        boolean isLightThemeColor = color.getTitleColor() != -1;
        ApiCompatUtils.setStatusBarColor(this, color.getPressedColor(), isLightThemeColor);
    }

    /**
     * Resolves the index to a UiColor, tints the header icons and title, and applies it as the
     * theme.
     */
    protected void applyCategoryColor(int colorIndex) {
        UiColor color = getUiColor(colorIndex);
        applyColorToViews(color);
        applyThemeColor(color);
    }

    protected int getMaxYear() {
        return SupportDateTime.getMaxDatetime().getYear();
    }

    /**
     * Turns off the year toggle on whichever date picker is active, picker layer or date panel,
     * before hiding the list.
     */
    protected void hideYearPicker() {
        if (yearPickerLayout == null) {
            return;
        }
        if (isYearPickerShown()) {
            if (isPickerLayerShown()) {
                datePickerFragment.setYearToggle(false);
            } else {
                dateStub.setYearToggle(false);
            }
            yearPickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding the end also hides the arrow and shows the all-day label in their place.
     */
    protected void setEndDateVisible(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        endDateLayer.setVisibility(visibility);
        arrowView.setVisibility(visibility);
        ViewUtils.setVisible(allDayLabel, !isVisible);
    }

    protected int getMinYear() {
        return SupportDateTime.getMinDatetime().getYear();
    }

    protected boolean isYearPickerShown() {
        return yearPickerLayout != null && yearPickerLayout.getVisibility() == View.VISIBLE;
    }

    public boolean isNewMode() {
        return editType == EditType.NEW;
    }

    /**
     * Shows the remove button 150 ms later, only when the current mode allows it.
     */
    protected void showRemoveButtonDelayed() {
        if (removeButton != null && canShowRemoveButton()) {
            uiHandler.postDelayed(() -> showRemoveButton(), 150L);
        }
    }

    /**
     * Removes with the chosen scope relative to the occurrence on originalStartDate; a build
     * failure only logs a warning, and removeAndFinish still closes the screen.
     */
    protected void removeSchedule(int editTypeCode) {
        try {
            scheduleBo.remove(ScheduleBuilder.build(eventData), EditType.of(editTypeCode), originalStartDate.toDateString());
        } catch (CalendarException e) {
            Timber.w("remove error=%s", e.getMessage());
        }
    }

    protected void hideContentKeyboard() {
        SoftKeyBoardUtils.hideKeyboard(contentEdit);
    }

    protected void removeAndFinish(int editTypeCode) {
        removeSchedule(editTypeCode);
        finish();
    }

    /**
     * Reads calendar-insert style extras. Times are cut to whole minutes, so 90,061,000 ms becomes
     * 90,060,000. A missing or non-positive start uses now; a missing or non-positive end is the
     * start plus one hour.
     */
    protected UrlSchemeData toUrlSchemeData(Bundle bundle) {
        UrlSchemeData data = new UrlSchemeData();
        data.setTitle(bundle.getString("title"));
        data.setAllDay(bundle.getBoolean("allDay"));
        data.setDescription(bundle.getString("description"));
        data.setEmail(bundle.getString("android.intent.extra.EMAIL"));
        if (bundle.containsKey("beginTime") && bundle.getLong("beginTime", 0L) > 0L) {
            long beginTime = bundle.getLong("beginTime");
            long minuteMillis = 60000;
            data.setStartTime(beginTime / minuteMillis * minuteMillis);
        } else {
            long now = Datetime.now().getEpochMillis();
            long minuteMillis = 60000;
            data.setStartTime(now / minuteMillis * minuteMillis);
        }
        if (bundle.containsKey("endTime") && bundle.getLong("endTime", 0L) > 0L) {
            long endTime = bundle.getLong("endTime");
            long minuteMillis = 60000;
            data.setEndTime(endTime / minuteMillis * minuteMillis);
        } else {
            data.setEndTime(data.getStartTime() + 3600000L);
        }
        data.setLocation(bundle.getString("eventLocation"));
        data.setScrapLink(bundle.getString("scrapLink"));
        data.setScrapTitle(bundle.getString("scrapTitle"));
        data.setRrule(bundle.getString("rrule"));
        data.setLunar(bundle.getBoolean("isLunar"));
        data.setUserId(bundle.getString("userId"));
        return data;
    }

    protected void hideRemoveButtonLayer() {
        if (removeButton != null) {
            removeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shared calendars the user does not own drop all invitees and hide the panel. Group calendars
     * give the panel their calendar as owner. Read-only calendars lock the panel, and hide it when
     * the stored event has no invitees.
     */
    protected void updateCalendarInvitee() {
        if (calendar == null) {
            Timber.d("updateCalendarInvitee() NPE event = " + pendingEvent);
            return;
        }

        if (inviteeStub == null) {
            return;
        }

        if (!calendar.isOwner && calendar.isShared) {
            inviteeStub.clearInvitees();
            inviteeStub.setLayerVisibility(View.GONE);
            return;
        }

        if (calendar.isGroupCalendar()) {
            inviteeStub.setOwnerCalendar(calendar);
        } else {
            inviteeStub.setOwnerCalendar(null);
        }

        if (calendar.isReadOnly()) {
            inviteeStub.setReadOnly();
        }

        if (calendar.isReadOnly() && eventData != null && CollectionUtils.isEmpty(eventData.getInvitees())) {
            inviteeStub.setLayerVisibility(View.GONE);
            return;
        }
        inviteeStub.setLayerVisibility(View.VISIBLE);
    }

    /**
     * Sets up the form for the given type. The intent's selectedDate and selectedTime are read
     * first, then one of four paths loads data, and the shared steps at the end adjust dates,
     * texts, reminders, invitees and layout. A path that finishes or hands off to the
     * removed-schedule view returns before the shared steps.
     */
    protected void initWithScheduleType(ScheduleType scheduleType) {
        this.scheduleType = scheduleType;

        initDefaultColor();

        Bundle bundle = getIntent().getExtras();
        if (isSelectedDateGiven(bundle)) {
            String selectedDate = bundle.getString("selectedDate");
            if (!TextUtils.isEmpty(selectedDate)) {
                // A 10-character value holds only a date, so the current time is appended before
                // parsing it as a date-time.
                if (selectedDate.length() == 10) {
                    selectedDate = new StringBuilder(selectedDate).append(" " + Datetime.now().toTimeString()).toString();
                }
                originalStartDate = new Datetime(selectedDate, CalendarTime.getInstance().getTimeZone());
            }
        }

        if (bundle != null && bundle.containsKey("selectedTime")) {
            // An "H:mm" value sets the time used for rounding and forces a timed (GENERAL) event;
            // other shapes are ignored.
            String[] parts = bundle.getString("selectedTime").split(":");
            if (parts.length == 2) {
                Datetime time = Datetime.now();
                time.setHour(Integer.parseInt(parts[0]));
                time.setMinute(Integer.parseInt(parts[1]));
                this.selectedTime = time;
                scheduleType = ScheduleType.GENERAL;
                this.scheduleType = scheduleType;
            }
        }

        setTimeZoneInfo(CalendarTime.getInstance().getTimeZone().getID());
        updateTimeZoneSearchState();

        // URL view action: the event is found by uid, narrowed to the exception date when one is
        // given. A missing event closes the screen with a toast and a change broadcast.
        if (isViewAction()) {
            String uid = bundle.getString(UrlScheme.Param.UID.toString());
            String host = bundle.getString(UrlScheme.Param.URI_HOST.toString());
            String exceptionDate = bundle.getString(UrlScheme.Param.EXCEPTION_DATE.toString());
            editType = EditType.ALL;
            if (isValidDate(exceptionDate)) {
                final String exceptionDateString = new Datetime(exceptionDate, "yyyy-MM-dd").toString();
                eventData = scheduleBo.findEventDataByKeyAndRange(uid, exceptionDateString);
            } else {
                eventData = scheduleBo.findEventDataByKey(uid);
            }

            if (isNullSchedule()) {
                if (isViewAppointmentHost(host)) {
                    AppToast.showText(getString(R.string.already_deleted_schedule), Toast.LENGTH_LONG);
                } else {
                    AppToast.showText(getString(R.string.get_schedule_failed), Toast.LENGTH_LONG);
                }
                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE"));
                finish();
                return;
            }

            // A removed occurrence hands off to WriteActivitySupport and skips the rest of the
            // setup.
            if (isRemovedSchedule()) {
                WriteActivitySupport.showRemovedSchedule(this);
                return;
            }

            originalStartDate = eventData.getEvent().getStartDatetime();
            loadEventData(eventData);
            enterReadOnlyMode();
        } else if (isRemovedOrNotNew(bundle)) {
            setCalendarById(NaverCalendarInfo.getSelectedCalendarId());

            if (calendar.hasDefaultReminder()) {
                applyReminderType(scheduleType);
            }

            setEndDateVisible(!isAllDayType());
            refreshSendState();
        } else if (isCopyType(bundle)) {
            isCopyMode = true;

            final long eventId = bundle.getLong("eventId");
            final EventData copyTargetEventData = scheduleBo.getEventData(eventId);
            if (copyTargetEventData == null) {
                AppToast.showText(getString(R.string.already_deleted_schedule), Toast.LENGTH_SHORT);
                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE"));
                finish();
                return;
            }
            Calendar targetCalendar = calendarBo.getCalendar(copyTargetEventData.getEvent().calendarId);
            ExternalAccount account = null;
            if (targetCalendar != null) {
                int accountId = targetCalendar.accountId;
                if (accountId != 0) {
                    account = accountBo.getAccount(accountId);
                }
            }

            loadEventData(EventCopyUtils.copy(copyTargetEventData, targetCalendar, calendarBo.getCalendarList(), account));
            enterReadOnlyMode();
        } else if (bundle.containsKey("eventId")) {
            long eventId = bundle.getLong("eventId");
            editType = EditType.ALL;
            eventData = scheduleBo.getEventData(eventId);

            if (isNullSchedule()) {
                AppToast.showText(getString(R.string.already_deleted_schedule), Toast.LENGTH_SHORT);
                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE"));
                finish();
                return;
            }

            if (isRemovedSchedule()) {
                WriteActivitySupport.showRemovedSchedule(this);
                return;
            }

            // The condition reduces to: no selectedDate extra, or an empty one. In that case the
            // event's own start replaces the passed occurrence date.
            if (isSelectedDateGiven(bundle) && isSelectedDateEmpty(bundle)
                    || !isSelectedDateGiven(bundle)
                    || !isSelectedDateGiven(bundle) && isViewScheduleSet(bundle)) {
                originalStartDate = eventData.getEvent().getStartDatetime();
            }

            loadEventData(eventData);
            enterReadOnlyMode();
        }

        adjustDates();
        refreshDateTexts();
        updateReminderScheduleType();
        disablePastDates();
        applyAnniversaryMode(this.scheduleType);
        updateCalendarInvitee();
        updateContentLayout();

        // Existing events open in VIEW mode without the add button until something is changed.
        if (!isNewMode() && getActivityMode() != OnWriteActivityModeListener.WriteActivityMode.EDIT) {
            setActivityMode(OnWriteActivityModeListener.WriteActivityMode.VIEW);
            setVisibleAddBtn(false);
        }

        setLineSelected(false, false);

        checkSyncError();
        // The size listener goes on last, so the heights it records come from the finished form.
        setupSizeListener();
    }

    protected void applyReminderType(ScheduleType type) {
        reminderStub.setDefaultReminders(type, calendar);
    }

    /**
     * Keeps the sticker image in step with the view model's sticker for as long as this activity
     * is alive.
     */
    @CallSuper
    protected void observeSticker() {
        viewModel.getSticker().observe(this, sticker -> applySticker(sticker));
    }

    /**
     * Refreshes the picker layer, when one exists, and the main date frame, each with its time
     * zone lines.
     */
    public void refreshDateTexts() {
        if (pickerLayer != null) {
            updateDateTexts(pickerLayer);
            updateTimeZoneTexts((TextView) pickerLayer.findViewById(R.id.write_start_timezone_text),
                    (TextView) pickerLayer.findViewById(R.id.write_end_timezone_text));
        }
        updateDateTexts(findViewById(R.id.write_date_frame_layer));
        updateTimeZoneTexts((TextView) findViewById(R.id.write_start_timezone_text),
                (TextView) findViewById(R.id.write_end_timezone_text));
    }

    /**
     * Posted to the scroll view so the values are read after layout; read earlier they would still
     * be zero.
     */
    protected void updateContentLayout() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                contentPositionY = scrollView.getY();
                contentHeight = scrollView.getHeight();

                ViewGroup stubLayer = (ViewGroup) findViewById(R.id.write_stub_layer);
                stubPositionY = (stubLayer == null) ? 0.0F : stubLayer.getY();
            }
        });
    }

    @CallSuper
    protected void initViewModel() {
        this.viewModel = ViewModelProviders.of(this).get(WriteActivityViewModel.class);
    }

    /**
     * Looks up the sticker and hands it to the view model, whose observer then draws it.
     */
    protected void loadSticker(int id) {
        NeoSticker neoSticker = StickerManager.getInstance().getSticker(id);
        viewModel.setSticker(neoSticker);
    }

    protected boolean isViewAction() {
        return TextUtils.equals(getIntent().getAction(), Intent.ACTION_VIEW);
    }

    protected boolean isViewScheduleSet(@Nullable Bundle bundle) {
        return bundle != null && bundle.containsKey("viewSchedule");
    }

    protected boolean isScheduleTypeUrl(@Nullable Bundle bundle) {
        return bundle != null
                && bundle.containsKey("type")
                && bundle.getString("type").equals(UrlScheme.Param.SCHEDULE_TYPE.toString());
    }

    /**
     * Switches the zone without shifting startDate and endDate, unlike onTimeZoneSelected, and
     * refreshes the texts and the picker's zone button.
     */
    protected void changeTimeZone(@NonNull String timeZoneId) {
        setTimeZoneInfo(timeZoneId);

        updateTimeZoneSearchState();
        timeZoneStub.setTimezoneDifferent(isTimezoneDifferent());
        refreshDateTexts();

        updateTimezoneButtonVisibility();
    }

    /**
     * Rebinds the share panel when sharing is allowed, and tells the time zone panel that all-day
     * events never differ in zone.
     */
    public void refreshSendState() {
        if (shareStub != null && !isShareDisabled()) {
            shareStub.bind(eventData);
        }
        if (isAllDayType()) {
            if (timeZoneStub != null) {
                timeZoneStub.setTimezoneDifferent(false);
            }
        }
    }

    /**
     * Only edits report RESULT_OK; new events finish with the default result. Other screens learn
     * of the change through the local broadcast, the event bus and UiUpdater, and isSaved is set
     * afterwards.
     */
    protected void finishWithSave() {
        if (!isNewMode()) {
            setResult(RESULT_OK);
        }
        hideContentKeyboard();
        LocalBroadcastManager.getInstance(getApplicationContext())
                .sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE"));
        EventBusProvider.post(new CalendarEvents.ScheduleChanged());
        UiUpdater.refreshDayResourcesAndEvents();
        finish();
        isSaved = true;
    }

    public boolean isDdayChecked() {
        return ddaySwitch != null && ddaySwitch.isChecked();
    }

    @Override
    public void changeTitle(int resId) {
        titleView.setText(getString(resId));
    }

    @Override
    public void checkContactsPermission() {
        requestPermission(context -> {
        }, AppPermission.CONTACTS);
    }

    @Override
    public void clearContentFocusChangeListener() {
        contentEdit.setOnFocusChangeListener(null);
    }

    /**
     * Multi-touch events and touches during a stub animation are consumed and dropped, except
     * while the map is shown, which gets every touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isMapShown()) {
            return super.dispatchTouchEvent(ev);
        } else if (!touchEnabled || ev.getPointerCount() > 1) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    protected void setupSizeListener() {
        container.setOnSizeChangedListener((w, h, oldw, oldh) -> onSizeChanged(w, h, oldw, oldh));
    }

    @CallSuper
    protected void setContentEditable(boolean isEditable) {
        contentEdit.setFocusable(isEditable);
        contentEdit.setFocusableInTouchMode(isEditable);
    }

    /**
     * Every way out of this screen uses the slide-down exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_down_hold, R.anim.slide_down);
    }

    @Override
    public void finishAct() {
        finish();
    }

    protected void setDdayTint(int color) {
        if (ddaySwitch == null) {
            return;
        }
        ddaySwitch.setTintColor(color);
    }

    /**
     * Header and scroll view are handed out as views that accessibility should not focus.
     */
    @Override
    public List<View> getAccessibilityNotImportantViews() {
        List<View> ignoreViews = new ArrayList<>();
        ignoreViews.add(headerView);
        ignoreViews.add(scrollView);
        return ignoreViews;
    }

    @Override
    public OnWriteActivityModeListener.WriteActivityMode getActivityMode() {
        return activityMode;
    }

    @Override
    public int getContentHeight() {
        return contentHeight;
    }

    @Override
    public float getContentPositionY() {
        return contentPositionY;
    }

    @Override
    public EditType getEditType() {
        return editType;
    }

    @Override
    public ImageView getIconView(int resId) {
        return (ImageView) findViewById(resId);
    }

    @Override
    public LunarType getLunarType() {
        return lunarType;
    }

    @Override
    public ScheduleType getScheduleType() {
        return scheduleType;
    }

    @Override
    public CustomScrollView getScrollView() {
        return scrollView;
    }

    @Override
    public Datetime getStartDate() {
        return startDate;
    }

    @Override
    public float getStubPositionY() {
        return stubPositionY;
    }

    @Override
    public View getStubView(int resId) {
        return findViewById(resId);
    }

    /**
     * Same wheel setup as showPickerFragment, but for any container and listener; each call
     * creates a new fragment that replaces whatever is in the container.
     */
    @Override
    public PickerFragment getTimePickerFragment(int containerId, String tag, Datetime datetime, OnPickerChangeListener listener) {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();

        PickerFragment pickerFragment = new PickerFragment();

        float WHEEL_SITE_HEIGHT = DisplayUtils.spToPx(21f);
        float WHEEL_SITE_WIDTH = DisplayUtils.spToPx(34f);

        if (getWriteType() == WriteType.SUBJECT) {
            pickerFragment.init(
                    new PickerHour(0, datetime.getHour()),
                    new PickerOneMinute(0, datetime.getMinute()),
                    WHEEL_SITE_HEIGHT,
                    WHEEL_SITE_WIDTH,
                    24, 60, FragmentType.WRITE);
        } else {
            pickerFragment.init(
                    new PickerHour(0, datetime.getHour()),
                    new PickerMinute(0, datetime.getMinute() / 5),
                    WHEEL_SITE_HEIGHT,
                    WHEEL_SITE_WIDTH,
                    24, 12, FragmentType.WRITE);
        }

        pickerFragment.setOnPickerChangeListener(listener);

        t.replace(containerId, pickerFragment, "picker_fragment");
        t.show(pickerFragment);
        t.commitAllowingStateLoss();

        return pickerFragment;
    }

    @Override
    public Handler getUiHandler() {
        return uiHandler;
    }

    @Override
    public FragmentManager getWriteActivityFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public WriteType getWriteType() {
        return WriteType.toWriteType(scheduleType);
    }

    /**
     * Sharing needs an existing event that is neither an anniversary nor a SUBJECT write, in a
     * calendar the user owns or a plain one that is not shared, subscribed or a group calendar,
     * that is not external, and not another creator's private event.
     */
    protected boolean isShareDisabled() {
        if (!isNewMode()
                && scheduleType != ScheduleType.ANNIVERSARY
                && getWriteType() != WriteType.SUBJECT) {
            if (calendar != null
                    && (calendar.isOwner || !calendar.isShared && !calendar.isSubscribed && !calendar.isGroupCalendar())
                    && !isPrivateReadOnly()
                    && !calendar.isExternal()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Highlights the lines around the start side, the end side, or neither; the arrow is
     * highlighted when either side is.
     */
    protected void setLineSelected(boolean isStart, boolean isEnd) {
        findViewById(R.id.write_start_top_line).setSelected(isStart);
        findViewById(R.id.write_start_bottom_line).setSelected(isStart);
        findViewById(R.id.write_end_top_line).setSelected(isEnd);
        findViewById(R.id.write_end_bottom_line).setSelected(isEnd);
        arrowView.setSelected(isStart || isEnd);
    }

    @Override
    public Boolean hasAttachedFile() {
        return attachmentLayer != null && attachmentLayer.getFiles().size() > 0;
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
    }

    protected boolean isNullSchedule() {
        return eventData == null;
    }

    /**
     * Uses the default calendar's color, or the default color id when there is no default
     * calendar.
     */
    protected void initDefaultColor() {
        Calendar defaultCalendar = calendarBo.getDefaultCalendar();
        int colorId;
        if (defaultCalendar == null) {
            colorId = CategoryColorType.COLOR_DEFAULT_ID;
        } else {
            colorId = defaultCalendar.colorId;
        }
        themeColor = AppThemeColorSupport.getUiColor(this, colorId);
        applyCategoryColor(colorId);
    }

    @Override
    public View inflateViewStub(int resId) {
        return ((ViewStub) findViewById(resId)).inflate();
    }

    /**
     * Binds the header, title editor, remove button and scroll view. It runs inside initStubs,
     * before initDefaultColor tints the header buttons.
     */
    @CallSuper
    protected void initViews() {
        container = (CustomRelativeLayout) findViewById(R.id.write_layout_container);
        headerView = findViewById(R.id.write_header);
        titleView = (TextView) findViewById(R.id.write_header_title);

        addButton = (ImageButton) findViewById(R.id.write_add);
        addButton.setOnClickListener(this);

        cancelButton = (ImageButton) findViewById(R.id.write_cancel);
        cancelButton.setOnClickListener(this);

        scrollView = (CustomScrollView) findViewById(R.id.write_scroll_view);

        contentEdit = (WriteEditText) findViewById(R.id.write_content);
        contentEdit.setOnClickListener(this);
        contentEdit.addTextChangedListener(new WriteEditTextWatcher(this, this));

        emptyView = findViewById(R.id.write_empty_view);
        ddaySwitch = (TintSwitchCompat) findViewById(R.id.write_dday);

        removeButton = findViewById(R.id.write_remove_button);
        removeButton.setOnClickListener(this);

        scrollView.setOnScrollListener(scrollListener);
    }

    /**
     * A repeating event whose original event record is missing or has no uid is treated as
     * removed.
     */
    protected boolean isRemovedSchedule() {
        return eventData != null && eventData.getEvent() != null && eventData.getEvent().isRepeat()
                && (eventData.getOriginalEvent() == null || eventData.getOriginalEvent().getUid() == null);
    }

    /**
     * New events start at the next full hour of the open date; all-day ones without a passed time
     * end at the same moment, others one hour later. Repeating events and copies move to the
     * occurrence date and keep their length, so a 2-hour series shown on a later day runs 2 hours
     * on that day.
     */
    protected void adjustDates() {
        if (isNewMode() && !isCopyMode) {
            startDate = roundToNextSlot(originalStartDate);

            if (selectedTime == null && isAllDayType()) {
                endDate = startDate.clone();
            } else {
                endDate = startDate.plusHours(1);
            }
        } else if (isRepeatEvent() || isCopyMode) {
            long diff = endDate.getMillis() - startDate.getMillis();
            startDate.setDateOf(originalStartDate);
            endDate = startDate.plusMillis(diff);
        }
    }

    /**
     * Falls back to the default calendar when the id is not positive or not found. If even that is
     * missing, the screen's state is logged through WriteErrorLogger before setCalendar runs.
     */
    protected void setCalendarById(long calendarId) {
        Calendar cal;

        if (calendarId > 0L) {
            cal = calendarBo.getCalendar(calendarId);
        } else {
            cal = null;
        }

        if (cal == null) {
            cal = calendarBo.getDefaultCalendar();
        }

        if (cal == null) {
            Bundle bundle = getIntent().getExtras();
            WriteErrorLogger.logWriteError(
                    activityMode, editType, isCopyMode, isViewAction(), isScheduleTypeUrl(bundle),
                    isViewScheduleSet(bundle), eventData);
        }
        setCalendar(cal);
        calendarStub.setCalendar(cal);
    }

    public void setAttachmentLayer(@NotNull WriteFileAttachmentLayer layer) {
        this.attachmentLayer = layer;
    }

    /**
     * An unknown id shows the default sticker icon and leaves out the accessibility text.
     */
    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;

        NeoSticker sticker = StickerManager.getInstance().getSticker(stickerId);
        if (sticker == null) {
            stickerImage.setImageResource(R.drawable.ic_sticker);
            return;
        }

        StickerImageLoader.load(
                Glide.with(this),
                stickerImage,
                Integer.valueOf(sticker.getId())
        );
        WriteAccessibilityUtils.setStickerDescription(stickerImage, stickerId);
    }

    protected void applyColorToViews(UiColor color) {
        int textColor = color.getTitleColor();
        titleView.setTextColor(textColor);
        addButton.setImageDrawable(DrawableUtils.tint(saveIcon, textColor));
        cancelButton.setImageDrawable(DrawableUtils.tint(cancelIcon, textColor));
    }

    /**
     * Inflates the year list once, with one row per supported year from getMinYear to getMaxYear.
     * A tap moves the active date picker to that year and closes the list.
     */
    public void ensureYearPicker() {
        if (yearPickerLayout == null) {
            yearPickerLayout = (LinearLayout) ((ViewStub) findViewById(R.id.write_date_year_picker_stub)).inflate();

            yearPickerLayout.findViewById(R.id.year_picker_empty_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WriteActivity.this.hideYearPicker();
                }
            });

            yearListView = (ListView) yearPickerLayout.findViewById(R.id.year_picker_listview);

            int minYear = getMinYear();
            int maxYear = getMaxYear();
            String[] entries = new String[maxYear - minYear + 1];

            int index = 0;
            for (int year = minYear; year <= maxYear; year++) {
                entries[index++] = String.valueOf(year);
            }
            CheckedTextListAdapter adapter = new CheckedTextListAdapter(this, entries);
            yearListView.setAdapter(adapter);

            yearListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    yearListView.setItemChecked(position, true);
                    adapter.notifyDataSetChanged();
                    if (isPickerLayerShown()) {
                        if (startDateLayer.isSelected()) {
                            datePickerFragment.moveToDate(startDate.clone().setYear(position + getMinYear()));
                        } else if (endDateLayer.isSelected()) {
                            datePickerFragment.moveToDate(endDate.clone().setYear(position + getMinYear()));
                        }
                    } else {
                        dateStub.setDate(dateStub.getValue().clone().setYear(position + getMinYear()));
                    }
                    hideYearPicker();
                }
            });
        }
    }

    protected void setHeaderColor(int themeColor) {
        if (headerView == null) {
            return;
        }

        headerView.setBackgroundColor(themeColor);
        setStatusBarColor(themeColor);
    }

    /**
     * Request code 1 is the sticker screen and is not passed to the superclass; a null result
     * leaves the sticker unchanged. Every other code goes to super. Picked files are then sent to
     * FileUploadActivity under request code 3, with the calendar's last path segment and upload
     * key.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != 1) {
            if (requestCode == REQUEST_SETTING_COLOR && resultCode == RESULT_OK) {
                if (colorStub != null) {
                    colorStub.reloadColors();
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            // sticker selection result
            if (data == null) {
                return;
            }
            loadSticker(data.getIntExtra("key_sticker_id", 501));
        }

        if (FilePicker.isPicked(requestCode, resultCode)) {
            List fileList = FilePicker.getPickedFiles(requestCode, data);

            startActivityForResult(FileUploadActivity.newIntent(this,
                    CalDavPathUtils.getLastSegment(calendar.path),
                    calendar.uploadKey,
                    new ArrayList<>(fileList),
                    WriteNdsScreen.getScreen(getWriteType())), 3);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * Picking the current calendar again only shows the add button. A different one turns uploads
     * off for external calendars and on otherwise, then refreshes color, reminders, invitees and
     * sharing.
     */
    @Override
    public void onCalendarSelected(Calendar calendar) {
        addButton.setVisibility(View.VISIBLE);
        if (this.calendar.id == calendar.id) {
            return;
        }

        if (calendar.isExternal()) {
            if (attachmentLayer != null) {
                attachmentLayer.disableUpload();
            }
        } else {
            if (attachmentLayer != null) {
                attachmentLayer.enableUpload();
            }
        }

        setCalendar(calendar);
        onCalendarChanged(calendar);
    }

    /**
     * Stores the chosen color index and recolors the screen from it.
     */
    @Override
    public void onCategoryColorSelected(int colorIndex, String colorName) {
        addButton.setVisibility(View.VISIBLE);

        pendingEvent.colorIndex = colorIndex;
        applyCategoryColor(ScheduleEventUtil.getColor(pendingEvent));
    }

    /**
     * Under the MODIFY scope, clicks on the title or dates first ask which occurrences to edit and
     * replay the click afterwards. A title click opens the keyboard unless the wheel picker is up.
     * Any other click while the keyboard is up hides it and runs 150 ms later.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (editType == EditType.MODIFY &&
                (id == R.id.write_content ||
                        id == startDateLayer.getId() ||
                        id == endDateLayer.getId())) {
            showRepeatDialog(this, v, 0);
            return;
        }

        if (id == R.id.write_content) {
            if (isWheelPickerShown()) {
                return;
            }

            onContentClickHook();
            onContentFocusHook();
            setContentEditable(true);
            showKeyboard(contentEdit);
            return;
        }

        if (isKeyboardShown()) {
            hideKeyboard();
            uiHandler.postDelayed(() -> handleDelayedClickAfter(v), 150L);
            return;
        }

        handleClick(v);
    }

    @Override
    public void onClickDialogItem(View selected) {
        onClick(selected);
    }

    /**
     * The support check may finish the screen; icons, stubs, labels and colors are only set up
     * when it passes.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutResId());
        initViewModel();
        observeSticker();
        if (finishIfUnsupported()) {
            return;
        }
        initIcons();
        initStubs();
        doneLabel = (TextView) findViewById(R.id.write_done_label);
        ddayLabel = (TextView) findViewById(R.id.write_dday_label);
        subInfoColor = ThemeResourceUtils.getColor(this, R.color.theme_sub_info);
        scheduleNameColor = ThemeResourceUtils.getColor(this, R.color.theme_schedule_name);
        themeColor = AppThemeColorSupport.getUiColor(this, UiColor.DEFAULT_ID);
    }

    /**
     * Picker-layer date change. Changing the start keeps the event length; changing the end pulls
     * the start one hour before it if they cross.
     */
    @Override
    public void onDateSet(Datetime datetime) {
        if (pickerLayer != null && pickerLayer.getVisibility() == View.VISIBLE) {
            setVisibleAddBtn(true);
        }

        final long diff = startDate.getDiffMillis(endDate);
        if (pickerLayer.findViewById(R.id.write_start_date_layer).isSelected()) {
            startDate.setDateOf(datetime);
            adjustEndDate(diff);

            if (startDateBackup != null && !startDateBackup.equals(startDate)) {
                setVisibleAddBtn(true);
            }
        } else {
            endDate.setDateOf(datetime);
            adjustStartDate();
            if (endDateBackup != null && !endDateBackup.equals(endDate)) {
                setVisibleAddBtn(true);
            }
        }

        refreshDateTexts();
    }

    /**
     * Stops waiting for a running save and releases the invitee popup and the map before
     * destruction.
     */
    @Override
    public void onDestroy() {
        if (isSaving()) {
            saveDisposable.dispose();
        }
        releaseInviteeStub();
        releasePlaceStub();
        super.onDestroy();
    }

    /**
     * Leaving the screen mid-save disposes the subscription, so its result handler no longer runs.
     */
    @Override
    protected void onPause() {
        if (isSaving()) {
            saveDisposable.dispose();
        }
        releaseInviteeStub();
        super.onPause();
        hideContentKeyboard();
    }

    /**
     * Picker-layer time change. The minute value is set as given; changing the start keeps the
     * event length, and changing the end pulls the start back if they cross.
     */
    @Override
    public void onPickerChange(PickerItem pickerHour, PickerItem pickerMinute) {
        if (pickerLayer != null && pickerLayer.getVisibility() == View.VISIBLE) {
            setVisibleAddBtn(true);
        }

        final PickerHour hour = (PickerHour) pickerHour;
        final PickerMinute minute = (PickerMinute) pickerMinute;

        final boolean isSelectedView = pickerLayer.findViewById(R.id.write_start_date_layer).isSelected();
        Datetime datetime = isSelectedView ? startDate : endDate;
        final long diff = startDate.getDiffMillis(endDate);
        datetime.setHour(hour.getValue());
        datetime.setMinute(minute.getValue());
        if (isSelectedView) {
            adjustEndDate(diff);
        } else {
            adjustStartDate();
        }

        refreshDateTexts();
    }

    /**
     * Runs the stored remove action for the remove dialog, or starts the login screen for the
     * login dialog.
     */
    @Override
    public void onPositiveClicked(int requestCode, String tag) {
        if (requestCode == REQUEST_REMOVE_CONFIRM) {
            if (okCallback != null) {
                okCallback.run();
                return;
            }
        }
        if (requestCode == REQUEST_LOGIN_CONFIRM) {
            AuthHelper.getAccount().startLoginActivityForResult(this, CalendarRequestCode.LOGIN.getCode());
        }
    }

    @Override
    public void onSettingColorCodeClicked() {
        Intent intent = new Intent(this, SettingColorActivity.class);
        startActivityForResult(intent, REQUEST_SETTING_COLOR);
    }

    /**
     * Viewed events, and any open repeat, reminder or color panel, keep the title, memo and place
     * uneditable. contentHeight of zero means the layout was not measured yet.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (contentHeight == 0) {
            updateContentLayout();
        }

        if (!isNewMode() && getActivityMode() != OnWriteActivityModeListener.WriteActivityMode.EDIT) {
            setContentEditable(false);
            setMemoEnabled(false);
            setPlaceEnabled(false);
        }

        if (isRepeatStubShown() || isReminderStubShown() || isColorStubShown()) {
            setContentEditable(false);
            setMemoEnabled(false);
            setPlaceEnabled(false);
        }

        refreshSendState();
        contentEdit.setOnFocusChangeListener((view, hasFocus) -> onContentFocusChanged(view, hasFocus));
    }

    @OnClick(R.id.write_sticker_image)
    public void onStickerImageClicked(View v) {
        if (getWriteType() != WriteType.TODO
                && getWriteType() != WriteType.SUBJECT
                && getWriteType() != WriteType.TIMETABLE
                && getEditType() == EditType.MODIFY) {
            showRepeatDialog(this::onStickerImageClicked, v, 0);
            return;
        }

        clearContentFocusChangeListener();

        Nds.sendEvent(WriteNdsScreen.getScreen(getWriteType()), NdsEvents.Category.EDIT, NdsEvents.Action.STICKER);
        startActivityForResult(WriteStickerActivity.newIntent(this, themeColor, stickerId), 1);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onStubAnimationEnd() {
        touchEnabled = true;
    }

    /**
     * Blocks touches and editing while a panel animates, and hides the keyboard on the next
     * main-thread pass.
     */
    @Override
    public void onStubAnimationStart() {
        touchEnabled = false;
        setContentEditable(false);
        setMemoEnabled(false);
        setPlaceEnabled(false);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                WriteActivity.this.hideKeyboard();
            }
        });
    }

    /**
     * Keeps the wall-clock time while changing zones: each date moves by the old offset minus the
     * new one. 09:00 in a +9h zone switched to a +1h zone moves 8 hours later in absolute time and
     * still reads 09:00.
     */
    @Override
    public void onTimeZoneSelected(TimeZoneViewInfo info) {
        long startOffsetDiff = this.timeZoneViewInfo.getTimeZone().getOffset(startDate.getMillis())
                - info.getTimeZone().getOffset(startDate.getMillis());
        long endOffsetDiff = this.timeZoneViewInfo.getTimeZone().getOffset(endDate.getMillis())
                - info.getTimeZone().getOffset(endDate.getMillis());
        this.timeZoneViewInfo = info;
        startDate.setTimeZone(info.getTimeZone());
        endDate.setTimeZone(info.getTimeZone());
        startDate.addMillis(startOffsetDiff);
        endDate.addMillis(endOffsetDiff);

        setCancelButton();

        updateTimeZoneSearchState();
        refreshDateTexts();
        refreshSendState();

        updateTimezoneButtonVisibility();
        scrollView.scrollToRange(findViewById(R.id.write_date_frame_layer).getY(),
                findViewById(R.id.write_date_frame_layer).getY() + allDayDateLayer.getLayoutParams().height
                        + wheelPicker.getPickerHeight());
    }

    /**
     * All-day switch of the picker-layer toggle: marks the form changed and applies the state
     * through refreshSolarDates.
     */
    @Override
    public void onToggleAllDay(boolean isOn) {
        setVisibleAddBtn(true);

        if (datePickerFragment != null) {
            datePickerFragment.setAllDay(isOn);
        }
        refreshSolarDates();
    }

    /**
     * Lunar switch of the picker-layer toggle: marks the form changed, applies the state and lets
     * the repeat panel react.
     */
    @Override
    public void onToggleLunar(boolean isLunar) {
        setVisibleAddBtn(true);

        if (datePickerFragment != null) {
            datePickerFragment.setLunar(isLunar);
        }
        onLunarSwitchedBody();

        if (repeatStub != null) {
            repeatStub.onLunarToggled();
        }
    }

    @Override
    public void onToggleYear(boolean isSwitchedOn) {
        setYearPickerVisible(isSwitchedOn);
    }

    /**
     * Only events that use their calendar's color are recolored when the calendar changes.
     */
    protected void applyCalendarColor(Calendar calendar) {
        if (pendingEvent != null && pendingEvent.usesCalendarColor()) {
            applyCategoryColor(calendar.colorId);
        }
    }

    /**
     * New events and copies are never read-only; others are when the event itself, another
     * creator's private event or the calendar is read-only.
     */
    public boolean isReadOnly() {
        if (eventData == null) {
            return false;
        }
        return eventData.getEvent().isReadOnly() || isPrivateReadOnly() || calendar.isReadOnly();
    }

    protected void setMemoEnabled(boolean isEnabled) {
        if (memoStub != null) {
            memoStub.setEditable(isEnabled);
        }
    }

    protected void setDdayColor(boolean isChecked) {
        ddayLabel.setTextColor(isChecked ? scheduleNameColor : subInfoColor);
    }

    /**
     * Releases every existing stub and detaches both picker fragments from this activity before
     * finishing.
     */
    protected void releaseStubs() {
        if (calendarStub != null) {
            calendarStub.release();
        }

        if (timeZoneStub != null) {
            timeZoneStub.release();
        }

        if (placeStub != null) {
            placeStub.release();
        }

        if (repeatStub != null) {
            repeatStub.release();
        }

        if (reminderStub != null) {
            reminderStub.release();
        }

        if (inviteeStub != null) {
            inviteeStub.release();
        }

        if (memoStub != null) {
            memoStub.release();
        }

        if (shareStub != null) {
            shareStub.release();
        }

        if (shareStub != null) {
            shareStub.release();
        }

        if (invitedStub != null) {
            invitedStub.release();
        }

        if (dateStub != null) {
            dateStub.release();
        }

        if (pickerFragment != null) {
            pickerFragment.setOnPickerChangeListener(null);
            pickerFragment = null;
        }

        if (datePickerFragment != null) {
            datePickerFragment.setOnDateSetListener(null);
            datePickerFragment.setOnToggleDateSetListener(null);
            datePickerFragment = null;
        }

        if (colorStub != null) {
            colorStub.release();
        }
    }

    /**
     * True only for a repeating stored event edited under the THIS, AFTER or ALL scope.
     */
    protected boolean isRepeatEditType() {
        if (isRepeatEvent()) {
            if (editType == EditType.THIS
                    || editType == EditType.AFTER
                    || editType == EditType.ALL) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies everything that depends on the calendar: color, default reminders, invitee panel and
     * share state.
     */
    protected void onCalendarChanged(Calendar cal) {
        applyCalendarColor(cal);
        applyReminderType(scheduleType);
        updateCalendarInvitee();
        refreshSendState();
    }

    /**
     * Stores the action for onPositiveClicked and shows a confirm dialog naming what will be
     * removed.
     */
    public void showRemoveDialog(String content, OnOkClickCallback okCallback) {
        this.okCallback = okCallback;

        DialogFactory.of(this, REQUEST_REMOVE_CONFIRM).createBuilder()
                .setTitle(R.string.btn_remove_schedule)
                .setMessageText(getString(R.string.delete_confirm_msg, content))
                .setRemoveButtons().show();
    }

    protected boolean isCalendarStubShown() {
        return calendarStub != null && calendarStub.getLayerView() != null
                && calendarStub.getLayerView().getVisibility() == View.VISIBLE;
    }

    @Override
    public void setActivityMode(OnWriteActivityModeListener.WriteActivityMode activityMode) {
        this.activityMode = activityMode;
    }

    /**
     * Fades the cancel button out over 200 ms; setCancelButton fades it back in.
     */
    @Override
    public void setBackButton() {
        ValueAnimator cancelBtnAni = ObjectAnimator.ofFloat(cancelButton, "alpha", new float[]{1.0F, 0.0F});
        cancelBtnAni.setDuration(200L);
        cancelBtnAni.start();
    }

    @Override
    public void setCancelButton() {
        ValueAnimator cancelBtnAni = ObjectAnimator.ofFloat(cancelButton, "alpha", new float[]{0.0F, 1.0F});
        cancelBtnAni.setDuration(200L);
        cancelBtnAni.start();
    }

    @Override
    public void setEditType(EditType editType) {
        this.editType = editType;
    }

    @Override
    public void setExpandScrollHeight() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setReduceScrollHeight() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Hiding uses INVISIBLE, so the header keeps its layout; showing also switches the screen to
     * EDIT.
     */
    @Override
    public void setVisibleAddBtn(boolean visible) {
        addButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (visible) {
            setActivityMode(OnWriteActivityModeListener.WriteActivityMode.EDIT);
        }
    }

    @Override
    public void showKeyboard(View view) {
        super.showKeyboard(view);
    }

    /**
     * Read-only events skip the dialog and use ALL. Otherwise the list offers THIS unless type is
     * 1 or the calendar is restricted, AFTER unless this is the first occurrence or the calendar
     * is restricted, and ALL always. eventData must not be null.
     */
    @Override
    public void showRepeatDialog(WriteStub.OnDialogButtonClickListener listener, View v, int type) {
        if (eventData != null && eventData.getEvent() != null && eventData.getEvent().isReadOnly()) {
            setEditType(EditType.ALL);
            listener.onClickDialogItem(v);
            return;
        }

        // the start date depends on the time zone, so it is converted with the current one
        final Datetime calendarStartDatetime = new Datetime(eventData.getEvent().startDate.toDateString(),
                CalendarTime.getInstance().getTimeZone());
        boolean isFirstOccurrence = TextUtils.equals(calendarStartDatetime.toDateString(), originalStartDate.toDateString());
        boolean isRestricted = viewModel.isRestrictedCalendar(calendar);
        String[] items = getResources().getStringArray(R.array.schedule_edit_option);
        ArrayList<String> selectedItems = new ArrayList<>();
        HashMap<String, EditType> map = new HashMap<>();
        for (String item : items) {
            if (item.equals(getString(R.string.schedule_repeat_edit_this))) {
                if (type != 1 && !isRestricted) {
                    map.put(item, EditType.THIS);
                    selectedItems.add(item);
                }
            } else if (item.equals(getString(R.string.schedule_repeat_edit_after_all))) {
                if (!isFirstOccurrence && !isRestricted) {
                    map.put(item, EditType.AFTER);
                    selectedItems.add(item);
                }
            } else if (item.equals(getString(R.string.schedule_repeat_edit_all))) {
                map.put(item, EditType.ALL);
                selectedItems.add(item);
            }
        }

        final String[] entries = new String[selectedItems.size()];
        selectedItems.toArray(entries);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("ListDialogFragment") != null) {
            return;
        }

        ListDialogFragment dialogFragment = ListDialogFragment.create(WriteType.EVENT, R.string.edit_schedule, entries);

        dialogFragment.setItemClickListener((adapterView, v1, selectItem, id) -> onEditTypeSelected(
                map,
                entries,
                listener,
                v,
                adapterView,
                v1,
                selectItem,
                id)
        );
        dialogFragment.show(fragmentManager, "ListDialogFragment");
    }

    /**
     * Creates pendingEvent, the date views and the stubs that always exist, and wires their
     * listeners. updateTimeZoneSearch returns at once while timeZoneStub is still null.
     */
    protected void initStubs() {
        pendingEvent = new Event();
        initDateViews();
        updateTimeZoneSearch();

        calendarStub = new WriteStubCalendar(this, this, this, this);
        calendarStub.setOnCalendarSelectedListener(this);

        colorStub = new WriteStubColor(this, this, this, getWriteType(), this);
        colorStub.setOnColorCodeSelectedListener(this);
        colorStub.setOnSettingColorCodeClickedListener(this);

        reminderStub = new WriteStubReminder(this, this, this, this);
        dateStub = new WriteStubDate(this, this, this, this);

        shareStub = new WriteStubShare(this, this, this, this);
        shareStub.setDateTextProvider(() -> getStartDateText());

        wheelPicker = new WriteStubWheelDateTimePicker(this, this, this, this);
        wheelPicker.setOnDateTimeChangeListener(dateTimeChangeListener);
        wheelPicker.setTodayVisibility(View.VISIBLE);

        fragmentContainer = (FrameLayout) findViewById(R.id.write_fragment_container);

        applyContentFilters();
    }

    protected boolean isColorStubShown() {
        return colorStub != null && colorStub.getLayerView() != null
                && colorStub.getLayerView().getVisibility() == View.VISIBLE;
    }

    protected void initIcons() {
        cancelIcon = ThemeResourceUtils.getDrawable(this, R.drawable.ic_top_cancel);
        saveIcon = ThemeResourceUtils.getDrawable(this, R.drawable.ic_top_save);
    }

    protected void showCalendarStub() {
        onBeforeCalendarHook();
        calendarStub.open();
    }

    protected UiColor getUiColor(int colorIndex) {
        return AppThemeColorSupport.getUiColor(this, colorIndex);
    }

    /**
     * Saves with the repetition treated as unchanged.
     */
    protected void saveEvent(EventData eventData) {
        saveEvent(eventData, false);
    }

    /**
     * Selects one side and opens the wheel picker for it. Tapping the start pushes an end backup
     * that lies before the start to one hour after it, and restores the end from the backup if the
     * start is after the end. All-day edits whose start is more than a day past the end get start
     * and end reset from the next full hour.
     */
    protected void onDateLayerClicked(boolean isStart) {
        final boolean isSamePicker = isDateSelectionActive(isStart);
        if (isStart) {
            setDateFramesSelected(true, false);
            if (endDateBackup != null && startDate.isAfter(endDateBackup)) {
                endDateBackup = startDate.plusHours(1);
            }
            if (endDateBackup != null && startDate.isAfter(endDate)) {
                endDate = endDateBackup.clone();
            }
        } else {
            setDateFramesSelected(false, true);
        }
        setEndDateVisible(true);

        if (isSamePicker) {
            if (startDate.isSameAs(endDate, isAllDayType())) {
                setLineSelected(false, false);
            }
        } else {
            setLineSelected(isStart, !isStart);
        }

        backupDates(startDate, endDate);

        if (isAllDayType() && !isNewMode() && startDate.isLaterThan(endDate.clone().shiftDays(1))) {
            endDate = startDate.clone().toStartOfDay().compareDate(endDate.clone().toStartOfDay()) > 0
                    ? endDate.clone() : roundToNextSlot(startDate.clone());
            startDate = roundToNextSlot(startDate.clone());
            endDate.setHour(startDate.getHour() + 1).setMinute(startDate.getMinute()).setSecond(0);
        }
        refreshDateTexts();
        openWheelPicker(isStart, isSamePicker);
    }

    /**
     * Runs the database write on an io thread and handles the id on the main thread; errors only
     * go to Timber, so the screen stays open.
     */
    protected void saveEvent(EventData inputEventData, boolean isRepetitionChanged) {
        saveDisposable = Single.fromCallable(() -> saveEventData(inputEventData, isRepetitionChanged))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saveEventId -> onSaveResult(saveEventId), Timber::c);
    }

    protected void setScheduleType(ScheduleType scheduleType) {
        this.scheduleType = scheduleType;
    }

    boolean finishIfUnsupported() {
        return WriteActivitySupport.finishIfUnsupported(this, getTitleResId());
    }

    /**
     * The keyboard counts as shown when the visible window frame ends above the bottom of the root
     * view.
     */
    protected boolean isKeyboardShown() {
        Rect rect = new Rect();
        scrollView.getWindowVisibleDisplayFrame(rect);
        scrollView.getRootView().getHeight();
        return rect.bottom < scrollView.getRootView().getHeight();
    }

    protected void setScrollEnabled(boolean isEnabled) {
        scrollView.setScrollingEnabled(isEnabled);
    }

    protected int getLayoutResId() {
        return R.layout.write_activity;
    }

    /**
     * Empty hooks that subclasses can override; most are called from the matching step in this
     * class.
     */
    protected void onContentClickHook() {
    }

    /**
     * Title resource checked by finishIfUnsupported before the screen is set up.
     */
    @StringRes
    public abstract int getTitleResId();

    protected void onPreSaveHook() {
    }

    protected void onBeforeCalendarHook() {
    }

    protected void onBeforeFinishHook() {
    }

    protected void onContentFocusHook() {
    }

    protected void onEditStartHook() {
    }

    protected void onDdayToggleHook() {
    }

    protected void onMoreMenuHook() {
    }

    protected void onBeforeCopyHook() {
    }

    protected void onBeforeSendHook() {
    }

    protected void onBeforeRemoveHook() {
    }

    protected void onEditEndHook() {
    }

    protected void onBackButtonSetupHook() {
    }

    /**
     * This screen has no viewer layer; the remaining interface methods here do nothing.
     */
    @Override
    public View getViewerLayer() {
        return null;
    }

    @Override
    public void onNegativeClicked(int requestCode) {
    }

    @Override
    public void onNeutralClicked(int requestCode) {
    }

    @Override
    public void resetIconPosition() {
    }

    @Override
    public void setViewerLayerData() {
    }
}
