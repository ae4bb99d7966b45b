/*
 * Singleton that fetches a list of notices, filters it against stored dismissals, the OS release
 * and the installed app version, and then shows the notices one at a time as dialogs or browser
 * screens. requestNotices sends the URL from buildNoticeUrl to NaverNoticeRequestHandler.
 * setNoticeList stores the parsed list and recomputes each notice's visible flag.
 * onRequestFinished then calls showNotices unless quiet mode is on. Each dialog button hides its
 * notice and calls showNotices again, so notices chain until none is left. At that point the
 * completion listener fires once and the requesting guard is cleared. Server and app settings are
 * static, so every instance shares them.
 */
package com.nhn.android.navernotice;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.nhn.android.inappwebview.fragment.InAppWebViewFragment;
import com.nhn.android.serviceapi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import junit.framework.Assert;

public class NaverNoticeManager {

    /**
     * Server modes read by buildNoticeUrl: SERVER_TEST adds br=test to the live URL, and
     * SERVER_ALPHA swaps in another host.
     */
    public static final int SERVER_LIVE = 0;
    public static final int SERVER_TEST = 1;
    public static final int SERVER_ALPHA = 2;

    public static boolean debug = false;

    /**
     * Static request settings written by setServer, setCustomServer, setLanguage and setUserKey;
     * while appId is null, requestNotices and requestNewNoticeCount refuse to run.
     */
    static int serverMode = SERVER_LIVE;
    static String customBaseUrl = null;
    static boolean testMode = false;
    static String appId;
    static String clientId;
    static String userKey;
    static String extraKey;
    static String language = null;

    public LoginRequestHandler loginRequestHandler = null;
    public OnShowNoticeListener showNoticeListener = null;

    public OnUriLinkListener uriLinkListener = null;

    private static NaverNoticeManager instance = null;
    /**
     * Set by the update button when the notice's webUrl is "Y"; showMandatoryUpdate reads it to
     * show the update dialog again and clears it first.
     */
    private static boolean mandatory = false;

    private CompletedNaverNotice completedListener;
    private NewNoticeCountRequestHandler newNoticeCountHandler = null;
    /**
     * Time of the last new-notice-count request in milliseconds; zero forces the next call to
     * send, and changing language or server resets it.
     */
    private static long lastCountCheckTime = 0;

    protected Context context;

    protected List<NaverNoticeData> noticeList;

    /**
     * When true, onRequestFinished drops the fetched list and only fires the completion listener,
     * without showing anything.
     */
    protected boolean quietMode = false;
    /**
     * Set by dismiss; from then on hasUnreadNotice always returns false.
     */
    private boolean stopped = false;
    /**
     * Blocks a second requestNotices call until the show chain ends, quiet-mode completion runs,
     * or reset is called.
     */
    private boolean requesting = false;

