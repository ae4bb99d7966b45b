/*
 * Starts mail composition through one of two intents and offers an install dialog and a store
 * shortcut for a mail app. sendMail picks the custom-scheme write intent when its boolean flag is
 * true and a mailto intent otherwise. Both intents carry subject, body and optional recipients,
 * and a failed launch shows a toast instead of throwing. The two install dialogs share one text
 * and request code, differing only in whether a Fragment or an activity hosts them.
 */
package com.nhn.android.calendar.support.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.mobile.common.AppUtils;
import com.nhn.android.calendar.legacy.ui.AppToast;
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;

import java.util.List;

public class MailSender {

    /**
     * Request code handed to DialogFactory by both install dialogs.
     */
    public static final int MAIL_REQUEST_CODE = 0x011b;
    private static final String MAIL_SCHEME = "navermail://";
    private static final String MAIL_PACKAGE = "com.nhn.android.mail";

    private static Intent buildWriteIntent(
            Context context,
            List<String> mailAddressList,
            String title,
            String content) {
        // Targets the custom scheme's write path; the subject gets the bracketed app name as a
        // prefix, e.g. title Meeting becomes "[<app_name>] Meeting".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MAIL_SCHEME + "write?version=1"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "[" + context.getString(R.string.app_name) + "] " + title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // Recipients are attached only when the list has entries.
        if (CollectionUtils.isNotEmpty(mailAddressList)) {
            intent.putExtra(Intent.EXTRA_EMAIL, mailAddressList.toArray(new String[0]));
        }

        return intent;
    }

    private static Intent buildMailtoIntent(
            Context context,
            List<String> mailAddressList,
            String title,
            String content) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, "[" + context.getString(R.string.app_name) + "] " + title);
        intent.putExtra(Intent.EXTRA_TEXT, content);

        if (CollectionUtils.isNotEmpty(mailAddressList)) {
            intent.putExtra(Intent.EXTRA_EMAIL, mailAddressList.toArray(new String[0]));
        }

        // The mailto URI carries the percent-encoded title without the app-name prefix, and an
        // empty body when content is empty; e.g. title "A B" gives mailto:?subject=A%20B&body=.
        final String httpIntentUrl = "mailto:?subject=" + Uri.encode(title) + "&body=" + (TextUtils.isEmpty(content) ? "" : Uri.encode(content));
        intent.setData(Uri.parse(httpIntentUrl));

        return intent;
    }

    public static void sendMail(
            Context context,
            boolean isNaverMail,
            List<String> mailAddressList,
            String title,
            String content) {
        Intent intent;
        if (isNaverMail) {
            intent = buildWriteIntent(context, mailAddressList, title, content);
        } else {
            intent = buildMailtoIntent(context, mailAddressList, title, content);
        }

        // Any launch failure, such as no app handling the intent, is reduced to a short toast.
        try {
            context.startActivity(intent);
        } catch (final Exception e) {
            AppToast.showToastText("FAIL_TO_SEND_MAIL", Toast.LENGTH_SHORT);
        }
    }

    public static void showInstallDialogForFragment(Fragment fragment) {
        // Title and message both take the app_group string as their format argument.
        String appGroup = ResourceUtils.getString(R.string.app_group);
        String title = ResourceUtils.getString(R.string.mail_alert_title, appGroup);
        String message = ResourceUtils.getString(R.string.mail_alert_message, appGroup);
        DialogFactory.ofFragment(fragment, MAIL_REQUEST_CODE)
                .createDialogBuilder()
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.mail_install_later)
                .setPositiveButton(R.string.mail_install)
                .show();
    }

    public static void showInstallDialogForActivity(FragmentActivity activity) {
        String appGroup = ResourceUtils.getString(R.string.app_group);
        String title = ResourceUtils.getString(R.string.mail_alert_title, appGroup);
        String message = ResourceUtils.getString(R.string.mail_alert_message, appGroup);
        DialogFactory.ofActivity(activity, MAIL_REQUEST_CODE)
                .createDialogBuilder()
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.mail_install_later)
                .setPositiveButton(R.string.mail_install)
                .show();
    }

    /**
     * Opens the store listing for MAIL_PACKAGE through AppUtils.startPlayStore.
     */
    public static void openMailPlayStore(Context context) {
        AppUtils.startPlayStore(context, MAIL_PACKAGE);
    }

}
