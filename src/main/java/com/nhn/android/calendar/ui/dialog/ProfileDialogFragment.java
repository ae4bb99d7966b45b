/*
 * Shows a dialog with an invitee's name, email and phone, and lets the user email, call or text
 * that invitee from its icons. newInstance puts the invitee map, the event and the owner's email
 * and name into static fields, and also copies the map into the arguments with string keys.
 * onCreate rebuilds the map from those arguments only when the static map is null. onCreateView
 * fills the views from the map, deriving a display name when only an email is known. onClick sends
 * each icon tap to the mail app or to SenderManager, and alert callbacks with request code 283
 * either start the mail-app install or send the mail without it.
 */
package com.nhn.android.calendar.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.config.AppConfig;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.MailSender;
import com.nhn.android.calendar.support.util.PackageUtils;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;
import com.nhn.android.calendar.ui.invitee.SenderManager;
import com.nhn.android.calendar.ui.write.WriteStubInvitee;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Serves as its own click listener for the icons and as an
 * AlertDialogFragment.OnButtonClickListener, so alert dialogs that target this fragment report
 * their button taps here.
 */
public class ProfileDialogFragment extends DialogFragment implements View.OnClickListener, AlertDialogFragment.OnButtonClickListener {

    public static final String TAG = "ProfileDialogFragment";

    /**
     * These are static and set by newInstance, so every instance shares them and each
     * newInstance call overwrites the values of the previous one. inviteeInfo is also kept in the
     * arguments and read back from them when the static value is gone after a restore.
     */
    private static EventData eventData;
    private static SparseArray<String> inviteeInfo;
    /**
     * Compared against the invitee's email in onCreateView to decide whether the invitee is the
     * owner.
     */
    private static String ownerEmail;
    /**
     * When non-empty, this wins over every other source of the owner's display name.
     */
    private static String ownerName;

    /**
     * Created in onCreate from the host activity and used only by the call and SMS branches of
     * onClick, so it is null until onCreate has run.
     */
    private SenderManager senderManager;

    /**
     * Read only for the CalDAV user name when the invitee is the owner.
     */
    private Settings settings;

    /**
     * The map's keys are InviteeKeyType ordinals, so each of these four getters reads one field's
     * slot and yields null when the invitee has no value for it.
     */
    private String getEmail(SparseArray<String> inviteeInfo) {
        return inviteeInfo.get(WriteStubInvitee.InviteeKeyType.EMAIL.ordinal());
    }

    private String getName(SparseArray<String> inviteeInfo) {
        return inviteeInfo.get(WriteStubInvitee.InviteeKeyType.NAME.ordinal());
    }

    private String getPhone(SparseArray<String> inviteeInfo) {
        return inviteeInfo.get(WriteStubInvitee.InviteeKeyType.PHONE.ordinal());
    }

    private String getEtcNum(SparseArray<String> inviteeInfo) {
        return inviteeInfo.get(WriteStubInvitee.InviteeKeyType.ETC_NUM.ordinal());
    }

    private boolean isOwnEmail(String email) {
        return TextUtils.equals(email, ownerEmail);
    }

    /**
     * Bundle keys must be strings, so each int key is written as its decimal text (key 0 becomes
     * "0"), and onCreate parses it back with Integer.parseInt. A null map leaves the arguments
     * empty.
     */
    public static ProfileDialogFragment newInstance(SparseArray<String> inviteeInfo, EventData eventData, String ownerEmail, String ownerName) {
        ProfileDialogFragment profileDialogFragment = new ProfileDialogFragment();
        ProfileDialogFragment.inviteeInfo = inviteeInfo;
        ProfileDialogFragment.eventData = eventData;
        ProfileDialogFragment.ownerEmail = ownerEmail;
        ProfileDialogFragment.ownerName = ownerName;
        Bundle args = new Bundle();
        if (inviteeInfo != null) {
            for (int i = 0; i < inviteeInfo.size(); i++) {
                args.putString(String.valueOf(inviteeInfo.keyAt(i)), inviteeInfo.valueAt(i));
            }
        }
        profileDialogFragment.setArguments(args);
        return profileDialogFragment;
    }