    /**
     * Puts the label on the dialog's positive button, so this option appears only for type 2
     * notices whose webUrl is not "Y".
     */
    private void addLaterButton(Builder builder, final NaverNoticeData data, String negativeButtonName) {
        builder.setPositiveButton(negativeButtonName, new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

                if (context == null) {
                    return;
                }

                // Saving the current time makes isOneDayPassed false for the next 24 hours, so
                // refreshNoticeFlags keeps this dismissed type 2 notice hidden until then.
                final Date date = Calendar.getInstance().getTime();
                final long now = date.getTime();
                NaverNoticeUtil.saveUpdateTime(context, now);
                // Hide first so the following showNotices call moves on to the next visible notice
                // instead of showing this one again.
                hideNotice(data);
                showNotices();
                NClickSender.sendClick("upd.later");
            }
        });
    }

    private void addUpdateButton(Builder builder, final NaverNoticeData data, String neutralButtonName) {
        builder.setNeutralButton(neutralButtonName, new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if (context == null) {
                    return;
                }

                // Saving zero makes isOneDayPassed return true, so a later refresh can show this
                // dismissed update notice again right away.
                NaverNoticeUtil.saveUpdateTime(context, 0L);
                hideNotice(data);

                // The mandatory flag must be set before showNotices and handleNoticeClick run,
                // because isMandatory is read just below to choose the click code.
                if (data.getWebUrl() != null && "Y".equals(data.getWebUrl().trim())) {
                    mandatory = true;
                } else {
                    mandatory = false;
                }

                showNotices();
                NaverNoticeUtil.handleNoticeClick(context, data);

                if (isMandatory()) {
                    NClickSender.sendClick("upd.mandatory");
                } else {
                    NClickSender.sendClick("upd.update");
                }
            }
        });
    }

    /**
     * Returns true only when one notice of the given type was shown, which stops showNotices at
     * that type. If the listener claims the type, it receives the whole list and false is
     * returned, so showNotices keeps asking about the types after it.
     */
    private boolean showNoticesOfType(int type) {
        if (noticeList == null) {
            return false;
        }

        if (showNoticeListener != null) {
            if (showNoticeListener.shouldShowNotice(type)) {
                showNoticeListener.onShowNotices(noticeList);
                return false;
            }
        }

        for (int index = 0; index < noticeList.size(); index++) {
            NaverNoticeData data = noticeList.get(index);
            if (!data.isVisible()) {
                continue;
            }

            if (data.getType() != type) {
                continue;
            }

            // Type 4 opens the browser screen straight from the detail URL and clears only the
            // in-memory visible flag, without saving a dismissal.
            if (type == 4) {
                // 이벤트 공지는 상세 URL만 지원한다.
                final Intent intent = new Intent(context, NaverNoticeBrowser.class);
                intent.putExtra("mode", 2);
                intent.setData(Uri.parse(data.getDetailUrl()));
                intent.putExtra("seq", data.getSeq());
                intent.putExtra("closeOption", data.getCategory());
                intent.putExtra("eventtype", true);
                context.startActivity(intent);
                data.setVisible(false);
            } else {
                // A notice with no content is skipped; a type 2 notice is still saved so that
                // getMandatoryNotice can find it later.
                if (data.getContent() == null || "".equals(data.getContent())) {
                    if (type == 2) {
                        NaverNoticeUtil.saveUpdateInfo(context, data);
                    }
                    continue;
                }

                showNoticeDialog(data);
            }

            // Returning after the first match means at most one notice is shown per call; the next
            // one waits for a button click.
            return true;
        }
        return false;
    }

    /**
     * Builds the detail intent first: http, https and javascript URLs open the in-app browser in
     * mode 2, and any other non-null URL goes to ACTION_VIEW. The buttons depend on the URL and
     * the type. An empty URL gives only an OK button for every type, including type 2.
     */
    private void showNoticeDialog(final NaverNoticeData data) {
        try {
            Builder builder = new Builder(context);
            builder.setTitle(data.getTitle());
            builder.setMessage(data.getContent());
            builder.setCancelable(false);

            final String url = data.getDetailUrl();
            Intent intent = null;
            if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url) || URLUtil.isJavaScriptUrl(url)) {
                intent = new Intent(context, NaverNoticeBrowser.class);
                intent.putExtra("mode", 2);
                intent.setData(Uri.parse(url));
                intent.putExtra("seq", data.getSeq());
            } else {
                if (url != null) {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                }
            }

            // Example: a type 3 notice with a null detail URL gets only OK, which sends "evt.ok";
            // with a URL it would get go and cancel buttons.
            if (url == null || url.length() == 0) {
                builder.setPositiveButton(context.getResources().getString(R.string.notice_popup_ok), new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        hideNotice(data);
                        showNotices();

                        if (data.getType() == 3)
                            NClickSender.sendClick("evt.ok");
                        else
                            NClickSender.sendClick("nrm.ok");
                    }
                });

            } else if (data.getType() == 1) {
                final Intent intentToStart = intent;

                builder.setPositiveButton(context.getResources().getString(R.string.notice_popup_go), new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        if (context == null) {
                            return;
                        }

                        hideNotice(data);
                        showNotices();
                        context.startActivity(intentToStart);
                        NClickSender.sendClick("nrm.go");
                    }
                });

                builder.setNeutralButton(context.getResources().getString(R.string.notice_popup_cancel), new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        hideNotice(data);
                        showNotices();
                        NClickSender.sendClick("nrm.cancel");
                    }
                });
            } else if (data.getType() == 3) {
                final Intent intentToStart1 = intent;

                builder.setPositiveButton(context.getResources().getString(R.string.notice_popup_event_go), new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        if (context == null) {
                            return;
                        }

                        hideNotice(data);
                        showNotices();
                        context.startActivity(intentToStart1);
                        NClickSender.sendClick("evt.go");
                    }
                });

                builder.setNeutralButton(context.getResources().getString(R.string.notice_popup_cancel), new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        hideNotice(data);
                        showNotices();
                        NClickSender.sendClick("evt.cancel");
                    }
                });
            } else if (data.getType() == 2) {
                // The update info is saved for every type 2 dialog. When webUrl is "Y" only the
                // update button is added, so the notice cannot be put off.
                NaverNoticeUtil.saveUpdateInfo(context, data);

                if (data.getWebUrl() != null && "Y".equals(data.getWebUrl().trim())) {
                    addUpdateButton(builder, data, context.getResources().getString(R.string.notice_popup_update_now));
                } else {
                    addLaterButton(builder, data, context.getResources().getString(R.string.notice_popup_later));
                    addUpdateButton(builder, data, context.getResources().getString(R.string.notice_popup_update_now));
                }
            } else {
                // A type other than 1, 2 or 3 that has a detail URL shows no dialog.
                return;
            }
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static boolean isMandatory() {
        return mandatory;
    }

    /**
     * Besides the in-memory flag, the dismissal is saved under the notice's seq, so
     * refreshNoticeFlags skips that seq in later lists.
     */
    private void hideNotice(NaverNoticeData data) {
        data.setVisible(false);
        NaverNoticeUtil.setNoticeDismissed(context, data.getSeq(), true);
    }

    /**
     * Every notice starts invisible, and each continue leaves it that way. Non-type-4 notices stay
     * hidden once dismissed, except type 2 after one day. Type 4 has its stored state cleared and
     * stays hidden while its stored time lies in the future. The OS release filter then applies to
     * all types, and the version filter to type 2.
     */
    private void refreshNoticeFlags() {
        removeDuplicateNotices();

        if (noticeList == null || noticeList.size() <= 0) {
            return;
        }

        if (context == null) {
            return;
        }

        for (int index = 0; index < noticeList.size(); index++) {
            NaverNoticeData data = noticeList.get(index);
            data.setVisible(false);

            final int type = data.getType();

            // 이벤트 공지는 dismiss 체크 대상이 아니다.
            if (type != 4) {
                if (context == null) {
                    return;
                }

                if (NaverNoticeUtil.isNoticeDismissed(context, data.getSeq())) {
                    // Example: a dismissed type 2 notice with a saved update time of 0 passes,
                    // because isOneDayPassed returns true, and it becomes visible again if the
                    // version check still holds.
                    if (data.getType() != 2 || !isOneDayPassed()) {
                        continue;
                    }
                }
            } else if (data.getType() == 4) {
                try {
                    NaverNoticeUtil.clearNoticeState(context, data.getSeq());
                    final long noticeTime = NaverNoticeUtil.getNoticeTime(context, String.valueOf(data.getSeq()));
                    if (noticeTime != -1 && noticeTime > 0 && System.currentTimeMillis() - noticeTime < 0) {
                        continue;
                    }
                } catch (Exception e) {
                    // A failure while reading the stored time sets visibility from the saved
                    // dismissal, and the later checks still run and may override it.
                    if (NaverNoticeUtil.isNoticeDismissed(context, data.getSeq()))
                        data.setVisible(false);
                    else
                        data.setVisible(true);
                }
            }

            if (!matchesOsVersion(data)) {
                continue;
            }

            if (type == 2 && !isVersionApplicable(data)) {
                continue;
            }

            // 이벤트 공지만 visible 여부가 달라진다.
            if (data.getType() == 4) {
                try {
                    final long noticeTime = NaverNoticeUtil.getNoticeTime(context, String.valueOf(data.getSeq()));
                    if (noticeTime != -1) {
                        data.setVisible(true);
                    } else {
                        data.setVisible(false);
                    }
                } catch (Exception e) {
                    if (NaverNoticeUtil.isNoticeDismissed(context, data.getSeq()))
                        data.setVisible(false);
                    else
                        data.setVisible(true);
                }
            } else {
                data.setVisible(true);
            }
        }
    }

    /**
     * Keeps a single type 2 notice, the one whose extraText parses to the highest version; on a
     * tie the earlier one wins. Example: versions 5, 7, 6 give removals 5 and then 6, leaving 7.
     * Seqs are collected first and removed after the loop, so the list is not changed while it is
     * being walked. A parse error drops the whole pass before anything is removed.
     */
    private void removeDuplicateNotices() {
        try {
            if (noticeList == null || noticeList.size() <= 0) {
                return;
            }
            final List<Integer> removedNoticeSeqList = new ArrayList<Integer>();

            NaverNoticeData firstVersionNoticeItem = null;
            NaverNoticeData noticeItem;
            for (int i = 0; i < noticeList.size(); i++) {
                noticeItem = noticeList.get(i);

                if (noticeItem.getType() == 2) {
                    float curFloatVersion = Float.parseFloat(noticeItem.getExtraText());
                    if (firstVersionNoticeItem != null) {
                        float firstFloatVersion = Float.parseFloat(firstVersionNoticeItem.getExtraText());

                        // firstVersionNoticeItem 버전보다 높으면 noticeItem을 남기고 firstVersionNoticeItem을 제거
                        if (firstFloatVersion < curFloatVersion) {
                            removedNoticeSeqList.add(firstVersionNoticeItem.getSeq());
                            firstVersionNoticeItem = noticeItem;
                        } else {
                            // 현재와 첫번재 버전중 firstVersionNoticeItem 버전이 높으면 noticeItem 제거
                            removedNoticeSeqList.add(noticeItem.getSeq());
                        }
                    } else {
                        firstVersionNoticeItem = noticeItem;
                    }
                }
            }

            for (int i = 0; i < removedNoticeSeqList.size(); i++) {
                removeNoticeBySeq(removedNoticeSeqList.get(i));
            }

        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Creates the shared instance on first use; every later call returns that same object.
     */
    public static NaverNoticeManager getInstance() {

        if (instance == null) {
            return createInstance();
        } else {
            return instance;
        }
    }

    private static NaverNoticeManager createInstance() {
        instance = new NaverNoticeManager();
        instance.setQuietMode(false);
        // XMLReaderFactory.createXMLReader in NaverNoticeRequestHandler reads this system property
        // to pick the SAX driver class.
        System.setProperty("org.xml.sax.driver", "org.xmlpull.v1.sax2.Driver");
        return instance;
    }

    /**
     * A saved time of 0 counts as passed, and a saved time later than now does not. Otherwise more
     * than 86,400,000 ms must have elapsed.
     */
    private boolean isOneDayPassed() {
        final long time = NaverNoticeUtil.getSavedUpdateTime(context);
        if (time == 0) {
            return true;
        }

        final Date date = Calendar.getInstance().getTime();
        final long now = date.getTime();

        final long diff = now - time;
        if (diff < 0) {
            return false;
        }

        final long oneDay = 1000 * 60 * 60 * 24;
        return (diff > oneDay);
    }

    /**
     * True only when the installed versionCode is below extraText read as a float. Example:
     * versionCode 120 and extraText "121" give true. A parse failure, a missing package or a null
     * context gives false.
     */
    private boolean isVersionApplicable(NaverNoticeData data) {
        try {
            if (context == null) {
                return false;
            }

            Assert.assertNotNull(context);

            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int current = info.versionCode;
            float applicable = Float.parseFloat(data.getExtraText());

            if (current < applicable) {
                return true;
            }
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    /**
     * Removes only the first notice with the given seq.
     */
    private void removeNoticeBySeq(int seq) {
        if (noticeList != null && noticeList.size() > 0) {
            for (int i = 0; i < noticeList.size(); i++) {
                NaverNoticeData item = noticeList.get(i);
                if (item.getSeq() == seq) {
                    noticeList.remove(item);
                    return;
                }
            }
        }
    }

    /**
     * The context is stored before the URL is built, because buildNoticeUrl reads the app version
     * through it. A true result means only that a request was started.
     */
    public boolean requestNotices(Context context) {
        if (context == null) {
            return false;
        }

        this.context = context;

        if (appId == null) {
            return false;
        }

        if (requesting) {
            return false;
        }
        requesting = true;
        new NaverNoticeRequestHandler().request(buildNoticeUrl(), context, this);

        return true;
    }

    public void setCompletedListener(CompletedNaverNotice listener) {
        completedListener = listener;
    }

    public void setQuietMode(boolean isQuietMode) {
        this.quietMode = isQuietMode;
    }

    public void setLanguage(String language) {
        // An empty language becomes null, so buildNoticeUrl leaves out the language parameter.
        NaverNoticeManager.language = TextUtils.isEmpty(language) ? null : language;
        lastCountCheckTime = 0; // 언어 바꾸면 timer를 초기화 한다.
    }

    public void setLoginRequestHandler(LoginRequestHandler handler) {
        this.loginRequestHandler = handler;
    }

    public void setOnShowNoticeListener(OnShowNoticeListener listener) {
        showNoticeListener = listener;
    }

    public void setOnUriLinkListener(OnUriLinkListener listener) {
        uriLinkListener = listener;
    }

    public void setUserKey(String userKey) {
        NaverNoticeManager.userKey = userKey;
    }

    /**
     * Tries types in the fixed order 2, 1, 3, 4 and stops at the first one that shows a notice.
     * When none is shown, the completion listener fires once and is cleared, and new requests are
     * allowed again.
     */
    protected void showNotices() {
        if (context == null) {
            return;
        }

        if (showNoticesOfType(2)) {
            return;
        }

        if (showNoticesOfType(1)) {
            return;
        }

        if (showNoticesOfType(3)) {
            return;
        }

        if (showNoticesOfType(4)) {
            return;
        }

        if (completedListener != null) {
            completedListener.onCompleted();
            completedListener = null;
        }

        requesting = false;
    }

    /**
     * Shows the update dialog again, with only the update button, after an earlier update click on
     * a notice whose webUrl is "Y". Clicking it sets the flag again through addUpdateButton. If no
     * saved, still applicable mandatory notice exists, the stored context is dropped.
     */
    public void showMandatoryUpdate(Context context) {
        if (context == null) {
            return;
        }

        if (!mandatory) {
            return;
        }

        this.context = context;

        NaverNoticeData data = getMandatoryNotice();
        if (data != null && data.getWebUrl() != null && "Y".equals(data.getWebUrl().trim())) {
            // 업데이트 다이얼로그 다시 띄움
            Builder builder = new Builder(context);
            builder.setTitle(data.getTitle());
            builder.setMessage(data.getContent());
            builder.setCancelable(false);

            // 필수 업데이트 플래그 초기화
            mandatory = false;

            final Intent intent = new Intent(context, NaverNoticeBrowser.class);
            intent.putExtra("mode", 2);
            intent.putExtra("seq", data.getSeq());
            intent.setData(Uri.parse(data.getDetailUrl()));

            addUpdateButton(builder, data, context.getResources().getString(R.string.notice_popup_update_now));

            try {
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            this.context = null;
        }
    }

    /**
     * Sends at most one count request per hour. Example: a call 30 minutes after the last check
     * finds diff 1,800,000 below 3,600,000, so nothing is sent, but the handler is still replaced
     * and true is returned.
     */
    public boolean requestNewNoticeCount(Context context, NewNoticeCountRequestHandler handler) {
        if (appId == null) {
            return false;
        }

        if (handler == null) {
            return false;
        }

        this.newNoticeCountHandler = handler;

        final int timeout = 60; // 1 hours
        long now = Calendar.getInstance().getTimeInMillis();
        long diff = now - lastCountCheckTime;
        long timeGap = timeout * 60 * 1000;

        if (lastCountCheckTime <= 0 || diff >= timeGap) {
            lastCountCheckTime = now;
            new NewNoticeCountHandler().requestNoticeCount(handler, context);
        }

        return true;
    }

    /**
     * Always reports a count of 0 to the most recently registered handler.
     */
    void notifyNewNoticeCount() {
        if (newNoticeCountHandler != null)
            newNoticeCountHandler.onNewNoticeCount(0);
    }

    public void setWebViewTimerControl(boolean useControl) {
        InAppWebViewFragment.enableWebViewTimerControl(useControl);
    }

    /**
     * Empties the list, allows a new request and drops the stored context; listeners and static
     * settings are left as they are.
     */
    public void reset() {
        if (noticeList != null) {
            noticeList.clear();
        }

        requesting = false;

        if (context != null) {
            context = null;
        }
    }

    /**
     * Marks the manager stopped and runs the show chain once more.
     */
    public void dismiss() {
        stopped = true;
        showNotices();
    }

    public Handler getHandler() {
        return handler;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Created with no looper argument, so it is bound to the thread that constructed the manager;
     * a message with what 0 restarts the show chain.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                showNotices();
            }
        }
    };

    /**
     * A custom base URL ignores serverMode and uses testMode instead. Example: SERVER_TEST, appId
     * "abc", versionCode 12 and language "ko" append
     * &br=test&app=abc&ver=3.0&appVer=12&language=ko. appVer is "xxx" when the context is null or
     * the package is not found.
     */
    protected String buildNoticeUrl() {
        String url = "https://api.appnotice.example/notice/list.do?os=android";
        if (customBaseUrl != null) {
            url = customBaseUrl + "/moaNotice/moa/list.xml?os=android";
            if (testMode) {
                url += "&br=test";
            }
        } else {
            switch (serverMode) {
                case SERVER_LIVE:
                    break;
                case SERVER_TEST:
                    url += "&br=test";
                    break;
                case SERVER_ALPHA:
                    url = "https://alpha.api.appnotice.example/notice/list.do?os=android";
                    break;
            }
        }

        StringBuilder builder = new StringBuilder(url);

        builder.append("&app=" + appId);
        builder.append("&ver=" + "3.0");

        String versionCode = "xxx";
        try {
            if (context != null) {
                versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            }
        } catch (NameNotFoundException e) {
            // ignore
        }
        builder.append("&appVer=" + versionCode);

        if (language != null) {
            builder.append("&language=" + language);
        }
        return builder.toString();
    }


    /**
     * Returns the saved update notice only while its version is still newer than the installed
     * app.
     */
    public NaverNoticeData getMandatoryNotice() {
        if (context == null) {
            return null;
        }
        Assert.assertNotNull(context);

        NaverNoticeData data = NaverNoticeUtil.getSavedUpdateInfo(context);

        if (data != null) {
            Assert.assertNotNull(data);

            if (isVersionApplicable(data)) {
                return data;
            }
        }

        return null;
    }

    /**
     * True if any notice in the current list is still visible, unless dismiss has run.
     */
    public boolean hasUnreadNotice() {
        if (stopped) {
            return false;
        }

        if (noticeList != null && noticeList.size() > 0) {
            for (int index = 0; index < noticeList.size(); index++) {
                NaverNoticeData data = noticeList.get(index);
                if (data.isVisible()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears any custom base URL so that serverMode takes effect again. setCustomServer leaves
     * serverMode unchanged, but a non-null custom URL takes precedence over it.
     */
    public void setServer(int serverMode, String appId, String clientId, String extraKey) {
        this.serverMode = serverMode;
        this.customBaseUrl = null; // 기존 커스텀 사용되었다면 초기화
        this.appId = appId;
        this.clientId = clientId;
        this.extraKey = extraKey;
        lastCountCheckTime = 0; // 서버 바꾸면 timer를 초기화 한다.
    }

    public void setCustomServer(String customBaseUrl, String appId, String clientId, String extraKey, boolean testMode) {
        this.customBaseUrl = customBaseUrl;
        this.appId = appId;
        this.clientId = clientId;
        this.extraKey = extraKey;
        this.testMode = testMode;
        lastCountCheckTime = 0; // 서버 바꾸면 timer를 초기화 한다.
    }

    /**
     * Shortens the release to three characters, or to four when the fourth is a digit, and
     * compares it with each comma-separated entry; "ALL" matches any release. Examples: "4.4.2"
     * becomes "4.4", "4.10" stays "4.10", and "10" is left unchanged.
     */
    protected boolean matchesOsVersion(NaverNoticeData data) {
        String current = android.os.Build.VERSION.RELEASE;
        if (current.length() > 3) {
            String subString = current.substring(3, 4);
            try {
                Integer.parseInt(subString);
                current = current.substring(0, 4);
            } catch (Exception e) {
                current = current.substring(0, 3);
            }
        }

        StringTokenizer st = new StringTokenizer(data.getOsVersions(), ",");
        while (st.hasMoreTokens()) {
            String next = st.nextToken();
            if (next.equalsIgnoreCase("ALL")) {
                return true;
            }
            if (current.equalsIgnoreCase(next)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the list and recomputes every visible flag right away, so duplicates and filtered
     * notices are settled before showing starts.
     */
    public void setNoticeList(List<NaverNoticeData> list) {
        noticeList = list;
        refreshNoticeFlags();
    }


    /**
     * Called by NaverNoticeRequestHandler after both success and failure, so the requesting guard
     * is always released by one of these paths.
     */
    void onRequestFinished() {
        if (!quietMode) {
            showNotices();
        } else {
            if (completedListener != null) {
                completedListener.onCompleted();
                completedListener = null;
            }
            noticeList = null;
            requesting = false;
        }
    }

    /**
     * Fired once when the show chain ends or a quiet request finishes, and then cleared.
     */
    public static interface CompletedNaverNotice {
        public void onCompleted();
    }

    public static interface LoginRequestHandler {
        public void onLogin();

        public void onLogout();

        public int getLoginState();
    }

    /**
     * Returning true from shouldShowNotice hands the whole list to onShowNotices instead of the
     * built-in dialogs for that type.
     */
    public static interface OnShowNoticeListener {
        public boolean shouldShowNotice(int type);

        public void onShowNotices(List<NaverNoticeData> notices);
    }

    public static interface OnUriLinkListener {
        public boolean onUriLink(String uri, Activity activity);
    }

    public static interface NewNoticeCountRequestHandler {
        public void onNewNoticeCount(int count);
    }
}
