/*
 * Shows a contact card for one event invitee, with name, email and phone rows and icons that start
 * a mail, a call or a text message. newInstance keeps the invitee data in static fields rather
 * than fragment arguments. Every instance therefore shares the values from the latest call, and a
 * fragment recreated in a fresh process finds them null and dismisses itself in onCreate.
 * onCreateView fills the rows, onClick and the AlertDialogFragment callbacks act on the same
 * static data, and onStart sizes the window once after the first layout.
 */
package com.nhn.android.calendar.feature.dialog.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.PackageUtils;
import com.nhn.android.calendar.core.config.AppConfig;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.model.invitee.InviteeKeyType;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.feature.invitee.ui.SenderManager;
import com.nhn.android.calendar.legacy.database.SettingType;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment;
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils;
import com.nhn.android.calendar.support.util.MailSender;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import timber.log.Timber;

@AndroidEntryPoint
public class ProfileDialogFragment extends Hilt_ProfileDialogFragment implements View.OnClickListener, AlertDialogFragment.OnButtonClickListener {
    public static final String TAG = "ProfileDialogFragment";
    private SenderManager senderManager;

    @Inject
    public Settings settings;
    /**
     * May be null, and then the mail subject and memo fall back to empty strings.
     */
    private static EventData eventData = null;
    /**
     * Keyed by InviteeKeyType ordinals. Null means there is no invitee, and the click, button and
     * view handlers return early in that case.
     */
    private static SparseArray<String> inviteeInfo = null;
    private static String senderEmail = null;
    private static String senderName = null;

    public ProfileDialogFragment() {
    }

    /**
     * Each getter reads the entry at one InviteeKeyType ordinal, and a missing key gives null.
     */
    private String getEmail(SparseArray<String> inviteeInfo) {
        return inviteeInfo.get(InviteeKeyType.EMAIL.ordinal());
    }

    private String getEtcNumber(SparseArray<String> inviteeInfo) {
        return inviteeInfo.get(InviteeKeyType.ETC_NUM.ordinal());
    }

    private String getName(SparseArray<String> inviteeInfo) {
        return inviteeInfo.get(InviteeKeyType.NAME.ordinal());
    }

    private String getPhone(SparseArray<String> inviteeInfo) {
        return inviteeInfo.get(InviteeKeyType.PHONE.ordinal());
    }

    private boolean isSenderEmail(String inviteeEmail) {
        // TextUtils.equals treats two nulls as equal, so a null invitee email matches a null
        // sender email.
        return TextUtils.equals(inviteeEmail, senderEmail);
    }

    /**
     * Overwrites the shared statics before returning. The fragment itself carries no arguments, so
     * the data lives only as long as the process.
     */
    public static ProfileDialogFragment newInstance(SparseArray<String> inviteeInfo, EventData eventData, String senderEmail, String senderName) {
        ProfileDialogFragment fragment = new ProfileDialogFragment();
        ProfileDialogFragment.inviteeInfo = inviteeInfo;
        ProfileDialogFragment.eventData = eventData;
        ProfileDialogFragment.senderEmail = senderEmail;
        ProfileDialogFragment.senderName = senderName;
        return fragment;
    }

    @Override
    public void onButtonNegative(int dialogId) {
        if (inviteeInfo == null)
            return;
        // For dialog 283 the negative button still sends the mail, but passes false as the
        // installed flag, whereas the click path passes true.
        if (dialogId == 283) {
            ArrayList<String> inviteeEmails = new ArrayList<String>();
            inviteeEmails.add(getEmail(inviteeInfo));
            String subject = (eventData != null) ? eventData.getEvent().content : "";
            String memo = (eventData != null) ? eventData.getEventDetail().memoContent : "";
            MailSender.sendMail(getActivity(), false, inviteeEmails,
                    subject, memo);
        }
    }

    @Override
    public void onButtonNeutral(int dialogId) {
    }

    @Override
    public void onButtonPositive(int dialogId, String inputText) {
        if (dialogId == 283) {
            MailSender.openMailPlayStore(getContext());
        }
    }

    @Override
    public void onClick(View view) {
        if (inviteeInfo == null)
            return;

        int viewId = view.getId();
        // The mail icon checks whether the package named by AppConfig's optional URL is installed.
        // If it is, the mail is sent; otherwise the install dialog is shown for this fragment.
        if (viewId == R.id.invitee_profile_email_icon || viewId == R.id.invitee_profile_email_container) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.INVITE_SEND_MAIL);
            boolean mailAppInstalled = PackageUtils.isInstalled(getActivity(), AppConfig.INSTANCE.getOptionalUrl());

            ArrayList<String> inviteeEmails = new ArrayList<String>();
            inviteeEmails.add(getEmail(inviteeInfo));
            String subject = (eventData != null) ? eventData.getEvent().content : "";
            String memo = (eventData != null) ? eventData.getEventDetail().memoContent : "";