    @Override
    public void onClick(View v) {
        // Each branch first logs an Nds event and then acts on the invitee map. Taps on ids not
        // listed here do nothing.
        switch (v.getId()) {
            case R.id.invitee_profile_email_icon:
            case R.id.invitee_profile_email_container: {
                Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.INVITE_SEND_MAIL);
                // The check is against the mail package name from AppConfig. It decides between
                // sending directly and showing the install prompt.
                boolean isMailInstall = PackageUtils.isInstalled(getActivity(), AppConfig.getConfig().getMailPackagename());
                ArrayList<String> participants = new ArrayList<>();
                participants.add(getEmail(inviteeInfo));
                // Without an event, the mail opens with an empty subject and body instead of
                // failing.
                String subject = eventData != null ? eventData.getEvent().title : "";
                String contents = eventData != null ? eventData.getDetail().content : "";
                if (isMailInstall) {
                    MailSender.sendMail(getActivity(), isMailInstall, participants, subject, contents);
                } else {
                    // This fragment is passed as the host. The onPositiveClicked and
                    // onNegativeClicked handlers below react to request code 283.
                    MailSender.showInstallMailAppDialog(this);
                }
                break;
            }
            case R.id.invitee_profile_tel_icon: {
                Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.INVITE_SEND_CALL);
                // The phone number is preferred and ETC_NUM is only the fallback. For example,
                // with phone "" and etcNum "1234" the call goes to "1234", and with neither value
                // nothing is dialed.
                String phoneNumber = getPhone(inviteeInfo);
                if (TextUtils.isEmpty(phoneNumber)) {
                    String etcNum = getEtcNum(inviteeInfo);
                    if(!TextUtils.isEmpty(etcNum)) senderManager.call(etcNum);
                } else {
                    senderManager.call(phoneNumber);
                }
                break;
            }
            case R.id.invitee_profile_sms_icon: {
                Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.INVITE_SEND_TEXT);
                // Unlike calling, SMS uses only PHONE. With no phone number the tap only logs the
                // event.
                String phoneNumber = getPhone(inviteeInfo);
                if (!TextUtils.isEmpty(phoneNumber)) {
                    ArrayList<String> phoneList = new ArrayList<>(Arrays.asList(phoneNumber));
                    senderManager.sendSms(phoneList);
                }
            }
            break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int styleNumber = DialogFragment.STYLE_NO_TITLE;
        // Removes the dialog's title bar and applies the alertex_theme style.
        setStyle(styleNumber, com.nhn.android.calendar.R.style.alertex_theme);

        // These must exist before any click arrives, because onClick and onCreateView use them
        // without null checks.
        senderManager = new SenderManager(getActivity());
        settings = new Settings();

        Bundle args = getArguments();
        // The map is rebuilt from the arguments only when the static map is null, as it is after
        // the process has been restarted. While the static value is set, the arguments are not
        // read.
        if (inviteeInfo == null && args != null) {
            inviteeInfo = new SparseArray<>();
            for (String key : args.keySet()) {
                inviteeInfo.put(Integer.parseInt(key), args.getString(key));
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent because the dialog window hosts it.
        View profileLayout = inflater.inflate(R.layout.invitee_profile_naver, null);
        TextView profileName = (TextView) profileLayout.findViewById(R.id.invitee_profile_name_text);
        TextView profileEmail = (TextView) profileLayout.findViewById(R.id.invitee_profile_email_text);
        TextView profilePhone = (TextView) profileLayout.findViewById(R.id.invitee_profile_tel_text);

        View profileEmailLayout = profileLayout.findViewById(R.id.invitee_profile_email_container);
        View profilePhoneLayout = profileLayout.findViewById(R.id.invitee_profile_tel_sms_container);

        View profileEmailImage = profileLayout.findViewById(R.id.invitee_profile_email_icon);
        View profilePhoneImage = profileLayout.findViewById(R.id.invitee_profile_tel_icon);
        View profileSMSImage = profileLayout.findViewById(R.id.invitee_profile_sms_icon);
        // Only the three icons get this listener, so taps on the text rows themselves are not
        // handled.
        profileEmailImage.setOnClickListener(this);
        profilePhoneImage.setOnClickListener(this);
        profileSMSImage.setOnClickListener(this);

        String name = getName(inviteeInfo);
        String email = getEmail(inviteeInfo);
        String phone = getPhone(inviteeInfo);

        if(!TextUtils.isEmpty(email) && TextUtils.isEmpty(name)) {
            if(isOwnEmail(email)){
                name = settings.getSetting(Settings.caldavUserName);
                if(TextUtils.isEmpty(name)){
                    name = AuthHelper.getAccount().getLoginId();
                }
                if(!TextUtils.isEmpty(ownerName)) name = ownerName;
            } else {
                try {
                    name = email.split("@")[0];
                } catch(Exception e) {
                    Timber.d(e, "Invitee email split failed");
                    name = "";
                }
            }
        }

        // Rows with no value are hidden, so the dialog shows no empty email or phone line.
        profileEmailLayout.setVisibility(TextUtils.isEmpty(email) ? View.GONE : View.VISIBLE);
        profilePhoneLayout.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);

        profileName.setText(name);
        profileEmail.setText(email);
        profilePhone.setText(phone);

        return profileLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first layout pass, the window is fixed to the decor view's measured pixel size.
        // The listener then removes itself, so this runs once for each onStart.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = getDialog().getWindow().getDecorView().getWidth();
                int height = getDialog().getWindow().getDecorView().getHeight();
                getDialog().getWindow().setLayout(width, height);
                DisplayUtils.removeGlobalLayoutListener(getView(), this);
            }
        });
    }

    /**
     * Request codes other than 283 are ignored here.
     */
    @Override
    public void onPositiveClicked(int requestCode, String input) {
        // request code of the dialog shown when no mail app is installed
        if (requestCode == 283) {
            MailSender.installMailApp(getContext());
        }
    }

    /**
     * Falls back to sending the mail anyway, with the same recipient, subject and body as onClick
     * but with the install flag false.
     */
    @Override
    public void onNegativeClicked(int requestCode) {
        if (requestCode == 283) {
            ArrayList<String> participants = new ArrayList<String>();
            participants.add(getEmail(inviteeInfo));

            String title = eventData != null ? eventData.getEvent().title : "";
            String contents = (eventData != null ? eventData.getDetail().content : "");

            MailSender.sendMail(getActivity(), false, participants, title, contents);
        }
    }

    @Override
    public void onNeutralClicked(int requestCode) {
        //Nothing
    }
}
