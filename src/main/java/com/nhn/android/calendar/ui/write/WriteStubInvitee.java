package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.util.Rfc822Token;
import android.text.util.Rfc822Tokenizer;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.config.AppConfig;
import com.nhn.android.calendar.common.exception.ErrorCode;
import com.nhn.android.calendar.common.navercontacts.InviteeNaverContacts;
import com.nhn.android.calendar.common.navercontacts.RawContacts;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.bo.ExternalAccountBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.db.model.Invitee;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.ReplyStatus;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.EmailUtil;
import com.nhn.android.calendar.support.util.MailSender;
import com.nhn.android.calendar.support.util.PackageUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.ProfileDialogFragment;
import com.nhn.android.calendar.ui.invitee.InviteeGroupContactActivity;
import com.nhn.android.calendar.ui.invitee.InviteeSuggestionAdapter;
import com.nhn.android.calendar.ui.invitee.Rfc822Validator;
import com.nhn.android.calendar.ui.invitee.SenderManager;
import com.nhn.android.calendar.ui.support.TintUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

import timber.log.Timber;

/**
 * Listens to its own views through onClick, to dialog picks through onClickDialogItem, and to the
 * suggestion adapter through toggle.
 */
public class WriteStubInvitee extends WriteStub implements StubListener, WriteStub.OnClickTextWatcherListener,
        WriteStub.OnDialogButtonClickListener {

    /**
     * The cap is applied in three ways: onSuggestionSelected rejects a pick once the size reaches
     * 100 in any mode, addInviteeInternal rejects at 100 only when not editing, and parseInvitees
     * refuses the whole text if it yields more than 100 valid tokens.
     */
    private static final int MAX_INVITEE_COUNT = 100;

    /**
     * Tag given to the trailing count chip that createCountChip builds, so that chip can be told
     * apart from the person chips inside the flow layout.
     */
    public static final String INVITEE_COUNT_VIEW_TAG = "invitee_count_view";

    /**
     * Rows of the current edit, read directly by InviteeAdapter, so list positions are indexes
     * into this list. addInviteeInternal and handleBack put a master row at index 0, but
     * buildDisplayedInvitees later sorts this list in place by status order, then name, then
     * email.
     */
    private ArrayList<SparseArray<String>> invitees = new ArrayList<>();

    /**
     * Filled by addAll, so it holds the same row objects as `invitees`. Back restores the list
     * order and membership, but changes made to a row's own keys while editing (such as linked
     * emails or looked-up phones) remain.
     */
    private ArrayList<SparseArray<String>> previousInvitees = new ArrayList<>();

    /**
     * 초대자 목록 중 핸드폰번호가 있는 사용자 정보(문자보내기 버튼클릭시 멀티발신에 사용한다)
     */
    private ArrayList<SparseArray<String>> smsContacts = new ArrayList<>();

    /**
     * Index 0 is the organizer row when editing, otherwise a fresh owner row; the rest are the
     * non-master rows of `invitees` in sorted order. Chip tags are indexes into this list, so it
     * must not change between building the chips and a chip click.
     */
    private ArrayList<SparseArray<String>> displayedInvitees = new ArrayList<>();

    /**
     * Set only by bindEvent. The group contact screen, the adapter's editing branch and the
     * profile dialogs all read it.
     */
    private EventData eventData;

    private CalendarBO calendarBo;

    private ExternalAccountBO externalAccountBo;

    /**
     * Starts as the signed-in account's email; bindEvent replaces it with the external account's
     * email when the event's calendar has a non-zero accountId. validateEmail calls equals on it,
     * so it must not be null.
     */
    private String ownerEmail;

    private String ownerName;

    private Calendar calendar;

    private ViewGroup viewLayer;

    private ViewGroup editLayer;

    private ImageButton addButton;

    private AutoCompleteTextView editText;

    private View headerView;

    private TextView headerTitleView;

    private ImageButton backButton;

    private ImageButton confirmButton;

    private TextView inviteeTitleView;

    private TextView inviteeCountView;

    private TextView inviteeListCountView;

    private TextView contactGroupSmsView;

    private TextView contactGroupEmailView;

    private ListView inviteeListView;

    private FlowLayout inviteeFlowLayout;

    private View inviteeViewContact;

    private ViewGroup contactButtonLayer;

    private ViewGroup smsGroupButton;

    private ViewGroup emailGroupButton;

    /**
     * Subscription of the background contact lookup; disposeLookup cancels it before the edit
     * layer closes or back restores the snapshot.
     */
    private Disposable suggestionDisposable;

    /**
     * Copy of invitees taken on the main thread before the background lookup starts.
     */
    private ArrayList<SparseArray<String>> lookupInvitees = new ArrayList<>();

    /**
     * Keeps the lookup away from concurrent changes to the live list. The rows inside are shared,
     * so names and phones written by the lookup show up in `invitees` too.
     */
    private InviteeAdapter inviteeAdapter;

    private InviteeSuggestionAdapter suggestionAdapter;

    private View suggestionItemView;

    private TextView suggestionNameView;

    private TextView suggestionEmailView;

    private ImageButton clearButton;

    private SenderManager senderManager;

    private InviteeNaverContacts naverContacts;

    /**
     * Stays NEW until bindEvent sets ALL for a non-general appointment; isEditing only tests for
     * NEW, so any other value turns on the editing behaviour of the list and chips.
     */
    private EditType editType = EditType.NEW;

    /**
     * Filled by bindEvent with the event master's email and name. handleBack later adds EXTRA and
     * a MASTER status and inserts this same object at the head of `invitees`.
     */
    private SparseArray<String> organizerInvitee = new SparseArray<>();

    /**
     * Set by enterEditMode when the snapshot had rows and the confirmed list is empty. While true,
     * handleBack no longer inserts the organizer row and the view layer hides its contact buttons.
     */
    private boolean hasAddedInvitee = false;

    private String todoSuggestionFilter = null;

    public enum AssgineeKeyType {
        NAME, EMAIL, EXTRA, STATUS, PHONE, ETC_NUM, ID
    }

    /**
     * Ordinals are the SparseArray keys of every invitee row, so adding or reordering constants
     * moves keys and breaks the alignment with AssgineeKeyType.
     */
    public enum InviteeKeyType {
        NAME, EMAIL, EXTRA, STATUS, PHONE, ETC_NUM, SUBDIARY_EMAIL, REPRESENT_EMAIL, COMPANY, DEPARTMENT, JOB, PHOTO_URL
    }

    public WriteStubInvitee(Context context, AppCompatActivity activity, WriteListener writeListener,
            OnWriteActivityModeListener modeListener) {
        // Same as the five-argument constructor with preview mode off, so the SenderManager for
        // call and SMS actions is created.
        this(context, activity, writeListener, modeListener, false);
    }

    public WriteStubInvitee(Context context, AppCompatActivity activity, WriteListener writeListener,
            OnWriteActivityModeListener modeListener, boolean isPreviewMode) {
        // initInvitees already runs refreshInviteeView here, which inflates the view layer stub;
        // methods that touch viewLayer later rely on that.
        super(context, activity, writeListener, modeListener);
        initInvitees(isPreviewMode);
    }

    /**
     * Linear scan for any row whose status string equals the MASTER value.
     */
    private boolean hasMasterInvitee() {
        for (SparseArray<String> invitee : invitees) {
            if (isMaster(invitee)) {
                return true;
            }
        }
        return false;
    }

    private boolean isEditing() {
        return editType != EditType.NEW;
    }

    private boolean isAccepted(String status) {
        return ReplyStatus.of(status) == ReplyStatus.ACCEPT;
    }

    private boolean isMaster(SparseArray<String> invitee) {
        // TextUtils.equals accepts null, so a row without a STATUS key counts as not master.
        return TextUtils.equals(invitee.get(InviteeKeyType.STATUS.ordinal()), ReplyStatus.MASTER.getValue());
    }

    private boolean isRejected(String status) {
        return ReplyStatus.of(status) == ReplyStatus.REJECT;
    }

    private boolean isTentative(String status) {
        return ReplyStatus.of(status) == ReplyStatus.TENTATIVE;
    }

    private boolean isOwner(SparseArray<String> invitee) {
        return TextUtils.equals(getEmail2(invitee), ownerEmail);
    }

    private boolean isInviteeViewId(int viewId) {
        return writeListener.getScheduleType() != ScheduleType.TODO
                && getEditType2() == EditType.MODIFY
                && ((viewId == R.id.write_invitee_view_layer)
                || (viewId == R.id.write_invitee_title)
                || (viewId == R.id.write_invitee_cnt)
                || (viewId == R.id.write_invitee_view_list));
    }

    /**
     * Checks that the address is not the owner's and not empty, clearing the field and showing a
     * toast on either failure. It does not check syntax; updateAddButtonVisibility only shows the
     * add button for text that passes EmailUtil.isValidEmail.
     */
    private boolean validateEmail(String email) {
        if (ownerEmail.equals(email)) {
            editText.setText("");
            AppToast.showText(ResourceUtils.getString(R.string.invitee_error_message_is_master),
                    Toast.LENGTH_SHORT);
            return false;
        }

        if (TextUtils.isEmpty(email)) {
            editText.setText("");
            AppToast.showText(ResourceUtils.getString(R.string.invitee_email_is_empty),
                    Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * Runs on the main thread with the number of contacts found with a mobile number. The adapter
     * refresh also recomputes the count text. This method only disables the group SMS button when
     * the number is below 1.
     */
    private void onSuggestionsLoaded(Integer number) throws Exception {
        inviteeAdapter.notifyDataSetChanged();
        refreshInviteeChips();

        if (number.intValue() < 1) {
            smsGroupButton.setEnabled(false);
        }
    }

    /**
     * Suggestion click for events. The cap check comes first and applies in any mode; the
     * RawContacts is read from the clicked view's tag, and subsidiary accounts are refused so that
     * the original account is added instead.
     */
    private void onSuggestionSelected(AdapterView parent, View view, int position, long id) {
        if (invitees.size() >= MAX_INVITEE_COUNT) {
            editText.setText("");
            Toast.makeText(context, ErrorCode.EXCEED_INVITABLE_USERS.getDefaultMessage(),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        RawContacts rawContacts = (RawContacts) view.getTag();
        if (rawContacts == null) {
            return;
        }
        if (validateEmail(rawContacts.getEmail()) == false) {
            return;
        }
        if (rawContacts.isSubsidiary()) {
            editText.setText("");
            AppToast.showToast(R.string.invitee_add_with_original_account, Toast.LENGTH_SHORT);
            return;
        }
        // Picked contacts join as WAIT with their mobile, job and company, and enterEditChange
        // shows the confirm button.
        addContactInvitee(rawContacts, "", ReplyStatus.WAIT);
        enterEditChange();
        inviteeAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one chip whose tag is its index in displayedInvitees. Index 0 always gets the manager
     * icon and the tinted accepted background; other chips fall back from name to email and get
     * the accepted style only for ACCEPT status, otherwise the tentative shape.
     */
    private View createInviteeChip(SparseArray<String> invitee, int position) {
        View inviteeView = LayoutInflater.from(context).inflate(
                R.layout.write_invitee_view_item, null);
        TextView nameView = inviteeView.findViewById(R.id.write_invitee_view_item_name);
        String name = getName2(invitee);
        if (TextUtils.isEmpty(name)) {
            name = getEmail2(invitee);
        }
        // For index 0, a bound calendar's ownerName wins; without a calendar the owner's own row
        // shows the "me" string.
        if (position == 0) {
            if (calendar != null) {
                name = calendar.ownerName;
            } else if (isOwner(invitee)) {
                name = ResourceUtils.getString(R.string.me);
            }
        }
        nameView.setText(name);
        nameView.setCompoundDrawablesWithIntrinsicBounds(
                (position == 0) ? R.drawable.ic_invi_manager : 0, 0, 0, 0);

        Drawable itemBackground = ResourcesCompat.getDrawable(context.getResources(),
                R.drawable.shape_invitee_tentative_rect, null);
        String status = getStatus(invitee);
        if (position == 0 || !TextUtils.isEmpty(status) && isAccepted(status)) {
            itemBackground = ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.shape_invitee_accept_rect, null);
            if (itemBackground != null) {
                TintUtils.tintDrawable(itemBackground, uiColor.getCalendarColor());
            }
        }

        nameView.setBackground(itemBackground);
        inviteeView.setLayoutParams(new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        inviteeView.setTag(position);
        inviteeView.setOnClickListener(profileClickListener);
        return inviteeView;
    }

    /**
     * Trailing chip placed after the person chips; it starts with the text +0 and carries
     * INVITEE_COUNT_VIEW_TAG.
     */
    private View createCountChip() {
        TextView countView = new TextView(context);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.5f);
        countView.setText("+0");
        countView.setTextColor(context.getResources().getColor(R.color.gray_ac));
        countView.setTag(INVITEE_COUNT_VIEW_TAG);
        FlowLayout.LayoutParams parms = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        parms.gravity = Gravity.CENTER_VERTICAL;
        countView.setLayoutParams(parms);

        return countView;
    }

    private void resetEditFields() {
        clearButton.setVisibility(View.INVISIBLE);
        invitees.clear();
        suggestionNameView.setText("");
        suggestionEmailView.setText("");
    }

    /**
     * Starts nothing for an empty list. The copy is made here on the main thread; the callable
     * runs on an io thread, and the result is delivered on the main thread to onSuggestionsLoaded,
     * while errors go to Timber::c.
     */
    private void startLookupContacts() {
        if (invitees == null || invitees.isEmpty()) {
            return;
        }

        lookupInvitees = new ArrayList<>(invitees);
        suggestionDisposable = Single.fromCallable(this::lookupContactsInBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuggestionsLoaded, Timber::c);
    }

    private void selectInvitee(String id, String email, String name, String extra) {
        editText.setText("");

        clearButton.setVisibility(View.VISIBLE);

        SparseArray<String> invitee = new SparseArray<>();
        invitee.append(AssgineeKeyType.ID.ordinal(), id);
        invitee.append(AssgineeKeyType.NAME.ordinal(), name);
        invitee.append(AssgineeKeyType.EMAIL.ordinal(), email);
        invitee.append(AssgineeKeyType.EXTRA.ordinal(), extra);
        invitees.clear();
        invitees.add(invitee);

        suggestionNameView.setText(invitee.get(AssgineeKeyType.NAME.ordinal()));
        suggestionEmailView.setText(invitee.get(AssgineeKeyType.EMAIL.ordinal()));
    }

    /**
     * Contact picks carry mobile number, job title and company but no represent or subsidiary
     * emails.
     */
    private void addContactInvitee(RawContacts contacts, String extra, ReplyStatus status) {
        addInviteeInternal(contacts.getEmail(), contacts.getName(), extra, status, "", "", contacts.getMobileNumber(), contacts.getJobTitle(), contacts.getCompanyName());
    }

    /**
     * Each item goes through the duplicate and cap checks of addInviteeInternal. The adapter
     * refresh sets the count text from the whole list, and the later updateCountText call then
     * replaces it with counts taken from newInvitees alone.
     */
    private void addInvitees(ArrayList<Invitee> newInvitees) {
        for (Invitee invitee : newInvitees) {
            addInvitee(invitee.email, invitee.name, "", invitee.replyStatus);
        }

        inviteeAdapter.notifyDataSetChanged();
        updateCountText(newInvitees);
    }

    private void addInvitee(String email, String name, String extra, ReplyStatus status) {
        addInviteeWithExtra(email, name, extra, status, "");
    }

    /**
     * Total and accepted both add 1 for the organizer or owner, and the total comes from the field
     * via getOtherInviteeCount, not from the argument. Example: three non-master rows, one ACCEPT,
     * one WAIT and one REJECT, give the arguments 4, 2, 0, 1, 1. Statuses other than the four
     * listed are not counted.
     */
    private void updateCountText(ArrayList<Invitee> invitees) {
        int acceptCount = 0;
        int tentativeCount = 0;
        int waitCount = 0;
        int rejectCount = 0;
        for (Invitee invitee : invitees) {
            if (invitee.replyStatus == ReplyStatus.ACCEPT) {
                acceptCount++;
            } else if (invitee.replyStatus == ReplyStatus.TENTATIVE) {
                tentativeCount++;
            } else if (invitee.replyStatus == ReplyStatus.WAIT) {
                waitCount++;
            } else if (invitee.replyStatus == ReplyStatus.REJECT) {
                rejectCount++;
            }
        }

        inviteeListCountView.setText(MessageFormat.format(
                ResourceUtils.getString(R.string.write_invitee_list_cnt),
                getOtherInviteeCount() + 1, acceptCount + 1,
                tentativeCount, waitCount, rejectCount));
    }

    /**
     * Fills empty represent and subsidiary emails, then goes on through addInviteeWithCompany to
     * addInviteeInternal.
     */
    private void addInviteeWithExtra(String email, String name, String extra, ReplyStatus status, String phone) {
        addInviteeWithCompany(email, name, extra, status, "", "", phone);
    }

    private void onInviteesChanged() {
        if (invitees.size() >= 1) {
            writeListener.getWriteType();
        }
    }

    private void addInviteeWithCompany(String email, String name, String extra, ReplyStatus status, String representEmail, String subsidiaryEmail, String phone) {
        addInviteeInternal(email, name, extra, status, representEmail, subsidiaryEmail, phone, "", "");
    }

    /**
     * Single add path for every invitee. An empty email returns at once without touching the
     * field. Every existing row must have a non-null EMAIL, since equals is called on it.
     * Represent and subsidiary links are written in both directions as rows are scanned, so links
     * written to rows scanned before a duplicate stay in place.
     */
    private void addInviteeInternal(String email, String name, String extra, ReplyStatus status, String representEmail, String subsidiaryEmail, String phone, String job, String company) {
        if (TextUtils.isEmpty(email)) {
            return;
        }

        editText.setText("");
        for (SparseArray<String> invitee : invitees) {
            // Example: adding a branch address with representEmail equal to an existing row's
            // email stores the branch address as that row's SUBDIARY_EMAIL. With the default empty
            // representEmail, only a row whose email is empty would match.
            if (invitee.get(InviteeKeyType.EMAIL.ordinal()).equals(representEmail)) {
                invitee.append(InviteeKeyType.SUBDIARY_EMAIL.ordinal(), email);
            }

            if (invitee.get(InviteeKeyType.EMAIL.ordinal()).equals(subsidiaryEmail)) {
                invitee.append(InviteeKeyType.REPRESENT_EMAIL.ordinal(), email);
            }

            if (TextUtils.equals(invitee.get(InviteeKeyType.EMAIL.ordinal()), email)) {
                AppToast.showText(email + "\n" + ResourceUtils.getString(R.string.invitee_error_message_is_already_exist_invitee), Toast.LENGTH_SHORT);
                return;
            }
        }

        // Loaded events may already carry more than 100 invitees, so the cap applies only when
        // editType is NEW.
        if (!isEditing() && invitees.size() >= MAX_INVITEE_COUNT) {
            AppToast.showText(ErrorCode.EXCEED_INVITABLE_USERS.getDefaultMessage(), Toast.LENGTH_SHORT);
            return;
        }

        SparseArray<String> invitee = new SparseArray<>();
        invitee.append(InviteeKeyType.NAME.ordinal(), name);
        invitee.append(InviteeKeyType.EMAIL.ordinal(), email);
        invitee.append(InviteeKeyType.EXTRA.ordinal(), extra);
        invitee.append(InviteeKeyType.STATUS.ordinal(), status.getValue());
        // Optional keys are written only when non-empty, so readers must treat a missing key and
        // an empty value alike.
        if (!TextUtils.isEmpty(representEmail)) {
            invitee.append(InviteeKeyType.REPRESENT_EMAIL.ordinal(), representEmail);
        }
        if (!TextUtils.isEmpty(subsidiaryEmail)) {
            invitee.append(InviteeKeyType.SUBDIARY_EMAIL.ordinal(), subsidiaryEmail);
        }
        if (!TextUtils.isEmpty(phone)) {
            invitee.append(InviteeKeyType.PHONE.ordinal(), phone);
        }
        if (!TextUtils.isEmpty(job)) {
            invitee.append(InviteeKeyType.JOB.ordinal(), job);
        }
        if (!TextUtils.isEmpty(company)) {
            invitee.append(InviteeKeyType.COMPANY.ordinal(), company);
        }

        // 마스터 초대자는 0번째 인덱스로 사용함
        if (status == ReplyStatus.MASTER) {
            invitees.add(0, invitee);
        } else {
            invitees.add(invitee);
        }

        onInviteesChanged();
    }

    /**
     * Passes this object as the dialog's listener; a chosen tab view comes back through
     * onClickDialogItem into onClick.
     */
    private void showRepeatDialog2(View tabView) {
        writeListener.showRepeatDialog(this, tabView, 0);
    }

    /**
     * Needs eventData, so it works only after bindEvent. The contacts extra is the Serializable
     * list from buildContactsExtra, and the NEW_TASK flag lets startActivity run from a context
     * that is not an Activity.
     */
    private void startGroupContactActivity(InviteeGroupContactActivity.GroupContactType type) {
        Intent intent = new Intent(context, InviteeGroupContactActivity.class);
        intent.putExtra("calendarColor", uiColor.getCalendarColor());
        intent.putExtra("componentColor", uiColor.getComponentColor());
        intent.putExtra("sendType", type.toString());
        intent.putExtra("sendContacts", buildContactsExtra(type)); // 연락처(문자, 메일에 따라 다르게 받아야 함)
        intent.putExtra("content", eventData.getEvent().content);
        intent.putExtra("memo", eventData.getDetail().memoContent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Converts rows to Invitee objects, leaving out master rows; a row without a status becomes
     * WAIT.
     */
    private ArrayList<Invitee> toInvitees(ArrayList<SparseArray<String>> sources) {
        ArrayList<Invitee> invitees = new ArrayList<>();
        for (SparseArray<String> invitee : sources) {
            if (isMaster(invitee)) {
                continue;
            }
            Invitee newInvitee = new Invitee(invitee.get(InviteeKeyType.NAME.ordinal()), invitee.get(InviteeKeyType.EMAIL.ordinal()));
            String status = invitee.get(InviteeKeyType.STATUS.ordinal());
            newInvitee.replyStatus = (status == null) ? ReplyStatus.WAIT : ReplyStatus.of(status);
            invitees.add(newInvitee);
        }
        return invitees;
    }

    /**
     * Does nothing before the view stub is inflated. It rebuilds every chip from
     * displayedInvitees, adds the count chip, and in a posted runnable hides the whole layout when
     * only the organizer or owner chip is present.
     */
    private void refreshInviteeChips() {
        if (inviteeFlowLayout == null) {
            return;
        }

        inviteeFlowLayout.removeAllViews();
        for (int position = 0; position < displayedInvitees.size(); position++) {
            View inviteeView = createInviteeChip(displayedInvitees.get(position), position);
            inviteeFlowLayout.addView(inviteeView);
        }
        inviteeFlowLayout.addView(createCountChip());
        inviteeFlowLayout.post(new Runnable() {
            @Override
            public void run() {
                inviteeFlowLayout.setVisibility(
                        displayedInvitees.size() <= 1 ? View.GONE : View.VISIBLE);
                inviteeFlowLayout.postInvalidate();
            }
        });
    }

    /**
     * Cancels the lookup, hides the edit layer, then rebuilds the view layer from the current
     * list.
     */
    private void resetAndRefresh() {
        disposeLookup();
        hideStub(editLayer);
        refreshInviteeView();
    }

    /**
     * Example: [master, a, b] gives 2. Only one is taken off however many master rows there are.
     */
    private int getOtherInviteeCount() {
        int size = invitees.size();
        if (hasMasterInvitee()) {
            --size;
        }
        return size;
    }

    /**
     * Must run before refreshInviteeChips so the chips match the current list. The owner row built
     * for new events has no status, which in createInviteeChip leads to the "me" label when no
     * calendar is bound.
     */
    private void buildDisplayedInvitees() {
        displayedInvitees.clear();
        if (isEditing()) {
            displayedInvitees.add(organizerInvitee);
        } else {
            SparseArray<String> invitee = new SparseArray<>();
            invitee.append(InviteeKeyType.NAME.ordinal(), ownerName);
            invitee.append(InviteeKeyType.EMAIL.ordinal(), ownerEmail);
            displayedInvitees.add(invitee);
        }

        // Sorts by ReplyStatus order, then name with null treated as empty, then email; the email
        // step calls compareTo on the first row's email, so it needs a non-null EMAIL.
        Collections.sort(invitees, new Comparator<SparseArray<String>>() {
            @Override
            public int compare(SparseArray<String> i1, SparseArray<String> i2) {
                int comparator = Integer.valueOf(ReplyStatus.of(i1.get(InviteeKeyType.STATUS.ordinal())).getOrder())
                        .compareTo(Integer.valueOf(ReplyStatus.of(i2.get(InviteeKeyType.STATUS.ordinal())).getOrder()));
                if (comparator == 0) {
                    String name1 = i1.get(InviteeKeyType.NAME.ordinal());
                    String name2 = i2.get(InviteeKeyType.NAME.ordinal());
                    if (name1 == null) {
                        name1 = "";
                    }
                    if (name2 == null) {
                        name2 = "";
                    }
                    comparator = name1.compareTo(name2);
                    if (comparator == 0) {
                        return i1.get(InviteeKeyType.EMAIL.ordinal()).compareTo(i2.get(InviteeKeyType.EMAIL.ordinal()));
                    }
                }
                return comparator;
            }

        });
        // Master rows are skipped because index 0 already holds the organizer or owner.
        for (SparseArray<String> invitee : invitees) {
            if (isMaster(invitee)) {
                continue;
            }
            displayedInvitees.add(invitee);
        }
    }

    /**
     * Counts rows whose status parses to ACCEPT; the organizer's +1 is added by the callers.
     */
    private int countAccepted() {
        int acceptedCount = 0;
        for (SparseArray<String> invitee : invitees) {
            if (isAccepted(getStatus(invitee))) {
                acceptedCount++;
            }
        }
        return acceptedCount;
    }

    private void linkRepresentEmail(SparseArray<String> invitee, String representEmail) {
        if (TextUtils.isEmpty(representEmail)) {
            return;
        }

        for (SparseArray<String> participant : invitees) {
            if (participant.get(InviteeKeyType.EMAIL.ordinal()).equals(representEmail)) {
                invitee.append(InviteeKeyType.REPRESENT_EMAIL.ordinal(), representEmail);
                participant.append(InviteeKeyType.SUBDIARY_EMAIL.ordinal(), invitee.get(InviteeKeyType.EMAIL.ordinal()));
            }
        }
    }

    /**
     * A list holding only the master row is cleared first, so the view then reads as having no
     * invitees.
     */
    private void refreshInviteeView() {
        if (invitees.size() == 1 && hasMasterInvitee()) {
            clearInvitees();
        }

        // The view layer stub is inflated and wired once; later calls only refresh text and chips.
        if (viewLayer == null) {
            View view = writeListener.inflateViewStub(R.id.write_invitee_view_stub);
            viewLayer = (ViewGroup) view.findViewById(R.id.write_invitee_view_layer);
            inviteeCountView = (TextView) view.findViewById(R.id.write_invitee_cnt);
            inviteeTitleView = (TextView) view.findViewById(R.id.write_invitee_title);
            inviteeFlowLayout = (FlowLayout) view.findViewById(R.id.write_invitee_view_list);
            inviteeViewContact = view.findViewById(R.id.write_invitee_view_contact);
            contactGroupSmsView = (TextView) view.findViewById(
                    R.id.write_invitee_view_contact_group_sms);
            contactGroupEmailView = (TextView) view.findViewById(
                    R.id.write_invitee_view_contact_group_email);

            viewLayer.setOnClickListener(this);
            inviteeTitleView.setOnClickListener(this);
            inviteeCountView.setOnClickListener(this);
            contactGroupSmsView.setOnClickListener(this);
            contactGroupEmailView.setOnClickListener(this);
            ViewCompat.P1(inviteeTitleView, 4);
        }

        if (writeListener.getScheduleType() == ScheduleType.TODO) {
            inviteeTitleView.setText(context.getString(R.string.todo_assignee_text));
            if (CollectionUtils.isNotEmpty(invitees)) {
                SparseArray<String> assginee = invitees.get(0);
                inviteeCountView.setText(assginee.get(AssgineeKeyType.NAME.ordinal()));
            }
        } else {
            buildDisplayedInvitees();
            int otherInviteeCount = getOtherInviteeCount();
            // Example: three other invitees, one accepted, format the count string with 4 and 2.
            if (otherInviteeCount > 0) {
                inviteeTitleView.setVisibility(View.GONE);
                int acceptedCount = countAccepted();
                inviteeCountView.setText(MessageFormat.format(
                        ResourceUtils.getString(R.string.write_invitee_cnt_with_accept),
                        (otherInviteeCount + 1), (acceptedCount + 1)));
            } else {
                inviteeTitleView.setVisibility(View.VISIBLE);
                inviteeCountView.setText("");
            }

            refreshInviteeChips();
            // The contact buttons are shown only when editing, while hasAddedInvitee is false, and
            // with at least one chip besides the organizer's.
            inviteeViewContact.setVisibility(
                    !isEditing() || hasAddedInvitee || displayedInvitees.size() <= 1
                            ? View.GONE : View.VISIBLE);
        }

        updateStubState();
    }

    /**
     * Reads the signed-in account's email and name as the default owner; preview mode leaves
     * senderManager null.
     */
    private void initInvitees(boolean isPreviewMode) {
        calendarBo = new CalendarBO();
        externalAccountBo = new ExternalAccountBO();
        ownerEmail = AuthHelper.getAccount().getEmail();
        ownerName = AuthHelper.getAccount().getName();

        naverContacts = new InviteeNaverContacts(context);

        if (isPreviewMode == false) {
            senderManager = new SenderManager(activity);
        }

        refreshInviteeView();
    }

    private boolean isSuggestionRunning() {
        return (suggestionDisposable != null && !suggestionDisposable.isDisposed());
    }

    private void initEditViews() {
        if (editLayer != null) {
            previousInvitees.clear();
            previousInvitees.addAll(invitees);
            if (writeListener.getScheduleType() == ScheduleType.TODO) {
                suggestionAdapter = new InviteeSuggestionAdapter(context, true);
                suggestionAdapter.setFilter(todoSuggestionFilter);
            } else {
                suggestionAdapter = new InviteeSuggestionAdapter(context);
            }
            suggestionAdapter.setListener(this);
            editText.setAdapter(suggestionAdapter);
            inviteeAdapter.setSelectedPosition(InviteeAdapter.NO_POSITION);
            inviteeAdapter.notifyDataSetChanged();
            return;
        }

        View stubView = writeListener.inflateViewStub(R.id.write_invitee_edit_stub);
        editLayer = (ViewGroup) stubView.findViewById(R.id.write_invitee_edit_layer);
        headerView = stubView.findViewById(R.id.write_header);
        addButton = (ImageButton) stubView.findViewById(R.id.write_invitee_add);
        addButton.setOnClickListener(this);
        editText = (AutoCompleteTextView) stubView.findViewById(R.id.write_invitee_edit);
        // Adds the extra hint suffix to the layout's own hint.
        editText.setHint(buildHintWithExtra(editText.getHint().toString()));
        headerTitleView = (TextView) stubView.findViewById(R.id.write_header_title);
        inviteeAdapter = new InviteeAdapter(context);
        inviteeListView = (ListView) stubView.findViewById(R.id.write_invitee_edit_list);
        inviteeListView.setAdapter(inviteeAdapter);
        inviteeListCountView = (TextView) stubView.findViewById(R.id.write_invitee_list_cnt);
        contactButtonLayer = (ViewGroup) stubView.findViewById(R.id.write_invitee_contact);
        smsGroupButton = (ViewGroup) stubView.findViewById(R.id.write_invitee_edit_group_sms);
        smsGroupButton.setOnClickListener(this);
        emailGroupButton = (ViewGroup) stubView.findViewById(R.id.write_invitee_edit_group_email);
        emailGroupButton.setOnClickListener(this);

        suggestionItemView = stubView.findViewById(R.id.write_invitee_suggestion_item);

        clearButton = (ImageButton) editLayer.findViewById(R.id.write_assignee_clear);
        clearButton.setOnClickListener(this);

        backButton = (ImageButton) stubView.findViewById(R.id.write_back);
        confirmButton = (ImageButton) stubView.findViewById(R.id.write_confirm);

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        if (writeListener.getScheduleType() == ScheduleType.TODO) {
            suggestionNameView = suggestionItemView.findViewById(R.id.write_invitee_item_name);
            suggestionEmailView = suggestionItemView.findViewById(R.id.write_invitee_item_email);

            suggestionNameView.setText("");
            suggestionEmailView.setText("");

            suggestionAdapter = new InviteeSuggestionAdapter(context, true);
            suggestionAdapter.setFilter(todoSuggestionFilter);
            suggestionAdapter.setListener(this);

            editText.setAdapter(suggestionAdapter);
            editText.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.shape_suggestion_background, null));
            // The clicked suggestion's id, email, name and extra are read back from the TextViews
            // of its layout, not from the adapter's data.
            editText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String id1 = ((TextView) view.findViewById(
                            R.id.write_invitee_item_id)).getText().toString();
                    String email = ((TextView) view.findViewById(
                            R.id.write_invitee_item_email)).getText().toString();
                    String name = ((TextView) view.findViewById(
                            R.id.write_invitee_item_name)).getText().toString();
                    String extra = ((TextView) view.findViewById(
                            R.id.write_invitee_item_extra)).getText().toString();
                    selectInvitee(id1, email, name, extra);
                    enterEditChange();
                    inviteeAdapter.notifyDataSetChanged();
                }
            });

            ImageView assigneeIconView = editLayer.findViewById(R.id.write_invitee_edit_icon);
            assigneeIconView.setImageResource(R.drawable.todo_person_press);
            assigneeIconView.setBackgroundResource(R.drawable.shape_todo_circle_pressed);
            editText.setHint(buildHintWithExtra(context.getString(R.string.assignee_hint)));
            inviteeListView.setVisibility(View.GONE);
            inviteeListCountView.setVisibility(View.INVISIBLE);
            suggestionItemView.setVisibility(View.VISIBLE);
        } else {
            suggestionAdapter = new InviteeSuggestionAdapter(context);
            suggestionAdapter.setListener(this);
            editText.setAdapter(suggestionAdapter);
            editText.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.shape_suggestion_background, null));
            editText.setOnItemClickListener((parent, view, position, id) -> onSuggestionSelected(parent, view,
                    position, id));
            inviteeListView.setVisibility(View.VISIBLE);
            suggestionItemView.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
        }

        // Hands the inflated edit stub to the base class.
        bindStubView(stubView);
    }

    public boolean isInviteeVisible() {
        return viewLayer != null && viewLayer.getVisibility() == View.VISIBLE;
    }

    /**
     * viewLayer exists from construction, since initInvitees inflates it. A hidden layer makes
     * getStubValue and getAssigneeState return empty results.
     */
    public void setVisibleWithFilter(boolean isVisible, String filter) {
        todoSuggestionFilter = filter;
        viewLayer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Safe to call when no lookup was started or it has finished.
     */
    public void disposeLookup() {
        if (isSuggestionRunning()) {
            suggestionDisposable.dispose();
        }
    }

    public void refreshChips() {
        refreshInviteeChips();
    }

    /**
     * The calendar supplies chip 0's name; only the list adapter is refreshed here, so the chips
     * change on the next chip rebuild.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;

        if (inviteeAdapter != null) {
            inviteeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Disables the layer and its title and count so they no longer react to touches.
     */
    public void disableInviteeView() {
        if (viewLayer != null) {
            viewLayer.setEnabled(false);
            viewLayer.findViewById(R.id.write_invitee_title).setEnabled(false);
            viewLayer.findViewById(R.id.write_invitee_cnt).setEnabled(false);
        }
    }

    /**
     * Does nothing before the view layer exists; otherwise it also rebuilds counts and chips.
     */
    public void setInviteeVisibility(int visibility) {
        if (viewLayer == null) {
            return;
        }
        viewLayer.setVisibility(visibility);
        refreshInviteeView();
    }

    /**
     * General appointments return before editType changes, so the stub stays in NEW mode and no
     * invitees are bound.
     */
    @Override
    protected void bindEvent(EventData data) {
        // 일반 메모는 참석자기능 미사용함
        if (data.getEvent().appointmentType == AppointmentType.GENERAL) {
            return;
        }

        this.editType = EditType.ALL;
        this.eventData = data;

        // For an external account the display name is the text before the last @ of its email, or
        // the whole email when it has no @.
        Calendar calendar = calendarBo.getCalendar(data.getEvent().calendarId);
        if (calendar.accountId == 0) {
            ownerEmail = AuthHelper.getAccount().getEmail();
            ownerName = AuthHelper.getAccount().getName();
        } else {
            ownerEmail = externalAccountBo.getAccount(calendar.accountId).email;
            ownerName = ownerEmail;
            if (ownerEmail.contains("@")) {
                ownerName = ownerEmail.substring(0, ownerEmail.lastIndexOf("@"));
            }
        }

        EventDetail detail = data.getDetail();
        Invitee master = new Invitee(detail.masterNickName, detail.masterEmail);
        organizerInvitee.append(InviteeKeyType.EMAIL.ordinal(), master.email);
        organizerInvitee.append(InviteeKeyType.NAME.ordinal(), master.name);

        // initEditViews must come before addInvitees, because adding clears editText and the
        // adapter refresh writes the count view; the lookup starts only once the rows exist.
        initEditViews();
        addInvitees(data.getInvitees());
        inviteeListCountView.setVisibility(View.VISIBLE);
        contactButtonLayer.setVisibility(View.VISIBLE);
        startLookupContacts();

        refreshInviteeView();
    }

    /**
     * Needs a shared calendar and an assignee user id; otherwise nothing is bound. The calendar's
     * domainId becomes the suggestion filter before the edit views are built.
     */
    public void bindTodo(TodoData todoData) {
        if (todoData.calendar == null || !todoData.calendar.isShared()) {
            return;
        }
        if (TextUtils.isEmpty(todoData.todo.assigneeUserId)) {
            return;
        }
        todoSuggestionFilter = todoData.calendar.domainId;
        initEditViews();
        if (TextUtils.isEmpty(todoData.todo.assigneeUserId)) {
            refreshInviteeView();
            return;
        }

        Todo todo = todoData.todo;
        selectInvitee(todo.assigneeUserId, "", todo.assigneeName, "");
        refreshInviteeView();
    }

    /**
     * The confirm button appears only once the edit layer exists and something has changed.
     */
    @Override
    protected void enterEditChange() {
        if (editLayer != null) {
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty list returns before the edit views are inflated. With hideAction set, the count
     * text and contact buttons keep the visibility they already have.
     */
    public void bindInvitees(ArrayList<Invitee> newInvitees, boolean hideAction) {
        if (newInvitees.isEmpty()) {
            return;
        }

        initEditViews();
        addInvitees(newInvitees);
        if (!hideAction) {
            inviteeListCountView.setVisibility(View.VISIBLE);
            contactButtonLayer.setVisibility(View.VISIBLE);
        }

        refreshInviteeView();
    }

    /**
     * Back from the edit layer: the live list takes the snapshot's content again, then the layer
     * closes and the view layer is rebuilt.
     */
    @Override
    protected void refreshButtons() {
        super.refreshButtons();

        disposeLookup();

        invitees.clear();
        invitees.addAll(previousInvitees);
        onInviteesChanged();
        resetAndRefresh();
    }

    /**
     * Also empties the chip source list; inviteeAdapter must already exist.
     */
    public void clearInvitees() {
        if (invitees.size() > 0) {
            invitees.clear();
            displayedInvitees.clear();
            inviteeAdapter.notifyDataSetChanged();
            onInviteesChanged();
        }
    }

    @Override
    public void editStart() {
        writeListener.showKeyboard(editText);
    }

    /**
     * Confirm keeps the edited list and closes the layer.
     */
    @Override
    protected void enterEditMode() {
        super.enterEditMode();
        resetAndRefresh();
        if (CollectionUtils.isNotEmpty(previousInvitees) && CollectionUtils.isNullOrEmpty(invitees)) {
            hasAddedInvitee = true;
        }
    }

    @Override
    protected boolean isEditable() {
        return true;
    }

    /**
     * Returns an empty bundle unless the view layer is visible and an assignee exists; it reads
     * row 0 with the assignee keys.
     */
    public Bundle getAssigneeState() {
        Bundle b = new Bundle();
        if (viewLayer != null && viewLayer.getVisibility() == View.VISIBLE && invitees.size() > 0) {
            String name = invitees.get(0).get(AssgineeKeyType.NAME.ordinal());
            String id = invitees.get(0).get(AssgineeKeyType.ID.ordinal());
            b.putString("name", name);
            b.putString("id", id);
        }
        return b;
    }

    /**
     * The value the write screen saves: non-master rows as Invitee objects, or an empty list when
     * the view layer is hidden or has no rows.
     */
    @Override
    protected ArrayList<Invitee> getStubValue() {
        if (viewLayer != null && viewLayer.getVisibility() == View.VISIBLE && invitees.size() > 0) {
            return toInvitees(invitees);
        }
        return new ArrayList<>();
    }

    @Override
    protected ViewGroup getStubView2() {
        return editLayer;
    }

    /**
     * Routes every click wired to this object; the repeat-dialog check comes first so it wins over
     * the branch that opens the edit layer.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (isInviteeViewId(id)) {
            showRepeatDialog2(v);
        } else if (id == R.id.write_assignee_clear) {
            enterEditChange();
            resetEditFields();
        } else if (id == R.id.write_invitee_add) {
            // On success the typed address joins as WAIT; the add button is hidden either way
            // until the text changes again.
            if (validateEmail(editText.getText().toString().trim())) {
                addInvitee(editText.getText().toString().trim(), "", "", ReplyStatus.WAIT);
                inviteeAdapter.notifyDataSetChanged();
                writeListener.setVisibleAddBtn(true);
                confirmButton.setVisibility(View.VISIBLE);
            }
            addButton.setVisibility(View.GONE);
        } else if (id == R.id.write_invitee_view_layer || id == R.id.write_invitee_title
                || id == R.id.write_invitee_cnt) {
            handleBack();
        } else if (id == R.id.write_invitee_view_contact_group_sms || id == R.id.write_invitee_edit_group_sms) {

            // Group SMS needs at least one looked-up mobile number, and group email at least one
            // row.
            if (CollectionUtils.isNullOrEmpty(smsContacts)) {
                return;
            }

            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.INVITE_SEND_TEXT_TO_ALL);
            startGroupContactActivity(InviteeGroupContactActivity.GroupContactType.SMS);
        } else if (id == R.id.write_invitee_view_contact_group_email || id == R.id.write_invitee_edit_group_email) {

            if (CollectionUtils.isNullOrEmpty(invitees)) {
                return;
            }
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.INVITE_SEND_MAIL_TO_ALL);
            startGroupContactActivity(InviteeGroupContactActivity.GroupContactType.EMAIL);
        } else if (id == R.id.write_back) {
            refreshButtons();
        } else if (id == R.id.write_confirm) {
            enterEditMode();
        }
    }

    @Override
    public void onClickDialogItem(View tabView) {
        onClick(tabView);
    }

    /**
     * Turns free text into Invitee objects, keeping valid addresses in the order found. Example:
     * an address whose text before the first @ is abc and that has no display name gets the name
     * abc; an address with no @, or one starting with @, gets an empty name.
     */
    public ArrayList<Invitee> parseInvitees(String assigneeText) {
        ArrayList<Invitee> invitees = new ArrayList<>();
        if (TextUtils.isEmpty(assigneeText)) {
            return invitees;
        }
        LinkedHashSet<Rfc822Token> tokens = parseRecipients(assigneeText);
        if (tokens.size() > MAX_INVITEE_COUNT) {
            AppToast.showText(ErrorCode.EXCEED_INVITABLE_USERS.getDefaultMessage(), Toast.LENGTH_SHORT);
            return invitees;
        }
        for (Rfc822Token recipient : tokens) {
            String name = recipient.getName();
            String email = recipient.getAddress();
            if (TextUtils.isEmpty(name)) {
                if (TextUtils.indexOf(email, "@") > 0) {
                    name = TextUtils.split(email, "@")[0];
                } else {
                    name = "";
                }
            }
            invitees.add(new Invitee(name, email));
        }

        return invitees;
    }

    /**
     * Opens the edit layer. initEditViews runs before the organizer insert below, so the snapshot
     * that back restores never has the master row, and the layer is placed at the view layer's Y
     * position.
     */
    @Override
    protected void handleBack() {
        super.handleBack();
        writeListener.checkContactsPermission();
        writeListener.clearContentFocusChangeListener();
        onStubReset();
        initEditViews();
        showStubAt(editLayer, this, viewLayer.getY());

        // When editing, an empty list hides the count and contact buttons; otherwise the organizer
        // is added once as master at the head of the list unless a master row is already present.
        if (isEditing()) {
            if (CollectionUtils.isNullOrEmpty(invitees)) {
                inviteeListCountView.setVisibility(View.INVISIBLE);
                contactButtonLayer.setVisibility(View.GONE);
            } else if (!hasAddedInvitee) {
                if (organizerInvitee != null && organizerInvitee.size() > 0 && !hasMasterInvitee()) {
                    organizerInvitee.append(InviteeKeyType.EXTRA.ordinal(), "");
                    organizerInvitee.append(InviteeKeyType.STATUS.ordinal(), ReplyStatus.MASTER.getValue());
                    invitees.add(0, organizerInvitee);
                }
            }
        }
        // Confirm stays hidden until enterEditChange reports a change.
        confirmButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStubShown() {
        super.onStubShown();
    }

    @Override
    protected void onStubReset() {
        // Sends the INVITE Nds event for ALLDAY and GENERAL schedule types.
        if (writeListener.getScheduleType() == ScheduleType.ALLDAY
                || writeListener.getScheduleType() == ScheduleType.GENERAL) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.INVITE);
        } else {
            writeListener.getScheduleType();
        }
    }

    /**
     * Runs on an io thread. Rows are keyed by email, so duplicates and the organizer collapse into
     * one entry each, and HashMap order decides the order of smsContacts. Later matching contacts
     * overwrite earlier names and phones, and the count is per contact, not per person: one
     * invitee with two contacts that both have mobiles adds 2.
     */
    private int lookupContactsInBackground() {
        HashMap<String, SparseArray<String>> targetInvitees = new HashMap<>();
        targetInvitees.put(getEmail2(organizerInvitee), organizerInvitee);
        for (SparseArray<String> invitee : lookupInvitees) {
            targetInvitees.put(getEmail2(invitee), invitee);
        }

        int mobileCount = 0;
        smsContacts.clear();

        for (String email : targetInvitees.keySet()) {
            SparseArray<String> invitee = targetInvitees.get(email);
            for (RawContacts contact : naverContacts.findContactsByEmail(email)) {
                if (!TextUtils.isEmpty(contact.getName())) {
                    invitee.append(InviteeKeyType.NAME.ordinal(), contact.getName());
                }

                // A mobile number goes to PHONE; another number is stored in ETC_NUM only when
                // there is no mobile, and only rows with a PHONE join smsContacts.
                if (!TextUtils.isEmpty(contact.getMobileNumber())) {
                    invitee.append(InviteeKeyType.PHONE.ordinal(), contact.getMobileNumber());
                    mobileCount++;
                } else if (!TextUtils.isEmpty(contact.getPhoneNumber())) {
                    invitee.append(InviteeKeyType.ETC_NUM.ordinal(), contact.getPhoneNumber());
                }

                if (!TextUtils.isEmpty(invitee.get(InviteeKeyType.PHONE.ordinal()))
                        && !smsContacts.contains(invitee)) {
                    smsContacts.add(invitee);
                }
            }
        }

        return mobileCount;
    }

    /**
     * Maps status to the list icon; an empty status and statuses other than accept, tentative and
     * reject use the not-decided icon.
     */
    private int getStatusIcon(SparseArray<String> invitee) {
        String status = getStatus(invitee);
        if (TextUtils.isEmpty(status)) {
            return R.drawable.ic_invi_ndy;
        } else if (isAccepted(status)) {
            return R.drawable.ic_invi_accept;
        } else if (isTentative(status)) {
            return R.drawable.invitee_tentative_icon;
        } else if (isRejected(status)) {
            return R.drawable.ic_invi_refuse;
        }
        return R.drawable.ic_invi_ndy;
    }

    private String getName2(SparseArray<String> invitee) {
        return invitee.get(InviteeKeyType.NAME.ordinal());
    }

    private String getEmail2(SparseArray<String> invitee) {
        return invitee.get(InviteeKeyType.EMAIL.ordinal());
    }

    private String getStatus(SparseArray<String> invitee) {
        return invitee.get(InviteeKeyType.STATUS.ordinal());
    }

    private String getJob(SparseArray<String> invitee) {
        return invitee.get(InviteeKeyType.JOB.ordinal());
    }

    private String getCompany(SparseArray<String> invitee) {
        return invitee.get(InviteeKeyType.COMPANY.ordinal());
    }

    /**
     * SMS uses the looked-up mobile list. Email uses the live list when a master row is already in
     * it, otherwise a copy with the organizer first so `invitees` itself is not changed.
     */
    private Serializable buildContactsExtra(InviteeGroupContactActivity.GroupContactType type) {
        ArrayList<SparseArray<String>> contacts = invitees;
        if (type == InviteeGroupContactActivity.GroupContactType.SMS) {
            contacts = smsContacts;
        }

        if (type == InviteeGroupContactActivity.GroupContactType.EMAIL && !hasMasterInvitee()) {
            contacts = new ArrayList<>(invitees);
            contacts.add(0, organizerInvitee);
        }
        return contacts;
    }

    /**
     * The validator is built with the owner's email domain. Text is fixed, tokenized into an
     * ordered set, and invalid addresses are removed through the iterator so the set can change
     * during the loop.
     */
    private LinkedHashSet<Rfc822Token> parseRecipients(String assigneeText) {
        Rfc822Validator validator = new Rfc822Validator(EmailUtil.getDomain(ownerEmail));
        LinkedHashSet<Rfc822Token> tokens = new LinkedHashSet<>();
        Rfc822Tokenizer.tokenize(validator.fixText(assigneeText), tokens);
        Iterator<Rfc822Token> iterator = tokens.iterator();
        while (iterator.hasNext()) {
            Rfc822Token token = iterator.next();
            String email = token.getAddress();
            if (!validator.isValid(email)) {
                iterator.remove();
            }
        }
        return tokens;
    }

    /**
     * Shows the add button only while the field holds text that EmailUtil accepts as an email.
     */
    private void updateAddButtonVisibility() {
        String text = editText.getText().toString();
        if (EmailUtil.isValidEmail(text)) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }
    }

    /**
     * List of the edit layer, reading `invitees` directly, so positions are indexes into it and
     * every change to the list must be followed by notifyDataSetChanged.
     */
    public class InviteeAdapter extends BaseAdapter implements View.OnClickListener {

        private static final int NO_POSITION = -1;

        private LayoutInflater inflater;

        /**
         * Set by a row click to pick the row for the profile dialog; NO_POSITION means no row is
         * picked.
         */
        private int selectedPosition = NO_POSITION;

        public InviteeAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        private boolean hasSubdiaryEmail(SparseArray<String> invitee) {
            String subdiaryEmail = invitee.get(WriteStubInvitee.InviteeKeyType.SUBDIARY_EMAIL.ordinal());
            return (subdiaryEmail != null && !TextUtils.isEmpty(subdiaryEmail));
        }

        /**
         * Collapses a row's inline edit actions and clears the picked row.
         */
        private void resetHolder(InviteeHolder holder) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.editLayer.setVisibility(View.GONE);
            selectedPosition = NO_POSITION;
        }

        @Override
        public int getCount() {
            return invitees.size();
        }

        @Override
        public SparseArray<String> getItem(int position) {
            return invitees.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * View holder reuse. The tell, SMS, email and close listeners are attached only when a
         * view is first created in editing mode, and a recycled view keeps that choice.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            InviteeHolder holder;
            if (convertView != null) {
                holder = (InviteeHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.write_invitee_list_item, null);
                holder = new InviteeHolder();
                holder.itemView = (ViewGroup) convertView.findViewById(R.id.write_invitee_list_item_view);
                holder.nameView = (TextView) convertView.findViewById(R.id.write_invitee_list_name);
                holder.emailView = (TextView) convertView.findViewById(R.id.write_invitee_list_email);
                holder.removeButton = (ImageButton) convertView.findViewById(R.id.write_invitee_list_remove);
                holder.editLayer = (ViewGroup) convertView.findViewById(R.id.write_invitee_list_item_edit);
                holder.tellButton = (ImageButton) convertView.findViewById(R.id.write_invitee_list_item_edit_tell);
                holder.smsButton = (ImageButton) convertView.findViewById(R.id.write_invitee_list_item_edit_sms);
                holder.emailButton = (ImageButton) convertView.findViewById(R.id.write_invitee_list_item_edit_email);
                holder.closeButton = (ImageButton) convertView.findViewById(R.id.write_invitee_list_item_edit_close);

                if (isEditing()) {
                    holder.tellButton.setOnClickListener(this);
                    holder.smsButton.setOnClickListener(this);
                    holder.emailButton.setOnClickListener(this);
                    holder.closeButton.setOnClickListener(this);
                }

                convertView.setTag(holder);
            }

            SparseArray<String> invitee = getItem(position);
            String name = getName2(invitee);
            String email = getEmail2(invitee);
            String job = getJob(invitee);
            String company = getCompany(invitee);

            // A row without a name must have an email containing @, because the name becomes the
            // text before its last @.
            if (TextUtils.isEmpty(name)) {
                name = email.substring(0, email.lastIndexOf("@"));
            }

            holder.email = email;
            holder.nameView.setText(name);
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(getStatusIcon(invitee), 0, 0, 0);
            holder.emailView.setText(email);
            holder.position = position;
            holder.itemView.setOnClickListener(this);
            holder.removeButton.setOnClickListener(this);
            holder.removeButton.setVisibility(View.VISIBLE);

            // When editing, remove is offered only if the current owner is the event master and
            // the row has no subsidiary link, and never on the master's own row, which gets the
            // manager icon.
            if (isEditing()) {
                String ownerEmail = eventData.getDetail().masterEmail;
                if (TextUtils.equals(ownerEmail, WriteStubInvitee.this.ownerEmail)) {
                    boolean isSubdiaryEmail = hasSubdiaryEmail(invitee);
                    if (isSubdiaryEmail) {
                        holder.removeButton.setVisibility(View.GONE);
                    } else {
                        holder.removeButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.removeButton.setVisibility(View.GONE);
                }

                if (TextUtils.equals(email, eventData.getDetail().masterEmail)) {
                    holder.nameView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_invi_manager, 0, 0, 0);
                    holder.removeButton.setVisibility(View.GONE);
                }

                // 개별 보내기 버튼 설정(리스트 아이템 편집 모드시)
                if ((invitee.get(InviteeKeyType.PHONE.ordinal()) == null
                        || TextUtils.isEmpty(invitee.get(InviteeKeyType.PHONE.ordinal())))
                        && (invitee.get(InviteeKeyType.ETC_NUM.ordinal()) == null
                        || TextUtils.isEmpty(invitee.get(InviteeKeyType.ETC_NUM.ordinal())))) {
                    holder.tellButton.setVisibility(View.GONE);
                    holder.smsButton.setVisibility(View.GONE);
                }

                if (invitee.get(InviteeKeyType.PHONE.ordinal()) == null
                        || TextUtils.isEmpty(invitee.get(InviteeKeyType.PHONE.ordinal()))) {
                    if (invitee.get(InviteeKeyType.ETC_NUM.ordinal()) != null
                            && !TextUtils.isEmpty(invitee.get(InviteeKeyType.ETC_NUM.ordinal()))) {
                        holder.tellButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tellButton.setVisibility(View.VISIBLE);
                }

                if (invitee.get(InviteeKeyType.PHONE.ordinal()) != null
                        && !TextUtils.isEmpty(invitee.get(InviteeKeyType.PHONE.ordinal()))) {
                    holder.smsButton.setVisibility(View.VISIBLE);
                }
            } else {
                // When not editing, only rows linked to a subsidiary email lose the remove button.
                boolean isSubdiaryEmail = hasSubdiaryEmail(invitee);
                if (isSubdiaryEmail) {
                    holder.removeButton.setVisibility(View.GONE);
                } else {
                    holder.removeButton.setVisibility(View.VISIBLE);
                }
            }

            return convertView;
        }

        /**
         * Each refresh also recomputes the count text from the non-master rows, so
         * inviteeListCountView must already be inflated.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            updateCountText(toInvitees(invitees));
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        /**
         * Action buttons sit two levels below the row view that holds the holder tag, while the
         * row body is one level below it, hence the different parent lookups.
         */
        @Override
        public void onClick(View v) {
            InviteeHolder holder = (InviteeHolder) ((View) v.getParent().getParent()).getTag();

            int id = v.getId();
            if (id == R.id.write_invitee_list_item_view) {
                selectedPosition = ((InviteeHolder) ((View) v.getParent()).getTag()).position;
                ProfileDialogFragment.newInstance(invitees.get(selectedPosition),
                        eventData, ownerEmail, ownerName)
                        .show(writeListener.getWriteActivityFragmentManager(), "ProfileDialogFragment");
            } else if (id == R.id.write_invitee_list_remove) {
                // Removing a row also drops it from the SMS list and clears the SUBDIARY_EMAIL of
                // the row it points to as represent email, so that row's remove button returns.
                SparseArray<String> invitee = invitees.get(holder.position);
                if (null != invitee && smsContacts.contains(invitee)) { // smsContacts 리스트에서도 삭제 처리
                    smsContacts.remove(invitee);
                }

                // 지사 이메일을 삭제할 경우 본사 이메일의 연결고리를 삭제 한다.
                String companyEmail = invitee.get(InviteeKeyType.REPRESENT_EMAIL.ordinal());
                if (!TextUtils.isEmpty(companyEmail)) {
                    for (SparseArray<String> mainPerson : invitees) {
                        String mainEmail = mainPerson.get(InviteeKeyType.EMAIL.ordinal());
                        if (mainEmail.equals(companyEmail)) {
                            mainPerson.remove(InviteeKeyType.SUBDIARY_EMAIL.ordinal());
                            break;
                        }
                    }
                }

                invitees.remove(holder.position);
                enterEditChange();
                notifyDataSetChanged();
                onInviteesChanged();
                resetHolder(holder);
            } else if (id == R.id.write_invitee_list_item_edit_tell) {
                // Calls the mobile number if there is one, otherwise the other number.
                SparseArray<String> invitee = invitees.get(holder.position);
                String number = invitee.get(InviteeKeyType.PHONE.ordinal());
                if (!TextUtils.isEmpty(number)) {
                    senderManager.tell(number);
                } else {
                    number = invitee.get(InviteeKeyType.ETC_NUM.ordinal());
                    if (!TextUtils.isEmpty(number)) {
                        senderManager.tell(number);
                    }
                }
                resetHolder(holder);
            } else if (id == R.id.write_invitee_list_item_edit_sms) {
                SparseArray<String> invitee = invitees.get(holder.position);
                String number = invitee.get(InviteeKeyType.PHONE.ordinal());
                ArrayList<String> contacts = new ArrayList<String>();
                if (!TextUtils.isEmpty(number)) {
                    contacts.add(number);
                    senderManager.sendSms(contacts);
                }
                resetHolder(holder);
            } else if (id == R.id.write_invitee_list_item_edit_email) {
                // With the configured mail app installed, the mail goes straight to this invitee
                // with the event's content and memo; otherwise a mail chooser opens and only that
                // branch collapses the row.
                boolean shouldSendWithNativeClient = PackageUtils.isPackageInstalled(context,
                        AppConfig.getConfig().getMailPackagename());
                ArrayList<String> contacts = new ArrayList<String>();
                SparseArray<String> invitee = invitees.get(holder.position);
                String email = invitee.get(InviteeKeyType.EMAIL.ordinal());

                contacts.add(email);
                if (shouldSendWithNativeClient) {
                    MailSender.sendMail(activity, shouldSendWithNativeClient, contacts, eventData.getEvent().content, eventData.getDetail().memoContent);
                } else {
                    MailSender.openMailChooser(activity);
                    resetHolder(holder);
                }
            } else if (id == R.id.write_invitee_list_item_edit_close) {
                resetHolder(holder);
            }
        }

        /**
         * Per-row views plus the email and list position, both refreshed on every getView.
         */
        public class InviteeHolder {
            ViewGroup itemView;

            TextView nameView;

            TextView emailView;

            ImageButton removeButton;

            ViewGroup editLayer;

            ImageButton tellButton;

            ImageButton smsButton;

            ImageButton emailButton;

            ImageButton closeButton;

            String email = "";

            int position = 0;
        }

    }

    /**
     * Appends the extra suffix once, since a hint may already contain it, and sets the suffix to
     * 14 dp.
     */
    private SpannableStringBuilder buildHintWithExtra(String hint) {
        Paint paint = editText.getPaint();
        Paint smallPaint = new Paint(paint);
        smallPaint.setTextSize(DisplayUtils.dpToPx(14));

        String extra = ResourceUtils.getString(R.string.write_invitee_hint_extra);
        if (hint.indexOf(extra) == -1) {
            hint += extra;
        }

        SpannableStringBuilder sb = new SpannableStringBuilder(hint);
        int startPos = hint.indexOf(extra);
        int endPos = startPos + extra.length();
        sb.setSpan(new AbsoluteSizeSpan(14, true), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The normal part is measured with the field's paint and the extra with a 14 dp paint.
        // If the sum exceeds the screen width minus 126.5 dp, the normal part is set to 18 dp.
        // Example: on a 1080 px screen at density 3, the limit is 1080 - 379.5 = 700.5 px.
        float normalLengh = paint.measureText(hint.substring(0, startPos));
        float smallLength = smallPaint.measureText(hint.substring(startPos, endPos));
        // shrink the main hint text when it does not fit the available width
        if (normalLengh + smallLength > DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(126.5f)) {
            sb.setSpan(new AbsoluteSizeSpan(18, true), 0, startPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Runs on the UI handler: hides the add button, then for type 0 shows it again if the field
     * holds a valid email.
     */
    @Override
    public void toggle(int type) {
        writeListener.getUiHandler().post(new Runnable() {

            @Override
            public void run() {
                addButton.setVisibility(View.GONE);
                if (type == 0) {
                    updateAddButtonVisibility();
                }
            }

        });
    }

    /**
     * Chip clicks open the profile of the displayedInvitees entry at the chip's tag index and send
     * the INVITE_PROFILE Nds event.
     */
    private View.OnClickListener profileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            ProfileDialogFragment.newInstance(displayedInvitees.get(position), eventData, ownerEmail, ownerName)
                    .show(writeListener.getWriteActivityFragmentManager(), "ProfileDialogFragment");
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.INVITE_PROFILE);
        }
    };

}