            if (mailAppInstalled) {
                MailSender.sendMail(getActivity(),
                        mailAppInstalled,
                        inviteeEmails,
                        subject,
                        memo);
            } else {
                MailSender.showInstallDialogForFragment(this);
            }
        } else if (viewId == R.id.invitee_profile_tel_icon) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.INVITE_SEND_CALL);
            // Dialing prefers the phone entry and falls back to ETC_NUM, and nothing is dialed
            // when both are empty.
            String phoneNumber = getPhone(inviteeInfo);
            if (TextUtils.isEmpty(phoneNumber)) {
                phoneNumber = getEtcNumber(inviteeInfo);
                if (!TextUtils.isEmpty(phoneNumber)) {
                    senderManager.dialNumber(phoneNumber);
                }
            } else {
                senderManager.dialNumber(phoneNumber);
            }
        } else if (viewId == R.id.invitee_profile_sms_icon) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.INVITE_SEND_TEXT);
            // Text messages use only the phone entry with no fallback, so an empty entry sends
            // nothing.
            String cellNumber = getPhone(inviteeInfo);
            if (!TextUtils.isEmpty(cellNumber)) {
                ArrayList<String> inviteeTel = new ArrayList<String>(Arrays.asList(cellNumber));
                senderManager.sendSms(inviteeTel);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.alertex_theme);
        senderManager = new SenderManager(getActivity());
        // Without invitee data the dialog closes at once, allowing state loss so that the dismiss
        // does not throw if state was already saved.
        if (inviteeInfo == null) {
            dismissAllowingStateLoss();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container,
            Bundle savedInstanceState) {

        View contentView = inflator.inflate(R.layout.invitee_profile_naver, null);

        // The empty layout is still returned so that onCreateView never yields null, and onStart
        // relies on getView being non-null.
        if (inviteeInfo == null)
            return contentView;

        TextView nameTextView = (TextView)contentView.findViewById(R.id.invitee_profile_name_text);
        TextView emailTextView = (TextView)contentView.findViewById(R.id.invitee_profile_email_text);
        TextView phoneTextView = (TextView)contentView.findViewById(R.id.invitee_profile_tel_text);

        View emailView = contentView.findViewById(R.id.invitee_profile_email_container);
        View phoneView = contentView.findViewById(R.id.invitee_profile_tel_sms_container);

        View emailIcon = contentView.findViewById(R.id.invitee_profile_email_icon);
        View callIcon = contentView.findViewById(R.id.invitee_profile_tel_icon);
        View smsIcon = contentView.findViewById(R.id.invitee_profile_sms_icon);

        emailIcon.setOnClickListener(this);
        callIcon.setOnClickListener(this);
        smsIcon.setOnClickListener(this);

        String name, email, phone, displayName;
        name = getName(inviteeInfo);
        email = getEmail(inviteeInfo);
        phone = getPhone(inviteeInfo);

        displayName = name;
        String account = "";
        // A display name is derived only when the name is empty and an email exists; otherwise the
        // given name is shown, even if it is empty.
        if (!TextUtils.isEmpty(email) && TextUtils.isEmpty(name)) {
            // For the sender, the name comes from the CalDAV user-name setting, then the signed-in
            // user id, and a non-empty senderName overrides both.
            if (isSenderEmail(email)) {
                account = settings.getSetting(SettingType.CaldavUserName.INSTANCE);
                if (TextUtils.isEmpty(account)) {
                    account = AuthHelper.getAuth().getUserId();
                }
                displayName = account;

                if (!TextUtils.isEmpty(senderName)) {
                    displayName = senderName;
                }
            } else {
                try {
                    // Takes the text before the first '@', so "user@host" shows "user" and an
                    // email with no '@' shows whole. An email of just "@" splits into an empty
                    // array, so strs[0] throws and the name is left blank.
                    String[] strs = email.split("@");
                    account = strs[0];
                    displayName = account;
                } catch (Exception e) {
                    Timber.d(e, "Invitee email split failed");
                    displayName = "";
                }
            }
        }

        // Rows hide when their value is empty. The phone row holds both the call and text icons,
        // so it stays hidden without a phone entry even when ETC_NUM exists.
        emailView.setVisibility(TextUtils.isEmpty(email) ? View.GONE : View.VISIBLE);
        phoneView.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);

        nameTextView.setText(displayName);
        emailTextView.setText(email);
        phoneTextView.setText(phone);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();

        final View view = getView();
        // Runs once after the first layout: it pins the window to the decor view's measured size,
        // then removes itself so that later layouts cannot resize it again.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int width = getDialog().getWindow().getDecorView().getWidth();
                int height = getDialog().getWindow().getDecorView().getHeight();
                getDialog().getWindow().setLayout(width, height);

                DisplayUtils.removeGlobalLayoutListener(ProfileDialogFragment.this.getView(), this);
            }
        });
    }
}
